package com.ixmeren.beedao_staff.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Shows a score out of five as stars: a filled star for each whole point, an empty one for the rest.
 */
public class Star extends AppCompatTextView {

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMark(float mark) {
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            stars.append(i <= mark ? '★' : '☆');
        }
        setText(stars);
    }
}

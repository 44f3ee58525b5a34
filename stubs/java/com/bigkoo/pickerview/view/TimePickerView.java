/**
 * Stand-in for the Android-PickerView library (not served by any registry here): one NumberPicker
 * per field marked in the type (year, month, day, hour, minute, second), starting at the current
 * time, under a "取消" and a "确定" button, in a Dialog (the only way the app shows it).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final LinearLayout container;
    private final Dialog dialog;

    /** Called by TimePickerBuilder.build(). */
    public TimePickerView(Context context, boolean[] type, boolean isDialog, final OnTimeSelectListener selectListener,
                          final OnTimeSelectChangeListener changeListener, final View.OnClickListener cancelListener) {
        Calendar now = Calendar.getInstance();
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The stub calls cancelListener without a null check, while the library skips a
                // listener that is not set.
                cancelListener.onClick(v);
                dismiss();
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The view handed over here is the 确定 button; the library passes the view given to
                // show(View) instead.
                selectListener.onTimeSelect(picked(), v);
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!type[i]) continue;
            NumberPicker wheel = new NumberPicker(context);
            // The month wheel runs from 0 to 11 because Calendar months are zero-based, whereas
            // the library shows 1 to 12.
            wheel.setMinValue(now.getActualMinimum(FIELDS[i]));
            wheel.setMaxValue(now.getActualMaximum(FIELDS[i]));
            wheel.setValue(now.get(FIELDS[i]));
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    changeListener.onTimeSelectChanged(picked());
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(0xFFFFFFFF);
        container.addView(buttons);
        container.addView(row);
        FrameLayout root = new FrameLayout(context);
        root.addView(container);
        dialog = isDialog ? new Dialog(context) : null;
        if (isDialog) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /**
     * Works only for a dialog picker: with isDialog false, dialog is null, while the library then
     * shows the picker in the activity's own window.
     */
    public void show() {
        dialog.show();
    }

    private void dismiss() {
        dialog.dismiss();
    }

    /** Today at the values of the shown wheels. */
    private Date picked() {
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null) c.set(FIELDS[i], wheels[i].getValue());
        }
        return c.getTime();
    }
}

/** Stand-in for the Android-PickerView library (not served by any registry here): called each time a wheel changes. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

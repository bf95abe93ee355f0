// Stand-in for the donkingliang copy of Android-PickerView: the same time picker dialog.
package com.donkingliang.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }
}

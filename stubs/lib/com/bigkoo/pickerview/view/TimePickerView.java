// Stand-in for Android-PickerView: date/time wheels (ids year..second, from pickerview_time) inside the picker dialog.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    private final PickerOptions mPickerOptions;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] values = new int[6];
    private final Calendar start = Calendar.getInstance(), end = Calendar.getInstance();

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context);
        mPickerOptions = pickerOptions;
        initViews(pickerOptions.outSideCancelable);
        LayoutInflater.from(context).inflate(pickerOptions.layoutRes != 0 ? pickerOptions.layoutRes : R.layout.pickerview_time, contentContainer);
        if (pickerOptions.customListener != null) pickerOptions.customListener.customLayout(contentContainer);
        initWheels();
    }

    private void initWheels() {
        PickerOptions o = mPickerOptions;
        start.set(1900, 0, 1, 0, 0, 0);
        end.set(2100, 11, 31, 23, 59, 59);
        if (o.startDate != null) start.setTime(o.startDate.getTime());
        if (o.endDate != null) end.setTime(o.endDate.getTime());
        Calendar date = Calendar.getInstance();
        if (o.date != null) date.setTime(o.date.getTime());
        if (date.before(start)) date.setTime(start.getTime());
        if (date.after(end)) date.setTime(end.getTime());
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(fields[i]) + (i == 1 ? 1 : 0);
            WheelView w = contentContainer.findViewById(ids[i]);
            wheels[i] = w;
            if (w == null) continue;
            w.setVisibility(o.type[i] ? View.VISIBLE : View.GONE);
            w.setCyclic(o.cyclic);
            w.setAlphaGradient(o.alphaGradient);
            w.setDividerColor(o.dividerColor);
            w.setTextSize(o.textSizeContent);
            w.setTextColorOut(o.textColorOut);
            w.setTextColorCenter(o.textColorCenter);
            w.setItemsVisibleCount(o.itemsVisibleCount);
            w.setLineSpacingMultiplier(o.lineSpacingMultiplier);
            w.setLabel(o.labels[i]);
            final int field = i;
            w.setOnItemSelectedListener(index -> onWheelSelected(field, index));
        }
        updateWheels();
    }

    private int min(int field) {
        switch (field) {
            case 0: return start.get(Calendar.YEAR);
            case 1: return values[0] == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
            case 2: return values[0] == start.get(Calendar.YEAR) && values[1] == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
            default: return 0;
        }
    }

    private int max(int field) {
        switch (field) {
            case 0: return end.get(Calendar.YEAR);
            case 1: return values[0] == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                return values[0] == end.get(Calendar.YEAR) && values[1] == end.get(Calendar.MONTH) + 1 ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days;
            case 3: return 23;
            default: return 59;
        }
    }

    // Clamps each field into the range allowed by the fields before it and refills the wheels.
    private void updateWheels() {
        for (int i = 0; i < 6; i++) {
            int min = min(i), max = max(i);
            values[i] = Math.max(min, Math.min(max, values[i]));
            if (wheels[i] == null) continue;
            wheels[i].setAdapter(new NumericWheelAdapter(min, max));
            wheels[i].setCurrentItem(values[i] - min);
        }
    }

    private void onWheelSelected(int field, int index) {
        values[field] = min(field) + index;
        updateWheels();
        if (mPickerOptions.timeSelectChangeListener != null) mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(getDate());
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    public void returnData() {
        // The View argument is always null in this stub, unlike Android-PickerView, which passes
        // the view that was given to show(View).
        if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(getDate(), null);
    }
}

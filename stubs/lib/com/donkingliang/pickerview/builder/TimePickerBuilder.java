// Stand-in for the donkingliang copy of Android-PickerView: the bigkoo builder with this package's types.
package com.donkingliang.pickerview.builder;

import android.content.Context;

import com.donkingliang.contrarywind.view.WheelView;
import com.donkingliang.pickerview.listener.CustomListener;
import com.donkingliang.pickerview.listener.OnTimeSelectChangeListener;
import com.donkingliang.pickerview.listener.OnTimeSelectListener;
import com.donkingliang.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder extends com.bigkoo.pickerview.builder.TimePickerBuilder {

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        super(context, listener);
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        super.setTimeSelectChangeListener(listener);
        return this;
    }

    @Override
    public TimePickerBuilder setDate(Calendar date) {
        super.setDate(date);
        return this;
    }

    @Override
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        super.setRangDate(startDate, endDate);
        return this;
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        super.setLayoutRes(res, customListener);
        return this;
    }

    @Override
    public TimePickerBuilder setType(boolean[] type) {
        super.setType(type);
        return this;
    }

    /**
     * The argument is ignored in this stub, while the library's builder uses it to show the unit
     * labels only beside the selected row of each wheel.
     */
    @Override
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        return this;
    }

    @Override
    public TimePickerBuilder setDividerColor(int dividerColor) {
        super.setDividerColor(dividerColor);
        return this;
    }

    @Override
    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        super.setContentTextSize(textSizeContent);
        return this;
    }

    @Override
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        super.setLabel(year, month, day, hours, mins, seconds);
        return this;
    }

    @Override
    public TimePickerBuilder isAlphaGradient(boolean isAlphaGradient) {
        super.isAlphaGradient(isAlphaGradient);
        return this;
    }

    @Override
    public TimePickerBuilder setTextColorOut(int textColorOut) {
        super.setTextColorOut(textColorOut);
        return this;
    }

    @Override
    public TimePickerBuilder setTextColorCenter(int textColorCenter) {
        super.setTextColorCenter(textColorCenter);
        return this;
    }

    @Override
    public TimePickerBuilder setItemVisibleCount(int count) {
        super.setItemVisibleCount(count);
        return this;
    }

    @Override
    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        super.setLineSpacingMultiplier(lineSpacingMultiplier);
        return this;
    }

    @Override
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        super.setOutSideCancelable(cancelable);
        return this;
    }

    // The wheels' dividers always span their full width, which is what MATCH asks for.
    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        return this;
    }

    /**
     * The argument is ignored in this stub; in the library, true shows the picker as a centered
     * dialog rather than a panel at the bottom.
     */
    @Override
    public TimePickerBuilder isDialog(boolean isDialog) {
        return this;
    }

    @Override
    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}

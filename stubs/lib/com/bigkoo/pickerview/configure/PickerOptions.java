// Stand-in for Android-PickerView: the settings a TimePickerBuilder collects.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
    public boolean cyclic, alphaGradient, outSideCancelable = true;
    public int textSizeContent = 18, itemsVisibleCount = 9;
    public int dividerColor = 0xFFd5d5d5, textColorOut = 0xFFa8a8a8, textColorCenter = 0xFF2a2a2a;
    public float lineSpacingMultiplier = 1.6f;
}

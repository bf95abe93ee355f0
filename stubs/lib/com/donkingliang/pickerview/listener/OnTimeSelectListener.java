// Stand-in for the donkingliang copy of Android-PickerView: receives the chosen date.
package com.donkingliang.pickerview.listener;

public interface OnTimeSelectListener extends com.bigkoo.pickerview.listener.OnTimeSelectListener {
}

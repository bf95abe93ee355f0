// Stand-in for the donkingliang copy of Android-PickerView: receives the date whenever a wheel settles.
package com.donkingliang.pickerview.listener;

public interface OnTimeSelectChangeListener extends com.bigkoo.pickerview.listener.OnTimeSelectChangeListener {
}

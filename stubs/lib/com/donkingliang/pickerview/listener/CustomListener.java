// Stand-in for the donkingliang copy of Android-PickerView: hands over the custom picker layout.
package com.donkingliang.pickerview.listener;

public interface CustomListener extends com.bigkoo.pickerview.listener.CustomListener {
}

// Stand-in for the donkingliang copy of contrarywind WheelView: the same wheel, with its DividerType values.
package com.donkingliang.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends com.contrarywind.view.WheelView {

    public enum DividerType {
        FILL, WRAP, MATCH
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Keeps exactly one checked RadioButton among all RadioButtons under the group, at any depth. hook
 * searches each added child, giving buttons an id and a listener that routes checks to check.
 * check unchecks the previous button by id, records the new one and notifies the listener. Buttons
 * added later inside an already-added layout are not searched.
 */
package com.zenvano.sfshipper.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup that also manages RadioButtons nested inside other layouts: checking one unchecks the
 * rest and reports the id to OnCheckedChangeListener.
 */
public class MyRadioGroup extends LinearLayout {
    private int mCheckedId = View.NO_ID;
    /**
     * Set while check changes buttons itself, so their listeners do not call check again.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The child is added first so that findViewById in check can already find the new button.
        // The other addView overloads end in this one.
        super.addView(child, index, params);
        hook(child);
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // An id is required because the checked button is stored and looked up by id.
                button.setId(View.generateViewId());
            }
            // A button checked in XML becomes the group's choice. If several are checked, the last
            // one added wins and the others are unchecked.
            if (button.isChecked()) {
                check(button.getId());
            }
            // This replaces any listener the button already had.
            button.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (!mProtectFromCheckedChange && isChecked) {
                    check(buttonView.getId());
                }
            });
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hook(group.getChildAt(i));
            }
        }
    }

    private void check(int id) {
        // Re-checking the current id does nothing and sends no notification.
        if (id == mCheckedId) {
            return;
        }
        mProtectFromCheckedChange = true;
        if (mCheckedId != View.NO_ID) {
            View old = findViewById(mCheckedId);
            if (old instanceof RadioButton) {
                ((RadioButton) old).setChecked(false);
            }
        }
        View current = findViewById(id);
        if (current instanceof RadioButton) {
            ((RadioButton) current).setChecked(true);
        }
        mProtectFromCheckedChange = false;
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }
}

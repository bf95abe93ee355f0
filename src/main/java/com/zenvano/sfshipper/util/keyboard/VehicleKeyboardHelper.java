/*
 * Manages one plate-number keyboard popup for the whole app through static fields: the field being
 * edited, its keyboard view, the popup, an optional scroll view and a show/hide listener. bind
 * wires an EditText's focus, click and detach events to showCustomInput and hideCustomInput. Each
 * key press goes to onKeyPressed, which edits the text and calls switchByLength so the layout
 * follows the text length. Because bind clears the scroll view and the listener, scrollToView and
 * setKeyboardStateListener take effect only when called after bind.
 */
package com.zenvano.sfshipper.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;

/**
 * Puts the plate-number keyboard (VehicleKeyboardView) under an EditText in place of the system
 * keyboard. It starts on the provinces layout, moves to letters after the first character and to
 * letters and digits after the second. Key 64578 switches to letters and digits, 646394 back to
 * provinces, -5 deletes, -3 and -4 close the keyboard.
 */
public class VehicleKeyboardHelper {
    private static final int KEY_LETTERS_NUM = 64578;
    private static final int KEY_PROVINCES = 646394;

    private static PopupWindow sPopup;
    private static VehicleKeyboardView sKeyboardView;
    private static EditText sEditText;
    private static NestedScrollView sScrollView;
    private static KeyboardStateListener sListener;

    public interface KeyboardStateListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    public static void bind(EditText editText) {
        sListener = null;
        sScrollView = null;
        // Stops the system keyboard from opening when the field takes focus.
        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showCustomInput(editText);
            } else {
                hideCustomInput(editText);
            }
        });
        // Reopens the keyboard when a field that already has focus is tapped after its popup was
        // closed.
        editText.setOnClickListener(v -> showCustomInput(editText));
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                hideCustomInput(editText);
                // Clears the shared popup state only if it belongs to this field, so detaching one
                // field leaves another field's keyboard alone.
                if (sEditText == editText) {
                    sEditText = null;
                    sKeyboardView = null;
                    sPopup = null;
                }
                // The scroll view and listener are dropped only when they belong to the same
                // window as the detached field.
                if (sScrollView != null && sScrollView.getRootView() == v.getRootView()) {
                    sScrollView = null;
                    sListener = null;
                }
            }
        });
    }

    public static void scrollToView(NestedScrollView scrollView) {
        sScrollView = scrollView;
    }

    public static void setKeyboardStateListener(KeyboardStateListener listener) {
        sListener = listener;
    }

    private static Activity activityOf(Context context) {
        // Unwraps wrapper contexts until an Activity is found. If the chain ends at a context that
        // is neither a wrapper nor an Activity, the cast below throws ClassCastException.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    private static void showCustomInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Closes the system keyboard in case it is already open for this field.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        if (sPopup != null && sPopup.isShowing()) {
            // If the popup is already up for this same field, it is kept as it is instead of being
            // rebuilt. For another field, the old popup is dismissed, which fires onKeyboardHide.
            if (sEditText == editText) {
                return;
            }
            sPopup.dismiss();
        }
        sEditText = editText;
        sKeyboardView = VehicleKeyboardView.newInstance(activityOf(editText.getContext()));
        sKeyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                onKeyPressed(editText, primaryCode);
            }

            @Override
            public void onPress(int primaryCode) {
            }

            @Override
            public void onRelease(int primaryCode) {
            }

            @Override
            public void onText(CharSequence text) {
            }

            @Override
            public void swipeLeft() {
            }

            @Override
            public void swipeRight() {
            }

            @Override
            public void swipeDown() {
            }

            @Override
            public void swipeUp() {
            }
        });
        switchByLength(editText.length());
        // The last argument makes the popup non-focusable, so the EditText keeps focus and its
        // cursor while keys are pressed.
        sPopup = new PopupWindow(sKeyboardView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        sPopup.setOnDismissListener(() -> {
            if (sListener != null) {
                sListener.onKeyboardHide();
            }
        });
        sPopup.showAtLocation(editText.getRootView(), Gravity.BOTTOM, 0, 0);
        if (sListener != null) {
            sListener.onKeyboardShow();
        }
        // Posted so that the popup has been laid out and getLocationOnScreen returns its real
        // position.
        sKeyboardView.post(() -> scrollIntoView(editText));
    }

    private static void scrollIntoView(EditText editText) {
        if (sScrollView == null || sKeyboardView == null) {
            return;
        }
        int[] field = new int[2];
        int[] keyboard = new int[2];
        editText.getLocationOnScreen(field);
        sKeyboardView.getLocationOnScreen(keyboard);
        // The number of pixels by which the field's bottom lies below the keyboard's top. A field
        // top of 1500, a height of 100 and a keyboard top of 1450 give 150, so the view scrolls by
        // 150. Zero or less means the field is already visible.
        int overlap = field[1] + editText.getHeight() - keyboard[1];
        if (overlap > 0) {
            sScrollView.smoothScrollBy(0, overlap);
        }
    }

    public static void hideCustomInput(EditText editText) {
        // Checks ownership so that a field losing focus cannot close a popup opened for another
        // field.
        if (sPopup != null && sPopup.isShowing() && sEditText == editText) {
            sPopup.dismiss();
        }
    }

    private static void switchByLength(int length) {
        // Length 0 shows provinces, length 1 letters, and 2 or more letters and digits. Deleting
        // back to empty returns to provinces.
        if (length == 0) {
            sKeyboardView.switchToProvinces();
        } else if (length == 1) {
            sKeyboardView.switchToLetters();
        } else {
            sKeyboardView.switchToLettersAndNum();
        }
    }

    private static void onKeyPressed(EditText editText, int code) {
        Editable text = editText.getText();
        // The selection is -1 when the field has none, so it is clamped to 0.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        if (code == Keyboard.KEYCODE_CANCEL || code == Keyboard.KEYCODE_DONE) {
            hideCustomInput(editText);
            return;
        } else if (code == KEY_LETTERS_NUM) {
            sKeyboardView.switchToLettersAndNum();
            return;
        } else if (code == KEY_PROVINCES) {
            sKeyboardView.switchToProvinces();
            return;
        } else if (code == Keyboard.KEYCODE_DELETE) {
            // With a selection, the whole range is removed; otherwise the character before the
            // cursor is removed, and nothing happens at position 0.
            if (start != end) {
                text.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                text.delete(start - 1, start);
            }
        } else {
            // The key code is taken as a character and replaces the selection, or is inserted at
            // the cursor when there is no selection.
            text.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) code));
        }
        switchByLength(editText.length());
    }
}

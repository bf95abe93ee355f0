/*
 * A Dialog subclass whose only change is building itself with the BottomDialog style from app
 * resources.
 */
package com.zenvano.sfshipper.util.http;

import android.app.Dialog;
import android.content.Context;
import com.zenvano.sfshipper.R;

/**
 *
 * 自定义loading dialog
 */

public class MyDialog extends Dialog {


        public MyDialog(Context context) {
            // 对话框样式资源
            super(context, R.style.BottomDialog);
        }
    }

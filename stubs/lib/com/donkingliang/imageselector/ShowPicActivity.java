// Stand-in for the donkingliang image viewer: shows one image; "删除" returns the caller's type as "result" (request 44).
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ShowPicActivity extends Activity {

    public static void openActivity(Activity activity, String url, int type) {
        Intent intent = new Intent(activity, ShowPicActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, ShowPicListActivity.REQUEST_CODE);
    }

    static TextView label(Context context, String text, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView iv = new ImageView(this);
        iv.setOnClickListener(v -> finish());
        root.addView(iv);
        Glide.with(iv).load(getIntent().getStringExtra("url")).into(iv);
        TextView delete = label(this, "删除", (int) (16 * getResources().getDisplayMetrics().density));
        delete.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("result", getIntent().getIntExtra("type", 0)));
            finish();
        });
        root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
    }
}

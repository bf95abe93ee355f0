// Stand-in for donkingliang ImageSelector: a grid of the images ImageSelector.scan finds, each labelled with its file name; tap to choose, confirm returns the paths.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {

    private final ArrayList<String> selected = new ArrayList<>();
    private List<String> images;
    private boolean single;
    private int maxCount;
    private TextView confirm;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        single = getIntent().getBooleanExtra(ImageSelector.KEY_SINGLE, false);
        maxCount = single ? 1 : getIntent().getIntExtra(ImageSelector.KEY_MAX_SELECT_COUNT, 0);
        // The grid lists only what ImageSelector.scan finds in this app's own folders, whereas the
        // library's picker queries the device's media store and groups images by folder.
        images = ImageSelector.scan(this);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", pad);
        cancel.setOnClickListener(v -> finish());
        TextView title = barText("选择图片", pad);
        title.setGravity(Gravity.CENTER);
        confirm = barText("", pad);
        confirm.setOnClickListener(v -> confirm());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        int cell = getResources().getDisplayMetrics().widthPixels / 3;
        adapter = new BaseAdapter() {
            public int getCount() {
                return images.size();
            }

            public Object getItem(int position) {
                return images.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageSelectorActivity.this);
                iv.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iv.setContentDescription(new File(images.get(position)).getName());
                boolean on = selected.contains(images.get(position));
                iv.setPadding(on ? pad / 2 : 2, on ? pad / 2 : 2, on ? pad / 2 : 2, on ? pad / 2 : 2);
                iv.setBackgroundColor(on ? 0xFF1E88E5 : Color.TRANSPARENT);
                Glide.with(iv).load(images.get(position)).into(iv);
                return iv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));
        if (getIntent().getBooleanExtra(ImageSelector.KEY_CAN_PREVIEW, true)) {
            grid.setOnItemLongClickListener((parent, view, position, id) -> {
                ShowPicListActivity.openActivity(this, new ArrayList<>(images), position, false, true);
                return true;
            });
        }
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateConfirm();
    }

    private TextView barText(String text, int pad) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private void toggle(String path) {
        if (!selected.remove(path)) {
            if (single) selected.clear();
            if (maxCount > 0 && selected.size() >= maxCount) {
                Toast.makeText(this, "最多只能选" + maxCount + "张", Toast.LENGTH_SHORT).show();
                return;
            }
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateConfirm();
    }

    private void updateConfirm() {
        confirm.setText(selected.isEmpty() ? "确定" : maxCount > 0 ? "确定(" + selected.size() + "/" + maxCount + ")" : "确定(" + selected.size() + ")");
        confirm.setEnabled(!selected.isEmpty());
    }

    private void confirm() {
        Intent data = new Intent();
        data.putStringArrayListExtra(ImageSelector.SELECT_RESULT, new ArrayList<>(selected));
        data.putExtra(ImageSelector.IS_CAMERA_IMAGE, false);
        setResult(RESULT_OK, data);
        finish();
    }
}

// Stand-in for the donkingliang image viewer: pages through images (paths or URLs); "删除" returns the shown index as "result" (request 44).
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ShowPicListActivity extends Activity {

    static final int REQUEST_CODE = 44;
    private ViewPager pager;

    public static void openActivity(Activity activity, ArrayList<String> images, int position) {
        openActivity(activity, images, position, true, true);
    }

    public static void openActivity(Activity activity, String url, boolean canDelete, boolean showIndex) {
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        openActivity(activity, images, 0, canDelete, showIndex);
    }

    public static void openActivity(Activity activity, ArrayList<String> images, int position, boolean canDelete, boolean showIndex) {
        Intent intent = new Intent(activity, ShowPicListActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", position);
        intent.putExtra("canDelete", canDelete);
        intent.putExtra("showIndex", showIndex);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return images.size();
            }

            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(ShowPicListActivity.this);
                iv.setOnClickListener(v -> finish());
                Glide.with(iv).load(images.get(position)).into(iv);
                container.addView(iv);
                return iv;
            }

            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager);
        TextView index = ShowPicActivity.label(this, "", pad);
        root.addView(index, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        index.setVisibility(getIntent().getBooleanExtra("showIndex", true) ? View.VISIBLE : View.GONE);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + images.size());
            }
        });
        if (getIntent().getBooleanExtra("canDelete", false)) {
            TextView delete = ShowPicActivity.label(this, "删除", pad);
            delete.setOnClickListener(v -> {
                setResult(RESULT_OK, new Intent().putExtra("result", pager.getCurrentItem()));
                finish();
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        index.setText((position + 1) + "/" + images.size());
    }
}

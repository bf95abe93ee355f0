/*
 * Feeds a banner carousel. Each page is a full-size, center-cropped ImageView created in code, and
 * binding loads that page's picture URL with Glide. The cache signature comes from the value
 * stored under todayDate, so Glide reuses cached pictures until that stored value changes.
 */
package com.zenvano.sfshipper.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.youth.banner.adapter.BannerAdapter;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.BannerResp;
import com.zenvano.sfshipper.util.SpUtil;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerResp, BannerImageAdapter.BannerViewHolder> {
    private final Context context;

    public BannerImageAdapter(Context context, List<BannerResp> datas) {
        super(datas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout file is inflated; MATCH_PARENT on both axes makes the image fill the page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(BannerViewHolder holder, BannerResp data, int position, int size) {
        // The placeholder drawable shows until loading finishes. The request is tied to the
        // context passed to the constructor.
        Glide.with(context)
                .load(data.getPic())
                .signature(new ObjectKey(SpUtil.getString("todayDate")))
                .placeholder(R.drawable.banner)
                .into(holder.imageView);
    }

    /**
     * Holds the ImageView directly, because the page view is the image itself.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}

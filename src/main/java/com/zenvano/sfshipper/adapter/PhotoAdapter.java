/*
 * Shows a list of image URLs as rounded, centre-cropped tiles sized from the screen width, loaded
 * with Glide into views inflated from item_select_image. refresh swaps the held list and redraws,
 * and getImages hands that same list back. Taps go to the listener set through
 * setOnItemClickListener, together with the tapped position.
 */
package com.zenvano.sfshipper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.DensityUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<String> mData;
    private LayoutInflater mInflater;

    public interface OnItemClickListener{
        void onItemShowImg(View view, int position);
    }

    public PhotoAdapter(Context context, ArrayList<String> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mData = data;
    }

    public ArrayList<String> getImages() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the list reference instead of copying into the old list, then redraws every row.
     */
    public void refresh(ArrayList<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, int position) {
        // Width is half the screen width less 35dp, and height is 0.512 of that width. If
        // getScreenWidth gives 1080 at density 3, 35dp is 105px, so a tile is 435 by 222 px.
        int navigationBarHeight = DensityUtils.dip2px(mContext, 35);
        int imgWidth = (int) ((DensityUtils.getScreenWidth(mContext) / 2) - navigationBarHeight);
        int imgHeight = (int) (imgWidth * 0.512);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(imgWidth, imgHeight);
        layoutParams.gravity = Gravity.CENTER;
        holder.ivImage.setLayoutParams(layoutParams);
        // The placeholder comes first, then a centre crop followed by 15px rounded corners. The
        // two apply calls merge their options into one request.
        Glide.with(mContext).load(mData.get(position))
                .apply(new RequestOptions().placeholder(R.drawable.ic_failures_max))
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(15)))
                .into(holder.ivImage);
        // The position is captured at bind time and passed as is. The listener must be set before
        // the first tap.
        holder.ivImage.setOnClickListener(view -> mOnItemClickListener.onItemShowImg(view, position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_select_image, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        public ViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
        }
    }
}

/*
 * Shows up to three picked images and, while fewer than three are held, a trailing add tile.
 * getItemCount derives the row count from the caller's path list. onBindViewHolder loads each path
 * with Glide or draws the add icon. Taps go to the OnItemClickListener given through
 * setOnItemClickListener, which must be set before the first tap because both click handlers call
 * it without a null check.
 */
package com.zenvano.sfshipper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.zenvano.sfshipper.R;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mData;
    /**
     * Most rows ever shown; the add tile appears only while the list is shorter than this.
     */
    private final int mCountLimit = 3;
    private OnItemClickListener mOnItemClickListener;
    private boolean isAndroidQ = VersionUtils.isAndroidQ();//android 10
    public ImageAdapter(Context context, ArrayList<String> data) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mData = data;
    }
    public ArrayList<String> getImages() {
        return mData;
    }
    @Override
    public int getItemCount() {
        // Example: no paths give 1 row (just the add tile), 2 paths give 3 rows (two images plus
        // the tile), and 3 or more paths give 3 rows with no tile, so a fourth path is never
        // displayed.
        return mData != null && mData.size() >= mCountLimit ?
                mCountLimit : mData != null ? mData.size() + 1 : 1;
    }
    /**
     * Only swaps the list reference; the caller must notify the adapter so the row count and bound
     * rows follow the new list.
     */
    public void refresh(ArrayList<String> data) {
        mData = data;
    }
    @Override
    public ImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageAdapter.ViewHolder(mInflater
                .inflate(R.layout.item_image2, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull final ImageAdapter.ViewHolder holder, final int position) {
        // The last row is the add tile only while fewer than three paths are held; with 2 paths,
        // position 2 is the tile.
        if (position == getItemCount() - 1 && mData.size() < mCountLimit) {
            holder.ivImage.setImageResource(R.drawable.icon_img_add);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onTakePhotoClick();
                }
            });
        } else {
            // The add icon doubles as Glide's placeholder while a path loads.
            Glide.with(holder.ivImage.getContext())
                    .load(mData.get(position))
                    .placeholder(R.drawable.icon_img_add)
                    .into(holder.ivImage);
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemShowImg(v, position);
                }
            });
        }
    }
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.mImage);
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        private MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }

    public interface OnItemClickListener {
        void onItemShowImg(View v, int position);
        void onTakePhotoClick();
    }
}

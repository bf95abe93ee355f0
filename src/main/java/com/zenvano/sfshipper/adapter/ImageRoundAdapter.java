/*
 * Binds a list of image paths to rounded thumbnails built from the item_image5 layout, one row per
 * path. refresh replaces the list and redraws all rows, and onBindViewHolder loads each path with
 * Glide. A tap sends the view and its position to the OnItemClickListener, which must be set
 * before the first tap because the handler calls it directly.
 */
package com.zenvano.sfshipper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zenvano.sfshipper.R;

import java.util.ArrayList;

public class ImageRoundAdapter extends RecyclerView.Adapter<ImageRoundAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mData;
    private OnItemClickListener mOnItemClickListener;


    public ImageRoundAdapter(Context context, ArrayList<String> data) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    /**
     * Returns the held list object itself.
     */
    public ArrayList<String> getImages() {
        return mData;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is bound.
        return mData == null ? 0 : mData.size();
    }

    public void refresh(ArrayList<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ImageRoundAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater
                .inflate(R.layout.item_image5, parent, false));

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull final ImageRoundAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Cropping runs before rounding, so the 10-pixel corners are cut into the already-cropped
        // image.
        Glide.with(mContext)
                .load(mData.get(position))
                .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(10)))
                .into(holder.ivImage);

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position here is the one captured when the row was bound.
                mOnItemClickListener.onItemShowImg(v, position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.mImage);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public interface OnItemClickListener {
        void onItemShowImg(View v, int position);
    }
}

/*
 * Manages a grid of picked images plus a leading add tile, capped at mCountLimit images.
 * getItemCount and onBindViewHolder share one mapping. While fewer images than the limit are held,
 * position 0 is the add tile and position p shows image p - 1. Once the list reaches the limit,
 * the add tile is gone and position p shows image p. Every tap goes to one OnItemClickListener:
 * the add tile asks for a photo, an image asks to be shown, and the delete icon asks for removal.
 * Each callback receives an index into the image list. The delete icon is visible only after
 * SetRemove(true).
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

public class UpImageOtherAdapter extends RecyclerView.Adapter<UpImageOtherAdapter.ViewHolder> {

    /**
     * The same list object comes from the constructor or refresh and is returned by getImages, so
     * changes the caller makes show up on the next bind.
     */
    private ArrayList<String> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Maximum number of images; when it is reached, the add tile is no longer counted as a row.
     */
    private int mCountLimit = 5;
    private Boolean isRemove = false;


    public UpImageOtherAdapter(Context context, ArrayList<String> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    /**
     * Does not notify the adapter; the new limit applies from the next count and bind.
     */
    public void SetPicSize(int limit) {
        mCountLimit = limit;

    }

    public void SetRemove(Boolean t) {
        isRemove = t;
    }

    public ArrayList<String> getImages() {
        return mData;
    }

    @Override
    public int getItemCount() {
        // Example with a limit of 5: three images give 4 rows (the add tile plus three), and five
        // images give 5 rows with no add tile.
        if (mData != null && mData.size() >= mCountLimit) {
            return mCountLimit;
        }

        // A null list still yields one row, the add tile.
        return mData != null ? mData.size() + 1 : 1;
    }

    /**
     * Swaps only the list reference; rows change once the adapter is notified.
     */
    public void refresh(ArrayList<String> data) {
        mData = data;
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Position 0 is the add tile only while there is still room for another image.
        if (position == 0 && mData.size() < mCountLimit) {
            //添加图片
            holder.ivImage.setImageResource(R.drawable.icon_add);
            holder.iv_change.setVisibility(View.GONE);
            // The click handlers call mOnItemClickListener directly, so it has to be set before
            // any tile can be tapped.
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onTakePhotoClick();
                }
            });
        } else if (mData.size() == mCountLimit) {
            //不能添加图片
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10));
            // With a full list, positions map straight to image indexes; CenterCrop runs first,
            // then RoundedCorners rounds the corners with a 10-pixel radius.
            Glide.with(holder.ivImage.getContext()).load(mData.get(position)).placeholder(R.drawable.icon_error).apply(options).into(holder.ivImage);

            if (isRemove) {
                holder.iv_change.setVisibility(View.VISIBLE);
            } else {
                holder.iv_change.setVisibility(View.GONE);
            }
            // The removal handler is wired even when the icon is hidden, but a hidden view
            // receives no taps.
            holder.iv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemRemove(view, position);
                }
            });
            holder.ivImage.setOnClickListener(view -> mOnItemClickListener.onItemShowImg(view, position));

        } else if (mData.size() < mCountLimit) {

            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(10));
            // Not full: shift back by one to skip the add tile; for example, position 2 shows
            // image 1.
            Glide.with(holder.ivImage.getContext()).load(mData.get(position - 1)).placeholder(R.drawable.icon_error).apply(options).into(holder.ivImage);
            if (isRemove) {
                holder.iv_change.setVisibility(View.VISIBLE);
            } else {
                holder.iv_change.setVisibility(View.GONE);
            }
            holder.iv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is fixed when the row is bound, so the list must be rebound after
                    // images are removed or moved.
                    mOnItemClickListener.onItemRemove(view, position - 1);
                }
            });
            holder.ivImage.setOnClickListener(view -> mOnItemClickListener.onItemShowImg(view, position - 1));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves attaching the view to RecyclerView.
        @SuppressLint("InflateParams") View itemView = mInflater.inflate(R.layout.item_image1, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }


    /**
     * Caches the thumbnail view and the delete icon, looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        ImageView iv_change;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_thumb);
            iv_change = itemView.findViewById(R.id.iv_change1);
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        private MyViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }

    /**
     * Positions passed to onItemRemove and onItemShowImg are indexes into the image list, not
     * adapter positions.
     */
    public interface OnItemClickListener {
        void onItemRemove(View view, int position);

        void onItemShowImg(View view, int position);

        void onTakePhotoClick();
    }
}

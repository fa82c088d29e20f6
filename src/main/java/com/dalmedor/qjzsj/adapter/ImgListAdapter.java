/*
 * Shows a list of image paths in a RecyclerView, loading each one into a cell with Glide, with a
 * delete button that is hidden when the adapter is in handle mode. Taps on the image or on the
 * delete button go to an optional listener, which gets the holder's current adapter position.
 * Every holder writes its measured height into the shared itemHeight field on each pre-draw pass.
 * getItemHeight therefore returns the height of whichever cell drew last, or 0 before any cell has
 * drawn.
 */
package com.dalmedor.qjzsj.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.dalmedor.qjzsj.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class ImgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int itemHeight;
    private int selectMax = 9;
    private List<String> imgPathList;
    /**
     * Fixed at construction: true hides the delete button in every cell, false shows it.
     */
    private boolean isHandle;

    public ImgListAdapter(List<String> imgPathList, boolean isHandle) {
        this.imgPathList = imgPathList;
        this.isHandle = isHandle;
    }

    /**
     * Replaces the list reference and rebinds every cell. Passing null gives an empty list,
     * because getItemCount counts null as zero.
     */
    public void setImgPathList(List<String> imgPathList) {
        this.imgPathList = imgPathList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album_img, parent, false);
        return new ImgItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ImgItemViewHolder imgItemViewHolder = (ImgItemViewHolder) holder;
        Glide.with(imgItemViewHolder.itemView.getContext()).load(imgPathList.get(position)).into(imgItemViewHolder.ivImg);
        // Both branches set visibility so that a reused holder never keeps the state of its
        // previous item.
        if (isHandle) {
            imgItemViewHolder.ivDeleteImg.setVisibility(View.GONE);
        } else {
            imgItemViewHolder.ivDeleteImg.setVisibility(View.VISIBLE);
        }
        // The position is read when the tap happens, not when the cell is bound. A tap made after
        // items have shifted still reports the cell's current index.
        imgItemViewHolder.ivDeleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDeleteImgItemClick(holder.getAdapterPosition());
                }
            }
        });
        imgItemViewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onImgItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgPathList == null ? 0 : imgPathList.size();
    }

    private class ImgItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDeleteImg;

        public ImgItemViewHolder(final View itemView) {
            super(itemView);
            itemView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Returning true lets the draw go ahead. The listener is never removed, so the
                    // stored height is refreshed on every frame of every created cell.
                    itemHeight = itemView.getMeasuredHeight();
                    return true;
                }
            });

            ivImg = itemView.findViewById(R.id.iv_img);
            ivDeleteImg = itemView.findViewById(R.id.iv_delete_img);
        }
    }

    public int getItemHeight() {
        return itemHeight;
    }

    private OnItemClickListener onItemClickListener;

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onDeleteImgItemClick(int position);

        void onImgItemClick(int position);
    }
}

/*
 * Shows project articles as cards with a title, a creation time and a picture, sized by span in a
 * grid. The constructor registers the single row type, installs the adapter itself as the
 * span-size lookup and enables the repeating load animation. convert binds each card and forwards
 * taps. getSpanSize lets each item decide how many grid columns it takes.
 */
package com.dalmedor.qjzsj.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.dalmedor.qjzsj.R;
import com.dalmedor.qjzsj.bean.base.MultipleItem;
import com.dalmedor.qjzsj.bean.project.ItemType;
import com.dalmedor.qjzsj.bean.project.ProjectModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProjectAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> implements BaseQuickAdapter.SpanSizeLookup {
    /**
     * Caches on disk and skips the fade-in; no placeholder is set for project pictures.
     */
    private static final RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .dontAnimate();
    private OnProjectClickLinster onProjectClickLinster;

    public OnProjectClickLinster getOnProjectClickLinster() {
        return onProjectClickLinster;
    }

    public void setOnProjectClickLinster(OnProjectClickLinster onProjectClickLinster) {
        this.onProjectClickLinster = onProjectClickLinster;
    }

    public ProjectAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(ItemType.PROJECT_ITEM, R.layout.item_project);

        // Consulted only when the RecyclerView uses a GridLayoutManager; the lookup answers
        // through getSpanSize below.
        setSpanSizeLookup(this);
        openLoadAnimation();
        isFirstOnly(false);


    }

    @Override
    protected void convert(final BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case ItemType.PROJECT_ITEM:
                // The cast requires each PROJECT_ITEM item to be a ProjectModel.
                ProjectModel projectModel = (ProjectModel) item;
                helper.setText(R.id.tv_project_name, projectModel.getTitle())
                        .setText(R.id.tv_project_time, projectModel.getCreatetime());
                // The Glide request uses the row view's context, because this adapter keeps no
                // Context field of its own.
                Glide.with(helper.itemView.getContext())
                        .load(projectModel.getArticlePic())
                        .apply(IMAGE_OPTIONS.fitCenter())
                        .into((ImageView)helper.getView(R.id.iv_project_image));

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onProjectClickLinster != null) {
                            // The position comes from the holder at tap time, so it stays correct
                            // after rows move.
                            onProjectClickLinster.onItemClick(helper.getAdapterPosition());
                        }
                    }
                });

        }
    }

    public interface OnProjectClickLinster {
        void onItemClick(int position);
    }

    @Override
    public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        // Returns each item's own span count. On a two-column grid, 2 makes a card fill the row
        // and 1 makes it share the row. The position indexes getData() directly.
        return getData().get(position).getSpanSize();
    }
}

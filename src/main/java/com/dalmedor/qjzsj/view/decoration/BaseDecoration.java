/*
 * Leaves gaps of mSize pixels between RecyclerView items and paints them in one colour.
 * getItemOffsets reserves a strip below every item, plus one on its right when the layout manager
 * is a GridLayoutManager. onDraw paints the same strips for every attached child, beneath the
 * items. Instances come only from create.
 */
package com.dalmedor.qjzsj.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分割线：每个条目下方（网格时还有右侧）留出size像素，并用color填充
 */
public class BaseDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;

    private BaseDecoration(@ColorInt int color, int size) {
        mPaint.setColor(color);
        mSize = size;
    }

    public static RecyclerView.ItemDecoration create(@ColorInt int color, int size) {
        return new BaseDecoration(color, size);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        outRect.set(0, 0, grid ? mSize : 0, mSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        final boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            // In a grid the bottom strip runs mSize past the right edge to fill the corner square:
            // with the child's right edge at 100 and a size of 4, it paints up to 104.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (grid ? mSize : 0), child.getBottom() + mSize, mPaint);
            if (grid) {
                // The right strip spans only the child's height; the corner is covered by the
                // bottom strip.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}

/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh.layout), which no registry here serves:
 * written for this app from how its code calls it.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps one scrolling child (declared in XML). Pulling down while the child is at its top shows a
 * header and, once pulled past the header height, refreshes on release; pulling up while the child
 * is at its bottom does the same for load-more. The header and the footer are TextViews added in
 * code above and below the child.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    /** The finger moves twice as far as the content. */
    private static final float DRAG_RATE = 0.5f;
    private static final int HEADER_HEIGHT_DP = 60;
    private static final int ANIMATION_DURATION = 250;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mTouchSlop;
    private int mTriggerDistance;

    private TextView mHeaderView;
    private TextView mFooterView;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;

    private int mState = STATE_NONE;
    /** Offset of header, content and footer: positive shows the header, negative the footer. */
    private int mSpinner = 0;
    private float mTouchX;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density + 0.5f);
        // This stub always uses these two text labels. SmartRefreshLayout instead takes its header
        // and footer from XML children or from its default header and footer creators.
        mHeaderView = createStateView(context);
        mFooterView = createStateView(context);
        mHeaderView.setText("下拉刷新");
        mFooterView.setText("上拉加载更多");
    }

    private static TextView createStateView(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.GRAY);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addHeaderAndFooter();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        addHeaderAndFooter();
    }

    /** Added after the XML child, so the content stays child 0. */
    private void addHeaderAndFooter() {
        if (mHeaderView.getParent() == null) {
            addView(mHeaderView);
        }
        if (mFooterView.getParent() == null) {
            addView(mFooterView);
        }
    }

    /**
     * The content is the first child that is not the built-in header or footer. SmartRefreshLayout
     * lets XML declare a header and a footer around the content. Here, with several XML children,
     * only the first is measured and laid out.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth = 0;
        int contentHeight = 0;
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            contentWidth = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int stateHeight = MeasureSpec.makeMeasureSpec(mTriggerDistance, MeasureSpec.EXACTLY);
        if (mHeaderView.getParent() == this) {
            mHeaderView.measure(innerWidth, stateHeight);
        }
        if (mFooterView.getParent() == this) {
            mFooterView.measure(innerWidth, stateHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (mHeaderView.getParent() == this) {
            mHeaderView.layout(left, top - mHeaderView.getMeasuredHeight(),
                    left + mHeaderView.getMeasuredWidth(), top);
        }
        if (mFooterView.getParent() == this) {
            int bottom = getMeasuredHeight() - getPaddingBottom();
            mFooterView.layout(left, bottom, left + mFooterView.getMeasuredWidth(),
                    bottom + mFooterView.getMeasuredHeight());
        }
        moveSpinner(mSpinner);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(spinner);
        }
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        if (mSpinner == to) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ------------------------------------------------------------------ touch

    private boolean canContentScrollUp() {
        View content = getContentView();
        return content != null && content.canScrollVertically(-1);
    }

    private boolean canContentScrollDown() {
        View content = getContentView();
        return content != null && content.canScrollVertically(1);
    }

    /** Starts a drag once the finger has moved vertically past the touch slop. */
    private void startDragIfNeeded(float x, float y) {
        float dx = x - mTouchX;
        float dy = y - mTouchY;
        if (mState != STATE_NONE || Math.abs(dy) <= mTouchSlop || Math.abs(dy) < Math.abs(dx)) {
            return;
        }
        if (dy > 0 && !canContentScrollUp()) {
            mIsBeingDragged = true;
            mState = STATE_PULL_DOWN;
        } else if (dy < 0 && mEnableLoadMore && !canContentScrollDown()) {
            mIsBeingDragged = true;
            mState = STATE_PULL_UP;
        }
    }

    /**
     * Drags are caught only by intercepting raw touches. SmartRefreshLayout also acts as a nested
     * scrolling parent, so a nested-scrolling child can pull it there, but here only through these
     * touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfNeeded(ev.getX(), ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchX = ev.getX();
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mIsBeingDragged) {
                    startDragIfNeeded(ev.getX(), ev.getY());
                }
                if (mIsBeingDragged) {
                    onDrag((ev.getY() - mTouchY) * DRAG_RATE);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsBeingDragged) {
                    mIsBeingDragged = false;
                    onRelease(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void onDrag(float offset) {
        if (mState == STATE_PULL_DOWN) {
            moveSpinner((int) Math.max(0, offset));
            mHeaderView.setText(mSpinner >= mTriggerDistance ? "释放立即刷新" : "下拉刷新");
        } else if (mState == STATE_PULL_UP) {
            moveSpinner((int) Math.min(0, offset));
            updateFooterText(-mSpinner >= mTriggerDistance ? "释放立即加载" : "上拉加载更多");
        }
    }

    private void onRelease(boolean released) {
        if (mState == STATE_PULL_DOWN && released && mSpinner >= mTriggerDistance) {
            startRefresh();
        } else if (mState == STATE_PULL_UP && released && -mSpinner >= mTriggerDistance && !mNoMoreData) {
            startLoadMore();
        } else {
            mState = STATE_NONE;
            animateSpinner(0);
        }
    }

    private void updateFooterText(String text) {
        mFooterView.setText(mNoMoreData ? "没有更多数据了" : text);
    }

    // ------------------------------------------------------------------ states

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeaderView.setText("正在刷新...");
        animateSpinner(mTriggerDistance);
        // The listener is called without a null check, so refreshing with none set throws here.
        // SmartRefreshLayout skips a listener that is not set.
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        updateFooterText("正在加载...");
        animateSpinner(-mTriggerDistance);
        // The same unchecked call is made here. setEnableLoadMore(true) with no listener set lets
        // a pull-up reach it and throw, where SmartRefreshLayout would skip the missing listener.
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a listener turns load-more on, unless setEnableLoadMore was called before. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Opens the header and calls onRefresh, on the next turn of the main looper. Does nothing
     * (and returns false) while a refresh, a load-more or a drag is going on.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_NONE) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    /** After {@code delayed} ms closes the header; a successful refresh also clears "no more data". */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    mNoMoreData = false;
                    mFooterView.setText("上拉加载更多");
                }
                if (mState == STATE_REFRESHING) {
                    mState = STATE_NONE;
                    mHeaderView.setText(success ? "刷新完成" : "刷新失败");
                    animateSpinner(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }

    /** After {@code delayed} ms closes the footer; noMoreData=true stops further load-mores. */
    @Override
    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (noMoreData) {
                    mNoMoreData = true;
                }
                if (mState == STATE_LOADING) {
                    mState = STATE_NONE;
                    updateFooterText(success ? "加载完成" : "加载失败");
                    animateSpinner(0);
                }
            }
        }, Math.max(0, delayed));
        return this;
    }
}

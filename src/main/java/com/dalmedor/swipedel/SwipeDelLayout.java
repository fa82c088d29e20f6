/*
 * Swipe-to-reveal row container: the first child is the item, and each later visible child is laid
 * out to its right as a menu that shows when the content scrolls left. onMeasure sizes the layout
 * to the first child plus padding and forces the menus to that child's height. getExtraWidth sums
 * the menu widths, which is the scrollX of a fully open row. onInterceptTouchEvent decides when to
 * take a gesture, and onTouchEvent drags the scroll, then settles open or closed on release
 * through a Scroller that computeScroll steps. An optional OnStateChangeListener is told of each
 * open and close, and is asked on each down whether a menu is open.
 */
package com.dalmedor.swipedel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class SwipeDelLayout extends FrameLayout{
    private static final String TAG = "SwipeLayout";
    /**
     * 滑动的最小单位，判断有木有超过这个值
     */
    private final int mTouchSlop;

    /**
     * Drives the open and close animations: startScroll sets it up in openMenu and closeMenu, and
     * computeScroll applies each step.
     */
    private final Scroller mScroller;
    /**
     * 记录最后一次点击
     */
    private float mLastInterceptX;
    private float mLastInterceptY;

    /**
     * Last touch position, updated by both onInterceptTouchEvent and onTouchEvent, so the first
     * MOVE handled in onTouchEvent measures from the last point the intercept saw.
     */
    private float mLastX;
    private float mLastY;

    /**
     * 移动位置的差值
     */
    private float mDeltaX;
    private float mDeltaY;

    /**
     * 菜单是否开打
     */
    private boolean isOpen = false;

    /**
     * May be null; every use checks before calling it.
     */
    private OnStateChangeListener onStateChangeListener;

    public SwipeDelLayout(Context context) {
        this(context, null);
    }

    public SwipeDelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        // Scaled touch slop is the platform's minimum movement, in pixels for this screen density,
        // before a move counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获得父容器的测量模式
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        //四周padding
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int maxWidth = 0;
        int maxHeight = 0;

        int childCount = getChildCount();
        // A first pass gives every child a measured size, so child 0 has the height that the menus
        // are then re-measured to match.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (i != 0) {
                ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
                if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    // Example: with widthSize 1080 and an item 200 tall, a MATCH_PARENT menu
                    // becomes exactly 1080x200, a WRAP_CONTENT one at most 1080 wide and exactly
                    // 200 tall, and a fixed width of 240 gives 240x200.
                    childView.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY)
                            ,MeasureSpec.makeMeasureSpec(getChildAt(0).getMeasuredHeight(), MeasureSpec.EXACTLY));
                } else if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    childView.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST)
                            ,MeasureSpec.makeMeasureSpec(getChildAt(0).getMeasuredHeight(), MeasureSpec.EXACTLY));
                } else {
                    childView.measure(MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY)
                            ,MeasureSpec.makeMeasureSpec(getChildAt(0).getMeasuredHeight(), MeasureSpec.EXACTLY));
                }
            }
        }

        // With no children the layout measures 0x0.
        if (childCount > 0) {
            //这个我们才需要，得到外层容器的宽高
            maxWidth = getChildAt(0).getMeasuredWidth() + paddingLeft + paddingRight;
            maxHeight = getChildAt(0).getMeasuredHeight() + paddingTop + paddingBottom;
        }
        setMeasuredDimension(maxWidth, maxHeight);
    }

    /**
     * 手动让菜单摆放到主Item的后面
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        int childCount = getChildCount();
        int left = 0;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {
                // Every child gets child 0's height; with paddingLeft 0, an item 1080 wide and one
                // menu 240 wide, the item spans 0 to 1080 and the menu 1080 to 1320, just past the
                // right edge.
                childView.layout(paddingLeft + left, paddingTop, paddingLeft + left + childView.getMeasuredWidth(), paddingTop + getChildAt(0).getMeasuredHeight());
                left += childView.getMeasuredWidth();
            }
        }
    }

    /**
     * 是否需要拦截触摸事件
     * 按菜单页面
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        int action = ev.getAction();
        float currentX = ev.getX();
        float currentY = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                isIntercept = false;
                // An unfinished Scroller means an open or close animation is running; aborting it
                // leaves the row at its current scroll, and intercepting hands the new gesture to
                // onTouchEvent.
                if (!mScroller.isFinished()) {
                    //未完成(手指拖动时)应该要拦截
                    mScroller.abortAnimation();
                    isIntercept = true;
                }
                //不同item切换状态
                if (null != onStateChangeListener) {
                    // The down is also taken when the listener's hasOpen returns true for this
                    // row, so the children do not receive it.
                    isIntercept = isIntercept || onStateChangeListener.hasOpen(this);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                // Adding 0.5 before truncation rounds positive deltas, so a move of 7.6 px becomes
                // 8.
                int deltaX = (int)(currentX - mLastInterceptX + 0.5f);
                int deltaY = (int)(currentY - mLastInterceptY + 0.5f);
                // Intercept when the move is mostly horizontal and beyond the slop, or when the
                // row is more than half open; with slop 16, dx 20 and dy 5 is taken, while dx 20
                // and dy 30 is not.
                if ((Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > mTouchSlop) || (getScrollX() > getExtraWidth() / 2)) {
                    //说明是左右滑动
                    isIntercept = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                //最关键的在这里进行点击事件会被拦截
                if (isOpen) {
                    deltaX = (int) (currentX - mLastInterceptX + 0.5f);
                    deltaY = (int) (currentY - mLastInterceptY + 0.5f);
                    if (Math.abs(deltaX) < mTouchSlop) {
                        //Item被打开后有收到点击事件,就应该要关闭这个菜单项.
                        closeMenu();
                        isIntercept = itemClick((int) currentX, (int) currentY);
                    }
                } else {
                    isIntercept = false;
                }
                break;
        }
        // Positions are stored after every event, so the MOVE and UP checks compare with the
        // previous event seen here, not with the down point.
        mLastInterceptX = currentX;
        mLastInterceptY = currentY;

        mLastX = currentX;
        mLastY = currentY;

        Log.d("SwipeDelLayout", isIntercept + "");
        return isIntercept;
    }

    /**
     * 菜单触摸
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float currentX = event.getX();
        float currentY = event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Delta from the previous event, not from the down point.
                mDeltaX = currentX - mLastX;
                mDeltaY = currentY - mLastY;

                //避免滑过头了
                if (getScrollX() - mDeltaX < 0) {
                    scrollBy(0, 0);
                } else if (getScrollX() - mDeltaX > getExtraWidth()) {
                    scrollBy(0, 0);
                } else {
                    // The scroll runs opposite to the finger: a 10 px move left gives mDeltaX -10
                    // and scrollBy(10), revealing more of the menu.
                    scrollBy(-(int) (mDeltaX), 0);
                }
                // While any menu shows, the parent is asked not to intercept, so it does not take
                // over the swipe partway through.
                if (getScrollX() > 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.d("SwipeDelLayout", "mDeltaX = " + mDeltaX);
                // The row settles by position: with extraWidth 240, a release at scrollX 120
                // closes and one at 121 opens.
                if (getScrollX() <= getExtraWidth() / 2) {
                    //差值还没有超过一半，就自动关闭
                    closeMenu();
                } else {
                    openMenu();
                }
                break;
        }
        mLastX = currentX;
        mLastY = currentY;
        // Returning true consumes every event, including the down, so this view keeps receiving
        // the rest of the gesture.
        return true;
    }
    /**
     * return 该菜单的点击值false表示没有拦截该点击,会调用内View的点击事件
     */

    public boolean itemClick(int x, int y){
        // Only child 0 is tested. Its hit area is its width minus the menu width, measured in view
        // coordinates that ignore the scroll, so with an item 1080 wide and menus 240 wide, x must
        // fall in 0 to 839.
        boolean isItemClick = false;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (i == 0) {
                int rightx = childView.getMeasuredWidth() - getExtraWidth();
                int bottomy = childView.getMeasuredHeight();
                if (x >= 0 && x < rightx && y >= 0 && y < bottomy) {
                    isItemClick = true;
                    Log.d(TAG, "点击位于Item所在区域");
                    break;
                }
            }
        }
        return isItemClick;
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        //平滑过渡方式打开菜单
        int dx = getExtraWidth() - getScrollX();
        // Animates the remaining distance to fully open over 500 ms, so from scrollX 100 with
        // extraWidth 240 it scrolls another 140.
        mScroller.startScroll(getScrollX(), getScrollY(), dx, getScrollY(), 500);
        invalidate();//调用重新绘制view
        // isOpen turns true as the animation starts, so onInterceptTouchEvent treats the row as
        // open during it.
        isOpen = true;

        if (null != onStateChangeListener) {
            onStateChangeListener.onMenuOpen(this);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        //平滑过渡方式关闭菜单
        int dx = 0 - getScrollX();
        // Animates from the current scroll back to 0 over 500 ms, e.g. from 240 down to 0.
        mScroller.startScroll(getScrollX(), getScrollY(), dx, getScrollY(), 500);
        invalidate();//调用重新绘制view
        isOpen = false;

        if (null != onStateChangeListener) {
            onStateChangeListener.onMenuClose(this);
        }
    }

    /**
     * 获得额外富余width
     */
    private int getExtraWidth() {
        int extraWidth = 0;
        // Starts at index 1 to skip the item. It reads measured widths, so the total holds only
        // after a measure pass, and it is both the fully open scrollX and the base of the
        // half-open checks.
        for (int i = 1; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // As in onLayout, a menu that is gone takes no room.
            if (childView.getVisibility() != GONE) {
                extraWidth += childView.getMeasuredWidth();
            }
        }
        return extraWidth;
    }

    @Override
    public void computeScroll() {
        // Called by the framework while drawing; while the Scroller still runs, each call moves to
        // its current position and posts another invalidate, repeating until the animation ends.
        if (mScroller.computeScrollOffset()) {
            //返回true说明还没有完成
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
    /**
     * openMenu and closeMenu call the first two methods, and onInterceptTouchEvent calls hasOpen
     * on each down.
     */
    public interface OnStateChangeListener {
        //菜单打开
        void onMenuOpen(SwipeDelLayout swipeDelLayout);
        //菜单关闭
        void onMenuClose(SwipeDelLayout swipeDelLayout);
        //是否有菜单打开
        boolean hasOpen(SwipeDelLayout swipeDelLayout);
    }

    /**
     * Passing null turns the callbacks off, because every call site checks for null.
     */
    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }
}

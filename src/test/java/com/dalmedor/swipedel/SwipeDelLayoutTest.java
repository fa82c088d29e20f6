/*
 * Builds a swipe row with an 80px-wide second child inside a 300×100 parent, drags it left, and
 * expects it to rest fully open at scrollX 80. It then expects closeMenu to bring it back to 0,
 * with the listener hearing "open" and then "close" once each.
 */
package com.dalmedor.swipedel;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class SwipeDelLayoutTest {

    @Test
    public void draggingLeftOpensTheMenuAndCloseMenuClosesIt() {
        SwipeDelLayout row = new SwipeDelLayout(RuntimeEnvironment.getApplication());
        // The second child's fixed 80px width is the value the first assertion expects the row to
        // scroll to.
        row.addView(new TextView(row.getContext()), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 100));
        row.addView(new TextView(row.getContext()), new FrameLayout.LayoutParams(80, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout list = new FrameLayout(row.getContext());
        list.addView(row);
        // Measuring and laying out the parent gives the children real sizes; without this step
        // their widths stay zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 100);
        List<String> heard = new ArrayList<>();
        row.setOnStateChangeListener(new SwipeDelLayout.OnStateChangeListener() {
            @Override
            public void onMenuOpen(SwipeDelLayout layout) {
                heard.add("open");
            }

            @Override
            public void onMenuClose(SwipeDelLayout layout) {
                heard.add("close");
            }

            @Override
            public boolean hasOpen(SwipeDelLayout layout) {
                return false;
            }
        });

        long t = SystemClock.uptimeMillis();
        // The finger travels from x=250 to x=180, 70px left, which is less than the 80px width.
        // Even so, the row is expected to come to rest at 80 once released.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 50, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 50, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 180, 50, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 180, 50, 0));
        settle(row);
        assertEquals(80, row.getScrollX());

        row.closeMenu();
        settle(row);
        assertEquals(0, row.getScrollX());
        assertEquals("[open, close]", heard.toString());
    }

    /** Lets the row's scroll animation run to its end. */
    private static void settle(SwipeDelLayout row) {
        // Advancing the main looper's clock by a second lets a running scroll animation reach its
        // end. computeScroll is called directly because no draw pass runs here to call it.
        idleMainLooper(1, TimeUnit.SECONDS);
        row.computeScroll();
    }
}

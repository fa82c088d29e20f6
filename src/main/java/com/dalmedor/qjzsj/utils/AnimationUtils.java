/*
 * Shows and hides a view by scaling its height. Opening makes the view visible and then grows
 * scaleY from 0 to 1. Closing shrinks scaleY back to 0 and sets the view to GONE only when the
 * animation ends. Each call builds a new animator that uses the duration passed to the
 * constructor.
 */
package com.dalmedor.qjzsj.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * 动画工具类
 */
public class AnimationUtils {
    private View animationView;
    private int   viewHeight;
    /**
     * The constructor always replaces this 300 default.
     */
    private int   duration = 300;

    public AnimationUtils(View animationView, int duration) {
        this.animationView = animationView;
        this.duration = duration;
    }

    /**
     * 打开view
     */
    public void animationOpen() {
        animationView.setVisibility(View.VISIBLE);
        ValueAnimator layoutAnimator = createDropAnimator(animationView, 0,1);
        layoutAnimator.setDuration(duration);
        layoutAnimator.start();
    }

    /**
     * 关闭view
     */
    public void animationClose() {
        ValueAnimator layoutAnimator = createDropAnimator(animationView, 1,0);
        // GONE waits for the end of the animation so the shrink stays visible; hiding the view
        // first would make it vanish at once.
        layoutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animationView.setVisibility(View.GONE);
            }
        });
        layoutAnimator.setDuration(duration);
        layoutAnimator.start();
    }

    private ObjectAnimator createDropAnimator(final View view, float start, float end) {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", start, end);
        view.setPivotX(0.5f);//设置缩放基点x轴坐标
        // With the Y pivot at 0 the top edge stays fixed, so the view unrolls downward and rolls
        // back up.
        view.setPivotY(0);//设置缩放基点y轴坐标
        return animator;
    }
}

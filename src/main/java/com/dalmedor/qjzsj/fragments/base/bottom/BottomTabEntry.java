/*
 * Holds one tab's title, selected and unselected icons, and selected and unselected text colours.
 * BaseBottomFragment reads these when painting a tab's state. The class does not override equals
 * or hashCode, so as a map key two entries with equal fields still count as different tabs.
 * Changes made through the setters appear only when reset, onClick or setCurrentItem next repaints
 * the tab.
 */
package com.dalmedor.qjzsj.fragments.base.bottom;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;

public class BottomTabEntry {
    //标题
    private String title;
    //选中的图标
    private Drawable selectedIcon;
    //未选中的图标
    private Drawable unSelectedIcon;
    //选中的字体颜色
    private int selectedTextColor;
    //未选中的字体颜色
    private int unSelectedTextColor;


    //构造方法，用于在建立对象的时候统一初始化
    //添加注解，可以检测用户传递的颜色是否有效
    public BottomTabEntry(String title, Drawable selectedIcon, Drawable unSelectedIcon, @ColorInt int selectedTextColor, @ColorInt int unSelectedTextColor) {
        // The colours are packed ARGB values, not resource ids. For example, 0xFF000000 is opaque
        // black.
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedTextColor = selectedTextColor;
        this.unSelectedTextColor = unSelectedTextColor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(Drawable selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public Drawable getUnSelectedIcon() {
        return unSelectedIcon;
    }

    public void setUnSelectedIcon(Drawable unSelectedIcon) {
        this.unSelectedIcon = unSelectedIcon;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public int getUnSelectedTextColor() {
        return unSelectedTextColor;
    }

    public void setUnSelectedTextColor(int unSelectedTextColor) {
        this.unSelectedTextColor = unSelectedTextColor;
    }
}

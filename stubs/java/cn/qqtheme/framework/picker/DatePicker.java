/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework), which no registry here serves:
 * written for this app from how its code calls it.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import cn.qqtheme.framework.util.ConvertUtils;

/**
 * A year/month/day picker: a dialog at the bottom of the screen with a 取消 / title / 确定 bar and
 * three wheels limited to the range. 确定 hands the selection to the OnYearMonthDayPickListener as
 * strings ("2019", "03", "07"); turning a wheel calls the OnWheelListener.
 */
public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    private final Activity mActivity;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mUseWeight = false;
    private int mTopPadding;
    private int mStartYear = 2010, mStartMonth = 1, mStartDay = 1;
    private int mEndYear = 2020, mEndMonth = 12, mEndDay = 31;
    private int mYear = 2010, mMonth = 1, mDay = 1;
    private CharSequence mTitleText = "";
    private OnYearMonthDayPickListener mOnDatePickListener;
    private OnWheelListener mOnWheelListener;

    private Dialog mDialog;
    private TextView mTitleView;
    private NumberPicker mYearWheel;
    private NumberPicker mMonthWheel;
    private NumberPicker mDayWheel;

    public DatePicker(Activity activity) {
        mActivity = activity;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }

    /** true: the three wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        mUseWeight = useWeight;
    }

    /** Space in px above the wheels. */
    public void setTopPadding(int topPadding) {
        mTopPadding = topPadding;
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        mStartYear = startYear;
        mStartMonth = startMonth;
        mStartDay = startDay;
        clampSelection();
    }

    public void setRangeEnd(int endYear, int endMonth, int endDay) {
        mEndYear = endYear;
        mEndMonth = endMonth;
        mEndDay = endDay;
        clampSelection();
    }

    public void setSelectedItem(int year, int month, int day) {
        mYear = year;
        mMonth = month;
        mDay = day;
        clampSelection();
    }

    /** The app passes false only: turning a wheel keeps the others where they are. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public void setTitleText(CharSequence titleText) {
        mTitleText = titleText;
        if (mTitleView != null) {
            mTitleView.setText(titleText);
        }
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        mOnDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        mOnWheelListener = listener;
    }

    public String getSelectedYear() {
        return String.valueOf(mYear);
    }

    public String getSelectedMonth() {
        return twoDigits(mMonth);
    }

    public String getSelectedDay() {
        return twoDigits(mDay);
    }

    private static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    // ------------------------------------------------------------------ range

    private int firstMonth(int year) {
        return year == mStartYear ? mStartMonth : 1;
    }

    private int lastMonth(int year) {
        return year == mEndYear ? mEndMonth : 12;
    }

    private int firstDay(int year, int month) {
        return year == mStartYear && month == mStartMonth ? mStartDay : 1;
    }

    private int lastDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == mEndYear && month == mEndMonth ? Math.min(days, mEndDay) : days;
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void clampSelection() {
        mYear = clamp(mYear, mStartYear, mEndYear);
        mMonth = clamp(mMonth, firstMonth(mYear), lastMonth(mYear));
        mDay = clamp(mDay, firstDay(mYear, mMonth), lastDay(mYear, mMonth));
    }

    // ------------------------------------------------------------------ dialog

    public void show() {
        if (mDialog == null) {
            mDialog = createDialog();
        }
        mTitleView.setText(mTitleText);
        fillWheel(mYearWheel, mStartYear, mEndYear, mYear, false);
        fillMonthAndDayWheels();
        mDialog.show();
    }

    private void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private void fillMonthAndDayWheels() {
        fillWheel(mMonthWheel, firstMonth(mYear), lastMonth(mYear), mMonth, true);
        fillDayWheel();
    }

    private void fillDayWheel() {
        fillWheel(mDayWheel, firstDay(mYear, mMonth), lastDay(mYear, mMonth), mDay, true);
    }

    /** Shows the values first..last (index 0 is first) and selects the given value. */
    private static void fillWheel(NumberPicker wheel, int first, int last, int selected, boolean padded) {
        String[] labels = new String[last - first + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = padded ? twoDigits(first + i) : String.valueOf(first + i);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        wheel.setValue(selected - first);
    }

    private Dialog createDialog() {
        int padding = ConvertUtils.toPx(mActivity, 15);
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(mActivity);
        topBar.setOrientation(LinearLayout.HORIZONTAL);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelButton = makeButton("取消", padding);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submitButton = makeButton("确定", padding);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnDatePickListener != null) {
                    mOnDatePickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        });
        mTitleView = new TextView(mActivity);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setTextColor(Color.BLACK);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        topBar.addView(cancelButton);
        topBar.addView(mTitleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(submitButton);
        root.addView(topBar);

        View divider = new View(mActivity);
        divider.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(mActivity);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        wheels.setPadding(0, mTopPadding, 0, padding);
        mYearWheel = makeWheel(wheels, "年");
        mMonthWheel = makeWheel(wheels, "月");
        mDayWheel = makeWheel(wheels, "日");
        root.addView(wheels);

        mYearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mYear = mStartYear + newVal;
                clampSelection();
                fillMonthAndDayWheels();
                if (mOnWheelListener != null) {
                    mOnWheelListener.onYearWheeled(newVal, getSelectedYear());
                }
            }
        });
        mMonthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mMonth = firstMonth(mYear) + newVal;
                clampSelection();
                fillDayWheel();
                if (mOnWheelListener != null) {
                    mOnWheelListener.onMonthWheeled(newVal, getSelectedMonth());
                }
            }
        });
        mDayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                mDay = firstDay(mYear, mMonth) + newVal;
                if (mOnWheelListener != null) {
                    mOnWheelListener.onDayWheeled(newVal, getSelectedDay());
                }
            }
        });

        Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView makeButton(String text, int padding) {
        TextView button = new TextView(mActivity);
        button.setText(text);
        button.setTextColor(Color.parseColor("#0288CE"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(padding, padding, padding, padding);
        button.setClickable(true);
        return button;
    }

    /** Adds a wheel and its unit label to the row. */
    private NumberPicker makeWheel(LinearLayout row, String unit) {
        // Each wheel is a platform NumberPicker here, unlike AndroidPicker, which draws its wheels
        // with its own WheelView.
        NumberPicker wheel = new NumberPicker(mActivity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout.LayoutParams params = mUseWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        row.addView(wheel, params);
        TextView label = new TextView(mActivity);
        label.setText(unit);
        label.setTextColor(Color.BLACK);
        row.addView(label);
        return wheel;
    }
}

package com.xuexiang.xui.widget.tabbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for XUI's TabSegment: a scrolling row of tab titles tied to a ViewPager. The selected
 * tab is drawn in the selected colour and, with an indicator, underlined; a tap on a tab tells the
 * listener and shows its page.
 */
public class TabSegment extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public static class Tab {
        public final CharSequence text;

        public Tab(CharSequence text) {
            this.text = text;
        }
    }

    /**
     * The tabs, in the order they were added.
     */
    public final List<Tab> tabs = new ArrayList<>();

    public TabSegment addTab(Tab tab) {
        tabs.add(tab);
        return this;
    }

    private static final int SELECTED_COLOR = 0xFF2196F3;

    public final LinearLayout tabLayout;
    public int normalColor = 0xFF999999;
    public boolean hasIndicator;
    public boolean indicatorWidthAdjustContent;
    public int itemSpace;
    public int selectedIndex = -1;
    public OnTabClickListener onTabClickListener;
    private final Paint indicatorPaint = new Paint();

    public TabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    public void setDefaultNormalColor(int color) {
        this.normalColor = color;
    }

    /**
     * True: the indicator is as wide as the title; false: as wide as the whole tab.
     */
    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        this.indicatorWidthAdjustContent = adjustContent;
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
    }

    /**
     * Tabs always scroll here: MODE_SCROLLABLE is the only mode the app sets.
     */
    public void setMode(int mode) {
    }

    public void setItemSpaceInScrollMode(int space) {
        this.itemSpace = space;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /**
     * Makes one view for each tab added before and follows the pager; the tabs keep their own
     * titles, as the app asks (useAdapterTitle false).
     */
    public void setupWithViewPager(final ViewPager viewPager, boolean useAdapterTitle) {
        tabLayout.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView view = new TextView(getContext());
            view.setText(tabs.get(i).text);
            view.setGravity(Gravity.CENTER);
            view.setPadding(itemSpace / 2, 0, itemSpace / 2, 0);
            view.setOnClickListener(v -> {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(index);
                }
                viewPager.setCurrentItem(index);
            });
            tabLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    public void selectTab(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            ((TextView) tabLayout.getChildAt(i)).setTextColor(i == index ? SELECTED_COLOR : normalColor);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || selectedIndex < 0 || selectedIndex >= tabLayout.getChildCount()) {
            return;
        }
        View tab = tabLayout.getChildAt(selectedIndex);
        int inset = indicatorWidthAdjustContent ? tab.getPaddingLeft() : 0;
        int left = getPaddingLeft() + tab.getLeft() + inset;
        int right = getPaddingLeft() + tab.getRight() - inset;
        canvas.drawRect(left, getHeight() - 6, right, getHeight(), indicatorPaint);
    }
}

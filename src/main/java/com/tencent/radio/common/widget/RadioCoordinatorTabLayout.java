/*
 * Wraps an inflated layout that holds a tab bar and a bottom divider line in a FrameLayout. Each
 * constructor inflates the layout and adds it as the only child. Callers then get the divider from
 * getTabBottomLine, and the tab bar from initTabLayout, which also sets its horizontal padding.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.radio.R;

public class RadioCoordinatorTabLayout extends FrameLayout
{
    View contentView;
    TabLayout tabLayout;
    View tabBottomLine;

    public RadioCoordinatorTabLayout(Context context)
    {
        super(context);
        initViews();
    }

    public RadioCoordinatorTabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public RadioCoordinatorTabLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews()
    {
        // Inflated without a parent and then added with addView, so the root's XML layout params
        // are dropped and FrameLayout's default match_parent params are used.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.radio_coordinator_tab_layout, null);

        tabLayout = (TabLayout) contentView.findViewById(R.id.main_tab);

        tabBottomLine = contentView.findViewById(R.id.tab_bottom_line);

        addView(contentView);
    }

    public View getTabBottomLine()
    {
        return tabBottomLine;
    }

    /**
     * 设置页签栏左右内边距，返回页签栏供调用方绑定 ViewPager。
     */
    public TabLayout initTabLayout(int paddingLeft, int paddingRight)
    {
        // Keeps the current top and bottom padding and replaces only left and right.
        tabLayout.setPadding(paddingLeft, tabLayout.getPaddingTop(), paddingRight, tabLayout.getPaddingBottom());
        return tabLayout;
    }

}

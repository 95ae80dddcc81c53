/*
 * Subclass adding no behavior of its own; its static block registers it with
 * RadioBroadcastCategoryListActivity.
 */
package com.tencent.radio.broadcast.category.ui;

/**
 * 分类二级列表主 Fragment。和RadioBroadcastCategoryListFragment在逻辑上完全相同，这里主要是route的需要
 */
public class RadioBroadcastCategoryListNextFragment extends RadioBroadcastCategoryListFragment
{

    static
    {
        // Runs at class initialization, so the registration exists only once this class has been
        // loaded.
        registerFragment(RadioBroadcastCategoryListNextFragment.class, RadioBroadcastCategoryListActivity.class);
    }
}

/*
 * Container activity whose onCreate adds nothing but an enabled title bar, switched on once the
 * base class creation has finished.
 */
package com.tencent.radio.broadcast.category.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

/**
 * 分类二级列表主 Activity
 */
public class RadioBroadcastCategoryListActivity extends RadioContainerActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(true);
    }
}

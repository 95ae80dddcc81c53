/*
 * Container activity that runs its base class creation and then switches the title bar on; all
 * other behaviour comes from RadioContainerActivity.
 */
package com.tencent.radio.newsaggregation.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class NewsAggregationPageActivity extends RadioContainerActivity
{
    public NewsAggregationPageActivity()
    {
        Class<NotDoVerifyClasses> preventVerify = NotDoVerifyClasses.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(true);
    }
}

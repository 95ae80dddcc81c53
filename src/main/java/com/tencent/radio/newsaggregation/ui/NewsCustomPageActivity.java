/*
 * Container activity that, once the base onCreate has finished, enables the title bar; everything
 * else is inherited from RadioContainerActivity.
 */
package com.tencent.radio.newsaggregation.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class NewsCustomPageActivity extends RadioContainerActivity
{
    public NewsCustomPageActivity()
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

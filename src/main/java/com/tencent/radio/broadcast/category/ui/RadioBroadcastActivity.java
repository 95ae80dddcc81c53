/*
 * Container activity whose only addition to creation is enabling the title bar, after the base
 * onCreate has run.
 */
package com.tencent.radio.broadcast.category.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class RadioBroadcastActivity extends RadioContainerActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleBarEnabled(true);
    }
}

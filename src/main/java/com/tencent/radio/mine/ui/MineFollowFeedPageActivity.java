/*
 * Extends the container activity only to turn on an immersive status bar once the superclass
 * finishes creation.
 */
package com.tencent.radio.mine.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class MineFollowFeedPageActivity extends RadioContainerActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs after the superclass onCreate, so the base setup is already done.
        setStatusBarImmersive(true);
    }
}

/*
 * Hosts anchor screens in the radio container activity. It turns on an immersive status bar after
 * the base class's creation step has run.
 */
package com.tencent.radio.anchor.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class AnchorActivity extends RadioContainerActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBarImmersive(true);
    }
}

/*
 * Album detail screen built on the container activity; once the parent's onCreate has run, it
 * switches the status bar to immersive mode.
 */
package com.tencent.radio.albumdetail.ui;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class AlbumDetailActivity extends RadioContainerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarImmersive(true);
    }
}

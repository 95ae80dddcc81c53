/*
 * Activity whose onCreate runs the base container setup first and then calls initContainer with
 * true, adding nothing else.
 */
package com.tencent.radio.local.albumdetail;

import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class LocalAlbumDetailActivity extends RadioContainerActivity {

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContainer(true);
    }

}

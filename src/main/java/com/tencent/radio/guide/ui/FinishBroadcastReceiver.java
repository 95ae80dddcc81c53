package com.tencent.radio.guide.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到结束引导的本地广播时关闭引导。
 */
class FinishBroadcastReceiver extends BroadcastReceiver {
    private final RadioMaskGuideFragment fragment;

    FinishBroadcastReceiver(RadioMaskGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.finish();
    }
}

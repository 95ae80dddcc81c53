/*
 * Container screen for broadcast details; when it is handed a new intent, it keeps that intent's
 * broadcast ID for getNewBroadcastID.
 */
package com.tencent.radio.broadcast.broadcastdetail.ui;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.radio.common.ui.RadioContainerActivity;

public class BroadcastDetailActivity extends RadioContainerActivity
{
    /**
     * Null until a non-null intent arrives through onNewIntent.
     */
    private String newBroadcastID;

    public String getNewBroadcastID()
    {
        return newBroadcastID;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initContainer(true);
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        // A null intent is ignored, so the earlier ID stays and the base class never sees the
        // call.
        if (intent != null)
        {
            newBroadcastID = intent.getStringExtra("KEY_BROADCAST_ID");
            super.onNewIntent(intent);
        }
    }
}

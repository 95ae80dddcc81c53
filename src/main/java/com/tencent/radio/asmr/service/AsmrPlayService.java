package com.tencent.radio.asmr.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * ASMR 播放时的前台服务：收到通知后以同一 id 进入前台，保证后台播放不被回收；
 * 暂停广播到达时退出前台但保留通知，服务停止时一并移除通知。
 */
public class AsmrPlayService extends Service
{
    /** 与 AsmrMediaNotification 的通知 id 一致 */
    private static final int NOTIFICATION_ID = 3;
    private static final String ACTION_MEDIA_PAUSE = "com.tencent.radio.com.constant.RadioBroadCastEvent.AsmrAudioNotification_media_pause";

    private final BroadcastReceiver pauseReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            stopForeground(false);
        }
    };

    @Override
    public void onCreate()
    {
        super.onCreate();
        LocalBroadcastManager.getInstance(this).registerReceiver(pauseReceiver, new IntentFilter(ACTION_MEDIA_PAUSE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Notification notification = intent != null ? (Notification) intent.getParcelableExtra("INTENT_NOTIFICATION") : null;
        if (notification != null)
        {
            startForeground(NOTIFICATION_ID, notification);
        }
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pauseReceiver);
        stopForeground(true);
        super.onDestroy();
    }
}

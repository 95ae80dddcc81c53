/*
 * A service that cannot be bound and, each time it is started, schedules its own stop through
 * MainThreadUtils with a delay of 10000.
 */
package com.tencent.radio;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import zalrenix.MainThreadUtils;

@SuppressLint({"Registered"})
public class GuardService extends Service
{
	@Override
	@Nullable
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId)
	{
		super.onStartCommand(intent, flags, startId);
		MainThreadUtils.postDelayedToMain(() -> {
			// stopSelf with this startId stops the service only if no later start request has
			// arrived in the meantime.
			GuardService.this.stopSelf(startId);
		}, 10000);
		return START_NOT_STICKY;
	}
}

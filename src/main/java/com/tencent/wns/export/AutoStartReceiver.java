/*
 * Turns each received system broadcast into a numeric scene code and starts EmptyService in the
 * app's own package, passing that code in the param_scene extra.
 */
package com.tencent.wns.export;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import zalrenix.Logger3;

public class AutoStartReceiver
  extends BroadcastReceiver
{
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // -2 remains for a null intent, an empty action or any action not matched below, and the
    // service is started in every case.
    int scene = -2;
    if (intent != null)
    {
      String action = intent.getAction();
      Logger3.info("AutoStartReceiver", "recv broadcast " + action);
      if (!TextUtils.isEmpty(action))
      {
        if (action.equals("android.intent.action.BOOT_COMPLETED")) {
          scene = 4;
        } else if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
          scene = 5;
        } else if (action.equals("android.intent.action.PACKAGE_ADDED")) {
          scene = 6;
        } else if (action.equals("android.intent.action.PACKAGE_REMOVED")) {
          scene = 7;
        } else if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
          scene = 8;
        } else if (action.equals("android.intent.action.USER_PRESENT")) {
          // USER_PRESENT maps to 10 while WIFI_STATE_CHANGED maps to 9, so the codes do not follow
          // the order of the checks.
          scene = 10;
        } else if (action.equals("android.net.wifi.WIFI_STATE_CHANGED")) {
          scene = 9;
        }
      }
    }
    startEmptyService(context, scene);
  }
  
  private void startEmptyService(Context context, int scene)
  {
    Intent serviceIntent = new Intent();
    // Naming the class within the app's own package makes this an explicit intent aimed at that
    // one service.
    serviceIntent.setClassName(context.getPackageName(), "com.tencent.wns.export.EmptyService");
    serviceIntent.putExtra("param_scene", scene);
    context.startService(serviceIntent);
  }
}

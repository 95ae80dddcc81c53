/*
 * Abstract broadcast receiver that also implements PushServer; it adds no members.
 */
package com.tencent.wns.ipc;

import android.content.BroadcastReceiver;

import zalrenix.PushServer;

public abstract class PushReceiver extends BroadcastReceiver implements PushServer 
{

}

// Stand-in for the QQ mobile service (MSF) SDK's BaseActionListener (Tencent, not served): receives service replies.
package com.tencent.qphone.base.util;

import android.os.RemoteException;

import com.tencent.qphone.base.remote.FromServiceMsg;

public abstract class BaseActionListener {
    public abstract void onActionResult(FromServiceMsg msg) throws RemoteException;
}

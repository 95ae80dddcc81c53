package com.tencent.ft.utils;

import android.telephony.TelephonyManager;

import zalrenix.JoinPoint;
import zalrenix.JoinPointArgs;
import zalrenix.JoinPointClosure;

public class DeviceUtils$AjcClosure7 extends JoinPointClosure {
    public DeviceUtils$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return JoinPointArgs.toObject(DeviceUtils.getDataNetworkType((TelephonyManager) this.state[0], (JoinPoint) this.state[1]));
    }
}

/*
 * Around-advice closure used by DeviceUtils.getNetworkType on Android N and later. Its run calls
 * the real getDataNetworkType on the TelephonyManager in state[0] and boxes the int, because run
 * must return an Object.
 */
package com.tencent.ft.utils;

import android.telephony.TelephonyManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DeviceUtils$AjcClosure7 extends AroundClosure {
    public DeviceUtils$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return Conversions.intObject(DeviceUtils.getDataNetworkType((TelephonyManager) this.state[0], (JoinPoint) this.state[1]));
    }
}

/*
 * Around-advice closure used by DeviceUtils.getOsVersion; its run performs the real
 * Build.VERSION.RELEASE read for the join point held in state[0].
 */
package com.tencent.ft.utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceUtils$AjcClosure5 extends AroundClosure {
    public DeviceUtils$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return DeviceUtils.getRelease((JoinPoint) this.state[0]);
    }
}

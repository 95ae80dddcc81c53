/*
 * Around-advice closure whose run reads Build.BRAND through DeviceUtils.getBrand, passing the join
 * point kept in state[0].
 */
package com.tencent.ft.utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceUtils$AjcClosure1 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        return DeviceUtils.getBrand((JoinPoint) this.state[0]);
    }
}

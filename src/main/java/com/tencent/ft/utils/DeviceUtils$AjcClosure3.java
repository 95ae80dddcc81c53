/*
 * Around-advice closure whose run reads Build.MODEL through DeviceUtils.getModel, passing the join
 * point in state[0].
 */
package com.tencent.ft.utils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceUtils$AjcClosure3 extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        return DeviceUtils.getModel((JoinPoint) this.state[0]);
    }
}

package com.tencent.ft.utils;

import zalrenix.JoinPoint;
import zalrenix.JoinPointClosure;

public class DeviceUtils$AjcClosure3 extends JoinPointClosure {
    @Override
    public Object run(Object[] args) {
        return DeviceUtils.getModel((JoinPoint) this.state[0]);
    }
}

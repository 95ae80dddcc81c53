package com.tencent.ft.utils;

import zalrenix.JoinPoint;
import zalrenix.JoinPointClosure;

public class DeviceUtils$AjcClosure1 extends JoinPointClosure {
    @Override
    public Object run(Object[] args) {
        return DeviceUtils.getBrand((JoinPoint) this.state[0]);
    }
}

package com.tencent.ft.utils;

import zalrenix.JoinPoint;
import zalrenix.JoinPointClosure;

public class DeviceUtils$AjcClosure5 extends JoinPointClosure {
    public DeviceUtils$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        return DeviceUtils.getRelease((JoinPoint) this.state[0]);
    }
}

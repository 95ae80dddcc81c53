/*
 * AspectJ around closure whose run ignores its arguments and returns DeviceInfo.BRAND_aroundBody2
 * for the join point held in state[0].
 */
package com.qq.e.comm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceInfoClosure3 extends AroundClosure
{
  public DeviceInfoClosure3(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    return DeviceInfo.BRAND_aroundBody2((JoinPoint)this.state[0]);
  }
}

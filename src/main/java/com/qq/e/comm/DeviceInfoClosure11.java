/*
 * AspectJ around closure whose run ignores its arguments and returns
 * DeviceInfo.MANUFACTURER_aroundBody10 for the join point held in state[0].
 */
package com.qq.e.comm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceInfoClosure11 extends AroundClosure
{
  public DeviceInfoClosure11(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    return DeviceInfo.MANUFACTURER_aroundBody10((JoinPoint)this.state[0]);
  }
}

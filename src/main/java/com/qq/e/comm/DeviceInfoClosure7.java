/*
 * AspectJ around closure whose run ignores its arguments and returns
 * DeviceInfo.RELEASE_aroundBody6 for the join point held in state[0].
 */
package com.qq.e.comm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceInfoClosure7 extends AroundClosure
{
  public DeviceInfoClosure7(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    return DeviceInfo.RELEASE_aroundBody6((JoinPoint)this.state[0]);
  }
}

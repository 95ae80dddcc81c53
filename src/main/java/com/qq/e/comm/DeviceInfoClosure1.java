/*
 * AspectJ around closure whose run ignores its arguments and returns
 * DeviceInfo.RELEASE_aroundBody0 for the join point held in state[0].
 */
package com.qq.e.comm;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceInfoClosure1 extends AroundClosure
{
  public DeviceInfoClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    return DeviceInfo.RELEASE_aroundBody0((JoinPoint)this.state[0]);
  }
}

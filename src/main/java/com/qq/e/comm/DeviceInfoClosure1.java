package com.qq.e.comm;

import zalrenix.knn;
import zalrenix.knw;

public class DeviceInfoClosure1 extends knw
{
  public DeviceInfoClosure1(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    // Ignores run's arguments; passes the first constructor state element through.
    return DeviceInfo.RELEASE_aroundBody0((knn)this.state[0]);
  }
}

package com.qq.e.comm;

import zalrenix.knn;
import zalrenix.knw;

public class DeviceInfoClosure7 extends knw
{
  public DeviceInfoClosure7(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    // Ignores run's arguments; passes the first constructor state element through.
    return DeviceInfo.RELEASE_aroundBody6((knn)this.state[0]);
  }
}

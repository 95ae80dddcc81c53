package com.qq.e.comm;

import zalrenix.knn;
import zalrenix.knw;

public class DeviceInfoClosure5 extends knw
{
  public DeviceInfoClosure5(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    // Ignores run's arguments; passes the first constructor state element through.
    return DeviceInfo.MANUFACTURER_aroundBody4((knn)this.state[0]);
  }
}

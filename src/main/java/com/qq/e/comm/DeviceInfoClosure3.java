package com.qq.e.comm;

import zalrenix.knn;
import zalrenix.knw;

public class DeviceInfoClosure3 extends knw
{
  public DeviceInfoClosure3(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    // Ignores run's arguments; passes the first constructor state element through.
    return DeviceInfo.BRAND_aroundBody2((knn)this.state[0]);
  }
}

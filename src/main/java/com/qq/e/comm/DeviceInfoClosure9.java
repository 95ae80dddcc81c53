package com.qq.e.comm;

import zalrenix.knn;
import zalrenix.knw;

public class DeviceInfoClosure9 extends knw
{
  public DeviceInfoClosure9(Object[] args)
  {
    super(args);
  }

  @Override
  public Object run(Object[] args)
  {
    // Ignores run's arguments; passes the first constructor state element through.
    return DeviceInfo.BRAND_aroundBody8((knn)this.state[0]);
  }
}

/*
 * AspectJ around closure whose run does the real Build.MODEL read for chip detection through
 * DeviceChipInfo.readDeviceModel, using the join point in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceModelInvoker extends AroundClosure
{
  public DeviceModelInvoker(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceChipInfo.readDeviceModel((JoinPoint)this.state[0]);
  }
}

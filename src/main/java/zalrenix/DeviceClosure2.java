/*
 * Wraps a captured join point so DeviceIdAspect's around advice can proceed into
 * DeviceInfoUtils2.readDevice, which reads Build.DEVICE.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceClosure2 extends AroundClosure
{
  public DeviceClosure2(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceInfoUtils2.readDevice((JoinPoint)this.state[0]);
  }
}

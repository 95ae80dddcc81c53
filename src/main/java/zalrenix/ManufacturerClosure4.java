/*
 * Wraps a captured join point so DeviceIdAspect's advice can proceed into
 * DeviceInfoUtils2.readManufacturer, used by getManufacturer.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ManufacturerClosure4 extends AroundClosure
{
  public ManufacturerClosure4(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceInfoUtils2.readManufacturer((JoinPoint)this.state[0]);
  }
}

/*
 * Wraps a captured join point so DeviceIdAspect's advice can proceed into
 * DeviceInfoUtils2.readManufacturerRaw, used by getManufacturerOrDefault.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ManufacturerFallbackClosure extends AroundClosure
{
  public ManufacturerFallbackClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceInfoUtils2.readManufacturerRaw((JoinPoint)this.state[0]);
  }
}

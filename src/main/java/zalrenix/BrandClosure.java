/*
 * Wraps a captured join point so DeviceIdAspect's around advice can proceed into
 * DeviceInfoUtils2.readBrand, which reads Build.BRAND.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrandClosure extends AroundClosure
{
  public BrandClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceInfoUtils2.readBrand((JoinPoint)this.state[0]);
  }
}

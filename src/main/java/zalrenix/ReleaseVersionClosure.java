/*
 * Wraps a captured join point so DeviceIdAspect's advice can proceed into
 * DeviceInfoUtils2.readReleaseVersion, which reads Build.VERSION.RELEASE.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReleaseVersionClosure extends AroundClosure
{
  public ReleaseVersionClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceInfoUtils2.readReleaseVersion((JoinPoint)this.state[0]);
  }
}

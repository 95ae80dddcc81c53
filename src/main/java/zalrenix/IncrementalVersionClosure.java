/*
 * Wraps a captured join point so DeviceIdAspect's advice can proceed into
 * DeviceInfoUtils2.readIncrementalVersion, which reads Build.VERSION.INCREMENTAL.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IncrementalVersionClosure extends AroundClosure
{
  public IncrementalVersionClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceInfoUtils2.readIncrementalVersion((JoinPoint)this.state[0]);
  }
}

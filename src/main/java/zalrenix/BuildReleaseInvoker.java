/*
 * AspectJ around closure whose run does the real Build.VERSION.RELEASE read through
 * DeviceChipInfo.readBuildRelease, passing the join point held in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildReleaseInvoker extends AroundClosure
{
  public BuildReleaseInvoker(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceChipInfo.readBuildRelease((JoinPoint)this.state[0]);
  }
}

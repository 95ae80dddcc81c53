/*
 * AspectJ around closure whose run does the real Build.MODEL read through
 * DeviceChipInfo.readBuildModel, passing the join point held in state[0].
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuildModelInvoker extends AroundClosure
{
  public BuildModelInvoker(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceChipInfo.readBuildModel((JoinPoint)this.state[0]);
  }
}

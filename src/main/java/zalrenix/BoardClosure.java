/*
 * Wraps a captured join point so DeviceIdAspect's around advice can proceed into
 * DeviceInfoUtils2.readBoard, which reads Build.BOARD.
 */
package zalrenix;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoardClosure extends AroundClosure
{
  public BoardClosure(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    return DeviceInfoUtils2.readBoard((JoinPoint)this.state[0]);
  }
}

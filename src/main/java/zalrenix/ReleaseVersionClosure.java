package zalrenix;

import org.aspectj.lang.JoinPoint;

/**
 * Runs the RELEASE version read for the aspect. state[0] holds the join point.
 */
public class ReleaseVersionClosure extends AroundBodyCall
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

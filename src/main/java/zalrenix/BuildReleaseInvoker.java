package zalrenix;

public class BuildReleaseInvoker extends JoinPointClosure
{
  public BuildReleaseInvoker(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    // Expects the JoinPoint at index 0 of the constructor array, as getRelease supplies it.
    return DeviceChipInfo.readBuildRelease((JoinPoint)this.state[0]);
  }
}

package zalrenix;

public class DeviceModelInvoker extends JoinPointClosure
{
  public DeviceModelInvoker(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }

  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    // Expects the JoinPoint at index 0 of the constructor array, as detectChipByModel supplies it.
    return DeviceChipInfo.readDeviceModel((JoinPoint)this.state[0]);
  }
}

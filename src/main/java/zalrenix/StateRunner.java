package zalrenix;

public class StateRunner extends JoinPointClosure
{
    public StateRunner(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] ajc$state = this.state;
        return RadioPrivacyDeviceInfoViewModel.getOsRelease((RadioPrivacyDeviceInfoViewModel)ajc$state[0], (JoinPoint)ajc$state[1]);
    }
}

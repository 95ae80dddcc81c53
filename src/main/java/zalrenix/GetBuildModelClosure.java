package zalrenix;

// Around-closure that reads Build.MODEL for DeviceIdAspect.
public class GetBuildModelClosure extends JoinPointClosure {
    public GetBuildModelClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The captured join point is the first element of state.
        return AiSeeH5Manager.getBuildModel((JoinPoint) state[0]);
    }
}

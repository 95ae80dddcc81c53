package zalrenix;

public class VersionClosure extends JoinPointClosure {
    public VersionClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objectState) {
        return DeviceInfos.readRelease((DeviceInfos) this.state[0], (JoinPoint) this.state[1]);
    }
}

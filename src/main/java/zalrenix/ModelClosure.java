package zalrenix;

public class ModelClosure extends JoinPointClosure {
    public ModelClosure(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objectState) {
        return DeviceInfos.readModel((DeviceInfos) this.state[0], (JoinPoint) this.state[1]);
    }
}

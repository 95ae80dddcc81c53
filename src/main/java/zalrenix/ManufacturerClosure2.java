package zalrenix;

public class ManufacturerClosure2 extends JoinPointClosure {
    public ManufacturerClosure2(Object[] data) {
        super(data);
    }

    @Override
    public Object run(Object[] objectState) {
        return DeviceInfos.readManufacturer((DeviceInfos) this.state[0], (JoinPoint) this.state[1]);
    }
}

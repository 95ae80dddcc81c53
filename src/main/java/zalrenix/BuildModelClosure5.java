package zalrenix;

/**
 * Unpacks the state array built in getInfo: {bridge, join point}.
 */
public class BuildModelClosure5 extends knw {
    public BuildModelClosure5(Object[] state) { super(state); }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DeviceInfoBridge2.getBuildModel((DeviceInfoBridge2)state[0],(knn)state[1]);
    }
};

package zalrenix;

public class DeviceClosure extends JoinPointClosure {
    public DeviceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MacDesCryptor.getDevice((MacDesCryptor) state[0], (JoinPoint) state[1]);
    }
}

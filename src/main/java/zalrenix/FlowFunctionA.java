package zalrenix;

/**
 * Runs DelegateStateHolder.aroundBody0 with state[0] and state[1].
 */
public class FlowFunctionA extends knw {
    public FlowFunctionA(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] clSelf) {
        return DelegateStateHolder.aroundBody0((DelegateStateHolder) this.state[0], (knn) this.state[1]);
    }
}

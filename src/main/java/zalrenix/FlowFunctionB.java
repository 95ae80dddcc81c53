package zalrenix;

/**
 * Runs DelegateStateHolder.aroundBody1 with state[0] and state[1].
 */
public class FlowFunctionB extends knw {
    public FlowFunctionB(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] clSelf) {
        return DelegateStateHolder.aroundBody1((DelegateStateHolder) this.state[0], (knn) this.state[1]);
    }
}

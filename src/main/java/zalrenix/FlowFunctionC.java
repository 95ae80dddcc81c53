package zalrenix;

/**
 * Runs DelegateStateHolder.aroundBody2 with state[0] and state[1].
 */
public class FlowFunctionC extends knw {
    public FlowFunctionC(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] clSelf) {
        return DelegateStateHolder.aroundBody2((DelegateStateHolder) this.state[0], (knn) this.state[1]);
    }
}

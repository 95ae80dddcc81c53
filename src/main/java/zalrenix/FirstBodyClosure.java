package zalrenix;

public class FirstBodyClosure extends knw {
    /**
     * Forwards to invokeFirstBody with the knn in state slot 0; args are ignored.
     */
    public FirstBodyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return AdvisedMethods.invokeFirstBody((knn) this.state[0]);
    }
}

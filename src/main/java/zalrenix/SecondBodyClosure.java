package zalrenix;

public class SecondBodyClosure extends knw {
    /**
     * Forwards to invokeSecondBody with the knn in state slot 0; args are ignored.
     */
    public SecondBodyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        return AdvisedMethods.invokeSecondBody((knn) this.state[0]);
    }
}

package zalrenix;

/**
 * Wraps a {@link WnsRequestHandler} in a {@link RegisterAdapter}.
 */
public class WnsRequestHandlerWrapper extends RegisterAdapter {
    /**
     * Constructor.
     *
     * @param requestHandler requester that will be wrapped
     */
    public WnsRequestHandlerWrapper(WnsRequestHandler requestHandler) {
        // Hands the handler unchanged to RegisterAdapter.
        super(requestHandler);
    }
}

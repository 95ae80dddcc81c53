package zalrenix;

import androidx.annotation.Nullable;

/**
 * A {@link RegisterHandler} that holds the WNS client and a response parser.
 */
public class WnsRequestHandler implements RegisterHandler {
    @Nullable
    private final WnsClient wnsClient;

    /**
     * The parser must be non-null, but the client may still be null.
     */
    public WnsRequestHandler(ResponseParser responseParser) {
        Preconditions2.checkArgument(responseParser != null, "invalid parser.");

        wnsClient = AppWnsManager.getInstance().getClient();
        this.responseParser = responseParser;
    }

    private final ResponseParser responseParser;
}

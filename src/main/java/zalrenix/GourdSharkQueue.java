package zalrenix;

import pelmelix.common.gourd.vine.ISharkQueue;
import pelmelix.common.gourd.vine.cirrus.ISharkCallBack;

/**
 * The card SDK's backend queue for its plugins. The backend is not reachable (stand-in), so each
 * request is answered with a transport failure.
 */
public final class GourdSharkQueue implements ISharkQueue {
    private static final int ERROR_UNREACHABLE = -1;

    @Override
    public void sendShark(int command, byte[] data, ISharkCallBack callback) {
        if (callback != null) {
            callback.onFinish(0, command, ERROR_UNREACHABLE, 0, null);
        }
    }
}

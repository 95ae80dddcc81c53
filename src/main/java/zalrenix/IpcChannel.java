package zalrenix;

import android.os.Bundle;

/**
 * Sends the card SDK's commands to the other process through the given remote caller.
 */
public class IpcChannel implements PushSender {
    private final RemoteCaller caller;

    public IpcChannel(RemoteCaller caller) {
        this.caller = caller;
    }

    /** The remote call's result (0 on success). */
    @Override
    public int send(int module, int cmd, Bundle in, Bundle out) {
        return caller.call(module, cmd, in, out);
    }
}

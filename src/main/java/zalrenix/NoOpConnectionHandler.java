/*
 * Fills the connection manager slot in DmrService's chain but returns false for every action, so
 * each action goes on to the later handlers.
 */
package zalrenix;

import android.content.Context;

/**
 * Connection handler that handles no action.
 */
public class NoOpConnectionHandler implements ConnectionHandler {

    public NoOpConnectionHandler(Context context, UpnpService upnpService) {
    }

    @Override
    public boolean handle(ActionRequest action) {
        return false;
    }
}

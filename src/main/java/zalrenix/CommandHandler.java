package zalrenix;

import android.os.Bundle;

/**
 * Handles one IPC command of the card SDK: reads the request bundle, fills the reply bundle and
 * returns a result code.
 */
public interface CommandHandler {
    int handle(int command, Bundle request, Bundle reply);
}

/*
 * Handles IPC command 1 by binding the secondary push dispatcher with false and passing the
 * request bundle to deliver, returning 0. Any other command returns 5.
 */
package zalrenix;

import android.os.Bundle;

public final class SecondaryCommandHandler implements CommandHandler {
    @Override
    public final int handle(int command, Bundle request, Bundle reply) {
        switch (command) {
            case 1:
                SharkManager.bind(SecondaryPushDispatcher.getInstance(), false).deliver(request);
                return 0;
            default:
                return 5;
        }
    }
}

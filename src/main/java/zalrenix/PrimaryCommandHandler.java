/*
 * Handles IPC command 2 by binding the primary push dispatcher with true and passing the request
 * bundle to receive, returning 0. Any other command returns 5.
 */
package zalrenix;

import android.os.Bundle;

public final class PrimaryCommandHandler implements CommandHandler {
    @Override
    public final int handle(int command, Bundle request, Bundle reply) {
        switch (command) {
            case 2:
                SharkManager.bind(PrimaryPushDispatcher.getInstance(), true).receive(request);
                return 0;
            default:
                return 5;
        }
    }
}

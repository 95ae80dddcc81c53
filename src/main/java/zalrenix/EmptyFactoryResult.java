package zalrenix;

import android.os.Bundle;

/**
 * Handler that the card SDK's factories register for commands this process only acknowledges:
 * every command is accepted with result 0 and the reply is left empty.
 */
public final class EmptyFactoryResult implements CommandHandler {
    @Override
    public final int handle(int command, Bundle request, Bundle reply) {
        return 0;
    }
}

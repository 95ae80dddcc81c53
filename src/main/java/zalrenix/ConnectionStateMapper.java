package zalrenix;

/**
 * Maps the WNS server state to the app's connection state: 0 not connected, 1 connecting,
 * 2 connected (the value receivers of the connection-state broadcast test for).
 */
public final class ConnectionStateMapper {
    private ConnectionStateMapper() {
    }

    public static int map(int serverState) {
        if (serverState <= 0) {
            return 0;
        }
        return serverState == 1 ? 1 : 2;
    }
}

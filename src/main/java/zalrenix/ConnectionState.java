/*
 * Holds one connection phase in a volatile int, so a write on one thread is seen by readers on
 * others, and offers a test for each phase; CONNECT_STATE_TIMEOUT is ten seconds in milliseconds.
 */
package zalrenix;

public class ConnectionState {
    public static final int STATE_IDLE = 0;
    public static final int STATE_BINDING = 2;
    public static final int STATE_CONNECTED = 3;
    public static final int CONNECT_STATE_TIMEOUT = 10 * 1000;

    private volatile int state = STATE_IDLE;

    public ConnectionState(int state) {
        this.state = state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    public boolean isBinding() {
        return state == STATE_BINDING;
    }

    public boolean isConnected() {
        return state == STATE_CONNECTED;
    }
}

/*
 * Records a named point on the uptime clock when created. When it is linked to another LoginEvent
 * it stores the gap between their start times, e.g. 3000 - 1000 = 2000 ms.
 */
package zalrenix;

import android.os.SystemClock;

public class LoginEvent implements ChainedAgent {
    private final String name;
    private final long startTime;
    private long duration;

    public LoginEvent(String name) {
        this.name = name;
        this.startTime = uptime();
    }

    @Override
    public void setNext(ChainedAgent next) {
        LoginEvent prev = (LoginEvent) next;
        if (prev != null) {
            this.duration = this.startTime - prev.startTime;
        }
    }

    @Override
    public String toString() {
        return name + ", time=" + startTime + ", duration=" + duration;
    }

    private static long uptime() {
        return SystemClock.uptimeMillis();
    }
}

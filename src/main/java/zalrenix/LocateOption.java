package zalrenix;

/**
 * Settings of a location request: wanted accuracy in meters, update interval and timeout in
 * milliseconds.
 */
public class LocateOption {
    private double accuracy;
    private long interval;
    private long timeout;

    public static LocateOption create() {
        return new LocateOption();
    }

    public LocateOption setAccuracy(double meters) {
        this.accuracy = meters;
        return this;
    }

    public LocateOption setInterval(long millis) {
        this.interval = millis;
        return this;
    }

    public LocateOption setTimeout(long millis) {
        this.timeout = millis;
        return this;
    }

    public double getAccuracy() {
        return accuracy;
    }

    public long getInterval() {
        return interval;
    }

    public long getTimeout() {
        return timeout;
    }
}

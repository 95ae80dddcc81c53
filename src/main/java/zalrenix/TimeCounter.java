/*
 * Long counter backed by AtomicLong, so reads, adds and swaps work across threads; exchangeValue
 * returns the previous value.
 */
package zalrenix;

import java.util.concurrent.atomic.AtomicLong;

public class TimeCounter {
    
    private final AtomicLong value = new AtomicLong(0L);
    
    public TimeCounter() {
    }
    
    public long getValue() {
        return value.get();
    }
    
    public long exchangeValue(long value) {
        return this.value.getAndSet(value);
    }
    
    public void addValue(long value) {
        this.value.getAndAdd(value);
    }
}

/*
 * Lets only every Nth call to shouldPass through, where N is the interval. Non-positive intervals
 * become 1, so then every call passes.
 */
package zalrenix;

/**
 * 用于门禁统计的计数器，对于计数器持续累积的事件不做即时响应，而是当累积到一定次数后做一次统一处理。
 */

public final class CountingGate
{
    private final int interval;
    private int       count;

    public CountingGate( int interval )
    {
        this.interval = interval <= 0 ? 1 : interval;
        this.count    = 0;
    }

    public boolean shouldPass()
    {
        boolean passed = false;
        // The counter is incremented before the check, so with interval 3 the calls return false,
        // false, true, and then the cycle repeats.
        ++this.count;
        if ( this.count >= this.interval )
        {
            this.count = 0;
            passed = true;
        }

        return passed;
    }
}

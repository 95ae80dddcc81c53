package zalrenix;

import java.util.ArrayList;

/**
 * Samples the cell signal level (NetworkUtil.getSignalStrength, 0-4, -1 unknown) each time it is
 * asked and keeps the samples, so that weak-signal periods between two times can be told. Level 0
 * counts as no signal, level 1 and below as a weak network; Wi-Fi counts as good signal.
 */
public class SignalTracker
{
    private final ArrayList<long[]> samples = new ArrayList<>();

    /** Forgets the samples taken so far. */
    public synchronized void reset()
    {
        samples.clear();
        sample();
    }

    public boolean isWeakNetwork()
    {
        int level = sample();
        return level >= 0 && level <= 1;
    }

    /** False when a no-signal sample lies within [startTime, endTime]. */
    public synchronized boolean hasSignalBetween(long startTime, long endTime)
    {
        if (endTime >= System.currentTimeMillis())
            sample();
        for (long[] s : samples)
        {
            if (s[0] >= startTime && s[0] <= endTime && s[1] == 0)
                return false;
        }
        return true;
    }

    private synchronized int sample()
    {
        int level;
        try
        {
            level = NetworkUtil.isWifi() ? 4 : NetworkUtil.getSignalStrength();
        }
        catch (RuntimeException e)
        {
            level = -1;
        }
        samples.add(new long[] {System.currentTimeMillis(), level});
        if (samples.size() > 200)
            samples.remove(0);
        return level;
    }
}

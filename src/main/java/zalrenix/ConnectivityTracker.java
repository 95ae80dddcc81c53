package zalrenix;

import java.util.ArrayList;

/**
 * Keeps the history of connectivity changes (time, available) so that a later question "was the
 * network connected the whole time between t1 and t2" can be answered. Times are
 * System.currentTimeMillis().
 */
public class ConnectivityTracker implements NetworkChangeListener
{
    private final ArrayList<long[]> changes = new ArrayList<>();

    public ConnectivityTracker()
    {
        try
        {
            NetworkUtil.addListener(this);
        }
        catch (RuntimeException e)
        {
            Logger3.warn("ConnectivityTracker", "cannot listen to network changes: " + e);
        }
        reset();
    }

    /** Forgets the history; the current state counts from now on. */
    public synchronized void reset()
    {
        changes.clear();
        changes.add(new long[] {System.currentTimeMillis(), isAvailableNow() ? 1 : 0});
    }

    @Override
    public void onNetworkChanged(NetworkInfo2 oldInfo, NetworkInfo2 newInfo)
    {
        record(newInfo != null && newInfo.isAvailable());
    }

    synchronized void record(boolean available)
    {
        changes.add(new long[] {System.currentTimeMillis(), available ? 1 : 0});
    }

    /** True when no disconnected state is recorded anywhere in [startTime, endTime]. */
    public synchronized boolean isConnectedBetween(long startTime, long endTime)
    {
        for (int i = 0; i < changes.size(); i++)
        {
            long from = changes.get(i)[0];
            long to = i + 1 < changes.size() ? changes.get(i + 1)[0] : Long.MAX_VALUE;
            if (changes.get(i)[1] == 0 && from <= endTime && to >= startTime)
                return false;
        }
        return true;
    }

    private static boolean isAvailableNow()
    {
        try
        {
            return NetworkUtil.isNetworkAvailable();
        }
        catch (RuntimeException e)
        {
            return true;
        }
    }
}

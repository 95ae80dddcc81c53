/*
 * Wraps one report record so callers can add fields and then send it sampled at a rate of 100,
 * optionally flushing BizReportManager right after.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import androidx.annotation.NonNull;

public final class V2Reporter
{
    private final DoReportV2Record record;
    
    /**
     * sampleRate has no setter, so every send uses 100.
     */
    private int sampleRate = 100;
    
    public V2Reporter(@NonNull DoReportV2Record record)
    {
        this.record = record;
    }
    
    public void putField(@NonNull String key, @NonNull String value)
    {
        // A null key or value is reported through DebugUtils.abortOnDebug, and the put then still
        // runs with the same arguments.
        if (key == null || value == null)
        {
            DebugUtils.abortOnDebug("key and/or value are null, discarding!!!");
        }
        ReportFieldUtil.putField(record, key, value);
    }
    
    public void send()
    {
        send(false);
    }
    
    public void send(boolean flush)
    {
        BizReportManager.getInstance().reportV2Sampled(record, sampleRate);
        if (flush)
        {
            BizReportManager.getInstance().flush();
        }
    }
    
    @Override
    public String toString()
    {
        return "V2Reporter{"
                + "sampleRate=" + sampleRate
                + ", dcTableName=" + record.dcTablename
                + ", dcFields=" + record.dcFields
                + "}";
    }
}

/*
 * Holds a crash type string and a Bundle of extras; setCause stores the Throwable in that Bundle
 * under a fixed key.
 */
package zalrenix;

import android.os.Bundle;

public class CrashReport
{
    private static final String KEY_CRASH_CAUSE = "CRASH_CAUSE";
    private String type;
    protected final Bundle extras = new Bundle();

    public CrashReport(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setCause(Throwable cause)
    {
        extras.putSerializable(KEY_CRASH_CAUSE, cause);
    }
}

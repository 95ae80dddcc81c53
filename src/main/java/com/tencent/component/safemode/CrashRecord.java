package com.tencent.component.safemode;

import java.io.Serializable;

/**
 * One recorded crash: its type (e.g. "JAVA_CRASH") and when it happened. Lists of these are
 * serialized into the safe-mode preferences.
 */
public class CrashRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    public final String type;
    public final long timestamp;

    public CrashRecord(String type, long timestamp)
    {
        this.type = type;
        this.timestamp = timestamp;
    }
}

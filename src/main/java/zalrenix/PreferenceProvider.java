/*
 * Opens SharedPreferences files named after the package with an optional name and suffix, and
 * records each name and suffix pair it has opened. A limit on suffixes per name can be set only
 * once and only before the first file is opened; after that, any opening that pushes a name past
 * the limit throws. In every call shown the suffix is null, so each name records a single entry.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class PreferenceProvider
{
  private boolean hasRetrieved;
  private final Context context;
  /**
   * Mode 0, the value of Context.MODE_PRIVATE, passed on every open.
   */
  private int preferenceMode;
  private final AtomicBoolean limitSet;
  /**
   * Zero or below means no limit; -1 until setRecordLimit runs.
   */
  private int recordLimit;
  private final AtomicBoolean limitConfigured;
  private final HashMap<String, HashSet<String>> recordsByName;

  public PreferenceProvider(Context context)
  {
    this.hasRetrieved = false;
    this.preferenceMode = 0;
    this.limitSet = new AtomicBoolean(false);
    this.recordLimit = -1;
    this.limitConfigured = new AtomicBoolean(false);
    this.recordsByName = new HashMap<>();
    this.context = context.getApplicationContext();
  }

  public SharedPreferences getPreferences(String name)
  {
    return openPreferences(name, null);
  }

  public SharedPreferences getDefaultPreferences()
  {
    return openPreferences(null, null);
  }

  // Names the callers use: the default file, and the file of one user or account
  public SharedPreferences getPreferences()
  {
    return getDefaultPreferences();
  }

  public SharedPreferences getSharedPreferences()
  {
    return getDefaultPreferences();
  }

  public SharedPreferences getSharedPrefs()
  {
    return getDefaultPreferences();
  }

  public SharedPreferences getDefaultSharedPreferences()
  {
    return getDefaultPreferences();
  }

  public SharedPreferences getGlobalPreferences()
  {
    return getDefaultPreferences();
  }

  public SharedPreferences getDevicePreferences()
  {
    return getDefaultPreferences();
  }

  /**
   * The uid becomes part of the file name, giving one file per uid.
   */
  public SharedPreferences getUserPreferences(String uid)
  {
    return getPreferences(uid);
  }

  public SharedPreferences getUserPrefs(String uid)
  {
    return getPreferences(uid);
  }

  public SharedPreferences getAccountPreferences(String accountId)
  {
    return getPreferences(accountId);
  }

  public SharedPreferences getSettings()
  {
    return getDefaultPreferences();
  }

  public SharedPreferences getAccountSharedPreferences(String accountId)
  {
    return getPreferences(accountId);
  }

  public SharedPreferences forAccount(String accountId)
  {
    return getPreferences(accountId);
  }

  public SharedPreferences getPrefs(String name)
  {
    return getPreferences(name);
  }

  private SharedPreferences openPreferences(String name, String suffix)
  {
    // Set before registering, so even an open that throws blocks a later setRecordLimit; the file
    // is not opened if registering throws.
    this.hasRetrieved = true;
    registerRecord(name, suffix);
    return this.context.getSharedPreferences(buildPreferenceName(name, suffix), this.preferenceMode);
  }

  private String buildPreferenceName(String name, String suffix)
  {
    String result = this.context.getPackageName() + "_preferences";
    if (!TextUtils.isEmpty(name))
      result = result + "_" + name;
    // With name "42" and no suffix this gives "<package>_preferences_42"; null and empty names
    // both give the default file, though registerRecord keeps them under separate keys.
    return !TextUtils.isEmpty(suffix) ? result + "_" + suffix : result;
  }

  public void setRecordLimit(int limit)
  {
    // The flag is set before the checks, so a second call throws even when the first one failed.
    if (this.limitConfigured.getAndSet(true))
      throw new IllegalStateException("Preference limit has already been set.");
    if (this.hasRetrieved)
      throw new IllegalStateException("Preference limit can only be set before retrieve.");
    this.recordLimit = limit;
    if (this.recordLimit > 0)
    {
      synchronized (this.recordsByName)
      {
        for (HashSet<String> records : this.recordsByName.values())
        {
          if (records.size() > this.recordLimit)
            throwLimitExceeded();
        }
      }
    }
  }

  private void registerRecord(String name, String suffix)
  {
    synchronized (this.recordsByName)
    {
      HashSet<String> records = this.recordsByName.get(name);
      if (records == null)
      {
        records = new HashSet<>();
        this.recordsByName.put(name, records);
      }
      records.add(suffix);
      // The suffix stays recorded even when this throws.
      if ((this.recordLimit > 0) && (records.size() > this.recordLimit))
        throwLimitExceeded();
    }
  }

  private void throwLimitExceeded()
  {
    throw new IllegalStateException("Preference records have exceeded the limit " + this.recordLimit);
  }
}

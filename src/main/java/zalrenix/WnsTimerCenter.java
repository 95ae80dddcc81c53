/*
 * Keeps named timers, each with a start and end time in milliseconds and a wifiOnly flag, in a
 * concurrent map keyed by id, and persists the whole map in OptionsPreferences as a hex string of
 * its serialized bytes. The singleton loads the saved map when created, and every change that adds
 * or removes a timer saves it again, or deletes the stored key when the map becomes empty.
 * notifyExpiredTimers reports timers whose window has begun to a callback and drops those whose
 * end has passed. Ids ending in "*" act as prefix patterns in removeTimer and hasTimer.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.wns.timer.WnsTimer;

import java.io.IOException;
import java.io.OptionalDataException;
import java.util.AbstractMap;
import java.util.concurrent.ConcurrentHashMap;

public class WnsTimerCenter
{
  private static WnsTimerCenter INSTANCE = new WnsTimerCenter();
  /**
   * Replaced wholesale by restoreTimers; the concurrent map lets the prefix and expiry loops
   * remove entries while iterating without a ConcurrentModificationException.
   */
  private ConcurrentHashMap<String, WnsTimer> timers = new ConcurrentHashMap();

  private WnsTimerCenter()
  {
    // Restores saved timers before the instance is published, so the first caller already sees
    // them.
    load();
  }

  public static WnsTimerCenter getInstance()
  {
    return INSTANCE;
  }

  private void load()
  {
    String str = OptionsPreferences.getString("WnsTimerCenter", "");
    if (TextUtils.isEmpty(str))
      return;
    restoreTimers(str);
  }

  /**
   * serializeTimers returns null for an empty map, which removes the stored key rather than saving
   * an empty value.
   */
  private void save()
  {
    String str = serializeTimers();
    if (!TextUtils.isEmpty(str))
    {
      OptionsPreferences.putString("WnsTimerCenter", str).commit();
      return;
    }
    OptionsPreferences.remove("WnsTimerCenter").commit();
  }

  /**
   * Returns null when there are no timers or serialization fails, the failure being only logged.
   */
  private String serializeTimers()
  {
    String str = null;
    if (!this.timers.isEmpty())
    {
      try
      {
        byte[] arrayOfByte = IoUtil.toBytes(this.timers);
        if (arrayOfByte != null)
          str = ByteUtils.bytesToHex(arrayOfByte);
      }
      catch (IOException localIOException)
      {
        Logger7.info("WnsTimerCenter", "", localIOException);
      }
    }
    return str;
  }

  /**
   * Decode or deserialization failures are logged and the current empty map is kept.
   */
  private void restoreTimers(String paramString)
  {
    try
    {
      byte[] arrayOfByte = ByteUtils.hexToBytes(paramString);
      if (arrayOfByte != null)
      {
        ConcurrentHashMap localConcurrentHashMap = (ConcurrentHashMap)IoUtil.fromBytes(arrayOfByte);
        // A saved map that is empty or null leaves the fresh map in place.
        if ((localConcurrentHashMap != null) && (localConcurrentHashMap.size() > 0))
          this.timers = localConcurrentHashMap;
      }
    }
    catch (OptionalDataException localOptionalDataException)
    {
      Logger7.info("WnsTimerCenter", "", localOptionalDataException);
    }
    catch (ClassNotFoundException localClassNotFoundException)
    {
      Logger7.info("WnsTimerCenter", "", localClassNotFoundException);
    }
    catch (IOException localIOException)
    {
      Logger7.info("WnsTimerCenter", "", localIOException);
    }
  }

  /**
   * Returns 0 when stored and -1 when the id is empty, start is not before end, or end has already
   * passed; for example start 1000 and end 500 returns -1. An existing timer with the same id is
   * replaced.
   */
  public synchronized int addTimer(String paramString, long paramLong1, long paramLong2, boolean paramBoolean)
  {
    int i = -1;
    if ((!TextUtils.isEmpty(paramString)) && (paramLong1 < paramLong2) && (paramLong2 > System.currentTimeMillis()))
    {
      WnsTimer localWnsTimer = new WnsTimer(paramString, paramLong1, paramLong2, paramBoolean);
      this.timers.put(paramString, localWnsTimer);
      save();
      i = 0;
    }
    return i;
  }

  /**
   * Returns 0 when the timer was removed and -1 when it was not found, but an id ending in "*"
   * returns the number removed, and an empty id returns 0.
   */
  public synchronized int removeTimer(String paramString)
  {
    int i = 0;
    if (!TextUtils.isEmpty(paramString))
    {
      if (paramString.endsWith("*"))
      {
        // Strips the trailing "*", so "abc*" removes every id beginning with "abc"; "*" alone
        // gives an empty prefix, which removes nothing and returns 0.
        i = removeTimersWithPrefix(paramString.substring(0, -1 + paramString.length()));
      }
      else
      {
        WnsTimer localWnsTimer = this.timers.remove(paramString);
        if (localWnsTimer != null)
          save();
        if (localWnsTimer != null)
          i = 0;
        else
          i = -1;
      }
    }
    return i;
  }

  /**
   * Returns how many timers were removed and saves once at the end, only when at least one went.
   */
  public synchronized int removeTimersWithPrefix(String paramString)
  {
    int i = 0;
    if (!TextUtils.isEmpty(paramString))
    {
      for (String str : ((AbstractMap<String, WnsTimer>) this.timers).keySet())
      {
        if ((str.startsWith(paramString)) && (this.timers.remove(str) != null))
          i++;
      }
      if (i > 0)
        save();
    }
    return i;
  }

  /**
   * Returns -1 for a null callback, otherwise how many timers were reported. A timer with now
   * inside [start, end] is reported with false and kept; one past its end is removed and reported
   * with true; one not yet started is skipped. For example, at now 500 a timer 100 to 400 is
   * removed, and one 400 to 600 is reported and kept.
   */
  public synchronized int notifyExpiredTimers(TimerCallback paramTimerCallback)
  {
    if (paramTimerCallback == null)
      return -1;
    int i = 0;
    boolean bool = false;
    long l = System.currentTimeMillis();
    for (WnsTimer localWnsTimer : this.timers.values())
    {
      // The callback runs while this object's lock is held, so calls back into this class from the
      // same thread work, but other threads wait.
      if ((l >= localWnsTimer.start) && (l <= localWnsTimer.end))
      {
        paramTimerCallback.onTimerExpired(localWnsTimer.id, false, localWnsTimer.wifiOnly);
        i++;
      }
      else if (l > localWnsTimer.end)
      {
        // Removed before the callback is invoked, so the callback already sees the timer as gone.
        this.timers.remove(localWnsTimer.id);
        paramTimerCallback.onTimerExpired(localWnsTimer.id, true, localWnsTimer.wifiOnly);
        bool = true;
        i++;
      }
    }
    if (bool)
      save();
    return i;
  }

  /**
   * Returns false for an empty id; an id ending in "*" matches any id with that prefix, so "*"
   * alone is true whenever any timer exists, unlike removeTimer("*").
   */
  public synchronized boolean hasTimer(String paramString)
  {
    boolean bool = false;
    if (!TextUtils.isEmpty(paramString))
    {
      if (paramString.endsWith("*"))
        bool = hasTimerWithPrefix(paramString.substring(0, -1 + paramString.length()));
      else
        bool = containsTimer(paramString);
    }
    return bool;
  }

  private boolean hasTimerWithPrefix(String paramString)
  {
    for (String str : ((AbstractMap<String, WnsTimer>) this.timers).keySet())
    {
      if (str.startsWith(paramString))
        return true;
    }
    return false;
  }

  private boolean containsTimer(String paramString)
  {
    return this.timers.containsKey(paramString);
  }

  public static abstract interface TimerCallback
  {
    /**
     * The first argument is the timer id, the second is true when the timer was removed because
     * its end had passed, and the third is the timer's wifiOnly flag.
     */
    public abstract void onTimerExpired(String paramString, boolean paramBoolean1, boolean paramBoolean2);
  }
}

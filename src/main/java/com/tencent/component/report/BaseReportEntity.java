/*
 * Builds a text report as timestamped lines of "|"-separated fields, plus a separate thread-safe
 * map of extra key/value strings. Callers start each line with newLine() and chain addInfo() calls
 * onto it.
 */
package com.tencent.component.report;

import zalrenix.ComponentUtils;
import zalrenix.LegacyLogger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseReportEntity
  implements IReportEntity
{
  private final Map<String, String> mExtraInfoMap = new ConcurrentHashMap();
  private String mCurrID;
  /**
   * Volatile because clearLines() swaps in a new buffer rather than emptying the old one.
   */
  private volatile StringBuffer mBuffer;
  
  public BaseReportEntity(String id)
  {
    this.mCurrID = id;
    this.mBuffer = new StringBuffer();
  }
  
  public String getID()
  {
    return this.mCurrID;
  }
  
  /**
   * The "\n" goes only between lines, so calling newLine().addInfo("ps") twice leaves
   * "head|ps\nhead|ps" with no leading break.
   */
  public IReportEntity newLine()
  {
    if (this.mBuffer.length() > 0) {
      this.mBuffer.append("\n");
    }
    this.mBuffer.append(generateLineHead());
    return this;
  }
  
  public IReportEntity addInfo(String info)
  {
    this.mBuffer.append("|");
    this.mBuffer.append(info);
    return this;
  }
  
  public void clearLines()
  {
    this.mBuffer = new StringBuffer();
  }
  
  public void clearExtraInfo()
  {
    this.mExtraInfoMap.clear();
  }
  
  public void putExtra(String key, String value)
  {
    // ConcurrentHashMap rejects null keys and values, so such pairs are logged and dropped
    // instead.
    if ((key == null) || (value == null))
    {
      LegacyLogger.w("IReportEntity", "putExtra() fail, key = " + key + ", value = " + value);
      return;
    }
    this.mExtraInfoMap.put(key, value);
  }
  
  public String getExtra(String key)
  {
    return key != null ? this.mExtraInfoMap.get(key) : null;
  }
  
  public String toString()
  {
    return this.mBuffer.toString();
  }
  
  protected String generateLineHead()
  {
    return ComponentUtils.TimeFormatter.formatTime(System.currentTimeMillis());
  }
}

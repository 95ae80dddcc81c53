/*
 * Collects a proxy-side media report: the parent keeps the text lines and extras, while each
 * DownloadReportEntity from createDownloadEntity() describes one download attempt. A download
 * entity sends its newLine() and addInfo() calls to the enclosing report, so all attempts
 * interleave in one buffer, each line carrying a download id. Download entities also remember
 * request and response details so their pause and stop lines can report size and speed. Extras
 * stored under the KEY_ constants can be read back, such as the cache size.
 */
package com.tencent.component.report;

import android.text.TextUtils;

import com.tencent.component.mediasource.common.ErrorInfo;

import zalrenix.Logger3;
import zalrenix.ServiceAccessHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class ProxyReportEntity
  extends BaseReportEntity
{
  public static final String TAG = "ProxyReport";
  public static final String KEY_IS_REQUEST_HACKED = "ProxyReport_key_is_request_hacked";
  public static final String KEY_NONE_NETWORK = "ProxyReport_key_none_network";
  public static final String KEY_URL_HOST = "ProxyReport_key_url_host";
  public static final String KEY_CACHE_SIZE = "ProxyReport_key_cache_size";
  public static final String KEY_CURRENT_IP = "ProxyReport_key_current_ip";
  public static final String KEY_CDN_IP = "ProxyReport_key_cdn_ip";
  public static final String KEY_FREE_FLOW_ERROR = "ProxyReport_key_free_flow_error";
  public static final String KEY_FIRST_REQUEST_RETURN = "ProxyReport_key_first_request_return";
  public static final String KEY_WEAK_NETWORK = "ProxyReport_key_weak_network";
  public static final String KEY_IS_VKEY_EXPIRED = "ProxyReport_key_is_vkey_expired";
  public static final String KEY_LAST_EXCEPTION = "ProxyReport_key_last_exception";
  public static final String KEY_RESPONSE_CONTENT_ERROR = "ProxyReport_key_response_content_error";
  /**
   * Static, so the counter is shared by every report in the process and download ids keep rising
   * across reports.
   */
  private static final AtomicInteger downloadSequence = new AtomicInteger(0);
  private RadioKeyData mPlayVkeyData;
  private String mMediaRequestRange;
  private String mPlayId;
  private ErrorInfo mDownloadError;
  
  public ProxyReportEntity(String id)
  {
    super(id);
    // Key data is fetched once, when the report is created, and not refreshed afterwards.
    this.mPlayVkeyData = ServiceAccessHelper.getInstance().getRadioKeyData();
  }
  
  public DownloadReportEntity createDownloadEntity()
  {
    // addAndGet(1) returns the new value, so the first download id handed out is 1.
    return new DownloadReportEntity(getID(), downloadSequence.addAndGet(1));
  }
  
  public IReportEntity newLine()
  {
    return super.newLine();
  }
  
  public IReportEntity addInfo(String info)
  {
    return super.addInfo(info);
  }
  
  public RadioKeyData getPlayVKeyData()
  {
    return this.mPlayVkeyData;
  }
  
  public String toString()
  {
    // Each call logs the full report as a side effect, including calls made only for string
    // concatenation.
    String report = super.toString();
    Logger3.info("ProxyReport", report);
    return report;
  }
  
  public long getPlayCacheSize()
  {
    try
    {
      // An absent extra and one that is not a whole number both yield 0; only the parse failure is
      // logged.
      String cacheSize = getExtra("ProxyReport_key_cache_size");
      if (cacheSize != null)
      {
        long size = Long.parseLong(cacheSize);
        return size;
      }
    }
    catch (NumberFormatException e)
    {
      Logger3.warn("ProxyReport", "getPlayCacheSize() parse KEY_CACHE_SIZE failed", e);
    }
    return 0L;
  }
  
  public ErrorInfo getDownloadError()
  {
    return this.mDownloadError;
  }
  
  public void setDownloadError(ErrorInfo downloadError)
  {
    this.mDownloadError = downloadError;
  }
  
  // Writes its lines into the enclosing ProxyReportEntity
  public class DownloadReportEntity
    extends BaseReportEntity
  {
    private String mDownloadId;
    private long mDownloadStartTime;
    private long mDownloadedSize;
    private String mCDN;
    private String mIP;
    private String mHost;
    private String mApn;
    private int mNetworkType;
    private String mProxyRequestRange;
    private String mContentRange;
    private long mContentLength;
    private String mContentType;
    private int mHttpCode;
    private long mDownloadSpeed;
    private int mResultCode = 0;
    private String mResultMsg;
    private String mExceptionMessage;
    private long mIpSpeed;
    private long mIpScore;
    private boolean mIsHttpHacked;
    private boolean mIsPauseState = false;
    
    public DownloadReportEntity(String id, long downloadId)
    {
      // Lines written through this entity land in the enclosing report's buffer, because newLine()
      // and addInfo() are redirected below.
      super(id);
      this.mDownloadId = String.valueOf(downloadId);
    }
    
    public void addDownloadStart(String cdn, String ip, String host, String apn, int networkType, String proxyRequestRange, long ipSpeed, long ipScore)
    {
      this.mCDN = cdn;
      this.mIP = ip;
      this.mHost = host;
      this.mApn = apn;
      this.mNetworkType = networkType;
      this.mProxyRequestRange = proxyRequestRange;
      // This start time is the base for computeDownloadSpeed(), so pause and stop lines need this
      // call to have run first.
      this.mDownloadStartTime = System.currentTimeMillis();
      this.mIpSpeed = ipSpeed;
      this.mIpScore = ipScore;
      // The "ds" line lists id, CDN (or host when CDN is empty), APN, IP, network type, requested
      // range, IP speed and IP score.
      newLine().addInfo("ds").addInfo(this.mDownloadId).addInfo(TextUtils.isEmpty(this.mCDN) ? this.mHost : this.mCDN).addInfo(this.mApn).addInfo(this.mIP).addInfo(String.valueOf(this.mNetworkType)).addInfo(this.mProxyRequestRange).addInfo(String.valueOf(this.mIpSpeed)).addInfo(String.valueOf(this.mIpScore));
    }
    
    public void addDownloadResponse(String contentRange, long contentLength, String contentType, int httpCode)
    {
      this.mContentRange = contentRange;
      this.mContentLength = contentLength;
      this.mContentType = contentType;
      this.mHttpCode = httpCode;
      // The hacked flag prints as "1" or "0", so setIsHttpHacked() must come before this call to
      // show up.
      newLine().addInfo("dh").addInfo(this.mDownloadId).addInfo(this.mContentRange).addInfo(String.valueOf(this.mContentLength)).addInfo(this.mContentType).addInfo(String.valueOf(this.mHttpCode)).addInfo(this.mIsHttpHacked ? "1" : "0");
    }
    
    public void addDownloadPause(long downloadedSize)
    {
      // Marks the pause so that a later addDownloadResume() writes its "dr" line.
      this.mIsPauseState = true;
      this.mDownloadedSize = downloadedSize;
      this.mDownloadSpeed = computeDownloadSpeed();
      // The result code printed is the latest from setResultCode(), or 0 if none was set.
      newLine().addInfo("dp").addInfo(this.mDownloadId).addInfo(String.valueOf(this.mDownloadedSize)).addInfo(String.valueOf(this.mDownloadSpeed)).addInfo(String.valueOf(this.mResultCode));
    }
    
    public void addDownloadResume()
    {
      // A resume without a preceding pause, or a second resume in a row, writes nothing.
      if (this.mIsPauseState)
      {
        this.mIsPauseState = false;
        newLine().addInfo("dr").addInfo(this.mDownloadId);
      }
    }
    
    public void addDownloadStop(long downloadedSize)
    {
      this.mDownloadedSize = downloadedSize;
      this.mDownloadSpeed = computeDownloadSpeed();
      // The stop line also carries the IP from addDownloadStart() and any message from
      // setException(); stopping does not clear the pause flag.
      newLine().addInfo("de").addInfo(this.mDownloadId).addInfo(String.valueOf(this.mDownloadedSize)).addInfo(String.valueOf(this.mDownloadSpeed)).addInfo(String.valueOf(this.mResultCode)).addInfo(this.mIP).addInfo(this.mExceptionMessage);
    }
    
    public void setIsHttpHacked(boolean isHttpHacked)
    {
      this.mIsHttpHacked = isHttpHacked;
    }
    
    public void setResultCode(int resultCode, String resultMsg)
    {
      this.mResultCode = resultCode;
      this.mResultMsg = resultMsg;
    }
    
    public int getResultCode()
    {
      return this.mResultCode;
    }
    
    public void setException(String exceptionMessage)
    {
      this.mExceptionMessage = exceptionMessage;
    }
    
    public IReportEntity newLine()
    {
      // Uses ProxyReportEntity.this so every download writes into the shared parent buffer.
      return ProxyReportEntity.this.newLine();
    }
    
    public IReportEntity addInfo(String info)
    {
      return ProxyReportEntity.this.addInfo(info);
    }
    
    // Bytes per second since the download started; 0 within the first second
    private long computeDownloadSpeed()
    {
      // Whole seconds are used, so 10000 bytes after 2500 ms gives 10000 / 2 = 5000 bytes per
      // second.
      long elapsed = System.currentTimeMillis() - this.mDownloadStartTime;
      if ((elapsed > 1000L) && (this.mDownloadedSize > 0L)) {
        return this.mDownloadedSize / (elapsed / 1000L);
      }
      return 0L;
    }
  }
}

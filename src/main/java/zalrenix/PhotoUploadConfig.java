/*
 * Supplies upload settings to the upload library's IUploadConfig interface. Most values come from
 * the config manager's PhotoUpload, PhotoSvrList and WNSSettting sections, each with a built-in
 * fallback. The rest are fixed constants or come from AppConfig and helper classes. Server host
 * getters fall back to getDefaultPhotoHost, which returns null unless a subclass overrides it.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadConfig;

public abstract class PhotoUploadConfig implements IUploadConfig
{
  @Override
  public boolean isReleaseMode()
  {
    // Release mode is simply the inverse of the app's debug flag.
    return !AppConfig.getInstance().getApp().isDebug();
  }

  @Override
  public int getTestServer()
  {
    return AppConfig.getInstance().getUpload().getServerSetting();
  }

  @Override
  public String getQUA3()
  {
    return AppConfig.getInstance().getQua().getKey();
  }

  @Override
  public String getDeviceInfo()
  {
    String str = NetworkHelper.getDeviceInfo();
    // Strings longer than 150 characters are cut to their first 150, so a 200-character value
    // keeps characters 0 to 149. Null and shorter values pass through unchanged.
    return (str != null) && (str.length() > 150) ? str.substring(0, 150) : str;
  }

  @Override
  public long getCurrentUin()
  {
    String str = AppContext.getInstance().createAccountManager().getUin();
    // A null or empty uin maps to 0. The text is parsed as a long, so non-numeric text throws
    // NumberFormatException.
    return TextUtils.isEmpty(str) ? 0L : Long.parseLong(str);
  }

  @Override
  public String getDescription()
  {
    // The description has no default, so null is passed as the fallback.
    return getPhotoUploadString("Description", null);
  }

  @Override
  public int getMaxNum()
  {
    // Each numeric setting below names its key and its fallback in a single call to
    // getPhotoUploadInt.
    return getPhotoUploadInt("MaxNum", 50);
  }

  @Override
  public int getConnectTimeout()
  {
    return getPhotoUploadInt("ConnectTimeout", 20);
  }

  @Override
  public int getDataTimeout()
  {
    return getPhotoUploadInt("DataTimeout", 60);
  }

  @Override
  public int getTimeoutRetryCount()
  {
    return getPhotoUploadInt("TimeoutRetryCount", 2);
  }

  @Override
  public int getMaxConcurrentNum()
  {
    return getPhotoUploadInt("MaxConcurrentNum", 1);
  }

  @Override
  public String getUploadPort()
  {
    // Ports come back as one comma-separated string; the caller does the splitting.
    return getPhotoUploadString("UploadPort", "80,443,8080,14000");
  }

  @Override
  public int getVideoPartRetryCount()
  {
    return getPhotoUploadInt("VideoPartRetryCount", 3);
  }

  @Override
  public int getVideoFileRetryCount()
  {
    return getPhotoUploadInt("VideoFileRetryCount", 2);
  }

  @Override
  public int getVideoPartSize()
  {
    return getPhotoUploadInt("VideoPartSize", 262144);
  }

  @Override
  public int getVideoPartSizeFor2G()
  {
    return getPhotoUploadInt("VideoPartSizeFor2G", 65536);
  }

  @Override
  public int getVideoPartSizeFor3G()
  {
    return getPhotoUploadInt("VideoPartSizeFor3G", 131072);
  }

  @Override
  public int getVideoPartConcurrentCount()
  {
    return getPhotoUploadInt("VideoPartConcurrentCount", 2);
  }

  @Override
  public int getAlbumMaxPhotoCount()
  {
    return getPhotoUploadInt("AlbumMaxPhotoCount", 10000);
  }

  @Override
  public String getPhotoOptUrl()
  {
    // The same OptimumIP2 key also backs getVideoOptUrl, getOtherOptUrl, getMobileLogUrl and
    // getOptimumIp2. The two-argument lookup passes no fallback.
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "OptimumIP2");
  }

  @Override
  public String getPhotoHostUrl()
  {
    // PhotoURL lookups fall back to getDefaultPhotoHost(), which is null in this class.
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "PhotoURL2", getDefaultPhotoHost());
  }

  @Override
  public String getPhotoBakUrl()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "BackupIP2");
  }

  @Override
  public String getVideoOptUrl()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "OptimumIP2");
  }

  @Override
  public String getOtherOptUrl()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "OptimumIP2");
  }

  @Override
  public String getOtherHostUrl()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "PhotoURL2", getDefaultPhotoHost());
  }

  @Override
  public String getOtherBakUrl()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "BackupIP2");
  }

  @Override
  public String getMobileLogUrl()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "OptimumIP2");
  }

  @Override
  public int getDoNotFragment()
  {
    // Read from the WNSSettting section rather than PhotoUpload, with a fallback of 1.
    return AppContext.getInstance().getConfigManager().getInt("WNSSettting", "ip_no_pmtu_disc", 1);
  }

  @Override
  public long getRecentRouteExpire()
  {
    return AppContext.getInstance().getConfigManager().getLong("WNSSettting", "ClearExpireOperator", 604800000L);
  }

  /**
   * Shared lookup for the PhotoUpload section. The second argument is passed on as the fallback
   * value.
   */
  private String getPhotoUploadString(String paramString1, String paramString2)
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoUpload", paramString1, paramString2);
  }

  private int getPhotoUploadInt(String paramString, int paramInt)
  {
    return AppContext.getInstance().getConfigManager().getInt("PhotoUpload", paramString, paramInt);
  }

  @Override
  public int getWifiOperator()
  {
    int i = 0;
    try
    {
      // Operator text that is not numeric, including null, makes parseInt throw
      // NumberFormatException, which leaves the result at 0. For example, "3" gives 3 and "abc"
      // gives 0.
      int j = Integer.parseInt(OperatorInfo.getWifiOperator());
      i = j;
      return i;
    }
    catch (NumberFormatException localNumberFormatException)
    {
    }
    return i;
  }

  @Override
  public String getExifTagCode(String paramString)
  {
    return ExifUtils.getExifTagCode(paramString);
  }

  @Override
  public String getMaxSegmentSizeArray()
  {
    // Segment sizes come back as one '|'-separated string, and the default lists three values.
    return AppContext.getInstance().getConfigManager().getString("WNSSettting", "SocketMaxSeg", "1440|1200|700");
  }

  @Override
  public float getPictureQuality(String paramString)
  {
    return PictureQualityUtils.getPictureQuality(paramString);
  }

  @Override
  public int getAppId()
  {
    return AppConfig.getInstance().getApp().getAppId();
  }

  @Override
  public int getCompressToWebpFlag()
  {
    // Fixed at 0 with no config lookup, like getCopyFileSizeThreshold below.
    return 0;
  }

  @Override
  public String getVideoBakUrl()
  {
    // The video host and backup URLs are fixed at null, like the mobile-log IPs further down.
    return null;
  }

  @Override
  public String getVideoHostUrl()
  {
    return null;
  }

  @Override
  public IUploadConfig.UploadImageSize getUploadImageSize(IUploadConfig.UploadImageSize paramUploadImageSize, int paramInt, AbstractUploadTask paramAbstractUploadTask)
  {
    // The requested size is returned unchanged, and the count and task are ignored.
    return paramUploadImageSize;
  }

  @Override
  public int getResendCount()
  {
    return 3;
  }

  @Override
  public boolean enableBitmapNativeAlloc()
  {
    return false;
  }

  @Override
  public int getGifUploadLimit(int paramInt)
  {
    // Codes 1 and 6 share the largest limit, 2 gets a smaller one and 3 the smallest. Any other
    // code returns 0.
    switch (paramInt)
    {
    case 1:
    case 6:
      return 5242880;
    case 2:
      return 2097152;
    case 3:
      return 819200;
    default:
      return 0;
    }
  }

  @Override
  public int getCopyFileSizeThreshold()
  {
    return 0;
  }

  @Override
  public String getOptimumIp1()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "OptimumIP1");
  }

  @Override
  public String getOptimumIp2()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "OptimumIP2");
  }

  @Override
  public String getPhotoUrl1()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "PhotoURL1", getDefaultPhotoHost());
  }

  @Override
  public String getPhotoUrl2()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "PhotoURL2", getDefaultPhotoHost());
  }

  @Override
  public String getPhotoUrl3()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "PhotoURL3", getDefaultPhotoHost());
  }

  @Override
  public String getBackupIp1()
  {
    // BackupIP keys are read without passing a fallback.
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "BackupIP1");
  }

  @Override
  public String getBackupIp2()
  {
    return AppContext.getInstance().getConfigManager().getString("PhotoSvrList", "BackupIP2");
  }

  @Override
  public String getOptimumIpMobileLog()
  {
    return null;
  }

  @Override
  public String getMobileLogBackupIp()
  {
    return null;
  }

  /**
   * Public hook for the fallback host used by every PhotoURL getter; a subclass can override it to
   * supply a host that is not null.
   */
  public String getDefaultPhotoHost()
  {
    return null;
  }

  @Override
  public int getAuthType()
  {
    return 5;
  }
}

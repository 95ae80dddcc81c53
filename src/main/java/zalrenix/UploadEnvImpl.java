/*
 * Answers the upload library's environment queries by delegating to the app's network and native
 * helpers, and turns their enums into the integer codes IUploadEnv expects. Each network-state
 * observer is wrapped as a NetworkChangeListener, kept in a list and registered with NetworkUtil.
 */
package zalrenix;

import com.tencent.base.os.Native;
import com.tencent.base.os.info.ServiceProvider;
import com.tencent.upload.common.UploadConfiguration;
import com.tencent.upload.uinterface.IUploadEnv;

import java.util.ArrayList;

public final class UploadEnvImpl
  implements IUploadEnv
{
  /**
   * Holds every wrapper added by registerNetworkStateObserver and keeps a strong reference to
   * each.
   */
  private ArrayList<NetworkChangeListener> observers = new ArrayList<>();

  @Override
  public boolean loadLibrary(String paramString)
  {
    return Native.loadLibrary(paramString);
  }

  @Override
  public boolean isAvailable()
  {
    // These checks read the shared NetworkHelper.current rather than calling NetworkUtil.
    return NetworkHelper.current.isAvailable();
  }

  @Override
  public boolean isWap()
  {
    return NetworkHelper.current.isWap();
  }

  @Override
  public boolean isMobile()
  {
    return NetworkHelper.current.isMobile();
  }

  @Override
  public boolean isWifi()
  {
    return NetworkHelper.current.isWifi();
  }

  @Override
  public int getCurrentNetworkCategory()
  {
    // Stays 0 when there is no current state or its type is not listed. For example, MOBILE_3G
    // gives 2.
    int i = 0;
    NetworkInfo2 localNetworkInfo2 = NetworkUtil.getCurrentNetworkState();
    if (localNetworkInfo2 != null)
    {
      switch (localNetworkInfo2.getType())
      {
      case WIFI:
        i = 1;
        break;
      case MOBILE_4G:
        i = 6;
        break;
      case MOBILE_3G:
        i = 2;
        break;
      case MOBILE_2G:
        i = 3;
        break;
      default:
        break;
      }
    }
    return i;
  }

  @Override
  public int getMobileOperatorCategory()
  {
    ServiceProvider localServiceProvider = NetworkUtil.getCarrierInfo().getProvider();
    // The three named providers map to 1, 2 and 3 in case order, and any other provider gives 0.
    switch (localServiceProvider)
    {
    case CHINA_MOBILE:
      return 1;
    case CHINA_UNICOM:
      return 2;
    case CHINA_TELECOM:
      return 3;
    default:
      return 0;
    }
  }

  @Override
  public String getProviderName()
  {
    return NetworkUtil.getProviderInfo().getName();
  }

  @Override
  public String getApnName()
  {
    return NetworkUtil.getApnName();
  }

  @Override
  public String getBSSID()
  {
    return AccountUtils.getBSSID();
  }

  @Override
  public void registerNetworkStateObserver(UploadConfiguration.NetworkStateObserver paramNetworkStateObserver)
  {
    NetworkChangeListener localListener = new NetworkChangeListener()
    {
      @Override
      public void onNetworkChanged(NetworkInfo2 paramOldInfo, NetworkInfo2 paramNewInfo)
      {
        // Reports true only for a new state that is not null and is available. The old state is
        // ignored.
        boolean bool = (paramNewInfo != null) && (paramNewInfo.isAvailable());
        paramNetworkStateObserver.onStateChanged(bool);
      }
    };
    this.observers.add(localListener);
    NetworkUtil.addListener(localListener);
  }

  @Override
  public int getUploadVersion()
  {
    // Like the counts below, this is a fixed value with no lookup.
    return 1;
  }

  @Override
  public int getFileConcurrentCount()
  {
    return 3;
  }

  @Override
  public int getSocketCount()
  {
    return 2;
  }

  @Override
  public int getBatchControlCount()
  {
    return 8;
  }
}

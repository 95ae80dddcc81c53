/*
 * Singleton that keeps the dual-SIM SDK's latest order-check result and the data SIM's IMSI. The
 * constructor starts the SDK with the current privacy consent and applies any result that already
 * exists. It then registers itself for result and network changes. Every change goes through
 * handleResultChanged, which stores the result, reads the data SIM's IMSI again, posts an event
 * and logs. isKingCard, getOperatorType and getDataSimImsi only read this cached state, and
 * getOperatorType feeds the apn value in FreeFlowUtils.
 */
package zalrenix;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.privacy.PrivacyState;
import com.tencent.component.utils.ObjectUtils;

import dualsim.common.ILogPrint;
import dualsim.common.IKingCardInterface;
import dualsim.common.ISimInterface;
import dualsim.common.KcConfig;
import dualsim.common.OrderCheckResult;

import pelmelix.common.KcSdkManager;

public class KingCardManager implements IKingCardInterface.OnChangeListener
{
  /**
   * Built on the first getInstance call; create only delegates to newInstance, and the key
   * argument is unused.
   */
  private static LazySingleton<KingCardManager, ObjectUtils.Null> instanceHolder = new LazySingleton() {
    @Override
    protected Object create(Object o)
    {
      return newInstance((ObjectUtils.Null) o);
    }

    protected KingCardManager newInstance(ObjectUtils.Null n)
    {
      return new KingCardManager();
    }
  };
  private OrderCheckResult orderCheckResult;
  private String dataSimImsi;
  private boolean initSuccess;

  public static KingCardManager getInstance()
  {
    return instanceHolder.get(ObjectUtils.NULL);
  }
  
  private KingCardManager() {
    super();

    try {
      long startTime;
      Application app;
      boolean grant;

      startTime = System.currentTimeMillis();
      KcSdkManager.getInstance().setLogEnable(false);
      KcSdkManager.getInstance().setLogPrint((ILogPrint) (msg) -> Logger3.error("KingCardManager", "KcSdk" + (msg == null ? "" : msg)));
      app = RadioContext.getInstance().getApplication();
      grant = PrivacyManager.getInstance().getState() == PrivacyState.ALLOWED;
      // The SDK receives whether privacy consent is granted at construction;
      // notifyPermissionGranted reports a later grant.
      initSuccess = KcSdkManager.getInstance().init(app, grant);
      KcConfig config = new KcConfig();
      config.kingCardCheckRetryTimes = 20;
      KcSdkManager.getInstance().setConfig(config);
      // A result that already exists is applied before the listener is registered, so the cached
      // state is filled even if no change event ever fires.
      OrderCheckResult result = KcSdkManager.getInstance().getKingCardManager(app).getResult();
      if (result != null) {
        onChanged(result);
      }

      KcSdkManager.getInstance().getKingCardManager(app).registerOnChangeListener(this);
      String guid = KcSdkManager.getInstance().getKingCardManager(app).getGuid();
      Logger3.info("KingCardManager", "PELMELIX init spend =" + (System.currentTimeMillis() - startTime)  + ",isInitSuccess=" + initSuccess +",guid=" + guid);
    } catch (Exception e) {
      Logger3.error("KingCardManager", "init() " + e.getMessage());
    }
  }

  public void logGuid() {
    // Only asks the SDK for the guid when init reported success.
    if(initSuccess){
      String guid = KcSdkManager.getInstance().getKingCardManager(RadioContext.getInstance().getApplication()).getGuid();
      Logger3.info("KingCardManager", "guid=" + guid);
    }else{
      Logger3.info("KingCardManager", "init fail");
    }
  }

  @Override
  public void onChanged(OrderCheckResult paramOrderCheckResult)
  {
    handleResultChanged(paramOrderCheckResult, "onChanged");
  }
  
  @Override
  public void onNetworkChanged(OrderCheckResult paramOrderCheckResult)
  {
    handleResultChanged(paramOrderCheckResult, "onNetworkChanged");
  }
  
  public void notifyPermissionGranted()
  {
    KcSdkManager.getInstance().onPermissionStateChanged(true);
  }
  
  /**
   * A null result is stored as well: isKingCard then gives false and getOperatorType gives -2, and
   * the event is still posted carrying null.
   */
  private void handleResultChanged(@Nullable OrderCheckResult paramOrderCheckResult, @NonNull String paramString)
  {
    this.orderCheckResult = paramOrderCheckResult;
    refreshDataSimImsi();
    EventBus.getInstance().postNormal(new RadioEventModels.OrderResultHolder.OrderResult(paramOrderCheckResult));
    logResult(paramString);
  }
  
  private void logResult(String paramString)
  {
    if (this.orderCheckResult != null)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      Application localApplication = RadioContext.getInstance().getApplication();
      localStringBuilder.append(paramString).append(",isKingcard: ").append(this.orderCheckResult.kingcard).append(" ,operator: ").append(this.orderCheckResult.operator).append(" ,product: ").append(this.orderCheckResult.product).append(" ,phoneNum: ").append(this.orderCheckResult.phoneNum).append(" ,activationUrl: ").append(this.orderCheckResult.activationUrl).append(" ,DataSimImsi: ").append(this.dataSimImsi).append(" ,isNetworkConnected: ").append(NetworkUtils2.isNetworkConnected(localApplication)).append(" ,isWifiConnected: ").append(NetworkUtils2.isWifiConnected(localApplication));
      Logger3.info("KingCardManager", localStringBuilder.toString());
    }
    else
    {
      Logger3.info("KingCardManager", paramString + ",mOrderCheckResult is null");
    }
  }
  
  public boolean isKingCard()
  {
    // Only kingcard equal to 1 counts.
    return (this.orderCheckResult != null) && (this.orderCheckResult.kingcard == 1);
  }
  
  private void refreshDataSimImsi()
  {
    Application localApplication = RadioContext.getInstance().getApplication();
    ISimInterface localISimInterface = KcSdkManager.getInstance().getDualSimManager(localApplication);
    // Reads the IMSI of whichever slot currently carries mobile data, as reported by the SDK.
    this.dataSimImsi = localISimInterface.getSlotIMSI(localISimInterface.getActiveDataTrafficSimSlot(localApplication), localApplication);
  }
  
  @Nullable
  public String getDataSimImsi()
  {
    Logger3.info("KingCardManager", "DataSimImsi=" + this.dataSimImsi);
    return this.dataSimImsi;
  }
  
  /**
   * Gives -2 when no result is cached. When the cached operator is -2, the value comes from
   * SimCardUtils instead.
   */
  public int getOperatorType()
  {
    int i = -2;
    if (this.orderCheckResult != null)
    {
      if (this.orderCheckResult.operator != -2)
      {
        i = this.orderCheckResult.operator;
      }
      else
      {
        i = SimCardUtils.getOperatorType();
        Logger3.info("KingCardManager", "operatorType=" + i);
      }
    }
    return i;
  }
  
  public static String operatorName(int paramInt)
  {
    String str;
    // 0, 1 and 2 have names; -2 and any other value give "UNKNOWN".
    switch (paramInt)
    {
    case 0: 
      str = "CHINA_MOBILE";
      break;
    case 1: 
      str = "CHINA_UNICOM";
      break;
    case 2: 
      str = "CHINA_TELECOM";
      break;
    default: 
      str = "UNKNOWN";
      break;
    }
    return str;
  }
}

/*
 * Fetches dual-SIM adaptation solutions from the cloud in a blocking call. fetchAdapterInfo
 * throttles by the stored interval and last fetch time, then sends device details as command 3010.
 * It waits up to 20 seconds for the callback, which saves the result, clears DualSimDataManager's
 * bundle cache and stamps the fetch time. checkAdapterInfo wraps the fetch and sets the two shared
 * flags.
 */
package zalrenix;

import android.os.Build;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kcsdkint.AdaptInfoResult;
import kcsdkint.CSQueryAdaptInfo;
import kcsdkint.SdkConstants;
import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.ISharkQueue;
import pelmelix.common.gourd.vine.cirrus.ISharkCallBack;

public final class DualSimFetchHelper
{
  /**
   * Set once a checkAdapterInfo call finishes without throwing.
   */
  public static volatile boolean checkDone = false;
  /**
   * Set when either a non-empty solution list arrived or DualSimManager reports any SIM.
   */
  public static volatile boolean hasValidInfo = false;
  
  public static AdaptInfoResult fetchAdapterInfo()
  {
    final AdaptInfoResult[] results = new AdaptInfoResult[1];
    SolutionCache.getInstance();
    long interval = SolutionCache.getHalfDayInterval();
    // An interval of -1 disables fetching entirely; results[0] is still null at this point.
    if (interval == -1L) {
      return results[0];
    }
    long now = System.currentTimeMillis();
    SolutionCache.getInstance();
    // With an interval of 1000 and a last fetch 400 ms ago, 400 < 1000, so the request is skipped
    // and null is returned.
    if (now - SolutionCache.getLastFetchTime() < interval)
    {
      Logger9.logWarn("DualSimFetchHelper", "fetchAdapterInfo:: too frequently, ignore:" + interval);
      return results[0];
    }
    CSQueryAdaptInfo request = new CSQueryAdaptInfo();
    request.manufacturer = LocalTelephonyProvider.getManufacturer();
    request.phoneModel = LocalTelephonyProvider.getPhoneModel();
    request.sdkVersion = Build.VERSION.SDK_INT;
    request.hardware = DeviceHardwareHelper.getHardware();
    request.rom = NumberClassifier.getSystemProperty("ro.build.fingerprint");
    request.modelVer = 42003;
    SolutionCache.getInstance();
    // The solution timestamp is always sent as 0.
    request.solutionTimestamp = 0;
    String requestInfo = "CSQueryAdaptInfo [manufacturer=" + request.manufacturer + ", phoneModel=" + request.phoneModel + ", sdkVersion=" + request.sdkVersion + ", hardware=" + request.hardware + ", rom=" + request.rom + ", modelVer=" + request.modelVer + ", solutionTimestamp=" + request.solutionTimestamp + "]";
    Logger9.logDebug("DualSimFetchHelper", "rqInfo: time=" + requestInfo);
    ISharkQueue service = GourdEnv.getInstance().getService(ISharkQueue.class);
    if (service == null) {
      return null;
    }
    // The latch makes the calling thread wait for the asynchronous callback, and the one-element
    // results array lets the callback hand its value back.
    final CountDownLatch latch = new CountDownLatch(1);
    service.sendShark(3010, JsonParser.encode(request), new ISharkCallBack()
    {
      @Override
      public final void onFinish(int requestId, int command, int retCode, int dataRetCode, byte[] data)
      {
        try
        {
          Logger9.logDebug("DualSimFetchHelper", "shark onFinish, retCode:[" + retCode + "]," + "dataRetcode:[" + dataRetCode + "]");
          // Only a zero retCode with data saves solutions and stamps the fetch time. Failures
          // leave the last fetch time unchanged, so the next call is not throttled by them.
          if ((retCode == 0) && (data != null))
          {
            AdaptInfoResult result = JsonParser.decode(data, new AdaptInfoResult());
            Logger9.logDebug("DualSimFetchHelper", new StringBuilder("onFinish() size=").append(result.solutionList != null ? (Object)Integer.valueOf(result.solutionList.size()) : "null").append(" solutionTimestamp=").append(result.solutionTimestamp).toString());
            results[0] = result;
            SolutionCache.getInstance();
            SolutionCache.saveSolution(result);
            DualSimDataManager manager = DualSimDataManager.getInstance();
            if (manager.cache != null)
            {
              // Clearing forces DualSimDataManager to rebuild bundles from the newly saved
              // solutions.
              manager.cache.size();
              manager.cache.clear();
            }
            SolutionCache.getInstance();
            long fetchTime = System.currentTimeMillis();
            SolutionCache.getPreferences().putLong(SdkConstants.ConfigKeys.KEY_LAST_FETCH_TIME, fetchTime);
          }
          DualSimManager.getInstance().isDualSim();
          DualSimManager.getInstance().isSingleSim();
        }
        catch (Throwable throwable)
        {
          Logger9.logWarn("DualSimFetchHelper", "onFinish failed: " + throwable);
        }
        finally
        {
          // Counted down even when the block throws, so the waiter returns at once.
          latch.countDown();
        }
      }
    });
    try
    {
      // On timeout or interrupt, the method returns whatever the callback has set so far, usually
      // null. A late callback still saves its result and stamps the fetch time.
      latch.await(20L, TimeUnit.SECONDS);
    }
    catch (InterruptedException interruptedException) {}
    return results[0];
  }
  
  public static final boolean checkAdapterInfo()
  {
    boolean valid;
    try
    {
      valid = true;
      AdaptInfoResult result = fetchAdapterInfo();
      // A null result, or one with a null or empty solution list, counts as invalid.
      if ((result == null) || (result.solutionList == null) || (result.solutionList.size() <= 0)) {
        valid = false;
      }
      if ((valid) || (DualSimManager.getInstance().hasAnySim())) {
        hasValidInfo = true;
      }
      checkDone = true;
    }
    catch (Exception exception)
    {
      valid = false;
    }
    return valid;
  }
}

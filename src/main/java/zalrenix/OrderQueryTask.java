/*
 * Runs a blocking order query through the GuidModule service and turns its asynchronous reply into
 * a FetchResult. queryOnce builds a QueryRequest from a chosen network interface and the caller's
 * request, then sends command 2867. It waits on a one-count latch, which is released by the reply
 * callback or by a failed send. queryWithRetry calls queryOnce repeatedly with a two-second pause,
 * stopping when the code is reportable, the retry limit is reached or the thread is interrupted.
 * Both methods block the calling thread, up to 20 seconds per attempt.
 */
package zalrenix;

import android.text.TextUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import kcsdkint.ConfigKeys;
import kcsdkint.FetchResult;
import kcsdkint.QueryRequest;
import kcsdkint.QueryResponse;
import kcsdkint.RequestResponse;

public final class OrderQueryTask {
  /**
   * Sends one order query and blocks up to 20 seconds for the reply. It needs a network interface
   * or a phone number; with neither, nothing is sent and the result is built from -20008. When no
   * reply arrives in time, a fresh result built from -10004 is returned.
   */
  private FetchResult queryOnce(SimOrderChecker.OrderRequest request) {
    FetchResult result;
    // The interface may be null. The request is still sent when a phone number is present, just
    // without the interface name and address.
    DiskSpaceChecker.InterfaceInfo iface = NetInterfaceHelper.pickInterface();
    if (iface != null || request.phoneNumber != null) {
      QueryRequest req = new QueryRequest();
      if (iface != null) {
        req.ifaceName = iface.name;
        req.address = iface.address;
      }

      req.sourceId = request.sourceId;
      req.imsi = request.imsi;
      req.phoneNumber = request.phoneNumber;
      ServiceLocator.getService(EventReporter.class).report(399336, "");
      // The callback fills in this shared object; every path through the callback or the send
      // failure overwrites its code.
      result = new FetchResult(-10004);
      final CountDownLatch latch = new CountDownLatch(1);

      try {
        ServiceLocator.getService(GuidModule.class).request(2867, req, new QueryResponse(), 0, new IpCheckCallback() {
          @Override
          public final void onResult(int cmd, int reason, int logicCode, RequestResponse resp) {
            try {
              Logger9.info("SOCS_V2", "(SCGetWangCardInfo) onFinish retCode:[" + reason + "]dataRetCode:[" + logicCode + "]");
              // A reply counts only with transport code 0 and a non-null body. Otherwise the code
              // becomes -10002 and the reason is reported. logicCode is only logged.
              if (reason == 0 && resp != null) {
                QueryResponse qr = (QueryResponse)resp;
                int resultCode = qr.resultCode;
                String stateTag = null;
                String stateTime = null;
                int productIdentity = -1;
                String isFreeFlow = null;
                JSONObject root;
                // With empty json or a null "order", the product stays -1 and the state fields
                // stay null. With no isFreeFlow field, that makes success false below.
                if (!TextUtils.isEmpty(qr.json)) {
                  root = new JSONObject(qr.json);
                  if (!root.isNull("order")) {
                    JSONObject order = root.getJSONObject("order");
                    productIdentity = order.optInt("product");
                    stateTag = order.optString("statetag");
                    stateTime = order.optString("statetime");

                    try {
                      if (!order.isNull("isFreeFlow")) {
                        isFreeFlow = order.optString("isFreeFlow");
                      }
                    } catch (Exception ignored) {
                    }
                  }
                }

                boolean success = false;
                int category = 0;
                if (resultCode == 0) {
                  // Worked example: with isFreeFlow absent, product 90063345 and statetag "ORDER"
                  // give success. The same product with statetag "CANCEL" fails. When isFreeFlow
                  // is present, product and state are ignored: "true" or qr.flagged decides, so
                  // "false" with flagged false gives false.
                  boolean productMatch = productIdentity == 90063345 || productIdentity == 90155946;
                  boolean stateMatch = "ACTIVESUCC".equals(stateTag) || "GOODCHG".equals(stateTag) || "ORDER".equals(stateTag);
                  if (isFreeFlow == null) {
                    success = productMatch && stateMatch;
                  } else {
                    success = "true".equals(isFreeFlow) || qr.flagged;
                  }

                  // The category is computed only for server result 0; any other server result
                  // leaves category 0 and success false.
                  category = NumberFilter.classifyCode(productIdentity);
                }

                DetailInfo detail = new DetailInfo();
                detail.result = resultCode;
                detail.productIdentity = productIdentity;
                detail.stateTag = stateTag;
                detail.stateTime = stateTime;
                detail.message = null;
                result.success = success;
                result.category = category;
                // Code 0 only means a reply was parsed. It holds even when success is false, and
                // the server's own result code is kept in detail.result.
                result.code = 0;
                result.detail = detail;
                result.queryToken = qr.token;
                result.imsi = request.imsi;
                String phone = qr.phone;
                // strip the country code
                if (!TextUtils.isEmpty(phone) && phone.length() > 2 && phone.startsWith("86")) {
                  phone = phone.substring(2);
                }

                result.phoneNumber = phone;
                result.networkType = DiskSpaceChecker.getNetworkType(LicenceSdkEnv.getAppContext());
                ServiceLocator.getService(EventReporter.class).report(399337, String.valueOf(success));
              } else {
                result.code = -10002;
                ServiceLocator.getService(EventReporter.class).report(399338, String.valueOf(reason));
              }
            } catch (Throwable e) {
              Logger9.info("SOCS_V2", e);
              // A JSON error or a failed cast lands here, so code -10001 replaces whatever fields
              // were already set.
              result.code = -10001;
              ServiceLocator.getService(EventReporter.class).report(399338, "-10001");
            }

            try {
              // Called after the result fields are set on every callback path, so the waiting
              // thread reads a finished result.
              latch.countDown();
            } catch (Throwable ignored) {
            }

          }
        });
      } catch (Throwable e) {
        try {
          latch.countDown();
        } catch (Throwable ignored) {
        }

        result.code = -10010;
      }

      try {
        // On a timeout or an interrupt a fresh result is returned, so a late callback cannot
        // change what the caller sees.
        if (!latch.await(20L, TimeUnit.SECONDS)) {
          return new FetchResult(-10004);
        }
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return new FetchResult(-10004);
      }
    } else {
      result = new FetchResult(-20008);
    }

    return result;
  }

  public final FetchResult queryWithRetry(SimOrderChecker.OrderRequest request) {
    PhoneGetCache.getInstance();
    // Defaults to 3 attempts when no retry count is stored.
    int maxRetry = PhoneGetCache.getStorage().getInt(ConfigKeys.PrefKeys.PREF_RETRY_COUNT, 3);

    int retry = 0;
    FetchResult result;
    // One attempt always runs, even when the stored count is 0 or 1. Example: with maxRetry 3 and
    // two non-reportable codes followed by any code, there are three calls and two 2-second
    // pauses.
    do {
      if (retry > 0) {
        try {
          // An interrupt during the sleep is caught, and that clears the interrupt flag, so the
          // isInterrupted check below does not see it.
          Thread.sleep(2000L);
        } catch (Throwable ignored) {
        }
      }

      result = this.queryOnce(request);
      ++retry;
      // Breaking here skips the while test, so the last result is returned whether or not its code
      // is reportable.
      if (retry >= maxRetry || Thread.currentThread().isInterrupted()) {
        break;
      }
    } while(!NumberFilter.isReportable(result.code));

    return result;
  }
}

/*
 * Decides whether the current SIM or a given phone number has an active order, reusing stored
 * results where it can and querying the network otherwise. queryOrder first weighs one selected
 * cached result against the current SIM, then calls queryAndReport, which runs queryOrderCached
 * under a class-wide lock and reports statistics. The locked lookup gates on SIM presence and
 * flags, reuses matching results from PhoneGetCache within their expiry or retry windows, refuses
 * the main thread, runs OrderQueryTask and stores new results in one of two preference slots.
 * checkPhoneOrder runs the same lookup for a phone number on a HandlerModule thread and records
 * the outcome.
 */
package zalrenix;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kcsdkint.ConfigKeys;
import kcsdkint.FetchResult;

public class SimOrderChecker {
  /**
   * Returns null unless a dual-SIM adapter is found, retrying detection once through
   * reFetchAdapterIfNeed; an exception also gives null. The ICCID is read from the slot currently
   * carrying data traffic.
   */
  private static String getIccId(Context context) {
    String iccId = null;

    try {
      boolean st = SimInterfaceImpl.getInstance().isDualSimAdapter();
      if (!st) {
        if (SimInterfaceImpl.getInstance().reFetchAdapterIfNeed(st)) {
          st = SimInterfaceImpl.getInstance().isDualSimAdapter();
        }
      }

      if (st) {
        int feat = SimInterfaceImpl.getInstance().getActiveDataTrafficSimSlot(context);
        iccId = SimInterfaceImpl.getInstance().getSlotIccId(feat, context);
      }
    } catch (Throwable ignored) {
    }

    return iccId;
  }

  public static FetchResult queryOrder() {
    PhoneGetCache.getInstance();
    // Cache use defaults to enabled when the flag was never stored.
    if (PhoneGetCache.getStorage().getBoolean(ConfigKeys.PrefKeys.PREF_CACHE_ENABLED, true)) {
      PhoneGetCache.getInstance();
      String oldRet = PhoneGetCache.getStorage().getString(ConfigKeys.PrefKeys.PREF_SELECTED_RESULT);
      FetchResult ret = null;
      if (!TextUtils.isEmpty(oldRet)) {
        ret = PhoneGetCache.parseResult(oldRet);
        // A stored result whose fetch time is no longer valid is dropped, which forces the query
        // path below.
        if (ret != null && !PhoneGetCache.isFetchTimeValid(ret.timestamp)) {
          ret = null;
        }
      }

      // On API 29 and later, the current ICCID is compared with getCachedImsi through
      // NumberParser2.matches, and a non-match returns the cached result. On a match, the ICCID is
      // stored and a fresh query follows, but only while getCachedImsi is non-null; otherwise the
      // cached result is returned.
      if (ret != null && Build.VERSION.SDK_INT >= 29) {
        String curIccId = getIccId(LicenceSdkEnv.getAppContext());
        PhoneGetCache.getInstance();
        if (!NumberParser2.matches(curIccId, PhoneGetCache.getCachedImsi())) {
          return ret;
        }

        PhoneGetCache.getInstance();
        if (PhoneGetCache.getCachedImsi() != null) {
          PhoneGetCache.getInstance();
          PhoneGetCache.getStorage().putString(ConfigKeys.PrefKeys.PREF_ICCID, curIccId);
        } else {
          if (ret != null) {
            return ret;
          }
        }
      } else if (ret != null) {
        // Below API 29 the same decision is made with the current IMSI against
        // getCachedPhoneNumber, and on a match the IMSI is stored under PREF_IMSI.
        String curImsi = getImsi(LicenceSdkEnv.getAppContext());
        PhoneGetCache.getInstance();
        if (!NumberParser2.matches(curImsi, PhoneGetCache.getCachedPhoneNumber())) {
          return ret;
        }

        PhoneGetCache.getInstance();
        if (PhoneGetCache.getCachedPhoneNumber() != null) {
          PhoneGetCache.getInstance();
          PhoneGetCache.getStorage().putString(ConfigKeys.PrefKeys.PREF_IMSI, curImsi);
        } else {
          if (ret != null) {
            return ret;
          }
        }
      }
    }

    // Arguments bind by position: licenceCode becomes appId, licenceKey becomes appKey and
    // LicenceSdkEnv.appId becomes sourceId. The phone number and IMSI start out null.
    OrderRequest request = new OrderRequest(null, LicenceSdkEnv.licenceCode, LicenceSdkEnv.licenceKey, LicenceSdkEnv.appId);
    FetchResult ret = queryAndReport(request);
    return ret;
  }

  /**
   * Both queryAndReport and the background task in checkPhoneOrder go through this lock, so two
   * lookups and their slot writes never run at the same time.
   */
  static FetchResult queryOrderCached(OrderRequest request, boolean buildNow) {
    synchronized(SimOrderChecker.class) {
      return queryOrderCachedInner(request, buildNow);
    }
  }

  private static FetchResult queryOrderCachedInner(OrderRequest request, boolean buildNow) {
    FetchResult result;
    try {
      boolean hasSim = DiskSpaceChecker.hasSim(LicenceSdkEnv.getAppContext());
      ConfigProvider config = ServiceLocator.getService(ConfigService.class).getConfig();
      // When buildNow is false (the phone-number path), SIM presence is not required and the SIM
      // block below is skipped. When buildNow is true with no SIM and SIM_CHECK_SKIP off, the
      // result is -10001.
      if (hasSim || config.getBoolean(ConfigKeys.Flags.SIM_CHECK_SKIP, false) || !buildNow) {
        boolean skipSimCheck = config.getBoolean(ConfigKeys.Flags.SKIP_SIM_CHECK, false);
        String curImsi = null;
        simCheck:
        if (!skipSimCheck && buildNow) {
          int feat;
          try {
            int simType = NumberClassifier.classify(LicenceSdkEnv.getAppContext());
            // A classification other than 1 ends the lookup at once with a result built from byte
            // 0, without querying.
            if (simType != 1) {
              return new FetchResult((byte)0);
            }

            boolean st = SimInterfaceImpl.getInstance().isDualSimAdapter();
            if (!st) {
              if (SimInterfaceImpl.getInstance().reFetchAdapterIfNeed(st)) {
                st = SimInterfaceImpl.getInstance().isDualSimAdapter();
              }
            }

            if (!st) {
              // Without a dual-SIM adapter the cached results are used without matching the SIM
              PhoneGetCache.getInstance();
              if (PhoneGetCache.isEnabled()) {
                List<FetchResult> validResults = PhoneGetCache.getInstance().getValidResults();
                Iterator<FetchResult> iterator = validResults.iterator();

                while(iterator.hasNext()) {
                  FetchResult ret = iterator.next();
                  int code = ret.code;
                  // Entries with code -1 are skipped in every scan.
                  if (ret.code == -1) {
                    continue;
                  }

                  if (code == 0) {
                    PhoneGetCache.getInstance();
                    long expireTime = PhoneGetCache.getExpireTime();
                    // An expiry of -1 falls back to the stored default of 3600 s. Example: a
                    // success stored 30 minutes ago gives 1800000 ms, which is under 3600000 ms,
                    // so it is returned.
                    if (expireTime == -1L) {
                      PhoneGetCache.getInstance();
                      expireTime = PhoneGetCache.getStorage().getLong(ConfigKeys.PrefKeys.PREF_DEFAULT_EXPIRE_TIME, 3600L);
                    }
                    if (expireTime == -1L || System.currentTimeMillis() - ret.timestamp < expireTime * 1000L) {
                      return ret;
                    }
                  } else if (NumberFilter.isReportable(code)) {
                    PhoneGetCache.getInstance();
                    long retryTime = PhoneGetCache.getRetryInterval();
                    if (System.currentTimeMillis() - ret.timestamp < retryTime * 1000L) {
                      return new FetchResult(-10007, code);
                    }
                  }
                }
              }
              // No cached entry qualified, so control goes on to the network query with curImsi
              // still null.
              break simCheck;
            }

            feat = SimInterfaceImpl.getInstance().getActiveDataTrafficSimSlot(LicenceSdkEnv.getAppContext());
            // This IMSI is used later to fill request.imsi when the caller left it empty.
            curImsi = SimInterfaceImpl.getInstance().getSlotIMSI(feat, LicenceSdkEnv.getAppContext());
          } catch (Throwable e) {
            // A failure while reading the slot skips cache reuse. curImsi may still be null, and
            // the network query is attempted anyway.
            break simCheck;
          }

          try {
            String curIccId;
            if (Build.VERSION.SDK_INT >= 29) {
              curIccId = SimInterfaceImpl.getInstance().getSlotIccId(feat, LicenceSdkEnv.getAppContext());

              // only ICCIDs with the 898601 prefix are accepted
              if (!TextUtils.isEmpty(curIccId) && !(curIccId != null && curIccId.startsWith("898601"))) {
                // An empty or null ICCID is not rejected here and goes on to the cache scan.
                return new FetchResult(0, -20011);
              }
            } else {
              // Below API 29, an IMSI rejected by NumberFilter gives -20011 with count 1 and the
              // IMSI in errorDetail; an empty IMSI passes.
              if (!TextUtils.isEmpty(curImsi) && !NumberFilter.isAllowed(curImsi)) {
                int reportCode = -20011;
                FetchResult errRet = new FetchResult(0, reportCode);
                errRet.count = 1;
                errRet.errorDetail = curImsi;
                return errRet;
              }

              curIccId = null;
            }

            PhoneGetCache.getInstance();
            if (PhoneGetCache.isEnabled()) {
              List<FetchResult> validResults = PhoneGetCache.getInstance().getValidResults();
              Iterator<FetchResult> iterator = validResults.iterator();

              while(iterator.hasNext()) {
                FetchResult ret = iterator.next();
                int code = ret.code;
                if (ret.code == -1) {
                  continue;
                }

                // Entries must match the current ICCID on API 29 and later, or the current IMSI
                // below it, so a null identifier matches nothing. Unlike the adapterless scan, an
                // expiry of -1 here is not replaced by the stored default and means the entry
                // never expires.
                if (Build.VERSION.SDK_INT >= 29) {
                  if (curIccId != null && curIccId.equals(ret.iccId)) {
                    if (code == 0) {
                      PhoneGetCache.getInstance();
                      long expireTime = PhoneGetCache.getExpireTime();
                      if (expireTime == -1L || System.currentTimeMillis() - ret.timestamp < expireTime * 1000L) {
                        return ret;
                      }
                    } else if (NumberFilter.isReportable(code)) {
                      PhoneGetCache.getInstance();
                      long retryTime = PhoneGetCache.getRetryInterval();
                      if (System.currentTimeMillis() - ret.timestamp < retryTime * 1000L) {
                        return new FetchResult(-10007, code);
                      }
                    }
                  }
                } else if (curImsi != null && curImsi.equals(ret.imsi)) {
                  if (code == 0) {
                    PhoneGetCache.getInstance();
                    long expireTime = PhoneGetCache.getExpireTime();
                    if (expireTime == -1L || System.currentTimeMillis() - ret.timestamp < expireTime * 1000L) {
                      return ret;
                    }
                  } else if (NumberFilter.isReportable(code)) {
                    PhoneGetCache.getInstance();
                    long retryTime = PhoneGetCache.getRetryInterval();
                    if (System.currentTimeMillis() - ret.timestamp < retryTime * 1000L) {
                      return new FetchResult(-10007, code);
                    }
                  }
                }
              }
            }
          } catch (Throwable ignored) {
          }
        }

        // Network availability is checked before the thread check, so the main thread without a
        // network gets -10001 rather than -20016.
        if (!DiskSpaceChecker.isNetworkAvailable(LicenceSdkEnv.getAppContext())) {
          return new FetchResult(-10001);
        }

        // SIM presence is checked again, so a SIM removed since the first check gives -10012 with
        // -20009 on the buildNow path.
        if (DiskSpaceChecker.hasSim(LicenceSdkEnv.getAppContext()) || !buildNow) {
          // The query blocks for up to 20 s per attempt, so a call on the main thread is refused
          // with -20016.
          if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            return new FetchResult(-20016);
          }

          if (TextUtils.isEmpty(request.imsi)) {
            // On the phone-number path buildNow is false, so the SIM block never ran and curImsi
            // is still null here.
            request.imsi = curImsi;
          }

          FetchResult ret = (new OrderQueryTask()).queryWithRetry(request);
          // The timestamp marks completion time, which the expiry and retry windows in later scans
          // measure from.
          ret.timestamp = System.currentTimeMillis();
          // Non-zero codes that are not reportable are returned without being stored, so they
          // never block later queries.
          if (ret.code != 0 && !NumberFilter.isReportable(ret.code)) {
            return ret;
          }

          // keep the result in the older of the two slots
          try {
            // Slot A is filled first, then slot B. When both hold results, the one with the
            // smaller timestamp is replaced: A at 100 and B at 200 means A is overwritten, and
            // equal timestamps also overwrite A.
            PhoneGetCache.getInstance();
            String oldRet = PhoneGetCache.getStorage().getString(ConfigKeys.PrefKeys.PREF_RESULT_A);
            if (TextUtils.isEmpty(oldRet)) {
              PhoneGetCache.getStorage().putString(ConfigKeys.PrefKeys.PREF_RESULT_A, PhoneGetCache.serializeResult(ret));
            } else {
              String oldRetB = PhoneGetCache.getStorage().getString(ConfigKeys.PrefKeys.PREF_RESULT_B);
              if (TextUtils.isEmpty(oldRetB)) {
                PhoneGetCache.getStorage().putString(ConfigKeys.PrefKeys.PREF_RESULT_B, PhoneGetCache.serializeResult(ret));
              } else {
                FetchResult firstRet = PhoneGetCache.parseResult(oldRet);
                FetchResult secondRet = PhoneGetCache.parseResult(oldRetB);
                if (firstRet.timestamp > secondRet.timestamp) {
                  PhoneGetCache.getStorage().putString(ConfigKeys.PrefKeys.PREF_RESULT_B, PhoneGetCache.serializeResult(ret));
                } else {
                  PhoneGetCache.getStorage().putString(ConfigKeys.PrefKeys.PREF_RESULT_A, PhoneGetCache.serializeResult(ret));
                }
              }
            }
          } catch (Throwable ignored) {
          }

          return ret;
        }

        return new FetchResult(-10012, -20009);
      }

      result = new FetchResult(-10001);
    } catch (Throwable e) {
      Logger9.warn("SimOrder", e);
      // Any other throw from the lookup ends as -10004.
      return new FetchResult(-10004);
    }

    return result;
  }

  /**
   * Expects a JSON object with a string phoneNumber. Malformed JSON or a missing key throws and is
   * only printed by the outer catch, with no event reported.
   */
  public static void checkPhoneOrder(String jsonStr) {
    try {
      JSONObject config = new JSONObject(jsonStr);
      String phone = config.getString("phoneNumber");
      phone = ActivationUrlProvider.normalizePhone(phone);

      EventReporter reporter = ServiceLocator.getService(EventReporter.class);
      // Event 399351 records "1" when normalisation leaves an empty phone and "0" otherwise; an
      // empty phone stops here with no query.
      reporter.report(399351, TextUtils.isEmpty(phone) ? "1" : "0");

      if (TextUtils.isEmpty(phone)) return;
      final OrderRequest request = new OrderRequest(phone, LicenceSdkEnv.licenceCode, LicenceSdkEnv.licenceKey, LicenceSdkEnv.appId);
      // Stores the success flag and the time of the check, then reports 399352. The same callback
      // also receives the -10004 results when posting fails.
      final ResultCallback3 callback = new ResultCallback3() {
        @Override
        public final void onResult(FetchResult ret) {
          try {
            PhoneGetCache.getInstance();
            boolean success = ret.success;
            PhoneGetCache.getStorage().putBoolean(ConfigKeys.PrefKeys.PREF_CHECK_FLAG, success);

            PhoneGetCache.getInstance();
            long now = System.currentTimeMillis();
            PhoneGetCache.getStorage().putLong(ConfigKeys.PrefKeys.PREF_CHECK_TIME, now);

            ServiceLocator.getService(EventReporter.class).report(399352, ret.success ? "1" : "0");
          } catch (Throwable ignored) {
          }
        }
      };

      try {
        // When post returns false or throws, the callback gets -10004 at once on the calling
        // thread, and no query runs.
        if (!ServiceLocator.getService(HandlerModule.class).post(new Runnable() {
          @Override
          public final void run() {
            try {
              // With buildNow false the SIM check and cache reuse are skipped, so this always
              // queries when a network exists, and the result lands in a slot.
              FetchResult ret = queryOrderCached(request, false);

              // Only a successful reply with a phone number becomes the selected result, marked
              // state 1. The cache is cleared first, then the result is stored under
              // PREF_SELECTED_RESULT, which queryOrder reads, and checkChange runs.
              if (ret.code == 0 && ret.success && !TextUtils.isEmpty(ret.phoneNumber)) {
                ret.state = 1;
                PhoneGetCache.getInstance();
                PhoneGetCache.clearCache(true);
                PhoneGetCache.getInstance();
                String serialized = PhoneGetCache.serializeResult(ret);
                if (!TextUtils.isEmpty(serialized)) {
                  PhoneGetCache.getStorage().putString(ConfigKeys.PrefKeys.PREF_SELECTED_RESULT, serialized);
                }
                KingCardManager2.getInstance().checkChange(ret);
              }

              if (callback != null) {
                callback.onResult(ret);
              }

              if (ret.code == 0 && ret.code == 0) {
                // Statistics go out only for code 0, with no IMSI and state 2. The last flag is
                // true once count reaches 10.
                StatisticsReporter.reportStatistics(ret.success, ret.detail.result, ret.phoneNumber,
                    null, 2, ret.count >= 10);
              }
            } catch (Throwable e) {
              e.printStackTrace();
            }
          }
        }, "checkOrder")) {
          callback.onResult(new FetchResult(-10004));
          Logger9.warn("SimOrder", "checkOrder exe failed.");
        }
      } catch (Throwable e) {
        callback.onResult(new FetchResult(-10004));
        Logger9.warn("SimOrder", e);
      }
    } catch (Exception e2) {
      e2.printStackTrace();
    }
  }

  /**
   * Like getIccId, but it reads the IMSI of the data-traffic slot; without a dual-SIM adapter, or
   * on an exception, it returns null.
   */
  private static String getImsi(Context context) {
    String curImsi = null;

    try {
      boolean st = SimInterfaceImpl.getInstance().isDualSimAdapter();
      if (!st) {
        if (SimInterfaceImpl.getInstance().reFetchAdapterIfNeed(st)) {
          st = SimInterfaceImpl.getInstance().isDualSimAdapter();
        }
      }

      if (st) {
        int feat = SimInterfaceImpl.getInstance().getActiveDataTrafficSimSlot(context);
        curImsi = SimInterfaceImpl.getInstance().getSlotIMSI(feat, context);
      }
    } catch (Throwable ignored) {
    }

    return curImsi;
  }

  private static FetchResult queryAndReport(OrderRequest request) {
    // buildNow true means SIM presence and SIM matching apply.
    FetchResult ret = queryOrderCached(request, true);

    try {
      int state = 2;
      // State 3 marks a result that has an IMSI but no phone number; everything else reports state
      // 2.
      if (TextUtils.isEmpty(ret.phoneNumber) && !TextUtils.isEmpty(ret.imsi)) {
        state = 3;
      }

      // Only code 0 is reported. A throw while reporting, for example from a null detail, is
      // printed and the result is still returned.
      if (ret.code == 0) {
        StatisticsReporter.reportStatistics(ret.success, ret.detail.result, ret.phoneNumber,
            ret.imsi, state, ret.count >= 10);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }

    return ret;
  }

  /**
   * Mutable request holder. imsi starts null and is filled by queryOrderCachedInner when it is
   * still empty at query time.
   */
  public static final class OrderRequest {
    public String appId;
    public String appKey;
    public String phoneNumber;
    public String imsi;
    public String sourceId;

    public OrderRequest(String phone, String appId, String appKey, String source) {
      this.phoneNumber = phone;
      this.imsi = null;
      this.appId = appId;
      this.appKey = appKey;
      this.sourceId = source;
    }
  }
}

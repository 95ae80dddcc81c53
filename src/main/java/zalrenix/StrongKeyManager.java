/*
 * Decides which programs need a strong playback key and keeps those keys per show id. Static
 * checks treat a show as eligible when PayUtils marks it chargeable or its idType is 1. The lazily
 * created singleton keeps an in-memory LRU cache in front of StrongVkeyService's database and
 * network calls. getVkey serves only from the cache and backfills it from the database in the
 * background, fetchVkey requests a fresh key, and every read accepts a key only while
 * isVkeyAvailable finds the server time inside its window.
 */
package zalrenix;

import EVBEBEX.GetStrongVkeyRsp;
import EVBEBEX.Show;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.pay.vkey.AudioStrongVkey;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

public class StrongKeyManager {
    private static final LazySingleton<StrongKeyManager, ObjectUtils.Null> instanceHolder =
            new LazySingleton<StrongKeyManager, ObjectUtils.Null>() {
        @Override
        protected StrongKeyManager create(ObjectUtils.Null param) {
            return new StrongKeyManager();
        }
    };

    /**
     * Keyed by show id; entries are put only for non-empty ids and non-null keys.
     */
    private final LruCache2<String, AudioStrongVkey> vkeyCache = new LruCache2<>(200L);

    public static StrongKeyManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    private StrongKeyManager() {
    }

    public static boolean isProgramVkeyEligible(IProgram program) {
        ProgramShow ps = ProgramShow.from(program);
        // A program that doesn't yield a valid ProgramShow is never eligible.
        if (ps != null && ps.checkValid()) {
            return isShowEligible(ps.getShowInfo().show);
        }
        return false;
    }

    public static boolean isShowEligible(@Nullable Show show) {
        return PayUtils.isChargeableShow(show) || isShowIdTypeOne(show);
    }

    public static boolean isProgramPaid(IProgram program) {
        ProgramShow ps = ProgramShow.from(program);
        if (ps != null && ps.checkValid()) {
            return PayUtils.isChargeableShow(ps.getShowInfo().show);
        }
        return false;
    }

    public static boolean isProgramIdTypeOne(IProgram program) {
        ProgramShow ps = ProgramShow.from(program);
        if (ps != null && ps.checkValid()) {
            return isShowIdTypeOne(ps.getShowInfo().show);
        }
        return false;
    }

    private static boolean isShowIdTypeOne(@Nullable Show show) {
        return show != null && show.idType == 1;
    }

    public boolean hasValidVkey(String showId) {
        if (TextUtils.isEmpty(showId)) return false;
        AudioStrongVkey cached = vkeyCache.get(showId);
        return isVkeyAvailable(cached);
    }

    /**
     * Caches under rsp.showid without checking the key's time window, then saves through the
     * service when one is found; an empty showid skips the cache but still saves.
     */
    public void cacheVkeyRsp(GetStrongVkeyRsp rsp) {
        if (rsp == null) return;
        String showId = rsp.showid;
        AudioStrongVkey vkey = new AudioStrongVkey(rsp);
        cacheVkey(showId, vkey);

        StrongVkeyService service = getVkeyService();
        if (service != null) {
            service.saveStrongVkeyToDB(vkey);
        }
    }

    private void cacheVkey(String showId, AudioStrongVkey vkey) {
        if (TextUtils.isEmpty(showId) || vkey == null) return;
        vkeyCache.put(showId, vkey);
    }

    /**
     * Returns a value only from a cache hit still inside its window. On a miss it returns null at
     * once; the database lookup runs with a callback and, when it finds a valid key, caches it so
     * a later call can succeed.
     */
    public String getVkey(String showId, int bitRate) {
        if (TextUtils.isEmpty(showId)) return null;

        AudioStrongVkey vkey = vkeyCache.get(showId);
        if (isVkeyAvailable(vkey)) {
            return vkey.getStrongKeyValue(bitRate);
        }

        StrongVkeyService service = getVkeyService();
        if (service != null) {
            service.queryPayItemFromDB(showId, result -> {
                if (result == null) return;
                Object data = result.getData();
                if (data == null) return;

                AudioStrongVkey fetched = (AudioStrongVkey) data;
                if (isVkeyAvailable(fetched)) {
                    cacheVkey(showId, fetched);
                }
            });
        }
        return null;
    }

    /**
     * The callback gets (vkey, true) only for a succeeded result whose key passes isVkeyAvailable;
     * a missing service, a null or failed result, or a key outside its window all give (null,
     * false). A valid key is cached and saved before the callback runs.
     */
    public void fetchVkey(String showId, @Nullable String programId, VkeyCallback callback) {
        StrongVkeyService service = getVkeyService();
        if (service == null) {
            if (callback != null) callback.onVkeyFetched(null, false);
            return;
        }

        String uid = AppRuntime.getInstance().getAccountContext().getUid();
        int uin = generateUinParam();

        service.requestStrongVkey(uid, showId, programId, uin, result -> {
            if (result == null || !result.getSucceed()) {
                if (callback != null) callback.onVkeyFetched(null, false);
                return;
            }

            GetStrongVkeyRsp rsp = (GetStrongVkeyRsp) result.getData();
            AudioStrongVkey vkey = new AudioStrongVkey(rsp);
            if (isVkeyAvailable(vkey)) {
                cacheVkeyRsp(rsp);
                if (callback != null) callback.onVkeyFetched(vkey, true);
            } else {
                if (callback != null) callback.onVkeyFetched(null, false);
            }
        });
    }

    public static int generateUinParam() {
        String uid = AppRuntime.getInstance().getAccountContext().getUid();

        if (TextUtils.isEmpty(uid)) {
            Logger3.info("Pay-StrongVKeyManager", "getStrongKeyUinParam, uid = " + uid + ", randomUin" + 10000);
            return 10000;
        }

        byte[] ids = uid.getBytes();
        if (ids == null || ids.length == 0) {
            Logger3.info("Pay-StrongVKeyManager", "getStrongKeyUinParam, uid = " + uid + ", randomUin" + 10000);
            return 10000;
        }

        // Starts from 10000 and shifts in up to the first four uid bytes: uid "12" gives
        // (10000*256 + 49)*256 + 50 = 655,372,594. Three or more bytes exceed int range and the
        // value wraps.
        int result = 10000;
        int nums = 4;
        if (nums > ids.length) {
            nums = ids.length;
        }
        for (int i = 0; i < nums; i++) {
            result = (result << 8) + (ids[i] & 255);
        }

        Logger3.info("Pay-StrongVKeyManager", "getStrongKeyUinParam, uid = " + uid + ", randomUin" + result);
        return result;
    }

    /**
     * A key is valid from startTime through startTime + useabletime*1000, both ends included, the
     * factor scaling useabletime to the millisecond clock. For startTime 1,000,000 and useabletime
     * 60 the window ends at 1,060,000, so a server time of 1,030,000 passes.
     */
    public boolean isVkeyAvailable(AudioStrongVkey vkey) {
        if (vkey == null) return false;

        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();
        long effectiveTime = vkey.startTime + vkey.useabletime * 1000;

        if (currentTime > effectiveTime) {
            Logger3.warn("Pay-StrongVKeyManager", "key is out of time, effectiveTime = " +
                    DateFormatter.format(effectiveTime) + ", showId = " + vkey.showId);
            return false;
        } else if (currentTime < vkey.startTime) {
            Logger3.warn("Pay-StrongVKeyManager", "currentTime is font of startTime, startTime = " +
                    DateFormatter.format(vkey.startTime) + ", showId = " + vkey.showId);
            return false;
        } else {
            Logger3.info("Pay-StrongVKeyManager", "key is available, effectiveTime = " +
                    DateFormatter.format(effectiveTime));
            return true;
        }
    }

    /**
     * Any exception from the service lookup is logged and turned into null, which each caller here
     * treats as no service.
     */
    private StrongVkeyService getVkeyService() {
        try {
            return AppRuntime.getInstance().getService(StrongVkeyService.class);
        } catch (Exception e) {
            Logger3.error("Pay-StrongVKeyManager", e.getMessage());
            return null;
        }
    }

    public interface VkeyCallback {
        void onVkeyFetched(AudioStrongVkey vkey, boolean success);
    }
}

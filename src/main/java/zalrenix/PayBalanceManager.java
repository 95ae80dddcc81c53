/*
 * Process-wide holder of the user's balance, rose stock, coupon counts and banner, plus a
 * separately fetched operationalInfo. Server and database responses arrive through onBizResult,
 * are merged into the one BalanceInfo by applyBalanceRsp, and fan out to BalanceListeners on the
 * main thread. Local changes such as purchases and gift stock changes edit the cached values first
 * and then ask the server again. operationalInfo is fetched by account type: qq passes the account
 * token directly, while wechat uses a cached or freshly requested access token. balanceLoaded
 * gates the cache: until a response has been applied, getBalanceInfoSync2 returns null and local
 * edits skip notifying.
 */
package zalrenix;

import EVBEBEX.Banner;
import EVBEBEX.GetAccessTokenRsp;
import EVBEBEX.GetBalanceRsp;
import EVBEBEX.Gift;
import EVBEBEX.PayParam;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.pay.model.BalanceBiz;
import com.tencent.radio.pay.model.BalanceInfo;

/**
 * 余额和优惠券管理器，中间缓存了一份。
 */
public class PayBalanceManager implements BizResultListener, PayLoginManager.LoginListener {
    private static final LazySingleton<PayBalanceManager, ObjectUtils.Null> instanceHolder = new LazySingleton<PayBalanceManager, ObjectUtils.Null>() {
        @Override
        protected PayBalanceManager create(ObjectUtils.Null aNull) {
            return new PayBalanceManager();
        }
    };

    /**
     * Null until a fetch succeeds, and null again after resetBalance or
     * removeOperationalInfoCache; refreshOperationalInfo(false) does nothing while it is set.
     */
    private volatile MidasMpInfo operationalInfo;

    /**
     * The single mutable instance: notifyListeners hands this object itself to listeners, while
     * getBalanceInfoSync2 hands out a clone.
     */
    private final BalanceInfo balanceInfo = new BalanceInfo();

    private final ThreadSafeListenerList<BalanceListener> listeners = new ThreadSafeListenerList<>();

    /**
     * Set true by the first non-null response in applyBalanceRsp and never cleared in this class,
     * not even by resetBalance.
     */
    private volatile boolean balanceLoaded = false;

    /**
     * 余额信息监听器
     */
    public interface BalanceListener {
        /**
         * 余额信息变更的通知方法
         *
         * @param balanceInfo 用户余额信息
         */
        void onBalanceUpdated(BalanceInfo balanceInfo);

        /**
         * A default no-op, so listeners need only implement onBalanceUpdated; nothing in this
         * class calls it.
         */
        default void onVipChanged(boolean isVip) {
        }
    }

    private PayBalanceManager() {
    }

    /**
     * 重置余额信息
     */
    public void resetBalance() {
        // Zeroes the cache but leaves balanceLoaded as it is, so readers see zeros rather than
        // null until the new responses arrive.
        balanceInfo.updateBalanceInfo(0, 0, 0, null,0);
        PayService payService = getPayService();
        if (payService != null) {
            // The database read and the server request both answer this listener; whichever
            // response is applied last is what stays in the cache.
            payService.getBalanceFromDB2(this);
            PayParam payParam = PayUtils.buildPayParam();
            if (payParam != null) {
                payService.getBalance(payParam, 0, this);
            }
        }

        // operationalInfo is cleared at once, but the refresh runs 5000 ms later with
        // refreshWxToken true, which bypasses the early return for a cached value. Unlike
        // removeOperationalInfoCache, no ImageData event is posted here.
        operationalInfo = null;
        MainThreadUtils.postDelayedToMain(() -> {
            refreshOperationalInfo(true);
        }, 5000);
    }

    /**
     * onLoginFinished fires at most once per call, because PayLoginManager empties its list after
     * notifying; the weak reference holds because instanceHolder keeps this singleton reachable.
     */
    public void registerLoginListener() {
        PayLoginManager.getInstance().addListener(this);
    }

    /**
     * 添加监听的方法
     *
     * @param balanceListener 要添加的监听器
     * @param force           是否强制（监听）本次
     */
    public void addBalanceListener(BalanceListener balanceListener, boolean force) {
        if (balanceListener != null) {
            listeners.add(balanceListener, force);
        }
    }

    /**
     * 移除监听的方法
     *
     * @param balanceListener 要移除的监听器
     */
    public void removeBalanceListener(BalanceListener balanceListener) {
        if (balanceListener != null) {
            listeners.remove(balanceListener);
        }
    }

    /**
     * 全部是强制刷新（包括通知和服务端同步）
     *
     * @param showLoading 是否显示加载
     */
    public void refreshBalance(boolean showLoading) {
        fetchBalance(true, true, showLoading);
    }

    /**
     * 按需通知和服务端同步
     */
    public void refreshBalance(boolean refreshWhenCached, boolean getFromServer) {
        fetchBalance(refreshWhenCached, getFromServer, false);
    }

    /**
     * With refreshWhenCached, the cached values are re-sent to listeners right away, but only once
     * a response has been applied. With getFromServer, it requests a fresh balance with loading
     * flag 1 or 0 and refreshes operationalInfo without forcing. A null PayParam stops before any
     * request but after the cached notify.
     */
    public void fetchBalance(boolean refreshWhenCached, boolean getFromServer, boolean showLoading) {
        if (refreshWhenCached && balanceLoaded) {
            notifyListeners();
        }
        PayParam payParam = PayUtils.buildPayParam();
        if (payParam == null) {
            Logger3.warn("Pay-BalanceManager", "getMyBalance but payParam is null!");
            return;
        }
        if (getFromServer) {
            PayService payService = getPayService();
            if (payService != null) {
                payService.getBalance(payParam, showLoading ? 1 : 0, this);
            }
            refreshOperationalInfo(false);
        }
    }

    /**
     * 同步的方式获取余额信息
     */
    public BalanceInfo getBalanceInfoSync2() {
        // Returns a clone rather than the shared instance; returns null before the first response
        // or if cloning throws.
        if (balanceLoaded) {
            try {
                return balanceInfo.clone();
            } catch (Exception e) {
                Logger3.error("Pay-BalanceManager", "getBalanceInfoSync() failed, e=", e);
            }
        }
        return null;
    }

    public BalanceInfo getBalanceInfo() {
        return getBalanceInfoSync2();
    }

    /**
     * Reads the live cache without the balanceLoaded check, so it returns 0 after resetBalance.
     */
    public int getBalance() {
        return balanceInfo.getBalance();
    }

    public synchronized void onGiftUpdated(final Gift modifyGift) {
        if (modifyGift != null) {
            Logger3.debug("Pay-BalanceManager", "roseID = " + balanceInfo.getRoseID() + " ; modifyGiftID = " + modifyGift.giftID);
            // Only the gift whose id equals the cached rose id updates the rose count; other
            // gifts, and any gift before the first response, are ignored.
            if (balanceLoaded && TextUtils.equals(modifyGift.giftID, balanceInfo.getRoseID())) {
                balanceInfo.updateRose(modifyGift.stocknum);
                notifyListeners();
            }
        }
    }

    public synchronized void onBuyItemSuccess(int showPrice) {
        // 购买成功之后先在本地扣减余额，再向服务端同步
        if (balanceLoaded) {
            // Example: balance 50 and price 80 give -30, which is clamped to 0; the server refresh
            // below then replaces the estimate.
            int tempBalance = balanceInfo.getBalance() - showPrice;
            tempBalance = tempBalance < 0 ? 0 : tempBalance;
            balanceInfo.updateBalance(tempBalance);
            Logger3.debug("Pay-BalanceManager", "onBuyItemSuccess, newBalance = " + balanceInfo.getBalance());
            notifyListeners();
        }
        // Runs even when nothing was loaded; the first argument is false, so the cached values are
        // not re-sent before the request.
        refreshBalance(false, true);
    }

    @Override
    public void onLoginFinished() {
        // 登录成功之后只请求一次
        PayParam payParam = PayUtils.buildPayParam();
        if (payParam == null) {
            return;
        }
        PayService payService = getPayService();
        if (payService != null) {
            // Loading flag 0; the answer is applied in onBizResult like any other balance
            // response.
            payService.getBalance(payParam, 0, this);
        }
    }

    @Override
    public void onBizResult(BizResult bizResult) {
        // 27010 carries a GetBalanceRsp directly, 27011 wraps one in a BalanceBiz, and 27013
        // carries an access token for operationalInfo; failed results and other ids are dropped.
        switch (bizResult.getId()) {
            case 27010:
                if (!bizResult.getSucceed()) {
                    return;
                }
                GetBalanceRsp rsp = (GetBalanceRsp) bizResult.getData();
                if (applyBalanceRsp(rsp)) {
                    notifyListeners();
                    return;
                }
                return;
            case 27011:
                if (!bizResult.getSucceed()) {
                    return;
                }
                BalanceBiz balanceBiz = (BalanceBiz) bizResult.getData();
                if (balanceBiz != null && applyBalanceRsp(balanceBiz.rsp)) {
                    notifyListeners();
                    return;
                }
                return;
            case 27013:
                if (bizResult.getSucceed()) {
                    GetAccessTokenRsp accessTokenRsp = (GetAccessTokenRsp) bizResult.getData();
                    // retry is false because this token was just fetched from the server.
                    updateMidasOperationalInfo(bizResult.getString("openid"), accessTokenRsp.access_token, bizResult.getString("authtype"), false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Nullable
    private static PayService getPayService() {
        return (PayService) RadioContext.getInstance().getService(PayService.class);
    }

    /**
     * Listeners run on the main thread and receive the shared BalanceInfo, not a copy; null
     * entries are skipped.
     */
    private void notifyListeners() {
        MainThreadUtils.runOnMain(
                () -> {
                    for (BalanceListener listener : listeners) {
                        if (listener != null) {
                            listener.onBalanceUpdated(balanceInfo);
                        }
                    }
                });
    }

    // 返回值代表是否需要通知
    private synchronized boolean applyBalanceRsp(GetBalanceRsp rsp) {
        if (rsp != null) {
            balanceLoaded = true;
            // Without giftstock in the response, both the cached rose count and the rose id stay
            // unchanged.
            int roseNum = balanceInfo.getRose();
            if (rsp.giftstock != null) {
                roseNum = rsp.giftstock.stocknum;
                balanceInfo.setRoseID(rsp.giftstock.giftID);
            }
            // Only the first banner is kept; a null or empty list stores null.
            Banner banner = rsp.banner != null && !rsp.banner.isEmpty() ? rsp.banner.get(0) : null;
            balanceInfo.updateBalanceInfo(rsp.balance, roseNum, rsp.couponNum, banner, rsp.almostExpireCouponNum);
            return true;
        }
        return false;
    }

    public void refreshOperationalInfo(boolean refreshWxToken) {
        // With false, it returns at once when a value is cached. Anonymous accounts, and account
        // types other than qq and wechat, get no fetch.
        if (!refreshWxToken && operationalInfo != null) {
            return;
        }
        AppAccount account = RadioContext.getInstance().getAccountContext().getCurrentAccount();
        if (account != null && !RadioAccountManager.isAnonymousAccount(account)) {
            final String openId = account.getExtras().getString("openId");
            final String token = account.getExtras().getString("token");
            final String authType = account.getType();
            if (TextUtils.equals(account.getType(), "qq")) {
                updateMidasOperationalInfo(openId, token, authType, false);
            } else if (TextUtils.equals(account.getType(), "wechat")) {
                PayService payService = getPayService();
                if (payService != null) {
                    // A cached wechat token is tried with retry true; without one, the server
                    // request answers through onBizResult as id 27013.
                    String cachedToken = payService.getCachedAccessToken(openId);
                    if (cachedToken != null) {
                        updateMidasOperationalInfo(openId, cachedToken, authType, true);
                    } else {
                        payService.getAccessToken(openId, token, authType, this);
                    }
                }
            }
        }
    }

    private void updateMidasOperationalInfo(final String openId, final String accessToken, final String authType, final boolean retry) {
        // The whole update runs on the main thread and needs an AppBaseActivity on top, otherwise
        // it only logs. The account is checked again here because it is read at run time, not when
        // the work was posted.
        MainThreadUtils.runOnMain(() -> {
            Logger3.info("Pay-BalanceManager", "updateMidasOperationalInfo");
            Activity act = ActivityTracker.getInstance().getCurrentActivity();
            if (act instanceof AppBaseActivity) {
                AppAccount account = RadioContext.getInstance().getAccountContext().getCurrentAccount();
                if (account != null && !RadioAccountManager.isAnonymousAccount(account)) {
                    MidasGamesApi.getInstance().fetchActivityInfo(
                            act, openId, accessToken, authType,
                            new CouponCallbacks.CouponResultListener() {
                                @Override
                                public void onDetailSelected(MidasMpInfo info) {
                                    // The only place that stores a fetched value; the ImageData
                                    // event carries that value, which may be null.
                                    operationalInfo = info;

                                    Logger3.info("Pay-BalanceManager", "get operationalInfo from midas success, " +
                                            (operationalInfo == null ? null : operationalInfo.toString()));
                                    EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.ImageData(operationalInfo));
                                }

                                @Override
                                public void onSuccess(String result) {
                                    Logger3.info("Pay-BalanceManager", "get operationalInfo stopped: " + result);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    // Drops the cached token for this openId. With retry true it
                                    // requests a fresh token, whose 27013 answer comes back in
                                    // with retry false, so the loop stops after one round.
                                    PayService payService = getPayService();
                                    if (payService != null) {
                                        payService.removeCachedAccessToken(openId);
                                        if (retry) {
                                            payService.getAccessToken(openId, accessToken, authType, PayBalanceManager.this);
                                        }
                                    }

                                    Logger3.warn("Pay-BalanceManager", "get operationalInfo error: " + msg);
                                }
                            });
                }
                return;
            }
            Logger3.warn("Pay-BalanceManager", "updateMidasOperationalInfo fail, topActivity = " + act);
        });
    }

    @Nullable
    public MidasMpInfo getOperationalInfo() {
        return operationalInfo;
    }

    public void removeOperationalInfoCache() {
        // ImageData(null) is posted only when there was something to clear, so repeated calls
        // broadcast once.
        boolean shouldBroadcast = operationalInfo != null;
        Logger3.warn("Pay-BalanceManager", "removeOperationInfoCache, shouldBroadcast=" + shouldBroadcast);
        operationalInfo = null;
        if (shouldBroadcast) {
            EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.ImageData(null));
        }
    }

    public static PayBalanceManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

}

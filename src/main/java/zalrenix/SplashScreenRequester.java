/*
 * Keeps the most recent splash-screen response, fetches a new one over the network, and passes it
 * to registered listeners. requestSplashData sends a request with task id 16001, and
 * mRequestListener routes the result to onNetDataDone. onNetDataDone stores the response in
 * mSplashRsp and calls onSplashDataLoaded on every listener. Listeners are kept one per concrete
 * class, and a listener added after a response is cached gets that response at once. The listener
 * map is guarded by its own lock, while mSplashRsp is volatile so it can be read without the lock.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSplashScreenRsp;

import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.splash.request.GetSplashScreenRequest;

import java.util.HashMap;
import java.util.Map;

public class SplashScreenRequester {
    private static final LazySingleton<SplashScreenRequester, ObjectUtils.Null> sInstanceHolder =
            new LazySingleton<SplashScreenRequester, ObjectUtils.Null>() {
                @Override
                protected SplashScreenRequester create(ObjectUtils.Null parameter) {
                    return new SplashScreenRequester();
                }
            };

    /**
     * Keyed by the listener's runtime class, so adding a second instance of a class replaces the
     * first. Iteration order follows HashMap and is unspecified.
     */
    private final HashMap<Class<? extends SplashDataListener>, SplashDataListener> mListeners =
            new HashMap<>();

    private volatile GetSplashScreenRsp mSplashRsp;

    /**
     * Only task id 16001, the one requestSplashData creates, is handled; any other id is passed to
     * Logger2.d along with the id.
     */
    private RequestResultHandler mRequestListener = (requestTask, resultInfo) -> {
        switch (requestTask.getId()) {
            case 16001:
                onNetDataDone(resultInfo);
                break;
            default:
                Logger2.d("DataPreFetcher", "mRequestTaskListener unhandle id=" + requestTask.getId());
                break;
        }
    };

    private SplashScreenRequester() {

    }

    /**
     * Adds five listeners. Each replaces any earlier one of the same class and receives the cached
     * response right away if there is one.
     */
    public void registerListeners() {
        addListener(new SplashDataProvider());
        addListener(new EasterEggDataProcessor());
        addListener(new SplashGiftHandler());
        addListener(new EasterEggProcessor());
        addListener(new ControlFlagProcessor());
    }

    /**
     * A normal request sends the commonInfo of the cached response, or null if none is cached. A
     * pull-to-refresh always sends null.
     */
    public void requestSplashData(boolean isPullToRefresh) {
        CommonInfo commInfo = null;
        if (!isPullToRefresh) {
            GetSplashScreenRsp rsp = getSplashRsp();
            commInfo = rsp == null ? null : rsp.commonInfo;
        }
        GetSplashScreenRequest req = new GetSplashScreenRequest(commInfo, GeoLocationManager.getInstance().getCurrentGps("type_geo"));
        RequestTask requestTask = new RequestTask(16001, req, null);
        requestTask.setPriority(RequestTask.PRIORITY_NORMAL).execute(mRequestListener);
        Logger2.a("DataPreFetcher", "updateDataFromSrv");
    }

    /**
     * Calls onSplashDataRefreshed on each listener with the cached response while holding the map
     * lock. With no cached response, no listener is called.
     */
    public void notifyListenersRefreshed() {
        synchronized (mListeners) {
            GetSplashScreenRsp rsp = mSplashRsp;
            for (Map.Entry<Class<? extends SplashDataListener>, SplashDataListener> entry : mListeners.entrySet()) {
                SplashDataListener listener = entry.getValue();
                if (listener != null && rsp != null) {
                    listener.onSplashDataRefreshed(rsp);
                }
            }
        }
    }

    /**
     * Requires a non-null response and a success flag; otherwise only the result code and message
     * go to Logger2.e. When commonInfo.noUpdate is 1, the cached response is kept and no listener
     * is called. Otherwise the response is cached before notifying, so a later addListener also
     * delivers it, and each listener gets onSplashDataLoaded under the map lock.
     */
    private void onNetDataDone(RequestResult resultInfo) {
        GetSplashScreenRsp rsp = (GetSplashScreenRsp) (resultInfo.getResponse().getBusiRsp());
        if (rsp != null && resultInfo.getSucceed()) {
            if (rsp.commonInfo != null && rsp.commonInfo.noUpdate == 1) {
                Logger2.a("DataPreFetcher", "onDataFromNetTaskDone noUpdate");
            } else {
                setSplashRsp(rsp);
                synchronized (mListeners) {
                    for (Map.Entry<Class<? extends SplashDataListener>, SplashDataListener> entry : mListeners.entrySet()) {
                        SplashDataListener listener = entry.getValue();
                        if (listener != null) {
                            listener.onSplashDataLoaded(rsp);
                        }
                    }
                }
            }
        } else {
            Logger2.e("DataPreFetcher",
                    "onDataFromNetTaskDone failed, code=" + resultInfo.getResultCode()
                            + " msg="
                            + resultInfo.getResultMsg());
        }
    }

    private void setSplashRsp(GetSplashScreenRsp rsp) {
        mSplashRsp = rsp;
    }

    public GetSplashScreenRsp getSplashRsp() {
        return mSplashRsp;
    }

    public static SplashScreenRequester getInstance() {
        return sInstanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * Looks up the listener registered for exactly this class, returning null for a null class or
     * when none is registered. The cast is unchecked, and it holds because the keys are the
     * listeners' own classes.
     */
    public <T extends SplashDataListener> T getListener(Class<T> splashListener) {
        SplashDataListener listener = null;
        if (splashListener != null) {
            synchronized (mListeners) {
                if (!mListeners.isEmpty()) {
                    listener = mListeners.get(splashListener);
                }
            }
        }
        return (T) listener;
    }

    /**
     * Registers under the lock but calls onSplashDataLoaded outside it, using the response read
     * while the lock was held. A null listener is ignored.
     */
    public void addListener(SplashDataListener listener) {
        if (listener != null) {
            GetSplashScreenRsp rsp;
            synchronized (mListeners) {
                mListeners.put(listener.getClass(), listener);
                rsp = mSplashRsp;
            }

            if (rsp != null) {
                listener.onSplashDataLoaded(rsp);
            }
        }
    }

    /**
     * onSplashDataLoaded is called for a new network response or on registration, and
     * onSplashDataRefreshed only through notifyListenersRefreshed.
     */
    public interface SplashDataListener {
        void onSplashDataLoaded(GetSplashScreenRsp splashDataRsp);

        void onSplashDataRefreshed(GetSplashScreenRsp splashDataRsp);
    }
}

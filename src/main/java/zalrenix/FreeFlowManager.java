/*
 * Decides whether the device qualifies for free-flow traffic and, if it does, routes downloads,
 * media playback, IM and the WNS connection through servers returned by the free-status request. A
 * check runs as a chain of FreeFlowStepTask steps: IMSI, operator, free status, HTTP switch, WNS
 * switch, complete. Each step either schedules the next one on the shared executor or stops the
 * chain through finishStep. Flags and server lists live in freeFlowConfig, and the proxy and
 * strategy fields are guarded by proxyLock. activate registers the receivers that restart checks
 * on network changes, config restore and order-result events, and closeFreeFlow undoes every
 * switch.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetFlowFreeStatusRsp;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.freeflow.TelecomFreeReqHeaderParam;
import com.tencent.component.ipc.ProxyConfig;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.network.downloader.strategy.DownloadPreprocessStrategy;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.freeflow.FreeFlowConfig;
import com.tencent.radio.freeflow.FreeFlowConst;
import com.tencent.radio.freeflow.FreeServer;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class FreeFlowManager
{
    /**
     * getInstance passes ObjectUtils.NULL because the factory takes no real argument; the manager
     * is built on the first get.
     */
    private static LazySingleton<FreeFlowManager, ObjectUtils.Null> instancePool = new LazySingleton<FreeFlowManager, ObjectUtils.Null>()
    {
        @Override
        protected FreeFlowManager create(ObjectUtils.Null param)
        {
            return new FreeFlowManager();
        }
    };

    /**
     * Final and set in the constructor, so getFreeFlowConfig can return it without locking; all
     * step tasks read and write their flags and server lists here.
     */
    @NonNull
    private final FreeFlowConfig freeFlowConfig;

    /**
     * started makes registerReceivers act once, restored makes restoreConfig run only on the first
     * activate, and paused makes task runs and network broadcasts return early.
     */
    private volatile boolean started = false;
    private volatile boolean restored = false;
    private volatile boolean paused = false;

    /**
     * Long-lived task driven by checkFreeFlow and the network receiver; step -1 means it has never
     * been scheduled.
     */
    private final FreeFlowStepTask wnsStepTask = new FreeFlowStepTask(false);
    /**
     * Started from configRestoredReceiver; with fastFree true, a non-king card that passes the
     * operator check jumps straight to the HTTP switch using the stored server lists.
     */
    private final FreeFlowStepTask fastFreeTask = new FreeFlowStepTask(true);
    /**
     * One-off tasks from runSplitStep; each removes itself in finishStep, and the network receiver
     * scans them under this list's monitor to complete any task waiting at STEP_SWITCH_WNS.
     */
    private final ArrayList<FreeFlowStepTask> splitTasks = new ArrayList<>();

    private FreeFlowService freeStatusService;

    /**
     * Zero-length array used only as a monitor; it serializes proxyConfig reads with
     * applyHttpProxy, closeFreeFlow and onStepSwitchWns2.
     */
    private final byte[] proxyLock = new byte[0];
    private ProxyConfig proxyConfig;

    /**
     * Each pair holds the strategy a downloader had before wrapping and the HeaderDownloadStrategy
     * installed over it; closeFreeFlow restores the saved one only while the downloader still
     * holds that same wrapper object, so a strategy set elsewhere in between is left alone.
     */
    private DownloadPreprocessStrategy mainStrategy;
    private DownloadPreprocessStrategy mainWrappedStrategy;
    private DownloadPreprocessStrategy bcpStrategy;
    private DownloadPreprocessStrategy bcpWrappedStrategy;
    private DownloadPreprocessStrategy fnkStrategy;
    private DownloadPreprocessStrategy fnkWrappedStrategy;

    /**
     * The service is looked up once here and reused for the first request and for every retry.
     */
    private FreeFlowManager()
    {
        freeFlowConfig = new FreeFlowConfig();
        freeStatusService = (FreeFlowService) RadioContext.getInstance().getService(FreeFlowService.class);
    }

    /**
     * Runs a non-forced check, so an already running or completed wnsStepTask is not restarted.
     */
    public void onLoginFinished()
    {
        Logger3.info("FreeFlowManager", "Login finished, start freeflow check now!");
        checkFreeFlow(false);
    }

    /**
     * paused is cleared on every call, while receiver registration and config restore are each
     * guarded to happen only once.
     */
    public void activate()
    {
        paused = false;
        registerReceivers();

        if (!restored)
        {
            restored = true;
            freeFlowConfig.restoreConfig();
        }
    }

    /**
     * Return current {@link FreeFlowConfig}.
     *
     * @return non-null.
     */
    @NonNull
    public FreeFlowConfig getFreeFlowConfig()
    {
        return freeFlowConfig;
    }

    public ProxyConfig getProxyConfig()
    {
        synchronized (proxyLock)
        {
            return proxyConfig;
        }
    }

    /**
     * With forceRelease a fresh split task starts at STEP_GET_IMSI whatever wnsStepTask is doing.
     * Otherwise wnsStepTask starts at STEP_GET_IMSI if it has never run, or re-runs its current
     * step if it is idle below STEP_COMPLETE. Example: a task halted idle at step 5 re-runs step
     * 5, and one that finished at step 6 is left alone.
     */
    public void checkFreeFlow(boolean forceRelease)
    {
        if (freeFlowConfig.isFreeFlowEnabled())
        {
            if (forceRelease)
            {
                runStep(FreeFlowStepTask.STEP_GET_IMSI);
            }
            else
            {
                if (wnsStepTask.getStep() == -1)
                {
                    wnsStepTask.scheduleStep(FreeFlowStepTask.STEP_GET_IMSI);
                }
                else if (wnsStepTask.isPending())
                {
                    if (wnsStepTask.getStep() < FreeFlowStepTask.STEP_COMPLETE)
                    {
                        wnsStepTask.schedule();
                    }
                }
            }
        }
        else
        {
            Logger3.info("FreeFlowManager", "startFreeFlowCheck() fail due to function disablement.");
        }
    }

    public void setFreeFlowEnabled(boolean enabled)
    {
        // The flag is stored first so that checkFreeFlow, which reads it, sees the new value.
        freeFlowConfig.setFreeFlowEnabled(enabled);
        Logger3.info("FreeFlowManager", "Free Flow function is " + (enabled ? "ENABLED" : "DISABLED"));

        if (enabled)
        {
            checkFreeFlow(false);
        }
        else
        {
            closeFreeFlow("User disable FreeFlow function");
        }
    }

    public boolean isFreeFlowEnabled()
    {
        return freeFlowConfig.isFreeFlowEnabled();
    }

    public int getFreeFlowType()
    {
        return freeFlowConfig.getFreeFlowType();
    }

    /**
     * 取消免流功能
     */
    public void closeFreeFlow(String reason)
    {
        Application application = RadioContext.getInstance().getApplication();

        synchronized (proxyLock)
        {
            if (freeFlowConfig.getIsHttpFree())
            {
                Logger3.info("FreeFlowManager", "closeFreeFlowFunction() for reason : " + reason);

                boolean succeed = MediaServiceManager.getInstance().setProxyConfig2(null);
                // Cleared even when the media service refused, so getProxyConfig returns null from
                // here on.
                proxyConfig = null;

                // Retry later
                if (!succeed)
                {
                    Logger3.warn("FreeFlowManager", "closeFreeFlowFunction() removeProxy() failed, restart later");
                    MainThreadUtils.postDelayedToMain(() -> runStep(FreeFlowStepTask.STEP_GET_IMSI), 500);
                    return;
                }

                // For each downloader the proxy is removed, and the strategy is unwrapped only if
                // this manager's wrapper is still installed.
                Downloader downloader;
                downloader = RadioContext.getInstance().getDownloader();
                downloader.setHttpProxy(null);
                if (downloader.getPreprocessStrategy() == mainWrappedStrategy)
                {
                    downloader.setPreprocessStrategy(mainStrategy);
                }

                downloader = RadioDownloader.getInstance().getDownloader(false);
                downloader.setHttpProxy(null);
                if (downloader.getPreprocessStrategy() == fnkWrappedStrategy)
                {
                    downloader.setPreprocessStrategy(fnkStrategy);
                }

                downloader = DownloaderFactory.getInstance(application).getDownloader();
                downloader.setHttpProxy(null);
                if (downloader.getPreprocessStrategy() == bcpWrappedStrategy)
                {
                    downloader.setPreprocessStrategy(bcpStrategy);
                }

                PlayerManager2.getInstance().setReverseProxyIp(null);

                // The patch-update downloader may not exist yet, so it alone is null-checked.
                downloader = PatchUpdateService.getInstance().getDownloader();
                if (downloader != null)
                {
                    downloader.setHttpProxy(null);
                }
                else
                {
                    Logger3.error("FreeFlowManager", "closeFreeFlow: downloader not init");
                }

                // The HTTP flag is cleared only after every downloader and the player have been
                // reset.
                freeFlowConfig.setIsHttpFree(false);
            }
            // IM free servers are cleared whether or not HTTP was free.
            freeFlowConfig.clearIMFreeServers();
            ImGroupManager.getInstance().clearFreeServer();

            if (freeFlowConfig.getIsWnsFree())
            {
                // When key 102 allows direct, onStepSwitchWns2 already set a null WNS server, so
                // no clear and reconnect is needed here.
                if (!freeFlowConfig.isAllowIpDirect(102))
                {
                    applyProxyAddress(null);
                }
                freeFlowConfig.setIsWnsFree(false);
            }

            // Broadcast after the flags change so listeners see the final WNS/HTTP bitmask.
            notifySwitchStatus();
        }
    }


    /**
     * Returns null for a null or empty list and skips Random for a single entry. Otherwise the
     * pick is uniform: with 3 servers, nextInt(3) yields index 0, 1 or 2.
     */
    public static FreeServer pickRandomServer(ArrayList<FreeServer> serverList)
    {
        if (serverList == null || serverList.isEmpty())
        {
            return null;
        }
        else if (serverList.size() == 1)
        {
            return serverList.get(0);
        }
        else
        {
            Random random = new Random();
            int index = random.nextInt(serverList.size());
            return serverList.get(index);
        }
    }

    private void runStep(int step)
    {
        runSplitStep(step, false);
    }

    /**
     * Only steps 1 to 6 are accepted, and only while the feature is enabled. Every call makes a
     * new task, and it is added to splitTasks before scheduling so finishStep can find it even if
     * it finishes at once. A disposable task runs its first step, and its next run only finishes
     * it; the callers shown all pass false.
     */
    private void runSplitStep(int step, boolean disposable)
    {
        if (freeFlowConfig.isFreeFlowEnabled())
        {
            if (step >= FreeFlowStepTask.STEP_GET_IMSI && step <= FreeFlowStepTask.STEP_COMPLETE)
            {
                synchronized (splitTasks)
                {
                    Logger3.warn("FreeFlowManager", "splitRunnable() with step " + step);

                    FreeFlowStepTask task = new FreeFlowStepTask(step, disposable);
                    splitTasks.add(task);

                    task.schedule();
                }
            }
            else
            {
                Logger3.error("FreeFlowManager", "splitRunnable() step out of range, step = " + step);
            }
        }
        else
        {
            Logger3.error("FreeFlowManager", "splitRunnable() fail due to function disablement.");
        }
    }

    /**
     * One step chain bound to the manager's state. run dispatches on step, and each handler either
     * calls scheduleStep, which resubmits this same object with the next step, or ends the chain
     * with finishStep. idle is false while a step is in progress and true after finishStep or a
     * Wi-Fi halt.
     */
    class FreeFlowStepTask implements BizResultListener, Runnable
    {
        /**
         * Split tasks get a "_split-<step>" suffix, so their log lines can be told apart from the
         * long-lived tasks.
         */
        private String logTag = "FreeFlowManager";
        /**
         * -1 until first scheduled, then one of the STEP_ constants, which checkFreeFlow and
         * runSplitStep compare numerically.
         */
        private int step;
        private boolean started = false;
        private volatile boolean idle;
        /**
         * Reset when the free-status step starts and incremented on each failed response; retries
         * do not reset it because they bypass onStepGetFreeStatus2.
         */
        private AtomicInteger retryCount = new AtomicInteger(0);
        /**
         * Null on the first request; handleFreeStatus stores the value from each response so the
         * retries from this task send it back.
         */
        private CommonInfo commonInfo;
        /**
         * Set by applyFreeStatusConfig when a server list changed, forcing the switch steps to
         * re-apply even if already free; each switch step clears its flag when it acts.
         */
        private volatile boolean wnsChanged;
        private volatile boolean httpChanged;
        private final boolean fastFree;
        private boolean disposable;

        static final int STEP_GET_IMSI = 1;
        static final int STEP_GET_OPERATOR = 2;
        static final int STEP_GET_FREE_STATUS = 3;
        static final int STEP_SWITCH_HTTP = 4;
        static final int STEP_SWITCH_WNS = 5;
        static final int STEP_COMPLETE = 6;

        public FreeFlowStepTask(boolean fastFree)
        {
            this.step = -1;
            this.idle = true;
            this.fastFree = fastFree;
        }

        public FreeFlowStepTask(int step, boolean disposable)
        {
            fastFree = false;
            this.step = step;
            this.idle = true;
            this.disposable = disposable;
            logTag += "_split-" + step;
        }

        public int getStep()
        {
            return step;
        }

        public boolean isPending()
        {
            return idle;
        }

        /**
         * Re-runs the current step without changing it.
         */
        public void schedule()
        {
            RadioContext.getInstance().getExecutor().execute(this);
        }

        /**
         * The step is written before the task is submitted so run dispatches on the new value.
         */
        public void scheduleStep(int step)
        {
            this.step = step;
            RadioContext.getInstance().getExecutor().execute(this);
        }

        @Override
        public void run()
        {
            // Returns without touching idle, so the task stays in whatever state it was in.
            if (paused)
            {
                return;
            }

            if (started && disposable)
            {
                Logger3.info(logTag, "disposed at step " + step);
                finishStep();
            }
            else
            {
                started = true;
                Logger3.info(logTag, "run() STEP " + step);
                // Marks the task busy, so checkFreeFlow will not reschedule it until a step halts
                // or finishes.
                idle = false;

                switch (step)
                {
                    case STEP_GET_IMSI:
                        onStepGetImsi();
                        break;
                    case STEP_GET_OPERATOR:
                        onStepGetOperator2();
                        break;
                    case STEP_GET_FREE_STATUS:
                        onStepGetFreeStatus2();
                        break;
                    case STEP_SWITCH_HTTP:
                        onStepSwitchHttp2();
                        break;
                    case STEP_SWITCH_WNS:
                        onStepSwitchWns2();
                        break;
                    case STEP_COMPLETE:
                        onStepComplete2();
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Operator types 1, 2 and -2 continue; any other type reports type 0, marks the user not
         * free, broadcasts the failure, ends the chain and closes free flow. Accepted types go to
         * the HTTP switch for a fast-free task and to the free-status query otherwise.
         */
        private void onStepGetOperator2()
        {
            int dataOperatorType = KingCardManager.getInstance().getOperatorType();
            String result = KingCardManager.operatorName(dataOperatorType);
            if (dataOperatorType != 1 && dataOperatorType != 2 && dataOperatorType != -2)
            {
                Logger3.info(logTag, "onStepGetOperator() , result is not CHINA_UNICOM, operator is " + result + "  dataOperatorType=" + dataOperatorType);
                reportDeviceInfo(0);
                freeFlowConfig.setIsFreeUser(false);
                notifyStatus2(FreeFlowConst.StatusCode.STATUS_GET_OPERATOR_FAIL);
                finishStep();
                closeFreeFlow("getOperator is fail");
            }
            else
            {
                Logger3.info(logTag, "onStepGetOperator(), operator is " + result + "  dataOperatorType=" + dataOperatorType);
                if (fastFree)
                {
                    Logger3.info(logTag, "mIsFastFreeTask is true");
                    scheduleStep(STEP_SWITCH_HTTP);
                }
                else
                {
                    scheduleStep(STEP_GET_FREE_STATUS);
                }
            }
        }

        /**
         * The IMSI is stored as the UUID even when empty. A king card goes to the free-status
         * query whatever the IMSI, and the user is marked free before that query answers; a
         * non-king card with an IMSI goes to the operator check; otherwise the chain halts and
         * free flow is closed.
         */
        private void onStepGetImsi()
        {
            String imsi = SimCardUtils.getImsi();
            freeFlowConfig.setUUID(imsi);
            if (KingCardManager.getInstance().isKingCard())
            {
                Logger3.info(logTag, "onStepGetIMSI() success ，isKingCard IMSI number is " + imsi);
                scheduleStep(STEP_GET_FREE_STATUS);
                freeFlowConfig.setIsFreeUser(true);
                notifyStatus2(FreeFlowConst.StatusCode.STATUS_FLOW_IS_KING_CARD_FREE_USER);
            }
            else if (!TextUtils.isEmpty(imsi))
            {
                Logger3.info(logTag, "onStepGetIMSI() success IMSI number is " + imsi);
                scheduleStep(STEP_GET_OPERATOR);
            }
            else
            {
                Logger3.info(logTag, "onStepGetIMSI() fail step halt");
                reportDeviceInfo(0);
                freeFlowConfig.setIsFreeUser(false);
                notifyStatus2(FreeFlowConst.StatusCode.STATUS_GET_IMSI_FAIL);
                finishStep();
                closeFreeFlow("getIMSI() is fail");
            }
        }

        /**
         * Only a king card sends the request, passing this task as listener, so the chain
         * continues in onBizResult. For any other card, including one that reached here from the
         * operator step, the chain halts.
         */
        private void onStepGetFreeStatus2()
        {
            retryCount.set(0);

            String uuid = freeFlowConfig.getUUID();
            boolean requestSucceed = false;

            // The request is only sent for a king card.
            boolean isKingCard = KingCardManager.getInstance().isKingCard();
            if (isKingCard)
            {
                freeStatusService.getFreeStatus2(commonInfo,
                        null,
                        null,
                        SimCardUtils.getPhoneNumber(),
                        true, this);
                requestSucceed = true;
            }
            if (!requestSucceed)
            {
                Logger3.error(logTag, "onStepGetFreeStatus() fail step halt, uuid = " + uuid);
                finishStep();
            }
        }

        /**
         * On Wi-Fi the step halts and free flow is closed. The proxy is re-applied only when HTTP
         * is not yet free or the server lists changed, and a missing HTTP or reverse server halts
         * it. The WNS step is still scheduled on every path past the Wi-Fi check.
         */
        private void onStepSwitchHttp2()
        {
            if (haltIfWifi("onStepSwitchHttp()"))
            {
                return;
            }

            if (freeFlowConfig.getIsHttpFree() && !httpChanged)
            {
                Logger3.warn(logTag, "doSetHttpProxy() http is already set free");
            }
            else
            {
                httpChanged = false;
                boolean ifCmWap = FreeFlowUtils.isCmwapNetwork();
                FreeServer bestHttpServer = pickRandomServer(freeFlowConfig.getNetHttpProxy());
                FreeServer bestReverseServer = pickRandomServer(freeFlowConfig.getReverseServers());

                if (bestHttpServer == null || bestReverseServer == null)
                {
                    Logger3.info(logTag, "onStepSwitchHttp() bestHttpServer is "
                            + bestHttpServer + " and bestReverseServer is "
                            + bestReverseServer + " step halt" + ". is wap = " + ifCmWap);
                    finishStep();
                }
                else
                {
                    applyHttpProxy(bestHttpServer, bestReverseServer, ifCmWap);
                }
            }

            scheduleStep(STEP_SWITCH_WNS);
        }

        /**
         * Runs under proxyLock and applies the proxy to the media service first. If the media
         * service refuses, a new task retries STEP_SWITCH_HTTP after 500 ms and nothing else is
         * changed, though proxyConfig has already been reassigned. isHttpFree becomes true only
         * when the method reaches its end.
         */
        private void applyHttpProxy(FreeServer bestHttpServer, FreeServer bestReverseServer, boolean ifCmWap)
        {
            synchronized (proxyLock)
            {
                if (bestHttpServer == null || bestReverseServer == null)
                {
                    return;
                }

                Logger3.info(logTag, "doSetHttpProxy() STEP_SWITCH_HTTP succeed http address = " + FreeFlowUtils.formatServer(bestHttpServer)
                        + " ; reverse address = " + FreeFlowUtils.formatServer(bestReverseServer) + " ; is Wap = " + ifCmWap);

                HttpHost bestHttpHost = new HttpHost(bestHttpServer.getHost(), bestHttpServer.getPort());
                String proxyHeader = bestReverseServer.getHost() + ":" + bestReverseServer.getPort();

                // MediaPlayer
                boolean oldFileProxy = MediaServiceManager.getInstance().getProxy3() != null;

                // One header map is shared by the ProxyConfig and all three download wrappers.
                Map<String, String> headers = TelecomHeaders.buildHeaders(freeFlowConfig.getTelecomFreeReqHeaderParam());
                proxyConfig = buildProxyConfig(bestHttpHost, proxyHeader, headers);

                if (!MediaServiceManager.getInstance().setProxyConfig2(proxyConfig))
                {
                    Logger3.warn(logTag, "doSetHttpProxy() setProxy() for MediaService failed. retry later...");
                    MainThreadUtils.postDelayedToMain(() -> runStep(STEP_SWITCH_HTTP), 500);
                    return;
                }

                Downloader downloader;
                downloader = RadioContext.getInstance().getDownloader();
                downloader.setHttpProxy(bestHttpHost);
                // Save the downloader's strategy before wrapping it, unless it is our own wrapper,
                // so closeFreeFlow can put it back when the wrapper is still installed.
                mainStrategy = downloader.getPreprocessStrategy() == mainWrappedStrategy ? mainStrategy : downloader.getPreprocessStrategy();
                downloader.setPreprocessStrategy((mainWrappedStrategy = new HeaderDownloadStrategy(mainStrategy, headers)));

                downloader = RadioDownloader.getInstance().getDownloader(false);
                downloader.setHttpProxy(bestHttpHost);
                fnkStrategy = downloader.getPreprocessStrategy() == fnkWrappedStrategy ? fnkStrategy : downloader.getPreprocessStrategy();
                downloader.setPreprocessStrategy((fnkWrappedStrategy = new HeaderDownloadStrategy(fnkStrategy, headers)));

                // Key 101 decides whether this downloader is proxied. When direct is allowed, its
                // proxy and wrapper are removed just as closeFreeFlow does.
                if (!freeFlowConfig.isAllowIpDirect(101))
                {
                    downloader = DownloaderFactory.getInstance(RadioContext.getInstance().getApplication()).getDownloader();
                    downloader.setHttpProxy(bestHttpHost);
                    bcpStrategy = downloader.getPreprocessStrategy() == bcpWrappedStrategy ? bcpStrategy : downloader.getPreprocessStrategy();
                    downloader.setPreprocessStrategy((bcpWrappedStrategy = new HeaderDownloadStrategy(bcpStrategy, headers)));
                }
                else
                {
                    downloader = DownloaderFactory.getInstance(RadioContext.getInstance().getApplication()).getDownloader();
                    downloader.setHttpProxy(null);
                    if (downloader.getPreprocessStrategy() == bcpWrappedStrategy)
                    {
                        downloader.setPreprocessStrategy(bcpStrategy);
                    }
                }

                // IM uses no free server when key 105 allows direct or the list is empty, and
                // otherwise uses the first listed server; ensureInit runs in both cases.
                if (freeFlowConfig.isAllowIpDirect(105) ||
                        RadioUtil.isCollectionEmpty(freeFlowConfig.getIMFreeServers()))
                {
                    ImGroupManager.getInstance().clearFreeServer();
                    ImGroupManager.getInstance().ensureInit();
                }
                else
                {
                    ImGroupManager.getInstance().setFreeServer((FreeServer) freeFlowConfig.getIMFreeServers().get(0));
                    ImGroupManager.getInstance().ensureInit();
                }

                PlayerManager2.getInstance().setReverseProxyIp(proxyHeader);

                ShowObserverManager.getInstance().pauseAllDownloading();
                ShowObserverManager.getInstance().resumeAllDownloading();

                // The current program is stopped and replayed only when the media service had no
                // proxy before this call and its play state is 1.
                IProgram prog = (IProgram) PlayerManager2.getInstance().getCurrentProgram();
                //播放器如果播放过程中服务停止，以前是之前没有设置代理会重新播放
                if (prog != null && !oldFileProxy && PlayerManager2.getInstance().getPlayState(prog.getID()) == 1)
                {
                    Logger3.info(logTag, "doSetHttpProxy() restart current program for proxy is changed, show id = " + prog.getID());
                    PlayerManager2.getInstance().stop(false);
                    PlayerManager2.getInstance().play(prog, IPlayController.PlaySource.PLAYER);
                }

                downloader = PatchUpdateService.getInstance().getDownloader();
                if (downloader != null)
                {
                    downloader.setHttpProxy(bestHttpHost);
                }
                else
                {
                    Logger3.error(logTag, "doSetHttpProxy: downloader not init");
                }

                freeFlowConfig.setIsHttpFree(true);
            }
        }

        /**
         * ProxyConfig keys 1, 2 and 3 take the direct permissions stored under config keys 100,
         * 103 and 104 respectively.
         */
        private ProxyConfig buildProxyConfig(HttpHost proxy, String header, Map<String, String> headers)
        {
            Map<Integer, Boolean> directMap = new HashMap<>();
            directMap.put(1, freeFlowConfig.isAllowIpDirect(100));
            directMap.put(3, freeFlowConfig.isAllowIpDirect(104));
            directMap.put(2, freeFlowConfig.isAllowIpDirect(103));
            return new ProxyConfig(proxy, header, directMap, headers);
        }

        /**
         * Runs under proxyLock. If WNS is already free and unchanged, it goes to STEP_COMPLETE. If
         * key 102 allows direct, it marks WNS free, clears the WNS server, shows a tip and
         * completes. Otherwise it applies the formatted server list for a free user and does not
         * schedule a next step, so the task waits at STEP_SWITCH_WNS with idle false until
         * networkReceiver sees WNS connected under free flow and schedules STEP_COMPLETE.
         */
        private void onStepSwitchWns2()
        {
            if (haltIfWifi("onStepSwitchWns()"))
            {
                return;
            }

            synchronized (proxyLock)
            {
                if (freeFlowConfig.getIsWnsFree() && (!wnsChanged))
                {
                    Logger3.warn(logTag, "onStepSwitchWns() wns is already set free.");
                    scheduleStep(STEP_COMPLETE);
                }
                else
                {
                    wnsChanged = false;
                    if (freeFlowConfig.isAllowIpDirect(102))
                    {
                        Logger3.info(logTag, "onStepSwitchWns() allow wns direct, clear freeflow proxy if any");
                        freeFlowConfig.setIsWnsFree(true);
                        applyProxyAddress(null);
                        BannerTips.broadcastTip(0, R.string.freeflow_status_update, 1000, null, null);
                        scheduleStep(STEP_COMPLETE);
                        return;
                    }
                    ArrayList<FreeServer> serverList = freeFlowConfig.getWnsProxy();
                    if (serverList != null && !serverList.isEmpty() && freeFlowConfig.getIsFreeUser())
                    {
                        String address = FreeFlowUtils.formatServers(serverList);
                        Logger3.info(logTag, "onStepSwitchWns() address = " + address);

                        applyProxyAddress(address);
                    }
                    else
                    {
                        Logger3.error(logTag, "onStepSwitchWns() serverList is empty or not free user step halt");
                        finishStep();
                    }
                }
            }
        }

        /**
         * The chain ends before the switch status is broadcast.
         */
        private void onStepComplete2()
        {
            Logger3.info(logTag, "onStepComplete() called");
            finishStep();
            notifySwitchStatus();
        }

        /**
         * Marks the task idle and removes it from splitTasks by identity; for the long-lived tasks
         * the loop finds nothing to remove.
         */
        private void finishStep()
        {
            idle = true;
            synchronized (splitTasks)
            {
                for (Iterator<FreeFlowStepTask> iterator = splitTasks.iterator(); iterator.hasNext(); )
                {
                    FreeFlowStepTask task = iterator.next();
                    if (this == task)
                    {
                        iterator.remove();
                    }
                }
            }
        }

        /**
         * Only results with id 15001 are handled, and null results are ignored. A success with
         * null data is treated as a failure.
         */
        @Override
        public void onBizResult(BizResult result)
        {
            if (result != null && result.getId() == 15001)
            {
                if (result.getSucceed())
                {
                    GetFlowFreeStatusRsp data = (GetFlowFreeStatusRsp) result.getData();
                    if (data != null)
                    {
                        handleFreeStatus(data);
                        return;
                    }
                }
                handleFreeStatusFailure(result);
            }
        }

        /**
         * IsFree equal to 1 means a free user. commonInfo is kept for later requests. A free user
         * gets the server config applied and, on a mobile network, moves on to the HTTP switch; a
         * non-free user closes free flow. In both cases the config is saved and the type is
         * reported.
         */
        private void handleFreeStatus(@NonNull GetFlowFreeStatusRsp data)
        {
            boolean isFreeUser = data.IsFree == 1;
            freeFlowConfig.setIsFreeUser(isFreeUser);
            freeFlowConfig.setFreeFlowType(data.iFreeFlowType);
            commonInfo = data.commonInfo;
            if (isFreeUser)
            {
                notifyStatus2(FreeFlowConst.StatusCode.STATUS_FLOW_IS_FREE_USER);
                if (data.proxykeyMap != null)
                {
                    applyFreeStatusConfig(data);
                }
                else
                {
                    Logger3.error(logTag, "getFreeStatus returned config: null");
                }

                if (NetworkUtils2.isMobileNetwork(RadioContext.getInstance().getApplication()))
                {
                    Logger3.info(logTag, "getFreeStatus() STEP_GET_FREE_STATUS success");
                    scheduleStep(STEP_SWITCH_HTTP);
                }
                else
                {
                    Logger3.info(logTag, "getFreeStatus() network type is not 2/3/4G, so step halt");
                    finishStep();
                }
            }
            else
            {
                Logger3.info(logTag, "getFreeStatus() not free step halt");
                notifyStatus2(FreeFlowConst.StatusCode.STATUS_FLOW_NOT_FREE_USER);
                closeFreeFlow("not free user");
                finishStep();
            }
            freeFlowConfig.saveConfig();
            reportDeviceInfo(data.iFreeFlowType);
        }

        /**
         * Keys 0 to 3 of proxykeyMap give the WNS, HTTP, reverse and IM server lists, and a
         * changed list sets wnsChanged or httpChanged. For type 13 the IM list is always taken,
         * and telecom header params are built from dwChinaTelecomConfig keys 1 to 3 plus the UUID.
         * For other types the IM list is kept only when dwCardReqConfig key 105 is 0: {105:0}
         * keeps it, while {105:1} or a missing map clears it.
         */
        private void applyFreeStatusConfig(@NonNull GetFlowFreeStatusRsp rsp)
        {
            Preconditions2.assertTrue(rsp.proxykeyMap != null);

            ArrayList<FreeServer> wnsServers = FreeFlowUtils.parseServers(rsp.proxykeyMap.get(0));
            if (!wnsServers.equals(freeFlowConfig.getWnsProxy()))
            {
                freeFlowConfig.setWnsProxy(wnsServers);
                wnsChanged = true;
            }

            ArrayList<FreeServer> httpServers = FreeFlowUtils.parseServers(rsp.proxykeyMap.get(1));
            if (!httpServers.equals(freeFlowConfig.getNetHttpProxy()))
            {
                freeFlowConfig.setNetHttpProxy(httpServers);
                httpChanged = true;
            }

            ArrayList<FreeServer> reverseServers = FreeFlowUtils.parseServers(rsp.proxykeyMap.get(2));
            if (!reverseServers.equals(freeFlowConfig.getReverseServers()))
            {
                freeFlowConfig.setReverseServers(reverseServers);
                httpChanged = true;
            }

            ArrayList<FreeServer> imServers;
            if (13 == rsp.iFreeFlowType)
            {
                imServers = FreeFlowUtils.parseServers(rsp.proxykeyMap.get(3));
                if (!imServers.equals(freeFlowConfig.getIMFreeServers()))
                {
                    freeFlowConfig.setIMFreeServers(imServers);
                    httpChanged = true;
                }

                if (rsp.dwChinaTelecomConfig != null)
                {
                    TelecomFreeReqHeaderParam param = new TelecomFreeReqHeaderParam(
                            rsp.dwChinaTelecomConfig.get(1),
                            rsp.dwChinaTelecomConfig.get(2),
                            rsp.dwChinaTelecomConfig.get(3),
                            freeFlowConfig.getUUID());

                    freeFlowConfig.setTelecomFreeReqHeaderParam(param);
                }

                if (rsp.dwChinaTelecomConfig != null)
                {
                    StringBuilder buffer = new StringBuilder("dwChinaTelecomConfig ==> ");
                    Set<Map.Entry<Integer, String>> entries = rsp.dwChinaTelecomConfig.entrySet();
                    for (Map.Entry<Integer, String> entry : entries)
                    {
                        buffer.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
                    }
                    Logger3.info(logTag, buffer.toString());
                }
                else
                {
                    Logger3.error(logTag, "Fatal error dwChinaTelecomConfig is null!!!");
                }
            }
            else
            {
                imServers = FreeFlowUtils.parseServers(rsp.proxykeyMap.get(3));
                Integer auth = rsp.dwCardReqConfig != null ? rsp.dwCardReqConfig.get(105) : null;

                if (auth != null && auth == 0)
                {
                    if (!imServers.equals(freeFlowConfig.getIMFreeServers()))
                    {
                        freeFlowConfig.setIMFreeServers(imServers);
                        httpChanged = true;
                    }
                }
                else
                {
                    freeFlowConfig.clearIMFreeServers();
                }
            }

            if (rsp.dwCardReqConfig != null)
            {
                freeFlowConfig.setAllowIPDirectMap(rsp.dwCardReqConfig);
                StringBuilder buffer = new StringBuilder("dwCardReqConfig ==> ");
                Set<Map.Entry<Integer, Integer>> entries = rsp.dwCardReqConfig.entrySet();
                for (Map.Entry<Integer, Integer> entry : entries)
                {
                    buffer.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
                }
                Logger3.info(logTag, buffer.toString());
            }
            else
            {
                // A missing dwCardReqConfig replaces the allow-direct map with an empty one, so no
                // earlier permission survives.
                freeFlowConfig.setAllowIPDirectMap(new HashMap<Integer, Integer>());
                Logger3.warn(logTag, "Fatal error dwCardReqConfig is null!!!");
            }

            Logger3.info(logTag, "getFreeStatus returned type = " + rsp.iFreeFlowType + "\n config: "
                    + "wnsConfig = " + wnsServers
                    + "\n httpConfig = " + httpServers
                    + "\n reverseConfig = " + reverseServers
                    + "\n imConfig = " + imServers);
        }

        /**
         * The uuid, encrypted uuid and phone number are read back from the result so the retry
         * resends the same request. A known free user who is not yet WNS-free on mobile also gets
         * a separate task at STEP_SWITCH_WNS, running alongside the retries. Failures 1 to 4 each
         * retry after 10 s on the main thread, and the fifth failure (count 5 > 4) halts the
         * chain, so at most 5 requests are sent.
         */
        private void handleFreeStatusFailure(@NonNull BizResult result)
        {
            String uuid = result.getString("FreeFlowService_key_uuid");
            String encryptUuid = result.getString("FreeFlowService_encrypt_uuid");
            String phoneNumber = result.getString("FreeFlowService_key_phone_number");
            reportDeviceInfo(0);
            if (freeFlowConfig.getIsFreeUser() && (!freeFlowConfig.getIsWnsFree()) && NetworkUtils2.isMobileNetwork(RadioContext.getInstance().getApplication()))
            {
                Logger3.warn(logTag, "GetFreeStatus request fail, try to set wns free for known free user.");
                runStep(FreeFlowStepTask.STEP_SWITCH_WNS);
            }

            int count = retryCount.incrementAndGet();
            if (count > 4)
            {
                Logger3.error(logTag, "getFreeStatus() STEP_GET_FREE_STATUS fail and retry time exceeds max 4 so step halt");
                notifyStatus2(FreeFlowConst.StatusCode.STATUS_GET_FREE_STATUS_FAIL);
                finishStep();
            }
            else
            {
                MainThreadUtils.postDelayedToMain(() -> {
                    Logger3.error(logTag, "getFreeStatus() retrying for time " + retryCount.get());
                    freeStatusService.getFreeStatus2(commonInfo, uuid, encryptUuid, phoneNumber, KingCardManager.getInstance().isKingCard(), this);
                }, 10 * 1000);
            }
        }

        /**
         * Return true and halt step if network is wifi.
         *
         * @param caller step caller for log output.
         */
        private boolean haltIfWifi(String caller)
        {
            if (NetworkUtils2.isWifi(RadioContext.getInstance().getApplication()))
            {
                Logger3.info(logTag, caller + " found network is wifi. step halt");
                idle = true;
                closeFreeFlow("checkIskWifi() in WiFi");
                return true;
            }
            return false;
        }

        /**
         * Report device info to the wns client.
         *
         * @param iFreeFlowType free flow type.
         */
        private void reportDeviceInfo(int iFreeFlowType)
        {
            WnsClient client = AppWnsManager.getInstance().getClient();
            if (client != null)
            {
                StringBuilder builder = new StringBuilder(64);
                builder.append("free=").append(iFreeFlowType);
                Pair<String, String> devInfo = RadioAppDelegate.getInstance().getProgramConfig().getMetadata();
                if (devInfo != null)
                {
                    builder.append("&").append(devInfo.first).append("=").append(devInfo.second);
                }

                client.setExtraInfo("extra.deviceinfos", builder.toString());
            }
        }
    }

    /**
     * Handles connection-state broadcasts, where status 2 counts as connected. Under free flow,
     * any task waiting at STEP_SWITCH_WNS is completed and WNS is marked free. Network type 0
     * closes free flow, and a mobile network restarts the check from STEP_GET_IMSI for operator
     * types 1, 2 and -2, or closes free flow otherwise. oldInFree is read before any change, so
     * the tip shows only on a transition into free flow.
     */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            if (intent == null || paused)
            {
                return;
            }

            int status = intent.getIntExtra("com.tencent.app.constant.AppBroadcastEvent.Network_extra_connection_state", -1);
            int networkType = NetworkUtils2.getNetworkType(context);
            boolean isUnderFree = AppWnsManager.getInstance().getClient().getFreeFlowState() == 1;
            boolean oldInFree = freeFlowConfig.isInFreeFlowNow();
            Logger3.info("FreeFlowManager", "onReceive() wns connected = " + (status == 2)
                    + " ; networkType = " + networkType + " ; is under free = " + isUnderFree);

            if (2 == status)
            {
                if (isUnderFree)
                {
                    if (wnsStepTask.getStep() == FreeFlowStepTask.STEP_SWITCH_WNS)
                    {
                        wnsStepTask.scheduleStep(FreeFlowStepTask.STEP_COMPLETE);
                    }
                    synchronized (splitTasks)
                    {
                        for (FreeFlowStepTask task : splitTasks)
                        {
                            if (task != null && task.getStep() == FreeFlowStepTask.STEP_SWITCH_WNS)
                            {
                                task.scheduleStep(FreeFlowStepTask.STEP_COMPLETE);
                            }
                        }
                    }
                    freeFlowConfig.setIsWnsFree(true);
                }
                else if ((!freeFlowConfig.isAllowIpDirect(102)) || (!freeFlowConfig.getIsFreeUser()))
                {
                    freeFlowConfig.setIsWnsFree(false);
                }

                if (networkType == 0)
                {
                    closeFreeFlow("in wifi");
                }

                if (NetworkUtils2.isMobileNetwork(context))
                {
                    int dataOperatorType = KingCardManager.getInstance().getOperatorType();
                    if (dataOperatorType == 1 || dataOperatorType == 2 ||
                            dataOperatorType == -2)
                    {
                        Logger3.info("FreeFlowManager", "restart freeflow check when china unicome or telecom connected,dataOperatorType=" + dataOperatorType);
                        runStep(FreeFlowStepTask.STEP_GET_IMSI);
                    }
                    else
                    {
                        freeFlowConfig.setIsFreeUser(false);
                        closeFreeFlow("close freeflow when not china mobile is connected,dataOperatorType=" + dataOperatorType);
                    }
                }
            }

            final boolean newInFree = freeFlowConfig.isInFreeFlowNow();
            if (newInFree && !oldInFree)
            {
                BannerTips.showTip(context, 0, R.string.freeflow_status_update, 1000);
            }
        }
    };

    /**
     * A stored free user on a mobile network starts fastFreeTask from STEP_GET_IMSI, so a non-king
     * card can reach the HTTP switch from stored server lists without waiting for a free-status
     * response.
     */
    private BroadcastReceiver configRestoredReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(final Context context, final Intent intent)
        {
            Logger3.info("FreeFlowManager", "RESTORE LAST CONFIG succeed");

            // request free status immediately for last known user,
            // if network is not wifi.
            if (freeFlowConfig.getIsFreeUser() && NetworkUtils2.isMobileNetwork(context))
            {
                Logger3.info("FreeFlowManager", "Last config is free user and not wifi, trying to switch to free environment...");
                if (freeFlowConfig.isFreeFlowEnabled())
                {
                    fastFreeTask.scheduleStep(FreeFlowStepTask.STEP_GET_IMSI);
                }
                else
                {
                    Logger3.error("FreeFlowManager", "fastFreeTask fail due to function disablement.");
                }
            }
        }
    };

    /**
     * The started flag makes this run once, so repeated activate calls do not register the
     * receivers or the event-bus subscription twice.
     */
    private void registerReceivers()
    {
        if (!started)
        {
            started = true;
            final String Action = "com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed";
            IntentFilter intentFilter = new IntentFilter(Action);
            RadioContext.getInstance().getBroadcaster().registerReceiver(networkReceiver, intentFilter);

            intentFilter = new IntentFilter("FreeFlowConst_Event_ACTION_CONFIG_RESTORED");
            RadioContext.getInstance().getBroadcaster().registerReceiver(configRestoredReceiver, intentFilter);

            EventBus.getInstance().register(this);
        }
    }

    /**
     * An order result forces a fresh split task from STEP_GET_IMSI on the main thread, even while
     * wnsStepTask is busy.
     */
    @Subscribe(mode = EventMode.MAIN)
    public void handleKingCardResultChangeEvent(RadioEventModels.OrderResultHolder.OrderResult orderResult)
    {
        Logger3.info("FreeFlowManager", "handleKingCardResultChangeEvent");
        checkFreeFlow(true);
    }

    private void notifyStatus2(FreeFlowConst.StatusCode status)
    {
        Intent intent = new Intent("FreeFlowConst_Event_ACTION_FREE_FLOW_STATUS_CHANGE");
        intent.putExtra("FreeFlowConst_Event_EXTRA_STATUS", status.getValue());
        RadioContext.getInstance().getBroadcaster().sendBroadcast(intent);

        Logger3.info("FreeFlowManager", "notifyStatus() status = " + status.name());
    }

    /**
     * Bit 1 means WNS is free and bit 2 means HTTP is free, so both give 3 and neither gives 0.
     */
    private void notifySwitchStatus()
    {
        int status = 0;
        if (freeFlowConfig.getIsWnsFree())
        {
            status |= 1;
        }
        if (freeFlowConfig.getIsHttpFree())
        {
            status |= 2;
        }
        Intent intent = new Intent("FreeFlowConst_Event_ACTION_FREE_FLOW_SWITCH_STATUS_CHANGE");
        intent.putExtra("FreeFlowConst_Event_EXTRA_SWITCH_STATUS", status);
        RadioContext.getInstance().getBroadcaster().sendBroadcast(intent);

        Logger3.info("FreeFlowManager", "notifySwitchStatusChanged() status = " + status);
    }

    /**
     * A null address clears the free-flow server, and reconnect makes the client use the new
     * setting; without a client nothing happens.
     */
    private void applyProxyAddress(String address)
    {
        WnsClient client = AppWnsManager.getInstance().getClient();
        if (client != null)
        {
            client.setFreeFlowServer(address);
            client.reconnect();
        }
    }

    public static FreeFlowManager getInstance()
    {
        return instancePool.get(ObjectUtils.NULL);
    }

    /**
     * Decorates a downloader's strategy. When the downloader had none, a UgcImageDownloadStrategy
     * is used as the delegate, while the saved original field stays null. prepareRequest applies
     * the free-flow headers after the delegate, and prepareUrl appends vkey params to the
     * delegate's URL.
     */
    static class HeaderDownloadStrategy implements DownloadPreprocessStrategy
    {
        private DownloadPreprocessStrategy delegate;
        private Map<String, String> headers;

        public HeaderDownloadStrategy(DownloadPreprocessStrategy delegate, Map<String, String> headers)
        {
            this.delegate = delegate;
            this.headers = headers;

            if (this.delegate == null)
            {
                this.delegate = new UgcImageDownloadStrategy();
            }
        }

        @Override
        public DownloadPreprocessStrategy.DownloadPool getDownloadPool(String url, String key)
        {
            return delegate.getDownloadPool(url, key);
        }

        @Override
        public void prepareRequest(String url, String key, HttpRequest request, int errorCode)
        {
            delegate.prepareRequest(url, key, request, errorCode);
            TelecomHeaders.applyHeaders(request, headers);
        }

        @Override
        public String prepareUrl(String originalUrl)
        {
            final String url = delegate.prepareUrl(originalUrl);
            return RadioUtil.appendVkeyParams(url);
        }
    }
}

/*
 * Keeps the ranked IP collection for one scene and decides when it is rebuilt. NetworkTrigger
 * events move an IpStateMachine and post delayed tasks on the main thread. Those tasks start
 * IpRaceRunner runs, and the runner's callbacks replace ipCollection, notify the listener and,
 * after a race, save the collection for its network id. Callers pick IPs with getBestIp and report
 * results through the other public methods, which delegate to whichever collection is current.
 */
package zalrenix;

import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.tencent.component.ipc.ProxyConfig;
import com.tencent.component.ipdc.IpSpeedStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpHost;

public class IpSpeedService implements IpRaceRunner.RunnerCallback, NetworkTrigger.TriggerListener
{
    private final IpRaceRunner runner;
    private final int sceneId;
    private NetworkTrigger trigger;
    private DirectIpConfig dataSource;

    private IpCollectionListener listener;

    /**
     * Volatile because the runner callbacks swap the reference while the public methods read it.
     */
    private volatile IpSpeedCollection ipCollection;
    private IpStateMachine stateMachine;
    /**
     * These proxy settings are not used by the race; they are passed to getIpStruct when a caller
     * asks for the best IP.
     */
    private String reverseProxy;
    private HttpHost proxy;
    private Map<String, String> proxyHeaders;

    public IpSpeedService(int sceneId, IpDownloader downloader, DirectIpConfig dataSource)
    {
        this.sceneId = sceneId;
        this.dataSource = dataSource;
        this.runner = new IpRaceRunner(this.sceneId, this.dataSource, downloader, this);
        this.stateMachine = new IpStateMachine(this.sceneId);
        this.trigger = new NetworkTrigger(this.sceneId, this.dataSource);
        this.trigger.setListener(this);
        this.ipCollection = new IpSpeedCollection(this.sceneId);
    }

    private String getTag()
    {
        return IpdcUtil.buildCollectionKey("IPDC-Service", sceneId);
    }

    /**
     * ------------------------------NetworkTrigger ------------------------------
     */
    @Override
    public void onRestore(NetworkInfo networkInfo)
    {
        String currNetwork = IpdcUtil.getNetworkId();
        Logger3.info(getTag(), "onTriggerRestore... networkId = " + currNetwork);
        // A pending or running race is interrupted first, which returns the machine to NORMAL,
        // because RESTORING is only accepted from NORMAL; restoreCollection is called whether or
        // not that transition is accepted.
        if (stateMachine.isState(IpStateMachine.STATE_PENDING) || stateMachine.isState(IpStateMachine.STATE_SPEEDING))
        {
            stateMachine.transitionTo(IpStateMachine.STATE_INTERRUPT);
            runner.notifyInterrupt(false);
        }
        stateMachine.transitionTo(IpStateMachine.STATE_RESTORING);
        runner.restoreCollection(currNetwork);
    }

    @Override
    public void onReset(String lastNetworkId, NetworkInfo networkInfo)
    {
        Logger3.info(getTag(), "onTriggerReset... networkId = " + lastNetworkId);
        // A running race is interrupted with resumed=true, and onInterruptFinish schedules the new
        // run itself.
        if (stateMachine.isState(IpStateMachine.STATE_SPEEDING))
        {
            stateMachine.transitionTo(IpStateMachine.STATE_INTERRUPT);
            runner.notifyInterrupt(true);
        }
        else
        {
            // Otherwise a pending start is cancelled, and if PENDING is accepted resetRunnable is
            // posted for 5000 ms later; from RESTORING the move to PENDING is refused and nothing
            // is posted.
            if (stateMachine.isState(IpStateMachine.STATE_PENDING))
            {
                stateMachine.transitionTo(IpStateMachine.STATE_INTERRUPT);
                runner.notifyInterrupt(false);
            }
            if (stateMachine.transitionTo(IpStateMachine.STATE_PENDING))
            {
                MainThreadUtils.postDelayedToMain(resetRunnable, 5 * 1000);
            }
        }
    }

    @Override
    public void onWnsConfigChange(NetworkInfo networkInfo)
    {
        Logger3.info(getTag(), "onTriggerWnsConfigChange... newNetwork = " + IpdcUtil
                .getNetworkId() + ", oldNetwork = " + ipCollection.networkId);
        // Any pending or running race is dropped without a retry, then the incremental run is
        // scheduled 5000 ms later if PENDING is accepted, which happens from NORMAL or FINISH.
        if (stateMachine.isState(IpStateMachine.STATE_SPEEDING) || stateMachine.isState(IpStateMachine.STATE_PENDING))
        {
            stateMachine.transitionTo(IpStateMachine.STATE_INTERRUPT);
            runner.notifyInterrupt(false);
        }
        if (stateMachine.transitionTo(IpStateMachine.STATE_PENDING))
        {
            MainThreadUtils.postDelayedToMain(wnsChangeRunnable, 5 * 1000);
        }
    }

    /**
     * --------------------通知----------------------
     */
    private Runnable resetRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Runs only if the machine is still PENDING; onInterruptFinish also removes this task,
            // so a cancelled start does not fire.
            if (stateMachine.transitionTo(IpStateMachine.STATE_SPEEDING))
            {
                runner.start();
            }
        }
    };

    private Runnable wnsChangeRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Like resetRunnable, but reuses the current collection and re-races only new or
            // unscored IPs.
            if (stateMachine.transitionTo(IpStateMachine.STATE_SPEEDING))
            {
                runner.startIncrementalRun(ipCollection);
            }
        }
    };

    public void setProxy(String reverseProxy, HttpHost proxy, Map<String, String> proxyHeaders)
    {
        this.reverseProxy = reverseProxy;
        this.proxy = proxy;
        this.proxyHeaders = proxyHeaders;
    }

    /**
     * ------------------------RaceRunner回调----------------------------------
     */
    @Override
    public void onInterrupt()
    {
        Logger3.info(getTag(), "onTriggerInterrupt...");
        // INTERRUPT is accepted from NORMAL, PENDING or SPEEDING; notifyInterrupt(false) then
        // returns the machine to NORMAL and cancels queued starts.
        stateMachine.transitionTo(IpStateMachine.STATE_INTERRUPT);
        runner.notifyInterrupt(false);
    }

    @Override
    public void onPrepareRun(@NonNull IpSpeedCollection ipSpeedCollection)
    {
        ProxyConfig proxyConfig = IpdcManager.getInstance().getProxyConfig();
        Logger3.info(getTag(), "onPrepareRun and set new IpSpeedCollection, proxyConfig=" + proxyConfig +
                "; mProxy=" + proxy + "; mReverseProxy=" + reverseProxy);
        // An empty list leaves the previous collection in place; otherwise a copy is stored and
        // the listener is told about its IPs.
        if (!ipSpeedCollection.isIpListEmpty())
        {
            this.ipCollection = ipSpeedCollection.copy();
            if (listener != null && !this.ipCollection.isIpListEmpty())
            {
                listener.onIpCollectionReady(sceneId, this.ipCollection.getIpList());
            }
        }
    }

    @Override
    public boolean onRunStart()
    {
        // If the network id differs from the one the trigger last recorded, the run is refused and
        // the trigger re-evaluates the network, which may issue a new reset, restore or interrupt.
        if (trigger.isNetworkChanged())
        {
            // network changed, reset
            Logger3.warn(getTag(), "Stop reset, while prepare to run, network change...");
            trigger.handleTrigger(AppContext.getInstance().getApplication());
            return false;
        }
        Logger3.info(getTag(), "onRunStart...");
        return true;
    }

    @Override
    public void onInterruptFinish(boolean reset)
    {
        Logger3.info(getTag(), "onInterruptFinish... needStart = " + reset);
        // Every interrupt ends in NORMAL and cancels both delayed tasks; with reset the machine
        // goes straight to PENDING and a new full run is posted for 5000 ms later.
        stateMachine.transitionTo(IpStateMachine.STATE_NORMAL);
        MainThreadUtils.removeFromMain(resetRunnable);
        MainThreadUtils.removeFromMain(wnsChangeRunnable);
        if (reset)
        {
            stateMachine.transitionTo(IpStateMachine.STATE_PENDING);
            MainThreadUtils.postDelayedToMain(resetRunnable, 5 * 1000);
        }
    }

    /**
     * ------------------------------IpRunner回调------------------------------
     */
    @Override
    public void onRunFinish(IpSpeedCollection ipSpeedCollection)
    {
        Logger3.info(getTag(), "onRunFinish...");
        if (ipSpeedCollection != null)
        {
            // The old collection is reset before the reference is replaced.
            releaseCollection();
            this.ipCollection = ipSpeedCollection;
            // An initTime of 0 or -1 is treated as unset and replaced with the current time before
            // saving.
            if (this.ipCollection.initTime == 0 || this.ipCollection.initTime == -1)
            {
                // 保护初始化时间
                this.ipCollection.initTime = ServiceAccessHelper.getInstance().currentTimeMillis2();
            }
            if (listener != null && !ipSpeedCollection.isIpListEmpty())
            {
                listener.onIpCollectionReady(sceneId, this.ipCollection.getIpList());
            }
            // 保存数据
            IpdcStorage.saveCollection(this.ipCollection.networkId, sceneId, this.ipCollection);
        }
        // FINISH is accepted only from SPEEDING or RESTORING; otherwise the state is left as it
        // is.
        stateMachine.transitionTo(IpStateMachine.STATE_FINISH);
    }

    @Override
    public void onRestoreFinish(IpSpeedCollection ipSpeedCollection)
    {
        Logger3.info(getTag(), "onRestoreFinish...");
        // A restored collection is not saved again, since it was just read from storage; a null
        // one leaves the current collection in place.
        if (ipSpeedCollection != null)
        {
            releaseCollection();
            this.ipCollection = ipSpeedCollection;
            if (listener != null && !ipSpeedCollection.isIpListEmpty())
            {
                listener.onIpCollectionReady(sceneId, this.ipCollection.getIpList());
            }
        }
        stateMachine.transitionTo(IpStateMachine.STATE_FINISH);
    }

    /**
     * --------------------------上层方法-----------------------------
     */
    public void applyProxy(ProxyConfig proxyConfig)
    {
        // Rewrites the current list through applyProxyConfig; a missing or empty collection is
        // left alone.
        if (this.ipCollection == null || this.ipCollection.isIpListEmpty())
        {
            return;
        }
        java.util.Collection<IpSpeedStruct> applied = IpdcUtil.applyProxyConfig(proxyConfig, sceneId, this.ipCollection
                .getIpList());
        this.ipCollection.resetIpList(applied);
    }

    private void releaseCollection()
    {
        if (this.ipCollection != null)
        {
            this.ipCollection.reset();
        }
    }

    public void updateSpeed(int finger, String errorMsg, IpSpeedStruct ipSpeedStruct, boolean isChangeUrl)
    {
        this.ipCollection.reportDownloadFailure(finger, errorMsg, ipSpeedStruct, isChangeUrl);
    }

    public void addIpSpeed(IpSpeedStruct ipSpeedStruct)
    {
        this.ipCollection.reportContentTypeError(ipSpeedStruct);
    }

    public void addIp(String ip)
    {
        // Wraps a bare IP in a struct and reports it like a content-type error through addIpSpeed.
        IpSpeedStruct temp = new IpSpeedStruct();
        temp.ip = ip;
        addIpSpeed(temp);
    }

    public IpSpeedStruct getBestIp(String url, int finger, List<IpSpeedStruct> usedIps)
    {
        IpSpeedStruct res = this.ipCollection.getIpStruct(url, finger, usedIps, reverseProxy, proxy, proxyHeaders);
        Logger3.info(getTag(), "getBestIP, bestIpSpeedStruct = " + (res != null ? res.toString() : null));
        return res;
    }

    public boolean isSameNetwork(String url, String ip)
    {
        return this.ipCollection.addIpToUrlCache(url, ip);
    }

    public boolean isAvailable(String ip)
    {
        return this.ipCollection.containsAllIps(ip);
    }

    public int getIpCount()
    {
        // Returns the current collection's finger.
        return this.ipCollection.getFinger();
    }

    public void setListener(IpCollectionListener listener)
    {
        this.listener = listener;
    }

    public interface IpCollectionListener
    {
        void onIpCollectionReady(int sceneId, @NonNull ArrayList<IpSpeedStruct> ips);
    }

    public NetworkTrigger getTrigger()
    {
        return trigger;
    }
}

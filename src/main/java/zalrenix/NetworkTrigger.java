/*
 * Classifies the current network situation for one scene and tells a TriggerListener what the
 * service should do. handleTrigger interrupts when there is no connected network and asks for a
 * reset when the saved collection for the current network id is not effective. Otherwise it may
 * report a restore, when the network id differs from the last one recorded, and also a config
 * change, when the combined CDN and download-IP configuration text differs from the last one seen.
 * lastNetworkId is updated on reset, restore and config-change notices, but not on interrupts.
 */
package zalrenix;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * 触发监听器
 */
public class NetworkTrigger
{
    private final int sceneId;
    // 数据源
    private DirectIpConfig dataSource;
    private String lastWnsConfig;
    private String lastNetworkId;
    private TriggerListener listener = null;

    public NetworkTrigger(int sceneId, DirectIpConfig dataSource)
    {
        this.sceneId = sceneId;
        this.dataSource = dataSource;
    }

    public void handleTrigger(Context context)
    {
        Logger3.info(getTag(), "onTrigger, networkId = " + IpdcUtil.getNetworkId());
        NetworkInfo networkInfo = NetworkUtils2.getNetworkInfo(context);
        // A null NetworkInfo or a disconnected network means no race can run, so the listener only
        // gets an interrupt.
        if (networkInfo != null)
        {
            boolean isNetworkConnected = networkInfo.isConnected();
            if (!isNetworkConnected)
            {
                Logger3.warn(getTag(), "doTrigglerInterruptAction. but network is unConnected. state = " +
                        NetworkUtils2.getNetworkState(context, networkInfo) + ", " +
                        "networkId = " + IpdcUtil.getNetworkId());
                notifyInterrupt();
            }
            else if (!IpdcUtil.isCollectionEffective(IpdcUtil.getNetworkId(), sceneId,
                    IpdcManager.getInstance().getProxyConfig() != null))
            {
                Logger3.warn(getTag(), "onTriggerReset, collection data is out of date. state = " +
                        NetworkUtils2.getNetworkState(context, networkInfo) + ", currentNetwork = " + IpdcUtil
                        .getNetworkId());
                notifyReset(networkInfo);
            }
            else
            {
                // Restore and config change are independent checks, so one call can notify both.
                if (isNetworkChanged())
                {
                    Logger3.warn(getTag(), "doTrigglerRestore. collection data is effective. state = " +
                            NetworkUtils2.getNetworkState(context, networkInfo) + ", networkId = " +
                            IpdcUtil.getNetworkId() + ", lastNetwork = " + lastNetworkId);
                    notifyRestore(networkInfo);
                }
                String currentWnsConfig = getWnsConfig();
                if (!TextUtils.isEmpty(currentWnsConfig))
                {
                    Logger3.warn(getTag(), "doTrigglerWnsConfigChange. state = " +
                            NetworkUtils2.getNetworkState(context, networkInfo) + ", networkId = " +
                            IpdcUtil.getNetworkId() + ", isNetworkConnected = " + isNetworkConnected);
                    notifyWnsConfigChange(currentWnsConfig);
                }
            }
        }
        else
        {
            Logger3.warn(getTag(), "doTrigglerInterruptAction. NetworkInfo is null!");
            notifyInterrupt();
        }
    }

    private String getTag()
    {
        return IpdcUtil.buildCollectionKey("IPDC-Trigger", sceneId);
    }

    private void notifyReset(NetworkInfo networkInfo)
    {
        // The network id is recorded before the listener runs, so onRunStart in the resulting run
        // sees no change.
        updateLastNetwork();
        if (listener != null)
        {
            // Passes the id just recorded, which is the current network id.
            listener.onReset(lastNetworkId, networkInfo);
        }
    }

    private void notifyRestore(NetworkInfo networkInfo)
    {
        updateLastNetwork();
        if (listener != null)
        {
            listener.onRestore(networkInfo);
        }
    }

    private void notifyInterrupt()
    {
        if (listener != null)
        {
            listener.onInterrupt();
        }
    }

    private void notifyWnsConfigChange(String currentWnsConfig)
    {
        // Recorded before the listener runs so the same configuration is not reported twice.
        lastWnsConfig = currentWnsConfig;
        updateLastNetwork();
        if (listener != null)
        {
            // The listener gets freshly read network info rather than the one handleTrigger used.
            NetworkInfo networkInfo = NetworkUtils2.getNetworkInfo(AppContext.getInstance().getApplication());
            listener.onWnsConfigChange(networkInfo);
        }
    }

    public void setListener(TriggerListener listener)
    {
        this.listener = listener;
    }

    public boolean isNetworkChanged()
    {
        // True before any network id has been recorded, so the first effective trigger always
        // restores.
        return TextUtils.isEmpty(lastNetworkId) || !TextUtils.equals(lastNetworkId, IpdcUtil.getNetworkId());
    }

    private String getWnsConfig()
    {
        // Concatenates the CdnV2Ip text and every non-empty download IP string into one
        // fingerprint of the configuration.
        StringBuilder sb = new StringBuilder();
        String cdnV2Ip = dataSource.getCdnV2Ip(sceneId, false);
        if (!TextUtils.isEmpty(cdnV2Ip))
        {
            sb.append(cdnV2Ip);
        }
        ArrayList<String> ipList = dataSource.getAudioDownloadIps(sceneId, false);
        if (ipList != null)
        {
            for (String temp : ipList)
            {
                if (!TextUtils.isEmpty(temp))
                {
                    sb.append(temp);
                }
            }
        }
        String result = sb.toString();
        // On the first call lastWnsConfig is null, so even an empty fingerprint is returned;
        // handleTrigger then skips it as empty and lastWnsConfig stays null.
        if (TextUtils.equals(result, lastWnsConfig))
        {
            return null;
        }
        else
        {
            return result;
        }
    }

    private void updateLastNetwork()
    {
        lastNetworkId = IpdcUtil.getNetworkId();
    }

    public interface TriggerListener
    {
        void onRestore(NetworkInfo networkInfo);

        void onReset(String finalStartNetwork, NetworkInfo networkInfo);

        void onInterrupt();

        void onWnsConfigChange(NetworkInfo networkInfo);
    }
}

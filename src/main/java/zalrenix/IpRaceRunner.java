/*
 * Measures download speed of candidate IPs for one scene and hands the ranked result to a
 * RunnerCallback. A full run builds the candidate list from the DNS and CDN entries of
 * DirectIpConfig. raceIpList then downloads a test audio URL through each untested IP in turn,
 * re-sorting the collection after each download and recursing from the download callback until no
 * IP is left. Every run start bumps fingerCounter, and each asynchronous step compares its own
 * finger with the counter, so a newer run, incremental run or restore quietly stops an older
 * chain. startIncrementalRun reuses scored IPs from an existing collection, and restoreCollection
 * loads a saved collection instead of racing.
 */
package zalrenix;

import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.cache.file.FileCacheService;
import com.tencent.component.ipc.ProxyConfig;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 竞速组件
 */
public class IpRaceRunner
{
    /**
     * Scene id passed to every DirectIpConfig lookup and folded into the log tag.
     */
    private final int sceneId;
    // 用于处理回调，这里只负责每个执行部分，至于是否开始，由上层决策
    private final RunnerCallback callback;
    // FINGER 一次执行实例的唯一id
    private AtomicInteger fingerCounter = new AtomicInteger(0);
    /**
     * May be null; buildIpList then returns null and no candidates are produced.
     */
    private DirectIpConfig dataSource;
    /**
     * Cache opened under the "ipdc" name; calculateDownloadTime asks it for a target path per IP
     * and, after a successful download, passes the file back under the same key.
     */
    private FileCacheService cacheService;
    private IpDownloader downloader;

    public IpRaceRunner(int sceneId, DirectIpConfig dataSource,
                        IpDownloader downloader, @NonNull RunnerCallback callback)
    {
        this.sceneId = sceneId;
        this.dataSource = dataSource;
        cacheService = FileCacheManager.getCache(AppContext.getInstance().getApplication(), "ipdc",
                                                 new FileCacheService.c_2().a(1L, 1L));
        this.downloader = downloader;
        this.callback = callback;
    }

    private String getTag()
    {
        // Prefixes the tag with the scene so logs from several scenes can be told apart.
        return IpdcUtil.buildCollectionKey("IPDC-Runner", sceneId);
    }

    public void start()
    {
        // The callback may veto the run; IpSpeedService refuses when the network id changed and
        // re-triggers instead, and nothing further happens here.
        if (callback.onRunStart())
        {
            startRacing();
        }
    }

    /**
     * resumed=true asks the callback to schedule a new run; IpSpeedService then moves to PENDING
     * and posts its reset task.
     */
    public void notifyInterrupt(boolean resumed)
    {
        callback.onInterruptFinish(resumed);
    }

    private void startRacing()
    {
        NetworkInfo networkInfo = NetworkUtils.getNetworkInfo(AppContext.getInstance().getApplication());
        // Taking a new finger here invalidates any race still running from an earlier call; the
        // same number tags the collection and every struct built for it.
        int finger = fingerCounter.addAndGet(1);
        IpSpeedCollection ipSpeedCollection = new IpSpeedCollection(sceneId);
        ipSpeedCollection.setFinger(finger);
        ipSpeedCollection.networkId = IpdcUtil.getNetworkId();
        ipSpeedCollection.resetIpList(buildIpList(finger));
        Logger3.info(getTag(), "startRacing: " + IpdcUtil.getNetworkId() + ", network: " + (networkInfo == null ?
                "null" : networkInfo.getSubtypeName()));
        // Starts with an empty tested list, so every candidate is raced.
        startRace(finger, new ArrayList<IpSpeedStruct>(), getAudioUrl(), ipSpeedCollection);
    }

    /**
     * 开启竞速逻辑
     */
    private void startRace(final int finger, final ArrayList<IpSpeedStruct> testedIpStructList, final String url,
                           final IpSpeedCollection ipSpeedCollection)
    {
        // onPrepareRun runs before the URL and network checks, so the service already receives the
        // candidate collection even if the race is then abandoned.
        callback.onPrepareRun(ipSpeedCollection);
        // A missing test URL or no network ends the run through notifyInterrupt(false), which
        // returns the service to NORMAL without scheduling a retry.
        if (TextUtils.isEmpty(url))
        {
            Logger3.warn(getTag(), "startRacing fail, mTestAudioUrl is null");
            notifyInterrupt(false);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(AppContext.getInstance().getApplication()))
        {
            notifyInterrupt(false);
            return;
        }
        raceIpList(ipSpeedCollection, finger, testedIpStructList, url, new RaceCallback()
        {

            @Override
            public void onBegin()
            {
            }

            @Override
            public void onComplete(boolean result, String errorMsg)
            {
                // A newer run has taken over; this chain drops its result instead of overwriting
                // the newer one.
                if (!isFingerValid(finger))
                {
                    Logger3.warn(getTag(), "race stop, finger is different, " + finger);
                    return;
                }
                // A failed race only logs here; no callback is made on this path.
                if (!result)
                {
                    Logger3.warn(getTag(), "race stop, errorMsg = " + errorMsg);
                    return;
                }
                // Success means every candidate was tried; the collection, re-sorted after each
                // download, is handed over as the run result.
                ipSpeedCollection.reportSuccess();
                ipSpeedCollection.logIpList();
                callback.onRunFinish(ipSpeedCollection);
                Logger3.info(getTag(), "race finish success, finger = " + finger);
            }
        });
    }

    /**
     * 竞速逻辑
     */
    private void raceIpList(final IpSpeedCollection ipSpeedCollection, final int finger,
                            final ArrayList<IpSpeedStruct> testedIpStructList,
                            final String url,
                            final RaceCallback callback)
    {
        // Checked at every step so a chain from a superseded run stops before starting another
        // download.
        if (!isFingerValid(finger))
        {
            callback.onComplete(false, "finger is different");
            return;
        }
        if (ipSpeedCollection.isIpListEmpty())
        {
            // ipList为空，竞速没有意义
            callback.onComplete(false, "not ip test list");
            return;
        }
        // getFirstIp picks the next candidate not in testedIpStructList; null means all have been
        // tried, which is the normal successful end of the recursion.
        final IpSpeedStruct first = ipSpeedCollection.getFirstIp(finger, testedIpStructList);
        if (first == null)
        {
            callback.onComplete(true, null);
            return;
        }
        // Recorded before the download so the next step skips this IP whether its download
        // succeeds or fails.
        testedIpStructList.add(first);
        calculateDownloadTime(first, url, new RaceCallback()
        {
            @Override
            public void onBegin()
            {

            }

            @Override
            public void onComplete(boolean result, String errorMsg)
            {
                // Stamped on every outcome, overwriting the finish time the failure handler may
                // already have set.
                first.finishTime = ServiceAccessHelper.getInstance().currentTimeMillis2();
                if (result)
                {
                    Logger3.info(getTag(), "download success, " + first.toString());
                }
                else
                {
                    Logger3.warn(getTag(), "download fail, errorMsg = " + errorMsg + ", " + first.toString());
                }
                // Re-sorting after each measurement keeps the collection ranked by the latest
                // results before the next untested IP is picked; the chain advances only from this
                // callback, one download at a time.
                ipSpeedCollection.sortByPerformance();
                raceIpList(ipSpeedCollection, finger, testedIpStructList, url, callback);
            }
        });
    }

    /**
     * 测速逻辑
     */
    private void calculateDownloadTime(final IpSpeedStruct ipSpeedStruct,
                                       final String url,
                                       final RaceCallback callback)
    {
        // A null struct, or one with neither ip nor cdn, counts as a failed step and the race
        // moves on to the next IP.
        if (ipSpeedStruct == null)
        {
            callback.onComplete(false, null);
            return;
        }
        // Falls back to the cdn field when ip is empty.
        String ip = TextUtils.isEmpty(ipSpeedStruct.ip) ? ipSpeedStruct.cdn : ipSpeedStruct.ip;

        if (TextUtils.isEmpty(ip))
        {
            Logger3.warn(getTag(),
                         "calculateDownloadTime fail, ip = " + ipSpeedStruct.ip + ", cdn = " + ipSpeedStruct.cdn);
            callback.onComplete(false, null);
            return;
        }
        // The key is the decimal string of the IP's String hashCode, which is the same for the
        // same IP on every run, so repeated tests of that IP use the same cache entry.
        final String key = String.valueOf(ip.hashCode());
        final String path = cacheService.a(key);
        // Without a target path no download can start, so this is reported as a failed step.
        if (path == null)
        {
            Logger3.warn(getTag(), "calculateDownloadTime fail, path is null");
            callback.onComplete(false, null);
            return;
        }
        // onBegin is reached only when a download is actually started.
        callback.onBegin();
        downloader.download(url, ipSpeedStruct, path, new Downloader.a()
        {
            @Override
            public void a(String url)
            {
                // Cancellation: spendTime -1 marks the IP as unmeasured and the step reports
                // failure.
                ipSpeedStruct.spendTime = -1;
                callback.onComplete(false, "download cancel");
            }

            @Override
            public void a(String url, DownloadResult result)
            {
                // Failure: time and speed are set to -1 and the finish time is stamped; the
                // download is cancelled through the downloader, and the task error's localized
                // message, when present, becomes the error text.
                ipSpeedStruct.spendTime = -1;
                ipSpeedStruct.speed = -1;
                ipSpeedStruct.finishTime = ServiceAccessHelper.getInstance().currentTimeMillis2();
                downloader.cancelDownload(url, null);
                String errMsg = null;
                if (result != null && result.getTask() != null && result.getTask().error != null)
                {
                    errMsg = result.getTask().error.getLocalizedMessage();
                }
                callback.onComplete(false, errMsg);
            }

            @Override
            public void b(String url, DownloadResult result)
            {
                // Success: a null result still counts as success and leaves the struct's fields
                // untouched.
                if (result != null)
                {
                    // spendTime comes from the result's process length.
                    ipSpeedStruct.spendTime = result.getProcess().length;
                    DownloadResult.Content content = result.getContent();
                    if (content != null && content.downloadedSize > 0 && ipSpeedStruct.spendTime > 0)
                    {
                        // Downloaded bytes scaled by 1000 over spendTime, e.g. 300000 bytes with a
                        // spendTime of 1500 gives 200000; missing content, zero bytes or a
                        // non-positive time give speed 0 instead of dividing.
                        ipSpeedStruct.speed = (content.downloadedSize * 1000L) / ipSpeedStruct.spendTime;
                    }
                    else
                    {
                        ipSpeedStruct.speed = 0L;
                    }
                }
                File file = new File(path);
                // The file is handed back to the cache only when it exists on disk.
                if (file.exists())
                {
                    cacheService.a(key, file);
                }
                callback.onComplete(true, null);
            }

            @Override
            public void a(String url, long downloaded, float process)
            {
            }
        });
    }

    /**
     * ------------------------增量等加速--------------------------------
     */
    public void startIncrementalRun(IpSpeedCollection ipSpeedCollection)
    {
        // Rebuilds the candidate list without re-measuring IPs that already have a positive score.
        // Two copies of the current collection are taken: old is consumed to find which fresh IPs
        // were known, and the other becomes the new collection. Example: current {A score 5, B
        // score 0, C}, fresh {A, B, D}: A goes to the tested list, B and D go through addIpStruct,
        // and C, left over in old, is removed from the new collection, so A is kept out of the
        // race.
        Logger3.info(getTag(), "startIncrementalRun");
        IpSpeedCollection old = ipSpeedCollection.copy();
        IpSpeedCollection newIpSpeedCollection = ipSpeedCollection.copy();
        // Bumping the finger here also stops any race still running from a previous call.
        Collection<IpSpeedStruct> ipList = buildIpList(fingerCounter.addAndGet(1));
        if (TextUtils.isEmpty(newIpSpeedCollection.networkId))
        {
            newIpSpeedCollection.networkId = IpdcUtil.getNetworkId();
        }
        // With no fresh candidates the existing IPs are passed as the tested list, so the race
        // starts with all of them marked as tried.
        if (ipList == null)
        {
            callback.onPrepareRun(newIpSpeedCollection);
            startRace(fingerCounter.get(), newIpSpeedCollection.getIpList(), getAudioUrl(), newIpSpeedCollection);
            return;
        }
        // Re-tags the copied collection with the finger just taken.
        newIpSpeedCollection.updateFinger(fingerCounter.get());
        ArrayList<IpSpeedStruct> testedIpStructList = new ArrayList<>();
        for (IpSpeedStruct ipSpeedStruct : ipList)
        {
            IpSpeedStruct toRemove = old.removeIp(ipSpeedStruct);
            // Only a previous score above zero skips re-testing; unscored or unknown IPs are
            // (re)added and raced.
            if (toRemove != null && toRemove.score > 0)
            {
                testedIpStructList.add(ipSpeedStruct);
            }
            else
            {
                if (newIpSpeedCollection.addIpStruct(ipSpeedStruct))
                {
                    Logger3.info(getTag(), "startIncrementalRun add " + ipSpeedStruct.toInitString());
                }
            }
        }
        // IPs still left in old were missing from the fresh list, so they are dropped from the new
        // collection.
        for (IpSpeedStruct ipSpeedStruct : old.getIpList())
        {
            IpSpeedStruct toRemove = newIpSpeedCollection.removeIp(ipSpeedStruct);
            if (toRemove != null)
            {
                Logger3.info(getTag(), "startIncrementalRun remove " + ipSpeedStruct.toString());
            }
        }
        startRace(fingerCounter.get(), testedIpStructList, getAudioUrl(), newIpSpeedCollection);
    }

    /**
     * ---------------------------恢复列表----------------------
     */
    public void restoreCollection(String networkId)
    {
        // A new finger supersedes any running race before the saved collection is loaded.
        int finger = fingerCounter.addAndGet(1);
        IpSpeedCollection ipSpeedCollection = IpdcStorage.restoreCollection(networkId, finger, sceneId);
        // With nothing saved for this network the service receives null, then
        // notifyInterrupt(true) makes it schedule a full run: with IpSpeedService the states go
        // RESTORING, FINISH, NORMAL, PENDING, and its reset task is posted for 5000 ms later.
        if (ipSpeedCollection == null || ipSpeedCollection.isIpListEmpty())
        {
            callback.onRestoreFinish(null);
            notifyInterrupt(true);
            Logger3.warn(getTag(), "restore NetworkCollection fail, networkId = " + networkId);
            return;
        }
        ipSpeedCollection.networkId = networkId;
        ipSpeedCollection.setFinger(finger);
        Logger3.info(getTag(),
                     "restore ipCollection finish success, networkId = " + networkId + ", finger = " + fingerCounter
                             .get() + ", initTime = " + DateUtils2.formatTime(ipSpeedCollection.initTime));
        callback.onRestoreFinish(ipSpeedCollection);
    }

    /**
     * -----------------------------------IP列表获取------------------------------
     */
    private boolean isFingerValid(int finger)
    {
        // Only the chain started by the latest run start passes; a finger taken earlier fails as
        // soon as any other run begins.
        return finger == fingerCounter.get();
    }

    private Collection<IpSpeedStruct> buildIpList(int finger)
    {
        // Returns null, not an empty list, when there is no data source, both sources are null, or
        // every entry is null; callers test for null.
        if (dataSource == null)
        {
            return null;
        }
        ArrayList<IpSpeedStruct> dnsIpList = getDnsIpList();
        ArrayList<IpSpeedStruct> domainIpList = getDomainIps();
        if (dnsIpList == null && domainIpList == null)
        {
            return null;
        }
        ArrayList<IpSpeedStruct> list = new ArrayList<>();
        if (dnsIpList != null)
        {
            list.addAll(dnsIpList);
        }
        if (domainIpList != null)
        {
            // With the config value 0, which is also the default, domain entries are appended
            // after the DNS entries; any other value puts them in front.
            boolean isDomainFirst = ServiceAccessHelper.getInstance()
                                                       .getConfigInt3("AudioDirectIP", "PlayOrderIsDomainFirst", 0)
                    == 0;
            if (isDomainFirst)
            {
                list.addAll(domainIpList);
            }
            else
            {
                list.addAll(0, domainIpList);
            }
        }
        // Drops null entries and tags the rest with the run's finger.
        for (Iterator<IpSpeedStruct> itr = list.iterator(); itr.hasNext(); )
        {
            IpSpeedStruct struct = itr.next();
            if (struct != null)
            {
                struct.structFinger = finger;
            }
            else
            {
                itr.remove();
            }
        }

        if (list.size() > 0)
        {
            ProxyConfig proxyConfig = IpdcManager.getInstance().getProxyConfig();
            // When a proxy configuration is set, the list is rewritten through applyProxyConfig
            // for this scene.
            return proxyConfig != null ? IpdcUtil.applyProxyConfig(proxyConfig, sceneId, list) : list;
        }
        return null;
    }

    /**
     * 获取域名列表，以ip的格式组成CdnV2Ip
     *
     * @return CdnV2Ip
     */
    private ArrayList<IpSpeedStruct> getDomainIps()
    {
        // Parses the CdnV2Ip configuration of this scene into structs.
        if (dataSource != null)
        {
            return IpdcUtil.parseCdnIpList(dataSource.getCdnV2Ip(sceneId, true));
        }

        return null;
    }

    /**
     * 获取dns解析的ip
     */
    private ArrayList<IpSpeedStruct> getDnsIpList()
    {
        if (dataSource != null)
        {
            ArrayList<IpSpeedStruct> result = null;
            // The current APN is passed to each parse so the entries are parsed for that APN.
            byte currentApn = IpdcUtil.getCurrentApn();
            Logger3.info(getTag(), "current apn = " + currentApn);
            ArrayList<String> ipList = dataSource.getAudioDownloadIps(sceneId, true);
            // Each configured string is parsed as JSON and the results concatenated; a missing or
            // empty configuration gives null, while strings that all fail to parse give an empty
            // list.
            if (ipList != null && !ipList.isEmpty())
            {
                result = new ArrayList<>();
                for (String source : ipList)
                {
                    ArrayList<IpSpeedStruct> currentIpList = IpdcUtil.parseIpListFromJson(source, currentApn);
                    if (currentIpList != null)
                    {
                        result.addAll(currentIpList);
                    }
                }
            }
            return result;
        }

        return null;
    }

    /**
     * ----------------------测速地址获取以及常规配置----------------------
     */
    private String getAudioUrl()
    {
        // The test address depends on whether the device is on Wi-Fi; a null address makes
        // startRace abandon the run.
        boolean isWifi = NetworkUtils.isWifi(AppContext.getInstance().getApplication());
        String audioIp = dataSource.getTestAudioIp(sceneId, isWifi);
        if (audioIp == null)
        {
            return null;
        }
        return appendAuthParams(audioIp);
    }

    /**
     * 为音频直播地址加上鉴权参数 vkey & guid
     *
     * @param input 直播地址
     * @return 包含鉴权参数的直播地址
     */
    private String appendAuthParams(String input)
    {
        if (input != null)
        {
            String output = input;
            String vkey = ServiceAccessHelper.getInstance().getVkey3();
            String guid = ServiceAccessHelper.getInstance().getGuid3();
            // If either value is missing, the URL is returned unchanged and the log shows only
            // whether each value was present.
            if (vkey == null || guid == null)
            {
                // 不输出鉴权参数的具体值
                Logger3.warn(getTag(), "appendVkeyParam fail, vkey = " + (vkey == null ? null : "***")
                        + ", guid = " + (guid == null ? null : "***"));
            }
            else
            {
                // An existing vkey is replaced; otherwise it is appended with '?' or '&' depending
                // on whether a query already exists, e.g. a.mp3 becomes a.mp3?vkey=K and a.mp3?x=1
                // becomes a.mp3?x=1&vkey=K.
                if (output.contains("vkey="))
                {
                    output = UrlUtils.replaceQueryParam(output, "vkey", vkey);
                }
                else
                {
                    if (output.contains("?"))
                    {
                        output += ("&vkey=" + vkey);
                    }
                    else
                    {
                        output += ("?vkey=" + vkey);
                    }
                }
                // By this point vkey is always present, so guid is appended with '&': a.mp3 ends
                // as a.mp3?vkey=K&guid=G.
                if (output.contains("&guid="))
                {
                    output = UrlUtils.replaceQueryParam(output, "guid", guid);
                }
                else
                {
                    output += ("&guid=" + guid);
                }
            }
            return output;
        }
        else
        {
            return null;
        }

    }

    /**
     * Implemented by IpSpeedService. The runner calls onRunStart before a full run, onPrepareRun
     * before each race, onRunFinish after a successful race, onRestoreFinish after a restore, and
     * onInterruptFinish through notifyInterrupt.
     */
    interface RunnerCallback
    {
        /**
         * 准备开始时的回调
         *
         * @return 真正运行回调
         */
        boolean onRunStart();

        /**
         * 中断结束时的处理
         *
         * @param needStart 是否需要重新开始
         */
        void onInterruptFinish(boolean needStart);

        /**
         * 准备运行时设置新的IP组
         *
         * @param ipSpeedCollection IP组
         */
        void onPrepareRun(IpSpeedCollection ipSpeedCollection);

        /**
         * 完成竞速结果的处理
         *
         * @param ipSpeedCollection IP组
         */
        void onRunFinish(IpSpeedCollection ipSpeedCollection);

        /**
         * 完成恢复列表的处理
         *
         * @param ipSpeedCollection IP组
         */
        void onRestoreFinish(IpSpeedCollection ipSpeedCollection);
    }

    /**
     * Step callback: onBegin fires only when calculateDownloadTime starts a download, and
     * onComplete carries success and an optional error text for a single download or for a whole
     * race.
     */
    interface RaceCallback
    {
        void onBegin();

        void onComplete(boolean result, String errorMsg);
    }
}

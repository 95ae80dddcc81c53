/*
 * Keeps per-network server IP lists for a SharkClient and picks which addresses to connect over.
 * Pushes on command 10162 are stored in cacheStore under a key built from the package, the server
 * type and the current Wi-Fi or APN, with a companion key that adds "_ipv6". Pushes on 10171
 * update the refresh interval and call refreshIpList. fillIpLists reads those entries, drops
 * expired ones, and fills one or two lists in the order the detected IP stack prefers, falling
 * back to the client's built-in servers. Refresh requests run on the client's looper and are
 * spaced by lastRequestTime and refreshIntervalSec.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public final class IpListManager implements NetStackSource {
    /**
     * Used to read the current network type for cache keys and to send the IP-list broadcast.
     */
    Context context;
    public SharkContext sharkContext;
    /**
     * Loads and saves the IP cache entries; its storage prefs also hold the refresh interval under
     * "key_i_r_f_l".
     */
    BaseReportTask cacheStore;
    /**
     * Last value produced by detectNetType; 0 means nothing has been detected yet, so getNetType
     * detects instead.
     */
    private int cachedNetType = 0;
    /**
     * Time in milliseconds of the last IP-list request sent by refreshIpList; 0 lets the first
     * refresh send at once.
     */
    long lastRequestTime = 0;
    /**
     * Minimum gap between IP-list requests, in seconds; 0 means not yet loaded, so refreshIpList
     * reads it from prefs.
     */
    int refreshIntervalSec = 0;
    private Handler handler;
    public long lastSyncTime = 0;

    int failCount = 0;
    /**
     * While true, detectNetType reports 4 and the IPv4-only paths are used; onActive sets it back
     * to false and resets failCount.
     */
    boolean disabled = false;

    public IpListManager(final Context context, final BaseReportTask cacheStore, final SharkContext sharkContext) {
        this.context = context;
        this.cacheStore = cacheStore;
        this.sharkContext = sharkContext;

        // Binds the handler to the client's looper, so every refresh runnable runs on that thread
        // in posting order.
        handler = new Handler(this.sharkContext.client.getLooper());
        kcsdkint.StateMonitor monitor = kcsdkint.StateMonitor.getInstance();
        kcsdkint.StateMonitor.Listener listener = new kcsdkint.StateMonitor.Listener() {
            @Override
            public final void onActive() {
                disabled = false;
                failCount = 0;
            }

            @Override
            public final void onInactive() {
            }
        };
        // Adds the listener while holding monitor.lock; the contains check skips an instance that
        // is already listed.
        synchronized (monitor.lock) {
            if (!monitor.listeners.contains(listener)) {
                monitor.listeners.add(listener);
            }
        }

        SharkClient client = this.sharkContext.client;
        // One handler serves both registered commands; for 10162 it returns (seq, 161, ack) as the
        // reply, and for 10171 or a null struct it returns null.
        SharkRequestHandler pushHandler = new SharkRequestHandler() {
            @Override
            public final Triple<Long, Integer, kcsdkint.SharkStruct> handle(long seq, int cmd, kcsdkint.SharkStruct struct) {
                Triple<Long, Integer, kcsdkint.SharkStruct> result = null;
                if (struct != null) {
                    if (cmd == 10162) {
                        kcsdkint.IpListPush push = (kcsdkint.IpListPush) struct;

                        if (push != null && (push instanceof kcsdkint.IpListPush)) {
                            // A push with seqNo 0, validSeconds 0 and no IPv4 or IPv6 addresses is
                            // neither stored nor broadcast, but it is still acknowledged below.
                            if (!(push.seqNo == 0 && push.validSeconds == 0 && ((push.ipv4List == null || push.ipv4List.size() == 0) && ((push.ipv6List == null || push.ipv6List.size() == 0))))) {
                                // The expiry is absolute: validSeconds 3600 received at time T
                                // gives T + 3,600,000 ms, and isValid later judges the entry
                                // against it.
                                long expireTime = System.currentTimeMillis() + (1000L * push.validSeconds);
                                List<String> ipv4List = IpCacheEntry.formatIpList(push.ipv4List, false);
                                List<String> ipv6List = IpCacheEntry.formatIpList(push.ipv6List, false);
                                IpCacheEntry ipv4Entry = new IpCacheEntry(expireTime, ipv4List);
                                IpCacheEntry ipv6Entry = new IpCacheEntry(expireTime, ipv6List);
                                int currentNetType = NetworkTypeHelper.getNetworkType(context);
                                int pushNetType = push.netType;
                                // Both branches build the key the same way; a push for another
                                // network type lands under that type's key, so it is found after a
                                // later switch to that network.
                                if (pushNetType == currentNetType) {
                                    String currentCacheKey = currentCacheKey();
                                    cacheStore.save(currentCacheKey, ipv4Entry.expireTime, ipv4Entry.ipList);
                                    cacheStore.save(currentCacheKey + "_ipv6", ipv6Entry.expireTime, ipv6Entry.ipList);
                                } else {
                                    String buildCacheKey = buildCacheKey(pushNetType);
                                    cacheStore.save(buildCacheKey, ipv4Entry.expireTime, ipv4Entry.ipList);
                                    cacheStore.save(buildCacheKey + "_ipv6", ipv6Entry.expireTime, ipv6Entry.ipList);
                                }

                                // Tell other components of this package that the IP list changed
                                try {
                                    // The intent is limited to this app's package and to holders
                                    // of the broadcast permission; any failure while sending is
                                    // ignored.
                                    Intent intent = new Intent("a.ip.l.p");
                                    intent.setPackage(context.getPackageName());
                                    intent.putExtra("sharkPkg", sharkContext.client.config.sharkPackage);
                                    intent.putExtra("instanceName", sharkContext.client.config.instanceName);
                                    context.sendBroadcast(intent, AppContextHolder.getBroadcastPermission());
                                } catch (Throwable th) {
                                }
                            }
                        }

                        // The ack echoes the push's seqNo.
                        kcsdkint.IpListPushAck ack = new kcsdkint.IpListPushAck();
                        ack.seqNo = push.seqNo;
                        result = new Triple<>(seq, 161, ack);
                    } else if (cmd == 10171) {
                        kcsdkint.IpRefreshPolicy policy = (kcsdkint.IpRefreshPolicy) struct;

                        // An interval of zero or less keeps the previous value, but a refresh is
                        // still requested.
                        if (policy.intervalSeconds > 0) {
                            refreshIntervalSec = policy.intervalSeconds;
                            cacheStore.storage.prefs.putInt("key_i_r_f_l", policy.intervalSeconds);
                        }
                        refreshIpList();
                    }
                }
                return result;
            }
        };
        client.registerPushHandler(10162, new kcsdkint.IpListPush(), pushHandler);
        client.registerPushHandler(10171, new kcsdkint.IpRefreshPolicy(), pushHandler);
    }

    /**
     * Returns the entry only while isValid holds; an expired entry is overwritten with expiry 0
     * and a null list, and null is returned.
     */
    private IpCacheEntry getCachedEntry(String str) {
        IpCacheEntry entry = this.cacheStore.load(str);
        if (entry != null) {
            if (entry.isValid()) {
                return entry;
            }
            this.cacheStore.save(str, 0, null);
        }
        return null;
    }

    @Override
    public final boolean fillIpLists(List<String> list, List<String> list2) {
        boolean z = true;
        int detectNetType = detectNetType();
        String currentCacheKey = currentCacheKey();
        IpCacheEntry cachedEntry = getCachedEntry(currentCacheKey);
        IpCacheEntry cachedEntry2 = getCachedEntry(currentCacheKey + "_ipv6");
        boolean z2;
        // Type 4 needs only the IPv4 entry and type 3 only the IPv6 entry; any other type needs
        // both, so one missing entry sends both lists to the fallback.
        if (detectNetType == 4) {
            z2 = cachedEntry != null && cachedEntry.isValid();
        } else if (detectNetType == 3) {
            z2 = cachedEntry2 != null && cachedEntry2.isValid();
        } else {
            z2 = (cachedEntry != null && cachedEntry.isValid()) && cachedEntry2 != null && cachedEntry2.isValid();
        }
        if (z2) {
            // For example, type 1 puts cached IPv6 addresses plus built-in IPv6 servers in the
            // first list and the IPv4 equivalents in the second; type 2 reverses that order.
            switch (detectNetType) {
                case 1:
                    list.addAll(buildIpList(cachedEntry2.ipList, true));
                    list2.addAll(buildIpList(cachedEntry.ipList, false));
                    break;
                case 2:
                    list.addAll(buildIpList(cachedEntry.ipList, false));
                    list2.addAll(buildIpList(cachedEntry2.ipList, true));
                    break;
                case 3:
                    list.addAll(buildIpList(cachedEntry2.ipList, true));
                    break;
                default:
                    list.addAll(buildIpList(cachedEntry.ipList, false));
                    break;
            }
        } else {
            switch (detectNetType) {
                case 1:
                    list.addAll(this.sharkContext.client.getIpv6Servers());
                    list.addAll(this.sharkContext.client.getIpv6BackupServers());
                    list2.addAll(this.sharkContext.client.getIpv4Servers());
                    list2.addAll(this.sharkContext.client.getIpv4BackupServers());
                    break;
                case 2:
                    list.addAll(this.sharkContext.client.getIpv4Servers());
                    list.addAll(this.sharkContext.client.getIpv4BackupServers());
                    list2.addAll(this.sharkContext.client.getIpv6Servers());
                    list2.addAll(this.sharkContext.client.getIpv6BackupServers());
                    break;
                case 3:
                    list.addAll(this.sharkContext.client.getIpv6Servers());
                    list.addAll(this.sharkContext.client.getIpv6BackupServers());
                    break;
                default:
                    list.addAll(this.sharkContext.client.getIpv4Servers());
                    list.addAll(this.sharkContext.client.getIpv4BackupServers());
                    break;
            }
            z = false;
        }
        return z;
    }

    /**
     * For example, with network type 2 the key is "<sharkPackage>_st<serverType>_apn_2"; type 1
     * uses "wifi_" plus the current Wi-Fi key instead, so each Wi-Fi network gets its own entry.
     */
    final String buildCacheKey(int netType) {
        String str;
        String prefix = "" + this.sharkContext.client.config.sharkPackage + "_st" + this.sharkContext.client.config.serverType + "_";
        if (netType == 1) {
            str = "wifi_" + WifiInfoHelper.getCurrentWifiKey();
        } else {
            str = "apn_" + netType;
        }
        return prefix + str;
    }

    /**
     * Merges the built-in servers, formatted by formatIpList with true, into a copy of the cached
     * list. With fewer than two cached addresses they go at the end; otherwise they are inserted
     * at index 1, so cached [A,B,C] with servers [X,Y] gives [A,X,Y,B,C].
     */
    private List<String> buildIpList(List<String> list, boolean z) {
        List<String> servers;
        List<String> arrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            arrayList.addAll(list);
        }
        if (z) {
            servers = this.sharkContext.client.getIpv6Servers();
        } else {
            servers = this.sharkContext.client.getIpv4Servers();
        }
        if (arrayList.size() < 2) {
            arrayList.addAll(IpCacheEntry.formatIpList(servers, true));
        } else {
            List<String> formatted = IpCacheEntry.formatIpList(servers, true);
            arrayList.addAll(1, formatted);
        }

        return arrayList;
    }

    /**
     * Returns 2 when NetworkStatus.current is 4 or the detector returns -1, and the detected value
     * otherwise.
     */
    public static int getDefaultNetType() {
        int netType = 2;
        if (4 != NetworkStatus.current) {
            int detected = NetTypeDetector.detect(AppContextHolder.appContext);
            if (-1 != detected) {
                netType = detected;
            }
        }

        return netType;
    }

    @Override
    public final int getNetType() {
        // detectNetType only ever stores 4, 3 or 1, so after the first detection this returns the
        // cached value without detecting again.
        if (this.cachedNetType != 0) {
            return this.cachedNetType;
        }
        return detectNetType();
    }

    public final int detectNetType() {
        int result;
        int netType = 4;
        if (this.disabled) {
            this.cachedNetType = 4;
            result = this.cachedNetType;
        } else if (!this.sharkContext.client.config.settings.getTaskConfig().isIpv6Enabled()) {
            this.cachedNetType = 4;
            result = this.cachedNetType;
        } else {
            // Maps the detected stack 2 to type 3 and 3 to type 1; any other value leaves type 4.
            switch (IpStackDetector.detect()) {
                case 2:
                    netType = 3;
                    break;
                case 3:
                    netType = 1;
                    break;
            }
            this.cachedNetType = netType;
            result = this.cachedNetType;
        }

        return result;
    }

    final String currentCacheKey() {
        return buildCacheKey(NetworkTypeHelper.getNetworkType(this.context));
    }

    /**
     * Posts the work to the handler, so the timing fields below are read and written only on the
     * client's looper thread. It does nothing unless IPv6 is enabled and the client has IP-list
     * sources.
     */
    public final void refreshIpList() {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                if (IpListManager.this.sharkContext.client.config.settings.getTaskConfig().isIpv6Enabled()) {
                    List<String> sources = IpListManager.this.sharkContext.client.getIpListSources();
                    if (sources != null && sources.size() != 0) {
                        if (IpListManager.this.refreshIntervalSec == 0) {
                            IpListManager.this.refreshIntervalSec = IpListManager.this.cacheStore.storage.prefs.getInt("key_i_r_f_l");
                        }
                        int interval = IpListManager.this.refreshIntervalSec;
                        long currentTimeMillis = System.currentTimeMillis();
                        // For example, with an interval of 600 and a last request at time T, the
                        // next request is allowed only after T + 600,000 ms; with an interval of
                        // 0, any later millisecond qualifies.
                        if (IpListManager.this.lastRequestTime == 0 || currentTimeMillis - IpListManager.this.lastRequestTime > ((long) (interval * 1000))) {
                            int ipStack = IpStackDetector.detect();
                            // Stacks 1 and 2 skip the request without updating lastRequestTime, so
                            // the next call checks again.
                            if (ipStack != 1 && ipStack != 2) {
                                // The timestamp is set before sending, so a request that fails
                                // still waits out the whole interval.
                                IpListManager.this.lastRequestTime = currentTimeMillis;
                                kcsdkint.IpListRequest request = new kcsdkint.IpListRequest();
                                request.netType = IpListManager.this.detectNetType();
                                request.info = "localIPStack=" + ipStack;

                                IpListManager.this.sharkContext.client.send(993, request, new kcsdkint.IpListResponse(), 2560,
                                        new SendResultListener() {
                                            @Override
                                            public final void onFinish(int i, int i2, int i3, kcsdkint.SharkStruct struct) {
                                            }
                                        });
                            }
                        }
                    }
                }
            }
        });
    }
}

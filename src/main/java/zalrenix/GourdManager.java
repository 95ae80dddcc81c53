package zalrenix;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.utils.Singleton;
import pelmelix.common.gourd.vine.IActionReportService;
import pelmelix.common.gourd.vine.IAdapterCenter;
import pelmelix.common.gourd.vine.ICableBox;
import pelmelix.common.gourd.vine.IConchManager;
import pelmelix.common.gourd.vine.ICryptor;
import pelmelix.common.gourd.vine.IExchange;
import pelmelix.common.gourd.vine.IJsHandlerProxy;
import pelmelix.common.gourd.vine.IMessageCenter;
import pelmelix.common.gourd.vine.IPreferenceService;
import pelmelix.common.gourd.vine.ISharkQueue;
import pelmelix.common.gourd.vine.IThreadPool;
import pelmelix.common.gourd.vine.ITuringSdkProxy;

/**
 * Coordinates gourd config items: batches pushed items, applies them against the record store, and
 * drives staged loading, downloads, expiry and timeout handling on its own worker thread.
 */
@SuppressLint("NewApi")
public class GourdManager implements Handler.Callback, GourdLifecycle
{
    static GourdManager instance = null;
    HandlerThread handlerThread = null;
    Handler handler = null;
    private RecordStore gourdStore = null;
    ConcurrentHashMap<String, Boolean> gourdStates = new ConcurrentHashMap();
    volatile boolean needsRefresh = false;
    private List<kcsdkint.GourdConfigItem> pendingItems = new ArrayList();
    private AtomicBoolean actionsSubscribed = new AtomicBoolean(false);
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private AtomicBoolean servicesRegistered = new AtomicBoolean(false);
    private AtomicBoolean reserved = new AtomicBoolean(false);
    Handler mainHandler;

    /**
     * Each new item restarts the 2000 ms timer, so a steady stream of items less than 2 s apart
     * keeps postponing the flush until the stream pauses.
     */
    private void enqueueItem(kcsdkint.GourdConfigItem paramGourdConfigItem)
    {
        try
        {
            ensureWorkerThread();
            synchronized (this.pendingItems)
            {
                this.pendingItems.add(paramGourdConfigItem);
            }
            // collect items arriving close together and flush them at once
            this.handler.removeMessages(259);
            this.handler.sendEmptyMessageDelayed(259, 2000L);
        }
        catch (Throwable localThrowable)
        {
        }
    }

    /**
     * paramLong2 is an expiry in seconds and paramArrayList needs at least 8 string values: op,
     * id, version, host, category, size, digest and url. An optional 9th is extra and an optional
     * 10th is priority. With fewer than 8 values the get call throws and the item is reported with
     * 1003.
     */
    final boolean parseAndEnqueue(long paramLong1, long paramLong2, ArrayList paramArrayList)
    {
        kcsdkint.GourdConfigItem item = null;
        try
        {
            item = new kcsdkint.GourdConfigItem();
            // paramLong2 is given in seconds
            long expireTime = 1000L * paramLong2;
            // For example, the -1 that the listener passes when there is no header becomes -1000
            // ms, which is always in the past, so such a push is always rejected here.
            if (expireTime < System.currentTimeMillis())
            {
                GourdReporter.reportError(399304, 1020, item);
                return false;
            }
            Calendar.getInstance().setTimeInMillis(expireTime);
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            item.op = ConvertUtil.toInt((String) paramArrayList.get(0));
            item.gourdId = ConvertUtil.toInt((String) paramArrayList.get(1));
            item.version = ConvertUtil.toInt((String) paramArrayList.get(2));
            item.host = ConvertUtil.toInt((String) paramArrayList.get(3));
            item.category = ConvertUtil.toInt((String) paramArrayList.get(4));
            item.size = ConvertUtil.toInt((String) paramArrayList.get(5));
            item.digest = (String) paramArrayList.get(6);
            item.url = (String) paramArrayList.get(7);
            item.pushId = paramLong1;
            if (paramArrayList.size() > 8)
            {
                item.extra = (String) paramArrayList.get(8);
            }
            if (paramArrayList.size() > 9)
            {
                // A priority that cannot be parsed is only logged; the item keeps its default
                // priority and is still accepted.
                try
                {
                    item.priority = Integer.parseInt((String) paramArrayList.get(9));
                }
                catch (Throwable localThrowable)
                {
                    SdkLog.exception("gourd", localThrowable);
                }
            }
            item.expireTime = expireTime;
            item.status = 1;
            // Only op 1 and op 2 are handled in flushPending; anything else is rejected after
            // parsing, so a bad op still reports 1000 rather than 1003.
            if (item.op != 1 && item.op != 2)
            {
                SdkLog.error("gourd", "config item op error:[" + item.op + "]");
                GourdReporter.reportError(399304, 1000, item);
                return false;
            }
            GourdReporter.report(399304, item);
            enqueueItem(item);
            return true;
        }
        catch (Throwable localThrowable)
        {
            try
            {
                GourdReporter.reportError(399304, 1003, item);
            }
            catch (Throwable localThrowable2)
            {
            }
        }
        return false;
    }

    /**
     * Returns the one shared manager. Both the method lock and the class lock guard creation, so
     * the constructor runs once.
     */
    public static synchronized GourdManager getInstance()
    {
        if (instance == null)
        {
            synchronized (GourdManager.class)
            {
                if (instance == null)
                {
                    instance = new GourdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on the worker thread for message 259. It applies the batch under the list lock, so
     * enqueueItem blocks until the whole batch is done.
     */
    private void flushPending()
    {
        synchronized (this.pendingItems)
        {
            if (this.pendingItems == null || this.pendingItems.size() == 0)
            {
                return;
            }
            // highest priority first
            Collections.sort(this.pendingItems, new Comparator<kcsdkint.GourdConfigItem>()
            {
                @Override
                public final int compare(kcsdkint.GourdConfigItem first, kcsdkint.GourdConfigItem second)
                {
                    return first.priority > second.priority ? -1 : first.priority < second.priority ? 1 : 0;
                }
            });
            // For an unknown id, op 1 stores the item only when its host is supported, and op 2
            // uninstalls it. For a known id, an item with a lower version than the stored one is
            // dropped without a report, except for version -999.
            for (kcsdkint.GourdConfigItem item : this.pendingItems)
            {
                if (item == null)
                {
                    continue;
                }
                if (this.gourdStore == null)
                {
                    this.gourdStore = RecordStore.getInstance();
                }
                kcsdkint.GourdConfigItem stored = RecordStore.findById(item.gourdId);
                if (stored == null)
                {
                    if (item.op == 1)
                    {
                        if (!GourdEnv.isSupport(item.host))
                        {
                            GourdReporter.reportError(410022, 1024, item);
                            continue;
                        }
                        RecordStore.save(item);
                    }
                    else if (item.op == 2)
                    {
                        GourdWorker.uninstall(item);
                    }
                    GourdReporter.report(410022, item);
                    continue;
                }
                if (item.version == -999)
                {
                    if (item.op == 1)
                    {
                        if (stored.status == 3)
                        {
                            if (item.version == stored.version)
                            {
                                GourdWorker.activate(stored, this.gourdStates);
                                continue;
                            }
                            GourdWorker.uninstall(stored);
                            RecordStore.save(item);
                            continue;
                        }
                        RecordStore.update(item);
                        continue;
                    }
                    if (item.op == 2)
                    {
                        GourdWorker.uninstall(stored);
                    }
                    continue;
                }
                if (item.version >= stored.version)
                {
                    if (item.op == 1)
                    {
                        if (stored.status == 3)
                        {
                            if (item.version == stored.version)
                            {
                                GourdWorker.activate(stored, this.gourdStates);
                            }
                            else
                            {
                                GourdWorker.uninstall(stored);
                                RecordStore.save(item);
                            }
                        }
                        else if (item.version > stored.version)
                        {
                            RecordStore.update(item);
                        }
                        GourdReporter.report(410022, item);
                        continue;
                    }
                    if (item.op == 2)
                    {
                        GourdWorker.uninstall(stored);
                    }
                }
            }
            // Items skipped with continue are cleared too, so nothing from this batch is retried
            // later.
            this.pendingItems.clear();
        }
        // Messages are queued in this order, so expired records are removed before downloads
        // start, and the release check comes last.
        GourdStateNotifier.getInstance().notifyChanged();
        this.handler.removeMessages(260);
        this.handler.sendEmptyMessage(260);
        this.handler.removeMessages(258);
        this.handler.sendEmptyMessage(258);
        this.handler.removeMessages(262);
        this.handler.sendEmptyMessage(262);
    }

    /**
     * Creates the worker thread on demand after releaseWorkerThread has dropped it. Callers must
     * run this before touching handler, because handler is null whenever the thread is gone.
     */
    private synchronized void ensureWorkerThread()
    {
        try
        {
            if (this.gourdStore == null)
            {
                this.gourdStore = RecordStore.getInstance();
            }
            if (this.handlerThread == null)
            {
                this.handlerThread = new HandlerThread("kcsdk_gourd");
                this.handlerThread.start();
                this.handler = new Handler(this.handlerThread.getLooper(), this);
            }
        }
        catch (Throwable localThrowable)
        {
        }
    }

    /**
     * Message 262 is not in the list because it is the message being handled. While any other work
     * is queued, the release check reposts itself every 3 s.
     */
    private synchronized void releaseWorkerThread()
    {
        try
        {
            if (this.handlerThread != null)
            {
                // keep the thread while work is still queued and try again later
                if (this.handler.hasMessages(257) || this.handler.hasMessages(263) || this.handler.hasMessages(264)
                        || this.handler.hasMessages(258) || this.handler.hasMessages(259)
                        || this.handler.hasMessages(265) || this.handler.hasMessages(260))
                {
                    this.handler.removeMessages(262);
                    this.handler.sendEmptyMessageDelayed(262, 3000L);
                    return;
                }
                this.handlerThread.quit();
                this.handlerThread = null;
                this.handler = null;
            }
            if (this.gourdStore != null)
            {
                RecordStore.close();
                this.gourdStore = null;
            }
        }
        catch (Throwable localThrowable)
        {
        }
    }

    /**
     * The two flags are separate. Even if two callers pass the initialized check together, the
     * synchronized servicesRegistered check lets the registration run only once.
     */
    private void ensureServicesRegistered()
    {
        if (!this.initialized.get())
        {
            registerServices();
            this.initialized.set(true);
        }
    }

    /**
     * The host context is set before any service is registered. Some factories return existing
     * shared instances, while others construct a new object each time a() is called.
     */
    private synchronized void registerServices()
    {
        if (!this.servicesRegistered.get())
        {
            GourdEnv.getInstance().setHostContext(LicenceSdkEnv.getAppContext());
            GourdEnv.getInstance().registerService(IThreadPool.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return GourdThreadPool.getInstance();
                }
            });
            GourdEnv.getInstance().registerService(ITuringSdkProxy.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return new TuringSdkProxyImpl();
                }
            });
            GourdEnv.getInstance().registerService(IPreferenceService.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return GourdPreferenceService.getInstance();
                }
            });
            GourdEnv.getInstance().registerService(ICryptor.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return new GourdCryptor();
                }
            });
            GourdEnv.getInstance().registerService(ICableBox.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return new GourdCableBox();
                }
            });
            GourdEnv.getInstance().registerService(ISharkQueue.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return new GourdSharkQueue();
                }
            });
            GourdEnv.getInstance().registerService(IConchManager.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return new GourdConchManager();
                }
            });
            GourdEnv.getInstance().registerService(IAdapterCenter.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return AdapterCenterProxy.getInstance();
                }
            });
            GourdEnv.getInstance().registerService(IActionReportService.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return new GourdActionReportService();
                }
            });
            GourdEnv.getInstance().registerService(IMessageCenter.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return GourdMessageCenter.getInstance();
                }
            });
            GourdEnv.getInstance().registerService(IJsHandlerProxy.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return new GourdJsHandlerProxy();
                }
            });
            GourdEnv.getInstance().registerService(IExchange.class, new Singleton()
            {
                @Override
                public final Object a()
                {
                    return new GourdExchange();
                }
            });
            this.servicesRegistered.set(true);
        }
    }

    /**
     * Only the main process subscribes to actions 542 and 6221, and only once. Every process
     * registers the services and posts message 1 to start the remote state check.
     */
    @Override
    public final void start()
    {
        boolean mainProcess = LicenceSdkEnv.isMainProcess();
        GourdEnv.getInstance().setBaseProcess(mainProcess);
        if (mainProcess)
        {
            if (!this.actionsSubscribed.get())
            {
                ensureServicesRegistered();
                GourdActionListener listener = new GourdActionListener(this);
                List<Integer> actions = new ArrayList();
                actions.add(Integer.valueOf(542));
                actions.add(Integer.valueOf(6221));
                ServiceLocator.get(ActionSubscriber.class).addListeners(actions, listener);
                this.actionsSubscribed.set(true);
            }
        }
        else
        {
            ensureServicesRegistered();
        }
        this.mainHandler.removeMessages(1);
        this.mainHandler.sendEmptyMessage(1);
    }

    /**
     * Message 257 restarts the staged load. Any 263 or 264 already pending is removed so the later
     * stages run again from the start rather than twice.
     */
    public final synchronized void scheduleFullSync()
    {
        try
        {
            ensureWorkerThread();
            this.handler.removeMessages(260);
            this.handler.sendEmptyMessage(260);
            this.handler.removeMessages(258);
            this.handler.sendEmptyMessage(258);
            this.handler.removeMessages(263);
            this.handler.removeMessages(264);
            this.handler.removeMessages(257);
            this.handler.sendEmptyMessage(257);
            this.handler.removeMessages(262);
            this.handler.sendEmptyMessage(262);
        }
        catch (Throwable localThrowable)
        {
        }
    }

    /**
     * needsRefresh is set when the remote check fails under policy 0; in that case the remote
     * check is redone instead of downloading. Otherwise downloads run only if some are pending,
     * and background work is cancelled when none are.
     */
    public final synchronized void refresh()
    {
        try
        {
            if (this.needsRefresh)
            {
                if (this.mainHandler != null)
                {
                    this.mainHandler.removeMessages(1);
                    this.mainHandler.sendEmptyMessage(1);
                }
                GourdWorker.cancelWork();
            }
            else
            {
                if (this.gourdStore == null)
                {
                    this.gourdStore = RecordStore.getInstance();
                }
                if (RecordStore.queryPendingDownloads() == null)
                {
                    GourdWorker.cancelWork();
                }
                else
                {
                    ensureWorkerThread();
                    this.handler.removeMessages(258);
                    this.handler.sendEmptyMessage(258);
                    this.handler.removeMessages(262);
                    this.handler.sendEmptyMessage(262);
                }
            }
        }
        catch (Throwable localThrowable)
        {
        }
    }

    /**
     * Every message counts as handled and exceptions are only logged, so one failing step never
     * stops the worker thread.
     */
    @Override
    public boolean handleMessage(Message handleMessage)
    {
        try
        {
            if (handleMessage.what == 259)
            {
                flushPending();
            }
            else if (handleMessage.what == 257)
            {
                // high priority gourds first, the rest follow with delays
                GourdWorker.loadAll(RecordStore.queryRecords("p >= 20 order by p desc"), this.gourdStore, this.gourdStates);
                // The three queries split priority p into p >= 20, -20 < p < 20 and p <= -20, so
                // every record is loaded exactly once. After 257, stage 263 runs 6 s later, then
                // 264 runs 30 s after that and the timeout check 265 runs 3 s after 263.
                if (this.handler != null && this.handlerThread != null && this.handlerThread.isAlive())
                {
                    this.handler.sendEmptyMessageDelayed(263, 6000L);
                }
            }
            else if (handleMessage.what == 263)
            {
                GourdWorker.loadAll(RecordStore.queryRecords("p < 20 AND p > -20 order by p desc"), this.gourdStore, this.gourdStates);
                if (this.handler != null && this.handlerThread != null && this.handlerThread.isAlive())
                {
                    this.handler.sendEmptyMessageDelayed(264, 30000L);
                    this.handler.sendEmptyMessageDelayed(265, 3000L);
                }
            }
            else if (handleMessage.what == 264)
            {
                GourdWorker.loadAll(RecordStore.queryRecords("p <= -20 order by p desc"), this.gourdStore, this.gourdStates);
                GourdStateNotifier.getInstance().notifyChanged();
            }
            else if (handleMessage.what == 258)
            {
                // Records whose id is no longer in the store are uninstalled instead of
                // downloaded.
                List<kcsdkint.GourdConfigItem> downloads = RecordStore.queryPendingDownloads();
                if (downloads != null)
                {
                    for (kcsdkint.GourdConfigItem item : downloads)
                    {
                        try
                        {
                            if (RecordStore.findById(item.gourdId) == null)
                            {
                                GourdWorker.uninstall(item);
                                continue;
                            }
                            // large packages are only fetched over wifi
                            if (item.size > 2097152 && !NetworkUtil.isWifi(LicenceSdkEnv.getAppContext()))
                            {
                                continue;
                            }
                            GourdReporter.report(410023, item);
                            File dir = new File(item.getDir());
                            if (!dir.exists())
                            {
                                dir.mkdir();
                            }
                            // Status 2 is saved before installing. If the install throws, the
                            // catch block resets the status to 1 and saves again.
                            item.status = 2;
                            RecordStore.update(item);
                            boolean installed = false;
                            // With size -199 nothing is installed, so the item is not activated.
                            if (item.size != -199)
                            {
                                installed = item.url != null && item.url.startsWith("inner://") ? GourdWorker.installFromInner(item)
                                        : item.url != null && item.url.startsWith("assets://") ? GourdWorker.installFromAssets(item)
                                        : GourdWorker.download(item, this.gourdStore);
                            }
                            if (installed)
                            {
                                GourdWorker.activate(item, this.gourdStates);
                                GourdStateNotifier.getInstance().notifyChanged();
                            }
                        }
                        catch (Throwable localThrowable)
                        {
                            try
                            {
                                GourdReporter.reportError(399305, 1004, item);
                                item.status = 1;
                                RecordStore.save(item);
                                GourdWorker.continueWork();
                            }
                            catch (Throwable localThrowable2)
                            {
                            }
                        }
                    }
                    // Background work continues while downloads remain, such as items held back
                    // for wifi, and is cancelled once none are left.
                    if (RecordStore.queryPendingDownloads() != null)
                    {
                        GourdWorker.continueWork();
                    }
                    else
                    {
                        GourdWorker.cancelWork();
                    }
                }
            }
            else if (handleMessage.what == 265)
            {
                // Each timed-out record is reported and then stored with status 5.
                List<kcsdkint.GourdConfigItem> timedOut = RecordStore.queryTimedOut();
                if (timedOut != null)
                {
                    for (kcsdkint.GourdConfigItem item : timedOut)
                    {
                        GourdReporter.report(410008, item);
                        item.status = 5;
                        RecordStore.update(item);
                    }
                }
            }
            else if (handleMessage.what == 260)
            {
                List<kcsdkint.GourdConfigItem> expired = RecordStore.queryExpired();
                if (expired != null)
                {
                    for (kcsdkint.GourdConfigItem item : expired)
                    {
                        GourdWorker.uninstall(item);
                    }
                }
            }
            else if (handleMessage.what == 262)
            {
                releaseWorkerThread();
            }
        }
        catch (Throwable localThrowable)
        {
            SdkLog.logException();
        }
        return true;
    }

    /**
     * If any step throws, the exception is swallowed. mainHandler runs on the HandlerModule
     * looper, separate from the worker thread.
     */
    private GourdManager()
    {
        try
        {
            this.gourdStore = RecordStore.getInstance();
            HandlerModule handlerModule = ServiceLocator.get(HandlerModule.class);
            this.mainHandler = new Handler(handlerModule.getLooper())
            {
                @Override
                public final void handleMessage(Message handleMessage)
                {
                    switch (handleMessage.what)
                    {
                    default:
                        return;
                    case 1:
                        // needsRefresh is cleared before the request goes out, so only a new
                        // failure sets it again. With no records, no remote check is made and a
                        // full sync is started directly.
                        List<kcsdkint.GourdConfigItem> records = RecordStore.queryRecords((String) null);
                        GourdManager.this.needsRefresh = false;
                        if ((records == null) || (records.size() == 0))
                        {
                            GourdManager.this.mainHandler.removeMessages(2);
                            GourdManager.this.mainHandler.sendEmptyMessage(2);
                            return;
                        }
                        Map request = new HashMap();
                        for (kcsdkint.GourdConfigItem record : records)
                        {
                            Map entry = new HashMap();
                            entry.put("gourd_id", String.valueOf(record.gourdId));
                            entry.put("gourd_host", String.valueOf(record.host));
                            entry.put("gourd_version", String.valueOf(record.version));
                            // Keys are "gourd_" plus the id, so two records with the same gourdId
                            // leave only the last one in the request.
                            request.put("gourd_" + record.gourdId, entry);
                        }
                        RemoteStateChecker.requestWithThrottle(request, new GourdResultCallback(GourdManager.this));
                        return;
                    case 2:
                        GourdManager.this.scheduleFullSync();
                    }
                }
            };
            ServiceLocator.get(ReportService.class).report(410012, LicenceSdkEnv.getConfigString("channel"));
            return;
        }
        catch (Throwable localThrowable)
        {
        }
    }
}

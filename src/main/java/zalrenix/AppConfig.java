/*
 * Holds the process-wide configuration as one registered subclass instance, whose seven abstract
 * factory methods supply the app info, QUA, network command, upload, open, program and downloader
 * settings. setInstance must be called once before any getInstance, and a second call or a null
 * config is rejected. Each public getter goes through its own LazySingleton wrapper, whose create
 * calls the matching abstract method and fails the precondition if that method returned null. The
 * getters pass null because none of these factories takes a parameter.
 */
package zalrenix;

import com.tencent.app.config.ConfigQua;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AppConfig
{
    /**
     * Set-once slot for the registered config. AtomicReference makes the change from null to a
     * value a single atomic step, so two racing setInstance calls cannot both succeed.
     */
    private static final AtomicReference<AppConfig> instance = new AtomicReference<AppConfig>();

    private final LazySingleton<AppInfo, Void> appFactory = new LazySingleton<AppInfo, Void>()
    {
        @Override
        protected AppInfo create(Void prm)
        {
            AppInfo app = createApp();
            // A subclass that returns null fails here, inside the factory, rather than handing
            // null to every caller of getApp. The same check repeats in each factory below.
            Preconditions2.check(app != null, "onCreateApp cannot return null.");
            return app;
        }
    };

    private final LazySingleton<ConfigQua, Void> quaFactory = new LazySingleton<ConfigQua, Void>()
    {
        @Override
        protected ConfigQua create(Void prm)
        {
            ConfigQua qua = createQua();
            Preconditions2.check(qua != null, "onCreateQua cannot return null.");
            return qua;
        }
    };

    private final LazySingleton<NetworkCommand, Void> wnsFactory = new LazySingleton<NetworkCommand, Void>()
    {
        @Override
        protected NetworkCommand create(Void prm)
        {
            NetworkCommand wns = createWns();
            Preconditions2.check(wns != null, "onCreateWns cannot return null.");
            return wns;
        }
    };

    private final LazySingleton<UploadSettings, Void> uploadFactory = new LazySingleton<UploadSettings, Void>()
    {
        @Override
        protected UploadSettings create(Void prm)
        {
            UploadSettings result = createUpload();
            Preconditions2.check(result != null, "onCreateUpload cannot return null.");
            return result;
        }
    };

    private final LazySingleton<OpenConfig, Void> openFactory = new LazySingleton<OpenConfig, Void>()
    {
        @Override
        protected OpenConfig create(Void prm)
        {
            OpenConfig result = createOpen();
            Preconditions2.check(result != null, "onCreateOpen cannot return null.");
            return result;
        }
    };

    private final LazySingleton<AttachmentProvider, Void> programConfigFactory = new LazySingleton<AttachmentProvider, Void>()
    {
        @Override
        protected AttachmentProvider create(Void prm)
        {
            AttachmentProvider result = createProgramConfig();
            Preconditions2.check(result != null, "onCreateProgramConfig cannot return null.");
            return result;
        }
    };

    private final LazySingleton<TaskInfo, Void> downloaderConfigFactory = new LazySingleton<TaskInfo, Void>()
    {
        @Override
        protected TaskInfo create(Void prm)
        {
            TaskInfo result = createDownloaderConfig();
            Preconditions2.check(result != null, "onCreateDownloaderConfig cannot return null.");
            return result;
        }
    };

    public final AppInfo getApp()
    {
        return this.appFactory.get(null);
    }

    public final ConfigQua getQua()
    {
        return this.quaFactory.get(null);
    }

    public final NetworkCommand getWns()
    {
        return this.wnsFactory.get(null);
    }

    public final UploadSettings getUpload()
    {
        return this.uploadFactory.get(null);
    }

    public final OpenConfig getOpen()
    {
        return this.openFactory.get(null);
    }

    public final TaskInfo getDownloaderConfig()
    {
        return this.downloaderConfigFactory.get(null);
    }

    public final AttachmentProvider getProgramConfig()
    {
        return this.programConfigFactory.get(null);
    }

    /**
     * Subclasses implement these seven hooks, and none of them may return null, since each factory
     * checks the result.
     */
    protected abstract AppInfo createApp();

    protected abstract ConfigQua createQua();

    protected abstract NetworkCommand createWns();

    protected abstract UploadSettings createUpload();

    protected abstract OpenConfig createOpen();

    protected abstract AttachmentProvider createProgramConfig();

    protected abstract TaskInfo createDownloaderConfig();

    /**
     * Rejects null first, then uses compareAndSet(null, config), so registration happens only
     * while no config is held. A second call, even with the same object, throws
     * IllegalStateException.
     */
    public static void setInstance(AppConfig config)
    {
        Preconditions2.check(config != null, "Invalid config");
        if (!instance.compareAndSet(null, config))
            throw new IllegalStateException("AppConfig can only be set once");
    }

    /**
     * Fails the precondition when setInstance has not run yet, instead of returning null.
     */
    public static AppConfig getInstance()
    {
        AppConfig config = instance.get();
        Preconditions2.check(config != null, "AppConfig not set yet.");
        return config;
    }
}

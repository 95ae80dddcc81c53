package zalrenix;

import android.content.Context;

import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.network.downloader.strategy.DownloadPreprocessStrategy;
import com.tencent.component.network.downloader.strategy.KeepAliveStrategy;

import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * Builds the app's downloaders (CacheDownloader) and keeps one per name: the common one, the image
 * one and the named ones. Strategies given to register and listeners set on the factory apply to
 * every downloader built after that.
 */
public final class DownloaderFactory {
    private static volatile DownloaderFactory instance;
    private static DownloadPreprocessStrategy defaultPreprocessStrategy;
    private static KeepAliveStrategy defaultKeepAliveStrategy;

    private final Context context;
    private final HashMap<String, Downloader> downloaders = new HashMap<>();
    private DownloadListener firstListener;
    private DownloadListener secondListener;
    private StateListener stateListener;
    private NetworkListener networkListener;

    private DownloaderFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The first caller's context is kept (as its application context).
     */
    public static DownloaderFactory getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloaderFactory.class) {
                if (instance == null) {
                    instance = new DownloaderFactory(context);
                }
            }
        }
        return instance;
    }

    private static DownloaderFactory getInstance() {
        return getInstance(AppContext.getInstance().getApplication());
    }

    /**
     * Default strategies of the downloaders built from now on: the request preprocessing (pool,
     * headers, url) and the keep-alive choice.
     */
    public static void register(DownloadPreprocessStrategy preprocessStrategy, KeepAliveStrategy keepAliveStrategy) {
        synchronized (DownloaderFactory.class) {
            defaultPreprocessStrategy = preprocessStrategy;
            defaultKeepAliveStrategy = keepAliveStrategy;
        }
    }

    public static Downloader createDownloader(String name) {
        return createDownloader(name, null, null);
    }

    /**
     * The downloader of that name, built on first use. A non-null executor runs its downloads
     * instead of the shared pools; a non-null strategy replaces the registered one.
     */
    public static Downloader createDownloader(String name, Executor executor, DownloadPreprocessStrategy strategy) {
        return getInstance().obtain(name, executor, strategy);
    }

    /** The common downloader */
    public Downloader getDownloader() {
        return obtain("common", null, null);
    }

    public Downloader getImageDownloader() {
        return obtain("image", null, null);
    }

    private Downloader obtain(String name, Executor executor, DownloadPreprocessStrategy strategy) {
        synchronized (downloaders) {
            Downloader downloader = downloaders.get(name);
            if (downloader == null) {
                downloader = new CacheDownloader(context, name, 0);
                DownloadPreprocessStrategy preprocess = strategy != null ? strategy : defaultPreprocessStrategy;
                if (preprocess != null) {
                    downloader.setPreprocessStrategy(preprocess);
                }
                if (defaultKeepAliveStrategy != null) {
                    downloader.setKeepAliveStrategy(defaultKeepAliveStrategy);
                }
                if (executor != null) {
                    downloader.setExecutor(executor);
                }
                if (firstListener != null) {
                    downloader.setFirstCallback(firstListener);
                }
                if (secondListener != null) {
                    downloader.setSecondCallback(secondListener);
                }
                if (stateListener != null) {
                    downloader.setStateListener(stateListener);
                }
                if (networkListener != null) {
                    downloader.setNetworkListener(networkListener);
                }
                downloaders.put(name, downloader);
            }
            return downloader;
        }
    }

    public void setFirstListener(DownloadListener listener) {
        this.firstListener = listener;
    }

    public void setSecondListener(DownloadListener listener) {
        this.secondListener = listener;
    }

    public void setStateListener(StateListener listener) {
        this.stateListener = listener;
    }

    public void setNetworkListener(NetworkListener listener) {
        this.networkListener = listener;
    }
}

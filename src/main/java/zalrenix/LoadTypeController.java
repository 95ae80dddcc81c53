/*
 * Gates loading by four flags: loaded enough, download to complete, paused, and forbidden.
 * Forbidden is kept in sync with network connectivity, both by a broadcast receiver and by every
 * canLoad check. Loading is allowed when not forbidden, not paused, and either downloading to
 * completion or not yet loaded enough. Loader threads block in waitUntilAllowed on a shared lock.
 * Every setter that actually changes a flag, and every reset, wakes them.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoadTypeController {

    private final Object lock = new Object();
    private static final String TAG = DataSourceUtils.buildSourceTag("LoadTypeController");
    private AtomicBoolean loadedEnough = new AtomicBoolean(false);
    private AtomicBoolean downloadToComplete = new AtomicBoolean(false);
    private AtomicBoolean pauseDownload = new AtomicBoolean(false);
    private AtomicBoolean forbidDownload = new AtomicBoolean(false);


    public LoadTypeController() {
        // Registers a connectivity receiver on the application context for each instance; it is
        // never unregistered here.
        AppContext.getInstance().getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LoadTypeController.this.updateNetworkState();
            }
        }, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Waits at most once. Any notify, including one from an unrelated flag change, ends the wait
     * and the condition is checked again a single time, so false means still blocked. Per
     * Object.wait, a timeout of 0 waits until notified.
     */
    public boolean waitUntilAllowed(long timeout) throws InterruptedException {
        boolean result = true;
        synchronized (this.lock) {
            if (!this.canLoad()) {
                this.lock.wait(timeout);
                result = canLoad();
            }
        }
        return result;
    }

    private boolean canLoad() {
        synchronized (this.lock) {
            // Network state is refreshed on every check, so a connectivity change is seen even
            // without the broadcast.
            updateNetworkState();
            return !isForbidden() && !this.pauseDownload.get() && (this.downloadToComplete.get() || !this.loadedEnough.get());
        }
    }

    public void setLoadedEnough(boolean isLoadedEnough) {
        synchronized (this.lock) {
            // compareAndSet succeeds only on a real change, so repeated calls with the same value
            // neither log nor wake waiters.
            if (this.loadedEnough.compareAndSet(!isLoadedEnough, isLoadedEnough)) {
                logState();
                this.lock.notifyAll();
            }
        }
    }

    public void setDownloadToComplete(boolean isDownloadToComplete) {
        synchronized (this.lock) {
            if (this.downloadToComplete.compareAndSet(!isDownloadToComplete, isDownloadToComplete)) {
                logState();
                this.lock.notifyAll();
            }
        }
    }

    public void setPauseDownload(boolean isPauseDownload) {
        synchronized (this.lock) {
            if (this.pauseDownload.compareAndSet(!isPauseDownload, isPauseDownload)) {
                logState();
                this.lock.notifyAll();
            }
        }
    }

    public boolean isPaused() {
        return this.pauseDownload.get();
    }

    public boolean isForbidden() {
        return this.forbidDownload.get();
    }

    private void updateNetworkState() {
        setForbidden(!NetworkUtils2.isConnected(AppContext.getInstance().getApplication()));
    }

    private void setForbidden(boolean isForbidden) {
        synchronized (this.lock) {
            if (this.forbidDownload.compareAndSet(!isForbidden, isForbidden)) {
                logState();
                this.lock.notifyAll();
            }
        }
    }

    private void logState() {
        Logger3.info(TAG, "mLoadedEnough = " + this.loadedEnough.get() + ", mDownloadToComplete = " + this.downloadToComplete.get() + ", mPauseDownload = " + this.pauseDownload.get() + ", mForbidDownload = " + this.forbidDownload.get());
    }

    /**
     * Forbidden is left as it is because it mirrors connectivity rather than player state.
     */
    public void reset() {
        synchronized (this.lock) {
            this.loadedEnough.set(false);
            this.downloadToComplete.set(false);
            this.pauseDownload.set(false);
            Logger3.info(TAG, "reset loadTypeController");
            this.lock.notifyAll();
        }
    }
}

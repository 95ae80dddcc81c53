/*
 * Holds one process-wide connection client that is created lazily and only in the main process.
 * Start and stop requests go through getOrCreateClient, and the loggedIn flag makes repeated calls
 * do nothing. The last mapped server state is cached so that AppWnsObserver broadcasts only real
 * changes.
 */
package zalrenix;

import android.app.Application;

import androidx.annotation.Nullable;

import com.tencent.wns.data.Client;
import com.tencent.wns.data.Const;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AppWnsManager
{
  private static final LazySingleton<AppWnsManager, Void> INSTANCE_HOLDER = new LazySingleton<AppWnsManager, Void>()
  {
    @Override
    protected AppWnsManager create(Void paramAnonymousVoid)
    {
      return new AppWnsManager();
    }
  };
  /**
   * Set by startWns and cleared by stopWns. getAndSet does the check and the update as one atomic
   * step, so two concurrent starts cannot both start the client.
   */
  private final AtomicBoolean loggedIn = new AtomicBoolean(false);
  /**
   * Holds -1 until the first update, so the first state other than -1 always counts as a change.
   */
  private int networkState = -1;
  private volatile WnsClient wns = null;

  private AppWnsManager()
  {
  }

  @Nullable
  public WnsClient getClient()
  {
    return getOrCreateClient();
  }

  final boolean updateConnectionState(int paramInt)
  {
    // Returns true only when the state differs from the cached one. AppWnsObserver uses this to
    // suppress duplicate broadcasts.
    if (this.networkState != paramInt)
    {
      this.networkState = paramInt;
      return true;
    }
    return false;
  }

  public void startWns()
  {
    connectClient();
  }

  public void stopWns()
  {
    disconnectClient();
  }

  @Nullable
  private WnsClient getOrCreateClient()
  {
    Application localApplication = AppContext.getInstance().getApplication();
    if (!ProcessUtils.isMainProcess(localApplication))
    {
      // Debuggable builds fail fast here. Other builds log and return null, so every caller must
      // handle null.
      if (DebugState.isDebuggable(localApplication))
        throw new RuntimeException("can not access WnsClient from non-main process. " + ProcessUtils.getProcessName(localApplication));
      Logger3.error("AppWnsManager", "can not access WnsClient from non-main process. " + ProcessUtils.getProcessName(localApplication));
      return null;
    }
    if (this.wns == null)
    {
      synchronized (this)
      {
        // Checked again under the lock so two threads that both pass the first check create only
        // one client.
        if (this.wns == null)
        {
          Client localClient = new Client();
          localClient.a(AppConfig.getInstance().getApp().getAppId());
          localClient.c(AppConfig.getInstance().getApp().getVersionName());
          localClient.d(AppConfig.getInstance().getQua().getKey());
          localClient.b(AppConfig.getInstance().getQua().getPrefix());
          localClient.b(AppConfig.getInstance().getApp().getBuildNumber());
          localClient.a(Const.BusinessType.IM);
          this.wns = new WnsClient(localClient);
          this.wns.addObserver(new AppWnsObserver());
        }
      }
    }
    return this.wns;
  }

  private void connectClient()
  {
    WnsClient localWnsClient = getOrCreateClient();
    if ((localWnsClient == null) || (this.loggedIn.getAndSet(true)))
      return;
    localWnsClient.start();
    updateConnectionState(ConnectionStateMapper.map(localWnsClient.getServerState()));
  }

  private void disconnectClient()
  {
    WnsClient localWnsClient = getOrCreateClient();
    if ((localWnsClient == null) || (!this.loggedIn.getAndSet(false)))
      return;
    localWnsClient.stop();
    // Stopping forces the cached state to 0 without sending a broadcast.
    updateConnectionState(0);
  }

  public static AppWnsManager getInstance()
  {
    return INSTANCE_HOLDER.get(null);
  }
}

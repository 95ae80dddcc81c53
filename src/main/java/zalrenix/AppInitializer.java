/*
 * Runs application startup in stages. initCore installs safe mode, crash tracing and crash
 * reporting. initDeferred installs crash filtering, error reporting and logging in every process,
 * and adds config, login, statistics, network and upload setup in the main process. initX5 starts
 * the SDK environment asynchronously and only logs its callbacks. Most steps take isMainProcess,
 * so secondary processes do less work.
 */
package zalrenix;

import android.app.Application;
import android.content.Context;

import com.tencent.base.os.Native;
import com.tencent.component.network.downloader.strategy.KeepAliveStrategy;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.upload.uinterface.IUploadService;

public final class AppInitializer
{
  public static void initCore(Application application)
  {
    SafeModeManager.getInstance(application).enterSafeMode(application);

	CrashTracer.getInstance(application).install();

	boolean isMainProcess = ProcessUtils.isMainProcess(application);
	// The account id is looked up only in the main process; other processes pass null to the crash
	// reporter.
	String accountId = isMainProcess ? AppContext.getInstance().createAccountManager().getCurrentAccountId() : null;
    CrashReporter.getInstance(application).install(accountId, isMainProcess);
  }

  public static void initDeferred(Application application)
  {
    boolean isMainProcess = ProcessUtils.isMainProcess(application);
    
    CrashHandlerInitializer.install(application, isMainProcess);
	ExtraInitializer.initExtras(application, isMainProcess);
    
    ErrorReportInitializer.init(application, isMainProcess);
    LogInitializer.install(application, isMainProcess);

    ReleaseInitializer.logReleaseInfo(application, isMainProcess);
    initAsyncTasks(application);
    // Everything in this block runs only in the main process, while the steps above it run in
    // every process.
    if (isMainProcess)
    {
      AppInitializer.initConfig(application);
      LoginInitializer.initLogin(application);
      
      AppInitializer.registerStatistics(application);
      AppInitializer.initNetworkMonitor();
      AppInitializer.initUploadService(application);
      AppContext.getInstance().getTriggerManager().registerListeners();
      // Uses the current thread's Looper queue, so initDeferred must run on a thread that has a
      // Looper.
      FirstLaunchInitializer.scheduleIdleCheck(application);
    }
  }

  public static void initX5(Application application)
  {
    // Initialization completes asynchronously. Both callbacks only log, one reporting the success
    // flag and the other the reported version.
    QbSdk.initX5Environment(application, new QbSdk.PreInitCallback()
    {
      @Override
      public void onViewInitFinished(boolean success)
      {
        Logger3.info("AppInitializer", "initX5 " + success);
      }

      @Override
      public void onCoreInitFinished()
      {
        Logger3.info("AppInitializer", "onCoreInitFinished, tbsVersion = " + QbSdk.getTbsVersion(application));
      }
    });
  }

  public static void initConfig(Context context)
  {
	AppContext.getInstance().getConfigManager().register();
  }

  private static void initAsyncTasks(Application application)
  {
    DownloaderFactory.register(new UgcImageDownloadStrategy(), new KeepAliveStrategy());
  }

  private static void registerStatistics(Application application)
  {
    AppContext.getInstance().getImageLoader().register(new ImageLoadReporter());
  }

  private static void initNetworkMonitor()
  {
    AppContext.getInstance().getTransferManager().setTransferListener(new TransferMonitor());
  }

  private static void initUploadService(Context context)
  {
    // A NativeException from creating the upload service is logged and swallowed, so the remaining
    // main-process steps still run.
    try
    {
      IUploadService.UploadServiceCreator.init(context, AppConfig.getInstance().getUpload().getUploadConfig(), new UploadLogAdapter(), AppConfig.getInstance().getUpload().getUploadReport(), new UploadEnvImpl());
    }
    catch (Native.NativeException e)
    {
      Logger3.error("uploadService", e.getMessage(), e);
    }
  }
}

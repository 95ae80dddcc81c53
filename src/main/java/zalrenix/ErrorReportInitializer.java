/*
 * Starts the Global reporting component with a host interface whose only working parts are dialog
 * events and the data directory. In the main process it then passes device metadata to the Wns
 * client and starts Wns.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import java.io.File;
import java.util.Map;

public class ErrorReportInitializer
{
  static void showDialogBroadcast(String title, String content)
  {
    sendShowDialogBroadcast(title, content);
  }

  public static void init(Context context, boolean isMainProcess)
  {
    // Most host methods are stubs: config is null, putConfig and logError ignore their input, app
    // id is 0 and there is no tracer. logEvent becomes a show-dialog broadcast.
    Global.init(context, new Global.HostInterface()
    {
      @Override
      public void logEvent(String title, String content) {
        ErrorReportInitializer.showDialogBroadcast(title, content);
      }

      @Override
      public Map<String, String> getConfig() {
        return null;
      }

      @Override
      public void putConfig(String key, String value) {
      }

      @Override
      public int getAppId() {
        return 0;
      }

      @Override
      public Global.Tracer getReporter() {
        return null;
      }

      @Override
      public void logError(String msg)
      {
      }

      @Override
      public File getDataDir() {
        return AppConfig.getInstance().getProgramConfig().getFile();
      }
    }
    , new AccDomain(AppConstants.DOMAIN));
    if (isMainProcess) {
      Pair accountInfo = AppConfig.getInstance().getProgramConfig().getMetadata();
      WnsClient client = AppWnsManager.getInstance().getClient();
      // Device info is set only when both the metadata pair and the client exist; startWns runs
      // either way.
      if ((accountInfo != null) && (client != null))
      {
        client.setDeviceInfo2((String)accountInfo.first, (String)accountInfo.second);
      }
      AppWnsManager.getInstance().startWns();
    }
  }

  private static void sendShowDialogBroadcast(String title, String content) {
    Intent intent = new Intent("com.tencent.app.constant.AppBroadcastEvent.App_show_dialog");
    intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.App_show_dialog_title", title);
    intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.App_show_dialog_content", content);
    // Title and content travel as intent extras to whichever receiver shows the dialog.
    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
  }
}

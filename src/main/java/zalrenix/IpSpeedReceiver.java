/*
 * Listens for an app broadcast carrying IP speed results and collects distinct trimmed host names.
 * When a broadcast adds a new host, the whole list is pushed as a comma-joined string into the
 * current downloader's keep-alive strategy. start must run first: it sets the downloader field
 * that the receiver reads and registers the receiver on the application context.
 */
package zalrenix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.Downloader;

import java.util.ArrayList;
import java.util.Iterator;

import com.tencent.component.network.downloader.strategy.KeepAliveStrategy;

public class IpSpeedReceiver
{
  private RadioDownloader downloader;
  /**
   * Hosts accumulate in arrival order across broadcasts and are never cleared here. A repeated
   * host is skipped.
   */
  private final ArrayList<String> ipList = new ArrayList<>();
  private BroadcastReceiver receiver = new BroadcastReceiver()
  {
    @Override
    public void onReceive(Context context, Intent intent)
    {
      if ("MediaService_ACTION_IPDC_RESULT_CHANGE".equals(intent.getAction()))
      {
        // The extras hold IpSpeedStruct parcelables, so this class loader must be set before the
        // list can be unmarshalled.
        intent.setExtrasClassLoader(IpSpeedStruct.class.getClassLoader());
        boolean changed = false;
        for (Iterator iterator = intent.getParcelableArrayListExtra("MediaService_EXTRA_IPDC_RESULT_LIST")
                .iterator(); iterator.hasNext();)
        {
          IpSpeedStruct struct = (IpSpeedStruct) iterator.next();
          String cdn;
          // The cdn value is preferred and host is the fallback. The chosen value is trimmed
          // before the duplicate check, and an empty value is ignored.
          if (!TextUtils.isEmpty(struct.cdn)) {
            cdn = struct.cdn;
          } else {
            cdn = struct.host;
          }
          String host;
          if (!TextUtils.isEmpty(cdn)) {
            host = cdn.trim();
          } else {
            host = null;
          }
          if (host != null && !IpSpeedReceiver.this.ipList.contains(host)) {
            IpSpeedReceiver.this.ipList.add(host);
            changed = true;
          }
        }
        if (changed)
        {
          // The full list is rebuilt each time, not just the new hosts; for example, ["a", "b"]
          // becomes "a,b".
          StringBuilder builder = new StringBuilder();
          for (String host : IpSpeedReceiver.this.ipList) {
            if (builder.length() == 0) {
              builder.append(host);
              continue;
            }
            builder.append(",").append(host);
          }
          // When no downloader is available, or it has no keep-alive strategy, nothing is applied,
          // but the string is still logged.
          Downloader currentDownloader = IpSpeedReceiver.this.downloader.getDownloader(false);
          if (currentDownloader != null)
          {
            KeepAliveStrategy keepAliveStrategy = currentDownloader.getKeepAliveStrategy();
            if (keepAliveStrategy != null)
            {
              keepAliveStrategy.setHosts(builder.toString());
              currentDownloader.setKeepAliveStrategy(keepAliveStrategy);
            }
          }
          Logger3.verbose("DownloaderIpStrategy", "download keepAlive config = " + builder.toString());
        }
      }
    }
  };
  
  public void start(RadioDownloader downloader)
  {
    this.downloader = downloader;
    Context appContext = RadioContext.getInstance().getAppContext();
    IntentFilter filter = new IntentFilter("MediaService_ACTION_IPDC_RESULT_CHANGE");
    // On API 33 and above the receiver is registered as not exported, so only broadcasts from this
    // app reach it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      appContext.registerReceiver(this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      appContext.registerReceiver(this.receiver, filter);
    }
  }
}

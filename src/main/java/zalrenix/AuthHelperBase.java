/*
 * Base for login helpers: a static id hash and sampled reporting of login failures.
 */
package zalrenix;

import android.os.RemoteException;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.ipc.RemoteData;

import java.util.Random;

public abstract class AuthHelperBase
{
  private Random random = new Random(System.currentTimeMillis());

  public static long hashToId(String paramString)
  {
    // Casting to long before Math.abs keeps Integer.MIN_VALUE positive; results below 20000 are
    // shifted up, so a hash of 7 gives 20007 and null gives 20000.
    long i = Math.abs((long)(paramString == null ? 0 : paramString.hashCode()));
    return i < 20000 ? i + 20000 : i;
  }

  public abstract int loginAnonymous(RemoteData.a parama, IPushCallback paramIPushCallback)
    throws RemoteException;

  protected void maybeReportLoginFail(long paramLong)
  {
    // only a small sample of login failures is reported
    if (this.random.nextInt(100000) != 0)
      return;
    long l1 = System.currentTimeMillis();
    // The trace window covers the 24 hours before now.
    long l2 = System.currentTimeMillis() - 86400000L;
    TraceUploader.submit(paramLong, "http://" + (String)ConfigManager.a().e().a("ReportLogServer", "203.0.113.1") + ":80", null, l1, l2, 0, "", "", 0, "wns-login-fail", 0L, "", null);
  }
}

/*
 * Forwards the upload library's log calls to Logger3 at the matching level: v to verbose, d to
 * debug, i to info, w to warn and e to error. Every method returns 0 whatever the logger does.
 */
package zalrenix;

import com.tencent.upload.uinterface.IUploadLog;

public class UploadLogAdapter
  implements IUploadLog
{
  @Override
  public int v(String paramString1, String paramString2)
  {
    Logger3.verbose(paramString1, paramString2);
    return 0;
  }

  @Override
  public int v(String paramString1, String paramString2, Throwable paramThrowable)
  {
    Logger3.verbose(paramString1, paramString2, paramThrowable);
    return 0;
  }

  @Override
  public int d(String paramString1, String paramString2)
  {
    Logger3.debug(paramString1, paramString2);
    return 0;
  }

  @Override
  public int d(String paramString1, String paramString2, Throwable paramThrowable)
  {
    Logger3.debug(paramString1, paramString2, paramThrowable);
    return 0;
  }

  @Override
  public int i(String paramString1, String paramString2)
  {
    Logger3.info(paramString1, paramString2);
    return 0;
  }

  @Override
  public int i(String paramString1, String paramString2, Throwable paramThrowable)
  {
    Logger3.info(paramString1, paramString2, paramThrowable);
    return 0;
  }

  @Override
  public int w(String paramString1, String paramString2)
  {
    Logger3.warn(paramString1, paramString2);
    return 0;
  }

  @Override
  public int w(String paramString, Throwable paramThrowable)
  {
    // This overload has no message, so null goes in the message position along with the throwable.
    Logger3.warn(paramString, null, paramThrowable);
    return 0;
  }

  @Override
  public int w(String paramString1, String paramString2, Throwable paramThrowable)
  {
    Logger3.warn(paramString1, paramString2, paramThrowable);
    return 0;
  }

  @Override
  public int e(String paramString1, String paramString2)
  {
    Logger3.error(paramString1, paramString2);
    return 0;
  }

  @Override
  public int e(String paramString1, String paramString2, Throwable paramThrowable)
  {
    Logger3.error(paramString1, paramString2, paramThrowable);
    return 0;
  }
}

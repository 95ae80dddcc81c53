/*
 * Maps a Throwable from an HTTP request to a numeric error code by testing its type against a
 * fixed list in order; null or any type not listed gives 101.
 */
package zalrenix;

import androidx.annotation.Nullable;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;

public final class HttpErrorMapper
{
  public static int toErrorCode(@Nullable Throwable paramThrowable)
  {
    int i = 101;
    if (paramThrowable != null)
    {
      if ((paramThrowable instanceof ClientProtocolException)) {
        i = 107;
      } else if ((paramThrowable instanceof SSLPeerUnverifiedException)) {
        i = 108;
      } else if ((paramThrowable instanceof NoHttpResponseException)) {
        i = 109;
      } else if ((paramThrowable instanceof UnknownHostException)) {
        i = 110;
      } else if ((paramThrowable instanceof ConnectionPoolTimeoutException)) {
        i = 111;
      } else if ((paramThrowable instanceof ConnectTimeoutException)) {
        i = 112;
      } else if ((paramThrowable instanceof IllegalStateException)) {
        i = 113;
      } else if ((paramThrowable instanceof SocketException)) {
        i = 114;
      } else if ((paramThrowable instanceof SocketTimeoutException)) {
        i = 115;
      }
    }
    return i;
  }
}

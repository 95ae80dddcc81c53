/*
 * Turns a finished download's statistics into an integer error code for reporting. The network
 * state during the download's time window comes first: a disconnected or weak network overrides
 * everything else. Otherwise the recorded throwable is classified by its type. Socket and other IO
 * errors are then refined by matching their exception-chain text against the ordered table in
 * DownloadErrorTypes. A separate helper reads a numeric "Retcode" response header.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.radio.network.NetworkStatistics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.ConnectionClosedException;
import org.apache.http.Header;
import org.apache.http.HeaderIterator;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;

public class DownloadErrorCodes
{
    /**
     * The caller's code is returned unchanged when there is no error, or when the error is an
     * Error other than OutOfMemoryError. The order of the instanceof checks matters.
     * ConnectionPoolTimeoutException extends ConnectTimeoutException, so it must be tested first.
     * All the specific IOException subclasses must come before the generic IOException branch.
     */
    static int resolveErrorCode(DownloadStats stats, int code)
    {
      int networkCode = getNetworkErrorCode(stats);
      // -99999 is the value getNetworkErrorCode returns when it sees no network problem.
      if (networkCode != -99999) {
        code = networkCode;
      } else {
        Throwable error = stats.error;
        if (error != null) {
          if (error instanceof ClientProtocolException) {
            code = 8;
          } else if (error instanceof SSLPeerUnverifiedException) {
            code = 12;
          } else if (error instanceof NoHttpResponseException) {
            code = 11;
          } else if (error instanceof UnknownHostException) {
            code = 9;
          } else if (error instanceof ConnectionPoolTimeoutException) {
            code = 13;
          } else if (error instanceof ConnectTimeoutException) {
            code = 10;
          } else if (error instanceof IllegalStateException) {
            code = 5;
          } else if (error instanceof SocketException) {
            // A SocketException whose cause chain matches a known type takes that type's code;
            // otherwise it gets 6.
            code = findErrorCodeFromCause(error, 6);
          } else if (error instanceof SocketTimeoutException) {
            code = 7;
          } else if (error instanceof FileNotFoundException) {
            code = 1;
          } else if (error instanceof ConnectionClosedException) {
            code = 14;
          } else if (error instanceof IOException) {
            code = findErrorCodeFromCause(error, 2);
          } else if (error instanceof Exception) {
            code = 4;
          } else if (error instanceof OutOfMemoryError) {
            code = 3;
          }
        }
      }
      return code;
    }
    
    /**
     * Returns the first "Retcode" header that parses as an int. A header that fails to parse is
     * logged and the next one is tried. With a null response or no parseable header, the passed-in
     * default comes back.
     */
    static int parseRetcode(HttpResponse response, int code)
    {
      HeaderIterator iterator;
      if (response == null) {
        iterator = null;
      } else {
        iterator = response.headerIterator("Retcode");
      }
      if (iterator != null) {
        while (iterator.hasNext()) {
          Header header = iterator.nextHeader();
          if (header != null) {
            try {
              code = Integer.parseInt(header.getValue());
              return code;
            } catch (NumberFormatException e) {
              Logger3.info("RadioDownloadReporter", "", e);
            }
          }
        }
        return code;
      }
      return code;
    }
    
    public static int getNetworkErrorCode(DownloadStats stats)
    {
      NetworkStatistics.State state = NetworkStatistics.getInstance().getState(stats.startTime, stats.endTime);
      // DISCONNECTED maps to -99997, WEAK_NETWORK to -80001, and any other state to -99999.
      return state == NetworkStatistics.State.DISCONNECTED ? -99997
              : state == NetworkStatistics.State.WEAK_NETWORK ? -80001 : -99999;
    }
    
    // Walks the cause chain until one of the known error types matches.
    private static int findErrorCodeFromCause(Throwable error, int code)
    {
      // Each pass builds the chain string starting at the current level and then steps to
      // getCause. For example, an IOException whose second-level cause matches a table entry
      // returns that entry's code, while no match at any level returns the default.
      if (error != null) {
        do {
          DownloadErrorTypes.DownloadErrorType errorType = matchErrorType(DownloadUtils.getExceptionChain(error));
          if (errorType != null) {
            code = errorType.code;
            return code;
          }
          error = error.getCause();
        } while (error != null);
      }
      return code;
    }
    
    /**
     * A null or empty chain gives null. Otherwise the first entry in DownloadErrorTypes.types that
     * matches wins, so the table's order decides between overlapping patterns.
     */
    private static DownloadErrorTypes.DownloadErrorType matchErrorType(String exceptionChain)
    {
      DownloadErrorTypes.DownloadErrorType result = null;
      if (!TextUtils.isEmpty(exceptionChain)) {
        for (DownloadErrorTypes.DownloadErrorType errorType : DownloadErrorTypes.types) {
          if (errorType.matches(exceptionChain)) {
            return errorType;
          }
        }
        return result;
      }
      return result;
    }
}

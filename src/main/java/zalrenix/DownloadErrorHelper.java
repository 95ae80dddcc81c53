/*
 * Fills a download result with a numeric error code and a localized message. fillResult first
 * creates a result for the URL if none is given. It then derives a code from the status: from the
 * attached exception via toErrorCode, from the HTTP status, or from a fixed table keyed on the
 * fail reason. getErrorMessage turns that code into a string resource.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.radio.R;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;

public class DownloadErrorHelper
{
    @NonNull
    public static DownloadResult fillResult(String testUrl, DownloadResult result)
    {
        if (result == null)
        {
            result = new DownloadResult(testUrl);
        }

        // When there is no status, the result gets only the generic download error message and no
        // error code.
        DownloadResult.Status status = result.getStatus();
        if (status == null)
        {
            status = new DownloadResult.Status();
            status.failReason = 101;
            result.setMessage(AppContext.getInstance().getResources().getString(R.string.error_download));
        }
        else
        {
            Throwable e = status.error;
            // 101 is the fallback when no exception is attached or its type is not matched.
            int errorCode = 101;
            if (e != null)
            {
                errorCode = toErrorCode(e);
            }

            // For example, fail reason 1 with HTTP 404 gives 10404, which getErrorMessage maps to
            // the generic exception text. Fail reason 1 with HTTP 200 and an UnknownHostException
            // keeps 110. Fail reasons 2, 4, 5 and 6 replace any exception code with fixed codes,
            // and any other reason is copied as the code.
            switch (status.failReason)
            {
                case 1:
                case 3:
                case 101:
                    int httpCode = status.httpCode;
                    // successful HTTP responses keep the code derived from the exception
                    if (httpCode != 200 && httpCode != 206)
                    {
                        errorCode = httpCode + 10000;
                    }
                    break;
                case 2:
                    errorCode = 103;
                    break;
                case 4:
                    errorCode = 101;
                    break;
                case 5:
                    errorCode = 106;
                    break;
                case 6:
                    errorCode = 102;
                    break;
                default:
                    errorCode = status.failReason;
                    break;
            }
            result.setMessage(getErrorMessage(errorCode));
            // A code of 0, as from a fail reason of 0 in the default branch, leaves the status's
            // error code untouched, though the message is still set.
            if (errorCode != 0)
            {
                result.getStatus().setErrorCode(errorCode);
            }
        }
        return result;
    }

    public static String getErrorMessage(int errorCode)
    {
        String errorStr;
        // Codes without a case here, such as the HTTP-derived 10404, fall to the generic exception
        // message.
        switch (errorCode)
        {
            case 5:
                errorStr = RadioUtil.getString3(R.string.download_fail_content_type);
                break;
            case 6:
                errorStr = RadioUtil.getString3(R.string.common_network_unavailable);
                break;
            case 101:
                errorStr = RadioUtil.getString3(R.string.download_fail_unkonw);
                break;
            case 103:
                errorStr = RadioUtil.getString3(R.string.download_fail_storage);
                break;
            case 104:
                errorStr = RadioUtil.getString3(R.string.download_fail_copy_file_error);
                break;
            case 105:
                errorStr = RadioUtil.getString3(R.string.download_fail_file_size_error);
                break;
            case 116:
                errorStr = RadioUtil.getString3(R.string.download_fail_server_check_error);
                break;
            case 119:
            	errorStr = RadioUtil.getString3(R.string.download_fail_strong_key_error);
            	break;
            case 120:
                errorStr = RadioUtil.getString3(R.string.download_fail_free_flow_error);
                break;
            default:
                errorStr = RadioUtil.getString3(R.string.download_fail_exception);
                break;
        }
        
        return errorStr;
    }

    /**
     * Maps exception types to codes 107 to 115. SocketTimeoutException is not a subclass of
     * SocketException, so it reaches its own branch even though it is tested last.
     */
    private static int toErrorCode(@Nullable Throwable throwable)
    {
        int code = 101;
        if (throwable != null)
        {
            // Checks run in order and stop at the first match. ConnectionPoolTimeoutException is
            // tested before ConnectTimeoutException because in Apache HttpClient it is a subclass
            // of it, and would otherwise get 112.
            if (throwable instanceof ClientProtocolException)
            {
                code = 107;
            }
            else if (throwable instanceof SSLPeerUnverifiedException)
            {
                code = 108;
            }
            else if (throwable instanceof NoHttpResponseException)
            {
                code = 109;
            }
            else if (throwable instanceof UnknownHostException)
            {
                code = 110;
            }
            else if (throwable instanceof ConnectionPoolTimeoutException)
            {
                code = 111;
            }
            else if (throwable instanceof ConnectTimeoutException)
            {
                code = 112;
            }
            else if (throwable instanceof IllegalStateException)
            {
                code = 113;
            }
            else if (throwable instanceof SocketException)
            {
                code = 114;
            }
            else if (throwable instanceof SocketTimeoutException)
            {
                code = 115;
            }
        }

        return code;
    }
}

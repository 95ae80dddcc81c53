/*
 * Preprocesses image downloads. Requests to one fixed host go to the SPECIFIC pool, and all
 * others, including an empty host, go to COMMON. Every request gets a Q-Uin header set to the
 * active uid, and URLs pass through unchanged.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.component.network.downloader.strategy.DownloadPreprocessStrategy;

import org.apache.http.HttpRequest;

public class UgcImageDownloadStrategy implements DownloadPreprocessStrategy
{
    private static final String UGC_SPECIFIC_HOST = "ugc.qpic.cn";

    @Override
    public DownloadPool getDownloadPool(String url, String host)
    {
        if (TextUtils.isEmpty(host))
        {
            return DownloadPool.COMMON;
        }
        else if (UGC_SPECIFIC_HOST.equals(host))
        {
            // Exact, case-sensitive match, so subdomains of this host fall through to COMMON.
            return DownloadPool.SPECIFIC;
        }
        else
        {
            return DownloadPool.COMMON;
        }
    }

    @Override
    public void prepareRequest(String url, String host, HttpRequest request, int downloadPool)
    {
        request.addHeader("Q-Uin", AppContext.getInstance().createAccountManager().getActiveUid());
    }

    @Override
    public String prepareUrl(String url)
    {
        return url;
    }
}

package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.report.RadioKeyData;

import java.util.Map;
import java.util.concurrent.Executor;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;

/**
 * 下载器。
 */
public class IpDownloader {
    private final int type;// IPDC 类型
    private Downloader innerDownloader;
    /**
     * Set by download just before a job is submitted and read by prepareRequest, so requests are
     * prepared against the IP of the latest submitted download.
     */
    private IpSpeedStruct currentIp;
    /**
     * Byte limits read once at construction; the check picks one per response based on the network
     * at that moment.
     */
    private final long contentLimitMobile;
    private final long contentLimitWifi;

    public IpDownloader(int type, Executor executor) {
        this.type = type;
        // Creation can yield null; then none of the setup below runs, and download returns early
        // through the callback without submitting anything.
        innerDownloader = DownloaderFactory.createDownloader("ipdc-" + type, executor, null);
        if (innerDownloader != null) {
            innerDownloader.setSecondaryCallback(new DownloadReporter(0));
            // Cleared here; download sets or clears the proxy again on every call, because it is a
            // per-downloader setting.
            innerDownloader.setProxy(null);

            innerDownloader.setMode(Downloader.DownloadMode.StrictMode);
            innerDownloader.createTransfer(true);
            innerDownloader.setPreprocessStrategy(new UgcImageDownloadStrategy() {
                @Override
                public void prepareRequest(String host, String uri, HttpRequest request, int port) {
                    // The base strategy runs first. The host header is overridden only when
                    // currentIp has a non-empty host, while its proxy headers are applied whenever
                    // currentIp is set.
                    super.prepareRequest(host, uri, request, port);
                    // IP 直连时，把 host 设置成当前 IP 对应的具体域名，并附加代理头信息
                    if (currentIp != null) {
                        if (!TextUtils.isEmpty(currentIp.host)) {
                            IpdcUtil.setHostHeaders(request, currentIp);
                        }
                        TelecomHeaders.applyHeaders(request, currentIp.proxyHeaders);
                    }
                }
            });
            // 校验返回的数据长度，如果超出限制，则终止本次下载。
            setContentLengthCheck(innerDownloader);
        }
        // Defaults are 15 * 1024 = 15360 bytes on mobile and 110 * 1024 = 112640 bytes on Wi-Fi.
        contentLimitMobile = ServiceAccessHelper.getInstance().getConfigLong3("AudioDirectIP", "TestAudioMobileLimit", 15 * 1024);// 15K
        contentLimitWifi = ServiceAccessHelper.getInstance().getConfigLong3("AudioDirectIP", "TestAudioWifiLimit", 110 * 1024);// 110K
    }

    private void setContentLengthCheck(@NonNull final Downloader downloader) {
        // The callback returns false when Content-Length is absent or blank. It returns true only
        // when the declared length is strictly below the current network's limit.
        downloader.setResponseCallback((result, response) -> {
            boolean isSatisfied = false;
            Header contentLengthHeader = response.getFirstHeader("Content-Length");
            if (contentLengthHeader == null) {
                Logger3.warn(IpdcUtil.buildCollectionKey("IPDC-Downloader", type), "header Content-Length is null!");
                return isSatisfied;
            }
            String contentLengthVal = contentLengthHeader.getValue();
            if (TextUtils.isEmpty(contentLengthVal)) {
                Logger3.warn(IpdcUtil.buildCollectionKey("IPDC-Downloader", type), "header Content-Length value is null!");
                return isSatisfied;
            }
            // A non-numeric header value makes Long.valueOf throw NumberFormatException, which is
            // not caught here.
            long contentLength = Long.valueOf(contentLengthVal);
            long contentLimit = NetworkUtils.isWifi(AppContext.getInstance().getApplication()) ? contentLimitWifi : contentLimitMobile;
            // With the Wi-Fi default, 112639 passes and 112640 fails because the comparison is
            // strict.
            isSatisfied = contentLength < contentLimit;
            if (!isSatisfied) {
                String url = result == null ? null : result.getUrl();
                // 停止请求后续数据
                if (!TextUtils.isEmpty(url)) {
                    // The transfer is cancelled by URL only when the result carries one; the
                    // failure is logged either way.
                    downloader.cancel(url, null);
                }
                Logger3.warn(IpdcUtil.buildCollectionKey("IPDC-Downloader", type),
                        "check Content-Length fail, contentLength = " + contentLengthVal + ", contentLimit = " + contentLimit + ", url = " + url);
            }
            return isSatisfied;
        });
    }

    /**
     * 基于 URL 和 Host 的下载。
     *
     * @param path     文件的相对路径，即 URL 中 host 之后的部分
     * @param ip       ip 相关信息
     * @param filePath 保存路径
     */
    public void download(String path, IpSpeedStruct ip, String filePath, Downloader.DownloadCallback callback) {
        if (innerDownloader == null) {
            Logger3.warn(IpdcUtil.buildCollectionKey("IPDC-Downloader", type), "mInnerDownloader is null");
            callback.onSuccess("downloader is null", null);
            return;
        }
        String url = "http://" + ip.ip + "/" + path;
        // 重写 URL
        UrlParser urlParser = UrlParser.UrlParserFactory.getParser(type);
        url = urlParser.rewriteUrl(ip, url);
        // A reverse proxy takes precedence; ip.proxy is looked at only when reverseProxy is null.
        boolean useReverseProxy = ip.reverseProxy != null;
        // 如果是反代模式，需要把域名换成反代的地址
        if (useReverseProxy) {
            // In reverse-proxy mode the host itself is replaced, so any proxy left from an earlier
            // call must be cleared.
            innerDownloader.setProxy(null);
            url = UrlUtils.replaceHost(url, ip.reverseProxy);
            RadioKeyData radioKeyData = ServiceAccessHelper.getInstance().getRadioKeyData();
            if (radioKeyData != null) {
                // The vkey is appended only in reverse-proxy mode. Without RadioKeyData the URL
                // goes out without it and only a warning is logged.
                url = UrlUtils.appendVkey(url, radioKeyData.mRadioKey, radioKeyData.mUid);
            } else {
                Logger3.warn(IpdcUtil.buildCollectionKey("IPDC-Downloader", type), "can not get RadioKeyData");
            }
        } else if (ip.proxy != null) {// 代理的情况
            innerDownloader.setProxy(new HttpHost(ip.proxy, ip.proxyPort));
        } else {
            innerDownloader.setProxy(null);
        }
        // 校验 URL
        if (!DownloadUrlValidator.isValid(url) || TextUtils.isEmpty(filePath)) {
            Logger3.warn("IPDC-Downloader", "download fail, downloadUrl=" + url + ", downloadPath=" + filePath);
            callback.onFailure(url, null);
            return;
        }
        DownloadJob task = new DownloadJob(url, new String[]{filePath}, false, callback);
        task.mode = Downloader.DownloadMode.StrictMode;
        // Proxy headers are attached to the job here and also applied by the preprocessor when the
        // request is prepared.
        if (ip.proxyHeaders != null) {
            for(Map.Entry<String,String> entry : ip.proxyHeaders.entrySet()) {
                task.addHeader(entry.getKey(), entry.getValue());
            }
        }

        // Assigned only after validation passes, so a rejected call leaves the previous IP in
        // place for the preprocessor.
        currentIp = ip;
        if (innerDownloader != null) {
            innerDownloader.executeTask(task, true);
        }
    }

    /**
     * 取消某个地址的下载。
     *
     * @param filePath 文件地址。
     */
    public void cancelDownload(String filePath, Downloader.DownloadCallback callback) {
        // The key passed to the inner downloader is filePath.
        if (innerDownloader != null) {
            innerDownloader.cancel(filePath, callback);
        }
    }
}

/*
 * Singleton that runs one current download request at a time on the shared Downloader.
 * startDownload builds the request, optionally picks an IPDC address and rewrites the URL, then
 * tags the URL with a download id. doDownload submits the job with headers and a proxy. Downloader
 * callbacks reach this class on the main thread through DownloadListenerProxy, and each is ignored
 * unless its URL is contained in the current request's URL. A failure either retries with the next
 * best IP or the backup path, or is passed to the task's listener. Each new startDownload replaces
 * currentRequest.
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.download.downloader.RadioDownloadRequest;
import com.tencent.radio.download.task.DownloadTask;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.HttpHost;

public class RadioDownloader
  implements Downloader.DownloadCallback
{
  /**
   * Every job submitted here uses this mode.
   */
  public static final Downloader.DownloadMode DOWNLOAD_MODE = Downloader.DownloadMode.StrictMode;
  /**
   * Creates the single instance on the first getInstance call.
   */
  private static LazySingleton<RadioDownloader, ObjectUtils.Null> instances = new LazySingleton()
  {
    @Override
    protected Object create(Object param)
    {
      return createRadioDownloader((ObjectUtils.Null) param);
    }
    
    protected RadioDownloader createRadioDownloader(ObjectUtils.Null param)
    {
      return new RadioDownloader();
    }
  };
  /**
   * Replaced by each startDownload. The callbacks, pause and cancel all act on whatever request is
   * held here at the time they run.
   */
  private volatile RadioDownloadRequest currentRequest;
  /**
   * The task's original URL, before any IP rewrite or download id. Retry URLs are rebuilt from
   * this value.
   */
  private volatile String currentUrl;
  /**
   * The proxy applied whenever a request has no IP struct.
   */
  private volatile HttpHost defaultProxy;
  private final DownloadListenerProxy listenerProxy = new DownloadListenerProxy(this);
  /**
   * Starts at 1, and each tagged URL takes the next value.
   */
  private AtomicInteger downloadIdSeq = new AtomicInteger(1);
  
  private RadioDownloader() {}
  
  public void startDownload(@NonNull DownloadTask downloadTask, boolean needIpRetry)
  {
    this.currentRequest = new RadioDownloadRequest();
    this.currentRequest.downloadTask = downloadTask;
    this.currentUrl = downloadTask.getDownloadUrl();
    this.currentRequest.downloadUrl = this.currentUrl;
    this.currentRequest.sourceKey = downloadTask.getSourceKey();
    this.currentRequest.audioListener = downloadTask;
    this.currentRequest.cachePath = downloadTask.getSavePath();
    this.currentRequest.backupCachePath = downloadTask.getBackupPath();
    this.currentRequest.size = downloadTask.getSize();
    this.currentRequest.needIpRetry = needIpRetry;
    Logger3.verbose("Local-RadioDownloader", "requestDownload, url = " + this.currentRequest.sourceKey + ", cachePath = " + this.currentRequest.cachePath + ", size = " + this.currentRequest.size);
    if (this.currentRequest != null)
    {
      if (needIpRetry)
      {
        // Asks for the best IP for the URL's service type, excluding structs already in
        // failIpStructList, then rewrites the URL to use that IP.
        this.currentRequest.currentIpStruct = MediaServiceManager.getInstance().getBestIP2(IpdcUtil.parseServiceType(this.currentUrl), this.currentRequest.sourceKey, -1, this.currentRequest.failIpStructList);
        this.currentRequest.downloadUrl = MediaServiceManager.getInstance().transferToIPDCUrl2(this.currentRequest.currentIpStruct, this.currentUrl);
      }
      // The id is appended after the IP rewrite, so it lands on the final URL.
      appendDownloadId(this.currentRequest);
      doDownload(downloadTask, this.currentRequest);
    }
  }
  
  private void appendDownloadId(@NonNull RadioDownloadRequest request)
  {
    if (!TextUtils.isEmpty(request.downloadUrl))
    {
      if (request.downloadUrl.contains("?")) {
        request.downloadUrl = request.downloadUrl + "&downloadId=" + this.downloadIdSeq.getAndAdd(1);
      } else {
        request.downloadUrl = request.downloadUrl + "?downloadId=" + this.downloadIdSeq.getAndAdd(1);
      }
    }
  }
  
  private void doDownload(@NonNull DownloadTask task, @NonNull RadioDownloadRequest request)
  {
    Logger3.info("Local-RadioDownloader", "start download, url:" + request.downloadUrl);
    // The task is told about the URL actually used before the listener is notified and the job is
    // submitted.
    updateTaskUrl(task, request.downloadUrl);
    if (request.audioListener != null) {
      request.audioListener.onDownloadPrepare(request.downloadUrl, request.currentIpStruct);
    }
    try
    {
      String downloadUrl = request.downloadUrl;
      String cachePath = request.cachePath;
      // With an invalid URL or an empty cache path, nothing is submitted and only a warning is
      // logged.
      if (DownloadUrlValidator.isValidUrl(downloadUrl) && !TextUtils.isEmpty(cachePath))
      {
        // The job has a single destination, and listenerProxy receives its callbacks so that they
        // are handled on the main thread.
        DownloadJob job = new DownloadJob(downloadUrl, new String[] { cachePath }, false, this.listenerProxy);
        job.mode = DOWNLOAD_MODE;
        if (request.currentIpStruct != null && request.currentIpStruct.proxyHeaders != null)
        {
          Logger3.debug("Local-RadioDownloader", "set proxyHeaders");
          for (Map.Entry<String, String> entry : request.currentIpStruct.proxyHeaders.entrySet()) {
            job.addHeader(entry.getKey(), entry.getValue());
          }
        }
        Downloader downloader = getDownloader(true);
        // The Downloader is shared, so the proxy is set on every attempt; otherwise a previous
        // request's proxy would still apply.
        applyProxy(downloader, request.currentIpStruct);
        downloader.executeTask(job, true);
      }
      else
      {
        Logger3.warn("Local-RadioDownloader", "start download fail, downloadUrl=" + downloadUrl + ", downloadPath=" + cachePath);
      }
    }
    catch (RuntimeException e)
    {
      Logger3.warn("Local-RadioDownloader", "start download fail, " + e.getMessage());
    }
  }
  
  @Override
  public void onSuccess(String url, DownloadResult result)
  {
    Logger3.info("Local-RadioDownloader", "download success, url:" + url);
    if (isCurrentUrl(url))
    {
      if (result == null)
      {
        // A null result is replaced by a failed one, so the checks below and onFailure always have
        // an object to work with.
        result = new DownloadResult(url);
        result.getStatus().markFailed();
      }
      // A download the callback reports as successful still fails if validation sets an error
      // code, and it then goes through the normal failure path, including retries.
      if (!checkDownloadResult(this.currentRequest.cachePath, this.currentRequest.size, result)) {
        onFailure(url, result);
      } else if (this.currentRequest.audioListener != null) {
        this.currentRequest.audioListener.onDownloadSuccess(this.currentRequest.sourceKey, this.currentRequest.cachePath, result);
      }
    }
  }
  
  /**
   * The checks run in order and the first failure sets its code: server check 116, then a missing
   * or empty file 104, then a size mismatch 105. A missing or empty file also bans that storage
   * root and triggers a storage recheck.
   */
  private boolean checkDownloadResult(String path, long size, DownloadResult result)
  {
    boolean valid = false;
    if (result.getTask() != null && result.getTask().response != null && !DownloadUtils2.checkServerCheck(result.getTask().response))
    {
      result.getStatus().setErrorCode(116);
    }
    else if (!checkFileValid(path))
    {
      result.getStatus().setErrorCode(104);
      StorageSpaceManager.getInstance().banStorageRoot(path);
      StorageStateMonitor.getInstance().recheckStorage();
    }
    else if (!DownloadUtils2.checkFileSize(path, size))
    {
      result.getStatus().setErrorCode(105);
    }
    else
    {
      valid = true;
    }
    return valid;
  }
  
  @Override
  public void onProgress(String url, long totalSize, float progress)
  {
    if (isCurrentUrl(url) && this.currentRequest.audioListener != null) {
      // Bytes done is totalSize times progress, truncated; for example, 1000 × 0.255 gives 255.
      this.currentRequest.audioListener.onDownloadProgress(this.currentRequest.sourceKey, totalSize, (long) (totalSize * progress));
    }
  }
  
  @Override
  public void onFailure(String url, DownloadResult result)
  {
    // A paused or cancelled request ignores failures, including those caused by its own abort.
    if (isCurrentUrl(url) && !this.currentRequest.isStopped)
    {
      DownloadResult filledResult = DownloadErrorHelper.fillResult(url, result);
      int failCode = filledResult.getStatus().getFailReason();
      if (getDownloader(false).getProxy() != null) {
        // When the downloader has any proxy set, the code used for the retry decisions below
        // becomes 120. The listener still receives filledResult's own fail reason.
        failCode = 120;
      }
      Logger3.warn("Local-RadioDownloader", "download fail, failCode = " + failCode + ", url: " + url);
      boolean needRetry;
      if (this.currentRequest.needIpRetry)
      {
        int failedFinger = -1;
        if (this.currentRequest.currentIpStruct != null)
        {
          // The failed IP is recorded so later getBestIP2 calls exclude it, and it is reported for
          // scoring. A new IP produces a new URL built from currentUrl, which gets no downloadId
          // on this path.
          this.currentRequest.failIpStructList.add(this.currentRequest.currentIpStruct);
          failedFinger = this.currentRequest.currentIpStruct.structFinger;
        }
        MediaServiceManager.getInstance().downloadFailScore2(IpdcUtil.parseServiceType(this.currentRequest.downloadUrl), failedFinger, url, this.currentRequest.currentIpStruct, true);
        IpSpeedStruct struct = MediaServiceManager.getInstance().getBestIP2(IpdcUtil.parseServiceType(this.currentRequest.downloadUrl), this.currentRequest.sourceKey, failedFinger, this.currentRequest.failIpStructList);
        if (struct != null)
        {
          this.currentRequest.currentIpStruct = struct;
          this.currentRequest.downloadUrl = MediaServiceManager.getInstance().transferToIPDCUrl2(this.currentRequest.currentIpStruct, this.currentUrl);
          needRetry = true;
        }
        else
        {
          needRetry = false;
        }
        Logger3.info("Local-RadioDownloader", "download fail retry, get ipSpeedStruct = " + (struct == null ? null : struct.toString()));
      }
      else
      {
        needRetry = false;
      }
      // an unusable storage root is retried on the backup path
      if (failCode == 104)
      {
        // For code 104 the storage path decides, overriding the IP decision. A retry happens only
        // when a backup path exists and differs from the current one, after which cachePath points
        // to the backup.
        if (!TextUtils.isEmpty(this.currentRequest.backupCachePath) && !TextUtils.equals(this.currentRequest.backupCachePath, this.currentRequest.cachePath))
        {
          this.currentRequest.cachePath = this.currentRequest.backupCachePath;
          needRetry = true;
        }
        else
        {
          needRetry = false;
        }
      }
      // Code 10403 is never retried. Otherwise a retry reuses the same request object and its
      // updated URL or path.
      if (failCode != 10403 && needRetry)
      {
        doDownload(this.currentRequest.downloadTask, this.currentRequest);
      }
      else
      {
        String message = filledResult.getMessage();
        int failReason = filledResult.getStatus().getFailReason();
        if (this.currentRequest.audioListener != null) {
          this.currentRequest.audioListener.onDownloadFailed(this.currentRequest.sourceKey, failReason, message, filledResult);
        }
      }
    }
  }
  
  @Override
  public void onStart(String url)
  {
    // onDownloadCancel fires whenever KEY_IS_PAUSE is unset or false. pauseDownload sets this flag
    // to true and cancelDownload sets it to false.
    if (isCurrentUrl(url) && !this.currentRequest.getBoolean("KEY_IS_PAUSE", false) && this.currentRequest.audioListener != null) {
      this.currentRequest.audioListener.onDownloadCancel(this.currentRequest.sourceKey, AppContext.getInstance().getResources().getString(R.string.error_download_cancel));
    }
  }
  
  private boolean isCurrentUrl(String url)
  {
    // A substring match is used, so a callback URL that forms part of the request URL also counts
    // as current. A null request or an empty request URL always gives false.
    return this.currentRequest != null && !TextUtils.isEmpty(this.currentRequest.downloadUrl) ? this.currentRequest.downloadUrl.contains(url) : false;
  }
  
  private void applyProxy(Downloader downloader, IpSpeedStruct struct)
  {
    if (struct != null)
    {
      // A proxy is used only when there is a host and a positive port; otherwise the proxy is
      // cleared for this IP.
      if (struct.proxy != null && struct.proxyPort > 0)
      {
        Logger3.debug("Local-RadioDownloader", "setMobileProxy to " + struct.proxy + ":" + struct.proxyPort);
        downloader.setProxy(new HttpHost(struct.proxy, struct.proxyPort));
      }
      else
      {
        Logger3.debug("Local-RadioDownloader", "setMobileProxy to null");
        downloader.setProxy(null);
      }
    }
    else
    {
      Logger3.debug("Local-RadioDownloader", "setMobileProxy to original value " + this.defaultProxy);
      downloader.setProxy(this.defaultProxy);
    }
  }
  
  private void updateTaskUrl(DownloadTask task, String url)
  {
    // The task is updated and persisted only when the URL actually changed.
    if (task != null && !TextUtils.isEmpty(url) && !TextUtils.equals(task.getDownloadUrl(), url))
    {
      task.setDownloadUrl(url);
      DownloadTaskManager.startExecutor().updateTask(task);
    }
  }
  
  private boolean checkFileValid(String path)
  {
    // A path is valid only when it names an existing regular file with nonzero length.
    boolean valid = false;
    if (TextUtils.isEmpty(path))
    {
      Logger3.warn("Local-RadioDownloader", "download copy fail, path is empty");
    }
    else
    {
      File file = new File(path);
      if (file.exists() && file.isFile())
      {
        if (file.length() == 0L) {
          Logger3.warn("Local-RadioDownloader", "download copy fail, downloadFile size is 0" + path);
        } else {
          valid = true;
        }
      }
      else
      {
        Logger3.warn("Local-RadioDownloader", "download copy fail, downloadFile isnt exit, " + path);
      }
    }
    return valid;
  }
  
  public void pauseDownload(DownloadTask task)
  {
    if (this.currentRequest != null && this.currentRequest.downloadTask == task)
    {
      Downloader downloader = getDownloader(true);
      if (downloader != null)
      {
        // isStopped is set before the abort, so the failure callbacks the abort triggers are
        // ignored. The pause flag separates a pause from a cancel in onStart.
        this.currentRequest.isStopped = true;
        this.currentRequest.putBoolean("KEY_IS_PAUSE", true);
        String downloadUrl = this.currentRequest.downloadUrl;
        if (!TextUtils.isEmpty(downloadUrl))
        {
          downloader.abort(downloadUrl, this);
          downloader.cancel(downloadUrl, this);
        }
      }
    }
  }
  
  public void cancelDownload(DownloadTask task)
  {
    if (this.currentRequest != null && this.currentRequest.downloadTask == task)
    {
      Downloader downloader = getDownloader(true);
      if (downloader != null)
      {
        this.currentRequest.isStopped = true;
        this.currentRequest.putBoolean("KEY_IS_PAUSE", false);
        String downloadUrl = this.currentRequest.downloadUrl;
        if (!TextUtils.isEmpty(downloadUrl))
        {
          downloader.abort(downloadUrl, this);
          downloader.cancel(downloadUrl, this);
          // Unlike pause, cancel also discards the downloader's cached data for this URL.
          downloader.clearCache(downloadUrl);
        }
      }
    }
  }
  
  public Downloader getDownloader(boolean required)
  {
    Downloader downloader = RadioDownloadManager.getInstance().getDownloader();
    // With required set to true, a missing downloader throws instead of returning null.
    if (required && downloader == null) {
      throw new RuntimeException("Please specify downloader before use.");
    }
    return downloader;
  }
  
  public static RadioDownloader getInstance()
  {
    return instances.get(ObjectUtils.NULL);
  }
  
  // Forwards every downloader callback to the main thread.
  static class DownloadListenerProxy
    implements Downloader.DownloadCallback
  {
    private Downloader.DownloadCallback delegate;
    
    /**
     * Posted lambdas pass along the same result reference, so the delegate sees that object as it
     * is when the lambda runs on the main thread.
     */
    private DownloadListenerProxy(@NonNull Downloader.DownloadCallback delegate)
    {
      this.delegate = delegate;
    }
    
    @Override
    public void onStart(String url)
    {
      MainThreadUtils.postToMain(() -> delegate.onStart(url));
    }
    
    @Override
    public void onFailure(String url, DownloadResult result)
    {
      MainThreadUtils.postToMain(() -> delegate.onFailure(url, result));
    }
    
    @Override
    public void onSuccess(String url, DownloadResult result)
    {
      MainThreadUtils.postToMain(() -> delegate.onSuccess(url, result));
    }
    
    @Override
    public void onProgress(String url, long totalSize, float progress)
    {
      MainThreadUtils.postToMain(() -> delegate.onProgress(url, totalSize, progress));
    }
  }
}

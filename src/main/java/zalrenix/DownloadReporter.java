/*
 * Turns finished downloads into "dc01594" report records and hands them to BizReportManager.
 * report first filters results: successful first attempts are sampled, and some failure causes and
 * repeated 404s are dropped. It then fills timing, traffic, size, host and retry fields.
 * fillErrorFields derives the errcode and msg fields, using DownloadErrorCodes to classify
 * exceptions and network state. The 404 tally is static, so every reporter instance shares it.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import com.qq.taf.jce.HexUtil;
import com.tencent.component.network.downloader.DownloadResult;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class DownloadReporter
  implements DownloadReportListener
{
  /**
   * Shared source for the sampling draw in report.
   */
  private static final Random random = new Random();
  /**
   * Maps each URL to its number of 404 failures. All access synchronizes on the map itself.
   * Nothing in this class removes entries, so the map holds one entry per distinct URL that has
   * returned 404.
   */
  private static final Map<String, Integer> failed404Urls = new HashMap<>();
  /**
   * Written unchanged into each record's biz_type field.
   */
  private final int bizType;
  
  public DownloadReporter(int bizType)
  {
    this.bizType = bizType;
  }
  
  @Override
  public void report(DownloadResult result, DownloadStats stats)
  {
    // Results are skipped only when they are successful and their status state is 4. Every failure
    // passes this check.
    if (result != null && stats != null && (result.getStatus().state != 4 || !result.getStatus().isSuccess()))
    {
      // successful first attempts are only sampled
      float sampleRate;
      if (result.getStatus().isSuccess() && stats.retryCount == 0) {
        sampleRate = 0.05F;
      } else {
        // random.nextFloat() returns a value in [0, 1). With a rate of 0.05 roughly one draw in
        // twenty passes the check below; with 1.0 every draw passes.
        sampleRate = 1.0F;
      }
      if (!(random.nextFloat() > sampleRate) && shouldReport(result))
      {
        DoReportV2Record record = new DoReportV2Record();
        record.dcTablename = "dc01594";
        record.dcFields = new HashMap<>(20);
        ReportFieldUtil.putIntField(record, "biz_type", this.bizType);
        ReportFieldUtil.putIntField(record, "op", 1);
        ReportFieldUtil.putLongField(record, "time", stats.endTime);
        // The rate actually applied is stored with the record.
        ReportFieldUtil.putFloatField(record, "sample", sampleRate);
        fillErrorFields(record, result, stats);
        // Elapsed time is endTime minus startTime, in the same unit as those fields.
        ReportFieldUtil.putLongField(record, "delay", stats.endTime - stats.startTime);
        ReportFieldUtil.putLongField(record, "flow", stats.flow);
        ReportFieldUtil.putField(record, "url", stats.url);
        ReportFieldUtil.putLongField(record, "size", stats.size);
        ReportFieldUtil.putIntField(record, "retry", stats.retryCount);
        ReportFieldUtil.putField(record, "sip", stats.sip);
        ReportFieldUtil.putField(record, "dnsip", stats.dnsIp);
        if (result.getStatus().isSuccess()) {
          ReportFieldUtil.putField(record, "extend", stats.extend);
        } else {
          // On failures, device chip info is appended to extend after a "|" separator.
          ReportFieldUtil.putField(record, "extend", stats.extend + "|" + DeviceChipInfo.getDeviceInfo());
        }
        BizReportManager.getInstance().reportV2(record);
      }
    }
  }
  
  /**
   * Only results with an error can be suppressed. Because && binds tighter than ||, "refused"
   * anywhere in the chain suppresses on every device, while "Permission denied" suppresses only
   * when FeatureConfig.isMiui() is true.
   */
  private boolean shouldReport(DownloadResult result)
  {
    if (result.getStatus().hasError())
    {
      Throwable error = result.getStatus().getError();
      if (error != null)
      {
        String exceptionChain = DownloadUtils.getExceptionChain(error);
        if (exceptionChain.contains("refused") || exceptionChain.contains("Permission denied") && FeatureConfig.isMiui())
        {
          Logger3.info("RadioDownloadReporter", "not need report, " + exceptionChain);
          return false;
        }
      }
      // a 404 url is only reported the first time it fails
      if (404 == result.getStatus().httpCode)
      {
        String url = result.getUrl();
        // The first 404 for a URL stores 1 and is reported. Each later 404 increments the count
        // and is dropped; for example, the third failure stores 3 and logs it.
        synchronized (failed404Urls)
        {
          Integer count = failed404Urls.get(url);
          if (count == null)
          {
            failed404Urls.put(url, 1);
            Logger3.info("RadioDownloadReporter", "save 404 url at first time.");
            return true;
          }
          failed404Urls.put(url, count.intValue() + 1);
          Logger3.info("RadioDownloadReporter", "not need report, save 404 url " + (count.intValue() + 1));
          return false;
        }
      }
    }
    return true;
  }
  
  @Override
  public DownloadReportListener.ReportInfo getReportInfo(DownloadResult result, DownloadStats stats)
  {
    // Always returns null here, and onReportInfo does nothing.
    return null;
  }
  
  @Override
  public void onReportInfo(DownloadReportListener.ReportInfo reportInfo) {}
  
  private void fillErrorFields(DoReportV2Record record, DownloadResult result, DownloadStats stats)
  {
    // A successful download from the network whose sizes agree keeps code 0 and an empty msg.
    int code = 0;
    StringBuilder builder = new StringBuilder();
    if (result.getStatus().isSuccess())
    {
      if (result.getContent().fromCache)
      {
        // For cached content the Retcode header decides the code, and a missing or zero value
        // becomes -2.
        code = DownloadErrorCodes.parseRetcode(stats.response, 0);
        if (code == 0) {
          code = -2;
        }
        Logger3.info("RadioDownloadReporter", "no-cache image found: url:" + stats.url + ", size:" + stats.size);
      }
      else if (result.getContent().actualSize != result.getContent().contentLength)
      {
        // -3 means the bytes received differ from Content-Length. The msg then carries both sizes
        // plus hex dumps of the first and last 1024 bytes of the saved file.
        code = -3;
        builder.append("content-length:").append(result.getContent().contentLength).append(";actual-size:").append(result.getContent().actualSize);
        File file = new File(result.getSavePath());
        String head = HexUtil.bytes2HexStr(DownloadUtils.readFileRange(file, 0L, 1024));
        String tail = HexUtil.bytes2HexStr(DownloadUtils.readFileRange(file, file.length() - 1024L, 1024));
        builder.append(";head-content:").append(head).append(";tail-content:").append(tail);
      }
      else if (result.getContent().expectSize > 0L && result.getContent().expectSize != result.getContent().contentLength)
      {
        // 50002 applies only when an expected size is known (greater than 0) and the server's
        // Content-Length disagrees with it.
        code = 50002;
        builder.append("content-length:").append(result.getContent().contentLength).append(";expect-size:").append(result.getContent().expectSize);
      }
    }
    else
    {
      // Every failure's msg starts with the fail reason and the HTTP status, and each branch below
      // appends its own details.
      builder.append("failReason:").append(result.getStatus().getFailReason()).append(";httpStatus:").append(stats.httpStatus);
      if (result.getStatus().getFailReason() == 4)
      {
        // Fail reason 4 classifies stats.error, with -99999 as the fallback when neither the
        // network state nor the error type yields a code.
        code = DownloadErrorCodes.resolveErrorCode(stats, -99999);
        builder.append(";").append(DownloadUtils.getExceptionChain(stats.error));
      }
      else if (result.getStatus().getFailReason() == 5)
      {
        code = DownloadErrorCodes.getNetworkErrorCode(stats);
        if (code == -99999) {
          // For fail reason 5, only a network problem keeps its own code; otherwise the code is
          // -1.
          code = -1;
        }
        builder.append(";content-type:").append(result.getContent().contentType).append(";data:").append(result.getContent().data)
                .append(";redirectUrl:").append(DownloadUtils.getRedirectLocation(stats.response));
      }
      else if (result.getStatus().getFailReason() == 2)
      {
        code = 50003;
        // Fail reason 2 reports 50003, along with Content-Length and the free space on external
        // and internal storage.
        builder.append(";content-length:").append(result.getContent().contentLength).append(";external-space:").append(StorageUtils.getExternalAvailableSize())
                .append(";internal-space:").append(StorageUtils.getDataAvailableSize());
      }
      else if (result.getStatus().getFailReason() == 6)
      {
        code = -99997;
      }
      else if (stats.error != null)
      {
        // This is reached for any other fail reason that still carries an error; the
        // classification is the same as for reason 4.
        code = DownloadErrorCodes.resolveErrorCode(stats, -99999);
        builder.append(";").append(DownloadUtils.getExceptionChain(stats.error));
      }
      else if (stats.response == null)
      {
        // With no response object, this case gets -99997, the same code as a disconnected network.
        code = -99997;
      }
      else if (stats.httpStatus != 200 && stats.httpStatus != 206)
      {
        // Any HTTP status other than 200 or 206 becomes the code itself; for example, 503 reports
        // 503.
        code = stats.httpStatus;
      }
      else
      {
        code = -99999;
      }
    }
    ReportFieldUtil.putIntField(record, "errcode", code);
    ReportFieldUtil.putField(record, "msg", builder.toString());
    // Only nonzero codes are logged as warnings; the record is filled either way.
    if (code != 0) {
      Logger3.warn("RadioDownloadReporter", "handleReport, retCode = " + code + ", errMsg = " + builder.toString());
    }
  }
}

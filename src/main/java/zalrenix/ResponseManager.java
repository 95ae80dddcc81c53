/*
 * Finishes requests once their reply arrives. completeRequest reads a link-trace cost and a
 * compression control from the reply's Extra parameters, decompresses the business buffer when
 * flagged, then calls onResponse for WnsCode 0 and onFailure otherwise. deliverResult passes raw
 * data chunks to handleData. Both methods are synchronized on the manager, so two completions
 * never interleave.
 */
package zalrenix;

import QMF_PROTOCAL.QmfBusiControl;
import QMF_PROTOCAL.QmfLinkTrackCost;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.util.compress.CompressionFactory;

public class ResponseManager
{
  private EventCallback2 linkTraceReporter;

  public ResponseManager(EventCallback2 paramEventCallback2)
  {
    this.linkTraceReporter = paramEventCallback2;
  }

  /**
   * Does nothing without a request or response, and any exception is only logged, so neither
   * callback runs then.
   */
  public synchronized void completeRequest(BaseRequest paramBaseRequest)
  {
    if (paramBaseRequest == null)
      return;
    QmfDownstream localQmfDownstream = paramBaseRequest.getResponse();
    if (localQmfDownstream == null)
      return;
    try
    {
      ParamsParser localParamsParser;
      if (localQmfDownstream.Extra != null)
      {
        localParamsParser = new ParamsParser();
        localParamsParser.parse(localQmfDownstream.Extra);
        if (localParamsParser.hasKey("linktrack_accCost"))
        {
          QmfLinkTrackCost localQmfLinkTrackCost = (QmfLinkTrackCost)localParamsParser.getValue("linktrack_accCost");
          // A zero cost is skipped; otherwise the total cost reported is the milliseconds since
          // the request was sent.
          if ((localQmfLinkTrackCost != null) && (0L != localQmfLinkTrackCost.cost))
          {
            long l = System.currentTimeMillis() - paramBaseRequest.getSendTime();
            paramBaseRequest.setAccCost((long)localQmfLinkTrackCost.cost);
            Logger8.debug("ResponseManagerLinkTrack", "Decode linktrack acc_cost with all cost:" + l + " accCost:" + localQmfLinkTrackCost.cost + " linkTraceId:" + paramBaseRequest.getLinkTraceId());
            if (this.linkTraceReporter != null)
              this.linkTraceReporter.reportLinkTrack(paramBaseRequest.getReportId(), paramBaseRequest.getLinkTraceId(), (int)l, localQmfLinkTrackCost.cost);
          }
        }
      }
      else
        localParamsParser = null;
      // A result set earlier is kept rather than overwritten by this response.
      if (!paramBaseRequest.hasResult())
        paramBaseRequest.setResult(localQmfDownstream);
      if (localQmfDownstream.WnsCode == 0)
      {
        // Extra was parsed above only when it was non-null, so it is parsed here for the null
        // case.
        if (localParamsParser == null)
        {
          localParamsParser = new ParamsParser();
          localParamsParser.parse(localQmfDownstream.Extra);
        }
        QmfBusiControl localQmfBusiControl = (QmfBusiControl)localParamsParser.getValue("busiCompCtl");
        if ((localQmfBusiControl != null) && (localQmfBusiControl.compFlag != 0))
        {
          // compFlag 1 means zip, 2 means gzip
          Compressor localCompressor;
          if (1 == localQmfBusiControl.compFlag)
            localCompressor = CompressionFactory.a(CompressionFactory.METHOD.ZIP);
          else if (2 == localQmfBusiControl.compFlag)
            localCompressor = CompressionFactory.a(CompressionFactory.METHOD.GZIP);
          else
            localCompressor = null;
          // An unknown flag such as 3 is logged and ends the call with neither onResponse nor
          // onFailure.
          if (localCompressor == null)
          {
            Logger7.error("ResponseManager", "decompress fail , busiCtrl.compFlag = " + localQmfBusiControl.compFlag);
            return;
          }
          // BusiBuff is replaced in place, so onResponse sees the decompressed bytes.
          localQmfDownstream.BusiBuff = localCompressor.decompress(localQmfDownstream.BusiBuff);
        }
        paramBaseRequest.onResponse(localQmfDownstream);
      }
      else
        paramBaseRequest.onFailure(localQmfDownstream.WnsCode, localQmfDownstream.WnsErrorMsg);
    }
    catch (Exception localException)
    {
      Logger7.info("ResponseManager", String.format("[S:%d] ", new Object[] { Integer.valueOf(paramBaseRequest.getSeqNo()) }) + "requestComplete fail", localException);
    }
  }

  public synchronized void deliverResult(BaseRequest paramBaseRequest, boolean paramBoolean, byte[] paramArrayOfByte)
  {
    // Only the final chunk copies the stored response into the result before handleData runs.
    if ((true == paramBoolean) && (paramBaseRequest != null))
      paramBaseRequest.setResult(paramBaseRequest.getResponse());
    if (paramBaseRequest != null)
      paramBaseRequest.handleData(paramBoolean, paramArrayOfByte);
  }
}

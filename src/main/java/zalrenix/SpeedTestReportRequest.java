/*
 * Request under command "wns.speed4test" that reports a list of tested IP entries and tells its
 * callback the outcome. The constructor copies only non-null entries, buildPayload wraps them in a
 * WnsCmdSpeed4TestReq encoded by WupCodec, and both outcome methods clear and drop the list before
 * calling back.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdSpeed4TestReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class SpeedTestReportRequest extends BaseRequest
{
  ArrayList<WnsReportTestIpInfo> ipInfos = new ArrayList();

  public SpeedTestReportRequest(long paramLong, ArrayList<WnsReportTestIpInfo> paramArrayList)
  {
    super(paramLong);
    setCommand("wns.speed4test");
    Iterator localIterator = paramArrayList.iterator();
    while (localIterator.hasNext())
    {
      WnsReportTestIpInfo localWnsReportTestIpInfo = (WnsReportTestIpInfo)localIterator.next();
      if (localWnsReportTestIpInfo != null)
        this.ipInfos.add(localWnsReportTestIpInfo);
    }
  }

  @Override
  byte[] buildPayload()
  {
    WnsCmdSpeed4TestReq localWnsCmdSpeed4TestReq = new WnsCmdSpeed4TestReq();
    localWnsCmdSpeed4TestReq.test_ip_info = this.ipInfos;
    return WupCodec.encode(localWnsCmdSpeed4TestReq);
  }

  @Override
  void onFailure(int paramInt, String paramString)
  {
    Logger7.info("SpeedTestReportRequest", String.format("[Session No:%d] ", new Object[] { Integer.valueOf(this.sessionNo) }) + String.format("[S:%d] ", new Object[] { Integer.valueOf(getSeqNo()) }) + "Speed Test Report Failed errCode = " + paramInt);
    if (this.ipInfos != null)
    {
      this.ipInfos.clear();
      this.ipInfos = null;
    }
    if (this.callback != null)
      this.callback.onError(getCallbackId(), paramInt, paramString);
  }

  @Override
  void onResponse(QmfDownstream paramQmfDownstream)
  {
    if (this.ipInfos != null)
    {
      this.ipInfos.clear();
      this.ipInfos = null;
    }
    // Success reports code 0 with no data.
    if (this.callback != null)
      this.callback.onResponse(getCallbackId(), 0, null, false);
  }
}

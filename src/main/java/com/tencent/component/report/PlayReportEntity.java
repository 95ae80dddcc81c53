/*
 * Records playback events as tagged lines in the inherited report: start and retry both use "ps",
 * stop "pe", buffering "bs" and "be", first cache "fe", and network speed samples.
 */
package com.tencent.component.report;

import com.tencent.component.ipdc.IpSpeedStruct;

import zalrenix.DateUtils2;

import java.util.ArrayList;

public class PlayReportEntity
  extends BaseReportEntity
{
  public PlayReportEntity(String id)
  {
    super(id);
  }
  
  public void addPlayStart(String startInfo, String extraInfo)
  {
    newLine().addInfo("ps").addInfo(startInfo).addInfo(extraInfo);
  }
  
  public void addPlayStop()
  {
    newLine().addInfo("pe");
  }
  
  public void addBufferStart()
  {
    newLine().addInfo("bs");
  }
  
  public void addBufferStop()
  {
    newLine().addInfo("be");
  }
  
  public void addFirstCacheEnd()
  {
    newLine().addInfo("fe");
  }
  
  public void addNetworkState(String info, ArrayList<IpSpeedStruct> ipSpeeds)
  {
    // A null or empty list writes nothing, not even the "network" line.
    if ((ipSpeeds == null) || (ipSpeeds.size() == 0)) {
      return;
    }
    newLine().addInfo("network");
    addInfo(info);
    // Each address becomes its own field; the division truncates, so a speed of 3000 bytes shows
    // as 2.
    for (IpSpeedStruct ipSpeed : ipSpeeds)
    {
      // speed is reported in KB
      addInfo(String.format("[%s:%s(%d)-%s]", new Object[] { ipSpeed.ip, ipSpeed.port, Long.valueOf(ipSpeed.speed / 1024L), DateUtils2.format(ipSpeed.finishTime) }));
    }
  }
  
  public void addRetryStart(String retryInfo)
  {
    newLine().addInfo("ps").addInfo(retryInfo);
  }
}

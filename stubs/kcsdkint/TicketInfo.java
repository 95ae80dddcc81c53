// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class TicketInfo extends cz {
    private static final DeviceInfo cache_deviceInfo = new DeviceInfo();

    public DeviceInfo deviceInfo;
    public String ticket = "";
    public String extra = "";
    public String tdid = "";
    public int scene;

    @Override
    public void writeTo(JceOutputStream os) {
        if (deviceInfo != null) os.write(deviceInfo, 0);
        if (ticket != null) os.write(ticket, 1);
        if (extra != null) os.write(extra, 2);
        if (tdid != null) os.write(tdid, 3);
        os.write(scene, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        deviceInfo = (DeviceInfo) is.read(cache_deviceInfo, 0, false);
        ticket = is.readString(1, false);
        extra = is.readString(2, false);
        tdid = is.readString(3, false);
        scene = is.read(scene, 4, false);
    }
}

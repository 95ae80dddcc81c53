// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/** An action packet from the backend. */
public class ResponsePacket extends SharkStruct {
    private static final byte[] cache_commandData = new byte[] { 0 };
    private static final byte[] cache_body = new byte[] { 0 };
    private static final PacketHeader cache_header = new PacketHeader();

    public long requestId;
    public long sessionId;
    public int commandId;
    public byte[] commandData;
    public byte[] body;
    public PacketHeader header;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(requestId, 0);
        os.write(sessionId, 1);
        os.write(commandId, 2);
        if (commandData != null) os.write(commandData, 3);
        if (body != null) os.write(body, 4);
        if (header != null) os.write(header, 5);
    }

    @Override
    public void readFrom(JceInputStream is) {
        requestId = is.read(requestId, 0, false);
        sessionId = is.read(sessionId, 1, false);
        commandId = is.read(commandId, 2, false);
        commandData = is.read(cache_commandData, 3, false);
        body = is.read(cache_body, 4, false);
        header = (PacketHeader) is.read(cache_header, 5, false);
    }
}

// Stand-in for the wtlogin SDK's RegRequest (Tencent, not served): base of the registration packets; packBody puts
// the packet header (length, command, sub-command) in front of the body a subclass builds.
package oicq.wlogin_sdk.packet;

import oicq.wlogin_sdk.tools.util;

public abstract class RegRequest {
    protected int command;
    protected int subCommand;
    protected int packetFlag;
    protected int bodyLength;

    protected byte[] packBody(byte[] body) {
        byte[] packet = new byte[body.length + 5];
        util.int16_to_buf(packet, 0, packet.length);
        util.int8_to_buf(packet, 2, command);
        util.int16_to_buf(packet, 3, subCommand);
        System.arraycopy(body, 0, packet, 5, body.length);
        return packet;
    }
}

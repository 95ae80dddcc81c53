/*
 * Declares the operations of a request transport: sending packets with or without a ticket,
 * cancelling requests or tasks, checking readiness, resetting, and setting options or properties.
 */
package zalrenix;

import com.tencent.wns.data.B2Ticket;

public interface WnsRequestSink {
    boolean cancelRequest(int i);

    boolean cancelTask(long j, int i);

    boolean isReady();

    void reset();

    boolean sendPacket(long j, int i, byte[] bArr, byte b, BaseRequest baseRequest);

    boolean sendPacketSimple(long j, int i, byte[] bArr, BaseRequest baseRequest);

    boolean sendWithTicket(long j, int i, B2Ticket b2Ticket);

    boolean setOption(int i, int i2);

    boolean setProperty(int i, String str, Object obj);
}

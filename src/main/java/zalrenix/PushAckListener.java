/*
 * Receives the messages that passed deduplication; returning true lets the caller ack the push.
 */
package zalrenix;

import com.tencent.wns.jce.PUSHAPI.STMsg;

import java.util.List;

public interface PushAckListener {
    boolean onAck(long uin, List<STMsg> msg, byte flag);
}

/*
 * Handles one tagged push message for a uin and returns whether it was processed.
 */
package zalrenix;

import com.tencent.wns.jce.PUSHAPI.STMsg;

public interface StMsgHandler {
	public boolean handleMsg(STMsg stMsg, Long uin);
}

/*
 * Decodes log upload requests and passes them to the registered listener. Requests arrive either
 * as a whole downstream packet or as a single tagged push message that BusinessPushHandler routes
 * here.
 */
package zalrenix;

import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadReq;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class LogUploadPushHandler implements PushHandler2,StMsgHandler {

	private static final String TAG = LogUploadPushHandler.class.getName();
	
	private static LogUploadPushHandler INSTANCE = new LogUploadPushHandler();
	
	LogUploadListener listener = null;
	
	private LogUploadPushHandler() {
	}
	
	public static LogUploadPushHandler getInstance() {
		return INSTANCE;
	}

	/**
	 * Always returns false; a decoded request is also reported to ReportManager2 with the uin
	 * before the listener, if any, is called.
	 */
	@Override
	public boolean  handlePush(final QmfDownstream stream) {
		if(stream != null) {
			WnsCmdLogUploadReq logReq = WupCodec.decode( WnsCmdLogUploadReq.class, stream.BusiBuff);
			if (logReq == null) {
		        Logger7.error(TAG, "WnsCmdLogUploadReq == null");
			} else {
				ReportManager2.getInstance().onLogUploadPush(stream.Uin);
				if(listener != null) {
					listener.onLogUpload(stream.Uin, logReq);
				}
			}
		}
		return false;
	}

	public void setListener(LogUploadListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void handleAsync(final QmfDownstream stream, final Callback callback) {
		
	}

	/**
	 * Returns true whenever the message data decodes, even with no listener set; unlike handlePush
	 * it sends no report.
	 */
	@Override
	public boolean handleMsg(STMsg stMsg, Long uin) {
		Logger7.debug(TAG, "handleSTMsg upload log.");
		if(stMsg == null) {
			return false;
		}
		WnsCmdLogUploadReq logReq = WupCodec.decode(WnsCmdLogUploadReq.class, stMsg.Data);
		if (logReq == null) {
	        Logger7.error(TAG, "WnsCmdLogUploadReq == null");
	        return false;
		} else {
			if(listener != null) {
				listener.onLogUpload(uin, logReq);
			}
		}
		return true;
	}

	
}

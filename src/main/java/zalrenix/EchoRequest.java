/*
 * Sends a payload of bufSize zero bytes under an empty command and only logs the outcome; neither
 * the success path nor the error path calls the callback or reports an event.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class EchoRequest extends BaseRequest {
	private int bufSize = 128;

	public EchoRequest(long sessionNo, int bufSize) {
		super(sessionNo);
		setCommand("");
		this.bufSize = bufSize;
	}

	@Override
	void onResponse(QmfDownstream pkg) {
		Logger7.info("EchoRequest", String.format("[Session No:%d] ", sessionNo) + String.format("", getSeqNo()) + "EchoRequest success");
	}

	@Override
	void onError(int errCode, String errMsg) {
		Logger7.error("EchoRequest", String.format("[Session No:%d] ", this.sessionNo) + String.format("", getSeqNo()) + "EchoRequest Failed errCode = " + errCode);
	}

	@Override
	byte[] buildBusiData() {
		Logger7.info("EchoRequest", String.format("[Session No:%d] ", sessionNo) + String.format("", getSeqNo())
                + "EchoRequest buildBusiData mBufSize = "
                + bufSize);
		// New Java arrays are zero-filled, so the payload is bufSize zero bytes, and a negative
		// bufSize throws NegativeArraySizeException.
		byte[] data = new byte[bufSize];
		return data;
	}

}

/*
 * Push handler contract: handlePush processes a downstream and reports success, while handleAsync
 * signals completion through Callback.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public interface PushHandler2 {
	public boolean  handlePush(final QmfDownstream downstream);

	public void handleAsync(final QmfDownstream downstream, final Callback callback);

	public interface Callback {
		public void onComplete();
	}
}

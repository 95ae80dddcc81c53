/*
 * Adapts an IpCheckCallback result to an IpResultCallback. On success, the PublicIpResponse's ipv4
 * and ipv6 are passed on; on failure, both are passed as null.
 */
package zalrenix;

import android.util.Log;

import kcsdkint.PublicIpResponse;
import kcsdkint.RequestResponse;

public final class PublicIpResultHandler implements IpCheckCallback {
    final UserTestHelper helper;
    final UserTestHelper.IpResultCallback callback;

    public PublicIpResultHandler(UserTestHelper userTestHelper, UserTestHelper.IpResultCallback ipResultCallback) {
        this.helper = userTestHelper;
        this.callback = ipResultCallback;
    }

    @Override
    public final void onResult(int requestId, int retCode, int dataRetCode, RequestResponse requestResponse) {
        Log.i("UserTest", "public ip result:" + retCode);
        // A nonzero retCode or a missing response reports (null, null). When no callback is set,
        // the result is only logged.
        if (retCode != 0 || requestResponse == null) {
            if (this.callback != null) {
                this.callback.onIpResult(null, null);
            }
            return;
        }
        // On success the response must be a PublicIpResponse for this cast to hold.
        PublicIpResponse response = (PublicIpResponse) requestResponse;
        if (this.callback != null) {
            this.callback.onIpResult(response.ipv4, response.ipv6);
        }
    }
}

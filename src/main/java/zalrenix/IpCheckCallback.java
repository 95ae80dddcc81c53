package zalrenix;

import kcsdkint.RequestResponse;

/**
 * Outcome of a card SDK request: transport code retCode, backend code dataRetCode and the
 * response (null unless retCode is 0).
 */
public interface IpCheckCallback {
    void onResult(int requestId, int retCode, int dataRetCode, RequestResponse response);
}

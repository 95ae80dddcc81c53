package zalrenix;

/**
 * The king-card SDK's request channel: pushes by business code, requests with JCE bodies or raw
 * bytes, and the device guid. SharkFacade serves it through SharkManager, OuterSharkAdapter
 * through a host's IOuterSharkInterface.
 */
public interface RequestService {
    void init();

    void unregisterPush(int businessCode);

    void registerPush(int businessCode, int priority, SharkPushListener listener);

    void sendPushResult(int businessCode, long retCode, int extra, byte[] rspBody);

    void sendShark(int businessCode, kcsdkint.cz reqBody, kcsdkint.cz rspBody, int retry, RequestCallback2 callback);

    void sendSharkTimed(int businessCode, kcsdkint.cz reqBody, kcsdkint.cz rspBody, RequestCallback2 callback, long expireDuration);

    void sendRaw(int businessCode, byte[] content, int retry, SharkFinishCallback callback);

    void fetchGuid(GuidCallback callback);

    void sendRequest(kcsdkint.cz request, SharkRequestCallback callback);

    String getGuid();

    void release();
}

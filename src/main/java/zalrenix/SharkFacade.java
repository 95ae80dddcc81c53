/*
 * Implements RequestService on top of the SharkManager singleton and converts between listener
 * types. It turns dualsim Triple results into Result3 and zalrenix.Triple, and passes other
 * callbacks through. init sets the application context and initializes SharkManager. Every other
 * method reaches SharkManager through getInstance. In debug mode init binds the primary
 * dispatcher, otherwise the secondary one.
 */
package zalrenix;

import dualsim.common.Triple;

public final class SharkFacade implements RequestService {

    @Override
    public final void init() {
        // Runs before initialize because DeviceInfoProvider reads AppContextHolder.context when it
        // is constructed.
        AppContextHolder.setContext(LicenceSdkEnv.getAppContext());
        // The debug flag picks the dispatcher and is also passed on as the second argument.
        SharkManager.initialize(LicenceSdkEnv.isDebugMode() ? PrimaryPushDispatcher.getInstance() : SecondaryPushDispatcher.getInstance(), LicenceSdkEnv.isDebugMode());
        // The result is not kept; the call only makes the locator resolve the subscriber.
        ServiceLocator.get(ActionSubscriber.class);
    }

    @Override
    public final void unregisterPush(int businessCode) {
        SharkManager.getInstance().unregisterPush(businessCode);
    }

    @Override
    public final void registerPush(int businessCode, int priority, final SharkPushListener listener) {
        SharkManager.getInstance().registerPush(businessCode, priority, new PushCallbackPro() {
            @Override
            public final Result3<Long, Integer, byte[]> onRecvPush(int i, long j, int i2, byte[] bArr) {
                if (listener == null) {
                    return null;
                }
                Triple<Long, Integer, byte[]> result = listener.onPush(i, j, i2, bArr);
                if (result == null) {
                    return null;
                }
                // Copies the three values of the dualsim Triple into a Result3; a null listener or
                // a null result gives null.
                return new Result3<>(result.first, result.second, result.third);
            }
        });
    }

    @Override
    public final void sendPushResult(int businessCode, long retCode, int extra, byte[] rspBody) {
        SharkManager.getInstance().sendPushResult(businessCode, retCode, extra, rspBody);
    }

    @Override
    public final void sendShark(int businessCode, kcsdkint.cz reqBody, kcsdkint.cz rspBody, int retry, final RequestCallback2 callback) {
        SharkManager.getInstance().sendShark(businessCode, reqBody, rspBody, retry, new SendResultListener() {
            @Override
            public final void onFinish(int retCode, int businessCode, int errorCode, kcsdkint.SharkStruct rsp) {
                if (callback != null) {
                    // Values are passed on by position: the listener's retCode, businessCode,
                    // errorCode and rsp become onResponse's four arguments in that order.
                    callback.onResponse(retCode, businessCode, errorCode, rsp);
                }
            }
        });
    }

    @Override
    public final void sendSharkTimed(int businessCode, kcsdkint.cz req, final kcsdkint.cz rsp, final RequestCallback2 callback, long expireDuration) {
        // The retry count is fixed at 0 here, with expireDuration passed through.
        SharkManager.getInstance().sendSharkTimed(businessCode, req, rsp, 0, new SendResultListener() {
            @Override
            public final void onFinish(int retCode, int cmd, int errorCode, kcsdkint.SharkStruct data) {
                if (callback != null) {
                    callback.onResponse(retCode, cmd, errorCode, data);
                }
            }
        }, expireDuration);
    }

    @Override
    public final void sendRaw(int businessCode, byte[] content, int retry, final SharkFinishCallback callback) {
        SharkManager.getInstance().sendRaw(businessCode, content, retry, new SharkCallbackPro() {
            @Override
            public final void onFinish(int errorCode, int retCode, int delegateErrorCode, int costTime, byte[] rsp) {
                if (callback != null) {
                    callback.onFinish(errorCode, retCode, delegateErrorCode, costTime, rsp);
                }
            }

            // Only onFinish reaches the caller; results reported through onResult are ignored.
            @Override
            public final void onResult(int i, int i2, int i3, kcsdkint.cz requestResponse) {
            }
        });
    }

    @Override
    public final void fetchGuid(final GuidCallback callback) {
        SharkManager.getInstance().fetchGuid(new ServerMessageListener() {
            @Override
            public final void onMessage(int type, String body) {
                if (callback != null) {
                    // The message type is ignored, and the body is passed on as the guid.
                    callback.onGuid(body);
                }
            }
        });
    }

    @Override
    public final void sendRequest(kcsdkint.cz request, final SharkRequestCallback callback) {
        SharkManager.getInstance().sendRequest(request, new SharkRequestHandler() {
            @Override
            public final zalrenix.Triple<Long, Integer, kcsdkint.SharkStruct> handle(long seq, int cmd, kcsdkint.SharkStruct request) {
                if (callback == null) {
                    return null;
                }
                Triple<Long, Integer, kcsdkint.cz> result = callback.onRequest(seq, cmd, request);
                if (result == null) {
                    return null;
                }
                // The third value is cast to SharkStruct, so a kcsdkint.cz of another class throws
                // ClassCastException here.
                return new zalrenix.Triple<>(result.first, result.second, (kcsdkint.SharkStruct) result.third);
            }
        });
    }

    @Override
    public final String getGuid() {
        return SharkManager.getInstance().getGuid();
    }

    @Override
    public final void release() {
        SharkManager.getInstance().release();
    }
}

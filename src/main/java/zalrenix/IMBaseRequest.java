/*
 * Base for IM requests that hand their result to an ImService.ResultCallback held only through a
 * WeakReference, so a pending request does not keep its caller alive. When the callback has
 * already been collected, the result is dropped and a log line is written instead, using the
 * subclass's getRequestName.
 */
package zalrenix;

import java.lang.ref.WeakReference;

abstract class IMBaseRequest<T> {
    private WeakReference<ImService.ResultCallback<T>> callback;

    /**
     * @param callback 请求回调，可为null
     */
    public IMBaseRequest(ImService.ResultCallback<T> callback) {
        // A null callback is still wrapped, so get() later returns null and both notify methods
        // log instead of calling back.
        this.callback = new WeakReference<>(callback);
    }

    /**
     * 回调请求成功
     */
    public void notifySuccess(T data) {
        if (callback != null) {
            ImService.ResultCallback<T> ccb = callback.get();
            if (ccb != null) {
                ccb.onSuccess(data);

            } else {
                Logger3.info("IMBaseRequest", getRequestName() + " callback is null ");
            }
        } else {
            Logger3.info("IMBaseRequest", getRequestName() + " WeakReference  is null  ");
        }
    }

    /**
     * 回调请求失败
     */
    public void notifyFailure(int errorCode, String errorMessage) {
        if (callback != null) {
            ImService.ResultCallback<T> ccb = callback.get();
            if (ccb != null) {
                ccb.onError(errorCode, errorMessage);

            } else {
                Logger3.info("IMBaseRequest", getRequestName() + " callback is null ");
            }
        } else {
            Logger3.info("IMBaseRequest", getRequestName() + " WeakReference is null  ");
        }
    }

    protected abstract String getRequestName();
}

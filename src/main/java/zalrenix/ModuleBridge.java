package zalrenix;

import pelmelix.common.gourd.vine.IJsHandler;

/**
 * 卡 SDK 页面与宿主 JS 处理者之间的桥：确认框、结果回调
 */
public interface ModuleBridge {

    interface ResultListener {
        void onResult(String result);
    }

    void setJsHandler(IJsHandler jsHandler);

    void setCallback(ResultListener resultListener);

    void reset();

    /**
     * 页面弹出确认框时交给宿主判断
     */
    boolean onJsConfirm(String url, String message);

    default boolean checkUrl(String url, String message) {
        return onJsConfirm(url, message);
    }

    default void setResultListener(ResultListener resultListener) {
        setCallback(resultListener);
    }

    default void clearResultListener() {
        reset();
    }
}

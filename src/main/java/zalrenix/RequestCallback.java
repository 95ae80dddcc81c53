/*
 * Callback contract for request results, errors and pushes. onSuccess and onFailure by default
 * forward their arguments unchanged to onResponse and onError, so implementers need only the three
 * abstract methods.
 */
package zalrenix;

public interface RequestCallback {
    /**
     * 响应回调
     * 
     * @param uid 用户信息
     * @param rsp 根据命令的不同，类型可能不同。
     */
    public void onResponse(long uid, int cmd, Object rsp, boolean cached);

    /**
     * 错误回调
     */
    public void onError(long uid, int errCode, String errMsg);

    /**
     * 推送回调
     */
    public void onPush(long uid, boolean droped, byte[] payLoad);

    default void onSuccess(long uid, int cmd, Object rsp, boolean cached) { onResponse(uid, cmd, rsp, cached); }

    default void onFailure(long uid, int errCode, String errMsg) { onError(uid, errCode, errMsg); }
}

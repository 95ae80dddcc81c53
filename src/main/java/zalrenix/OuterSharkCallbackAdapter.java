package zalrenix;

import android.os.Handler;
import android.os.Message;

import dualsim.common.IOuterSharkInterface;

/**
 * 旧式接入：把 shark 通道的每个调用包成 Message 交给宿主的 Handler.Callback。
 * what 为调用编号，obj 为参数数组；getGuid 取回调处理后 obj 中的字符串。
 */
public class OuterSharkCallbackAdapter implements IOuterSharkInterface {
    public static final int MSG_SEND_SHARK = 1;
    public static final int MSG_REGISTER_PUSH = 2;
    public static final int MSG_UNREGISTER_PUSH = 3;
    public static final int MSG_PUSH_RESULT = 4;
    public static final int MSG_GET_GUID = 5;

    private final Handler.Callback callback;

    public OuterSharkCallbackAdapter(Handler.Callback callback) {
        this.callback = callback;
    }

    private Object post(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        callback.handleMessage(message);
        return message.obj;
    }

    @Override
    public void sendShark(int businessCode, byte[] reqBody, int retry, ISharkCallBackPro sharkCallback) {
        sendShark(businessCode, reqBody, retry, sharkCallback, 0L);
    }

    @Override
    public void sendShark(int businessCode, byte[] reqBody, int retry, ISharkCallBackPro sharkCallback, long timeout) {
        post(MSG_SEND_SHARK, new Object[]{businessCode, reqBody, retry, sharkCallback, timeout});
    }

    @Override
    public void registerSharkPush(int businessCode, int priority, ISharkPushListenerPro listener) {
        post(MSG_REGISTER_PUSH, new Object[]{businessCode, priority, listener});
    }

    @Override
    public void unregisterSharkPush(int businessCode) {
        post(MSG_UNREGISTER_PUSH, new Object[]{businessCode});
    }

    @Override
    public void sendSharkPushResult(int businessCode, long version, int trace, byte[] rspBody) {
        post(MSG_PUSH_RESULT, new Object[]{businessCode, version, trace, rspBody});
    }

    @Override
    public String getGuid() {
        Object result = post(MSG_GET_GUID, null);
        return result instanceof String ? (String) result : null;
    }
}

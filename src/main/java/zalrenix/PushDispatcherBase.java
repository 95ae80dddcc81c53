package zalrenix;

import android.os.Bundle;

/**
 * 把卡 SDK 的推送数据交给另一进程：enqueue 排队发送（失败重试），dispatch 立即交出
 */
public abstract class PushDispatcherBase {
    public abstract void enqueue(Bundle data);

    public abstract void dispatch(Bundle data);
}

/*
 * Base Runnable for work posted to WtLoginManager's worker thread. It holds the account key,
 * appId, creation time and the listeners for the result. submit hands the task to the manager,
 * which dedupes by getTaskKey; subclasses do their work in run and report through dispatchResult.
 */
package zalrenix;

import java.util.ArrayList;
import java.util.List;

public class WtTask implements Runnable {
    private String key;
    private long appId;
    /**
     * Milliseconds since the epoch, taken when the object is built.
     */
    private long createTime = System.currentTimeMillis();
    private ResultCallback2 listener;
    private List<ResultCallback2> listeners;

    public String getTaskKey() {
        // For example, key "u1" and appId 5 give "#u1#5". Subclasses override this with their own
        // schemes.
        return '#' + getKey() + '#' + getAppId();
    }

    @Override
    public void run() {

    }

    public void submit() {
        // The manager may attach this task's listener to an already pending task with the same key
        // instead of running it.
        WtLoginManager.getInstance().addTask(this);
    }

    /**
     * The single listener is notified first, then any added listeners in the order they were
     * added; null slots are skipped.
     */
    public void dispatchResult(ValueHolder result) {
        ResultCallback2 lis = listener;
        if (lis != null) {
            lis.onResult(this, result);
        }
        List<ResultCallback2> lister = listeners;
        if (lister != null) {
            for (ResultCallback2 resultCallback2 : lister) {
                resultCallback2.onResult(this, result);
            }
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public ResultCallback2 getListener() {
        return listener;
    }

    public void setListener(ResultCallback2 listener) {
        this.listener = listener;
    }

    /**
     * The list is made on first use under the task's monitor, so concurrent adds are not lost.
     */
    public void addListener(ResultCallback2 listener) {
        synchronized (this) {
            if (listeners == null) {
                listeners = new ArrayList();
            }
            listeners.add(listener);
        }
    }

}

/*
 * A login request that runs on the manager's worker thread and picks one helper call by its action
 * code. A return code other than 257 is dispatched to listeners at once. A return of 257 means the
 * result comes later through WtLoginManager.onLoginResult, which finds this task by the key
 * getTaskKey gives. For actions 105 and 106, appId and subAppId are forced to fixed values so that
 * the key lines up with the callback's arguments.
 */
package zalrenix;

import android.content.Intent;

import oicq.wlogin_sdk.request.WUserSigInfo;

public class WtLoginTask extends WtTask {
    /**
     * For example, key "u1", appId 10 and subAppId 0 give "Login#u1#10#0".
     */
    public static String buildLoginKey(String key, long appId, long subAppId) {
        return (new StringBuilder()).append("Login").append('#').append(key).append('#').append(appId).append('#').append(subAppId).toString();
    }

    private int action;
    private long sourceAppId = 549000910l;
    private long subAppId;
    private byte[] param;
    private Object extra;
    private Intent intent;

    public WtLoginTask() {
    }

    public WtLoginTask(String key, int action, byte[] param, long sourceAppId, long appId, long subAppId, Intent intent) {
        this.setKey(key);
        this.setAction(action);
        this.setSourceAppId(sourceAppId);
        this.setParam(param);
        this.setIntent(intent);
        // These fixed ids are set here so that getTaskKey is right before submit; executeAction
        // sets them again for tasks made with the no-argument constructor.
        if (action == 106) {
            this.setAppId(0);
            this.setSubAppId(-2);
        } else if (action == 105) {
            this.setAppId(0);
            this.setSubAppId(-1);
        } else {
            this.setAppId(appId);
            this.setSubAppId(subAppId);
        }
    }

    @Override
    public void run() {
        int errCode = executeAction(getAction());
        // 257: the result arrives later through the helper callback
        if (errCode != 257) {
            WtLoginResult result = new WtLoginResult();
            result.setValue(errCode);
            dispatchResult(result);
        }

    }

    @Override
    public String getTaskKey() {
        // Action 107 puts subAppId in the appId slot and 0 as subAppId. Every other action uses
        // appId and subAppId as stored.
        return this.action == 107 ? buildLoginKey(this.getKey(), this.getSubAppId(), 0) : buildLoginKey(this.getKey(), this.getAppId(), this.getSubAppId());
    }

    public int executeAction(int action) {
        LoginHelper helper = WtLoginManager.getHelper();

        switch (action) {
            case 102:
                // The order of the last three arguments is sourceAppId, subAppId, appId, which
                // differs from the field order.
                return helper.requestStWithoutPasswd(this.getKey(), this.getSourceAppId(), this.getSubAppId(), this.getAppId());
            case 103:
                MsfAccountSync.SyncTask task = new MsfAccountSync.SyncTask();
                Logger3.info("WtBaseTask", "task begin " + this);
                // The sync's completion stores its extra data on this task and then requests
                // signatures, passing nulls when no account data came back. The final result still
                // arrives through the helper callback.
                task.start(Global.getContext(), (int) this.getSourceAppId(), this.getKey(), new MsfAccountSync.SyncListener() {
                    @Override
                    public void onSyncComplete(MsfAccountSync.AccountInfo2 data, String extra) {
                        Logger3.info("WtBaseTask", "task begin " + "complete ,account=" + data + ", extraData=" + extra);
                        WtLoginTask.this.setExtra(extra);
                        if (data == null) {
                            WtLoginManager.getHelper().requestStWithSigs(WtLoginTask.this.getKey(), WtLoginTask.this.getAppId(), WtLoginTask.this.getSubAppId(), null, null, null);
                        } else {
                            WtLoginManager.getHelper().requestStWithSigs(WtLoginTask.this.getKey(), WtLoginTask.this.getAppId(), WtLoginTask.this.getSubAppId(), data.tgt, data.cookie, data.key);
                        }
                    }
                });
                return 257;

            case 104:
                WUserSigInfo userSigInfo = helper.GetLocalSig(this.getKey(), this.getAppId());
                // The local signatures are pushed through the same callback path with result 0, so
                // listeners see them as a normal login result.
                helper.notifyResult(this.getKey(), this.getAppId(), this.getSubAppId(), userSigInfo, null, 0, false, null);
                return 257;

            case 105:
                this.setAppId(0);
                this.setSubAppId(-1);
                int result = helper.requestPictureSt(this.getKey(), this.getParam());
                return result;

            case 106:
                this.setAppId(0);
                this.setSubAppId(-2);
                return helper.refreshPictureData(this.getKey());

            // Requests the st.
            case 107: //获取st
                return helper.requestSt(this.getKey(), this.getSourceAppId(), this.getSubAppId());

            case 112:
                return helper.handleQuickLoginResult(this.getAppId(), this.getSubAppId(), this.getIntent());
        }
        // Any action not listed returns 522, which run dispatches at once.
        return 522;
    }

    @Override
    public String toString() {
        // Only whether param is present is printed, never its bytes.
        return (new StringBuilder())
                .append("WtLoginTask [action=")
                .append(action)
                .append(", sourceAppId=")
                .append(sourceAppId)
                .append(",appId=")
                .append(this.getAppId())
                .append(", subAppId=")
                .append(subAppId)
                .append(", param=")
                .append(param == null ? "<NULL>" : "<OK>")
                .append(", extra=")
                .append(extra).append("]").toString();
    }

    //get set

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getSourceAppId() {
        return sourceAppId;
    }

    public void setSourceAppId(long sourceAppId) {
        this.sourceAppId = sourceAppId;
    }

    public long getSubAppId() {
        return subAppId;
    }

    public void setSubAppId(long subAppId) {
        this.subAppId = subAppId;
    }

    public byte[] getParam() {
        return param;
    }

    public void setParam(byte[] param) {
        this.param = param;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}

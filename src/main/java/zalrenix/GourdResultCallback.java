package zalrenix;

import java.util.Map;

/**
 * Handles the remote state result. On success the state map is replaced and a full sync is started
 * on the main handler.
 */
final class GourdResultCallback
        implements RemoteStateChecker.ResultCallback
{

    final GourdManager gourdManager;

    @Override
    public final void onResult(Map<String, Boolean> map, boolean flag)
    {
        try {
        if(!flag) {
            // Fail policy from config, defaulting to 0. Policy 0 marks the manager for a retry and
            // keeps the old states. Policy 1 ignores the failure. Any other value handles the
            // failure like a success.
            int i = ServiceLocator.get(ConfigService.class).getProvider().getInt(kcsdkint.SdkKeys.ConfigKeys.GOURD_FAIL_POLICY, 0);
            if(i == 0) {
                this.gourdManager.needsRefresh = true;
                GourdWorker.continueWork();
                return;
            }
            if(i == 1)
                return;
        }
        // The states are replaced as a whole; a null map leaves them empty.
        this.gourdManager.gourdStates.clear();
        if(map != null)
            this.gourdManager.gourdStates.putAll(map);
        this.gourdManager.mainHandler.removeMessages(2);
        this.gourdManager.mainHandler.sendEmptyMessage(2);
        }
        catch(Throwable throwable) { }
        }

    GourdResultCallback(GourdManager gourdManager1)
    {
        this.gourdManager = gourdManager1;
    }
}

/*
 * Ties a bundle-savable view model to an activity and routes business results into handleResult on
 * the main thread, but only while the activity still has a window and is not finishing. Login
 * checks return true when an account is logged in; otherwise they open the auth screen through the
 * activity and return false.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;

public class BaseActivityViewModel extends BundleViewModel implements BizResultListener {
    protected final AppBaseActivity activity;

    public BaseActivityViewModel(@NonNull AppBaseActivity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return activity;
    }

    @Override
    public void onBizResult(BizResult result) {
        if (result != null) {
            if (isActivityAlive()) {
                // Liveness is checked again inside the task, because the activity can finish
                // between posting and running.
                MainThreadUtils.runOnMain(() -> {
                    if (isActivityAlive()) {
                        handleResult(result);
                    }
                });
            } else {
                Logger3.error("BaseViewModel", "activity isn't alive");
            }
        }
    }

    private boolean isActivityAlive() {
        return activity.getWindow() != null && !activity.isFinishing();
    }

    protected void handleResult(@NonNull BizResult result) {
    }

    protected boolean ensureLogin() {
        return checkLogin(false);
    }

    protected boolean checkLogin(boolean needResult) {
        if (RadioContext.getInstance().getAccountContext().isLoggedIn()) {
            return true;
        }
        gotoLogin(needResult);
        return false;
    }

    protected void gotoLogin(boolean needResult) {
        Intent intent = AppIntents.createAuthIntent(activity);
        intent.putExtra("key_show_without_check_login", true);
        if (needResult) {
            // With a result, request code 1024 comes back to this activity's onActivityResult.
            activity.startActivityForResult(intent, 1024);
        } else {
            activity.startActivity(intent);
        }
    }
}

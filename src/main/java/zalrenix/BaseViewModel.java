/*
 * Fragment-backed view model that delivers business results to handleResult only while the
 * fragment is alive. On the main thread handleResult is called directly; otherwise the call is
 * posted to the RadioContext handler and liveness is checked again when it runs. Login checks
 * return true when logged in; otherwise they start the auth intent from the fragment and return
 * false.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.HashSet;

public class BaseViewModel extends BundleViewModel implements BizResultListener {
    protected RadioBaseFragment fragment;
    protected final RadioBaseFragment mFragment; // the name the Kotlin subclasses use
    private final HashSet<Object> listeners = new HashSet<>();

    public BaseViewModel(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
        this.mFragment = fragment;
    }

    public RadioBaseFragment getHost() { return this.fragment; }

    /**
     * Returns the fragment's context, which Android gives as null while the fragment is not
     * attached.
     */
    public Context getContext2() {
        return this.fragment.getContext();
    }

    public Context getContext() { return getContext2(); }

    @Override
    public void onBizResult(BizResult result) {
        if (result != null) {
            if (!RadioUtil.isFragmentAlive(this.fragment)) {
                Logger3.error("BaseViewModel", "fragment isn't alive or null");
            } else if (MainThreadUtils.isMainThread()) {
                handleResult(result);
            } else {
                RadioContext.getInstance().getHandler().post(() -> {
                    // The fragment may have been destroyed between posting and running, so
                    // liveness is rechecked.
                    if (RadioUtil.isFragmentAlive(this.fragment)) {
                        this.handleResult(result);
                    }
                });
            }
        }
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
        Intent intent = AppIntents.createAuthIntent(this.fragment.getActivity());
        intent.putExtra("key_show_without_check_login", true);
        if (needResult) {
            // Started through the fragment, so the result with request code 1024 reaches the
            // fragment's onActivityResult.
            this.fragment.startActivityForResult(intent, 1024);
        } else {
            this.fragment.startActivity(intent);
        }
    }
}

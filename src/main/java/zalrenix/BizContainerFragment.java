/*
 * Fragment base that delivers business results on the UI thread and routes fragment launches
 * across host activities. startFragment and startFragmentForResult read the class named by the
 * intent's component; when it is a BizContainerFragment subclass registered in fragmentRegistry to
 * an activity other than the current one, that activity is started with the class name in
 * INTENT_FRAGMENT, otherwise the base class handles the launch. Launches routed this way carry bit
 * 0x8000 in the request code, which onActivityResult strips before calling onHostActivityResult,
 * so callers' request codes are limited to the lower 15 bits.
 */
package zalrenix;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.component.debug.LeakTracer;

/**
 * 业务Fragment
 */
public class BizContainerFragment extends BaseHostFragment implements BizResultListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The fragment is passed to LeakTracer only when DebugState.isDebugOrForced returns true
        // for the application.
        if (DebugState.isDebugOrForced(AppContext.getInstance().getApplication())) {
            LeakTracer.a(AppContext.getInstance().getApplication()).a(this);
        }
    }

    // returns a wrapped transaction of this fragment's manager
    @Override
    public final FragmentTransaction newTransaction() {
        return FragmentTransactionWrapper.create(getFragmentManager());
    }

    /**
     * Called when child thread receive the result
     *
     * @param result result object
     */
    protected void onBizResultReceived(BizResult result) {
        // do nothing
    }

    /**
     * Null results, and results arriving while the fragment is not active, are dropped; off the UI
     * thread, delivery is posted instead of run in place.
     */
    @Override
    public final void onBizResult(final BizResult result) {
        if (result != null && isActive()) {
            if (isOnUiThread()) {
                onBizResultReceived(result);
            }
            else {
                postToUi(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because the fragment can stop being active between posting
                        // and running the Runnable.
                        if (isActive()) {
                            onBizResultReceived(result);
                        }
                    }
                });
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void startFragment(Intent intent, boolean needAddToStack) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }

        // A null intent, or one without an explicit component, gives a null name; Class.forName
        // then fails inside onWordSelected, so the base class handles the launch.
        String className = handleIntent(intent);
        Class<?> newFragmentType = onWordSelected(className);
        Class<?> containerType = (newFragmentType != null) ?
                                 getContainerActivity((Class<? extends BizContainerFragment>) newFragmentType)
                                 : null;

        // If no container is registered, or the registered one is the current activity, the base
        // class handles the launch.
        if (containerType != null && containerType != activity.getClass()) {
            intent.setClass(activity, containerType);
            intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, className);

            startActivity(intent);
        }
        else {
            super.startFragment(intent, needAddToStack);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected final void startFragmentForResult(Intent intent, int requestCode) {
        // Validated first, so an out-of-range code throws even when the base class ends up
        // handling the launch.
        checkRequestCode(requestCode);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }

        String className = handleIntent(intent);
        Class<?> newFragmentType = onWordSelected(className);
        Class<?> containerType = (newFragmentType != null) ?
                                 getContainerActivity((Class<? extends BizContainerFragment>) newFragmentType)
                                 : null;

        if (containerType != null && containerType != activity.getClass()) {
            intent.setClass(getActivity(), containerType);
            intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, className);

            // Goes through the flagged path, so the result comes back marked for
            // onHostActivityResult.
            startActivityForResultWithFlag(intent, requestCode);
        }
        else {
            super.startFragmentForResult(intent, requestCode);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Plain requests must also stay below 0x8000, or onActivityResult would take them for
        // flagged ones.
        checkRequestCode(requestCode);

        super.startActivityForResult(intent, requestCode);
    }

    private void startActivityForResultWithFlag(Intent intent, int requestCode) {
        checkRequestCode(requestCode);

        // XOR sets bit 15 because checkRequestCode already ensured it is clear: code 3 becomes
        // 0x8003 (32771).
        super.startActivityForResult(intent, FLAG_HOST_ACTIVITY_DELEGATE ^ requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode & FLAG_HOST_ACTIVITY_DELEGATE) != 0) {
            // Clears the flag again, so 0x8003 reaches onHostActivityResult as 3.
            int newRequestCode = requestCode ^ FLAG_HOST_ACTIVITY_DELEGATE;
            onHostActivityResult(newRequestCode, resultCode, data);
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private static void checkRequestCode(int requestCode) {
        // ~(0x8000 - 1) is ~0x7FFF, so any set bit from 15 upward fails: 100 passes, while 0x8000
        // and 40000 throw; -1 is exempt.
        if ((requestCode != -1) && ((requestCode & ~(FLAG_HOST_ACTIVITY_DELEGATE - 1)) != 0)) {
            throw new IllegalArgumentException("Can only use lower15 bits for requestCode");
        }
    }

    @SuppressWarnings("unchecked")
    public static void register(Class<?> fragmentType, Class<?> containerType) {
        fragmentRegistry.register((Class<? extends BizContainerFragment>) fragmentType, (Class<? extends AppContainerActivity>) containerType);
    }

    public static Class<? extends AppContainerActivity> getContainerActivity(
        Class<? extends BizContainerFragment> fragmentType) {
        return fragmentRegistry.lookup(fragmentType);
    }

    private static String handleIntent(Intent intent) {
        if (intent != null) {
            ComponentName cn = intent.getComponent();
            return cn != null ? cn.getClassName() : null;
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends BizContainerFragment> onWordSelected(String className) {
        try {
            Class<?> newFragmentType = Class.forName(className);
            Class<?> baseType = BizContainerFragment.class;
            if (baseType.isAssignableFrom(newFragmentType)) {
                return (Class<BizContainerFragment>) newFragmentType;
            }
        }
        catch (Throwable e) {
            // unknown or missing class names are not fragments
        }

        return null;
    }

    /**
     * Lets the page lay out under the status bar: the host activity's status bar turns translucent
     * where the device supports it.
     */
    public void setImmersive(boolean immersive) {
        // Passing false, or calling while detached, leaves the status bar unchanged.
        if (immersive && getActivity() != null && ActivityUtils.isImmersiveSupported()) {
            ActivityUtils.setTranslucentStatusBar(getActivity());
        }
    }

    /**
     * Bit 15 of a request code; the lower 15 bits carry the caller's own code.
     */
    private static final int FLAG_HOST_ACTIVITY_DELEGATE = 0x8000;

    private static final FragmentActivityMap<BizContainerFragment,
        AppContainerActivity> fragmentRegistry = new FragmentActivityMap<BizContainerFragment,
        AppContainerActivity>(true);
}

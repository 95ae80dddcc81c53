/*
 * Base fragment for screens shown inside one host activity that implements HostCallbacks.
 * Lifecycle overrides track whether the fragment is showing. On each change it registers or
 * unregisters for the host's touch, window, key, navigate and menu callbacks and, when showing,
 * pushes its title, subtitle, icon and up state to the host's navigate bar. startFragment and
 * startFragmentForResult add the next fragment to the shared container and hide or remove this
 * one, and finishHost pops the back stack or finishes the activity. A fragment started for result
 * writes its code and intent into the caller, which passes them to onHostActivityResult once
 * active again.
 */
package zalrenix;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Implements the host's callback interfaces itself, so this same instance is what gets registered
 * and later unregistered.
 */
public class BaseHostFragment extends Fragment implements KeyEvent.Callback, HostCallbacks.MenuCallback, HostCallbacks.NavigateEventListener, HostCallbacks.TouchCallback, HostCallbacks.WindowCallback {
  private static final String CLASS_NAME = BaseHostFragment.class.getName();
  /**
   * Keys carry the class name as a prefix, so "zalrenix.BaseHostFragment:target" cannot
   * clash with keys that subclasses put into the same Bundle.
   */
  private static final String KEY_TARGET = CLASS_NAME + ":target";
  /**
   * Keys from here to KEY_VIEW_STATE are written by saveHostState; the rest are written by
   * saveNavigateState.
   */
  private static final String KEY_PRIMARY = CLASS_NAME + ":primary";
  private static final String KEY_RESULT_PENDING = CLASS_NAME + ":result_pending";
  private static final String KEY_REQUEST_CODE = CLASS_NAME + ":request_code";
  private static final String KEY_VIEW_STATE = CLASS_NAME + ":view_state";
  private static final String KEY_NAVIGATE_VISIBLE = CLASS_NAME + ":navigate_visible";
  private static final String KEY_TITLE = CLASS_NAME + ":title";
  private static final String KEY_SUB_TITLE = CLASS_NAME + ":sub_title";
  private static final String KEY_ICON = CLASS_NAME + ":icon";
  private static final String KEY_NAVIGATE_UP = CLASS_NAME + ":navigate_up";
  /**
   * Starts true, so the bar is shown for this fragment unless setNavigateVisible(false) is called.
   */
  private boolean navigateVisible = true;
  private int navigateIconRes = 0;
  /**
   * Held from onAttach to onDetach; every use below checks it for null.
   */
  private HostCallbacks host;
  /**
   * Decided from isContentRoot on first creation and restored from the Bundle afterwards; only a
   * primary fragment writes to the navigate bar.
   */
  private boolean primary;
  /**
   * When true, starting another fragment hides this one instead of removing it; replace mode in
   * startFragment removes it regardless.
   */
  private boolean hideOnBack;
  /**
   * On a fragment started for result, the caller that receives the result; set only by
   * startFragmentForResult on the new instance.
   */
  private Fragment resultFragment;
  /**
   * Caller-side flags: resultPending is set when this fragment starts another for result, and
   * finishPending when that one finishes; deliverResult needs both.
   */
  private boolean resultPending;
  private boolean finishPending;
  private int requestCode;
  /**
   * Written by the started fragment's setHostResult; stays 0 and null if it never calls it.
   */
  private int resultCode = 0;
  private Intent resultIntent;
  /**
   * View state kept from onDestroyView to the next onActivityCreated, and carried in the saved
   * Bundle if the fragment is recreated meanwhile.
   */
  private Bundle savedViewState;
  private View rootView;
  private int enterAnim = 0;
  private int exitAnim = 0;

  /**
   * Own flag for onPlayStarted, set after super.onResume and cleared after super.onPause.
   */
  private boolean resumed;

  /**
   * Makes the five host registrations happen once per showing spell and be undone once.
   */
  private boolean navigateRegistered;
  /**
   * True after registerForContextMenu; gates onCreateHostMenu.
   */
  private boolean contextMenuRegistered;

  private CharSequence title;
  private CharSequence subTitle;
  private int iconRes;
  private boolean navigateUp;

  @Override
  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    // Throws ClassCastException if the activity does not implement HostCallbacks.
    this.host = ((HostCallbacks)paramActivity);
  }

  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    if (paramBundle != null) {
      // Recreated: primary, pending result, request code, caller and saved view state come from
      // the Bundle instead.
      restoreHostState(paramBundle);
    } else {
      // Fresh instance: the activity's title becomes the default bar title.
      this.primary = isContentRoot();
      this.title = getActivity().getTitle();
    }
  }

  @Override
  public void onViewCreated(View paramView, Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    this.rootView = paramView;
  }

  @Override
  public void onActivityCreated(Bundle paramBundle) {
    super.onActivityCreated(paramBundle);
    if (paramBundle != null) {
      // Title and subtitle missing from the Bundle come back as null, and a missing icon as 0.
      restoreNavigateState(paramBundle);
    }
    // The subclass hook runs only if a view exists, and the Bundle is dropped either way so it is
    // not applied twice.
    if (this.savedViewState != null) {
      if (this.rootView != null) {
        restoreViewState(this.savedViewState);
      }
      this.savedViewState = null;
    }
    // Delivers a result that arrived while this fragment was not active; does nothing unless both
    // finishPending and resultPending are set.
    deliverResult();
  }

  @Override
  public void onResume() {
    // Showing state is compared before and after, so updateVisibility runs only on a real change;
    // e.g. a hidden fragment resuming stays not showing and nothing happens.
    boolean bool = onPlayStarted();
    super.onResume();
    this.resumed = true;
    if (bool != onPlayStarted()) {
      updateVisibility();
    }
  }

  @Override
  public void onPause() {
    boolean bool = onPlayStarted();
    super.onPause();
    this.resumed = false;
    // Also runs when being removed, so listeners are dropped even if the showing state did not
    // change.
    if ((bool != onPlayStarted()) || (isRemoving())) {
      updateVisibility();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Captured while rootView is still set so saveViewState can read the view; clearing rootView
    // then makes onPlayStarted report not showing.
    if (this.savedViewState == null) {
      this.savedViewState = new Bundle();
    }
    saveViewState(this.savedViewState);
    this.rootView = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.host = null;
  }

  @Override
  public void onSaveInstanceState(Bundle paramBundle) {
    super.onSaveInstanceState(paramBundle);
    saveHostState(paramBundle);
    saveNavigateState(paramBundle);
  }

  private void saveHostState(Bundle paramBundle) {
    if (this.resultFragment != null) {
      // putFragment stores a reference the FragmentManager resolves after recreation, not the
      // fragment itself.
      getFragmentManager().putFragment(paramBundle, KEY_TARGET, this.resultFragment);
    }
    paramBundle.putBoolean(KEY_PRIMARY, this.primary);
    paramBundle.putBoolean(KEY_RESULT_PENDING, this.resultPending);
    paramBundle.putInt(KEY_REQUEST_CODE, this.requestCode);
    // May be null when no view state is pending.
    paramBundle.putBundle(KEY_VIEW_STATE, this.savedViewState);
  }

  private void restoreHostState(Bundle paramBundle) {
    this.resultFragment = getFragmentManager().getFragment(paramBundle, KEY_TARGET);
    this.primary = paramBundle.getBoolean(KEY_PRIMARY, this.primary);
    this.resultPending = paramBundle.getBoolean(KEY_RESULT_PENDING, this.resultPending);
    this.requestCode = paramBundle.getInt(KEY_REQUEST_CODE, this.requestCode);
    this.savedViewState = paramBundle.getBundle(KEY_VIEW_STATE);
  }

  private void saveNavigateState(Bundle paramBundle) {
    paramBundle.putBoolean(KEY_NAVIGATE_VISIBLE, this.navigateVisible);
    paramBundle.putCharSequence(KEY_TITLE, this.title);
    paramBundle.putCharSequence(KEY_SUB_TITLE, this.subTitle);
    paramBundle.putInt(KEY_ICON, this.iconRes);
    paramBundle.putBoolean(KEY_NAVIGATE_UP, this.navigateUp);
  }

  private void restoreNavigateState(Bundle paramBundle) {
    this.navigateVisible = paramBundle.getBoolean(KEY_NAVIGATE_VISIBLE, this.navigateVisible);
    this.title = paramBundle.getCharSequence(KEY_TITLE);
    this.subTitle = paramBundle.getCharSequence(KEY_SUB_TITLE);
    this.iconRes = paramBundle.getInt(KEY_ICON, 0);
    this.navigateUp = paramBundle.getBoolean(KEY_NAVIGATE_UP, this.navigateUp);
  }

  /**
   * Hook for subclasses to write view state into the Bundle; called from onDestroyView.
   */
  protected void saveViewState(Bundle paramBundle) {
  }

  /**
   * Hook to read that state back; called from onActivityCreated only while a view exists.
   */
  protected void restoreViewState(Bundle paramBundle) {
  }

  @Override
  public void onHiddenChanged(boolean paramBoolean) {
    boolean bool = onPlayStarted();
    super.onHiddenChanged(paramBoolean);
    if (bool != onPlayStarted()) {
      updateVisibility();
    }
  }

  @Override
  public void setUserVisibleHint(boolean paramBoolean) {
    boolean bool = onPlayStarted();
    super.setUserVisibleHint(paramBoolean);
    if (bool != onPlayStarted()) {
      updateVisibility();
    }
  }

  /**
   * Showing: register, refresh the bar, then notify; not showing: unregister, then notify.
   * onVisibilityChanged runs in both cases.
   */
  private void updateVisibility() {
    boolean bool = onPlayStarted();
    if (bool)
      registerListeners();
    else {
      unregisterListeners();
    }
    if (bool)
      updateNavigateBar();
    onVisibilityChanged(bool);
  }

  /** Hook called each time the fragment becomes visible to the user or stops being so. */
  public void onVisibilityChanged(boolean visible) {
  }

  // True while the fragment is resumed, shown and its view is visible to the user.
  private boolean onPlayStarted()
  {
    return (this.resumed) && (isAdded()) && (!isHidden()) && (this.rootView != null) && (this.rootView.getVisibility() == View.VISIBLE) && (getUserVisibleHint());
  }

  /**
   * Lets subclasses ask the same question the lifecycle checks use.
   */
  protected final boolean isFragmentShowing() {
    return onPlayStarted();
  }

  private void registerListeners() {
    if ((this.host != null) && (!this.navigateRegistered)) {
      this.navigateRegistered = true;
      this.host.registerForTouchCallback(this);
      this.host.registerForWindowCallback(this);
      this.host.registerForKeyEvent(this);
      this.host.registerForNavigateEvent(this);
      this.host.registerForMenuCallback(this);
    }
  }

  private void unregisterListeners() {
    if ((this.host != null) && (this.navigateRegistered)) {
      this.navigateRegistered = false;
      this.host.unregisterForTouchCallback(this);
      this.host.unregisterForWindowCallback(this);
      this.host.unregisterForKeyEvent(this);
      this.host.unregisterForNavigateEvent(this);
      this.host.unregisterForMenuCallback(this);
    }
  }
  public boolean isPrimary() {
    return this.primary;
  }

  /**
   * Matches the container that startFragment and startFragmentForResult add into, so fragments
   * started that way become primary.
   */
  boolean isContentRoot() {
    return getId() == 16908290;
  }
  @Override
  public boolean onTouchEvent(MotionEvent paramMotionEvent) {
    return false;
  }

  @Override
  public void onWindowFocusChanged(boolean paramBoolean) {
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
    // Tracks the back key so onKeyUp can tell a full press from a lone up event; returns false,
    // leaving the down event unconsumed.
    if (paramInt == KeyEvent.KEYCODE_BACK) {
      paramKeyEvent.startTracking();
    }
    return false;
  }

  @Override
  public boolean onKeyLongPress(int paramInt, KeyEvent paramKeyEvent) {
    return false;
  }

  @Override
  public boolean onKeyUp(int paramInt, KeyEvent paramKeyEvent) {
    // Consumes the up only when it was tracked, not canceled, and onBackPressed acted; e.g. a
    // canceled back press returns false without finishing.
    return (paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.isTracking()) && (!paramKeyEvent.isCanceled()) && (onBackPressed());
  }

  @Override
  public boolean onKeyMultiple(int paramInt1, int paramInt2, KeyEvent paramKeyEvent) {
    return false;
  }

  @Override
  public boolean onNavigateUp() {
    // Up navigation is handled the same as back.
    return onBackPressed();
  }

  /**
   * Returns true only when this fragment was active and started finishing; subclasses can override
   * to intercept.
   */
  public boolean onBackPressed() {
    boolean bool1 = false;
    if (isActive()) {
      finishHost();
      bool1 = true;
    }
    return bool1;
  }
  @Override
  public void registerForContextMenu(View paramView) {
    super.registerForContextMenu(paramView);
    // Registering any view turns host menu building on; unregisterForContextMenu turns it off.
    this.contextMenuRegistered = true;
  }

  @Override
  public void unregisterForContextMenu(View paramView) {
    super.unregisterForContextMenu(paramView);
    this.contextMenuRegistered = false;
  }

  @Override
  public final void onPrepareMenu(Menu paramMenu) {
    // Final so the active and registered checks always run; subclasses add items in
    // onCreateHostMenu.
    if ((isActive()) && (this.contextMenuRegistered))
      onCreateHostMenu(paramMenu);
  }

  public void onCreateHostMenu(Menu paramMenu)
  {
  }

  public void startHostActivity(Class<?> paramClass, Bundle paramBundle) {
    startHostActivityWithFlag(paramClass, paramBundle, false);
  }

  /**
   * Same as startHostActivity.
   */
  public void openFragment(Class<?> paramClass, Bundle paramBundle) { startHostActivity(paramClass, paramBundle); }

  public void startHostActivityWithFlag(Class<?> paramClass, Bundle paramBundle, boolean paramBoolean) {
    FragmentActivity localFragmentActivity = getActivity();
    if (localFragmentActivity == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to Activity");
    }
    Intent localIntent = new Intent(localFragmentActivity, paramClass);
    // Empty bundles are not attached, so the new fragment gets null arguments.
    if ((paramBundle != null) && (!paramBundle.isEmpty())) {
      localIntent.putExtras(paramBundle);
    }
    // false keeps this fragment reachable through the back stack.
    startFragment(localIntent, paramBoolean);
  }

  protected void startFragment(Intent paramIntent, boolean paramBoolean){
    FragmentManager localFragmentManager = getFragmentManager();
    if (localFragmentManager == null)
      throw new IllegalStateException("Fragment " + this + " not attached to FragmentManager");
    FragmentActivity localFragmentActivity = getActivity();
    if (localFragmentActivity == null)
      throw new IllegalStateException("Fragment " + this + " not attached to Activity");
    // The intent only carries the fragment class name in its component; a null intent or one
    // without a component throws here.
    String str = handleIntent(paramIntent);
    if (TextUtils.isEmpty(str)) {
      throw new IllegalStateException("No fragment specified");
    }
    Object localObject1 = paramIntent.getExtras();
    if ((localObject1 != null) && (((Bundle)localObject1).isEmpty())) {
      localObject1 = null;
    }
    Object localObject2 = newTransaction();
    // Animations apply to one transaction and are then reset to 0.
    if ((this.enterAnim != 0) || (this.exitAnim != 0)) {
      ((FragmentTransaction)localObject2).setCustomAnimations(this.enterAnim, this.exitAnim);
      this.exitAnim = (this.enterAnim = 0);
    }
    ((FragmentTransaction)localObject2).add(16908290, Fragment.instantiate(localFragmentActivity, str, (Bundle)localObject1));
    // Replace mode (paramBoolean true) or hideOnBack false removes this fragment; otherwise it is
    // only hidden. Example: hideOnBack true, paramBoolean false hides it and pushes a back-stack
    // entry.
    if ((!this.hideOnBack) || (paramBoolean))
      ((FragmentTransaction)localObject2).remove(this);
    else {
      ((FragmentTransaction)localObject2).hide(this);
    }

    // Replace mode keeps the transaction off the back stack, so back will not return to this
    // fragment.
    if (paramBoolean)
      ((FragmentTransaction)localObject2).disallowAddToBackStack();
    else {
      ((FragmentTransaction)localObject2).addToBackStack(null);
    }
    ((FragmentTransaction)localObject2).commit();
    // Runs the commit at once, so the new fragment is attached when this method returns.
    localFragmentManager.executePendingTransactions();
  }

  public void startFragmentForResultCode(Intent paramIntent, int paramInt) {
    startFragmentForResult(paramIntent, paramInt);
  }

  public void startHostActivityForResult(Class<?> paramClass, Bundle paramBundle, int paramInt) {
    FragmentActivity localFragmentActivity = getActivity();
    if (localFragmentActivity == null) {
      throw new IllegalStateException("Fragment " + this + " not attached to Activity");
    }
    Intent localIntent = new Intent(localFragmentActivity, paramClass);
    if ((paramBundle != null) && (!paramBundle.isEmpty())) {
      localIntent.putExtras(paramBundle);
    }
    startFragmentForResult(localIntent, paramInt);
  }

  protected void startFragmentForResult(Intent paramIntent, int paramInt){
    FragmentManager localFragmentManager = getFragmentManager();
    if (localFragmentManager == null)
      throw new IllegalStateException("Fragment " + this + " not attached to FragmentManager");
    FragmentActivity localFragmentActivity = getActivity();
    if (localFragmentActivity == null)
      throw new IllegalStateException("Fragment " + this + " not attached to Activity");
    String str = handleIntent(paramIntent);
    if (TextUtils.isEmpty(str))
      throw new IllegalStateException("No fragment specified");
    Object localObject1 = paramIntent.getExtras();
    if ((localObject1 != null) && (((Bundle)localObject1).isEmpty())) {
      localObject1 = null;
    }
    // Set on the caller before the child exists; the child later writes resultCode and
    // resultIntent back here.
    this.resultPending = true;
    this.requestCode = paramInt;

    // The target class must extend BaseHostFragment, or this cast throws.
    BaseHostFragment localHost = (BaseHostFragment)Fragment.instantiate(localFragmentActivity, str, (Bundle)localObject1);
    localHost.setResultFragment(this);
    FragmentTransaction localTransaction = newTransaction();
    if ((this.enterAnim != 0) || (this.exitAnim != 0)) {
      localTransaction.setCustomAnimations(this.enterAnim, this.exitAnim);
      this.exitAnim = (this.enterAnim = 0);
    }
    // Unlike startFragment, always uses the back stack, so popping the child brings this fragment
    // back.
    localTransaction.add(16908290, localHost).addToBackStack(null);
    if (this.hideOnBack)
      localTransaction.hide(this);
    else {
      localTransaction.remove(this);
    }

    localTransaction.commit();
    localFragmentManager.executePendingTransactions();
  }

  public void finishHost() {
    popOrFinish();
  }

  private boolean popOrFinish() {
    boolean bool = false;
    // Does nothing and returns false when not active.
    if (isActive()) {
      FragmentManager localFragmentManager = getFragmentManager();
      if (localFragmentManager == null) {
        throw new IllegalStateException("Fragment " + this + " not attached to FragmentManager");
      }
      hideKeyboard();
      // When started for result, mark the caller; if the caller is active (hidden, not removed),
      // delivery runs on a later main-thread turn and rechecks isActive then. Otherwise the
      // caller's onActivityCreated delivers it.
      final BaseHostFragment localHost = (BaseHostFragment)getResultFragment();
      if (localHost != null) {
        localHost.finishPending = true;
        if (localHost.isActive()) {
          postToUi(new Runnable() {
            @Override
            public void run() {
              if (localHost.isActive())
                localHost.deliverResult();
            }
          });
        }

      }

      // Pops the top entry; with an empty back stack the whole activity finishes instead. Pop
      // failures are logged, not thrown.
      if (localFragmentManager.getBackStackEntryCount() > 0) {
        try {
          localFragmentManager.popBackStack();
        } catch (Exception localException) {
          Logger3.error("BaseHostFragment", "performFinish() " + localException.getMessage());
        }

      } else {
        Activity localActivity = getActivity();
        if (localActivity != null) {
          localActivity.finish();
        }
      }
      bool = true;
    }
    return bool;
  }

  private void setResultFragment(Fragment paramFragment) {
    this.resultFragment = paramFragment;
  }

  private Fragment getResultFragment() {
    return this.resultFragment;
  }

  public final boolean isAlive() { return isActive(); }

  public final boolean isActive() {
    Activity localActivity = getActivity();
    // All five checks must hold; e.g. a fragment whose activity is finishing is inactive even
    // while still added.
    return (localActivity != null) && (!localActivity.isFinishing()) && (!isRemoving()) && (!isDetached()) && (isAdded());
  }

  protected final void hideKeyboard() {
    Activity localActivity = getActivity();
    if (localActivity != null) {
      InputMethodManager localInputMethodManager = (InputMethodManager)localActivity.getSystemService("input_method");
      // The keyboard is hidden only when some view in the activity holds focus.
      View localView = localActivity.getCurrentFocus();
      if (localView != null)
        localInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 2);
    }
  }

  public final void setHostResultCode(int paramInt) {
    setHostResult(paramInt, null);
  }

  /**
   * With a caller, the values go into its fields for deliverResult; with none, they become the
   * activity's result.
   */
  public final void setHostResult(int paramInt, Intent paramIntent) {
    BaseHostFragment localHost = (BaseHostFragment)getResultFragment();
    if (localHost != null) {
      localHost.resultCode = paramInt;
      localHost.resultIntent = paramIntent;
    } else {
      Activity localActivity = getActivity();
      if (localActivity != null)
        localActivity.setResult(paramInt, paramIntent);
    }
  }

  protected void onHostActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
  }

  private void deliverResult() {
    // Both flags are cleared before the callback, so a result is delivered at most once per
    // request.
    if ((this.finishPending) && (this.resultPending)) {
      this.finishPending = false;
      this.resultPending = false;
      onHostActivityResult(this.requestCode, this.resultCode, this.resultIntent);
    }
  }

  private static String handleIntent(Intent paramIntent) {
  // Returns null for a null intent or one with no component.
  ComponentName localComponentName = paramIntent != null ? paramIntent.getComponent() : null;
  return localComponentName != null ? localComponentName.getClassName() : null;
  }

  public void setHideOnBack(boolean paramBoolean) {
    this.hideOnBack = paramBoolean;
  }

  public FragmentTransaction newTransaction() {
    return getFragmentManager().beginTransaction();
  }

  public void setNavigateVisible(boolean paramBoolean) {
    if (this.navigateVisible != paramBoolean) {
      this.navigateVisible = paramBoolean;
      updateNavigateVisible();
    }
  }

  public void setTitleRes(int paramInt) {
    setTitle(getString(paramInt));
  }

  public void setTitle(CharSequence paramCharSequence) {
    // Equal titles skip the update; two nulls count as equal.
    if (!equalsNullable(this.title, paramCharSequence)) {
      this.title = paramCharSequence;
      updateTitle();
    }
  }

  public void refreshHost() {
    if (this.host != null)
      this.host.invalidateHost(0);
  }

  public void setNavigateUp(boolean paramBoolean) {
    if (this.navigateUp != paramBoolean) {
      this.navigateUp = paramBoolean;
      updateNavigateUp();
    }
  }

  /**
   * Visibility goes first; when the bar is hidden the other fields are not sent.
   */
  public void updateNavigateBar(){
    updateNavigateVisible();
    if (this.navigateVisible) {
      updateNavigateIcon();
      updateNavigateUp();
      updateTitle();
      updateSubTitle();
      updateIcon();
    }
  }

  void updateNavigateVisible() {
    if ((isPrimary()) && (this.host != null))
      this.host.getNavigateBar().setNavigateVisible(this.navigateVisible);
  }

  private void updateNavigateIcon()
  {
    if ((isPrimary()) && (this.host != null))
      this.host.getNavigateBar().setNavigateIconRes(this.navigateIconRes);
  }

  private void updateNavigateUp()
  {
    if ((isPrimary()) && (this.host != null))
      this.host.getNavigateBar().setNavigateUp(this.navigateUp);
  }

  private void updateTitle()
  {
    if ((isPrimary()) && (this.host != null))
      this.host.getNavigateBar().setTitle(this.title);
  }

  private void updateSubTitle()
  {
    if ((isPrimary()) && (this.host != null))
      this.host.getNavigateBar().setSubTitle(this.subTitle);
  }

  private void updateIcon()
  {
    // An icon of 0 is not sent, so the bar keeps whatever icon it had.
    if ((isPrimary()) && (this.host != null) && (this.iconRes != 0))
      this.host.getNavigateBar().setIconRes(this.iconRes);
  }

  public final void runNowOrPost(Runnable paramRunnable)
  {
    // Runs inline on the main thread, otherwise posts to it.
    if (!isOnUiThread())
      MainThreadUtils.postToMain(paramRunnable);
    else
      paramRunnable.run();
  }

  public final void postToUi(Runnable paramRunnable) {
    MainThreadUtils.postToMain(paramRunnable);
  }

  public final void postDelayedToUi(Runnable paramRunnable, long paramLong) {
    MainThreadUtils.postDelayedToMain(paramRunnable, paramLong);
  }

  public final void removeFromUi(Runnable paramRunnable) {
    MainThreadUtils.removeFromMain(paramRunnable);
  }

  public final boolean isOnUiThread()
  {
    return MainThreadUtils.isMainThread();
  }

  private static boolean equalsNullable(Object paramObject1, Object paramObject2) {
    // Null-safe equality where null equals only null.
    return paramObject1 != null ? paramObject1.equals(paramObject2) : paramObject2 == null;
  }
}

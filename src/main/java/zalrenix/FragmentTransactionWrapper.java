/*
 * Wraps a real FragmentTransaction from the given FragmentManager and forwards every operation to
 * it, returning itself so chained calls stay on the wrapper. Its added behaviour sits in the four
 * commit methods: unless addToBackStack was called or back-stack use was disallowed, the
 * transaction is put on the back stack just before it reaches the delegate. Instances come from
 * create or the package-private constructor, and each begins its own delegate transaction.
 */
package zalrenix;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class FragmentTransactionWrapper extends FragmentTransaction {
  /**
   * All queued operations live here; the wrapper itself holds only the back-stack bookkeeping.
   */
  private final FragmentTransaction delegate;
  /**
   * Set by addToBackStackNamed, whether called directly, through addToBackStack or by a commit
   * method; it keeps a commit from adding a second entry.
   */
  private boolean backStackRequested;
  /**
   * Name from the last addToBackStack call; stays null otherwise, so an entry that a commit adds
   * by itself has a null name.
   */
  private String backStackName;

  /**
   * Each override below only hands off to a public method that returns FragmentTransactionWrapper,
   * so callers holding the wrapper type keep chaining without casts.
   */
  @Override
  public FragmentTransaction add(int paramInt, Fragment paramFragment) {
    return addInContainer(paramInt, paramFragment);
  }

  @Override
  public FragmentTransaction add(int paramInt, Fragment paramFragment, String paramString) {
    return addInContainerTagged(paramInt, paramFragment, paramString);
  }

  @Override
  public FragmentTransaction add(Fragment paramFragment, String paramString) {
    return addTagged(paramFragment, paramString);
  }

  /**
   * Goes through addToBackStackNamed so the flag and name are recorded, not just the delegate
   * call.
   */
  @Override
  public FragmentTransaction addToBackStack(String paramString) {
    return addToBackStackNamed(paramString);
  }

  @Override
  public FragmentTransaction attach(Fragment paramFragment) {
    return attachFragment(paramFragment);
  }

  @Override
  public FragmentTransaction detach(Fragment paramFragment) {
    return detachFragment(paramFragment);
  }

  /**
   * After this the delegate reports isAddToBackStackAllowed as false, which is what stops the
   * commit methods from adding an entry.
   */
  @Override
  public FragmentTransaction disallowAddToBackStack() {
    return disallowBackStack();
  }

  @Override
  public FragmentTransaction hide(Fragment paramFragment) {
    return hideFragment(paramFragment);
  }

  @Override
  public FragmentTransaction remove(Fragment paramFragment) {
    return removeFragment(paramFragment);
  }

  @Override
  public FragmentTransaction replace(int paramInt, Fragment paramFragment) {
    return replaceInContainer(paramInt, paramFragment);
  }

  @Override
  public FragmentTransaction replace(int paramInt, Fragment paramFragment, String paramString) {
    return replaceInContainerTagged(paramInt, paramFragment, paramString);
  }

  @Override
  public FragmentTransaction setBreadCrumbShortTitle(int paramInt) {
    return setBreadCrumbShortTitleRes(paramInt);
  }

  @Override
  public FragmentTransaction setBreadCrumbShortTitle(CharSequence paramCharSequence) {
    return setBreadCrumbShortTitleText(paramCharSequence);
  }

  @Override
  public FragmentTransaction setBreadCrumbTitle(int paramInt) {
    return setBreadCrumbTitleRes(paramInt);
  }

  @Override
  public FragmentTransaction setBreadCrumbTitle(CharSequence paramCharSequence) {
    return setBreadCrumbTitleText(paramCharSequence);
  }

  @Override
  public FragmentTransaction setCustomAnimations(int paramInt1, int paramInt2) {
    return setAnimations(paramInt1, paramInt2);
  }

  @Override
  public FragmentTransaction setCustomAnimations(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    return setAnimationsFull(paramInt1, paramInt2, paramInt3, paramInt4);
  }

  @Override
  public FragmentTransaction setTransition(int paramInt) {
    return setTransitionKind(paramInt);
  }

  @Override
  public FragmentTransaction setTransitionStyle(int paramInt) {
    return setTransitionStyleId(paramInt);
  }

  @Override
  public FragmentTransaction show(Fragment paramFragment) {
    return showFragment(paramFragment);
  }

  FragmentTransactionWrapper(FragmentManager paramFragmentManager) {
    // One delegate transaction per wrapper, begun when the wrapper is built.
    this.delegate = paramFragmentManager.beginTransaction();
  }

  public FragmentTransactionWrapper addTagged(Fragment paramFragment, String paramString) {
    this.delegate.add(paramFragment, paramString);
    return this;
  }

  public FragmentTransactionWrapper addInContainer(int paramInt, Fragment paramFragment) {
    this.delegate.add(paramInt, paramFragment);
    return this;
  }

  public FragmentTransactionWrapper addInContainerTagged(int paramInt, Fragment paramFragment, String paramString) {
    this.delegate.add(paramInt, paramFragment, paramString);
    return this;
  }

  public FragmentTransactionWrapper replaceInContainer(int paramInt, Fragment paramFragment) {
    this.delegate.replace(paramInt, paramFragment);
    return this;
  }

  public FragmentTransactionWrapper replaceInContainerTagged(int paramInt, Fragment paramFragment, String paramString) {
    this.delegate.replace(paramInt, paramFragment, paramString);
    return this;
  }

  public FragmentTransactionWrapper removeFragment(Fragment paramFragment) {
    this.delegate.remove(paramFragment);
    return this;
  }

  public FragmentTransactionWrapper hideFragment(Fragment paramFragment) {
    this.delegate.hide(paramFragment);
    return this;
  }

  public FragmentTransactionWrapper showFragment(Fragment paramFragment) {
    this.delegate.show(paramFragment);
    return this;
  }

  public FragmentTransactionWrapper detachFragment(Fragment paramFragment) {
    this.delegate.detach(paramFragment);
    return this;
  }

  public FragmentTransactionWrapper attachFragment(Fragment paramFragment) {
    this.delegate.attach(paramFragment);
    return this;
  }

  @Override
  public boolean isEmpty() {
    return this.delegate.isEmpty();
  }

  public FragmentTransactionWrapper setAnimations(int paramInt1, int paramInt2) {
    this.delegate.setCustomAnimations(paramInt1, paramInt2);
    return this;
  }

  public FragmentTransactionWrapper setAnimationsFull(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
    this.delegate.setCustomAnimations(paramInt1, paramInt2, paramInt3, paramInt4);
    return this;
  }

  @Override
  public FragmentTransaction addSharedElement(View paramView, String paramString) {
    return null;
  }

  public FragmentTransactionWrapper setTransitionKind(int paramInt) {
    this.delegate.setTransition(paramInt);
    return this;
  }

  public FragmentTransactionWrapper setTransitionStyleId(int paramInt) {
    this.delegate.setTransitionStyle(paramInt);
    return this;
  }

  public FragmentTransactionWrapper addToBackStackNamed(String paramString) {
    // The delegate call comes first, then the flag and name are recorded for the commit methods.
    this.delegate.addToBackStack(paramString);
    this.backStackRequested = true;
    this.backStackName = paramString;
    return this;
  }

  @Override
  public boolean isAddToBackStackAllowed() {
    // Forwarded so the commit check sees the delegate's own state, including a prior
    // disallowBackStack.
    return this.delegate.isAddToBackStackAllowed();
  }

  public FragmentTransactionWrapper disallowBackStack() {
    this.delegate.disallowAddToBackStack();
    return this;
  }

  public FragmentTransactionWrapper setBreadCrumbTitleRes(int paramInt) {
    this.delegate.setBreadCrumbTitle(paramInt);
    return this;
  }

  public FragmentTransactionWrapper setBreadCrumbTitleText(CharSequence paramCharSequence) {
    this.delegate.setBreadCrumbTitle(paramCharSequence);
    return this;
  }

  public FragmentTransactionWrapper setBreadCrumbShortTitleRes(int paramInt) {
    this.delegate.setBreadCrumbShortTitle(paramInt);
    return this;
  }

  public FragmentTransactionWrapper setBreadCrumbShortTitleText(CharSequence paramCharSequence) {
    this.delegate.setBreadCrumbShortTitle(paramCharSequence);
    return this;
  }

  // Every commit goes onto the back stack unless that was already done or disallowed.
  @Override
  public int commit() {
    // Example: create(fm).add(id, f).commit() adds a back-stack entry named null before
    // committing; after addToBackStack("x") nothing more is added.
    if ((isAddToBackStackAllowed()) && (!this.backStackRequested)) {
      addToBackStackNamed(this.backStackName);
    }
    return this.delegate.commit();
  }

  @Override
  public void commitNow() {
    // Same back-stack rule as commit, applied before the delegate's synchronous commit.
    if ((isAddToBackStackAllowed()) && (!this.backStackRequested)) {
      addToBackStackNamed(this.backStackName);
    }
    this.delegate.commitNow();
  }

  @Override
  public int commitAllowingStateLoss() {
    // Same back-stack rule as commit, applied before committing with state loss allowed.
    if ((isAddToBackStackAllowed()) && (!this.backStackRequested)) {
      addToBackStackNamed(this.backStackName);
    }
    return this.delegate.commitAllowingStateLoss();
  }

  @Override
  public void commitNowAllowingStateLoss() {
    // Same back-stack rule, applied before the synchronous commit that allows state loss.
    if ((isAddToBackStackAllowed()) && (!this.backStackRequested)) {
      addToBackStackNamed(this.backStackName);
    }
    this.delegate.commitNowAllowingStateLoss();
  }

  /**
   * Factory for callers outside the constructor's package; same as the constructor.
   */
  public static FragmentTransactionWrapper create(FragmentManager paramFragmentManager) {
    return new FragmentTransactionWrapper(paramFragmentManager);
  }
}

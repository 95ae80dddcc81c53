/*
 * Maps fragment classes to the activity class that should host them, optionally walking up a
 * fragment's superclasses and caching the outcome under the queried class.
 */
package zalrenix;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

final class FragmentActivityMap<T extends Fragment, V extends Activity> {
  // Stored for fragments that were registered without an activity.
  private static final Class<?> NO_ACTIVITY = Object.class;
  /**
   * A value of NO_ACTIVITY means registered or searched with no activity; a missing key means
   * never seen.
   */
  private final HashMap<Class, Class> activityByFragment = new HashMap();
  private final boolean searchSuperclasses;

  public FragmentActivityMap(boolean paramBoolean) {
    this.searchSuperclasses = paramBoolean;
  }

  public void register(Class<? extends T> paramClass, Class<? extends V> paramClass1) {
    this.activityByFragment.put(paramClass, paramClass1 == null ? NO_ACTIVITY : paramClass1);
  }
  public Class<? extends V> lookup(Class<? extends T> paramClass) {
    Class localClass = this.activityByFragment.get(paramClass);
    // E.g. lookup(B), where B extends registered A, caches A's activity under B; if nothing up to
    // Fragment matches, B maps to NO_ACTIVITY so the walk is not repeated.
    if ((localClass == null) && (this.searchSuperclasses)) {
      localClass = findInSuperclasses(paramClass);
      if (localClass != null)
        this.activityByFragment.put(paramClass, localClass);
      else {
        this.activityByFragment.put(paramClass, NO_ACTIVITY);
      }
    }
    if (localClass == NO_ACTIVITY) {
      localClass = null;
    }

    return localClass;
  }

  private Class<? extends V> findInSuperclasses(Class<? extends T> paramClass) {
    Class localSuperclass = paramClass;
    Class localClass;
    do {
      localSuperclass = localSuperclass.getSuperclass();
      if (Fragment.class.equals(localSuperclass)) {
        return null;
      }
      localClass = this.activityByFragment.get(localSuperclass);
    }
    while (localClass == null);

    return localClass;
  }
}

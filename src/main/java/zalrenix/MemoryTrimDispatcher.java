/*
 * Process-wide lazy singleton that passes memory-trim levels to its listeners, trims the image
 * loader at low levels, and can force garbage collection.
 */
package zalrenix;

import java.util.ArrayList;

public final class MemoryTrimDispatcher
{
  private static final LazySingleton<MemoryTrimDispatcher, Void> INSTANCE = new LazySingleton<MemoryTrimDispatcher, Void>()
  {
    @Override
    protected MemoryTrimDispatcher create(Void param) {
      return new MemoryTrimDispatcher();
    }
  };

  private final ArrayList<TrimListener> trimListeners = new ArrayList();

  public static MemoryTrimDispatcher getInstance() {
    return INSTANCE.get(null);
  }

  private MemoryTrimDispatcher() {
  }

  public void dispatchTrimMemory(int level) {
    dispatchTrimMemory(level, false);
  }

  /**
   * Same as dispatchTrimMemory(level), so no garbage collection is forced.
   */
  public void trimMemory(int level) { dispatchTrimMemory(level); }

  /**
   * Example: (3, true), the arguments the OOM filter uses, notifies listeners, trims the image
   * loader because 3 <= 3, and calls System.gc twice. Level 5 with false only notifies listeners.
   */
  public void dispatchTrimMemory(int level, boolean invokeGc)
  {
    // Null when no listeners are registered, which is why the loop is guarded.
    Object[] listeners = copyListeners();

    if (listeners != null) {
      int count = listeners.length;
      for (int i = 0; i < count; i++) {
        ((TrimListener) listeners[i]).onTrimMemory(level);
      }
    }
    if (level <= 3) {
      AppContext.getInstance().getImageLoader().trim();
    }
    if (invokeGc)
    {
      System.gc();
      System.gc();
    }
  }

  // Snapshot taken under the lock so listeners are called without holding it.
  private Object[] copyListeners()
  {
    synchronized (this.trimListeners) {
      Object[] arrayOfObject = null;
      if (this.trimListeners.size() > 0) {
        arrayOfObject = this.trimListeners.toArray();
      }
      return arrayOfObject;
    }
  }

  public static abstract interface TrimListener
  {
    public abstract void onTrimMemory(int level);
  }
}

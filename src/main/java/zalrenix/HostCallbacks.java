/*
 * Contract between the host activity and the fragments it shows: fragments register for touch,
 * window-focus, key, navigate-up and menu callbacks, and reach the host's navigate bar through
 * getNavigateBar. BaseHostFragment registers for all five while it is showing and unregisters when
 * it stops.
 */
package zalrenix;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;

public abstract interface HostCallbacks {
  public abstract void registerForTouchCallback(TouchCallback paramTouchCallback);

  public abstract void unregisterForTouchCallback(TouchCallback paramTouchCallback);

  public abstract void registerForWindowCallback(WindowCallback paramWindowCallback);

  public abstract void unregisterForWindowCallback(WindowCallback paramWindowCallback);

  public abstract void registerForKeyEvent(KeyEvent.Callback paramCallback);

  public abstract void unregisterForKeyEvent(KeyEvent.Callback paramCallback);

  public abstract void registerForNavigateEvent(NavigateEventListener paramNavigateEventListener);

  public abstract void unregisterForNavigateEvent(NavigateEventListener paramNavigateEventListener);

  public abstract void registerForMenuCallback(MenuCallback paramMenuCallback);

  public abstract void unregisterForMenuCallback(MenuCallback paramMenuCallback);

  public abstract NavigateBar getNavigateBar();

  /**
   * BaseHostFragment.refreshHost passes 0 here.
   */
  public abstract void invalidateHost(int paramInt);

  public static abstract interface TouchCallback
  {
    public abstract boolean onTouchEvent(MotionEvent paramMotionEvent);
  }

  public static abstract interface WindowCallback
  {
    public abstract void onWindowFocusChanged(boolean paramBoolean);
  }

  public static abstract interface NavigateEventListener
  {
    /**
     * BaseHostFragment returns whether it started finishing.
     */
    public abstract boolean onNavigateUp();
  }

  public static abstract interface NavigateBar
  {
    public abstract void setNavigateVisible(boolean paramBoolean);

    /**
     * Default alias that forwards to setNavigateVisible, so implementers only write that one.
     */
    default void setVisible(boolean visible) { setNavigateVisible(visible); }

    public abstract void setNavigateIconRes(int paramInt);

    public abstract void setNavigateUp(boolean paramBoolean);

    public abstract void setTitle(CharSequence paramCharSequence);

    public abstract void setSubTitle(CharSequence paramCharSequence);

    /**
     * BaseHostFragment never sends 0 here, so the bar keeps its previous icon in that case.
     */
    public abstract void setIconRes(int paramInt);
  }

  public static abstract interface MenuCallback
  {
    /**
     * BaseHostFragment only fills the menu when active and after registerForContextMenu.
     */
    public abstract void onPrepareMenu(Menu paramMenu);
  }
}

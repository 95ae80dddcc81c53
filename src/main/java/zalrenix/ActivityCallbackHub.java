/*
 * Collects per-activity callbacks for window, touch, key, navigate-up and menu events, and exposes
 * a navigate bar that drives the support action bar. Listeners join and leave through the
 * HostCallbacks register and unregister methods. The public final dispatch methods are the entry
 * points that feed events into those lists. The constructor picks the bar once: an
 * AppCompat-backed bar that caches every setting until onPostCreate supplies the action bar, or a
 * fallback whose calls do nothing.
 */
package zalrenix;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class ActivityCallbackHub implements HostCallbacks
{
	/**
	 * Each list keeps its callbacks newest-first, because registration inserts at index 0. Lists
	 * hold no nulls and no duplicates by equals, and dispatch walks them in that order.
	 */
	private final ArrayList<WindowCallback> windowCallbacks = new ArrayList();
	private final ArrayList<TouchCallback> touchCallbacks = new ArrayList();
	private final ArrayList<KeyEvent.Callback> keyCallbacks = new ArrayList();
	private final ArrayList<NavigateEventListener> navigateCallbacks = new ArrayList();
	private final ArrayList<MenuCallback> menuCallbacks = new ArrayList();
	/**
	 * Kept only so invalidateHost can ask it to rebuild the options menu.
	 */
	private final FragmentActivity activity;
	/**
	 * Chosen once in the constructor and never null, so getNavigateBar callers need no null check.
	 */
	private final NavigateBarBase navigateBar;
  
	public ActivityCallbackHub(FragmentActivity activity)
	{
		this.activity = activity;
		// Only an AppCompatActivity has a support action bar. Any other FragmentActivity gets a
		// bar whose setters are accepted and ignored.
		if ((activity instanceof AppCompatActivity)) {
			this.navigateBar = new AppCompatNavigateBar((AppCompatActivity)activity);
		} else {
			this.navigateBar = new FallbackNavigateBar();
		}
	}

	@Override
	public void registerForWindowCallback(WindowCallback callback)
	{
		// Null and already-registered (by equals) callbacks are ignored, so registering twice
		// never produces double calls.
		if ((callback == null) || (this.windowCallbacks.contains(callback))) {
			return;
		}
		// Front insertion gives the latest registrant the first look at events. For touch, key and
		// navigate events it can therefore consume them before earlier ones. Example: register A
		// then B, the list is [B, A], and if B's onTouchEvent returns true, A never sees the
		// event.
		this.windowCallbacks.add(0, callback);
	}

	@Override
	public void unregisterForWindowCallback(WindowCallback callback)
	{
		// Removing a callback that was never registered is a no-op, and null is ignored.
		if (callback != null) {
			this.windowCallbacks.remove(callback);
			return;
		}
	}

	@Override
	public void registerForTouchCallback(TouchCallback callback)
	{
		if ((callback == null) || (this.touchCallbacks.contains(callback))) {
			return;
		}
		this.touchCallbacks.add(0, callback);
	}

	@Override
	public void unregisterForTouchCallback(TouchCallback callback)
	{
		if (callback != null) {
			this.touchCallbacks.remove(callback);
			return;
		}
	}

	@Override
	public void registerForKeyEvent(KeyEvent.Callback callback)
	{
		if ((callback == null) || (this.keyCallbacks.contains(callback))) {
			return;
		}
		this.keyCallbacks.add(0, callback);
	}

	@Override
	public void unregisterForKeyEvent(KeyEvent.Callback callback)
	{
		if (callback != null) {
			this.keyCallbacks.remove(callback);
			return;
		}
	}

	@Override
	public void registerForNavigateEvent(NavigateEventListener listener)
	{
		if ((listener == null) || (this.navigateCallbacks.contains(listener))) {
			return;
		}
		// Same newest-first rule, so the most recently registered listener gets the first chance
		// to handle up navigation.
		this.navigateCallbacks.add(0, listener);
	}

	@Override
	public void unregisterForNavigateEvent(NavigateEventListener listener)
	{
		if (listener != null) {
			this.navigateCallbacks.remove(listener);
			return;
		}
	}

	@Override
	public void registerForMenuCallback(MenuCallback callback)
	{
		if (callback == null) {
			return;
		}
		if (this.menuCallbacks.contains(callback)) {
			return;
		}
		this.menuCallbacks.add(0, callback);
	}

	@Override
	public void unregisterForMenuCallback(MenuCallback callback)
	{
		if (callback != null) {
			this.menuCallbacks.remove(callback);
			return;
		}
	}

	@Override
	public NavigateBar getNavigateBar()
	{
		return this.navigateBar;
	}
  
	@Override
	public void invalidateHost(int flags)
	{
		// Only flag value 0 does anything: it makes the activity invalidate its options menu.
		// Every other value is silently ignored.
		switch (flags)
		{
		case 0:
			this.activity.supportInvalidateOptionsMenu();
			break;
		}
	}

	/**
	 * Must run after the activity has set up its action bar. Before this call the AppCompat bar
	 * only caches setter values; this call fetches the action bar and pushes the cached state onto
	 * it. For the fallback bar it does nothing.
	 */
	public final void onPostCreate(Bundle savedInstanceState)
	{
		this.navigateBar.onPostCreate(savedInstanceState);
	}

	/**
	 * Every window callback is called, newest first, with the flag passed straight through; none
	 * can stop the others.
	 */
	public final void dispatchMultiWindowChanged(boolean inMultiWindowMode)
	{
		Iterator iterator = this.windowCallbacks.iterator();
		while (iterator.hasNext()) {
			((WindowCallback)iterator.next()).onWindowFocusChanged(inMultiWindowMode);
		}
	}

	/**
	 * Returns true as soon as one callback consumes the event, skipping the rest. It returns false
	 * when the list is empty or when no callback consumes the event.
	 */
	public final boolean dispatchTouchEvent(MotionEvent event)
	{
		if (this.touchCallbacks.isEmpty()) {
			return false;
		}
		Iterator iterator = this.touchCallbacks.iterator();
		while (iterator.hasNext()) {
			if (((TouchCallback)iterator.next()).onTouchEvent(event)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Action values 0, 1 and 2 match KeyEvent.ACTION_DOWN, ACTION_UP and ACTION_MULTIPLE, and 3 is
	 * routed to long press. Any other value returns false without calling anyone. The action comes
	 * from the caller, not from event.getAction().
	 */
	public final boolean dispatchKeyEvent(int action, int keyCode, KeyEvent event)
	{
		switch (action)
		{
		case 2:
			// The repeat count is read from the event itself rather than passed in by the caller.
			return dispatchKeyMultiple(keyCode, event.getRepeatCount(), event);
		case 0:
			return dispatchKeyDown(keyCode, event);
		case 1:
			return dispatchKeyUp(keyCode, event);
		case 3:
			return dispatchKeyLongPress(keyCode, event);
		}
		return false;
	}
  
	/**
	 * All four key dispatchers follow one pattern: the first callback that returns true ends the
	 * walk, and the result is true.
	 */
	private boolean dispatchKeyDown(int keyCode, KeyEvent event)
	{
		if (this.keyCallbacks.isEmpty()) {
			return false;
		}
		Iterator iterator = this.keyCallbacks.iterator();
		while (iterator.hasNext()) {
			if (((KeyEvent.Callback)iterator.next()).onKeyDown(keyCode, event)) {
				return true;
			}
		}
		return false;
	}
  
	private boolean dispatchKeyLongPress(int keyCode, KeyEvent event)
	{
		if (this.keyCallbacks.isEmpty()) {
			return false;
		}
		Iterator iterator = this.keyCallbacks.iterator();
		while (iterator.hasNext()) {
			if (((KeyEvent.Callback)iterator.next()).onKeyLongPress(keyCode, event)) {
				return true;
			}
		}
		return false;
	}
  
	private boolean dispatchKeyUp(int keyCode, KeyEvent event)
	{
		if (this.keyCallbacks.isEmpty()) {
			return false;
		}
		Iterator iterator = this.keyCallbacks.iterator();
		while (iterator.hasNext()) {
			if (((KeyEvent.Callback)iterator.next()).onKeyUp(keyCode, event)) {
				return true;
			}
		}
		return false;
	}
  
	private boolean dispatchKeyMultiple(int keyCode, int repeatCount, KeyEvent event)
	{
		if (this.keyCallbacks.isEmpty()) {
			return false;
		}
		Iterator iterator = this.keyCallbacks.iterator();
		while (iterator.hasNext()) {
			if (((KeyEvent.Callback)iterator.next()).onKeyMultiple(keyCode, repeatCount, event)) {
				return true;
			}
		}
		return false;
	}
  
	/**
	 * True means some listener handled up navigation, and the first true return stops the walk. It
	 * is false when no listeners are registered or all of them decline.
	 */
	public final boolean shouldInterceptNavigate()
	{
		if (this.navigateCallbacks.isEmpty()) {
			return false;
		}
		Iterator iterator = this.navigateCallbacks.iterator();
		while (iterator.hasNext()) {
			if (((NavigateEventListener)iterator.next()).onNavigateUp()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * All menu callbacks prepare the same Menu in newest-first order, so a later-registered
	 * callback applies its changes before earlier ones.
	 */
	public final void dispatchPrepareMenu(Menu menu)
	{
		Iterator iterator = this.menuCallbacks.iterator();
		while (iterator.hasNext()) {
			((MenuCallback)iterator.next()).onPrepareMenu(menu);
		}
  	}

	/**
	 * Every setter and onPostCreate is a no-op here. The private constructor limits subclasses to
	 * the nested classes of this file.
	 */
	static abstract class NavigateBarBase implements HostCallbacks.NavigateBar
	{
		private NavigateBarBase() {}

		protected void onPostCreate(Bundle savedInstanceState) {}
		
		@Override
		public void setNavigateIconRes(int resId) {}
		    
		@Override
		public void setNavigateVisible(boolean enabled) {}
		    
		@Override
		public void setNavigateUp(boolean upDirection) {}
		    
		@Override
		public void setTitle(CharSequence title) {}
		    
		@Override
		public void setSubTitle(CharSequence title) {}
		    
		@Override
		public void setIconRes(int resId) {}
	}
  
	/**
	 * Inherits every no-op, so calls made through getNavigateBar on a non-AppCompat host are
	 * accepted and have no effect.
	 */
	static class FallbackNavigateBar extends NavigateBarBase
	{
		private FallbackNavigateBar() {}
	}

	/**
	 * Keeps its own copy of each bar property, so values set before onPostCreate, while actionBar
	 * is still null, are not lost.
	 */
	static class AppCompatNavigateBar extends NavigateBarBase
	{
		private final AppCompatActivity activity;
		private boolean barShown;
		private boolean homeAsUpEnabled;
		/**
		 * Stored as the raw type code and mapped by toNavigationMode. The default 0 gives standard
		 * mode.
		 */
		private int navigationMode = 0;
		private CharSequence title;
		private CharSequence subtitle;
		private Drawable icon;
		/**
		 * 0 means no resource has been set. Because of the equality check in setIconRes,
		 * setIconRes(0) is ignored until a nonzero id has been stored, which keeps the activity
		 * icon read at construction.
		 */
		private int iconResId;
		private ActionBar actionBar;

		/**
		 * Initial state: bar shown, no up arrow, navigation mode 0, the activity's title, its
		 * package-manager icon, and no subtitle.
		 */
		public AppCompatNavigateBar(AppCompatActivity activity)
		{
			this.activity = activity;
			this.barShown = true;
			this.title = readTitle();
			this.icon = readActivityIcon();
			this.homeAsUpEnabled = false;
		}

		@Override
		protected void onPostCreate(Bundle savedInstanceState)
		{
			// Can be null when the activity has no support action bar. In that case applyState
			// returns at once and the setters keep only caching.
			this.actionBar = this.activity.getSupportActionBar();
			applyState();
		}
  
		@Override
		public void setNavigateIconRes(int type)
		{
			// Each setter returns early when the value is unchanged, so repeating a value never
			// touches the action bar. Otherwise it updates the cache first and the action bar only
			// if it exists.
			if (this.navigationMode == type) {
				return;
			}
			this.navigationMode = type;
			if (this.actionBar != null) {
				this.actionBar.setNavigationMode(toNavigationMode(type));
			}
		}
		  
		@Override
		public void setNavigateVisible(boolean visible)
		{
			if (this.barShown == visible) {
				return;
			}
			this.barShown = visible;
			if (this.actionBar != null) {
				if (visible) {
					this.actionBar.show();
				} else {
					this.actionBar.hide();
				}
			}
		}
		  
		@Override
		public void setNavigateUp(boolean upDirection)
		{
			if (this.homeAsUpEnabled == upDirection) {
				return;
			}
			this.homeAsUpEnabled = upDirection;
			if (this.actionBar != null) {
				this.actionBar.setDisplayHomeAsUpEnabled(upDirection);
			}
		}
		  
		@Override
		public void setTitle(CharSequence title)
		{
			// The comparison uses equals, so an equal title held in a different CharSequence
			// instance is skipped as well.
			if (equalsNullable(this.title, title)) {
				return;
			}
			this.title = title;
			if (this.actionBar != null) {
				this.actionBar.setTitle(title);
			}
		}
		  
		@Override
		public void setSubTitle(CharSequence title)
		{
			if (equalsNullable(this.subtitle, title)) {
				return;
			}
			this.subtitle = title;
			if (this.actionBar != null) {
				this.actionBar.setSubtitle(title);
			}
		}
		  
		@Override
		public void setIconRes(int resId)
		{
			if (this.iconResId == resId) {
				return;
			}
			this.iconResId = resId;
			// Resolves the drawable so a later applyState can use it, and id 0 clears the cached
			// icon. The live action bar is given the resource id directly.
			this.icon = (resId != 0 ? loadIcon(resId) : null);
			if (this.actionBar != null) {
				this.actionBar.setIcon(resId);
			}
		}
  
		// Pushes the cached state onto the action bar once it is available.
		private void applyState()
		{
			// Does a full resync from the cache in a fixed order: visibility, mode, title,
			// subtitle, icon, up arrow. It pushes every value whether or not it changed.
			if (this.actionBar == null) {
				return;
			}
			if (this.barShown) {
				this.actionBar.show();
			} else {
				this.actionBar.hide();
			}
			this.actionBar.setNavigationMode(toNavigationMode(this.navigationMode));
			this.actionBar.setTitle(this.title);
			this.actionBar.setSubtitle(this.subtitle);
			this.actionBar.setIcon(this.icon);
			this.actionBar.setDisplayHomeAsUpEnabled(this.homeAsUpEnabled);
		}

		private Drawable loadIcon(int resId)
		{
			Resources resources = this.activity.getResources();
			return resources.getDrawable(resId);
		}

		private CharSequence readTitle()
		{
			return this.activity.getTitle();
		}

		/**
		 * Any failure, including a missing component, is swallowed and leaves the icon null, so
		 * constructing the bar never throws from here.
		 */
		private Drawable readActivityIcon()
		{
			Drawable img = null;
			PackageManager pm = this.activity.getPackageManager();
			try
			{
				img = pm.getActivityIcon(this.activity.getComponentName());
			}
			catch (Throwable e) {}
			return img;
		}

		/**
		 * 1 gives list mode and 2 gives tabs; every other value, including 0, gives standard mode.
		 */
		private int toNavigationMode(int type)
		{
			switch (type)
			{
			case 1:
				return ActionBar.NAVIGATION_MODE_LIST;
			case 2:
				return ActionBar.NAVIGATION_MODE_TABS;
			}
			return ActionBar.NAVIGATION_MODE_STANDARD;
		}

		private static boolean equalsNullable(Object first, Object second)
		{
			// Null-safe equality: (null, null) is true, (null, "a") and ("a", null) are false, and
			// ("a", "a") is true.
			return first != null ? first.equals(second) : second == null;
		}
	}
}

/*
 * Activity base that forwards window focus, touch, key, navigate-up and context-menu events to an
 * ActivityCallbackHub before normal handling, and lets callers register listeners on that hub.
 * Each input override returns true as soon as the hub consumes the event; otherwise it falls back
 * to the superclass. The startFragment overloads all end in showFragment. It instantiates the
 * fragment named by an intent's component into container 0x1020002 and executes the transaction
 * before returning.
 */
package com.tencent.app.base.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import zalrenix.ActivityCallbackHub;
import zalrenix.HostCallbacks;

public class BaseHostActivity extends AppCompatActivity
    implements HostCallbacks
{

    public BaseHostActivity()
    {
    }

    public void onCreate(Bundle bundle)
    {
        // Created before super.onCreate and never replaced. Every override below uses it without a
        // null check, so none of them may be called before onCreate.
        hostDelegate = new ActivityCallbackHub(this);
        super.onCreate(bundle);
        if (titleResId != 0)
            setTitle(titleResId);
        // Runs after the superclass has set up the activity and any restored state.
        hostDelegate.onPostCreate(bundle);
    }

    public void onWindowFocusChanged(boolean flag)
    {
        super.onWindowFocusChanged(flag);
        // Window focus changes are forwarded to the hub as its multi-window notification.
        hostDelegate.dispatchMultiWindowChanged(flag);
    }

    public void registerForWindowCallback(HostCallbacks.WindowCallback windowcallback)
    {
        hostDelegate.registerForWindowCallback(windowcallback);
    }

    public void unregisterForWindowCallback(HostCallbacks.WindowCallback windowcallback)
    {
        hostDelegate.unregisterForWindowCallback(windowcallback);
    }

    public void registerForTouchCallback(HostCallbacks.TouchCallback touchcallback)
    {
        hostDelegate.registerForTouchCallback(touchcallback);
    }

    public void unregisterForTouchCallback(HostCallbacks.TouchCallback touchcallback)
    {
        hostDelegate.unregisterForTouchCallback(touchcallback);
    }

    public void registerForKeyEvent(android.view.KeyEvent.Callback callback)
    {
        hostDelegate.registerForKeyEvent(callback);
    }

    public void unregisterForKeyEvent(android.view.KeyEvent.Callback callback)
    {
        hostDelegate.unregisterForKeyEvent(callback);
    }

    public void registerForNavigateEvent(HostCallbacks.NavigateEventListener navigateeventlistener)
    {
        hostDelegate.registerForNavigateEvent(navigateeventlistener);
    }

    public void unregisterForNavigateEvent(HostCallbacks.NavigateEventListener navigateeventlistener)
    {
        hostDelegate.unregisterForNavigateEvent(navigateeventlistener);
    }

    public void registerForMenuCallback(HostCallbacks.MenuCallback menucallback)
    {
        hostDelegate.registerForMenuCallback(menucallback);
    }

    public void unregisterForMenuCallback(HostCallbacks.MenuCallback menucallback)
    {
        hostDelegate.unregisterForMenuCallback(menucallback);
    }

    public void invalidateHost(int i)
    {
        hostDelegate.invalidateHost(i);
    }

    public HostCallbacks.NavigateBar getNavigateBar()
    {
        return hostDelegate.getNavigateBar();
    }

    public boolean onTouchEvent(MotionEvent motionevent)
    {
        boolean flag;
        // The hub sees the touch first. A true result consumes it and the superclass handler is
        // skipped.
        if (hostDelegate.dispatchTouchEvent(motionevent))
            flag = true;
        else
            flag = super.onTouchEvent(motionevent);
        return flag;
    }

    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        boolean flag;
        // The first argument tells the hub which callback fired: 0 for key down, 1 for key up, 2
        // for multiple and 3 for long press, as used by these four overrides.
        if (hostDelegate.dispatchKeyEvent(0, i, keyevent))
            flag = true;
        else
            flag = super.onKeyDown(i, keyevent);
        return flag;
    }

    public boolean onKeyUp(int i, KeyEvent keyevent)
    {
        boolean flag;
        if (hostDelegate.dispatchKeyEvent(1, i, keyevent))
            flag = true;
        else
            flag = super.onKeyUp(i, keyevent);
        return flag;
    }

    public boolean onKeyMultiple(int i, int j, KeyEvent keyevent)
    {
        boolean flag;
        // The repeat count j goes only to the superclass; the hub gets the key code and event.
        if (hostDelegate.dispatchKeyEvent(2, i, keyevent))
            flag = true;
        else
            flag = super.onKeyMultiple(i, j, keyevent);
        return flag;
    }

    public boolean onKeyLongPress(int i, KeyEvent keyevent)
    {
        boolean flag;
        if (hostDelegate.dispatchKeyEvent(3, i, keyevent))
            flag = true;
        else
            flag = super.onKeyLongPress(i, keyevent);
        return flag;
    }

    public boolean onSupportNavigateUp()
    {
        boolean flag;
        // Always returns true. Either the hub intercepts the navigation, the superclass handles
        // it, or the activity finishes.
        if (hostDelegate.shouldInterceptNavigate())
        {
            flag = true;
        } else
        {
            flag = super.onSupportNavigateUp();
            if (!flag)
                finish();
            flag = true;
        }
        return flag;
    }

    public void onContextMenuClosed(Menu menu)
    {
        super.onContextMenuClosed(menu);
        // After a context menu closes, the hub receives that menu through its prepare-menu
        // dispatch.
        hostDelegate.dispatchPrepareMenu(menu);
    }

    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }

    public void startFragment(Intent intent)
    {
        startFragment(intent, false);
    }

    public void startFragment(Intent intent, boolean flag)
    {
        startFragment(intent, flag, false);
    }

    public void startFragment(Intent intent, boolean flag, boolean flag1)
    {
        showFragment(intent, flag, flag1);
    }

    public void startFragment(Class<?> class1, Bundle bundle)
    {
        startFragment(class1, bundle, false);
    }

    public void startFragment(Class<?> class1, Bundle bundle, boolean flag)
    {
        startFragment(class1, bundle, flag, false);
    }

    public void startFragment(Class<?> class1, Bundle bundle, boolean flag, boolean flag1)
    {
        // The fragment class becomes the intent's component, which showFragment reads back as the
        // fragment name. A null or empty bundle adds no extras.
        Intent intent = new Intent(this, class1);
        if (bundle != null && !bundle.isEmpty())
            intent.putExtras(bundle);
        showFragment(intent, flag, flag1);
    }

    protected void showFragment(Intent intent, boolean flag, boolean flag1)
    {
        FragmentManager fragmentmanager = getSupportFragmentManager();
        if (fragmentmanager == null)
        {
            throw new IllegalStateException((new StringBuilder()).append("Fragment ").append(this).append(" not attached to FragmentManager").toString());
        } else
        {
            String s = getComponentClassName(intent);
            // A null intent, an intent without a component, or an empty class name throws here.
            if (TextUtils.isEmpty(s))
                throw new IllegalStateException("No fragment specified");
            Bundle bundle = intent.getExtras();
            boolean flag2;
            // Empty extras are passed to the fragment as null arguments.
            if (bundle != null && bundle.isEmpty())
                bundle = null;
            // Example: with an empty container and no back stack, the first fragment is committed
            // without a back stack entry. Each later call adds one unless flag is true, so flag
            // means replace without a back stack entry.
            if (fragmentmanager.findFragmentById(0x1020002) != null || fragmentmanager.getBackStackEntryCount() > 0)
                flag2 = true;
            else
                flag2 = false;
            if (flag2 && !flag)
                flag2 = true;
            else
                flag2 = false;
            FragmentTransaction fragmenttransaction = beginTransaction();
            fragmenttransaction.replace(0x1020002, Fragment.instantiate(this, s, bundle));
            if (flag2)
                fragmenttransaction.addToBackStack(null);
            else
                fragmenttransaction.disallowAddToBackStack();
            // flag1 chooses commitAllowingStateLoss, which allows a commit after state has been
            // saved, where a plain commit would throw.
            if (flag1)
                fragmenttransaction.commitAllowingStateLoss();
            else
                fragmenttransaction.commit();
            // Executes the transaction immediately, so the new fragment is in the container when
            // this method returns.
            fragmentmanager.executePendingTransactions();
            return;
        }
    }

    private static String getComponentClassName(Intent intent)
    {
        ComponentName componentname = null;
        if (intent != null)
            componentname = intent.getComponent();
        return componentname != null ? componentname.getClassName() : null;
    }

    /**
     * showFragment builds its transaction through this method, so an override changes how every
     * fragment transaction here is created.
     */
    public FragmentTransaction beginTransaction()
    {
        return getSupportFragmentManager().beginTransaction();
    }

    private ActivityCallbackHub hostDelegate;
    private int titleResId;
}

/*
 * Shows the SSP connected screen and reacts to two local broadcasts: one finishes the fragment,
 * and the other calls RadioUtil.startActivityWithLoginCheck with the host activity. The receiver
 * is registered in onCreate through onFakeShowsEmpty and unregistered in onDestroy through
 * isContentRoot, so it spans the whole fragment lifetime, not just the view's. onCreateView
 * inflates a data-bound layout with a new presenter, then calls onCountdownFinished, which turns
 * off navigate-up and enables the options menu. In debug builds the menu adds a login-request item
 * and a toast toggle whose label shows SSPController's current debug mode.
 */
package com.tencent.radio.ssp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AppConfig;
import zalrenix.FragmentPresenterBase;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioSspConnectedLayoutBinding;
import zalrenix.RadioUtil;
import zalrenix.SSPController;

public class SSPConnectedFragment extends RadioBaseFragment
{
    private static final String TAG = "SSPConnectedFragment";

    /**
     * Registered with the LocalBroadcastManager of the app-wide context, so only broadcasts sent
     * through that same manager in this process reach it.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (TextUtils.equals(action,
                    "com.tencent.radio.com.constant.RadioBroadCastEvent.SSP_finish_connected_fragment"))
            {
                Logger3.info(TAG, "onReceive.Finish!");
                finish();
            }
            else if (TextUtils.equals(action, "com.tencent.radio.com.constant.RadioBroadCastEvent.SSP_login"))
            {
                Logger3.info(TAG, "onReceive.Login!");
                RadioUtil.startActivityWithLoginCheck(getActivity());
            }
        }
    };

    static
    {
        // Runs once when the class loads, passing this fragment class and SSPConnectedActivity to
        // register.
        register(SSPConnectedFragment.class, SSPConnectedActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView keeps the receiver active while the view is
        // destroyed and recreated; the matching unregister happens in onDestroy.
        onFakeShowsEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Logger3.info(TAG, "onCreateView()");
        RadioSspConnectedLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_ssp_connected_layout, container,
                        false);
        // A new presenter is created and bound each time the view is created.
        FragmentPresenterBase presenter = new FragmentPresenterBase(this);
        binding.setPresenter(presenter);
        presenter.onInit();
        onCountdownFinished();

        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        // Unregisters before super.onDestroy so that no broadcast reaches a destroyed fragment.
        isContentRoot();
        super.onDestroy();
    }


    private void onCountdownFinished()
    {
        setNavigateUp(false);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Non-debug builds add no items, so every selection falls through to the superclass.
        if (AppConfig.getInstance().getApp().isDebug())
        {
            MenuItemCompat.setShowAsAction(menu.add("调试"), MenuItemCompat.SHOW_AS_ACTION_NEVER);
            // The label shows the current state, and selecting it sets the opposite state; these
            // exact strings must match the ones compared in onOptionsItemSelected.
            MenuItemCompat.setShowAsAction(menu.add(SSPController.isDebugMode() ? "Toast opened" : "Toast closed"),
                            MenuItemCompat.SHOW_AS_ACTION_NEVER);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Items are matched by their title text because they were added without ids.
        CharSequence id = item.getTitle();
        boolean done = true;

        if ("调试".equals(id))
        {
            SSPController.getInstance().requestLogin();
        }
        else if ("Toast closed".equals(id))
        {
            SSPController.setDebugMode(true);
            refreshHost();
        }
        else if ("Toast opened".equals(id))
        {
            SSPController.setDebugMode(false);
            refreshHost();
        }
        else
        {
            done = super.onOptionsItemSelected(item);
        }
        // Returns true for this fragment's own items and the superclass result for all others.
        return done;
    }

    public boolean isSspEnabled()
    {
        return true;
    }

    private void onFakeShowsEmpty()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SSP_finish_connected_fragment");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SSP_login");
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext()).registerReceiver(connectionReceiver, filter);
    }

    private void isContentRoot()
    {
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext()).unregisterReceiver(connectionReceiver);
    }

}

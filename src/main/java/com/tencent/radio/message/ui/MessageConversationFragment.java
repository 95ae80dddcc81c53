/*
 * Conversation list for PAGE_DATA_TYPE 0, 1 or 2, using MessageSystemViewModel created with false.
 * Data starts in onStart when logged in, or from onCountdownFinished after login; a failed login
 * hides the loading state. Unlike the base class, a forced-offline notice shows a dialog that only
 * dismisses itself, so the page stays open. A restored instance that is not logged in closes and
 * skips login. The single edit menu item is enabled once the presenter has data and opens
 * MessageConversationEditFragment.
 */
package com.tencent.radio.message.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;

import zalrenix.ActivityTracker;
import zalrenix.ChatLoadingBinding;
import zalrenix.DialogUtils;
import zalrenix.ImService;
import zalrenix.Logger3;
import zalrenix.MessageSystemViewModel;
import zalrenix.RadioUtil;
import zalrenix.ReportUtils;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;

public class MessageConversationFragment extends MessageBaseFragment
{
    static
    {
        register(MessageConversationFragment.class, MessageConversationActivity.class);
    }

    private int dataType;
    private MessageSystemViewModel presenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // When restored from saved state without an active login, the page closes. saveHostState
        // also skips the observer and login in that case.
        if (savedInstanceState != null)
        {
            if (!ImService.getInstance().isLoggedIn())
            {
                finishHost();
            }
        }

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            dataType = bundle.getInt("PAGE_DATA_TYPE");
        }
        if (dataType == 0 ||
                dataType == 1 ||
                dataType == 2)
        {
            setHideOnBack(true);
        }
        else
        {
            Logger3.error("MessageConversationFragment", "wrong data type value");
            finishHost();
        }
    }

    @Override
    protected boolean saveHostState(Bundle savedInstanceState)
    {
        // Fresh start (null state) gives true. Restored and logged in gives true. Restored and
        // logged out gives false.
        return (savedInstanceState == null || ImService.getInstance().isLoggedIn()) ? true : false;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (ImService.getInstance().isLoggedIn())
        {
            presenter.start(dataType);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        presenter = new MessageSystemViewModel(this, false);
        ChatLoadingBinding chatLoadingBinding = (ChatLoadingBinding) DataBindingUtil.inflate(inflater,
                R.layout.radio_message_conversation_layout, container, false);
        chatLoadingBinding.setViewModel(presenter);

        ViewGroup rootView = (ViewGroup) chatLoadingBinding.getRoot();
        setupViews(rootView);
        presenter.showLoading();

        return rootView;
    }

    private void setupViews(View rootView)
    {
        // Type 0 gets no title-bar padding. Only type 1 sets a title and up indicator here.
        if (dataType != 0)
        {
            StatusBarUtils.applyTitleBarPadding(rootView);
        }

        if (dataType == 1)
        {
            setTitle(RadioUtil.getString3(R.string.message_unfollow));
            ActionBar actionBar = deliverResult().getActionBar();
            if (actionBar != null)
            {
                Drawable drawable = ThemeUtils.getDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector);
                actionBar.setHomeAsUpIndicator(drawable);
            }
            setNavigateUp(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first keeps exactly one edit item each time the menu is rebuilt.
        menu.clear();
        MenuItem menuItem = menu.add(R.string.message_edit);
        if (presenter != null)
        {
            // The item stays disabled until the presenter has data. Before the presenter exists,
            // it is always disabled.
            menuItem.setEnabled(presenter.hasData);
        }
        else
        {
            menuItem.setEnabled(false);
        }
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        CharSequence menuTitle = item.getTitle();
        // The item was added without an id, so it is matched by its title text.
        if (TextUtils.equals(menuTitle, RadioUtil.getString3(R.string.message_edit)))
        {
            Bundle bundle = new Bundle();
            if (dataType == 1)
            {
                // Type 1 opens the editor as type 1; types 0 and 2 both open it as type 2. For
                // example, type 0 opens type 2 and reports "333", "3".
                bundle.putInt("PAGE_DATA_TYPE", 1);
            }
            else
            {
                bundle.putInt("PAGE_DATA_TYPE", 2);
            }
            startHostActivity(MessageConversationEditFragment.class, bundle);

            if (dataType == 1)
            {
                ReportUtils.reportEvent("334", "2");
            }
            else
            {
                ReportUtils.reportEvent("333", "3");
            }
        }
        else
        {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    protected void onCountdownFinished()
    {
        super.onCountdownFinished();
        presenter.start(dataType);
    }

    @Override
    protected void onFakeShowsEmpty()
    {
        super.onFakeShowsEmpty();
        // After a failed login, the list leaves the loading state.
        presenter.hideLoading();
    }

    @Override
    protected void isContentRoot()
    {
        Activity topActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (topActivity != null && topActivity.equals(getActivity()))
        {
            dialog = new RadioAlertDialog(getActivity()).setCustomTitle(R.string.dialog_common_account_dialog_title)
                    .setMessage(R.string.message_login_force_offline_dialog_msg)
                    .setPositiveButton(R.string.qplay_disconnect_button_text, view -> dialog.dismiss());
            dialog.setCancelable(false);
            dialog.show();
        }
        else
        {
            // When this page is not on top, no dialog is shown and any open one is dismissed; the
            // host stays open.
            DialogUtils.dismissDialog(dialog);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (presenter != null)
        {
            // presenter is null when no view was created.
            presenter.release();
        }
    }
}

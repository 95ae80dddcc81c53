/*
 * Chat screen for one conversation, built on MessageBaseFragment's login handling. onCreate reads
 * the peer id and closes the host unless the id parses as a positive int. onCreateView binds
 * MessageChatViewModel and its refresh view, sets up the action bar, wires up the editor, emoji
 * panel and list, and starts the loading state. The conversation is bound in onStart when
 * ImService is already logged in, or in onCountdownFinished once login succeeds; a failed login
 * shows the empty view instead. Back first closes a visible emoji panel, and the "more" menu item
 * opens a ChatManageDialog.
 */
package com.tencent.radio.message.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.message.widget.EmoAtEditText;
import com.tencent.radio.message.widget.EmoView;

import zalrenix.BannerTips;
import zalrenix.ChatManageDialog;
import zalrenix.EmoInputBinding;
import zalrenix.IMNotificationHelper;
import zalrenix.ImService;
import zalrenix.KeyboardHeightObserver;
import zalrenix.Logger3;
import zalrenix.MessageChatViewModel;
import zalrenix.RadioUtil;
import zalrenix.ReportUtils;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;

public class MessageChatFragment extends MessageBaseFragment
{
    static
    {
        register(MessageChatFragment.class, MessageChatActivity.class);
    }

    /**
     * Peer id as a decimal string. It is passed as text to the view model, the notification helper
     * and the dialog.
     */
    private String peerId;
    private EmoInputBinding dataBinding;
    private View rootView;
    private MessageChatViewModel chatPresenter;
    private ChatManageDialog moreDialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        peerId = bundle.getString("CONVERSATION_PEER_ID_KEY");
        // An invalid id closes the host. A valid id turns on setHideOnBack and the options menu.
        if (!popOrFinish())
        {
            Logger3.error("MessageChatFragment", "error peer id " + peerId);
            finishHost();
        }
        else
        {
            setHideOnBack(true);
            setHasOptionsMenu(true);
        }
    }

    /**
     * peerId是否为有效的正整数
     * @return true 有效
     *         false 无效
     */
    private boolean popOrFinish()
    {
        // Parses peerId as an int. "42" gives true and "0" or "-5" give false. A null, non-numeric
        // or out-of-int-range value throws NumberFormatException, which returns false.
        boolean result = false;
        try
        {
            result = Integer.parseInt(peerId) > 0;
        }
        catch (NumberFormatException e)
        {
            return result;
        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        dataBinding = (EmoInputBinding) DataBindingUtil.inflate(
                inflater, R.layout.radio_message_chat_layout, container, false
        );

        //binding
        chatPresenter = new MessageChatViewModel(this);
        dataBinding.setEmoModel(chatPresenter);
        dataBinding.setFeedModel(chatPresenter.getRefreshView());

        //actionbar
        rootView = dataBinding.getRoot();
        initActionBar();
        updateNavigateIcon();

        initViews(rootView);
        dataBinding.executePendingBindings();

        // The page starts in the loading state. Data follows bindConversation in onStart or
        // onCountdownFinished.
        chatPresenter.getRefreshView().startLoading();

        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // When not yet logged in, binding waits for the login callback, onCountdownFinished.
        if (ImService.getInstance().isLoggedIn())
        {
            chatPresenter.bindConversation(peerId);
        }
    }

    @Override
    protected void onCountdownFinished()
    {
        super.onCountdownFinished();
        chatPresenter.bindConversation(peerId);
    }

    @Override
    protected void onFakeShowsEmpty()
    {
        super.onFakeShowsEmpty();
        // After a failed login, the list shows its empty view instead of staying in loading.
        chatPresenter.showEmptyView();
    }

    private void initViews(View rootView)
    {
        EmoView emoView = rootView.findViewById(R.id.emoji_panel);
        EmoAtEditText atEditText = rootView.findViewById(R.id.at_editor);
        atEditText.setOnFocusChangeListener(chatPresenter.getFocusListener());
        atEditText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Text of 1000 characters or more shows a tip. This listener only shows the tip
                // and does not change the text.
                if (s.length() >= 1000)
                {
                    BannerTips.showPlainTip(getActivity(), RadioUtil.getString3(R.string.message_send_max_lenght));
                }
            }
        });
        emoView.setNavgationVisible(true);
        emoView.setVisibility(View.GONE);

        RadioPullToRefreshListView listView = rootView.findViewById(R.id.radio_pull_to_refresh_listview);
        // Tapping any message closes the emoji panel and the keyboard.
        listView.getRefreshableView().setOnItemClickListener((parent, view, position, id) -> chatPresenter.hideEmojiAndKeyboard());
        KeyboardHeightObserver observer = new KeyboardHeightObserver(listView);
        observer.setListener((isClosed, height) -> {
            if (isClosed)
            {
                // When the keyboard closes, the list scrolls to the position equal to the
                // adapter's item count, which is its end.
                listView.getRefreshableView().smoothScrollToPosition(chatPresenter.getListAdapter().getCount());
            }
        });

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.radio_more, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        switch (item.getItemId())
        {
            case R.id.menu_more:
                hideKeyboard();
                // The dialog is created once, with the peer type as it is at that moment, and
                // reused for later taps.
                if (moreDialog == null)
                {
                    moreDialog = new ChatManageDialog(this, peerId, chatPresenter.peerSpecialType);
                }
                if (!moreDialog.isShowing())
                {
                    moreDialog.showInFragment(this);
                }
                ReportUtils.reportEvent("335", "1");
                // After the more item is handled this returns false. Any other item falls back to
                // the base class.
                result = false;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void initActionBar()
    {
        setNavigateUp(true);
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null)
        {
            Drawable drawable = ThemeUtils.getDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector);
            actionBar.setHomeAsUpIndicator(drawable);
            actionBar.setBackgroundDrawable(RadioUtil.getSkinBackgroundDrawable(getContext()));
        }

        // Padding is applied to the root so the layout clears the title bar.
        StatusBarUtils.applyTitleBarPadding(rootView);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Being on this chat clears only this peer's notification.
        if (!TextUtils.isEmpty(peerId))
        {
            IMNotificationHelper.cancelImNotification(peerId);
        }
    }

    @Override
    public boolean onBackPressed()
    {
        boolean result = true;
        // With the emoji panel visible, back only closes the panel and keyboard and returns true,
        // meaning handled. Otherwise the base class decides.
        if (chatPresenter == null || chatPresenter.emojiVisibility.get() != View.VISIBLE)
        {
            result = super.onBackPressed();
        }
        else
        {
            chatPresenter.hideEmojiAndKeyboard();
        }

        return result;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (chatPresenter != null)
        {
            // chatPresenter is null when onCreateView never ran, for example when the host closed
            // during onCreate.
            chatPresenter.releaseResources();
        }
    }
}

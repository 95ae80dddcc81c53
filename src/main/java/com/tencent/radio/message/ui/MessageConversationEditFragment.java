/*
 * Editing page for the conversation list. It accepts PAGE_DATA_TYPE 1 or 2 and closes the host for
 * any other value. It creates MessageSystemViewModel with true and shows loading. It starts with
 * the page type once logged in: in onStart when already logged in, or from onCountdownFinished
 * after login. The action bar title depends on the type, and a "cancel" text drawable replaces the
 * up arrow.
 */
package com.tencent.radio.message.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;

import zalrenix.ChatLoadingBinding;
import zalrenix.Logger3;
import zalrenix.MessageSystemViewModel;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ImService;
import zalrenix.ThemeUtils;
import zalrenix.TextDrawable;

public class MessageConversationEditFragment extends MessageBaseFragment
{
    static
    {
        register(MessageConversationEditFragment.class, MessageConversationEditActivity.class);
    }

    /**
     * Page type from the arguments. It is 0 when the bundle is null or lacks the key, and 0 closes
     * the host.
     */
    private int dataType;
    private ActionBar actionBar;
    private MessageSystemViewModel presenter;
    private ViewGroup rootView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            dataType = bundle.getInt("PAGE_DATA_TYPE");
        }
        if (dataType == 1 ||
                dataType == 2)
        {
            setHideOnBack(true);
        }
        else
        {
            Logger3.error("MessageConversationEditFragment", "wrong datatpye value");
            finishHost();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        setHasOptionsMenu(true);

        ChatLoadingBinding chatLoadingBinding = (ChatLoadingBinding) DataBindingUtil.inflate(inflater,
                R.layout.radio_message_conversation_layout, container, false);
        presenter = new MessageSystemViewModel(this, true);
        chatLoadingBinding.setViewModel(presenter);

        rootView = (ViewGroup) chatLoadingBinding.getRoot();
        // This runs after dataType was read in onCreate, which picks the title.
        setupActionBar((View) rootView);
        presenter.showLoading();

        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (ImService.getInstance().isLoggedIn())
        {
            // When not logged in here, the start waits for the login callback,
            // onCountdownFinished.
            presenter.start(dataType);
        }
    }

    @Override
    protected void onCountdownFinished()
    {
        super.onCountdownFinished();
        presenter.start(dataType);
    }

    private void setupActionBar(View actionBarContainer)
    {
        StatusBarUtils.applyTitleBarPadding(actionBarContainer);
        // Type 1 uses the message_unfollow title. Any other accepted type, which here means 2,
        // uses message_private.
        if (dataType == 1)
        {
            setTitle(RadioUtil.getString3(R.string.message_unfollow));
        }
        else
        {
            setTitle(RadioUtil.getString3(R.string.message_private));
        }
        actionBar = deliverResult().getActionBar();
        if (actionBar != null)
        {
            String title = RadioUtil.getString3(R.string.cancel);
            // The TextDrawable takes the place of the back arrow, so the up button shows the
            // "cancel" text in skinT2 colors.
            TextDrawable textDrawable = new TextDrawable(getActivity());
            textDrawable.setText(title);
            textDrawable.setTextColorList(ThemeUtils.getColorStateList(getContext(), R.attr.skinT2));
            // getDimension returns pixels, so COMPLEX_UNIT_PX applies the size unchanged.
            textDrawable.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    RadioContext.getInstance().getResources().getDimension(R.dimen.radio_menu_text_size));
            actionBar.setHomeAsUpIndicator(textDrawable);
            // The same text serves as the accessibility description of the up button.
            actionBar.setHomeActionContentDescription(title);
        }
        setNavigateUp(true);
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

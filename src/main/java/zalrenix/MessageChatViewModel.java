/*
 * Drives a one-to-one private chat screen. bindConversation stores the peer id, registers this
 * object as an ImService observer, loads the newest ten messages (from the server when the network
 * is up, otherwise from the local store) and asks for the peer's profile and follow relation.
 * Pulling down loads ten messages older than the oldest one shown and prepends them. Sending takes
 * one of two routes chosen by isFan: a direct send, or a pending send that first asks whether the
 * peer is online. update() receives new messages and handshake actions, and releaseResources
 * flushes pending sends and unregisters, so it follows bindConversation.
 */
package zalrenix;

import EVBEBEX.User;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.imsdk.TIMMessage;
import com.tencent.TIMMessageOfflinePushSettings;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.message.model.RefreshEvent;
import com.tencent.radio.message.widget.EmoAtEditText;
import com.tencent.radio.message.widget.EmoView;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public class MessageChatViewModel extends FragmentViewModel implements View.OnClickListener, PullToRefreshBase.OnPullRefreshListener<ListView>, Observer
{
    /**
     * Bound to the message editor and cleared after each send.
     */
    public final ObservableField<String> inputText = new ObservableField<>();

    /**
     * Holds a View visibility constant for the emoji panel, toggled between GONE and VISIBLE.
     */
    public final ObservableInt emojiVisibility = new ObservableInt();
    public final ObservableField<Drawable> emojiIcon = new ObservableField<>();
    public final ObservableBoolean emptyVisible = new ObservableBoolean(true);

    public final ObservableInt refreshHintVisible = new ObservableInt();
    public final ObservableField<String> emojiButtonText = new ObservableField<>();

    private ListViewModel listViewModel;
    private MessageChatAdapter chatAdapter;

    private String peerAvatarUrl = null;
    private String conversationId = null;
    /**
     * Copied onto each incoming peer message by fillSenderInfo; stays 0 until the profile loads.
     */
    public int peerSpecialType = 0;

    /**
     * Starts true, so messages sent before the fan check answers go out directly. Afterwards only
     * statuses 2 and 3 keep it true.
     */
    private boolean isFan = true;

    private boolean emojiInitialized = false;

    /**
     * Raw relation value from the fan check, passed to buildPrivateMessage with each outgoing
     * message; 0 until the check answers.
     */
    private int fanStatus = 0;

    private Set<MessageSendCallback> pendingSendCallbacks = new HashSet<>();
    /**
     * Outgoing messages waiting for the online-status reply, keyed by TIM message id. An entry is
     * removed by whichever comes first: a matching type-two action or the two-second timer.
     * releaseResources sends whatever is left.
     */
    private HashMap<String, ChatMessage> pendingMessages = new HashMap<>();
    private Set<MessageFetchCallback> fetchCallbacks = new HashSet<>();

    public MessageChatViewModel(RadioBaseFragment fragment)
    {
        super(fragment);
        initViews();
    }

    public ListViewModel getRefreshView()
    {
        return listViewModel;
    }

    public View.OnFocusChangeListener getFocusListener()
    {
        return focusListener;
    }

    /**
     * Sets up a list that only refreshes on pull-down, where refreshing loads older history.
     * Load-more and list scrolling are switched off, and the emoji button starts in its "open
     * emoji" state.
     */
    private void initViews()
    {
        emojiVisibility.set(View.GONE);
        refreshHintVisible.set(View.GONE);

        listViewModel = new ListViewModel(fragment);
        listViewModel.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listViewModel.setRefreshListener(this);
        listViewModel.setLoadingMore(true);

        listViewModel.setEmptyConfig(R.layout.radio_widget_nodata_empty_view, R.drawable.ic_blank_nonews,
                RadioUtil.getString3(R.string.message_none), null);

        chatAdapter = new MessageChatAdapter(fragment);
        listViewModel.setAdapter(chatAdapter);
        listViewModel.setLoadMoreEnabled(false);
        listViewModel.setBottomPadding(R.drawable.transparent);
        listViewModel.setScrollEnabled(false);

        emojiIcon.set(ThemeUtils.getAttrDrawable(getContext(), R.attr.skin_chat_send_message_icon));
        emojiButtonText.set(RadioContext.getInstance().getResources().getString(R.string.message_open_emoji));

    }


    /**
     * Both methods set emptyVisible and refreshHintVisible as a pair: empty view on with the hint
     * GONE, or the reverse.
     */
    public void showEmptyView()
    {
        emptyVisible.set(true);
        refreshHintVisible.set(View.GONE);
    }

    public void hideEmptyView()
    {
        emptyVisible.set(false);
        refreshHintVisible.set(View.VISIBLE);
    }

    /**
     * Supplies the conversationId used by every request, so it must run before sending. Messages
     * are fetched only when the adapter is empty, so binding again keeps what is already shown;
     * the profile and fan checks run on every call.
     */
    public void bindConversation(String peerId)
    {
        this.conversationId = peerId;
        //注册回调，发送消息，收到消息的回调。
        ImService.getInstance().registerObserver(this);

        if (chatAdapter.getCount() <= 0)
        {
            this.fetchLatestMessages();
        }
        requestIsFan();
        loadUserProfile();
    }

    /**
     * Uses the cached friend profile when ImService already has one for this peer. Otherwise it
     * requests just this id and handles the answer in userProfileCallback.
     */
    private void loadUserProfile()
    {
        Map<String, FriendProfile> userProfileMap = ImService.getInstance().getFriendProfiles();

        if (userProfileMap.containsKey(conversationId))
        {
            onUserProfileLoaded(userProfileMap);
        } else
        {
            IMUserProfilesRequest userProfilesRequest = new IMUserProfilesRequest(Collections.singletonList(conversationId), userProfileCallback);
            ImService.getInstance().getUserProfiles(userProfilesRequest);
        }
    }

    private void requestIsFan()
    {
        IMUserCountRequest isFanRequest = new IMUserCountRequest(conversationId, fanCallback);
        ImService.getInstance().checkFollowMe(isFanRequest);
    }

    /**
     * A null anchor asks for the newest page. Without network, the local store is read instead of
     * the server.
     */
    private void fetchLatestMessages()
    {
        if (NetworkUtils2.isNetworkAvailable(fragment.getActivity()))
        {
            requestMessages(null);
        } else
        {
            pullOlderMessages(null);
        }
    }

    /**
     * Asks the server for 10 messages older than mostOldMessage, or the newest 10 when it is null.
     * pullOlderMessages builds the same request but reads the local store.
     */
    private void requestMessages(ChatMessage mostOldMessage)
    {
        IMConversationQueryRequest request = new IMConversationQueryRequest(conversationId, 10, mostOldMessage, createFetchCallback(mostOldMessage));
        ImService.getInstance().getRemoteMessages(request);
    }

    private void pullOlderMessages(ChatMessage mostOldMessage)
    {
        IMConversationQueryRequest request = new IMConversationQueryRequest(conversationId, 10, mostOldMessage, createFetchCallback(mostOldMessage));
        ImService.getInstance().getLocalMessages(request);
    }

    private MessageFetchCallback createFetchCallback(ChatMessage mostOldMessage)
    {
        MessageFetchCallback callback = new MessageFetchCallback(mostOldMessage);
        fetchCallbacks.add(callback);
        return callback;
    }

    /**
     * A null or empty list changes nothing. Sender info is filled first so rows render with
     * avatars. With an anchor and existing rows, the page is older history and is prepended
     * without scrolling; otherwise it replaces the list and scrolls to the last row.
     */
    private void appendMessages(List<ChatMessage> messages, ChatMessage mostOldMessage)
    {
        if (!RadioUtil.isCollectionEmpty(messages))
        {
            for (ChatMessage message : messages)
            {
                fillSenderInfo(message);
            }
            if (mostOldMessage != null && !chatAdapter.isEmpty())
            {
                chatAdapter.prependMessages(messages);
            } else
            {
                chatAdapter.setMessages(messages);
                scrollToBottomDelayed();
            }
        }
    }


    private ImService.ResultCallback<Map<String, FriendProfile>> userProfileCallback = new ImService.ResultCallback<Map<String, FriendProfile>>()
    {

        @Override
        public void onError(int errorCode, String errorDesc)
        {
            // A profile failure also hides the empty view; the title is left unchanged.
            hideEmptyView();
            Logger3.error("MessageChatViewModel", "getUserProfile error code" + errorCode + " " + errorDesc);
        }

        @Override
        public void onSuccess(@NonNull Map<String, FriendProfile> data)
        {
            onUserProfileLoaded(data);
        }
    };

    private ImService.ResultCallback<Integer> fanCallback = new ImService.ResultCallback<Integer>()
    {
        @Override
        public void onError(int errorCode, String errorDesc)
        {
            Logger3.error("MessageChatViewModel", "isFan error code" + errorCode + " " + errorDesc);
        }

        @Override
        public void onSuccess(@NonNull Integer data)
        {
            // Results arriving after the fragment is no longer active are ignored.
            if (fragment.isActive())
            {
                // Status 2 or 3 counts as fan. For example, a status of 1 sets isFan false, so
                // later sends go through sendPendingTextMessage.
                MessageChatViewModel.this.isFan = data == 2 || data == 3;
                fanStatus = data;
            }
        }
    };

    /**
     * An empty nickname is replaced with the default name inside the profile object itself, so the
     * map entry changes too.
     */
    private void onUserProfileLoaded(@NonNull Map<String, FriendProfile> userProfileMap)
    {
        if (!userProfileMap.isEmpty() && userProfileMap.containsKey(conversationId))
        {
            FriendProfile friendProfile = userProfileMap.get(conversationId);
            friendProfile.nickName = TextUtils.isEmpty(friendProfile.nickName) ?
                    RadioUtil.getString3(R.string.message_default_name) : friendProfile.nickName;
            fragment.setTitle(friendProfile.nickName);
            this.peerAvatarUrl = friendProfile.faceUrl;
            peerSpecialType = friendProfile.specialType;
            chatAdapter.setDefaultName(friendProfile.nickName);
        } else
        {
            fragment.setTitle(RadioUtil.getString3(R.string.message_default_name));
        }
        // Rows filled before the profile arrived carry a null peer avatar and special type 0.
        // Refilling every row and notifying redraws them with the loaded values.
        for (ChatMessage message : chatAdapter.getMessages())
        {
            fillSenderInfo(message);
        }
        chatAdapter.notifyDataSetChanged();
    }


    /**
     * Own messages get the signed-in user's thumbnail. Peer messages get the peer avatar and
     * special type known at that moment. Messages without a TIMMessage are only logged.
     */
    private void fillSenderInfo(@NonNull ChatMessage message)
    {
        TIMMessage tim = message.getTimMessage();
        if (tim != null)
        {
            if (tim.isSelf())
            {
                User user = RadioContext.getInstance().getAccountContext().getCurrentUser();
                if (user != null)
                {
                    message.avatarUrl = RadioUtil.getPictureUrlByType(user.logoPic,
                            ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
                } else
                {
                    Logger3.error("MessageChatViewModel", "user is null");
                }
            } else
            {
                message.avatarUrl = peerAvatarUrl;
                message.specialType = peerSpecialType;
            }
        } else
        {
            Logger3.error("MessageChatViewModel", "tim msg is null");
        }
    }

    /**
     * The target row is read when the runnable runs 300 ms later, so rows added in the meantime
     * are included.
     */
    private void scrollToBottomDelayed()
    {
        MainThreadUtils.postDelayedToMain(() ->
                listViewModel.setScrollPosition(chatAdapter.getCount() - 1), 300);
    }

    public ListAdapter getListAdapter()
    {
        return chatAdapter;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // With no rows, the loading indicator is stopped right away.
        if (chatAdapter.isEmpty())
        {
            listViewModel.stopLoading();
        }
        // The first row is the oldest message shown. Passing it as the anchor makes appendMessages
        // prepend the result.
        if (NetworkUtils2.isNetworkAvailable(fragment.getActivity()))
        {
            requestMessages(chatAdapter.getMessage(0));
        } else
        {
            pullOlderMessages(chatAdapter.getMessage(0));
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        if (chatAdapter.isEmpty())
        {
            listViewModel.startLoading();
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.emoji_image_btn:
                toggleEmojiPanel();
                ReportUtils.reportEvent("335", "3");
                break;

            case R.id.radio_btn_send_message:
                // Whitespace-only input counts as empty. A missing conversation id shows a tip and
                // closes the host screen.
                if (inputText.get() == null || TextUtils.isEmpty(inputText.get().trim()))
                {
                    ToastUtils.showInfoTip(fragment.getActivity(), RadioUtil.getString3(R.string.message_empty_conversation_prompt));
                } else if (TextUtils.isEmpty(conversationId))
                {
                    ToastUtils.showInfoTip(fragment.getActivity(), RadioUtil.getString3(R.string.message_error_conversation_prompt));
                    fragment.finishHost();
                } else
                {
                    // isFan picks the route: a direct send, or the online-status handshake in
                    // sendPendingTextMessage.
                    if (isFan)
                    {
                        sendTextMessage();
                    } else
                    {
                        sendPendingTextMessage();
                    }
                    ReportUtils.reportDefaultEvent();
                }
                break;
            case R.id.radio_pull_to_refresh_listview:
                hideEmojiAndKeyboard();
                break;
        }
    }

    /**
     * Binds the emoji panel to the editor only once per view model; both interceptors return
     * false.
     */
    private void initEmojiPanel()
    {
        if (!emojiInitialized)
        {
            View rootView = fragment.getView();
            EmoView emoView = rootView.findViewById(R.id.emoji_panel);
            EmoAtEditText at_editor = rootView.findViewById(R.id.at_editor);
            emoView.bind(getContext(), at_editor, new EmoView.InputInterceptor()
            {
                @Override
                public boolean intercept()
                {
                    return false;
                }

                @Override
                public boolean intercept(String uid)
                {
                    return false;
                }
            });
            emojiInitialized = true;
        }
    }

    private void toggleEmojiPanel()
    {
        initEmojiPanel();
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        EmoAtEditText editText = fragment.getView().findViewById(R.id.at_editor);
        // Closing the panel hands focus back to the editor and shows the keyboard. Opening it
        // hides the keyboard first and shows the panel 200 ms later. In both branches, the icon
        // and label then name the other mode, the one the next click switches to.
        if (emojiVisibility.get() == View.VISIBLE)
        {
            editText.requestFocus();
            emojiVisibility.set(View.GONE);
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            emojiIcon.set(ThemeUtils.getAttrDrawable(getContext(), R.attr.skin_chat_send_message_icon));
            emojiButtonText.set(RadioContext.getInstance().getResources().getString(R.string.message_open_emoji));
        } else
        {
            //click emoji icon, delay to show emoji layout.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
            editText.postDelayed(() ->
                    emojiVisibility.set(View.VISIBLE), 200);
            emojiIcon.set(ThemeUtils.getAttrDrawable(getContext(), R.attr.skin_chat_keyboard_icon));
            emojiButtonText.set(RadioContext.getInstance().getResources().getString(R.string.message_open_keyboard));
        }
        scrollToBottomDelayed();
    }

    /**
     * Reached when the message list is clicked; closes both inputs and resets the emoji icon.
     */
    public void hideEmojiAndKeyboard()
    {
        InputMethodManager inputMethodManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        EmoAtEditText editText = fragment.getView().findViewById(R.id.at_editor);

        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.clearFocus();
        emojiVisibility.set(View.GONE);
        emojiIcon.set(ThemeUtils.getAttrDrawable(getContext(), R.attr.skin_chat_send_message_icon));
    }


    /**
     * Focusing the editor closes the emoji panel and restores the emoji icon.
     */
    private View.OnFocusChangeListener focusListener = (view, hasFocus) ->
    {
        if (hasFocus)
        {
            emojiVisibility.set(View.GONE);
            emojiIcon.set(ThemeUtils.getAttrDrawable(getContext(), R.attr.skin_chat_send_message_icon));
        }
    };


    /**
     * Header rows are subtracted to get an adapter index. For example, last visible position 6
     * with one header gives 5, and with 6 messages the check 5 >= 5 is true.
     */
    public boolean isLastItemVisible()
    {
        RadioPullToRefreshListView view = fragment.getView().findViewById(R.id.radio_pull_to_refresh_listview);
        int position = view.getRefreshableView().getLastVisiblePosition();
        int pullPosition = position - view.getRefreshableView().getHeaderViewsCount();
        return pullPosition >= chatAdapter.getCount() - 1;
    }

    /**
     * The map is cleared after the flush, so the two-second timers that fire later find nothing.
     * Then the conversation is marked read and this observer is unregistered.
     */
    public void releaseResources()
    {
        //把未发送的消息发送掉。
        for (Map.Entry<String, ChatMessage> entry : pendingMessages.entrySet())
        {
            sendMessageInternal(entry.getValue(), false); //默认是不在线
        }
        pendingMessages.clear();
        ImService.getInstance().markConversationRead(conversationId);
        ImService.getInstance().unregisterObserver(this);
    }

    @Override
    public void update(Observable o, Object arg)
    {
        // Only messages whose peer id equals the open conversation are handled. Other messages,
        // and RefreshEvents without a relation change, are ignored.
        if (arg instanceof ChatMessage)
        {
            ChatMessage chatMessage = (ChatMessage) arg;
            if (chatMessage.getPeerId().equals(conversationId))
            {
                if (chatMessage.hasNoAction())
                {
                    fillSenderInfo(chatMessage);
                    //有消息过来，判断一下界面没在滑动获取滑动了以前的位置，这个时候不滑动，否则才滑动
                    boolean isLastItemVisible = isLastItemVisible();
                    this.chatAdapter.addMessage(chatMessage);
                    if (chatMessage.getTimMessage().isSelf() || isLastItemVisible)
                    {
                        scrollToBottomDelayed();
                    }
                } else if (chatMessage.hasAction())
                {
                    ChatMessage.MessageAction action = chatMessage.getAction();
                    // Type one is answered with replyOnlineStatus carrying the same seqId. Type
                    // two sends the pending message whose msg id equals the seqId as online. Other
                    // types are dropped.
                    if (action.isTypeOne())
                    {
                        ImService.getInstance().replyOnlineStatus(conversationId, action.getSeqId());
                    } else if (action.isTypeTwo())
                    {
                        resolvePendingMessage(action.getSeqId(), true);
                    }
                }
            }
        } else if (arg instanceof RefreshEvent)
        {
            // A relation change re-runs the fan check, which can switch later sends between the
            // direct and pending routes.
            if (((RefreshEvent) arg).isRelationChange())
            {
                requestIsFan();
            }
        }
    }

    /**
     * The input is cleared before the request goes out; the callback redraws the row on success or
     * failure.
     */
    private void sendTextMessage()
    {
        ChatMessage chatMessage = ImService.getInstance().buildPrivateMessage(inputText.get(), conversationId, fanStatus);
        fillSenderInfo(chatMessage);
        inputText.set("");
        ImService.getInstance().notifyMessage(chatMessage);
        MessageSendCallback callback = new MessageSendCallback(chatMessage);
        pendingSendCallbacks.add(callback);
        IMUserInfoRequest request = new IMUserInfoRequest(conversationId, chatMessage, callback);
        ImService.getInstance().sendMessage2(request);
    }

    // Non-fans ask for the peer's online status first; the message is sent once the reply arrives or after 2 seconds.
    private void sendPendingTextMessage()
    {
        // For example, message id m1 is stored, an online-status request carrying m1 goes out, and
        // a 2000 ms timer is set. A type-two action with seqid m1 sends the message as online;
        // otherwise the timer sends it as offline. Whichever runs second finds no entry and does
        // nothing.
        ChatMessage chatMessage = ImService.getInstance().buildPrivateMessage(inputText.get(), conversationId, fanStatus);
        String messageId = chatMessage.getTimMessage().getMsgId();
        fillSenderInfo(chatMessage);
        pendingMessages.put(chatMessage.getTimMessage().getMsgId(), chatMessage);

        ImService.getInstance().requestOnlineStatus(conversationId, messageId);

        MainThreadUtils.getMainHandler().postDelayed(() -> resolvePendingMessage(messageId, false), 2000);
        ImService.getInstance().notifyMessage(chatMessage);
        inputText.set("");
        scrollToBottomDelayed();
    }

    /**
     * Removing before sending makes each pending message go out at most once, whichever path
     * reaches it first.
     */
    private void resolvePendingMessage(String messageId, boolean isOnline)
    {
        ChatMessage pendingMessage = pendingMessages.get(messageId);
        if (pendingMessage != null)
        {
            pendingMessages.remove(messageId);
            sendMessageInternal(pendingMessage, isOnline);
        }
    }

    private void sendMessageInternal(ChatMessage pendingMessage, boolean isOnline)
    {
        // Offline sends have offline push turned off on the TIMMessage before the request is made.
        if (!isOnline)
        {
            TIMMessageOfflinePushSettings setting = new TIMMessageOfflinePushSettings();
            setting.setEnabled(false);
            pendingMessage.getTimMessage().setOfflinePushSettings(setting);
        }
        MessageSendCallback callback = new MessageSendCallback(pendingMessage);
        pendingSendCallbacks.add(callback);
        IMUserInfoRequest request = new IMUserInfoRequest(conversationId, pendingMessage, callback);

        ImService.getInstance().sendMessage2(request);
    }

    /**
     * Both outcomes redraw the row, which reads the new send status through isSendFailed.
     */
    final class MessageSendCallback implements ImService.ResultCallback<ChatMessage>
    {
        ChatMessage message;

        MessageSendCallback(ChatMessage message)
        {
            this.message = message;
        }

        @Override
        public void onError(int errorCode, String errorDesc)
        {
            Logger3.error("MessageChatViewModel", errorDesc + errorCode);
            chatAdapter.onMessageChanged(message);
        }

        @Override
        public void onSuccess(@NonNull ChatMessage data)
        {
            chatAdapter.onMessageChanged(message);
        }
    }

    /**
     * Keeps the anchor message of its request, so onSuccess can tell a history page from the
     * newest page.
     */
    class MessageFetchCallback implements ImService.ResultCallback<List<ChatMessage>>
    {
        ChatMessage message;

        MessageFetchCallback(ChatMessage message)
        {
            this.message = message;
        }

        @Override
        public void onError(int errorCode, String errorDesc)
        {
            Logger3.error("MessageChatViewModel", "requestMessage error code" + errorCode + " " + errorDesc);
            if (fragment.isActive())
            {
                hideEmptyView();
            }
        }

        @Override
        public void onSuccess(@NonNull List<ChatMessage> data)
        {
            if (fragment.isActive())
            {
                hideEmptyView();
                appendMessages(data, message);
            }
            // The conversation is marked read even when the fragment is no longer active.
            ImService.getInstance().markConversationRead(conversationId);
        }
    }
}

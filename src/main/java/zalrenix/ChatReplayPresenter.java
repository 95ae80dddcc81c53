/*
 * Builds the chat list shown while a live show is replayed. It registers two processors with the
 * ReplayMsgManager singleton, turns each incoming text message or comment into a ChatMessage, and
 * appends it to a bounded list that backs a MixedItemAdapter. Comment rows carry the sender's
 * portrait, id and nick, plus flags for the current user and the host. setListView attaches the
 * adapter and installs a scroll listener that fades the top visible row. unregisterListeners
 * undoes the constructor's registration.
 */
package zalrenix;

import EVBEBEX.LiveMsgText;
import EVBEBEX.User;

import ZALMEFEN.CommentMsg;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

/**
 * 回放中消息VM
 */
public class ChatReplayPresenter extends BaseChatViewModel {

    private static final String TAG = "AVReplay.ChatMsgListVM";

    private ListView listView;

    private List<ChatMessage> messages;
    private MixedItemAdapter adapter;
    private String hostUid;
    private String selfNickname;
    private String selfUid;
    private View lastTopChild;

    /**
     * Handles plain text messages. It appends on the calling thread, whereas commentMsgListener
     * posts its append to the main thread.
     */
    private CustomMessageDispatcher.JceMessageProcessor<LiveMsgText> liveMsgListener = new CustomMessageDispatcher.JceMessageProcessor<LiveMsgText>() {
        @Override
        public void onMessage(@NonNull LiveMsgText msg)
        {
            // The null check guards despite @NonNull, and messages with empty text add no row.
            if (msg != null && !TextUtils.isEmpty(msg.msg))
            {
                ChatMessage message = new ChatMessage();
                message.setTag(msg.msg);
                // Code 1 marks a text row, as opposed to code 0 for comment rows. The row carries
                // only the text in its tag.
                message.setCode(1);
                messages.add(message);
                adapter.notifyDataSetChanged();
            }
        }

        // Leaves existing rows in place, while the comment processor's onStop2 clears the whole
        // list.
        @Override
        public void onStop2() {
            // do nothing
        }
    };

    private CustomMessageDispatcher.JceMessageProcessor<CommentMsg> commentMsgListener = new CustomMessageDispatcher.JceMessageProcessor<CommentMsg>() {
        @Override
        public void onMessage(@NonNull CommentMsg msg)
        {
            final ChatMessage message = new ChatMessage();
            message.setCode(0);
            message.setUrl(msg.portrait);
            // Marks the row as the current user's own. TextUtils.equals treats two nulls as equal,
            // so if setSelfUser was never called and the comment has no userId, the row is still
            // marked as the user's own.
            message.setVisible(TextUtils.equals(selfUid, msg.userId));
            message.setTitle(msg.userId);

            // Flags comments sent by hostUid. The constructor sets hostUid to the logged-in
            // account's uid unless setHostUid overrides it.
            if (TextUtils.equals(hostUid, msg.userId))
            {
                message.setLocked(true);
            }

            message.setSubtitle(msg.nick);
            message.setTag(msg.msg);
            // The current user's own rows show selfNickname instead of the nick sent with the
            // comment.
            if (message.isVisible())
            {
                message.setSubtitle(selfNickname);
            }

            Logger3.debug(TAG, "message.getSender =  " + msg.userId);
            // The add and the notify run together on the main thread, so the adapter sees the list
            // change and the refresh in one step.
            MainThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    ChatReplayPresenter.this.messages.add(message);
                    ChatReplayPresenter.this.adapter.notifyDataSetChanged();
                }
            });

        }

        @Override
        public void onStop2() {
            // Clears every row, including text rows added by liveMsgListener.
            messages.clear();
            adapter.notifyDataSetChanged();
        }
    };

    public ChatReplayPresenter(RadioBaseFragment fragment) {
        super(fragment);

        // The adapter is given this same list instance, so later adds show up once
        // notifyDataSetChanged is called.
        messages = new BoundedCollection<>(1000, 1000);
        adapter = new MixedItemAdapter(this.fragment);
        adapter.setItems(messages);

        // Messages start arriving as soon as the manager dispatches, even before setListView
        // attaches a view.
        ReplayMsgManager.getInstance().registerListener(LiveMsgText.class, liveMsgListener);
        ReplayMsgManager.getInstance().registerListener(CommentMsg.class, commentMsgListener);
        setHostUid(RadioContext.getInstance().getAccountContext().getUid());
    }

    public void setListView(ListView listView)
    {
        if (listView == null)
        {
            throw new IllegalArgumentException("listView is null.");
        }
        this.listView = listView;
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener((parent, cell, position, id) -> {

        });
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                final float MAX_ALPHA = 0.5f;
                final View v = view.getChildAt(0);

                if (v == null)
                {
                    return;
                }

                // The fade depends on how far the top row has scrolled off screen. It is computed
                // only while that offset is within the row's height.
                final int cT = Math.abs(v.getTop());
                if (cT <= v.getHeight())
                {
                    float a;
                    // Alpha is 1 - offset/height, clamped to [0, MAX_ALPHA]. For a 100px row: top
                    // -30 gives 0.7, clamped to 0.5; top -80 gives 0.2; top -100 gives 0. The row
                    // stays at half alpha until more than half of it is hidden.
                    a = 1 - cT / (v.getHeight() * 1.0f);
                    if (a < 0)
                    {
                        a = 0;
                    }
                    if (a > MAX_ALPHA)
                    {
                        a = MAX_ALPHA;
                    }

                    // setAlpha is skipped when the alpha is already effectively equal, so scroll
                    // callbacks do not reapply an unchanged value.
                    if(Math.abs(ViewCompat.getAlpha(v) - a) >= 0.000001)
                    {
                        ViewCompat.setAlpha(v, a);
                    }

                    // When a different row becomes the top child, the previous one is reset to
                    // full opacity, so no faded row stays below the top.
                    if(v != lastTopChild)
                    {
                        if (lastTopChild != null && ViewCompat.getAlpha(lastTopChild) != 1)
                        {
                            ViewCompat.setAlpha(lastTopChild, 1);
                        }
                        lastTopChild = v;
                    }
                }
            }
        });
        // Only VISIBLE is passed through; any other stored value, including INVISIBLE, hides the
        // list with GONE.
        this.listView.setVisibility(visibility.get() == android.view.View.VISIBLE ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * Null messages are ignored. The list and adapter are null-checked before use, and notify runs
     * on the caller's thread.
     */
    public void addMessage(ChatMessage messaage)
    {
        if (messaage == null)
        {
            return;
        }

        if (messages != null)
        {
            messages.add(messaage);
        }

        if(adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * hasListener removes the processor registered for the class. Clearing lastTopChild drops the
     * reference to a row view of the list.
     */
    public void unregisterListeners() {
        ReplayMsgManager.getInstance().hasListener(CommentMsg.class);
        ReplayMsgManager.getInstance().hasListener(LiveMsgText.class);
        lastTopChild = null;
    }

    public void setHostUid(String uid)
    {
        hostUid = uid;
    }

    /**
     * A null user leaves the previous nickname and uid unchanged.
     */
    public void setSelfUser(User user)
    {
        if (user != null)
        {
            selfNickname = user.nickname;
            selfUid = user.uid;
        }
    }

    /**
     * Unlike setListView, the raw value is forwarded to the list view, so INVISIBLE stays
     * INVISIBLE here.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (listView != null)
        {
            listView.setVisibility(visibility);
        }
    }
}

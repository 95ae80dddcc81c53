/*
 * Feeds the live chat ListView. IM text messages and custom LiveMsgText notices become ChatMessage
 * items, which are appended to a bounded list shared with a MixedItemAdapter before the adapter is
 * told to redraw. The constructor registers both processors with ImMessageManager, so release must
 * be called to unregister them. bindListView wires the list to the adapter and opens a report
 * dialog on item clicks when replies are enabled. It also fades the top row while scrolling and
 * attaches NewTipsVM, which counts unseen messages below the visible area.
 */
package zalrenix;

import EVBEBEX.LiveMsgText;
import EVBEBEX.User;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class ChatMsgListVM extends ChildPanelVM
{
    private ListView listView;

    /**
     * Set through setReplyEnabled; while false, item clicks do nothing.
     */
    private boolean replyEnabled = false;
    /**
     * Not changed anywhere in this class, so every scroll event refreshes the new-message tips.
     */
    private boolean autoScroll = true;

    /**
     * The top row last faded, kept so its alpha can be reset to 1 once another row becomes the top
     * one.
     */
    private View lastAlphaView;
    /**
     * Sender id of the anchor; messages from it are locked, which highlights them and blocks
     * reporting.
     */
    private String anchorId;
    private SilenceOperateVM reportDialog;

    private ImMessageManager.MessageProcessor imMsgListener =
            new ImMessageManager.MessageProcessor()
            {
                @Override
                public boolean process(@NonNull final TIMMessage msg, @NonNull TIMElem elem)
                {
                    // Returns false without building anything while the panel is not visible or
                    // the element is not text, and true once a text message is taken.
                    if (getVisibility().get() != View.VISIBLE || !(elem instanceof TIMTextElem))
                    {
                        // not visible or not a text message
                        return false;
                    }
                    final ChatMessage chatMessage = new ChatMessage();

                    chatMessage.setTag(((TIMTextElem) elem).getText());
                    // ChatMessage fields are used as they are named: tag holds the text, visible
                    // marks own messages, duration the timestamp, code 0 an IM text and title the
                    // sender id.
                    chatMessage.setVisible(msg.isSelf());
                    chatMessage.setDuration(msg.timestamp());
                    chatMessage.setCode(0);
                    chatMessage.setTitle(msg.getSender());
                    if (TextUtils.equals(anchorId, msg.getSender()))
                    {
                        chatMessage.setLocked(true);
                    }
                    // The message is appended only when the sender profile lookup returns, on the
                    // main thread, so its place in the list follows the order in which callbacks
                    // come back.
                    msg.getSenderProfile(new TIMValueCallBack<TIMUserProfile>()
                    {
                        @Override
                        public void onSuccess(TIMUserProfile timUserProfile)
                        {
                            handleProfile(timUserProfile);
                        }

                        @Override
                        public void onError(int i, String s)
                        {
                            if (msg.isSelf())
                            {
                                // Without a profile, own messages show the nickname read at
                                // construction and others show the sender id.
                                chatMessage.setSubtitle(selfNickname);
                            } else
                            {
                                chatMessage.setSubtitle(msg.getSender());
                            }

                            MainThreadUtils.runOnMain(() ->
                            {
                                msgList.add(chatMessage);
                                msgAdapter.notifyDataSetChanged();
                            });
                        }

                        public void handleProfile(TIMUserProfile profile)
                        {
                            if (profile != null)
                            {
                                chatMessage.setUrl(profile.getFaceUrl());
                            }

                            // A null profile leaves the url unset and falls back to the sender id
                            // as the name.
                            chatMessage.setSubtitle(profile == null ? msg.getSender() : profile.getNickName());
                            MainThreadUtils.runOnMain(() ->
                            {
                                msgList.add(chatMessage);
                                msgAdapter.notifyDataSetChanged();
                            });
                        }
                    });
                    return true;
                }
            };


    private CustomMessageDispatcher.JceMessageProcessor<LiveMsgText> liveTextListener =
            new CustomMessageDispatcher.JceMessageProcessor<LiveMsgText>()
            {
                @Override
                public void onMessage(@NonNull LiveMsgText msg)
                {
                    // Empty texts are skipped; the rest are stored with code 1 and the text as
                    // tag.
                    if (msg != null && !TextUtils.isEmpty(msg.msg))
                    {
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.setTag(msg.msg);
                        chatMessage.setCode(1);

                        msgList.add(chatMessage);
                        msgAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onStop2()
                {

                }
            };

    /**
     * The adapter holds this same list after setItems, so appending to it and then calling
     * notifyDataSetChanged is how new rows appear.
     */
    private List<ChatMessage> msgList = new BoundedCollection<>(32, 3000);
    /**
     * This initializer can use fragment because field initializers run after the super constructor
     * has set it.
     */
    private MixedItemAdapter msgAdapter = new MixedItemAdapter(fragment);

    private String selfUid;
    private String selfNickname;

    private NewTipsVM newTipsVM;


    public ChatMsgListVM(RadioBaseFragment fragment)
    {
        super(fragment);

        msgAdapter.setItems(msgList);
        ImMessageManager.getInstance().registerProcessor(imMsgListener);
        ImMessageManager.getInstance().registerCustomProcessor(LiveMsgText.class, liveTextListener);
        // With no current user, selfNickname and selfUid stay null.
        User u = RadioContext.getInstance().getAccountContext().getCurrentUser();
        if (u != null)
        {
            selfNickname = u.nickname;
            selfUid = u.uid;
        }

        newTipsVM = new NewTipsVM();
    }

    public void bindListView(@NonNull final ListView listView)
    {
        // Throws IllegalArgumentException for null despite the annotation.
        if (listView == null)
        {
            throw new IllegalArgumentException("listView is null.");
        }

        this.listView = listView;
        this.listView.setAdapter(msgAdapter);
        this.listView.setOnItemClickListener((parent, view, position, id) ->
        {
            if (!replyEnabled)
            {
                return;
            }

            ChatMessage msg = msgAdapter.getItem(position);
            if (msg != null)
            {
                int type = msgAdapter.getItemViewType(position);
                String nickName = msg.getSubtitle();
                String uid = msg.getTitle();
                // A report is offered only for messages that are unlocked (not from the anchor)
                // and not sent by this user, and only for adapter view types 0 or 3.
                if (!msg.isLocked() && !TextUtils.equals(selfUid, msg.getTitle())
                        && (type == 0 || type == 3))
                {
                    // 不能举报自己和主播
                    showReportDialog(uid, nickName, msg.getUrl());
                }
            }
        });


        this.listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {

                newTipsVM.onScrollStateChanged(view, scrollState);
            }


            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount)
            {

                // Only the top child is faded. Its alpha is 1 minus the share of its height
                // scrolled out, capped at 0.5. For a 100 px row with top at -30, the raw value 0.7
                // is capped to 0.5; with top at -80 it is 0.2.
                View listChild = view.getChildAt(0);
                if (listChild != null)
                {
                    if (autoScroll)
                    {
                        newTipsVM.refreshNewTips();
                    }


                    int distance = Math.abs(listChild.getTop());
                    if (distance <= listChild.getHeight())
                    {
                        float alphaValue = 1 - (distance / (float) (listChild.getHeight() * 1.0));

                        if (alphaValue < 0)
                        {
                            alphaValue = 0;
                        } else if (alphaValue > 0.5f)
                        {
                            alphaValue = 0.5f;
                        }

                        // Skips the call when the alpha is already within a millionth of the
                        // target.
                        if (Math.abs(ViewCompat.getAlpha(listChild) - alphaValue) >= 0.000001d)
                        {
                            ViewCompat.setAlpha(listChild, alphaValue);
                        }

                        // Rows are recycled, so the previous top row is set back to full alpha
                        // when a new row takes its place.
                        if (listChild != lastAlphaView)
                        {
                            if (lastAlphaView != null && ViewCompat.getAlpha(lastAlphaView) != 1f)
                            {

                                ViewCompat.setAlpha(lastAlphaView, 1f);
                            }

                            lastAlphaView = listChild;
                        }
                    }
                }
            }
        });


        // Any panel state other than VISIBLE becomes GONE here, so a panel set INVISIBLE before
        // binding hides the list without keeping its space.
        this.listView.setVisibility(visibility.get() == View.VISIBLE ? View.VISIBLE : View.GONE);

        // Attaching resets the tips counters, so each bind starts from position 0.
        newTipsVM.attach(this.listView, msgAdapter);
    }

    /**
     * Undoes the constructor's registrations; the LiveMsgText processor is removed by class, not
     * by instance.
     */
    public void release()
    {
        newTipsVM.detach();
        ImMessageManager.getInstance().unregisterProcessor(imMsgListener);
        ImMessageManager.getInstance().unregisterCustomProcessor(LiveMsgText.class);
        // Drops the reference to a row view of the released list.
        lastAlphaView = null;
    }

    private void showReportDialog(String uid, String name, String faceUrl)
    {
        // The dialog is built once and refilled on each click with the clicked sender's face url,
        // name and id.
        if (reportDialog == null)
        {
            reportDialog = new SilenceOperateVM(fragment);
        }

        reportDialog.setMessage(faceUrl);
        reportDialog.setTitle(name);
        reportDialog.setTargetUid(uid);
        reportDialog.show();
    }

    public void sendImMessage(TIMMessage timMessage)
    {
        // Null messages are ignored; others go to the manager's dispatchMessage.
        if (timMessage != null && imMsgListener != null)
        {
            ImMessageManager.getInstance().dispatchMessage(timMessage);
        }
    }

    public void addMessage(ChatMessage msg)
    {
        // Null messages are ignored. Unlike the IM path, this appends at once, without a profile
        // lookup or a hop to the main thread.
        if (msg != null)
        {
            if (msgList != null)
            {
                msgList.add(msg);
            }

            if (msgAdapter != null)
            {
                msgAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setReplyEnabled(boolean enabled)
    {
        replyEnabled = enabled;
    }

    public void setAnchorId(String anchorId)
    {
        this.anchorId = anchorId;
    }

    @Override
    public void setVisibility(int visibility)
    {
        // Before bindListView runs only the observable changes; bindListView reads it then.
        super.setVisibility(visibility);
        if (listView != null)
        {
            listView.setVisibility(visibility);
        }
    }

    public void scrollToBottom()
    {
        newTipsVM.scrollToBottom();
    }

    public NewTipsVM getNewTipsVM()
    {
        return newTipsVM;
    }
}

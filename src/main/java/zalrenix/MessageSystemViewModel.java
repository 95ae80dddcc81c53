/*
 * Drives a conversation list. It owns a MessageRankAdapter inside a GiftRankListVM wrapper, loads
 * conversations from ImService and keeps them current. start stores the message type, registers as
 * an ImService observer, requests the list if the adapter is empty and schedules a task that calls
 * ImService init every 30 seconds. release unregisters the observer, stops the timer and marks the
 * list read. Observer updates add incoming messages or reload the list, and a DataSetObserver
 * recomputes hasData, the loading state and the options menu after each change. messageType 0 or 1
 * decides how conversations are filtered and how read times are stored.
 */
package zalrenix;

import android.database.DataSetObserver;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.message.model.RefreshEvent;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MessageSystemViewModel extends BaseViewModel implements
        View.OnClickListener, Observer {

    private MessageRankAdapter adapter;

    public final ObservableInt visibility = new ObservableInt();
    public final ObservableBoolean loading = new ObservableBoolean(true);

    public final ObservableBoolean selectAll = new ObservableBoolean(false);

    /**
     * Set from the constructor's singleMessageType flag; it decides the visibility field and is
     * passed to the adapter.
     */
    private boolean isMessageList = false;
    /**
     * Stays 0 until start(type) sets the type used for requests, filtering and read times.
     */
    private int messageType = 0;

    /**
     * For type 0 this is true only when the adapter has a special conversation; for other types it
     * is true whenever the adapter is not empty.
     */
    public boolean hasData = false;
    private GiftRankListVM pullToRefresh;

    public GiftRankListVM getPullToRefresh() {
        return pullToRefresh;
    }

    public MessageSystemViewModel(RadioBaseFragment fragment, boolean singleMessageType) {
        super(fragment);
        this.isMessageList = singleMessageType;
        initView();
    }

    private void initView() {
        pullToRefresh = new GiftRankListVM(fragment);
        // Pull-to-refresh and load-more are both off, so the list changes only through ImService
        // results and observer updates.
        pullToRefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        pullToRefresh.setLoadingMore(true);
        pullToRefresh.setEmptyConfig(R.layout.radio_widget_nodata_empty_view,
                R.drawable.ic_blank_nonews, RadioUtil.getString3(R.string.message_none), null);
        adapter = new MessageRankAdapter(fragment, isMessageList, this);
        pullToRefresh.setAdapter(adapter);
        pullToRefresh.setLoadMoreEnabled(false);
        pullToRefresh.setBottomPadding(R.drawable.transparent);

        visibility.set(isMessageList ? View.VISIBLE : View.GONE);

        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                if (messageType == 0) {
                    hasData = adapter.hasSpecialConversation();
                } else {
                    hasData = !adapter.isEmpty();
                }

                // An empty adapter keeps the loading indicator running.
                if (adapter.isEmpty()) {
                    pullToRefresh.startLoading();
                } else {
                    pullToRefresh.stopLoading();
                }

                // Rebuilds the options menu after each data change; this is skipped when the
                // fragment has no activity.
                if (fragment.getActivity() != null) fragment.getActivity().invalidateOptionsMenu();
            }
        });
    }

    private final Runnable refreshTask = new Runnable() {

        @Override
        public void run() {
            ImService.getInstance().init();
            // The task reposts itself, so it keeps running every 30 seconds until release removes
            // it from the main handler.
            MainThreadUtils.getMainHandler().postDelayed(this, 30 * 1000);
        }
    };


    /**
     * The only strong reference shown to this callback. IMBaseRequest holds it weakly, so once
     * release nulls this field a later result may find it collected and be dropped with a log
     * line.
     */
    private ImService.ResultCallback
            loadCallback = new ImService.ResultCallback<List<MessageConversation>>() {
        @Override
        public void onError(int code, String msg) {
            // Results that arrive after the fragment is gone are ignored.
            if (fragment.isAlive()) {
                BannerTips.showPlainTip(fragment.getActivity(),
                        RadioUtil.getString3(R.string.message_get_conversation_error));
                Logger3.error("MessageSystemViewModel", code + msg);

                hideLoading();
            }

        }

        @Override
        public void onSuccess(@NonNull List<MessageConversation> data) {
            if (fragment.isAlive()) {
                hideLoading();
                adapter.setConversations(data);
                markListRead(data);
                pullToRefresh.setFooterState(true, true, null);
            }

        }
    };


    private void markListRead(@Nullable List<MessageConversation> data) {
        if (RadioUtil.isCollectionEmpty(data)) {
            return;
        }

        // Only type 1 updates read times. The newest lastTime among unread conversations is stored
        // as the max unread time, and lastTime + 1 as the read time. For example, unread items at
        // 100 and 200 plus a read one at 300 store 200 and 201; with no unread items the stored
        // values are 0 and 1.
        if (messageType == 1) {
            long lastTime = 0;
            for (MessageConversation item : data) {
                if (item.getUnreadCount() > 0) {
                    if (item.getLastTime() > lastTime) {
                        lastTime = item.getLastTime();
                    }
                }
            }

            RadioContext.getInstance().getPreferenceManager().getAccountPreferences(
                    RadioContext.getInstance().getAccountContext().getUid())
                    .edit().putLong("message_unfollow_list_max_unread_time", lastTime).apply();

            RadioContext.getInstance().getPreferenceManager()
                    .getAccountPreferences(RadioContext.getInstance().getAccountContext().getUid())
                    .edit().putLong("message_unfollow_list_read_time", lastTime + 1).apply();

            // Passes peer id "0", the same id that handleNewMessage gives to folded conversations.
            ImService.getInstance().notifyConversationRefresh("0");
        }
    }

    public void showLoading() {
        loading.set(true);
    }

    public void hideLoading() {
        loading.set(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radio_btn_delete_conversation: {
                List<String> selectedPeerIds = adapter.getSelectedPeerIds();
                if (!RadioUtil.isCollectionEmpty(selectedPeerIds)) {
                    RadioAlertDialog dialog = new RadioAlertDialog(fragment.getContext());
                    dialog.setCustomTitle(RadioUtil.getString3(R.string.local_download_ensure_remove))
                            .setPositiveButton(RadioUtil.getString3(R.string.ok), v1 -> {
                                // The page finishes and a refresh is posted 100 ms later only when
                                // hasUnreadFrom returns true for the selected peers; otherwise an
                                // error tip is shown.
                                if (ImService.getInstance().hasUnreadFrom(selectedPeerIds)) {
                                    MainThreadUtils.getMainHandler().postDelayed(() ->
                                                    ImService.getInstance().notifyRefresh(),
                                            100);
                                    fragment.finishPage();
                                } else {
                                    BannerTips.showPlainTip(fragment.getActivity(),
                                            RadioUtil.getString3(R.string.message_delete_error));
                                }
                            })
                            .setNegativeButton(RadioUtil.getString3(R.string.cancel), v12 -> {

                            });
                    dialog.show();

                }
                break;
            }
            case R.id.radio_conversation_select_lin: {
                boolean selected = selectAll.get();
                // Toggles between selecting and clearing all rows, based on the current selectAll
                // value.
                adapter.selectAll(!selected);
                selectAll.set(!selected);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof ChatMessage) {
            ChatMessage msg = (ChatMessage) arg;
            // Only messages for which hasNoAction returns true are added.
            if (msg.hasNoAction()) {
                handleNewMessage(msg);
            }

        } else if (arg instanceof RefreshEvent) {
            RefreshEvent refreshEvent = (RefreshEvent) arg;
            if (refreshEvent.isUnreadCount()) {
                adapter.notifyDataSetChanged();

            } else if (refreshEvent.isAllConversationUnread()) {
                ImService.getInstance()
                        .getConversationList2(new IMConversationListRequest(messageType, loadCallback));

            } else if (refreshEvent.isRelationChange()) {
                ImService.getInstance()
                        .getConversationList2(new IMConversationListRequest(messageType, loadCallback));

                // After a relation change, the stored read time is reset to 0.
                RadioContext.getInstance().getPreferenceManager()
                        .getAccountPreferences(RadioContext.getInstance().getAccountContext().getUid())
                        .edit().putLong("message_unfollow_list_read_time", 0).apply();

            }
        }

    }

    public void start(int type) {
        messageType = type;
        ImService.getInstance().registerObserver(this);
        // A non-empty adapter is kept as it is; the list is requested only when nothing has been
        // loaded yet.
        if (adapter.getCount() <= 0) {
            ImService.getInstance().getConversationList2(new IMConversationListRequest(messageType, loadCallback));
        }
        MainThreadUtils.getMainHandler().post(refreshTask);
    }

    private void handleNewMessage(@NonNull ChatMessage msg) {
        MessageConversation conversation = new MessageConversation(msg);
        if (messageType == 0) {
            // In type 0, a non-special conversation is given peer id "0" and the message timestamp
            // is stored as the max unread time. In type 1, special conversations are dropped.
            if (!conversation.isSpecial()) {
                conversation.setPeerId("0");

                RadioContext.getInstance().getPreferenceManager()
                        .getAccountPreferences(RadioContext.getInstance().getAccountContext().getUid())
                        .edit().putLong(
                        "message_unfollow_list_max_unread_time", msg.getTimestamp()).apply();
            }
        } else if (messageType == 1 && conversation.isSpecial()) {
            return;
        }
        adapter.addConversation(conversation);
    }

    public void release() {
        loadCallback = null;
        // Runs before unregistering, so for type 1 the read times reflect the conversations shown
        // at release.
        markListRead(adapter.getConversations());

        ImService.getInstance().unregisterObserver(this);
        MainThreadUtils.getMainHandler().removeCallbacks(refreshTask);
    }

    public interface ConversationActionListener {

        void onItemChecked(String peerId, boolean checked);

    }

}

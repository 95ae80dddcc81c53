/*
 * ListView adapter for the conversation list, with an optional selection mode. addConversation
 * moves a conversation to the top of the list. When the peer's profile is not known, it fetches
 * the profile through ImService and inserts the conversation only when the callback returns.
 * In-flight callbacks are kept in pendingCallbacks until they finish. In select mode, row check
 * events come back through onItemChecked, which tracks the selected peer ids and keeps
 * MessageSystemViewModel's selectAll flag in step.
 */
package zalrenix;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageRankAdapter extends BaseAdapter implements MessageSystemViewModel.ConversationActionListener {

    private List<MessageConversation> conversations = new ArrayList<>();
    /**
     * Peer ids of checked rows; getView checks each row's id against this list.
     */
    private List<String> selectedPeerIds = new ArrayList<>();
    /**
     * Holds each in-flight profile callback until its onSuccess or onError removes it.
     */
    private Set<ConversationLoadCallback> pendingCallbacks = new HashSet<>();

    private RadioBaseFragment fragment;
    private boolean selectMode;
    private MessageSystemViewModel selectionState;

    /**
     * Loads one peer's profile. Whether it succeeds or fails, the conversation ends up at the top
     * while the fragment is alive.
     */
    final class ConversationLoadCallback implements ImService.ResultCallback<Map<String, FriendProfile>> {
        String peerId;
        MessageConversation conversation;

        private ConversationLoadCallback(String peerId, MessageConversation conversation) {
            this.peerId = peerId;
            this.conversation = conversation;
        }

        @Override
        public void onSuccess(@NonNull Map<String, FriendProfile> result) {
            pendingCallbacks.remove(this);
            // The old entry is removed only while the fragment is alive. removeExisting also
            // copies the old entry's profile onto this conversation.
            if (fragment.isAlive()) {
                removeExisting(conversation);
            }
            // A fetched profile replaces any profile copied from the old entry.
            if (result.containsKey(peerId)) {
                conversation.setPeerProfile(result.get(peerId));
            }
            if (fragment.isAlive()) {
                conversations.add(0, conversation);
                notifyDataSetChanged();
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            Logger3.error("MessageRankAdapter", "error code updateConversation " + errCode + " msg " + errMsg);
            // On error the conversation is still placed at the top, keeping whatever profile
            // removeExisting copied.
            pendingCallbacks.remove(this);
            if (fragment.isAlive()) {
                removeExisting(conversation);
                conversations.add(0, conversation);
                notifyDataSetChanged();
            }
        }
    }

    public MessageRankAdapter(RadioBaseFragment fragment, boolean selectMode, MessageSystemViewModel selectionState) {
        this.selectMode = selectMode;
        this.fragment = fragment;
        this.selectionState = selectionState;
    }

    public boolean hasSpecialConversation() {
        if (!RadioUtil.isCollectionEmpty(conversations)) {
            for (MessageConversation conversation : conversations) {
                if (conversation.isSpecial()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void addConversation(@NonNull MessageConversation conversation) {
        if (conversations == null) {
            return;
        }
        String peerId = conversation.getPeerId();
        // Peer id "0" skips the profile lookup and goes straight to the top.
        if ("0".equals(peerId)) {
            removeExisting(conversation);
            conversations.add(0, conversation);
            notifyDataSetChanged();
            return;
        }
        // Removing first copies the old entry's profile, so a conversation re-added for a peer
        // already in the list usually takes the first branch below.
        removeExisting(conversation);
        Map<String, FriendProfile> friendProfiles = ImService.getInstance().getFriendProfiles();
        if (conversation.getPeerProfile() != null) {
            conversations.add(0, conversation);
            notifyDataSetChanged();
        } else {
            // Only special conversations use the cached friend profiles. A non-special
            // conversation with no profile triggers a request and appears only after its callback
            // runs.
            if (conversation.isSpecial() && friendProfiles.containsKey(peerId)) {
                conversation.setPeerProfile(friendProfiles.get(peerId));
                conversations.add(0, conversation);
                notifyDataSetChanged();
            } else {
                ConversationLoadCallback callback = new ConversationLoadCallback(peerId, conversation);
                pendingCallbacks.add(callback);
                IMUserProfilesRequest request = new IMUserProfilesRequest(Collections.singletonList(peerId), callback);
                ImService.getInstance().getUserProfiles(request);
            }
        }
    }

    public void setConversations(@Nullable List<MessageConversation> list) {
        if (list != null) {
            conversations.clear();
            conversations.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the first entry whose peer id matches, skipping null entries. Before removal it
     * copies that entry's profile onto the incoming conversation, even when that profile is null.
     */
    private void removeExisting(MessageConversation conversation) {
        Iterator<MessageConversation> iterator = conversations.iterator();
        while (iterator.hasNext()) {
            MessageConversation next = iterator.next();
            if (next == null) {
                continue;
            }
            if (next.getPeerId().equals(conversation.getPeerId())) {
                conversation.setPeerProfile(next.getPeerProfile());
                iterator.remove();
                break;
            }
        }
    }

    public void refreshConversation(String peerId) {
        // Any non-empty peer id redraws the whole list when conversations exist; the id only
        // decides whether the redraw happens.
        if (!TextUtils.isEmpty(peerId)) {
            if (RadioUtil.isCollectionEmpty(conversations)) {
                return;
            }
            notifyDataSetChanged();
            return;
        }
        return;
    }

    @Override
    public Object getItem(int position) {
        return getConversation(position);
    }

    public List<String> getSelectedPeerIds() {
        return selectedPeerIds;
    }

    public void selectAll(boolean all) {
        // true rebuilds the selection from every conversation's peer id; false clears it. Both
        // redraw so the check boxes update.
        if (all) {
            selectedPeerIds.clear();
            for (MessageConversation ms : conversations) {
                selectedPeerIds.add(ms.getPeerId());
            }
        } else {
            selectedPeerIds.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatItemBase databinding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            databinding = DataBindingUtil.inflate(inflater, R.layout.radio_msg_conversation_item, parent, false);
            MessageConversationItemViewModel vm = new MessageConversationItemViewModel(fragment, selectMode);
            // Row check events from this view model are delivered to onItemChecked.
            vm.setActionListener(this);
            databinding.setItem(vm);
            convertView = databinding.getRoot();
            convertView.setTag(databinding);
        } else {
            databinding = (ChatItemBase) convertView.getTag();
        }
        // The second argument is true only for the first row.
        databinding.getItem().bind(getConversation(position), (position == 0));
        String peerId = getConversation(position).getPeerId();
        // A row is shown checked when its peer id is in the selected list.
        databinding.getItem().setChecked(selectedPeerIds.contains(peerId));
        databinding.executePendingBindings();
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    public MessageConversation getConversation(int position) {
        if (position < 0 || position >= conversations.size()) {
            return null;
        }
        return conversations.get(position);
    }

    public List<MessageConversation> getConversations() {
        return conversations;
    }

    @Override
    public void onItemChecked(String peerId, boolean checked) {
        // Check events are ignored outside select mode.
        if (selectMode) {
            if (checked) {
                selectedPeerIds.add(peerId);
                // Example: with 3 rows, the third check makes the size 3 and turns selectAll on.
                // Any uncheck turns it off.
                if (selectedPeerIds.size() == getCount()) {
                    selectionState.selectAll.set(true);
                }
            } else {
                selectedPeerIds.remove(peerId);
                selectionState.selectAll.set(false);
            }
        }
    }
}

/*
 * ListView adapter for one chat's messages in list order. Each row is bound to a
 * MessageItemViewModel together with the message before it and a default display name. Messages
 * can be appended one at a time, added in bulk, or prepended as older history, and every change
 * redraws the whole list.
 */
package zalrenix;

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
import java.util.List;

public class MessageChatAdapter extends BaseAdapter  {
    private ArrayList<ChatMessage> messages = new ArrayList<>();
    private RadioBaseFragment fragment;
    private String defaultName = RadioUtil.getString3(R.string.message_default_name);

    public MessageChatAdapter(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null list clears all messages. A non-null list is appended after the existing messages
     * without clearing them.
     */
    public void setMessages(@Nullable List<ChatMessage> list) {
        if (list == null) {
            messages.clear();
        } else {
            messages.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes effect only for rows bound in later getView calls.
     */
    public void setDefaultName(String nickname) {
        defaultName = nickname;
    }

    public void prependMessages(List<ChatMessage> list) {
        if (RadioUtil.isCollectionEmpty(list)) {
            return;
        }
        // The batch goes in at index 0 in its own order, so the list's first element becomes
        // position 0.
        messages.addAll(0, list);
        notifyDataSetChanged();
    }

    public void addMessage(ChatMessage message) {
        if (message == null) {
            return;
        }
        messages.add(message);
        notifyDataSetChanged();
    }

    public void onMessageChanged(ChatMessage message) {
        // Redraws every visible row, so the changed message's row is rebound.
        notifyDataSetChanged();
    }
    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatItemBinding databinding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            databinding = DataBindingUtil.inflate(inflater, R.layout.radio_msg_chat_item, parent, false);
            databinding.setInfo(new MessageItemViewModel(fragment));
            convertView = databinding.getRoot();
            convertView.setTag(databinding);
        } else {
            databinding = (ChatItemBinding) convertView.getTag();
        }
        // The row also receives the previous message; position 0 gets null there.
        ChatMessage preMessage = (position == 0) ? null : getMessage(position - 1);
        databinding.getInfo().bind(getMessage(position), preMessage, defaultName);
        databinding.executePendingBindings();
        return convertView;
    }

    public ChatMessage getMessage(int position) {
        // An out-of-range position returns null instead of throwing.
        if (position < 0 || position >= messages.size()) {
            return null;
        }
        return messages.get(position);
    }

    public ArrayList<ChatMessage> getMessages() {
        // Returns the live backing list, so changes made through it do not trigger a redraw.
        return messages;
    }
}

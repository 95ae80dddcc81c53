/*
 * Builds an action sheet whose content is the chat-management layout, bound through data binding
 * to a ChatManagerActionSheetViewModel that receives the host fragment, the peer uid, the contact
 * type and this dialog.
 */
package zalrenix;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 聊天管理弹框
 */

public final class ChatManageDialog extends BaseActionSheet {
    private RadioBaseFragment fragment;

    public ChatManageDialog(@NonNull RadioBaseFragment fragment,String peerUid,int contactType) {
        // The fragment must be attached. Its activity is the sheet's context here, and initView
        // also gets its layout inflater from it.
        super(fragment.getActivity());
        this.fragment = fragment;
        initView(peerUid,contactType);
    }

    private void initView(String peerUid,int contactType) {
        ChatTitleBinding binding = DataBindingUtil.inflate((LayoutInflater) fragment.getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.radio_message_chat_manage_layout, null, false);
        ChatManagerActionSheetViewModel model = new ChatManagerActionSheetViewModel(fragment,peerUid,contactType,this);
        binding.setViewModel(model);
        setContentView(binding.getRoot());
    }
}

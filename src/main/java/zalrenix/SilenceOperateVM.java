/*
 * Drives a dialog that lets the user silence or unsilence one member of the current IM group. show
 * resets the silenced flag and asks the AvLiveRequester for the group's forbidden-user list;
 * handleResult sets the flag when targetUid appears in that list. The confirm button sends the
 * opposite of the current flag to TIMGroupManager, either silencing for a day or lifting the
 * silence, and flips the flag on success. setTargetUid must be called before show so the list scan
 * and the request refer to the right member.
 */
package zalrenix;

import EVBEBEX.GetForbiddenUserListRsp;
import EVBEBEX.User;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class SilenceOperateVM
    extends DialogViewModel
{
    private final ObservableField<String> title = new ObservableField<>();

    private final ObservableField<String> message = new ObservableField<>();

    private final DrawableTransformation actions = new CircleTransformation();

    /**
     * True when the target is known to be silenced; onConfirmClick uses it to choose between
     * lifting and setting silence.
     */
    private final ObservableBoolean silenced = new ObservableBoolean(false);

    private String targetUid;

    public SilenceOperateVM(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public ObservableField<String> getTitle()
    {
        return title;
    }

    public ObservableField<String> getMessage()
    {
        return message;
    }

    public DrawableTransformation getActions()
    {
        return actions;
    }

    public ObservableBoolean getSilenced()
    {
        return silenced;
    }

    @Override
    @NonNull
    protected Dialog createDialog()
    {
        GiftSenderItemBaseBinding viewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                R.layout.radio_video_live_silence_operate_layout, null, false);

        // Binds this VM into the inflated layout so the layout's bindings read its observables.
        viewBinding.setItem(this);

        Dialog dialog = new Dialog(getThemedContext());
        Window window = dialog.getWindow();
        // requestFeature must run before setContentView below; Android rejects feature requests
        // once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(viewBinding.getRoot());
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setMessage(String message)
    {
        this.message.set(message);
    }

    public void setTitle(String title)
    {
        this.title.set(title);
    }

    public void setTargetUid(String targetUid)
    {
        this.targetUid = targetUid;
    }

    public void onConfirmClick(View v)
    {
        // Passes the current flag, so a silenced target is unsilenced and an unsilenced one is
        // silenced.
        modifyMemberSilence(targetUid, silenced.get());
    }

    @Override
    public void show()
    {
        // The list query reports back through handleResult, which can only set the flag to true;
        // the reset below makes each showing start from not silenced.
        queryForbiddenList();
        silenced.set(false);
        super.show();
    }

    private void modifyMemberSilence(String targetUid, boolean isSilence)
    {
        // The group id is read from ImMessageManager at call time, so it follows whichever group
        // is current when the button is tapped.
        String groupId = ImMessageManager.getInstance().getGroupId();
        TIMGroupManager.ModifyMemberInfoParam timGroupInfoParam =
            new TIMGroupManager.ModifyMemberInfoParam(groupId, targetUid);
        if (isSilence)
        {
            // Zero lifts the silence; on success the flag goes back to false.
            timGroupInfoParam.setSilence(0L);
            TIMGroupManager.getInstance().modifyMemberInfo(timGroupInfoParam, new TIMCallBack()
            {
                @Override
                public void onError(int code, String s)
                {
                    Logger3.warn("SilenceOperateVM",
                        "onError() called with: errorCode = [" + code + "], msg = [" + s + "]");
                    if (10004 == code)
                    {
                        ToastUtils.showWarningTip(getContext2(),
                            RadioUtil.getString3(R.string.av_live_silence_fail_tips_for_member_not_in_group));
                    }
                    else
                    {
                        ToastUtils.showWarningTip(getContext2(),
                            RadioUtil.getString3(R.string.av_live_unset_silence_fail_tips));
                    }
                }

                @Override
                public void onSuccess()
                {
                    ToastUtils.showTip(getContext2(), 0, R.string.av_live_unset_silence_success_tips, 1000);
                    silenced.set(false);
                }
            });
        }
        else
        {
            // 24 * 60 * 60 = 86400, one day counted in seconds, is the silence length; on success
            // the flag becomes true.
            timGroupInfoParam.setSilence(24 * 60 * 60L);
            TIMGroupManager.getInstance().modifyMemberInfo(timGroupInfoParam, new TIMCallBack()
            {
                @Override
                public void onError(int code, String s)
                {
                    Logger3.warn("SilenceOperateVM",
                        "onError() called with: errorCode = [" + code + "], msg = [" + s + "]");
                    // As in the lifting branch, code 10004 gets the not-in-group tip and any other
                    // code gets the set-silence-failed tip.
                    if (10004 == code)
                    {
                        ToastUtils.showWarningTip(getContext2(),
                            RadioUtil.getString3(R.string.av_live_silence_fail_tips_for_member_not_in_group));
                    }
                    else
                    {
                        ToastUtils.showWarningTip(getContext2(), R.string.av_live_set_silence_fail_tips);
                    }
                }

                @Override
                public void onSuccess()
                {
                    ToastUtils.showTip(getContext2(), 0, R.string.av_live_set_silence_success_tips, 1000);
                    silenced.set(true);
                }
            });
        }
    }

    private void queryForbiddenList()
    {
        AvLiveRequester service = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (service != null)
        {
            service.getForbiddenUserList(ImMessageManager.getInstance().getGroupId(), null, this);
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // Only results with id 33008 are handled here; others are ignored.
        if (result.getId() == 33008)
        {
            if (result.getSucceed())
            {
                GetForbiddenUserListRsp data = (GetForbiddenUserListRsp)result.getData();
                if (data != null && !RadioUtil.isCollectionEmpty(data.userList))
                {
                    // Every listed user is compared by uid with targetUid. A match at any position
                    // sets the flag; no match leaves it false from show.
                    for (User user : data.userList)
                    {
                        if (user != null && TextUtils.equals(user.uid, targetUid))
                        {
                            silenced.set(true);
                        }
                    }
                }
            }
            else
            {
                // A failed query shows the server message and leaves the flag unchanged.
                ToastUtils.showWarningTip(getContext2(), result.getResultMsg());
            }
        }
    }
}

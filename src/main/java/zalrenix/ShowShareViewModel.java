package zalrenix;

import EVBEBEX.QQMusicItem;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.share.BizOutShare;

public class ShowShareViewModel extends FragmentViewModel
{
    private final ObservableField<String> titleField = new ObservableField<>();
    private final ObservableField<String> subtitleField = new ObservableField<>();

    private ShowInfo currentShow;

    private ShareDialog shareDialog;

    public ShowShareViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public ObservableField<String> getTitle()
    {
        return titleField;
    }

    public ObservableField<String> getSubtitle()
    {
        return subtitleField;
    }

    public void bindItem(@NonNull QQMusicItem item)
    {
        // currentShow is replaced even with null, but title and subtitle are only set for a
        // non-null show. After a null qqSong, the fields therefore keep the previous item's text.
        this.currentShow = item.qqSong;
        if (this.currentShow != null)
        {
            this.titleField.set(RadioUtil.getShowName(this.currentShow));
            this.subtitleField.set(RadioUtil.getShowOwnerNickname(this.currentShow));
        }
    }

    public void onPlayClicked(View view)
    {
        if (RadioUtil.hasShow(this.currentShow))
        {
            if (RadioUtil.hasControlBit2(this.currentShow))
            {
                BannerTips.showInfoTip(this.getContext2(), R.string.warning_no_copyright_for_play);
            }
            else
            {
                AudioPlayManager.getInstance().launchProgram(new ProgramShow(this.currentShow), true);
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("1210", "1"));
            }
        }
    }

    public void onShareClicked(View view)
    {
        if (RadioUtil.hasShow(this.currentShow))
        {
            if (RadioUtil.hasControlBit2(this.currentShow))
            {
                BannerTips.showInfoTip(this.getContext2(), R.string.warning_no_copyright_for_play);
            }
            else
            {
                Bundle data = new Bundle();
                // The bundle carries the outgoing share data, the show encoded by WupCodec, and an
                // operation list. The list drops 4 when hasControlBit1 is set, giving {5, 11}
                // instead of {4, 5, 11}.
                data.putParcelable("key_out_share", new BizOutShare(this.currentShow.show.share, 1,
                        RadioUtil.getShowId(this.currentShow), this.currentShow.show.sourceInfo));
                if (RadioUtil.hasControlBit1(this.currentShow))
                {
                    data.putIntArray("key_operation_type", new int[]{5, 11});
                }
                else
                {
                    data.putIntArray("key_operation_type", new int[]{4, 5, 11});
                }
                data.putByteArray("key_extra_show_info", WupCodec.encode(this.currentShow));
                // The dialog is created on the first share and reused afterwards, and it is bound
                // to the fragment's lifecycle only once, at creation.
                if (this.shareDialog == null)
                {
                    this.shareDialog = new ShareDialog(this.fragment.getActivity());
                    this.shareDialog.bindLifecycle(this.fragment, this.shareDialog);
                }
                this.shareDialog.show(data);
                BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("1210", "2"));
            }
        }
    }
}

/*
 * Builds a bottom action sheet for download settings from a layout with three clickable rows. The
 * subscription row reports a click statistic chosen by mAutoDownload, then opens login for
 * anonymous users and the subscription settings screen for everyone else. The manage row opens the
 * local album editor, and the close row only dismisses. After construction, owners can hide the
 * manage row and set the space tip text.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.local.ui.MineLocalAlbumEditFragment;
import com.tencent.radio.setting.RadioSettingSubscribeFragment;

public final class DownloadManageDialog extends BaseActionSheet
{
    private TextView mSpaceTipView;
    private View mDownloadManageLayout;
    private View mCommonLine;
    /**
     * Read when the subscription row is clicked, not when the row is built, so the value the
     * constructor assigns after initViews is the one used.
     */
    private boolean mAutoDownload = true;

    public DownloadManageDialog(@NonNull RadioBaseFragment fragment, Context context, boolean autoDownload)
    {
        super(context);

        initViews(fragment);
        mAutoDownload = autoDownload;
    }

    private void initViews(RadioBaseFragment fragment)
    {
        LayoutInflater inflater = (LayoutInflater) fragment.getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.radio_download_manage_layout, null);
        View closeLayout = view.findViewById(R.id.close_layout);
        View autoDownloadLayout = view.findViewById(R.id.auto_download_layout);
        mDownloadManageLayout = view.findViewById(R.id.download_manage_layout);
        mCommonLine = view.findViewById(R.id.common_line2);
        mSpaceTipView = (TextView) view.findViewById(R.id.space_tip_view);

        // 管理自动订阅
        autoDownloadLayout.setOnClickListener(v -> {
            if (mAutoDownload)
            {
                ShareStatTracker.reportAutoDownloadSettingClick();
            }
            else
            {
                ShareStatTracker.reportSubscribeSettingClick();
            }

            // Anonymous users are sent to the login screen with an extra flag instead of to the
            // settings; either way the sheet is dismissed.
            if (!RadioContext.getInstance().getAccountContext().isLogin())
            {
                Intent intent = AppIntents.createAuthIntent(fragment.getActivity());
                intent.putExtra("key_show_without_check_login", true);
                fragment.startActivity(intent);
                dismiss();
            }
            else
            {
                fragment.startFragment(RadioSettingSubscribeFragment.class, (Bundle) null);
                dismiss();
            }
        });

        // 管理自动下载
        mDownloadManageLayout.setOnClickListener(v -> {
            ShareStatTracker.reportDownloadManageClick();
            Bundle data = new Bundle();
            data.putInt("KEY_LOCAL_TYPE", 4);
            fragment.startFragment(MineLocalAlbumEditFragment.class, data);

            dismiss();
        });

        //关闭
        closeLayout.setOnClickListener(v -> dismiss());

        setContentView(view);
    }

    /**
     * Hides or shows the manage row together with its divider line, using GONE so that neither
     * takes up space.
     */
    public void setDownloadManageVisible(boolean visible)
    {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        mDownloadManageLayout.setVisibility(visibility);
        mCommonLine.setVisibility(visibility);
    }

    public void setSpaceTip(String text)
    {
        mSpaceTipView.setText(text);
    }
}

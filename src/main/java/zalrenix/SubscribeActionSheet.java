/*
 * Shows a sheet with cancel and settings buttons. Every dismissal, by either button or any other
 * way, clears the subscribe tip flag for the album of the program playing at that moment. The
 * settings button also opens the subscribe settings fragment, but only while the activity is still
 * resumed and not finishing.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.setting.RadioSettingSubscribeFragment;

/**
 * 订阅提示对话框
 */
public final class SubscribeActionSheet extends ActionSheetDialog
        implements View.OnClickListener {

    private AppBaseActivity activity;

    public SubscribeActionSheet(@NonNull AppBaseActivity activity) {
        super(activity);
        this.activity = activity;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(AppBaseActivity.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent and then set as the dialog's whole content.
        View root = inflater.inflate(R.layout.radio_collect_subscribe_action_sheet_layout, null);

        View cancel = root.findViewById(R.id.subscribe_cancel);
        View setting = root.findViewById(R.id.subscribe_setting);
        cancel.setOnClickListener(this);
        setting.setOnClickListener(this);

        setContentView(root);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The album is read from the program playing when the sheet is dismissed, not from the one
        // playing when it was shown.
        String albumId = AlbumShowUtils.getShowAlbumId(ProgramShow.from(PlayControllerImpl.getInstance().getPlayProgram()));
        // The flag is written only when it is set, so a dismissal with no tip writes nothing.
        if (PlayerSettings.hasSubscribeTip(albumId)) {
            PlayerSettings.setSubscribeTip(albumId, false);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.subscribe_cancel:
                dismiss();
                break;
            case R.id.subscribe_setting: {
                // Dismissing first clears the tip even when navigation is then skipped because the
                // activity is finishing or not resumed.
                dismiss();
                if (activity.isFinishing() || !activity.isActivityResumed()) {
                    return;
                }
                ShareStatTracker.reportSubscribeSettingClick();
                activity.startFragment(RadioSettingSubscribeFragment.class, null);
            }
            break;
        }
    }
}

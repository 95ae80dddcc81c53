/*
 * Backs the app-update dialog through data binding. createDialog builds the dialog, inflates its
 * layout and attaches a view model whose observable fields are filled once, from the version
 * response, in the constructor. Click handlers dismiss the dialog and act through the
 * AppUpdateService looked up from RadioContext. That service may be absent, so each use is
 * null-checked. Whether the package is already downloaded is fixed at construction, and it decides
 * whether the upgrade button installs or starts a download.
 */
package zalrenix;

import EVBEBEX.GetAppVersionRsp;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.update.AppUpdateService;

import java.util.Arrays;
import java.util.List;

public class NewVersionDialogViewModel extends BaseActivityViewModel
{
    private final Dialog dialog;
    private final GetAppVersionRsp versionInfo;
    public final ObservableField<CharSequence> releaseNotes = new ObservableField<>();
    public final ObservableField<String> versionName = new ObservableField<>();
    public final ObservableField<String> summary = new ObservableField<>();
    public final ObservableInt size = new ObservableInt();
    public final ObservableInt installCount = new ObservableInt();
    public final ObservableBoolean isFreeDownloadAllowed = new ObservableBoolean();
    /**
     * Set only in bindVersionInfo, so it stays false when the update service is absent and is not
     * refreshed if a download finishes while the dialog is open.
     */
    private boolean isDownloaded;

    /**
     * Private, so instances come only from createDialog. Every field is bound here, before the
     * view model is handed to the layout binding.
     */
    private NewVersionDialogViewModel(@NonNull RadioBaseActivity activity, @NonNull Dialog dialog,
        @NonNull GetAppVersionRsp versionInfo)
    {
        super(activity);
        this.dialog = dialog;
        this.versionInfo = versionInfo;

        bindVersionInfo();
    }

    public void dismissDialog(View v)
    {
        DialogUtils.dismissDialog(dialog);
    }

    public Drawable getHeaderBackground()
    {
        float r = activity.getResources().getDimension(R.dimen.intelli_recommend_round_corner_radius);
        // Only the first four of the eight radii get the corner radius; the other four keep Java's
        // default 0.0.
        float[] radii = new float[8];
        radii[3] = r;
        radii[2] = r;
        radii[1] = r;
        radii[0] = r;
        return new MaskDrawable(activity.getResources().getDrawable(R.drawable.bg_update_header), radii);
    }

    public void onDownloadClick(View v)
    {
        // Cancels every notification first, then tells the update service to forbid this version
        // and clear its stored APK. When the service is absent the dialog stays open.
        RadioNotificationManager.getInstance().cancelAll();

        AppUpdateService updateService = getUpdateService();
        if (updateService != null)
        {
            updateService.forbidUpdateVersion(versionInfo.version);
            updateService.clearUpdateApk();
            DialogUtils.dismissDialog(dialog);
        }
    }

    public void onUpgradeNowClick(View v)
    {
        // The dialog closes before the service check, so it is dismissed even when the service is
        // missing and nothing else happens.
        DialogUtils.dismissDialog(dialog);

        AppUpdateService updateService = getUpdateService();
        if (updateService == null)
        {
            Logger3.info("NewVersionDialogViewModel", "upgradeNow ,AppUpdateService is null");
            return;
        }

        // Uses the state captured at bind time: a downloaded package is installed from the
        // service's APK path, otherwise the download starts from versionInfo.
        if (isDownloaded)
        {
            AppUpdateService.installApkFromPath(getContext(), updateService.getUpdateApkPath());
        }
        else
        {
            updateService.startUpgradeDownload(versionInfo);
        }
    }

    /**
     * The first line becomes the summary. Each later non-empty line is appended with a newline,
     * under a BulletSpan that covers the text plus the newline and uses a gap of half the
     * secondary text size. For example, lines [Title, A, empty, B] give summary Title and notes
     * A\nB once the last newline is trimmed. With a single line the notes become an empty builder,
     * and an empty list sets neither field.
     */
    private void bindDescription(@NonNull List<String> description)
    {
        if (!description.isEmpty())
        {
            summary.set(description.get(0));

            SpannableStringBuilder builder = new SpannableStringBuilder();

            for (int i = 1; i < description.size(); i++)
            {
                String text = description.get(i);
                if (!TextUtils.isEmpty(text)) {
                    int start = builder.length();
                    builder.append(text).append('\n');
                    builder.setSpan(new BulletSpan(RadioUtil.getDimensionPixelSize2(R.dimen.textSizeSecondary) / 2,
                        RadioUtil.getColor2(R.color.radio_color_black_a40p)), start, start + text.length() + 1, 0);
                }
            }

            if (builder.length() > 0)
            {
                // 去除最后一个换行符
                builder.replace(builder.length() - 1, builder.length(), "");
            }

            releaseNotes.set(builder);
        }
    }

    private void bindVersionInfo()
    {
        // String.split drops trailing empty strings, so trailing newlines in the description add
        // no entries.
        if (!TextUtils.isEmpty(versionInfo.description))
        {
            bindDescription(Arrays.asList(versionInfo.description.split("\n")));
        }

        // Name, size and install count are copied as they are, whether or not a description
        // exists.
        versionName.set(versionInfo.version);
        size.set(versionInfo.size);
        installCount.set(versionInfo.installnum);

        AppUpdateService updateService = getUpdateService();
        if (updateService != null)
        {
            isDownloaded = updateService.getUpdateApkState(versionInfo.version)
                    == AppUpdateService.UpdateApkState.DOWNLOADED;
        }
        // Free download is allowed when the package is already local or the user has free-flow
        // status.
        isFreeDownloadAllowed.set(isDownloaded
                || FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser());
    }

    /**
     * Wires the dialog and the view model together. The view model holds the dialog so its click
     * handlers can dismiss it.
     */
    public static Dialog createDialog(@NonNull RadioBaseActivity activity, @NonNull GetAppVersionRsp versionInfo)
    {
        Dialog dialog = new Dialog(activity);

        UpdateVersionBaseBinding dataBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.radio_version_update_layout,
            null, false);
        dataBinding.setViewModel(new NewVersionDialogViewModel(activity, dialog, versionInfo));

        // Window features must be requested before setContentView, so these window calls come
        // first. The transparent drawable replaces the dialog window's default background.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(dataBinding.getRoot());
        return dialog;
    }

    @Nullable
    private static AppUpdateService getUpdateService()
    {
        // Annotated nullable; each caller here checks for null before use.
        return RadioContext.getInstance().getService(AppUpdateService.class);
    }
}

/*
 * Backs a dialog that shows a global advert. bind fills the cover and the optional button image
 * from the advert info and reports an exposure; the close and button handlers report a click and
 * dismiss the dialog. The button runs the advert's own action in the current activity, and both
 * handlers clear the action afterwards, so it runs at most once per bind.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GlobalAdvertInfo;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class AdvertPopupViewModel{
    public final ObservableField<String> coverUrl = new ObservableField<>();
    public final ObservableField<String> buttonUrl = new ObservableField<>();
    public final ObservableBoolean buttonVisible = new ObservableBoolean();
    private Dialog dialog;
    private Action action;
    private GlobalAdvertInfo advertInfo;

    public AdvertPopupViewModel(Dialog dialog) {
        this.dialog = dialog;
    }

    public void bind(@NonNull GlobalAdvertInfo advertInfo) {
        this.advertInfo = advertInfo;
        coverUrl.set(advertInfo.strCoverUrl);

        // Without a button image the button stays hidden, and a click is then reported through the
        // advert's own report info instead of the fixed button record.
        if (!TextUtils.isEmpty(advertInfo.strButtonUrl)) {
            buttonVisible.set(true);
            buttonUrl.set(advertInfo.strButtonUrl);
        } else {
            buttonVisible.set(false);
        }

        this.action = advertInfo.action;
        reportExposure();
    }

    public void onCloseClick() {
        DoReportV2Record record = ReportRecordFactory.buildRecord("385",
                "4");
        BizReportManager.getInstance().reportV2(record);
        dialog.dismiss();
        action = null;
    }

    public void onButtonClick() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // With no current activity or no action, nothing is opened, but the click is still
        // reported and the dialog still closes.
        if (activity != null && action != null) {
            RadioContext.getInstance().getFileManager().handleAction(activity, action);
        }

        reportButtonClick();
        dialog.dismiss();
        action = null;
    }

    private void reportButtonClick() {
        if (buttonVisible.get()) {
            DoReportV2Record record = ReportRecordFactory.buildRecord("385",
                    "3");
            BizReportManager.getInstance().reportV2(record);
        } else if (advertInfo != null) {
            AdvertiseReporter.INSTANCE.reportClick("385","2", advertInfo.advertiseReportInfo);
        }
    }

    private void reportExposure() {
        if (advertInfo != null) {
            AdvertiseReporter.INSTANCE.reportExposure("385","1", advertInfo.advertiseReportInfo);
        }
    }
}

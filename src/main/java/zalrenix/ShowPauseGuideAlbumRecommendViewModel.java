/*
 * Backs a recommendation view for an album with a collect toggle. A click checks the network, asks
 * the follow service to collect or uncollect, and sets collected at once from the call's return
 * value; results come back through handleResult, where id 3005 sets the final state and shows a
 * tip. The constructor leaves the observable fields, activity and album null, so they must be
 * assigned before onCollectClick runs.
 */
package zalrenix;

import EVBEBEX.Album;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;

public class ShowPauseGuideAlbumRecommendViewModel extends BaseActivityViewModel {

    private static final String TAG = "ShowPauseGuideAlbumRecommendViewModel";

    public ObservableField<String> title;
    public ObservableField<String> subtitle;
    public ObservableField<String> buttonText;
    public ObservableBoolean collected;

    private AppBaseActivity activity;
    private Album album;

    public void onCollectClick(View v) {
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            BannerTips.showInfoTip(activity, ResourceUtils.getString(R.string.common_network_unavailable));
            return;
        }
        final FollowService radioWriteService = getWriteService();
        if (radioWriteService == null) {
            Logger.w(TAG, "onClick collection, radioWriteService == null");
        } else {
            if (collected.get()) {
                // collected follows whether the request was accepted, e.g. a refused uncollect
                // returns false and collected stays true.
                boolean unCollected = radioWriteService.uncollectAlbum(activity, null, album, this, album.sourceInfo);
                collected.set(!unCollected);
            } else {
                boolean collectOK = radioWriteService.collectAlbum(activity, null, album, this, album.sourceInfo);
                collected.set(collectOK);
                // Only collecting is reported; uncollecting sends no record.
                BizReportManager.getInstance().reportV2(ReportRecordFactory.buildRecord("1200",
                        "32"));
            }
        }
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        // The base class handles every result first; ids other than 3005 are only logged here.
        super.handleResult(result);

        switch (result.getId()) {
            case 3005:
                onCollectResult(result);
                break;

            default:
                Logger.w(TAG, "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    private void onCollectResult(@NonNull BizResult result) {
        // On failure, collected is reverted to the state before the request; KEY_IS_TICKED is
        // the requested state.
        if (!result.getSucceed()) {
            collected.set(!result.getBoolean("KEY_IS_TICKED", collected.get()));
            Logger.e(TAG, "onDoCollect() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            BannerTips.showTip(activity, 2, result.getResultMsg(), 1000);
            return;
        }
        boolean isTicked = (Boolean) result.get("KEY_IS_TICKED");
        // On success the state from the result overrides the one set at click time, and it also
        // picks the tip text.
        collected.set(isTicked);
        if (isTicked) {
            BannerTips.showTip(activity, 0, ResourceUtils.getString(R.string.already_collect), 1000);
        } else {
            BannerTips.showTip(activity, 0, ResourceUtils.getString(R.string.already_undo_collect), 1000);
        }
    }

    @Nullable
    private static FollowService getWriteService() {
        return RadioContext.getInstance().getService(FollowService.class);
    }

    protected ShowPauseGuideAlbumRecommendViewModel() {
        super(null);
    }
}

/*
 * View model for an advert card built from an AdvertiseCache: bind fills the base texts and takes
 * the advert's action, and a click runs that action in the current activity, either by launching
 * an app through a scheme or by opening a URL or a generic action. When built with withProgram,
 * reports and URL tagging include the program now playing. A skip either finishes the advert
 * through AdvertPlayManager or runs a pending action.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Scheme;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.playback.model.program.IProgram;

public class GdtAdvertiseViewModel extends BaseAdvertViewModel{
    private static final String TAG = "GdtAdvertiseViewModel";
    private final boolean withProgram;
    protected Action adAction;
    private Runnable pendingAction;

    public GdtAdvertiseViewModel(boolean withProgram) {
        this.withProgram = withProgram;
    }

    public void bind(@NonNull AdvertiseCache advertiseCache) {
        this.advertInfo = advertiseCache;
        // Type 4 adverts show imagePath as the title and a close text, so updateVisibility reveals
        // a button; for other types buttonText keeps its previous value.
        if (advertiseCache.advertiseInfo.type == 4) {
            title.set(advertiseCache.imagePath);
            buttonText.set(ResourceUtils.getString(R.string.advert_just_close));
        } else {
            title.set(null);
        }

        updateVisibility();

        subtitle.set(advertiseCache.logoPath);
        summary.set(advertiseCache.advertiseInfo.advertSummary);

        adAction = JceUtils2.copyStruct(advertiseCache.advertiseInfo.advertAction);

        GdtReporter.appendAdvertToUrl(adAction, getTitle());

    }

    @Override
    public void onSkip() {
        if (advertInfo == null) {

        } else if (AdvertUtil.isType3Advert(advertInfo.advertiseInfo) || pendingAction == null) {
            GdtReporter.reportClose2(advertInfo.advertiseInfo);
            AdvertPlayManager.getInstance().notifyAdvertiseFinished(true);
            advertInfo = null;
        } else {
            pendingAction.run();
        }

    }

    @Override
    public void onClick() {
        if (advertInfo == null) {

        } else {
            Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
            if (currentActivity == null) {

            } else {
                performAction(currentActivity);
                // After the action runs, a type 3 advert's video is paused, while a type 4 advert
                // is finished with false.
                if (AdvertUtil.isType3Advert(advertInfo.advertiseInfo)) {
                    AdvertMediaPlayer.getInstance().pause();
                } else if (AdvertUtil.isType4Advert(advertInfo.advertiseInfo)) {
                    AdvertPlayManager.getInstance().notifyAdvertiseFinished(false);
                }
            }
        }
    }

    public void reportExposure() {
        if (advertInfo != null) {
            AdvertReportHelper.of(advertInfo.advertiseInfo).reportExposure(advertInfo.advertiseInfo, getTitle());
        }
    }

    public void reportClick() {
        if (advertInfo != null) {
            AdvertReportHelper.of(advertInfo.advertiseInfo).reportClick(advertInfo.advertiseInfo, getTitle());
        }
    }

    @Nullable
    private IProgram getTitle() {
        return withProgram ? PlayControllerImpl.getInstance().getPlayProgram() : null;
    }

    protected void performAction(Context context) {
        Action action = adAction;
        if (action == null) {
            Logger.e(TAG, "performAdvertiseAction: error, adAction is null");
        } else if (tryOpenScheme(context, action)) {
            reportExposure();
        } else {
            openAction(context, action);
        }
    }

    public static boolean tryOpenScheme(@NonNull Context context, @NonNull Action action) {
        // Only type 15 actions carry a scheme to try; any other type, or a missing scheme, returns
        // false.
        if (action.type == 15) {
            Scheme scheme = action.scheme;
            if (scheme != null) {
                return AdvertUtil.launchApp(context, scheme.schemeURL, scheme.appID);
            }
        }
        return false;
    }

    public static void openAction(@NonNull Context context, @NonNull Action action) {
        if (action.type == 15) {
            // A type 15 action without a url does nothing here.
            if (action.url != null) {
                String url = action.url.url;
                if (NetworkUtils.isWifi(context)) {
                    // Appended with a leading &, so it joins a query string the URL already has.
                    url += "&_autodownload=1";
                }

                RadioContext.getInstance().getFileManager().openUrl(context, url);
            }

        } else {
            RadioContext.getInstance().getFileManager().handleAction(context, action);
        }
    }
}

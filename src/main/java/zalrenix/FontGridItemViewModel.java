/*
 * Backs one cell of the font grid. setData fills the bound thumbnail, name and selection mark from
 * a FontResource. A tap either applies that font through the fragment's poster helper or starts a
 * download through the FontDownloadManager singleton. Download callbacks come in through an
 * anonymous listener and are posted to the main thread before they change observable fields. The
 * helper's getFont pair holds the selected font and its cell, so applying a font clears the mark
 * on the cell selected before. The confirmation dialog is created lazily and is dismissed when an
 * EmptyCategory event arrives on the weakly registered bus.
 */
package zalrenix;

import EVBEBEX.FontResource;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.poster.ui.PosterFragment;

import java.util.Locale;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class FontGridItemViewModel extends FragmentViewModel implements View.OnClickListener {

    private FontResource fontResource;

    public final ObservableField<String> thumbnail = new ObservableField<>();
    public final ObservableInt iconVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Takes its start value from the static itemWidth, which is set when the class loads and so
     * before any instance field.
     */
    public final ObservableInt itemWidthField = new ObservableInt(itemWidth);
    public final ObservableInt selectedVisibility = new ObservableInt(View.GONE);
    public final ObservableInt defaultCoverResId = new ObservableInt(R.drawable.radio_cover_default);
    public final ObservableInt progressVisibility = new ObservableInt(View.GONE);
    public final ObservableInt downloadProgress = new ObservableInt(0);

    public final ObservableField<String> fontName = new ObservableField<>();


    /**
     * A quarter of the screen width left after 45dp and 30dp are taken off, truncated by integer
     * division: a 1080px screen at density 3 gives (1080 - 135 - 90) / 4 = 213px.
     */
    private static final int itemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(45.0f) - DisplayUtils.dpToPx(30.0f)) / 4;

    private RadioAlertDialog confirmDialog;

    private PosterFragment posterFragment;

    @Override
    @SingleClick
    public void onClick(final View view) {
        // A tap on a resource without URL or ID is ignored, and so is a tap on the font the helper
        // already holds (same fontID), so the selected cell is not applied or downloaded again.
        if (!isInvalid(fontResource)) {
            Pair<FontResource, FontGridItemViewModel> pair = posterFragment.getPosterHelper().getFont();
            if (pair == null || !TextUtils.equals(pair.first.fontID, fontResource.fontID)) {
                onFontChosen(pair);
            }
        }
    }

    public FontGridItemViewModel(@NonNull PosterFragment fragment) {
        super(fragment);
        posterFragment = fragment;
        // Needed for handleDestroy to receive EmptyCategory events.
        EventBus.getInstance().registerWeak(this);
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleDestroy(RadioEventModels.CategoryHolder.EmptyCategory empty) {
        dismissDialog();
    }

    public void setData(@NonNull FontResource resource) {
        // The resource is stored, so taps are ignored; the thumbnail and mark are cleared.
        if (isInvalid(resource)) {
            Logger3.debug("FontGridItemViewModel", "setData fontResource is null");
            fontResource = resource;
            thumbnail.set(null);
            selectedVisibility.set(View.GONE);
        } else {
            fontResource = resource;
            fontName.set(fontResource.fontName);
            thumbnail.set(RadioUtil.getPictureUrlByType(resource.thumbNail, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
            // The mark is recomputed from the helper on each bind, because the same cell can be
            // bound to another resource.
            selectedVisibility.set(posterFragment.getPosterHelper().isFont(resource) ? View.VISIBLE : View.GONE);
            resetIndicators(progressVisibility, downloadProgress);
        }
    }

    /**
     * Applies the font if it is ready; otherwise downloads it, asking the user first where needed.
     */
    private void onFontChosen(Pair<FontResource, FontGridItemViewModel> pair) {
        // Branches are tried in order: a ready font is applied at once; while any download runs, a
        // tip refuses a second one; ID 9999 gets the manager's default URL and downloads without a
        // prompt; a font the manager reports as downloaded is fetched again directly; a font whose
        // ID alone is known prompts an update dialog; on Wi-Fi it downloads without asking;
        // otherwise a dialog shows the size from formatFontSize.
        FontDownloadManager manager = FontDownloadManager.getInstance();
        if (manager.isFontAvailable(fontResource)) {
            manager.setCurrentFont(fontResource);
            applyFont(fontResource, pair);
        } else if (manager.hasDownloadingFont()) {
            BannerTips.showTip(posterFragment.getActivity(), 1, R.string.poster_font_downloading_tips, 1000);
        } else if (TextUtils.equals(fontResource.fontID, "9999")) {
            fontResource.fontUrl = FontDownloadManager.defaultFontUrl;
            downloadFont(fontResource);
        } else if (manager.isFontDownloaded(fontResource)) {
            downloadFont(fontResource);
        } else if (manager.isFontIdDownloaded(fontResource.fontID)) {
            showConfirmDialog(fontResource, RadioUtil.getString3(R.string.poster_font_update), RadioUtil.getString3(R.string.poster_font_update_msg), RadioUtil.getFormattedString(R.string.cancel, fontResource.fontName), RadioUtil.getFormattedString(R.string.poster_font_update_right, fontResource.fontName));
        } else if (NetworkUtils2.isWifi(posterFragment.getActivity())) {
            downloadFont(fontResource);
        } else {
            showConfirmDialog(fontResource, null, RadioUtil.getFormattedString(R.string.poster_font_download_msg, fontResource.fontName, formatFontSize(fontResource.fontSize)), RadioUtil.getString3(R.string.cancel), RadioUtil.getString3(R.string.download));
        }

    }

    private void applyFont(FontResource resource, Pair<FontResource, FontGridItemViewModel> pair) {
        // pair.second is the cell that holds the previous font, and its mark is cleared before
        // this cell is marked.
        if (pair != null && pair.second != null) {
            pair.second.selectedVisibility.set(View.GONE);
        }
        // This cell is marked only if the applied resource has its bound fontID, so a cell rebound
        // during a download stays unmarked.
        if (resource != null && fontResource != null && TextUtils.equals(resource.fontID, fontResource.fontID)) {
            selectedVisibility.set(View.VISIBLE);
        }
        // Records this cell as the selection owner, which the next tap reads back through getFont.
        posterFragment.getPosterHelper().setFont(resource, this);
    }

    private void downloadFont(@NonNull FontResource resource) {
        // Making the resource current lets the success path check by identity that no other font
        // was picked in the meantime.
        FontDownloadManager.getInstance().setCurrentFont(resource);
        FontDownloadManager.getInstance().downloadFont(resource, new FontDownloadManager.FontDownloadListener() {
            @Override
            public void onProgress(FontResource resource, long currentFinishSize, float percent) {
                onDownloadProgress(percent);
            }

            @Override
            public void onSucceeded(FontResource resource) {
                // Success goes to onDownloadFailed, which applies the font if it is still current
                // and records its ID.
                onDownloadFailed(resource);
            }

            @Override
            public void onFailed(FontResource resource) {
                // Failure goes to onDownloadComplete, which shows an info tip and hides the
                // progress bar.
                onDownloadComplete();
            }
        });
    }

    private void onDownloadComplete() {
        // Like the other listener handlers, this posts to the main thread before it shows UI or
        // changes bound fields.
        MainThreadUtils.postToMain(() -> {
            showDownloadTips(posterFragment.getActivity());
            resetIndicators(progressVisibility, downloadProgress);
        });
    }

    private void onDownloadProgress(float progress) {
        MainThreadUtils.postToMain(() -> {
            progressVisibility.set(View.VISIBLE);
            // The fraction is scaled by 100 and truncated by the cast, so 0.426 becomes 42.
            downloadProgress.set((int)(progress * 100));
        });
    }

    private void onDownloadFailed(FontResource resource) {
        MainThreadUtils.postToMain(() -> {
            // This is an identity check. If another font was made current after this download
            // began, this font is only recorded and not applied.
            if (FontDownloadManager.getInstance().getCurrentFont() == resource) {
                applyFont(resource, posterFragment.getPosterHelper().getFont());
            }
            // The ID is saved whether or not the font was applied.
            FontDownloadManager.getInstance().saveDownloadedFontId(resource);
            resetIndicators(progressVisibility, downloadProgress);
        });
    }

    public void dismissDialog() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    private void showConfirmDialog(@NonNull FontResource resource, String currTitle, String currMessage, String currNegative, String currentPositive) {
        // The dialog is built once and reused. Each call rewrites its title, message and buttons.
        if (confirmDialog == null) {
            confirmDialog = new RadioAlertDialog(posterFragment.getContext());
        }
        confirmDialog.setCustomTitle(currTitle)
                .setCustomMessage(currMessage)
                .setNegativeButton(currNegative, null)
                .setPositiveButton(currentPositive, listener -> downloadFont(resource))
                .setCanceledOnTouchOutside(true);
        // Avoids calling show again when a second prompt comes while the dialog is open.
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    private static boolean isInvalid(FontResource resource) {
        // Null resources, and those with an empty URL or ID, cannot be chosen.
        return resource == null || TextUtils.isEmpty(resource.fontUrl) || TextUtils.isEmpty(resource.fontID);
    }

    private static void resetIndicators(@NonNull ObservableInt visibility, @NonNull ObservableInt progress) {
        visibility.set(View.GONE);
        progress.set(0);
    }

    private static void showDownloadTips(Context context) {
        BannerTips.showInfoTip(context, RadioUtil.getString3(R.string.poster_font_download_tips));
    }

    private static String formatFontSize(int fontSize) {
        if (fontSize <= 0) {
            return "";
        }
        // Bytes to megabytes with one decimal: 1572864 gives "1.5M". A size of zero or less gives
        // an empty string, so the download message shows no size.
        return String.format(Locale.US, "%.1f", ((float)fontSize / 1024 / 1024)) + "M";
    }
}

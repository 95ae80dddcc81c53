/*
 * Fills the base poster view from a ShowInfo. The constructor builds the title text from the
 * owner's nickname and the album name, then starts generating the QR code from the share URL. The
 * QR bitmap is made on the compute executor and placed into the poster image on the main thread. A
 * weak reference keeps the pending job from holding the view model alive. Letter spacing is
 * applied straight to the title and subtitle text views.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.lang.ref.WeakReference;

public class PosterViewModel extends FragmentViewModel
{
    private ShowInfo showInfo;
    private RadioPosterBaseBinding posterViews;

    public final ObservableInt spacing = new ObservableInt();
    public final ObservableInt fontSize = new ObservableInt();
    /**
     * Set once, during construction, by fillPosterText.
     */
    public final ObservableField<String> posterText = new ObservableField<>();

    public PosterViewModel(@NonNull RadioBaseFragment fragment, 
        @NonNull RadioPosterBaseBinding posterViews, @NonNull ShowInfo showInfo)
    {
        super(fragment);
        this.posterViews = posterViews;
        this.showInfo = showInfo;

        // This runs inside the constructor and reads showInfo.show without a null check, so the
        // ShowInfo passed in must have a show.
        fillPosterText();
    }

    /**
     * TextView.setLetterSpacing exists only from API 21. The annotation only silences the lint
     * warning, so callers must check the version themselves.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setLetterSpacing(float letterSpacing)
    {
        posterViews.titleText.setLetterSpacing(letterSpacing);
        posterViews.subtitleText.setLetterSpacing(letterSpacing);
    }

    private void fillPosterText()
    {
        String text = "";
        // Both names give the formatted poster_name string, a single album name is used as it is,
        // and the nickname alone is used otherwise. If neither is present, the text stays empty.
        if ((showInfo.album != null && !TextUtils.isEmpty(showInfo.album.name)) &&
            (showInfo.show.owner != null && !TextUtils.isEmpty(showInfo.show.owner.nickname))) {
            text = RadioUtil.getFormattedString(R.string.poster_name,
                showInfo.show.owner.nickname, showInfo.album.name);
        } else if (showInfo.album != null && !TextUtils.isEmpty(showInfo.album.name)) {
            text = showInfo.album.name;
        } else if (showInfo.show.owner != null && !TextUtils.isEmpty(showInfo.show.owner.nickname)) {
            text = showInfo.show.owner.nickname;
        }
        posterText.set(text);

        // No share info means no QR code and no error tip.
        if (showInfo.show.share != null) {
            createBarCode(showInfo.show.share.hbURL);
        }
    }

    public void createBarCode(String url) {
        // An empty URL shows the publish-failed tip and creates no bitmap.
        if (TextUtils.isEmpty(url)) {
            Logger3.debug("PosterViewModel", "createBarCode failed, outshare is null");
            BannerTips.showInfoTip(fragment.getActivity(), R.string.poster_publish_failed);
            return;
        }
        // The job holds only a weak reference, so a view model that has already been discarded is
        // never updated.
        WeakReference<PosterViewModel> weakReference = new WeakReference<>(this);
        RadioContext.getInstance().getComputeExecutor().execute(() -> {
            Bitmap bitmap = PosterUtils.createQrCode(url,
                RadioUtil.getDimensionPixelSize2(R.dimen.poster_bar_code_size));
            // A null bitmap, meaning encoding failed, leaves the image unchanged and shows no
            // message.
            if (bitmap != null) {
                // The ImageView is updated on the main thread because the bitmap was made on a
                // worker thread.
                MainThreadUtils.runOnMain(() -> {
                    PosterViewModel posterViewModel = weakReference.get();
                    if (posterViewModel != null && posterViewModel.posterViews != null) {
                        Logger3.debug("PosterViewModel", "set barCode, url=" + url);
                        posterViewModel.posterViews.posterImage.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }
}

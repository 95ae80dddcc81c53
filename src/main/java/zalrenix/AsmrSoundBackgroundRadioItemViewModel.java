/*
 * Backs one row of the background-sound list. bindColumn converts a column into pack data, fills
 * the cover, title, icon and size observables, marks whether this pack is the one loaded in the VR
 * audio manager, and reads its download state. The row registers as a download listener keyed by
 * pack id, so callbacks carrying other ids are ignored. A click either starts a download or, once
 * the pack is downloaded, posts its id and closes the host.
 */
package zalrenix;

import EVBEBEX.AsmrColumn;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.asmr.GoogleVRAudioManager;
import com.tencent.radio.asmr.download.AsmrPackData;
import com.tencent.radio.asmr.download.AsmrSoundDownloadManager;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 音效背景list数据viewModel
 */

public class AsmrSoundBackgroundRadioItemViewModel extends FragmentViewModel implements AsmrSoundDownloadManager.PackListener {
    public final ObservableField<String> coverImage = new ObservableField<>();

    public final ObservableField<RoundedTransformation> cornerBackground =
            new ObservableField<>(new RoundedTransformation(RadioUtil.getDimensionPixelSize2(R.dimen.category_round_radius_size)));

    public final ObservableField<CharSequence> title = new ObservableField<>();

    public final ObservableField<String> iconImage = new ObservableField<>();

    public final ObservableBoolean isDownloadVisible = new ObservableBoolean(true);

    public final ObservableBoolean isCurrentlyPlaying = new ObservableBoolean();

    // data size (eg. 5.78G)
    public final ObservableField<CharSequence> sizeText = new ObservableField<>();

    public final ObservableInt downloadProgress = new ObservableInt();

    public final ObservableInt downloadMax = new ObservableInt();

    public final ObservableBoolean isDownloading = new ObservableBoolean(false);

    /**
     * Set by bindColumn; the listener callbacks compare ids against it, so they do nothing until a
     * column has been bound.
     */
    private String packId;

    private AsmrBackgroundRadioAdapter adapter;

    private AsmrPackData packData;

    /**
     * True once the pack is fully downloaded; it decides whether a click selects the pack or
     * starts a download.
     */
    private boolean isDownloadComplete;

    public AsmrSoundBackgroundRadioItemViewModel(@NonNull RadioBaseFragment fragment, @NonNull AsmrBackgroundRadioAdapter adapter) {
        super(fragment);
        this.adapter = adapter;
    }

    public void bindColumn(@NonNull AsmrColumn column) {
        packData = AsmrDataConvertUtil.toAsmrPackData(column);
        // If conversion fails, nothing is set, earlier bindings remain and no listener is
        // registered.
        if (packData == null) {
            Logger3.e("AsmrSoundBackgroundRadioItemVM", "asmrPackData is null");
            return;
        }
        coverImage.set(packData.backgroundImage);
        title.set(packData.title);
        iconImage.set(packData.iconImage);
        sizeText.set(DataSizeFormatter.formatSize(packData.totalSize));
        packId = column.id;
        // Matching is by id, and an empty current id counts as not playing.
        String currentId = GoogleVRAudioManager.getInstance().getPackId();
        if (!TextUtils.isEmpty(currentId) && currentId.equals(packId)) {
            isCurrentlyPlaying.set(true);
        } else {
            isCurrentlyPlaying.set(false);
        }
        AsmrSoundDownloadManager.getInstance().registerListener(packId, this);

        Pair<Integer, Integer> downloadState = AsmrSoundDownloadManager.getInstance().getPackDownloadState(packId);
        // State 0 shows the download button; 1 shows progress from the pair's second value against
        // a maximum of 100; 2 marks the pack as downloaded. Any other value changes nothing.
        switch (downloadState.first) {
            case 0:
                isDownloadVisible.set(true);
                isDownloadComplete = false;
                break;
            case 1:
                isDownloading.set(true);
                downloadProgress.set(downloadState.second);
                downloadMax.set(100);
                isDownloadVisible.set(false);
                isDownloadComplete = false;
                break;
            case 2:
                isDownloadVisible.set(false);
                isDownloadComplete = true;
                break;
        }
    }

    public void onDownloadClick(View view) {
        if (!RadioUtil.isFragmentValid(fragment)) {
            return;
        }
        // A downloaded pack is chosen by posting its id and finishing the host; otherwise a
        // network type of -2 shows a failure tip for 1000 ms instead of starting a download.
        if (isDownloadComplete) {
            if (!TextUtils.isEmpty(packId)) {
                EventBus.getInstance().postNormal(new RadioEventModels.RecordData.StringData(packId));
                fragment.finishHost();
            }
        } else {
            if (NetworkUtils2.getNetworkType(RadioContext.getInstance().getContext()) == -2) {
                BannerTips.showTip(fragment.getActivity(), 2, RadioUtil
                        .getString3(R.string.download_fail_server_check_error), 1000);
                return;
            }
            // add to download
            AsmrSoundDownloadManager.getInstance().addPackToDownload(packData);
            // The row switches to downloading at once, before any progress callback arrives.
            isDownloading.set(true);
            isDownloadVisible.set(false);
        }
    }

    @Override
    public void onPackDeleted(@NonNull String id, boolean result) {
        if (id.equals(packId)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPackDownloaded(@NonNull String id, boolean result) {
        if (id.equals(packId)) {
            isDownloading.set(false);
            downloadProgress.set(0);
            // Downloading ends whatever the result, but the row becomes selectable only when the
            // result is true; isDownloadVisible is left unchanged.
            isDownloadComplete = result;
        }
    }

    @Override
    public void onPackProgress(@NonNull String id, long progress, long max) {
        if (id.equals(packId)) {
            // The long values are cast to int before they are stored in the observables.
            downloadMax.set((int) progress);
            downloadProgress.set((int) max);
        }
    }
}

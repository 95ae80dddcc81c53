/*
 * Backs one show row for data binding by copying a ShowInfo into observable fields and then
 * keeping those fields current as player and download events arrive. Every bind entry point ends
 * in bindShowFull, which stores showInfo, prepares playCountText and durationText for subclasses,
 * sets the download icon, attaches the play controller and listeners, and may query the play
 * record. A row is highlighted when showInfo and playController carry the same program id. The
 * play record answer comes back through handleResult and sets the playing flag, which dims the
 * title in showNormal. Download callbacks act only for this row's show id, and like
 * onProgramChanged they act only while the fragment reports itself active.
 */
package zalrenix;

import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.PlayRecord;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

public class BaseShowViewModel extends BaseViewModel implements ShowDownloadListener, PlayerListener
{
    public final ObservableField<Drawable> highlightBackground = new ObservableField();
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableField<CharSequence> title = new ObservableField();
    public final ObservableBoolean insertable = new ObservableBoolean();
    public final ObservableBoolean limitTime = new ObservableBoolean();
    /**
     * Starts at skinT12 and is replaced by showNormal or showHighlight once refreshState or
     * onProgramChanged runs.
     */
    public final ObservableInt titleColor = new ObservableInt(ThemeUtils.getSkinColor(getContext(), R.attr.skinT12));
    public final ObservableField<Drawable> buyIcon = new ObservableField();
    public final ObservableField<String> buyText = new ObservableField();
    public final ObservableField<CharSequence> playCountDesc = new ObservableField();
    public final ObservableField<CharSequence> durationDesc = new ObservableField();
    public final ObservableField<CharSequence> albumName = new ObservableField();
    public final ObservableInt commentColor = new ObservableInt(ThemeUtils.getSkinColor(getContext(), R.attr.skinT13));
    public final ObservableInt shareColor = new ObservableInt(ThemeUtils.getSkinColor(getContext(), R.attr.skinT13));
    public final ObservableInt downloadColor = new ObservableInt(ThemeUtils.getSkinColor(getContext(), R.attr.skinT13));
    public final ObservableField<String> playCountDescShort = new ObservableField();
    public final ObservableField<String> durationDescShort = new ObservableField();
    public final ObservableField<String> createTimeDesc = new ObservableField();
    public final ObservableBoolean downloading = new ObservableBoolean(false);
    public final ObservableField<Drawable> downloadIcon = new ObservableField();
    public final ObservableBoolean actionVisible = new ObservableBoolean(true);
    public final ObservableBoolean editMode = new ObservableBoolean(false);
    public final ObservableBoolean checked = new ObservableBoolean(false);
    public final ObservableBoolean purchased = new ObservableBoolean(false);
    public final ObservableInt sampleLimit = new ObservableInt(10);
    public final ObservableField<PayStatusListener> payStatusCallback = new ObservableField();
    public final ObservableField<IProgram> program = new ObservableField();
    public final ObservableField<PayStatus> payStatus = new ObservableField(PayStatus.STATE_UNINIT);
    public final ObservableBoolean operationVisible = new ObservableBoolean(false);
    public final ObservableBoolean nextPlayEnabled = new ObservableBoolean(false);
    public final ObservableField<View.OnLongClickListener> longClickListener = new ObservableField();
    public final ObservableBoolean longClickEnabled = new ObservableBoolean(false);
    /**
     * Kept so that a later state change can stop the animation that setDownloadState started; it
     * is reloaded from the skin each time state 0 or 1 arrives.
     */
    private AnimationDrawable downloadAnimation;
    /**
     * Gate for loadAlbum: the play record is queried only while this is set, either by setMarked
     * or by a marked bind.
     */
    private boolean needAlbumInfo;
    /**
     * When true, showNormal uses the dimmed skinT3 title colour; it is set from the bind flag and
     * from the play record result.
     */
    private boolean playing;
    /**
     * Its program id decides the highlight; refreshState treats a null controller as not current.
     */
    private PlaySource playController;
    /**
     * Left null when the play count is zero or negative, so labels built with TextUtils.isEmpty
     * can be hidden.
     */
    protected String playCountText;
    protected String durationText;
    protected ShowInfo showInfo;
    private DownloadManager2 showRepository = DownloadManager2.getInstance();

    public BaseShowViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void setMarked(boolean marked) {
        this.needAlbumInfo = marked;
    }

    /**
     * Rebuilds a ShowInfo from a downloaded record plus the album record held by the download
     * manager, then binds it with the given flag and marked values.
     */
    public void bindRecord(ShowRecordEntity data, PlaySource controller, boolean flag, boolean marked) {
        if ((data == null) || (data.show == null)) {
            Logger3.debug("BaseShowViewModel", "data or data.show is null");
            return;
        }
        ShowInfo info = ShowInfoBuilder.buildShowInfoFromDownloadInfo(data, DownloadManager2.getInstance().getAlbumRecord(data.albumId));
        bindShowFlags(info, controller, flag, marked);
    }

    /**
     * The overloads below each fill in one default (no play flag, not marked, not detail) and all
     * end in bindShowFull.
     */
    public void bindShow(ShowInfo info, PlaySource controller) {
        bindShowFlag(info, controller, false);
    }

    public void bindShowFlag(ShowInfo info, PlaySource controller, boolean flag) {
        bindShowFlags(info, controller, flag, false);
    }

    public void bindShowFlags(ShowInfo info, PlaySource controller, boolean flag, boolean marked) {
        bindShowFull(info, controller, flag, marked, false);
    }

    /**
     * A null info or show leaves every field as it was. showInfo and playing must be set before
     * bindController, because refreshState reads both. needAlbumInfo is set only after loadAlbum
     * has run, so on a first marked bind the query runs only if setMarked had already enabled it.
     */
    public void bindShowFull(ShowInfo info, PlaySource controller, boolean flag, boolean marked, boolean detail) {
        if ((info == null) || (info.show == null)) {
            Logger3.debug("BaseShowViewModel", "showInfo or show is null");
            return;
        }
        Show show = info.show;
        this.showInfo = info;
        this.title.set(show.name);
        this.playing = flag;
        // A zero or negative count gives no text rather than a formatted 0.
        if (show.lPlayNum <= 0L) {
            this.playCountText = null;
        } else {
            this.playCountText = RadioUtil.formatCount(show.lPlayNum);
        }
        this.durationText = TimeFormatUtils.formatDuration(show.duration);
        setDownloadState(this.showRepository.getDisplayStatus(show.showID));
        bindController(info, controller);
        registerListeners(info);
        loadAlbum();
        if (marked) {
            // Divides the position from getIndexOfName by duration times 1000, then multiplies by
            // 100; for example 90000 against a duration of 300 gives 90000 / 300000 * 100 = 30. A
            // zero duration yields 0 instead of dividing, and showSpend then shows 1.
            float per = show.duration == 0 ? 0.0F : (float) PlayControllerImpl.getInstance().getIndexOfName(show.showID) / (show.duration * 1000) * 100.0F;
            showSpend(per, detail);
            this.needAlbumInfo = true;
        } else {
            // -1 lies outside 0..100, so showSpend falls back to the plain duration.
            showSpend(-1.0F, false);
        }
    }

    // Shows the played percentage when it is known, otherwise the duration.
    private void showSpend(float per, boolean detail) {
        // Values from 0 to 100 are truncated to an int with a floor of 1, so 0.4 shows 1 and 30.7
        // shows 30; values outside that range go to the detail or duration branches.
        if ((per >= 0.0F) && (per <= 100.0F)) {
            String str = RadioUtil.getFormattedString(R.string.recent_play_show_spend, new Object[]{Integer.valueOf((int)(per < 1.0F ? 1.0F : per))});
            this.durationDesc.set(str);
            this.durationDescShort.set(str);
        } else if (detail) {
            String str = RadioUtil.getFormattedString(R.string.recent_play_show_spend, new Object[]{Integer.valueOf(1)});
            this.durationDesc.set(str);
            this.durationDescShort.set(str);
        } else {
            // The long label is cleared when durationText is empty, while the short label is
            // formatted either way.
            this.durationDesc.set(TextUtils.isEmpty(this.durationText) ? null : RadioUtil.getFormattedString(R.string.prefix_duration, new Object[]{this.durationText}));
            this.durationDescShort.set(RadioUtil.getFormattedString(R.string.show_duration_desc, new Object[]{this.durationText}));
        }
    }

    protected boolean canShow(Show show) {
        return true;
    }

    private void registerListeners(@NonNull ShowInfo info) {
        ShowObserverManager.getInstance().fetchAllShows(this);
        ShowObserverManager.getInstance().fetchShow(info, this);
    }

    public void unregisterListeners() {
        ShowObserverManager.getInstance().fetchAllShows(this);
        PlayControllerImpl.getInstance().removeListener(this);
    }

    /**
     * Without a controller nothing is attached and no highlight is computed. The listener is
     * removed first so that the row's earlier registration is dropped before it is added again.
     */
    private void bindController(@NonNull ShowInfo info, PlaySource controller) {
        if (controller == null) {
            return;
        }
        Show show = info.show;
        this.playController = controller;
        if (show != null) {
            refreshState();
        }
        PlayControllerImpl.getInstance().removeListener(this);
        PlayControllerImpl.getInstance().addListener(this);
    }

    /**
     * Empty hook; ProfileShowViewModel overrides it and passes it as its play callback.
     */
    protected void onPlay(ShowInfo showInfo) {
    }

    protected void refreshState() {
        // Highlights only when a show is bound, a controller exists and the controller's program
        // id equals this show id; every other case falls back to showNormal.
        if ((!RadioUtil.hasShow(this.showInfo)) || (this.playController == null) || (!TextUtils.equals(this.showInfo.show.showID, this.playController.getProgramId()))) {
            showNormal();
            return;
        }
        showHighlight();
    }

    protected void setPlaying(boolean flag) {
        this.playing = flag;
        refreshState();
    }

    protected void showNormal() {
        this.titleColor.set(!this.playing ? !RadioUtil.noCopyrightForPlay(this.showInfo) ? ThemeUtils.getSkinColor(getContext(), R.attr.skinT2) : ThemeUtils.getSkinColor(getContext(), R.attr.skinT3) : ThemeUtils.getSkinColor(getContext(), R.attr.skinT3));


        this.highlightBackground.set(null);
    }

    private void showHighlight() {
        this.titleColor.set(ThemeUtils.getSkinColor(getContext(), R.attr.skinT1));
        this.highlightBackground.set(RadioUtil.getDrawable(R.drawable.line_high_light));
    }

    /**
     * State 257 shows the selected download icon and stops any animation. States 0 and 1 load a
     * fresh animated skin drawable and start it. Any other state clears downloading and stops the
     * animation but leaves the last icon in place.
     */
    protected void setDownloadState(int state) {
        if (state == 257) {
            this.downloading.set(true);
            this.downloadIcon.set(RadioUtil.getDrawable(R.drawable.ic_download_selected_23));
            if (this.downloadAnimation != null) {
                this.downloadAnimation.stop();
            }
        }
        else if ((state == 1) || (state == 0)) {
            this.downloading.set(true);
            this.downloadAnimation = ((AnimationDrawable)ThemeUtils.getSkinDrawable(getContext(), R.attr.skin_ic_downloading_anim));
            if (this.downloadAnimation != null) {
                this.downloadIcon.set(this.downloadAnimation);
                this.downloadAnimation.start();
            }
        } else {
            this.downloading.set(false);
            if (this.downloadAnimation != null) {
                this.downloadAnimation.stop();
            }
        }
    }

    /**
     * The player callbacks from here through onSpeedChanged, plus onError and onStateChanged, do
     * nothing; only onProgramChanged reacts.
     */
    @Override
    public void onBuffering()
    {
    }

    @Override
    public void onCompletion()
    {
    }

    @Override
    public void onPlayStart()
    {
    }

    @Override
    public void onPlayingChanged(boolean isPlaying)
    {
    }

    @Override
    public void onProgressChanged(int progress, int duration)
    {
    }

    @Override
    public void onSpeedChanged(float speed)
    {
    }

    /**
     * Decides the highlight from the new program directly and then copies its id into the
     * controller, so that later refreshState calls agree. A null program or controller skips both
     * steps, but loadAlbum still runs.
     */
    @Override
    public void onProgramChanged(IProgram program) {
        if ((!isLoggedIn()) || (this.showInfo == null) || (this.showInfo.show == null)) {
            return;
        }
        Show show = this.showInfo.show;
        PlaySource controller = this.playController;
        if ((program != null) && (controller != null)) {
            if (RadioUtil.isSameProgramId(show.showID, program)) {
                showHighlight();
            } else {
                showNormal();
            }

            controller.setProgramId(program.getID());
        }
        loadAlbum();
    }

    @Override
    public void onError(MediaPlayerErrorCode errorCode)
    {
    }

    @Override
    public void onStateChanged(int state)
    {
    }

    @Override
    public void onPrepare(String showID) {
        if ((!isLoggedIn()) || (this.showInfo == null) || (this.showInfo.show == null) || (!TextUtils.equals(showID, this.showInfo.show.showID))) {
            return;
        }
        Logger3.debug("BaseShowViewModel", "the show was added downloadTask, showID=" + showID);
        // Reads the current status back from the download manager instead of assuming one, so the
        // icon follows whatever status it reports.
        setDownloadState(this.showRepository.getDisplayStatus(showID));
    }

    /**
     * Start and progress events do not change the icon.
     */
    @Override
    public void onRun(String showID)
    {
    }

    @Override
    public void onProgress(String showID, long readSize, long totalSize)
    {
    }

    @Override
    public void onSuccess(String showID, String filePath) {
        if ((!isLoggedIn()) || (this.showInfo == null) || (this.showInfo.show == null) || (!TextUtils.equals(showID, this.showInfo.show.showID))) {
            return;
        }
        Logger3.debug("BaseShowViewModel", "download was succeed, showID=" + showID + " filePath=" + filePath);
        setDownloadState(this.showRepository.getDisplayStatus(showID));
    }

    @Override
    public void onFailed(String showID, String message) {
        if ((!isLoggedIn()) || (this.showInfo == null) || (this.showInfo.show == null) || (!TextUtils.equals(showID, this.showInfo.show.showID))) {
            return;
        }
        Logger3.debug("BaseShowViewModel", "download was failed, showID=" + showID);
        // Failure and cancel both pass the download message to a tip before the icon is refreshed.
        ToastUtils.broadcastTip(2, message, 1000, null, null);
        setDownloadState(this.showRepository.getDisplayStatus(showID));
    }

    @Override
    public void onCancel(String showID, String message) {
        if ((!isLoggedIn()) || (this.showInfo == null) || (this.showInfo.show == null) || (!TextUtils.equals(showID, this.showInfo.show.showID))) {
            return;
        }
        Logger3.debug("BaseShowViewModel", "download was canceled, showID=" + showID);
        ToastUtils.broadcastTip(2, message, 1000, null, null);
        setDownloadState(this.showRepository.getDisplayStatus(showID));
    }

    /**
     * showPurchased and showPrivate write the same buyIcon and buyText fields, so the call that
     * runs last decides the badge.
     */
    protected void showPurchased(boolean purchased) {
        if (purchased) {
            Drawable drawable = ThemeUtils.getSkinDrawable(getContext(), R.attr.skin_btn_purchased_whitesmall);

            this.buyIcon.set(drawable);
            this.buyText.set(RadioUtil.getString(R.string.bought));
        } else {
            this.buyIcon.set(null);
            this.buyText.set("");
        }
    }

    protected void showPrivate(boolean isPrivate) {
        if (isPrivate) {
            Drawable drawable = ThemeUtils.getSkinDrawable(getContext(), R.attr.skin_btn_private_whitesmall);

            this.buyIcon.set(drawable);
            this.buyText.set(RadioUtil.getString(R.string.accessibility_private));
        } else {
            this.buyIcon.set(null);
            this.buyText.set("");
        }
    }

    protected void bindProgram(@Nullable ShowInfo showInfo) {
        if ((showInfo == null) || (showInfo.show == null)) {
            this.program.set(null);
            this.payStatusCallback.set(null);
            showPurchased(false);
            this.purchased.set(false);
            this.nextPlayEnabled.set(true);
            this.limitTime.set(false);
            return;
        }
        this.program.set(new ProgramShow(showInfo));
        this.payStatusCallback.set(paddingPayStatus -> {

            showPurchased(paddingPayStatus == PayStatus.STATE_HAS_PAY);
            this.purchased.set(PayUtils.needsPayment(paddingPayStatus));
            this.limitTime.set(paddingPayStatus == PayStatus.STATE_LIMIT_TIME);
        });
        if (RadioUtil.noCopyrightForPlay(showInfo)) {
            this.nextPlayEnabled.set(false);
        } else {
            this.nextPlayEnabled.set(true);
        }
    }

    /**
     * onResume, onPause and onMoreClick are empty hooks that subclasses override.
     */
    public void onResume() {
    }

    public void onPause() {
    }


    public void onMoreClick() {
    }

    @SingleClick
    public void onNextPlayIconClick() {
        // When next-play is disabled, only the not-supported tip is shown. When it is enabled, the
        // show is inserted into the current play list through the PlayListInserter ability, or a
        // different tip is shown if no inserter is available.
        if (this.nextPlayEnabled.get()) {
            if (!RadioUtil.hasShow(this.showInfo)) {
                Logger3.debug("BaseShowViewModel", "renderView() showInfo is null");
                return;
            }
            ProgramShow programShow = new ProgramShow(this.showInfo);
            PlayListInserter inserter = RadioUtil.getAbility(PlayListInserter.class);
            if (inserter != null) {
                inserter.insertProgramIntoCurrentPlayList(programShow);
            } else {
                ToastUtils.broadcastTip(1, R.string.not_support_insert_playlist, 1000, null, null);
            }
        } else {
            ToastUtils.broadcastTip(1, R.string.not_support_insert_program, 1000, null, null);
        }
    }

    public void setCheckedListener(@NonNull CompoundButton checkBox, @Nullable CompoundButton.OnCheckedChangeListener listener) {
    }

    /**
     * Returns the fragment's isActive result; the callbacks use it to drop events while the
     * fragment is not active.
     */
    private boolean isLoggedIn() {
        return this.fragment.isActive();
    }

    @Override
    protected void handleResult(@NonNull BizResult result) {
        // Only results with id 7020 reach onRecordResult, which casts them to DBResult and their
        // data to PlayRecord.
        if (result.getId() == 7020) {
            onRecordResult(result);
        }
    }

    private void loadAlbum() {
        // Passes this object as the callback for PlayRecordDbManager's album query. Nothing is
        // queried unless needAlbumInfo is set and an album is present, or when the service cannot
        // be found.
        if ((!this.needAlbumInfo) || (this.showInfo == null) || (this.showInfo.album == null)) {
            return;
        }
        PlayRecordDbManager manager = RadioContext.getInstance().getServiceByClass(PlayRecordDbManager.class);
        if (manager != null) {
            manager.queryPlayRecord(this.showInfo.album.albumID, this);
        }
    }

    /**
     * A failed query changes nothing. A successful one sets playing to true only when the record
     * belongs to this album and its finishedProgram contains this show id; missing data or a
     * different album sets it false. setPlaying then reruns refreshState so the title colour
     * updates.
     */
    private void onRecordResult(@NonNull BizResult result) {
        DBResult dbResult = (DBResult)result;
        if (dbResult.getSucceed()) {
            PlayRecord data = (PlayRecord)dbResult.getData();
            if ((data == null) || (data.finishedProgram == null) || (this.showInfo == null) || (this.showInfo.album == null) || (!TextUtils.equals(this.showInfo.album.albumID, data.albumID))) {
                setPlaying(false);
            }
            else setPlaying(data.finishedProgram.contains(this.showInfo.show.showID));

        }
    }
}

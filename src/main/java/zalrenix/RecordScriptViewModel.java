/*
 * Drives script-mode recording. It finds a script in the fragment arguments, either as a
 * serialized object or as an ID whose details are requested from the server. It shows the script's
 * lines in a list with a closing footer and stores them as a temporary blob. It then obtains
 * background music, from the arguments or by a server request, and downloads it with a task that
 * reports back through a weak reference and hands the local path to the recording manager. Server
 * responses arrive in handleResult and are routed by request id. While loading, hasScript is true
 * and the bottom panel is hidden; both are restored when the music download ends or a step fails.
 * The three button callbacks replay, record after an initial countdown, and publish with the
 * script attached.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetBackgroundMusicRsp;
import EVBEBEX.GetRecordScriptDetailRsp;
import EVBEBEX.RecordScript;
import EVBEBEX.Resource;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.component.db.annotation.Table;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.radio.R;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.task.DownloadTask;
import com.tencent.radio.ugc.RadioRecordManager;
import com.tencent.radio.ugc.model.ScriptContentList;
import com.tencent.radio.ugc.publish.ui.PublishShowFragment;
import com.tencent.radio.ugc.record.ui.RecordFragment;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class RecordScriptViewModel extends RecordModeBaseViewModel
{
    /**
     * Set when loading a script starts. Cleared when the music download succeeds or fails, or when
     * a request fails.
     */
    public final ObservableBoolean hasScript = new ObservableBoolean(false);
    /**
     * Set when arguments are missing or the script detail request fails; reload clears it before
     * trying again.
     */
    public final ObservableBoolean emptyState = new ObservableBoolean(false);

    /**
     * Decoded from the arguments in initData and written back there after a successful music
     * request, so a later reload reuses it without asking the server.
     */
    private Resource backgroundMusic;
    private RecordScript script;
    private ScriptLineAdapter adapter;
    private RecyclerView lineList;
    /**
     * Guards the footer so it is added only on the first layout pass.
     */
    private boolean endLineAdded;
    private final RecordBottomViewModel recordState;
    private RadioAlertDialog alertDialog;

    public RecordScriptViewModel(@NonNull RadioBaseFragment fragment, @NonNull RadioRecordViewModel parentViewModel)
    {
        super(fragment, parentViewModel);
        recordState = parentViewModel.recordBottomViewModel;
        adapter = new ScriptLineAdapter();

        RadioRecordManager manager = RadioRecordManager.getInstance();
        manager.setRecordType(RadioRecordManager.RecordType.SCRIPT);
        manager.refreshState();
    }

    /**
     * Tries the serialized script first and the script ID second. With neither, it hides the panel
     * and shows the empty state.
     */
    private void initData()
    {
        Bundle bundle =fragment.getArguments();

        if (bundle != null) {
            RecordScript record = (RecordScript) (bundle.getSerializable("KEY_RECORD_SCRIPT"));
            // Read before the script check so that setRecordScript can see whether music came with
            // the arguments.
            backgroundMusic = WupCodec.decode(Resource.class, bundle.getByteArray("RecordScriptViewModel_script_background_music_url"));

            if (record != null) {
                setRecordScript(record);
                return;
            }

            final String id = bundle.getString("KEY_RECORD_SCRIPT_ID");
            if (!TextUtils.isEmpty(id)) {
                setRecordScriptId(id);
                return;
            }
        }

        // 没有参数，错误
        recordState.setPanelVisible(false);
        emptyState.set(true);
        Logger3.error("RecordScriptViewModel", "initData: empty param");
    }

    public void bindView(LoadingRecyclerBinding binding)
    {
        lineList = binding.recyclerView;
        lineList.setItemAnimator(null); // 禁用item change animation
        lineList.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        if (!endLineAdded) {
                            // The footer height is half the list's measured height minus 63dp,
                            // rounded. For example, a 1200 px list at density 3 gives 600 - 189 +
                            // 0.5 = 411.5, so 411 px.
                            endLineAdded = true;
                            // 添加一个“剧本结束”文字提示
                            int padding = (int) (0.5f * lineList.getMeasuredHeight() - DisplayUtils.dpToPx(63f) + 0.5f);
                            final TextView sentenceView = (TextView) LayoutInflater.from(getContext2()).inflate(
                                    R.layout.radio_ugc_record_script_line_item,
                                    lineList, false).findViewById(R.id.line_text);
                            sentenceView.setText(R.string.radio_ugc_script_the_end);
                            sentenceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25f);
                            sentenceView.setGravity(Gravity.CENTER);
                            sentenceView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, padding));

                            // The footer is attached to the adapter and the whole list refreshed
                            // so that it appears below the lines.
                            adapter.setFooterView(sentenceView);
                            adapter.notifyDataSetChanged();

                            // The listener removes itself after adding the footer. The newer
                            // removal method exists only from API level 16, so the older one is
                            // used below that.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                lineList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            } else {
                                //noinspection deprecation
                                lineList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            }
                        }
                    }
                }
        );

        // Loading starts only here, after the list is bound, so the adapter and footer logic are
        // in place before data arrives.
        initData();
    }

    /**
     * 加载失败后点击重试：重新读取参数中的剧本
     */
    public void reload()
    {
        emptyState.set(false);
        initData();
    }

    public ScriptLineAdapter getAdapter()
    {
        return adapter;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext2(), LinearLayoutManager.VERTICAL, false);
    }

    public void onEditClick() {
        ((RecordFragment) fragment).openScriptPage();
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        // Request 3014 carries script details and 3025 carries background music; other ids are
        // ignored. Both branches assume the result is a RequestResult.
        switch (result.getId()) {
            case 3014:
                onScriptDetailResult((RequestResult) result);
                break;

            case 3025:
                onBackgroundMusicResult((RequestResult) result);
                break;

            default:
                break;
        }
    }

    public void setRecordScript(RecordScript script)
    {
        // A null script is only logged and leaves all state unchanged.
        if (script != null) {
            hasScript.set(true);
            this.script = script;
            recordState.setPanelVisible(false);

            // 获取剧本行列表
            final String scriptText = script.text;

            if (!TextUtils.isEmpty(scriptText)) {
                // String.split drops trailing empty lines, so "a\nb\n" gives two lines. An empty
                // text skips the list and the blob but still fetches music.
                List<String> scriptLines = Arrays.asList(script.text.split("\n"));
                adapter.setLinesWithTitle(script.title, scriptLines);

                // 存剧本
                GlobalBlobDBService global = RadioContext.getInstance().getService(GlobalBlobDBService.class);
                // The blob is saved only when the blob service is available.
                if (global != null) {
                    ScriptContentList scriptList = new ScriptContentList(scriptLines);
                    global.saveBlob(BlobType.UGC_SCRIPT_TEMP, scriptList);
                }
            }

            // 获取背景音乐
            if (backgroundMusic != null) {
                downloadBackgroundMusic(backgroundMusic);
            } else {
                // 参数中没有背景音乐时向服务器请求
                AlbumSelector showManager =
                    RadioContext.getInstance().getService(AlbumSelector.class);
                // Without the service no request is sent, and the loading state stays as set
                // above.
                if (showManager != null) {
                    showManager.getBackgroundMusic2(null, script.scriptID, 0, this);
                }
            }
        } else {
            Logger3.error("RecordScriptViewModel", "setRecordScript() can not receive null parameter");
        }
    }

    public void setRecordScriptId(String scriptID)
    {
        // An empty ID logs an error without touching state. A missing service also logs, but only
        // after hasScript was set and the panel hidden.
        if (!TextUtils.isEmpty(scriptID)) {
            hasScript.set(true);
            recordState.setPanelVisible(false);
            AlbumSelector showManager =
                RadioContext.getInstance().getService(AlbumSelector.class);
            if (showManager != null) {
                showManager.getScriptDetail2(new CommonInfo(),
                                scriptID,
                                this);
                return;
            }
        }

        Logger3.error("RecordScriptViewModel", "setRecordScriptId() can not receive null parameter");
    }

    @Override
    public void onThird() {
        // Uses the same replay logic as the original-mode screen: pause if replaying; otherwise
        // replay from the clamped position, or from 0 when less than HALF_SECOND_US remains.
        long playTime = 0;
        RadioRecordManager manager = RadioRecordManager.getInstance();
        if (manager.isReplaying()) {
            manager.pauseReplaying();
        } else { // 当播放结束时resume,从头开始播放
            // Multiplying by 1000 gives microseconds to compare with the recorded duration.
            long currentTime = getRecordViewModel().waveformModel.getCurrentTimeMillis() * 1000L;
            long totalTime = manager.getRecordedDurationUs();
            if (currentTime < 0)
                currentTime = 0;
            else if (currentTime > totalTime)
                currentTime = totalTime;

            if (totalTime - currentTime < RadioRecordManager.HALF_SECOND_US) {
                getRecordViewModel().waveformModel.sendRulerUpdate(0, false);
            } else {
                playTime = currentTime;
            }

            if (!manager.replay(playTime)) {
                BannerTips.showTip(getContext2(), 2, R.string.radio_ugc_known_error, 1000);
            }
        }
    }

    @Override
    public void onSecond() {
        final RadioRecordManager manager = RadioRecordManager.getInstance();
        // Once the engine exists and something has been recorded, the button toggles at once;
        // before that, a countdown runs first.
        if (manager.isEngineCreated() && manager.getRecordedDurationUs() != 0) {
            startRecording();
        } else {
            confirmRecord();
        }
    }

    private void confirmRecord() {
        ((RecordFragment) fragment).showCountdown(() -> startRecording());
    }

    private void startRecording() {
        final RadioRecordManager manager = RadioRecordManager.getInstance();

        // Despite its name this toggles. While recording it reports and pauses; otherwise it
        // resumes through runWithOverrideCheck, reporting only when that callback runs.
        if (manager.isRecording()) {
            ReportUtils4.reportWithSource("105", "5", "");
            manager.pauseRecording();
        } else {
            ((RecordFragment) fragment).runWithOverrideCheck(() -> {
                ReportUtils4.reportWithSource("105", "4", "");

                manager.resumeRecording();
            });
        }
    }

    @Override
    public void onFirst()
    {
        final RadioRecordManager manager = RadioRecordManager.getInstance();
        // Outside recording it publishes at once; during recording it asks for confirmation first.
        if (!manager.isRecording()) {
            publishScript();
        } else {
            showReplayDialog();
        }
    }

    private void showReplayDialog() {
        // Built once with a fixed message and OK action; later calls only show it again.
        if (alertDialog == null) {
            alertDialog = new RadioAlertDialog(getContext2()).setCustomTitle(R.string.radio_ugc_pause_replay_title_tip)
                    .setMessage(R.string.radio_ugc_replay_nex_tip)
                    .setPositiveButton(R.string.ok, v -> publishScript())
                    .setNegativeButton(R.string.cancel, null);
            alertDialog.setCancelable(true);
        }
        alertDialog.show();
    }

    private void publishScript() {
        Bundle args = new Bundle();
        // The script is attached only once loaded, while mode and record name are always attached.
        // The publish page opens with request code 8.
        if (script != null) {
            args.putSerializable("KEY_SCRIPT", script);
        }
        args.putInt("KEY_RECORD_TYPE", getSelectedMode());
        args.putString("RECORD_ACTIVITY_ID", getRecordName());
        fragment.startHostActivityForResult(PublishShowFragment.class, args, 8);
    }

    // ===== Network Response =====

    private void onBackgroundMusicResult(RequestResult result)
    {
        // Only the first background resource is used, and a resource with a URL is encoded back
        // into the arguments. A null resource still goes to downloadBackgroundMusic, which then
        // takes its failure path.
        if (result.getSucceed() && result.getResponse() != null) {
            GetBackgroundMusicRsp rsp = (GetBackgroundMusicRsp) (result.getResponse().getData());
            Resource resource = (rsp != null && !RadioUtil.isCollectionEmpty(rsp.background)
                    ? rsp.background.get(0) : null);

            Bundle argument = fragment.getArguments();
            if (resource != null && !TextUtils.isEmpty(resource.url) && argument != null) {
                argument.putByteArray("RecordScriptViewModel_script_background_music_url", WupCodec.encode(resource));
            }
            downloadBackgroundMusic(resource);
        } else {
            // On a failed request the panel returns and the server's message is shown as a tip.
            hasScript.set(false);
            recordState.setPanelVisible(true);

            Logger3.warn("RecordScriptViewModel", "GetBackgroundMusic failed retCode = " + result.getResultCode() + "; msg = " + result.getResultMsg());
            BannerTips.broadcastTip(2, result.getResultMsg(), 1000, null, null);
        }
    }

    private void downloadBackgroundMusic(@Nullable Resource resource)
    {
        // A missing resource, URL or target path falls through to the reset below, so the panel
        // becomes visible again.
        if (resource != null && !TextUtils.isEmpty(resource.url)) {
            // The local target is looked up by the MD5 of the plain URL; a null result means no
            // file could be prepared.
            final String target = RadioRecordManager.getInstance().getResourcePath(DigestUtils.md5(resource.url));
            if (target != null) {
                // The download URL carries extra query parameters, while the plain URL is passed
                // separately as the task's dbUrl.
                String url = RadioUtil.appendQueryParams(resource.url,
                        new String[]{RadioUtil.getVkeyParams(), "showidtype=" + resource.ipRaceType});
                // Passes false for onlyInWifi, true for useTempFile and resource.sourceSize as
                // fileSize.
                final BackgroundMusicTask task
                        = new BackgroundMusicTask("ugc_", url, resource.url, target, false, true,
                        resource.sourceSize, this);
                DownloadTaskManager.startExecutor().addTask(task);
                Logger3.debug("RecordScriptViewModel", "background music url is " + resource.url);
                return;
            } else {
                Logger3.error("RecordScriptViewModel", "create temp file fail onGetBackgroundMusic " + resource.url);
            }
        }
        hasScript.set(false);
        recordState.setPanelVisible(true);

        Logger3.warn("RecordScriptViewModel", "GetBackgroundMusicRsp or rsp.background or first Resource or Resource.url is null");
    }

    private void onScriptDetailResult(@NonNull RequestResult result)
    {
        // A failed request, a missing response and a missing script all lead to the empty state,
        // from which reload can retry, plus a tip carrying the server message.
        if (result.getSucceed() && result.getResponse() != null) {
            GetRecordScriptDetailRsp rsp = (GetRecordScriptDetailRsp) (result.getResponse().getData());
            if (rsp != null && rsp.script != null) {
                setRecordScript(rsp.script);
                return;
            }
        }

        hasScript.set(false);
        recordState.setPanelVisible(true);
        emptyState.set(true);
        BannerTips.broadcastTip(1, result.getResultMsg(), 1000, null, null);
    }

    /**
     * 下载背景音乐的task，通过弱引用回调ViewModel
     */
    @Table
    static class BackgroundMusicTask extends DownloadTask
    {
        /**
         * Weak so a pending download does not keep the view model alive; transient so it is left
         * out of Java serialization of the task.
         */
        @NonNull
        private transient WeakReference<RecordScriptViewModel> ownerRef;

        public BackgroundMusicTask(String prefix, String url, String dbUrl, String target,
                boolean onlyInWifi, boolean useTempFile, long fileSize,
                @NonNull RecordScriptViewModel owner)
        {
            super(prefix, url, dbUrl, target, onlyInWifi, useTempFile, fileSize);
            ownerRef = new WeakReference<>(owner);
        }

        /**
         * Returns null once the view model has been collected, and the callbacks then skip their
         * UI updates.
         */
        @Nullable public RecordScriptViewModel notifyCallback() {
            return ownerRef.get();
        }

        @Override
        public boolean isPersistent() {
            return false;
        }

        @Override
        public void onDownloadSuccess(String url, String localPath, DownloadResult result)
        {
            super.onDownloadSuccess(url, localPath, result);
            notifyDownloadSucceeded(url, localPath);
        }

        @Override
        public void onDownloadFailed(String url, int errorCode, String errorReason,
                DownloadResult result)
        {
            super.onDownloadFailed(url, errorCode, errorReason, result);
            notifyDownloadFailed(url, errorReason);
        }

        @Override
        public void onDownloadCancel(String url, String errorReason)
        {
            // Cancellation is handled exactly like a failure.
            super.onDownloadCancel(url, errorReason);
            notifyDownloadFailed(url, errorReason);
        }

        private void notifyDownloadFailed(String url, String errorReason)
        {
            // The failure is logged even when the owner is gone; the panel reset and the tip need
            // a live owner.
            RecordScriptViewModel callback = notifyCallback();
            Logger3.error("RecordScriptViewModel", "background music download failed url=" + url + "; reason=" + errorReason);
            if (callback != null) {
                callback.hasScript.set(false);
                callback.recordState.setPanelVisible(true);
                BannerTips.broadcastTip(2, R.string.radio_ugc_get_background_music_failed, 1000, null, null);
            }
        }

        private void notifyDownloadSucceeded(String url, String localPath)
        {
            RecordScriptViewModel callback = notifyCallback();
            if (callback != null) {
                Logger3.info("RecordScriptViewModel", "background music download succeeded url=" + url + "; path=" + localPath);
                // Success also clears hasScript and shows the panel, and it additionally hands the
                // downloaded path to the recording manager as background music.
                callback.hasScript.set(false);
                callback.recordState.setPanelVisible(true);
                RadioRecordManager.getInstance().setBgmPath(localPath);
            }
        }
    }
}

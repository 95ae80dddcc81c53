/*
 * Opens one ASMR sound pack and plays it through the VR audio engine. onCreate checks that the
 * engine is ready, reads the pack id from the arguments and joins the event bus. onCreateView
 * builds the views and asks the service for the stored page; the result comes back through
 * onBizResultReceived (28001 for the stored page, 44001 for the network page). The stored-page
 * path falls back to a network request on every gap, while the network path saves the page and
 * then either starts a download or plays the pack. preparePlayback turns the pack's sound files
 * into engine source ids, and asmrPackId is the shared key for every step.
 */
package com.tencent.radio.asmr.ui;

import EVBEBEX.AsmrColumn;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAsmrPageRsp;
import EVBEBEX.OutShare;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.asmr.GoogleVRAudioManager;
import com.tencent.radio.asmr.download.AsmrPackData;
import com.tencent.radio.asmr.download.AsmrSoundDownloadManager;
import com.tencent.radio.asmr.download.AsmrSoundItem;
import com.tencent.radio.asmr.download.AsmrSourceLocation;
import com.tencent.radio.asmr.download.AsmrSourceLocationData;
import com.tencent.radio.asmr.guide.AsmrGuideDialog;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.share.BizOutShare;

import zalrenix.AsmrBackgroundRadioService;
import zalrenix.AsmrDataConvertUtil;
import zalrenix.AsmrPageBinding;
import zalrenix.AsmrPanelViewModel;
import zalrenix.AsmrReportUtil;
import zalrenix.AsmrShareUtil;
import zalrenix.BannerTips;
import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.ShareDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * Acts as a download listener so the manager can report the pack it registered under asmrPackId;
 * of the three callbacks, only onPackDownloaded does any work.
 */
public class AsmrSoundBackgroundRadioMainFragment extends RadioBaseFragment implements AsmrSoundDownloadManager.PackListener
{
    private static final String TAG = "AsmrSoundBackgroundRadioMainFragment";

    /**
     * Root of the data-bound layout: it is returned from onCreateView and used as the anchor for
     * the error view.
     */
    private ViewGroup rootView11;
    /**
     * Created in initViews, so it stays null until onCreateView runs, which is why onDestroy and
     * the share menu check it.
     */
    private AsmrPanelViewModel viewModel;

    /**
     * Starts as the argument value and is then replaced by the chosen column's id or by a jump
     * event. It keys listener registration and removal. When it is empty, the first column of the
     * page is chosen.
     */
    private String asmrPackId;
    private TextView subtitleView;
    /**
     * Built on the first share tap and reused for every later one.
     */
    private ShareDialog shareDialog;
    /**
     * Taken from the last valid network response and sent back with the next request; it is null
     * before the first one.
     */
    private CommonInfo commonInfo;
    private ActionBar actionBar;
    /**
     * Holds the last result of super.onBackPressed() and is handed to release3 in onDestroy; it
     * stays false unless back was pressed.
     */
    private boolean vrAudioWasEnabled;

    static {
        // Maps this fragment to the activity that hosts it.
        register(AsmrSoundBackgroundRadioMainFragment.class, AsmrBackgroundRadioMainActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The engine must be initialised before its readiness can be checked.
        GoogleVRAudioManager.getInstance().init();
        if (!GoogleVRAudioManager.getInstance().isAudioEngineReady()) {
            //GoogleVR引擎初始化失败
            getActivity().finish();
            MainThreadUtils.postDelayedToMain(() ->
                    BannerTips.showInfoTip(RadioContext.getInstance().getApplicationContext(), R.string.asmr_gvr_audio_engine_invalid_tip), 700L);
            return;
        }
        AsmrSoundDownloadManager.getInstance();
        // Turns the general play controller off while this page owns audio.
        PlayControllerImpl.getInstance().setPlayEnabled(false);
        handleArguments(getArguments());
        // Needed for the two @Subscribe handlers below; it is undone in onDestroy.
        EventBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // initViews must run first, because it creates viewModel, which the click listener and
        // reloadAsmrPage dereference.
        initViews(container);
        setupOptionsMenu();
        setupClickListener();
        reloadAsmrPage();
        AsmrReportUtil.reportEvent372();
        return rootView11;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.release();
        }
        // Only the listener for the current id is removed here; a jump event removes the previous
        // one before it changes the id.
        if (!TextUtils.isEmpty(asmrPackId)) {
            AsmrSoundDownloadManager.getInstance().unregisterListener(asmrPackId);
        }
        EventBus.getInstance().unregister(this);
        GoogleVRAudioManager.getInstance().release3(vrAudioWasEnabled);
    }

    @Override
    public boolean onBackPressed()
    {
        // Keeps the result so onDestroy can pass it to release3.
        vrAudioWasEnabled = super.onBackPressed();
        return vrAudioWasEnabled;
    }

    private void setupOptionsMenu()
    {
        setHasOptionsMenu(true);
        setNavigateUp(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.radio_profile_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Share is handled only when the view model exists and a pack id is set. It returns true
        // and reports the tap even when there is no pack data and so no dialog.
        if (R.id.profile_menu_share == item.getItemId() && viewModel != null && !TextUtils.isEmpty(asmrPackId)) {
            AsmrPackData packData = GoogleVRAudioManager.getInstance().getPackData();
            if (packData != null) {
                OutShare outShare = AsmrShareUtil.buildShareModel(viewModel.getShareBizList(),
                        packData);
                BizOutShare bizOutShare = new BizOutShare(outShare, 16, null, null);
                // Attaches a report record built for the current pack to the share payload.
                bizOutShare.report = AsmrReportUtil.buildRecord(asmrPackId);
                Bundle bundle = new Bundle();
                bundle.putString("key_extra_share_text", RadioUtil.getFormattedString(R.string.asmr_share_to,
                        packData.title));
                bundle.putParcelable("key_out_share", bizOutShare);
                if (shareDialog == null) {
                    shareDialog = new ShareDialog(getActivity());
                    shareDialog.init(getActivity(), shareDialog);
                }
                shareDialog.show(bundle);
            }
            AsmrReportUtil.reportEvent372Type1();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleArguments(@Nullable Bundle args)
    {
        if (args == null) {
            finishSelf();
            MainThreadUtils.postDelayedToMain(() ->
                    BannerTips.showInfoTip(RadioContext.getInstance().getApplicationContext(), R.string.boot_param_invalid), 700L);
            return;
        }
        asmrPackId = args.getString("pack_id_key");
    }

    private void initViews(ViewGroup container)
    {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false, because the fragment framework attaches the returned
        // root itself.
        AsmrPageBinding binding = DataBindingUtil.inflate(inflater, R.layout.asmr_background_fragment_layout,
                container, false);
        viewModel = new AsmrPanelViewModel(this, binding);
        binding.setViewModel(viewModel);
        rootView11 = (ViewGroup) binding.getRoot();
        // Kept so the tap toggle and the delayed auto-hide can show or hide it.
        actionBar = getBaseActivity().getSupportActionBar();
        setupActionBar(actionBar);
    }

    private void setupActionBar(ActionBar actionBar)
    {
        if (actionBar != null) {
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            // The RelativeLayout only supplies layout parameters during inflation; the custom view
            // is not added to it.
            final RelativeLayout rootView = new RelativeLayout(getActivity());
            final View customView = inflater.inflate(R.layout.asmr_action_bar_layout, rootView, false);
            subtitleView = (TextView) customView.findViewById(R.id.asmr_actionbar_subtitle);
            actionBar.setCustomView(customView);
        }
    }

    /**
     * A null or empty title hides the subtitle instead of showing a blank line.
     */
    private void setSubtitle(String title)
    {
        if (subtitleView != null) {
            if (!TextUtils.isEmpty(title)) {
                subtitleView.setVisibility(View.VISIBLE);
                subtitleView.setText(title);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }
    }

    private void setupClickListener()
    {
        // A tap on the page toggles the action bar and the player controls together, so the two
        // stay in the same state.
        viewModel.setClickListener((view) -> {
            if (actionBar != null) {
                if (actionBar.isShowing()) {
                    actionBar.hide();
                    if (viewModel != null) {
                        viewModel.setControlVisible(false);
                    }
                } else {
                    actionBar.show();
                    if (viewModel != null) {
                        viewModel.setControlVisible(true);
                    }

                }
            } else {
                Logger3.info(TAG, "mActionBar is null!");
            }
        });
    }

    private void hideActionBarIfShowing()
    {
        // Runs 3 s after a play-state event, so it checks that the fragment is still alive before
        // touching the views.
        if (isFragmentAlive() && actionBar != null && actionBar.isShowing()) {
            actionBar.hide();
            if (viewModel != null) {
                viewModel.setControlVisible(false);
            }
        }
    }

    private void reloadAsmrPage()
    {
        // Shows the loading state and hides the controls until a pack is playable; visible is
        // cleared later on error or when sounds are shown.
        viewModel.visible.set(true);
        viewModel.controlViewModel.isShowing.set(false);
        AsmrBackgroundRadioService service = getAsmrService();
        if (service != null) {
            // The answer arrives in onBizResultReceived with id 28001.
            service.loadAsmrPageFromCache(this);
        }
    }

    private void saveAsmrPage(@NonNull final GetAsmrPageRsp data)
    {
        AsmrBackgroundRadioService service = getAsmrService();
        if (service != null) {
            service.saveAsmrPageToCache(data);
        }
    }

    private void fetchAsmrPageFromNetwork()
    {
        AsmrBackgroundRadioService service = getAsmrService();
        if (service != null) {
            // The answer arrives with id 44001. On the first request commonInfo is still null.
            service.requestAsmrPage(commonInfo, this);
        }
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        // Results with any other id are ignored.
        switch (result.getId()) {
            case 28001:
                onDbPageResult(result);
                break;
            case 44001:
                onAsmrPageResult(result);
                break;
        }
    }

    private void onAsmrPageResult(@NonNull BizResult result)
    {
        if (result.getSucceed()) {
            final GetAsmrPageRsp data = (GetAsmrPageRsp) result.getData();
            // The response is rejected if it is null, lacks commonInfo or has no columns; the
            // server message is then shown with a retry action.
            if (data == null || data.commonInfo == null || RadioUtil.isCollectionEmpty(data.AsmrColumnList)) {
                // Error
                viewModel.visible.set(false);
                showErrorState(result.getResultMsg());
                Logger3.error(TAG, "onGetAsmrPageData , data is inValid");
                return;
            }
            // commonInfo is stored for later requests, and the page is saved before the download
            // starts, so a later open can use the stored copy even if this download fails.
            commonInfo = data.commonInfo;
            saveAsmrPage(data);
            handleAsmrPageData(data);
        } else {
            viewModel.visible.set(false);
            Logger3.warn(TAG, "onGetAsmrPageData failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            showErrorState(result.getResultMsg());
        }
    }

    private void handleAsmrPageData(@NonNull GetAsmrPageRsp data)
    {
        // Null entries are dropped first, so a list of [null, A] becomes [A] and a list of only
        // nulls counts as empty.
        ArrayList<AsmrColumn> asmrColumns = RadioUtil.removeNullElements(data.AsmrColumnList);
        if (RadioUtil.isCollectionEmpty(asmrColumns)) {
            // Error
            showErrorState(RadioUtil.getString3(R.string.error_default_tip));
            Logger3.error(TAG, "onDataUpdate , asmrColumns is null");
            return;
        }
        AsmrColumn asmrColumn = findSelectedColumn(asmrColumns);
        // A null here means a pack id was set but no column carries it.
        if (asmrColumn == null) {
            // Error
            Logger3.error(TAG, "onDataUpdate , asmrColumn is null");
            showErrorState(RadioUtil.getString3(R.string.error_default_tip));
            return;
        }
        // With an empty starting id, this becomes the first column's id, which the download
        // listener then compares against.
        asmrPackId = asmrColumn.id;
        AsmrPackData packData = AsmrSoundDownloadManager.getInstance().findPackData(asmrPackId);
        // A download is queued unless a fully downloaded pack exists; its completion returns
        // through onPackDownloaded.
        if (packData == null || !packData.isPackDownloadFinish()) {
            downloadColumnPack(asmrColumn);
        } else {
            GoogleVRAudioManager.getInstance().setPackData(packData);
            AsmrSourceLocationData locationData = getLocationData(packData.id);
            playPack(packData, locationData == null ? null : locationData.asmrSourceLocations);
        }
    }

    /**
     * Each failure on this path (no blob, no columns, no matching column, pack not fully
     * downloaded) requests the network page instead of downloading. Downloads therefore only start
     * from handleAsmrPageData.
     */
    private void onDbPageResult(@NonNull BizResult result)
    {
        BlobDAO dbData = (BlobDAO) result.getData();
        if (null != dbData) {
            GetAsmrPageRsp blob = (GetAsmrPageRsp) dbData.blob;
            boolean errorData = blob == null || RadioUtil.isCollectionEmpty(blob.AsmrColumnList);
            if (errorData) {
                Logger3.warn(TAG, "onGetAsmrPageDataFromDB() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
                fetchAsmrPageFromNetwork();
                return;
            }
            ArrayList<AsmrColumn> asmrColumns = RadioUtil.removeNullElements(blob.AsmrColumnList);
            if (RadioUtil.isCollectionEmpty(asmrColumns)) {
                fetchAsmrPageFromNetwork();
                return;
            }
            AsmrColumn asmrColumn = findSelectedColumn(asmrColumns);
            if (asmrColumn == null) {
                fetchAsmrPageFromNetwork();
                return;
            }
            asmrPackId = asmrColumn.id;
            AsmrPackData packData = AsmrSoundDownloadManager.getInstance().findPackData(asmrPackId);
            if (packData != null && packData.isPackDownloadFinish()) {
                GoogleVRAudioManager.getInstance().setPackData(packData);
                AsmrSourceLocationData locationData = getLocationData(packData.id);
                playPack(packData, locationData == null ? null : locationData.asmrSourceLocations);
            } else {
                fetchAsmrPageFromNetwork();
            }
        } else {
            fetchAsmrPageFromNetwork();
        }
    }

    @Nullable
    private AsmrColumn findSelectedColumn(@NonNull ArrayList<AsmrColumn> asmrColumns)
    {
        AsmrColumn asmrColumn;
        if (!TextUtils.isEmpty(asmrPackId)) {
            for (AsmrColumn column : asmrColumns) {
                if (asmrPackId.equals(column.id)) {
                    asmrColumn = column;
                    return asmrColumn;
                }
            }
            return null;
        } else {// first column in asmrColumns is the asmr to be played
            asmrColumn = asmrColumns.get(0);
        }
        return asmrColumn;
    }

    private void downloadColumnPack(@NonNull AsmrColumn asmrColumn)
    {
        Logger3.warn(TAG, "performDownload(),mAsmrPackID=" + asmrPackId);
        // Registered under asmrPackId, which at this point equals the column's id, before the
        // download is queued; onPackDownloaded matches on that id.
        AsmrSoundDownloadManager.getInstance().registerListener(asmrPackId, this);
        AsmrSoundDownloadManager.getInstance().addPackToDownload(AsmrDataConvertUtil.toAsmrPackData(asmrColumn));
    }

    private void playPack(@NonNull AsmrPackData packData, @Nullable ArrayList<AsmrSourceLocation> sourceLocations)
    {
        // No callback is passed, so runCallbackOrDefault starts playback with playPackSound2.
        preparePlayback(packData, sourceLocations, null);
    }

    /**
     * There are two branches. If the engine's stored pair list has one entry per item, it is
     * reused and any invalid source is reloaded; otherwise it is rebuilt from the items. The first
     * unavailable file deletes the pack and empties the list. An empty list makes applyPlayList
     * request the network page, and the callback is skipped.
     */
    private void preparePlayback(@NonNull AsmrPackData packData,
                                 @Nullable ArrayList<AsmrSourceLocation> sourceLocations,
                                 @Nullable final Callback callback
    )
    {
        ArrayList<AsmrSoundItem> asmrSoundItems = packData.itemList;
        if (RadioUtil.isCollectionEmpty(asmrSoundItems)) {
            showErrorState(RadioUtil.getString3(R.string.error_default_tip));
            Logger3.warn(TAG, "asmrSoundItems is null ");
            return;

        }
        final String packID = packData.id;
        ArrayList<Pair<Integer, AsmrSoundItem>> soundIdPairList = GoogleVRAudioManager.getInstance().getSoundIdPairList(packID);
        // Example: 3 items and 3 stored pairs means reuse; 3 items and 0 stored pairs means
        // rebuild.
        if (asmrSoundItems.size() == soundIdPairList.size()) {
            for (Pair<Integer, AsmrSoundItem> pair : soundIdPairList) {
                // 检查该AsmrSoundItem是否可用
                Pair<Boolean, String> checkResult = AsmrSoundDownloadManager.getInstance().checkItemCache(pair.second);
                // The list has just been cleared, so the loop must stop; going on with this
                // for-each would fail the iterator's modification check.
                if (!checkResult.first) {
                    onSoundFileUnavailable(packID, soundIdPairList);
                    break;
                }

                boolean isValid = GoogleVRAudioManager.getInstance().isSourceValid(pair.first);
                if (!isValid) {
                    // The cached file is loaded again to get a new source id. On success the pair
                    // is replaced in place; set keeps the size, so the loop can go on. On failure
                    // the old id stays in the list.
                    int sourceId = GoogleVRAudioManager.getInstance().loadSound(checkResult.second);
                    String showID = pair.second.showId;
                    if (GoogleVRAudioManager.getInstance().isSourceValid(sourceId)) {
                        // indexOf finds the first pair equal to the current one.
                        int index = soundIdPairList.indexOf(pair);
                        if (index >= 0) {
                            soundIdPairList.set(index, new Pair<>(sourceId, pair.second));
                        } else {
                            Logger3.warn(TAG, "index < 0");
                        }
                    } else {
                        Logger3.warn(TAG, "create sourceId is InValid ,showId="
                                + showID);
                    }
                    Logger3.warn(TAG, "1 sourceId is InValid ,packID=" + packID
                            + ",showId=" + showID);
                }
            }
        } else {
            // The list is rebuilt from scratch. An item whose source fails to load is skipped, so
            // the list can end up shorter than the items, and the next call then takes this branch
            // again because the sizes differ.
            soundIdPairList.clear();
            for (AsmrSoundItem item : asmrSoundItems) {
                // 检查该AsmrSoundItem是否可用
                Pair<Boolean, String> checkResult = AsmrSoundDownloadManager.getInstance().checkItemCache
                        (item);
                if (!checkResult.first) {
                    onSoundFileUnavailable(item.packID, soundIdPairList);
                    break;
                }
                int soundID = GoogleVRAudioManager.getInstance().loadSound(checkResult.second);
                if (GoogleVRAudioManager.getInstance().isSourceValid(soundID)) {
                    Pair<Integer, AsmrSoundItem> soundIdPair = new Pair<>(soundID, item);
                    soundIdPairList.add(soundIdPair);
                } else {
                    Logger3.warn(TAG, "2 sourceId is InValid ,packID=" + packID + ",showId=" + item.showId);
                }
            }
        }
        // Save the pair list
        GoogleVRAudioManager.getInstance().putSoundIdPairList(packID, soundIdPairList);

        // The guide dialog appears once overall, and only while the fragment is alive.
        if (!AsmrGuideDialog.getIsHasShowAsmrGuide() && isFragmentAlive()) {
            AsmrGuideDialog.show(getActivity());
        }

        // An empty list is still passed on, because applyPlayList then requests the network page;
        // the callback or default playback runs only when sounds were loaded.
        applyPlayList(soundIdPairList, packData, sourceLocations);
        if (!soundIdPairList.isEmpty()) {
            runCallbackOrDefault(callback);
        }
    }

    private void onSoundFileUnavailable(@NonNull String packID, @NonNull ArrayList<Pair<Integer, AsmrSoundItem>> soundIdPairList)
    {
        // The pack's files are deleted, so a later page load finds no finished pack.
        AsmrSoundDownloadManager.getInstance().deletePack(packID);
        soundIdPairList.clear();// set list to be empty, so that it will read asmr page from network
        Logger3.error(TAG, "file is not available");
    }

    private void applyPlayList(@NonNull ArrayList<Pair<Integer, AsmrSoundItem>> soundIdPairList,
                               @NonNull AsmrPackData packData,
                               @Nullable ArrayList<AsmrSourceLocation> sourceLocations
    )
    {
        // With sounds, it hides loading, shows the controls, loads the sounds with their locations
        // and sets the pack title as subtitle. With none, it hides the controls and requests the
        // network page.
        if (RadioUtil.getCollectionSize(soundIdPairList) > 0) {
            // 展示专辑
            viewModel.visible.set(false);
            viewModel.controlViewModel.isShowing.set(true);
            viewModel.loadSounds(soundIdPairList, sourceLocations, packData.id);
            setSubtitle(packData.title);
        } else {
            viewModel.controlViewModel.isShowing.set(false);
            fetchAsmrPageFromNetwork();
        }
    }

    private void runCallbackOrDefault(@Nullable Callback callback)
    {
        if (callback == null) {
            // The default action when no callback is given is to start the pack that is set in the
            // engine.
            GoogleVRAudioManager.getInstance().playPackSound2();
        } else {
            callback.onReady();
        }
    }

    /**
     * Switches to the pack named by a jump event. It works only if the download manager already
     * knows that pack, and it starts no download. Its callback pauses the current sound, sets the
     * new pack data, plays it and marks the controls as playing.
     */
    private void playJumpedPack()
    {
        viewModel.visible.set(true);
        // isPlaying stays false until the callback below sets it true.
        viewModel.controlViewModel.isPlaying.set(false);
        final AsmrPackData asmrPackData = AsmrSoundDownloadManager.getInstance().findPackData(asmrPackId);
        if (asmrPackData == null) {
            Logger3.warn(TAG, "asmrPackData is null");
            return;
        }
        ArrayList<AsmrSoundItem> asmrSoundItems = asmrPackData.itemList;
        AsmrSourceLocationData locationData = getLocationData(asmrPackData.id);
        // With no items, nothing more happens here.
        if (RadioUtil.getCollectionSize(asmrSoundItems) > 0) {
            preparePlayback(asmrPackData, locationData == null ? null : locationData.asmrSourceLocations,
                    () -> {
                        GoogleVRAudioManager.getInstance().pausePackSound2();
                        GoogleVRAudioManager.getInstance().setPackData(asmrPackData);
                        GoogleVRAudioManager.getInstance().playPackSound2();
                        viewModel.controlViewModel.isPlaying.set(true);
                    });
        }
    }

    @Nullable
    public AsmrSourceLocationData getLocationData(String asmrPackID)
    {
        // Returns null when the service is unavailable or has no stored locations; callers then
        // pass null locations on.
        AsmrSourceLocationData result = null;
        AsmrBackgroundRadioService service = getAsmrService();
        if (service != null) {
            result = service.queryLocationData(asmrPackID);
        } else {
            Logger3.error(TAG, "syncGetAsmrLocationDataFromDB -> service is null");
        }
        return result;
    }

    /**
     * Shows the error view with a retry action. Retry hides the error, shows loading and requests
     * the network page directly rather than the stored one.
     */
    public void showErrorState(String errorMsg)
    {
        String presetTip = RadioUtil.getString3(R.string.show_click_retry);
        showErrorTipWithAction(R.drawable.ic_blank_noasmr, errorMsg, null, true, true, presetTip, (v) -> {
            hideErrorView(rootView11);
            viewModel.visible.set(true);
            fetchAsmrPageFromNetwork();
        });
        showErrorView(rootView11);
    }

    @Override
    public void onPackDeleted(@NonNull String packId, boolean result)
    {

    }

    @Override
    public void onPackDownloaded(@NonNull String packId, boolean result)
    {
        // Callbacks for any pack other than the current one are ignored.
        if (packId.equals(asmrPackId)) {
            // A failed download gives null here and leads to the error state.
            AsmrPackData packData = result ? AsmrSoundDownloadManager.getInstance().findPackData(packId) : null;
            if (packData != null) {
                GoogleVRAudioManager.getInstance().setPackData(packData);
                AsmrSourceLocationData locationData = getLocationData(packData.id);
                playPack(packData, locationData == null ? null : locationData.asmrSourceLocations);
            } else {
                showErrorState(RadioUtil.getString3(R.string.error_default_tip));
                Logger3.warn(TAG, "onAsmrSoundPackDownloaded(),asmrPackData is null");
            }
        }
    }

    @Override
    public void onPackProgress(@NonNull String packId, long completeSize, long totalSize)
    {

    }

    @Subscribe(a = EventMode.MAIN)
    public void handleJumpToAsmrMainPage(@NonNull RadioEventModels.RecordData.StringData data)
    {
        // Ignored while there is no current pack id. Otherwise the old pack's listener is removed
        // before the id is switched.
        if (TextUtils.isEmpty(asmrPackId)) return;
        AsmrSoundDownloadManager.getInstance().unregisterListener(asmrPackId);
        asmrPackId = data.value;
        playJumpedPack();
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePlayStateEvent(@NonNull RadioEventModels.RecordData.IntData data)
    {
        // Only the value 1 schedules the 3000 ms auto-hide; every other value is ignored.
        if (data.value == 1) {
            MainThreadUtils.postDelayedToMain(this::hideActionBarIfShowing, 3000L);
        }
    }

    private static AsmrBackgroundRadioService getAsmrService()
    {
        // The service is looked up on each call, and every caller handles a null result.
        return RadioContext.getInstance().getService(AsmrBackgroundRadioService.class);
    }

    /**
     * Passed to preparePlayback, it runs after a non-empty play list is applied and takes the
     * place of the default playPackSound2.
     */
    public interface Callback
    {
        void onReady();
    }

}

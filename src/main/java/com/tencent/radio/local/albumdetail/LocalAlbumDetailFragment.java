/*
 * Shows the finished download records of one local album, with a collapsing album header, a custom
 * action bar and a list backed by ShowRecordAdapter2. onCreate reads the album id and local type,
 * builds the adapter and starts loading records: they are queried, converted on the IO executor,
 * and then handed to the adapter on the main thread. onCreateView builds the views and then
 * requests the stored list order, the play record and the album detail. Each answer comes back
 * through onBizResultReceived and is dispatched by result id. Download-manager task results arrive
 * in onResult and remove or reload records. Player and delete broadcasts refresh the play record
 * or open multi-choice.
 */
package com.tencent.radio.local.albumdetail;

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.model.AlbumDetailBiz;
import com.tencent.radio.albumdetail.model.ListOrder;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;
import com.tencent.radio.download.record.RecordUtil;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.local.common.MultChoiceFragment;
import com.tencent.radio.playback.model.PlayRecord;
import com.tencent.radio.share.BizOutShare;

import zalrenix.AlbumDetailActionBarViewModel;
import zalrenix.AlbumDetailHeaderTipViewModel;
import zalrenix.AlbumDetailService;
import zalrenix.AlbumCoverBinding;
import zalrenix.AlbumRecordMeta;
import zalrenix.AnthologyHelper;
import zalrenix.ActionBarController;
import zalrenix.ArrayUtils;
import zalrenix.BannerTips;
import zalrenix.BaseTask2;
import zalrenix.ItemListTask;
import zalrenix.BizReportManager;
import zalrenix.DaySharePopupHelper;
import zalrenix.DisplayUtils;
import zalrenix.DownloadManager2;
import zalrenix.EventBus;
import zalrenix.LocalAlbumDetailHeaderViewModel;
import zalrenix.LocateButtonHelper;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PlayListLocateButtonController;
import zalrenix.PlayRecordDbManager;
import zalrenix.PlaybackListeners;
import zalrenix.RadioAlbumDetailBinding;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.ShareDialog;
import zalrenix.ShareReportUtil;
import zalrenix.ShowRecordAdapter2;
import zalrenix.ShowRecordItem;
import zalrenix.SingleResultTask;
import zalrenix.StatReporter;
import zalrenix.StatusBarUtils;
import zalrenix.TaskParams;
import zalrenix.ThemeUtils;
import zalrenix.ViewBindings;
import zalrenix.WupCodec;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * 本地专辑详情节目列表
 */
public class LocalAlbumDetailFragment extends RadioBaseFragment implements AlbumDetailHeaderTipViewModel.HeaderTipListener, PlaybackListeners.TaskListener
{
    private static final String TAG = "LocalAlbumDetailFragment";

    // The download manager's start/stop events; StateListener.onStop() would clash with Fragment.onStop().
    private final PlaybackListeners.StateListener recordStateListener = new PlaybackListeners.StateListener()
    {
        @Override
        public void onStart()
        {
            // Forwards the download manager's start event to onStart2, which does nothing; the
            // stop event below reloads every record.
            LocalAlbumDetailFragment.this.onStart2();
        }

        @Override
        public void onStop()
        {
            onStop2();
        }
    };

    /**
     * Stays null until an album-detail, album or record-album result arrives, so most code that
     * reads it checks for null first.
     */
    private Album album;
    private ListView listView;
    private String albumId;
    private RadioCoordinatorLayout coordinatorLayout;

    // view
    private FrameLoading loadingView;
    private ViewGroup headerRoot;

    // views in headerRoot
    private LocalAlbumDetailHeaderViewModel headerPresenter;
    private AlbumDetailActionBarViewModel actionBarPresenter;

    /**
     * Read from the arguments; it selects which finished records are queried and which task
     * categories count as compatible in updateRecordState.
     */
    private int localType;

    private ShowRecordAdapter2 adapter;
    /**
     * Set only after the first asynchronous bind has filled the adapter. This stops
     * updateRecordState from closing the page while the list is empty merely because it has not
     * loaded yet.
     */
    private boolean recordsBound;
    /**
     * Defaults to ascending. onListOrderLoaded replaces it with the stored order, and onDismiss
     * toggles it.
     */
    private boolean sortAscending = true;

    private PlayListLocateButtonController scrollHelper;

    private ShareDialog shareHelper;

    static
    {
        // Runs once when the class loads, passing this fragment class and its host activity class
        // to the base class's register.
        register(LocalAlbumDetailFragment.class, LocalAlbumDetailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHideOnBack(true);
        // Must come before onCreateView because it creates the adapter that initListView attaches.
        // When the arguments are missing, the host is finished and the adapter stays null.
        initArguments();
        // Paired with unregisterListeners in onDestroy, so the download manager and broadcast
        // manager stop calling back once the fragment is destroyed.
        registerListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.radio_local_album_detail_layout, container, false);

        initViews(view);

        // Requests run only after initViews so that their results find headerPresenter,
        // actionBarPresenter and listView already built.
        popOrFinish();
        loadFinishedPrograms();
        loadAlbumStatus();
        // The asynchronous bind usually has not finished at this point, so this normally leaves
        // the loading view showing until bindRecords calls showContent.
        updateEmptyState();
        return view;
    }

    @Override
    public boolean updateVisibility()
    {
        return false;
    }

    private void popOrFinish()
    {
        AlbumDetailService albumDetailService = getAlbumService();
        if (null != albumDetailService && null != albumId)
        {
            // Asks for the saved list order; the answer arrives in onBizResultReceived as id 10005
            // and is applied in onListOrderLoaded.
            albumDetailService.getListOrderFromDB(albumId, this);
        }
    }

    @Override
    public boolean onBackPressed()
    {
        Intent intent = new Intent();
        // The result is always RESULT_OK with an empty intent, whether or not anything on this
        // page changed.
        setHostResult(Activity.RESULT_OK, intent);
        return super.onBackPressed();
    }

    private void registerListeners()
    {
        // Registers this fragment for download task results (onResult) and recordStateListener for
        // download start and stop.
        DownloadManager2.getInstance().addRecordListener(this);
        DownloadManager2.getInstance().addLifecycleListener(recordStateListener);

        // One receiver covers three player state changes and the local-album delete event, each
        // handled in receiver.onReceive.
        IntentFilter filter = new IntentFilter("com.tencent.component.media.IAudioPlayer.action_on_preparing");
        filter.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_stop");
        filter.addAction("com.tencent.component.media.IAudioPlayer.action_on_play_completion");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_album_delete");
        RadioContext.getInstance().getBroadcastManager().registerReceiver(receiver, filter);
    }

    private void unregisterListeners()
    {
        DownloadManager2.getInstance().removeRecordListener(this);
        DownloadManager2.getInstance().removeLifecycleListener(recordStateListener);
        RadioContext.getInstance().getBroadcastManager().unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if ("com.tencent.component.media.IAudioPlayer.action_on_preparing".equals(action)
                    || "com.tencent.component.media.IAudioPlayer.action_on_play_completion".equals(action)
                    || "com.tencent.component.media.IAudioPlayer.action_on_play_stop".equals(action))
            {
                // On prepare, stop or completion the play record is queried again, so the adapter
                // reflects the latest playback position.
                loadFinishedPrograms();
            }
            else if ("com.tencent.radio.com.constant.RadioBroadCastEvent.LocalOffice_local_album_delete".equals(action))
            {
                // The delete broadcast opens the multi-choice screen, which only happens when the
                // list is non-empty and the album id is known.
                openMultiChoice();
            }
        }
    };

    private void initArguments()
    {
        Bundle args = getArguments();
        if (args == null)
        {
            Logger3.error(TAG, "onCreate() args is null");
            // The tip is posted to the main thread 500 ms later, then the host is finished and
            // setup stops with no adapter.
            MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(RadioContext.getInstance().getAppContext(), R.string.boot_param_invalid), 500L);
            finishHost();
            return;
        }

        localType = args.getInt("KEY_LOCALTYPE");
        albumId = args.getString("KEY_ALBUM_ID");
        // An empty or null album id is handled the same way as missing arguments, but shows a
        // different tip.
        if (TextUtils.isEmpty(albumId))
        {
            Logger3.error(TAG, "onCreate() mAlbumID is null");
            MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(RadioContext.getInstance().getAppContext(), R.string.local_album_empty), 500L);
            finishHost();
            return;
        }

        // The adapter must exist before bindRecords, because the main-thread callback writes the
        // converted records into it.
        initAdapter();

        // insert records into adapter
        ArrayList<ShowRecordMeta> records = queryShowRecords();
        bindRecords(records);
    }

    private ArrayList<ShowRecordMeta> queryShowRecords()
    {
        // fetch new records
        ArrayList<ShowRecordMeta> records = LocalAlbumRecordService.getFinishedRecordsByAlbum(albumId, localType);

        // register record meta observer
        AlbumRecordMeta albumRecordMeta = DownloadManager2.getInstance().getAlbumRecord(albumId);
        if (albumRecordMeta != null)
        {
            // Only when the download manager already holds a record meta for this album, the index
            // loads it with this fragment as the callback.
            DownloadManager2.getInstance().getIndex().loadAlbumRecord(albumRecordMeta, this);
        }

        return records;
    }

    private void bindRecords(ArrayList<ShowRecordMeta> metas)
    {
        // Posts on the event bus whether the metadata list is empty, before any conversion work
        // starts.
        RadioEventModels.ActionHolder.BoolData boolData2 = new RadioEventModels.ActionHolder.BoolData(RadioUtil.isCollectionEmpty(metas));
        EventBus.getInstance().postNormal(boolData2);

        // The IO task holds only a weak reference. If the fragment is collected before conversion
        // ends, the entities are dropped and nothing touches the UI.
        WeakReference<LocalAlbumDetailFragment> ref = new WeakReference<>(this);
        RadioContext.getInstance().getIoExecutor().submit(() -> {

            // parse meta into entity
            ArrayList<ShowRecordEntity> entities = DownloadManager2.getInstance().getIndex().getShowRecords(metas);

            final LocalAlbumDetailFragment fragment = ref.get();
            if (fragment != null)
            {
                MainThreadUtils.runOnMain(() -> {
                    // setRecords must come before markNewRecordsRead, which reads the adapter's
                    // copy of the records. recordsBound is raised here so that updateRecordState's
                    // empty check applies from now on.
                    fragment.adapter.setRecords(entities);
                    fragment.recordsBound = true;
                    fragment.markNewRecordsRead();
                    fragment.showContent();
                });
            }
        });
    }

    private void updateEmptyState()
    {
        // A null adapter and an empty adapter are both treated as still loading, so an album with
        // no records keeps the spinner.
        if (adapter == null || adapter.getCount() == 0)
        {
            showLoading();
        }
        else
        {
            showContent();
        }
    }

    private void initAdapter()
    {
        // Uses the local type and the string "336" exactly as given; the list is neither editable
        // nor in select mode on this page.
        adapter = new ShowRecordAdapter2(this, localType, "336");
        adapter.setEditable(false);
        adapter.setSelectMode(false);
        //register adapter refresh
        adapter.registerDataSetObserver(new DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                super.onChanged();
                // Every adapter data change re-runs queryShowRecords, which re-requests the album
                // record meta from the download index.
                queryShowRecords();
            }
        });

    }

    private void initViews(View view)
    {
        // Status bar and title bar are set up before the header because the header's top margin
        // depends on the action bar height, and actionBarPresenter is created in initTitleBar.
        initStatusBar();

        initTitleBar();

        // initLoadingView calls showLoading while listView is still null; that method skips views
        // that do not exist yet.
        initLoadingView(view);

        initScrollHelper(view);

        initScrollLayout(view);

        // header
        headerRoot = (ViewGroup) view.findViewById(R.id.album_detail_header_root);
        // The album name is pushed below the transparent bar. For example, a 144 px action bar
        // plus a 72 px top inset gives a 216 px margin.
        int topMargin = ActionBarController.getActionBarHeight() + StatusBarUtils.getFullscreenTopInset(getActivity());
        View nameView = headerRoot.findViewById(R.id.album_name);
        ViewBindings.bindMarginTop(nameView, topMargin);
        headerPresenter = new LocalAlbumDetailHeaderViewModel(this, headerRoot);
        RadioAlbumDetailBinding headerBinding = DataBindingUtil.bind(headerRoot);
        headerBinding.setViewModel(headerPresenter);
        // album is normally still null here; later results call bindAlbum again with the loaded
        // album.
        headerPresenter.bindAlbum(album, null);
        // actionBarPresenter is null when initTitleBar found no nav button or action bar, and then
        // the bar's items are left untouched.
        if (actionBarPresenter != null)
        {
            actionBarPresenter.collectVisibility.set(View.VISIBLE);
            actionBarPresenter.shareVisibility.set(View.VISIBLE);
            actionBarPresenter.barVisibility.set(View.VISIBLE);
            ShareReportUtil.reportAlbumLinkShare(true, album);
        }

        initListView(view);
        bindHeaderActions(headerBinding);
    }

    private void initScrollLayout(View view)
    {
        coordinatorLayout = (RadioCoordinatorLayout) view.findViewById(R.id.coordinator_layout);

        // config the pull down view
        int pullDownViewHeight = ActionBarController.getActionBarHeight() + StatusBarUtils.getFullscreenTopInset(getActivity()) +
                RadioUtil.getDimensionPixelSize(R.dimen.radio_big_category_bar_height);
        // The scroll padding adds the category bar height to the same action bar plus inset sum
        // used for the name margin.
        coordinatorLayout.setScrollTopPadding(pullDownViewHeight);

        // set the scroll listener
        coordinatorLayout.setOnScrollListener((layout, layoutScrolled, layoutScrollRange) -> {
            // Returns early when there is no scroll range or the offset is negative, which keeps
            // progress within a usable range.
            if (layoutScrollRange == 0 || layoutScrolled < 0)
            {
                return;
            }
            // For example, with a pull-down padding of 100, a range of 900 and 800 scrolled,
            // progress is 0.8: the extra bar items and pay view appear and the header alpha drops
            // to 0.2.
            float progress = ((float) layoutScrolled) / (coordinatorLayout.getPullDownPaddingTop() + layoutScrollRange);
            if (actionBarPresenter != null)
            {
                if (progress >= 0.8)
                {
                    actionBarPresenter.extraVisibility.set(View.VISIBLE);
                    actionBarPresenter.payViewModel.visible.set(true);
                }
                else
                {
                    actionBarPresenter.extraVisibility.set(View.GONE);
                    actionBarPresenter.payViewModel.visible.set(false);
                }
            }
            if (headerPresenter != null)
            {
                headerPresenter.setHeaderAlpha(1F - progress);
            }
        });
    }

    private void initListView(View view)
    {
        listView = (ListView) view.findViewById(R.id.local_album_detail_list);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                if (scrollHelper != null)
                {
                    // Scroll state changes are passed to the locate button controller, which shows
                    // or hides the floating button itself.
                    scrollHelper.onListScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                // do not deal with this callback
            }
        });
    }

    private void bindHeaderActions(@NonNull RadioAlbumDetailBinding headerBinding)
    {
        headerPresenter.setPrimaryClickListener(v -> {
            // The primary header button opens multi-choice and also re-queries the play record.
            openMultiChoice();
            loadFinishedPrograms();
        });
        headerPresenter.setSecondaryClickListener(v -> {
            // Reports stat event "11" with the album id before the adapter starts playing every
            // record.
            BizReportManager.getInstance().report(StatReporter.build("11", albumId, null));
            refreshAdapter();
        });
        headerPresenter.setHeaderListener(this);
        headerBinding.titleView.setOnClickListener(v -> {
            MarqueeAbleTextView titleView = headerBinding.titleView;
            // Starting the marquee only when it is idle keeps repeated taps from restarting the
            // scroll.
            if (!titleView.isMarqueeRunning())
            {
                titleView.startMarquee();
            }
        });
        headerPresenter.setAdvClickListener((View.OnClickListener) null);
    }

    private void initScrollHelper(View view)
    {
        scrollHelper = new PlayListLocateButtonController();
        scrollHelper.setFloatingButton(LocateButtonHelper.createLocateButton((ViewGroup) view));
        // The index map is fetched from the adapter each time the controller asks, so it always
        // reflects the current record list.
        scrollHelper.setIdMapProvider(() -> LocalAlbumDetailFragment.this.adapter.getIndexMap());
        scrollHelper.setPositionListener(position -> {
            if (null != coordinatorLayout)
            {
                // The coordinator is scrolled fully first so the collapsed header no longer covers
                // the list, then the chosen row is selected and the locate tip is shown.
                coordinatorLayout.scrollToBottom();
            }
            if (null != listView)
            {
                listView.setSelection(position);
                LocateButtonHelper.showLocateTips();
            }
        });
    }

    private void initStatusBar()
    {
        StatusBarUtils.makeStatusBarTransparent(getActivity());
        StatusBarUtils.setLightStatusBarIcons(getActivity(), false);
    }

    private void initTitleBar()
    {
        // Makes the title bar background empty and its title white, so it sits over the album
        // cover.
        deliverResult().setEmptyBackground();
        deliverResult().setTitleColor(Color.WHITE);
        setNavigateUp(true);
        setHasOptionsMenu(true);

        ActionBar actionBar = deliverResult().getActionBar();
        ImageView upView = deliverResult().getNavButton();
        if ((null != upView) && (null != actionBar))
        {
            // The back drawable comes from the current theme attribute and then gets a white
            // SRC_ATOP tint on the existing nav icon.
            final Drawable drawable = ThemeUtils.getAttrDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector);
            actionBar.setHomeAsUpIndicator(drawable);
            Drawable icon = upView.getDrawable();
            if (icon != null)
            {
                icon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
            initActionBarView(actionBar);
        }
        else
        {
            Logger3.error(TAG, "initTitleBar mUpView||actionBar is null");
        }
    }

    private void initActionBarView(@NonNull ActionBar actionBar)
    {
        // Inflates with a throwaway RelativeLayout as parent only to get layout params; the view
        // is not attached to it and is then set as the action bar's custom view.
        View actionBarContainer = LayoutInflater.from(getActivity()).inflate(R.layout.album_detail_action_bar_custom_view, new RelativeLayout(getActivity()), false);
        actionBar.setCustomView(actionBarContainer);
        AlbumCoverBinding albumCoverBinding = DataBindingUtil.bind(actionBarContainer);
        // The presenter starts with an empty string and is filled later by the bindAlbum calls in
        // the album result handlers.
        actionBarPresenter = new AlbumDetailActionBarViewModel(this, "");
        albumCoverBinding.setAlbumModel(actionBarPresenter);
        // The share image observes the fragment lifecycle, so it follows start, stop and destroy.
        getLifecycle().addObserver(albumCoverBinding.shareImage);
    }

    private void initLoadingView(View view)
    {
        this.loadingView = (FrameLoading) view.findViewById(R.id.local_album_loading);
        showLoading();
    }

    private void showLoading()
    {
        if (null != loadingView)
        {
            loadingView.startLoading();
            loadingView.setVisibility(View.VISIBLE);
        }
        if ((null != headerPresenter) && (null != headerRoot))
        {
            // INVISIBLE keeps the header's space in the layout while hidden, whereas the list is
            // removed with GONE.
            headerRoot.setVisibility(View.INVISIBLE);
        }
        if (null != listView)
        {
            listView.setVisibility(View.GONE);
        }
    }

    private void showContent()
    {
        if (null != loadingView)
        {
            loadingView.stopLoading();
            loadingView.setVisibility(View.GONE);
        }
        if ((null != headerPresenter) && (null != headerRoot))
        {
            // The header is only toggled after headerPresenter exists, so early calls leave it as
            // inflated.
            headerRoot.setVisibility(View.VISIBLE);
        }
        if (null != listView)
        {
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.radio_more, menu);
        MenuItem item = menu.findItem(R.id.menu_more);
        item.setIcon(R.drawable.navbar_icon_more);

        // Shows the hobby popup with a -10 dp offset on both axes each time the menu is created.
        DaySharePopupHelper.showHobbyPopup(getActivity(), false, DisplayUtils.dpToPx(-10F), DisplayUtils.dpToPx(-10F));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result;
        int itemId = item.getItemId();
        switch (itemId)
        {
            case R.id.menu_more:
                // Sharing needs both the loaded album and its share payload; otherwise an
                // unsupported-share tip is shown and a warning is logged.
                if (null != album && null != album.share)
                {
                    BizOutShare share = new BizOutShare(album.share, 0, 18, album.albumID, album.sourceInfo);
                    Bundle args = new Bundle();

                    // The Show passed to ShowInfo carries only the album owner. It is serialised
                    // with WupCodec because the bundle holds it as a byte array.
                    Show temp = new Show();
                    temp.owner = album.owner;
                    ShowInfo info = new ShowInfo(temp, album, null, "", null);
                    args.putByteArray("key_extra_show_info", WupCodec.encode(info));
                    args.putParcelable("key_out_share", share);
                    args.putSerializable("key_extra_album", album);
                    args.putString("key_extra_album_id", album.albumID);
                    args.putBoolean("key_show_volume_bar", false);
                    putOperationTypes(args);
                    args.putString("STARTING_FRAGMENT_NAME", getClass().getName());
                    // The ShareDialog is created and attached once, then reused for later taps.
                    if (null == shareHelper)
                    {
                        shareHelper = new ShareDialog(getActivity());
                        shareHelper.attach(getActivity(), shareHelper);
                    }
                    shareHelper.show(args);
                }
                else
                {
                    BannerTips.showInfoTip(getActivity(), R.string.share_detail_unsupport);
                    Logger3.warn(TAG, "MENU_ID_SHARE share==null");
                }
                // Returns false even when the share menu item was handled here.
                result = false;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    private void putOperationTypes(@NonNull Bundle args)
    {
        final int shareArraySize = 4;
        // Holds ids 1, 2 and 9, then 24 only if AnthologyHelper supports the album, then 41: four
        // or five entries in all, so a capacity of 4 grows only in the five-entry case.
        ArrayList<Integer> operationTypes = new ArrayList<>(shareArraySize);
        operationTypes.add(1);
        operationTypes.add(2);
        operationTypes.add(9);

        if (AnthologyHelper.isAlbumSupported(album))
        {
            operationTypes.add(24);
        }

        operationTypes.add(41);

        args.putIntArray("key_operation_type", ArrayUtils.toIntArray(operationTypes));
    }

    private void openMultiChoice()
    {
        // An empty adapter only logs a warning; the multi-choice screen opens with request code
        // 257 only when album and its id are known.
        if (adapter.getCount() == 0)
        {
            Logger3.warn(TAG, "onMoreDeleteClick, but data is empty");
        }
        else if (null != album && !TextUtils.isEmpty(album.albumID))
        {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ALBUM_ID", album.albumID);
            bundle.putInt("KEY_LOCALTYPE", localType);
            startHostActivityForResult(MultChoiceFragment.class, bundle, 257);
        }
        else
        {
            Logger3.warn(TAG, "onMoreDeleteClick, but mAlbum is empty");
        }
    }

    private void refreshAdapter()
    {
        if (null != adapter)
        {
            adapter.playAll();
        }
    }

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onHostActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // Request code 1 re-reads the stored list order.
            case 1:
                popOrFinish();
                break;
            default:
                break;
        }
    }

    /**
     * download record observer
     */
    @Override
    public void onResult(BaseTask2 task)
    {
        //ignore re-entrance
        if (TextUtils.equals(task.getName(), TAG))
        {
            return;
        }

        if (task instanceof ItemListTask)
        {
            ItemListTask batchRecordTask = (ItemListTask) task;
            // A batch task carries pairs whose first element is the record meta; each record is
            // checked separately.
            for (Pair pair : batchRecordTask.getItemPairs())
            {
                updateRecordState((ShowRecordMeta) pair.first, task);
            }
        }
        else if (task instanceof SingleResultTask)
        {
            SingleResultTask singleResultTask = (SingleResultTask) task;
            ShowRecordItem item = singleResultTask.getItem();
            // A single-result task with no item is ignored.
            if (item != null)
            {
                updateRecordState((ShowRecordMeta) item, task);
            }
        }
    }

    private void updateRecordState(ShowRecordMeta record, BaseTask2 task)
    {
        // Removal and update tasks count only when their category is compatible with this page's
        // local type.
        boolean localTypeSupport = RecordUtil.isCompatibleType(task.category, localType);

        int taskId = task.getId();

        boolean deleteRecordTask = ((taskId == 207) || (taskId == 208));

        boolean updateRecordTask = ((taskId == 203) || (taskId == 204));

        boolean updateMediaPathTask = taskId == 106;

        boolean deleteRecordAlbumTask = taskId == 201;

        // do the updating
        if (localTypeSupport && (deleteRecordTask || updateRecordTask))
        {
            adapter.removeRecord(record);
        }
        else if (updateMediaPathTask && TextUtils.equals(record.albumId, albumId))
        {
            // update whole data set if the meta album id match current
            ArrayList<ShowRecordMeta> metas = queryShowRecords();
            bindRecords(metas);
            Logger3.debug(TAG, "renderAdapter data for update download");
        }
        else if (deleteRecordAlbumTask)
        {
            // An album-record delete only re-requests the album record meta; it does not rebind
            // the list.
            queryShowRecords();
        }

        // finish fragment if the adapter is empty
        if (recordsBound && adapter.getCount() == 0)
        {
            finishHost();
        }
    }

    @Override
    public void onDismiss()
    {
        // Each dismiss flips the order. The adapter re-sorts, the choice is saved and the header's
        // pay view switches to match.
        sortAscending = !sortAscending;
        //排序
        adapter.setAscendingOrder(sortAscending);
        //保存用户的偏好
        saveListOrder();
        headerPresenter.switchPayViewModel(sortAscending);
    }

    @Override
    public void onPlayStarted()
    {
        //此页不监听这个方法
    }

    private void saveListOrder()
    {
        AlbumDetailService albumDetailService = getAlbumService();
        if (null != albumDetailService)
        {
            // The stored value is read back by popOrFinish and applied in onListOrderLoaded.
            albumDetailService.saveListOrderToDB(albumId, sortAscending);
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes the listeners and receiver registered in onCreate, so no late callbacks reach a
        // destroyed fragment.
        unregisterListeners();
        if (adapter != null)
        {
            adapter.unregisterRefresh();
        }
        if (null != actionBarPresenter)
        {
            actionBarPresenter.onDestroy();
        }
        if (null != scrollHelper)
        {
            scrollHelper.release();
        }
    }

    /**
     * 查询本地专辑详情（从db中读取）
     */
    private void loadAlbumStatus()
    {
        AlbumDetailService albumDetailService = getAlbumService();
        if ((null != albumDetailService) && (!TextUtils.isEmpty(albumId)))
        {
            // The DB detail result arrives as id 10002 and is handled in onAlbumDetailLoaded,
            // which then calls loadAdvertisement.
            albumDetailService.getAlbumDetailFromDB2(albumId, this);
        }
    }

    private void loadAdvertisement()
    {
        AlbumDetailService albumDetailService = getAlbumService();
        if (null != albumDetailService && null != albumId)
        {
            // Requests the album with the ad position parameter; the answer comes back through
            // onBizResultReceived.
            albumDetailService.getAlbum3(albumId, "adpos=20034", this);
        }
    }

    private static AlbumDetailService getAlbumService()
    {
        // The service lookup can return null, and every caller checks for that before use.
        return RadioContext.getInstance().getServiceOf(AlbumDetailService.class);
    }

    private void onAlbumLoaded(@NonNull BizResult result)
    {
        GetAlbumAndShowRsp rsp = (GetAlbumAndShowRsp) result.getData();
        if (rsp != null && rsp.album != null)
        {
            // A server album replaces any album set earlier from the DB or the record index.
            album = rsp.album;
            if (actionBarPresenter != null)
            {
                Map<Integer, Action> actions = rsp.actionAlbum;
                // The album counts as running only when isRunningAbum equals 1. The action with
                // key 1 is used only when the action map is non-empty.
                boolean running = (rsp.isRunningAbum == 1);
                final int mapSize = RadioUtil.getMapSize(actions);
                if (mapSize > 0)
                {
                    actionBarPresenter.bindAlbum(album, actions.get(1), running);
                }
                else
                {
                    actionBarPresenter.bindAlbum(album, null, running);
                }
            }
            headerPresenter.bindAlbum(album, rsp.createrName);
        }
        Logger3.debug(TAG, "onGetAlbum() succeed");
    }

    private void onRecordAlbumLoaded(@Nullable AlbumRecordEntity entity)
    {
        // Record-index data fills album only when nothing else has set it yet, so it never
        // overwrites a DB or server album.
        if ((null != entity) && (null == album))
        {
            album = entity.album;
            if (actionBarPresenter != null)
            {
                actionBarPresenter.bindAlbum(album, null, false);
            }
            if (headerPresenter != null)
            {
                headerPresenter.bindAlbum(album, null);
            }
        }
    }

    private void onAlbumDetailLoaded(@NonNull BizResult result)
    {
        AlbumDetailBiz albumDetailBiz = (AlbumDetailBiz) result.getData();
        if (result.getSucceed() && albumDetailBiz != null)
        {
            GetAlbumAndShowRsp rsp = albumDetailBiz.getAlbumAndShowRsp;
            // The DB response supplies the album only if none is known; a later onAlbumLoaded may
            // still replace it.
            if ((null == album) && (null != rsp))
            {
                album = rsp.album;
            }
            if ((rsp != null) && (album != null))
            {
                if (actionBarPresenter != null)
                {
                    Map<Integer, Action> actions = rsp.actionAlbum;
                    boolean running = (rsp.isRunningAbum == 1);
                    int mapSize = RadioUtil.getMapSize(actions);
                    if (mapSize > 0)
                    {
                        actionBarPresenter.bindAlbum(album, actions.get(1), running);
                    }
                    else
                    {
                        actionBarPresenter.bindAlbum(album, null, running);
                    }
                }
                headerPresenter.bindAlbum(album, rsp.createrName);
            }
            else
            {
                Logger3.warn(TAG, "rsp is null or mAlbum is null");
            }
        }
        else
        {
            Logger3.error(TAG, "getAlbumFromDB is failed:" + result.getResultMsg() + "errcode:" + result.getResultCode());
        }
        // Runs after success and failure alike, so the network request always follows the DB read.
        loadAdvertisement();
    }

    private void loadFinishedPrograms()
    {
        PlayRecordDbManager manager = RadioContext.getInstance()
                .getServiceOf(PlayRecordDbManager.class);
        // Needs a known album. At onCreateView time album is usually still null, so the query is
        // skipped until a broadcast or the header button triggers it again.
        if (manager != null && album != null)
        {
            manager.queryPlayRecord(album.albumID, this);
        }
        else
        {
            Logger3.info(TAG, "getFinishedProgramFromDB failed");
        }
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        // Results are routed by id; an unknown id is only logged.
        int id = result.getId();
        switch (id)
        {
            case 7020:
                onPlayRecordLoaded(result);
                break;

            case 10005:
                onListOrderLoaded(result);
                break;

            case 10002:
                onAlbumDetailLoaded(result);
                break;

            case 10007:
                onAlbumLoaded(result);
                break;

            case 9026:
                onRecordAlbumLoaded((AlbumRecordEntity) result.getData());
                break;

            default:
                Logger3.warn(TAG, "onBusinessResultImpl() unhandle id=" + id);
        }
    }

    private void onPlayRecordLoaded(@NonNull BizResult result)
    {
        // Assumes every 7020 result is a DBResult; the play record is given to the adapter only on
        // success.
        DBResult dbResult = (DBResult) result;
        if (dbResult.getSucceed())
        {
            PlayRecord record = (PlayRecord) dbResult.getData();
            if (adapter != null)
            {
                adapter.setPlayRecord(record);
            }
        }
    }

    private void onListOrderLoaded(@NonNull BizResult result)
    {
        DBResult dbResult = (DBResult) result;
        if (dbResult.getSucceed())
        {
            ListOrder order = (ListOrder) dbResult.getData();
            // A missing order or any value other than 2 means ascending; a stored 2 gives
            // descending.
            sortAscending = (order == null || order.getOrder() != 2);
            adapter.setAscendingOrder(sortAscending);

            if (null != headerPresenter)
            {
                headerPresenter.switchPayViewModel(sortAscending);
            }
        }
        else
        {
            Logger3.warn(TAG, "onGetListOrder() failed!");
        }
    }

    private void markNewRecordsRead()
    {
        ArrayList<ShowRecordMeta> updates = new ArrayList<>();
        // Works on a copy of the adapter's records, and each is cloned before its flag changes, so
        // the adapter's own entities are not modified here.
        ArrayList<ShowRecordEntity> copies = adapter.copyRecords();
        int oldFlag = 2;
        boolean hasUpdates = false;
        if (copies != null)
        {
            int size = copies.size();
            for (int i = 0; i < size; ++i)
            {
                ShowRecordEntity show = copies.get(i);
                ShowRecordMeta record = show.clone();
                if (null != record)
                {
                    if (record.newFlag < 2)
                    {
                        // oldFlag ends as the smallest flag below 2 that was found. For example,
                        // flags 1, 0 and 2 give two updates and oldFlag 0.
                        oldFlag = oldFlag > record.newFlag ? record.newFlag : oldFlag;
                        record.newFlag = 2;

                        updates.add(record);
                        hasUpdates = true;
                    }
                }
            }
        }

        if (hasUpdates)
        {
            // All changed records go in one task with id 202 and TAG, and the page's local type is
            // the category. RESULT_OK is then set for the host.
            TaskParams task = new TaskParams(202, null, TAG);
            task.extras.putInt("extra_update_record_old_flag", oldFlag);
            task.extras.putInt("extra_update_record_new_flag", 2);
            task.category = localType;
            DownloadManager2.getInstance().updateRecordList(updates, task, null, null);
            setHostResultCode(Activity.RESULT_OK);
        }
    }

    public void onStart2()
    {
        //do nothing
    }

    public void onStop2()
    {
        // When the download manager stops, every record is queried and rebound. updateEmptyState
        // still sees the old adapter contents because that rebind finishes asynchronously.
        ArrayList<ShowRecordMeta> metas = queryShowRecords();
        bindRecords(metas);
        updateEmptyState();
    }
}

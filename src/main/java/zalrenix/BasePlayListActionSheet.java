/*
 * Shows the current playlist as an action sheet and keeps it in step with the player. The
 * constructor inflates the layout, attaches a PlayListAdapter to a list view with pull-to-refresh
 * disabled, and registers the sheet as a PlayerListener. showInActivity registers the listener
 * again and adds a weak EventBus subscription. When the player changes program, the adapter's
 * highlighted id moves. scrollToCurrentItem finds that id's row, scrolls to it after a delay, and
 * asks the bound list's ProgramDataLoader to load around it. Subclasses fill in the empty hooks
 * and bindShowList.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.mine.recent.MineRecentFragment;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;

import java.lang.ref.WeakReference;

import vapor.event.Subscribe;

public class BasePlayListActionSheet extends BaseActionSheet implements View.OnClickListener, IntelliShowList.DataChangeListener, PlayListAdapter.ItemActionListener, PlayerListener {
    /**
     * Id of the highlighted program and the row scrollToCurrentItem looks for. selectProgram and
     * subclass bindShowList set it, and it is compared with TextUtils.equals.
     */
    protected String currentProgramId;
    protected RadioPullToRefreshListView listView;
    protected PlayListAdapter listAdapter;
    protected IntelliShowList showList;
    /**
     * Held weakly so the sheet doesn't keep the activity alive. It is replaced on each
     * showInActivity, and openRecentFragment treats a cleared reference as a plain dismiss.
     */
    protected WeakReference<AppBaseActivity> activityRef;

    /**
     * Hook called at the end of initViews, after listView and listAdapter exist. It runs inside
     * this constructor, so an override still sees its own subclass's fields unassigned.
     */
    protected void onViewInflated(View contentView) {
    }

    /**
     * Hook called at the end of setupListView, once the adapter is attached. It runs before the
     * close and recent buttons get click listeners and before onViewInflated.
     */
    protected void onLayoutReady() {
    }

    public BasePlayListActionSheet(@NonNull AppBaseActivity activity) {
        super(activity);
        this.activityRef = new WeakReference(activity);
        initViews(activity);
        // The sheet listens to the player from construction on, not only while shown.
        PlayControllerImpl.getInstance().addListener(this);
    }

    private void initViews(@NonNull AppBaseActivity activityRef) {
        View contentView = ((LayoutInflater) activityRef.getSystemService("layout_inflater")).inflate(R.layout.radio_player_playlist_fragment, null);
        setContentView(contentView);
        setContentTopGuideline(TOP_OFFSET);
        TextView recentButton = (TextView) contentView.findViewById(R.id.player_playlist_btn);
        recentButton.setCompoundDrawablesWithIntrinsicBounds(null, null, ThemeUtils.getThemeDrawable(contentView.getContext(), R.attr.skin_ic_arrow_white17), null);
        TextView closeButton = (TextView) contentView.findViewById(R.id.player_playlist_close);
        setupListView(contentView, activityRef);
        closeButton.setOnClickListener(this);
        recentButton.setOnClickListener(this);
        onViewInflated(contentView);
    }

    private void setupListView(@NonNull View contentView, @NonNull AppBaseActivity activityRef) {
        this.listView = (RadioPullToRefreshListView) contentView.findViewById(R.id.play_list);
        this.listView.setNoDataEmptyViewEnabled(true);
        // Pull gestures are disabled. The no-data empty view gets the blank icon and the
        // no-playlist string.
        this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.listView.getNoDataEmptyView().setIcon(R.drawable.ic_blank_lose);
        this.listView.getNoDataEmptyView().setText(RadioUtil.getString3(R.string.no_playlist_available), "");
        this.listView.setRefreshComplete(true);
        this.listAdapter = new PlayListAdapter(activityRef);
        this.listView.getRefreshableView().setAdapter(this.listAdapter);
        // Item taps arrive through onContentClick and onPayLockClick, which this class leaves
        // empty.
        this.listAdapter.setItemActionListener(this);
        onLayoutReady();
    }

    public void bindShowList(IntelliShowList intelliShowList, String currentProgramId) {
    }

    @Override
    public void showInActivity(@NonNull AppBaseActivity activity) {
        super.showInActivity(activity);
        this.activityRef = new WeakReference(activity);
        // The weak registration delivers RadioEventModels.Marker events to handleHidePlayList.
        EventBus.getInstance().registerWeak(this);
        PlayControllerImpl.getInstance().addListener(this);
        updateButtonVisibility();
    }

    private void updateButtonVisibility() {
        // 0 is View.VISIBLE and 8 is View.GONE. In kid mode the recent and download buttons are
        // removed; otherwise both are made visible again, overriding any hiding done at inflation.
        int visibility = 0;
        if (KidModeManager.INSTANCE.isInKidMode()) {
            visibility = 8;
        }
        getContentView().findViewById(R.id.player_playlist_btn).setVisibility(visibility);
        getContentView().findViewById(R.id.play_download_btn).setVisibility(visibility);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Player callbacks stop once the sheet is hidden, then command 2 is dispatched with no
        // data. Every close path here except the MineRecentFragment launch goes through this
        // method.
        PlayControllerImpl.getInstance().removeListener(this);
        CommandDispatcher.getInstance().dispatchCommand(2, null);
    }

    @Override
    public void onDataChanged(IntelliShowList showList) {
        onShowListUpdated(showList);
    }

    public void onShowListUpdated(IntelliShowList showList) {
        this.listAdapter.setPrograms(showList.getAvailableDataList().getCurrentShadow());
    }

    @Override
    public void onContentClick(IProgram program, PayStatus payStatus) {
    }

    @Override
    public void onPayLockClick(IProgram program, PayStatus payStatus) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.player_playlist_btn:
                openRecentFragment();
                return;
            case R.id.player_playlist_close:
                dismiss();
                return;
            default:
                return;
        }
    }

    protected void openRecentFragment() {
        AppBaseActivity activity = this.activityRef != null ? this.activityRef.get() : null;
        if (activity != null) {
            // If the top fragment in the content container is already MineRecentFragment, the
            // sheet just closes instead of starting another.
            if (activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof MineRecentFragment) {
                dismiss();
                return;
            }
            DoReportV2Record build = ReportRecordFactory2.buildRecord("85", "1");
            BizReportManager.getInstance().reportV2Sampled(build, 10);
            activity.startFragment(MineRecentFragment.class, null);
            // Removed explicitly because this path ends with dismissImmediately, not this class's
            // dismiss override.
            PlayControllerImpl.getInstance().removeListener(this);
            dismissImmediately();
        } else {
            dismiss();
        }
    }

    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onProgressChanged(int position, int duration) {
    }

    @Override
    public void onSpeedChanged(float speed) {
    }

    @Override
    public void onProgramChanged(IProgram program) {
        // Null or invalid programs are ignored. A valid one is highlighted without scrolling.
        if (program != null && program.checkValid()) {
            selectProgram(program.getID(), false);
        }
    }

    @Override
    public void onError(MediaPlayerErrorCode error) {
    }

    @Override
    public void onCompletion() {
    }

    @Override
    public void onStart() {
    }

    protected void selectProgram(String programID, boolean isScrollToPosition) {
        this.currentProgramId = programID;
        this.listAdapter.updatePlayingId(this.currentProgramId);
        if (isScrollToPosition) {
            scrollToCurrentItem(this.listAdapter);
        }
    }

    /**
     * Scans the adapter for the first item whose id equals currentProgramId. For ids [a, b, c]
     * with current b, after 400 ms row 1 is placed 50 dp below the top and loadDataAt(1) runs.
     * With no match nothing scrolls, but loadDataAt(0) still runs.
     */
    protected void scrollToCurrentItem(Adapter adapter) {
        int i;
        if (this.listView == null) {
            return;
        }
        int targetIndex = 0;
        for (i = 0; i < adapter.getCount(); i++) {
            IProgram program = (IProgram) adapter.getItem(i);
            if (program != null && TextUtils.equals(this.currentProgramId, program.getID())) {
                targetIndex = i;
                // Copied into a final local so the delayed Runnable captures this match's index.
                final int position = targetIndex;
                this.listView.postDelayed(new Runnable() {
                    public void run() {
                        BasePlayListActionSheet.this.listView.getRefreshableView().setSelectionFromTop(position, DisplayUtils.dpToPx(50.0f));
                    }
                }, 400);
                break;
            }
        }
        Logger3.info("BasePlayListActionSheet", "scrollToCurrentItem() targetIndex is " + targetIndex);
        loadDataAt(targetIndex);
    }

    /**
     * Does nothing until a subclass binds showList, or when the list has no ProgramDataLoader
     * ability. The loader gets the index, this instance's simple class name and the current
     * shadow.
     */
    protected void loadDataAt(int index) {
        if (this.showList != null) {
            ProgramDataLoader dataLoader = this.showList.getAbility(ProgramDataLoader.class);
            if (dataLoader != null) {
                dataLoader.tryLoadData(index, getClass().getSimpleName(), this.showList.getAvailableDataList().getCurrentShadow());
            }
        }
    }

    @Subscribe
    public void handleHidePlayList(RadioEventModels.Marker marker) {
        dismiss();
    }
}

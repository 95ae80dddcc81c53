/*
 * Base for the recent-item edit screens, where subclasses supply the adapter, list setup,
 * deletion, loading and result handling. onCreateView builds the adapter first, then the views,
 * then the action bar, and finally asks the list to refresh. The select-all row toggles selection
 * through the adapter. The delete button passes the selected id strings to deleteItems and closes
 * the screen without waiting. A static block ties this class to MineRecentEditActivity as its
 * container.
 */
package com.tencent.radio.mine.ui;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.Logger;
import com.tencent.radio.R;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import com.tencent.radio.common.ui.RadioBaseFragment;
import zalrenix.TextDrawable;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.mine.adapter.MineRecentBaseEditAdapter;
import zalrenix.ActivityUtils;

import java.util.ArrayList;

/**
 * BizData is the item type held by the edit adapter that subclasses create.
 */
public abstract class MineRecentBaseEditFragment<BizData> extends RadioBaseFragment implements View.OnClickListener {
    protected View rootView;
    protected TextView selectDetailText;
    protected View deleteButton;
    protected View selectAllLayout;
    protected RadioPullToRefreshListView listView;

    protected MineRecentBaseEditAdapter<BizData> adapter;

    static {
        // Runs once, when the class is initialized, so the container mapping is in place before
        // any subclass is started.
        registerContainerActivity(MineRecentBaseEditFragment.class, MineRecentEditActivity.class);
    }

    public MineRecentBaseEditFragment() {
        // dalvik verification hack
        Class<NotDoVerifyClasses> noVerify = NotDoVerifyClasses.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.i("MineRecentBaseEditFragment", "onCreate()");
        // This is turned back off in setupActionBar, so after onCreateView the screen adds no
        // options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.i("MineRecentBaseEditFragment", "onCreateView()");
        rootView = inflater.inflate(R.layout.radio_mine_recent_edit_layout, container, false);
        // The order matters: setupListView, reached from initViews, attaches the adapter, and
        // refreshDataIfNeeded needs listView to be set.
        initAdapter();
        initViews(rootView);
        setupActionBar();
        listView.refreshDataIfNeeded();
        return rootView;
    }

    private void setupActionBar() {
        final ActionBar bar = getActionBarController().getActionBar();
        if (bar != null) {
            // The home-up indicator becomes a text drawable with the cancel string in place of the
            // arrow.
            final TextDrawable drawable = new TextDrawable(getActivity());
            drawable.setText(RadioUtil.getString(R.string.cancel));
            drawable.setTextColor(getResources().getColor(R.color.radio_B4));
            bar.setHomeAsUpIndicator(drawable);
        }

        setTitle(RadioUtil.getString(R.string.mine_recent));
        if (bar != null) bar.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(-1));
        setBackEnabled(true);
        setHasOptionsMenu(false);
    }

    private void initAdapter() {
        adapter = createAdapter();
        adapter.setSelectionListener(new AdapterSelectionListener(this));
    }

    private void initViews(View rootView) {
        // Pads the root for the status bar when immersive mode is supported, and resets it
        // otherwise.
        if (ActivityUtils.isImmersiveSupported()) {
            StatusBarUtils.applyStatusBarPadding(rootView);
        } else {
            StatusBarUtils.resetForStatusBar(rootView);
        }

        selectDetailText = (TextView)rootView.findViewById(R.id.mine_recent_select_detail);
        // Starts the selected-count text at 0, since nothing is selected when the screen opens.
        selectDetailText.setText(String.format(RadioUtil.getString(R.string.mine_recent_edit_selected_detail), 0));

        deleteButton = rootView.findViewById(R.id.mine_recent_edit_delete);
        deleteButton.setOnClickListener(this);
        // Delete starts disabled because the selection is empty at first.
        deleteButton.setEnabled(false);

        selectAllLayout = rootView.findViewById(R.id.mine_recent_select_all_layout);
        selectAllLayout.setOnClickListener(this);

        listView = (RadioPullToRefreshListView) rootView.findViewById(R.id.profile_list);
        // With pulling off, refreshes come only from calls such as refreshDataIfNeeded, through
        // EditRefreshListener.
        listView.setPullToRefreshEnabled(false);
        listView.setOnRefreshListener(new EditRefreshListener(this));
        setupListView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_recent_select_all_layout:
                // The row's selected state picks the action: selected clears the selection,
                // otherwise everything is selected. This class never sets that state itself.
                if (selectAllLayout.isSelected()) {
                    adapter.clearSelection();
                } else {
                    adapter.selectAll();
                }
                break;
            case R.id.mine_recent_edit_delete:
                ArrayList<String> stringIDList = adapter.getSelectedItems();
                // Deletion is requested and the screen is finished straight away; no result is
                // awaited here.
                deleteItems(stringIDList);
                finish();
                break;
        }
    }

    /**
     * Called from initAdapter on every onCreateView, before any view exists.
     */
    protected abstract MineRecentBaseEditAdapter<BizData> createAdapter();

    @Override
    public abstract void onBizResultReceived(BizResult bizResult);

    /**
     * Receives the id strings returned by the adapter's getSelectedItems.
     */
    protected abstract void deleteItems(ArrayList<String> stringIDList);

    /**
     * Called at the end of initViews once listView is set; the implementation has to attach the
     * adapter to the list.
     */
    protected abstract void setupListView();

    /**
     * Nothing in this class calls it.
     */
    protected abstract void loadData();
}

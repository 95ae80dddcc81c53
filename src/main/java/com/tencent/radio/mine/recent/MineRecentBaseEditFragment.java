/*
 * Base for an edit page of recently played items. On view creation it inflates the edit layout and
 * takes a ListenerAdapter from the subclass. It then binds the select-all row and the delete
 * button to this fragment as click listener, and gives the title bar a text cancel indicator.
 * Subclasses supply the adapter, the title and selection-detail strings, the refresh and empty
 * hooks, and result handling. Because the class implements View.OnClickListener without defining
 * onClick, each concrete subclass must provide it.
 */
package com.tencent.radio.mine.recent;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.ui.MineRecentEditActivity;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

import zalrenix.LegacyLogger;
import zalrenix.ListenerAdapter;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.TextDrawable;
import zalrenix.ThemeUtils;

/**
 * 最近收听节目的编辑模式Page.
 */
public abstract class MineRecentBaseEditFragment<BizData> extends RadioBaseFragment implements View.OnClickListener {
    protected RadioPullToRefreshListView listView;
    protected View selectAllLayout, deleteButton;
    protected TextView selectAllText, selectDetailText;
    /**
     * Assigned from popOrFinish in initDataHelper, which onCreateView runs before initViews, so it
     * is already set when the initViews hooks run.
     */
    protected ListenerAdapter<BizData> dataHelper;

    protected View rootView;

    static {
        // Runs once when the class loads and maps this fragment class to MineRecentEditActivity as
        // its host.
        registerActivity(MineRecentBaseEditFragment.class, MineRecentEditActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setupActionBar later sets this back to false during onCreateView, so the edit page ends
        // up without an options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle bd) {
        super.onCreateView(inflater, vg, bd);

        LegacyLogger.info("MineRecentBaseEditFragment", "onCreateView()");
        rootView = inflater.inflate(R.layout.radio_mine_recent_edit_layout, vg, false);

        // The adapter must exist before initViews, whose last step calls the subclass hook
        // onFakeShowsEmpty.
        initDataHelper();
        initViews(rootView);

        setupActionBar();

        listView.k();

        return rootView;
    }

    /**
     * 初始化标题栏.
     */
    private void setupActionBar() {
        ActionBar actionBar = getTitleBar().getActionBar();

        if (actionBar != null) {
            // A TextDrawable stands in for the back arrow and draws the localized cancel text,
            // colored from the skinT2 theme attribute and sized in pixels from
            // radio_menu_text_size; the same text becomes the accessibility description.
            TextDrawable cancelIcon = new TextDrawable(getActivity());
            String cancelText = RadioUtil.getString(R.string.cancel);
            cancelIcon.setText(cancelText);
            cancelIcon.setTextColor(ThemeUtils.getColor(getContext(), R.attr.skinT2));
            cancelIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, RadioContext.getInstance().getResources().getDimension(R.dimen
                    .radio_menu_text_size));
            actionBar.setHomeAsUpIndicator(cancelIcon);
            actionBar.setHomeActionContentDescription(cancelText);
        }

        // The title text comes from the subclass through onCountdownFinished.
        setTitle(onCountdownFinished());
        setNavigateUp(true);
        setHasOptionsMenu(false);
    }

    protected abstract ListenerAdapter<BizData> popOrFinish();

    private void initDataHelper() {
        dataHelper = popOrFinish();
        dataHelper.setListener(new ListenerAdapter.Listener() {

        });

    }

    protected void initViews(View rootView) {

        StatusBarUtils.applyTitleBarPadding(rootView);
        selectAllText = rootView.findViewById(R.id.mine_recent_select_all_text);
        selectDetailText = rootView.findViewById(R.id.mine_recent_select_detail);
        // The detail label starts with the string checkRequestCode returns for 0.
        selectDetailText.setText(checkRequestCode(0));

        deleteButton = rootView.findViewById(R.id.mine_recent_edit_delete);
        deleteButton.setOnClickListener(this);
        // The delete button starts disabled; nothing in this class enables it.
        deleteButton.setEnabled(false);

        selectAllLayout = rootView.findViewById(R.id.mine_recent_select_all_layout);
        selectAllLayout.setOnClickListener(this);

        listView = rootView.findViewById(R.id.profile_list);
        // Pull-to-refresh is turned off here, yet the listener below is still set: its a callback
        // calls the subclass hook isContentRoot and b does nothing.
        listView.setPullToRefreshEnabled(false);

        listView.setOnRefreshListener(new PullToRefreshBase.c_2<ListView>() {

            @Override
            public void a(PullToRefreshBase<ListView> refreshView) {
                isContentRoot();
            }

            @Override
            public void b(PullToRefreshBase<ListView> refreshView) {
                // do nothing
            }

        });

        // This hook runs last, after every view field and dataHelper is assigned, so the subclass
        // can use all of them.
        onFakeShowsEmpty();


    }

    protected abstract void onFakeShowsEmpty();

    protected abstract String checkRequestCode(int mode);

    protected abstract String onCountdownFinished();

    protected abstract void isContentRoot();

    /**
     * Declared abstract again so every concrete subclass must handle business results itself.
     */
    @Override
    public abstract void onBizResultReceived(BizResult result);


}

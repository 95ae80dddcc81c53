/*
 * Shows the pack edit page for the pack id passed in the arguments. The list is built through
 * AsmrEditPackAdapter, and the menu has a select-all toggle. onCreate checks the arguments; when
 * the id is missing it finishes the page and shows a tip after a delay. onCreateView inflates the
 * binding, gives the adapter the id through removePack, sets the action bar to a text "close"
 * indicator with a title, and reports an event. AsmrBackgroundRadioFragment opens this page from
 * its manage item with the first column's id.
 */
package com.tencent.radio.asmr.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AsmrEditPackAdapter;
import zalrenix.AsmrPlayClickViewModel;
import zalrenix.AsmrReportUtil;
import zalrenix.BannerTips;
import zalrenix.MainThreadUtils;
import zalrenix.TextDrawable;
import zalrenix.RadioContext;
import zalrenix.RadioListBinding;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;

public class AsmrBackgroundRadioEditFragment extends RadioBaseFragment
{
    static
    {
        // Pairs this fragment with AsmrBackgroundRadioEditActivity when the class loads.
        bindActivity(AsmrBackgroundRadioEditFragment.class, AsmrBackgroundRadioEditActivity.class);
    }

    private ViewGroup rootView9;
    private AsmrEditPackAdapter packAdapter;
    private MenuItem selectAllItem;
    private String packId;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before onCreateView, so packId is set by the time initContentView
        // passes it to the adapter.
        saveHostState(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        initContentView(container);
        onCountdownFinished();

        AsmrReportUtil.reportEvent375();

        return rootView9;
    }

    private void saveHostState(@Nullable Bundle arguments)
    {
        // A missing bundle and a null or empty "default_pack_id" are both treated as invalid
        // input.
        if (arguments == null || TextUtils.isEmpty(arguments.getString("default_pack_id")))
        {
            this.finish();
            // Posted to the main thread after 700 ms. It uses the application context, which
            // outlives the finishing fragment.
            MainThreadUtils.postDelayedToMain(() ->
            {
                BannerTips.showInfoTip(RadioContext.getInstance().getApplicationContext(), R.string.boot_param_invalid);

            }, 700L);
        }
        else
        {
            packId = arguments.getString("default_pack_id");
        }
    }
    
    private void initContentView(ViewGroup container)
    {
        RadioListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.asmr_background_radio_edit_layout,
                container, false);
        // Kept as a field because onCreateView returns it.
        rootView9 = (ViewGroup)binding.getRoot();
        packAdapter = new AsmrEditPackAdapter(this);
        binding.recyclerView.getRecyclerView().setHasFixedSize(true);
        // The view model and the list share the same adapter instance.
        binding.setItem(new AsmrPlayClickViewModel(this, packAdapter));
        // The pack id from the arguments is handed to the adapter through removePack.
        packAdapter.removePack(packId);
    }

    private void onCountdownFinished()
    {
        setHasOptionsMenu(true);
        setNavigateUp(true);

        ActionBar actionBar = getActionBarHelper()
                .getActionBar();
        if (actionBar != null)
        {
            // The word "close" is drawn as a drawable in place of the back arrow. The same string
            // is the content description for accessibility.
            String title = RadioUtil.getString3(R.string.close);
            TextDrawable textView = new TextDrawable(getActivity());
            textView.setText(title);
            // Color and size come from the theme attribute and a dimension resource, so the text
            // follows the current skin.
            textView.setTextColor(ThemeUtils.getThemeColor(getContext(), R.attr.skinT2));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, RadioContext.getInstance()
                    .getResources()
                    .getDimension(R.dimen.radio_menu_text_size));
            actionBar.setHomeAsUpIndicator(textView);
            actionBar.setHomeActionContentDescription(title);
        }

        setTitle(RadioUtil.getString3(R.string.asmr_edit_page_title));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Added with a title only and no id. onOptionsItemSelected tells it apart by comparing
        // titles.
        selectAllItem = menu.add(RadioUtil.getString3(R.string.select_all));
        selectAllItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        selectAllItem.setEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Stays true for both toggle branches. Only unmatched items take the base class result.
        boolean b = true;

        String selectAll = RadioUtil.getString3(R.string.select_all);
        String cancelSelectAll = RadioUtil.getString3(R.string.asmr_cancel_select_all);
        // 选择全部
        if (TextUtils.equals(item.getTitle(), selectAll))
        {
            // Titles carry the toggle state. A tap on "select all" turns selection on and relabels
            // the item "cancel select all". The next tap turns selection off and restores the
            // label.
            packAdapter.setSelectionMode(true);
            if (selectAllItem != null)
            {
                selectAllItem.setTitle(cancelSelectAll);
            }
        }
        // 取消全选
        else if (TextUtils.equals(item.getTitle(), cancelSelectAll))
        {
            packAdapter.setSelectionMode(false);
            if (selectAllItem != null)
            {
                selectAllItem.setTitle(selectAll);
            }
        }
        else
        {
            // Any other item, such as the home indicator, goes to the base class.
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }
}

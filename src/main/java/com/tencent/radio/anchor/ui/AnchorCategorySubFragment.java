/*
 * Shows one column of an anchor category as a pull list. onCreate reads the column from the
 * arguments, plus any category response already fetched, falling back to the saved instance state
 * for the response. onCreateView then either hands that response to an AnchorCategorySubViewModel
 * or asks the view model to load data itself.
 */
package com.tencent.radio.anchor.ui;

import EVBEBEX.AnchorColumn;
import EVBEBEX.GetAnchorCategoryRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AnchorCategorySubViewModel;
import zalrenix.Logger3;
import zalrenix.PullListBinding;
import zalrenix.RadioUtil;
import zalrenix.ToastUtils;

public class AnchorCategorySubFragment extends RadioBaseFragment
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        saveHostState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // saveHostState may have finished the activity without setting a valid column. Returning
        // null here means no view model is built without a column id.
        if (column == null || TextUtils.isEmpty(column.columnId))
        {
            return null;
        }
        PullListBinding anchorCategoryBinding = DataBindingUtil.inflate(inflater, R.layout
                .radio_anchor_category_sub_layout, container, false);
        presenter = new AnchorCategorySubViewModel(this, column.columnId);
        anchorCategoryBinding.setViewModel(presenter);

        View root = anchorCategoryBinding.getRoot();
        presenter.bindView(root);

        // A cached response that has items skips the load. A null response or an empty item list
        // makes the view model fetch data itself.
        if (null == categoryRsp || RadioUtil.isCollectionEmpty(categoryRsp.itemList))
        {
            presenter.loadData();
        }
        else
        {
            presenter.onCategoryLoaded(categoryRsp);
        }

        return root;
    }

    /**
     * The arguments take priority: the saved state is read only when the arguments carry no
     * response.
     */
    private void saveHostState(Bundle savedInstanceState)
    {
        Bundle bundle = getArguments();
        if (bundle == null)
        {
            ToastUtils.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error("AnchorCategorySubFragment", "argument is null");
            getActivity().finish();
            return;
        }

        column = (AnchorColumn) bundle.getSerializable("KEY_ANCHOR_CATEGORY");
        // A column with an empty id is treated the same as missing arguments: tip, log and finish.
        if (column == null || TextUtils.isEmpty(column.columnId))
        {
            ToastUtils.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error("AnchorCategorySubFragment", "argument is null");
            getActivity().finish();
            return;
        }

        categoryRsp = (GetAnchorCategoryRsp) bundle.getSerializable("KEY_ANCHOR_CATEGORY_RSP");
        if (savedInstanceState != null && categoryRsp == null)
        {
            categoryRsp = (GetAnchorCategoryRsp) savedInstanceState.getSerializable("KEY_ANCHOR_CATEGORY_RSP");
        }
    }

    private AnchorColumn column;
    private AnchorCategorySubViewModel presenter;
    private GetAnchorCategoryRsp categoryRsp;
}

/*
 * Shows the news aggregation page for one issue, with a menu action that opens
 * NewsCustomPageFragment to pick tags. onCreate reads issueId and sourceInfo from the arguments
 * before onCreateView hands them to NewsAggregationPageViewModel.bind, and the action-bar setup
 * follows that bind. When the tag page returns RESULT_FIRST_USER, the view model reloads and a
 * banner confirms the choice. onWordSelected shows an error tip whose retry also reloads, and
 * onDestroy releases the view model.
 */
package com.tencent.radio.newsaggregation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BannerTips;
import zalrenix.ListLoadingBinding3;
import zalrenix.Logger3;
import zalrenix.NewsAggregationPageViewModel;
import zalrenix.RadioUtil;

public class NewsAggregationPageFragment extends RadioBaseFragment {
    static {
        // Runs once at class load, pairing this fragment with NewsAggregationPageActivity through
        // register.
        register(NewsAggregationPageFragment.class, NewsAggregationPageActivity.class);
    }

    private String issueId;
    private String sourceInfo;
    private NewsAggregationPageViewModel presenter;
    private ListLoadingBinding3 binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.info("NewsAggregationPageFragment", "onCreate");
        onCountdownFinished();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger3.info("NewsAggregationPageFragment", "onCreateView()");
        binding = DataBindingUtil.inflate(inflater, R.layout.radio_news_aggregation_layout, container, false);
        presenter = new NewsAggregationPageViewModel(this);
        binding.setListModel(presenter);
        presenter.bind(binding, issueId, sourceInfo);
        onFakeShowsEmpty();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The item gets no id and is recognised later only by its title, so this string must match
        // the one compared in onOptionsItemSelected.
        MenuItem shareItem = menu.add(R.string.choose);
        MenuItemCompat.setShowAsAction(shareItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
       boolean result = true;

       // Matches by title against the same string resource used to create the item; any other item
       // goes to the base class.
       if (TextUtils.equals(item.getTitle(), RadioUtil.getString(R.string.choose))){
           Bundle param = new Bundle();
           param.putString("KEY_ISSUEID", issueId);
           // Request code 0; the result comes back through onFragmentResult, which checks only the
           // result code.
           startHostActivityForResult(NewsCustomPageFragment.class, param, 0);
       } else {
           result = super.onOptionsItemSelected(item);
       }

       return result;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only RESULT_FIRST_USER triggers a reload; any other result code leaves the page as it
        // is.
        if (resultCode == Activity.RESULT_FIRST_USER){
            presenter.refresh();
            BannerTips.showTip(getActivity(), 0, R.string.news_custom_tags_selected_toast, 1000);
        }
    }

    private void onCountdownFinished() {
        Bundle args = getArguments();
        if (args != null) {
            issueId = args.getString("KEY_ISSUEID");
            sourceInfo = args.getString("KEY_SOURCEINFO");
            // A missing issueId closes the host activity. With no arguments at all the code only
            // logs, so issueId and sourceInfo reach bind as null.
            if (issueId == null) {
                Logger3.error("NewsAggregationPageFragment", "The issueId is null");
                finishActivity();
            }
        } else {
            Logger3.error("NewsAggregationPageFragment", "The args is null");
        }
    }

    private void onFakeShowsEmpty() {
        deliverResult().restoreBackground();
        setNavigateUp(true);
        // Without this the framework never calls onCreateOptionsMenu.
        setHasOptionsMenu(true);
        setTitleRes(R.string.news_aggregation_action_bar_title);
    }

    public void onWordSelected(String clickableWord) {
        showErrorTipWithAction(0, clickableWord, null, true, true, RadioUtil.getString(R.string.show_click_retry), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry hides the error and reloads only while both presenter and binding are
                // set; otherwise the click does nothing.
                if (presenter != null && binding != null) {
                    hideErrorView((ViewGroup) binding.getRoot());
                    presenter.refresh();
                }
            }
        });

        showErrorView((ViewGroup) binding.getRoot());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }
}

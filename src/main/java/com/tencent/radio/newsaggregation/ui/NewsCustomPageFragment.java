/*
 * Shows the tag-customization page for one issue. onCreate reads issueId from the arguments, which
 * has to happen before onCreateView passes it to the NewsCustomPageViewModel constructor. After
 * binding, the action bar gets up navigation and its title. onWordSelected shows an error tip
 * whose retry reloads the tags from the DB.
 */
package com.tencent.radio.newsaggregation.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AbstractGridBinding;
import zalrenix.Logger3;
import zalrenix.NewsCustomPageViewModel;
import zalrenix.RadioUtil;

public class NewsCustomPageFragment extends RadioBaseFragment {
    private NewsCustomPageViewModel presenter;
    private String issueId;
    private AbstractGridBinding binding;

    static {
        // Runs once at class load, pairing this fragment with NewsCustomPageActivity through
        // register.
        register(NewsCustomPageFragment.class, NewsCustomPageActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger3.info("NewsCustomPageFragment", "onCreate");
        super.onCreate(savedInstanceState);
        onFakeShowsEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger3.info("NewsCustomPageFragment", "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.radio_news_custom_layout, container, false);
        presenter = new NewsCustomPageViewModel(this, issueId);
        binding.setData(presenter);
        presenter.bind(binding);
        onCountdownFinished();
        return binding.getRoot();
    }

    private void onCountdownFinished() {
        deliverResult().restoreBackground();
        setNavigateUp(true);
        setTitleRes(R.string.news_custom_action_bar_title);
    }

    private void onFakeShowsEmpty() {
        Bundle args = getArguments();
        if (args != null) {
            issueId = args.getString("KEY_ISSUEID");
            // A missing issueId closes the host activity; missing arguments only log, and the view
            // model is then built with a null issueId.
            if (issueId == null) {
                Logger3.error("NewsCustomPageFragment", "The args is null");
                finishActivity();
            }
        } else {
            Logger3.error("NewsCustomPageFragment", "The args is null");
        }
    }

    public void onWordSelected(String clickableWord) {
        showErrorTipWithAction(0, clickableWord, null, true, true, RadioUtil.getString(R.string.show_click_retry),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reloads tags from the DB only while both presenter and binding are
                        // set; otherwise the click does nothing and the error view stays.
                        if (presenter != null && binding != null) {
                            hideErrorView((ViewGroup) binding.getRoot());
                            presenter.loadTagsFromDb();
                        }
                    }
                });

        showErrorView((ViewGroup) binding.getRoot());
    }
}

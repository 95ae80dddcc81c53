/*
 * View holder that inflates the news aggregation show item with data binding and attaches a
 * NewsAggregationShowItemViewModel to it. createView returns the bound root, and bind forwards a
 * show and its update list to the view model.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class NewsAggregationViewHolder extends BizResultHandler {

    public AbstractNewsDetailBinding binding;
    private NewsAggregationShowItemViewModel presenter;

    public NewsAggregationViewHolder(RadioBaseFragment baseFragment, ViewGroup parent) {
        super(baseFragment);
        LayoutInflater layoutInflater = LayoutInflater.from(RadioContext.getInstance().getContext());
        // attachToRoot is false, so parent only supplies layout params and the caller adds the
        // view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.radio_news_aggregation_showitem, parent, false);
        presenter = new NewsAggregationShowItemViewModel(baseFragment);
        // The view model is set here, before any bind call, so the layout reads the same presenter
        // that bind later updates.
        binding.setData(presenter);
    }

    @Override
    public View createView() {
        return binding.getRoot();
    }

    public void bind(ShowInfo show,ArrayList<ShowInfo>updateList) {
        this.presenter.bind(show,updateList);
    }
}

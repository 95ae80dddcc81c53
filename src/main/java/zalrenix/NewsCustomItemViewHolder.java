/*
 * Plain holder, not a BizResultHandler, that inflates the custom news tag item, binds a
 * NewsStateViewModel to it and lets callers push the tag's update state through updateTag.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class NewsCustomItemViewHolder  {
    private AbstractTagBinding binding;
    private NewsStateViewModel presenter;
    private RadioBaseFragment fragment;

    public NewsCustomItemViewHolder(RadioBaseFragment baseFragment, ViewGroup parent) {
        fragment = baseFragment;
        // Unlike the aggregation holder, the inflater comes from the fragment's context rather
        // than the app context.
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.radio_news_custom_normal_item, parent, false);
        presenter = new NewsStateViewModel(fragment);
        binding.setData(presenter);
    }

    public View getView() {
        return this.binding.getRoot();
    }


    public void updateTag(boolean hasUpdate,String tagName){
        // A null tagName is only logged; it is still passed on to setState.
        if(tagName == null){
            Logger3.error("NewsCustomItemViewHolder","tagName is null");
        }
        this.presenter.setState(hasUpdate,tagName);
    }
}

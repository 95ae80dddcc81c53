package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 导读首页头部: the banner cover above the show list.
 */
public class NewsAggregationHeaderViewModel extends CoverModel {
    private final RadioBaseFragment fragment;
    private CoverImageBinding binding;

    public NewsAggregationHeaderViewModel(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setBinding(CoverImageBinding binding) {
        this.binding = binding;
    }

    public void setCoverUrl(String url) {
        coverUrl.set(url);
    }
}

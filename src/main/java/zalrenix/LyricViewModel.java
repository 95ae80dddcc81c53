/*
 * Builds the lyric list screen. It inflates its layout bound to this model, creates a
 * LyricHeaderViewModel for a header row, and wraps a LyricAdapter in a HeaderFooterAdapter that
 * carries that header and a footer view. setLyrics hands a non-empty list to the wrapped adapter,
 * clearAll empties the adapter, and scrollToPosition jumps the list to a row.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.R;
import com.tencent.radio.poster.ui.PosterFragment;

import java.util.ArrayList;

public class LyricViewModel extends BaseViewModel
{
    public final ObservableBoolean isLoading = new ObservableBoolean(false);

    public final HeaderFooterAdapter<LyricAdapter> adapter;//歌词列表

    private PosterFragment fragment;
    private RefreshListBinding4 lyricBinding;
    private LyricHeaderViewModel headerViewModel;

    public LyricViewModel(@NonNull PosterFragment fragment)
    {
        super(fragment);
        this.fragment = fragment;
        lyricBinding = DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()), R.layout.radio_poster_lyric_layout, null, false);
        lyricBinding.setModel(this);

        ActionTextBindingBase headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()), R.layout.radio_poster_lyric_header, null, false);
        // The header model receives this instance so that its edit action can call clearAll on
        // this list.
        headerViewModel = new LyricHeaderViewModel(fragment, this);
        headerBinding.setModel(headerViewModel);

        adapter = new HeaderFooterAdapter<>(new LyricAdapter(fragment));
        // Header support is turned on before the header view is added.
        adapter.setHeaderEnabled(true);

        adapter.addHeaderView(headerBinding.getRoot());
        View footerView = LayoutInflater.from(this.fragment.getContext()).inflate(R.layout.radio_poster_pic_footer_layout, null, false);
        adapter.addFooterView(footerView, null, false);
    }

    public View getRootView()
    {
        return lyricBinding.getRoot();
    }

    public void setLyrics(ArrayList<LyricLine> lyricList)
    {
        // Null or empty input is ignored, so the lyrics already in the adapter stay on screen.
        if (RadioUtil.isCollectionEmpty(lyricList))
        {
            Logger3.warn("LyricViewModel", "lyricData is null");
            return;
        }

        adapter.getWrappedAdapter().setLyrics(lyricList);

    }

    public void clearAll()
    {
        adapter.clear();
    }

    public void scrollToPosition(int position)
    {
        // The offset of 0 places the given row flush with the top of the inner list view.
        lyricBinding.listView.getRefreshableView().setSelectionFromTop(position, 0);
    }
}

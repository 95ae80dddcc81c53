/*
 * Builds the font panel view. It inflates the grid layout bound to itself, adds a header bound to
 * a FontViewModel for the style controls, adds a plain footer, and creates the grid adapter.
 * setFontList passes non-empty lists to the adapter, and resetStyle restores the header's default
 * styles.
 */
package zalrenix;

import EVBEBEX.FontResource;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.poster.ui.PosterFragment;

import java.util.ArrayList;

public class FontListViewModel extends FragmentViewModel {

    public final ObservableInt itemWidth = new ObservableInt(defaultItemWidth);

    /**
     * Uses the same formula as the grid cells: a quarter of the screen width left after 45dp and
     * 30dp, truncated.
     */
    private static final int defaultItemWidth = (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(45.0f) - DisplayUtils.dpToPx(30.0f)) / 4;

    private FontLayoutBinding binding;

    public FontGridAdapter fontListViewModel;

    private FontViewModel styleViewModel;

    private PosterFragment posterFragment;

    public FontListViewModel(@NonNull PosterFragment fragment) {
        super(fragment);
        posterFragment = fragment;
        binding = DataBindingUtil.inflate(LayoutInflater.from(posterFragment.getContext()), R.layout.radio_poster_font_layout, null, false);
        binding.setViewModel(this);
        FontHeaderBinding headerView = DataBindingUtil.inflate(LayoutInflater.from(RadioContext.getInstance().getAppContext()), R.layout.radio_poster_font_header_layout, null, false);
        styleViewModel = new FontViewModel(fragment);
        headerView.setViewModel(styleViewModel);
        binding.gridView.addHeaderView(headerView.getRoot());
        View footerView = LayoutInflater.from(RadioContext.getInstance().getAppContext()).inflate(R.layout.radio_poster_pic_footer_layout, null, false);
        binding.gridView.addFooterView(footerView);
        fontListViewModel = new FontGridAdapter(posterFragment);
    }

    public void setFontList(ArrayList<FontResource> fontResourceList) {
        // A null or empty list is only logged, so the adapter keeps its previous items.
        if (RadioUtil.isCollectionEmpty(fontResourceList)) {
            Logger3.warn("FontViewModel" , "fontResourceList is null");
        } else {
           fontListViewModel.setItems(fontResourceList);
        }
    }

    public void resetStyle() {
        // Pushes the default color, size, alignment and shadow to the poster controller again.
        styleViewModel.applyDefaults();    
    }

    public View getView() {
        return binding.getRoot();
    }
}

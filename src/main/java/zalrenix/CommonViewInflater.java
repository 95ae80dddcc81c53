/*
 * Builds data-binding views for fragment screens. Each public factory inflates one fixed layout
 * using an inflater taken from the fragment's context, then sets a fresh view model that is built
 * from the same fragment, and returns the binding. Inflation passes the parent so the layout
 * params come from it, but with attachToParent false, so the caller must add the binding's root
 * view to a container itself. No state is shared between calls, so the factories can run in any
 * order and as often as needed. Each call yields a new binding and a new view model. The fragment
 * must have a context at call time, because the inflater comes from it.
 */
package zalrenix;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import javax.annotation.Nonnull;

public final class CommonViewInflater {
    /**
     * Inflates the same radio_common_title_layout as createPlainTitleView, but pairs it with
     * StyleTitleViewModel and widens the title's letter spacing. Changing that layout therefore
     * affects both titles.
     */
    public static IconTextBaseBinding getTitleView(@NonNull RadioBaseFragment fragment,
                                                   @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        IconTextBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_common_title_layout, viewGroup, false);
        StyleTitleViewModel viewModel = new StyleTitleViewModel(fragment);
        // TextView.setLetterSpacing exists only from API 21 (Lollipop), so older devices keep the
        // default spacing. The value is in ems, so 0.05f adds a twentieth of the text size between
        // characters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.titleView.setLetterSpacing(0.05f);
        }
        // The view model is set only after the letter spacing, so every title built here carries
        // both.
        binding.setViewModel(viewModel);
        return binding;
    }

    public static PictureLeftTextRightBinding createPictureLeftTextRightView(@NonNull RadioBaseFragment fragment,
                                                                            @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        PictureLeftTextRightBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_style_picture_left_text_right_layout, viewGroup, false);
        binding.setViewModel(new StylePictureLeftTextRightViewModel(fragment));
        return binding;
    }

    /**
     * Uses a different layout from createPictureLeftTextRightView and returns a different binding
     * type, yet builds the same StylePictureLeftTextRightViewModel. Both views therefore follow
     * the same view model logic.
     */
    public static ToggleRecyclerAltBinding createPictureLeftTextRightMineRecentView(@NonNull RadioBaseFragment fragment,
                                                                                    @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        ToggleRecyclerAltBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_style_picture_left_text_right_mine_recent, viewGroup, false);
        binding.setViewModel(new StylePictureLeftTextRightViewModel(fragment));
        return binding;
    }

    public static TextImageBaseBinding createBroadcastCategoryView(@NonNull RadioBaseFragment fragment,
                                                                   @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        TextImageBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.broadcast_category_item, viewGroup, false);
        binding.setViewModel(new BroadcastCategoryItemVM(fragment));
        return binding;
    }

    public static AnchorCardBaseBinding createSingerVerticalView(@NonNull RadioBaseFragment fragment,
                                                                 @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        AnchorCardBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_common_singer_vertical_layout, viewGroup, false);
        binding.setViewModel(new AnchorStyleSingerVerticalViewModel(fragment));
        return binding;
    }

    /**
     * Shares its layout and binding type with getTitleView, but sets AnchorStyleTitleViewModel and
     * skips the letter-spacing change.
     */
    public static IconTextBaseBinding createPlainTitleView(@NonNull RadioBaseFragment fragment,
                                                           @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        IconTextBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_common_title_layout, viewGroup, false);
        binding.setViewModel(new AnchorStyleTitleViewModel(fragment));
        return binding;
    }

    /**
     * This binding is filled through setItem rather than setViewModel. Data binding derives each
     * setter from the variable name that the layout declares, so these names must match the
     * layouts.
     */
    public static HeaderBinding createAlbumDetailDescTitleView(@NonNull RadioBaseFragment fragment,
                                                               @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        HeaderBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_album_detail_desc_title_layout, viewGroup, false);
        binding.setItem(new TextLimitViewModel(fragment));
        return binding;
    }

    /**
     * Like createAlbumDetailDescTitleView, this uses the setItem setter, here with a
     * PlayerTitleViewModel.
     */
    public static ItemBaseBinding createPlayerCommentTitleView(@NonNull RadioBaseFragment fragment,
                                                               @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        ItemBaseBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_player_comment_title_layout, viewGroup, false);
        binding.setItem(new PlayerTitleViewModel(fragment));
        return binding;
    }

    public static SingleItemBinding createAlbumDetailDescParagraphView(@NonNull RadioBaseFragment fragment,
                                                                       @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        SingleItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_album_detail_desc_paragraph_layout, viewGroup, false);
        binding.setItem(new TextCountViewModel(fragment));
        return binding;
    }

    public static AvatarBinding createAlbumDetailDescPictureView(@NonNull RadioBaseFragment fragment,
                                                                 @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        AvatarBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_album_detail_desc_picture_layout, viewGroup, false);
        binding.setItem(new AlbumCoverViewModel(fragment));
        return binding;
    }

    /**
     * A single call inflates hero_list_layout together with its HeroesListViewModel. The
     * individual heroes come from createHeroItemView, which uses a separate layout.
     */
    public static ItemGridBinding createHeroListView(@NonNull RadioBaseFragment fragment,
                                                     @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        ItemGridBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.hero_list_layout, viewGroup, false);
        binding.setItem(new HeroesListViewModel(fragment));
        return binding;
    }

    public static RadioItemBinding2 createHeroItemView(@NonNull RadioBaseFragment fragment,
                                                       @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        RadioItemBinding2 binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.hero_item_layout, viewGroup, false);
        binding.setViewModel(new HeroItemViewModel(fragment));
        return binding;
    }

    public static CoverItemBinding4 createCategoryPictureItemView(@Nonnull RadioBaseFragment fragment,
                                                                  @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        CoverItemBinding4 binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_style_category_picture_item_layout, viewGroup, false);
        // The setter here is setModel, because the variable in this layout is named differently
        // from the ones in the other layouts.
        binding.setModel(new CategoryPictureStyleVM(fragment));
        return binding;
    }

    public static RankListItemBinding createRankListItemView(@Nonnull RadioBaseFragment fragment,
                                                          @Nullable ViewGroup viewGroup) {
        //noinspection ConstantConditions
        RankListItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(fragment),
                R.layout.radio_style_rank_list_item_layout, viewGroup, false);
        binding.setViewModel(new RankListStyleVM(fragment));
        return binding;
    }

    /**
     * The inflater is taken from fragment.getContext() on every call, so a fragment without a
     * context cannot build views here.
     */
    private static LayoutInflater getLayoutInflater(@NonNull RadioBaseFragment fragment) {
        return LayoutInflater.from(fragment.getContext());
    }
}

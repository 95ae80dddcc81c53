package zalrenix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout ids and view tags to generated binding classes. The method shown covers a single
 * contiguous block of ids and keeps no state between calls.
 */
public class RadioDataBinderMapper extends DataBinderMapper {
  // Creates the binding for internal layout ids 151 to 200 after checking the view's layout tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case block ends in either a return or a throw, so no case can fall through into the
    // next. A new case added here must keep that shape, or it will silently run the following
    // layout's check.
    switch(internalId) {
      // Each case ties one id to exactly one tag and one binding class. The class name does not
      // follow from the layout name: radio_buy_item_view_title_bar builds JindouSelectItemBinding.
      // Renaming a layout therefore means editing the tag literal and the message text together,
      // while the class stays as written.
      case  151: {
        // The literal is the receiver of equals, so a null tag does not raise a
        // NullPointerException. It simply fails the match and reaches the throw below, whose
        // message then ends in "Received: null". The match is exact and case-sensitive, including
        // the "layout/" prefix and the "_0" suffix.
        if("layout/radio_buy_item_view_title_bar_0".equals(tag)) {
          // A new binding object is built on every call, and nothing here caches or reuses one for
          // the same view. The component may be passed through as received, with no check on it in
          // this method.
          return new JindouSelectItemBinding(component, view);
        }
        // Throwing here, rather than falling back to null, keeps a mismatch between a known id and
        // its view separate from an unknown id. Returning a binding for the wrong layout would
        // pair the view with a class built for another view tree.
        throw new IllegalArgumentException("The tag for radio_buy_item_view_title_bar is invalid. Received: " + tag);
      }
      case  152: {
        if("layout/radio_buy_jindou_dialog_0".equals(tag)) {
          return new BuyItemDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_buy_jindou_dialog is invalid. Received: " + tag);
      }
      case  153: {
        if("layout/radio_buy_whole_purchase_dialog_0".equals(tag)) {
          return new RadioBuyWholePurchaseDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_buy_whole_purchase_dialog is invalid. Received: " + tag);
      }
      case  154: {
        if("layout/radio_category_common_item_0".equals(tag)) {
          return new RadioCategoryCommonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_common_item is invalid. Received: " + tag);
      }
      case  155: {
        if("layout/radio_category_common_layout_0".equals(tag)) {
          return new CategoryTitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_common_layout is invalid. Received: " + tag);
      }
      case  156: {
        if("layout/radio_category_header_0".equals(tag)) {
          return new CategoryRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_header is invalid. Received: " + tag);
      }
      case  157: {
        if("layout/radio_category_item_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_item is invalid. Received: " + tag);
      }
      case  158: {
        if("layout/radio_category_layout_0".equals(tag)) {
          return new ListLoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_layout is invalid. Received: " + tag);
      }
      case  159: {
        if("layout/radio_category_left_first_menu_item_0".equals(tag)) {
          return new SelectableIconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_left_first_menu_item is invalid. Received: " + tag);
      }
      case  160: {
        if("layout/radio_category_one_level_layout_0".equals(tag)) {
          return new FrameLoadingRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_one_level_layout is invalid. Received: " + tag);
      }
      case  161: {
        if("layout/radio_category_qq_member_guide_layout_0".equals(tag)) {
          return new RadioCategoryQqMemberGuideLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_qq_member_guide_layout is invalid. Received: " + tag);
      }
      case  162: {
        if("layout/radio_category_recommend_item_0".equals(tag)) {
          return new RadioCategoryRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_recommend_item is invalid. Received: " + tag);
      }
      case  163: {
        if("layout/radio_category_sub_item_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_sub_item is invalid. Received: " + tag);
      }
      case  164: {
        if("layout/radio_comment_category_0".equals(tag)) {
          return new TitleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_comment_category is invalid. Received: " + tag);
      }
      case  165: {
        if("layout/radio_comment_item_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_comment_item is invalid. Received: " + tag);
      }
      case  166: {
        if("layout/radio_comment_like_page_layout_0".equals(tag)) {
          return new RefreshListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_comment_like_page_layout is invalid. Received: " + tag);
      }
      case  167: {
        if("layout/radio_common_alert_dialog_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_alert_dialog is invalid. Received: " + tag);
      }
      case  168: {
        if("layout/radio_common_banner_item_layout_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_banner_item_layout is invalid. Received: " + tag);
      }
      case  169: {
        if("layout/radio_common_banner_layout_0".equals(tag)) {
          return new AutoScrollGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_banner_layout is invalid. Received: " + tag);
      }
      case  170: {
        if("layout/radio_common_left_right_slide_layout_0".equals(tag)) {
          return new RecyclerListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_left_right_slide_layout is invalid. Received: " + tag);
      }
      case  171: {
        if("layout/radio_common_loadable_recycler_view_0".equals(tag)) {
          return new LoadingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_loadable_recycler_view is invalid. Received: " + tag);
      }
      case  172: {
        if("layout/radio_common_singer_vertical_layout_0".equals(tag)) {
          return new AnchorCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_singer_vertical_layout is invalid. Received: " + tag);
      }
      case  173: {
        if("layout/radio_common_title_layout_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_title_layout is invalid. Received: " + tag);
      }
      case  174: {
        if("layout/radio_count_down_layout_0".equals(tag)) {
          return new TitleBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_count_down_layout is invalid. Received: " + tag);
      }
      case  175: {
        if("layout/radio_coupon_album_fragment_0".equals(tag)) {
          return new CouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_coupon_album_fragment is invalid. Received: " + tag);
      }
      case  176: {
        if("layout/radio_coupon_list_layout_0".equals(tag)) {
          return new PullRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_coupon_list_layout is invalid. Received: " + tag);
      }
      case  177: {
        if("layout/radio_discovery_tab_layout_0".equals(tag)) {
          return new CaiDanTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_discovery_tab_layout is invalid. Received: " + tag);
      }
      case  178: {
        if("layout/radio_download_box_header_0".equals(tag)) {
          return new DualButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_download_box_header is invalid. Received: " + tag);
      }
      case  179: {
        if("layout/radio_download_box_item_0".equals(tag)) {
          return new DownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_download_box_item is invalid. Received: " + tag);
      }
      case  180: {
        if("layout/radio_download_space_full_tips_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        // The rank item and the "mine" row map to two separate classes. A view inflated from one
        // of these layouts fails the other's tag check and throws, so the two cannot be swapped by
        // id alone.
        throw new IllegalArgumentException("The tag for radio_download_space_full_tips is invalid. Received: " + tag);
      }
      case  181: {
        if("layout/radio_downloaded_fragment_layout_0".equals(tag)) {
          return new LoadableListContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_downloaded_fragment_layout is invalid. Received: " + tag);
      }
      case  182: {
        if("layout/radio_expand_horizontal_album_list_layout_0".equals(tag)) {
          return new ExpandHorizontalAlbumListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_expand_horizontal_album_list_layout is invalid. Received: " + tag);
      }
      case  183: {
        if("layout/radio_fake_empty_view_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_fake_empty_view is invalid. Received: " + tag);
      }
      case  184: {
        if("layout/radio_frequently_effect_layout_0".equals(tag)) {
          return new RecyclerListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_frequently_effect_layout is invalid. Received: " + tag);
      }
      case  185: {
        if("layout/radio_gdt_player_ad_layout_0".equals(tag)) {
          return new AdCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gdt_player_ad_layout is invalid. Received: " + tag);
      }
      case  186: {
        if("layout/radio_gdt_player_ad_small_layout_0".equals(tag)) {
          return new GdtAdCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gdt_player_ad_small_layout is invalid. Received: " + tag);
      }
      case  187: {
        if("layout/radio_gdt_search_ad_layout_0".equals(tag)) {
          return new RadioGdtSearchAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gdt_search_ad_layout is invalid. Received: " + tag);
      }
      case  188: {
        if("layout/radio_gdt_search_ad_panel_0".equals(tag)) {
          return new SearchGdtAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gdt_search_ad_panel is invalid. Received: " + tag);
      }
      case  189: {
        if("layout/radio_gift_quantity_edit_layout_0".equals(tag)) {
          return new InputBarHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_quantity_edit_layout is invalid. Received: " + tag);
      }
      case  190: {
        if("layout/radio_gift_rank_layout_0".equals(tag)) {
          return new GiftSenderRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_rank_layout is invalid. Received: " + tag);
      }
      case  191: {
        if("layout/radio_gift_rank_tips_header_0".equals(tag)) {
          return new GiftRankTipsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_rank_tips_header is invalid. Received: " + tag);
      }
      case  192: {
        if("layout/radio_gift_sender_rank_item_0".equals(tag)) {
          return new FansRankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_sender_rank_item is invalid. Received: " + tag);
      }
      case  193: {
        if("layout/radio_gift_sender_rank_mine_0".equals(tag)) {
          return new FansRankItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_sender_rank_mine is invalid. Received: " + tag);
      }
      case  194: {
        if("layout/radio_grid_viewpager_layout_0".equals(tag)) {
          return new GridPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_grid_viewpager_layout is invalid. Received: " + tag);
      }
      case  195: {
        if("layout/radio_guide_dialog_activity_0".equals(tag)) {
          return new GuideMaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_guide_dialog_activity is invalid. Received: " + tag);
      }
      case  196: {
        if("layout/radio_guide_pager_layout_0".equals(tag)) {
          return new GuidePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_guide_pager_layout is invalid. Received: " + tag);
      }
      case  197: {
        if("layout/radio_input_bar_layout_0".equals(tag)) {
          return new InputEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_input_bar_layout is invalid. Received: " + tag);
      }
      case  198: {
        if("layout/radio_intelli_recommend_0".equals(tag)) {
          return new IntelliRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_intelli_recommend is invalid. Received: " + tag);
      }
      case  199: {
        if("layout/radio_intelli_recommend_item_0".equals(tag)) {
          return new RecommendCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_intelli_recommend_item is invalid. Received: " + tag);
      }
      case  200: {
        if("layout/radio_intelli_recommend_related_album_0".equals(tag)) {
          return new IntelliRecommendDialogContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_intelli_recommend_related_album is invalid. Received: " + tag);
      }
    }
    // Any id outside 151 to 200, including zero or a negative value, reaches this line and yields
    // null instead of an exception. A caller has to read null as "not handled here", unlike an id
    // in range with a wrong tag, which always throws.
    return null;
  }
}

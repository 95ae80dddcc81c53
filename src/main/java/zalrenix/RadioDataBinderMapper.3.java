package zalrenix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Resolves a binding object from the mapper's layout index plus the tag found on the inflated root
 * view. Each index accepts exactly one tag string. The binding class for an index is fixed per
 * case and does not follow from the layout name, so renaming a layout means editing the tag
 * literal and the message while the returned class stays as written.
 */
public class RadioDataBinderMapper extends DataBinderMapper {

  // layoutId is the mapper's internal layout index, not an R.layout value
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Case labels run out of numeric order: 95 to 100, then 79 to 94, then 77 and 78, then 51 to
    // 76. Only the label value matters to a switch, so this order carries no meaning. Each index
    // may appear only once, since a duplicate label will not compile. Indices outside 51 to 100
    // fall through to the null return below.
    switch(layoutId) {
        case  95 : {
          // The literal is the receiver of equals, so a null tag compares false and reaches the
          // throw instead of raising a NullPointerException. The tag must match exactly, including
          // the "layout/" prefix and the "_0" suffix. For example,
          // "layout/radio_album_detail_third_party_0" yields AlbumTitleBindingImpl, while
          // "layout/radio_album_detail_third_party_1" or a qualified folder prefix such as
          // "layout-land/" is rejected.
          if ("layout/radio_album_detail_third_party_0".equals(tag)) {
            // A new binding is built on every call and nothing is cached here, so two calls with
            // the same view produce two separate instances.
            return new AlbumTitleBindingImpl(bindingComponent, view);
          }
          // A known index with the wrong tag is an error rather than a miss, because the view was
          // passed in for this layout but does not carry its root tag. String concatenation prints
          // a null tag as "Received: null", which tells a missing tag apart from a mismatched one.
          throw new IllegalArgumentException("The tag for radio_album_detail_third_party is invalid. Received: " + tag);
        }
        case  96 : {
          if ("layout/radio_album_download_item_0".equals(tag)) {
            return new AlbumDownloadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_item is invalid. Received: " + tag);
        }
        case  97 : {
          if ("layout/radio_album_download_layout_0".equals(tag)) {
            return new BuyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_layout is invalid. Received: " + tag);
        }
        case  98 : {
          if ("layout/radio_album_download_selector_layout_0".equals(tag)) {
            return new SelectShowInBulkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_selector_layout is invalid. Received: " + tag);
        }
        case  99 : {
          if ("layout/radio_album_download_user_member_0".equals(tag)) {
            return new UserMemberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_user_member is invalid. Received: " + tag);
        }
        case  100 : {
          if ("layout/radio_album_download_voice_item_0".equals(tag)) {
            return new RadioAlbumDownloadVoiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_voice_item is invalid. Received: " + tag);
        }
        // This run covers 79 to 94 and sits after 95 to 100. Moving it has no effect on lookup.
        case  79 : {
          if ("layout/radio_action_sheet_listview_item_0".equals(tag)) {
            return new TitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_action_sheet_listview_item is invalid. Received: " + tag);
        }
        case  80 : {
          if ("layout/radio_advertise_gdt_layout_0".equals(tag)) {
            return new AdvertVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_advertise_gdt_layout is invalid. Received: " + tag);
        }
        case  81 : {
          if ("layout/radio_advertise_global_layout_0".equals(tag)) {
            return new AdvertGlobalActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_advertise_global_layout is invalid. Received: " + tag);
        }
        case  82 : {
          if ("layout/radio_advertise_video_gdt_layout_0".equals(tag)) {
            return new AdvertSurfaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_advertise_video_gdt_layout is invalid. Received: " + tag);
        }
        case  83 : {
          if ("layout/radio_album_acitivity_list_item_0".equals(tag)) {
            return new ActivityTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_acitivity_list_item is invalid. Received: " + tag);
        }
        case  84 : {
          if ("layout/radio_album_comment_header_0".equals(tag)) {
            return new CommentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_comment_header is invalid. Received: " + tag);
        }
        case  85 : {
          if ("layout/radio_album_comment_header_list_item_0".equals(tag)) {
            return new CommentHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_comment_header_list_item is invalid. Received: " + tag);
        }
        case  86 : {
          if ("layout/radio_album_comment_item_0".equals(tag)) {
            return new RadioCommentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_comment_item is invalid. Received: " + tag);
        }
        case  87 : {
          if ("layout/radio_album_compound_layout_0".equals(tag)) {
            return new RadioStyleTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_compound_layout is invalid. Received: " + tag);
        }
        case  88 : {
          if ("layout/radio_album_detail_actionbar_pay_0".equals(tag)) {
            return new BuyButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_actionbar_pay is invalid. Received: " + tag);
        }
        case  89 : {
          if ("layout/radio_album_detail_desc_paragraph_layout_0".equals(tag)) {
            return new TitleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_desc_paragraph_layout is invalid. Received: " + tag);
        }
        case  90 : {
          if ("layout/radio_album_detail_desc_picture_layout_0".equals(tag)) {
            return new AvatarItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_desc_picture_layout is invalid. Received: " + tag);
        }
        case  91 : {
          if ("layout/radio_album_detail_desc_title_layout_0".equals(tag)) {
            return new HeaderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_desc_title_layout is invalid. Received: " + tag);
        }
        case  92 : {
          if ("layout/radio_album_detail_header_desc_0".equals(tag)) {
            return new DescBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_header_desc is invalid. Received: " + tag);
        }
        case  93 : {
          if ("layout/radio_album_detail_header_tips_0".equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_header_tips is invalid. Received: " + tag);
        }
        case  94 : {
          if ("layout/radio_album_detail_reader_novel_item_0".equals(tag)) {
            return new NovelInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_reader_novel_item is invalid. Received: " + tag);
        }
        // 77 and 78 fill the gap between the block ending at 76 and the block starting at 79.
        case  77 : {
          if ("layout/push_setting_layout_0".equals(tag)) {
            return new FrameLoadingListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for push_setting_layout is invalid. Received: " + tag);
        }
        case  78 : {
          if ("layout/quick_ugc_share_pop_layout_0".equals(tag)) {
            return new ShareDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quick_ugc_share_pop_layout is invalid. Received: " + tag);
        }
        // Lowest index handled here. Layout indices below 51 are not mapped by this method and end
        // at the null return.
        case  51 : {
          if ("layout/new_user_benefit_splash_dialog_0".equals(tag)) {
            return new AudioCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_benefit_splash_dialog is invalid. Received: " + tag);
        }
        case  52 : {
          if ("layout/pay_retain_dialog_layout_0".equals(tag)) {
            return new PayRetainDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_retain_dialog_layout is invalid. Received: " + tag);
        }
        case  53 : {
          if ("layout/player_act_top_panel_0".equals(tag)) {
            return new PlayerControlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_act_top_panel is invalid. Received: " + tag);
        }
        case  54 : {
          if ("layout/player_activity_new_0".equals(tag)) {
            return new PlayerActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_activity_new is invalid. Received: " + tag);
        }
        case  55 : {
          if ("layout/player_album_anchor_panel_layout_0".equals(tag)) {
            return new AlbumAnchorPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_album_anchor_panel_layout is invalid. Received: " + tag);
        }
        case  56 : {
          if ("layout/player_album_collect_panel_layout_0".equals(tag)) {
            return new PlayerAlbumCollectPanelLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_album_collect_panel_layout is invalid. Received: " + tag);
        }
        case  57 : {
          if ("layout/player_audition_tips_layout_0".equals(tag)) {
            return new PlayerAuditionTipsLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_audition_tips_layout is invalid. Received: " + tag);
        }
        case  58 : {
          if ("layout/player_comment_edit_panel_0".equals(tag)) {
            return new CommentPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_comment_edit_panel is invalid. Received: " + tag);
        }
        case  59 : {
          if ("layout/player_cover_content_panel_0".equals(tag)) {
            return new LyricPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_cover_content_panel is invalid. Received: " + tag);
        }
        case  60 : {
          if ("layout/player_dan_mu_panel_layout_0".equals(tag)) {
            return new DanMuPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_dan_mu_panel_layout is invalid. Received: " + tag);
        }
        case  61 : {
          if ("layout/player_gift_and_btn_panel_0".equals(tag)) {
            return new PlayerGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_gift_and_btn_panel is invalid. Received: " + tag);
        }
        case  62 : {
          if ("layout/player_gift_rank_panel_layout_0".equals(tag)) {
            return new AwardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_gift_rank_panel_layout is invalid. Received: " + tag);
        }
        case  63 : {
          if ("layout/player_large_adv_panel_0".equals(tag)) {
            return new LargeGdtAdvertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_large_adv_panel is invalid. Received: " + tag);
        }
        case  64 : {
          if ("layout/player_large_gdt_adv_widget_0".equals(tag)) {
            return new AdOpenMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_large_gdt_adv_widget is invalid. Received: " + tag);
        }
        case  65 : {
          if ("layout/player_lyric_panel_0".equals(tag)) {
            return new LyricDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_lyric_panel is invalid. Received: " + tag);
        }
        case  66 : {
          if ("layout/player_main_page_fragment_0".equals(tag)) {
            return new PlayerMainPageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_main_page_fragment is invalid. Received: " + tag);
        }
        case  67 : {
          if ("layout/player_mini_game_center_panel_0".equals(tag)) {
            return new MiniGameCenterViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_mini_game_center_panel is invalid. Received: " + tag);
        }
        case  68 : {
          if ("layout/player_mini_game_center_widget_0".equals(tag)) {
            return new MiniGameEnterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_mini_game_center_widget is invalid. Received: " + tag);
        }
        case  69 : {
          if ("layout/player_mix_content_panel_0".equals(tag)) {
            return new PlayerMiniGameContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_mix_content_panel is invalid. Received: " + tag);
        }
        case  70 : {
          if ("layout/player_multi_panel_0".equals(tag)) {
            return new PlayerMidControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_multi_panel is invalid. Received: " + tag);
        }
        case  71 : {
          if ("layout/player_related_album_panel_layout_0".equals(tag)) {
            return new RelatedAlbumTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_related_album_panel_layout is invalid. Received: " + tag);
        }
        case  72 : {
          if ("layout/player_seekbar_tag_bubble_0".equals(tag)) {
            return new BubbleButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_seekbar_tag_bubble is invalid. Received: " + tag);
        }
        case  73 : {
          if ("layout/player_small_adv_panel_0".equals(tag)) {
            return new SmallGdtAdvertBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_small_adv_panel is invalid. Received: " + tag);
        }
        case  74 : {
          if ("layout/player_small_gdt_adv_widget_0".equals(tag)) {
            return new AdWidgetLogoTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_small_gdt_adv_widget is invalid. Received: " + tag);
        }
        case  75 : {
          if ("layout/player_sub_page_fragment_0".equals(tag)) {
            return new PlayerSubPageContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_sub_page_fragment is invalid. Received: " + tag);
        }
        case  76 : {
          if ("layout/player_title_panel_0".equals(tag)) {
            return new MarqueeTitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_title_panel is invalid. Received: " + tag);
        }
    }
    // Reached only when no case label matches, because every matched label either returns or
    // throws. Null means this index is not handled here. The exceptions above mean something
    // different: the index is known but the tag is wrong.
    return null;
  }

}

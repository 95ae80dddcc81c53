package zalrenix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding mapper that turns an internal layout id and the root view's tag into a concrete
 * ViewDataBinding. Each id here pairs with exactly one expected tag string and one binding class.
 * The switch below fixes that pairing rather than deriving it from names, so a layout and its
 * binding class have to be changed together.
 */
public class RadioDataBinderMapper extends DataBinderMapper {

    /**
     * Internal ids for this group run contiguously from 251 to 300, one per layout. They must stay
     * distinct because Java rejects duplicate case labels. They must also stay inside that range
     * to be handled by createBinding3, since an id outside it matches no case here and yields
     * null.
     */
    private static final int LAYOUT_RADIONEWMINEUPDATEDALBUMFRAGMENT = 251;

    private static final int LAYOUT_RADIONEWMINEUPDATEDALBUMITEM = 252;

    private static final int LAYOUT_RADIONEWPLAYERPLAYCONTROLPANEL = 253;

    private static final int LAYOUT_RADIONEWSAGGREGATIONHEADERLAYOUT = 254;

    private static final int LAYOUT_RADIONEWSAGGREGATIONLAYOUT = 255;

    private static final int LAYOUT_RADIONEWSAGGREGATIONSHOWITEM = 256;

    private static final int LAYOUT_RADIONEWSCUSTOMLAYOUT = 257;

    private static final int LAYOUT_RADIONEWSCUSTOMNORMALITEM = 258;

    private static final int LAYOUT_RADIOOPENNOTIFICATIONDIALOG = 259;

    private static final int LAYOUT_RADIOPAYRESULTDIALOG = 260;

    private static final int LAYOUT_RADIOPAYTRADEBILLLAYOUT = 261;

    private static final int LAYOUT_RADIOPAYTRADEITEMLAYOUT = 262;

    private static final int LAYOUT_RADIOPLAYERCOMMENTTITLELAYOUT = 263;

    private static final int LAYOUT_RADIOPLAYEREFFECTSETTINGLAYOUT = 264;

    private static final int LAYOUT_RADIOPLAYERFRAGMENTEFFECTMOVEGUIDE = 265;

    private static final int LAYOUT_RADIOPLAYERRUNNINGDATAPANEL = 266;

    private static final int LAYOUT_RADIOPLAYERRUNNINGFRAGMENT = 267;

    private static final int LAYOUT_RADIOPLAYERSTUBNEWTIMER = 268;

    private static final int LAYOUT_RADIOPLTRSUBDESCITEM = 269;

    private static final int LAYOUT_RADIOPLTRWITHGOODCOMMENTLAYOUT = 270;

    private static final int LAYOUT_RADIOPLTRWITHSIMILARLAYOUT = 271;

    private static final int LAYOUT_RADIOPLTRWITHSIMILARMINERECENT = 272;

    private static final int LAYOUT_RADIOPOSTERBARCODELAYOUT = 273;

    private static final int LAYOUT_RADIOPOSTERFONTGRIDITEM = 274;

    private static final int LAYOUT_RADIOPOSTERFONTHEADERLAYOUT = 275;

    private static final int LAYOUT_RADIOPOSTERFONTLAYOUT = 276;

    private static final int LAYOUT_RADIOPOSTERLAYOUT = 277;

    private static final int LAYOUT_RADIOPOSTERLYRICDISPLAYLAYOUT = 278;

    private static final int LAYOUT_RADIOPOSTERLYRICHEADER = 279;

    private static final int LAYOUT_RADIOPOSTERLYRICITEM = 280;

    private static final int LAYOUT_RADIOPOSTERLYRICLAYOUT = 281;

    private static final int LAYOUT_RADIOPOSTERPICGRIDITEM = 282;

    private static final int LAYOUT_RADIOPOSTERPICHEADERLAYOUT = 283;

    private static final int LAYOUT_RADIOPOSTERPICLAYOUT = 284;

    private static final int LAYOUT_RADIOPOSTERPICTABITEM = 285;

    private static final int LAYOUT_RADIOPOSTERPLACARDLAYOUT = 286;

    private static final int LAYOUT_RADIOPULLTOREFRESHLISTVIEWLAYOUT = 287;

    private static final int LAYOUT_RADIOPULLTOREFRESHRECYCLERVIEWLAYOUT = 288;

    private static final int LAYOUT_RADIOPUSHSETTINGITEM = 289;

    private static final int LAYOUT_RADIOQQMEMBERALBUMGUIDELAYOUT = 290;

    private static final int LAYOUT_RADIOQQMEMBERPAYGUIDELAYOUT = 291;

    private static final int LAYOUT_RADIOQQMEMEBERDISCOUNTVIEW = 292;

    private static final int LAYOUT_RADIORANKTASKITEM = 293;

    private static final int LAYOUT_RADIORANKTASKLISTHEADERITEM = 294;

    private static final int LAYOUT_RADIORANKLISTALBUMACTIVE = 295;

    private static final int LAYOUT_RADIORANKLISTALBUMITEM = 296;

    private static final int LAYOUT_RADIORANKLISTANCHORITEM = 297;

    private static final int LAYOUT_RADIORANKLISTDETAILACTIVEITEM = 298;

    private static final int LAYOUT_RADIORANKLISTDETAILALBUMITEM = 299;

    /**
     * This is the last id of the group, and the upper bound of 300 in the method comment depends
     * on it. Adding a layout after it extends the range that comment states.
     */
    private static final int LAYOUT_RADIORANKLISTDETAILANCHORITEM = 300;

  // Maps layout ids in the 251 to 300 range to their generated binding classes,
  // checking each layout tag before creating the binding.
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Dispatch uses only the internal id, and each case checks the tag afterwards. A known id with
    // the wrong tag therefore throws instead of falling through to another layout's binding.
    switch(internalId) {
        case  LAYOUT_RADIONEWMINEUPDATEDALBUMFRAGMENT: {
          // The tag must equal "layout/" + the layout name + "_0" exactly. For example,
          // radio_poster_layout needs the tag "layout/radio_poster_layout_0". Because equals is
          // called on the literal, a null or non-String tag just fails the check rather than
          // causing a NullPointerException.
          if ("layout/radio_new_mine_updated_album_fragment_0".equals(tag)) {
            // Every call builds a fresh binding for the given view, and nothing is cached or
            // reused between calls.
            return new UpdatedAlbumFragmentBindingImpl(component, view);
          }
          // A mismatched tag raises IllegalArgumentException naming the expected layout. String
          // concatenation prints a null tag as "null", so the message still shows what was
          // received. Every case below follows this same check-then-throw rule.
          throw new IllegalArgumentException("The tag for radio_new_mine_updated_album_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIONEWMINEUPDATEDALBUMITEM: {
          if ("layout/radio_new_mine_updated_album_item_0".equals(tag)) {
            return new UpdatedAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_new_mine_updated_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIONEWPLAYERPLAYCONTROLPANEL: {
          if ("layout/radio_new_player_play_control_panel_0".equals(tag)) {
            return new PlayerControlBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_new_player_play_control_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIONEWSAGGREGATIONHEADERLAYOUT: {
          if ("layout/radio_news_aggregation_header_layout_0".equals(tag)) {
            return new CoverImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_aggregation_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIONEWSAGGREGATIONLAYOUT: {
          if ("layout/radio_news_aggregation_layout_0".equals(tag)) {
            return new FrameLoadingListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_aggregation_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIONEWSAGGREGATIONSHOWITEM: {
          if ("layout/radio_news_aggregation_showitem_0".equals(tag)) {
            return new NewsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_aggregation_showitem is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIONEWSCUSTOMLAYOUT: {
          if ("layout/radio_news_custom_layout_0".equals(tag)) {
            return new GridFrameLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIONEWSCUSTOMNORMALITEM: {
          if ("layout/radio_news_custom_normal_item_0".equals(tag)) {
            return new TagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_custom_normal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOOPENNOTIFICATIONDIALOG: {
          if ("layout/radio_open_notification_dialog_0".equals(tag)) {
            return new ItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_open_notification_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPAYRESULTDIALOG: {
          if ("layout/radio_pay_result_dialog_0".equals(tag)) {
            return new BuyItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pay_result_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPAYTRADEBILLLAYOUT: {
          if ("layout/radio_pay_trade_bill_layout_0".equals(tag)) {
            return new ListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pay_trade_bill_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPAYTRADEITEMLAYOUT: {
          if ("layout/radio_pay_trade_item_layout_0".equals(tag)) {
            return new ContentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pay_trade_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLAYERCOMMENTTITLELAYOUT: {
          if ("layout/radio_player_comment_title_layout_0".equals(tag)) {
            return new TitleTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_comment_title_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLAYEREFFECTSETTINGLAYOUT: {
          if ("layout/radio_player_effect_setting_layout_0".equals(tag)) {
            return new AudioEffectSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_effect_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLAYERFRAGMENTEFFECTMOVEGUIDE: {
          if ("layout/radio_player_fragment_effect_move_guide_0".equals(tag)) {
            return new EffectMoveGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_fragment_effect_move_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLAYERRUNNINGDATAPANEL: {
          if ("layout/radio_player_running_data_panel_0".equals(tag)) {
            return new RadioPlayerRunningDataPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_running_data_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLAYERRUNNINGFRAGMENT: {
          if ("layout/radio_player_running_fragment_0".equals(tag)) {
            return new RadioPlayerRunningFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_running_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLAYERSTUBNEWTIMER: {
          if ("layout/radio_player_stub_new_timer_0".equals(tag)) {
            return new RadioPlayerStubNewTimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_stub_new_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLTRSUBDESCITEM: {
          if ("layout/radio_pltr_sub_desc_item_0".equals(tag)) {
            return new PictureTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pltr_sub_desc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLTRWITHGOODCOMMENTLAYOUT: {
          if ("layout/radio_pltr_with_good_comment_layout_0".equals(tag)) {
            return new CommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pltr_with_good_comment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLTRWITHSIMILARLAYOUT: {
          if ("layout/radio_pltr_with_similar_layout_0".equals(tag)) {
            return new ExpandableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pltr_with_similar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPLTRWITHSIMILARMINERECENT: {
          if ("layout/radio_pltr_with_similar_mine_recent_0".equals(tag)) {
            return new RadioStylePictureBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pltr_with_similar_mine_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERBARCODELAYOUT: {
          if ("layout/radio_poster_bar_code_layout_0".equals(tag)) {
            return new RadioPosterBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_bar_code_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERFONTGRIDITEM: {
          if ("layout/radio_poster_font_grid_item_0".equals(tag)) {
            return new ProgressImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_font_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERFONTHEADERLAYOUT: {
          if ("layout/radio_poster_font_header_layout_0".equals(tag)) {
            return new RadioPosterFontHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_font_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERFONTLAYOUT: {
          if ("layout/radio_poster_font_layout_0".equals(tag)) {
            return new RadioPosterFontLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_font_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERLAYOUT: {
          if ("layout/radio_poster_layout_0".equals(tag)) {
            return new RadioPosterLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERLYRICDISPLAYLAYOUT: {
          if ("layout/radio_poster_lyric_display_layout_0".equals(tag)) {
            return new PosterPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_lyric_display_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERLYRICHEADER: {
          if ("layout/radio_poster_lyric_header_0".equals(tag)) {
            return new ActionTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_lyric_header is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERLYRICITEM: {
          if ("layout/radio_poster_lyric_item_0".equals(tag)) {
            return new ToggleLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_lyric_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERLYRICLAYOUT: {
          if ("layout/radio_poster_lyric_layout_0".equals(tag)) {
            return new PullRefreshListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_lyric_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERPICGRIDITEM: {
          if ("layout/radio_poster_pic_grid_item_0".equals(tag)) {
            return new AsyncImageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_pic_grid_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERPICHEADERLAYOUT: {
          if ("layout/radio_poster_pic_header_layout_0".equals(tag)) {
            return new CustomGalleryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_pic_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERPICLAYOUT: {
          if ("layout/radio_poster_pic_layout_0".equals(tag)) {
            return new GridViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_pic_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERPICTABITEM: {
          if ("layout/radio_poster_pic_tab_item_0".equals(tag)) {
            return new TextItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_pic_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPOSTERPLACARDLAYOUT: {
          if ("layout/radio_poster_placard_layout_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_placard_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPULLTOREFRESHLISTVIEWLAYOUT: {
          if ("layout/radio_pull_to_refresh_listview_layout_0".equals(tag)) {
            return new ListViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pull_to_refresh_listview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPULLTOREFRESHRECYCLERVIEWLAYOUT: {
          if ("layout/radio_pull_to_refresh_recycler_view_layout_0".equals(tag)) {
            return new PullToRefreshRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pull_to_refresh_recycler_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOPUSHSETTINGITEM: {
          if ("layout/radio_push_setting_item_0".equals(tag)) {
            return new TimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_push_setting_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOQQMEMBERALBUMGUIDELAYOUT: {
          if ("layout/radio_qq_member_album_guide_layout_0".equals(tag)) {
            return new CoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_qq_member_album_guide_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIOQQMEMBERPAYGUIDELAYOUT: {
          if ("layout/radio_qq_member_pay_guide_layout_0".equals(tag)) {
            return new CountDownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_qq_member_pay_guide_layout is invalid. Received: " + tag);
        }
        // The tag comparison is character-exact, so the spelling "memeber" in this name has to
        // match the tag on the inflated view. Changing the spelling on only one side makes this
        // case always throw.
        case  LAYOUT_RADIOQQMEMEBERDISCOUNTVIEW: {
          if ("layout/radio_qq_memeber_discount_view_0".equals(tag)) {
            return new TextVisibilityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_qq_memeber_discount_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIORANKTASKITEM: {
          if ("layout/radio_rank_task_item_0".equals(tag)) {
            return new ImageTextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_rank_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIORANKTASKLISTHEADERITEM: {
          if ("layout/radio_rank_task_list_header_item_0".equals(tag)) {
            return new RankDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_rank_task_list_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIORANKLISTALBUMACTIVE: {
          if ("layout/radio_ranklist_album_active_0".equals(tag)) {
            return new RankDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_album_active is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIORANKLISTALBUMITEM: {
          if ("layout/radio_ranklist_album_item_0".equals(tag)) {
            return new RankPictureSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIORANKLISTANCHORITEM: {
          if ("layout/radio_ranklist_anchor_item_0".equals(tag)) {
            return new ItemPictureLeftTextRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_anchor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIORANKLISTDETAILACTIVEITEM: {
          if ("layout/radio_ranklist_detail_active_item_0".equals(tag)) {
            return new ItemRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_detail_active_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIORANKLISTDETAILALBUMITEM: {
          if ("layout/radio_ranklist_detail_album_item_0".equals(tag)) {
            return new RankInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_detail_album_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RADIORANKLISTDETAILANCHORITEM: {
          if ("layout/radio_ranklist_detail_anchor_item_0".equals(tag)) {
            return new RankAlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_detail_anchor_item is invalid. Received: " + tag);
        }
    }
    // Ids not listed in this switch reach here and return null instead of throwing. Only a listed
    // id paired with a bad tag raises an exception.
    return null;
  }

}

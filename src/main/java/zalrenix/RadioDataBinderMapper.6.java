package zalrenix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps layout ids to generated binding classes. Each binding is built only after the root view's
 * tag confirms which layout it came from.
 */
public class RadioDataBinderMapper extends DataBinderMapper {
  // Creates the binding for a layout id after checking the root view's layout tag; unknown ids yield null.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Only ids 201 through 250 are handled, one case each and none shared. Every case either
    // returns or throws, so no case falls through into the next. Adding a layout means adding a
    // case with its own id, tag string and binding class.
    switch(layoutId) {
      // Each tag has the form "layout/" + layout name + "_0" and must match exactly. Equality is
      // case-sensitive and no prefix match is allowed.
      case  201: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here; it simply fails the match and ends in the IllegalArgumentException below. A view
        // inflated without its layout tag is therefore reported as invalid rather than skipped.
        if ("layout/radio_intelli_recommend_related_album_item_0".equals(tag)) {
          return new MiniPlayerItemBinding(component, view);
        }
        // A known id with the wrong tag throws instead of returning null. That keeps "this layout
        // is not mapped here" (null) apart from "the view does not belong to the layout it was
        // created for" (exception). The message carries the received tag so the mismatch can be
        // traced.
        throw new IllegalArgumentException("The tag for radio_intelli_recommend_related_album_item is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/radio_issue_header_0".equals(tag)) {
          return new RadioIssueInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_issue_header is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/radio_issue_layout_0".equals(tag)) {
          return new RadioIssueListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_issue_layout is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/radio_item_small_cover_tow_line_layout_0".equals(tag)) {
          return new RecentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_item_small_cover_tow_line_layout is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/radio_kid_mode_enter_hint_dialog_0".equals(tag)) {
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_enter_hint_dialog is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/radio_kid_mode_entrance_layout_0".equals(tag)) {
          return new KidModeEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_entrance_layout is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/radio_kid_mode_entrance_rule_item_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_entrance_rule_item is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/radio_kid_mode_forget_item_0".equals(tag)) {
          return new KidModeForgetItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_forget_item is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/radio_kid_mode_forget_pwd_layout_0".equals(tag)) {
          return new KidModeForgetPwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_forget_pwd_layout is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/radio_kid_mode_home_layout_0".equals(tag)) {
          return new KidModeHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_home_layout is invalid. Received: " + tag);
      }
      // The binding class is paired with the layout explicitly and need not share its name; here
      // radio_kid_mode_pwd_indicator is bound with RatingStarsBinding. When a layout is renamed,
      // the tag string and the message text must both change together. The constructed class stays
      // as written.
      case  211: {
        if ("layout/radio_kid_mode_pwd_indicator_0".equals(tag)) {
          return new RatingStarsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_pwd_indicator is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/radio_kid_mode_pwd_layout_0".equals(tag)) {
          return new KidModePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_pwd_layout is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/radio_leader_board_hint_tips_0".equals(tag)) {
          return new LeaderBoardHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_leader_board_hint_tips is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/radio_list_date_divider_item_0".equals(tag)) {
          return new PaddedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_list_date_divider_item is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/radio_live_gift_rank_layout_0".equals(tag)) {
          return new GiftSenderRankShowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_live_gift_rank_layout is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/radio_live_send_gift_quantity_item_0".equals(tag)) {
          return new RankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_live_send_gift_quantity_item is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/radio_lock_screen_layout_0".equals(tag)) {
          return new LockScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_lock_screen_layout is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/radio_main_tab_fragment_0".equals(tag)) {
          return new MainTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_main_tab_fragment is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/radio_marking_time_0".equals(tag)) {
          return new PlayerControlBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_marking_time is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/radio_message_center_fragment_layout_0".equals(tag)) {
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_center_fragment_layout is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/radio_message_chat_layout_0".equals(tag)) {
          return new ChatPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_chat_layout is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/radio_message_chat_manage_layout_0".equals(tag)) {
          return new BlackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_chat_manage_layout is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/radio_message_conversation_layout_0".equals(tag)) {
          return new LoadingPullToRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_conversation_layout is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/radio_message_system_layout_0".equals(tag)) {
          return new RecyclerViewLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_system_layout is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/radio_mine_bought_empty_header_layout_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_bought_empty_header_layout is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/radio_mine_bought_layout_0".equals(tag)) {
          return new MineTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_bought_layout is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/radio_mine_bought_tab_fragment_layout_0".equals(tag)) {
          return new MineBoughtTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_bought_tab_fragment_layout is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/radio_mine_coupon_list_item_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_coupon_list_item is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/radio_mine_download_empty_header_layout_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_download_empty_header_layout is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/radio_mine_download_empty_layout_0".equals(tag)) {
          return new RecyclerListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_download_empty_layout is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/radio_mine_download_fragment_layout_0".equals(tag)) {
          return new DownloadTabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_download_fragment_layout is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/radio_mine_follow_feed_anchor_item_0".equals(tag)) {
          return new MineFragmentAnchorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_follow_feed_anchor_item is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/radio_mine_follow_feed_page_0".equals(tag)) {
          return new FrameLoadingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_follow_feed_page is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/radio_mine_fragment_display_layout_0".equals(tag)) {
          return new MineDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_fragment_display_layout is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/radio_mine_fragment_layout_0".equals(tag)) {
          return new MineFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_fragment_layout is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/radio_mine_hobby_activity_0".equals(tag)) {
          return new FrameContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_hobby_activity is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/radio_mine_info_level_layout_0".equals(tag)) {
          return new MineProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_info_level_layout is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/radio_mine_level_layout_0".equals(tag)) {
          return new CommonLineFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_level_layout is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/radio_mine_local_main_album_item_0".equals(tag)) {
          return new RadioStylePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_local_main_album_item is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/radio_mine_panel_myinfo_layout_0".equals(tag)) {
          return new MinePanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_panel_myinfo_layout is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/radio_mine_recent_empty_header_layout_0".equals(tag)) {
          return new MineRecentEmptyHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_recent_empty_header_layout is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/radio_mine_recent_fragment_0".equals(tag)) {
          return new PullToRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_recent_fragment is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/radio_msg_chat_item_0".equals(tag)) {
          return new ChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_msg_chat_item is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/radio_msg_conversation_item_0".equals(tag)) {
          return new ConversationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_msg_conversation_item is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/radio_msg_system_item_0".equals(tag)) {
          return new RadioMessageOwnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_msg_system_item is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/radio_my_bought_fragment_0".equals(tag)) {
          return new PullToRefreshLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_my_bought_fragment is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/radio_need_pay_show_dialog_auto_purchase_0".equals(tag)) {
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_need_pay_show_dialog_auto_purchase is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/radio_new_mine_activity_center_wallet_0".equals(tag)) {
          return new PlayerCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_new_mine_activity_center_wallet is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/radio_new_mine_assets_recommend_0".equals(tag)) {
          return new ProfileShortcutsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_new_mine_assets_recommend is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/radio_new_mine_item_recommend_more_0".equals(tag)) {
          return new RecommendMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_new_mine_item_recommend_more is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside the cases above. Callers get null rather than an exception, so
    // they can treat the id as unmapped here.
    return null;
  }

}

package zalrenix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps this module's local layout ids (1..50) to binding classes. Each id pairs one layout name,
 * checked through the root view's tag, with one binding class. The class is picked only by the id,
 * and its name need not resemble the layout name, so look up the case rather than guessing from
 * names.
 */
public class RadioDataBinderMapper extends DataBinderMapper {
  /**
   * Local layout ids are used only as switch keys in getDataBinderForLayout. They must stay
   * distinct compile-time constants, or the switch will not compile. Their order and values carry
   * no meaning beyond that.
   */
  private static final int LAYOUT_ACTIVERECORDBOTTOMHINTLAYOUT = 1;

  private static final int LAYOUT_ACTIVERECORDHEADERITEMLAYOTU = 2;

  private static final int LAYOUT_ACTIVERECORDHEADERLAYOUT = 3;

  private static final int LAYOUT_ACTIVERECORDITEMLAYOUT = 4;

  private static final int LAYOUT_ALBUMDETAILACTIONBARCUSTOMVIEW = 5;

  private static final int LAYOUT_ALBUMDETAILFANSITEMLAYOUT = 6;

  private static final int LAYOUT_ALBUMDETAILHEADERROOTLAYOUT = 7;

  private static final int LAYOUT_ALBUMDETAILPAYVIEWREWARDHINT = 8;

  private static final int LAYOUT_ALBUMRANKTABHEADERLAYOUT = 9;

  private static final int LAYOUT_APPUPDATESETTINGLAYOUT = 10;

  private static final int LAYOUT_ASMRBACKGROUNDFRAGMENTLAYOUT = 11;

  private static final int LAYOUT_ASMRBACKGROUNDRADIOEDITITEM = 12;

  private static final int LAYOUT_ASMRBACKGROUNDRADIOEDITLAYOUT = 13;

  private static final int LAYOUT_ASMRBACKGROUNDRADIOITEM = 14;

  private static final int LAYOUT_ASMRBACKGROUNDRADIOLAYOUT = 15;

  private static final int LAYOUT_ASMRPAGEBOTTOMBARLAYOUT = 16;

  private static final int LAYOUT_ASMRTIMERACTIONSHEETLAYOUT = 17;

  private static final int LAYOUT_ATMOSPHEREFREQUENTLYEFFECTDETAILLAYOUT = 18;

  private static final int LAYOUT_AVLIVEDETAILLAYOUT = 19;

  private static final int LAYOUT_BROADCASTCATEGORYITEM = 20;

  private static final int LAYOUT_CATEGORYFILTERITEM = 21;

  private static final int LAYOUT_CATEGORYFILTERRECYCLERVIEW = 22;

  private static final int LAYOUT_CATEGORYSELECTFRAGMENT = 23;

  private static final int LAYOUT_CHANGETABFRAGMENT = 24;

  private static final int LAYOUT_CHOOSEHOBBYFRAGMENT = 25;

  private static final int LAYOUT_COMMENTLIKEHEADERLAYOUT = 26;

  private static final int LAYOUT_COMMENTLIKEUSERITEM = 27;

  private static final int LAYOUT_COMMONCHANNELFRAGMENTLAYOUT = 28;

  private static final int LAYOUT_COUPONRECEIVEDDIALOGLAYOUT = 29;

  private static final int LAYOUT_DAYSHARERECEIVEGIFTDIALOGLAYOUT = 30;

  private static final int LAYOUT_GLORYOFKINGFRAGMENTLAYOUT = 31;

  private static final int LAYOUT_HEROITEMLAYOUT = 32;

  private static final int LAYOUT_HEROLISTLAYOUT = 33;

  private static final int LAYOUT_HEROPAGEFRAGMENTLAYOUT = 34;

  private static final int LAYOUT_HOBBYSAVEFRAGMENT = 35;

  private static final int LAYOUT_IDENTITYCHOOSEFRAGMENT = 36;

  private static final int LAYOUT_LYRICSHOWLISTITEM = 37;

  private static final int LAYOUT_MINEACTIVITYCENTERITEMLAYOUT = 38;

  private static final int LAYOUT_MINEACTIVITYCENTERLAYOUT = 39;

  private static final int LAYOUT_MINERECENTSHOWLIST = 40;

  private static final int LAYOUT_MINESHOWLISTLAYOUT = 41;

  private static final int LAYOUT_NEWUSERACTIVITYALBUMWELFAREITEMLAYOUT = 42;

  private static final int LAYOUT_NEWUSERACTIVITYDIALOGLAYOUT = 43;

  private static final int LAYOUT_NEWUSERACTIVITYFRAGMENTLAYOUT = 44;

  private static final int LAYOUT_NEWUSERACTIVITYHEADERLAYOUT = 45;

  private static final int LAYOUT_NEWUSERACTIVITYRANDOMPRIZESITEMLAYOUT = 46;

  private static final int LAYOUT_NEWUSERACTIVITYRECEIVESUCCESSDIALOG = 47;

  private static final int LAYOUT_NEWUSERACTIVITYRULEDIALOGLAYOUT = 48;

  private static final int LAYOUT_NEWUSERACTIVITYWELFARE1LAYOUT = 49;

  /**
   * Adding a layout takes three changes together: a new constant with an unused value, a case in
   * the switch below, and that case's tag literal and error message. Missing the case makes the
   * new id reach the final null return.
   */
  private static final int LAYOUT_NEWUSERACTIVITYWELFARE2LAYOUT = 50;

  // Creates the binding for layouts 1..50 after checking the view's tag; null for other ids.
  private final ViewDataBinding getDataBinderForLayout(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
      // Every case block ends in a return or a throw, so no case falls through. A new case that
      // does neither would run on into the next case's tag check and throw a misleading error.
      switch(localizedLayoutId) {
        // The same pattern repeats for every id. Accept only the exact tag "layout/<name>_0" and
        // build the paired binding on the given view. Reject any other tag, including one for the
        // same layout with a different suffix.
        case  LAYOUT_ACTIVERECORDBOTTOMHINTLAYOUT: {
          // Calling equals on the literal keeps a null tag from throwing NullPointerException. A
          // view with no tag falls through to the exception below and reports "Received: null".
          if ("layout/active_record_bottom_hint_layout_0".equals(tag)) {
            // A new binding is built on every call, with the caller's component and root view.
            // Nothing is cached here, so two calls for the same view yield two separate binding
            // objects.
            return new CommentTextBindingImpl(bindingComponent, view);
          }
          // A known id with a mismatched tag is a hard failure: the unchecked
          // IllegalArgumentException goes to whoever asked for the binding. The message carries
          // the received tag so the mismatched layout can be found.
          throw new IllegalArgumentException("The tag for active_record_bottom_hint_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVERECORDHEADERITEMLAYOTU: {
          // This literal must keep the same spelling as the layout name in the tag. Correcting the
          // spelling only here would make every view of this layout fail the check.
          if ("layout/active_record_header_item_layotu_0".equals(tag)) {
            return new CommentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for active_record_header_item_layotu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVERECORDHEADERLAYOUT: {
          if ("layout/active_record_header_layout_0".equals(tag)) {
            return new TabLayoutDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for active_record_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVERECORDITEMLAYOUT: {
          if ("layout/active_record_item_layout_0".equals(tag)) {
            return new DetailTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for active_record_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMDETAILACTIONBARCUSTOMVIEW: {
          if ("layout/album_detail_action_bar_custom_view_0".equals(tag)) {
            return new AlbumCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_detail_action_bar_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMDETAILFANSITEMLAYOUT: {
          if ("layout/album_detail_fans_item_layout_0".equals(tag)) {
            return new RadioPlayItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_detail_fans_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMDETAILHEADERROOTLAYOUT: {
          if ("layout/album_detail_header_root_layout_0".equals(tag)) {
            return new AlbumDetailHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_detail_header_root_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMDETAILPAYVIEWREWARDHINT: {
          if ("layout/album_detail_pay_view_reward_hint_0".equals(tag)) {
            return new IntegerValueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_detail_pay_view_reward_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_ALBUMRANKTABHEADERLAYOUT: {
          if ("layout/album_rank_tab_header_layout_0".equals(tag)) {
            return new RankTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_rank_tab_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_APPUPDATESETTINGLAYOUT: {
          if ("layout/app_update_setting_layout_0".equals(tag)) {
            return new AppUpdateLogViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_update_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASMRBACKGROUNDFRAGMENTLAYOUT: {
          if ("layout/asmr_background_fragment_layout_0".equals(tag)) {
            return new AsmrPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASMRBACKGROUNDRADIOEDITITEM: {
          if ("layout/asmr_background_radio_edit_item_0".equals(tag)) {
            return new RadioItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_radio_edit_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ASMRBACKGROUNDRADIOEDITLAYOUT: {
          if ("layout/asmr_background_radio_edit_layout_0".equals(tag)) {
            return new RadioRecycleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_radio_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASMRBACKGROUNDRADIOITEM: {
          if ("layout/asmr_background_radio_item_0".equals(tag)) {
            return new AsmrItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_radio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ASMRBACKGROUNDRADIOLAYOUT: {
          if ("layout/asmr_background_radio_layout_0".equals(tag)) {
            return new RecyclerLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_radio_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASMRPAGEBOTTOMBARLAYOUT: {
          if ("layout/asmr_page_bottom_bar_layout_0".equals(tag)) {
            return new AsmrBottomBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_page_bottom_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASMRTIMERACTIONSHEETLAYOUT: {
          if ("layout/asmr_timer_action_sheet_layout_0".equals(tag)) {
            return new PlayTimerOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_timer_action_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ATMOSPHEREFREQUENTLYEFFECTDETAILLAYOUT: {
          if ("layout/atmosphere_frequently_effect_detail_layout_0".equals(tag)) {
            return new FrequentlyEffectListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for atmosphere_frequently_effect_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AVLIVEDETAILLAYOUT: {
          if ("layout/av_live_detail_layout_0".equals(tag)) {
            return new VideoLiveAnchorInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for av_live_detail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BROADCASTCATEGORYITEM: {
          if ("layout/broadcast_category_item_0".equals(tag)) {
            return new TextImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for broadcast_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYFILTERITEM: {
          if ("layout/category_filter_item_0".equals(tag)) {
            return new CategoryFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYFILTERRECYCLERVIEW: {
          if ("layout/category_filter_recycler_view_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_filter_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CATEGORYSELECTFRAGMENT: {
          if ("layout/category_select_fragment_0".equals(tag)) {
            return new HobbyChooseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANGETABFRAGMENT: {
          if ("layout/change_tab_fragment_0".equals(tag)) {
            return new HobbyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEHOBBYFRAGMENT: {
          if ("layout/choose_hobby_fragment_0".equals(tag)) {
            return new PlayerMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for choose_hobby_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTLIKEHEADERLAYOUT: {
          if ("layout/comment_like_header_layout_0".equals(tag)) {
            return new UserCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_like_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTLIKEUSERITEM: {
          if ("layout/comment_like_user_item_0".equals(tag)) {
            return new ProfileHeaderWithGuidelineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_like_user_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONCHANNELFRAGMENTLAYOUT: {
          if ("layout/common_channel_fragment_layout_0".equals(tag)) {
            return new FrameListImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_channel_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONRECEIVEDDIALOGLAYOUT: {
          if ("layout/coupon_received_dialog_layout_0".equals(tag)) {
            return new ReceiveGiftDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_received_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DAYSHARERECEIVEGIFTDIALOGLAYOUT: {
          if ("layout/day_share_receive_gift_dialog_layout_0".equals(tag)) {
            return new DayShareReceiveGiftItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for day_share_receive_gift_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_GLORYOFKINGFRAGMENTLAYOUT: {
          if ("layout/glory_of_king_fragment_layout_0".equals(tag)) {
            return new RadioPullRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for glory_of_king_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEROITEMLAYOUT: {
          if ("layout/hero_item_layout_0".equals(tag)) {
            return new RadioItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hero_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEROLISTLAYOUT: {
          if ("layout/hero_list_layout_0".equals(tag)) {
            return new ItemGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hero_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HEROPAGEFRAGMENTLAYOUT: {
          if ("layout/hero_page_fragment_layout_0".equals(tag)) {
            return new ListRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hero_page_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOBBYSAVEFRAGMENT: {
          if ("layout/hobby_save_fragment_0".equals(tag)) {
            return new HobbySaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hobby_save_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IDENTITYCHOOSEFRAGMENT: {
          if ("layout/identity_choose_fragment_0".equals(tag)) {
            return new HobbyChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for identity_choose_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LYRICSHOWLISTITEM: {
          if ("layout/lyric_show_list_item_0".equals(tag)) {
            return new LocalShowItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lyric_show_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYCENTERITEMLAYOUT: {
          if ("layout/mine_activity_center_item_layout_0".equals(tag)) {
            return new CoverItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_center_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYCENTERLAYOUT: {
          if ("layout/mine_activity_center_layout_0".equals(tag)) {
            return new RecycleRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_center_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MINERECENTSHOWLIST: {
          if ("layout/mine_recent_show_list_0".equals(tag)) {
            return new LoadingIncludeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_recent_show_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESHOWLISTLAYOUT: {
          if ("layout/mine_show_list_layout_0".equals(tag)) {
            return new MineShowListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_show_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVITYALBUMWELFAREITEMLAYOUT: {
          if ("layout/new_user_activity_album_welfare_item_layout_0".equals(tag)) {
            return new BeanNumInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_album_welfare_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVITYDIALOGLAYOUT: {
          if ("layout/new_user_activity_dialog_layout_0".equals(tag)) {
            return new NewUserActivityDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVITYFRAGMENTLAYOUT: {
          if ("layout/new_user_activity_fragment_layout_0".equals(tag)) {
            return new RefreshListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVITYHEADERLAYOUT: {
          if ("layout/new_user_activity_header_layout_0".equals(tag)) {
            return new TimerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVITYRANDOMPRIZESITEMLAYOUT: {
          if ("layout/new_user_activity_random_prizes_item_layout_0".equals(tag)) {
            return new NewUserPrizesItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_random_prizes_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVITYRECEIVESUCCESSDIALOG: {
          if ("layout/new_user_activity_receive_success_dialog_0".equals(tag)) {
            return new ReceiveSuccessDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_receive_success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVITYRULEDIALOGLAYOUT: {
          if ("layout/new_user_activity_rule_dialog_layout_0".equals(tag)) {
            return new RuleDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_rule_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVITYWELFARE1LAYOUT: {
          if ("layout/new_user_activity_welfare1_layout_0".equals(tag)) {
            return new WelfareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_welfare1_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWUSERACTIVITYWELFARE2LAYOUT: {
          if ("layout/new_user_activity_welfare2_layout_0".equals(tag)) {
            return new BottomBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_welfare2_layout is invalid. Received: " + tag);
        }
      }
    // Reached only for ids outside 1..50, since every listed id returns or throws above. Null here
    // means "not a layout of this mapper", unlike the exception, which means "right layout, wrong
    // tag". A caller can use null to try another mapper.
    return null;
  }
}

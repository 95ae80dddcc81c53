package zalrenix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

// Maps layout IDs to the matching view binding instances,
// validating each layout tag and returning null for unknown IDs.
public class RadioDataBinderMapper extends DataBinderMapper {

  /**
   * Resolves layout IDs 401 through 450 only. For an ID in that range, a view tag that matches the
   * expected string gives a new binding instance, and any other tag throws. IDs outside the range
   * fall through to null at the end.
   */
  private final ViewDataBinding createBinding4(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Each case body has its own braces and ends in either a return or a throw. No case falls
    // through into the next one, and only an unmatched ID leaves the switch.
    switch(layoutId) {
      // Every single-form case follows one pattern: exactly one accepted tag string per layout ID
      // and one binding class per tag. Adding a case means keeping the ID, the tag string and the
      // name in the error message in step.
      case 401: {
        // The literal is the receiver of equals, so a null tag compares false and ends in the
        // IllegalArgumentException below rather than a NullPointerException. The match is exact
        // and case-sensitive, including the folder prefix and the trailing _0.
        if ("layout/radio_style_issue_small_picture_layout_0".equals(tag)) {
          // A new binding is built on every call and nothing is cached here, so two calls for the
          // same view give two separate instances.
          return new CoverItemBinding6(bindingComponent, view);
        }
        // An ID inside this method's range with a tag that does not match is an error and throws,
        // unlike an ID outside the range, which returns null. The message carries the received tag
        // as text, so a null tag shows up as "null".
        throw new IllegalArgumentException("The tag for radio_style_issue_small_picture_layout is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/radio_style_living_room_in_row_0".equals(tag)) {
          return new RadioItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_living_room_in_row is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/radio_style_multi_function_item_layout_0".equals(tag)) {
          return new MultiFuncItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_multi_function_item_layout is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/radio_style_multi_function_layout_0".equals(tag)) {
          return new GridViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_multi_function_layout is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/radio_style_new_user_benefit_entrance_0".equals(tag)) {
          return new NewUserCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_new_user_benefit_entrance is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/radio_style_offline_radio_layout_0".equals(tag)) {
          return new CoverBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_offline_radio_layout is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/radio_style_pic_upon_goldbean_below_0".equals(tag)) {
          return new MineAlbumItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_pic_upon_goldbean_below is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/radio_style_picture_left_text_right_layout_0".equals(tag)) {
          return new RadioPltrSubDescItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_picture_left_text_right_layout is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/radio_style_picture_left_text_right_mine_recent_0".equals(tag)) {
          return new PlaylistItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_picture_left_text_right_mine_recent is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/radio_style_picture_upon_text_below_layout_0".equals(tag)) {
          return new AlbumItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_picture_upon_text_below_layout is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/radio_style_rank_list_item_layout_0".equals(tag)) {
          return new RankListHomeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_rank_list_item_layout is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/radio_style_row_living_room_layout_0".equals(tag)) {
          return new RadioStyleLivingRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_row_living_room_layout is invalid. Received: " + tag);
      }
      case 413: {
        if ("layout/radio_style_row_picture_upon_text_below_layout_0".equals(tag)) {
          return new RadioStylePictureBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_row_picture_upon_text_below_layout is invalid. Received: " + tag);
      }
      case 414: {
        if ("layout/radio_style_singer_horizontal_layout_0".equals(tag)) {
          return new RadioStyleSingerHorizontalLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_singer_horizontal_layout is invalid. Received: " + tag);
      }
      case 415: {
        if ("layout/radio_style_switch_item_layout_0".equals(tag)) {
          return new PlayerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_switch_item_layout is invalid. Received: " + tag);
      }
      case 416: {
        if ("layout/radio_style_three_upon_pic_below_goldbean_0".equals(tag)) {
          return new RadioStyleThreeUponPicBelowGoldbeanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_three_upon_pic_below_goldbean is invalid. Received: " + tag);
      }
      case 417: {
        if ("layout/radio_style_title_refresh_layout_0".equals(tag)) {
          return new RadioStyleTitleRefreshLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_title_refresh_layout is invalid. Received: " + tag);
      }
      case 418: {
        if ("layout/radio_style_two_in_row_issue_small_picture_layout_0".equals(tag)) {
          return new RadioStyleTwoInRowIssueSmallPictureLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_two_in_row_issue_small_picture_layout is invalid. Received: " + tag);
      }
      case 419: {
        if ("layout/radio_text_tag_item_0".equals(tag)) {
          return new RadioTextTagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_text_tag_item is invalid. Received: " + tag);
      }
      case 420: {
        if ("layout/radio_title_contain_count_down_info_layout_0".equals(tag)) {
          return new CountDownHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_title_contain_count_down_info_layout is invalid. Received: " + tag);
      }
      case 421: {
        if ("layout/radio_ugc_album_first_category_0".equals(tag)) {
          return new CategoryListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_album_first_category is invalid. Received: " + tag);
      }
      case 422: {
        if ("layout/radio_ugc_album_first_category_item_0".equals(tag)) {
          return new TextItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_album_first_category_item is invalid. Received: " + tag);
      }
      case 423: {
        if ("layout/radio_ugc_album_second_category_item_0".equals(tag)) {
          return new DetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_album_second_category_item is invalid. Received: " + tag);
      }
      case 424: {
        if ("layout/radio_ugc_caption_preview_0".equals(tag)) {
          return new CaptionPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_caption_preview is invalid. Received: " + tag);
      }
      case 425: {
        if ("layout/radio_ugc_captions_panel_layout_0".equals(tag)) {
          return new LengthLimitTextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_captions_panel_layout is invalid. Received: " + tag);
      }
      case 426: {
        if ("layout/radio_ugc_create_album_0".equals(tag)) {
          return new AlbumEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_create_album is invalid. Received: " + tag);
      }
      case 427: {
        if ("layout/radio_ugc_effect_tab_layout_0".equals(tag)) {
          return new TabPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_effect_tab_layout is invalid. Received: " + tag);
      }
      case 428: {
        if ("layout/radio_ugc_publish_0".equals(tag)) {
          return new PublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_publish is invalid. Received: " + tag);
      }
      case 429: {
        if ("layout/radio_ugc_select_album_0".equals(tag)) {
          return new RefreshListBindingImpl3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_select_album is invalid. Received: " + tag);
      }
      case 430: {
        if ("layout/radio_ugc_select_album_item_0".equals(tag)) {
          return new CoverInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_select_album_item is invalid. Received: " + tag);
      }
      case 431: {
        if ("layout/radio_ugc_show_info_item_layout_0".equals(tag)) {
          return new UploadItemViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_show_info_item_layout is invalid. Received: " + tag);
      }
      case 432: {
        if ("layout/radio_version_update_layout_0".equals(tag)) {
          return new UpdateVersionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_version_update_layout is invalid. Received: " + tag);
      }
      case 433: {
        if ("layout/radio_video_atmosphere_bgm_fragment_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_atmosphere_bgm_fragment is invalid. Received: " + tag);
      }
      case 434: {
        if ("layout/radio_video_atmosphere_bgm_item_layout_0".equals(tag)) {
          return new UgcItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_atmosphere_bgm_item_layout is invalid. Received: " + tag);
      }
      case 435: {
        if ("layout/radio_video_atmosphere_sound_frequently_effect_item_layout_0".equals(tag)) {
          return new EffectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_atmosphere_sound_frequently_effect_item_layout is invalid. Received: " + tag);
      }
      case 436: {
        if ("layout/radio_video_beans_count_layout_0".equals(tag)) {
          return new LinearTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_beans_count_layout is invalid. Received: " + tag);
      }
      case 437: {
        if ("layout/radio_video_chat_anchor_info_panel_layout_0".equals(tag)) {
          return new LivePanelInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_anchor_info_panel_layout is invalid. Received: " + tag);
      }
      case 438: {
        if ("layout/radio_video_chat_atmosphere_dialog_0".equals(tag)) {
          return new AudioControlEffectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_atmosphere_dialog is invalid. Received: " + tag);
      }
      case 439: {
        if ("layout/radio_video_chat_camera_popup_0".equals(tag)) {
          return new ActionButtonsViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_camera_popup is invalid. Received: " + tag);
      }
      case 440: {
        if ("layout/radio_video_chat_input_bar_layout_0".equals(tag)) {
          return new InputEditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_input_bar_layout is invalid. Received: " + tag);
      }
      case 441: {
        if ("layout/radio_video_chat_music_info_panel_layout_0".equals(tag)) {
          return new ProfileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_music_info_panel_layout is invalid. Received: " + tag);
      }
      // Layout ID 442 has two tag forms, one from the landscape resource folder and one from the
      // default folder, and each gives a different binding class. The ID alone cannot choose the
      // class, so the tag decides it. Both strings are exact and distinct, so the order of these
      // two checks does not change the result.
      case 442: {
        if ("layout-land/radio_video_chat_operate_bar_anchor_layout_0".equals(tag)) {
          return new ChatOperatePanelFullBinding(bindingComponent, view);
        }
        // Reached only when the tag is not the landscape form. A tag that matches neither form
        // still throws below.
        if ("layout/radio_video_chat_operate_bar_anchor_layout_0".equals(tag)) {
          return new RadioVideoChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_operate_bar_anchor_layout is invalid. Received: " + tag);
      }
      // As with 442, ID 443 takes its binding class from the tag. The landscape tag gives
      // ChatOperateLinearBinding and the default tag gives ChatOperateRelativeBinding, so two
      // views of the same layout ID can end up with bindings of different types.
      case 443: {
        if ("layout-land/radio_video_chat_operate_bar_layout_0".equals(tag)) {
          return new ChatOperateLinearBinding(bindingComponent, view);
        }
        if ("layout/radio_video_chat_operate_bar_layout_0".equals(tag)) {
          return new ChatOperateRelativeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_operate_bar_layout is invalid. Received: " + tag);
      }
      case 444: {
        if ("layout/radio_video_chat_operate_btn_0".equals(tag)) {
          return new ChatOperateButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_operate_btn is invalid. Received: " + tag);
      }
      case 445: {
        if ("layout/radio_video_chat_viewer_count_0".equals(tag)) {
          return new ItemTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_viewer_count is invalid. Received: " + tag);
      }
      case 446: {
        if ("layout/radio_video_effect_manager_fragment_0".equals(tag)) {
          return new FrameListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_effect_manager_fragment is invalid. Received: " + tag);
      }
      case 447: {
        if ("layout/radio_video_gift_rank_top_layout_0".equals(tag)) {
          return new GiftSenderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_gift_rank_top_layout is invalid. Received: " + tag);
      }
      case 448: {
        if ("layout/radio_video_gift_sender_top_item_0".equals(tag)) {
          return new AvatarPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_gift_sender_top_item is invalid. Received: " + tag);
      }
      case 449: {
        if ("layout/radio_video_live_anchor_info_panel_layout_0".equals(tag)) {
          return new AnchorInfoPanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_live_anchor_info_panel_layout is invalid. Received: " + tag);
      }
      // Here the default tag is tested before the landscape one, which reverses the order used for
      // 442 and 443. The strings are exact and distinct, so either order returns the same binding
      // for a given tag.
      case 450: {
        if ("layout/radio_video_live_chat_fragment_0".equals(tag)) {
          return new LiveChatRoomBindingImpl(bindingComponent, view);
        }
        if ("layout-land/radio_video_live_chat_fragment_0".equals(tag)) {
          return new RadioVideoChatBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_live_chat_fragment is invalid. Received: " + tag);
      }
    }
    // Only IDs outside 401 to 450 reach here. Null means this method has no binding for the ID,
    // and it is not treated as an error here.
    return null;
  }

}

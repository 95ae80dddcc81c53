package zalrenix;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps data-binding layout ids to generated binding classes. Each id pairs with exactly one tag
 * string and one binding constructor, and the three must change together. If they fall out of
 * step, every inflation of that layout throws.
 */
public class RadioDataBinderMapper extends DataBinderMapper {

  // Creates the binding for layout ids 351 to 400 once the root view's tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // Only ids 351 through 400 have a case. Any other id skips the switch and reaches the null
    // return at the end, so an unmatched id is not an error here. Across this range the cases
    // follow alphabetical order of layout name, one id per layout.
    switch(internalId) {
      case  351:
        // The literal is the receiver of equals, so a null tag fails the check and ends in the
        // exception below rather than a NullPointerException. The expected tag is "layout/" plus
        // the layout name plus "_0". For example, id 351 accepts only
        // "layout/radio_select_jindou_layout_0".
        if ("layout/radio_select_jindou_layout_0".equals(tag)) {
          return new RadioSelectJindouLayoutBindingImpl(component, view);
        }
        // A known id with the wrong tag is a hard error rather than a null return, because the
        // view tree does not match the layout the id names. The message quotes the received tag
        // and prints "null" when none was set.
        throw new IllegalArgumentException("The tag for radio_select_jindou_layout is invalid. Received: " + tag);
      case  352:
        if ("layout/radio_select_show_in_bulk_child_item_0".equals(tag)) {
          return new RadioSelectShowInBulkChildItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_select_show_in_bulk_child_item is invalid. Received: " + tag);
      case  353:
        if ("layout/radio_select_show_in_bulk_item_0".equals(tag)) {
          return new RadioSelectShowInBulkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_select_show_in_bulk_item is invalid. Received: " + tag);
      case  354:
        if ("layout/radio_select_show_in_bulk_item_pin_top_0".equals(tag)) {
          return new RadioSelectShowInBulkItemPinTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_select_show_in_bulk_item_pin_top is invalid. Received: " + tag);
      case  355:
        if ("layout/radio_select_voice_dialog_layout_0".equals(tag)) {
          return new RadioSelectVoiceDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_select_voice_dialog_layout is invalid. Received: " + tag);
      case  356:
        if ("layout/radio_send_gift_empty_layout_0".equals(tag)) {
          return new RadioSendGiftEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_send_gift_empty_layout is invalid. Received: " + tag);
      case  357:
        if ("layout/radio_send_gift_item_0".equals(tag)) {
          return new RadioSendGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_send_gift_item is invalid. Received: " + tag);
      case  358:
        if ("layout/radio_send_gift_quantity_item_0".equals(tag)) {
          return new RadioSendGiftQuantityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_send_gift_quantity_item is invalid. Received: " + tag);
      case  359:
        if ("layout/radio_setting_account_item_layout_0".equals(tag)) {
          return new RadioSettingAccountItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_account_item_layout is invalid. Received: " + tag);
      case  360:
        if ("layout/radio_setting_cache_0".equals(tag)) {
          return new RadioSettingCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_cache is invalid. Received: " + tag);
      case  361:
        if ("layout/radio_setting_intelligent_hardware_0".equals(tag)) {
          return new RadioSettingIntelligentHardwareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_intelligent_hardware is invalid. Received: " + tag);
      case  362:
        if ("layout/radio_setting_item_layout_0".equals(tag)) {
          return new RadioSettingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_item_layout is invalid. Received: " + tag);
      case  363:
        if ("layout/radio_setting_line_space_0".equals(tag)) {
          // This binding's constructor takes an array of root views, so the single root is wrapped
          // in a one-element array. Every other case here passes the view itself, so copying this
          // case's call to another layout, or the reverse, would not match the constructor.
          return new RadioSettingLineSpaceBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for radio_setting_line_space is invalid. Received: " + tag);
      case  364:
        if ("layout/radio_setting_privacy_0".equals(tag)) {
          return new RadioSettingPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy is invalid. Received: " + tag);
      case  365:
        if ("layout/radio_setting_privacy_device_info_0".equals(tag)) {
          return new RadioSettingPrivacyDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy_device_info is invalid. Received: " + tag);
      case  366:
        if ("layout/radio_setting_privacy_interactive_settings_0".equals(tag)) {
          return new RadioSettingPrivacyInteractiveSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy_interactive_settings is invalid. Received: " + tag);
      case  367:
        if ("layout/radio_setting_privacy_permission_setting_layout_0".equals(tag)) {
          return new RadioSettingPrivacyPermissionSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy_permission_setting_layout is invalid. Received: " + tag);
      case  368:
        if ("layout/radio_setting_privacy_personalized_content_manage_0".equals(tag)) {
          return new RadioSettingPrivacyPersonalizedContentManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy_personalized_content_manage is invalid. Received: " + tag);
      case  369:
        if ("layout/radio_setting_subscribe_choose_limit_0".equals(tag)) {
          return new RadioSettingSubscribeChooseLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_subscribe_choose_limit is invalid. Received: " + tag);
      case  370:
        if ("layout/radio_setting_subscribe_header_layout_0".equals(tag)) {
          return new RadioSettingSubscribeHeaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_subscribe_header_layout is invalid. Received: " + tag);
      case  371:
        if ("layout/radio_setting_theme_activity_0".equals(tag)) {
          return new RadioSettingThemeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_theme_activity is invalid. Received: " + tag);
      case  372:
        if ("layout/radio_setting_themeitem_0".equals(tag)) {
          return new RadioSettingThemeitemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_themeitem is invalid. Received: " + tag);
      case  373:
        if ("layout/radio_setting_universal_0".equals(tag)) {
          return new RadioSettingUniversalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_universal is invalid. Received: " + tag);
      case  374:
        if ("layout/radio_show_info_item_0".equals(tag)) {
          return new RadioShowInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_show_info_item is invalid. Received: " + tag);
      case  375:
        if ("layout/radio_show_pause_guide_album_recommend_0".equals(tag)) {
          return new RadioShowPauseGuideAlbumRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_show_pause_guide_album_recommend is invalid. Received: " + tag);
      case  376:
        if ("layout/radio_show_pause_guide_top_comment_item_0".equals(tag)) {
          return new RadioShowPauseGuideTopCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_show_pause_guide_top_comment_item is invalid. Received: " + tag);
      case  377:
        if ("layout/radio_special_anchor_0".equals(tag)) {
          return new RadioSpecialAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_special_anchor is invalid. Received: " + tag);
      case  378:
        if ("layout/radio_special_anchor_header_0".equals(tag)) {
          return new RadioSpecialAnchorHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_special_anchor_header is invalid. Received: " + tag);
      case  379:
        if ("layout/radio_special_anchor_header_item_0".equals(tag)) {
          return new RadioSpecialAnchorHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_special_anchor_header_item is invalid. Received: " + tag);
      case  380:
        if ("layout/radio_special_anchor_layout_0".equals(tag)) {
          return new RadioSpecialAnchorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_special_anchor_layout is invalid. Received: " + tag);
      case  381:
        if ("layout/radio_spinner_common_layout_0".equals(tag)) {
          return new RadioSpinnerCommonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_spinner_common_layout is invalid. Received: " + tag);
      case  382:
        if ("layout/radio_spinner_item_0".equals(tag)) {
          return new RadioSpinnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_spinner_item is invalid. Received: " + tag);
      case  383:
        if ("layout/radio_splash_image_layout_0".equals(tag)) {
          return new RadioSplashImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_splash_image_layout is invalid. Received: " + tag);
      case  384:
        if ("layout/radio_ssp_connected_layout_0".equals(tag)) {
          return new RadioSspConnectedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_ssp_connected_layout is invalid. Received: " + tag);
      case  385:
        if ("layout/radio_style_adt_horizontal_ric_pic_layout_0".equals(tag)) {
          return new RadioStyleAdtHorizontalRicPicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_horizontal_ric_pic_layout is invalid. Received: " + tag);
      case  386:
        if ("layout/radio_style_adt_pic_left_text_right_layout_0".equals(tag)) {
          return new RadioStyleAdtPicLeftTextRightLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_pic_left_text_right_layout is invalid. Received: " + tag);
      case  387:
        // The "_65" is part of the layout name, so this layout is distinct from id 386's. Only the
        // trailing "_0" belongs to the tag format. Both cases must keep their own tag and class.
        if ("layout/radio_style_adt_pic_left_text_right_layout_65_0".equals(tag)) {
          return new RadioStyleAdtPicLeftTextRightLayout65BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_pic_left_text_right_layout_65 is invalid. Received: " + tag);
      case  388:
        if ("layout/radio_style_adt_single_picture_layout_0".equals(tag)) {
          return new RadioStyleAdtSinglePictureLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_single_picture_layout is invalid. Received: " + tag);
      case  389:
        if ("layout/radio_style_adt_video_0".equals(tag)) {
          return new RadioStyleAdtVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_video is invalid. Received: " + tag);
      case  390:
        if ("layout/radio_style_category_item_layout_0".equals(tag)) {
          return new RadioStyleCategoryItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_category_item_layout is invalid. Received: " + tag);
      case  391:
        if ("layout/radio_style_category_layout_0".equals(tag)) {
          return new RadioStyleCategoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_category_layout is invalid. Received: " + tag);
      case  392:
        if ("layout/radio_style_category_picture_item_layout_0".equals(tag)) {
          return new RadioStyleCategoryPictureItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_category_picture_item_layout is invalid. Received: " + tag);
      case  393:
        if ("layout/radio_style_category_picture_row_layout_0".equals(tag)) {
          return new RadioStyleCategoryPictureRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_category_picture_row_layout is invalid. Received: " + tag);
      case  394:
        if ("layout/radio_style_column_picture_left_text_right_layout_0".equals(tag)) {
          return new RadioStyleColumnPictureLeftTextRightLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_column_picture_left_text_right_layout is invalid. Received: " + tag);
      case  395:
        if ("layout/radio_style_direct_area_big_pic_layout_0".equals(tag)) {
          return new RadioStyleDirectAreaBigPicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_direct_area_big_pic_layout is invalid. Received: " + tag);
      case  396:
        if ("layout/radio_style_direct_area_small_pic_layout_0".equals(tag)) {
          return new RadioStyleDirectAreaSmallPicLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_direct_area_small_pic_layout is invalid. Received: " + tag);
      case  397:
        if ("layout/radio_style_gallery_singer_horizontal_0".equals(tag)) {
          return new RadioStyleGallerySingerHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_gallery_singer_horizontal is invalid. Received: " + tag);
      case  398:
        if ("layout/radio_style_gender_layout_0".equals(tag)) {
          return new RadioStyleGenderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_gender_layout is invalid. Received: " + tag);
      case  399:
        if ("layout/radio_style_horizontal_rich_content_0".equals(tag)) {
          return new RadioStyleHorizontalRichContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_horizontal_rich_content is invalid. Received: " + tag);
      case  400:
        if ("layout/radio_style_issue_big_picture_layout_0".equals(tag)) {
          return new RadioStyleIssueBigPictureLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_issue_big_picture_layout is invalid. Received: " + tag);
    }
    // Reached only for ids outside 351..400, since every case either returns a binding or throws.
    return null;
  }

}

package zalrenix;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

import java.util.HashMap;

// Lookup tables that map layout names to layout resource ids and binding variable ids to their names.
public class RadioDataBinderMapper extends DataBinderMapper {
    /**
     * Holder class for the layout table. Its static block runs once, when LayoutIdMap is first
     * used, not when the outer mapper class loads. The JVM serializes class initialization, so any
     * reader sees the map fully populated. Each key is the resource folder, a slash, the layout
     * file name and the suffix "_0". Each value is the matching R.layout id.
     */
    static class LayoutIdMap {
        /**
         * The capacity 492 equals the number of put calls below. HashMap rounds it up to 512 and
         * resizes once the size passes 0.75 of that, so the table grows once, to 1024, at the
         * 385th entry. The argument is only a size hint, not a cap, so adding entries still works.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(492);
        static {
            // A lookup must give the whole key, including the folder prefix and the "_0" suffix.
            // Given "active_record_bottom_hint_layout" alone, or with any other suffix, get
            // returns null. That null cannot be unboxed into an int without a
            // NullPointerException. Keys here are unique, and a second put with the same key would
            // silently replace the earlier value.
            layoutIds.put("layout/active_record_bottom_hint_layout_0", com.tencent.radio.R.layout.active_record_bottom_hint_layout);
            // The key text follows the layout file name character for character. Renaming a layout
            // file changes the R field, and this line fails to compile until that reference is
            // updated. The string must be changed at the same time, because the compiler does not
            // check it against the file name.
            layoutIds.put("layout/active_record_header_item_layotu_0", com.tencent.radio.R.layout.active_record_header_item_layotu);
            layoutIds.put("layout/active_record_header_layout_0", com.tencent.radio.R.layout.active_record_header_layout);
            layoutIds.put("layout/active_record_item_layout_0", com.tencent.radio.R.layout.active_record_item_layout);
            layoutIds.put("layout/album_detail_action_bar_custom_view_0", com.tencent.radio.R.layout.album_detail_action_bar_custom_view);
            layoutIds.put("layout/album_detail_fans_item_layout_0", com.tencent.radio.R.layout.album_detail_fans_item_layout);
            layoutIds.put("layout/album_detail_header_root_layout_0", com.tencent.radio.R.layout.album_detail_header_root_layout);
            layoutIds.put("layout/album_detail_pay_view_reward_hint_0", com.tencent.radio.R.layout.album_detail_pay_view_reward_hint);
            layoutIds.put("layout/album_rank_tab_header_layout_0", com.tencent.radio.R.layout.album_rank_tab_header_layout);
            layoutIds.put("layout/app_update_setting_layout_0", com.tencent.radio.R.layout.app_update_setting_layout);
            layoutIds.put("layout/asmr_background_fragment_layout_0", com.tencent.radio.R.layout.asmr_background_fragment_layout);
            layoutIds.put("layout/asmr_background_radio_edit_item_0", com.tencent.radio.R.layout.asmr_background_radio_edit_item);
            layoutIds.put("layout/asmr_background_radio_edit_layout_0", com.tencent.radio.R.layout.asmr_background_radio_edit_layout);
            layoutIds.put("layout/asmr_background_radio_item_0", com.tencent.radio.R.layout.asmr_background_radio_item);
            layoutIds.put("layout/asmr_background_radio_layout_0", com.tencent.radio.R.layout.asmr_background_radio_layout);
            layoutIds.put("layout/asmr_page_bottom_bar_layout_0", com.tencent.radio.R.layout.asmr_page_bottom_bar_layout);
            layoutIds.put("layout/asmr_timer_action_sheet_layout_0", com.tencent.radio.R.layout.asmr_timer_action_sheet_layout);
            layoutIds.put("layout/atmosphere_frequently_effect_detail_layout_0", com.tencent.radio.R.layout.atmosphere_frequently_effect_detail_layout);
            layoutIds.put("layout/av_live_detail_layout_0", com.tencent.radio.R.layout.av_live_detail_layout);
            layoutIds.put("layout/broadcast_category_item_0", com.tencent.radio.R.layout.broadcast_category_item);
            layoutIds.put("layout/category_filter_item_0", com.tencent.radio.R.layout.category_filter_item);
            layoutIds.put("layout/category_filter_recycler_view_0", com.tencent.radio.R.layout.category_filter_recycler_view);
            layoutIds.put("layout/category_select_fragment_0", com.tencent.radio.R.layout.category_select_fragment);
            layoutIds.put("layout/change_tab_fragment_0", com.tencent.radio.R.layout.change_tab_fragment);
            layoutIds.put("layout/choose_hobby_fragment_0", com.tencent.radio.R.layout.choose_hobby_fragment);
            layoutIds.put("layout/comment_like_header_layout_0", com.tencent.radio.R.layout.comment_like_header_layout);
            layoutIds.put("layout/comment_like_user_item_0", com.tencent.radio.R.layout.comment_like_user_item);
            layoutIds.put("layout/common_channel_fragment_layout_0", com.tencent.radio.R.layout.common_channel_fragment_layout);
            layoutIds.put("layout/coupon_received_dialog_layout_0", com.tencent.radio.R.layout.coupon_received_dialog_layout);
            layoutIds.put("layout/day_share_receive_gift_dialog_layout_0", com.tencent.radio.R.layout.day_share_receive_gift_dialog_layout);
            layoutIds.put("layout/glory_of_king_fragment_layout_0", com.tencent.radio.R.layout.glory_of_king_fragment_layout);
            layoutIds.put("layout/hero_item_layout_0", com.tencent.radio.R.layout.hero_item_layout);
            layoutIds.put("layout/hero_list_layout_0", com.tencent.radio.R.layout.hero_list_layout);
            layoutIds.put("layout/hero_page_fragment_layout_0", com.tencent.radio.R.layout.hero_page_fragment_layout);
            layoutIds.put("layout/hobby_save_fragment_0", com.tencent.radio.R.layout.hobby_save_fragment);
            layoutIds.put("layout/identity_choose_fragment_0", com.tencent.radio.R.layout.identity_choose_fragment);
            layoutIds.put("layout/lyric_show_list_item_0", com.tencent.radio.R.layout.lyric_show_list_item);
            layoutIds.put("layout/mine_activity_center_item_layout_0", com.tencent.radio.R.layout.mine_activity_center_item_layout);
            layoutIds.put("layout/mine_activity_center_layout_0", com.tencent.radio.R.layout.mine_activity_center_layout);
            layoutIds.put("layout/mine_recent_show_list_0", com.tencent.radio.R.layout.mine_recent_show_list);
            layoutIds.put("layout/mine_show_list_layout_0", com.tencent.radio.R.layout.mine_show_list_layout);
            layoutIds.put("layout/new_user_activity_album_welfare_item_layout_0", com.tencent.radio.R.layout.new_user_activity_album_welfare_item_layout);
            layoutIds.put("layout/new_user_activity_dialog_layout_0", com.tencent.radio.R.layout.new_user_activity_dialog_layout);
            layoutIds.put("layout/new_user_activity_fragment_layout_0", com.tencent.radio.R.layout.new_user_activity_fragment_layout);
            layoutIds.put("layout/new_user_activity_header_layout_0", com.tencent.radio.R.layout.new_user_activity_header_layout);
            layoutIds.put("layout/new_user_activity_random_prizes_item_layout_0", com.tencent.radio.R.layout.new_user_activity_random_prizes_item_layout);
            layoutIds.put("layout/new_user_activity_receive_success_dialog_0", com.tencent.radio.R.layout.new_user_activity_receive_success_dialog);
            layoutIds.put("layout/new_user_activity_rule_dialog_layout_0", com.tencent.radio.R.layout.new_user_activity_rule_dialog_layout);
            layoutIds.put("layout/new_user_activity_welfare1_layout_0", com.tencent.radio.R.layout.new_user_activity_welfare1_layout);
            layoutIds.put("layout/new_user_activity_welfare2_layout_0", com.tencent.radio.R.layout.new_user_activity_welfare2_layout);
            layoutIds.put("layout/new_user_benefit_splash_dialog_0", com.tencent.radio.R.layout.new_user_benefit_splash_dialog);
            layoutIds.put("layout/pay_retain_dialog_layout_0", com.tencent.radio.R.layout.pay_retain_dialog_layout);
            layoutIds.put("layout/player_act_top_panel_0", com.tencent.radio.R.layout.player_act_top_panel);
            layoutIds.put("layout/player_activity_new_0", com.tencent.radio.R.layout.player_activity_new);
            layoutIds.put("layout/player_album_anchor_panel_layout_0", com.tencent.radio.R.layout.player_album_anchor_panel_layout);
            layoutIds.put("layout/player_album_collect_panel_layout_0", com.tencent.radio.R.layout.player_album_collect_panel_layout);
            layoutIds.put("layout/player_audition_tips_layout_0", com.tencent.radio.R.layout.player_audition_tips_layout);
            layoutIds.put("layout/player_comment_edit_panel_0", com.tencent.radio.R.layout.player_comment_edit_panel);
            layoutIds.put("layout/player_cover_content_panel_0", com.tencent.radio.R.layout.player_cover_content_panel);
            layoutIds.put("layout/player_dan_mu_panel_layout_0", com.tencent.radio.R.layout.player_dan_mu_panel_layout);
            layoutIds.put("layout/player_gift_and_btn_panel_0", com.tencent.radio.R.layout.player_gift_and_btn_panel);
            layoutIds.put("layout/player_gift_rank_panel_layout_0", com.tencent.radio.R.layout.player_gift_rank_panel_layout);
            layoutIds.put("layout/player_large_adv_panel_0", com.tencent.radio.R.layout.player_large_adv_panel);
            layoutIds.put("layout/player_large_gdt_adv_widget_0", com.tencent.radio.R.layout.player_large_gdt_adv_widget);
            layoutIds.put("layout/player_lyric_panel_0", com.tencent.radio.R.layout.player_lyric_panel);
            layoutIds.put("layout/player_main_page_fragment_0", com.tencent.radio.R.layout.player_main_page_fragment);
            layoutIds.put("layout/player_mini_game_center_panel_0", com.tencent.radio.R.layout.player_mini_game_center_panel);
            layoutIds.put("layout/player_mini_game_center_widget_0", com.tencent.radio.R.layout.player_mini_game_center_widget);
            layoutIds.put("layout/player_mix_content_panel_0", com.tencent.radio.R.layout.player_mix_content_panel);
            layoutIds.put("layout/player_multi_panel_0", com.tencent.radio.R.layout.player_multi_panel);
            layoutIds.put("layout/player_related_album_panel_layout_0", com.tencent.radio.R.layout.player_related_album_panel_layout);
            layoutIds.put("layout/player_seekbar_tag_bubble_0", com.tencent.radio.R.layout.player_seekbar_tag_bubble);
            layoutIds.put("layout/player_small_adv_panel_0", com.tencent.radio.R.layout.player_small_adv_panel);
            layoutIds.put("layout/player_small_gdt_adv_widget_0", com.tencent.radio.R.layout.player_small_gdt_adv_widget);
            layoutIds.put("layout/player_sub_page_fragment_0", com.tencent.radio.R.layout.player_sub_page_fragment);
            layoutIds.put("layout/player_title_panel_0", com.tencent.radio.R.layout.player_title_panel);
            layoutIds.put("layout/push_setting_layout_0", com.tencent.radio.R.layout.push_setting_layout);
            layoutIds.put("layout/quick_ugc_share_pop_layout_0", com.tencent.radio.R.layout.quick_ugc_share_pop_layout);
            layoutIds.put("layout/radio_action_sheet_listview_item_0", com.tencent.radio.R.layout.radio_action_sheet_listview_item);
            layoutIds.put("layout/radio_advertise_gdt_layout_0", com.tencent.radio.R.layout.radio_advertise_gdt_layout);
            layoutIds.put("layout/radio_advertise_global_layout_0", com.tencent.radio.R.layout.radio_advertise_global_layout);
            layoutIds.put("layout/radio_advertise_video_gdt_layout_0", com.tencent.radio.R.layout.radio_advertise_video_gdt_layout);
            layoutIds.put("layout/radio_album_acitivity_list_item_0", com.tencent.radio.R.layout.radio_album_acitivity_list_item);
            layoutIds.put("layout/radio_album_comment_header_0", com.tencent.radio.R.layout.radio_album_comment_header);
            layoutIds.put("layout/radio_album_comment_header_list_item_0", com.tencent.radio.R.layout.radio_album_comment_header_list_item);
            layoutIds.put("layout/radio_album_comment_item_0", com.tencent.radio.R.layout.radio_album_comment_item);
            layoutIds.put("layout/radio_album_compound_layout_0", com.tencent.radio.R.layout.radio_album_compound_layout);
            layoutIds.put("layout/radio_album_detail_actionbar_pay_0", com.tencent.radio.R.layout.radio_album_detail_actionbar_pay);
            layoutIds.put("layout/radio_album_detail_desc_paragraph_layout_0", com.tencent.radio.R.layout.radio_album_detail_desc_paragraph_layout);
            layoutIds.put("layout/radio_album_detail_desc_picture_layout_0", com.tencent.radio.R.layout.radio_album_detail_desc_picture_layout);
            layoutIds.put("layout/radio_album_detail_desc_title_layout_0", com.tencent.radio.R.layout.radio_album_detail_desc_title_layout);
            layoutIds.put("layout/radio_album_detail_header_desc_0", com.tencent.radio.R.layout.radio_album_detail_header_desc);
            layoutIds.put("layout/radio_album_detail_header_tips_0", com.tencent.radio.R.layout.radio_album_detail_header_tips);
            layoutIds.put("layout/radio_album_detail_reader_novel_item_0", com.tencent.radio.R.layout.radio_album_detail_reader_novel_item);
            layoutIds.put("layout/radio_album_detail_third_party_0", com.tencent.radio.R.layout.radio_album_detail_third_party);
            layoutIds.put("layout/radio_album_download_item_0", com.tencent.radio.R.layout.radio_album_download_item);
            layoutIds.put("layout/radio_album_download_layout_0", com.tencent.radio.R.layout.radio_album_download_layout);
            layoutIds.put("layout/radio_album_download_selector_layout_0", com.tencent.radio.R.layout.radio_album_download_selector_layout);
            layoutIds.put("layout/radio_album_download_user_member_0", com.tencent.radio.R.layout.radio_album_download_user_member);
            layoutIds.put("layout/radio_album_download_voice_item_0", com.tencent.radio.R.layout.radio_album_download_voice_item);
            layoutIds.put("layout/radio_album_pay_layout_0", com.tencent.radio.R.layout.radio_album_pay_layout);
            layoutIds.put("layout/radio_album_rank_task_list_0", com.tencent.radio.R.layout.radio_album_rank_task_list);
            layoutIds.put("layout/radio_album_show_play_end_recommend_layout_0", com.tencent.radio.R.layout.radio_album_show_play_end_recommend_layout);
            layoutIds.put("layout/radio_album_show_play_end_recommend_list_header_view_layout_0", com.tencent.radio.R.layout.radio_album_show_play_end_recommend_list_header_view_layout);
            layoutIds.put("layout/radio_album_sub_tab_fragment_0", com.tencent.radio.R.layout.radio_album_sub_tab_fragment);
            layoutIds.put("layout/radio_album_vip_pay_layout_0", com.tencent.radio.R.layout.radio_album_vip_pay_layout);
            layoutIds.put("layout/radio_album_voice_item_0", com.tencent.radio.R.layout.radio_album_voice_item);
            layoutIds.put("layout/radio_anchor_category_layout_0", com.tencent.radio.R.layout.radio_anchor_category_layout);
            layoutIds.put("layout/radio_anchor_category_sub_layout_0", com.tencent.radio.R.layout.radio_anchor_category_sub_layout);
            layoutIds.put("layout/radio_anchor_gift_rank_layout_0", com.tencent.radio.R.layout.radio_anchor_gift_rank_layout);
            layoutIds.put("layout/radio_anchor_list_banner_gallery_0", com.tencent.radio.R.layout.radio_anchor_list_banner_gallery);
            layoutIds.put("layout/radio_anchor_list_banner_item_0", com.tencent.radio.R.layout.radio_anchor_list_banner_item);
            layoutIds.put("layout/radio_anchor_list_grid_0", com.tencent.radio.R.layout.radio_anchor_list_grid);
            layoutIds.put("layout/radio_anchor_list_grid_item_0", com.tencent.radio.R.layout.radio_anchor_list_grid_item);
            layoutIds.put("layout/radio_anchor_list_layout_0", com.tencent.radio.R.layout.radio_anchor_list_layout);
            layoutIds.put("layout/radio_anchor_list_linear_0", com.tencent.radio.R.layout.radio_anchor_list_linear);
            layoutIds.put("layout/radio_anchor_profile_header_0", com.tencent.radio.R.layout.radio_anchor_profile_header);
            layoutIds.put("layout/radio_anchor_profile_header_normal_0", com.tencent.radio.R.layout.radio_anchor_profile_header_normal);
            layoutIds.put("layout/radio_anchor_profile_layout_0", com.tencent.radio.R.layout.radio_anchor_profile_layout);
            layoutIds.put("layout/radio_anchor_profile_product_layout_0", com.tencent.radio.R.layout.radio_anchor_profile_product_layout);
            layoutIds.put("layout/radio_anthology_detail_album_layout_0", com.tencent.radio.R.layout.radio_anthology_detail_album_layout);
            layoutIds.put("layout/radio_anthology_detail_header_layout_0", com.tencent.radio.R.layout.radio_anthology_detail_header_layout);
            layoutIds.put("layout/radio_anthology_detail_layout_0", com.tencent.radio.R.layout.radio_anthology_detail_layout);
            layoutIds.put("layout/radio_anthology_detail_show_layout_0", com.tencent.radio.R.layout.radio_anthology_detail_show_layout);
            layoutIds.put("layout/radio_anthology_edit_layout_0", com.tencent.radio.R.layout.radio_anthology_edit_layout);
            layoutIds.put("layout/radio_anthology_list_item_0", com.tencent.radio.R.layout.radio_anthology_list_item);
            layoutIds.put("layout/radio_anthology_list_layout_0", com.tencent.radio.R.layout.radio_anthology_list_layout);
            layoutIds.put("layout/radio_auto_buy_item_0", com.tencent.radio.R.layout.radio_auto_buy_item);
            layoutIds.put("layout/radio_auto_purchase_setting_0", com.tencent.radio.R.layout.radio_auto_purchase_setting);
            layoutIds.put("layout/radio_av_beautify_filter_layout_0", com.tencent.radio.R.layout.radio_av_beautify_filter_layout);
            layoutIds.put("layout/radio_av_live_filter_item_0", com.tencent.radio.R.layout.radio_av_live_filter_item);
            layoutIds.put("layout/radio_balance_center_gift_apply_layout_0", com.tencent.radio.R.layout.radio_balance_center_gift_apply_layout);
            layoutIds.put("layout/radio_banner_tips_layout_0", com.tencent.radio.R.layout.radio_banner_tips_layout);
            layoutIds.put("layout/radio_base_common_title_layout_0", com.tencent.radio.R.layout.radio_base_common_title_layout);
            layoutIds.put("layout/radio_base_need_pay_dialog_0", com.tencent.radio.R.layout.radio_base_need_pay_dialog);
            layoutIds.put("layout/radio_broadcast_category_list_detail_item_section_0", com.tencent.radio.R.layout.radio_broadcast_category_list_detail_item_section);
            layoutIds.put("layout/radio_broadcast_category_secondary_list_item_0", com.tencent.radio.R.layout.radio_broadcast_category_secondary_list_item);
            layoutIds.put("layout/radio_broadcast_column_layout_0", com.tencent.radio.R.layout.radio_broadcast_column_layout);
            layoutIds.put("layout/radio_broadcast_liveroom_item_0", com.tencent.radio.R.layout.radio_broadcast_liveroom_item);
            layoutIds.put("layout/radio_broadcast_liveroom_widget_0", com.tencent.radio.R.layout.radio_broadcast_liveroom_widget);
            layoutIds.put("layout/radio_buy_album_item_dialog_0", com.tencent.radio.R.layout.radio_buy_album_item_dialog);
            layoutIds.put("layout/radio_buy_bulk_layout_0", com.tencent.radio.R.layout.radio_buy_bulk_layout);
            layoutIds.put("layout/radio_buy_bulk_selector_layout_0", com.tencent.radio.R.layout.radio_buy_bulk_selector_layout);
            layoutIds.put("layout/radio_buy_issue_layout_0", com.tencent.radio.R.layout.radio_buy_issue_layout);
            layoutIds.put("layout/radio_buy_issus_item_layout_0", com.tencent.radio.R.layout.radio_buy_issus_item_layout);
            layoutIds.put("layout/radio_buy_item_bottom_purchase_panel_0", com.tencent.radio.R.layout.radio_buy_item_bottom_purchase_panel);
            layoutIds.put("layout/radio_buy_item_list_anthology_0", com.tencent.radio.R.layout.radio_buy_item_list_anthology);
            layoutIds.put("layout/radio_buy_item_list_child_0", com.tencent.radio.R.layout.radio_buy_item_list_child);
            layoutIds.put("layout/radio_buy_item_select_purchase_area_0", com.tencent.radio.R.layout.radio_buy_item_select_purchase_area);
            layoutIds.put("layout/radio_buy_item_view_header_0", com.tencent.radio.R.layout.radio_buy_item_view_header);
            layoutIds.put("layout/radio_buy_item_view_title_bar_0", com.tencent.radio.R.layout.radio_buy_item_view_title_bar);
            layoutIds.put("layout/radio_buy_jindou_dialog_0", com.tencent.radio.R.layout.radio_buy_jindou_dialog);
            layoutIds.put("layout/radio_buy_whole_purchase_dialog_0", com.tencent.radio.R.layout.radio_buy_whole_purchase_dialog);
            layoutIds.put("layout/radio_category_common_item_0", com.tencent.radio.R.layout.radio_category_common_item);
            layoutIds.put("layout/radio_category_common_layout_0", com.tencent.radio.R.layout.radio_category_common_layout);
            layoutIds.put("layout/radio_category_header_0", com.tencent.radio.R.layout.radio_category_header);
            layoutIds.put("layout/radio_category_item_0", com.tencent.radio.R.layout.radio_category_item);
            layoutIds.put("layout/radio_category_layout_0", com.tencent.radio.R.layout.radio_category_layout);
            layoutIds.put("layout/radio_category_left_first_menu_item_0", com.tencent.radio.R.layout.radio_category_left_first_menu_item);
            layoutIds.put("layout/radio_category_one_level_layout_0", com.tencent.radio.R.layout.radio_category_one_level_layout);
            layoutIds.put("layout/radio_category_qq_member_guide_layout_0", com.tencent.radio.R.layout.radio_category_qq_member_guide_layout);
            layoutIds.put("layout/radio_category_recommend_item_0", com.tencent.radio.R.layout.radio_category_recommend_item);
            layoutIds.put("layout/radio_category_sub_item_0", com.tencent.radio.R.layout.radio_category_sub_item);
            layoutIds.put("layout/radio_comment_category_0", com.tencent.radio.R.layout.radio_comment_category);
            layoutIds.put("layout/radio_comment_item_0", com.tencent.radio.R.layout.radio_comment_item);
            layoutIds.put("layout/radio_comment_like_page_layout_0", com.tencent.radio.R.layout.radio_comment_like_page_layout);
            layoutIds.put("layout/radio_common_alert_dialog_0", com.tencent.radio.R.layout.radio_common_alert_dialog);
            layoutIds.put("layout/radio_common_banner_item_layout_0", com.tencent.radio.R.layout.radio_common_banner_item_layout);
            layoutIds.put("layout/radio_common_banner_layout_0", com.tencent.radio.R.layout.radio_common_banner_layout);
            layoutIds.put("layout/radio_common_left_right_slide_layout_0", com.tencent.radio.R.layout.radio_common_left_right_slide_layout);
            layoutIds.put("layout/radio_common_loadable_recycler_view_0", com.tencent.radio.R.layout.radio_common_loadable_recycler_view);
            layoutIds.put("layout/radio_common_singer_vertical_layout_0", com.tencent.radio.R.layout.radio_common_singer_vertical_layout);
            layoutIds.put("layout/radio_common_title_layout_0", com.tencent.radio.R.layout.radio_common_title_layout);
            layoutIds.put("layout/radio_count_down_layout_0", com.tencent.radio.R.layout.radio_count_down_layout);
            layoutIds.put("layout/radio_coupon_album_fragment_0", com.tencent.radio.R.layout.radio_coupon_album_fragment);
            layoutIds.put("layout/radio_coupon_list_layout_0", com.tencent.radio.R.layout.radio_coupon_list_layout);
            layoutIds.put("layout/radio_discovery_tab_layout_0", com.tencent.radio.R.layout.radio_discovery_tab_layout);
            layoutIds.put("layout/radio_download_box_header_0", com.tencent.radio.R.layout.radio_download_box_header);
            layoutIds.put("layout/radio_download_box_item_0", com.tencent.radio.R.layout.radio_download_box_item);
            layoutIds.put("layout/radio_download_space_full_tips_0", com.tencent.radio.R.layout.radio_download_space_full_tips);
            layoutIds.put("layout/radio_downloaded_fragment_layout_0", com.tencent.radio.R.layout.radio_downloaded_fragment_layout);
            layoutIds.put("layout/radio_expand_horizontal_album_list_layout_0", com.tencent.radio.R.layout.radio_expand_horizontal_album_list_layout);
            layoutIds.put("layout/radio_fake_empty_view_0", com.tencent.radio.R.layout.radio_fake_empty_view);
            layoutIds.put("layout/radio_frequently_effect_layout_0", com.tencent.radio.R.layout.radio_frequently_effect_layout);
            layoutIds.put("layout/radio_gdt_player_ad_layout_0", com.tencent.radio.R.layout.radio_gdt_player_ad_layout);
            layoutIds.put("layout/radio_gdt_player_ad_small_layout_0", com.tencent.radio.R.layout.radio_gdt_player_ad_small_layout);
            layoutIds.put("layout/radio_gdt_search_ad_layout_0", com.tencent.radio.R.layout.radio_gdt_search_ad_layout);
            layoutIds.put("layout/radio_gdt_search_ad_panel_0", com.tencent.radio.R.layout.radio_gdt_search_ad_panel);
            layoutIds.put("layout/radio_gift_quantity_edit_layout_0", com.tencent.radio.R.layout.radio_gift_quantity_edit_layout);
            layoutIds.put("layout/radio_gift_rank_layout_0", com.tencent.radio.R.layout.radio_gift_rank_layout);
            layoutIds.put("layout/radio_gift_rank_tips_header_0", com.tencent.radio.R.layout.radio_gift_rank_tips_header);
            layoutIds.put("layout/radio_gift_sender_rank_item_0", com.tencent.radio.R.layout.radio_gift_sender_rank_item);
            layoutIds.put("layout/radio_gift_sender_rank_mine_0", com.tencent.radio.R.layout.radio_gift_sender_rank_mine);
            layoutIds.put("layout/radio_grid_viewpager_layout_0", com.tencent.radio.R.layout.radio_grid_viewpager_layout);
            layoutIds.put("layout/radio_guide_dialog_activity_0", com.tencent.radio.R.layout.radio_guide_dialog_activity);
            layoutIds.put("layout/radio_guide_pager_layout_0", com.tencent.radio.R.layout.radio_guide_pager_layout);
            layoutIds.put("layout/radio_input_bar_layout_0", com.tencent.radio.R.layout.radio_input_bar_layout);
            layoutIds.put("layout/radio_intelli_recommend_0", com.tencent.radio.R.layout.radio_intelli_recommend);
            layoutIds.put("layout/radio_intelli_recommend_item_0", com.tencent.radio.R.layout.radio_intelli_recommend_item);
            layoutIds.put("layout/radio_intelli_recommend_related_album_0", com.tencent.radio.R.layout.radio_intelli_recommend_related_album);
            layoutIds.put("layout/radio_intelli_recommend_related_album_item_0", com.tencent.radio.R.layout.radio_intelli_recommend_related_album_item);
            layoutIds.put("layout/radio_issue_header_0", com.tencent.radio.R.layout.radio_issue_header);
            layoutIds.put("layout/radio_issue_layout_0", com.tencent.radio.R.layout.radio_issue_layout);
            layoutIds.put("layout/radio_item_small_cover_tow_line_layout_0", com.tencent.radio.R.layout.radio_item_small_cover_tow_line_layout);
            layoutIds.put("layout/radio_kid_mode_enter_hint_dialog_0", com.tencent.radio.R.layout.radio_kid_mode_enter_hint_dialog);
            layoutIds.put("layout/radio_kid_mode_entrance_layout_0", com.tencent.radio.R.layout.radio_kid_mode_entrance_layout);
            layoutIds.put("layout/radio_kid_mode_entrance_rule_item_0", com.tencent.radio.R.layout.radio_kid_mode_entrance_rule_item);
            layoutIds.put("layout/radio_kid_mode_forget_item_0", com.tencent.radio.R.layout.radio_kid_mode_forget_item);
            layoutIds.put("layout/radio_kid_mode_forget_pwd_layout_0", com.tencent.radio.R.layout.radio_kid_mode_forget_pwd_layout);
            layoutIds.put("layout/radio_kid_mode_home_layout_0", com.tencent.radio.R.layout.radio_kid_mode_home_layout);
            layoutIds.put("layout/radio_kid_mode_pwd_indicator_0", com.tencent.radio.R.layout.radio_kid_mode_pwd_indicator);
            layoutIds.put("layout/radio_kid_mode_pwd_layout_0", com.tencent.radio.R.layout.radio_kid_mode_pwd_layout);
            layoutIds.put("layout/radio_leader_board_hint_tips_0", com.tencent.radio.R.layout.radio_leader_board_hint_tips);
            layoutIds.put("layout/radio_list_date_divider_item_0", com.tencent.radio.R.layout.radio_list_date_divider_item);
            layoutIds.put("layout/radio_live_gift_rank_layout_0", com.tencent.radio.R.layout.radio_live_gift_rank_layout);
            layoutIds.put("layout/radio_live_send_gift_quantity_item_0", com.tencent.radio.R.layout.radio_live_send_gift_quantity_item);
            layoutIds.put("layout/radio_lock_screen_layout_0", com.tencent.radio.R.layout.radio_lock_screen_layout);
            layoutIds.put("layout/radio_main_tab_fragment_0", com.tencent.radio.R.layout.radio_main_tab_fragment);
            layoutIds.put("layout/radio_marking_time_0", com.tencent.radio.R.layout.radio_marking_time);
            layoutIds.put("layout/radio_message_center_fragment_layout_0", com.tencent.radio.R.layout.radio_message_center_fragment_layout);
            layoutIds.put("layout/radio_message_chat_layout_0", com.tencent.radio.R.layout.radio_message_chat_layout);
            layoutIds.put("layout/radio_message_chat_manage_layout_0", com.tencent.radio.R.layout.radio_message_chat_manage_layout);
            layoutIds.put("layout/radio_message_conversation_layout_0", com.tencent.radio.R.layout.radio_message_conversation_layout);
            layoutIds.put("layout/radio_message_system_layout_0", com.tencent.radio.R.layout.radio_message_system_layout);
            layoutIds.put("layout/radio_mine_bought_empty_header_layout_0", com.tencent.radio.R.layout.radio_mine_bought_empty_header_layout);
            layoutIds.put("layout/radio_mine_bought_layout_0", com.tencent.radio.R.layout.radio_mine_bought_layout);
            layoutIds.put("layout/radio_mine_bought_tab_fragment_layout_0", com.tencent.radio.R.layout.radio_mine_bought_tab_fragment_layout);
            layoutIds.put("layout/radio_mine_coupon_list_item_0", com.tencent.radio.R.layout.radio_mine_coupon_list_item);
            layoutIds.put("layout/radio_mine_download_empty_header_layout_0", com.tencent.radio.R.layout.radio_mine_download_empty_header_layout);
            layoutIds.put("layout/radio_mine_download_empty_layout_0", com.tencent.radio.R.layout.radio_mine_download_empty_layout);
            layoutIds.put("layout/radio_mine_download_fragment_layout_0", com.tencent.radio.R.layout.radio_mine_download_fragment_layout);
            layoutIds.put("layout/radio_mine_follow_feed_anchor_item_0", com.tencent.radio.R.layout.radio_mine_follow_feed_anchor_item);
            layoutIds.put("layout/radio_mine_follow_feed_page_0", com.tencent.radio.R.layout.radio_mine_follow_feed_page);
            layoutIds.put("layout/radio_mine_fragment_display_layout_0", com.tencent.radio.R.layout.radio_mine_fragment_display_layout);
            layoutIds.put("layout/radio_mine_fragment_layout_0", com.tencent.radio.R.layout.radio_mine_fragment_layout);
            layoutIds.put("layout/radio_mine_hobby_activity_0", com.tencent.radio.R.layout.radio_mine_hobby_activity);
            layoutIds.put("layout/radio_mine_info_level_layout_0", com.tencent.radio.R.layout.radio_mine_info_level_layout);
            layoutIds.put("layout/radio_mine_level_layout_0", com.tencent.radio.R.layout.radio_mine_level_layout);
            layoutIds.put("layout/radio_mine_local_main_album_item_0", com.tencent.radio.R.layout.radio_mine_local_main_album_item);
            layoutIds.put("layout/radio_mine_panel_myinfo_layout_0", com.tencent.radio.R.layout.radio_mine_panel_myinfo_layout);
            layoutIds.put("layout/radio_mine_recent_empty_header_layout_0", com.tencent.radio.R.layout.radio_mine_recent_empty_header_layout);
            layoutIds.put("layout/radio_mine_recent_fragment_0", com.tencent.radio.R.layout.radio_mine_recent_fragment);
            layoutIds.put("layout/radio_msg_chat_item_0", com.tencent.radio.R.layout.radio_msg_chat_item);
            layoutIds.put("layout/radio_msg_conversation_item_0", com.tencent.radio.R.layout.radio_msg_conversation_item);
            layoutIds.put("layout/radio_msg_system_item_0", com.tencent.radio.R.layout.radio_msg_system_item);
            layoutIds.put("layout/radio_my_bought_fragment_0", com.tencent.radio.R.layout.radio_my_bought_fragment);
            layoutIds.put("layout/radio_need_pay_show_dialog_auto_purchase_0", com.tencent.radio.R.layout.radio_need_pay_show_dialog_auto_purchase);
            layoutIds.put("layout/radio_new_mine_activity_center_wallet_0", com.tencent.radio.R.layout.radio_new_mine_activity_center_wallet);
            layoutIds.put("layout/radio_new_mine_assets_recommend_0", com.tencent.radio.R.layout.radio_new_mine_assets_recommend);
            layoutIds.put("layout/radio_new_mine_item_recommend_more_0", com.tencent.radio.R.layout.radio_new_mine_item_recommend_more);
            layoutIds.put("layout/radio_new_mine_updated_album_fragment_0", com.tencent.radio.R.layout.radio_new_mine_updated_album_fragment);
            layoutIds.put("layout/radio_new_mine_updated_album_item_0", com.tencent.radio.R.layout.radio_new_mine_updated_album_item);
            layoutIds.put("layout/radio_new_player_play_control_panel_0", com.tencent.radio.R.layout.radio_new_player_play_control_panel);
            layoutIds.put("layout/radio_news_aggregation_header_layout_0", com.tencent.radio.R.layout.radio_news_aggregation_header_layout);
            layoutIds.put("layout/radio_news_aggregation_layout_0", com.tencent.radio.R.layout.radio_news_aggregation_layout);
            layoutIds.put("layout/radio_news_aggregation_showitem_0", com.tencent.radio.R.layout.radio_news_aggregation_showitem);
            layoutIds.put("layout/radio_news_custom_layout_0", com.tencent.radio.R.layout.radio_news_custom_layout);
            layoutIds.put("layout/radio_news_custom_normal_item_0", com.tencent.radio.R.layout.radio_news_custom_normal_item);
            layoutIds.put("layout/radio_open_notification_dialog_0", com.tencent.radio.R.layout.radio_open_notification_dialog);
            layoutIds.put("layout/radio_pay_result_dialog_0", com.tencent.radio.R.layout.radio_pay_result_dialog);
            layoutIds.put("layout/radio_pay_trade_bill_layout_0", com.tencent.radio.R.layout.radio_pay_trade_bill_layout);
            layoutIds.put("layout/radio_pay_trade_item_layout_0", com.tencent.radio.R.layout.radio_pay_trade_item_layout);
            layoutIds.put("layout/radio_player_comment_title_layout_0", com.tencent.radio.R.layout.radio_player_comment_title_layout);
            layoutIds.put("layout/radio_player_effect_setting_layout_0", com.tencent.radio.R.layout.radio_player_effect_setting_layout);
            layoutIds.put("layout/radio_player_fragment_effect_move_guide_0", com.tencent.radio.R.layout.radio_player_fragment_effect_move_guide);
            layoutIds.put("layout/radio_player_running_data_panel_0", com.tencent.radio.R.layout.radio_player_running_data_panel);
            layoutIds.put("layout/radio_player_running_fragment_0", com.tencent.radio.R.layout.radio_player_running_fragment);
            layoutIds.put("layout/radio_player_stub_new_timer_0", com.tencent.radio.R.layout.radio_player_stub_new_timer);
            layoutIds.put("layout/radio_pltr_sub_desc_item_0", com.tencent.radio.R.layout.radio_pltr_sub_desc_item);
            layoutIds.put("layout/radio_pltr_with_good_comment_layout_0", com.tencent.radio.R.layout.radio_pltr_with_good_comment_layout);
            layoutIds.put("layout/radio_pltr_with_similar_layout_0", com.tencent.radio.R.layout.radio_pltr_with_similar_layout);
            layoutIds.put("layout/radio_pltr_with_similar_mine_recent_0", com.tencent.radio.R.layout.radio_pltr_with_similar_mine_recent);
            layoutIds.put("layout/radio_poster_bar_code_layout_0", com.tencent.radio.R.layout.radio_poster_bar_code_layout);
            layoutIds.put("layout/radio_poster_font_grid_item_0", com.tencent.radio.R.layout.radio_poster_font_grid_item);
            layoutIds.put("layout/radio_poster_font_header_layout_0", com.tencent.radio.R.layout.radio_poster_font_header_layout);
            layoutIds.put("layout/radio_poster_font_layout_0", com.tencent.radio.R.layout.radio_poster_font_layout);
            layoutIds.put("layout/radio_poster_layout_0", com.tencent.radio.R.layout.radio_poster_layout);
            layoutIds.put("layout/radio_poster_lyric_display_layout_0", com.tencent.radio.R.layout.radio_poster_lyric_display_layout);
            layoutIds.put("layout/radio_poster_lyric_header_0", com.tencent.radio.R.layout.radio_poster_lyric_header);
            layoutIds.put("layout/radio_poster_lyric_item_0", com.tencent.radio.R.layout.radio_poster_lyric_item);
            layoutIds.put("layout/radio_poster_lyric_layout_0", com.tencent.radio.R.layout.radio_poster_lyric_layout);
            layoutIds.put("layout/radio_poster_pic_grid_item_0", com.tencent.radio.R.layout.radio_poster_pic_grid_item);
            layoutIds.put("layout/radio_poster_pic_header_layout_0", com.tencent.radio.R.layout.radio_poster_pic_header_layout);
            layoutIds.put("layout/radio_poster_pic_layout_0", com.tencent.radio.R.layout.radio_poster_pic_layout);
            layoutIds.put("layout/radio_poster_pic_tab_item_0", com.tencent.radio.R.layout.radio_poster_pic_tab_item);
            layoutIds.put("layout/radio_poster_placard_layout_0", com.tencent.radio.R.layout.radio_poster_placard_layout);
            layoutIds.put("layout/radio_pull_to_refresh_listview_layout_0", com.tencent.radio.R.layout.radio_pull_to_refresh_listview_layout);
            layoutIds.put("layout/radio_pull_to_refresh_recycler_view_layout_0", com.tencent.radio.R.layout.radio_pull_to_refresh_recycler_view_layout);
            layoutIds.put("layout/radio_push_setting_item_0", com.tencent.radio.R.layout.radio_push_setting_item);
            layoutIds.put("layout/radio_qq_member_album_guide_layout_0", com.tencent.radio.R.layout.radio_qq_member_album_guide_layout);
            layoutIds.put("layout/radio_qq_member_pay_guide_layout_0", com.tencent.radio.R.layout.radio_qq_member_pay_guide_layout);
            layoutIds.put("layout/radio_qq_memeber_discount_view_0", com.tencent.radio.R.layout.radio_qq_memeber_discount_view);
            layoutIds.put("layout/radio_rank_task_item_0", com.tencent.radio.R.layout.radio_rank_task_item);
            layoutIds.put("layout/radio_rank_task_list_header_item_0", com.tencent.radio.R.layout.radio_rank_task_list_header_item);
            layoutIds.put("layout/radio_ranklist_album_active_0", com.tencent.radio.R.layout.radio_ranklist_album_active);
            layoutIds.put("layout/radio_ranklist_album_item_0", com.tencent.radio.R.layout.radio_ranklist_album_item);
            layoutIds.put("layout/radio_ranklist_anchor_item_0", com.tencent.radio.R.layout.radio_ranklist_anchor_item);
            layoutIds.put("layout/radio_ranklist_detail_active_item_0", com.tencent.radio.R.layout.radio_ranklist_detail_active_item);
            layoutIds.put("layout/radio_ranklist_detail_album_item_0", com.tencent.radio.R.layout.radio_ranklist_detail_album_item);
            layoutIds.put("layout/radio_ranklist_detail_anchor_item_0", com.tencent.radio.R.layout.radio_ranklist_detail_anchor_item);
            layoutIds.put("layout/radio_ranklist_detail_show_item_0", com.tencent.radio.R.layout.radio_ranklist_detail_show_item);
            layoutIds.put("layout/radio_ranklist_fans_item_0", com.tencent.radio.R.layout.radio_ranklist_fans_item);
            layoutIds.put("layout/radio_ranklist_home_layout_0", com.tencent.radio.R.layout.radio_ranklist_home_layout);
            layoutIds.put("layout/radio_ranklist_home_tab_layout_0", com.tencent.radio.R.layout.radio_ranklist_home_tab_layout);
            layoutIds.put("layout/radio_ranklist_homepage_item_0", com.tencent.radio.R.layout.radio_ranklist_homepage_item);
            layoutIds.put("layout/radio_ranklist_rank_info_0", com.tencent.radio.R.layout.radio_ranklist_rank_info);
            layoutIds.put("layout/radio_ranklist_sub_category_item_0", com.tencent.radio.R.layout.radio_ranklist_sub_category_item);
            layoutIds.put("layout/radio_recommend_good_comment_layout_0", com.tencent.radio.R.layout.radio_recommend_good_comment_layout);
            layoutIds.put("layout/radio_recommend_layout_0", com.tencent.radio.R.layout.radio_recommend_layout);
            layoutIds.put("layout/radio_recommend_login_layout_0", com.tencent.radio.R.layout.radio_recommend_login_layout);
            layoutIds.put("layout/radio_recommend_refresh_anchor_0", com.tencent.radio.R.layout.radio_recommend_refresh_anchor);
            layoutIds.put("layout/radio_record_bottom_0", com.tencent.radio.R.layout.radio_record_bottom);
            layoutIds.put("layout/radio_record_bottom_audio_control_0", com.tencent.radio.R.layout.radio_record_bottom_audio_control);
            layoutIds.put("layout/radio_record_framework_layout_0", com.tencent.radio.R.layout.radio_record_framework_layout);
            layoutIds.put("layout/radio_record_layout_script_0", com.tencent.radio.R.layout.radio_record_layout_script);
            layoutIds.put("layout/radio_record_original_layout_0", com.tencent.radio.R.layout.radio_record_original_layout);
            layoutIds.put("layout/radio_record_original_select_layout_0", com.tencent.radio.R.layout.radio_record_original_select_layout);
            layoutIds.put("layout/radio_record_select_mic_0", com.tencent.radio.R.layout.radio_record_select_mic);
            layoutIds.put("layout/radio_record_voice_shift_select_item_layout_0", com.tencent.radio.R.layout.radio_record_voice_shift_select_item_layout);
            layoutIds.put("layout/radio_record_voice_shift_select_layout_0", com.tencent.radio.R.layout.radio_record_voice_shift_select_layout);
            layoutIds.put("layout/radio_result_multi_func_quick_panel_item_0", com.tencent.radio.R.layout.radio_result_multi_func_quick_panel_item);
            layoutIds.put("layout/radio_rose_gift_level_layout_0", com.tencent.radio.R.layout.radio_rose_gift_level_layout);
            layoutIds.put("layout/radio_rose_gift_login_layout_0", com.tencent.radio.R.layout.radio_rose_gift_login_layout);
            layoutIds.put("layout/radio_rose_level_bg_layout_0", com.tencent.radio.R.layout.radio_rose_level_bg_layout);
            layoutIds.put("layout/radio_rose_level_up_layout_0", com.tencent.radio.R.layout.radio_rose_level_up_layout);
            layoutIds.put("layout/radio_rose_login_task_0", com.tencent.radio.R.layout.radio_rose_login_task);
            layoutIds.put("layout/radio_running_result_fragment_0", com.tencent.radio.R.layout.radio_running_result_fragment);
            layoutIds.put("layout/radio_running_result_table_0", com.tencent.radio.R.layout.radio_running_result_table);
            layoutIds.put("layout/radio_running_share_0", com.tencent.radio.R.layout.radio_running_share);
            layoutIds.put("layout/radio_script_category_entrance_layout_0", com.tencent.radio.R.layout.radio_script_category_entrance_layout);
            layoutIds.put("layout/radio_script_category_header_layout_0", com.tencent.radio.R.layout.radio_script_category_header_layout);
            layoutIds.put("layout/radio_script_category_sub_tab_layout_0", com.tencent.radio.R.layout.radio_script_category_sub_tab_layout);
            layoutIds.put("layout/radio_script_detail_header_layout_0", com.tencent.radio.R.layout.radio_script_detail_header_layout);
            layoutIds.put("layout/radio_script_detail_layout_0", com.tencent.radio.R.layout.radio_script_detail_layout);
            layoutIds.put("layout/radio_script_item_layout_0", com.tencent.radio.R.layout.radio_script_item_layout);
            layoutIds.put("layout/radio_script_production_item_layout_0", com.tencent.radio.R.layout.radio_script_production_item_layout);
            layoutIds.put("layout/radio_search_automate_item_0", com.tencent.radio.R.layout.radio_search_automate_item);
            layoutIds.put("layout/radio_search_history_words_panel_layout_0", com.tencent.radio.R.layout.radio_search_history_words_panel_layout);
            layoutIds.put("layout/radio_search_hot_words_child_rank_item_0", com.tencent.radio.R.layout.radio_search_hot_words_child_rank_item);
            layoutIds.put("layout/radio_search_hot_words_child_rank_layout_0", com.tencent.radio.R.layout.radio_search_hot_words_child_rank_layout);
            layoutIds.put("layout/radio_search_hot_words_rank_layout_0", com.tencent.radio.R.layout.radio_search_hot_words_rank_layout);
            layoutIds.put("layout/radio_search_hot_words_rank_tab_item_0", com.tencent.radio.R.layout.radio_search_hot_words_rank_tab_item);
            layoutIds.put("layout/radio_search_hotwords_panel_layout_0", com.tencent.radio.R.layout.radio_search_hotwords_panel_layout);
            layoutIds.put("layout/radio_search_result_anchor_item_0", com.tencent.radio.R.layout.radio_search_result_anchor_item);
            layoutIds.put("layout/radio_search_result_broadcast_item_0", com.tencent.radio.R.layout.radio_search_result_broadcast_item);
            layoutIds.put("layout/radio_search_result_error_correction_layout_0", com.tencent.radio.R.layout.radio_search_result_error_correction_layout);
            layoutIds.put("layout/radio_search_result_reader_novel_item_0", com.tencent.radio.R.layout.radio_search_result_reader_novel_item);
            layoutIds.put("layout/radio_search_result_select_sort_layout_0", com.tencent.radio.R.layout.radio_search_result_select_sort_layout);
            layoutIds.put("layout/radio_search_result_show_item_0", com.tencent.radio.R.layout.radio_search_result_show_item);
            layoutIds.put("layout/radio_select_coupon_dialog_layout_0", com.tencent.radio.R.layout.radio_select_coupon_dialog_layout);
            layoutIds.put("layout/radio_select_jindou_layout_0", com.tencent.radio.R.layout.radio_select_jindou_layout);
            layoutIds.put("layout/radio_select_show_in_bulk_child_item_0", com.tencent.radio.R.layout.radio_select_show_in_bulk_child_item);
            layoutIds.put("layout/radio_select_show_in_bulk_item_0", com.tencent.radio.R.layout.radio_select_show_in_bulk_item);
            layoutIds.put("layout/radio_select_show_in_bulk_item_pin_top_0", com.tencent.radio.R.layout.radio_select_show_in_bulk_item_pin_top);
            layoutIds.put("layout/radio_select_voice_dialog_layout_0", com.tencent.radio.R.layout.radio_select_voice_dialog_layout);
            layoutIds.put("layout/radio_send_gift_empty_layout_0", com.tencent.radio.R.layout.radio_send_gift_empty_layout);
            layoutIds.put("layout/radio_send_gift_item_0", com.tencent.radio.R.layout.radio_send_gift_item);
            layoutIds.put("layout/radio_send_gift_quantity_item_0", com.tencent.radio.R.layout.radio_send_gift_quantity_item);
            layoutIds.put("layout/radio_setting_account_item_layout_0", com.tencent.radio.R.layout.radio_setting_account_item_layout);
            layoutIds.put("layout/radio_setting_cache_0", com.tencent.radio.R.layout.radio_setting_cache);
            layoutIds.put("layout/radio_setting_intelligent_hardware_0", com.tencent.radio.R.layout.radio_setting_intelligent_hardware);
            layoutIds.put("layout/radio_setting_item_layout_0", com.tencent.radio.R.layout.radio_setting_item_layout);
            layoutIds.put("layout/radio_setting_line_space_0", com.tencent.radio.R.layout.radio_setting_line_space);
            layoutIds.put("layout/radio_setting_privacy_0", com.tencent.radio.R.layout.radio_setting_privacy);
            layoutIds.put("layout/radio_setting_privacy_device_info_0", com.tencent.radio.R.layout.radio_setting_privacy_device_info);
            layoutIds.put("layout/radio_setting_privacy_interactive_settings_0", com.tencent.radio.R.layout.radio_setting_privacy_interactive_settings);
            layoutIds.put("layout/radio_setting_privacy_permission_setting_layout_0", com.tencent.radio.R.layout.radio_setting_privacy_permission_setting_layout);
            layoutIds.put("layout/radio_setting_privacy_personalized_content_manage_0", com.tencent.radio.R.layout.radio_setting_privacy_personalized_content_manage);
            layoutIds.put("layout/radio_setting_subscribe_choose_limit_0", com.tencent.radio.R.layout.radio_setting_subscribe_choose_limit);
            layoutIds.put("layout/radio_setting_subscribe_header_layout_0", com.tencent.radio.R.layout.radio_setting_subscribe_header_layout);
            layoutIds.put("layout/radio_setting_theme_activity_0", com.tencent.radio.R.layout.radio_setting_theme_activity);
            layoutIds.put("layout/radio_setting_themeitem_0", com.tencent.radio.R.layout.radio_setting_themeitem);
            layoutIds.put("layout/radio_setting_universal_0", com.tencent.radio.R.layout.radio_setting_universal);
            layoutIds.put("layout/radio_show_info_item_0", com.tencent.radio.R.layout.radio_show_info_item);
            layoutIds.put("layout/radio_show_pause_guide_album_recommend_0", com.tencent.radio.R.layout.radio_show_pause_guide_album_recommend);
            layoutIds.put("layout/radio_show_pause_guide_top_comment_item_0", com.tencent.radio.R.layout.radio_show_pause_guide_top_comment_item);
            layoutIds.put("layout/radio_special_anchor_0", com.tencent.radio.R.layout.radio_special_anchor);
            layoutIds.put("layout/radio_special_anchor_header_0", com.tencent.radio.R.layout.radio_special_anchor_header);
            layoutIds.put("layout/radio_special_anchor_header_item_0", com.tencent.radio.R.layout.radio_special_anchor_header_item);
            layoutIds.put("layout/radio_special_anchor_layout_0", com.tencent.radio.R.layout.radio_special_anchor_layout);
            layoutIds.put("layout/radio_spinner_common_layout_0", com.tencent.radio.R.layout.radio_spinner_common_layout);
            layoutIds.put("layout/radio_spinner_item_0", com.tencent.radio.R.layout.radio_spinner_item);
            layoutIds.put("layout/radio_splash_image_layout_0", com.tencent.radio.R.layout.radio_splash_image_layout);
            layoutIds.put("layout/radio_ssp_connected_layout_0", com.tencent.radio.R.layout.radio_ssp_connected_layout);
            layoutIds.put("layout/radio_style_adt_horizontal_ric_pic_layout_0", com.tencent.radio.R.layout.radio_style_adt_horizontal_ric_pic_layout);
            layoutIds.put("layout/radio_style_adt_pic_left_text_right_layout_0", com.tencent.radio.R.layout.radio_style_adt_pic_left_text_right_layout);
            // The "_0" suffix is appended after the whole name. For example, layout
            // radio_style_adt_pic_left_text_right_layout_65 gets the key
            // "layout/radio_style_adt_pic_left_text_right_layout_65_0". That stays distinct from
            // "layout/radio_style_adt_pic_left_text_right_layout_0" one line above, even though
            // one name is a prefix of the other.
            layoutIds.put("layout/radio_style_adt_pic_left_text_right_layout_65_0", com.tencent.radio.R.layout.radio_style_adt_pic_left_text_right_layout_65);
            layoutIds.put("layout/radio_style_adt_single_picture_layout_0", com.tencent.radio.R.layout.radio_style_adt_single_picture_layout);
            layoutIds.put("layout/radio_style_adt_video_0", com.tencent.radio.R.layout.radio_style_adt_video);
            layoutIds.put("layout/radio_style_category_item_layout_0", com.tencent.radio.R.layout.radio_style_category_item_layout);
            layoutIds.put("layout/radio_style_category_layout_0", com.tencent.radio.R.layout.radio_style_category_layout);
            layoutIds.put("layout/radio_style_category_picture_item_layout_0", com.tencent.radio.R.layout.radio_style_category_picture_item_layout);
            layoutIds.put("layout/radio_style_category_picture_row_layout_0", com.tencent.radio.R.layout.radio_style_category_picture_row_layout);
            layoutIds.put("layout/radio_style_column_picture_left_text_right_layout_0", com.tencent.radio.R.layout.radio_style_column_picture_left_text_right_layout);
            layoutIds.put("layout/radio_style_direct_area_big_pic_layout_0", com.tencent.radio.R.layout.radio_style_direct_area_big_pic_layout);
            layoutIds.put("layout/radio_style_direct_area_small_pic_layout_0", com.tencent.radio.R.layout.radio_style_direct_area_small_pic_layout);
            layoutIds.put("layout/radio_style_gallery_singer_horizontal_0", com.tencent.radio.R.layout.radio_style_gallery_singer_horizontal);
            layoutIds.put("layout/radio_style_gender_layout_0", com.tencent.radio.R.layout.radio_style_gender_layout);
            layoutIds.put("layout/radio_style_horizontal_rich_content_0", com.tencent.radio.R.layout.radio_style_horizontal_rich_content);
            layoutIds.put("layout/radio_style_issue_big_picture_layout_0", com.tencent.radio.R.layout.radio_style_issue_big_picture_layout);
            layoutIds.put("layout/radio_style_issue_small_picture_layout_0", com.tencent.radio.R.layout.radio_style_issue_small_picture_layout);
            layoutIds.put("layout/radio_style_living_room_in_row_0", com.tencent.radio.R.layout.radio_style_living_room_in_row);
            layoutIds.put("layout/radio_style_multi_function_item_layout_0", com.tencent.radio.R.layout.radio_style_multi_function_item_layout);
            layoutIds.put("layout/radio_style_multi_function_layout_0", com.tencent.radio.R.layout.radio_style_multi_function_layout);
            layoutIds.put("layout/radio_style_new_user_benefit_entrance_0", com.tencent.radio.R.layout.radio_style_new_user_benefit_entrance);
            layoutIds.put("layout/radio_style_offline_radio_layout_0", com.tencent.radio.R.layout.radio_style_offline_radio_layout);
            layoutIds.put("layout/radio_style_pic_upon_goldbean_below_0", com.tencent.radio.R.layout.radio_style_pic_upon_goldbean_below);
            layoutIds.put("layout/radio_style_picture_left_text_right_layout_0", com.tencent.radio.R.layout.radio_style_picture_left_text_right_layout);
            layoutIds.put("layout/radio_style_picture_left_text_right_mine_recent_0", com.tencent.radio.R.layout.radio_style_picture_left_text_right_mine_recent);
            layoutIds.put("layout/radio_style_picture_upon_text_below_layout_0", com.tencent.radio.R.layout.radio_style_picture_upon_text_below_layout);
            layoutIds.put("layout/radio_style_rank_list_item_layout_0", com.tencent.radio.R.layout.radio_style_rank_list_item_layout);
            layoutIds.put("layout/radio_style_row_living_room_layout_0", com.tencent.radio.R.layout.radio_style_row_living_room_layout);
            layoutIds.put("layout/radio_style_row_picture_upon_text_below_layout_0", com.tencent.radio.R.layout.radio_style_row_picture_upon_text_below_layout);
            layoutIds.put("layout/radio_style_singer_horizontal_layout_0", com.tencent.radio.R.layout.radio_style_singer_horizontal_layout);
            layoutIds.put("layout/radio_style_switch_item_layout_0", com.tencent.radio.R.layout.radio_style_switch_item_layout);
            layoutIds.put("layout/radio_style_three_upon_pic_below_goldbean_0", com.tencent.radio.R.layout.radio_style_three_upon_pic_below_goldbean);
            layoutIds.put("layout/radio_style_title_refresh_layout_0", com.tencent.radio.R.layout.radio_style_title_refresh_layout);
            layoutIds.put("layout/radio_style_two_in_row_issue_small_picture_layout_0", com.tencent.radio.R.layout.radio_style_two_in_row_issue_small_picture_layout);
            layoutIds.put("layout/radio_text_tag_item_0", com.tencent.radio.R.layout.radio_text_tag_item);
            layoutIds.put("layout/radio_title_contain_count_down_info_layout_0", com.tencent.radio.R.layout.radio_title_contain_count_down_info_layout);
            layoutIds.put("layout/radio_ugc_album_first_category_0", com.tencent.radio.R.layout.radio_ugc_album_first_category);
            layoutIds.put("layout/radio_ugc_album_first_category_item_0", com.tencent.radio.R.layout.radio_ugc_album_first_category_item);
            layoutIds.put("layout/radio_ugc_album_second_category_item_0", com.tencent.radio.R.layout.radio_ugc_album_second_category_item);
            layoutIds.put("layout/radio_ugc_caption_preview_0", com.tencent.radio.R.layout.radio_ugc_caption_preview);
            layoutIds.put("layout/radio_ugc_captions_panel_layout_0", com.tencent.radio.R.layout.radio_ugc_captions_panel_layout);
            layoutIds.put("layout/radio_ugc_create_album_0", com.tencent.radio.R.layout.radio_ugc_create_album);
            layoutIds.put("layout/radio_ugc_effect_tab_layout_0", com.tencent.radio.R.layout.radio_ugc_effect_tab_layout);
            layoutIds.put("layout/radio_ugc_publish_0", com.tencent.radio.R.layout.radio_ugc_publish);
            layoutIds.put("layout/radio_ugc_select_album_0", com.tencent.radio.R.layout.radio_ugc_select_album);
            layoutIds.put("layout/radio_ugc_select_album_item_0", com.tencent.radio.R.layout.radio_ugc_select_album_item);
            layoutIds.put("layout/radio_ugc_show_info_item_layout_0", com.tencent.radio.R.layout.radio_ugc_show_info_item_layout);
            layoutIds.put("layout/radio_version_update_layout_0", com.tencent.radio.R.layout.radio_version_update_layout);
            layoutIds.put("layout/radio_video_atmosphere_bgm_fragment_0", com.tencent.radio.R.layout.radio_video_atmosphere_bgm_fragment);
            layoutIds.put("layout/radio_video_atmosphere_bgm_item_layout_0", com.tencent.radio.R.layout.radio_video_atmosphere_bgm_item_layout);
            layoutIds.put("layout/radio_video_atmosphere_sound_frequently_effect_item_layout_0", com.tencent.radio.R.layout.radio_video_atmosphere_sound_frequently_effect_item_layout);
            layoutIds.put("layout/radio_video_beans_count_layout_0", com.tencent.radio.R.layout.radio_video_beans_count_layout);
            layoutIds.put("layout/radio_video_chat_anchor_info_panel_layout_0", com.tencent.radio.R.layout.radio_video_chat_anchor_info_panel_layout);
            layoutIds.put("layout/radio_video_chat_atmosphere_dialog_0", com.tencent.radio.R.layout.radio_video_chat_atmosphere_dialog);
            layoutIds.put("layout/radio_video_chat_camera_popup_0", com.tencent.radio.R.layout.radio_video_chat_camera_popup);
            layoutIds.put("layout/radio_video_chat_input_bar_layout_0", com.tencent.radio.R.layout.radio_video_chat_input_bar_layout);
            layoutIds.put("layout/radio_video_chat_music_info_panel_layout_0", com.tencent.radio.R.layout.radio_video_chat_music_info_panel_layout);
            // The "layout-land/" key here and the "layout/" key on the next line both map to the
            // same R.layout id, so one id is reachable from two folders' keys. The map is
            // therefore not one-to-one and cannot be inverted to recover a key from an id. The
            // order of the two puts does not matter because the keys differ.
            layoutIds.put("layout-land/radio_video_chat_operate_bar_anchor_layout_0", com.tencent.radio.R.layout.radio_video_chat_operate_bar_anchor_layout);
            layoutIds.put("layout/radio_video_chat_operate_bar_anchor_layout_0", com.tencent.radio.R.layout.radio_video_chat_operate_bar_anchor_layout);
            // This is a second pair of a "layout-land/" key and a "layout/" key sharing one id.
            // Dropping either key makes lookups with that folder's prefix return null, while the
            // other folder still resolves.
            layoutIds.put("layout-land/radio_video_chat_operate_bar_layout_0", com.tencent.radio.R.layout.radio_video_chat_operate_bar_layout);
            layoutIds.put("layout/radio_video_chat_operate_bar_layout_0", com.tencent.radio.R.layout.radio_video_chat_operate_bar_layout);
            layoutIds.put("layout/radio_video_chat_operate_btn_0", com.tencent.radio.R.layout.radio_video_chat_operate_btn);
            layoutIds.put("layout/radio_video_chat_viewer_count_0", com.tencent.radio.R.layout.radio_video_chat_viewer_count);
            layoutIds.put("layout/radio_video_effect_manager_fragment_0", com.tencent.radio.R.layout.radio_video_effect_manager_fragment);
            layoutIds.put("layout/radio_video_gift_rank_top_layout_0", com.tencent.radio.R.layout.radio_video_gift_rank_top_layout);
            layoutIds.put("layout/radio_video_gift_sender_top_item_0", com.tencent.radio.R.layout.radio_video_gift_sender_top_item);
            layoutIds.put("layout/radio_video_live_anchor_info_panel_layout_0", com.tencent.radio.R.layout.radio_video_live_anchor_info_panel_layout);
            layoutIds.put("layout/radio_video_live_chat_fragment_0", com.tencent.radio.R.layout.radio_video_live_chat_fragment);
            // The "layout-land/" key comes after its "layout/" twin here, unlike the pairs above.
            // Since the keys differ, the order of puts has no effect on either lookup.
            layoutIds.put("layout-land/radio_video_live_chat_fragment_0", com.tencent.radio.R.layout.radio_video_live_chat_fragment);
            layoutIds.put("layout/radio_video_live_chat_msg_gift_text_0", com.tencent.radio.R.layout.radio_video_live_chat_msg_gift_text);
            layoutIds.put("layout/radio_video_live_chat_msg_item_sys_tips_0", com.tencent.radio.R.layout.radio_video_live_chat_msg_item_sys_tips);
            layoutIds.put("layout/radio_video_live_chat_msg_item_text_0", com.tencent.radio.R.layout.radio_video_live_chat_msg_item_text);
            layoutIds.put("layout/radio_video_live_chat_msg_item_user_status_0", com.tencent.radio.R.layout.radio_video_live_chat_msg_item_user_status);
            layoutIds.put("layout/radio_video_live_create_room_0", com.tencent.radio.R.layout.radio_video_live_create_room);
            layoutIds.put("layout/radio_video_live_end_page_layout_0", com.tencent.radio.R.layout.radio_video_live_end_page_layout);
            layoutIds.put("layout/radio_video_live_error_page_layout_0", com.tencent.radio.R.layout.radio_video_live_error_page_layout);
            layoutIds.put("layout/radio_video_live_gift_continue_panel_0", com.tencent.radio.R.layout.radio_video_live_gift_continue_panel);
            layoutIds.put("layout/radio_video_live_list_item_0", com.tencent.radio.R.layout.radio_video_live_list_item);
            layoutIds.put("layout/radio_video_live_list_mine_item_0", com.tencent.radio.R.layout.radio_video_live_list_mine_item);
            layoutIds.put("layout/radio_video_live_more_fragment_layout_0", com.tencent.radio.R.layout.radio_video_live_more_fragment_layout);
            layoutIds.put("layout/radio_video_live_send_gift_layout_0", com.tencent.radio.R.layout.radio_video_live_send_gift_layout);
            // This is the last "layout-land/" alias. Like the others, it maps to the same id as
            // the "layout/" key on the line before it.
            layoutIds.put("layout-land/radio_video_live_send_gift_layout_0", com.tencent.radio.R.layout.radio_video_live_send_gift_layout);
            layoutIds.put("layout/radio_video_live_silence_list_item_0", com.tencent.radio.R.layout.radio_video_live_silence_list_item);
            layoutIds.put("layout/radio_video_live_silence_operate_layout_0", com.tencent.radio.R.layout.radio_video_live_silence_operate_layout);
            layoutIds.put("layout/radio_video_live_user_info_card_layout_0", com.tencent.radio.R.layout.radio_video_live_user_info_card_layout);
            layoutIds.put("layout/radio_video_replay_operate_bar_layout_0", com.tencent.radio.R.layout.radio_video_replay_operate_bar_layout);
            layoutIds.put("layout/radio_video_replay_ui_fragment_0", com.tencent.radio.R.layout.radio_video_replay_ui_fragment);
            layoutIds.put("layout/ranking_active_record_fragment_0", com.tencent.radio.R.layout.ranking_active_record_fragment);
            layoutIds.put("layout/ranklist_home_info_view_0", com.tencent.radio.R.layout.ranklist_home_info_view);
            layoutIds.put("layout/record_action_bar_title_view_0", com.tencent.radio.R.layout.record_action_bar_title_view);
            layoutIds.put("layout/reward_ad_dialog_layout_0", com.tencent.radio.R.layout.reward_ad_dialog_layout);
            layoutIds.put("layout/reward_adv_control_layout_0", com.tencent.radio.R.layout.reward_adv_control_layout);
            layoutIds.put("layout/running_album_info_header_0", com.tencent.radio.R.layout.running_album_info_header);
            layoutIds.put("layout/running_album_info_item_0", com.tencent.radio.R.layout.running_album_info_item);
            layoutIds.put("layout/running_album_info_layout_0", com.tencent.radio.R.layout.running_album_info_layout);
            layoutIds.put("layout/running_bottom_control_layout_0", com.tencent.radio.R.layout.running_bottom_control_layout);
            layoutIds.put("layout/running_card_list_item_0", com.tencent.radio.R.layout.running_card_list_item);
            layoutIds.put("layout/running_card_list_more_item_0", com.tencent.radio.R.layout.running_card_list_more_item);
            layoutIds.put("layout/running_home_page_layout_0", com.tencent.radio.R.layout.running_home_page_layout);
            layoutIds.put("layout/style_row_rank_list_layout_0", com.tencent.radio.R.layout.style_row_rank_list_layout);
            layoutIds.put("layout/style_two_gender_layout_0", com.tencent.radio.R.layout.style_two_gender_layout);
            layoutIds.put("layout/total_album_header_root_layout_0", com.tencent.radio.R.layout.total_album_header_root_layout);
            layoutIds.put("layout/total_show_list_header_0", com.tencent.radio.R.layout.total_show_list_header);
            layoutIds.put("layout/view_age_item_0", com.tencent.radio.R.layout.view_age_item);
            layoutIds.put("layout/view_audio_book_container_0", com.tencent.radio.R.layout.view_audio_book_container);
            layoutIds.put("layout/view_audio_book_item_0", com.tencent.radio.R.layout.view_audio_book_item);
            layoutIds.put("layout/view_hobby_item_container_0", com.tencent.radio.R.layout.view_hobby_item_container);
            // This is the last of the 492 entries. Adding or removing entries leaves the capacity
            // hint on the field out of step with the count, but every lookup still works.
            layoutIds.put("layout/view_identity_content_0", com.tencent.radio.R.layout.view_identity_content);
        }
    }

    /**
     * Holder class for the table from data binding variable id to variable name. It is filled once
     * by its static block on first use, in the same way as LayoutIdMap. The ids run from 0 to 50
     * without gaps. SparseArray.get returns null for any id not put here, such as 51 or a negative
     * number.
     */
    static class BrIdNames {
        /**
         * The capacity is at least 52, which leaves room for all 51 entries below without growing
         * the backing arrays. The keys are put in ascending order, so each insert lands after the
         * existing ones and no element has to be shifted.
         */
        static final SparseArray<String> variableIds = new SparseArray<>(52);
        static {
            // Id 0 carries the name "_all", which data binding reserves for a change notice
            // covering every property. Names are found only by number, so these numbers must agree
            // with the generated BR constants. A name moved to another number here would be
            // reported for the wrong variable.
            variableIds.put(0, "_all");
            variableIds.put(1, "onClick");
            variableIds.put(2, "ageItem");
            variableIds.put(3, "rankTip");
            variableIds.put(4, "data");
            variableIds.put(5, "categoryFragment");
            variableIds.put(6, "mainTagText");
            variableIds.put(7, "bannerModel");
            variableIds.put(8, "isNeedTopSpacing");
            variableIds.put(9, "thumbDrawable");
            variableIds.put(10, "ruleTitle");
            variableIds.put(11, "ui");
            variableIds.put(12, "context");
            variableIds.put(13, "text");
            variableIds.put(14, "selected");
            variableIds.put(15, "item");
            variableIds.put(16, "isNeedLeftSpacing");
            variableIds.put(17, "hostActivity");
            // "caidanVM" (18) and "caidanViewModel" (40) are separate variables with separate ids.
            // A lookup by either name or number finds only its own entry.
            variableIds.put(18, "caidanVM");
            variableIds.put(19, "isMen");
            variableIds.put(20, "typeNameContentDescription");
            variableIds.put(21, "itemModel");
            variableIds.put(22, "enableSeekBar");
            variableIds.put(23, "name");
            variableIds.put(24, "viewModel");
            variableIds.put(25, "onSeekListener");
            variableIds.put(26, "limitViewModel");
            variableIds.put(27, "rootViewModel");
            variableIds.put(28, "listviewModel");
            variableIds.put(29, "leftTagText");
            variableIds.put(30, "typeName");
            variableIds.put(31, "ruleTitleIcon");
            variableIds.put(32, "identityChooseFragment");
            variableIds.put(33, "msgVM");
            variableIds.put(34, "content");
            variableIds.put(35, "animViewModel");
            // "listViewModel" (36) and "listviewModel" (28) differ only in letter case. They are
            // separate variables, and any name comparison that ignored case would merge them into
            // one.
            variableIds.put(36, "listViewModel");
            variableIds.put(37, "itemVisibility");
            variableIds.put(38, "floatingVM");
            variableIds.put(39, "categoryItem");
            variableIds.put(40, "caidanViewModel");
            variableIds.put(41, "ruleDesc");
            variableIds.put(42, "isShowLoading");
            variableIds.put(43, "arrowMarginLeft");
            variableIds.put(44, "dividerVisibility");
            variableIds.put(45, "visibilityInt");
            variableIds.put(46, "selectedCount");
            variableIds.put(47, "fragment");
            variableIds.put(48, "hobbySaveFragment");
            variableIds.put(49, "progress");
            // This is the highest id, 50. The table covers 0 through 50, which makes 51 names in
            // all, one fewer than the capacity given above.
            variableIds.put(50, "dateDescText");
        }
    }
}

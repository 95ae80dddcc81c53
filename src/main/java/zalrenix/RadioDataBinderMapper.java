/*
 * Maps a layout resource id and an inflated root view to the generated data binding object for
 * that layout, and answers name lookups for layouts and binding variables. getDataBinder turns the
 * R.layout id into a dense index from 1 to 493 through indexByBrId and reads the root view's tag.
 * It then hands off by (index - 1) / 50 to one of ten creator methods, each of which compares the
 * tag with fixed strings and either builds one binding class or throws. The View[] overload serves
 * only index 363, which is built from several root views. getLayoutId maps a tag-style string back
 * to an R.layout id through LayoutIdMap, and convertBrIdToString maps a variable id to its name
 * through BrIdNames. collectDependencies supplies one further mapper.
 */
package zalrenix;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.tencent.radio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Maps layout resource ids to integer indexes, and each index with its root tag to a binding class.
public class RadioDataBinderMapper extends DataBinderMapper {
    /**
     * Keys are layout resource ids from R.layout and values are the numbers 1 to 493, each used
     * exactly once. The initial capacity of 493 equals the number of put calls below, so filling
     * the table never grows the backing arrays. An entry past that count still works, because
     * SparseIntArray grows on demand; the capacity only sets the starting size.
     * SparseIntArray.get(key) returns 0 for a key that was never put, and no entry uses 0, so a
     * result of 0 means the layout is not mapped.
     */
    private static final SparseIntArray indexByBrId = new SparseIntArray(493);

    static {
        // Index 1 is the smallest stored value; getDataBinder turns it into group (1 - 1) / 50 =
        // 0, which is the range getDataBinderForLayout covers.
        indexByBrId.put(R.layout.active_record_bottom_hint_layout, 1);
        indexByBrId.put(R.layout.active_record_header_item_layotu, 2);
        indexByBrId.put(R.layout.active_record_header_layout, 3);
        indexByBrId.put(R.layout.active_record_item_layout, 4);
        indexByBrId.put(R.layout.album_detail_action_bar_custom_view, 5);
        indexByBrId.put(R.layout.album_detail_fans_item_layout, 6);
        indexByBrId.put(R.layout.album_detail_header_root_layout, 7);
        indexByBrId.put(R.layout.album_detail_pay_view_reward_hint, 8);
        indexByBrId.put(R.layout.album_rank_tab_header_layout, 9);
        indexByBrId.put(R.layout.app_update_setting_layout, 10);
        indexByBrId.put(R.layout.asmr_background_fragment_layout, 11);
        indexByBrId.put(R.layout.asmr_background_radio_edit_item, 12);
        indexByBrId.put(R.layout.asmr_background_radio_edit_layout, 13);
        indexByBrId.put(R.layout.asmr_background_radio_item, 14);
        indexByBrId.put(R.layout.asmr_background_radio_layout, 15);
        indexByBrId.put(R.layout.asmr_page_bottom_bar_layout, 16);
        indexByBrId.put(R.layout.asmr_timer_action_sheet_layout, 17);
        indexByBrId.put(R.layout.atmosphere_frequently_effect_detail_layout, 18);
        indexByBrId.put(R.layout.av_live_detail_layout, 19);
        indexByBrId.put(R.layout.broadcast_category_item, 20);
        indexByBrId.put(R.layout.category_filter_item, 21);
        indexByBrId.put(R.layout.category_filter_recycler_view, 22);
        indexByBrId.put(R.layout.category_select_fragment, 23);
        indexByBrId.put(R.layout.change_tab_fragment, 24);
        indexByBrId.put(R.layout.choose_hobby_fragment, 25);
        indexByBrId.put(R.layout.comment_like_header_layout, 26);
        indexByBrId.put(R.layout.comment_like_user_item, 27);
        indexByBrId.put(R.layout.common_channel_fragment_layout, 28);
        indexByBrId.put(R.layout.coupon_received_dialog_layout, 29);
        indexByBrId.put(R.layout.day_share_receive_gift_dialog_layout, 30);
        indexByBrId.put(R.layout.glory_of_king_fragment_layout, 31);
        indexByBrId.put(R.layout.hero_item_layout, 32);
        indexByBrId.put(R.layout.hero_list_layout, 33);
        indexByBrId.put(R.layout.hero_page_fragment_layout, 34);
        indexByBrId.put(R.layout.hobby_save_fragment, 35);
        indexByBrId.put(R.layout.identity_choose_fragment, 36);
        indexByBrId.put(R.layout.lyric_show_list_item, 37);
        indexByBrId.put(R.layout.mine_activity_center_item_layout, 38);
        indexByBrId.put(R.layout.mine_activity_center_layout, 39);
        indexByBrId.put(R.layout.mine_recent_show_list, 40);
        indexByBrId.put(R.layout.mine_show_list_layout, 41);
        indexByBrId.put(R.layout.new_user_activity_album_welfare_item_layout, 42);
        indexByBrId.put(R.layout.new_user_activity_dialog_layout, 43);
        indexByBrId.put(R.layout.new_user_activity_fragment_layout, 44);
        indexByBrId.put(R.layout.new_user_activity_header_layout, 45);
        indexByBrId.put(R.layout.new_user_activity_random_prizes_item_layout, 46);
        indexByBrId.put(R.layout.new_user_activity_receive_success_dialog, 47);
        indexByBrId.put(R.layout.new_user_activity_rule_dialog_layout, 48);
        indexByBrId.put(R.layout.new_user_activity_welfare1_layout, 49);
        // Index 50 is the last member of group 0, since (50 - 1) / 50 = 0; the next put starts
        // group 1.
        indexByBrId.put(R.layout.new_user_activity_welfare2_layout, 50);
        // Index 51 gives (51 - 1) / 50 = 1, so this layout and the 49 after it are built by
        // createLayoutBinding.
        indexByBrId.put(R.layout.new_user_benefit_splash_dialog, 51);
        indexByBrId.put(R.layout.pay_retain_dialog_layout, 52);
        indexByBrId.put(R.layout.player_act_top_panel, 53);
        indexByBrId.put(R.layout.player_activity_new, 54);
        indexByBrId.put(R.layout.player_album_anchor_panel_layout, 55);
        indexByBrId.put(R.layout.player_album_collect_panel_layout, 56);
        indexByBrId.put(R.layout.player_audition_tips_layout, 57);
        indexByBrId.put(R.layout.player_comment_edit_panel, 58);
        indexByBrId.put(R.layout.player_cover_content_panel, 59);
        indexByBrId.put(R.layout.player_dan_mu_panel_layout, 60);
        indexByBrId.put(R.layout.player_gift_and_btn_panel, 61);
        indexByBrId.put(R.layout.player_gift_rank_panel_layout, 62);
        indexByBrId.put(R.layout.player_large_adv_panel, 63);
        indexByBrId.put(R.layout.player_large_gdt_adv_widget, 64);
        indexByBrId.put(R.layout.player_lyric_panel, 65);
        indexByBrId.put(R.layout.player_main_page_fragment, 66);
        indexByBrId.put(R.layout.player_mini_game_center_panel, 67);
        indexByBrId.put(R.layout.player_mini_game_center_widget, 68);
        indexByBrId.put(R.layout.player_mix_content_panel, 69);
        indexByBrId.put(R.layout.player_multi_panel, 70);
        indexByBrId.put(R.layout.player_related_album_panel_layout, 71);
        indexByBrId.put(R.layout.player_seekbar_tag_bubble, 72);
        indexByBrId.put(R.layout.player_small_adv_panel, 73);
        indexByBrId.put(R.layout.player_small_gdt_adv_widget, 74);
        indexByBrId.put(R.layout.player_sub_page_fragment, 75);
        indexByBrId.put(R.layout.player_title_panel, 76);
        indexByBrId.put(R.layout.push_setting_layout, 77);
        indexByBrId.put(R.layout.quick_ugc_share_pop_layout, 78);
        indexByBrId.put(R.layout.radio_action_sheet_listview_item, 79);
        indexByBrId.put(R.layout.radio_advertise_gdt_layout, 80);
        indexByBrId.put(R.layout.radio_advertise_global_layout, 81);
        indexByBrId.put(R.layout.radio_advertise_video_gdt_layout, 82);
        indexByBrId.put(R.layout.radio_album_acitivity_list_item, 83);
        indexByBrId.put(R.layout.radio_album_comment_header, 84);
        indexByBrId.put(R.layout.radio_album_comment_header_list_item, 85);
        indexByBrId.put(R.layout.radio_album_comment_item, 86);
        indexByBrId.put(R.layout.radio_album_compound_layout, 87);
        indexByBrId.put(R.layout.radio_album_detail_actionbar_pay, 88);
        indexByBrId.put(R.layout.radio_album_detail_desc_paragraph_layout, 89);
        indexByBrId.put(R.layout.radio_album_detail_desc_picture_layout, 90);
        indexByBrId.put(R.layout.radio_album_detail_desc_title_layout, 91);
        indexByBrId.put(R.layout.radio_album_detail_header_desc, 92);
        indexByBrId.put(R.layout.radio_album_detail_header_tips, 93);
        indexByBrId.put(R.layout.radio_album_detail_reader_novel_item, 94);
        indexByBrId.put(R.layout.radio_album_detail_third_party, 95);
        indexByBrId.put(R.layout.radio_album_download_item, 96);
        indexByBrId.put(R.layout.radio_album_download_layout, 97);
        indexByBrId.put(R.layout.radio_album_download_selector_layout, 98);
        indexByBrId.put(R.layout.radio_album_download_user_member, 99);
        // Index 100 still gives (100 - 1) / 50 = 1, so it closes the second group.
        indexByBrId.put(R.layout.radio_album_download_voice_item, 100);
        // Index 101 opens group 2, which createLayoutBinding2 handles; there the constant
        // LAYOUT_RADIOALBUMPAYLAYOUT carries this same 101.
        indexByBrId.put(R.layout.radio_album_pay_layout, 101);
        indexByBrId.put(R.layout.radio_album_rank_task_list, 102);
        indexByBrId.put(R.layout.radio_album_show_play_end_recommend_layout, 103);
        indexByBrId.put(R.layout.radio_album_show_play_end_recommend_list_header_view_layout, 104);
        indexByBrId.put(R.layout.radio_album_sub_tab_fragment, 105);
        indexByBrId.put(R.layout.radio_album_vip_pay_layout, 106);
        indexByBrId.put(R.layout.radio_album_voice_item, 107);
        indexByBrId.put(R.layout.radio_anchor_category_layout, 108);
        indexByBrId.put(R.layout.radio_anchor_category_sub_layout, 109);
        indexByBrId.put(R.layout.radio_anchor_gift_rank_layout, 110);
        indexByBrId.put(R.layout.radio_anchor_list_banner_gallery, 111);
        indexByBrId.put(R.layout.radio_anchor_list_banner_item, 112);
        indexByBrId.put(R.layout.radio_anchor_list_grid, 113);
        indexByBrId.put(R.layout.radio_anchor_list_grid_item, 114);
        indexByBrId.put(R.layout.radio_anchor_list_layout, 115);
        indexByBrId.put(R.layout.radio_anchor_list_linear, 116);
        indexByBrId.put(R.layout.radio_anchor_profile_header, 117);
        indexByBrId.put(R.layout.radio_anchor_profile_header_normal, 118);
        indexByBrId.put(R.layout.radio_anchor_profile_layout, 119);
        indexByBrId.put(R.layout.radio_anchor_profile_product_layout, 120);
        indexByBrId.put(R.layout.radio_anthology_detail_album_layout, 121);
        indexByBrId.put(R.layout.radio_anthology_detail_header_layout, 122);
        indexByBrId.put(R.layout.radio_anthology_detail_layout, 123);
        indexByBrId.put(R.layout.radio_anthology_detail_show_layout, 124);
        indexByBrId.put(R.layout.radio_anthology_edit_layout, 125);
        indexByBrId.put(R.layout.radio_anthology_list_item, 126);
        indexByBrId.put(R.layout.radio_anthology_list_layout, 127);
        indexByBrId.put(R.layout.radio_auto_buy_item, 128);
        indexByBrId.put(R.layout.radio_auto_purchase_setting, 129);
        indexByBrId.put(R.layout.radio_av_beautify_filter_layout, 130);
        indexByBrId.put(R.layout.radio_av_live_filter_item, 131);
        indexByBrId.put(R.layout.radio_balance_center_gift_apply_layout, 132);
        indexByBrId.put(R.layout.radio_banner_tips_layout, 133);
        indexByBrId.put(R.layout.radio_base_common_title_layout, 134);
        indexByBrId.put(R.layout.radio_base_need_pay_dialog, 135);
        indexByBrId.put(R.layout.radio_broadcast_category_list_detail_item_section, 136);
        indexByBrId.put(R.layout.radio_broadcast_category_secondary_list_item, 137);
        indexByBrId.put(R.layout.radio_broadcast_column_layout, 138);
        indexByBrId.put(R.layout.radio_broadcast_liveroom_item, 139);
        indexByBrId.put(R.layout.radio_broadcast_liveroom_widget, 140);
        indexByBrId.put(R.layout.radio_buy_album_item_dialog, 141);
        indexByBrId.put(R.layout.radio_buy_bulk_layout, 142);
        indexByBrId.put(R.layout.radio_buy_bulk_selector_layout, 143);
        indexByBrId.put(R.layout.radio_buy_issue_layout, 144);
        indexByBrId.put(R.layout.radio_buy_issus_item_layout, 145);
        indexByBrId.put(R.layout.radio_buy_item_bottom_purchase_panel, 146);
        indexByBrId.put(R.layout.radio_buy_item_list_anthology, 147);
        indexByBrId.put(R.layout.radio_buy_item_list_child, 148);
        indexByBrId.put(R.layout.radio_buy_item_select_purchase_area, 149);
        // Index 150 ends group 2, because (150 - 1) / 50 = 2.
        indexByBrId.put(R.layout.radio_buy_item_view_header, 150);
        // Index 151 gives 150 / 50 = 3, the first index createBinding2 receives.
        indexByBrId.put(R.layout.radio_buy_item_view_title_bar, 151);
        indexByBrId.put(R.layout.radio_buy_jindou_dialog, 152);
        indexByBrId.put(R.layout.radio_buy_whole_purchase_dialog, 153);
        indexByBrId.put(R.layout.radio_category_common_item, 154);
        indexByBrId.put(R.layout.radio_category_common_layout, 155);
        indexByBrId.put(R.layout.radio_category_header, 156);
        indexByBrId.put(R.layout.radio_category_item, 157);
        indexByBrId.put(R.layout.radio_category_layout, 158);
        indexByBrId.put(R.layout.radio_category_left_first_menu_item, 159);
        indexByBrId.put(R.layout.radio_category_one_level_layout, 160);
        indexByBrId.put(R.layout.radio_category_qq_member_guide_layout, 161);
        indexByBrId.put(R.layout.radio_category_recommend_item, 162);
        indexByBrId.put(R.layout.radio_category_sub_item, 163);
        indexByBrId.put(R.layout.radio_comment_category, 164);
        indexByBrId.put(R.layout.radio_comment_item, 165);
        indexByBrId.put(R.layout.radio_comment_like_page_layout, 166);
        indexByBrId.put(R.layout.radio_common_alert_dialog, 167);
        indexByBrId.put(R.layout.radio_common_banner_item_layout, 168);
        indexByBrId.put(R.layout.radio_common_banner_layout, 169);
        indexByBrId.put(R.layout.radio_common_left_right_slide_layout, 170);
        indexByBrId.put(R.layout.radio_common_loadable_recycler_view, 171);
        indexByBrId.put(R.layout.radio_common_singer_vertical_layout, 172);
        indexByBrId.put(R.layout.radio_common_title_layout, 173);
        indexByBrId.put(R.layout.radio_count_down_layout, 174);
        indexByBrId.put(R.layout.radio_coupon_album_fragment, 175);
        indexByBrId.put(R.layout.radio_coupon_list_layout, 176);
        indexByBrId.put(R.layout.radio_discovery_tab_layout, 177);
        indexByBrId.put(R.layout.radio_download_box_header, 178);
        indexByBrId.put(R.layout.radio_download_box_item, 179);
        indexByBrId.put(R.layout.radio_download_space_full_tips, 180);
        indexByBrId.put(R.layout.radio_downloaded_fragment_layout, 181);
        indexByBrId.put(R.layout.radio_expand_horizontal_album_list_layout, 182);
        indexByBrId.put(R.layout.radio_fake_empty_view, 183);
        indexByBrId.put(R.layout.radio_frequently_effect_layout, 184);
        indexByBrId.put(R.layout.radio_gdt_player_ad_layout, 185);
        indexByBrId.put(R.layout.radio_gdt_player_ad_small_layout, 186);
        indexByBrId.put(R.layout.radio_gdt_search_ad_layout, 187);
        indexByBrId.put(R.layout.radio_gdt_search_ad_panel, 188);
        indexByBrId.put(R.layout.radio_gift_quantity_edit_layout, 189);
        indexByBrId.put(R.layout.radio_gift_rank_layout, 190);
        indexByBrId.put(R.layout.radio_gift_rank_tips_header, 191);
        indexByBrId.put(R.layout.radio_gift_sender_rank_item, 192);
        indexByBrId.put(R.layout.radio_gift_sender_rank_mine, 193);
        indexByBrId.put(R.layout.radio_grid_viewpager_layout, 194);
        indexByBrId.put(R.layout.radio_guide_dialog_activity, 195);
        indexByBrId.put(R.layout.radio_guide_pager_layout, 196);
        indexByBrId.put(R.layout.radio_input_bar_layout, 197);
        indexByBrId.put(R.layout.radio_intelli_recommend, 198);
        indexByBrId.put(R.layout.radio_intelli_recommend_item, 199);
        // Index 200 is the top of group 3: 199 / 50 = 3.
        indexByBrId.put(R.layout.radio_intelli_recommend_related_album, 200);
        // Index 201 gives 200 / 50 = 4 and starts the range of createBindingForLayout.
        indexByBrId.put(R.layout.radio_intelli_recommend_related_album_item, 201);
        indexByBrId.put(R.layout.radio_issue_header, 202);
        indexByBrId.put(R.layout.radio_issue_layout, 203);
        indexByBrId.put(R.layout.radio_item_small_cover_tow_line_layout, 204);
        indexByBrId.put(R.layout.radio_kid_mode_enter_hint_dialog, 205);
        indexByBrId.put(R.layout.radio_kid_mode_entrance_layout, 206);
        indexByBrId.put(R.layout.radio_kid_mode_entrance_rule_item, 207);
        indexByBrId.put(R.layout.radio_kid_mode_forget_item, 208);
        indexByBrId.put(R.layout.radio_kid_mode_forget_pwd_layout, 209);
        indexByBrId.put(R.layout.radio_kid_mode_home_layout, 210);
        indexByBrId.put(R.layout.radio_kid_mode_pwd_indicator, 211);
        indexByBrId.put(R.layout.radio_kid_mode_pwd_layout, 212);
        indexByBrId.put(R.layout.radio_leader_board_hint_tips, 213);
        indexByBrId.put(R.layout.radio_list_date_divider_item, 214);
        indexByBrId.put(R.layout.radio_live_gift_rank_layout, 215);
        indexByBrId.put(R.layout.radio_live_send_gift_quantity_item, 216);
        indexByBrId.put(R.layout.radio_lock_screen_layout, 217);
        indexByBrId.put(R.layout.radio_main_tab_fragment, 218);
        indexByBrId.put(R.layout.radio_marking_time, 219);
        indexByBrId.put(R.layout.radio_message_center_fragment_layout, 220);
        indexByBrId.put(R.layout.radio_message_chat_layout, 221);
        indexByBrId.put(R.layout.radio_message_chat_manage_layout, 222);
        indexByBrId.put(R.layout.radio_message_conversation_layout, 223);
        indexByBrId.put(R.layout.radio_message_system_layout, 224);
        indexByBrId.put(R.layout.radio_mine_bought_empty_header_layout, 225);
        indexByBrId.put(R.layout.radio_mine_bought_layout, 226);
        indexByBrId.put(R.layout.radio_mine_bought_tab_fragment_layout, 227);
        indexByBrId.put(R.layout.radio_mine_coupon_list_item, 228);
        indexByBrId.put(R.layout.radio_mine_download_empty_header_layout, 229);
        indexByBrId.put(R.layout.radio_mine_download_empty_layout, 230);
        indexByBrId.put(R.layout.radio_mine_download_fragment_layout, 231);
        indexByBrId.put(R.layout.radio_mine_follow_feed_anchor_item, 232);
        indexByBrId.put(R.layout.radio_mine_follow_feed_page, 233);
        indexByBrId.put(R.layout.radio_mine_fragment_display_layout, 234);
        indexByBrId.put(R.layout.radio_mine_fragment_layout, 235);
        indexByBrId.put(R.layout.radio_mine_hobby_activity, 236);
        indexByBrId.put(R.layout.radio_mine_info_level_layout, 237);
        indexByBrId.put(R.layout.radio_mine_level_layout, 238);
        indexByBrId.put(R.layout.radio_mine_local_main_album_item, 239);
        indexByBrId.put(R.layout.radio_mine_panel_myinfo_layout, 240);
        indexByBrId.put(R.layout.radio_mine_recent_empty_header_layout, 241);
        indexByBrId.put(R.layout.radio_mine_recent_fragment, 242);
        indexByBrId.put(R.layout.radio_msg_chat_item, 243);
        indexByBrId.put(R.layout.radio_msg_conversation_item, 244);
        indexByBrId.put(R.layout.radio_msg_system_item, 245);
        indexByBrId.put(R.layout.radio_my_bought_fragment, 246);
        indexByBrId.put(R.layout.radio_need_pay_show_dialog_auto_purchase, 247);
        indexByBrId.put(R.layout.radio_new_mine_activity_center_wallet, 248);
        indexByBrId.put(R.layout.radio_new_mine_assets_recommend, 249);
        // Index 250 ends group 4: 249 / 50 = 4.
        indexByBrId.put(R.layout.radio_new_mine_item_recommend_more, 250);
        // Index 251 gives 250 / 50 = 5, the first case of createBinding3, where
        // LAYOUT_RADIONEWMINEUPDATEDALBUMFRAGMENT holds the same 251.
        indexByBrId.put(R.layout.radio_new_mine_updated_album_fragment, 251);
        indexByBrId.put(R.layout.radio_new_mine_updated_album_item, 252);
        indexByBrId.put(R.layout.radio_new_player_play_control_panel, 253);
        indexByBrId.put(R.layout.radio_news_aggregation_header_layout, 254);
        indexByBrId.put(R.layout.radio_news_aggregation_layout, 255);
        indexByBrId.put(R.layout.radio_news_aggregation_showitem, 256);
        indexByBrId.put(R.layout.radio_news_custom_layout, 257);
        indexByBrId.put(R.layout.radio_news_custom_normal_item, 258);
        indexByBrId.put(R.layout.radio_open_notification_dialog, 259);
        indexByBrId.put(R.layout.radio_pay_result_dialog, 260);
        indexByBrId.put(R.layout.radio_pay_trade_bill_layout, 261);
        indexByBrId.put(R.layout.radio_pay_trade_item_layout, 262);
        indexByBrId.put(R.layout.radio_player_comment_title_layout, 263);
        indexByBrId.put(R.layout.radio_player_effect_setting_layout, 264);
        indexByBrId.put(R.layout.radio_player_fragment_effect_move_guide, 265);
        indexByBrId.put(R.layout.radio_player_running_data_panel, 266);
        indexByBrId.put(R.layout.radio_player_running_fragment, 267);
        indexByBrId.put(R.layout.radio_player_stub_new_timer, 268);
        indexByBrId.put(R.layout.radio_pltr_sub_desc_item, 269);
        indexByBrId.put(R.layout.radio_pltr_with_good_comment_layout, 270);
        indexByBrId.put(R.layout.radio_pltr_with_similar_layout, 271);
        indexByBrId.put(R.layout.radio_pltr_with_similar_mine_recent, 272);
        indexByBrId.put(R.layout.radio_poster_bar_code_layout, 273);
        indexByBrId.put(R.layout.radio_poster_font_grid_item, 274);
        indexByBrId.put(R.layout.radio_poster_font_header_layout, 275);
        indexByBrId.put(R.layout.radio_poster_font_layout, 276);
        indexByBrId.put(R.layout.radio_poster_layout, 277);
        indexByBrId.put(R.layout.radio_poster_lyric_display_layout, 278);
        indexByBrId.put(R.layout.radio_poster_lyric_header, 279);
        indexByBrId.put(R.layout.radio_poster_lyric_item, 280);
        indexByBrId.put(R.layout.radio_poster_lyric_layout, 281);
        indexByBrId.put(R.layout.radio_poster_pic_grid_item, 282);
        indexByBrId.put(R.layout.radio_poster_pic_header_layout, 283);
        indexByBrId.put(R.layout.radio_poster_pic_layout, 284);
        indexByBrId.put(R.layout.radio_poster_pic_tab_item, 285);
        indexByBrId.put(R.layout.radio_poster_placard_layout, 286);
        indexByBrId.put(R.layout.radio_pull_to_refresh_listview_layout, 287);
        indexByBrId.put(R.layout.radio_pull_to_refresh_recycler_view_layout, 288);
        indexByBrId.put(R.layout.radio_push_setting_item, 289);
        indexByBrId.put(R.layout.radio_qq_member_album_guide_layout, 290);
        indexByBrId.put(R.layout.radio_qq_member_pay_guide_layout, 291);
        indexByBrId.put(R.layout.radio_qq_memeber_discount_view, 292);
        indexByBrId.put(R.layout.radio_rank_task_item, 293);
        indexByBrId.put(R.layout.radio_rank_task_list_header_item, 294);
        indexByBrId.put(R.layout.radio_ranklist_album_active, 295);
        indexByBrId.put(R.layout.radio_ranklist_album_item, 296);
        indexByBrId.put(R.layout.radio_ranklist_anchor_item, 297);
        indexByBrId.put(R.layout.radio_ranklist_detail_active_item, 298);
        indexByBrId.put(R.layout.radio_ranklist_detail_album_item, 299);
        // Index 300 is the last value createBinding3 handles: 299 / 50 = 5.
        indexByBrId.put(R.layout.radio_ranklist_detail_anchor_item, 300);
        // Index 301 gives 300 / 50 = 6, so createRadioBinding takes over from here.
        indexByBrId.put(R.layout.radio_ranklist_detail_show_item, 301);
        indexByBrId.put(R.layout.radio_ranklist_fans_item, 302);
        indexByBrId.put(R.layout.radio_ranklist_home_layout, 303);
        indexByBrId.put(R.layout.radio_ranklist_home_tab_layout, 304);
        indexByBrId.put(R.layout.radio_ranklist_homepage_item, 305);
        indexByBrId.put(R.layout.radio_ranklist_rank_info, 306);
        indexByBrId.put(R.layout.radio_ranklist_sub_category_item, 307);
        indexByBrId.put(R.layout.radio_recommend_good_comment_layout, 308);
        indexByBrId.put(R.layout.radio_recommend_layout, 309);
        indexByBrId.put(R.layout.radio_recommend_login_layout, 310);
        indexByBrId.put(R.layout.radio_recommend_refresh_anchor, 311);
        indexByBrId.put(R.layout.radio_record_bottom, 312);
        indexByBrId.put(R.layout.radio_record_bottom_audio_control, 313);
        indexByBrId.put(R.layout.radio_record_framework_layout, 314);
        indexByBrId.put(R.layout.radio_record_layout_script, 315);
        indexByBrId.put(R.layout.radio_record_original_layout, 316);
        indexByBrId.put(R.layout.radio_record_original_select_layout, 317);
        indexByBrId.put(R.layout.radio_record_select_mic, 318);
        indexByBrId.put(R.layout.radio_record_voice_shift_select_item_layout, 319);
        indexByBrId.put(R.layout.radio_record_voice_shift_select_layout, 320);
        indexByBrId.put(R.layout.radio_result_multi_func_quick_panel_item, 321);
        indexByBrId.put(R.layout.radio_rose_gift_level_layout, 322);
        indexByBrId.put(R.layout.radio_rose_gift_login_layout, 323);
        indexByBrId.put(R.layout.radio_rose_level_bg_layout, 324);
        indexByBrId.put(R.layout.radio_rose_level_up_layout, 325);
        indexByBrId.put(R.layout.radio_rose_login_task, 326);
        indexByBrId.put(R.layout.radio_running_result_fragment, 327);
        indexByBrId.put(R.layout.radio_running_result_table, 328);
        indexByBrId.put(R.layout.radio_running_share, 329);
        indexByBrId.put(R.layout.radio_script_category_entrance_layout, 330);
        indexByBrId.put(R.layout.radio_script_category_header_layout, 331);
        indexByBrId.put(R.layout.radio_script_category_sub_tab_layout, 332);
        indexByBrId.put(R.layout.radio_script_detail_header_layout, 333);
        indexByBrId.put(R.layout.radio_script_detail_layout, 334);
        indexByBrId.put(R.layout.radio_script_item_layout, 335);
        indexByBrId.put(R.layout.radio_script_production_item_layout, 336);
        indexByBrId.put(R.layout.radio_search_automate_item, 337);
        indexByBrId.put(R.layout.radio_search_history_words_panel_layout, 338);
        indexByBrId.put(R.layout.radio_search_hot_words_child_rank_item, 339);
        indexByBrId.put(R.layout.radio_search_hot_words_child_rank_layout, 340);
        indexByBrId.put(R.layout.radio_search_hot_words_rank_layout, 341);
        indexByBrId.put(R.layout.radio_search_hot_words_rank_tab_item, 342);
        indexByBrId.put(R.layout.radio_search_hotwords_panel_layout, 343);
        indexByBrId.put(R.layout.radio_search_result_anchor_item, 344);
        indexByBrId.put(R.layout.radio_search_result_broadcast_item, 345);
        indexByBrId.put(R.layout.radio_search_result_error_correction_layout, 346);
        indexByBrId.put(R.layout.radio_search_result_reader_novel_item, 347);
        indexByBrId.put(R.layout.radio_search_result_select_sort_layout, 348);
        indexByBrId.put(R.layout.radio_search_result_show_item, 349);
        // Index 350 closes group 6: 349 / 50 = 6.
        indexByBrId.put(R.layout.radio_select_coupon_dialog_layout, 350);
        // Index 351 gives 350 / 50 = 7 and opens the range of internalGetViewDataBinding2.
        indexByBrId.put(R.layout.radio_select_jindou_layout, 351);
        indexByBrId.put(R.layout.radio_select_show_in_bulk_child_item, 352);
        indexByBrId.put(R.layout.radio_select_show_in_bulk_item, 353);
        indexByBrId.put(R.layout.radio_select_show_in_bulk_item_pin_top, 354);
        indexByBrId.put(R.layout.radio_select_voice_dialog_layout, 355);
        indexByBrId.put(R.layout.radio_send_gift_empty_layout, 356);
        indexByBrId.put(R.layout.radio_send_gift_item, 357);
        indexByBrId.put(R.layout.radio_send_gift_quantity_item, 358);
        indexByBrId.put(R.layout.radio_setting_account_item_layout, 359);
        indexByBrId.put(R.layout.radio_setting_cache, 360);
        indexByBrId.put(R.layout.radio_setting_intelligent_hardware, 361);
        indexByBrId.put(R.layout.radio_setting_item_layout, 362);
        // Index 363 is the one layout that both getDataBinder overloads accept; for a single root
        // view, (363 - 1) / 50 = 7 routes it.
        indexByBrId.put(R.layout.radio_setting_line_space, 363);
        indexByBrId.put(R.layout.radio_setting_privacy, 364);
        indexByBrId.put(R.layout.radio_setting_privacy_device_info, 365);
        indexByBrId.put(R.layout.radio_setting_privacy_interactive_settings, 366);
        indexByBrId.put(R.layout.radio_setting_privacy_permission_setting_layout, 367);
        indexByBrId.put(R.layout.radio_setting_privacy_personalized_content_manage, 368);
        indexByBrId.put(R.layout.radio_setting_subscribe_choose_limit, 369);
        indexByBrId.put(R.layout.radio_setting_subscribe_header_layout, 370);
        indexByBrId.put(R.layout.radio_setting_theme_activity, 371);
        indexByBrId.put(R.layout.radio_setting_themeitem, 372);
        indexByBrId.put(R.layout.radio_setting_universal, 373);
        indexByBrId.put(R.layout.radio_show_info_item, 374);
        indexByBrId.put(R.layout.radio_show_pause_guide_album_recommend, 375);
        indexByBrId.put(R.layout.radio_show_pause_guide_top_comment_item, 376);
        indexByBrId.put(R.layout.radio_special_anchor, 377);
        indexByBrId.put(R.layout.radio_special_anchor_header, 378);
        indexByBrId.put(R.layout.radio_special_anchor_header_item, 379);
        indexByBrId.put(R.layout.radio_special_anchor_layout, 380);
        indexByBrId.put(R.layout.radio_spinner_common_layout, 381);
        indexByBrId.put(R.layout.radio_spinner_item, 382);
        indexByBrId.put(R.layout.radio_splash_image_layout, 383);
        indexByBrId.put(R.layout.radio_ssp_connected_layout, 384);
        indexByBrId.put(R.layout.radio_style_adt_horizontal_ric_pic_layout, 385);
        indexByBrId.put(R.layout.radio_style_adt_pic_left_text_right_layout, 386);
        indexByBrId.put(R.layout.radio_style_adt_pic_left_text_right_layout_65, 387);
        indexByBrId.put(R.layout.radio_style_adt_single_picture_layout, 388);
        indexByBrId.put(R.layout.radio_style_adt_video, 389);
        indexByBrId.put(R.layout.radio_style_category_item_layout, 390);
        indexByBrId.put(R.layout.radio_style_category_layout, 391);
        indexByBrId.put(R.layout.radio_style_category_picture_item_layout, 392);
        indexByBrId.put(R.layout.radio_style_category_picture_row_layout, 393);
        indexByBrId.put(R.layout.radio_style_column_picture_left_text_right_layout, 394);
        indexByBrId.put(R.layout.radio_style_direct_area_big_pic_layout, 395);
        indexByBrId.put(R.layout.radio_style_direct_area_small_pic_layout, 396);
        indexByBrId.put(R.layout.radio_style_gallery_singer_horizontal, 397);
        indexByBrId.put(R.layout.radio_style_gender_layout, 398);
        indexByBrId.put(R.layout.radio_style_horizontal_rich_content, 399);
        // Index 400 ends group 7: 399 / 50 = 7.
        indexByBrId.put(R.layout.radio_style_issue_big_picture_layout, 400);
        // Index 401 gives 400 / 50 = 8, the first case of createBinding4.
        indexByBrId.put(R.layout.radio_style_issue_small_picture_layout, 401);
        indexByBrId.put(R.layout.radio_style_living_room_in_row, 402);
        indexByBrId.put(R.layout.radio_style_multi_function_item_layout, 403);
        indexByBrId.put(R.layout.radio_style_multi_function_layout, 404);
        indexByBrId.put(R.layout.radio_style_new_user_benefit_entrance, 405);
        indexByBrId.put(R.layout.radio_style_offline_radio_layout, 406);
        indexByBrId.put(R.layout.radio_style_pic_upon_goldbean_below, 407);
        indexByBrId.put(R.layout.radio_style_picture_left_text_right_layout, 408);
        indexByBrId.put(R.layout.radio_style_picture_left_text_right_mine_recent, 409);
        indexByBrId.put(R.layout.radio_style_picture_upon_text_below_layout, 410);
        indexByBrId.put(R.layout.radio_style_rank_list_item_layout, 411);
        indexByBrId.put(R.layout.radio_style_row_living_room_layout, 412);
        indexByBrId.put(R.layout.radio_style_row_picture_upon_text_below_layout, 413);
        indexByBrId.put(R.layout.radio_style_singer_horizontal_layout, 414);
        indexByBrId.put(R.layout.radio_style_switch_item_layout, 415);
        indexByBrId.put(R.layout.radio_style_three_upon_pic_below_goldbean, 416);
        indexByBrId.put(R.layout.radio_style_title_refresh_layout, 417);
        indexByBrId.put(R.layout.radio_style_two_in_row_issue_small_picture_layout, 418);
        indexByBrId.put(R.layout.radio_text_tag_item, 419);
        indexByBrId.put(R.layout.radio_title_contain_count_down_info_layout, 420);
        indexByBrId.put(R.layout.radio_ugc_album_first_category, 421);
        indexByBrId.put(R.layout.radio_ugc_album_first_category_item, 422);
        indexByBrId.put(R.layout.radio_ugc_album_second_category_item, 423);
        indexByBrId.put(R.layout.radio_ugc_caption_preview, 424);
        indexByBrId.put(R.layout.radio_ugc_captions_panel_layout, 425);
        indexByBrId.put(R.layout.radio_ugc_create_album, 426);
        indexByBrId.put(R.layout.radio_ugc_effect_tab_layout, 427);
        indexByBrId.put(R.layout.radio_ugc_publish, 428);
        indexByBrId.put(R.layout.radio_ugc_select_album, 429);
        indexByBrId.put(R.layout.radio_ugc_select_album_item, 430);
        indexByBrId.put(R.layout.radio_ugc_show_info_item_layout, 431);
        indexByBrId.put(R.layout.radio_version_update_layout, 432);
        indexByBrId.put(R.layout.radio_video_atmosphere_bgm_fragment, 433);
        indexByBrId.put(R.layout.radio_video_atmosphere_bgm_item_layout, 434);
        indexByBrId.put(R.layout.radio_video_atmosphere_sound_frequently_effect_item_layout, 435);
        indexByBrId.put(R.layout.radio_video_beans_count_layout, 436);
        indexByBrId.put(R.layout.radio_video_chat_anchor_info_panel_layout, 437);
        indexByBrId.put(R.layout.radio_video_chat_atmosphere_dialog, 438);
        indexByBrId.put(R.layout.radio_video_chat_camera_popup, 439);
        indexByBrId.put(R.layout.radio_video_chat_input_bar_layout, 440);
        indexByBrId.put(R.layout.radio_video_chat_music_info_panel_layout, 441);
        // Index 442 serves both the layout and the layout-land variant of this layout;
        // createBinding4 tells them apart by the view's tag, since this table holds one number per
        // id.
        indexByBrId.put(R.layout.radio_video_chat_operate_bar_anchor_layout, 442);
        // Index 443 likewise covers two folder variants under one entry.
        indexByBrId.put(R.layout.radio_video_chat_operate_bar_layout, 443);
        indexByBrId.put(R.layout.radio_video_chat_operate_btn, 444);
        indexByBrId.put(R.layout.radio_video_chat_viewer_count, 445);
        indexByBrId.put(R.layout.radio_video_effect_manager_fragment, 446);
        indexByBrId.put(R.layout.radio_video_gift_rank_top_layout, 447);
        indexByBrId.put(R.layout.radio_video_gift_sender_top_item, 448);
        indexByBrId.put(R.layout.radio_video_live_anchor_info_panel_layout, 449);
        // Index 450 is the top of group 8 and is a third layout that accepts a layout-land tag.
        indexByBrId.put(R.layout.radio_video_live_chat_fragment, 450);
        // Index 451 gives 450 / 50 = 9 and starts the last group, createVideoLiveBinding.
        indexByBrId.put(R.layout.radio_video_live_chat_msg_gift_text, 451);
        indexByBrId.put(R.layout.radio_video_live_chat_msg_item_sys_tips, 452);
        indexByBrId.put(R.layout.radio_video_live_chat_msg_item_text, 453);
        indexByBrId.put(R.layout.radio_video_live_chat_msg_item_user_status, 454);
        indexByBrId.put(R.layout.radio_video_live_create_room, 455);
        indexByBrId.put(R.layout.radio_video_live_end_page_layout, 456);
        indexByBrId.put(R.layout.radio_video_live_error_page_layout, 457);
        indexByBrId.put(R.layout.radio_video_live_gift_continue_panel, 458);
        indexByBrId.put(R.layout.radio_video_live_list_item, 459);
        indexByBrId.put(R.layout.radio_video_live_list_mine_item, 460);
        indexByBrId.put(R.layout.radio_video_live_more_fragment_layout, 461);
        // Index 462 is the only index in group 9 whose case accepts two tags, one per resource
        // folder.
        indexByBrId.put(R.layout.radio_video_live_send_gift_layout, 462);
        indexByBrId.put(R.layout.radio_video_live_silence_list_item, 463);
        indexByBrId.put(R.layout.radio_video_live_silence_operate_layout, 464);
        indexByBrId.put(R.layout.radio_video_live_user_info_card_layout, 465);
        indexByBrId.put(R.layout.radio_video_replay_operate_bar_layout, 466);
        indexByBrId.put(R.layout.radio_video_replay_ui_fragment, 467);
        indexByBrId.put(R.layout.ranking_active_record_fragment, 468);
        indexByBrId.put(R.layout.ranklist_home_info_view, 469);
        indexByBrId.put(R.layout.record_action_bar_title_view, 470);
        indexByBrId.put(R.layout.reward_ad_dialog_layout, 471);
        indexByBrId.put(R.layout.reward_adv_control_layout, 472);
        indexByBrId.put(R.layout.running_album_info_header, 473);
        indexByBrId.put(R.layout.running_album_info_item, 474);
        indexByBrId.put(R.layout.running_album_info_layout, 475);
        indexByBrId.put(R.layout.running_bottom_control_layout, 476);
        indexByBrId.put(R.layout.running_card_list_item, 477);
        indexByBrId.put(R.layout.running_card_list_more_item, 478);
        indexByBrId.put(R.layout.running_home_page_layout, 479);
        indexByBrId.put(R.layout.style_row_rank_list_layout, 480);
        indexByBrId.put(R.layout.style_two_gender_layout, 481);
        indexByBrId.put(R.layout.total_album_header_root_layout, 482);
        indexByBrId.put(R.layout.total_show_list_header, 483);
        indexByBrId.put(R.layout.view_age_item, 484);
        indexByBrId.put(R.layout.view_audio_book_container, 485);
        indexByBrId.put(R.layout.view_audio_book_item, 486);
        indexByBrId.put(R.layout.view_hobby_item_container, 487);
        indexByBrId.put(R.layout.view_identity_content, 488);
        // Values 489 to 493 are appended after the view_ entries, out of name order; only the
        // stored number matters, and a new value such as 494 makes getDataBinder return null until
        // createVideoLiveBinding gets a case for it.
        indexByBrId.put(R.layout.radio_discovery_column_layout, 489);
        indexByBrId.put(R.layout.radio_discovery_layout, 490);
        indexByBrId.put(R.layout.radio_free_flow_test_layout, 491);
        indexByBrId.put(R.layout.radio_mine_info_fragment_layout, 492);
        // Index 493 is the highest stored value; (493 - 1) / 50 = 9 sends it to
        // createVideoLiveBinding.
        indexByBrId.put(R.layout.radio_setting_account_manager_layout, 493);
    }

  /**
   * Group 0 index constants. Each equals the value put for the matching layout in indexByBrId, and
   * because they are static final int literals they can serve as case labels in
   * getDataBinderForLayout.
   */
  private static final int LAYOUT_ACTIVERECORDBOTTOMHINTLAYOUT = 1;

  /**
   * Value 2 is the number stored for R.layout.active_record_header_item_layotu; the constant's
   * spelling follows that layout name.
   */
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
   * This is the last group 0 constant; 50 is the largest index getDataBinderForLayout receives,
   * since 51 gives (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_NEWUSERACTIVITYWELFARE2LAYOUT = 50;

  // Creates the binding for layouts 1..50 after checking the view's tag; null for other ids.
  private final ViewDataBinding getDataBinderForLayout(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
      // getDataBinder passes only indices 1 to 50 to this method; any other value matches no case
      // and falls to the null return at the end.
      switch(localizedLayoutId) {
        // R.layout.active_record_bottom_hint_layout is stored as 1, the lowest index; (1 - 1) / 50
        // = 0 is what brings it to this method.
        case  LAYOUT_ACTIVERECORDBOTTOMHINTLAYOUT: {
          if ("layout/active_record_bottom_hint_layout_0".equals(tag)) {
            return new CommentTextBindingImpl(bindingComponent, view);
          }
          // A tag that disagrees with the index means the view came from some other layout or
          // folder variant, so the call fails and names both the expected layout and the tag it
          // found.
          throw new IllegalArgumentException("The tag for active_record_bottom_hint_layout is invalid. Received: " + tag);
        }
        // Index 2 is the value put for R.layout.active_record_header_item_layotu; 1 / 50 truncates
        // to 0, so this switch serves it.
        case  LAYOUT_ACTIVERECORDHEADERITEMLAYOTU: {
          if ("layout/active_record_header_item_layotu_0".equals(tag)) {
            return new CommentDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for active_record_header_item_layotu is invalid. Received: " + tag);
        }
        // R.layout.active_record_header_layout maps to 3 in indexByBrId, and (3 - 1) / 50 = 0
        // selects group 0.
        case  LAYOUT_ACTIVERECORDHEADERLAYOUT: {
          if ("layout/active_record_header_layout_0".equals(tag)) {
            return new TabLayoutDataBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for active_record_header_layout is invalid. Received: " + tag);
        }
        // For R.layout.active_record_item_layout the table holds 4; integer division of 3 by 50 is
        // 0.
        case  LAYOUT_ACTIVERECORDITEMLAYOUT: {
          if ("layout/active_record_item_layout_0".equals(tag)) {
            return new DetailTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for active_record_item_layout is invalid. Received: " + tag);
        }
        // 5 is the index put for R.layout.album_detail_action_bar_custom_view; changing either
        // number alone would send that layout to a case whose tag check fails, or to a null
        // result.
        case  LAYOUT_ALBUMDETAILACTIONBARCUSTOMVIEW: {
          if ("layout/album_detail_action_bar_custom_view_0".equals(tag)) {
            return new AlbumCoverBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_detail_action_bar_custom_view is invalid. Received: " + tag);
        }
        // R.layout.album_detail_fans_item_layout is stored as 6; (6 - 1) / 50 = 0 routes it here.
        case  LAYOUT_ALBUMDETAILFANSITEMLAYOUT: {
          if ("layout/album_detail_fans_item_layout_0".equals(tag)) {
            return new RadioPlayItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_detail_fans_item_layout is invalid. Received: " + tag);
        }
        // Index 7 belongs to R.layout.album_detail_header_root_layout, and 6 / 50 gives 0, the
        // group this switch serves.
        case  LAYOUT_ALBUMDETAILHEADERROOTLAYOUT: {
          if ("layout/album_detail_header_root_layout_0".equals(tag)) {
            return new AlbumDetailHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_detail_header_root_layout is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.album_detail_pay_view_reward_hint:
        // indexByBrId yields 8, and 7 / 50 = 0.
        case  LAYOUT_ALBUMDETAILPAYVIEWREWARDHINT: {
          if ("layout/album_detail_pay_view_reward_hint_0".equals(tag)) {
            return new IntegerValueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_detail_pay_view_reward_hint is invalid. Received: " + tag);
        }
        // R.layout.album_rank_tab_header_layout holds 9; 8 / 50 = 0 keeps it in group 0.
        case  LAYOUT_ALBUMRANKTABHEADERLAYOUT: {
          if ("layout/album_rank_tab_header_layout_0".equals(tag)) {
            return new RankTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for album_rank_tab_header_layout is invalid. Received: " + tag);
        }
        // 10 is stored for R.layout.app_update_setting_layout; 9 / 50 truncates to 0.
        case  LAYOUT_APPUPDATESETTINGLAYOUT: {
          if ("layout/app_update_setting_layout_0".equals(tag)) {
            return new AppUpdateLogViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for app_update_setting_layout is invalid. Received: " + tag);
        }
        // Index 11 comes from R.layout.asmr_background_fragment_layout; (11 - 1) / 50 = 0.
        case  LAYOUT_ASMRBACKGROUNDFRAGMENTLAYOUT: {
          if ("layout/asmr_background_fragment_layout_0".equals(tag)) {
            return new AsmrPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_fragment_layout is invalid. Received: " + tag);
        }
        // R.layout.asmr_background_radio_edit_item maps to 12, and 11 / 50 is 0, so its binding is
        // built in this method.
        case  LAYOUT_ASMRBACKGROUNDRADIOEDITITEM: {
          if ("layout/asmr_background_radio_edit_item_0".equals(tag)) {
            return new RadioItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_radio_edit_item is invalid. Received: " + tag);
        }
        // For R.layout.asmr_background_radio_edit_layout the table holds 13; 12 / 50 = 0.
        case  LAYOUT_ASMRBACKGROUNDRADIOEDITLAYOUT: {
          if ("layout/asmr_background_radio_edit_layout_0".equals(tag)) {
            return new RadioRecycleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_radio_edit_layout is invalid. Received: " + tag);
        }
        // 14 is the index for R.layout.asmr_background_radio_item; the tag must match exactly,
        // including the _0 suffix.
        case  LAYOUT_ASMRBACKGROUNDRADIOITEM: {
          if ("layout/asmr_background_radio_item_0".equals(tag)) {
            return new AsmrItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_radio_item is invalid. Received: " + tag);
        }
        // R.layout.asmr_background_radio_layout is stored as 15; (15 - 1) / 50 = 0.
        case  LAYOUT_ASMRBACKGROUNDRADIOLAYOUT: {
          if ("layout/asmr_background_radio_layout_0".equals(tag)) {
            return new RecyclerLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_background_radio_layout is invalid. Received: " + tag);
        }
        // Index 16, from R.layout.asmr_page_bottom_bar_layout, gives 15 / 50 = 0.
        case  LAYOUT_ASMRPAGEBOTTOMBARLAYOUT: {
          if ("layout/asmr_page_bottom_bar_layout_0".equals(tag)) {
            return new AsmrBottomBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_page_bottom_bar_layout is invalid. Received: " + tag);
        }
        // getDataBinder sends R.layout.asmr_timer_action_sheet_layout here as index 17, since 16 /
        // 50 = 0.
        case  LAYOUT_ASMRTIMERACTIONSHEETLAYOUT: {
          if ("layout/asmr_timer_action_sheet_layout_0".equals(tag)) {
            return new PlayTimerOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for asmr_timer_action_sheet_layout is invalid. Received: " + tag);
        }
        // R.layout.atmosphere_frequently_effect_detail_layout holds 18; 17 / 50 truncates to 0.
        case  LAYOUT_ATMOSPHEREFREQUENTLYEFFECTDETAILLAYOUT: {
          if ("layout/atmosphere_frequently_effect_detail_layout_0".equals(tag)) {
            return new FrequentlyEffectListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for atmosphere_frequently_effect_detail_layout is invalid. Received: " + tag);
        }
        // 19 is stored for R.layout.av_live_detail_layout; (19 - 1) / 50 = 0 picks this method.
        case  LAYOUT_AVLIVEDETAILLAYOUT: {
          if ("layout/av_live_detail_layout_0".equals(tag)) {
            return new VideoLiveAnchorInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for av_live_detail_layout is invalid. Received: " + tag);
        }
        // R.layout.broadcast_category_item maps to 20; 19 / 50 = 0.
        case  LAYOUT_BROADCASTCATEGORYITEM: {
          if ("layout/broadcast_category_item_0".equals(tag)) {
            return new TextImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for broadcast_category_item is invalid. Received: " + tag);
        }
        // Index 21 belongs to R.layout.category_filter_item, and 20 / 50 is 0.
        case  LAYOUT_CATEGORYFILTERITEM: {
          if ("layout/category_filter_item_0".equals(tag)) {
            return new CategoryFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_filter_item is invalid. Received: " + tag);
        }
        // For R.layout.category_filter_recycler_view the table holds 22; 21 / 50 = 0 selects this
        // switch.
        case  LAYOUT_CATEGORYFILTERRECYCLERVIEW: {
          if ("layout/category_filter_recycler_view_0".equals(tag)) {
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_filter_recycler_view is invalid. Received: " + tag);
        }
        // 23 is the index put for R.layout.category_select_fragment; renumbering it in indexByBrId
        // without moving this case would make that layout fail another case's tag check or return
        // null.
        case  LAYOUT_CATEGORYSELECTFRAGMENT: {
          if ("layout/category_select_fragment_0".equals(tag)) {
            return new HobbyChooseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for category_select_fragment is invalid. Received: " + tag);
        }
        // R.layout.change_tab_fragment is stored as 24; (24 - 1) / 50 = 0.
        case  LAYOUT_CHANGETABFRAGMENT: {
          if ("layout/change_tab_fragment_0".equals(tag)) {
            return new HobbyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_tab_fragment is invalid. Received: " + tag);
        }
        // Index 25 comes from R.layout.choose_hobby_fragment; 24 / 50 truncates to 0.
        case  LAYOUT_CHOOSEHOBBYFRAGMENT: {
          if ("layout/choose_hobby_fragment_0".equals(tag)) {
            return new PlayerMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for choose_hobby_fragment is invalid. Received: " + tag);
        }
        // R.layout.comment_like_header_layout maps to 26, and 25 / 50 = 0 routes it to this
        // method.
        case  LAYOUT_COMMENTLIKEHEADERLAYOUT: {
          if ("layout/comment_like_header_layout_0".equals(tag)) {
            return new UserCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_like_header_layout is invalid. Received: " + tag);
        }
        // For R.layout.comment_like_user_item indexByBrId yields 27; 26 / 50 = 0.
        case  LAYOUT_COMMENTLIKEUSERITEM: {
          if ("layout/comment_like_user_item_0".equals(tag)) {
            return new ProfileHeaderWithGuidelineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for comment_like_user_item is invalid. Received: " + tag);
        }
        // 28 is the value for R.layout.common_channel_fragment_layout; (28 - 1) / 50 = 0.
        case  LAYOUT_COMMONCHANNELFRAGMENTLAYOUT: {
          if ("layout/common_channel_fragment_layout_0".equals(tag)) {
            return new FrameListImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for common_channel_fragment_layout is invalid. Received: " + tag);
        }
        // R.layout.coupon_received_dialog_layout is stored as 29; 28 / 50 is 0.
        case  LAYOUT_COUPONRECEIVEDDIALOGLAYOUT: {
          if ("layout/coupon_received_dialog_layout_0".equals(tag)) {
            return new ReceiveGiftDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_received_dialog_layout is invalid. Received: " + tag);
        }
        // Index 30, from R.layout.day_share_receive_gift_dialog_layout, gives 29 / 50 = 0.
        case  LAYOUT_DAYSHARERECEIVEGIFTDIALOGLAYOUT: {
          if ("layout/day_share_receive_gift_dialog_layout_0".equals(tag)) {
            return new DayShareReceiveGiftItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for day_share_receive_gift_dialog_layout is invalid. Received: " + tag);
        }
        // Index 31 reaches this method because (31 - 1) / 50 = 0; only the single tag listed below
        // is accepted.
        case  LAYOUT_GLORYOFKINGFRAGMENTLAYOUT: {
          if ("layout/glory_of_king_fragment_layout_0".equals(tag)) {
            return new RadioPullRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for glory_of_king_fragment_layout is invalid. Received: " + tag);
        }
        // R.layout.hero_item_layout holds 32; 31 / 50 = 0.
        case  LAYOUT_HEROITEMLAYOUT: {
          if ("layout/hero_item_layout_0".equals(tag)) {
            return new RadioItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hero_item_layout is invalid. Received: " + tag);
        }
        // 33 is stored for R.layout.hero_list_layout; (33 - 1) / 50 truncates to 0.
        case  LAYOUT_HEROLISTLAYOUT: {
          if ("layout/hero_list_layout_0".equals(tag)) {
            return new ItemGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hero_list_layout is invalid. Received: " + tag);
        }
        // R.layout.hero_page_fragment_layout maps to 34, and 33 / 50 = 0.
        case  LAYOUT_HEROPAGEFRAGMENTLAYOUT: {
          if ("layout/hero_page_fragment_layout_0".equals(tag)) {
            return new ListRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hero_page_fragment_layout is invalid. Received: " + tag);
        }
        // Index 35 belongs to R.layout.hobby_save_fragment; 34 / 50 is 0, the group this switch
        // serves.
        case  LAYOUT_HOBBYSAVEFRAGMENT: {
          if ("layout/hobby_save_fragment_0".equals(tag)) {
            return new HobbySaveBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for hobby_save_fragment is invalid. Received: " + tag);
        }
        // For R.layout.identity_choose_fragment the table holds 36; 35 / 50 = 0.
        case  LAYOUT_IDENTITYCHOOSEFRAGMENT: {
          if ("layout/identity_choose_fragment_0".equals(tag)) {
            return new HobbyChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for identity_choose_fragment is invalid. Received: " + tag);
        }
        // 37 is the index for R.layout.lyric_show_list_item; (37 - 1) / 50 = 0.
        case  LAYOUT_LYRICSHOWLISTITEM: {
          if ("layout/lyric_show_list_item_0".equals(tag)) {
            return new LocalShowItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lyric_show_list_item is invalid. Received: " + tag);
        }
        // R.layout.mine_activity_center_item_layout is stored as 38; 37 / 50 = 0.
        case  LAYOUT_MINEACTIVITYCENTERITEMLAYOUT: {
          if ("layout/mine_activity_center_item_layout_0".equals(tag)) {
            return new CoverItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_center_item_layout is invalid. Received: " + tag);
        }
        // Index 39 comes from R.layout.mine_activity_center_layout; 38 / 50 truncates to 0.
        case  LAYOUT_MINEACTIVITYCENTERLAYOUT: {
          if ("layout/mine_activity_center_layout_0".equals(tag)) {
            return new RecycleRefreshBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_center_layout is invalid. Received: " + tag);
        }
        // R.layout.mine_recent_show_list maps to 40, and (40 - 1) / 50 = 0.
        case  LAYOUT_MINERECENTSHOWLIST: {
          if ("layout/mine_recent_show_list_0".equals(tag)) {
            return new LoadingIncludeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_recent_show_list is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.mine_show_list_layout: indexByBrId yields
        // 41, and 40 / 50 = 0.
        case  LAYOUT_MINESHOWLISTLAYOUT: {
          if ("layout/mine_show_list_layout_0".equals(tag)) {
            return new MineShowListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for mine_show_list_layout is invalid. Received: " + tag);
        }
        // R.layout.new_user_activity_album_welfare_item_layout holds 42; 41 / 50 = 0.
        case  LAYOUT_NEWUSERACTIVITYALBUMWELFAREITEMLAYOUT: {
          if ("layout/new_user_activity_album_welfare_item_layout_0".equals(tag)) {
            return new BeanNumInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_album_welfare_item_layout is invalid. Received: " + tag);
        }
        // 43 is stored for R.layout.new_user_activity_dialog_layout; 42 / 50 is 0.
        case  LAYOUT_NEWUSERACTIVITYDIALOGLAYOUT: {
          if ("layout/new_user_activity_dialog_layout_0".equals(tag)) {
            return new NewUserActivityDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_dialog_layout is invalid. Received: " + tag);
        }
        // Index 44, from R.layout.new_user_activity_fragment_layout, gives 43 / 50 = 0.
        case  LAYOUT_NEWUSERACTIVITYFRAGMENTLAYOUT: {
          if ("layout/new_user_activity_fragment_layout_0".equals(tag)) {
            return new RefreshListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_fragment_layout is invalid. Received: " + tag);
        }
        // R.layout.new_user_activity_header_layout maps to 45; (45 - 1) / 50 = 0.
        case  LAYOUT_NEWUSERACTIVITYHEADERLAYOUT: {
          if ("layout/new_user_activity_header_layout_0".equals(tag)) {
            return new TimerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_header_layout is invalid. Received: " + tag);
        }
        // For R.layout.new_user_activity_random_prizes_item_layout the table holds 46; 45 / 50 =
        // 0.
        case  LAYOUT_NEWUSERACTIVITYRANDOMPRIZESITEMLAYOUT: {
          if ("layout/new_user_activity_random_prizes_item_layout_0".equals(tag)) {
            return new NewUserPrizesItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_random_prizes_item_layout is invalid. Received: " + tag);
        }
        // 47 is the index put for R.layout.new_user_activity_receive_success_dialog; 46 / 50
        // truncates to 0.
        case  LAYOUT_NEWUSERACTIVITYRECEIVESUCCESSDIALOG: {
          if ("layout/new_user_activity_receive_success_dialog_0".equals(tag)) {
            return new ReceiveSuccessDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_receive_success_dialog is invalid. Received: " + tag);
        }
        // R.layout.new_user_activity_rule_dialog_layout is stored as 48; 47 / 50 = 0.
        case  LAYOUT_NEWUSERACTIVITYRULEDIALOGLAYOUT: {
          if ("layout/new_user_activity_rule_dialog_layout_0".equals(tag)) {
            return new RuleDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_rule_dialog_layout is invalid. Received: " + tag);
        }
        // Index 49 belongs to R.layout.new_user_activity_welfare1_layout; its tag differs from
        // index 50's in one digit only, and equals still tells them apart.
        case  LAYOUT_NEWUSERACTIVITYWELFARE1LAYOUT: {
          if ("layout/new_user_activity_welfare1_layout_0".equals(tag)) {
            return new WelfareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_welfare1_layout is invalid. Received: " + tag);
        }
        // R.layout.new_user_activity_welfare2_layout holds 50, the highest index in group 0: 49 /
        // 50 = 0, while 51 would give 1.
        case  LAYOUT_NEWUSERACTIVITYWELFARE2LAYOUT: {
          if ("layout/new_user_activity_welfare2_layout_0".equals(tag)) {
            return new BottomBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_activity_welfare2_layout is invalid. Received: " + tag);
        }
      }
    // The null goes back unchanged through getDataBinder to its caller.
    return null;
  }

  // layoutId is the mapper's internal layout index, not an R.layout value
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // The labels are plain numbers, listed as 95 to 100, then 79 to 94, 77 and 78, then 51 to 76;
    // a Java switch matches by value, so this order has no effect, and each index from 51 to 100
    // appears once.
    switch(layoutId) {
        // Label 95 is the index of R.layout.radio_album_detail_third_party; (95 - 1) / 50 = 1
        // sends it here, even though it heads the list.
        case  95 : {
          if ("layout/radio_album_detail_third_party_0".equals(tag)) {
            return new AlbumTitleBindingImpl(bindingComponent, view);
          }
          // The same failure rule holds for every case: the exception names the expected layout
          // and prints the tag actually found.
          throw new IllegalArgumentException("The tag for radio_album_detail_third_party is invalid. Received: " + tag);
        }
        // R.layout.radio_album_download_item maps to 96; 95 / 50 truncates to 1.
        case  96 : {
          if ("layout/radio_album_download_item_0".equals(tag)) {
            return new AlbumDownloadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_item is invalid. Received: " + tag);
        }
        // Index 97 belongs to R.layout.radio_album_download_layout; 96 / 50 = 1.
        case  97 : {
          if ("layout/radio_album_download_layout_0".equals(tag)) {
            return new BuyItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_layout is invalid. Received: " + tag);
        }
        // For R.layout.radio_album_download_selector_layout the table holds 98; 97 / 50 = 1.
        case  98 : {
          if ("layout/radio_album_download_selector_layout_0".equals(tag)) {
            return new SelectShowInBulkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_selector_layout is invalid. Received: " + tag);
        }
        // 99 is stored for R.layout.radio_album_download_user_member; (99 - 1) / 50 = 1.
        case  99 : {
          if ("layout/radio_album_download_user_member_0".equals(tag)) {
            return new UserMemberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_user_member is invalid. Received: " + tag);
        }
        // R.layout.radio_album_download_voice_item holds 100, the top of group 1: 99 / 50 is still
        // 1.
        case  100 : {
          if ("layout/radio_album_download_voice_item_0".equals(tag)) {
            return new RadioAlbumDownloadVoiceItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_download_voice_item is invalid. Received: " + tag);
        }
        // Index 79 comes from R.layout.radio_action_sheet_listview_item; 78 / 50 = 1.
        case  79 : {
          if ("layout/radio_action_sheet_listview_item_0".equals(tag)) {
            return new TitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_action_sheet_listview_item is invalid. Received: " + tag);
        }
        // Index 80 reaches this switch because (80 - 1) / 50 = 1; a tag other than the one below
        // makes the call fail.
        case  80 : {
          if ("layout/radio_advertise_gdt_layout_0".equals(tag)) {
            return new AdvertVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_advertise_gdt_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_advertise_global_layout is stored as 81; 80 / 50 = 1.
        case  81 : {
          if ("layout/radio_advertise_global_layout_0".equals(tag)) {
            return new AdvertGlobalActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_advertise_global_layout is invalid. Received: " + tag);
        }
        // Index 82 gives 81 / 50 = 1, so this switch handles it.
        case  82 : {
          if ("layout/radio_advertise_video_gdt_layout_0".equals(tag)) {
            return new AdvertSurfaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_advertise_video_gdt_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_album_acitivity_list_item maps to 83; (83 - 1) / 50 = 1, and the tag
        // below must match character for character.
        case  83 : {
          if ("layout/radio_album_acitivity_list_item_0".equals(tag)) {
            return new ActivityTypeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_acitivity_list_item is invalid. Received: " + tag);
        }
        // For R.layout.radio_album_comment_header the table holds 84; 83 / 50 = 1.
        case  84 : {
          if ("layout/radio_album_comment_header_0".equals(tag)) {
            return new CommentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_comment_header is invalid. Received: " + tag);
        }
        // 85 is the index for R.layout.radio_album_comment_header_list_item; its tag starts like
        // the tag of index 84, but equals compares whole strings.
        case  85 : {
          if ("layout/radio_album_comment_header_list_item_0".equals(tag)) {
            return new CommentHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_comment_header_list_item is invalid. Received: " + tag);
        }
        // R.layout.radio_album_comment_item is stored as 86; 85 / 50 = 1.
        case  86 : {
          if ("layout/radio_album_comment_item_0".equals(tag)) {
            return new RadioCommentItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_comment_item is invalid. Received: " + tag);
        }
        // Index 87 belongs to R.layout.radio_album_compound_layout; (87 - 1) / 50 truncates to 1.
        case  87 : {
          if ("layout/radio_album_compound_layout_0".equals(tag)) {
            return new RadioStyleTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_compound_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_album_detail_actionbar_pay maps to 88; 87 / 50 = 1.
        case  88 : {
          if ("layout/radio_album_detail_actionbar_pay_0".equals(tag)) {
            return new BuyButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_actionbar_pay is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.radio_album_detail_desc_paragraph_layout:
        // indexByBrId yields 89, and 88 / 50 = 1.
        case  89 : {
          if ("layout/radio_album_detail_desc_paragraph_layout_0".equals(tag)) {
            return new TitleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_desc_paragraph_layout is invalid. Received: " + tag);
        }
        // 90 is stored for R.layout.radio_album_detail_desc_picture_layout; 89 / 50 is 1.
        case  90 : {
          if ("layout/radio_album_detail_desc_picture_layout_0".equals(tag)) {
            return new AvatarItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_desc_picture_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_album_detail_desc_title_layout holds 91; (91 - 1) / 50 = 1.
        case  91 : {
          if ("layout/radio_album_detail_desc_title_layout_0".equals(tag)) {
            return new HeaderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_desc_title_layout is invalid. Received: " + tag);
        }
        // Index 92, from R.layout.radio_album_detail_header_desc, gives 91 / 50 = 1.
        case  92 : {
          if ("layout/radio_album_detail_header_desc_0".equals(tag)) {
            return new DescBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_header_desc is invalid. Received: " + tag);
        }
        // For R.layout.radio_album_detail_header_tips the table holds 93; 92 / 50 = 1.
        case  93 : {
          if ("layout/radio_album_detail_header_tips_0".equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_header_tips is invalid. Received: " + tag);
        }
        // R.layout.radio_album_detail_reader_novel_item maps to 94; 93 / 50 truncates to 1.
        case  94 : {
          if ("layout/radio_album_detail_reader_novel_item_0".equals(tag)) {
            return new NovelInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for radio_album_detail_reader_novel_item is invalid. Received: " + tag);
        }
        // Index 77 belongs to R.layout.push_setting_layout; (77 - 1) / 50 = 1.
        case  77 : {
          if ("layout/push_setting_layout_0".equals(tag)) {
            return new FrameLoadingListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for push_setting_layout is invalid. Received: " + tag);
        }
        // R.layout.quick_ugc_share_pop_layout is stored as 78; 77 / 50 = 1.
        case  78 : {
          if ("layout/quick_ugc_share_pop_layout_0".equals(tag)) {
            return new ShareDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quick_ugc_share_pop_layout is invalid. Received: " + tag);
        }
        // 51 is the first index of group 1, stored for R.layout.new_user_benefit_splash_dialog; 50
        // / 50 = 1.
        case  51 : {
          if ("layout/new_user_benefit_splash_dialog_0".equals(tag)) {
            return new AudioCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for new_user_benefit_splash_dialog is invalid. Received: " + tag);
        }
        // R.layout.pay_retain_dialog_layout maps to 52; 51 / 50 = 1.
        case  52 : {
          if ("layout/pay_retain_dialog_layout_0".equals(tag)) {
            return new PayRetainDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for pay_retain_dialog_layout is invalid. Received: " + tag);
        }
        // Index 53 comes from R.layout.player_act_top_panel; 52 / 50 truncates to 1.
        case  53 : {
          if ("layout/player_act_top_panel_0".equals(tag)) {
            return new PlayerControlBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_act_top_panel is invalid. Received: " + tag);
        }
        // For R.layout.player_activity_new the table holds 54; (54 - 1) / 50 = 1.
        case  54 : {
          if ("layout/player_activity_new_0".equals(tag)) {
            return new PlayerActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_activity_new is invalid. Received: " + tag);
        }
        // R.layout.player_album_anchor_panel_layout is stored as 55; 54 / 50 = 1.
        case  55 : {
          if ("layout/player_album_anchor_panel_layout_0".equals(tag)) {
            return new AlbumAnchorPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_album_anchor_panel_layout is invalid. Received: " + tag);
        }
        // 56 is the index for R.layout.player_album_collect_panel_layout; 55 / 50 is 1.
        case  56 : {
          if ("layout/player_album_collect_panel_layout_0".equals(tag)) {
            return new PlayerAlbumCollectPanelLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_album_collect_panel_layout is invalid. Received: " + tag);
        }
        // R.layout.player_audition_tips_layout holds 57; 56 / 50 = 1.
        case  57 : {
          if ("layout/player_audition_tips_layout_0".equals(tag)) {
            return new PlayerAuditionTipsLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_audition_tips_layout is invalid. Received: " + tag);
        }
        // Index 58, from R.layout.player_comment_edit_panel, gives 57 / 50 = 1.
        case  58 : {
          if ("layout/player_comment_edit_panel_0".equals(tag)) {
            return new CommentPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_comment_edit_panel is invalid. Received: " + tag);
        }
        // R.layout.player_cover_content_panel maps to 59; (59 - 1) / 50 = 1.
        case  59 : {
          if ("layout/player_cover_content_panel_0".equals(tag)) {
            return new LyricPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_cover_content_panel is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.player_dan_mu_panel_layout: indexByBrId
        // yields 60, and 59 / 50 = 1.
        case  60 : {
          if ("layout/player_dan_mu_panel_layout_0".equals(tag)) {
            return new DanMuPanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_dan_mu_panel_layout is invalid. Received: " + tag);
        }
        // For R.layout.player_gift_and_btn_panel the table holds 61; 60 / 50 = 1.
        case  61 : {
          if ("layout/player_gift_and_btn_panel_0".equals(tag)) {
            return new PlayerGiftBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_gift_and_btn_panel is invalid. Received: " + tag);
        }
        // 62 is stored for R.layout.player_gift_rank_panel_layout; 61 / 50 truncates to 1.
        case  62 : {
          if ("layout/player_gift_rank_panel_layout_0".equals(tag)) {
            return new AwardItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_gift_rank_panel_layout is invalid. Received: " + tag);
        }
        // R.layout.player_large_adv_panel is stored as 63; 62 / 50 = 1.
        case  63 : {
          if ("layout/player_large_adv_panel_0".equals(tag)) {
            return new LargeGdtAdvertBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_large_adv_panel is invalid. Received: " + tag);
        }
        // Index 64 gives 63 / 50 = 1; like every case here, it binds only when the tag matches
        // exactly.
        case  64 : {
          if ("layout/player_large_gdt_adv_widget_0".equals(tag)) {
            return new AdOpenMemberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_large_gdt_adv_widget is invalid. Received: " + tag);
        }
        // R.layout.player_lyric_panel maps to 65; (65 - 1) / 50 = 1.
        case  65 : {
          if ("layout/player_lyric_panel_0".equals(tag)) {
            return new LyricDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_lyric_panel is invalid. Received: " + tag);
        }
        // Index 66 belongs to R.layout.player_main_page_fragment; 65 / 50 = 1.
        case  66 : {
          if ("layout/player_main_page_fragment_0".equals(tag)) {
            return new PlayerMainPageFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_main_page_fragment is invalid. Received: " + tag);
        }
        // For R.layout.player_mini_game_center_panel the table holds 67; 66 / 50 is 1.
        case  67 : {
          if ("layout/player_mini_game_center_panel_0".equals(tag)) {
            return new MiniGameCenterViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_mini_game_center_panel is invalid. Received: " + tag);
        }
        // 68 is the index for R.layout.player_mini_game_center_widget; its tag and that of index
        // 67 differ only in the last word, and each gets its own class.
        case  68 : {
          if ("layout/player_mini_game_center_widget_0".equals(tag)) {
            return new MiniGameEnterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_mini_game_center_widget is invalid. Received: " + tag);
        }
        // R.layout.player_mix_content_panel holds 69; 68 / 50 = 1.
        case  69 : {
          if ("layout/player_mix_content_panel_0".equals(tag)) {
            return new PlayerMiniGameContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_mix_content_panel is invalid. Received: " + tag);
        }
        // Index 70, from R.layout.player_multi_panel, gives 69 / 50 = 1.
        case  70 : {
          if ("layout/player_multi_panel_0".equals(tag)) {
            return new PlayerMidControlsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_multi_panel is invalid. Received: " + tag);
        }
        // R.layout.player_related_album_panel_layout is stored as 71; (71 - 1) / 50 = 1.
        case  71 : {
          if ("layout/player_related_album_panel_layout_0".equals(tag)) {
            return new RelatedAlbumTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_related_album_panel_layout is invalid. Received: " + tag);
        }
        // R.layout.player_seekbar_tag_bubble maps to 72; 71 / 50 truncates to 1.
        case  72 : {
          if ("layout/player_seekbar_tag_bubble_0".equals(tag)) {
            return new BubbleButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_seekbar_tag_bubble is invalid. Received: " + tag);
        }
        // For R.layout.player_small_adv_panel the table holds 73; 72 / 50 = 1.
        case  73 : {
          if ("layout/player_small_adv_panel_0".equals(tag)) {
            return new SmallGdtAdvertBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_small_adv_panel is invalid. Received: " + tag);
        }
        // Index 74 gives 73 / 50 = 1; a tag that does not match throws below.
        case  74 : {
          if ("layout/player_small_gdt_adv_widget_0".equals(tag)) {
            return new AdWidgetLogoTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_small_gdt_adv_widget is invalid. Received: " + tag);
        }
        // 75 is stored for R.layout.player_sub_page_fragment; 74 / 50 = 1.
        case  75 : {
          if ("layout/player_sub_page_fragment_0".equals(tag)) {
            return new PlayerSubPageContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_sub_page_fragment is invalid. Received: " + tag);
        }
        // R.layout.player_title_panel holds 76; (76 - 1) / 50 = 1, and this is the last case
        // written in the switch.
        case  76 : {
          if ("layout/player_title_panel_0".equals(tag)) {
            return new MarqueeTitleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for player_title_panel is invalid. Received: " + tag);
        }
    }
    // Any index outside the fifty cases above yields null here rather than an exception.
    return null;
  }

  /**
   * Group 2 constants start at 101, the first index with (index - 1) / 50 = 2;
   * createLayoutBinding2 uses them as case labels.
   */
  private static final int LAYOUT_RADIOALBUMPAYLAYOUT = 101;

  private static final int LAYOUT_RADIOALBUMRANKTASKLIST = 102;

  private static final int LAYOUT_RADIOALBUMSHOWPLAYENDRECOMMENDLAYOUT = 103;

  private static final int LAYOUT_RADIOALBUMSHOWPLAYENDRECOMMENDLISTHEADERVIEWLAYOUT = 104;

  private static final int LAYOUT_RADIOALBUMSUBTABFRAGMENT = 105;

  private static final int LAYOUT_RADIOALBUMVIPPAYLAYOUT = 106;

  private static final int LAYOUT_RADIOALBUMVOICEITEM = 107;

  private static final int LAYOUT_RADIOANCHORCATEGORYLAYOUT = 108;

  private static final int LAYOUT_RADIOANCHORCATEGORYSUBLAYOUT = 109;

  private static final int LAYOUT_RADIOANCHORGIFTRANKLAYOUT = 110;

  private static final int LAYOUT_RADIOANCHORLISTBANNERGALLERY = 111;

  /**
   * 112 is the value for R.layout.radio_anchor_list_banner_item; the trailing 1 in the name plays
   * no part in matching, since only the value does.
   */
  private static final int LAYOUT_RADIOANCHORLISTBANNERITEM1 = 112;

  private static final int LAYOUT_RADIOANCHORLISTGRID = 113;

  private static final int LAYOUT_RADIOANCHORLISTGRIDITEM = 114;

  private static final int LAYOUT_RADIOANCHORLISTLAYOUT = 115;

  private static final int LAYOUT_RADIOANCHORLISTLINEAR = 116;

  private static final int LAYOUT_RADIOANCHORPROFILEHEADER1 = 117;

  private static final int LAYOUT_RADIOANCHORPROFILEHEADERNORMAL = 118;

  private static final int LAYOUT_RADIOANCHORPROFILELAYOUT1 = 119;

  private static final int LAYOUT_RADIOANCHORPROFILEPRODUCTLAYOUT1 = 120;

  private static final int LAYOUT_RADIOANTHOLOGYDETAILALBUMLAYOUT = 121;

  private static final int LAYOUT_RADIOANTHOLOGYDETAILHEADERLAYOUT1 = 122;

  private static final int LAYOUT_RADIOANTHOLOGYDETAILLAYOUT = 123;

  private static final int LAYOUT_RADIOANTHOLOGYDETAILSHOWLAYOUT = 124;

  private static final int LAYOUT_RADIOANTHOLOGYEDITLAYOUT = 125;

  private static final int LAYOUT_RADIOANTHOLOGYLISTITEM = 126;

  private static final int LAYOUT_RADIOANTHOLOGYLISTLAYOUT = 127;

  private static final int LAYOUT_RADIOAUTOBUYITEM = 128;

  private static final int LAYOUT_RADIOAUTOPURCHASESETTING = 129;

  private static final int LAYOUT_RADIOAVBEAUTIFYFILTERLAYOUT = 130;

  private static final int LAYOUT_RADIOAVLIVEFILTERITEM = 131;

  private static final int LAYOUT_RADIOBALANCECENTERGIFTAPPLYLAYOUT = 132;

  private static final int LAYOUT_RADIOBANNERTIPSLAYOUT = 133;

  private static final int LAYOUT_RADIOBASECOMMONTITLELAYOUT = 134;

  private static final int LAYOUT_RADIOBASENEEDPAYDIALOG = 135;

  private static final int LAYOUT_RADIOBROADCASTCATEGORYLISTDETAILITEMSECTION = 136;

  private static final int LAYOUT_RADIOBROADCASTCATEGORYSECONDARYLISTITEM = 137;

  private static final int LAYOUT_RADIOBROADCASTCOLUMNLAYOUT = 138;

  private static final int LAYOUT_RADIOBROADCASTLIVEROOMITEM = 139;

  private static final int LAYOUT_RADIOBROADCASTLIVEROOMWIDGET = 140;

  private static final int LAYOUT_RADIOBUYALBUMITEMDIALOG = 141;

  private static final int LAYOUT_RADIOBUYBULKLAYOUT = 142;

  private static final int LAYOUT_RADIOBUYBULKSELECTORLAYOUT = 143;

  private static final int LAYOUT_RADIOBUYISSUELAYOUT = 144;

  private static final int LAYOUT_RADIOBUYISSUSITEMLAYOUT = 145;

  private static final int LAYOUT_RADIOBUYITEMBOTTOMPURCHASEPANEL = 146;

  private static final int LAYOUT_RADIOBUYITEMLISTANTHOLOGY = 147;

  private static final int LAYOUT_RADIOBUYITEMLISTCHILD = 148;

  private static final int LAYOUT_RADIOBUYITEMSELECTPURCHASEAREA = 149;

  /**
   * 150 closes group 2; createBinding2 takes over at 151 with plain number labels.
   */
  private static final int LAYOUT_RADIOBUYITEMVIEWHEADER = 150;

  /**
   * Builds bindings for indices 101 to 150 under the same exact-tag rule as the other creators,
   * but keeps the result in a local and breaks out of each case instead of returning inside it. An
   * index with no case leaves the local null, and that null is what comes back.
   */
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent,
      View root, int layoutId, Object tag) {
    // Starts at null so that an index matching no case returns null; each case either replaces it
    // or throws.
    ViewDataBinding variable = null;
    switch(layoutId) {
      // Index 101 (R.layout.radio_album_pay_layout) is the lowest in this method: 100 / 50 = 2.
      case  LAYOUT_RADIOALBUMPAYLAYOUT:
        if("layout/radio_album_pay_layout_0".equals(tag)) {
          variable = new PayRewardUnlockHintBinding(bindingComponent, root);
        } else {
          // Throwing here skips both the break and the return, so the local is never handed back.
          throw new IllegalArgumentException("The tag for radio_album_pay_layout is invalid. Received: " + tag);
        }
        // Without this break, control would fall into the next case, whose different tag test
        // fails, and a correctly tagged view would end in an exception.
        break;
      // R.layout.radio_album_rank_task_list maps to 102; 101 / 50 = 2.
      case  LAYOUT_RADIOALBUMRANKTASKLIST:
        if("layout/radio_album_rank_task_list_0".equals(tag)) {
          variable = new RankTaskListBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_rank_task_list is invalid. Received: " + tag);
        }
        break;
      // For R.layout.radio_album_show_play_end_recommend_layout the table holds 103; 102 / 50 = 2.
      case  LAYOUT_RADIOALBUMSHOWPLAYENDRECOMMENDLAYOUT:
        if("layout/radio_album_show_play_end_recommend_layout_0".equals(tag)) {
          variable = new RefreshRecycleBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_show_play_end_recommend_layout is invalid. Received: " + tag);
        }
        break;
      // Index 104 belongs to R.layout.radio_album_show_play_end_recommend_list_header_view_layout;
      // its tag begins like the tag of index 103, but only an exact match passes.
      case  LAYOUT_RADIOALBUMSHOWPLAYENDRECOMMENDLISTHEADERVIEWLAYOUT:
        if("layout/radio_album_show_play_end_recommend_list_header_view_layout_0".equals(tag)) {
          variable = new MineFragmentBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_show_play_end_recommend_list_header_view_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_album_sub_tab_fragment is stored as 105; (105 - 1) / 50 = 2.
      case  LAYOUT_RADIOALBUMSUBTABFRAGMENT:
        if("layout/radio_album_sub_tab_fragment_0".equals(tag)) {
          variable = new FilterSelectionBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_sub_tab_fragment is invalid. Received: " + tag);
        }
        break;
      // 106 is the index for R.layout.radio_album_vip_pay_layout; 105 / 50 truncates to 2.
      case  LAYOUT_RADIOALBUMVIPPAYLAYOUT:
        if("layout/radio_album_vip_pay_layout_0".equals(tag)) {
          variable = new VipBuyGuideBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_vip_pay_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_album_voice_item holds 107; 106 / 50 = 2.
      case  LAYOUT_RADIOALBUMVOICEITEM:
        if("layout/radio_album_voice_item_0".equals(tag)) {
          variable = new ChoiceItemBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_album_voice_item is invalid. Received: " + tag);
        }
        break;
      // getDataBinder reaches this case for R.layout.radio_anchor_category_layout: indexByBrId
      // yields 108, and 107 / 50 = 2.
      case  LAYOUT_RADIOANCHORCATEGORYLAYOUT:
        if("layout/radio_anchor_category_layout_0".equals(tag)) {
          variable = new AnchorLoadingBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_category_layout is invalid. Received: " + tag);
        }
        break;
      // Index 109, from R.layout.radio_anchor_category_sub_layout, gives 108 / 50 = 2.
      case  LAYOUT_RADIOANCHORCATEGORYSUBLAYOUT:
        if("layout/radio_anchor_category_sub_layout_0".equals(tag)) {
          variable = new PullListBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_category_sub_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_anchor_gift_rank_layout maps to 110; 109 / 50 = 2.
      case  LAYOUT_RADIOANCHORGIFTRANKLAYOUT:
        if("layout/radio_anchor_gift_rank_layout_0".equals(tag)) {
          variable = new ProfileBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_gift_rank_layout is invalid. Received: " + tag);
        }
        break;
      // For R.layout.radio_anchor_list_banner_gallery the table holds 111; (111 - 1) / 50 = 2.
      case  LAYOUT_RADIOANCHORLISTBANNERGALLERY:
        if("layout/radio_anchor_list_banner_gallery_0".equals(tag)) {
          variable = new GalleryBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_banner_gallery is invalid. Received: " + tag);
        }
        break;
      // 112 is stored for R.layout.radio_anchor_list_banner_item; the label's name ends in 1, but
      // only its value 112 takes part in matching.
      case  LAYOUT_RADIOANCHORLISTBANNERITEM1:
        if("layout/radio_anchor_list_banner_item_0".equals(tag)) {
          variable = new AnchorListHeaderBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_banner_item is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_anchor_list_grid is stored as 113; 112 / 50 = 2.
      case  LAYOUT_RADIOANCHORLISTGRID:
        if("layout/radio_anchor_list_grid_0".equals(tag)) {
          variable = new AnchorListGridBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_grid is invalid. Received: " + tag);
        }
        break;
      // Index 114 belongs to R.layout.radio_anchor_list_grid_item; 113 / 50 truncates to 2.
      case  LAYOUT_RADIOANCHORLISTGRIDITEM:
        if("layout/radio_anchor_list_grid_item_0".equals(tag)) {
          variable = new AnchorListGridItemBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_grid_item is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_anchor_list_layout maps to 115; 114 / 50 = 2.
      case  LAYOUT_RADIOANCHORLISTLAYOUT:
        if("layout/radio_anchor_list_layout_0".equals(tag)) {
          variable = new PullRefreshListBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_layout is invalid. Received: " + tag);
        }
        break;
      // For R.layout.radio_anchor_list_linear the table holds 116; (116 - 1) / 50 = 2.
      case  LAYOUT_RADIOANCHORLISTLINEAR:
        if("layout/radio_anchor_list_linear_0".equals(tag)) {
          variable = new AnchorHeaderBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_list_linear is invalid. Received: " + tag);
        }
        break;
      // 117 is the index for R.layout.radio_anchor_profile_header; 116 / 50 = 2.
      case  LAYOUT_RADIOANCHORPROFILEHEADER1:
        if("layout/radio_anchor_profile_header_0".equals(tag)) {
          variable = new ProfileHeaderBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_profile_header is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_anchor_profile_header_normal holds 118; 117 / 50 is 2, and its tag is a
      // different string from the one for index 117.
      case  LAYOUT_RADIOANCHORPROFILEHEADERNORMAL:
        if("layout/radio_anchor_profile_header_normal_0".equals(tag)) {
          variable = new RadioAnchorProfileHeaderNormalBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_profile_header_normal is invalid. Received: " + tag);
        }
        break;
      // Index 119, from R.layout.radio_anchor_profile_layout, gives 118 / 50 = 2.
      case  LAYOUT_RADIOANCHORPROFILELAYOUT1:
        if("layout/radio_anchor_profile_layout_0".equals(tag)) {
          variable = new RadioAnchorPageBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_profile_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_anchor_profile_product_layout is stored as 120; 119 / 50 = 2.
      case  LAYOUT_RADIOANCHORPROFILEPRODUCTLAYOUT1:
        if("layout/radio_anchor_profile_product_layout_0".equals(tag)) {
          variable = new AnchorProfileProductBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anchor_profile_product_layout is invalid. Received: " + tag);
        }
        break;
      // getDataBinder reaches this case for R.layout.radio_anthology_detail_album_layout:
      // indexByBrId yields 121, and 120 / 50 = 2.
      case  LAYOUT_RADIOANTHOLOGYDETAILALBUMLAYOUT:
        if("layout/radio_anthology_detail_album_layout_0".equals(tag)) {
          variable = new RefreshListBindingImpl2(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_detail_album_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_anthology_detail_header_layout maps to 122; (122 - 1) / 50 = 2.
      case  LAYOUT_RADIOANTHOLOGYDETAILHEADERLAYOUT1:
        if("layout/radio_anthology_detail_header_layout_0".equals(tag)) {
          variable = new RadioAnthologyHeaderBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_detail_header_layout is invalid. Received: " + tag);
        }
        break;
      // For R.layout.radio_anthology_detail_layout the table holds 123; 122 / 50 truncates to 2.
      case  LAYOUT_RADIOANTHOLOGYDETAILLAYOUT:
        if("layout/radio_anthology_detail_layout_0".equals(tag)) {
          variable = new AnthologyDetailBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_detail_layout is invalid. Received: " + tag);
        }
        break;
      // 124 is stored for R.layout.radio_anthology_detail_show_layout; 123 / 50 = 2.
      case  LAYOUT_RADIOANTHOLOGYDETAILSHOWLAYOUT:
        if("layout/radio_anthology_detail_show_layout_0".equals(tag)) {
          variable = new RecyclerListBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_detail_show_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_anthology_edit_layout holds 125; 124 / 50 = 2.
      case  LAYOUT_RADIOANTHOLOGYEDITLAYOUT:
        if("layout/radio_anthology_edit_layout_0".equals(tag)) {
          variable = new EditInputBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_edit_layout is invalid. Received: " + tag);
        }
        break;
      // Index 126 belongs to R.layout.radio_anthology_list_item; (126 - 1) / 50 = 2.
      case  LAYOUT_RADIOANTHOLOGYLISTITEM:
        if("layout/radio_anthology_list_item_0".equals(tag)) {
          variable = new BaseItemBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_list_item is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_anthology_list_layout is stored as 127; 126 / 50 is 2.
      case  LAYOUT_RADIOANTHOLOGYLISTLAYOUT:
        if("layout/radio_anthology_list_layout_0".equals(tag)) {
          variable = new ListLoadingBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_anthology_list_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_auto_buy_item maps to 128; 127 / 50 = 2.
      case  LAYOUT_RADIOAUTOBUYITEM:
        if("layout/radio_auto_buy_item_0".equals(tag)) {
          variable = new BuyItemAutoBuyBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_auto_buy_item is invalid. Received: " + tag);
        }
        break;
      // For R.layout.radio_auto_purchase_setting the table holds 129; 128 / 50 = 2.
      case  LAYOUT_RADIOAUTOPURCHASESETTING:
        if("layout/radio_auto_purchase_setting_0".equals(tag)) {
          variable = new LoadableRecyclerBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_auto_purchase_setting is invalid. Received: " + tag);
        }
        break;
      // 130 is the index for R.layout.radio_av_beautify_filter_layout; (130 - 1) / 50 truncates to
      // 2.
      case  LAYOUT_RADIOAVBEAUTIFYFILTERLAYOUT:
        if("layout/radio_av_beautify_filter_layout_0".equals(tag)) {
          variable = new SelectedBarBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_av_beautify_filter_layout is invalid. Received: " + tag);
        }
        break;
      // Index 131, from R.layout.radio_av_live_filter_item, gives 130 / 50 = 2.
      case  LAYOUT_RADIOAVLIVEFILTERITEM:
        if("layout/radio_av_live_filter_item_0".equals(tag)) {
          variable = new FilterItemBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_av_live_filter_item is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_balance_center_gift_apply_layout holds 132; 131 / 50 = 2.
      case  LAYOUT_RADIOBALANCECENTERGIFTAPPLYLAYOUT:
        if("layout/radio_balance_center_gift_apply_layout_0".equals(tag)) {
          variable = new RoseGiftPanelBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_balance_center_gift_apply_layout is invalid. Received: " + tag);
        }
        break;
      // getDataBinder reaches this case for R.layout.radio_banner_tips_layout: indexByBrId yields
      // 133, and 132 / 50 = 2.
      case  LAYOUT_RADIOBANNERTIPSLAYOUT:
        if("layout/radio_banner_tips_layout_0".equals(tag)) {
          variable = new BannerTipsBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_banner_tips_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_base_common_title_layout is stored as 134; (134 - 1) / 50 = 2.
      case  LAYOUT_RADIOBASECOMMONTITLELAYOUT:
        if("layout/radio_base_common_title_layout_0".equals(tag)) {
          variable = new CountDownTitleBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_base_common_title_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_base_need_pay_dialog maps to 135; 134 / 50 = 2.
      case  LAYOUT_RADIOBASENEEDPAYDIALOG:
        if("layout/radio_base_need_pay_dialog_0".equals(tag)) {
          variable = new RadioPurchaseDialogBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_base_need_pay_dialog is invalid. Received: " + tag);
        }
        break;
      // For R.layout.radio_broadcast_category_list_detail_item_section the table holds 136; 135 /
      // 50 is 2.
      case  LAYOUT_RADIOBROADCASTCATEGORYLISTDETAILITEMSECTION:
        if("layout/radio_broadcast_category_list_detail_item_section_0".equals(tag)) {
          variable = new SingleTextBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_category_list_detail_item_section is invalid. Received: " + tag);
        }
        break;
      // Index 137 belongs to R.layout.radio_broadcast_category_secondary_list_item; 136 / 50 = 2.
      case  LAYOUT_RADIOBROADCASTCATEGORYSECONDARYLISTITEM:
        if("layout/radio_broadcast_category_secondary_list_item_0".equals(tag)) {
          variable = new ItemArrowBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_category_secondary_list_item is invalid. Received: " + tag);
        }
        break;
      // 138 is stored for R.layout.radio_broadcast_column_layout; (138 - 1) / 50 truncates to 2.
      case  LAYOUT_RADIOBROADCASTCOLUMNLAYOUT:
        if("layout/radio_broadcast_column_layout_0".equals(tag)) {
          variable = new ListSectionBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_column_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_broadcast_liveroom_item holds 139; 138 / 50 = 2.
      case  LAYOUT_RADIOBROADCASTLIVEROOMITEM:
        if("layout/radio_broadcast_liveroom_item_0".equals(tag)) {
          variable = new BroadcastShowItemBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_liveroom_item is invalid. Received: " + tag);
        }
        break;
      // Index 140, from R.layout.radio_broadcast_liveroom_widget, gives 139 / 50 = 2.
      case  LAYOUT_RADIOBROADCASTLIVEROOMWIDGET:
        if("layout/radio_broadcast_liveroom_widget_0".equals(tag)) {
          variable = new LiveRoomWidgetBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_broadcast_liveroom_widget is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_buy_album_item_dialog is stored as 141; 140 / 50 = 2.
      case  LAYOUT_RADIOBUYALBUMITEMDIALOG:
        if("layout/radio_buy_album_item_dialog_0".equals(tag)) {
          variable = new BuyItemBinding2(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_album_item_dialog is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_buy_bulk_layout maps to 142; (142 - 1) / 50 = 2.
      case  LAYOUT_RADIOBUYBULKLAYOUT:
        if("layout/radio_buy_bulk_layout_0".equals(tag)) {
          variable = new BuyItemLayoutBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_bulk_layout is invalid. Received: " + tag);
        }
        break;
      // For R.layout.radio_buy_bulk_selector_layout the table holds 143; 142 / 50 = 2.
      case  LAYOUT_RADIOBUYBULKSELECTORLAYOUT:
        if("layout/radio_buy_bulk_selector_layout_0".equals(tag)) {
          variable = new BulkSelectorBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_bulk_selector_layout is invalid. Received: " + tag);
        }
        break;
      // 144 is the index for R.layout.radio_buy_issue_layout; 143 / 50 is 2.
      case  LAYOUT_RADIOBUYISSUELAYOUT:
        if("layout/radio_buy_issue_layout_0".equals(tag)) {
          variable = new RadioBuyListBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_issue_layout is invalid. Received: " + tag);
        }
        break;
      // getDataBinder reaches this case for R.layout.radio_buy_issus_item_layout: indexByBrId
      // yields 145, and 144 / 50 = 2.
      case  LAYOUT_RADIOBUYISSUSITEMLAYOUT:
        if("layout/radio_buy_issus_item_layout_0".equals(tag)) {
          variable = new RadioBuyItemListChildBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_issus_item_layout is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_buy_item_bottom_purchase_panel holds 146; (146 - 1) / 50 = 2.
      case  LAYOUT_RADIOBUYITEMBOTTOMPURCHASEPANEL:
        if("layout/radio_buy_item_bottom_purchase_panel_0".equals(tag)) {
          variable = new RadioBuyItemBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_bottom_purchase_panel is invalid. Received: " + tag);
        }
        break;
      // Index 147 belongs to R.layout.radio_buy_item_list_anthology; 146 / 50 truncates to 2.
      case  LAYOUT_RADIOBUYITEMLISTANTHOLOGY:
        if("layout/radio_buy_item_list_anthology_0".equals(tag)) {
          variable = new BuyDialogItemBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_list_anthology is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_buy_item_list_child is stored as 148; 147 / 50 = 2.
      case  LAYOUT_RADIOBUYITEMLISTCHILD:
        if("layout/radio_buy_item_list_child_0".equals(tag)) {
          variable = new ArrowItemBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_list_child is invalid. Received: " + tag);
        }
        break;
      // R.layout.radio_buy_item_select_purchase_area maps to 149; 148 / 50 = 2.
      case  LAYOUT_RADIOBUYITEMSELECTPURCHASEAREA:
        if("layout/radio_buy_item_select_purchase_area_0".equals(tag)) {
          variable = new PurchaseAreaItemBinding(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_select_purchase_area is invalid. Received: " + tag);
        }
        break;
      // Index 150, from R.layout.radio_buy_item_view_header, is the last of group 2: 149 / 50 = 2,
      // while 151 moves to createBinding2.
      case  LAYOUT_RADIOBUYITEMVIEWHEADER:
        if("layout/radio_buy_item_view_header_0".equals(tag)) {
          variable = new BuyItemPriceBindingImpl(bindingComponent, root);
        } else {
          throw new IllegalArgumentException("The tag for radio_buy_item_view_header is invalid. Received: " + tag);
        }
        break;
    }
    // Holds the binding from the matching case, or the initial null when no case matched.
    return variable;
  }

  // Creates the binding for internal layout ids 151 to 200 after checking the view's layout tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Receives indices 151 to 200, the group where (index - 1) / 50 = 3; the labels are plain
    // numbers rather than named constants, and they match by value all the same.
    switch(internalId) {
      // This is the first index of group 3: R.layout.radio_buy_item_view_title_bar holds 151, and
      // 150 / 50 = 3.
      case  151: {
        if("layout/radio_buy_item_view_title_bar_0".equals(tag)) {
          return new JindouSelectItemBinding(component, view);
        }
        // The message concatenates the tag, which getDataBinder has already checked is non-null,
        // so it never reads "Received: null".
        throw new IllegalArgumentException("The tag for radio_buy_item_view_title_bar is invalid. Received: " + tag);
      }
      // R.layout.radio_buy_jindou_dialog maps to 152; 151 / 50 = 3.
      case  152: {
        if("layout/radio_buy_jindou_dialog_0".equals(tag)) {
          return new BuyItemDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_buy_jindou_dialog is invalid. Received: " + tag);
      }
      // For R.layout.radio_buy_whole_purchase_dialog the table holds 153; 152 / 50 truncates to 3.
      case  153: {
        if("layout/radio_buy_whole_purchase_dialog_0".equals(tag)) {
          return new RadioBuyWholePurchaseDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_buy_whole_purchase_dialog is invalid. Received: " + tag);
      }
      // Index 154 belongs to R.layout.radio_category_common_item; (154 - 1) / 50 = 3.
      case  154: {
        if("layout/radio_category_common_item_0".equals(tag)) {
          return new RadioCategoryCommonItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_common_item is invalid. Received: " + tag);
      }
      // R.layout.radio_category_common_layout is stored as 155; 154 / 50 = 3.
      case  155: {
        if("layout/radio_category_common_layout_0".equals(tag)) {
          return new CategoryTitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_common_layout is invalid. Received: " + tag);
      }
      // 156 is the index for R.layout.radio_category_header; 155 / 50 is 3.
      case  156: {
        if("layout/radio_category_header_0".equals(tag)) {
          return new CategoryRecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_header is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_category_item: indexByBrId yields 157,
      // and 156 / 50 = 3.
      case  157: {
        if("layout/radio_category_item_0".equals(tag)) {
          return new CategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_item is invalid. Received: " + tag);
      }
      // R.layout.radio_category_layout holds 158; (158 - 1) / 50 = 3.
      case  158: {
        if("layout/radio_category_layout_0".equals(tag)) {
          return new ListLoadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_layout is invalid. Received: " + tag);
      }
      // Index 159, from R.layout.radio_category_left_first_menu_item, gives 158 / 50 = 3.
      case  159: {
        if("layout/radio_category_left_first_menu_item_0".equals(tag)) {
          return new SelectableIconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_left_first_menu_item is invalid. Received: " + tag);
      }
      // R.layout.radio_category_one_level_layout maps to 160; 159 / 50 truncates to 3.
      case  160: {
        if("layout/radio_category_one_level_layout_0".equals(tag)) {
          return new FrameLoadingRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_one_level_layout is invalid. Received: " + tag);
      }
      // Index 161 gives 160 / 50 = 3; the single tag below is the only one accepted.
      case  161: {
        if("layout/radio_category_qq_member_guide_layout_0".equals(tag)) {
          return new RadioCategoryQqMemberGuideLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_qq_member_guide_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_category_recommend_item the table holds 162; 161 / 50 = 3.
      case  162: {
        if("layout/radio_category_recommend_item_0".equals(tag)) {
          return new AnimatedImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_recommend_item is invalid. Received: " + tag);
      }
      // 163 is stored for R.layout.radio_category_sub_item; (163 - 1) / 50 = 3.
      case  163: {
        if("layout/radio_category_sub_item_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_category_sub_item is invalid. Received: " + tag);
      }
      // R.layout.radio_comment_category is stored as 164; 163 / 50 is 3.
      case  164: {
        if("layout/radio_comment_category_0".equals(tag)) {
          return new TitleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_comment_category is invalid. Received: " + tag);
      }
      // Index 165 belongs to R.layout.radio_comment_item, a separate layout from
      // radio_album_comment_item at 86 with its own tag and class; 164 / 50 = 3.
      case  165: {
        if("layout/radio_comment_item_0".equals(tag)) {
          return new CommentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_comment_item is invalid. Received: " + tag);
      }
      // R.layout.radio_comment_like_page_layout maps to 166; 165 / 50 = 3.
      case  166: {
        if("layout/radio_comment_like_page_layout_0".equals(tag)) {
          return new RefreshListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_comment_like_page_layout is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_common_alert_dialog: indexByBrId yields
      // 167, and 166 / 50 = 3.
      case  167: {
        if("layout/radio_common_alert_dialog_0".equals(tag)) {
          return new DialogButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_alert_dialog is invalid. Received: " + tag);
      }
      // R.layout.radio_common_banner_item_layout holds 168; (168 - 1) / 50 truncates to 3.
      case  168: {
        if("layout/radio_common_banner_item_layout_0".equals(tag)) {
          return new ImageCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_banner_item_layout is invalid. Received: " + tag);
      }
      // 169 is the index for R.layout.radio_common_banner_layout; 168 / 50 = 3.
      case  169: {
        if("layout/radio_common_banner_layout_0".equals(tag)) {
          return new AutoScrollGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_banner_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_common_left_right_slide_layout the table holds 170; 169 / 50 = 3.
      case  170: {
        if("layout/radio_common_left_right_slide_layout_0".equals(tag)) {
          return new RecyclerListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_left_right_slide_layout is invalid. Received: " + tag);
      }
      // Index 171, from R.layout.radio_common_loadable_recycler_view, gives 170 / 50 = 3.
      case  171: {
        if("layout/radio_common_loadable_recycler_view_0".equals(tag)) {
          return new LoadingListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_loadable_recycler_view is invalid. Received: " + tag);
      }
      // R.layout.radio_common_singer_vertical_layout is stored as 172; (172 - 1) / 50 = 3.
      case  172: {
        if("layout/radio_common_singer_vertical_layout_0".equals(tag)) {
          return new AnchorCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_singer_vertical_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_common_title_layout maps to 173, a different index from
      // radio_base_common_title_layout at 134; 172 / 50 = 3.
      case  173: {
        if("layout/radio_common_title_layout_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_common_title_layout is invalid. Received: " + tag);
      }
      // Index 174 belongs to R.layout.radio_count_down_layout; 173 / 50 is 3.
      case  174: {
        if("layout/radio_count_down_layout_0".equals(tag)) {
          return new TitleBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_count_down_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_coupon_album_fragment the table holds 175; 174 / 50 truncates to 3.
      case  175: {
        if("layout/radio_coupon_album_fragment_0".equals(tag)) {
          return new CouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_coupon_album_fragment is invalid. Received: " + tag);
      }
      // 176 is stored for R.layout.radio_coupon_list_layout; (176 - 1) / 50 = 3.
      case  176: {
        if("layout/radio_coupon_list_layout_0".equals(tag)) {
          return new PullRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_coupon_list_layout is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_discovery_tab_layout: indexByBrId
      // yields 177, and 176 / 50 = 3.
      case  177: {
        if("layout/radio_discovery_tab_layout_0".equals(tag)) {
          return new CaiDanTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_discovery_tab_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_download_box_header holds 178; 177 / 50 = 3.
      case  178: {
        if("layout/radio_download_box_header_0".equals(tag)) {
          return new DualButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_download_box_header is invalid. Received: " + tag);
      }
      // Index 179, from R.layout.radio_download_box_item, gives 178 / 50 = 3.
      case  179: {
        if("layout/radio_download_box_item_0".equals(tag)) {
          return new DownloadItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_download_box_item is invalid. Received: " + tag);
      }
      // R.layout.radio_download_space_full_tips maps to 180; (180 - 1) / 50 = 3.
      case  180: {
        if("layout/radio_download_space_full_tips_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_download_space_full_tips is invalid. Received: " + tag);
      }
      // R.layout.radio_downloaded_fragment_layout is stored as 181; 180 / 50 truncates to 3.
      case  181: {
        if("layout/radio_downloaded_fragment_layout_0".equals(tag)) {
          return new LoadableListContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_downloaded_fragment_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_expand_horizontal_album_list_layout the table holds 182; 181 / 50 = 3.
      case  182: {
        if("layout/radio_expand_horizontal_album_list_layout_0".equals(tag)) {
          return new ExpandHorizontalAlbumListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_expand_horizontal_album_list_layout is invalid. Received: " + tag);
      }
      // 183 is the index for R.layout.radio_fake_empty_view; 182 / 50 is 3.
      case  183: {
        if("layout/radio_fake_empty_view_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_fake_empty_view is invalid. Received: " + tag);
      }
      // Index 184 belongs to R.layout.radio_frequently_effect_layout; (184 - 1) / 50 = 3.
      case  184: {
        if("layout/radio_frequently_effect_layout_0".equals(tag)) {
          return new RecyclerListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_frequently_effect_layout is invalid. Received: " + tag);
      }
      // Index 185 gives 184 / 50 = 3; a mismatched tag throws below.
      case  185: {
        if("layout/radio_gdt_player_ad_layout_0".equals(tag)) {
          return new AdCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gdt_player_ad_layout is invalid. Received: " + tag);
      }
      // Index 186 gives 185 / 50 = 3; its tag differs from that of 185 by one extra word, and
      // equals separates them.
      case  186: {
        if("layout/radio_gdt_player_ad_small_layout_0".equals(tag)) {
          return new GdtAdCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gdt_player_ad_small_layout is invalid. Received: " + tag);
      }
      // Index 187 lands here because 186 / 50 = 3.
      case  187: {
        if("layout/radio_gdt_search_ad_layout_0".equals(tag)) {
          return new RadioGdtSearchAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gdt_search_ad_layout is invalid. Received: " + tag);
      }
      // Index 188 gives 187 / 50 = 3; its tag shares a prefix with 187's but must match in full.
      case  188: {
        if("layout/radio_gdt_search_ad_panel_0".equals(tag)) {
          return new SearchGdtAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gdt_search_ad_panel is invalid. Received: " + tag);
      }
      // R.layout.radio_gift_quantity_edit_layout holds 189; 188 / 50 = 3.
      case  189: {
        if("layout/radio_gift_quantity_edit_layout_0".equals(tag)) {
          return new InputBarHostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_quantity_edit_layout is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_gift_rank_layout: indexByBrId yields
      // 190, and 189 / 50 = 3.
      case  190: {
        if("layout/radio_gift_rank_layout_0".equals(tag)) {
          return new GiftSenderRankBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_rank_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_gift_rank_tips_header maps to 191; (191 - 1) / 50 truncates to 3.
      case  191: {
        if("layout/radio_gift_rank_tips_header_0".equals(tag)) {
          return new GiftRankTipsHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_rank_tips_header is invalid. Received: " + tag);
      }
      // For R.layout.radio_gift_sender_rank_item the table holds 192; 191 / 50 = 3.
      case  192: {
        if("layout/radio_gift_sender_rank_item_0".equals(tag)) {
          return new FansRankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_sender_rank_item is invalid. Received: " + tag);
      }
      // 193 is stored for R.layout.radio_gift_sender_rank_mine; 192 / 50 = 3.
      case  193: {
        if("layout/radio_gift_sender_rank_mine_0".equals(tag)) {
          return new FansRankItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_gift_sender_rank_mine is invalid. Received: " + tag);
      }
      // R.layout.radio_grid_viewpager_layout is stored as 194; (194 - 1) / 50 is 3.
      case  194: {
        if("layout/radio_grid_viewpager_layout_0".equals(tag)) {
          return new GridPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_grid_viewpager_layout is invalid. Received: " + tag);
      }
      // Index 195 belongs to R.layout.radio_guide_dialog_activity; 194 / 50 = 3.
      case  195: {
        if("layout/radio_guide_dialog_activity_0".equals(tag)) {
          return new GuideMaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_guide_dialog_activity is invalid. Received: " + tag);
      }
      // Index 196, from R.layout.radio_guide_pager_layout, gives 195 / 50 = 3.
      case  196: {
        if("layout/radio_guide_pager_layout_0".equals(tag)) {
          return new GuideImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_guide_pager_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_input_bar_layout maps to 197; 196 / 50 truncates to 3.
      case  197: {
        if("layout/radio_input_bar_layout_0".equals(tag)) {
          return new InputEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_input_bar_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_intelli_recommend the table holds 198; (198 - 1) / 50 = 3.
      case  198: {
        if("layout/radio_intelli_recommend_0".equals(tag)) {
          return new IntelliRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_intelli_recommend is invalid. Received: " + tag);
      }
      // 199 is the index for R.layout.radio_intelli_recommend_item; 198 / 50 = 3.
      case  199: {
        if("layout/radio_intelli_recommend_item_0".equals(tag)) {
          return new RecommendCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_intelli_recommend_item is invalid. Received: " + tag);
      }
      // R.layout.radio_intelli_recommend_related_album holds 200, the top of group 3 (199 / 50 =
      // 3); its _item sibling is 201 and goes to createBindingForLayout.
      case  200: {
        if("layout/radio_intelli_recommend_related_album_0".equals(tag)) {
          return new IntelliRecommendDialogContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_intelli_recommend_related_album is invalid. Received: " + tag);
      }
    }
    // A null here means only that this method had no case for the index.
    return null;
  }

  // Creates the binding for a layout id after checking the root view's layout tag; unknown ids yield null.
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Covers indices 201 to 250, which is group 4; every case either returns a new binding or
    // throws, so none falls into the next label.
    switch(layoutId) {
      // Index 201 opens group 4: R.layout.radio_intelli_recommend_related_album_item holds it, and
      // 200 / 50 = 4.
      case  201: {
        if ("layout/radio_intelli_recommend_related_album_item_0".equals(tag)) {
          return new MiniPlayerItemBinding(component, view);
        }
        // A tag that is not a String also lands here, since String.equals is false for any object
        // that is not an equal String.
        throw new IllegalArgumentException("The tag for radio_intelli_recommend_related_album_item is invalid. Received: " + tag);
      }
      // R.layout.radio_issue_header maps to 202; 201 / 50 = 4.
      case  202: {
        if ("layout/radio_issue_header_0".equals(tag)) {
          return new RadioIssueInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_issue_header is invalid. Received: " + tag);
      }
      // For R.layout.radio_issue_layout the table holds 203; 202 / 50 truncates to 4.
      case  203: {
        if ("layout/radio_issue_layout_0".equals(tag)) {
          return new RadioIssueListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_issue_layout is invalid. Received: " + tag);
      }
      // 204 is stored for R.layout.radio_item_small_cover_tow_line_layout; (204 - 1) / 50 = 4.
      case  204: {
        if ("layout/radio_item_small_cover_tow_line_layout_0".equals(tag)) {
          return new RecentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_item_small_cover_tow_line_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_kid_mode_enter_hint_dialog is stored as 205; 204 / 50 = 4.
      case  205: {
        if ("layout/radio_kid_mode_enter_hint_dialog_0".equals(tag)) {
          return new DialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_enter_hint_dialog is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_kid_mode_entrance_layout: indexByBrId
      // yields 206, and 205 / 50 = 4.
      case  206: {
        if ("layout/radio_kid_mode_entrance_layout_0".equals(tag)) {
          return new KidModeEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_entrance_layout is invalid. Received: " + tag);
      }
      // Index 207 belongs to R.layout.radio_kid_mode_entrance_rule_item; 206 / 50 is 4.
      case  207: {
        if ("layout/radio_kid_mode_entrance_rule_item_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_entrance_rule_item is invalid. Received: " + tag);
      }
      // R.layout.radio_kid_mode_forget_item holds 208; (208 - 1) / 50 = 4.
      case  208: {
        if ("layout/radio_kid_mode_forget_item_0".equals(tag)) {
          return new KidModeForgetItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_forget_item is invalid. Received: " + tag);
      }
      // Index 209, from R.layout.radio_kid_mode_forget_pwd_layout, gives 208 / 50 = 4.
      case  209: {
        if ("layout/radio_kid_mode_forget_pwd_layout_0".equals(tag)) {
          return new KidModeForgetPwdBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_forget_pwd_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_kid_mode_home_layout maps to 210; 209 / 50 truncates to 4.
      case  210: {
        if ("layout/radio_kid_mode_home_layout_0".equals(tag)) {
          return new KidModeHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_home_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_kid_mode_pwd_indicator the table holds 211; 210 / 50 = 4.
      case  211: {
        if ("layout/radio_kid_mode_pwd_indicator_0".equals(tag)) {
          return new RatingStarsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_pwd_indicator is invalid. Received: " + tag);
      }
      // 212 is the index for R.layout.radio_kid_mode_pwd_layout; (212 - 1) / 50 = 4.
      case  212: {
        if ("layout/radio_kid_mode_pwd_layout_0".equals(tag)) {
          return new KidModePwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_kid_mode_pwd_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_leader_board_hint_tips is stored as 213; 212 / 50 = 4.
      case  213: {
        if ("layout/radio_leader_board_hint_tips_0".equals(tag)) {
          return new LeaderBoardHintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_leader_board_hint_tips is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_list_date_divider_item: indexByBrId
      // yields 214, and 213 / 50 = 4.
      case  214: {
        if ("layout/radio_list_date_divider_item_0".equals(tag)) {
          return new PaddedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_list_date_divider_item is invalid. Received: " + tag);
      }
      // Index 215 belongs to R.layout.radio_live_gift_rank_layout; 214 / 50 is 4.
      case  215: {
        if ("layout/radio_live_gift_rank_layout_0".equals(tag)) {
          return new GiftSenderRankShowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_live_gift_rank_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_live_send_gift_quantity_item holds 216; (216 - 1) / 50 truncates to 4.
      case  216: {
        if ("layout/radio_live_send_gift_quantity_item_0".equals(tag)) {
          return new RankItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_live_send_gift_quantity_item is invalid. Received: " + tag);
      }
      // Index 217, from R.layout.radio_lock_screen_layout, gives 216 / 50 = 4.
      case  217: {
        if ("layout/radio_lock_screen_layout_0".equals(tag)) {
          return new LockScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_lock_screen_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_main_tab_fragment maps to 218; 217 / 50 = 4.
      case  218: {
        if ("layout/radio_main_tab_fragment_0".equals(tag)) {
          return new MainTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_main_tab_fragment is invalid. Received: " + tag);
      }
      // For R.layout.radio_marking_time the table holds 219; 218 / 50 = 4.
      case  219: {
        if ("layout/radio_marking_time_0".equals(tag)) {
          return new PlayerControlBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_marking_time is invalid. Received: " + tag);
      }
      // 220 is stored for R.layout.radio_message_center_fragment_layout; (220 - 1) / 50 = 4.
      case  220: {
        if ("layout/radio_message_center_fragment_layout_0".equals(tag)) {
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_center_fragment_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_message_chat_layout is stored as 221; 220 / 50 is 4.
      case  221: {
        if ("layout/radio_message_chat_layout_0".equals(tag)) {
          return new ChatPanelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_chat_layout is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_message_chat_manage_layout: indexByBrId
      // yields 222, and 221 / 50 = 4.
      case  222: {
        if ("layout/radio_message_chat_manage_layout_0".equals(tag)) {
          return new BlackListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_chat_manage_layout is invalid. Received: " + tag);
      }
      // Index 223 belongs to R.layout.radio_message_conversation_layout; 222 / 50 truncates to 4.
      case  223: {
        if ("layout/radio_message_conversation_layout_0".equals(tag)) {
          return new LoadingPullToRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_conversation_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_message_system_layout holds 224; (224 - 1) / 50 = 4.
      case  224: {
        if ("layout/radio_message_system_layout_0".equals(tag)) {
          return new RecyclerViewLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_message_system_layout is invalid. Received: " + tag);
      }
      // Index 225, from R.layout.radio_mine_bought_empty_header_layout, gives 224 / 50 = 4.
      case  225: {
        if ("layout/radio_mine_bought_empty_header_layout_0".equals(tag)) {
          return new TextPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_bought_empty_header_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_mine_bought_layout maps to 226; 225 / 50 = 4.
      case  226: {
        if ("layout/radio_mine_bought_layout_0".equals(tag)) {
          return new MineTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_bought_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_mine_bought_tab_fragment_layout the table holds 227; 226 / 50 is 4.
      case  227: {
        if ("layout/radio_mine_bought_tab_fragment_layout_0".equals(tag)) {
          return new MineBoughtTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_bought_tab_fragment_layout is invalid. Received: " + tag);
      }
      // 228 is the index for R.layout.radio_mine_coupon_list_item; (228 - 1) / 50 = 4.
      case  228: {
        if ("layout/radio_mine_coupon_list_item_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_coupon_list_item is invalid. Received: " + tag);
      }
      // R.layout.radio_mine_download_empty_header_layout is stored as 229; 228 / 50 truncates to
      // 4.
      case  229: {
        if ("layout/radio_mine_download_empty_header_layout_0".equals(tag)) {
          return new LinearContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_download_empty_header_layout is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_mine_download_empty_layout: indexByBrId
      // yields 230, and 229 / 50 = 4.
      case  230: {
        if ("layout/radio_mine_download_empty_layout_0".equals(tag)) {
          return new RecyclerListBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_download_empty_layout is invalid. Received: " + tag);
      }
      // Index 231 belongs to R.layout.radio_mine_download_fragment_layout; 230 / 50 = 4.
      case  231: {
        if ("layout/radio_mine_download_fragment_layout_0".equals(tag)) {
          return new DownloadTabPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_download_fragment_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_mine_follow_feed_anchor_item holds 232; (232 - 1) / 50 = 4.
      case  232: {
        if ("layout/radio_mine_follow_feed_anchor_item_0".equals(tag)) {
          return new MineFragmentAnchorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_follow_feed_anchor_item is invalid. Received: " + tag);
      }
      // Index 233, from R.layout.radio_mine_follow_feed_page, gives 232 / 50 = 4.
      case  233: {
        if ("layout/radio_mine_follow_feed_page_0".equals(tag)) {
          return new FrameLoadingListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_follow_feed_page is invalid. Received: " + tag);
      }
      // R.layout.radio_mine_fragment_display_layout maps to 234; 233 / 50 is 4.
      case  234: {
        if ("layout/radio_mine_fragment_display_layout_0".equals(tag)) {
          return new MineDisplayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_fragment_display_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_mine_fragment_layout the table holds 235; 234 / 50 truncates to 4.
      case  235: {
        if ("layout/radio_mine_fragment_layout_0".equals(tag)) {
          return new MineFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_fragment_layout is invalid. Received: " + tag);
      }
      // 236 is stored for R.layout.radio_mine_hobby_activity; (236 - 1) / 50 = 4.
      case  236: {
        if ("layout/radio_mine_hobby_activity_0".equals(tag)) {
          return new FrameContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_hobby_activity is invalid. Received: " + tag);
      }
      // R.layout.radio_mine_info_level_layout is stored as 237; 236 / 50 = 4.
      case  237: {
        if ("layout/radio_mine_info_level_layout_0".equals(tag)) {
          return new MineProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_info_level_layout is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_mine_level_layout: indexByBrId yields
      // 238, and 237 / 50 = 4.
      case  238: {
        if ("layout/radio_mine_level_layout_0".equals(tag)) {
          return new CommonLineFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_level_layout is invalid. Received: " + tag);
      }
      // Index 239 belongs to R.layout.radio_mine_local_main_album_item; 238 / 50 = 4.
      case  239: {
        if ("layout/radio_mine_local_main_album_item_0".equals(tag)) {
          return new RadioStylePictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_local_main_album_item is invalid. Received: " + tag);
      }
      // R.layout.radio_mine_panel_myinfo_layout holds 240; (240 - 1) / 50 is 4.
      case  240: {
        if ("layout/radio_mine_panel_myinfo_layout_0".equals(tag)) {
          return new MinePanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_panel_myinfo_layout is invalid. Received: " + tag);
      }
      // Index 241, from R.layout.radio_mine_recent_empty_header_layout, gives 240 / 50 = 4.
      case  241: {
        if ("layout/radio_mine_recent_empty_header_layout_0".equals(tag)) {
          return new MineRecentEmptyHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_recent_empty_header_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_mine_recent_fragment maps to 242; 241 / 50 truncates to 4.
      case  242: {
        if ("layout/radio_mine_recent_fragment_0".equals(tag)) {
          return new PullToRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_mine_recent_fragment is invalid. Received: " + tag);
      }
      // For R.layout.radio_msg_chat_item the table holds 243; 242 / 50 = 4.
      case  243: {
        if ("layout/radio_msg_chat_item_0".equals(tag)) {
          return new ChatItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_msg_chat_item is invalid. Received: " + tag);
      }
      // 244 is the index for R.layout.radio_msg_conversation_item; (244 - 1) / 50 = 4.
      case  244: {
        if ("layout/radio_msg_conversation_item_0".equals(tag)) {
          return new ConversationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_msg_conversation_item is invalid. Received: " + tag);
      }
      // R.layout.radio_msg_system_item is stored as 245; 244 / 50 = 4.
      case  245: {
        if ("layout/radio_msg_system_item_0".equals(tag)) {
          return new RadioMessageOwnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_msg_system_item is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_my_bought_fragment: indexByBrId yields
      // 246, and 245 / 50 = 4.
      case  246: {
        if ("layout/radio_my_bought_fragment_0".equals(tag)) {
          return new PullToRefreshLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_my_bought_fragment is invalid. Received: " + tag);
      }
      // Index 247 belongs to R.layout.radio_need_pay_show_dialog_auto_purchase; 246 / 50 is 4.
      case  247: {
        if ("layout/radio_need_pay_show_dialog_auto_purchase_0".equals(tag)) {
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_need_pay_show_dialog_auto_purchase is invalid. Received: " + tag);
      }
      // R.layout.radio_new_mine_activity_center_wallet holds 248; (248 - 1) / 50 truncates to 4.
      case  248: {
        if ("layout/radio_new_mine_activity_center_wallet_0".equals(tag)) {
          return new PlayerCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_new_mine_activity_center_wallet is invalid. Received: " + tag);
      }
      // Index 249, from R.layout.radio_new_mine_assets_recommend, gives 248 / 50 = 4.
      case  249: {
        if ("layout/radio_new_mine_assets_recommend_0".equals(tag)) {
          return new ProfileShortcutsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_new_mine_assets_recommend is invalid. Received: " + tag);
      }
      // R.layout.radio_new_mine_item_recommend_more holds 250, the last index of group 4: 249 / 50
      // = 4.
      case  250: {
        if ("layout/radio_new_mine_item_recommend_more_0".equals(tag)) {
          return new RadioNewMineItemRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_new_mine_item_recommend_more is invalid. Received: " + tag);
      }
    }
    // This null reaches the caller of getDataBinder unchanged.
    return null;
  }

    /**
     * Group 5 constants begin at 251, the first index that (index - 1) / 50 maps to 5, and serve
     * as the labels in createBinding3.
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
     * 300 is the last group 5 index; 301 moves on to createRadioBinding.
     */
    private static final int LAYOUT_RADIORANKLISTDETAILANCHORITEM = 300;

  // Maps layout ids in the 251 to 300 range to their generated binding classes,
  // checking each layout tag before creating the binding.
  private final ViewDataBinding createBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // The labels are the LAYOUT_ constants from 251 to 300, which must stay equal to the numbers
    // put in indexByBrId for the same layouts.
    switch(internalId) {
        // LAYOUT_RADIONEWMINEUPDATEDALBUMFRAGMENT is 251, the value stored for
        // R.layout.radio_new_mine_updated_album_fragment; 250 / 50 = 5.
        case  LAYOUT_RADIONEWMINEUPDATEDALBUMFRAGMENT: {
          if ("layout/radio_new_mine_updated_album_fragment_0".equals(tag)) {
            return new UpdatedAlbumFragmentBindingImpl(component, view);
          }
          // IllegalArgumentException is unchecked, so it passes out through getDataBinder without
          // any throws clause.
          throw new IllegalArgumentException("The tag for radio_new_mine_updated_album_fragment is invalid. Received: " + tag);
        }
        // R.layout.radio_new_mine_updated_album_item maps to 252; 251 / 50 = 5.
        case  LAYOUT_RADIONEWMINEUPDATEDALBUMITEM: {
          if ("layout/radio_new_mine_updated_album_item_0".equals(tag)) {
            return new UpdatedAlbumItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_new_mine_updated_album_item is invalid. Received: " + tag);
        }
        // For R.layout.radio_new_player_play_control_panel the table holds 253; 252 / 50 truncates
        // to 5.
        case  LAYOUT_RADIONEWPLAYERPLAYCONTROLPANEL: {
          if ("layout/radio_new_player_play_control_panel_0".equals(tag)) {
            return new PlayerControlBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_new_player_play_control_panel is invalid. Received: " + tag);
        }
        // 254 is stored for R.layout.radio_news_aggregation_header_layout; (254 - 1) / 50 = 5.
        case  LAYOUT_RADIONEWSAGGREGATIONHEADERLAYOUT: {
          if ("layout/radio_news_aggregation_header_layout_0".equals(tag)) {
            return new CoverImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_aggregation_header_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_news_aggregation_layout is stored as 255; 254 / 50 = 5.
        case  LAYOUT_RADIONEWSAGGREGATIONLAYOUT: {
          if ("layout/radio_news_aggregation_layout_0".equals(tag)) {
            return new FrameLoadingListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_aggregation_layout is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.radio_news_aggregation_showitem:
        // indexByBrId yields 256, and 255 / 50 = 5.
        case  LAYOUT_RADIONEWSAGGREGATIONSHOWITEM: {
          if ("layout/radio_news_aggregation_showitem_0".equals(tag)) {
            return new NewsDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_aggregation_showitem is invalid. Received: " + tag);
        }
        // Index 257 belongs to R.layout.radio_news_custom_layout; 256 / 50 is 5.
        case  LAYOUT_RADIONEWSCUSTOMLAYOUT: {
          if ("layout/radio_news_custom_layout_0".equals(tag)) {
            return new GridFrameLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_custom_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_news_custom_normal_item holds 258; (258 - 1) / 50 = 5.
        case  LAYOUT_RADIONEWSCUSTOMNORMALITEM: {
          if ("layout/radio_news_custom_normal_item_0".equals(tag)) {
            return new TagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_news_custom_normal_item is invalid. Received: " + tag);
        }
        // Index 259, from R.layout.radio_open_notification_dialog, gives 258 / 50 = 5.
        case  LAYOUT_RADIOOPENNOTIFICATIONDIALOG: {
          if ("layout/radio_open_notification_dialog_0".equals(tag)) {
            return new ItemHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_open_notification_dialog is invalid. Received: " + tag);
        }
        // R.layout.radio_pay_result_dialog maps to 260; 259 / 50 truncates to 5.
        case  LAYOUT_RADIOPAYRESULTDIALOG: {
          if ("layout/radio_pay_result_dialog_0".equals(tag)) {
            return new BuyItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pay_result_dialog is invalid. Received: " + tag);
        }
        // For R.layout.radio_pay_trade_bill_layout the table holds 261; 260 / 50 = 5.
        case  LAYOUT_RADIOPAYTRADEBILLLAYOUT: {
          if ("layout/radio_pay_trade_bill_layout_0".equals(tag)) {
            return new ListPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pay_trade_bill_layout is invalid. Received: " + tag);
        }
        // 262 is the index for R.layout.radio_pay_trade_item_layout; (262 - 1) / 50 = 5.
        case  LAYOUT_RADIOPAYTRADEITEMLAYOUT: {
          if ("layout/radio_pay_trade_item_layout_0".equals(tag)) {
            return new ContentItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pay_trade_item_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_player_comment_title_layout is stored as 263; 262 / 50 = 5.
        case  LAYOUT_RADIOPLAYERCOMMENTTITLELAYOUT: {
          if ("layout/radio_player_comment_title_layout_0".equals(tag)) {
            return new TitleTextBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_comment_title_layout is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.radio_player_effect_setting_layout:
        // indexByBrId yields 264, and 263 / 50 = 5.
        case  LAYOUT_RADIOPLAYEREFFECTSETTINGLAYOUT: {
          if ("layout/radio_player_effect_setting_layout_0".equals(tag)) {
            return new AudioEffectSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_effect_setting_layout is invalid. Received: " + tag);
        }
        // Index 265 belongs to R.layout.radio_player_fragment_effect_move_guide; 264 / 50 is 5.
        case  LAYOUT_RADIOPLAYERFRAGMENTEFFECTMOVEGUIDE: {
          if ("layout/radio_player_fragment_effect_move_guide_0".equals(tag)) {
            return new EffectMoveGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_fragment_effect_move_guide is invalid. Received: " + tag);
        }
        // R.layout.radio_player_running_data_panel holds 266; (266 - 1) / 50 truncates to 5.
        case  LAYOUT_RADIOPLAYERRUNNINGDATAPANEL: {
          if ("layout/radio_player_running_data_panel_0".equals(tag)) {
            return new RadioPlayerRunningDataPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_running_data_panel is invalid. Received: " + tag);
        }
        // Index 267, from R.layout.radio_player_running_fragment, gives 266 / 50 = 5.
        case  LAYOUT_RADIOPLAYERRUNNINGFRAGMENT: {
          if ("layout/radio_player_running_fragment_0".equals(tag)) {
            return new RadioPlayerRunningFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_running_fragment is invalid. Received: " + tag);
        }
        // R.layout.radio_player_stub_new_timer maps to 268; 267 / 50 = 5.
        case  LAYOUT_RADIOPLAYERSTUBNEWTIMER: {
          if ("layout/radio_player_stub_new_timer_0".equals(tag)) {
            return new RadioPlayerStubNewTimerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_player_stub_new_timer is invalid. Received: " + tag);
        }
        // For R.layout.radio_pltr_sub_desc_item the table holds 269; 268 / 50 = 5.
        case  LAYOUT_RADIOPLTRSUBDESCITEM: {
          if ("layout/radio_pltr_sub_desc_item_0".equals(tag)) {
            return new PictureTextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pltr_sub_desc_item is invalid. Received: " + tag);
        }
        // 270 is stored for R.layout.radio_pltr_with_good_comment_layout; (270 - 1) / 50 = 5.
        case  LAYOUT_RADIOPLTRWITHGOODCOMMENTLAYOUT: {
          if ("layout/radio_pltr_with_good_comment_layout_0".equals(tag)) {
            return new CommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pltr_with_good_comment_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_pltr_with_similar_layout is stored as 271; 270 / 50 is 5.
        case  LAYOUT_RADIOPLTRWITHSIMILARLAYOUT: {
          if ("layout/radio_pltr_with_similar_layout_0".equals(tag)) {
            return new ExpandableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pltr_with_similar_layout is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.radio_pltr_with_similar_mine_recent:
        // indexByBrId yields 272, and 271 / 50 = 5.
        case  LAYOUT_RADIOPLTRWITHSIMILARMINERECENT: {
          if ("layout/radio_pltr_with_similar_mine_recent_0".equals(tag)) {
            return new RadioStylePictureBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pltr_with_similar_mine_recent is invalid. Received: " + tag);
        }
        // Index 273 belongs to R.layout.radio_poster_bar_code_layout; 272 / 50 truncates to 5.
        case  LAYOUT_RADIOPOSTERBARCODELAYOUT: {
          if ("layout/radio_poster_bar_code_layout_0".equals(tag)) {
            return new RadioPosterBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_bar_code_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_poster_font_grid_item holds 274; (274 - 1) / 50 = 5.
        case  LAYOUT_RADIOPOSTERFONTGRIDITEM: {
          if ("layout/radio_poster_font_grid_item_0".equals(tag)) {
            return new ProgressImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_font_grid_item is invalid. Received: " + tag);
        }
        // Index 275, from R.layout.radio_poster_font_header_layout, gives 274 / 50 = 5.
        case  LAYOUT_RADIOPOSTERFONTHEADERLAYOUT: {
          if ("layout/radio_poster_font_header_layout_0".equals(tag)) {
            return new RadioPosterFontHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_font_header_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_poster_font_layout maps to 276; 275 / 50 = 5.
        case  LAYOUT_RADIOPOSTERFONTLAYOUT: {
          if ("layout/radio_poster_font_layout_0".equals(tag)) {
            return new RadioPosterFontLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_font_layout is invalid. Received: " + tag);
        }
        // For R.layout.radio_poster_layout the table holds 277; 276 / 50 is 5.
        case  LAYOUT_RADIOPOSTERLAYOUT: {
          if ("layout/radio_poster_layout_0".equals(tag)) {
            return new RadioPosterLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_layout is invalid. Received: " + tag);
        }
        // 278 is the index for R.layout.radio_poster_lyric_display_layout; (278 - 1) / 50 = 5.
        case  LAYOUT_RADIOPOSTERLYRICDISPLAYLAYOUT: {
          if ("layout/radio_poster_lyric_display_layout_0".equals(tag)) {
            return new PosterPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_lyric_display_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_poster_lyric_header is stored as 279; 278 / 50 truncates to 5.
        case  LAYOUT_RADIOPOSTERLYRICHEADER: {
          if ("layout/radio_poster_lyric_header_0".equals(tag)) {
            return new ActionTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_lyric_header is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.radio_poster_lyric_item: indexByBrId yields
        // 280, and 279 / 50 = 5.
        case  LAYOUT_RADIOPOSTERLYRICITEM: {
          if ("layout/radio_poster_lyric_item_0".equals(tag)) {
            return new ToggleLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_lyric_item is invalid. Received: " + tag);
        }
        // Index 281 belongs to R.layout.radio_poster_lyric_layout; 280 / 50 = 5.
        case  LAYOUT_RADIOPOSTERLYRICLAYOUT: {
          if ("layout/radio_poster_lyric_layout_0".equals(tag)) {
            return new PullRefreshListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_lyric_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_poster_pic_grid_item holds 282; (282 - 1) / 50 = 5.
        case  LAYOUT_RADIOPOSTERPICGRIDITEM: {
          if ("layout/radio_poster_pic_grid_item_0".equals(tag)) {
            return new AsyncImageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_pic_grid_item is invalid. Received: " + tag);
        }
        // Index 283, from R.layout.radio_poster_pic_header_layout, gives 282 / 50 = 5.
        case  LAYOUT_RADIOPOSTERPICHEADERLAYOUT: {
          if ("layout/radio_poster_pic_header_layout_0".equals(tag)) {
            return new CustomGalleryLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_pic_header_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_poster_pic_layout maps to 284; 283 / 50 is 5.
        case  LAYOUT_RADIOPOSTERPICLAYOUT: {
          if ("layout/radio_poster_pic_layout_0".equals(tag)) {
            return new GridViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_pic_layout is invalid. Received: " + tag);
        }
        // For R.layout.radio_poster_pic_tab_item the table holds 285; 284 / 50 truncates to 5.
        case  LAYOUT_RADIOPOSTERPICTABITEM: {
          if ("layout/radio_poster_pic_tab_item_0".equals(tag)) {
            return new TextItemLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_pic_tab_item is invalid. Received: " + tag);
        }
        // 286 is stored for R.layout.radio_poster_placard_layout; (286 - 1) / 50 = 5.
        case  LAYOUT_RADIOPOSTERPLACARDLAYOUT: {
          if ("layout/radio_poster_placard_layout_0".equals(tag)) {
            return new ListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_poster_placard_layout is invalid. Received: " + tag);
        }
        // R.layout.radio_pull_to_refresh_listview_layout is stored as 287; 286 / 50 = 5.
        case  LAYOUT_RADIOPULLTOREFRESHLISTVIEWLAYOUT: {
          if ("layout/radio_pull_to_refresh_listview_layout_0".equals(tag)) {
            return new ListViewBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pull_to_refresh_listview_layout is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.radio_pull_to_refresh_recycler_view_layout:
        // indexByBrId yields 288, and 287 / 50 = 5.
        case  LAYOUT_RADIOPULLTOREFRESHRECYCLERVIEWLAYOUT: {
          if ("layout/radio_pull_to_refresh_recycler_view_layout_0".equals(tag)) {
            return new PullToRefreshRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_pull_to_refresh_recycler_view_layout is invalid. Received: " + tag);
        }
        // Index 289 belongs to R.layout.radio_push_setting_item; 288 / 50 = 5.
        case  LAYOUT_RADIOPUSHSETTINGITEM: {
          if ("layout/radio_push_setting_item_0".equals(tag)) {
            return new TimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_push_setting_item is invalid. Received: " + tag);
        }
        // Index 290 gives 289 / 50 = 5; only the single tag below passes.
        case  LAYOUT_RADIOQQMEMBERALBUMGUIDELAYOUT: {
          if ("layout/radio_qq_member_album_guide_layout_0".equals(tag)) {
            return new CoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_qq_member_album_guide_layout is invalid. Received: " + tag);
        }
        // Index 291 gives 290 / 50 = 5; its tag differs from that of 290 in one word and must
        // match in full.
        case  LAYOUT_RADIOQQMEMBERPAYGUIDELAYOUT: {
          if ("layout/radio_qq_member_pay_guide_layout_0".equals(tag)) {
            return new CountDownBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_qq_member_pay_guide_layout is invalid. Received: " + tag);
        }
        // Index 292 lands in this switch because 291 / 50 = 5.
        case  LAYOUT_RADIOQQMEMEBERDISCOUNTVIEW: {
          if ("layout/radio_qq_memeber_discount_view_0".equals(tag)) {
            return new TextVisibilityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_qq_memeber_discount_view is invalid. Received: " + tag);
        }
        // R.layout.radio_rank_task_item holds 293; 292 / 50 truncates to 5.
        case  LAYOUT_RADIORANKTASKITEM: {
          if ("layout/radio_rank_task_item_0".equals(tag)) {
            return new ImageTextRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_rank_task_item is invalid. Received: " + tag);
        }
        // Index 294, from R.layout.radio_rank_task_list_header_item, gives 293 / 50 = 5.
        case  LAYOUT_RADIORANKTASKLISTHEADERITEM: {
          if ("layout/radio_rank_task_list_header_item_0".equals(tag)) {
            return new RankDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_rank_task_list_header_item is invalid. Received: " + tag);
        }
        // R.layout.radio_ranklist_album_active maps to 295; (295 - 1) / 50 = 5.
        case  LAYOUT_RADIORANKLISTALBUMACTIVE: {
          if ("layout/radio_ranklist_album_active_0".equals(tag)) {
            return new RankDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_album_active is invalid. Received: " + tag);
        }
        // For R.layout.radio_ranklist_album_item the table holds 296; 295 / 50 = 5.
        case  LAYOUT_RADIORANKLISTALBUMITEM: {
          if ("layout/radio_ranklist_album_item_0".equals(tag)) {
            return new RankPictureSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_album_item is invalid. Received: " + tag);
        }
        // 297 is the index for R.layout.radio_ranklist_anchor_item; 296 / 50 is 5.
        case  LAYOUT_RADIORANKLISTANCHORITEM: {
          if ("layout/radio_ranklist_anchor_item_0".equals(tag)) {
            return new ItemPictureLeftTextRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_anchor_item is invalid. Received: " + tag);
        }
        // R.layout.radio_ranklist_detail_active_item is stored as 298; (298 - 1) / 50 = 5.
        case  LAYOUT_RADIORANKLISTDETAILACTIVEITEM: {
          if ("layout/radio_ranklist_detail_active_item_0".equals(tag)) {
            return new ItemRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_detail_active_item is invalid. Received: " + tag);
        }
        // getDataBinder reaches this case for R.layout.radio_ranklist_detail_album_item:
        // indexByBrId yields 299, and 298 / 50 = 5.
        case  LAYOUT_RADIORANKLISTDETAILALBUMITEM: {
          if ("layout/radio_ranklist_detail_album_item_0".equals(tag)) {
            return new RankInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_detail_album_item is invalid. Received: " + tag);
        }
        // R.layout.radio_ranklist_detail_anchor_item holds 300, the top of group 5: 299 / 50 = 5,
        // while 301 gives 6.
        case  LAYOUT_RADIORANKLISTDETAILANCHORITEM: {
          if ("layout/radio_ranklist_detail_anchor_item_0".equals(tag)) {
            return new RankAlbumItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for radio_ranklist_detail_anchor_item is invalid. Received: " + tag);
        }
    }
    // A null here means this method had no case for the given index.
    return null;
  }

    /**
     * Builds bindings for indices 301 to 350, group 6, under the same exact-tag rule; it ends the
     * switch in a default branch that returns null rather than in a return after the switch.
     */
    private final ViewDataBinding createRadioBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Each case returns or throws, so none falls through and no break is needed; the default
        // covers every index without a case.
        switch (layoutId) {
            // Index 301 opens group 6: R.layout.radio_ranklist_detail_show_item holds it, and 300
            // / 50 = 6.
            case 301:
                if ("layout/radio_ranklist_detail_show_item_0".equals(tag)) {
                    return new RadioRanklistDetailShowItemBinding(component, view);
                }
                // Here the throw also ends the case, which is why case 302 needs no break above
                // it.
                throw new IllegalArgumentException("The tag for radio_ranklist_detail_show_item is invalid. Received: " + tag);
            // R.layout.radio_ranklist_fans_item maps to 302; 301 / 50 = 6.
            case 302:
                if ("layout/radio_ranklist_fans_item_0".equals(tag)) {
                    return new RankListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_fans_item is invalid. Received: " + tag);
            // For R.layout.radio_ranklist_home_layout the table holds 303; 302 / 50 truncates to
            // 6.
            case 303:
                if ("layout/radio_ranklist_home_layout_0".equals(tag)) {
                    return new RankListHomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_home_layout is invalid. Received: " + tag);
            // 304 is stored for R.layout.radio_ranklist_home_tab_layout; (304 - 1) / 50 = 6.
            case 304:
                if ("layout/radio_ranklist_home_tab_layout_0".equals(tag)) {
                    return new RankListHomeTabBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_home_tab_layout is invalid. Received: " + tag);
            // R.layout.radio_ranklist_homepage_item is stored as 305; 304 / 50 = 6.
            case 305:
                if ("layout/radio_ranklist_homepage_item_0".equals(tag)) {
                    return new RankListHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_homepage_item is invalid. Received: " + tag);
            // getDataBinder reaches this case for R.layout.radio_ranklist_rank_info: indexByBrId
            // yields 306, and 305 / 50 = 6.
            case 306:
                if ("layout/radio_ranklist_rank_info_0".equals(tag)) {
                    return new RankInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_rank_info is invalid. Received: " + tag);
            // Index 307 belongs to R.layout.radio_ranklist_sub_category_item; 306 / 50 is 6.
            case 307:
                if ("layout/radio_ranklist_sub_category_item_0".equals(tag)) {
                    return new RadioRanklistSubCategoryItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_ranklist_sub_category_item is invalid. Received: " + tag);
            // R.layout.radio_recommend_good_comment_layout holds 308; (308 - 1) / 50 = 6.
            case 308:
                if ("layout/radio_recommend_good_comment_layout_0".equals(tag)) {
                    return new GoodCommentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_recommend_good_comment_layout is invalid. Received: " + tag);
            // Index 309, from R.layout.radio_recommend_layout, gives 308 / 50 = 6.
            case 309:
                if ("layout/radio_recommend_layout_0".equals(tag)) {
                    return new CaiDanFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_recommend_layout is invalid. Received: " + tag);
            // R.layout.radio_recommend_login_layout maps to 310; 309 / 50 truncates to 6.
            case 310:
                if ("layout/radio_recommend_login_layout_0".equals(tag)) {
                    return new LoginButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_recommend_login_layout is invalid. Received: " + tag);
            // For R.layout.radio_recommend_refresh_anchor the table holds 311; 310 / 50 = 6.
            case 311:
                if ("layout/radio_recommend_refresh_anchor_0".equals(tag)) {
                    return new UgcLinearRootBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_recommend_refresh_anchor is invalid. Received: " + tag);
            // 312 is the index for R.layout.radio_record_bottom; (312 - 1) / 50 = 6.
            case 312:
                if ("layout/radio_record_bottom_0".equals(tag)) {
                    return new UgcRecordBottomBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_bottom is invalid. Received: " + tag);
            // R.layout.radio_record_bottom_audio_control is stored as 313; 312 / 50 = 6.
            case 313:
                if ("layout/radio_record_bottom_audio_control_0".equals(tag)) {
                    return new UgcVolumeSeekBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_bottom_audio_control is invalid. Received: " + tag);
            // getDataBinder reaches this case for R.layout.radio_record_framework_layout:
            // indexByBrId yields 314, and 313 / 50 = 6.
            case 314:
                if ("layout/radio_record_framework_layout_0".equals(tag)) {
                    return new RecordActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_framework_layout is invalid. Received: " + tag);
            // Index 315 belongs to R.layout.radio_record_layout_script; 314 / 50 is 6.
            case 315:
                if ("layout/radio_record_layout_script_0".equals(tag)) {
                    return new RadioLoadingListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_layout_script is invalid. Received: " + tag);
            // R.layout.radio_record_original_layout holds 316; (316 - 1) / 50 truncates to 6.
            case 316:
                if ("layout/radio_record_original_layout_0".equals(tag)) {
                    return new RecordVoiceEffectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_original_layout is invalid. Received: " + tag);
            // Index 317, from R.layout.radio_record_original_select_layout, gives 316 / 50 = 6.
            case 317:
                if ("layout/radio_record_original_select_layout_0".equals(tag)) {
                    return new RadioRecordOriginalSelectLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_original_select_layout is invalid. Received: " + tag);
            // R.layout.radio_record_select_mic maps to 318; 317 / 50 = 6.
            case 318:
                if ("layout/radio_record_select_mic_0".equals(tag)) {
                    return new RecordRotateSelectBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_select_mic is invalid. Received: " + tag);
            // For R.layout.radio_record_voice_shift_select_item_layout the table holds 319; 318 /
            // 50 = 6.
            case 319:
                if ("layout/radio_record_voice_shift_select_item_layout_0".equals(tag)) {
                    return new RecordOptionTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_voice_shift_select_item_layout is invalid. Received: " + tag);
            // 320 is stored for R.layout.radio_record_voice_shift_select_layout; (320 - 1) / 50 =
            // 6.
            case 320:
                if ("layout/radio_record_voice_shift_select_layout_0".equals(tag)) {
                    return new VoiceShiftSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_record_voice_shift_select_layout is invalid. Received: " + tag);
            // R.layout.radio_result_multi_func_quick_panel_item is stored as 321; 320 / 50 is 6.
            case 321:
                if ("layout/radio_result_multi_func_quick_panel_item_0".equals(tag)) {
                    return new CoverItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_result_multi_func_quick_panel_item is invalid. Received: " + tag);
            // getDataBinder reaches this case for R.layout.radio_rose_gift_level_layout:
            // indexByBrId yields 322, and 321 / 50 = 6.
            case 322:
                if ("layout/radio_rose_gift_level_layout_0".equals(tag)) {
                    return new GridBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_gift_level_layout is invalid. Received: " + tag);
            // Index 323 belongs to R.layout.radio_rose_gift_login_layout; 322 / 50 truncates to 6.
            case 323:
                if ("layout/radio_rose_gift_login_layout_0".equals(tag)) {
                    return new GalleryBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_gift_login_layout is invalid. Received: " + tag);
            // R.layout.radio_rose_level_bg_layout holds 324; (324 - 1) / 50 = 6.
            case 324:
                if ("layout/radio_rose_level_bg_layout_0".equals(tag)) {
                    return new RoseLevelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_level_bg_layout is invalid. Received: " + tag);
            // Index 325, from R.layout.radio_rose_level_up_layout, gives 324 / 50 = 6.
            case 325:
                if ("layout/radio_rose_level_up_layout_0".equals(tag)) {
                    return new RoseLevelInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_level_up_layout is invalid. Received: " + tag);
            // R.layout.radio_rose_login_task maps to 326; 325 / 50 = 6.
            case 326:
                if ("layout/radio_rose_login_task_0".equals(tag)) {
                    return new RoseLoginTaskBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_rose_login_task is invalid. Received: " + tag);
            // For R.layout.radio_running_result_fragment the table holds 327; 326 / 50 is 6.
            case 327:
                if ("layout/radio_running_result_fragment_0".equals(tag)) {
                    return new RunningSharePanelBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_running_result_fragment is invalid. Received: " + tag);
            // 328 is the index for R.layout.radio_running_result_table; (328 - 1) / 50 = 6.
            case 328:
                if ("layout/radio_running_result_table_0".equals(tag)) {
                    return new RunningTableGraphBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_running_result_table is invalid. Received: " + tag);
            // R.layout.radio_running_share is stored as 329; 328 / 50 truncates to 6.
            case 329:
                if ("layout/radio_running_share_0".equals(tag)) {
                    return new RunningShareLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_running_share is invalid. Received: " + tag);
            // getDataBinder reaches this case for R.layout.radio_script_category_entrance_layout:
            // indexByBrId yields 330, and 329 / 50 = 6.
            case 330:
                if ("layout/radio_script_category_entrance_layout_0".equals(tag)) {
                    return new StartRecordBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_category_entrance_layout is invalid. Received: " + tag);
            // Index 331 belongs to R.layout.radio_script_category_header_layout; 330 / 50 = 6.
            case 331:
                if ("layout/radio_script_category_header_layout_0".equals(tag)) {
                    return new LinearRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_category_header_layout is invalid. Received: " + tag);
            // R.layout.radio_script_category_sub_tab_layout holds 332; (332 - 1) / 50 = 6.
            case 332:
                if ("layout/radio_script_category_sub_tab_layout_0".equals(tag)) {
                    return new FrameLoadingListBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_category_sub_tab_layout is invalid. Received: " + tag);
            // Index 333, from R.layout.radio_script_detail_header_layout, gives 332 / 50 = 6.
            case 333:
                if ("layout/radio_script_detail_header_layout_0".equals(tag)) {
                    return new ScriptDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_detail_header_layout is invalid. Received: " + tag);
            // R.layout.radio_script_detail_layout maps to 334; 333 / 50 is 6.
            case 334:
                if ("layout/radio_script_detail_layout_0".equals(tag)) {
                    return new ListLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_detail_layout is invalid. Received: " + tag);
            // For R.layout.radio_script_item_layout the table holds 335; 334 / 50 truncates to 6.
            case 335:
                if ("layout/radio_script_item_layout_0".equals(tag)) {
                    return new ItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_item_layout is invalid. Received: " + tag);
            // 336 is stored for R.layout.radio_script_production_item_layout; (336 - 1) / 50 = 6.
            case 336:
                if ("layout/radio_script_production_item_layout_0".equals(tag)) {
                    return new RadioScriptProductionItemLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_script_production_item_layout is invalid. Received: " + tag);
            // R.layout.radio_search_automate_item is stored as 337; 336 / 50 = 6.
            case 337:
                if ("layout/radio_search_automate_item_0".equals(tag)) {
                    return new RadioItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_automate_item is invalid. Received: " + tag);
            // getDataBinder reaches this case for
            // R.layout.radio_search_history_words_panel_layout: indexByBrId yields 338, and 337 /
            // 50 = 6.
            case 338:
                if ("layout/radio_search_history_words_panel_layout_0".equals(tag)) {
                    return new SearchHistoryWordsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_history_words_panel_layout is invalid. Received: " + tag);
            // Index 339 belongs to R.layout.radio_search_hot_words_child_rank_item; 338 / 50 = 6.
            case 339:
                if ("layout/radio_search_hot_words_child_rank_item_0".equals(tag)) {
                    return new SkinnedTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hot_words_child_rank_item is invalid. Received: " + tag);
            // R.layout.radio_search_hot_words_child_rank_layout holds 340; (340 - 1) / 50 is 6.
            case 340:
                if ("layout/radio_search_hot_words_child_rank_layout_0".equals(tag)) {
                    return new RecyclerItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hot_words_child_rank_layout is invalid. Received: " + tag);
            // Index 341, from R.layout.radio_search_hot_words_rank_layout, gives 340 / 50 = 6.
            case 341:
                if ("layout/radio_search_hot_words_rank_layout_0".equals(tag)) {
                    return new NestedListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hot_words_rank_layout is invalid. Received: " + tag);
            // R.layout.radio_search_hot_words_rank_tab_item maps to 342; 341 / 50 truncates to 6.
            case 342:
                if ("layout/radio_search_hot_words_rank_tab_item_0".equals(tag)) {
                    return new TextLabelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hot_words_rank_tab_item is invalid. Received: " + tag);
            // For R.layout.radio_search_hotwords_panel_layout the table holds 343; (343 - 1) / 50
            // = 6.
            case 343:
                if ("layout/radio_search_hotwords_panel_layout_0".equals(tag)) {
                    return new SearchAdsHotWordsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_hotwords_panel_layout is invalid. Received: " + tag);
            // 344 is the index for R.layout.radio_search_result_anchor_item; 343 / 50 = 6.
            case 344:
                if ("layout/radio_search_result_anchor_item_0".equals(tag)) {
                    return new SearchAnchorTabBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_anchor_item is invalid. Received: " + tag);
            // R.layout.radio_search_result_broadcast_item is stored as 345; 344 / 50 = 6.
            case 345:
                if ("layout/radio_search_result_broadcast_item_0".equals(tag)) {
                    return new SearchTextItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_broadcast_item is invalid. Received: " + tag);
            // getDataBinder reaches this case for
            // R.layout.radio_search_result_error_correction_layout: indexByBrId yields 346, and
            // 345 / 50 = 6.
            case 346:
                if ("layout/radio_search_result_error_correction_layout_0".equals(tag)) {
                    return new SearchWordTipBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_error_correction_layout is invalid. Received: " + tag);
            // Index 347 belongs to R.layout.radio_search_result_reader_novel_item; 346 / 50 is 6.
            case 347:
                if ("layout/radio_search_result_reader_novel_item_0".equals(tag)) {
                    return new SearchResultReaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_reader_novel_item is invalid. Received: " + tag);
            // R.layout.radio_search_result_select_sort_layout holds 348; (348 - 1) / 50 truncates
            // to 6.
            case 348:
                if ("layout/radio_search_result_select_sort_layout_0".equals(tag)) {
                    return new PayLockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_select_sort_layout is invalid. Received: " + tag);
            // Index 349, from R.layout.radio_search_result_show_item, gives 348 / 50 = 6.
            case 349:
                if ("layout/radio_search_result_show_item_0".equals(tag)) {
                    return new SearchResultItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_search_result_show_item is invalid. Received: " + tag);
            // R.layout.radio_select_coupon_dialog_layout holds 350, the last of group 6: 349 / 50
            // = 6.
            case 350:
                if ("layout/radio_select_coupon_dialog_layout_0".equals(tag)) {
                    return new RadioBuyItemListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for radio_select_coupon_dialog_layout is invalid. Received: " + tag);
            // Catches every index with no case above and yields null instead of an exception.
            default:
                return null;
        }
    }

  // Creates the binding for layout ids 351 to 400 once the root view's tag matches the layout.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // Indices 351 to 400 arrive here as group 7; case 363 is the only one that also has a
    // multi-view path, in the View[] overload of getDataBinder.
    switch(internalId) {
      // Index 351 opens group 7: R.layout.radio_select_jindou_layout holds it, and 350 / 50 = 7.
      case  351:
        if ("layout/radio_select_jindou_layout_0".equals(tag)) {
          return new PayButtonsBinding(component, view);
        }
        // The case bodies here have no braces; each ends in return or throw, so control never
        // reaches the following label.
        throw new IllegalArgumentException("The tag for radio_select_jindou_layout is invalid. Received: " + tag);
      // R.layout.radio_select_show_in_bulk_child_item maps to 352; 351 / 50 = 7.
      case  352:
        if ("layout/radio_select_show_in_bulk_child_item_0".equals(tag)) {
          return new SelectShowInBulkBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_select_show_in_bulk_child_item is invalid. Received: " + tag);
      // For R.layout.radio_select_show_in_bulk_item the table holds 353; 352 / 50 truncates to 7.
      case  353:
        if ("layout/radio_select_show_in_bulk_item_0".equals(tag)) {
          return new SelectShowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_select_show_in_bulk_item is invalid. Received: " + tag);
      // 354 is stored for R.layout.radio_select_show_in_bulk_item_pin_top; its tag extends that of
      // 353, and an exact match keeps the two apart.
      case  354:
        if ("layout/radio_select_show_in_bulk_item_pin_top_0".equals(tag)) {
          return new RadioSelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_select_show_in_bulk_item_pin_top is invalid. Received: " + tag);
      // R.layout.radio_select_voice_dialog_layout is stored as 355; (355 - 1) / 50 = 7.
      case  355:
        if ("layout/radio_select_voice_dialog_layout_0".equals(tag)) {
          return new BuyItemListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_select_voice_dialog_layout is invalid. Received: " + tag);
      // getDataBinder reaches this case for R.layout.radio_send_gift_empty_layout: indexByBrId
      // yields 356, and 355 / 50 = 7.
      case  356:
        if ("layout/radio_send_gift_empty_layout_0".equals(tag)) {
          return new RadioSendGiftEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_send_gift_empty_layout is invalid. Received: " + tag);
      // Index 357 belongs to R.layout.radio_send_gift_item; 356 / 50 is 7.
      case  357:
        if ("layout/radio_send_gift_item_0".equals(tag)) {
          return new RadioGiftItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_send_gift_item is invalid. Received: " + tag);
      // R.layout.radio_send_gift_quantity_item holds 358; (358 - 1) / 50 = 7.
      case  358:
        if ("layout/radio_send_gift_quantity_item_0".equals(tag)) {
          return new RadioSendGiftQuantityItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_send_gift_quantity_item is invalid. Received: " + tag);
      // Index 359, from R.layout.radio_setting_account_item_layout, gives 358 / 50 = 7.
      case  359:
        if ("layout/radio_setting_account_item_layout_0".equals(tag)) {
          return new AccountManagerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_account_item_layout is invalid. Received: " + tag);
      // R.layout.radio_setting_cache maps to 360; 359 / 50 truncates to 7.
      case  360:
        if ("layout/radio_setting_cache_0".equals(tag)) {
          return new RadioSettingFiveItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_cache is invalid. Received: " + tag);
      // For R.layout.radio_setting_intelligent_hardware the table holds 361; 360 / 50 = 7.
      case  361:
        if ("layout/radio_setting_intelligent_hardware_0".equals(tag)) {
          return new RadioSettingThreeItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_intelligent_hardware is invalid. Received: " + tag);
      // 362 is the index for R.layout.radio_setting_item_layout; (362 - 1) / 50 = 7.
      case  362:
        if ("layout/radio_setting_item_layout_0".equals(tag)) {
          return new RadioSettingItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_item_layout is invalid. Received: " + tag);
      // Index 363 (R.layout.radio_setting_line_space) reaches this case through the single-view
      // getDataBinder, because 362 / 50 = 7.
      case  363:
        if ("layout/radio_setting_line_space_0".equals(tag)) {
          // A single root view goes to the Impl; a layout merged into its parent, with several
          // root views, is built by the View[] overload of getDataBinder below.
          return new RadioSettingLineSpaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_line_space is invalid. Received: " + tag);
      // R.layout.radio_setting_privacy is stored as 364; 363 / 50 = 7.
      case  364:
        if ("layout/radio_setting_privacy_0".equals(tag)) {
          return new PrivacyItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy is invalid. Received: " + tag);
      // getDataBinder reaches this case for R.layout.radio_setting_privacy_device_info:
      // indexByBrId yields 365, and 364 / 50 = 7.
      case  365:
        if ("layout/radio_setting_privacy_device_info_0".equals(tag)) {
          return new DeviceInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy_device_info is invalid. Received: " + tag);
      // Index 366 belongs to R.layout.radio_setting_privacy_interactive_settings; 365 / 50 is 7.
      case  366:
        if ("layout/radio_setting_privacy_interactive_settings_0".equals(tag)) {
          return new RadioSettingPrivacyInteractiveSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy_interactive_settings is invalid. Received: " + tag);
      // R.layout.radio_setting_privacy_permission_setting_layout holds 367; (367 - 1) / 50
      // truncates to 7.
      case  367:
        if ("layout/radio_setting_privacy_permission_setting_layout_0".equals(tag)) {
          return new RadioSettingPrivacyPermissionSettingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy_permission_setting_layout is invalid. Received: " + tag);
      // Index 368, from R.layout.radio_setting_privacy_personalized_content_manage, gives 367 / 50
      // = 7.
      case  368:
        if ("layout/radio_setting_privacy_personalized_content_manage_0".equals(tag)) {
          return new RadioSettingPrivacyPersonalizedContentManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_privacy_personalized_content_manage is invalid. Received: " + tag);
      // R.layout.radio_setting_subscribe_choose_limit maps to 369; 368 / 50 = 7.
      case  369:
        if ("layout/radio_setting_subscribe_choose_limit_0".equals(tag)) {
          return new RadioSettingStorageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_subscribe_choose_limit is invalid. Received: " + tag);
      // For R.layout.radio_setting_subscribe_header_layout the table holds 370; 369 / 50 = 7.
      case  370:
        if ("layout/radio_setting_subscribe_header_layout_0".equals(tag)) {
          return new RadioSettingSubscribeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_subscribe_header_layout is invalid. Received: " + tag);
      // 371 is stored for R.layout.radio_setting_theme_activity; (371 - 1) / 50 = 7.
      case  371:
        if ("layout/radio_setting_theme_activity_0".equals(tag)) {
          return new RadioSettingThemeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_theme_activity is invalid. Received: " + tag);
      // R.layout.radio_setting_themeitem is stored as 372; 371 / 50 is 7.
      case  372:
        if ("layout/radio_setting_themeitem_0".equals(tag)) {
          return new RadioSettingThemeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_themeitem is invalid. Received: " + tag);
      // getDataBinder reaches this case for R.layout.radio_setting_universal: indexByBrId yields
      // 373, and 372 / 50 = 7.
      case  373:
        if ("layout/radio_setting_universal_0".equals(tag)) {
          return new RadioSettingUniversalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_setting_universal is invalid. Received: " + tag);
      // Index 374 belongs to R.layout.radio_show_info_item; 373 / 50 truncates to 7.
      case  374:
        if ("layout/radio_show_info_item_0".equals(tag)) {
          return new ProgramItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_show_info_item is invalid. Received: " + tag);
      // R.layout.radio_show_pause_guide_album_recommend holds 375; (375 - 1) / 50 = 7.
      case  375:
        if ("layout/radio_show_pause_guide_album_recommend_0".equals(tag)) {
          return new RadioShowPauseGuideAlbumRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_show_pause_guide_album_recommend is invalid. Received: " + tag);
      // Index 376, from R.layout.radio_show_pause_guide_top_comment_item, gives 375 / 50 = 7.
      case  376:
        if ("layout/radio_show_pause_guide_top_comment_item_0".equals(tag)) {
          return new RadioShowPauseGuideTopCommentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_show_pause_guide_top_comment_item is invalid. Received: " + tag);
      // R.layout.radio_special_anchor maps to 377; 376 / 50 = 7.
      case  377:
        if ("layout/radio_special_anchor_0".equals(tag)) {
          return new RadioSpecialAnchorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_special_anchor is invalid. Received: " + tag);
      // For R.layout.radio_special_anchor_header the table holds 378; 377 / 50 is 7.
      case  378:
        if ("layout/radio_special_anchor_header_0".equals(tag)) {
          return new IndicatorGalleryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_special_anchor_header is invalid. Received: " + tag);
      // 379 is the index for R.layout.radio_special_anchor_header_item; (379 - 1) / 50 = 7.
      case  379:
        if ("layout/radio_special_anchor_header_item_0".equals(tag)) {
          return new SpecialRadioCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_special_anchor_header_item is invalid. Received: " + tag);
      // R.layout.radio_special_anchor_layout is stored as 380; 379 / 50 truncates to 7.
      case  380:
        if ("layout/radio_special_anchor_layout_0".equals(tag)) {
          return new RefreshListLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_special_anchor_layout is invalid. Received: " + tag);
      // getDataBinder reaches this case for R.layout.radio_spinner_common_layout: indexByBrId
      // yields 381, and 380 / 50 = 7.
      case  381:
        if ("layout/radio_spinner_common_layout_0".equals(tag)) {
          return new SpinnerCommonTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_spinner_common_layout is invalid. Received: " + tag);
      // Index 382 belongs to R.layout.radio_spinner_item; 381 / 50 = 7.
      case  382:
        if ("layout/radio_spinner_item_0".equals(tag)) {
          return new RadioSpinnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_spinner_item is invalid. Received: " + tag);
      // R.layout.radio_splash_image_layout holds 383; (383 - 1) / 50 = 7.
      case  383:
        if ("layout/radio_splash_image_layout_0".equals(tag)) {
          return new RadioSplashImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_splash_image_layout is invalid. Received: " + tag);
      // Index 384, from R.layout.radio_ssp_connected_layout, gives 383 / 50 = 7.
      case  384:
        if ("layout/radio_ssp_connected_layout_0".equals(tag)) {
          return new RadioSspConnectedLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_ssp_connected_layout is invalid. Received: " + tag);
      // R.layout.radio_style_adt_horizontal_ric_pic_layout maps to 385; 384 / 50 is 7.
      case  385:
        if ("layout/radio_style_adt_horizontal_ric_pic_layout_0".equals(tag)) {
          return new RadioAdtCoverGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_horizontal_ric_pic_layout is invalid. Received: " + tag);
      // For R.layout.radio_style_adt_pic_left_text_right_layout the table holds 386; 385 / 50
      // truncates to 7.
      case  386:
        if ("layout/radio_style_adt_pic_left_text_right_layout_0".equals(tag)) {
          return new ItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_pic_left_text_right_layout is invalid. Received: " + tag);
      // 387 is stored for the _65 variant of the layout at 386; its tag ends in _65_0, so neither
      // of the two tags can match the other's case.
      case  387:
        if ("layout/radio_style_adt_pic_left_text_right_layout_65_0".equals(tag)) {
          return new RadioStyleAdtPicAdvertiseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_pic_left_text_right_layout_65 is invalid. Received: " + tag);
      // R.layout.radio_style_adt_single_picture_layout is stored as 388; (388 - 1) / 50 = 7.
      case  388:
        if ("layout/radio_style_adt_single_picture_layout_0".equals(tag)) {
          return new PictureItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_single_picture_layout is invalid. Received: " + tag);
      // getDataBinder reaches this case for R.layout.radio_style_adt_video: indexByBrId yields
      // 389, and 388 / 50 = 7.
      case  389:
        if ("layout/radio_style_adt_video_0".equals(tag)) {
          return new AdvertiseCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_adt_video is invalid. Received: " + tag);
      // Index 390 belongs to R.layout.radio_style_category_item_layout; 389 / 50 = 7.
      case  390:
        if ("layout/radio_style_category_item_layout_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_category_item_layout is invalid. Received: " + tag);
      // R.layout.radio_style_category_layout holds 391; (391 - 1) / 50 is 7.
      case  391:
        if ("layout/radio_style_category_layout_0".equals(tag)) {
          return new RadioStyleCategoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_category_layout is invalid. Received: " + tag);
      // Index 392, from R.layout.radio_style_category_picture_item_layout, gives 391 / 50 = 7.
      case  392:
        if ("layout/radio_style_category_picture_item_layout_0".equals(tag)) {
          return new RadioStyleCategoryPictureItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_category_picture_item_layout is invalid. Received: " + tag);
      // R.layout.radio_style_category_picture_row_layout maps to 393; 392 / 50 truncates to 7.
      case  393:
        if ("layout/radio_style_category_picture_row_layout_0".equals(tag)) {
          return new RadioStyleCategoryPictureRowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_category_picture_row_layout is invalid. Received: " + tag);
      // For R.layout.radio_style_column_picture_left_text_right_layout the table holds 394; (394 -
      // 1) / 50 = 7.
      case  394:
        if ("layout/radio_style_column_picture_left_text_right_layout_0".equals(tag)) {
          return new PictureTextRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_column_picture_left_text_right_layout is invalid. Received: " + tag);
      // 395 is the index for R.layout.radio_style_direct_area_big_pic_layout; 394 / 50 = 7.
      case  395:
        if ("layout/radio_style_direct_area_big_pic_layout_0".equals(tag)) {
          return new RadioItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_direct_area_big_pic_layout is invalid. Received: " + tag);
      // R.layout.radio_style_direct_area_small_pic_layout is stored as 396; 395 / 50 = 7.
      case  396:
        if ("layout/radio_style_direct_area_small_pic_layout_0".equals(tag)) {
          return new ReserveItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_direct_area_small_pic_layout is invalid. Received: " + tag);
      // getDataBinder reaches this case for R.layout.radio_style_gallery_singer_horizontal:
      // indexByBrId yields 397, and 396 / 50 = 7.
      case  397:
        if ("layout/radio_style_gallery_singer_horizontal_0".equals(tag)) {
          return new GalleryBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_gallery_singer_horizontal is invalid. Received: " + tag);
      // Index 398 belongs to R.layout.radio_style_gender_layout; 397 / 50 is 7.
      case  398:
        if ("layout/radio_style_gender_layout_0".equals(tag)) {
          return new CoverTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_gender_layout is invalid. Received: " + tag);
      // R.layout.radio_style_horizontal_rich_content holds 399; (399 - 1) / 50 truncates to 7.
      case  399:
        if ("layout/radio_style_horizontal_rich_content_0".equals(tag)) {
          return new RadioStyleHorizontalRichContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_horizontal_rich_content is invalid. Received: " + tag);
      // Index 400, from R.layout.radio_style_issue_big_picture_layout, is the last of group 7: 399
      // / 50 = 7.
      case  400:
        if ("layout/radio_style_issue_big_picture_layout_0".equals(tag)) {
          return new CoverAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_issue_big_picture_layout is invalid. Received: " + tag);
    }
    // Indices with no case above get null here.
    return null;
  }

  /**
   * Builds bindings for indices 401 to 450, group 8. Indices 442, 443 and 450 each accept two
   * tags, one per resource folder, and build a different binding class for each; every other case
   * accepts a single tag.
   */
  private final ViewDataBinding createBinding4(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Every case here returns or throws inside its braces, so no case falls into the next.
    switch(layoutId) {
      // Index 401 opens group 8: R.layout.radio_style_issue_small_picture_layout holds it, and 400
      // / 50 = 8.
      case 401: {
        if ("layout/radio_style_issue_small_picture_layout_0".equals(tag)) {
          return new CoverItemBinding6(bindingComponent, view);
        }
        // Tag comparisons are exact and case-sensitive, so a tag differing only in letter case
        // still fails here.
        throw new IllegalArgumentException("The tag for radio_style_issue_small_picture_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_style_living_room_in_row maps to 402; 401 / 50 = 8.
      case 402: {
        if ("layout/radio_style_living_room_in_row_0".equals(tag)) {
          return new RadioItemBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_living_room_in_row is invalid. Received: " + tag);
      }
      // For R.layout.radio_style_multi_function_item_layout the table holds 403; 402 / 50
      // truncates to 8.
      case 403: {
        if ("layout/radio_style_multi_function_item_layout_0".equals(tag)) {
          return new MultiFuncItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_multi_function_item_layout is invalid. Received: " + tag);
      }
      // 404 is stored for R.layout.radio_style_multi_function_layout; (404 - 1) / 50 = 8.
      case 404: {
        if ("layout/radio_style_multi_function_layout_0".equals(tag)) {
          return new GridViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_multi_function_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_style_new_user_benefit_entrance is stored as 405; 404 / 50 = 8.
      case 405: {
        if ("layout/radio_style_new_user_benefit_entrance_0".equals(tag)) {
          return new NewUserCouponBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_new_user_benefit_entrance is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_style_offline_radio_layout: indexByBrId
      // yields 406, and 405 / 50 = 8.
      case 406: {
        if ("layout/radio_style_offline_radio_layout_0".equals(tag)) {
          return new CoverBindingImpl2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_offline_radio_layout is invalid. Received: " + tag);
      }
      // Index 407 belongs to R.layout.radio_style_pic_upon_goldbean_below; 406 / 50 is 8.
      case 407: {
        if ("layout/radio_style_pic_upon_goldbean_below_0".equals(tag)) {
          return new MineAlbumItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_pic_upon_goldbean_below is invalid. Received: " + tag);
      }
      // R.layout.radio_style_picture_left_text_right_layout holds 408; (408 - 1) / 50 = 8.
      case 408: {
        if ("layout/radio_style_picture_left_text_right_layout_0".equals(tag)) {
          return new RadioPltrSubDescItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_picture_left_text_right_layout is invalid. Received: " + tag);
      }
      // Index 409, from R.layout.radio_style_picture_left_text_right_mine_recent, gives 408 / 50 =
      // 8.
      case 409: {
        if ("layout/radio_style_picture_left_text_right_mine_recent_0".equals(tag)) {
          return new PlaylistItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_picture_left_text_right_mine_recent is invalid. Received: " + tag);
      }
      // R.layout.radio_style_picture_upon_text_below_layout maps to 410; 409 / 50 truncates to 8.
      case 410: {
        if ("layout/radio_style_picture_upon_text_below_layout_0".equals(tag)) {
          return new CoverItemBinding7Impl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_picture_upon_text_below_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_style_rank_list_item_layout the table holds 411; 410 / 50 = 8.
      case 411: {
        if ("layout/radio_style_rank_list_item_layout_0".equals(tag)) {
          return new RankListHomeBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_rank_list_item_layout is invalid. Received: " + tag);
      }
      // 412 is the index for R.layout.radio_style_row_living_room_layout; (412 - 1) / 50 = 8.
      case 412: {
        if ("layout/radio_style_row_living_room_layout_0".equals(tag)) {
          return new RadioStyleLivingRoomBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_row_living_room_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_style_row_picture_upon_text_below_layout is stored as 413; 412 / 50 = 8.
      case 413: {
        if ("layout/radio_style_row_picture_upon_text_below_layout_0".equals(tag)) {
          return new RadioStylePictureBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_row_picture_upon_text_below_layout is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_style_singer_horizontal_layout:
      // indexByBrId yields 414, and 413 / 50 = 8.
      case 414: {
        if ("layout/radio_style_singer_horizontal_layout_0".equals(tag)) {
          return new RadioStyleSingerHorizontalLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_singer_horizontal_layout is invalid. Received: " + tag);
      }
      // Index 415 belongs to R.layout.radio_style_switch_item_layout; 414 / 50 is 8.
      case 415: {
        if ("layout/radio_style_switch_item_layout_0".equals(tag)) {
          return new PlayerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_switch_item_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_style_three_upon_pic_below_goldbean holds 416; (416 - 1) / 50 truncates to
      // 8.
      case 416: {
        if ("layout/radio_style_three_upon_pic_below_goldbean_0".equals(tag)) {
          return new RadioStyleThreeUponPicBelowGoldbeanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_three_upon_pic_below_goldbean is invalid. Received: " + tag);
      }
      // Index 417, from R.layout.radio_style_title_refresh_layout, gives 416 / 50 = 8.
      case 417: {
        if ("layout/radio_style_title_refresh_layout_0".equals(tag)) {
          return new RadioStyleTitleRefreshLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_title_refresh_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_style_two_in_row_issue_small_picture_layout maps to 418; 417 / 50 = 8.
      case 418: {
        if ("layout/radio_style_two_in_row_issue_small_picture_layout_0".equals(tag)) {
          return new RadioStyleTwoInRowIssueSmallPictureLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_style_two_in_row_issue_small_picture_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_text_tag_item the table holds 419; 418 / 50 = 8.
      case 419: {
        if ("layout/radio_text_tag_item_0".equals(tag)) {
          return new RadioTextTagItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_text_tag_item is invalid. Received: " + tag);
      }
      // 420 is stored for R.layout.radio_title_contain_count_down_info_layout; (420 - 1) / 50 = 8.
      case 420: {
        if ("layout/radio_title_contain_count_down_info_layout_0".equals(tag)) {
          return new CountDownHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_title_contain_count_down_info_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_ugc_album_first_category is stored as 421; 420 / 50 is 8.
      case 421: {
        if ("layout/radio_ugc_album_first_category_0".equals(tag)) {
          return new CategoryListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_album_first_category is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_ugc_album_first_category_item:
      // indexByBrId yields 422, and 421 / 50 = 8.
      case 422: {
        if ("layout/radio_ugc_album_first_category_item_0".equals(tag)) {
          return new TextItemBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_album_first_category_item is invalid. Received: " + tag);
      }
      // Index 423 belongs to R.layout.radio_ugc_album_second_category_item; 422 / 50 truncates to
      // 8.
      case 423: {
        if ("layout/radio_ugc_album_second_category_item_0".equals(tag)) {
          return new DetailItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_album_second_category_item is invalid. Received: " + tag);
      }
      // R.layout.radio_ugc_caption_preview holds 424; (424 - 1) / 50 = 8.
      case 424: {
        if ("layout/radio_ugc_caption_preview_0".equals(tag)) {
          return new CaptionPreviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_caption_preview is invalid. Received: " + tag);
      }
      // Index 425, from R.layout.radio_ugc_captions_panel_layout, gives 424 / 50 = 8.
      case 425: {
        if ("layout/radio_ugc_captions_panel_layout_0".equals(tag)) {
          return new LengthLimitTextViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_captions_panel_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_ugc_create_album maps to 426; 425 / 50 = 8.
      case 426: {
        if ("layout/radio_ugc_create_album_0".equals(tag)) {
          return new AlbumEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_create_album is invalid. Received: " + tag);
      }
      // For R.layout.radio_ugc_effect_tab_layout the table holds 427; 426 / 50 is 8.
      case 427: {
        if ("layout/radio_ugc_effect_tab_layout_0".equals(tag)) {
          return new TabPagerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_effect_tab_layout is invalid. Received: " + tag);
      }
      // 428 is the index for R.layout.radio_ugc_publish; (428 - 1) / 50 = 8.
      case 428: {
        if ("layout/radio_ugc_publish_0".equals(tag)) {
          return new PublishBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_publish is invalid. Received: " + tag);
      }
      // R.layout.radio_ugc_select_album is stored as 429; 428 / 50 truncates to 8.
      case 429: {
        if ("layout/radio_ugc_select_album_0".equals(tag)) {
          return new RefreshListBindingImpl3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_select_album is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_ugc_select_album_item: indexByBrId
      // yields 430, and 429 / 50 = 8.
      case 430: {
        if ("layout/radio_ugc_select_album_item_0".equals(tag)) {
          return new CoverInfoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_select_album_item is invalid. Received: " + tag);
      }
      // Index 431 belongs to R.layout.radio_ugc_show_info_item_layout; 430 / 50 = 8.
      case 431: {
        if ("layout/radio_ugc_show_info_item_layout_0".equals(tag)) {
          return new UploadItemViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_ugc_show_info_item_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_version_update_layout holds 432; (432 - 1) / 50 = 8.
      case 432: {
        if ("layout/radio_version_update_layout_0".equals(tag)) {
          return new UpdateVersionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_version_update_layout is invalid. Received: " + tag);
      }
      // Index 433, from R.layout.radio_video_atmosphere_bgm_fragment, gives 432 / 50 = 8.
      case 433: {
        if ("layout/radio_video_atmosphere_bgm_fragment_0".equals(tag)) {
          return new SearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_atmosphere_bgm_fragment is invalid. Received: " + tag);
      }
      // R.layout.radio_video_atmosphere_bgm_item_layout maps to 434; 433 / 50 is 8.
      case 434: {
        if ("layout/radio_video_atmosphere_bgm_item_layout_0".equals(tag)) {
          return new UgcItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_atmosphere_bgm_item_layout is invalid. Received: " + tag);
      }
      // For R.layout.radio_video_atmosphere_sound_frequently_effect_item_layout the table holds
      // 435; 434 / 50 truncates to 8.
      case 435: {
        if ("layout/radio_video_atmosphere_sound_frequently_effect_item_layout_0".equals(tag)) {
          return new EffectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_atmosphere_sound_frequently_effect_item_layout is invalid. Received: " + tag);
      }
      // 436 is stored for R.layout.radio_video_beans_count_layout; (436 - 1) / 50 = 8.
      case 436: {
        if ("layout/radio_video_beans_count_layout_0".equals(tag)) {
          return new LinearTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_beans_count_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_video_chat_anchor_info_panel_layout is stored as 437; 436 / 50 = 8.
      case 437: {
        if ("layout/radio_video_chat_anchor_info_panel_layout_0".equals(tag)) {
          return new LivePanelInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_anchor_info_panel_layout is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_video_chat_atmosphere_dialog:
      // indexByBrId yields 438, and 437 / 50 = 8.
      case 438: {
        if ("layout/radio_video_chat_atmosphere_dialog_0".equals(tag)) {
          return new AudioControlEffectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_atmosphere_dialog is invalid. Received: " + tag);
      }
      // Index 439 belongs to R.layout.radio_video_chat_camera_popup; 438 / 50 is 8.
      case 439: {
        if ("layout/radio_video_chat_camera_popup_0".equals(tag)) {
          return new ActionButtonsViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_camera_popup is invalid. Received: " + tag);
      }
      // R.layout.radio_video_chat_input_bar_layout holds 440; (440 - 1) / 50 = 8.
      case 440: {
        if ("layout/radio_video_chat_input_bar_layout_0".equals(tag)) {
          return new InputEditTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_input_bar_layout is invalid. Received: " + tag);
      }
      // Index 441, from R.layout.radio_video_chat_music_info_panel_layout, gives 440 / 50 = 8.
      case 441: {
        if ("layout/radio_video_chat_music_info_panel_layout_0".equals(tag)) {
          return new ProfileItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_music_info_panel_layout is invalid. Received: " + tag);
      }
      // Index 442, from R.layout.radio_video_chat_operate_bar_anchor_layout ((442 - 1) / 50 = 8),
      // accepts a layout-land tag tested first and a layout tag tested second; a tag equals at
      // most one of them, so the order does not change the result.
      case 442: {
        if ("layout-land/radio_video_chat_operate_bar_anchor_layout_0".equals(tag)) {
          return new ChatOperatePanelFullBinding(bindingComponent, view);
        }
        if ("layout/radio_video_chat_operate_bar_anchor_layout_0".equals(tag)) {
          return new RadioVideoChatBinding(bindingComponent, view);
        }
        // Only a tag matching neither folder variant gets this far.
        throw new IllegalArgumentException("The tag for radio_video_chat_operate_bar_anchor_layout is invalid. Received: " + tag);
      }
      // Index 443, for R.layout.radio_video_chat_operate_bar_layout, likewise tests the
      // layout-land tag before the layout tag and builds a different class for each.
      case 443: {
        if ("layout-land/radio_video_chat_operate_bar_layout_0".equals(tag)) {
          return new ChatOperateLinearBinding(bindingComponent, view);
        }
        if ("layout/radio_video_chat_operate_bar_layout_0".equals(tag)) {
          return new ChatOperateRelativeBinding(bindingComponent, view);
        }
        // The message names the layout once, whichever of the two expected tags was missed.
        throw new IllegalArgumentException("The tag for radio_video_chat_operate_bar_layout is invalid. Received: " + tag);
      }
      // R.layout.radio_video_chat_operate_btn maps to 444 and has a single tag, unlike its
      // neighbours 442 and 443; 443 / 50 = 8.
      case 444: {
        if ("layout/radio_video_chat_operate_btn_0".equals(tag)) {
          return new ChatOperateButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_operate_btn is invalid. Received: " + tag);
      }
      // For R.layout.radio_video_chat_viewer_count the table holds 445; 444 / 50 truncates to 8.
      case 445: {
        if ("layout/radio_video_chat_viewer_count_0".equals(tag)) {
          return new ItemTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_chat_viewer_count is invalid. Received: " + tag);
      }
      // 446 is the index for R.layout.radio_video_effect_manager_fragment; (446 - 1) / 50 = 8.
      case 446: {
        if ("layout/radio_video_effect_manager_fragment_0".equals(tag)) {
          return new FrameListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_effect_manager_fragment is invalid. Received: " + tag);
      }
      // R.layout.radio_video_gift_rank_top_layout is stored as 447; 446 / 50 = 8.
      case 447: {
        if ("layout/radio_video_gift_rank_top_layout_0".equals(tag)) {
          return new GiftSenderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_gift_rank_top_layout is invalid. Received: " + tag);
      }
      // getDataBinder reaches this case for R.layout.radio_video_gift_sender_top_item: indexByBrId
      // yields 448, and 447 / 50 = 8.
      case 448: {
        if ("layout/radio_video_gift_sender_top_item_0".equals(tag)) {
          return new AvatarPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_gift_sender_top_item is invalid. Received: " + tag);
      }
      // Index 449 belongs to R.layout.radio_video_live_anchor_info_panel_layout; 448 / 50 is 8.
      case 449: {
        if ("layout/radio_video_live_anchor_info_panel_layout_0".equals(tag)) {
          return new AnchorInfoPanelBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for radio_video_live_anchor_info_panel_layout is invalid. Received: " + tag);
      }
      // Index 450, the top of group 8 and stored for R.layout.radio_video_live_chat_fragment,
      // tests the layout tag before the layout-land one, the reverse of 442 and 443, with the same
      // outcome.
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
    // A null here means only that this method had no case for the index.
    return null;
  }

    /**
     * Builds bindings for local indices 451..493, the tenth group of 50. Each case accepts only
     * the exact tag string for its layout and throws IllegalArgumentException on any other tag, so
     * a view inflated from a different layout is never bound to the wrong class. Each branch
     * assigns the final local exactly once before break.
     */
    private final ViewDataBinding createVideoLiveBinding(DataBindingComponent mapperComponent, View view, int layoutId, Object tag) {
        // Declared final without a value; the compiler then requires every path below to assign it
        // once or throw, which is why the default branch assigns null.
        final ViewDataBinding viewDataBinding;
        // Group 9 runs from 451 to 493, so the seven slots from 494 to 500 have no case and reach
        // the default.
        switch(layoutId) {
            // Index 451 opens group 9: R.layout.radio_video_live_chat_msg_gift_text holds it, and
            // 450 / 50 = 9.
            case 451: {
                // The tag is tested first and a mismatch throws; the assignment below runs only
                // when the tag is right.
                if(!("layout/radio_video_live_chat_msg_gift_text_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_chat_msg_gift_text is invalid. Received: " + tag);
                }
                viewDataBinding = new TextModelBindingImpl(mapperComponent, view);
                break;
            }
            // R.layout.radio_video_live_chat_msg_item_sys_tips maps to 452; 451 / 50 = 9.
            case 452: {
                if(!("layout/radio_video_live_chat_msg_item_sys_tips_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_chat_msg_item_sys_tips is invalid. Received: " + tag);
                }
                viewDataBinding = new StringModelBindingImpl(mapperComponent, view);
                break;
            }
            // For R.layout.radio_video_live_chat_msg_item_text the table holds 453; 452 / 50
            // truncates to 9.
            case 453: {
                if(!("layout/radio_video_live_chat_msg_item_text_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_chat_msg_item_text is invalid. Received: " + tag);
                }
                viewDataBinding = new ColoredModelBindingImpl(mapperComponent, view);
                break;
            }
            // 454 is stored for R.layout.radio_video_live_chat_msg_item_user_status; (454 - 1) /
            // 50 = 9.
            case 454: {
                if(!("layout/radio_video_live_chat_msg_item_user_status_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_chat_msg_item_user_status is invalid. Received: " + tag);
                }
                viewDataBinding = new ClickableModelBindingImpl(mapperComponent, view);
                break;
            }
            // R.layout.radio_video_live_create_room is stored as 455; 454 / 50 = 9.
            case 455: {
                if(!("layout/radio_video_live_create_room_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_create_room is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveStartBinding(mapperComponent, view);
                break;
            }
            // getDataBinder reaches this case for R.layout.radio_video_live_end_page_layout:
            // indexByBrId yields 456, and 455 / 50 = 9.
            case 456: {
                if(!("layout/radio_video_live_end_page_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_end_page_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveEndDetailBinding(mapperComponent, view);
                break;
            }
            // Index 457 belongs to R.layout.radio_video_live_error_page_layout; 456 / 50 is 9.
            case 457: {
                if(!("layout/radio_video_live_error_page_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_error_page_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveEndButtonsBinding(mapperComponent, view);
                break;
            }
            // R.layout.radio_video_live_gift_continue_panel holds 458; (458 - 1) / 50 = 9.
            case 458: {
                if(!("layout/radio_video_live_gift_continue_panel_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_gift_continue_panel is invalid. Received: " + tag);
                }
                viewDataBinding = new RoundProgressBinding(mapperComponent, view);
                break;
            }
            // Index 459, from R.layout.radio_video_live_list_item, gives 458 / 50 = 9.
            case 459: {
                if(!("layout/radio_video_live_list_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_list_item is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveShowListItemBinding(mapperComponent, view);
                break;
            }
            // R.layout.radio_video_live_list_mine_item maps to 460; 459 / 50 truncates to 9.
            case 460: {
                if(!("layout/radio_video_live_list_mine_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_list_mine_item is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveListItemBinding(mapperComponent, view);
                break;
            }
            // For R.layout.radio_video_live_more_fragment_layout the table holds 461; 460 / 50 =
            // 9.
            case 461: {
                if(!("layout/radio_video_live_more_fragment_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_more_fragment_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new PanelItemBinding(mapperComponent, view);
                break;
            }
            // Index 462 (R.layout.radio_video_live_send_gift_layout, 461 / 50 = 9) accepts two
            // tags: the portrait one is tested first and the layout-land one second, each giving
            // its own binding class, and only a tag matching neither throws.
            case 462: {
                if(("layout/radio_video_live_send_gift_layout_0").equals(tag)) {
                    viewDataBinding = new ChargeBuyPanelBinding(mapperComponent, view);
                }
                else if(("layout-land/radio_video_live_send_gift_layout_0").equals(tag)) {
                    viewDataBinding = new GiftEmptyPanelBinding(mapperComponent, view);
                }
                else {
                    throw new IllegalArgumentException("The tag for radio_video_live_send_gift_layout is invalid. Received: " + tag);
                }
                break;
            }
            // R.layout.radio_video_live_silence_list_item is stored as 463; (463 - 1) / 50 = 9.
            case 463: {
                if(!("layout/radio_video_live_silence_list_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_silence_list_item is invalid. Received: " + tag);
                }
                viewDataBinding = new GiftSenderAvatarBinding(mapperComponent, view);
                break;
            }
            // getDataBinder reaches this case for
            // R.layout.radio_video_live_silence_operate_layout: indexByBrId yields 464, and 463 /
            // 50 = 9.
            case 464: {
                if(!("layout/radio_video_live_silence_operate_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_silence_operate_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new LiveUserInfoCardBinding(mapperComponent, view);
                break;
            }
            // Index 465 belongs to R.layout.radio_video_live_user_info_card_layout; 464 / 50 is 9.
            case 465: {
                if(!("layout/radio_video_live_user_info_card_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_live_user_info_card_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new ProfileFollowBinding(mapperComponent, view);
                break;
            }
            // R.layout.radio_video_replay_operate_bar_layout holds 466; (466 - 1) / 50 truncates
            // to 9.
            case 466: {
                if(!("layout/radio_video_replay_operate_bar_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_replay_operate_bar_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new VideoChatOperateBinding2(mapperComponent, view);
                break;
            }
            // Index 467, from R.layout.radio_video_replay_ui_fragment, gives 466 / 50 = 9.
            case 467: {
                if(!("layout/radio_video_replay_ui_fragment_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_video_replay_ui_fragment is invalid. Received: " + tag);
                }
                viewDataBinding = new VideoChatPanelBindingImpl(mapperComponent, view);
                break;
            }
            // R.layout.ranking_active_record_fragment maps to 468; 467 / 50 = 9.
            case 468: {
                if(!("layout/ranking_active_record_fragment_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for ranking_active_record_fragment is invalid. Received: " + tag);
                }
                viewDataBinding = new RefreshListBindingImpl4(mapperComponent, view);
                break;
            }
            // For R.layout.ranklist_home_info_view the table holds 469; 468 / 50 = 9.
            case 469: {
                if(!("layout/ranklist_home_info_view_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for ranklist_home_info_view is invalid. Received: " + tag);
                }
                viewDataBinding = new AlbumItemBinding2(mapperComponent, view);
                break;
            }
            // 470 is the index for R.layout.record_action_bar_title_view; (470 - 1) / 50 = 9.
            case 470: {
                if(!("layout/record_action_bar_title_view_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for record_action_bar_title_view is invalid. Received: " + tag);
                }
                viewDataBinding = new ControlBarBinding(mapperComponent, view);
                break;
            }
            // R.layout.reward_ad_dialog_layout is stored as 471; 470 / 50 is 9.
            case 471: {
                if(!("layout/reward_ad_dialog_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for reward_ad_dialog_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RewardAdDialogLayoutBinding(mapperComponent, view);
                break;
            }
            // getDataBinder reaches this case for R.layout.reward_adv_control_layout: indexByBrId
            // yields 472, and 471 / 50 = 9.
            case 472: {
                if(!("layout/reward_adv_control_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for reward_adv_control_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RewardAdvControlLayoutBinding(mapperComponent, view);
                break;
            }
            // Index 473 belongs to R.layout.running_album_info_header; 472 / 50 truncates to 9.
            case 473: {
                if(!("layout/running_album_info_header_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_album_info_header is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningAlbumInfoHeaderBindingImpl(mapperComponent, view);
                break;
            }
            // R.layout.running_album_info_item holds 474; (474 - 1) / 50 = 9.
            case 474: {
                if(!("layout/running_album_info_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_album_info_item is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningAlbumInfoItemBindingImpl(mapperComponent, view);
                break;
            }
            // Index 475, from R.layout.running_album_info_layout, gives 474 / 50 = 9.
            case 475: {
                if(!("layout/running_album_info_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_album_info_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningAlbumInfoLayoutBinding(mapperComponent, view);
                break;
            }
            // R.layout.running_bottom_control_layout maps to 476; 475 / 50 = 9.
            case 476: {
                if(!("layout/running_bottom_control_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_bottom_control_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningBottomControlBindingImpl(mapperComponent, view);
                break;
            }
            // For R.layout.running_card_list_item the table holds 477; 476 / 50 is 9.
            case 477: {
                if(!("layout/running_card_list_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_card_list_item is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningItemBindingImpl(mapperComponent, view);
                break;
            }
            // 478 is stored for R.layout.running_card_list_more_item; (478 - 1) / 50 = 9.
            case 478: {
                if(!("layout/running_card_list_more_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_card_list_more_item is invalid. Received: " + tag);
                }
                viewDataBinding = new CardItemBindingImpl(mapperComponent, view);
                break;
            }
            // R.layout.running_home_page_layout is stored as 479; 478 / 50 truncates to 9.
            case 479: {
                if(!("layout/running_home_page_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for running_home_page_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RunningPanelBindingImpl(mapperComponent, view);
                break;
            }
            // getDataBinder reaches this case for R.layout.style_row_rank_list_layout: indexByBrId
            // yields 480, and 479 / 50 = 9.
            case 480: {
                if(!("layout/style_row_rank_list_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for style_row_rank_list_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RecyclerViewBindingImpl(mapperComponent, view);
                break;
            }
            // Index 481 belongs to R.layout.style_two_gender_layout; 480 / 50 = 9.
            case 481: {
                if(!("layout/style_two_gender_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for style_two_gender_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new DualStyleGenderBindingImpl(mapperComponent, view);
                break;
            }
            // R.layout.total_album_header_root_layout holds 482; (482 - 1) / 50 = 9.
            case 482: {
                if(!("layout/total_album_header_root_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for total_album_header_root_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new AlbumHeaderCoverBinding(mapperComponent, view);
                break;
            }
            // Index 483, from R.layout.total_show_list_header, gives 482 / 50 = 9.
            case 483: {
                if(!("layout/total_show_list_header_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for total_show_list_header is invalid. Received: " + tag);
                }
                viewDataBinding = new RecentShowListBinding(mapperComponent, view);
                break;
            }
            // R.layout.view_age_item maps to 484; 483 / 50 is 9.
            case 484: {
                if(!("layout/view_age_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_age_item is invalid. Received: " + tag);
                }
                viewDataBinding = new IdentityItemBinding(mapperComponent, view);
                break;
            }
            // For R.layout.view_audio_book_container the table holds 485; 484 / 50 truncates to 9.
            case 485: {
                if(!("layout/view_audio_book_container_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_audio_book_container is invalid. Received: " + tag);
                }
                viewDataBinding = new ViewAudioBookContainerBinding(mapperComponent, view);
                break;
            }
            // 486 is the index for R.layout.view_audio_book_item; (486 - 1) / 50 = 9.
            case 486: {
                if(!("layout/view_audio_book_item_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_audio_book_item is invalid. Received: " + tag);
                }
                viewDataBinding = new ViewAudioBookItemBinding(mapperComponent, view);
                break;
            }
            // R.layout.view_hobby_item_container is stored as 487; 486 / 50 = 9.
            case 487: {
                if(!("layout/view_hobby_item_container_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_hobby_item_container is invalid. Received: " + tag);
                }
                viewDataBinding = new HobbyItemsBinding(mapperComponent, view);
                break;
            }
            // getDataBinder reaches this case for R.layout.view_identity_content: indexByBrId
            // yields 488, and 487 / 50 = 9.
            case 488: {
                if(!("layout/view_identity_content_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for view_identity_content is invalid. Received: " + tag);
                }
                viewDataBinding = new IdentityChooseBinding2(mapperComponent, view);
                break;
            }
            // Index 489 belongs to R.layout.radio_discovery_column_layout, the first of the five
            // values appended out of name order; 488 / 50 = 9.
            case 489: {
                if(!("layout/radio_discovery_column_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_discovery_column_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new DiscoveryColumnBindingImpl(mapperComponent, view);
                break;
            }
            // R.layout.radio_discovery_layout holds 490; (490 - 1) / 50 is 9.
            case 490: {
                if(!("layout/radio_discovery_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_discovery_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new DiscoveryBindingImpl(mapperComponent, view);
                break;
            }
            // Index 491, from R.layout.radio_free_flow_test_layout, gives 490 / 50 = 9.
            case 491: {
                if(!("layout/radio_free_flow_test_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_free_flow_test_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new FreeFlowTestBindingImpl(mapperComponent, view);
                break;
            }
            // R.layout.radio_mine_info_fragment_layout maps to 492; 491 / 50 truncates to 9.
            case 492: {
                if(!("layout/radio_mine_info_fragment_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_mine_info_fragment_layout is invalid. Received: " + tag);
                }
                // The class is written with its full package name, so it resolves to that package
                // whatever the imports bring in.
                viewDataBinding = new com.tencent.radio.databinding.MineInfoFragmentBindingImpl(mapperComponent, view);
                break;
            }
            // R.layout.radio_setting_account_manager_layout holds 493, the highest index of all:
            // 492 / 50 = 9.
            case 493: {
                if(!("layout/radio_setting_account_manager_layout_0").equals(tag)) {
                    throw new IllegalArgumentException("The tag for radio_setting_account_manager_layout is invalid. Received: " + tag);
                }
                viewDataBinding = new RadioSettingAccountManagerLayoutBindingImpl(mapperComponent, view);
                break;
            }
            // Covers 494 to 500 and any other index with no case, so they yield null rather than
            // an exception.
            default:
                viewDataBinding = null;
        }
        // Either the binding built by a case or the null from the default.
        return viewDataBinding;
    }

    /**
     * Turns an R.layout id and the inflated root view into a binding. It looks up the dense index,
     * requires a non-null root tag, and hands off to one of ten creator methods by (index - 1) /
     * 50. An unmapped id yields null, while a mapped id whose view has a wrong tag throws from the
     * creator.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
        // Translation comes first: R.layout ids are sparse resource numbers, so they are turned
        // into the dense 1 to 493 range that the group arithmetic needs.
        int localizedLayoutId = indexByBrId.get(layoutId);
        // Only positive results are handled; the lookup gives 0 for an unknown id, and no stored
        // value is negative, so an unknown layout never has its view's tag read.
        if(localizedLayoutId > 0) {
            // The creators compare this tag with strings made of a folder name, a slash, the
            // layout name and _0.
            Object tag = view.getTag();
            if(tag == null) {
                // A view without a tag cannot be matched to any layout variant, so it fails here
                // before any creator runs, and every creator therefore sees a non-null tag.
                throw new RuntimeException("view must have a tag");
            }
            // Layouts are split across creator methods in groups of 50.
            switch(((localizedLayoutId - 1) / 50)) {
                // Group number is (index - 1) / 50. Indices 1..50 give 0 and 51..100 give 1, while
                // 451 and 493 both give 9. An index of 501 or more would give 10, match no case
                // and return null, so a new creator case is needed once the table grows past 500.
                case 0: {
                    // Group 0 covers indices 1 to 50; index 7, for example, gives 6 / 50 = 0.
                    return getDataBinderForLayout(mapperComponent, view, localizedLayoutId, tag);
                }
                case 1: {
                    // Group 1 covers 51 to 100; index 95 gives 94 / 50 = 1 even though its case is
                    // listed first in createLayoutBinding.
                    return createLayoutBinding(mapperComponent, view, localizedLayoutId, tag);
                }
                case 2: {
                    // Group 2 covers 101 to 150; index 150 gives 149 / 50 = 2, the top of this
                    // range.
                    return createLayoutBinding2(mapperComponent, view, localizedLayoutId, tag);
                }
                case 3: {
                    // Group 3 covers 151 to 200; index 151 gives 150 / 50 = 3.
                    return createBinding2(mapperComponent, view, localizedLayoutId, tag);
                }
                case 4: {
                    // Group 4 covers 201 to 250; index 250 gives 249 / 50 = 4.
                    return createBindingForLayout(mapperComponent, view, localizedLayoutId, tag);
                }
                case 5: {
                    // Group 5 covers 251 to 300; index 251 gives 250 / 50 = 5.
                    return createBinding3(mapperComponent, view, localizedLayoutId, tag);
                }
                case 6: {
                    // Group 6 covers 301 to 350; index 350 gives 349 / 50 = 6.
                    return createRadioBinding(mapperComponent, view, localizedLayoutId, tag);
                }
                case 7: {
                    // Group 7 covers 351 to 400, including index 363, whose single-root view comes
                    // through here: 362 / 50 = 7.
                    return internalGetViewDataBinding2(mapperComponent, view, localizedLayoutId, tag);
                }
                case 8: {
                    // Group 8 covers 401 to 450, including 442, 443 and 450, which accept a
                    // layout-land tag; for 442, 441 / 50 = 8.
                    return createBinding4(mapperComponent, view, localizedLayoutId, tag);
                }
                case 9: {
                    // Group 9 covers 451 to 493; index 470, for example, gives 469 / 50 = 9.
                    return createVideoLiveBinding(mapperComponent, view, localizedLayoutId, tag);
                }
            }
        }
        // Returns null for a layout id that indexByBrId does not hold.
        return null;
    }

    /**
     * Overload for a layout inflated with several root views; only one layout here, index 363, is
     * built this way, and every other id returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same translation from R.layout id to dense index as in the single-view overload.
        int localizedLayoutId = indexByBrId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is read; the other views are passed on to the binding
            // without a tag check.
            Object tag = views[0].getTag();
            if(tag == null) {
                // A missing tag on the first root view fails the same way as in the single-view
                // path.
                throw new RuntimeException("view must have a tag");
            }
            // Switches on the exact index rather than on the group, so any mapped index other than
            // 363 falls out of the switch to null.
            switch(localizedLayoutId) {
                case 363: {
                    // Accepts only the portrait folder tag; there is no layout-land case for this
                    // layout.
                    if(!("layout/radio_setting_line_space_0").equals(tag)) {
                        throw new IllegalArgumentException("The tag for radio_setting_line_space is invalid. Received: " + tag);
                    }
                    // RadioSettingLineSpaceBinding receives the whole array, while the single-view
                    // path builds RadioSettingLineSpaceBindingImpl from one view.
                    return new RadioSettingLineSpaceBinding(mapperComponent, views);
                }
            }
        }
        // Reached for unmapped ids and for every mapped index except 363.
        return null;
    }

    /**
     * Reverse lookup from a tag-style string, such as layout/radio_poster_layout_0, to its
     * R.layout id using LayoutIdMap.
     */
    @Override
    public int getLayoutId(String layoutName) {
        if(layoutName == null) {
            // A null name returns 0 before the map is touched; 0 also means not found below, so a
            // caller cannot tell the two cases apart.
            return 0;
        }
        // The first access here runs LayoutIdMap's static initializer, so the map is filled on
        // first use rather than when this class loads.
        Integer tmpCode = LayoutIdMap.layoutIds.get(layoutName);
        // Unboxing a null Integer would throw, hence the explicit test; for example, both
        // layout/radio_video_live_chat_fragment_0 and layout-land/radio_video_live_chat_fragment_0
        // return the same id, and an unknown name returns 0.
        return tmpCode == null ? 0 : tmpCode;
    }

    /**
     * Maps a binding variable id to its stored name; ids 0 to 50 are present, and SparseArray.get
     * returns null for any other id, such as 51 or -1.
     */
    @Override
    public String convertBrIdToString(int localizedLayoutId) {
        // The id is looked up directly in BrIdNames.variableIds without going through indexByBrId.
        return BrIdNames.variableIds.get(localizedLayoutId);
    }

    /**
     * Returns one further mapper, the base adapters' DataBinderMapperImpl; each call builds a new
     * list and a new mapper object.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single element added next.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The imported DataBinderMapperImpl comes from androidx.databinding.library.baseAdapters,
        // not from this package.
        result.add(new DataBinderMapperImpl());
        // The caller receives a fresh mutable ArrayList, so changing it does not affect later
        // calls.
        return result;
    }

    /**
     * Holds the string-to-id table for getLayoutId. As a static nested class it is initialized on
     * first use of layoutIds, not when RadioDataBinderMapper loads.
     */
    static class LayoutIdMap {
        /**
         * The capacity 498 equals the number of put calls below. HashMap rounds it up to 512 and
         * resizes once the size passes 0.75 of that, so the table grows once, to 1024, at the
         * 385th entry. The argument is only a size hint, not a cap, so adding entries still works.
         */
        static final HashMap<String, Integer> layoutIds = new HashMap<>(498);
        static {
            // Keys are the exact tag strings that the creators test. getLayoutId of this key gives
            // the R.layout id that indexByBrId turns into 1, which leads back to the case
            // accepting this same tag.
            layoutIds.put("layout/active_record_bottom_hint_layout_0", com.tencent.radio.R.layout.active_record_bottom_hint_layout);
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
            // getLayoutId resolves the line-space tag to the layout whose index 363 both
            // getDataBinder overloads handle.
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
            // This layout-land key shares its value with the next entry, so both strings resolve
            // to one R.layout id, just as createBinding4 accepts both tags for index 442.
            layoutIds.put("layout-land/radio_video_chat_operate_bar_anchor_layout_0", com.tencent.radio.R.layout.radio_video_chat_operate_bar_anchor_layout);
            layoutIds.put("layout/radio_video_chat_operate_bar_anchor_layout_0", com.tencent.radio.R.layout.radio_video_chat_operate_bar_anchor_layout);
            // The same pairing applies to index 443: the layout-land and layout keys give one id.
            layoutIds.put("layout-land/radio_video_chat_operate_bar_layout_0", com.tencent.radio.R.layout.radio_video_chat_operate_bar_layout);
            layoutIds.put("layout/radio_video_chat_operate_bar_layout_0", com.tencent.radio.R.layout.radio_video_chat_operate_bar_layout);
            layoutIds.put("layout/radio_video_chat_operate_btn_0", com.tencent.radio.R.layout.radio_video_chat_operate_btn);
            layoutIds.put("layout/radio_video_chat_viewer_count_0", com.tencent.radio.R.layout.radio_video_chat_viewer_count);
            layoutIds.put("layout/radio_video_effect_manager_fragment_0", com.tencent.radio.R.layout.radio_video_effect_manager_fragment);
            layoutIds.put("layout/radio_video_gift_rank_top_layout_0", com.tencent.radio.R.layout.radio_video_gift_rank_top_layout);
            layoutIds.put("layout/radio_video_gift_sender_top_item_0", com.tencent.radio.R.layout.radio_video_gift_sender_top_item);
            layoutIds.put("layout/radio_video_live_anchor_info_panel_layout_0", com.tencent.radio.R.layout.radio_video_live_anchor_info_panel_layout);
            layoutIds.put("layout/radio_video_live_chat_fragment_0", com.tencent.radio.R.layout.radio_video_live_chat_fragment);
            // Here the land key comes after the portrait key; HashMap keeps no insertion order, so
            // both still give the same id.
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
            // Both send-gift keys give one id, matching the two tags that index 462 accepts.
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
            layoutIds.put("layout/view_identity_content_0", com.tencent.radio.R.layout.view_identity_content);
            // Appended out of name order, like the matching entries in indexByBrId; position has
            // no effect on a HashMap lookup.
            layoutIds.put("layout/radio_discovery_column_layout_0", com.tencent.radio.R.layout.radio_discovery_column_layout);
            layoutIds.put("layout/radio_discovery_layout_0", com.tencent.radio.R.layout.radio_discovery_layout);
            layoutIds.put("layout/radio_free_flow_test_layout_0", com.tencent.radio.R.layout.radio_free_flow_test_layout);
            layoutIds.put("layout/radio_mine_info_fragment_layout_0", com.tencent.radio.R.layout.radio_mine_info_fragment_layout);
            // This is the last of the 498 entries. Adding or removing entries leaves the capacity
            // hint on the field out of step with the count, but every lookup still works.
            layoutIds.put("layout/radio_setting_account_manager_layout_0", com.tencent.radio.R.layout.radio_setting_account_manager_layout);
        }
    }

    /**
     * Names for binding variable ids, which convertBrIdToString reads; it too is initialized on
     * first access, not with the outer class.
     */
    static class BrIdNames {
        /**
         * Capacity 52 is only a starting size for the 51 keys 0 to 50; a SparseArray grows if more
         * are added.
         */
        static final SparseArray<String> variableIds = new SparseArray<>(52);
        static {
            // Id 0 holds _all, the only name with a leading underscore; ids 1 to 50 hold the other
            // names.
            variableIds.put(0, "_all");
            // Id 1 is the first ordinary name, so convertBrIdToString(1) returns "onClick".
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
            // Id 50 is the highest key; convertBrIdToString(51) finds nothing and returns null.
            variableIds.put(50, "dateDescText");
        }
    }
}

/*
 * Republishes int constants from AppResources2 under a second class name, with one nested holder
 * class per group: ResColor, ResDrawable, ResId, ResLayout, ResStyle and ResString. Each field
 * takes its value from the field of the same name in the nested class of the same name in
 * AppResources2, so callers reading MiniSdkResources.ResId.title get whatever
 * AppResources2.ResId.title holds. There is no logic, no mutable state and no call order to
 * respect. Whether these fields are compile-time constants depends on AppResources2: a static
 * final int copied from a constant variable is itself a constant variable, and otherwise it is
 * read when its holder class is initialized.
 */
package zalrenix;

/**
 * Declares no members of its own apart from the six nested holders, so every use is a static
 * access of the form MiniSdkResources.Group.name. Several names occur in more than one holder, and
 * each holder reads only its own AppResources2 counterpart. For example,
 * ResDrawable.mini_sdk_midas_dialog_bg_corner and ResLayout.mini_sdk_midas_dialog_bg_corner come
 * from two different source fields. Always qualify by the holder and never assume that equal names
 * mean equal values.
 */
public final class MiniSdkResources
{
    /**
     * Contains 42 aliases, one for each field of AppResources2.ResColor that is mirrored here.
     * Adding an entry means adding a field with exactly the source name, because the initializer
     * names the source field directly. A misspelt or removed source name becomes a compile error
     * in this file rather than a wrong value at run time.
     */
    public static final class ResColor
    {
        /**
         * Each initializer is a qualified read of one source field, and none reads a sibling field
         * in this class. That makes the textual order irrelevant to initialization, so entries can
         * be inserted anywhere without creating forward-reference problems. If the source field is
         * a constant variable, javac folds its value into this field and into every class that
         * reads this field. Changing the source value then requires recompiling those readers as
         * well, not just this file.
         */
        public static final int mini_sdk_action_sheet_button_black = AppResources2.ResColor.mini_sdk_action_sheet_button_black;
        public static final int mini_sdk_action_sheet_button_blue = AppResources2.ResColor.mini_sdk_action_sheet_button_blue;
        public static final int mini_sdk_action_sheet_button_blue_bold = AppResources2.ResColor.mini_sdk_action_sheet_button_blue_bold;
        public static final int mini_sdk_action_sheet_button_gray = AppResources2.ResColor.mini_sdk_action_sheet_button_gray;
        public static final int mini_sdk_action_sheet_button_red = AppResources2.ResColor.mini_sdk_action_sheet_button_red;
        public static final int mini_sdk_color_hei = AppResources2.ResColor.mini_sdk_color_hei;
        public static final int mini_sdk_color_hei_trans_8 = AppResources2.ResColor.mini_sdk_color_hei_trans_8;
        public static final int mini_sdk_dialog_gray = AppResources2.ResColor.mini_sdk_dialog_gray;
        public static final int mini_sdk_item_press_color = AppResources2.ResColor.mini_sdk_item_press_color;
        public static final int mini_sdk_list_item_bg_pressed = AppResources2.ResColor.mini_sdk_list_item_bg_pressed;
        public static final int mini_sdk_login_error_url = AppResources2.ResColor.mini_sdk_login_error_url;
        public static final int mini_sdk_nav_colorPrimary = AppResources2.ResColor.mini_sdk_nav_colorPrimary;
        public static final int mini_sdk_nav_mask = AppResources2.ResColor.mini_sdk_nav_mask;
        public static final int mini_sdk_skin_action_sheet_item = AppResources2.ResColor.mini_sdk_skin_action_sheet_item;
        public static final int mini_sdk_skin_action_sheet_title = AppResources2.ResColor.mini_sdk_skin_action_sheet_title;
        public static final int mini_sdk_skin_bar_btn = AppResources2.ResColor.mini_sdk_skin_bar_btn;
        public static final int mini_sdk_skin_bar_text = AppResources2.ResColor.mini_sdk_skin_bar_text;
        public static final int mini_sdk_skin_black = AppResources2.ResColor.mini_sdk_skin_black;
        public static final int mini_sdk_skin_gray2 = AppResources2.ResColor.mini_sdk_skin_gray2;
        public static final int mini_sdk_skin_tips = AppResources2.ResColor.mini_sdk_skin_tips;
        public static final int mini_sdk_transparent = AppResources2.ResColor.mini_sdk_transparent;
        /**
         * The holder mixes names with different prefixes (mini_sdk_, notification_, primary_,
         * secondary_, ripple_, white_trans_). Nothing groups or filters them by prefix; the only
         * thing that decides which holder an entry belongs to is the AppResources2 nested class it
         * reads from.
         */
        public static final int notification_action_color_filter = AppResources2.ResColor.notification_action_color_filter;
        public static final int notification_icon_bg_color = AppResources2.ResColor.notification_icon_bg_color;
        public static final int notification_material_background_media_default_color = AppResources2.ResColor.notification_material_background_media_default_color;
        public static final int primary_text_default_material_dark = AppResources2.ResColor.primary_text_default_material_dark;
        public static final int ripple_material_light = AppResources2.ResColor.ripple_material_light;
        public static final int secondary_text_default_material_dark = AppResources2.ResColor.secondary_text_default_material_dark;
        public static final int secondary_text_default_material_light = AppResources2.ResColor.secondary_text_default_material_light;
        /**
         * transparent and mini_sdk_transparent are separate aliases that read two separate source
         * fields. This file does not tie their values to each other.
         */
        public static final int transparent = AppResources2.ResColor.transparent;
        /**
         * The white_trans_ entries are in ascending order of their numeric suffix, which here
         * coincides with plain character order because 0 sorts before 10, 10 before 20, and so on.
         * The numbers are part of the field names only; no code in this file parses or computes
         * with them.
         */
        public static final int white_trans_0 = AppResources2.ResColor.white_trans_0;
        public static final int white_trans_10 = AppResources2.ResColor.white_trans_10;
        public static final int white_trans_20 = AppResources2.ResColor.white_trans_20;
        public static final int white_trans_30 = AppResources2.ResColor.white_trans_30;
        public static final int white_trans_35 = AppResources2.ResColor.white_trans_35;
        public static final int white_trans_40 = AppResources2.ResColor.white_trans_40;
        public static final int white_trans_50 = AppResources2.ResColor.white_trans_50;
        public static final int white_trans_60 = AppResources2.ResColor.white_trans_60;
        public static final int white_trans_70 = AppResources2.ResColor.white_trans_70;
        public static final int white_trans_80 = AppResources2.ResColor.white_trans_80;
        public static final int white_trans_85 = AppResources2.ResColor.white_trans_85;
        public static final int white_trans_90 = AppResources2.ResColor.white_trans_90;
        public static final int white_trans_96 = AppResources2.ResColor.white_trans_96;
    }

    /**
     * Contains 215 aliases, each reading the same-named field of AppResources2.ResDrawable. As in
     * every holder, entries are sorted by the character codes of their names rather than by
     * numeric meaning. Keeping that order shows where a new name belongs and makes an accidental
     * duplicate stand out. A duplicate would fail to compile anyway, since two fields of one class
     * cannot share a name.
     */
    public static final class ResDrawable
    {
        public static final int mini_sdk_about = AppResources2.ResDrawable.mini_sdk_about;
        public static final int mini_sdk_actionsheet_bg = AppResources2.ResDrawable.mini_sdk_actionsheet_bg;
        public static final int mini_sdk_actionsheet_bg_normal = AppResources2.ResDrawable.mini_sdk_actionsheet_bg_normal;
        public static final int mini_sdk_actionsheet_bg_pressed = AppResources2.ResDrawable.mini_sdk_actionsheet_bg_pressed;
        public static final int mini_sdk_actionsheet_bottom = AppResources2.ResDrawable.mini_sdk_actionsheet_bottom;
        public static final int mini_sdk_actionsheet_bottom_bg_normal = AppResources2.ResDrawable.mini_sdk_actionsheet_bottom_bg_normal;
        public static final int mini_sdk_actionsheet_bottom_bg_pressed = AppResources2.ResDrawable.mini_sdk_actionsheet_bottom_bg_pressed;
        public static final int mini_sdk_actionsheet_bottom_normal = AppResources2.ResDrawable.mini_sdk_actionsheet_bottom_normal;
        public static final int mini_sdk_actionsheet_bottom_radius = AppResources2.ResDrawable.mini_sdk_actionsheet_bottom_radius;
        public static final int mini_sdk_actionsheet_bottom_radius_bg_normal = AppResources2.ResDrawable.mini_sdk_actionsheet_bottom_radius_bg_normal;
        public static final int mini_sdk_actionsheet_bottom_radius_bg_pressed = AppResources2.ResDrawable.mini_sdk_actionsheet_bottom_radius_bg_pressed;
        public static final int mini_sdk_actionsheet_middle = AppResources2.ResDrawable.mini_sdk_actionsheet_middle;
        public static final int mini_sdk_actionsheet_middle_normal = AppResources2.ResDrawable.mini_sdk_actionsheet_middle_normal;
        public static final int mini_sdk_actionsheet_middle_pressed = AppResources2.ResDrawable.mini_sdk_actionsheet_middle_pressed;
        public static final int mini_sdk_actionsheet_single = AppResources2.ResDrawable.mini_sdk_actionsheet_single;
        public static final int mini_sdk_actionsheet_single_normal = AppResources2.ResDrawable.mini_sdk_actionsheet_single_normal;
        public static final int mini_sdk_actionsheet_single_pressed = AppResources2.ResDrawable.mini_sdk_actionsheet_single_pressed;
        public static final int mini_sdk_actionsheet_top = AppResources2.ResDrawable.mini_sdk_actionsheet_top;
        public static final int mini_sdk_actionsheet_top_normal = AppResources2.ResDrawable.mini_sdk_actionsheet_top_normal;
        public static final int mini_sdk_actionsheet_top_pressed = AppResources2.ResDrawable.mini_sdk_actionsheet_top_pressed;
        public static final int mini_sdk_ad_banner_popup_close = AppResources2.ResDrawable.mini_sdk_ad_banner_popup_close;
        public static final int mini_sdk_ad_banner_popup_icon = AppResources2.ResDrawable.mini_sdk_ad_banner_popup_icon;
        public static final int mini_sdk_add_phone_number_commit_bg = AppResources2.ResDrawable.mini_sdk_add_phone_number_commit_bg;
        public static final int mini_sdk_add_phone_number_commit_bg_disable = AppResources2.ResDrawable.mini_sdk_add_phone_number_commit_bg_disable;
        public static final int mini_sdk_add_phone_number_commit_bg_enable = AppResources2.ResDrawable.mini_sdk_add_phone_number_commit_bg_enable;
        public static final int mini_sdk_add_phone_number_smcode_btn_bg = AppResources2.ResDrawable.mini_sdk_add_phone_number_smcode_btn_bg;
        public static final int mini_sdk_alert_icon = AppResources2.ResDrawable.mini_sdk_alert_icon;
        public static final int mini_sdk_apollo_game_play_ad = AppResources2.ResDrawable.mini_sdk_apollo_game_play_ad;
        public static final int mini_sdk_appclose_dialog_background = AppResources2.ResDrawable.mini_sdk_appclose_dialog_background;
        public static final int mini_sdk_arrow_right_gray = AppResources2.ResDrawable.mini_sdk_arrow_right_gray;
        public static final int mini_sdk_auth_dialog_back_icon = AppResources2.ResDrawable.mini_sdk_auth_dialog_back_icon;
        public static final int mini_sdk_auth_dialog_bg = AppResources2.ResDrawable.mini_sdk_auth_dialog_bg;
        public static final int mini_sdk_auth_dialog_btn_left_bg = AppResources2.ResDrawable.mini_sdk_auth_dialog_btn_left_bg;
        public static final int mini_sdk_auth_dialog_btn_right_bg = AppResources2.ResDrawable.mini_sdk_auth_dialog_btn_right_bg;
        public static final int mini_sdk_auth_dialog_info_icon = AppResources2.ResDrawable.mini_sdk_auth_dialog_info_icon;
        public static final int mini_sdk_auth_dialog_info_icon_gray = AppResources2.ResDrawable.mini_sdk_auth_dialog_info_icon_gray;
        public static final int mini_sdk_auth_dialog_select_icon = AppResources2.ResDrawable.mini_sdk_auth_dialog_select_icon;
        public static final int mini_sdk_back_btn = AppResources2.ResDrawable.mini_sdk_back_btn;
        public static final int mini_sdk_black_tips_icon_caution = AppResources2.ResDrawable.mini_sdk_black_tips_icon_caution;
        public static final int mini_sdk_black_tips_icon_info = AppResources2.ResDrawable.mini_sdk_black_tips_icon_info;
        public static final int mini_sdk_black_tips_icon_success = AppResources2.ResDrawable.mini_sdk_black_tips_icon_success;
        public static final int mini_sdk_blue_bg_btn = AppResources2.ResDrawable.mini_sdk_blue_bg_btn;
        public static final int mini_sdk_blue_pressed = AppResources2.ResDrawable.mini_sdk_blue_pressed;
        public static final int mini_sdk_browser_report = AppResources2.ResDrawable.mini_sdk_browser_report;
        public static final int mini_sdk_channel_qq = AppResources2.ResDrawable.mini_sdk_channel_qq;
        public static final int mini_sdk_channel_qzone = AppResources2.ResDrawable.mini_sdk_channel_qzone;
        public static final int mini_sdk_channel_wx_friend = AppResources2.ResDrawable.mini_sdk_channel_wx_friend;
        public static final int mini_sdk_channel_wx_moment = AppResources2.ResDrawable.mini_sdk_channel_wx_moment;
        public static final int mini_sdk_cm_blue_check_bg = AppResources2.ResDrawable.mini_sdk_cm_blue_check_bg;
        public static final int mini_sdk_cm_blue_check_checked = AppResources2.ResDrawable.mini_sdk_cm_blue_check_checked;
        public static final int mini_sdk_cm_blue_check_uncheck = AppResources2.ResDrawable.mini_sdk_cm_blue_check_uncheck;
        public static final int mini_sdk_common_alert_btn_left_pressed = AppResources2.ResDrawable.mini_sdk_common_alert_btn_left_pressed;
        public static final int mini_sdk_common_alert_btn_right_pressed = AppResources2.ResDrawable.mini_sdk_common_alert_btn_right_pressed;
        public static final int mini_sdk_common_bottom_dialog_checked_icon = AppResources2.ResDrawable.mini_sdk_common_bottom_dialog_checked_icon;
        public static final int mini_sdk_common_dialog_brand = AppResources2.ResDrawable.mini_sdk_common_dialog_brand;
        public static final int mini_sdk_common_dialog_btn_left = AppResources2.ResDrawable.mini_sdk_common_dialog_btn_left;
        public static final int mini_sdk_common_dialog_btn_right = AppResources2.ResDrawable.mini_sdk_common_dialog_btn_right;
        public static final int mini_sdk_common_dialog_forward_edit_bg = AppResources2.ResDrawable.mini_sdk_common_dialog_forward_edit_bg;
        /**
         * The numbered names that follow sort as strings, so mini_sdk_common_loading2 and
         * mini_sdk_common_loading2_0 come before mini_sdk_common_loading_0 because the character 2
         * sorts below the underscore. After that, mini_sdk_common_loading_1 is followed by _10 and
         * _11 and only then by _2. Code that builds an array from these fields in source order
         * would therefore not get them in numeric order and must list them explicitly.
         */
        public static final int mini_sdk_common_loading = AppResources2.ResDrawable.mini_sdk_common_loading;
        public static final int mini_sdk_common_loading2 = AppResources2.ResDrawable.mini_sdk_common_loading2;
        public static final int mini_sdk_common_loading2_0 = AppResources2.ResDrawable.mini_sdk_common_loading2_0;
        public static final int mini_sdk_common_loading_0 = AppResources2.ResDrawable.mini_sdk_common_loading_0;
        public static final int mini_sdk_common_loading_1 = AppResources2.ResDrawable.mini_sdk_common_loading_1;
        public static final int mini_sdk_common_loading_10 = AppResources2.ResDrawable.mini_sdk_common_loading_10;
        public static final int mini_sdk_common_loading_11 = AppResources2.ResDrawable.mini_sdk_common_loading_11;
        public static final int mini_sdk_common_loading_2 = AppResources2.ResDrawable.mini_sdk_common_loading_2;
        public static final int mini_sdk_common_loading_3 = AppResources2.ResDrawable.mini_sdk_common_loading_3;
        public static final int mini_sdk_common_loading_4 = AppResources2.ResDrawable.mini_sdk_common_loading_4;
        public static final int mini_sdk_common_loading_5 = AppResources2.ResDrawable.mini_sdk_common_loading_5;
        public static final int mini_sdk_common_loading_6 = AppResources2.ResDrawable.mini_sdk_common_loading_6;
        public static final int mini_sdk_common_loading_7 = AppResources2.ResDrawable.mini_sdk_common_loading_7;
        public static final int mini_sdk_common_loading_8 = AppResources2.ResDrawable.mini_sdk_common_loading_8;
        public static final int mini_sdk_common_loading_9 = AppResources2.ResDrawable.mini_sdk_common_loading_9;
        public static final int mini_sdk_custom_dialog_list_item_bg_selector = AppResources2.ResDrawable.mini_sdk_custom_dialog_list_item_bg_selector;
        public static final int mini_sdk_custom_dialog_list_item_down_bg_selector = AppResources2.ResDrawable.mini_sdk_custom_dialog_list_item_down_bg_selector;
        public static final int mini_sdk_custom_dialog_list_item_single_bg_selector = AppResources2.ResDrawable.mini_sdk_custom_dialog_list_item_single_bg_selector;
        public static final int mini_sdk_custom_dialog_list_item_up_bg_selector = AppResources2.ResDrawable.mini_sdk_custom_dialog_list_item_up_bg_selector;
        public static final int mini_sdk_custom_progress_bg = AppResources2.ResDrawable.mini_sdk_custom_progress_bg;
        public static final int mini_sdk_custom_progress_loading = AppResources2.ResDrawable.mini_sdk_custom_progress_loading;
        public static final int mini_sdk_default_icon = AppResources2.ResDrawable.mini_sdk_default_icon;
        public static final int mini_sdk_developer_info_index = AppResources2.ResDrawable.mini_sdk_developer_info_index;
        public static final int mini_sdk_dialog_list = AppResources2.ResDrawable.mini_sdk_dialog_list;
        public static final int mini_sdk_dialog_list_down = AppResources2.ResDrawable.mini_sdk_dialog_list_down;
        public static final int mini_sdk_dialog_list_down_pressed = AppResources2.ResDrawable.mini_sdk_dialog_list_down_pressed;
        public static final int mini_sdk_dialog_list_middle = AppResources2.ResDrawable.mini_sdk_dialog_list_middle;
        public static final int mini_sdk_dialog_list_middle_pressed = AppResources2.ResDrawable.mini_sdk_dialog_list_middle_pressed;
        public static final int mini_sdk_dialog_list_pressed = AppResources2.ResDrawable.mini_sdk_dialog_list_pressed;
        public static final int mini_sdk_dialog_list_up = AppResources2.ResDrawable.mini_sdk_dialog_list_up;
        public static final int mini_sdk_dialog_list_up_pressed = AppResources2.ResDrawable.mini_sdk_dialog_list_up_pressed;
        public static final int mini_sdk_dialog_movie_icon = AppResources2.ResDrawable.mini_sdk_dialog_movie_icon;
        public static final int mini_sdk_favorite = AppResources2.ResDrawable.mini_sdk_favorite;
        public static final int mini_sdk_forward_frame2pics = AppResources2.ResDrawable.mini_sdk_forward_frame2pics;
        public static final int mini_sdk_forward_frame3pics = AppResources2.ResDrawable.mini_sdk_forward_frame3pics;
        public static final int mini_sdk_game_keyboard_confirm_btn_bg = AppResources2.ResDrawable.mini_sdk_game_keyboard_confirm_btn_bg;
        public static final int mini_sdk_game_keyboard_confirm_btn_normal = AppResources2.ResDrawable.mini_sdk_game_keyboard_confirm_btn_normal;
        public static final int mini_sdk_game_keyboard_confirm_btn_press = AppResources2.ResDrawable.mini_sdk_game_keyboard_confirm_btn_press;
        public static final int mini_sdk_game_keyboard_editext_bg = AppResources2.ResDrawable.mini_sdk_game_keyboard_editext_bg;
        public static final int mini_sdk_game_loading = AppResources2.ResDrawable.mini_sdk_game_loading;
        public static final int mini_sdk_game_loading_1 = AppResources2.ResDrawable.mini_sdk_game_loading_1;
        public static final int mini_sdk_game_loading_2 = AppResources2.ResDrawable.mini_sdk_game_loading_2;
        public static final int mini_sdk_game_loading_3 = AppResources2.ResDrawable.mini_sdk_game_loading_3;
        public static final int mini_sdk_game_loading_4 = AppResources2.ResDrawable.mini_sdk_game_loading_4;
        public static final int mini_sdk_game_vconsole = AppResources2.ResDrawable.mini_sdk_game_vconsole;
        public static final int mini_sdk_group_add_checkbox_selector = AppResources2.ResDrawable.mini_sdk_group_add_checkbox_selector;
        public static final int mini_sdk_home = AppResources2.ResDrawable.mini_sdk_home;
        public static final int mini_sdk_icon_loading_default = AppResources2.ResDrawable.mini_sdk_icon_loading_default;
        public static final int mini_sdk_like_button = AppResources2.ResDrawable.mini_sdk_like_button;
        public static final int mini_sdk_list_checkbox_multi = AppResources2.ResDrawable.mini_sdk_list_checkbox_multi;
        public static final int mini_sdk_list_checkbox_selected = AppResources2.ResDrawable.mini_sdk_list_checkbox_selected;
        public static final int mini_sdk_list_checkbox_selected_nopress = AppResources2.ResDrawable.mini_sdk_list_checkbox_selected_nopress;
        public static final int mini_sdk_list_item_bg = AppResources2.ResDrawable.mini_sdk_list_item_bg;
        /**
         * The five-digit, zero-padded suffixes of mini_sdk_loading_00000 to mini_sdk_loading_00011
         * keep string order and numeric order identical. This differs from the unpadded
         * mini_sdk_common_loading_ series above.
         */
        public static final int mini_sdk_loading_00000 = AppResources2.ResDrawable.mini_sdk_loading_00000;
        public static final int mini_sdk_loading_00001 = AppResources2.ResDrawable.mini_sdk_loading_00001;
        public static final int mini_sdk_loading_00002 = AppResources2.ResDrawable.mini_sdk_loading_00002;
        public static final int mini_sdk_loading_00003 = AppResources2.ResDrawable.mini_sdk_loading_00003;
        public static final int mini_sdk_loading_00004 = AppResources2.ResDrawable.mini_sdk_loading_00004;
        public static final int mini_sdk_loading_00005 = AppResources2.ResDrawable.mini_sdk_loading_00005;
        public static final int mini_sdk_loading_00006 = AppResources2.ResDrawable.mini_sdk_loading_00006;
        public static final int mini_sdk_loading_00007 = AppResources2.ResDrawable.mini_sdk_loading_00007;
        public static final int mini_sdk_loading_00008 = AppResources2.ResDrawable.mini_sdk_loading_00008;
        public static final int mini_sdk_loading_00009 = AppResources2.ResDrawable.mini_sdk_loading_00009;
        public static final int mini_sdk_loading_00010 = AppResources2.ResDrawable.mini_sdk_loading_00010;
        public static final int mini_sdk_loading_00011 = AppResources2.ResDrawable.mini_sdk_loading_00011;
        public static final int mini_sdk_loading_dialog_bg = AppResources2.ResDrawable.mini_sdk_loading_dialog_bg;
        public static final int mini_sdk_loading_drawable = AppResources2.ResDrawable.mini_sdk_loading_drawable;
        public static final int mini_sdk_loading_toast_bg = AppResources2.ResDrawable.mini_sdk_loading_toast_bg;
        public static final int mini_sdk_loading_toast_img = AppResources2.ResDrawable.mini_sdk_loading_toast_img;
        public static final int mini_sdk_loading_toast_progress = AppResources2.ResDrawable.mini_sdk_loading_toast_progress;
        public static final int mini_sdk_main_page_back_button = AppResources2.ResDrawable.mini_sdk_main_page_back_button;
        public static final int mini_sdk_main_page_blue_button = AppResources2.ResDrawable.mini_sdk_main_page_blue_button;
        public static final int mini_sdk_main_page_more_button = AppResources2.ResDrawable.mini_sdk_main_page_more_button;
        public static final int mini_sdk_main_page_white_button = AppResources2.ResDrawable.mini_sdk_main_page_white_button;
        /**
         * This name also appears in ResLayout and reads a different source field there. Referring
         * to it without the holder class name, for example via a static import of both holders,
         * would make the simple name ambiguous and fail to compile.
         */
        public static final int mini_sdk_midas_dialog_bg_corner = AppResources2.ResDrawable.mini_sdk_midas_dialog_bg_corner;
        public static final int mini_sdk_monitor_bg = AppResources2.ResDrawable.mini_sdk_monitor_bg;
        public static final int mini_sdk_more_fragment_background = AppResources2.ResDrawable.mini_sdk_more_fragment_background;
        public static final int mini_sdk_nav_bar_title_back_img = AppResources2.ResDrawable.mini_sdk_nav_bar_title_back_img;
        public static final int mini_sdk_nav_bar_title_back_img_white = AppResources2.ResDrawable.mini_sdk_nav_bar_title_back_img_white;
        public static final int mini_sdk_not_like_button = AppResources2.ResDrawable.mini_sdk_not_like_button;
        public static final int mini_sdk_phone_number_manager_go = AppResources2.ResDrawable.mini_sdk_phone_number_manager_go;
        public static final int mini_sdk_phone_nuumber_back_icon = AppResources2.ResDrawable.mini_sdk_phone_nuumber_back_icon;
        public static final int mini_sdk_player_barrage_close = AppResources2.ResDrawable.mini_sdk_player_barrage_close;
        public static final int mini_sdk_player_barrage_open = AppResources2.ResDrawable.mini_sdk_player_barrage_open;
        public static final int mini_sdk_player_pause = AppResources2.ResDrawable.mini_sdk_player_pause;
        public static final int mini_sdk_player_progress_layer = AppResources2.ResDrawable.mini_sdk_player_progress_layer;
        public static final int mini_sdk_player_resume = AppResources2.ResDrawable.mini_sdk_player_resume;
        public static final int mini_sdk_player_seek_thumb = AppResources2.ResDrawable.mini_sdk_player_seek_thumb;
        public static final int mini_sdk_player_shrink_back = AppResources2.ResDrawable.mini_sdk_player_shrink_back;
        public static final int mini_sdk_player_stretch_back = AppResources2.ResDrawable.mini_sdk_player_stretch_back;
        public static final int mini_sdk_qzone_miniapp_more_button = AppResources2.ResDrawable.mini_sdk_qzone_miniapp_more_button;
        public static final int mini_sdk_rectangle_gap = AppResources2.ResDrawable.mini_sdk_rectangle_gap;
        public static final int mini_sdk_red_badge = AppResources2.ResDrawable.mini_sdk_red_badge;
        public static final int mini_sdk_red_dot = AppResources2.ResDrawable.mini_sdk_red_dot;
        public static final int mini_sdk_restart_miniapp = AppResources2.ResDrawable.mini_sdk_restart_miniapp;
        public static final int mini_sdk_right_arrow = AppResources2.ResDrawable.mini_sdk_right_arrow;
        public static final int mini_sdk_scrollbar_handle_vertical = AppResources2.ResDrawable.mini_sdk_scrollbar_handle_vertical;
        public static final int mini_sdk_shape_bg_hotchat_dialog_newcreated = AppResources2.ResDrawable.mini_sdk_shape_bg_hotchat_dialog_newcreated;
        public static final int mini_sdk_shape_minigame_fakecover_progress = AppResources2.ResDrawable.mini_sdk_shape_minigame_fakecover_progress;
        public static final int mini_sdk_shape_minigame_fakecover_rect = AppResources2.ResDrawable.mini_sdk_shape_minigame_fakecover_rect;
        public static final int mini_sdk_shortcut = AppResources2.ResDrawable.mini_sdk_shortcut;
        public static final int mini_sdk_skin_header_bar_bg = AppResources2.ResDrawable.mini_sdk_skin_header_bar_bg;
        public static final int mini_sdk_skin_header_btn_back_normal = AppResources2.ResDrawable.mini_sdk_skin_header_btn_back_normal;
        public static final int mini_sdk_skin_header_btn_back_press = AppResources2.ResDrawable.mini_sdk_skin_header_btn_back_press;
        public static final int mini_sdk_skin_setting_strip_bg_unpressed = AppResources2.ResDrawable.mini_sdk_skin_setting_strip_bg_unpressed;
        public static final int mini_sdk_skin_switch_thumb_activited = AppResources2.ResDrawable.mini_sdk_skin_switch_thumb_activited;
        public static final int mini_sdk_skin_switch_thumb_activited_pressed = AppResources2.ResDrawable.mini_sdk_skin_switch_thumb_activited_pressed;
        public static final int mini_sdk_skin_switch_thumb_disabled = AppResources2.ResDrawable.mini_sdk_skin_switch_thumb_disabled;
        public static final int mini_sdk_skin_switch_thumb_disabled_pressed = AppResources2.ResDrawable.mini_sdk_skin_switch_thumb_disabled_pressed;
        public static final int mini_sdk_skin_switch_track = AppResources2.ResDrawable.mini_sdk_skin_switch_track;
        public static final int mini_sdk_skin_switch_track_activited = AppResources2.ResDrawable.mini_sdk_skin_switch_track_activited;
        public static final int mini_sdk_skin_tips_newmessage = AppResources2.ResDrawable.mini_sdk_skin_tips_newmessage;
        public static final int mini_sdk_splash_ad_jumpbtn = AppResources2.ResDrawable.mini_sdk_splash_ad_jumpbtn;
        public static final int mini_sdk_splash_ad_jumpbtn_normal = AppResources2.ResDrawable.mini_sdk_splash_ad_jumpbtn_normal;
        public static final int mini_sdk_splash_ad_jumpbtn_pressed = AppResources2.ResDrawable.mini_sdk_splash_ad_jumpbtn_pressed;
        public static final int mini_sdk_swipe_shadow_left = AppResources2.ResDrawable.mini_sdk_swipe_shadow_left;
        public static final int mini_sdk_switch_inner = AppResources2.ResDrawable.mini_sdk_switch_inner;
        public static final int mini_sdk_switch_track = AppResources2.ResDrawable.mini_sdk_switch_track;
        public static final int mini_sdk_tips_popup_win_bg = AppResources2.ResDrawable.mini_sdk_tips_popup_win_bg;
        public static final int mini_sdk_toast_and_dialog_background = AppResources2.ResDrawable.mini_sdk_toast_and_dialog_background;
        public static final int mini_sdk_top_back_left_selector = AppResources2.ResDrawable.mini_sdk_top_back_left_selector;
        public static final int mini_sdk_top_btns_close_bg = AppResources2.ResDrawable.mini_sdk_top_btns_close_bg;
        public static final int mini_sdk_top_btns_close_normal = AppResources2.ResDrawable.mini_sdk_top_btns_close_normal;
        public static final int mini_sdk_top_btns_close_press = AppResources2.ResDrawable.mini_sdk_top_btns_close_press;
        public static final int mini_sdk_top_btns_close_white_bg = AppResources2.ResDrawable.mini_sdk_top_btns_close_white_bg;
        public static final int mini_sdk_top_btns_close_white_normal = AppResources2.ResDrawable.mini_sdk_top_btns_close_white_normal;
        public static final int mini_sdk_top_btns_close_white_press = AppResources2.ResDrawable.mini_sdk_top_btns_close_white_press;
        public static final int mini_sdk_top_btns_more_bg = AppResources2.ResDrawable.mini_sdk_top_btns_more_bg;
        public static final int mini_sdk_top_btns_more_normal = AppResources2.ResDrawable.mini_sdk_top_btns_more_normal;
        public static final int mini_sdk_top_btns_more_press = AppResources2.ResDrawable.mini_sdk_top_btns_more_press;
        public static final int mini_sdk_top_btns_more_white_bg = AppResources2.ResDrawable.mini_sdk_top_btns_more_white_bg;
        public static final int mini_sdk_top_btns_more_white_normal = AppResources2.ResDrawable.mini_sdk_top_btns_more_white_normal;
        public static final int mini_sdk_top_btns_more_white_press = AppResources2.ResDrawable.mini_sdk_top_btns_more_white_press;
        public static final int mini_sdk_video_brightness = AppResources2.ResDrawable.mini_sdk_video_brightness;
        public static final int mini_sdk_video_mute = AppResources2.ResDrawable.mini_sdk_video_mute;
        public static final int mini_sdk_video_progress_ff = AppResources2.ResDrawable.mini_sdk_video_progress_ff;
        public static final int mini_sdk_video_progress_fr = AppResources2.ResDrawable.mini_sdk_video_progress_fr;
        public static final int mini_sdk_video_progress_scl = AppResources2.ResDrawable.mini_sdk_video_progress_scl;
        public static final int mini_sdk_video_unmute = AppResources2.ResDrawable.mini_sdk_video_unmute;
        public static final int mini_sdk_video_volume_higher = AppResources2.ResDrawable.mini_sdk_video_volume_higher;
        public static final int mini_sdk_video_volume_lower = AppResources2.ResDrawable.mini_sdk_video_volume_lower;
        public static final int mini_sdk_video_volume_off = AppResources2.ResDrawable.mini_sdk_video_volume_off;
        public static final int mini_sdk_white_bg_btn = AppResources2.ResDrawable.mini_sdk_white_bg_btn;
        public static final int mini_sdk_white_pressed = AppResources2.ResDrawable.mini_sdk_white_pressed;
        public static final int mini_sdk_ys_huangzuan = AppResources2.ResDrawable.mini_sdk_ys_huangzuan;
        /**
         * From here to the end of the holder, the entries use the notification_ and notify_
         * prefixes. They follow the same one-to-one copy rule as the mini_sdk_ entries above.
         */
        public static final int notification_action_background = AppResources2.ResDrawable.notification_action_background;
        public static final int notification_bg = AppResources2.ResDrawable.notification_bg;
        public static final int notification_bg_low = AppResources2.ResDrawable.notification_bg_low;
        public static final int notification_bg_low_normal = AppResources2.ResDrawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = AppResources2.ResDrawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = AppResources2.ResDrawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed = AppResources2.ResDrawable.notification_bg_normal_pressed;
        public static final int notification_icon_background = AppResources2.ResDrawable.notification_icon_background;
        public static final int notification_template_icon_bg = AppResources2.ResDrawable.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = AppResources2.ResDrawable.notification_template_icon_low_bg;
        public static final int notification_tile_bg = AppResources2.ResDrawable.notification_tile_bg;
        public static final int notify_panel_notification_icon_bg = AppResources2.ResDrawable.notify_panel_notification_icon_bg;
    }

    /**
     * Contains 349 aliases, each reading the same-named field of AppResources2.ResId. It is the
     * largest holder, and it contains names that differ only slightly, such as frag_container and
     * fragment_container or statu_bar and status_bar. Each of these is its own field with its own
     * source, so picking the wrong one still compiles and silently reads a different value.
     */
    public static final class ResId
    {
        /**
         * Short generic names such as action0, bk, pb, left, right, top and none are ordinary
         * entries here. Because they are nested in ResId, they cannot clash with fields of the
         * same name in other holders.
         */
        public static final int action0 = AppResources2.ResId.action0;
        public static final int action_container = AppResources2.ResId.action_container;
        public static final int action_divider = AppResources2.ResId.action_divider;
        public static final int action_image = AppResources2.ResId.action_image;
        public static final int action_sheet_actionView = AppResources2.ResId.action_sheet_actionView;
        public static final int action_sheet_btnCancel = AppResources2.ResId.action_sheet_btnCancel;
        public static final int action_sheet_button = AppResources2.ResId.action_sheet_button;
        public static final int action_sheet_checkedIcon = AppResources2.ResId.action_sheet_checkedIcon;
        public static final int action_sheet_containerview = AppResources2.ResId.action_sheet_containerview;
        public static final int action_sheet_contentView = AppResources2.ResId.action_sheet_contentView;
        public static final int action_sheet_scrollview = AppResources2.ResId.action_sheet_scrollview;
        public static final int action_sheet_secondary_title = AppResources2.ResId.action_sheet_secondary_title;
        public static final int action_sheet_showIcon = AppResources2.ResId.action_sheet_showIcon;
        public static final int action_sheet_showIcon_Left = AppResources2.ResId.action_sheet_showIcon_Left;
        public static final int action_sheet_title = AppResources2.ResId.action_sheet_title;
        public static final int action_text = AppResources2.ResId.action_text;
        public static final int actions = AppResources2.ResId.actions;
        public static final int af_root = AppResources2.ResId.af_root;
        public static final int app_info_layout = AppResources2.ResId.app_info_layout;
        public static final int async = AppResources2.ResId.async;
        public static final int auth_desc = AppResources2.ResId.auth_desc;
        public static final int auth_desc_layout = AppResources2.ResId.auth_desc_layout;
        public static final int auth_title = AppResources2.ResId.auth_title;
        public static final int background = AppResources2.ResId.background;
        public static final int bk = AppResources2.ResId.bk;
        public static final int blocking = AppResources2.ResId.blocking;
        public static final int bodyLayout = AppResources2.ResId.bodyLayout;
        public static final int bottom = AppResources2.ResId.bottom;
        public static final int bottom_layout = AppResources2.ResId.bottom_layout;
        public static final int btnDivider = AppResources2.ResId.btnDivider;
        public static final int btnLayout = AppResources2.ResId.btnLayout;
        public static final int btn_close = AppResources2.ResId.btn_close;
        public static final int btn_more_menu = AppResources2.ResId.btn_more_menu;
        public static final int btn_start = AppResources2.ResId.btn_start;
        public static final int cancel_action = AppResources2.ResId.cancel_action;
        public static final int cb_maintain = AppResources2.ResId.cb_maintain;
        public static final int cb_once_sub_1 = AppResources2.ResId.cb_once_sub_1;
        public static final int cb_once_sub_2 = AppResources2.ResId.cb_once_sub_2;
        public static final int cb_once_sub_3 = AppResources2.ResId.cb_once_sub_3;
        public static final int center_layout = AppResources2.ResId.center_layout;
        public static final int chronometer = AppResources2.ResId.chronometer;
        public static final int complain_callback_arrow_image = AppResources2.ResId.complain_callback_arrow_image;
        public static final int complain_callback_text = AppResources2.ResId.complain_callback_text;
        public static final int container_top_btns = AppResources2.ResId.container_top_btns;
        public static final int content_layout = AppResources2.ResId.content_layout;
        public static final int customButtonContainer = AppResources2.ResId.customButtonContainer;
        public static final int debugger_end_btn = AppResources2.ResId.debugger_end_btn;
        public static final int debugger_layout = AppResources2.ResId.debugger_layout;
        public static final int debugger_status_tv = AppResources2.ResId.debugger_status_tv;
        public static final int detail_item_desc = AppResources2.ResId.detail_item_desc;
        public static final int detail_item_title = AppResources2.ResId.detail_item_title;
        public static final int developer_desc = AppResources2.ResId.developer_desc;
        public static final int developer_desc_layout = AppResources2.ResId.developer_desc_layout;
        public static final int developer_info_container = AppResources2.ResId.developer_info_container;
        public static final int developer_info_desc = AppResources2.ResId.developer_info_desc;
        public static final int dialogBrandBorder = AppResources2.ResId.dialogBrandBorder;
        public static final int dialogCountText = AppResources2.ResId.dialogCountText;
        public static final int dialogDivider = AppResources2.ResId.dialogDivider;
        public static final int dialogEdit = AppResources2.ResId.dialogEdit;
        public static final int dialogEditPicTag = AppResources2.ResId.dialogEditPicTag;
        public static final int dialogLeftBtn = AppResources2.ResId.dialogLeftBtn;
        public static final int dialogRightBtn = AppResources2.ResId.dialogRightBtn;
        public static final int dialogRoot = AppResources2.ResId.dialogRoot;
        public static final int dialogText = AppResources2.ResId.dialogText;
        public static final int dialogTextContainer = AppResources2.ResId.dialogTextContainer;
        public static final int dialogText_plain_text = AppResources2.ResId.dialogText_plain_text;
        public static final int dialogTitle = AppResources2.ResId.dialogTitle;
        public static final int dialog_progress_bar = AppResources2.ResId.dialog_progress_bar;
        /**
         * dummy2 and dummyfirstpreviewImage are ordinary aliases like the rest. Their values come
         * only from the matching AppResources2.ResId fields.
         */
        public static final int dummy2 = AppResources2.ResId.dummy2;
        public static final int dummyfirstpreviewImage = AppResources2.ResId.dummyfirstpreviewImage;
        public static final int end = AppResources2.ResId.end;
        public static final int end_padder = AppResources2.ResId.end_padder;
        public static final int forever = AppResources2.ResId.forever;
        /**
         * frag_container and fragment_container are two distinct fields that copy two distinct
         * source fields.
         */
        public static final int frag_container = AppResources2.ResId.frag_container;
        public static final int fragment_container = AppResources2.ResId.fragment_container;
        public static final int frame_preview = AppResources2.ResId.frame_preview;
        public static final int frame_preview_image = AppResources2.ResId.frame_preview_image;
        public static final int game_fake_firstframe = AppResources2.ResId.game_fake_firstframe;
        public static final int game_instruction = AppResources2.ResId.game_instruction;
        public static final int game_name = AppResources2.ResId.game_name;
        public static final int game_version_desc = AppResources2.ResId.game_version_desc;
        public static final int icon = AppResources2.ResId.icon;
        public static final int icon_group = AppResources2.ResId.icon_group;
        public static final int info = AppResources2.ResId.info;
        public static final int italic = AppResources2.ResId.italic;
        public static final int item_separator = AppResources2.ResId.item_separator;
        public static final int item_text = AppResources2.ResId.item_text;
        public static final int ivTitleBtnLeft = AppResources2.ResId.ivTitleBtnLeft;
        public static final int ivTitleName = AppResources2.ResId.ivTitleName;
        public static final int iv_auth_detail = AppResources2.ResId.iv_auth_detail;
        public static final int iv_auth_detail_back = AppResources2.ResId.iv_auth_detail_back;
        public static final int iv_center = AppResources2.ResId.iv_center;
        public static final int iv_once_sub_1 = AppResources2.ResId.iv_once_sub_1;
        public static final int iv_once_sub_2 = AppResources2.ResId.iv_once_sub_2;
        public static final int iv_once_sub_3 = AppResources2.ResId.iv_once_sub_3;
        public static final int jump_btn = AppResources2.ResId.jump_btn;
        public static final int launch_progress = AppResources2.ResId.launch_progress;
        public static final int layout_action_sheet_commton_button = AppResources2.ResId.layout_action_sheet_commton_button;
        public static final int layout_check = AppResources2.ResId.layout_check;
        public static final int layout_videolayout = AppResources2.ResId.layout_videolayout;
        public static final int left = AppResources2.ResId.left;
        public static final int left_btn = AppResources2.ResId.left_btn;
        public static final int line = AppResources2.ResId.line;
        public static final int line1 = AppResources2.ResId.line1;
        public static final int line3 = AppResources2.ResId.line3;
        public static final int line_split = AppResources2.ResId.line_split;
        public static final int list = AppResources2.ResId.list;
        public static final int loading_layout = AppResources2.ResId.loading_layout;
        public static final int logo_mask = AppResources2.ResId.logo_mask;
        public static final int longvideo_size = AppResources2.ResId.longvideo_size;
        public static final int longvideo_time = AppResources2.ResId.longvideo_time;
        public static final int lv_detail_items = AppResources2.ResId.lv_detail_items;
        /**
         * Mixed-case names sort by character code, so mContainer (capital C) is placed before
         * media_actions. Likewise, ivTitleName is placed before iv_auth_detail and rlCommenTitle
         * before rl_auth_btn, because capital letters sort below the underscore.
         */
        public static final int mContainer = AppResources2.ResId.mContainer;
        public static final int media_actions = AppResources2.ResId.media_actions;
        public static final int mini_app_add_phone_number = AppResources2.ResId.mini_app_add_phone_number;
        public static final int mini_app_add_phone_number_btn = AppResources2.ResId.mini_app_add_phone_number_btn;
        public static final int mini_app_add_phone_number_commit_btn = AppResources2.ResId.mini_app_add_phone_number_commit_btn;
        public static final int mini_app_add_phone_number_edittext = AppResources2.ResId.mini_app_add_phone_number_edittext;
        public static final int mini_app_add_phone_number_line1 = AppResources2.ResId.mini_app_add_phone_number_line1;
        public static final int mini_app_add_phone_number_line2 = AppResources2.ResId.mini_app_add_phone_number_line2;
        public static final int mini_app_add_phone_number_line3 = AppResources2.ResId.mini_app_add_phone_number_line3;
        public static final int mini_app_add_phone_number_number = AppResources2.ResId.mini_app_add_phone_number_number;
        public static final int mini_app_add_phone_number_save = AppResources2.ResId.mini_app_add_phone_number_save;
        public static final int mini_app_add_phone_number_save_switch = AppResources2.ResId.mini_app_add_phone_number_save_switch;
        public static final int mini_app_add_phone_number_save_text = AppResources2.ResId.mini_app_add_phone_number_save_text;
        public static final int mini_app_add_phone_number_smscode = AppResources2.ResId.mini_app_add_phone_number_smscode;
        public static final int mini_app_add_phone_number_smscode_edittext = AppResources2.ResId.mini_app_add_phone_number_smscode_edittext;
        public static final int mini_app_add_phone_number_smscode_number = AppResources2.ResId.mini_app_add_phone_number_smscode_number;
        public static final int mini_app_add_phone_number_title = AppResources2.ResId.mini_app_add_phone_number_title;
        public static final int mini_app_auth_bottom_line = AppResources2.ResId.mini_app_auth_bottom_line;
        public static final int mini_app_auth_line2 = AppResources2.ResId.mini_app_auth_line2;
        public static final int mini_app_auth_line3 = AppResources2.ResId.mini_app_auth_line3;
        public static final int mini_app_icon = AppResources2.ResId.mini_app_icon;
        public static final int mini_app_keyboard_confirm_botton = AppResources2.ResId.mini_app_keyboard_confirm_botton;
        public static final int mini_app_name = AppResources2.ResId.mini_app_name;
        public static final int mini_app_phone_number_manager_line1 = AppResources2.ResId.mini_app_phone_number_manager_line1;
        public static final int mini_app_phone_number_manager_line2 = AppResources2.ResId.mini_app_phone_number_manager_line2;
        public static final int mini_app_phone_number_manager_line3 = AppResources2.ResId.mini_app_phone_number_manager_line3;
        public static final int mini_app_phone_number_manager_line4 = AppResources2.ResId.mini_app_phone_number_manager_line4;
        public static final int mini_app_phone_number_manager_max_info = AppResources2.ResId.mini_app_phone_number_manager_max_info;
        public static final int mini_app_phone_number_manager_number_1 = AppResources2.ResId.mini_app_phone_number_manager_number_1;
        public static final int mini_app_phone_number_manager_number_2 = AppResources2.ResId.mini_app_phone_number_manager_number_2;
        public static final int mini_app_phone_number_manager_number_3 = AppResources2.ResId.mini_app_phone_number_manager_number_3;
        public static final int mini_app_phone_number_manager_number_del2 = AppResources2.ResId.mini_app_phone_number_manager_number_del2;
        public static final int mini_app_phone_number_manager_number_del3 = AppResources2.ResId.mini_app_phone_number_manager_number_del3;
        public static final int mini_app_phone_number_manager_number_go = AppResources2.ResId.mini_app_phone_number_manager_number_go;
        public static final int mini_app_phone_number_manager_number_info = AppResources2.ResId.mini_app_phone_number_manager_number_info;
        public static final int mini_app_phone_number_manager_number_text1 = AppResources2.ResId.mini_app_phone_number_manager_number_text1;
        public static final int mini_app_phone_number_manager_number_text2 = AppResources2.ResId.mini_app_phone_number_manager_number_text2;
        public static final int mini_app_phone_number_manager_number_text3 = AppResources2.ResId.mini_app_phone_number_manager_number_text3;
        public static final int mini_app_phone_number_manager_operate = AppResources2.ResId.mini_app_phone_number_manager_operate;
        public static final int mini_app_phone_number_manager_operate_text = AppResources2.ResId.mini_app_phone_number_manager_operate_text;
        public static final int mini_app_phone_number_manager_title = AppResources2.ResId.mini_app_phone_number_manager_title;
        public static final int mini_app_phone_number_manager_title_back = AppResources2.ResId.mini_app_phone_number_manager_title_back;
        public static final int mini_app_phone_number_manager_title_text = AppResources2.ResId.mini_app_phone_number_manager_title_text;
        public static final int mini_game_ad_banner_popup_dialog_content_layout = AppResources2.ResId.mini_game_ad_banner_popup_dialog_content_layout;
        public static final int mini_game_console_webview = AppResources2.ResId.mini_game_console_webview;
        public static final int mini_game_keyboard_input = AppResources2.ResId.mini_game_keyboard_input;
        public static final int mini_game_vconsole_gap = AppResources2.ResId.mini_game_vconsole_gap;
        public static final int mini_sdk_ad_banner_popup_dialog_close_button = AppResources2.ResId.mini_sdk_ad_banner_popup_dialog_close_button;
        public static final int mini_sdk_ad_banner_popup_dialog_icon = AppResources2.ResId.mini_sdk_ad_banner_popup_dialog_icon;
        public static final int mini_sdk_ad_banner_popup_dialog_title = AppResources2.ResId.mini_sdk_ad_banner_popup_dialog_title;
        public static final int mini_sdk_auth_confirm_layout = AppResources2.ResId.mini_sdk_auth_confirm_layout;
        public static final int mini_sdk_auth_info_detail_back_icon = AppResources2.ResId.mini_sdk_auth_info_detail_back_icon;
        public static final int mini_sdk_auth_info_detail_text1 = AppResources2.ResId.mini_sdk_auth_info_detail_text1;
        public static final int mini_sdk_auth_info_detail_text2 = AppResources2.ResId.mini_sdk_auth_info_detail_text2;
        public static final int mini_sdk_auth_info_detail_title = AppResources2.ResId.mini_sdk_auth_info_detail_title;
        public static final int mini_sdk_auth_info_icon = AppResources2.ResId.mini_sdk_auth_info_icon;
        public static final int mini_sdk_auth_info_layout = AppResources2.ResId.mini_sdk_auth_info_layout;
        public static final int mini_sdk_auth_line1 = AppResources2.ResId.mini_sdk_auth_line1;
        public static final int mini_sdk_auth_line2 = AppResources2.ResId.mini_sdk_auth_line2;
        public static final int mini_sdk_auth_line3 = AppResources2.ResId.mini_sdk_auth_line3;
        public static final int mini_sdk_auth_line4 = AppResources2.ResId.mini_sdk_auth_line4;
        public static final int mini_sdk_auth_operate_number = AppResources2.ResId.mini_sdk_auth_operate_number;
        public static final int mini_sdk_auth_phone_number_layout = AppResources2.ResId.mini_sdk_auth_phone_number_layout;
        public static final int mini_sdk_capsule_btn_close_menu = AppResources2.ResId.mini_sdk_capsule_btn_close_menu;
        public static final int mini_sdk_capsule_btn_line_split = AppResources2.ResId.mini_sdk_capsule_btn_line_split;
        public static final int mini_sdk_capsule_btn_more_menu = AppResources2.ResId.mini_sdk_capsule_btn_more_menu;
        public static final int mini_sdk_capsule_btn_reddot = AppResources2.ResId.mini_sdk_capsule_btn_reddot;
        public static final int mini_sdk_formitem_left_textview = AppResources2.ResId.mini_sdk_formitem_left_textview;
        public static final int mini_sdk_formitem_right_textview = AppResources2.ResId.mini_sdk_formitem_right_textview;
        public static final int mini_sdk_icon = AppResources2.ResId.mini_sdk_icon;
        public static final int mini_sdk_info_layout = AppResources2.ResId.mini_sdk_info_layout;
        public static final int mini_sdk_left_btn = AppResources2.ResId.mini_sdk_left_btn;
        /**
         * ResLayout declares a field with this same name. This one reads
         * AppResources2.ResId.mini_sdk_loading_layout and the other reads
         * AppResources2.ResLayout.mini_sdk_loading_layout, so the two are not interchangeable.
         */
        public static final int mini_sdk_loading_layout = AppResources2.ResId.mini_sdk_loading_layout;
        public static final int mini_sdk_loading_nav_container = AppResources2.ResId.mini_sdk_loading_nav_container;
        public static final int mini_sdk_name = AppResources2.ResId.mini_sdk_name;
        public static final int mini_sdk_nav_back_text = AppResources2.ResId.mini_sdk_nav_back_text;
        public static final int mini_sdk_nav_capsule_btn = AppResources2.ResId.mini_sdk_nav_capsule_btn;
        public static final int mini_sdk_nav_loading = AppResources2.ResId.mini_sdk_nav_loading;
        public static final int mini_sdk_nav_loading_mask = AppResources2.ResId.mini_sdk_nav_loading_mask;
        public static final int mini_sdk_nav_loading_view = AppResources2.ResId.mini_sdk_nav_loading_view;
        public static final int mini_sdk_nav_title = AppResources2.ResId.mini_sdk_nav_title;
        public static final int mini_sdk_navigation_bar = AppResources2.ResId.mini_sdk_navigation_bar;
        public static final int mini_sdk_phone_number_1 = AppResources2.ResId.mini_sdk_phone_number_1;
        public static final int mini_sdk_phone_number_2 = AppResources2.ResId.mini_sdk_phone_number_2;
        public static final int mini_sdk_phone_number_3 = AppResources2.ResId.mini_sdk_phone_number_3;
        public static final int mini_sdk_phone_number_desc = AppResources2.ResId.mini_sdk_phone_number_desc;
        public static final int mini_sdk_phone_number_layout1 = AppResources2.ResId.mini_sdk_phone_number_layout1;
        public static final int mini_sdk_phone_number_layout2 = AppResources2.ResId.mini_sdk_phone_number_layout2;
        public static final int mini_sdk_phone_number_layout3 = AppResources2.ResId.mini_sdk_phone_number_layout3;
        public static final int mini_sdk_phone_number_section_1 = AppResources2.ResId.mini_sdk_phone_number_section_1;
        public static final int mini_sdk_phone_number_section_2 = AppResources2.ResId.mini_sdk_phone_number_section_2;
        public static final int mini_sdk_phone_number_section_3 = AppResources2.ResId.mini_sdk_phone_number_section_3;
        public static final int mini_sdk_right_btn = AppResources2.ResId.mini_sdk_right_btn;
        public static final int mini_sdk_tab_badge = AppResources2.ResId.mini_sdk_tab_badge;
        public static final int mini_sdk_tab_bar = AppResources2.ResId.mini_sdk_tab_bar;
        public static final int mini_sdk_tab_bottom_border = AppResources2.ResId.mini_sdk_tab_bottom_border;
        public static final int mini_sdk_tab_bottom_selected_border = AppResources2.ResId.mini_sdk_tab_bottom_selected_border;
        public static final int mini_sdk_tab_icon = AppResources2.ResId.mini_sdk_tab_icon;
        public static final int mini_sdk_tab_red_dot = AppResources2.ResId.mini_sdk_tab_red_dot;
        public static final int mini_sdk_tab_text = AppResources2.ResId.mini_sdk_tab_text;
        public static final int mini_sdk_tab_top_border = AppResources2.ResId.mini_sdk_tab_top_border;
        public static final int mini_sdk_top_bar_title_back = AppResources2.ResId.mini_sdk_top_bar_title_back;
        public static final int mini_sdk_top_bar_title_back_container = AppResources2.ResId.mini_sdk_top_bar_title_back_container;
        public static final int mini_sdk_unreadmsg = AppResources2.ResId.mini_sdk_unreadmsg;
        public static final int miniapp_complain_callback_container = AppResources2.ResId.miniapp_complain_callback_container;
        public static final int miniapp_content = AppResources2.ResId.miniapp_content;
        public static final int miniapp_desc = AppResources2.ResId.miniapp_desc;
        public static final int miniapp_dialog_cancel = AppResources2.ResId.miniapp_dialog_cancel;
        public static final int miniapp_enter_miniapp_btn = AppResources2.ResId.miniapp_enter_miniapp_btn;
        public static final int miniapp_like_container = AppResources2.ResId.miniapp_like_container;
        public static final int miniapp_like_image = AppResources2.ResId.miniapp_like_image;
        public static final int miniapp_like_num_text = AppResources2.ResId.miniapp_like_num_text;
        public static final int miniapp_logo = AppResources2.ResId.miniapp_logo;
        public static final int miniapp_more_information = AppResources2.ResId.miniapp_more_information;
        public static final int miniapp_name = AppResources2.ResId.miniapp_name;
        public static final int miniapp_name_text = AppResources2.ResId.miniapp_name_text;
        public static final int miniapp_recommend_miniapp_btn = AppResources2.ResId.miniapp_recommend_miniapp_btn;
        public static final int miniapp_relative_public_account_container = AppResources2.ResId.miniapp_relative_public_account_container;
        public static final int miniapp_set_top_switch = AppResources2.ResId.miniapp_set_top_switch;
        public static final int miniapp_seting = AppResources2.ResId.miniapp_seting;
        public static final int miniapp_title_back = AppResources2.ResId.miniapp_title_back;
        public static final int miniapp_title_more = AppResources2.ResId.miniapp_title_more;
        public static final int minigame_fakecover_gamelogo = AppResources2.ResId.minigame_fakecover_gamelogo;
        public static final int minigame_fakecover_gamename = AppResources2.ResId.minigame_fakecover_gamename;
        public static final int minigame_fakecover_progressbar = AppResources2.ResId.minigame_fakecover_progressbar;
        public static final int minigame_fakecover_progresstext = AppResources2.ResId.minigame_fakecover_progresstext;
        public static final int minigame_fakecover_rect = AppResources2.ResId.minigame_fakecover_rect;
        public static final int monitor_cpu_rate = AppResources2.ResId.monitor_cpu_rate;
        public static final int monitor_cpu_usage = AppResources2.ResId.monitor_cpu_usage;
        public static final int monitor_db_cache = AppResources2.ResId.monitor_db_cache;
        public static final int monitor_download_package = AppResources2.ResId.monitor_download_package;
        public static final int monitor_drawcall = AppResources2.ResId.monitor_drawcall;
        public static final int monitor_fps = AppResources2.ResId.monitor_fps;
        public static final int monitor_main_title = AppResources2.ResId.monitor_main_title;
        public static final int monitor_other_title = AppResources2.ResId.monitor_other_title;
        public static final int monitor_performance_title = AppResources2.ResId.monitor_performance_title;
        public static final int monitor_pop_content = AppResources2.ResId.monitor_pop_content;
        public static final int monitor_pop_layout = AppResources2.ResId.monitor_pop_layout;
        public static final int monitor_render_again = AppResources2.ResId.monitor_render_again;
        public static final int monitor_render_first = AppResources2.ResId.monitor_render_first;
        public static final int monitor_render_title = AppResources2.ResId.monitor_render_title;
        public static final int monitor_start_time = AppResources2.ResId.monitor_start_time;
        public static final int monitor_switch_page = AppResources2.ResId.monitor_switch_page;
        public static final int more_item_image = AppResources2.ResId.more_item_image;
        public static final int more_item_list_layout = AppResources2.ResId.more_item_list_layout;
        public static final int more_item_text = AppResources2.ResId.more_item_text;
        public static final int msgTextView = AppResources2.ResId.msgTextView;
        public static final int none = AppResources2.ResId.none;
        public static final int normal = AppResources2.ResId.normal;
        public static final int notification_background = AppResources2.ResId.notification_background;
        public static final int notification_main_column = AppResources2.ResId.notification_main_column;
        public static final int notification_main_column_container = AppResources2.ResId.notification_main_column_container;
        public static final int once_sub_msg_list = AppResources2.ResId.once_sub_msg_list;
        public static final int once_sub_msg_tips = AppResources2.ResId.once_sub_msg_tips;
        public static final int pb = AppResources2.ResId.pb;
        public static final int permission_list = AppResources2.ResId.permission_list;
        public static final int permission_none = AppResources2.ResId.permission_none;
        public static final int play_status_img = AppResources2.ResId.play_status_img;
        public static final int previewImage = AppResources2.ResId.previewImage;
        public static final int progress = AppResources2.ResId.progress;
        public static final int public_account = AppResources2.ResId.public_account;
        public static final int public_account_arrow_image = AppResources2.ResId.public_account_arrow_image;
        public static final int public_account_name = AppResources2.ResId.public_account_name;
        public static final int right = AppResources2.ResId.right;
        public static final int right_btn = AppResources2.ResId.right_btn;
        public static final int right_icon = AppResources2.ResId.right_icon;
        public static final int right_side = AppResources2.ResId.right_side;
        public static final int rlCommenTitle = AppResources2.ResId.rlCommenTitle;
        public static final int rl_auth_btn = AppResources2.ResId.rl_auth_btn;
        public static final int rl_auth_detail_title = AppResources2.ResId.rl_auth_detail_title;
        public static final int rl_maintain = AppResources2.ResId.rl_maintain;
        public static final int rl_once_sub_1 = AppResources2.ResId.rl_once_sub_1;
        public static final int rl_once_sub_2 = AppResources2.ResId.rl_once_sub_2;
        public static final int rl_once_sub_3 = AppResources2.ResId.rl_once_sub_3;
        public static final int scroll_view = AppResources2.ResId.scroll_view;
        public static final int set_top_layout = AppResources2.ResId.set_top_layout;
        public static final int set_top_text = AppResources2.ResId.set_top_text;
        public static final int share_label = AppResources2.ResId.share_label;
        public static final int splash_launch_progress = AppResources2.ResId.splash_launch_progress;
        public static final int splash_layout = AppResources2.ResId.splash_layout;
        public static final int splash_txt_download_progress = AppResources2.ResId.splash_txt_download_progress;
        public static final int split_line = AppResources2.ResId.split_line;
        public static final int start = AppResources2.ResId.start;
        /**
         * statu_bar and status_bar are kept as two separate aliases. statu_bar sorts first because
         * the underscore is below the letter s.
         */
        public static final int statu_bar = AppResources2.ResId.statu_bar;
        public static final int status_bar = AppResources2.ResId.status_bar;
        public static final int status_bar_latest_event_content = AppResources2.ResId.status_bar_latest_event_content;
        public static final int sub_msg_permission_item = AppResources2.ResId.sub_msg_permission_item;
        public static final int sub_msg_permission_item_img = AppResources2.ResId.sub_msg_permission_item_img;
        public static final int sub_msg_permission_item_text = AppResources2.ResId.sub_msg_permission_item_text;
        public static final int sub_msg_switch = AppResources2.ResId.sub_msg_switch;
        public static final int sub_msg_tips = AppResources2.ResId.sub_msg_tips;
        public static final int sw_auth = AppResources2.ResId.sw_auth;
        public static final int tag_transition_group = AppResources2.ResId.tag_transition_group;
        public static final int text = AppResources2.ResId.text;
        public static final int text2 = AppResources2.ResId.text2;
        public static final int time = AppResources2.ResId.time;
        public static final int tipsimage_show = AppResources2.ResId.tipsimage_show;
        public static final int tipsprogerss_show = AppResources2.ResId.tipsprogerss_show;
        public static final int title = AppResources2.ResId.title;
        public static final int title_bar = AppResources2.ResId.title_bar;
        public static final int toast_background = AppResources2.ResId.toast_background;
        public static final int toast_icon = AppResources2.ResId.toast_icon;
        public static final int toast_main = AppResources2.ResId.toast_main;
        public static final int toast_msg = AppResources2.ResId.toast_msg;
        public static final int top = AppResources2.ResId.top;
        public static final int tos_check = AppResources2.ResId.tos_check;
        public static final int tv_auth_detail_title = AppResources2.ResId.tv_auth_detail_title;
        public static final int tv_auth_title = AppResources2.ResId.tv_auth_title;
        public static final int tv_confirm = AppResources2.ResId.tv_confirm;
        public static final int tv_maintain = AppResources2.ResId.tv_maintain;
        public static final int tv_once_sub_1 = AppResources2.ResId.tv_once_sub_1;
        public static final int tv_once_sub_2 = AppResources2.ResId.tv_once_sub_2;
        public static final int tv_once_sub_3 = AppResources2.ResId.tv_once_sub_3;
        public static final int txt_check = AppResources2.ResId.txt_check;
        public static final int txt_download_progress = AppResources2.ResId.txt_download_progress;
        public static final int user_icon = AppResources2.ResId.user_icon;
        public static final int user_name = AppResources2.ResId.user_name;
        public static final int video_action_container = AppResources2.ResId.video_action_container;
        public static final int video_icon = AppResources2.ResId.video_icon;
        public static final int video_img = AppResources2.ResId.video_img;
        public static final int video_loading_container = AppResources2.ResId.video_loading_container;
        public static final int video_playing_bar = AppResources2.ResId.video_playing_bar;
        public static final int video_playing_control_bar = AppResources2.ResId.video_playing_control_bar;
        public static final int video_playing_iv_back_fullscreen = AppResources2.ResId.video_playing_iv_back_fullscreen;
        public static final int video_playing_iv_barrage = AppResources2.ResId.video_playing_iv_barrage;
        public static final int video_playing_iv_control = AppResources2.ResId.video_playing_iv_control;
        public static final int video_playing_iv_control_center = AppResources2.ResId.video_playing_iv_control_center;
        public static final int video_playing_iv_mute = AppResources2.ResId.video_playing_iv_mute;
        public static final int video_playing_iv_window = AppResources2.ResId.video_playing_iv_window;
        public static final int video_playing_loading_pb = AppResources2.ResId.video_playing_loading_pb;
        public static final int video_playing_pop_container = AppResources2.ResId.video_playing_pop_container;
        public static final int video_playing_tv_seek = AppResources2.ResId.video_playing_tv_seek;
        public static final int video_playing_tv_time_now = AppResources2.ResId.video_playing_tv_time_now;
        public static final int video_playing_tv_time_total = AppResources2.ResId.video_playing_tv_time_total;
        public static final int video_playing_tv_title = AppResources2.ResId.video_playing_tv_title;
        public static final int video_pop_container = AppResources2.ResId.video_pop_container;
        public static final int web_view = AppResources2.ResId.web_view;
    }

    /**
     * Contains 56 aliases, each reading the same-named field of AppResources2.ResLayout. The
     * shared names with other holders are mini_sdk_loading_layout (also in ResId) and
     * mini_sdk_midas_dialog_bg_corner (also in ResDrawable). For these, the holder chosen decides
     * which source value is read.
     */
    public static final class ResLayout
    {
        public static final int mini_sdk_action_sheet = AppResources2.ResLayout.mini_sdk_action_sheet;
        public static final int mini_sdk_action_sheet_base = AppResources2.ResLayout.mini_sdk_action_sheet_base;
        public static final int mini_sdk_action_sheet_cancel_button = AppResources2.ResLayout.mini_sdk_action_sheet_cancel_button;
        public static final int mini_sdk_action_sheet_common_button = AppResources2.ResLayout.mini_sdk_action_sheet_common_button;
        public static final int mini_sdk_action_sheet_title = AppResources2.ResLayout.mini_sdk_action_sheet_title;
        public static final int mini_sdk_ad_banner_popup_dialog = AppResources2.ResLayout.mini_sdk_ad_banner_popup_dialog;
        public static final int mini_sdk_add_phone_number = AppResources2.ResLayout.mini_sdk_add_phone_number;
        public static final int mini_sdk_app_close_dialog = AppResources2.ResLayout.mini_sdk_app_close_dialog;
        public static final int mini_sdk_appinfo_loading_layout = AppResources2.ResLayout.mini_sdk_appinfo_loading_layout;
        public static final int mini_sdk_auth_detail_dialog = AppResources2.ResLayout.mini_sdk_auth_detail_dialog;
        public static final int mini_sdk_auth_detail_dialog_center = AppResources2.ResLayout.mini_sdk_auth_detail_dialog_center;
        public static final int mini_sdk_auth_detail_dialog_item_layout = AppResources2.ResLayout.mini_sdk_auth_detail_dialog_item_layout;
        public static final int mini_sdk_auth_dialog = AppResources2.ResLayout.mini_sdk_auth_dialog;
        public static final int mini_sdk_custom_commen_title = AppResources2.ResLayout.mini_sdk_custom_commen_title;
        public static final int mini_sdk_custom_dialog_for_delphonenumber = AppResources2.ResLayout.mini_sdk_custom_dialog_for_delphonenumber;
        public static final int mini_sdk_custom_dialog_list_item = AppResources2.ResLayout.mini_sdk_custom_dialog_list_item;
        public static final int mini_sdk_custom_dialog_temp = AppResources2.ResLayout.mini_sdk_custom_dialog_temp;
        public static final int mini_sdk_fragment_activity = AppResources2.ResLayout.mini_sdk_fragment_activity;
        public static final int mini_sdk_fragment_browser = AppResources2.ResLayout.mini_sdk_fragment_browser;
        public static final int mini_sdk_game_debugger_layout = AppResources2.ResLayout.mini_sdk_game_debugger_layout;
        public static final int mini_sdk_game_loading_layout = AppResources2.ResLayout.mini_sdk_game_loading_layout;
        public static final int mini_sdk_keyboard_confirm = AppResources2.ResLayout.mini_sdk_keyboard_confirm;
        /**
         * This ResLayout.mini_sdk_loading_layout is separate from ResId.mini_sdk_loading_layout.
         */
        public static final int mini_sdk_loading_layout = AppResources2.ResLayout.mini_sdk_loading_layout;
        public static final int mini_sdk_loading_toast = AppResources2.ResLayout.mini_sdk_loading_toast;
        public static final int mini_sdk_main_page_dialog_layout = AppResources2.ResLayout.mini_sdk_main_page_dialog_layout;
        public static final int mini_sdk_main_page_layout = AppResources2.ResLayout.mini_sdk_main_page_layout;
        /**
         * This ResLayout.mini_sdk_midas_dialog_bg_corner is separate from
         * ResDrawable.mini_sdk_midas_dialog_bg_corner.
         */
        public static final int mini_sdk_midas_dialog_bg_corner = AppResources2.ResLayout.mini_sdk_midas_dialog_bg_corner;
        public static final int mini_sdk_more_actionsheet_layout = AppResources2.ResLayout.mini_sdk_more_actionsheet_layout;
        public static final int mini_sdk_more_item_view = AppResources2.ResLayout.mini_sdk_more_item_view;
        public static final int mini_sdk_once_sub_auth_dialog = AppResources2.ResLayout.mini_sdk_once_sub_auth_dialog;
        public static final int mini_sdk_once_sub_item_switcher = AppResources2.ResLayout.mini_sdk_once_sub_item_switcher;
        public static final int mini_sdk_permission_setting_layout = AppResources2.ResLayout.mini_sdk_permission_setting_layout;
        public static final int mini_sdk_phone_number_auth_dialog = AppResources2.ResLayout.mini_sdk_phone_number_auth_dialog;
        public static final int mini_sdk_phone_number_manager = AppResources2.ResLayout.mini_sdk_phone_number_manager;
        public static final int mini_sdk_player_view = AppResources2.ResLayout.mini_sdk_player_view;
        public static final int mini_sdk_popup_monitor_layout = AppResources2.ResLayout.mini_sdk_popup_monitor_layout;
        public static final int mini_sdk_progress_dialog = AppResources2.ResLayout.mini_sdk_progress_dialog;
        public static final int mini_sdk_submsg_permission_setting_layout = AppResources2.ResLayout.mini_sdk_submsg_permission_setting_layout;
        public static final int mini_sdk_toast_main_layout = AppResources2.ResLayout.mini_sdk_toast_main_layout;
        public static final int mini_sdk_vconsole_layout = AppResources2.ResLayout.mini_sdk_vconsole_layout;
        public static final int mini_sdk_video_gesture_layout = AppResources2.ResLayout.mini_sdk_video_gesture_layout;
        /**
         * The notification_ entries follow the mini_sdk_ block because n sorts after m. Inserting
         * a new mini_sdk_ layout alias therefore belongs above this line.
         */
        public static final int notification_action = AppResources2.ResLayout.notification_action;
        public static final int notification_action_tombstone = AppResources2.ResLayout.notification_action_tombstone;
        public static final int notification_media_action = AppResources2.ResLayout.notification_media_action;
        public static final int notification_media_cancel_action = AppResources2.ResLayout.notification_media_cancel_action;
        public static final int notification_template_big_media = AppResources2.ResLayout.notification_template_big_media;
        public static final int notification_template_big_media_custom = AppResources2.ResLayout.notification_template_big_media_custom;
        public static final int notification_template_big_media_narrow = AppResources2.ResLayout.notification_template_big_media_narrow;
        public static final int notification_template_big_media_narrow_custom = AppResources2.ResLayout.notification_template_big_media_narrow_custom;
        public static final int notification_template_custom_big = AppResources2.ResLayout.notification_template_custom_big;
        public static final int notification_template_icon_group = AppResources2.ResLayout.notification_template_icon_group;
        public static final int notification_template_lines_media = AppResources2.ResLayout.notification_template_lines_media;
        public static final int notification_template_media = AppResources2.ResLayout.notification_template_media;
        public static final int notification_template_media_custom = AppResources2.ResLayout.notification_template_media_custom;
        public static final int notification_template_part_chronometer = AppResources2.ResLayout.notification_template_part_chronometer;
        public static final int notification_template_part_time = AppResources2.ResLayout.notification_template_part_time;
    }

    /**
     * Contains 35 aliases, each reading the same-named field of AppResources2.ResStyle. The names
     * keep the underscores the source uses in place of separators, for example
     * TextAppearance_Compat_Notification_Info, and must match the source spelling exactly.
     */
    public static final class ResStyle
    {
        /**
         * Capitalised names come first because character-code order puts every uppercase letter
         * before every lowercase one. MiniApp through Widget_Support_CoordinatorLayout therefore
         * precede all the mini_sdk_ entries.
         */
        public static final int MiniApp = AppResources2.ResStyle.MiniApp;
        public static final int TextAppearance_Compat_Notification = AppResources2.ResStyle.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = AppResources2.ResStyle.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Info_Media = AppResources2.ResStyle.TextAppearance_Compat_Notification_Info_Media;
        public static final int TextAppearance_Compat_Notification_Line2 = AppResources2.ResStyle.TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Line2_Media = AppResources2.ResStyle.TextAppearance_Compat_Notification_Line2_Media;
        public static final int TextAppearance_Compat_Notification_Media = AppResources2.ResStyle.TextAppearance_Compat_Notification_Media;
        public static final int TextAppearance_Compat_Notification_Time = AppResources2.ResStyle.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Time_Media = AppResources2.ResStyle.TextAppearance_Compat_Notification_Time_Media;
        public static final int TextAppearance_Compat_Notification_Title = AppResources2.ResStyle.TextAppearance_Compat_Notification_Title;
        public static final int TextAppearance_Compat_Notification_Title_Media = AppResources2.ResStyle.TextAppearance_Compat_Notification_Title_Media;
        public static final int Theme_Holo_Light_NoActionBar_Fullscreen = AppResources2.ResStyle.Theme_Holo_Light_NoActionBar_Fullscreen;
        public static final int Widget_Compat_NotificationActionContainer = AppResources2.ResStyle.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = AppResources2.ResStyle.Widget_Compat_NotificationActionText;
        public static final int Widget_Support_CoordinatorLayout = AppResources2.ResStyle.Widget_Support_CoordinatorLayout;
        /**
         * The lowercase mini_sdk_ styles start here, still in character-code order. For example,
         * mini_sdk_ActionSheetAnimation precedes mini_sdk_action_sheet_btn_style because capital A
         * sorts below lowercase a.
         */
        public static final int mini_sdk_ActionSheetAnimation = AppResources2.ResStyle.mini_sdk_ActionSheetAnimation;
        public static final int mini_sdk_BottomSheet = AppResources2.ResStyle.mini_sdk_BottomSheet;
        public static final int mini_sdk_CustomAnimationDialog = AppResources2.ResStyle.mini_sdk_CustomAnimationDialog;
        public static final int mini_sdk_MenuDialogStyle = AppResources2.ResStyle.mini_sdk_MenuDialogStyle;
        public static final int mini_sdk_MiniAppAuthDetailDialog = AppResources2.ResStyle.mini_sdk_MiniAppAuthDetailDialog;
        public static final int mini_sdk_MiniAppAuthDialog = AppResources2.ResStyle.mini_sdk_MiniAppAuthDialog;
        public static final int mini_sdk_MiniAppInputDialog = AppResources2.ResStyle.mini_sdk_MiniAppInputDialog;
        public static final int mini_sdk_QQProgressDialog = AppResources2.ResStyle.mini_sdk_QQProgressDialog;
        public static final int mini_sdk_TextAppearanceSwitch = AppResources2.ResStyle.mini_sdk_TextAppearanceSwitch;
        public static final int mini_sdk_action_sheet_btn_style = AppResources2.ResStyle.mini_sdk_action_sheet_btn_style;
        public static final int mini_sdk_action_sheet_content_style = AppResources2.ResStyle.mini_sdk_action_sheet_content_style;
        public static final int mini_sdk_action_sheet_layout_style = AppResources2.ResStyle.mini_sdk_action_sheet_layout_style;
        public static final int mini_sdk_action_sheet_secondary_title_style = AppResources2.ResStyle.mini_sdk_action_sheet_secondary_title_style;
        public static final int mini_sdk_action_sheet_title_layout_style = AppResources2.ResStyle.mini_sdk_action_sheet_title_layout_style;
        public static final int mini_sdk_action_sheet_title_style = AppResources2.ResStyle.mini_sdk_action_sheet_title_style;
        public static final int mini_sdk_custom_animation_toast = AppResources2.ResStyle.mini_sdk_custom_animation_toast;
        public static final int mini_sdk_switch_optimus = AppResources2.ResStyle.mini_sdk_switch_optimus;
        public static final int mini_sdk_tallerBarStyle = AppResources2.ResStyle.mini_sdk_tallerBarStyle;
        public static final int mini_sdk_title_btn = AppResources2.ResStyle.mini_sdk_title_btn;
        public static final int mini_sdk_title_text = AppResources2.ResStyle.mini_sdk_title_text;
    }

    /**
     * Contains 65 aliases, each reading the same-named field of AppResources2.ResString. As in
     * every other holder, the value is copied from the source field, so the text these ints refer
     * to is held wherever AppResources2 points, not in this file.
     */
    public static final class ResString
    {
        /**
         * The lib_ entries precede the mini_sdk_ ones only because l sorts before m. Nothing in
         * this file treats them differently from the other string aliases.
         */
        public static final int lib_minigame = AppResources2.ResString.lib_minigame;
        public static final int lib_minilauncher = AppResources2.ResString.lib_minilauncher;
        public static final int lib_minisdk = AppResources2.ResString.lib_minisdk;
        public static final int mini_sdk_cancel = AppResources2.ResString.mini_sdk_cancel;
        public static final int mini_sdk_content_desc_button = AppResources2.ResString.mini_sdk_content_desc_button;
        public static final int mini_sdk_content_desc_dialog_hint = AppResources2.ResString.mini_sdk_content_desc_dialog_hint;
        public static final int mini_sdk_content_desc_selected = AppResources2.ResString.mini_sdk_content_desc_selected;
        public static final int mini_sdk_content_desc_unselected = AppResources2.ResString.mini_sdk_content_desc_unselected;
        public static final int mini_sdk_exit_game = AppResources2.ResString.mini_sdk_exit_game;
        public static final int mini_sdk_game_close_confirm_hint = AppResources2.ResString.mini_sdk_game_close_confirm_hint;
        public static final int mini_sdk_game_close_persistent_debug_version = AppResources2.ResString.mini_sdk_game_close_persistent_debug_version;
        public static final int mini_sdk_game_instructions = AppResources2.ResString.mini_sdk_game_instructions;
        public static final int mini_sdk_game_leave_battle_game = AppResources2.ResString.mini_sdk_game_leave_battle_game;
        public static final int mini_sdk_game_leave_battle_game_message = AppResources2.ResString.mini_sdk_game_leave_battle_game_message;
        public static final int mini_sdk_game_open_persistent_debug_version = AppResources2.ResString.mini_sdk_game_open_persistent_debug_version;
        public static final int mini_sdk_game_str = AppResources2.ResString.mini_sdk_game_str;
        public static final int mini_sdk_game_version = AppResources2.ResString.mini_sdk_game_version;
        public static final int mini_sdk_keyboard_go = AppResources2.ResString.mini_sdk_keyboard_go;
        public static final int mini_sdk_keyboard_next = AppResources2.ResString.mini_sdk_keyboard_next;
        public static final int mini_sdk_keyboard_ok = AppResources2.ResString.mini_sdk_keyboard_ok;
        public static final int mini_sdk_keyboard_search = AppResources2.ResString.mini_sdk_keyboard_search;
        public static final int mini_sdk_keyboard_send = AppResources2.ResString.mini_sdk_keyboard_send;
        public static final int mini_sdk_kingcard_tip = AppResources2.ResString.mini_sdk_kingcard_tip;
        public static final int mini_sdk_lite_open = AppResources2.ResString.mini_sdk_lite_open;
        public static final int mini_sdk_msg_unsupport_i_know = AppResources2.ResString.mini_sdk_msg_unsupport_i_know;
        public static final int mini_sdk_ok = AppResources2.ResString.mini_sdk_ok;
        /**
         * The perm_desc_ and perm_name_ entries are two parallel runs, and most names appear in
         * both. mini_sdk_perm_name_get_phone_number has no perm_desc_ counterpart, and
         * mini_sdk_perm_desc_default_reject and mini_sdk_perm_desc_subscribe_reject have no
         * perm_name_ counterpart. Code that pairs a name with a description by suffix must
         * therefore handle a missing partner.
         */
        public static final int mini_sdk_perm_desc_add_friend = AppResources2.ResString.mini_sdk_perm_desc_add_friend;
        public static final int mini_sdk_perm_desc_address = AppResources2.ResString.mini_sdk_perm_desc_address;
        public static final int mini_sdk_perm_desc_builtin_call_phone = AppResources2.ResString.mini_sdk_perm_desc_builtin_call_phone;
        public static final int mini_sdk_perm_desc_builtin_camera = AppResources2.ResString.mini_sdk_perm_desc_builtin_camera;
        public static final int mini_sdk_perm_desc_builtin_location = AppResources2.ResString.mini_sdk_perm_desc_builtin_location;
        public static final int mini_sdk_perm_desc_builtin_record_audio = AppResources2.ResString.mini_sdk_perm_desc_builtin_record_audio;
        public static final int mini_sdk_perm_desc_builtin_rw_external_storage = AppResources2.ResString.mini_sdk_perm_desc_builtin_rw_external_storage;
        public static final int mini_sdk_perm_desc_camera = AppResources2.ResString.mini_sdk_perm_desc_camera;
        public static final int mini_sdk_perm_desc_default_reject = AppResources2.ResString.mini_sdk_perm_desc_default_reject;
        public static final int mini_sdk_perm_desc_invoice = AppResources2.ResString.mini_sdk_perm_desc_invoice;
        public static final int mini_sdk_perm_desc_personalize = AppResources2.ResString.mini_sdk_perm_desc_personalize;
        public static final int mini_sdk_perm_desc_photo_album = AppResources2.ResString.mini_sdk_perm_desc_photo_album;
        public static final int mini_sdk_perm_desc_record_audio = AppResources2.ResString.mini_sdk_perm_desc_record_audio;
        public static final int mini_sdk_perm_desc_step_stats = AppResources2.ResString.mini_sdk_perm_desc_step_stats;
        public static final int mini_sdk_perm_desc_subscribe = AppResources2.ResString.mini_sdk_perm_desc_subscribe;
        public static final int mini_sdk_perm_desc_subscribe_reject = AppResources2.ResString.mini_sdk_perm_desc_subscribe_reject;
        public static final int mini_sdk_perm_desc_user_info = AppResources2.ResString.mini_sdk_perm_desc_user_info;
        public static final int mini_sdk_perm_desc_user_location = AppResources2.ResString.mini_sdk_perm_desc_user_location;
        public static final int mini_sdk_perm_name_add_friend = AppResources2.ResString.mini_sdk_perm_name_add_friend;
        public static final int mini_sdk_perm_name_address = AppResources2.ResString.mini_sdk_perm_name_address;
        public static final int mini_sdk_perm_name_builtin_call_phone = AppResources2.ResString.mini_sdk_perm_name_builtin_call_phone;
        public static final int mini_sdk_perm_name_builtin_camera = AppResources2.ResString.mini_sdk_perm_name_builtin_camera;
        public static final int mini_sdk_perm_name_builtin_location = AppResources2.ResString.mini_sdk_perm_name_builtin_location;
        public static final int mini_sdk_perm_name_builtin_record_audio = AppResources2.ResString.mini_sdk_perm_name_builtin_record_audio;
        public static final int mini_sdk_perm_name_builtin_rw_external_storage = AppResources2.ResString.mini_sdk_perm_name_builtin_rw_external_storage;
        public static final int mini_sdk_perm_name_camera = AppResources2.ResString.mini_sdk_perm_name_camera;
        public static final int mini_sdk_perm_name_get_phone_number = AppResources2.ResString.mini_sdk_perm_name_get_phone_number;
        public static final int mini_sdk_perm_name_invoice = AppResources2.ResString.mini_sdk_perm_name_invoice;
        public static final int mini_sdk_perm_name_personalize = AppResources2.ResString.mini_sdk_perm_name_personalize;
        public static final int mini_sdk_perm_name_photo_album = AppResources2.ResString.mini_sdk_perm_name_photo_album;
        public static final int mini_sdk_perm_name_record_audio = AppResources2.ResString.mini_sdk_perm_name_record_audio;
        public static final int mini_sdk_perm_name_step_stats = AppResources2.ResString.mini_sdk_perm_name_step_stats;
        public static final int mini_sdk_perm_name_subscribe = AppResources2.ResString.mini_sdk_perm_name_subscribe;
        public static final int mini_sdk_perm_name_user_info = AppResources2.ResString.mini_sdk_perm_name_user_info;
        public static final int mini_sdk_perm_name_user_location = AppResources2.ResString.mini_sdk_perm_name_user_location;
        public static final int mini_sdk_pretty_number_cancel = AppResources2.ResString.mini_sdk_pretty_number_cancel;
        public static final int mini_sdk_qb_tenpay_tenpay_shiming_title = AppResources2.ResString.mini_sdk_qb_tenpay_tenpay_shiming_title;
        public static final int mini_sdk_tip = AppResources2.ResString.mini_sdk_tip;
        /**
         * The last entry in the file. It sorts after every mini_sdk_ name because s follows m, so
         * a new string alias whose name starts with a letter after s belongs below it.
         */
        public static final int status_bar_notification_info_overflow = AppResources2.ResString.status_bar_notification_info_overflow;
    }
}

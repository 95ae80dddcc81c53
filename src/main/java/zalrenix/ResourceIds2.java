/*
 * Re-exposes integer resource identifiers held in AppResources2 as static final int fields,
 * grouped by resource kind into six nested classes: layouts, view ids, styles, strings, drawables
 * and animations. Each nested class draws only from its counterpart in AppResources2 (ResLayout,
 * ResId, ResStyle, ResString, ResDrawable, ResAnim), and every field copies the field of the same
 * name there, so callers can write ResourceIds2.LayoutIds.x in place of the source class. There
 * are no methods and no mutable state: each value is fixed once, either inlined at compile time
 * when the source field is itself a constant variable, or assigned when its nested class is
 * initialized. Adding a resource means adding a field here whose name matches the source field
 * exactly; a mismatch fails to compile rather than failing at run time.
 */
package zalrenix;

/**
 * 类<code>ResourceIds2</code>提供了以静态变量的形式引用应用资源的方法
 */
public final class ResourceIds2 {

    /**
     * Layout资源
     */
    public static final class LayoutIds {
        /**
         * Every field in LayoutIds is read from AppResources2.ResLayout under the identical name,
         * and no value is computed or checked here, so whatever the source holds passes through
         * unchanged. The group has 90 fields, listed in ASCII order of name. Under that order
         * digits and uppercase letters sort before an underscore, and an underscore before
         * lowercase letters, which is how every group in this class is arranged.
         */
        public static final int abc_action_bar_title_item = AppResources2.ResLayout.abc_action_bar_title_item;
        /**
         * Because these fields are final, nothing can reassign them after initialization. If the
         * source field is a compile-time constant, the number is copied into each caller when the
         * caller is compiled. In that case, changing the source value requires recompiling the
         * callers as well as this class, or they keep the old number.
         */
        public static final int abc_action_bar_up_container = AppResources2.ResLayout.abc_action_bar_up_container;
        public static final int abc_action_menu_item_layout = AppResources2.ResLayout.abc_action_menu_item_layout;
        public static final int abc_action_menu_layout = AppResources2.ResLayout.abc_action_menu_layout;
        public static final int abc_action_mode_bar = AppResources2.ResLayout.abc_action_mode_bar;
        /**
         * Names that share a stem, such as the action_mode entries above and this one, are still
         * independent fields, each taken from its own ResLayout entry; none is derived from
         * another.
         */
        public static final int abc_action_mode_close_item_material = AppResources2.ResLayout.abc_action_mode_close_item_material;
        public static final int abc_activity_chooser_view = AppResources2.ResLayout.abc_activity_chooser_view;
        public static final int abc_activity_chooser_view_list_item = AppResources2.ResLayout.abc_activity_chooser_view_list_item;
        public static final int abc_alert_dialog_button_bar_material = AppResources2.ResLayout.abc_alert_dialog_button_bar_material;
        public static final int abc_alert_dialog_material = AppResources2.ResLayout.abc_alert_dialog_material;
        public static final int abc_alert_dialog_title_material = AppResources2.ResLayout.abc_alert_dialog_title_material;
        public static final int abc_cascading_menu_item_layout = AppResources2.ResLayout.abc_cascading_menu_item_layout;
        public static final int abc_dialog_title_material = AppResources2.ResLayout.abc_dialog_title_material;
        public static final int abc_expanded_menu_layout = AppResources2.ResLayout.abc_expanded_menu_layout;
        public static final int abc_list_menu_item_checkbox = AppResources2.ResLayout.abc_list_menu_item_checkbox;
        public static final int abc_list_menu_item_icon = AppResources2.ResLayout.abc_list_menu_item_icon;
        /**
         * The list_menu_item entries (checkbox, icon, layout, radio) sort by the letter after the
         * last underscore, c < i < l < r, which places this one third.
         */
        public static final int abc_list_menu_item_layout = AppResources2.ResLayout.abc_list_menu_item_layout;
        public static final int abc_list_menu_item_radio = AppResources2.ResLayout.abc_list_menu_item_radio;
        public static final int abc_popup_menu_header_item_layout = AppResources2.ResLayout.abc_popup_menu_header_item_layout;
        public static final int abc_popup_menu_item_layout = AppResources2.ResLayout.abc_popup_menu_item_layout;
        public static final int abc_screen_content_include = AppResources2.ResLayout.abc_screen_content_include;
        public static final int abc_screen_simple = AppResources2.ResLayout.abc_screen_simple;
        public static final int abc_screen_simple_overlay_action_mode = AppResources2.ResLayout.abc_screen_simple_overlay_action_mode;
        public static final int abc_screen_toolbar = AppResources2.ResLayout.abc_screen_toolbar;
        public static final int abc_search_dropdown_item_icons_2line = AppResources2.ResLayout.abc_search_dropdown_item_icons_2line;
        public static final int abc_search_view = AppResources2.ResLayout.abc_search_view;
        public static final int abc_select_dialog_material = AppResources2.ResLayout.abc_select_dialog_material;
        public static final int abc_tooltip = AppResources2.ResLayout.abc_tooltip;
        /**
         * Entries from here on share the mini_sdk_ prefix and come from the same ResLayout class
         * as the abc_ entries above. The prefix affects only where a name sorts, not where its
         * value comes from.
         */
        public static final int mini_sdk_action_sheet = AppResources2.ResLayout.mini_sdk_action_sheet;
        public static final int mini_sdk_action_sheet_base = AppResources2.ResLayout.mini_sdk_action_sheet_base;
        public static final int mini_sdk_action_sheet_cancel_button = AppResources2.ResLayout.mini_sdk_action_sheet_cancel_button;
        public static final int mini_sdk_action_sheet_common_button = AppResources2.ResLayout.mini_sdk_action_sheet_common_button;
        /**
         * The five mini_sdk_action_sheet entries stop at this one because "title" sorts after
         * "common_button" (t > c). The shorter name "mini_sdk_action_sheet" sorts first because a
         * prefix always precedes its longer extensions.
         */
        public static final int mini_sdk_action_sheet_title = AppResources2.ResLayout.mini_sdk_action_sheet_title;
        public static final int mini_sdk_add_phone_number = AppResources2.ResLayout.mini_sdk_add_phone_number;
        public static final int mini_sdk_app_close_dialog = AppResources2.ResLayout.mini_sdk_app_close_dialog;
        public static final int mini_sdk_appinfo_loading_layout = AppResources2.ResLayout.mini_sdk_appinfo_loading_layout;
        public static final int mini_sdk_auth_detail_dialog = AppResources2.ResLayout.mini_sdk_auth_detail_dialog;
        public static final int mini_sdk_auth_detail_dialog_center = AppResources2.ResLayout.mini_sdk_auth_detail_dialog_center;
        public static final int mini_sdk_auth_detail_dialog_item_layout = AppResources2.ResLayout.mini_sdk_auth_detail_dialog_item_layout;
        public static final int mini_sdk_auth_dialog = AppResources2.ResLayout.mini_sdk_auth_dialog;
        /**
         * The name is spelled as the ResLayout field is spelled. Renaming it here without renaming
         * the source breaks the reference at compile time.
         */
        public static final int mini_sdk_custom_commen_title = AppResources2.ResLayout.mini_sdk_custom_commen_title;
        public static final int mini_sdk_custom_dialog_for_delphonenumber = AppResources2.ResLayout.mini_sdk_custom_dialog_for_delphonenumber;
        public static final int mini_sdk_custom_dialog_list_item = AppResources2.ResLayout.mini_sdk_custom_dialog_list_item;
        public static final int mini_sdk_custom_dialog_temp = AppResources2.ResLayout.mini_sdk_custom_dialog_temp;
        /**
         * The date picker layout precedes the plain picker layout because "date" < "picker" after
         * the shared "mini_sdk_dialog_" stem.
         */
        public static final int mini_sdk_dialog_date_picker = AppResources2.ResLayout.mini_sdk_dialog_date_picker;
        public static final int mini_sdk_dialog_picker = AppResources2.ResLayout.mini_sdk_dialog_picker;
        public static final int mini_sdk_fragment_activity = AppResources2.ResLayout.mini_sdk_fragment_activity;
        public static final int mini_sdk_fragment_browser = AppResources2.ResLayout.mini_sdk_fragment_browser;
        public static final int mini_sdk_game_loading_layout = AppResources2.ResLayout.mini_sdk_game_loading_layout;
        public static final int mini_sdk_keyboard_confirm = AppResources2.ResLayout.mini_sdk_keyboard_confirm;
        public static final int mini_sdk_live_pusher_view = AppResources2.ResLayout.mini_sdk_live_pusher_view;
        /**
         * A field with this same name also exists in ViewIds, where it is read from ResId instead.
         * The two are separate fields, and nothing here ties their values together, so taking the
         * constant from the wrong group yields an id of the other kind.
         */
        public static final int mini_sdk_loading_layout = AppResources2.ResLayout.mini_sdk_loading_layout;
        public static final int mini_sdk_loading_toast = AppResources2.ResLayout.mini_sdk_loading_toast;
        public static final int mini_sdk_main_page_dialog_layout = AppResources2.ResLayout.mini_sdk_main_page_dialog_layout;
        public static final int mini_sdk_main_page_layout = AppResources2.ResLayout.mini_sdk_main_page_layout;
        /**
         * The same name also appears in DrawableIds, read there from ResDrawable. Callers must
         * choose the group that matches the kind of resource they load, because the two values are
         * not linked by anything in this class.
         */
        public static final int mini_sdk_midas_dialog_bg_corner = AppResources2.ResLayout.mini_sdk_midas_dialog_bg_corner;
        public static final int mini_sdk_more_actionsheet_layout = AppResources2.ResLayout.mini_sdk_more_actionsheet_layout;
        public static final int mini_sdk_more_item_view = AppResources2.ResLayout.mini_sdk_more_item_view;
        /**
         * Kept under its existing spelling; it sorts after "more_" because 'u' > 'o' at the first
         * differing letter.
         */
        public static final int mini_sdk_muti_dialog_picker = AppResources2.ResLayout.mini_sdk_muti_dialog_picker;
        /**
         * The once_sub layouts here pair by name with the numbered once_sub view ids in ViewIds,
         * but each group reads its own source class, so the pairing is only by name.
         */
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
         * The notification_ block comes after every mini_sdk_ entry because 'n' > 'm'. Within the
         * block, "action" precedes "action_tombstone" by the prefix rule.
         */
        public static final int notification_action = AppResources2.ResLayout.notification_action;
        public static final int notification_action_tombstone = AppResources2.ResLayout.notification_action_tombstone;
        public static final int notification_media_action = AppResources2.ResLayout.notification_media_action;
        public static final int notification_media_cancel_action = AppResources2.ResLayout.notification_media_cancel_action;
        /**
         * The big_media variants sort by suffix: plain, then _custom, then _narrow, then
         * _narrow_custom. A prefix precedes its extensions, and 'c' < 'n' decides the rest.
         */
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
        /**
         * The select_dialog_ entries differ only by their middle word (item, multichoice,
         * singlechoice) and are otherwise independent values from ResLayout.
         */
        public static final int select_dialog_item_material = AppResources2.ResLayout.select_dialog_item_material;
        public static final int select_dialog_multichoice_material = AppResources2.ResLayout.select_dialog_multichoice_material;
        public static final int select_dialog_singlechoice_material = AppResources2.ResLayout.select_dialog_singlechoice_material;
        /**
         * Last LayoutIds entry; "support" sorts after "select" because 'u' > 'e'. A new layout
         * whose name sorts later belongs below this line.
         */
        public static final int support_simple_spinner_dropdown_item = AppResources2.ResLayout.support_simple_spinner_dropdown_item;
    }

    /**
     * View资源
     */
    public static final class ViewIds {
        /**
         * Every field in ViewIds is read from AppResources2.ResId under the identical name. The
         * group has 421 fields, the largest here, in the same ASCII order as the other groups. An
         * entry belongs in ViewIds because the source keeps it in ResId, not because of what a
         * caller does with it.
         */
        public static final int action0 = AppResources2.ResId.action0;
        public static final int action_bar = AppResources2.ResId.action_bar;
        public static final int action_bar_activity_content = AppResources2.ResId.action_bar_activity_content;
        public static final int action_bar_container = AppResources2.ResId.action_bar_container;
        public static final int action_bar_root = AppResources2.ResId.action_bar_root;
        public static final int action_bar_spinner = AppResources2.ResId.action_bar_spinner;
        public static final int action_bar_subtitle = AppResources2.ResId.action_bar_subtitle;
        public static final int action_bar_title = AppResources2.ResId.action_bar_title;
        public static final int action_container = AppResources2.ResId.action_container;
        public static final int action_context_bar = AppResources2.ResId.action_context_bar;
        public static final int action_divider = AppResources2.ResId.action_divider;
        public static final int action_image = AppResources2.ResId.action_image;
        public static final int action_menu_divider = AppResources2.ResId.action_menu_divider;
        public static final int action_menu_presenter = AppResources2.ResId.action_menu_presenter;
        public static final int action_mode_bar = AppResources2.ResId.action_mode_bar;
        public static final int action_mode_bar_stub = AppResources2.ResId.action_mode_bar_stub;
        public static final int action_mode_close_button = AppResources2.ResId.action_mode_close_button;
        /**
         * Mixed-case names such as action_sheet_actionView sort by character code, so "actionView"
         * precedes "btnCancel" ('a' < 'b'), and uppercase letters inside a name sort before any
         * lowercase letter at the same position.
         */
        public static final int action_sheet_actionView = AppResources2.ResId.action_sheet_actionView;
        public static final int action_sheet_btnCancel = AppResources2.ResId.action_sheet_btnCancel;
        public static final int action_sheet_button = AppResources2.ResId.action_sheet_button;
        public static final int action_sheet_checkedIcon = AppResources2.ResId.action_sheet_checkedIcon;
        public static final int action_sheet_containerview = AppResources2.ResId.action_sheet_containerview;
        public static final int action_sheet_contentView = AppResources2.ResId.action_sheet_contentView;
        public static final int action_sheet_scrollview = AppResources2.ResId.action_sheet_scrollview;
        public static final int action_sheet_secondary_title = AppResources2.ResId.action_sheet_secondary_title;
        public static final int action_sheet_showIcon = AppResources2.ResId.action_sheet_showIcon;
        /**
         * action_sheet_showIcon_Left follows action_sheet_showIcon because a name always sorts
         * after its own prefix.
         */
        public static final int action_sheet_showIcon_Left = AppResources2.ResId.action_sheet_showIcon_Left;
        public static final int action_sheet_title = AppResources2.ResId.action_sheet_title;
        public static final int action_text = AppResources2.ResId.action_text;
        public static final int actions = AppResources2.ResId.actions;
        public static final int activity_chooser_view_content = AppResources2.ResId.activity_chooser_view_content;
        /**
         * Entries such as add, multiply, screen, src_atop, src_in and src_over are in this group
         * only because ResId holds them. Their values are integers like every other entry, so
         * nothing here distinguishes them from view ids.
         */
        public static final int add = AppResources2.ResId.add;
        public static final int af_root = AppResources2.ResId.af_root;
        /**
         * alertTitle sorts after af_root because 'l' > 'f' at the second character.
         */
        public static final int alertTitle = AppResources2.ResId.alertTitle;
        public static final int app_info_layout = AppResources2.ResId.app_info_layout;
        public static final int async = AppResources2.ResId.async;
        public static final int auth_desc = AppResources2.ResId.auth_desc;
        public static final int auth_desc_layout = AppResources2.ResId.auth_desc_layout;
        public static final int auth_title = AppResources2.ResId.auth_title;
        public static final int background = AppResources2.ResId.background;
        /**
         * The two-letter name is kept as the source field is named; only the value read from ResId
         * is known here.
         */
        public static final int bk = AppResources2.ResId.bk;
        public static final int blocking = AppResources2.ResId.blocking;
        public static final int bodyLayout = AppResources2.ResId.bodyLayout;
        public static final int bottom = AppResources2.ResId.bottom;
        public static final int bottom_layout = AppResources2.ResId.bottom_layout;
        /**
         * btnDivider and btnLayout precede btn_close because uppercase letters (codes 68 and 76)
         * sort before the underscore (code 95).
         */
        public static final int btnDivider = AppResources2.ResId.btnDivider;
        public static final int btnLayout = AppResources2.ResId.btnLayout;
        public static final int btn_close = AppResources2.ResId.btn_close;
        public static final int btn_more_menu = AppResources2.ResId.btn_more_menu;
        public static final int btn_start = AppResources2.ResId.btn_start;
        public static final int buttonPanel = AppResources2.ResId.buttonPanel;
        public static final int cancel_action = AppResources2.ResId.cancel_action;
        public static final int cb_maintain = AppResources2.ResId.cb_maintain;
        /**
         * cb_once_sub_1 to _3 form a numbered set that parallels the iv_, rl_ and tv_ once_sub
         * sets. There is no array or index lookup, so code that picks one by number must map 1, 2
         * and 3 to the right field itself.
         */
        public static final int cb_once_sub_1 = AppResources2.ResId.cb_once_sub_1;
        public static final int cb_once_sub_2 = AppResources2.ResId.cb_once_sub_2;
        public static final int cb_once_sub_3 = AppResources2.ResId.cb_once_sub_3;
        public static final int center_layout = AppResources2.ResId.center_layout;
        /**
         * Short generic names such as checkbox, content, custom and icon are read from ResId like
         * the rest. A name here can match a name in another group without the values being
         * related.
         */
        public static final int checkbox = AppResources2.ResId.checkbox;
        public static final int chronometer = AppResources2.ResId.chronometer;
        public static final int complain_callback_arrow_image = AppResources2.ResId.complain_callback_arrow_image;
        public static final int complain_callback_text = AppResources2.ResId.complain_callback_text;
        public static final int container_top_btns = AppResources2.ResId.container_top_btns;
        public static final int content = AppResources2.ResId.content;
        public static final int contentPanel = AppResources2.ResId.contentPanel;
        public static final int content_layout = AppResources2.ResId.content_layout;
        public static final int custom = AppResources2.ResId.custom;
        public static final int customButtonContainer = AppResources2.ResId.customButtonContainer;
        public static final int customPanel = AppResources2.ResId.customPanel;
        public static final int decor_content_parent = AppResources2.ResId.decor_content_parent;
        public static final int default_activity_button = AppResources2.ResId.default_activity_button;
        public static final int detail_item_desc = AppResources2.ResId.detail_item_desc;
        public static final int detail_item_title = AppResources2.ResId.detail_item_title;
        public static final int developer_desc = AppResources2.ResId.developer_desc;
        public static final int developer_desc_layout = AppResources2.ResId.developer_desc_layout;
        public static final int developer_info_container = AppResources2.ResId.developer_info_container;
        public static final int developer_info_desc = AppResources2.ResId.developer_info_desc;
        /**
         * The dialog* entries are ordered by the character after "dialog": B, C, D, E, L, R, T.
         * Uppercase letters sort by their own codes, so "Brand" comes first and "Title" last.
         */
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
        /**
         * dialogText_plain_text sorts after dialogTextContainer because 'C' (67) < '_' (95), even
         * though dialogText, with no suffix, comes first of the three.
         */
        public static final int dialogText_plain_text = AppResources2.ResId.dialogText_plain_text;
        public static final int dialogTitle = AppResources2.ResId.dialogTitle;
        public static final int dialog_progress_bar = AppResources2.ResId.dialog_progress_bar;
        /**
         * The name is taken as it stands in ResId; nothing in this class gives it a meaning beyond
         * its value.
         */
        public static final int dummy2 = AppResources2.ResId.dummy2;
        public static final int dummyfirstpreviewImage = AppResources2.ResId.dummyfirstpreviewImage;
        public static final int edit_query = AppResources2.ResId.edit_query;
        public static final int end = AppResources2.ResId.end;
        public static final int end_padder = AppResources2.ResId.end_padder;
        public static final int expand_activities_button = AppResources2.ResId.expand_activities_button;
        public static final int expanded_menu = AppResources2.ResId.expanded_menu;
        public static final int forever = AppResources2.ResId.forever;
        /**
         * frag_container and fragment_container are two distinct fields, each copied from its own
         * ResId entry. Using one in place of the other silently gives a different id rather than a
         * compile error.
         */
        public static final int frag_container = AppResources2.ResId.frag_container;
        public static final int fragment_container = AppResources2.ResId.fragment_container;
        public static final int frame_preview = AppResources2.ResId.frame_preview;
        public static final int frame_preview_image = AppResources2.ResId.frame_preview_image;
        public static final int game_fake_firstframe = AppResources2.ResId.game_fake_firstframe;
        public static final int game_instruction = AppResources2.ResId.game_instruction;
        public static final int game_name = AppResources2.ResId.game_name;
        public static final int game_version_desc = AppResources2.ResId.game_version_desc;
        public static final int group_divider = AppResources2.ResId.group_divider;
        public static final int home = AppResources2.ResId.home;
        public static final int icon = AppResources2.ResId.icon;
        public static final int icon_group = AppResources2.ResId.icon_group;
        public static final int image = AppResources2.ResId.image;
        public static final int info = AppResources2.ResId.info;
        public static final int italic = AppResources2.ResId.italic;
        public static final int item_separator = AppResources2.ResId.item_separator;
        public static final int item_text = AppResources2.ResId.item_text;
        /**
         * ivTitleBtnLeft sorts before iv_auth_detail because the uppercase 'T' (84) precedes the
         * underscore (95).
         */
        public static final int ivTitleBtnLeft = AppResources2.ResId.ivTitleBtnLeft;
        public static final int ivTitleName = AppResources2.ResId.ivTitleName;
        public static final int iv_auth_detail = AppResources2.ResId.iv_auth_detail;
        public static final int iv_auth_detail_back = AppResources2.ResId.iv_auth_detail_back;
        public static final int iv_center = AppResources2.ResId.iv_center;
        /**
         * Numbered set matching cb_once_sub_1, rl_once_sub_1 and tv_once_sub_1 by suffix. The
         * suffix digit is the only thing that tells these fields apart.
         */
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
        /**
         * line and line1, line3 and line_split sort by what follows "line": nothing, then the
         * digits, then the underscore.
         */
        public static final int line1 = AppResources2.ResId.line1;
        public static final int line3 = AppResources2.ResId.line3;
        public static final int line_split = AppResources2.ResId.line_split;
        public static final int list = AppResources2.ResId.list;
        public static final int listMode = AppResources2.ResId.listMode;
        public static final int list_item = AppResources2.ResId.list_item;
        public static final int loading_layout = AppResources2.ResId.loading_layout;
        public static final int logo_mask = AppResources2.ResId.logo_mask;
        public static final int longvideo_size = AppResources2.ResId.longvideo_size;
        public static final int longvideo_time = AppResources2.ResId.longvideo_time;
        public static final int lv_detail_items = AppResources2.ResId.lv_detail_items;
        public static final int mContainer = AppResources2.ResId.mContainer;
        public static final int media_actions = AppResources2.ResId.media_actions;
        public static final int message = AppResources2.ResId.message;
        /**
         * The mini_app_add_phone_number entries all share one stem and sort by suffix. btn
         * precedes commit_btn ('b' < 'c'), and the smscode entries follow save_text.
         */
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
        /**
         * smscode_edittext and smscode_number sit after the bare smscode entry by the prefix rule,
         * and before title because 's' < 't'.
         */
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
        /**
         * number_1 to number_3 precede number_del2 because digits (codes 49 to 51) sort before the
         * letter 'd'. The del entries then precede go, info and the text entries.
         */
        public static final int mini_app_phone_number_manager_number_1 = AppResources2.ResId.mini_app_phone_number_manager_number_1;
        public static final int mini_app_phone_number_manager_number_2 = AppResources2.ResId.mini_app_phone_number_manager_number_2;
        public static final int mini_app_phone_number_manager_number_3 = AppResources2.ResId.mini_app_phone_number_manager_number_3;
        public static final int mini_app_phone_number_manager_number_del2 = AppResources2.ResId.mini_app_phone_number_manager_number_del2;
        public static final int mini_app_phone_number_manager_number_del3 = AppResources2.ResId.mini_app_phone_number_manager_number_del3;
        public static final int mini_app_phone_number_manager_number_go = AppResources2.ResId.mini_app_phone_number_manager_number_go;
        public static final int mini_app_phone_number_manager_number_info = AppResources2.ResId.mini_app_phone_number_manager_number_info;
        /**
         * number_text1 to number_text3 are separate fields; a caller filling three rows picks each
         * by name because there is no indexed form.
         */
        public static final int mini_app_phone_number_manager_number_text1 = AppResources2.ResId.mini_app_phone_number_manager_number_text1;
        public static final int mini_app_phone_number_manager_number_text2 = AppResources2.ResId.mini_app_phone_number_manager_number_text2;
        public static final int mini_app_phone_number_manager_number_text3 = AppResources2.ResId.mini_app_phone_number_manager_number_text3;
        public static final int mini_app_phone_number_manager_operate = AppResources2.ResId.mini_app_phone_number_manager_operate;
        public static final int mini_app_phone_number_manager_operate_text = AppResources2.ResId.mini_app_phone_number_manager_operate_text;
        public static final int mini_app_phone_number_manager_title = AppResources2.ResId.mini_app_phone_number_manager_title;
        public static final int mini_app_phone_number_manager_title_back = AppResources2.ResId.mini_app_phone_number_manager_title_back;
        public static final int mini_app_phone_number_manager_title_text = AppResources2.ResId.mini_app_phone_number_manager_title_text;
        public static final int mini_game_console_webview = AppResources2.ResId.mini_game_console_webview;
        public static final int mini_game_keyboard_input = AppResources2.ResId.mini_game_keyboard_input;
        public static final int mini_game_vconsole_gap = AppResources2.ResId.mini_game_vconsole_gap;
        /**
         * mini_sdk_ entries in ViewIds come after all the mini_app_ and mini_game_ entries because
         * 's' > 'a' and 's' > 'g' at the differing letter.
         */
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
        /**
         * The capsule_btn entries (close_menu, line_split, more_menu, reddot) are independent ids.
         * Grouping by name only affects their order here.
         */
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
         * Same name as an entry in LayoutIds, which is read from ResLayout. Passing this ViewIds
         * value where a layout is expected passes an id of a different kind, and the compiler
         * cannot catch it because both are plain int.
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
        /**
         * mini_sdk_phone_number_1 to _3, then desc, layout1 to layout3 and section_1 to _3, sort
         * by the text after "phone_number". The underscore-digit forms come first because '_' is
         * compared against letters only after the digits of other names.
         */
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
        /**
         * The mini_sdk_tab entries are ordered by the word after "tab_": badge, bar,
         * bottom_border, bottom_selected_border, icon, red_dot, text, top_border.
         */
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
        /**
         * miniapp_ entries follow all mini_sdk_ entries because the fifth character 'a' in
         * "miniapp" is compared with '_' in "mini_", and '_' (95) < 'a' (97).
         */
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
        /**
         * The name is kept exactly as spelled in ResId so the reference resolves.
         */
        public static final int miniapp_seting = AppResources2.ResId.miniapp_seting;
        public static final int miniapp_title_back = AppResources2.ResId.miniapp_title_back;
        public static final int miniapp_title_more = AppResources2.ResId.miniapp_title_more;
        /**
         * The minigame_fakecover entries come after miniapp_ because 'g' > 'a' at the fifth
         * character.
         */
        public static final int minigame_fakecover_gamelogo = AppResources2.ResId.minigame_fakecover_gamelogo;
        public static final int minigame_fakecover_gamename = AppResources2.ResId.minigame_fakecover_gamename;
        public static final int minigame_fakecover_progressbar = AppResources2.ResId.minigame_fakecover_progressbar;
        public static final int minigame_fakecover_progresstext = AppResources2.ResId.minigame_fakecover_progresstext;
        public static final int minigame_fakecover_rect = AppResources2.ResId.minigame_fakecover_rect;
        /**
         * The monitor_ ids are ordered by the word after "monitor_", so related readings such as
         * cpu_rate and cpu_usage sit together only because their names share a prefix.
         */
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
        /**
         * render_again precedes render_first ('a' < 'f'), and render_title comes last of the
         * three.
         */
        public static final int monitor_render_again = AppResources2.ResId.monitor_render_again;
        public static final int monitor_render_first = AppResources2.ResId.monitor_render_first;
        public static final int monitor_render_title = AppResources2.ResId.monitor_render_title;
        public static final int monitor_start_time = AppResources2.ResId.monitor_start_time;
        public static final int monitor_switch_page = AppResources2.ResId.monitor_switch_page;
        public static final int more_item_image = AppResources2.ResId.more_item_image;
        public static final int more_item_list_layout = AppResources2.ResId.more_item_list_layout;
        public static final int more_item_text = AppResources2.ResId.more_item_text;
        /**
         * msgTextView precedes multiply because 's' < 'u' at the second character.
         */
        public static final int msgTextView = AppResources2.ResId.msgTextView;
        public static final int multiply = AppResources2.ResId.multiply;
        /**
         * The muti_ entries are kept under their existing spelling and sort after multiply because
         * 't' > 'l' at the third character.
         */
        public static final int muti_picker_container = AppResources2.ResId.muti_picker_container;
        public static final int muti_tv_cancel = AppResources2.ResId.muti_tv_cancel;
        public static final int muti_tv_confirm = AppResources2.ResId.muti_tv_confirm;
        /**
         * none and normal are plain ids from ResId; their position between muti_ and notification_
         * comes from name order alone.
         */
        public static final int none = AppResources2.ResId.none;
        public static final int normal = AppResources2.ResId.normal;
        public static final int notification_background = AppResources2.ResId.notification_background;
        public static final int notification_main_column = AppResources2.ResId.notification_main_column;
        public static final int notification_main_column_container = AppResources2.ResId.notification_main_column_container;
        public static final int numPicker = AppResources2.ResId.numPicker;
        public static final int once_sub_msg_list = AppResources2.ResId.once_sub_msg_list;
        public static final int once_sub_msg_tips = AppResources2.ResId.once_sub_msg_tips;
        public static final int parentPanel = AppResources2.ResId.parentPanel;
        /**
         * The two-letter name is taken as is from ResId.
         */
        public static final int pb = AppResources2.ResId.pb;
        public static final int permission_list = AppResources2.ResId.permission_list;
        public static final int permission_none = AppResources2.ResId.permission_none;
        public static final int picker_container = AppResources2.ResId.picker_container;
        /**
         * play_status_img precedes previewImage because 'l' < 'r' at the second character.
         */
        public static final int play_status_img = AppResources2.ResId.play_status_img;
        public static final int previewImage = AppResources2.ResId.previewImage;
        public static final int progress = AppResources2.ResId.progress;
        public static final int progress_circular = AppResources2.ResId.progress_circular;
        public static final int progress_horizontal = AppResources2.ResId.progress_horizontal;
        public static final int public_account = AppResources2.ResId.public_account;
        public static final int public_account_arrow_image = AppResources2.ResId.public_account_arrow_image;
        public static final int public_account_name = AppResources2.ResId.public_account_name;
        public static final int pusher_container = AppResources2.ResId.pusher_container;
        public static final int radio = AppResources2.ResId.radio;
        public static final int right = AppResources2.ResId.right;
        public static final int right_btn = AppResources2.ResId.right_btn;
        public static final int right_icon = AppResources2.ResId.right_icon;
        public static final int right_side = AppResources2.ResId.right_side;
        /**
         * rlCommenTitle precedes rl_auth_btn because the uppercase 'C' (67) sorts before the
         * underscore (95).
         */
        public static final int rlCommenTitle = AppResources2.ResId.rlCommenTitle;
        public static final int rl_auth_btn = AppResources2.ResId.rl_auth_btn;
        public static final int rl_auth_detail_title = AppResources2.ResId.rl_auth_detail_title;
        public static final int rl_maintain = AppResources2.ResId.rl_maintain;
        /**
         * Numbered set paralleling the cb_, iv_ and tv_ once_sub sets. There are three fields per
         * prefix, each selected by its own name.
         */
        public static final int rl_once_sub_1 = AppResources2.ResId.rl_once_sub_1;
        public static final int rl_once_sub_2 = AppResources2.ResId.rl_once_sub_2;
        public static final int rl_once_sub_3 = AppResources2.ResId.rl_once_sub_3;
        public static final int screen = AppResources2.ResId.screen;
        public static final int scrollIndicatorDown = AppResources2.ResId.scrollIndicatorDown;
        public static final int scrollIndicatorUp = AppResources2.ResId.scrollIndicatorUp;
        /**
         * scrollView and scroll_view are separate fields from separate ResId entries. The
         * camel-case one sorts first because 'V' (86) < '_' (95).
         */
        public static final int scrollView = AppResources2.ResId.scrollView;
        public static final int scroll_view = AppResources2.ResId.scroll_view;
        public static final int search_badge = AppResources2.ResId.search_badge;
        public static final int search_bar = AppResources2.ResId.search_bar;
        public static final int search_button = AppResources2.ResId.search_button;
        public static final int search_close_btn = AppResources2.ResId.search_close_btn;
        public static final int search_edit_frame = AppResources2.ResId.search_edit_frame;
        public static final int search_go_btn = AppResources2.ResId.search_go_btn;
        public static final int search_mag_icon = AppResources2.ResId.search_mag_icon;
        public static final int search_plate = AppResources2.ResId.search_plate;
        public static final int search_src_text = AppResources2.ResId.search_src_text;
        public static final int search_voice_btn = AppResources2.ResId.search_voice_btn;
        public static final int select_dialog_listview = AppResources2.ResId.select_dialog_listview;
        public static final int set_top_layout = AppResources2.ResId.set_top_layout;
        public static final int set_top_text = AppResources2.ResId.set_top_text;
        public static final int share_label = AppResources2.ResId.share_label;
        public static final int shortcut = AppResources2.ResId.shortcut;
        public static final int spacer = AppResources2.ResId.spacer;
        /**
         * splash_launch_progress and splash_txt_download_progress have counterparts without the
         * splash_ prefix elsewhere in this group (launch_progress, txt_download_progress). All
         * four are independent values.
         */
        public static final int splash_launch_progress = AppResources2.ResId.splash_launch_progress;
        public static final int splash_layout = AppResources2.ResId.splash_layout;
        public static final int splash_txt_download_progress = AppResources2.ResId.splash_txt_download_progress;
        public static final int split_action_bar = AppResources2.ResId.split_action_bar;
        public static final int split_line = AppResources2.ResId.split_line;
        public static final int src_atop = AppResources2.ResId.src_atop;
        public static final int src_in = AppResources2.ResId.src_in;
        public static final int src_over = AppResources2.ResId.src_over;
        public static final int start = AppResources2.ResId.start;
        /**
         * statu_bar and status_bar are two fields with different names, each read from its own
         * ResId entry. Code must pick the one whose name matches the view it needs.
         */
        public static final int statu_bar = AppResources2.ResId.statu_bar;
        public static final int status_bar = AppResources2.ResId.status_bar;
        public static final int status_bar_latest_event_content = AppResources2.ResId.status_bar_latest_event_content;
        /**
         * sub_msg_permission_item, its _img and _text variants, sub_msg_switch and sub_msg_tips
         * sort by the word after "sub_msg_".
         */
        public static final int sub_msg_permission_item = AppResources2.ResId.sub_msg_permission_item;
        public static final int sub_msg_permission_item_img = AppResources2.ResId.sub_msg_permission_item_img;
        public static final int sub_msg_permission_item_text = AppResources2.ResId.sub_msg_permission_item_text;
        public static final int sub_msg_switch = AppResources2.ResId.sub_msg_switch;
        public static final int sub_msg_tips = AppResources2.ResId.sub_msg_tips;
        public static final int submenuarrow = AppResources2.ResId.submenuarrow;
        public static final int submit_area = AppResources2.ResId.submit_area;
        public static final int sw_auth = AppResources2.ResId.sw_auth;
        public static final int tabMode = AppResources2.ResId.tabMode;
        /**
         * The tag_ entries are ids from ResId like the rest. Their group membership says nothing
         * about how callers use them.
         */
        public static final int tag_transition_group = AppResources2.ResId.tag_transition_group;
        public static final int tag_unhandled_key_event_manager = AppResources2.ResId.tag_unhandled_key_event_manager;
        public static final int tag_unhandled_key_listeners = AppResources2.ResId.tag_unhandled_key_listeners;
        public static final int text = AppResources2.ResId.text;
        public static final int text2 = AppResources2.ResId.text2;
        public static final int textSpacerNoButtons = AppResources2.ResId.textSpacerNoButtons;
        public static final int textSpacerNoTitle = AppResources2.ResId.textSpacerNoTitle;
        public static final int time = AppResources2.ResId.time;
        /**
         * The name is kept exactly as it is spelled in ResId.
         */
        public static final int tipsimage_show = AppResources2.ResId.tipsimage_show;
        public static final int tipsprogerss_show = AppResources2.ResId.tipsprogerss_show;
        public static final int title = AppResources2.ResId.title;
        public static final int titleDividerNoCustom = AppResources2.ResId.titleDividerNoCustom;
        public static final int title_bar = AppResources2.ResId.title_bar;
        public static final int title_template = AppResources2.ResId.title_template;
        public static final int toast_background = AppResources2.ResId.toast_background;
        public static final int toast_icon = AppResources2.ResId.toast_icon;
        public static final int toast_main = AppResources2.ResId.toast_main;
        public static final int toast_msg = AppResources2.ResId.toast_msg;
        public static final int top = AppResources2.ResId.top;
        public static final int topPanel = AppResources2.ResId.topPanel;
        public static final int tos_check = AppResources2.ResId.tos_check;
        /**
         * The tv_ entries are ordered by the word after "tv_": auth_detail_title, auth_title,
         * cancel, confirm, maintain, then the numbered once_sub set.
         */
        public static final int tv_auth_detail_title = AppResources2.ResId.tv_auth_detail_title;
        public static final int tv_auth_title = AppResources2.ResId.tv_auth_title;
        public static final int tv_cancel = AppResources2.ResId.tv_cancel;
        public static final int tv_confirm = AppResources2.ResId.tv_confirm;
        public static final int tv_maintain = AppResources2.ResId.tv_maintain;
        public static final int tv_once_sub_1 = AppResources2.ResId.tv_once_sub_1;
        public static final int tv_once_sub_2 = AppResources2.ResId.tv_once_sub_2;
        public static final int tv_once_sub_3 = AppResources2.ResId.tv_once_sub_3;
        public static final int txt_check = AppResources2.ResId.txt_check;
        public static final int txt_download_progress = AppResources2.ResId.txt_download_progress;
        public static final int uniform = AppResources2.ResId.uniform;
        public static final int up = AppResources2.ResId.up;
        public static final int user_icon = AppResources2.ResId.user_icon;
        public static final int user_name = AppResources2.ResId.user_name;
        public static final int video_action_container = AppResources2.ResId.video_action_container;
        public static final int video_icon = AppResources2.ResId.video_icon;
        public static final int video_img = AppResources2.ResId.video_img;
        public static final int video_loading_container = AppResources2.ResId.video_loading_container;
        /**
         * The video_playing_ entries sort by suffix: bar, control_bar, then the iv_, loading_pb,
         * pop_container and tv_ entries.
         */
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
        /**
         * Last ViewIds entry, since "wrap" sorts after "web". A new view id whose name sorts later
         * belongs below this line.
         */
        public static final int wrap_content = AppResources2.ResId.wrap_content;
    }

    /**
     * 样式资源
     */
    public static final class StyleIds {
        /**
         * Every field in StyleIds is read from AppResources2.ResStyle under the identical name;
         * the group has 374 fields. Names beginning with uppercase letters come first, in ASCII
         * order, and the lowercase mini_sdk_ names come last, because every uppercase letter sorts
         * before every lowercase one.
         */
        public static final int AlertDialog_AppCompat = AppResources2.ResStyle.AlertDialog_AppCompat;
        public static final int AlertDialog_AppCompat_Light = AppResources2.ResStyle.AlertDialog_AppCompat_Light;
        public static final int Animation_AppCompat_Dialog = AppResources2.ResStyle.Animation_AppCompat_Dialog;
        public static final int Animation_AppCompat_DropDownUp = AppResources2.ResStyle.Animation_AppCompat_DropDownUp;
        public static final int Animation_AppCompat_Tooltip = AppResources2.ResStyle.Animation_AppCompat_Tooltip;
        public static final int Base_AlertDialog_AppCompat = AppResources2.ResStyle.Base_AlertDialog_AppCompat;
        public static final int Base_AlertDialog_AppCompat_Light = AppResources2.ResStyle.Base_AlertDialog_AppCompat_Light;
        public static final int Base_Animation_AppCompat_Dialog = AppResources2.ResStyle.Base_Animation_AppCompat_Dialog;
        public static final int Base_Animation_AppCompat_DropDownUp = AppResources2.ResStyle.Base_Animation_AppCompat_DropDownUp;
        public static final int Base_Animation_AppCompat_Tooltip = AppResources2.ResStyle.Base_Animation_AppCompat_Tooltip;
        /**
         * Worked example of the ordering: Base_DialogWindowTitleBackground_AppCompat precedes
         * Base_DialogWindowTitle_AppCompat. After the common "Base_DialogWindowTitle", 'B' (66) is
         * compared with '_' (95), and the smaller code wins.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = AppResources2.ResStyle.Base_DialogWindowTitleBackground_AppCompat;
        public static final int Base_DialogWindowTitle_AppCompat = AppResources2.ResStyle.Base_DialogWindowTitle_AppCompat;
        public static final int Base_TextAppearance_AppCompat = AppResources2.ResStyle.Base_TextAppearance_AppCompat;
        public static final int Base_TextAppearance_AppCompat_Body1 = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Body1;
        public static final int Base_TextAppearance_AppCompat_Body2 = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Body2;
        public static final int Base_TextAppearance_AppCompat_Button = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Button;
        public static final int Base_TextAppearance_AppCompat_Caption = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Caption;
        public static final int Base_TextAppearance_AppCompat_Display1 = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Display1;
        public static final int Base_TextAppearance_AppCompat_Display2 = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Display2;
        public static final int Base_TextAppearance_AppCompat_Display3 = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Display3;
        public static final int Base_TextAppearance_AppCompat_Display4 = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Display4;
        public static final int Base_TextAppearance_AppCompat_Headline = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Headline;
        public static final int Base_TextAppearance_AppCompat_Inverse = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Inverse;
        public static final int Base_TextAppearance_AppCompat_Large = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Large;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Large_Inverse;
        /**
         * The Light_Widget_PopupMenu entries sort after Large_Inverse and before Medium because
         * "Li" > "La" and 'L' < 'M'.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int Base_TextAppearance_AppCompat_Medium = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Medium;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Medium_Inverse;
        public static final int Base_TextAppearance_AppCompat_Menu = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Menu;
        public static final int Base_TextAppearance_AppCompat_SearchResult = AppResources2.ResStyle.Base_TextAppearance_AppCompat_SearchResult;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = AppResources2.ResStyle.Base_TextAppearance_AppCompat_SearchResult_Subtitle;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = AppResources2.ResStyle.Base_TextAppearance_AppCompat_SearchResult_Title;
        public static final int Base_TextAppearance_AppCompat_Small = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Small;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Small_Inverse;
        public static final int Base_TextAppearance_AppCompat_Subhead = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Subhead;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Subhead_Inverse;
        public static final int Base_TextAppearance_AppCompat_Title = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Title;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Title_Inverse;
        public static final int Base_TextAppearance_AppCompat_Tooltip = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Tooltip;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_ActionBar_Menu;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_ActionBar_Title;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_Button;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_Switch;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = AppResources2.ResStyle.Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = AppResources2.ResStyle.Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = AppResources2.ResStyle.Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = AppResources2.ResStyle.Base_TextAppearance_Widget_AppCompat_Toolbar_Title;
        /**
         * Base_ThemeOverlay_ entries precede Base_Theme_ entries. After "Base_Theme", 'O' (79) is
         * compared with '_' (95), so the overlay names come first.
         */
        public static final int Base_ThemeOverlay_AppCompat = AppResources2.ResStyle.Base_ThemeOverlay_AppCompat;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = AppResources2.ResStyle.Base_ThemeOverlay_AppCompat_ActionBar;
        public static final int Base_ThemeOverlay_AppCompat_Dark = AppResources2.ResStyle.Base_ThemeOverlay_AppCompat_Dark;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = AppResources2.ResStyle.Base_ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = AppResources2.ResStyle.Base_ThemeOverlay_AppCompat_Dialog;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = AppResources2.ResStyle.Base_ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int Base_ThemeOverlay_AppCompat_Light = AppResources2.ResStyle.Base_ThemeOverlay_AppCompat_Light;
        /**
         * Within Base_Theme_, the suffix order is: none, CompactMenu, Dialog, DialogWhenLarge,
         * Dialog_Alert, Dialog_FixedSize, Dialog_MinWidth, Light. DialogWhenLarge precedes
         * Dialog_Alert because 'W' (87) < '_' (95).
         */
        public static final int Base_Theme_AppCompat = AppResources2.ResStyle.Base_Theme_AppCompat;
        public static final int Base_Theme_AppCompat_CompactMenu = AppResources2.ResStyle.Base_Theme_AppCompat_CompactMenu;
        public static final int Base_Theme_AppCompat_Dialog = AppResources2.ResStyle.Base_Theme_AppCompat_Dialog;
        public static final int Base_Theme_AppCompat_DialogWhenLarge = AppResources2.ResStyle.Base_Theme_AppCompat_DialogWhenLarge;
        public static final int Base_Theme_AppCompat_Dialog_Alert = AppResources2.ResStyle.Base_Theme_AppCompat_Dialog_Alert;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = AppResources2.ResStyle.Base_Theme_AppCompat_Dialog_FixedSize;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = AppResources2.ResStyle.Base_Theme_AppCompat_Dialog_MinWidth;
        public static final int Base_Theme_AppCompat_Light = AppResources2.ResStyle.Base_Theme_AppCompat_Light;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = AppResources2.ResStyle.Base_Theme_AppCompat_Light_DarkActionBar;
        public static final int Base_Theme_AppCompat_Light_Dialog = AppResources2.ResStyle.Base_Theme_AppCompat_Light_Dialog;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = AppResources2.ResStyle.Base_Theme_AppCompat_Light_DialogWhenLarge;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = AppResources2.ResStyle.Base_Theme_AppCompat_Light_Dialog_Alert;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = AppResources2.ResStyle.Base_Theme_AppCompat_Light_Dialog_FixedSize;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = AppResources2.ResStyle.Base_Theme_AppCompat_Light_Dialog_MinWidth;
        /**
         * The Base_V entries order their numbers as text, so V21, V22, V23, V26 and V28 come
         * before V7. Comparing "Base_V7" with "Base_V28", '7' > '2' at the first differing
         * character.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = AppResources2.ResStyle.Base_V21_ThemeOverlay_AppCompat_Dialog;
        public static final int Base_V21_Theme_AppCompat = AppResources2.ResStyle.Base_V21_Theme_AppCompat;
        public static final int Base_V21_Theme_AppCompat_Dialog = AppResources2.ResStyle.Base_V21_Theme_AppCompat_Dialog;
        public static final int Base_V21_Theme_AppCompat_Light = AppResources2.ResStyle.Base_V21_Theme_AppCompat_Light;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = AppResources2.ResStyle.Base_V21_Theme_AppCompat_Light_Dialog;
        public static final int Base_V22_Theme_AppCompat = AppResources2.ResStyle.Base_V22_Theme_AppCompat;
        public static final int Base_V22_Theme_AppCompat_Light = AppResources2.ResStyle.Base_V22_Theme_AppCompat_Light;
        public static final int Base_V23_Theme_AppCompat = AppResources2.ResStyle.Base_V23_Theme_AppCompat;
        public static final int Base_V23_Theme_AppCompat_Light = AppResources2.ResStyle.Base_V23_Theme_AppCompat_Light;
        public static final int Base_V26_Theme_AppCompat = AppResources2.ResStyle.Base_V26_Theme_AppCompat;
        public static final int Base_V26_Theme_AppCompat_Light = AppResources2.ResStyle.Base_V26_Theme_AppCompat_Light;
        public static final int Base_V26_Widget_AppCompat_Toolbar = AppResources2.ResStyle.Base_V26_Widget_AppCompat_Toolbar;
        public static final int Base_V28_Theme_AppCompat = AppResources2.ResStyle.Base_V28_Theme_AppCompat;
        public static final int Base_V28_Theme_AppCompat_Light = AppResources2.ResStyle.Base_V28_Theme_AppCompat_Light;
        /**
         * Base_V7_ entries sit after all Base_V2x entries because of text comparison of the digit,
         * not numeric value.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = AppResources2.ResStyle.Base_V7_ThemeOverlay_AppCompat_Dialog;
        public static final int Base_V7_Theme_AppCompat = AppResources2.ResStyle.Base_V7_Theme_AppCompat;
        public static final int Base_V7_Theme_AppCompat_Dialog = AppResources2.ResStyle.Base_V7_Theme_AppCompat_Dialog;
        public static final int Base_V7_Theme_AppCompat_Light = AppResources2.ResStyle.Base_V7_Theme_AppCompat_Light;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = AppResources2.ResStyle.Base_V7_Theme_AppCompat_Light_Dialog;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = AppResources2.ResStyle.Base_V7_Widget_AppCompat_AutoCompleteTextView;
        public static final int Base_V7_Widget_AppCompat_EditText = AppResources2.ResStyle.Base_V7_Widget_AppCompat_EditText;
        public static final int Base_V7_Widget_AppCompat_Toolbar = AppResources2.ResStyle.Base_V7_Widget_AppCompat_Toolbar;
        /**
         * Base_Widget_ entries are read from ResStyle like the theme and text appearance entries
         * above. This group mixes all three kinds because the source class does.
         */
        public static final int Base_Widget_AppCompat_ActionBar = AppResources2.ResStyle.Base_Widget_AppCompat_ActionBar;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = AppResources2.ResStyle.Base_Widget_AppCompat_ActionBar_Solid;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = AppResources2.ResStyle.Base_Widget_AppCompat_ActionBar_TabBar;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = AppResources2.ResStyle.Base_Widget_AppCompat_ActionBar_TabText;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = AppResources2.ResStyle.Base_Widget_AppCompat_ActionBar_TabView;
        public static final int Base_Widget_AppCompat_ActionButton = AppResources2.ResStyle.Base_Widget_AppCompat_ActionButton;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = AppResources2.ResStyle.Base_Widget_AppCompat_ActionButton_CloseMode;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = AppResources2.ResStyle.Base_Widget_AppCompat_ActionButton_Overflow;
        public static final int Base_Widget_AppCompat_ActionMode = AppResources2.ResStyle.Base_Widget_AppCompat_ActionMode;
        public static final int Base_Widget_AppCompat_ActivityChooserView = AppResources2.ResStyle.Base_Widget_AppCompat_ActivityChooserView;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = AppResources2.ResStyle.Base_Widget_AppCompat_AutoCompleteTextView;
        public static final int Base_Widget_AppCompat_Button = AppResources2.ResStyle.Base_Widget_AppCompat_Button;
        /**
         * Base_Widget_AppCompat_ButtonBar precedes Base_Widget_AppCompat_Button_Borderless because
         * 'B' (66) < '_' (95) at the character after "Button".
         */
        public static final int Base_Widget_AppCompat_ButtonBar = AppResources2.ResStyle.Base_Widget_AppCompat_ButtonBar;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = AppResources2.ResStyle.Base_Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int Base_Widget_AppCompat_Button_Borderless = AppResources2.ResStyle.Base_Widget_AppCompat_Button_Borderless;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = AppResources2.ResStyle.Base_Widget_AppCompat_Button_Borderless_Colored;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = AppResources2.ResStyle.Base_Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int Base_Widget_AppCompat_Button_Colored = AppResources2.ResStyle.Base_Widget_AppCompat_Button_Colored;
        public static final int Base_Widget_AppCompat_Button_Small = AppResources2.ResStyle.Base_Widget_AppCompat_Button_Small;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = AppResources2.ResStyle.Base_Widget_AppCompat_CompoundButton_CheckBox;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = AppResources2.ResStyle.Base_Widget_AppCompat_CompoundButton_RadioButton;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = AppResources2.ResStyle.Base_Widget_AppCompat_CompoundButton_Switch;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = AppResources2.ResStyle.Base_Widget_AppCompat_DrawerArrowToggle;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = AppResources2.ResStyle.Base_Widget_AppCompat_DrawerArrowToggle_Common;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = AppResources2.ResStyle.Base_Widget_AppCompat_DropDownItem_Spinner;
        public static final int Base_Widget_AppCompat_EditText = AppResources2.ResStyle.Base_Widget_AppCompat_EditText;
        public static final int Base_Widget_AppCompat_ImageButton = AppResources2.ResStyle.Base_Widget_AppCompat_ImageButton;
        public static final int Base_Widget_AppCompat_Light_ActionBar = AppResources2.ResStyle.Base_Widget_AppCompat_Light_ActionBar;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = AppResources2.ResStyle.Base_Widget_AppCompat_Light_ActionBar_Solid;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = AppResources2.ResStyle.Base_Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = AppResources2.ResStyle.Base_Widget_AppCompat_Light_ActionBar_TabText;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = AppResources2.ResStyle.Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = AppResources2.ResStyle.Base_Widget_AppCompat_Light_ActionBar_TabView;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = AppResources2.ResStyle.Base_Widget_AppCompat_Light_PopupMenu;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = AppResources2.ResStyle.Base_Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int Base_Widget_AppCompat_ListMenuView = AppResources2.ResStyle.Base_Widget_AppCompat_ListMenuView;
        public static final int Base_Widget_AppCompat_ListPopupWindow = AppResources2.ResStyle.Base_Widget_AppCompat_ListPopupWindow;
        public static final int Base_Widget_AppCompat_ListView = AppResources2.ResStyle.Base_Widget_AppCompat_ListView;
        public static final int Base_Widget_AppCompat_ListView_DropDown = AppResources2.ResStyle.Base_Widget_AppCompat_ListView_DropDown;
        public static final int Base_Widget_AppCompat_ListView_Menu = AppResources2.ResStyle.Base_Widget_AppCompat_ListView_Menu;
        public static final int Base_Widget_AppCompat_PopupMenu = AppResources2.ResStyle.Base_Widget_AppCompat_PopupMenu;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = AppResources2.ResStyle.Base_Widget_AppCompat_PopupMenu_Overflow;
        public static final int Base_Widget_AppCompat_PopupWindow = AppResources2.ResStyle.Base_Widget_AppCompat_PopupWindow;
        public static final int Base_Widget_AppCompat_ProgressBar = AppResources2.ResStyle.Base_Widget_AppCompat_ProgressBar;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = AppResources2.ResStyle.Base_Widget_AppCompat_ProgressBar_Horizontal;
        public static final int Base_Widget_AppCompat_RatingBar = AppResources2.ResStyle.Base_Widget_AppCompat_RatingBar;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = AppResources2.ResStyle.Base_Widget_AppCompat_RatingBar_Indicator;
        public static final int Base_Widget_AppCompat_RatingBar_Small = AppResources2.ResStyle.Base_Widget_AppCompat_RatingBar_Small;
        public static final int Base_Widget_AppCompat_SearchView = AppResources2.ResStyle.Base_Widget_AppCompat_SearchView;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = AppResources2.ResStyle.Base_Widget_AppCompat_SearchView_ActionBar;
        public static final int Base_Widget_AppCompat_SeekBar = AppResources2.ResStyle.Base_Widget_AppCompat_SeekBar;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = AppResources2.ResStyle.Base_Widget_AppCompat_SeekBar_Discrete;
        public static final int Base_Widget_AppCompat_Spinner = AppResources2.ResStyle.Base_Widget_AppCompat_Spinner;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = AppResources2.ResStyle.Base_Widget_AppCompat_Spinner_Underlined;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = AppResources2.ResStyle.Base_Widget_AppCompat_TextView_SpinnerItem;
        public static final int Base_Widget_AppCompat_Toolbar = AppResources2.ResStyle.Base_Widget_AppCompat_Toolbar;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = AppResources2.ResStyle.Base_Widget_AppCompat_Toolbar_Button_Navigation;
        /**
         * The single-word MiniApp entry sorts between Base_ and Platform_ because 'M' falls
         * between 'B' and 'P'.
         */
        public static final int MiniApp = AppResources2.ResStyle.MiniApp;
        public static final int Platform_AppCompat = AppResources2.ResStyle.Platform_AppCompat;
        public static final int Platform_AppCompat_Light = AppResources2.ResStyle.Platform_AppCompat_Light;
        public static final int Platform_ThemeOverlay_AppCompat = AppResources2.ResStyle.Platform_ThemeOverlay_AppCompat;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = AppResources2.ResStyle.Platform_ThemeOverlay_AppCompat_Dark;
        public static final int Platform_ThemeOverlay_AppCompat_Light = AppResources2.ResStyle.Platform_ThemeOverlay_AppCompat_Light;
        public static final int Platform_V21_AppCompat = AppResources2.ResStyle.Platform_V21_AppCompat;
        public static final int Platform_V21_AppCompat_Light = AppResources2.ResStyle.Platform_V21_AppCompat_Light;
        public static final int Platform_V25_AppCompat = AppResources2.ResStyle.Platform_V25_AppCompat;
        public static final int Platform_V25_AppCompat_Light = AppResources2.ResStyle.Platform_V25_AppCompat_Light;
        public static final int Platform_Widget_AppCompat_Spinner = AppResources2.ResStyle.Platform_Widget_AppCompat_Spinner;
        /**
         * The RtlOverlay_ entries precede RtlUnderlay_ because 'O' < 'U'. Within them,
         * PopupMenuItem variants follow their bare name by the prefix rule.
         */
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = AppResources2.ResStyle.RtlOverlay_DialogWindowTitle_AppCompat;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_ActionBar_TitleItem;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_DialogTitle_Icon;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_PopupMenuItem;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_PopupMenuItem_Text;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_PopupMenuItem_Title;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_SearchView_MagIcon;
        /**
         * RtlOverlay_Widget_AppCompat_Search_DropDown sorts after SearchView_MagIcon: "SearchView"
         * versus "Search_" compares 'V' (86) with '_' (95).
         */
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_Search_DropDown;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_Search_DropDown_Query;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = AppResources2.ResStyle.RtlOverlay_Widget_AppCompat_Search_DropDown_Text;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = AppResources2.ResStyle.RtlUnderlay_Widget_AppCompat_ActionButton;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = AppResources2.ResStyle.RtlUnderlay_Widget_AppCompat_ActionButton_Overflow;
        /**
         * TextAppearance_ entries at the top level parallel the Base_TextAppearance_ entries by
         * name, but each is a separate field read from its own ResStyle entry.
         */
        public static final int TextAppearance_AppCompat = AppResources2.ResStyle.TextAppearance_AppCompat;
        public static final int TextAppearance_AppCompat_Body1 = AppResources2.ResStyle.TextAppearance_AppCompat_Body1;
        public static final int TextAppearance_AppCompat_Body2 = AppResources2.ResStyle.TextAppearance_AppCompat_Body2;
        public static final int TextAppearance_AppCompat_Button = AppResources2.ResStyle.TextAppearance_AppCompat_Button;
        public static final int TextAppearance_AppCompat_Caption = AppResources2.ResStyle.TextAppearance_AppCompat_Caption;
        public static final int TextAppearance_AppCompat_Display1 = AppResources2.ResStyle.TextAppearance_AppCompat_Display1;
        public static final int TextAppearance_AppCompat_Display2 = AppResources2.ResStyle.TextAppearance_AppCompat_Display2;
        public static final int TextAppearance_AppCompat_Display3 = AppResources2.ResStyle.TextAppearance_AppCompat_Display3;
        public static final int TextAppearance_AppCompat_Display4 = AppResources2.ResStyle.TextAppearance_AppCompat_Display4;
        public static final int TextAppearance_AppCompat_Headline = AppResources2.ResStyle.TextAppearance_AppCompat_Headline;
        public static final int TextAppearance_AppCompat_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Inverse;
        public static final int TextAppearance_AppCompat_Large = AppResources2.ResStyle.TextAppearance_AppCompat_Large;
        public static final int TextAppearance_AppCompat_Large_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Large_Inverse;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = AppResources2.ResStyle.TextAppearance_AppCompat_Light_SearchResult_Subtitle;
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = AppResources2.ResStyle.TextAppearance_AppCompat_Light_SearchResult_Title;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = AppResources2.ResStyle.TextAppearance_AppCompat_Light_Widget_PopupMenu_Large;
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = AppResources2.ResStyle.TextAppearance_AppCompat_Light_Widget_PopupMenu_Small;
        public static final int TextAppearance_AppCompat_Medium = AppResources2.ResStyle.TextAppearance_AppCompat_Medium;
        public static final int TextAppearance_AppCompat_Medium_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Medium_Inverse;
        public static final int TextAppearance_AppCompat_Menu = AppResources2.ResStyle.TextAppearance_AppCompat_Menu;
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = AppResources2.ResStyle.TextAppearance_AppCompat_SearchResult_Subtitle;
        public static final int TextAppearance_AppCompat_SearchResult_Title = AppResources2.ResStyle.TextAppearance_AppCompat_SearchResult_Title;
        public static final int TextAppearance_AppCompat_Small = AppResources2.ResStyle.TextAppearance_AppCompat_Small;
        public static final int TextAppearance_AppCompat_Small_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Small_Inverse;
        public static final int TextAppearance_AppCompat_Subhead = AppResources2.ResStyle.TextAppearance_AppCompat_Subhead;
        public static final int TextAppearance_AppCompat_Subhead_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Subhead_Inverse;
        public static final int TextAppearance_AppCompat_Title = AppResources2.ResStyle.TextAppearance_AppCompat_Title;
        public static final int TextAppearance_AppCompat_Title_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Title_Inverse;
        public static final int TextAppearance_AppCompat_Tooltip = AppResources2.ResStyle.TextAppearance_AppCompat_Tooltip;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_ActionBar_Menu;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_ActionBar_Subtitle;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_ActionBar_Title;
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_ActionMode_Subtitle;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_ActionMode_Title;
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse;
        public static final int TextAppearance_AppCompat_Widget_Button = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_Button;
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_Button_Borderless_Colored;
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_Button_Colored;
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_Button_Inverse;
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_DropDownItem;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_PopupMenu_Header;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_PopupMenu_Large;
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_PopupMenu_Small;
        public static final int TextAppearance_AppCompat_Widget_Switch = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_Switch;
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = AppResources2.ResStyle.TextAppearance_AppCompat_Widget_TextView_SpinnerItem;
        /**
         * TextAppearance_Compat_Notification entries sort after all TextAppearance_AppCompat_
         * entries because 'C' > 'A'. Each _Media variant follows its base name.
         */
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
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = AppResources2.ResStyle.TextAppearance_Widget_AppCompat_ExpandedMenu_Item;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = AppResources2.ResStyle.TextAppearance_Widget_AppCompat_Toolbar_Subtitle;
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = AppResources2.ResStyle.TextAppearance_Widget_AppCompat_Toolbar_Title;
        /**
         * ThemeOverlay_ entries precede Theme_ entries for the same reason as in the Base_ block:
         * 'O' (79) sorts before '_' (95).
         */
        public static final int ThemeOverlay_AppCompat = AppResources2.ResStyle.ThemeOverlay_AppCompat;
        public static final int ThemeOverlay_AppCompat_ActionBar = AppResources2.ResStyle.ThemeOverlay_AppCompat_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dark = AppResources2.ResStyle.ThemeOverlay_AppCompat_Dark;
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = AppResources2.ResStyle.ThemeOverlay_AppCompat_Dark_ActionBar;
        public static final int ThemeOverlay_AppCompat_Dialog = AppResources2.ResStyle.ThemeOverlay_AppCompat_Dialog;
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = AppResources2.ResStyle.ThemeOverlay_AppCompat_Dialog_Alert;
        public static final int ThemeOverlay_AppCompat_Light = AppResources2.ResStyle.ThemeOverlay_AppCompat_Light;
        public static final int Theme_AppCompat = AppResources2.ResStyle.Theme_AppCompat;
        public static final int Theme_AppCompat_CompactMenu = AppResources2.ResStyle.Theme_AppCompat_CompactMenu;
        /**
         * Theme_AppCompat_DayNight entries are independent fields. Nothing here picks between
         * them, and a caller gets only the fixed value of the one it names.
         */
        public static final int Theme_AppCompat_DayNight = AppResources2.ResStyle.Theme_AppCompat_DayNight;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = AppResources2.ResStyle.Theme_AppCompat_DayNight_DarkActionBar;
        public static final int Theme_AppCompat_DayNight_Dialog = AppResources2.ResStyle.Theme_AppCompat_DayNight_Dialog;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = AppResources2.ResStyle.Theme_AppCompat_DayNight_DialogWhenLarge;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = AppResources2.ResStyle.Theme_AppCompat_DayNight_Dialog_Alert;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = AppResources2.ResStyle.Theme_AppCompat_DayNight_Dialog_MinWidth;
        public static final int Theme_AppCompat_DayNight_NoActionBar = AppResources2.ResStyle.Theme_AppCompat_DayNight_NoActionBar;
        public static final int Theme_AppCompat_Dialog = AppResources2.ResStyle.Theme_AppCompat_Dialog;
        public static final int Theme_AppCompat_DialogWhenLarge = AppResources2.ResStyle.Theme_AppCompat_DialogWhenLarge;
        public static final int Theme_AppCompat_Dialog_Alert = AppResources2.ResStyle.Theme_AppCompat_Dialog_Alert;
        public static final int Theme_AppCompat_Dialog_MinWidth = AppResources2.ResStyle.Theme_AppCompat_Dialog_MinWidth;
        public static final int Theme_AppCompat_Light = AppResources2.ResStyle.Theme_AppCompat_Light;
        public static final int Theme_AppCompat_Light_DarkActionBar = AppResources2.ResStyle.Theme_AppCompat_Light_DarkActionBar;
        public static final int Theme_AppCompat_Light_Dialog = AppResources2.ResStyle.Theme_AppCompat_Light_Dialog;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = AppResources2.ResStyle.Theme_AppCompat_Light_DialogWhenLarge;
        public static final int Theme_AppCompat_Light_Dialog_Alert = AppResources2.ResStyle.Theme_AppCompat_Light_Dialog_Alert;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = AppResources2.ResStyle.Theme_AppCompat_Light_Dialog_MinWidth;
        public static final int Theme_AppCompat_Light_NoActionBar = AppResources2.ResStyle.Theme_AppCompat_Light_NoActionBar;
        public static final int Theme_AppCompat_NoActionBar = AppResources2.ResStyle.Theme_AppCompat_NoActionBar;
        /**
         * Names without the AppCompat infix, such as this one and Theme_Light_NoTitle_Dialog, sort
         * by their own letters: 'H' < 'L' after "Theme_".
         */
        public static final int Theme_Holo_Light_NoActionBar_Fullscreen = AppResources2.ResStyle.Theme_Holo_Light_NoActionBar_Fullscreen;
        public static final int Theme_Light_NoTitle_Dialog = AppResources2.ResStyle.Theme_Light_NoTitle_Dialog;
        /**
         * Widget_ entries at the top level parallel Base_Widget_ entries by name. The Light_ and
         * _Inverse variants are each their own field.
         */
        public static final int Widget_AppCompat_ActionBar = AppResources2.ResStyle.Widget_AppCompat_ActionBar;
        public static final int Widget_AppCompat_ActionBar_Solid = AppResources2.ResStyle.Widget_AppCompat_ActionBar_Solid;
        public static final int Widget_AppCompat_ActionBar_TabBar = AppResources2.ResStyle.Widget_AppCompat_ActionBar_TabBar;
        public static final int Widget_AppCompat_ActionBar_TabText = AppResources2.ResStyle.Widget_AppCompat_ActionBar_TabText;
        public static final int Widget_AppCompat_ActionBar_TabView = AppResources2.ResStyle.Widget_AppCompat_ActionBar_TabView;
        public static final int Widget_AppCompat_ActionButton = AppResources2.ResStyle.Widget_AppCompat_ActionButton;
        public static final int Widget_AppCompat_ActionButton_CloseMode = AppResources2.ResStyle.Widget_AppCompat_ActionButton_CloseMode;
        public static final int Widget_AppCompat_ActionButton_Overflow = AppResources2.ResStyle.Widget_AppCompat_ActionButton_Overflow;
        public static final int Widget_AppCompat_ActionMode = AppResources2.ResStyle.Widget_AppCompat_ActionMode;
        public static final int Widget_AppCompat_ActivityChooserView = AppResources2.ResStyle.Widget_AppCompat_ActivityChooserView;
        public static final int Widget_AppCompat_AutoCompleteTextView = AppResources2.ResStyle.Widget_AppCompat_AutoCompleteTextView;
        public static final int Widget_AppCompat_Button = AppResources2.ResStyle.Widget_AppCompat_Button;
        public static final int Widget_AppCompat_ButtonBar = AppResources2.ResStyle.Widget_AppCompat_ButtonBar;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = AppResources2.ResStyle.Widget_AppCompat_ButtonBar_AlertDialog;
        public static final int Widget_AppCompat_Button_Borderless = AppResources2.ResStyle.Widget_AppCompat_Button_Borderless;
        public static final int Widget_AppCompat_Button_Borderless_Colored = AppResources2.ResStyle.Widget_AppCompat_Button_Borderless_Colored;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = AppResources2.ResStyle.Widget_AppCompat_Button_ButtonBar_AlertDialog;
        public static final int Widget_AppCompat_Button_Colored = AppResources2.ResStyle.Widget_AppCompat_Button_Colored;
        public static final int Widget_AppCompat_Button_Small = AppResources2.ResStyle.Widget_AppCompat_Button_Small;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = AppResources2.ResStyle.Widget_AppCompat_CompoundButton_CheckBox;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = AppResources2.ResStyle.Widget_AppCompat_CompoundButton_RadioButton;
        public static final int Widget_AppCompat_CompoundButton_Switch = AppResources2.ResStyle.Widget_AppCompat_CompoundButton_Switch;
        public static final int Widget_AppCompat_DrawerArrowToggle = AppResources2.ResStyle.Widget_AppCompat_DrawerArrowToggle;
        public static final int Widget_AppCompat_DropDownItem_Spinner = AppResources2.ResStyle.Widget_AppCompat_DropDownItem_Spinner;
        public static final int Widget_AppCompat_EditText = AppResources2.ResStyle.Widget_AppCompat_EditText;
        public static final int Widget_AppCompat_ImageButton = AppResources2.ResStyle.Widget_AppCompat_ImageButton;
        public static final int Widget_AppCompat_Light_ActionBar = AppResources2.ResStyle.Widget_AppCompat_Light_ActionBar;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = AppResources2.ResStyle.Widget_AppCompat_Light_ActionBar_Solid;
        /**
         * An _Inverse variant follows its base name by the prefix rule, for example
         * ActionBar_Solid and then ActionBar_Solid_Inverse.
         */
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = AppResources2.ResStyle.Widget_AppCompat_Light_ActionBar_Solid_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = AppResources2.ResStyle.Widget_AppCompat_Light_ActionBar_TabBar;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = AppResources2.ResStyle.Widget_AppCompat_Light_ActionBar_TabBar_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = AppResources2.ResStyle.Widget_AppCompat_Light_ActionBar_TabText;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = AppResources2.ResStyle.Widget_AppCompat_Light_ActionBar_TabText_Inverse;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = AppResources2.ResStyle.Widget_AppCompat_Light_ActionBar_TabView;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = AppResources2.ResStyle.Widget_AppCompat_Light_ActionBar_TabView_Inverse;
        public static final int Widget_AppCompat_Light_ActionButton = AppResources2.ResStyle.Widget_AppCompat_Light_ActionButton;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = AppResources2.ResStyle.Widget_AppCompat_Light_ActionButton_CloseMode;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = AppResources2.ResStyle.Widget_AppCompat_Light_ActionButton_Overflow;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = AppResources2.ResStyle.Widget_AppCompat_Light_ActionMode_Inverse;
        public static final int Widget_AppCompat_Light_ActivityChooserView = AppResources2.ResStyle.Widget_AppCompat_Light_ActivityChooserView;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = AppResources2.ResStyle.Widget_AppCompat_Light_AutoCompleteTextView;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = AppResources2.ResStyle.Widget_AppCompat_Light_DropDownItem_Spinner;
        public static final int Widget_AppCompat_Light_ListPopupWindow = AppResources2.ResStyle.Widget_AppCompat_Light_ListPopupWindow;
        public static final int Widget_AppCompat_Light_ListView_DropDown = AppResources2.ResStyle.Widget_AppCompat_Light_ListView_DropDown;
        public static final int Widget_AppCompat_Light_PopupMenu = AppResources2.ResStyle.Widget_AppCompat_Light_PopupMenu;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = AppResources2.ResStyle.Widget_AppCompat_Light_PopupMenu_Overflow;
        public static final int Widget_AppCompat_Light_SearchView = AppResources2.ResStyle.Widget_AppCompat_Light_SearchView;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = AppResources2.ResStyle.Widget_AppCompat_Light_Spinner_DropDown_ActionBar;
        public static final int Widget_AppCompat_ListMenuView = AppResources2.ResStyle.Widget_AppCompat_ListMenuView;
        public static final int Widget_AppCompat_ListPopupWindow = AppResources2.ResStyle.Widget_AppCompat_ListPopupWindow;
        public static final int Widget_AppCompat_ListView = AppResources2.ResStyle.Widget_AppCompat_ListView;
        public static final int Widget_AppCompat_ListView_DropDown = AppResources2.ResStyle.Widget_AppCompat_ListView_DropDown;
        public static final int Widget_AppCompat_ListView_Menu = AppResources2.ResStyle.Widget_AppCompat_ListView_Menu;
        public static final int Widget_AppCompat_PopupMenu = AppResources2.ResStyle.Widget_AppCompat_PopupMenu;
        public static final int Widget_AppCompat_PopupMenu_Overflow = AppResources2.ResStyle.Widget_AppCompat_PopupMenu_Overflow;
        public static final int Widget_AppCompat_PopupWindow = AppResources2.ResStyle.Widget_AppCompat_PopupWindow;
        public static final int Widget_AppCompat_ProgressBar = AppResources2.ResStyle.Widget_AppCompat_ProgressBar;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = AppResources2.ResStyle.Widget_AppCompat_ProgressBar_Horizontal;
        public static final int Widget_AppCompat_RatingBar = AppResources2.ResStyle.Widget_AppCompat_RatingBar;
        public static final int Widget_AppCompat_RatingBar_Indicator = AppResources2.ResStyle.Widget_AppCompat_RatingBar_Indicator;
        public static final int Widget_AppCompat_RatingBar_Small = AppResources2.ResStyle.Widget_AppCompat_RatingBar_Small;
        public static final int Widget_AppCompat_SearchView = AppResources2.ResStyle.Widget_AppCompat_SearchView;
        public static final int Widget_AppCompat_SearchView_ActionBar = AppResources2.ResStyle.Widget_AppCompat_SearchView_ActionBar;
        public static final int Widget_AppCompat_SeekBar = AppResources2.ResStyle.Widget_AppCompat_SeekBar;
        public static final int Widget_AppCompat_SeekBar_Discrete = AppResources2.ResStyle.Widget_AppCompat_SeekBar_Discrete;
        public static final int Widget_AppCompat_Spinner = AppResources2.ResStyle.Widget_AppCompat_Spinner;
        public static final int Widget_AppCompat_Spinner_DropDown = AppResources2.ResStyle.Widget_AppCompat_Spinner_DropDown;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = AppResources2.ResStyle.Widget_AppCompat_Spinner_DropDown_ActionBar;
        public static final int Widget_AppCompat_Spinner_Underlined = AppResources2.ResStyle.Widget_AppCompat_Spinner_Underlined;
        public static final int Widget_AppCompat_TextView_SpinnerItem = AppResources2.ResStyle.Widget_AppCompat_TextView_SpinnerItem;
        public static final int Widget_AppCompat_Toolbar = AppResources2.ResStyle.Widget_AppCompat_Toolbar;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = AppResources2.ResStyle.Widget_AppCompat_Toolbar_Button_Navigation;
        /**
         * Widget_Compat_ and Widget_Support_ come after every Widget_AppCompat_ entry because 'C'
         * > 'A' and 'S' > 'C'.
         */
        public static final int Widget_Compat_NotificationActionContainer = AppResources2.ResStyle.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = AppResources2.ResStyle.Widget_Compat_NotificationActionText;
        public static final int Widget_Support_CoordinatorLayout = AppResources2.ResStyle.Widget_Support_CoordinatorLayout;
        /**
         * From here the names start with lowercase letters, so they follow every uppercase-initial
         * name in the group. Within this block, uppercase letters after "mini_sdk_" still sort
         * before lowercase ones, which puts ActionSheetAnimation before action_sheet_btn_style.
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
        /**
         * The mini_sdk_action_sheet_ style entries sort by suffix: btn_style, content_style,
         * layout_style, secondary_title_style, title_layout_style, title_style. title_layout
         * precedes title_style because 'l' < 's'.
         */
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
        /**
         * Last StyleIds entry; title_text follows title_btn because 't' > 'b'.
         */
        public static final int mini_sdk_title_text = AppResources2.ResStyle.mini_sdk_title_text;
    }

    /**
     * 字符串资源
     */
    public static final class StringIds {
        /**
         * Every field in StringIds is read from AppResources2.ResString under the identical name;
         * the group has 133 fields in the same ASCII order. Only the integer id is held here. The
         * text it refers to lives with the resource and cannot be read from this class.
         */
        public static final int abc_action_bar_home_description = AppResources2.ResString.abc_action_bar_home_description;
        public static final int abc_action_bar_up_description = AppResources2.ResString.abc_action_bar_up_description;
        public static final int abc_action_menu_overflow_description = AppResources2.ResString.abc_action_menu_overflow_description;
        public static final int abc_action_mode_done = AppResources2.ResString.abc_action_mode_done;
        public static final int abc_activity_chooser_view_see_all = AppResources2.ResString.abc_activity_chooser_view_see_all;
        public static final int abc_activitychooserview_choose_application = AppResources2.ResString.abc_activitychooserview_choose_application;
        /**
         * abc_capital_off and abc_capital_on are separate fields differing in their last word; 'f'
         * < 'n' puts off first.
         */
        public static final int abc_capital_off = AppResources2.ResString.abc_capital_off;
        public static final int abc_capital_on = AppResources2.ResString.abc_capital_on;
        /**
         * The font_family entries sort by the word after "font_family_": body_1, body_2, button,
         * caption, display_1 to display_4, headline, menu, subhead, title.
         */
        public static final int abc_font_family_body_1_material = AppResources2.ResString.abc_font_family_body_1_material;
        public static final int abc_font_family_body_2_material = AppResources2.ResString.abc_font_family_body_2_material;
        public static final int abc_font_family_button_material = AppResources2.ResString.abc_font_family_button_material;
        public static final int abc_font_family_caption_material = AppResources2.ResString.abc_font_family_caption_material;
        public static final int abc_font_family_display_1_material = AppResources2.ResString.abc_font_family_display_1_material;
        public static final int abc_font_family_display_2_material = AppResources2.ResString.abc_font_family_display_2_material;
        public static final int abc_font_family_display_3_material = AppResources2.ResString.abc_font_family_display_3_material;
        public static final int abc_font_family_display_4_material = AppResources2.ResString.abc_font_family_display_4_material;
        public static final int abc_font_family_headline_material = AppResources2.ResString.abc_font_family_headline_material;
        public static final int abc_font_family_menu_material = AppResources2.ResString.abc_font_family_menu_material;
        public static final int abc_font_family_subhead_material = AppResources2.ResString.abc_font_family_subhead_material;
        public static final int abc_font_family_title_material = AppResources2.ResString.abc_font_family_title_material;
        /**
         * The abc_menu_ shortcut label entries are separate ids for each modifier or key name.
         * abc_prepend_shortcut_label follows them because 'p' > 'm'.
         */
        public static final int abc_menu_alt_shortcut_label = AppResources2.ResString.abc_menu_alt_shortcut_label;
        public static final int abc_menu_ctrl_shortcut_label = AppResources2.ResString.abc_menu_ctrl_shortcut_label;
        public static final int abc_menu_delete_shortcut_label = AppResources2.ResString.abc_menu_delete_shortcut_label;
        public static final int abc_menu_enter_shortcut_label = AppResources2.ResString.abc_menu_enter_shortcut_label;
        public static final int abc_menu_function_shortcut_label = AppResources2.ResString.abc_menu_function_shortcut_label;
        public static final int abc_menu_meta_shortcut_label = AppResources2.ResString.abc_menu_meta_shortcut_label;
        public static final int abc_menu_shift_shortcut_label = AppResources2.ResString.abc_menu_shift_shortcut_label;
        public static final int abc_menu_space_shortcut_label = AppResources2.ResString.abc_menu_space_shortcut_label;
        public static final int abc_menu_sym_shortcut_label = AppResources2.ResString.abc_menu_sym_shortcut_label;
        public static final int abc_prepend_shortcut_label = AppResources2.ResString.abc_prepend_shortcut_label;
        public static final int abc_search_hint = AppResources2.ResString.abc_search_hint;
        public static final int abc_searchview_description_clear = AppResources2.ResString.abc_searchview_description_clear;
        public static final int abc_searchview_description_query = AppResources2.ResString.abc_searchview_description_query;
        public static final int abc_searchview_description_search = AppResources2.ResString.abc_searchview_description_search;
        public static final int abc_searchview_description_submit = AppResources2.ResString.abc_searchview_description_submit;
        public static final int abc_searchview_description_voice = AppResources2.ResString.abc_searchview_description_voice;
        public static final int abc_shareactionprovider_share_with = AppResources2.ResString.abc_shareactionprovider_share_with;
        public static final int abc_shareactionprovider_share_with_application = AppResources2.ResString.abc_shareactionprovider_share_with_application;
        public static final int abc_toolbar_collapse_description = AppResources2.ResString.abc_toolbar_collapse_description;
        /**
         * app_name follows all abc_ entries because 'p' > 'b' at the second character.
         */
        public static final int app_name = AppResources2.ResString.app_name;
        public static final int lib_miniapp = AppResources2.ResString.lib_miniapp;
        public static final int lib_minilauncher = AppResources2.ResString.lib_minilauncher;
        public static final int lib_minisdk = AppResources2.ResString.lib_minisdk;
        /**
         * mini_app_cancel and mini_sdk_cancel are two separate ids from ResString; nothing here
         * ties them together.
         */
        public static final int mini_app_cancel = AppResources2.ResString.mini_app_cancel;
        public static final int mini_app_confirm = AppResources2.ResString.mini_app_confirm;
        public static final int mini_app_time_pattern = AppResources2.ResString.mini_app_time_pattern;
        /**
         * mini_sdk_camera_can_not_start precedes mini_sdk_cancel because "cam" < "can".
         */
        public static final int mini_sdk_camera_can_not_start = AppResources2.ResString.mini_sdk_camera_can_not_start;
        public static final int mini_sdk_cancel = AppResources2.ResString.mini_sdk_cancel;
        public static final int mini_sdk_cant_create_file = AppResources2.ResString.mini_sdk_cant_create_file;
        public static final int mini_sdk_cant_open_file_chooser = AppResources2.ResString.mini_sdk_cant_open_file_chooser;
        public static final int mini_sdk_cant_open_sound_recorder = AppResources2.ResString.mini_sdk_cant_open_sound_recorder;
        public static final int mini_sdk_content_desc_button = AppResources2.ResString.mini_sdk_content_desc_button;
        public static final int mini_sdk_content_desc_dialog_hint = AppResources2.ResString.mini_sdk_content_desc_dialog_hint;
        public static final int mini_sdk_content_desc_selected = AppResources2.ResString.mini_sdk_content_desc_selected;
        public static final int mini_sdk_content_desc_unselected = AppResources2.ResString.mini_sdk_content_desc_unselected;
        public static final int mini_sdk_exit_game = AppResources2.ResString.mini_sdk_exit_game;
        public static final int mini_sdk_file_browser_title = AppResources2.ResString.mini_sdk_file_browser_title;
        /**
         * The mini_sdk_game_ strings sort by the word after "game_". The close_confirm and
         * close_persistent entries precede instructions because 'c' < 'i'.
         */
        public static final int mini_sdk_game_close_confirm_hint = AppResources2.ResString.mini_sdk_game_close_confirm_hint;
        public static final int mini_sdk_game_close_persistent_debug_version = AppResources2.ResString.mini_sdk_game_close_persistent_debug_version;
        public static final int mini_sdk_game_instructions = AppResources2.ResString.mini_sdk_game_instructions;
        public static final int mini_sdk_game_leave_battle_game = AppResources2.ResString.mini_sdk_game_leave_battle_game;
        public static final int mini_sdk_game_leave_battle_game_message = AppResources2.ResString.mini_sdk_game_leave_battle_game_message;
        public static final int mini_sdk_game_open_persistent_debug_version = AppResources2.ResString.mini_sdk_game_open_persistent_debug_version;
        public static final int mini_sdk_game_str = AppResources2.ResString.mini_sdk_game_str;
        public static final int mini_sdk_game_version = AppResources2.ResString.mini_sdk_game_version;
        /**
         * The mini_sdk_keyboard_ entries (go, next, ok, search, send) are independent ids ordered
         * by their last word.
         */
        public static final int mini_sdk_keyboard_go = AppResources2.ResString.mini_sdk_keyboard_go;
        public static final int mini_sdk_keyboard_next = AppResources2.ResString.mini_sdk_keyboard_next;
        public static final int mini_sdk_keyboard_ok = AppResources2.ResString.mini_sdk_keyboard_ok;
        public static final int mini_sdk_keyboard_search = AppResources2.ResString.mini_sdk_keyboard_search;
        public static final int mini_sdk_keyboard_send = AppResources2.ResString.mini_sdk_keyboard_send;
        public static final int mini_sdk_kingcard_tip = AppResources2.ResString.mini_sdk_kingcard_tip;
        public static final int mini_sdk_lite_open = AppResources2.ResString.mini_sdk_lite_open;
        public static final int mini_sdk_microphone_forbidden = AppResources2.ResString.mini_sdk_microphone_forbidden;
        public static final int mini_sdk_msg_unsupport_i_know = AppResources2.ResString.mini_sdk_msg_unsupport_i_know;
        public static final int mini_sdk_nosdcardnosend = AppResources2.ResString.mini_sdk_nosdcardnosend;
        public static final int mini_sdk_ok = AppResources2.ResString.mini_sdk_ok;
        /**
         * mini_sdk_perm_desc_ and mini_sdk_perm_name_ form two families whose suffixes largely
         * match (add_friend, address, builtin_camera and so on). Each field is read separately
         * from ResString, so adding a permission means adding entries to each family it needs.
         */
        public static final int mini_sdk_perm_desc_add_friend = AppResources2.ResString.mini_sdk_perm_desc_add_friend;
        public static final int mini_sdk_perm_desc_address = AppResources2.ResString.mini_sdk_perm_desc_address;
        public static final int mini_sdk_perm_desc_builtin_call_phone = AppResources2.ResString.mini_sdk_perm_desc_builtin_call_phone;
        public static final int mini_sdk_perm_desc_builtin_camera = AppResources2.ResString.mini_sdk_perm_desc_builtin_camera;
        public static final int mini_sdk_perm_desc_builtin_location = AppResources2.ResString.mini_sdk_perm_desc_builtin_location;
        public static final int mini_sdk_perm_desc_builtin_record_audio = AppResources2.ResString.mini_sdk_perm_desc_builtin_record_audio;
        public static final int mini_sdk_perm_desc_builtin_rw_external_storage = AppResources2.ResString.mini_sdk_perm_desc_builtin_rw_external_storage;
        public static final int mini_sdk_perm_desc_camera = AppResources2.ResString.mini_sdk_perm_desc_camera;
        /**
         * perm_desc_default_reject sits between camera and invoice by letter order. Its position
         * does not group it with any particular permission.
         */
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
        /**
         * perm_name_get_phone_number is one of the name-family entries; the desc family is listed
         * above and is read independently.
         */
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
        /**
         * The mini_sdk_record_ entries sort by suffix: close_error, encode_error, error,
         * init_error, input_null, mk_file_error, play_error, samplerate_error, so_unload, sound,
         * thread, too_short, wr_file_error, write_file_error.
         */
        public static final int mini_sdk_record_close_error = AppResources2.ResString.mini_sdk_record_close_error;
        public static final int mini_sdk_record_encode_error = AppResources2.ResString.mini_sdk_record_encode_error;
        public static final int mini_sdk_record_error = AppResources2.ResString.mini_sdk_record_error;
        public static final int mini_sdk_record_init_error = AppResources2.ResString.mini_sdk_record_init_error;
        public static final int mini_sdk_record_input_null = AppResources2.ResString.mini_sdk_record_input_null;
        public static final int mini_sdk_record_mk_file_error = AppResources2.ResString.mini_sdk_record_mk_file_error;
        public static final int mini_sdk_record_play_error = AppResources2.ResString.mini_sdk_record_play_error;
        public static final int mini_sdk_record_samplerate_error = AppResources2.ResString.mini_sdk_record_samplerate_error;
        public static final int mini_sdk_record_so_unload = AppResources2.ResString.mini_sdk_record_so_unload;
        public static final int mini_sdk_record_sound = AppResources2.ResString.mini_sdk_record_sound;
        public static final int mini_sdk_record_thread = AppResources2.ResString.mini_sdk_record_thread;
        public static final int mini_sdk_record_too_short = AppResources2.ResString.mini_sdk_record_too_short;
        /**
         * record_wr_file_error precedes record_write_file_error because '_' (95) < 'i' (105) at
         * the character after "wr". They are separate ids.
         */
        public static final int mini_sdk_record_wr_file_error = AppResources2.ResString.mini_sdk_record_wr_file_error;
        public static final int mini_sdk_record_write_file_error = AppResources2.ResString.mini_sdk_record_write_file_error;
        public static final int mini_sdk_sdcard_full_no_send = AppResources2.ResString.mini_sdk_sdcard_full_no_send;
        public static final int mini_sdk_send_video_by_camera = AppResources2.ResString.mini_sdk_send_video_by_camera;
        public static final int mini_sdk_take_a_picture = AppResources2.ResString.mini_sdk_take_a_picture;
        public static final int mini_sdk_tip = AppResources2.ResString.mini_sdk_tip;
        /**
         * search_menu_title and status_bar_notification_info_overflow close the group because 's'
         * sorts after every 'm' name above.
         */
        public static final int search_menu_title = AppResources2.ResString.search_menu_title;
        public static final int status_bar_notification_info_overflow = AppResources2.ResString.status_bar_notification_info_overflow;
    }

    /**
     * Drawable资源
     */
    public static final class DrawableIds {
        /**
         * Every field in DrawableIds is read from AppResources2.ResDrawable under the identical
         * name; the group has 298 fields in ASCII order.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = AppResources2.ResDrawable.abc_ab_share_pack_mtrl_alpha;
        public static final int abc_action_bar_item_background_material = AppResources2.ResDrawable.abc_action_bar_item_background_material;
        public static final int abc_btn_borderless_material = AppResources2.ResDrawable.abc_btn_borderless_material;
        public static final int abc_btn_check_material = AppResources2.ResDrawable.abc_btn_check_material;
        /**
         * The numeric suffixes here, 000 and 015, are padded to equal length, so text order
         * matches numeric order for this pair.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = AppResources2.ResDrawable.abc_btn_check_to_on_mtrl_000;
        public static final int abc_btn_check_to_on_mtrl_015 = AppResources2.ResDrawable.abc_btn_check_to_on_mtrl_015;
        public static final int abc_btn_colored_material = AppResources2.ResDrawable.abc_btn_colored_material;
        public static final int abc_btn_default_mtrl_shape = AppResources2.ResDrawable.abc_btn_default_mtrl_shape;
        public static final int abc_btn_radio_material = AppResources2.ResDrawable.abc_btn_radio_material;
        public static final int abc_btn_radio_to_on_mtrl_000 = AppResources2.ResDrawable.abc_btn_radio_to_on_mtrl_000;
        public static final int abc_btn_radio_to_on_mtrl_015 = AppResources2.ResDrawable.abc_btn_radio_to_on_mtrl_015;
        /**
         * abc_btn_switch_to_on_mtrl_00001 and _00012 are padded to five digits, so they also sort
         * numerically.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = AppResources2.ResDrawable.abc_btn_switch_to_on_mtrl_00001;
        public static final int abc_btn_switch_to_on_mtrl_00012 = AppResources2.ResDrawable.abc_btn_switch_to_on_mtrl_00012;
        public static final int abc_cab_background_internal_bg = AppResources2.ResDrawable.abc_cab_background_internal_bg;
        public static final int abc_cab_background_top_material = AppResources2.ResDrawable.abc_cab_background_top_material;
        public static final int abc_cab_background_top_mtrl_alpha = AppResources2.ResDrawable.abc_cab_background_top_mtrl_alpha;
        public static final int abc_control_background_material = AppResources2.ResDrawable.abc_control_background_material;
        public static final int abc_dialog_material_background = AppResources2.ResDrawable.abc_dialog_material_background;
        public static final int abc_edit_text_material = AppResources2.ResDrawable.abc_edit_text_material;
        public static final int abc_ic_ab_back_material = AppResources2.ResDrawable.abc_ic_ab_back_material;
        public static final int abc_ic_arrow_drop_right_black_24dp = AppResources2.ResDrawable.abc_ic_arrow_drop_right_black_24dp;
        public static final int abc_ic_clear_material = AppResources2.ResDrawable.abc_ic_clear_material;
        public static final int abc_ic_commit_search_api_mtrl_alpha = AppResources2.ResDrawable.abc_ic_commit_search_api_mtrl_alpha;
        public static final int abc_ic_go_search_api_material = AppResources2.ResDrawable.abc_ic_go_search_api_material;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = AppResources2.ResDrawable.abc_ic_menu_copy_mtrl_am_alpha;
        public static final int abc_ic_menu_cut_mtrl_alpha = AppResources2.ResDrawable.abc_ic_menu_cut_mtrl_alpha;
        public static final int abc_ic_menu_overflow_material = AppResources2.ResDrawable.abc_ic_menu_overflow_material;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = AppResources2.ResDrawable.abc_ic_menu_paste_mtrl_am_alpha;
        public static final int abc_ic_menu_selectall_mtrl_alpha = AppResources2.ResDrawable.abc_ic_menu_selectall_mtrl_alpha;
        public static final int abc_ic_menu_share_mtrl_alpha = AppResources2.ResDrawable.abc_ic_menu_share_mtrl_alpha;
        public static final int abc_ic_search_api_material = AppResources2.ResDrawable.abc_ic_search_api_material;
        /**
         * The star drawables sort by text: star_black_16dp, _36dp, _48dp, then the star_half
         * variants. Equal-length size numbers make text order match size order within each set.
         */
        public static final int abc_ic_star_black_16dp = AppResources2.ResDrawable.abc_ic_star_black_16dp;
        public static final int abc_ic_star_black_36dp = AppResources2.ResDrawable.abc_ic_star_black_36dp;
        public static final int abc_ic_star_black_48dp = AppResources2.ResDrawable.abc_ic_star_black_48dp;
        public static final int abc_ic_star_half_black_16dp = AppResources2.ResDrawable.abc_ic_star_half_black_16dp;
        public static final int abc_ic_star_half_black_36dp = AppResources2.ResDrawable.abc_ic_star_half_black_36dp;
        public static final int abc_ic_star_half_black_48dp = AppResources2.ResDrawable.abc_ic_star_half_black_48dp;
        public static final int abc_ic_voice_search_api_material = AppResources2.ResDrawable.abc_ic_voice_search_api_material;
        public static final int abc_item_background_holo_dark = AppResources2.ResDrawable.abc_item_background_holo_dark;
        public static final int abc_item_background_holo_light = AppResources2.ResDrawable.abc_item_background_holo_light;
        public static final int abc_list_divider_material = AppResources2.ResDrawable.abc_list_divider_material;
        public static final int abc_list_divider_mtrl_alpha = AppResources2.ResDrawable.abc_list_divider_mtrl_alpha;
        public static final int abc_list_focused_holo = AppResources2.ResDrawable.abc_list_focused_holo;
        public static final int abc_list_longpressed_holo = AppResources2.ResDrawable.abc_list_longpressed_holo;
        public static final int abc_list_pressed_holo_dark = AppResources2.ResDrawable.abc_list_pressed_holo_dark;
        public static final int abc_list_pressed_holo_light = AppResources2.ResDrawable.abc_list_pressed_holo_light;
        public static final int abc_list_selector_background_transition_holo_dark = AppResources2.ResDrawable.abc_list_selector_background_transition_holo_dark;
        public static final int abc_list_selector_background_transition_holo_light = AppResources2.ResDrawable.abc_list_selector_background_transition_holo_light;
        public static final int abc_list_selector_disabled_holo_dark = AppResources2.ResDrawable.abc_list_selector_disabled_holo_dark;
        public static final int abc_list_selector_disabled_holo_light = AppResources2.ResDrawable.abc_list_selector_disabled_holo_light;
        public static final int abc_list_selector_holo_dark = AppResources2.ResDrawable.abc_list_selector_holo_dark;
        public static final int abc_list_selector_holo_light = AppResources2.ResDrawable.abc_list_selector_holo_light;
        public static final int abc_menu_hardkey_panel_mtrl_mult = AppResources2.ResDrawable.abc_menu_hardkey_panel_mtrl_mult;
        public static final int abc_popup_background_mtrl_mult = AppResources2.ResDrawable.abc_popup_background_mtrl_mult;
        public static final int abc_ratingbar_indicator_material = AppResources2.ResDrawable.abc_ratingbar_indicator_material;
        public static final int abc_ratingbar_material = AppResources2.ResDrawable.abc_ratingbar_material;
        public static final int abc_ratingbar_small_material = AppResources2.ResDrawable.abc_ratingbar_small_material;
        public static final int abc_scrubber_control_off_mtrl_alpha = AppResources2.ResDrawable.abc_scrubber_control_off_mtrl_alpha;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = AppResources2.ResDrawable.abc_scrubber_control_to_pressed_mtrl_000;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = AppResources2.ResDrawable.abc_scrubber_control_to_pressed_mtrl_005;
        public static final int abc_scrubber_primary_mtrl_alpha = AppResources2.ResDrawable.abc_scrubber_primary_mtrl_alpha;
        public static final int abc_scrubber_track_mtrl_alpha = AppResources2.ResDrawable.abc_scrubber_track_mtrl_alpha;
        public static final int abc_seekbar_thumb_material = AppResources2.ResDrawable.abc_seekbar_thumb_material;
        public static final int abc_seekbar_tick_mark_material = AppResources2.ResDrawable.abc_seekbar_tick_mark_material;
        public static final int abc_seekbar_track_material = AppResources2.ResDrawable.abc_seekbar_track_material;
        public static final int abc_spinner_mtrl_am_alpha = AppResources2.ResDrawable.abc_spinner_mtrl_am_alpha;
        public static final int abc_spinner_textfield_background_material = AppResources2.ResDrawable.abc_spinner_textfield_background_material;
        public static final int abc_switch_thumb_material = AppResources2.ResDrawable.abc_switch_thumb_material;
        public static final int abc_switch_track_mtrl_alpha = AppResources2.ResDrawable.abc_switch_track_mtrl_alpha;
        public static final int abc_tab_indicator_material = AppResources2.ResDrawable.abc_tab_indicator_material;
        public static final int abc_tab_indicator_mtrl_alpha = AppResources2.ResDrawable.abc_tab_indicator_mtrl_alpha;
        public static final int abc_text_cursor_material = AppResources2.ResDrawable.abc_text_cursor_material;
        public static final int abc_text_select_handle_left_mtrl_dark = AppResources2.ResDrawable.abc_text_select_handle_left_mtrl_dark;
        public static final int abc_text_select_handle_left_mtrl_light = AppResources2.ResDrawable.abc_text_select_handle_left_mtrl_light;
        public static final int abc_text_select_handle_middle_mtrl_dark = AppResources2.ResDrawable.abc_text_select_handle_middle_mtrl_dark;
        public static final int abc_text_select_handle_middle_mtrl_light = AppResources2.ResDrawable.abc_text_select_handle_middle_mtrl_light;
        public static final int abc_text_select_handle_right_mtrl_dark = AppResources2.ResDrawable.abc_text_select_handle_right_mtrl_dark;
        public static final int abc_text_select_handle_right_mtrl_light = AppResources2.ResDrawable.abc_text_select_handle_right_mtrl_light;
        public static final int abc_textfield_activated_mtrl_alpha = AppResources2.ResDrawable.abc_textfield_activated_mtrl_alpha;
        public static final int abc_textfield_default_mtrl_alpha = AppResources2.ResDrawable.abc_textfield_default_mtrl_alpha;
        public static final int abc_textfield_search_activated_mtrl_alpha = AppResources2.ResDrawable.abc_textfield_search_activated_mtrl_alpha;
        public static final int abc_textfield_search_default_mtrl_alpha = AppResources2.ResDrawable.abc_textfield_search_default_mtrl_alpha;
        public static final int abc_textfield_search_material = AppResources2.ResDrawable.abc_textfield_search_material;
        public static final int abc_vector_test = AppResources2.ResDrawable.abc_vector_test;
        /**
         * mini_sdk_ drawables start here and run until the notification_ block, ordered by the
         * text after the prefix.
         */
        public static final int mini_sdk_about = AppResources2.ResDrawable.mini_sdk_about;
        public static final int mini_sdk_actionsheet_bg = AppResources2.ResDrawable.mini_sdk_actionsheet_bg;
        public static final int mini_sdk_actionsheet_bg_normal = AppResources2.ResDrawable.mini_sdk_actionsheet_bg_normal;
        public static final int mini_sdk_actionsheet_bg_pressed = AppResources2.ResDrawable.mini_sdk_actionsheet_bg_pressed;
        /**
         * actionsheet_bottom, then its _bg_normal, _bg_pressed, _normal and _radius variants,
         * follow by the prefix rule. Each is a separate ResDrawable id.
         */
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
         * mini_sdk_common_loading precedes common_loading2 and common_loading2_0, which precede
         * common_loading_0, because '2' (50) sorts before '_' (95).
         */
        public static final int mini_sdk_common_loading = AppResources2.ResDrawable.mini_sdk_common_loading;
        public static final int mini_sdk_common_loading2 = AppResources2.ResDrawable.mini_sdk_common_loading2;
        public static final int mini_sdk_common_loading2_0 = AppResources2.ResDrawable.mini_sdk_common_loading2_0;
        /**
         * The common_loading_ frames use unpadded numbers, so text order differs from numeric
         * order: _0, _1, _10, _11, _2 up to _9. For example, _10 sorts before _2 because '1' < '2'
         * at the first digit. Any code that walks these in numeric order must name them in that
         * order itself.
         */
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
        /**
         * game_loading_1 to _4 follow the unsuffixed mini_sdk_game_loading by the prefix rule.
         * They are four separate ids with no array form here.
         */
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
         * The mini_sdk_loading_ frames are zero-padded to five digits, so text order equals
         * numeric order. For example, 00009 is followed by 00010. Twelve frames run from 00000 to
         * 00011.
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
        /**
         * loading_dialog_bg and the entries after it follow the numbered frames because the digit
         * '0' (48) sorts before any letter.
         */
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
         * The same name appears in LayoutIds, read there from ResLayout. Only this one comes from
         * ResDrawable, so code that loads a drawable must take it from this group.
         */
        public static final int mini_sdk_midas_dialog_bg_corner = AppResources2.ResDrawable.mini_sdk_midas_dialog_bg_corner;
        public static final int mini_sdk_monitor_bg = AppResources2.ResDrawable.mini_sdk_monitor_bg;
        public static final int mini_sdk_more_fragment_background = AppResources2.ResDrawable.mini_sdk_more_fragment_background;
        public static final int mini_sdk_nav_bar_title_back_img = AppResources2.ResDrawable.mini_sdk_nav_bar_title_back_img;
        public static final int mini_sdk_nav_bar_title_back_img_white = AppResources2.ResDrawable.mini_sdk_nav_bar_title_back_img_white;
        public static final int mini_sdk_not_like_button = AppResources2.ResDrawable.mini_sdk_not_like_button;
        public static final int mini_sdk_phone_number_manager_go = AppResources2.ResDrawable.mini_sdk_phone_number_manager_go;
        /**
         * The name is kept as spelled in ResDrawable; it sorts after phone_number_manager_go
         * because 'u' > 'm' at the first differing letter.
         */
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
        public static final int mini_sdk_shape_minigame_fakecover_progress = AppResources2.ResDrawable.mini_sdk_shape_minigame_fakecover_progress;
        public static final int mini_sdk_shape_minigame_fakecover_rect = AppResources2.ResDrawable.mini_sdk_shape_minigame_fakecover_rect;
        public static final int mini_sdk_shortcut = AppResources2.ResDrawable.mini_sdk_shortcut;
        public static final int mini_sdk_skin_header_bar_bg = AppResources2.ResDrawable.mini_sdk_skin_header_bar_bg;
        public static final int mini_sdk_skin_header_btn_back_normal = AppResources2.ResDrawable.mini_sdk_skin_header_btn_back_normal;
        public static final int mini_sdk_skin_header_btn_back_press = AppResources2.ResDrawable.mini_sdk_skin_header_btn_back_press;
        public static final int mini_sdk_skin_setting_strip_bg_unpressed = AppResources2.ResDrawable.mini_sdk_skin_setting_strip_bg_unpressed;
        /**
         * The switch_thumb entries are kept under their existing spelling. Each _pressed variant
         * follows its base name by the prefix rule.
         */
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
        /**
         * The top_btns_close entries come as bg, normal and press, then the same three with white_
         * inserted. The more entries repeat that pattern, and all twelve are separate ids.
         */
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
         * notification_ and notify_ drawables sort after every mini_sdk_ name. notification_
         * precedes notify_ because 'i' < 'y' at the sixth character.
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
        public static final int tooltip_frame_dark = AppResources2.ResDrawable.tooltip_frame_dark;
        /**
         * Last DrawableIds entry; the tooltip frames differ only by dark and light, with 'd' <
         * 'l'.
         */
        public static final int tooltip_frame_light = AppResources2.ResDrawable.tooltip_frame_light;
    }

    /**
     * 动画资源
     */
    public static final class AnimIds {
        /**
         * Every field in AnimIds is read from AppResources2.ResAnim under the identical name; the
         * group has 24 fields. Most names come in enter/exit or in/out pairs, but each half is its
         * own field and nothing here links the two.
         */
        public static final int abc_fade_in = AppResources2.ResAnim.abc_fade_in;
        public static final int abc_fade_out = AppResources2.ResAnim.abc_fade_out;
        public static final int abc_grow_fade_in_from_bottom = AppResources2.ResAnim.abc_grow_fade_in_from_bottom;
        public static final int abc_popup_enter = AppResources2.ResAnim.abc_popup_enter;
        public static final int abc_popup_exit = AppResources2.ResAnim.abc_popup_exit;
        public static final int abc_shrink_fade_out_from_bottom = AppResources2.ResAnim.abc_shrink_fade_out_from_bottom;
        /**
         * The slide entries sort as in_bottom, in_top, out_bottom, out_top. A caller pairing an
         * enter with an exit animation chooses both fields by name.
         */
        public static final int abc_slide_in_bottom = AppResources2.ResAnim.abc_slide_in_bottom;
        public static final int abc_slide_in_top = AppResources2.ResAnim.abc_slide_in_top;
        public static final int abc_slide_out_bottom = AppResources2.ResAnim.abc_slide_out_bottom;
        public static final int abc_slide_out_top = AppResources2.ResAnim.abc_slide_out_top;
        public static final int abc_tooltip_enter = AppResources2.ResAnim.abc_tooltip_enter;
        public static final int abc_tooltip_exit = AppResources2.ResAnim.abc_tooltip_exit;
        /**
         * mini_sdk_actionsheet_enter and _exit are a named pair; "enter" sorts before "exit"
         * because 'n' < 'x'.
         */
        public static final int mini_sdk_actionsheet_enter = AppResources2.ResAnim.mini_sdk_actionsheet_enter;
        public static final int mini_sdk_actionsheet_exit = AppResources2.ResAnim.mini_sdk_actionsheet_exit;
        public static final int mini_sdk_activity_slide_in_from_bottom = AppResources2.ResAnim.mini_sdk_activity_slide_in_from_bottom;
        public static final int mini_sdk_activity_slide_out_to_back = AppResources2.ResAnim.mini_sdk_activity_slide_out_to_back;
        public static final int mini_sdk_decelerate_cubic = AppResources2.ResAnim.mini_sdk_decelerate_cubic;
        public static final int mini_sdk_dialog_enter = AppResources2.ResAnim.mini_sdk_dialog_enter;
        public static final int mini_sdk_dialog_exit = AppResources2.ResAnim.mini_sdk_dialog_exit;
        /**
         * page_slide_in_from_right and page_slide_out_to_right are separate ResAnim ids; their
         * names share only the "page_slide_" stem.
         */
        public static final int mini_sdk_page_slide_in_from_right = AppResources2.ResAnim.mini_sdk_page_slide_in_from_right;
        public static final int mini_sdk_page_slide_out_to_right = AppResources2.ResAnim.mini_sdk_page_slide_out_to_right;
        public static final int mini_sdk_slide_in_from_bottom = AppResources2.ResAnim.mini_sdk_slide_in_from_bottom;
        public static final int mini_sdk_toast_enter_anim = AppResources2.ResAnim.mini_sdk_toast_enter_anim;
        /**
         * Last entry in the class; the toast enter and exit animations sort by "enter" < "exit". A
         * new animation whose name sorts later belongs below this line.
         */
        public static final int mini_sdk_toast_exit_anim = AppResources2.ResAnim.mini_sdk_toast_exit_anim;
    }
}

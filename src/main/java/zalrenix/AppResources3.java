/*
 * Republishes int and int[] values under ten public nested classes, where each field copies the
 * same-named field of the matching nested class of LibraryResources (IntegerResources from
 * ResInteger, IdResources from ResId, and so on). Every field is public static final, and its
 * initializer reads exactly one LibraryResources field. There are no methods, no instance state
 * and no logic beyond those reads. A nested class is initialized on its own the first time one of
 * its non-constant fields is read, and its initializers then run in textual order. The int[]
 * fields hand out the same array object that LibraryResources.ResStyleable holds, not a copy.
 */
package zalrenix;

/**
 * Declares no fields or methods of its own, only the nested classes. Reading a field such as
 * AppResources3.IdResources.title does not initialize AppResources3 itself, because a static
 * nested class is initialized separately from its enclosing class. With no constructor declared,
 * this class and each nested class get the language's implicit public no-argument constructor, and
 * final keeps them from being extended. A new group needs a new nested class whose fields each
 * name an existing field of a LibraryResources nested class, or the file will not compile.
 */
public final class AppResources3 {
    /**
     * Holds a single value, taken from LibraryResources.ResInteger, with no range or check of its
     * own.
     */
    public static final class IntegerResources {
        /**
         * Whether this is a compile-time constant depends only on how the source field is
         * declared. If LibraryResources.ResInteger.mini_sdk_permissions is a static final int with
         * a constant initializer, this field is one too, its value is inlined into callers, and
         * callers must be recompiled to see a change at the source. Otherwise the value is read
         * when IntegerResources is first initialized, and the field cannot serve as a case label
         * or annotation element.
         */
        public static final int mini_sdk_permissions = LibraryResources.ResInteger.mini_sdk_permissions;
    }

    /**
     * The only nested class that mixes int[] and int fields, all read from
     * LibraryResources.ResStyleable. Each int[] field is followed by a run of int fields whose
     * names start with the array's name and an underscore. Each int in a run is read from its own
     * source field, so nothing in this class ties an int to a slot in the array. Arrays are never
     * compile-time constants, so initializing this class always reads
     * LibraryResources.ResStyleable and initializes it if it has not been initialized yet.
     */
    public static final class StyleableResources {
        /**
         * Assignment copies only the reference, so this field and
         * LibraryResources.ResStyleable.CoordinatorLayout name one array object. final fixes which
         * array the field refers to, not its elements, so a write to an element through either
         * name is seen through both. The other int[] fields in this class share their arrays with
         * the source in the same way.
         */
        public static final int[] CoordinatorLayout = LibraryResources.ResStyleable.CoordinatorLayout;
        /**
         * Only two fields carry the bare CoordinatorLayout_ prefix. Every other name that starts
         * with CoordinatorLayout_ continues with Layout_ and belongs to the
         * CoordinatorLayout_Layout array declared below.
         */
        public static final int CoordinatorLayout_keylines = LibraryResources.ResStyleable.CoordinatorLayout_keylines;
        public static final int CoordinatorLayout_statusBarBackground = LibraryResources.ResStyleable.CoordinatorLayout_statusBarBackground;
        /**
         * Second array in the class, and the only one whose name extends another array's name. Its
         * run of seven int fields follows.
         */
        public static final int[] CoordinatorLayout_Layout = LibraryResources.ResStyleable.CoordinatorLayout_Layout;
        /**
         * The left-hand name repeats the source name exactly, including the android_ segment, but
         * only the right-hand side has to match an existing LibraryResources.ResStyleable field
         * for the file to compile. The left-hand name is what callers of this class use.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = LibraryResources.ResStyleable.CoordinatorLayout_Layout_android_layout_gravity;
        public static final int CoordinatorLayout_Layout_layout_anchor = LibraryResources.ResStyleable.CoordinatorLayout_Layout_layout_anchor;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = LibraryResources.ResStyleable.CoordinatorLayout_Layout_layout_anchorGravity;
        public static final int CoordinatorLayout_Layout_layout_behavior = LibraryResources.ResStyleable.CoordinatorLayout_Layout_layout_behavior;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = LibraryResources.ResStyleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = LibraryResources.ResStyleable.CoordinatorLayout_Layout_layout_insetEdge;
        public static final int CoordinatorLayout_Layout_layout_keyline = LibraryResources.ResStyleable.CoordinatorLayout_Layout_layout_keyline;
        /**
         * Third array, shared by reference with its source like the others. Its run is the six
         * FontFamily_fontProvider fields below.
         */
        public static final int[] FontFamily = LibraryResources.ResStyleable.FontFamily;
        public static final int FontFamily_fontProviderAuthority = LibraryResources.ResStyleable.FontFamily_fontProviderAuthority;
        public static final int FontFamily_fontProviderCerts = LibraryResources.ResStyleable.FontFamily_fontProviderCerts;
        public static final int FontFamily_fontProviderFetchStrategy = LibraryResources.ResStyleable.FontFamily_fontProviderFetchStrategy;
        public static final int FontFamily_fontProviderFetchTimeout = LibraryResources.ResStyleable.FontFamily_fontProviderFetchTimeout;
        public static final int FontFamily_fontProviderPackage = LibraryResources.ResStyleable.FontFamily_fontProviderPackage;
        public static final int FontFamily_fontProviderQuery = LibraryResources.ResStyleable.FontFamily_fontProviderQuery;
        /**
         * FontFamilyFont names do not start with FontFamily_, because the character after
         * FontFamily is F and not an underscore. So the FontFamily run ends above this line, even
         * though both groups share the stem FontFamily.
         */
        public static final int[] FontFamilyFont = LibraryResources.ResStyleable.FontFamilyFont;
        /**
         * FontFamilyFont_android_font and FontFamilyFont_font are separate fields read from
         * separate source fields, and the same holds for the fontStyle and fontWeight pairs.
         * Nothing here makes the two versions equal or keeps them in step.
         */
        public static final int FontFamilyFont_android_font = LibraryResources.ResStyleable.FontFamilyFont_android_font;
        public static final int FontFamilyFont_android_fontStyle = LibraryResources.ResStyleable.FontFamilyFont_android_fontStyle;
        public static final int FontFamilyFont_android_fontWeight = LibraryResources.ResStyleable.FontFamilyFont_android_fontWeight;
        public static final int FontFamilyFont_font = LibraryResources.ResStyleable.FontFamilyFont_font;
        public static final int FontFamilyFont_fontStyle = LibraryResources.ResStyleable.FontFamilyFont_fontStyle;
        public static final int FontFamilyFont_fontWeight = LibraryResources.ResStyleable.FontFamilyFont_fontWeight;
        /**
         * Opens the longest run in this class: 24 int fields, every one ending in Sdk.
         */
        public static final int[] MiniSdkFormItem = LibraryResources.ResStyleable.MiniSdkFormItem;
        public static final int MiniSdkFormItem_backgroundSdk = LibraryResources.ResStyleable.MiniSdkFormItem_backgroundSdk;
        public static final int MiniSdkFormItem_bgTypeSdk = LibraryResources.ResStyleable.MiniSdkFormItem_bgTypeSdk;
        public static final int MiniSdkFormItem_customHeightSdk = LibraryResources.ResStyleable.MiniSdkFormItem_customHeightSdk;
        public static final int MiniSdkFormItem_customPaddingSdk = LibraryResources.ResStyleable.MiniSdkFormItem_customPaddingSdk;
        public static final int MiniSdkFormItem_editHintSdk = LibraryResources.ResStyleable.MiniSdkFormItem_editHintSdk;
        public static final int MiniSdkFormItem_editMinWidthSdk = LibraryResources.ResStyleable.MiniSdkFormItem_editMinWidthSdk;
        public static final int MiniSdkFormItem_firstLineTextSdk = LibraryResources.ResStyleable.MiniSdkFormItem_firstLineTextSdk;
        public static final int MiniSdkFormItem_leftIconHeightSdk = LibraryResources.ResStyleable.MiniSdkFormItem_leftIconHeightSdk;
        public static final int MiniSdkFormItem_leftIconSdk = LibraryResources.ResStyleable.MiniSdkFormItem_leftIconSdk;
        public static final int MiniSdkFormItem_leftIconWidthSdk = LibraryResources.ResStyleable.MiniSdkFormItem_leftIconWidthSdk;
        public static final int MiniSdkFormItem_leftTextColorSdk = LibraryResources.ResStyleable.MiniSdkFormItem_leftTextColorSdk;
        public static final int MiniSdkFormItem_leftTextSdk = LibraryResources.ResStyleable.MiniSdkFormItem_leftTextSdk;
        public static final int MiniSdkFormItem_needFocusBgSdk = LibraryResources.ResStyleable.MiniSdkFormItem_needFocusBgSdk;
        /**
         * Callers reach this field by its left-hand name. Renaming it here breaks those callers
         * even if the right-hand source name is untouched, and a rename inside
         * LibraryResources.ResStyleable breaks this line even if callers are untouched.
         */
        public static final int MiniSdkFormItem_needSetHeghtSdk = LibraryResources.ResStyleable.MiniSdkFormItem_needSetHeghtSdk;
        public static final int MiniSdkFormItem_rightIconHeightSdk = LibraryResources.ResStyleable.MiniSdkFormItem_rightIconHeightSdk;
        public static final int MiniSdkFormItem_rightIconSdk = LibraryResources.ResStyleable.MiniSdkFormItem_rightIconSdk;
        public static final int MiniSdkFormItem_rightIconWidthSdk = LibraryResources.ResStyleable.MiniSdkFormItem_rightIconWidthSdk;
        public static final int MiniSdkFormItem_rightTextColorSdk = LibraryResources.ResStyleable.MiniSdkFormItem_rightTextColorSdk;
        public static final int MiniSdkFormItem_rightTextSdk = LibraryResources.ResStyleable.MiniSdkFormItem_rightTextSdk;
        public static final int MiniSdkFormItem_secondLineTextSdk = LibraryResources.ResStyleable.MiniSdkFormItem_secondLineTextSdk;
        public static final int MiniSdkFormItem_showArrowSdk = LibraryResources.ResStyleable.MiniSdkFormItem_showArrowSdk;
        public static final int MiniSdkFormItem_switchCheckedSdk = LibraryResources.ResStyleable.MiniSdkFormItem_switchCheckedSdk;
        public static final int MiniSdkFormItem_switchSubTextSdk = LibraryResources.ResStyleable.MiniSdkFormItem_switchSubTextSdk;
        public static final int MiniSdkFormItem_switchTextSdk = LibraryResources.ResStyleable.MiniSdkFormItem_switchTextSdk;
        /**
         * An array with a lowercase name. Its eight run fields repeat mini_sdk_ twice, once from
         * the array name and once from the field stem, and must be written out in full.
         */
        public static final int[] mini_sdk_Switch = LibraryResources.ResStyleable.mini_sdk_Switch;
        public static final int mini_sdk_Switch_mini_sdk_switchMinWidth = LibraryResources.ResStyleable.mini_sdk_Switch_mini_sdk_switchMinWidth;
        public static final int mini_sdk_Switch_mini_sdk_switchPadding = LibraryResources.ResStyleable.mini_sdk_Switch_mini_sdk_switchPadding;
        public static final int mini_sdk_Switch_mini_sdk_switchTextAppearance = LibraryResources.ResStyleable.mini_sdk_Switch_mini_sdk_switchTextAppearance;
        public static final int mini_sdk_Switch_mini_sdk_textOff = LibraryResources.ResStyleable.mini_sdk_Switch_mini_sdk_textOff;
        public static final int mini_sdk_Switch_mini_sdk_textOn = LibraryResources.ResStyleable.mini_sdk_Switch_mini_sdk_textOn;
        public static final int mini_sdk_Switch_mini_sdk_thumb = LibraryResources.ResStyleable.mini_sdk_Switch_mini_sdk_thumb;
        public static final int mini_sdk_Switch_mini_sdk_thumbTextPadding = LibraryResources.ResStyleable.mini_sdk_Switch_mini_sdk_thumbTextPadding;
        public static final int mini_sdk_Switch_mini_sdk_track = LibraryResources.ResStyleable.mini_sdk_Switch_mini_sdk_track;
        /**
         * Has the same name as StyleResources.mini_sdk_TextAppearanceSwitch, but this one is an
         * int[] from LibraryResources.ResStyleable and that one is an int from
         * LibraryResources.ResStyle. The enclosing class name decides which is meant. Static
         * imports of both would make the bare name ambiguous.
         */
        public static final int[] mini_sdk_TextAppearanceSwitch = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch;
        /**
         * The last run in the class, nine fields. Like every field here, they are assigned in
         * textual order while StyleableResources is initialized.
         */
        public static final int mini_sdk_TextAppearanceSwitch_mini_sdk_fontFamily = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch_mini_sdk_fontFamily;
        public static final int mini_sdk_TextAppearanceSwitch_mini_sdk_textAllCaps = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch_mini_sdk_textAllCaps;
        public static final int mini_sdk_TextAppearanceSwitch_mini_sdk_textColor = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch_mini_sdk_textColor;
        public static final int mini_sdk_TextAppearanceSwitch_mini_sdk_textColorHighlight = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch_mini_sdk_textColorHighlight;
        public static final int mini_sdk_TextAppearanceSwitch_mini_sdk_textColorHint = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch_mini_sdk_textColorHint;
        public static final int mini_sdk_TextAppearanceSwitch_mini_sdk_textColorLink = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch_mini_sdk_textColorLink;
        public static final int mini_sdk_TextAppearanceSwitch_mini_sdk_textSize = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch_mini_sdk_textSize;
        public static final int mini_sdk_TextAppearanceSwitch_mini_sdk_textStyle = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch_mini_sdk_textStyle;
        public static final int mini_sdk_TextAppearanceSwitch_mini_sdk_typeface = LibraryResources.ResStyleable.mini_sdk_TextAppearanceSwitch_mini_sdk_typeface;
    }

    /**
     * Plain int values from LibraryResources.ResStyle. Each field is matched to its source name
     * character for character, whether the name is capitalized with underscores or a lowercase
     * mini_sdk_ name.
     */
    public static final class StyleResources {
        public static final int MiniApp = LibraryResources.ResStyle.MiniApp;
        /**
         * The ten TextAppearance_Compat_Notification names differ only in their trailing segments.
         * A longer name such as _Info_Media is a separate field with its own source and is not
         * derived from _Info or _Media.
         */
        public static final int TextAppearance_Compat_Notification = LibraryResources.ResStyle.TextAppearance_Compat_Notification;
        public static final int TextAppearance_Compat_Notification_Info = LibraryResources.ResStyle.TextAppearance_Compat_Notification_Info;
        public static final int TextAppearance_Compat_Notification_Info_Media = LibraryResources.ResStyle.TextAppearance_Compat_Notification_Info_Media;
        public static final int TextAppearance_Compat_Notification_Line2 = LibraryResources.ResStyle.TextAppearance_Compat_Notification_Line2;
        public static final int TextAppearance_Compat_Notification_Line2_Media = LibraryResources.ResStyle.TextAppearance_Compat_Notification_Line2_Media;
        public static final int TextAppearance_Compat_Notification_Media = LibraryResources.ResStyle.TextAppearance_Compat_Notification_Media;
        public static final int TextAppearance_Compat_Notification_Time = LibraryResources.ResStyle.TextAppearance_Compat_Notification_Time;
        public static final int TextAppearance_Compat_Notification_Time_Media = LibraryResources.ResStyle.TextAppearance_Compat_Notification_Time_Media;
        public static final int TextAppearance_Compat_Notification_Title = LibraryResources.ResStyle.TextAppearance_Compat_Notification_Title;
        public static final int TextAppearance_Compat_Notification_Title_Media = LibraryResources.ResStyle.TextAppearance_Compat_Notification_Title_Media;
        public static final int Theme_Holo_Light_NoActionBar_Fullscreen = LibraryResources.ResStyle.Theme_Holo_Light_NoActionBar_Fullscreen;
        public static final int Widget_Compat_NotificationActionContainer = LibraryResources.ResStyle.Widget_Compat_NotificationActionContainer;
        public static final int Widget_Compat_NotificationActionText = LibraryResources.ResStyle.Widget_Compat_NotificationActionText;
        public static final int Widget_Support_CoordinatorLayout = LibraryResources.ResStyle.Widget_Support_CoordinatorLayout;
        /**
         * The mini_sdk_ names start here and run to the end of the class. The
         * mini_sdk_action_sheet_ names in this class are style values. They do not overlap with
         * the mini_sdk_action_sheet layout names in LayoutResources, which come from
         * LibraryResources.ResLayout.
         */
        public static final int mini_sdk_ActionSheetAnimation = LibraryResources.ResStyle.mini_sdk_ActionSheetAnimation;
        public static final int mini_sdk_BottomSheet = LibraryResources.ResStyle.mini_sdk_BottomSheet;
        public static final int mini_sdk_CustomAnimationDialog = LibraryResources.ResStyle.mini_sdk_CustomAnimationDialog;
        public static final int mini_sdk_MenuDialogStyle = LibraryResources.ResStyle.mini_sdk_MenuDialogStyle;
        public static final int mini_sdk_MiniAppAuthDetailDialog = LibraryResources.ResStyle.mini_sdk_MiniAppAuthDetailDialog;
        public static final int mini_sdk_MiniAppAuthDialog = LibraryResources.ResStyle.mini_sdk_MiniAppAuthDialog;
        public static final int mini_sdk_MiniAppInputDialog = LibraryResources.ResStyle.mini_sdk_MiniAppInputDialog;
        public static final int mini_sdk_QQProgressDialog = LibraryResources.ResStyle.mini_sdk_QQProgressDialog;
        /**
         * The int counterpart of the int[] StyleableResources.mini_sdk_TextAppearanceSwitch.
         * Qualify it with its nested class name wherever both are in scope.
         */
        public static final int mini_sdk_TextAppearanceSwitch = LibraryResources.ResStyle.mini_sdk_TextAppearanceSwitch;
        public static final int mini_sdk_action_sheet_btn_style = LibraryResources.ResStyle.mini_sdk_action_sheet_btn_style;
        public static final int mini_sdk_action_sheet_content_style = LibraryResources.ResStyle.mini_sdk_action_sheet_content_style;
        public static final int mini_sdk_action_sheet_layout_style = LibraryResources.ResStyle.mini_sdk_action_sheet_layout_style;
        public static final int mini_sdk_action_sheet_secondary_title_style = LibraryResources.ResStyle.mini_sdk_action_sheet_secondary_title_style;
        public static final int mini_sdk_action_sheet_title_layout_style = LibraryResources.ResStyle.mini_sdk_action_sheet_title_layout_style;
        public static final int mini_sdk_action_sheet_title_style = LibraryResources.ResStyle.mini_sdk_action_sheet_title_style;
        public static final int mini_sdk_custom_animation_toast = LibraryResources.ResStyle.mini_sdk_custom_animation_toast;
        public static final int mini_sdk_switch_optimus = LibraryResources.ResStyle.mini_sdk_switch_optimus;
        public static final int mini_sdk_tallerBarStyle = LibraryResources.ResStyle.mini_sdk_tallerBarStyle;
        public static final int mini_sdk_title_btn = LibraryResources.ResStyle.mini_sdk_title_btn;
        public static final int mini_sdk_title_text = LibraryResources.ResStyle.mini_sdk_title_text;
    }

    /**
     * Each field is an int taken from LibraryResources.ResString. No String appears anywhere in
     * this class, so any text tied to these names lives outside it.
     */
    public static final class StringResources {
        /**
         * The two lib_ names come first. Every other name in this class except the last one starts
         * with mini_sdk_.
         */
        public static final int lib_minilauncher = LibraryResources.ResString.lib_minilauncher;
        public static final int lib_minisdk = LibraryResources.ResString.lib_minisdk;
        public static final int mini_sdk_cancel = LibraryResources.ResString.mini_sdk_cancel;
        public static final int mini_sdk_content_desc_button = LibraryResources.ResString.mini_sdk_content_desc_button;
        public static final int mini_sdk_content_desc_dialog_hint = LibraryResources.ResString.mini_sdk_content_desc_dialog_hint;
        public static final int mini_sdk_content_desc_selected = LibraryResources.ResString.mini_sdk_content_desc_selected;
        public static final int mini_sdk_content_desc_unselected = LibraryResources.ResString.mini_sdk_content_desc_unselected;
        public static final int mini_sdk_exit_game = LibraryResources.ResString.mini_sdk_exit_game;
        public static final int mini_sdk_game_close_confirm_hint = LibraryResources.ResString.mini_sdk_game_close_confirm_hint;
        public static final int mini_sdk_game_close_persistent_debug_version = LibraryResources.ResString.mini_sdk_game_close_persistent_debug_version;
        public static final int mini_sdk_game_instructions = LibraryResources.ResString.mini_sdk_game_instructions;
        public static final int mini_sdk_game_leave_battle_game = LibraryResources.ResString.mini_sdk_game_leave_battle_game;
        public static final int mini_sdk_game_leave_battle_game_message = LibraryResources.ResString.mini_sdk_game_leave_battle_game_message;
        public static final int mini_sdk_game_open_persistent_debug_version = LibraryResources.ResString.mini_sdk_game_open_persistent_debug_version;
        public static final int mini_sdk_game_str = LibraryResources.ResString.mini_sdk_game_str;
        public static final int mini_sdk_game_version = LibraryResources.ResString.mini_sdk_game_version;
        public static final int mini_sdk_keyboard_go = LibraryResources.ResString.mini_sdk_keyboard_go;
        public static final int mini_sdk_keyboard_next = LibraryResources.ResString.mini_sdk_keyboard_next;
        public static final int mini_sdk_keyboard_ok = LibraryResources.ResString.mini_sdk_keyboard_ok;
        public static final int mini_sdk_keyboard_search = LibraryResources.ResString.mini_sdk_keyboard_search;
        public static final int mini_sdk_keyboard_send = LibraryResources.ResString.mini_sdk_keyboard_send;
        public static final int mini_sdk_kingcard_tip = LibraryResources.ResString.mini_sdk_kingcard_tip;
        public static final int mini_sdk_lite_open = LibraryResources.ResString.mini_sdk_lite_open;
        public static final int mini_sdk_msg_unsupport_i_know = LibraryResources.ResString.mini_sdk_msg_unsupport_i_know;
        public static final int mini_sdk_ok = LibraryResources.ResString.mini_sdk_ok;
        /**
         * The perm_desc_ and perm_name_ runs are not one-to-one. perm_desc_default_reject and
         * perm_desc_subscribe_reject have no perm_name_ partner, and perm_name_get_phone_number
         * has no perm_desc_ partner. A lookup that swaps desc for name, or name for desc, finds no
         * field for these three.
         */
        public static final int mini_sdk_perm_desc_add_friend = LibraryResources.ResString.mini_sdk_perm_desc_add_friend;
        public static final int mini_sdk_perm_desc_address = LibraryResources.ResString.mini_sdk_perm_desc_address;
        public static final int mini_sdk_perm_desc_builtin_call_phone = LibraryResources.ResString.mini_sdk_perm_desc_builtin_call_phone;
        public static final int mini_sdk_perm_desc_builtin_camera = LibraryResources.ResString.mini_sdk_perm_desc_builtin_camera;
        public static final int mini_sdk_perm_desc_builtin_location = LibraryResources.ResString.mini_sdk_perm_desc_builtin_location;
        public static final int mini_sdk_perm_desc_builtin_record_audio = LibraryResources.ResString.mini_sdk_perm_desc_builtin_record_audio;
        public static final int mini_sdk_perm_desc_builtin_rw_external_storage = LibraryResources.ResString.mini_sdk_perm_desc_builtin_rw_external_storage;
        public static final int mini_sdk_perm_desc_camera = LibraryResources.ResString.mini_sdk_perm_desc_camera;
        public static final int mini_sdk_perm_desc_default_reject = LibraryResources.ResString.mini_sdk_perm_desc_default_reject;
        public static final int mini_sdk_perm_desc_invoice = LibraryResources.ResString.mini_sdk_perm_desc_invoice;
        public static final int mini_sdk_perm_desc_personalize = LibraryResources.ResString.mini_sdk_perm_desc_personalize;
        public static final int mini_sdk_perm_desc_photo_album = LibraryResources.ResString.mini_sdk_perm_desc_photo_album;
        public static final int mini_sdk_perm_desc_record_audio = LibraryResources.ResString.mini_sdk_perm_desc_record_audio;
        public static final int mini_sdk_perm_desc_step_stats = LibraryResources.ResString.mini_sdk_perm_desc_step_stats;
        public static final int mini_sdk_perm_desc_subscribe = LibraryResources.ResString.mini_sdk_perm_desc_subscribe;
        public static final int mini_sdk_perm_desc_subscribe_reject = LibraryResources.ResString.mini_sdk_perm_desc_subscribe_reject;
        public static final int mini_sdk_perm_desc_user_info = LibraryResources.ResString.mini_sdk_perm_desc_user_info;
        public static final int mini_sdk_perm_desc_user_location = LibraryResources.ResString.mini_sdk_perm_desc_user_location;
        public static final int mini_sdk_perm_name_add_friend = LibraryResources.ResString.mini_sdk_perm_name_add_friend;
        public static final int mini_sdk_perm_name_address = LibraryResources.ResString.mini_sdk_perm_name_address;
        public static final int mini_sdk_perm_name_builtin_call_phone = LibraryResources.ResString.mini_sdk_perm_name_builtin_call_phone;
        public static final int mini_sdk_perm_name_builtin_camera = LibraryResources.ResString.mini_sdk_perm_name_builtin_camera;
        public static final int mini_sdk_perm_name_builtin_location = LibraryResources.ResString.mini_sdk_perm_name_builtin_location;
        public static final int mini_sdk_perm_name_builtin_record_audio = LibraryResources.ResString.mini_sdk_perm_name_builtin_record_audio;
        public static final int mini_sdk_perm_name_builtin_rw_external_storage = LibraryResources.ResString.mini_sdk_perm_name_builtin_rw_external_storage;
        public static final int mini_sdk_perm_name_camera = LibraryResources.ResString.mini_sdk_perm_name_camera;
        public static final int mini_sdk_perm_name_get_phone_number = LibraryResources.ResString.mini_sdk_perm_name_get_phone_number;
        public static final int mini_sdk_perm_name_invoice = LibraryResources.ResString.mini_sdk_perm_name_invoice;
        public static final int mini_sdk_perm_name_personalize = LibraryResources.ResString.mini_sdk_perm_name_personalize;
        public static final int mini_sdk_perm_name_photo_album = LibraryResources.ResString.mini_sdk_perm_name_photo_album;
        public static final int mini_sdk_perm_name_record_audio = LibraryResources.ResString.mini_sdk_perm_name_record_audio;
        public static final int mini_sdk_perm_name_step_stats = LibraryResources.ResString.mini_sdk_perm_name_step_stats;
        public static final int mini_sdk_perm_name_subscribe = LibraryResources.ResString.mini_sdk_perm_name_subscribe;
        public static final int mini_sdk_perm_name_user_info = LibraryResources.ResString.mini_sdk_perm_name_user_info;
        public static final int mini_sdk_perm_name_user_location = LibraryResources.ResString.mini_sdk_perm_name_user_location;
        public static final int mini_sdk_pretty_number_cancel = LibraryResources.ResString.mini_sdk_pretty_number_cancel;
        public static final int mini_sdk_qb_tenpay_tenpay_shiming_title = LibraryResources.ResString.mini_sdk_qb_tenpay_tenpay_shiming_title;
        public static final int mini_sdk_tip = LibraryResources.ResString.mini_sdk_tip;
        /**
         * The only name in this class that starts with neither lib_ nor mini_sdk_. It still reads
         * from LibraryResources.ResString like the rest.
         */
        public static final int status_bar_notification_info_overflow = LibraryResources.ResString.status_bar_notification_info_overflow;
    }

    /**
     * int values from LibraryResources.ResLayout. A mini_sdk_ run is followed by a notification_
     * run. Some mini_sdk_ names here also appear in other nested classes, where their values come
     * from a different LibraryResources class.
     */
    public static final class LayoutResources {
        public static final int mini_sdk_action_sheet = LibraryResources.ResLayout.mini_sdk_action_sheet;
        public static final int mini_sdk_action_sheet_base = LibraryResources.ResLayout.mini_sdk_action_sheet_base;
        public static final int mini_sdk_action_sheet_cancel_button = LibraryResources.ResLayout.mini_sdk_action_sheet_cancel_button;
        public static final int mini_sdk_action_sheet_common_button = LibraryResources.ResLayout.mini_sdk_action_sheet_common_button;
        public static final int mini_sdk_action_sheet_title = LibraryResources.ResLayout.mini_sdk_action_sheet_title;
        public static final int mini_sdk_add_phone_number = LibraryResources.ResLayout.mini_sdk_add_phone_number;
        public static final int mini_sdk_app_close_dialog = LibraryResources.ResLayout.mini_sdk_app_close_dialog;
        public static final int mini_sdk_appinfo_loading_layout = LibraryResources.ResLayout.mini_sdk_appinfo_loading_layout;
        public static final int mini_sdk_auth_detail_dialog = LibraryResources.ResLayout.mini_sdk_auth_detail_dialog;
        public static final int mini_sdk_auth_detail_dialog_center = LibraryResources.ResLayout.mini_sdk_auth_detail_dialog_center;
        public static final int mini_sdk_auth_detail_dialog_item_layout = LibraryResources.ResLayout.mini_sdk_auth_detail_dialog_item_layout;
        public static final int mini_sdk_auth_dialog = LibraryResources.ResLayout.mini_sdk_auth_dialog;
        public static final int mini_sdk_custom_commen_title = LibraryResources.ResLayout.mini_sdk_custom_commen_title;
        public static final int mini_sdk_custom_dialog_for_delphonenumber = LibraryResources.ResLayout.mini_sdk_custom_dialog_for_delphonenumber;
        public static final int mini_sdk_custom_dialog_list_item = LibraryResources.ResLayout.mini_sdk_custom_dialog_list_item;
        public static final int mini_sdk_custom_dialog_temp = LibraryResources.ResLayout.mini_sdk_custom_dialog_temp;
        public static final int mini_sdk_fragment_activity = LibraryResources.ResLayout.mini_sdk_fragment_activity;
        public static final int mini_sdk_fragment_browser = LibraryResources.ResLayout.mini_sdk_fragment_browser;
        public static final int mini_sdk_game_loading_layout = LibraryResources.ResLayout.mini_sdk_game_loading_layout;
        public static final int mini_sdk_keyboard_confirm = LibraryResources.ResLayout.mini_sdk_keyboard_confirm;
        /**
         * Has the same name as IdResources.mini_sdk_loading_layout, but this one reads
         * LibraryResources.ResLayout and that one reads LibraryResources.ResId. The two fields are
         * independent and nothing here makes their values equal, so the nested class prefix is
         * what picks the right one.
         */
        public static final int mini_sdk_loading_layout = LibraryResources.ResLayout.mini_sdk_loading_layout;
        public static final int mini_sdk_loading_toast = LibraryResources.ResLayout.mini_sdk_loading_toast;
        public static final int mini_sdk_main_page_dialog_layout = LibraryResources.ResLayout.mini_sdk_main_page_dialog_layout;
        public static final int mini_sdk_main_page_layout = LibraryResources.ResLayout.mini_sdk_main_page_layout;
        /**
         * Also declared in DrawableResources, with a value from LibraryResources.ResDrawable. This
         * copy comes from LibraryResources.ResLayout, and the two are not linked.
         */
        public static final int mini_sdk_midas_dialog_bg_corner = LibraryResources.ResLayout.mini_sdk_midas_dialog_bg_corner;
        public static final int mini_sdk_more_actionsheet_layout = LibraryResources.ResLayout.mini_sdk_more_actionsheet_layout;
        public static final int mini_sdk_more_item_view = LibraryResources.ResLayout.mini_sdk_more_item_view;
        public static final int mini_sdk_once_sub_auth_dialog = LibraryResources.ResLayout.mini_sdk_once_sub_auth_dialog;
        public static final int mini_sdk_once_sub_item_switcher = LibraryResources.ResLayout.mini_sdk_once_sub_item_switcher;
        public static final int mini_sdk_permission_setting_layout = LibraryResources.ResLayout.mini_sdk_permission_setting_layout;
        public static final int mini_sdk_phone_number_auth_dialog = LibraryResources.ResLayout.mini_sdk_phone_number_auth_dialog;
        public static final int mini_sdk_phone_number_manager = LibraryResources.ResLayout.mini_sdk_phone_number_manager;
        public static final int mini_sdk_player_view = LibraryResources.ResLayout.mini_sdk_player_view;
        public static final int mini_sdk_popup_monitor_layout = LibraryResources.ResLayout.mini_sdk_popup_monitor_layout;
        public static final int mini_sdk_progress_dialog = LibraryResources.ResLayout.mini_sdk_progress_dialog;
        public static final int mini_sdk_submsg_permission_setting_layout = LibraryResources.ResLayout.mini_sdk_submsg_permission_setting_layout;
        public static final int mini_sdk_toast_main_layout = LibraryResources.ResLayout.mini_sdk_toast_main_layout;
        public static final int mini_sdk_vconsole_layout = LibraryResources.ResLayout.mini_sdk_vconsole_layout;
        public static final int mini_sdk_video_gesture_layout = LibraryResources.ResLayout.mini_sdk_video_gesture_layout;
        /**
         * The notification_ names carry no mini_sdk_ prefix. Names that add _custom or _narrow to
         * a shorter name are separate fields, each with its own source: big_media,
         * big_media_custom, big_media_narrow and big_media_narrow_custom are four independent
         * values.
         */
        public static final int notification_action = LibraryResources.ResLayout.notification_action;
        public static final int notification_action_tombstone = LibraryResources.ResLayout.notification_action_tombstone;
        public static final int notification_media_action = LibraryResources.ResLayout.notification_media_action;
        public static final int notification_media_cancel_action = LibraryResources.ResLayout.notification_media_cancel_action;
        public static final int notification_template_big_media = LibraryResources.ResLayout.notification_template_big_media;
        public static final int notification_template_big_media_custom = LibraryResources.ResLayout.notification_template_big_media_custom;
        public static final int notification_template_big_media_narrow = LibraryResources.ResLayout.notification_template_big_media_narrow;
        public static final int notification_template_big_media_narrow_custom = LibraryResources.ResLayout.notification_template_big_media_narrow_custom;
        public static final int notification_template_custom_big = LibraryResources.ResLayout.notification_template_custom_big;
        public static final int notification_template_icon_group = LibraryResources.ResLayout.notification_template_icon_group;
        public static final int notification_template_lines_media = LibraryResources.ResLayout.notification_template_lines_media;
        public static final int notification_template_media = LibraryResources.ResLayout.notification_template_media;
        public static final int notification_template_media_custom = LibraryResources.ResLayout.notification_template_media_custom;
        public static final int notification_template_part_chronometer = LibraryResources.ResLayout.notification_template_part_chronometer;
        public static final int notification_template_part_time = LibraryResources.ResLayout.notification_template_part_time;
    }

    /**
     * The largest nested class. Every field is an int from LibraryResources.ResId, and names range
     * from short single words to long mini_app_ and mini_sdk_ compounds. Generic names such as
     * top, left, none or normal are plain field names, and this class gives them no meaning.
     */
    public static final class IdResources {
        public static final int action0 = LibraryResources.ResId.action0;
        public static final int action_container = LibraryResources.ResId.action_container;
        public static final int action_divider = LibraryResources.ResId.action_divider;
        public static final int action_image = LibraryResources.ResId.action_image;
        public static final int action_sheet_actionView = LibraryResources.ResId.action_sheet_actionView;
        public static final int action_sheet_btnCancel = LibraryResources.ResId.action_sheet_btnCancel;
        public static final int action_sheet_button = LibraryResources.ResId.action_sheet_button;
        public static final int action_sheet_checkedIcon = LibraryResources.ResId.action_sheet_checkedIcon;
        public static final int action_sheet_containerview = LibraryResources.ResId.action_sheet_containerview;
        public static final int action_sheet_contentView = LibraryResources.ResId.action_sheet_contentView;
        public static final int action_sheet_scrollview = LibraryResources.ResId.action_sheet_scrollview;
        public static final int action_sheet_secondary_title = LibraryResources.ResId.action_sheet_secondary_title;
        public static final int action_sheet_showIcon = LibraryResources.ResId.action_sheet_showIcon;
        public static final int action_sheet_showIcon_Left = LibraryResources.ResId.action_sheet_showIcon_Left;
        public static final int action_sheet_title = LibraryResources.ResId.action_sheet_title;
        public static final int action_text = LibraryResources.ResId.action_text;
        public static final int actions = LibraryResources.ResId.actions;
        public static final int af_root = LibraryResources.ResId.af_root;
        public static final int app_info_layout = LibraryResources.ResId.app_info_layout;
        /**
         * Word-like names such as async, blocking and forever are ordinary int fields. This class
         * applies no flag or option logic to them and never combines them.
         */
        public static final int async = LibraryResources.ResId.async;
        public static final int auth_desc = LibraryResources.ResId.auth_desc;
        public static final int auth_desc_layout = LibraryResources.ResId.auth_desc_layout;
        public static final int auth_title = LibraryResources.ResId.auth_title;
        public static final int background = LibraryResources.ResId.background;
        public static final int bk = LibraryResources.ResId.bk;
        public static final int blocking = LibraryResources.ResId.blocking;
        public static final int bodyLayout = LibraryResources.ResId.bodyLayout;
        public static final int bottom = LibraryResources.ResId.bottom;
        public static final int bottom_layout = LibraryResources.ResId.bottom_layout;
        public static final int btnDivider = LibraryResources.ResId.btnDivider;
        public static final int btnLayout = LibraryResources.ResId.btnLayout;
        public static final int btn_close = LibraryResources.ResId.btn_close;
        public static final int btn_more_menu = LibraryResources.ResId.btn_more_menu;
        public static final int btn_start = LibraryResources.ResId.btn_start;
        public static final int cancel_action = LibraryResources.ResId.cancel_action;
        public static final int cb_maintain = LibraryResources.ResId.cb_maintain;
        /**
         * cb_, iv_, rl_ and tv_ each have a once_sub_ run numbered 1 to 3 (this line, and the iv_,
         * rl_ and tv_ lines further down). The digit is part of the name, so a name built from a
         * number finds a field only for 1, 2 or 3.
         */
        public static final int cb_once_sub_1 = LibraryResources.ResId.cb_once_sub_1;
        public static final int cb_once_sub_2 = LibraryResources.ResId.cb_once_sub_2;
        public static final int cb_once_sub_3 = LibraryResources.ResId.cb_once_sub_3;
        public static final int center_layout = LibraryResources.ResId.center_layout;
        public static final int chronometer = LibraryResources.ResId.chronometer;
        public static final int complain_callback_arrow_image = LibraryResources.ResId.complain_callback_arrow_image;
        public static final int complain_callback_text = LibraryResources.ResId.complain_callback_text;
        public static final int container_top_btns = LibraryResources.ResId.container_top_btns;
        public static final int content_layout = LibraryResources.ResId.content_layout;
        public static final int customButtonContainer = LibraryResources.ResId.customButtonContainer;
        public static final int detail_item_desc = LibraryResources.ResId.detail_item_desc;
        public static final int detail_item_title = LibraryResources.ResId.detail_item_title;
        public static final int developer_desc = LibraryResources.ResId.developer_desc;
        public static final int developer_desc_layout = LibraryResources.ResId.developer_desc_layout;
        public static final int developer_info_container = LibraryResources.ResId.developer_info_container;
        public static final int developer_info_desc = LibraryResources.ResId.developer_info_desc;
        public static final int dialogBrandBorder = LibraryResources.ResId.dialogBrandBorder;
        public static final int dialogCountText = LibraryResources.ResId.dialogCountText;
        public static final int dialogDivider = LibraryResources.ResId.dialogDivider;
        public static final int dialogEdit = LibraryResources.ResId.dialogEdit;
        public static final int dialogEditPicTag = LibraryResources.ResId.dialogEditPicTag;
        public static final int dialogLeftBtn = LibraryResources.ResId.dialogLeftBtn;
        public static final int dialogRightBtn = LibraryResources.ResId.dialogRightBtn;
        public static final int dialogRoot = LibraryResources.ResId.dialogRoot;
        public static final int dialogText = LibraryResources.ResId.dialogText;
        public static final int dialogTextContainer = LibraryResources.ResId.dialogTextContainer;
        public static final int dialogText_plain_text = LibraryResources.ResId.dialogText_plain_text;
        public static final int dialogTitle = LibraryResources.ResId.dialogTitle;
        public static final int dialog_progress_bar = LibraryResources.ResId.dialog_progress_bar;
        public static final int dummy2 = LibraryResources.ResId.dummy2;
        public static final int dummyfirstpreviewImage = LibraryResources.ResId.dummyfirstpreviewImage;
        public static final int end = LibraryResources.ResId.end;
        public static final int end_padder = LibraryResources.ResId.end_padder;
        public static final int forever = LibraryResources.ResId.forever;
        /**
         * frag_container and fragment_container are two separate fields with separate source
         * fields, and nothing here ties one to the other.
         */
        public static final int frag_container = LibraryResources.ResId.frag_container;
        public static final int fragment_container = LibraryResources.ResId.fragment_container;
        public static final int frame_preview = LibraryResources.ResId.frame_preview;
        public static final int frame_preview_image = LibraryResources.ResId.frame_preview_image;
        public static final int game_fake_firstframe = LibraryResources.ResId.game_fake_firstframe;
        public static final int game_instruction = LibraryResources.ResId.game_instruction;
        public static final int game_name = LibraryResources.ResId.game_name;
        public static final int game_version_desc = LibraryResources.ResId.game_version_desc;
        public static final int icon = LibraryResources.ResId.icon;
        public static final int icon_group = LibraryResources.ResId.icon_group;
        public static final int info = LibraryResources.ResId.info;
        public static final int italic = LibraryResources.ResId.italic;
        public static final int item_separator = LibraryResources.ResId.item_separator;
        public static final int item_text = LibraryResources.ResId.item_text;
        public static final int ivTitleBtnLeft = LibraryResources.ResId.ivTitleBtnLeft;
        public static final int ivTitleName = LibraryResources.ResId.ivTitleName;
        public static final int iv_auth_detail = LibraryResources.ResId.iv_auth_detail;
        public static final int iv_auth_detail_back = LibraryResources.ResId.iv_auth_detail_back;
        public static final int iv_center = LibraryResources.ResId.iv_center;
        public static final int iv_once_sub_1 = LibraryResources.ResId.iv_once_sub_1;
        public static final int iv_once_sub_2 = LibraryResources.ResId.iv_once_sub_2;
        public static final int iv_once_sub_3 = LibraryResources.ResId.iv_once_sub_3;
        public static final int jump_btn = LibraryResources.ResId.jump_btn;
        public static final int launch_progress = LibraryResources.ResId.launch_progress;
        public static final int layout_action_sheet_commton_button = LibraryResources.ResId.layout_action_sheet_commton_button;
        public static final int layout_check = LibraryResources.ResId.layout_check;
        public static final int layout_videolayout = LibraryResources.ResId.layout_videolayout;
        public static final int left = LibraryResources.ResId.left;
        public static final int left_btn = LibraryResources.ResId.left_btn;
        public static final int line = LibraryResources.ResId.line;
        /**
         * This class has line1 and line3 but no line2, and text2 but no text1. A numbered series
         * here cannot be assumed complete.
         */
        public static final int line1 = LibraryResources.ResId.line1;
        public static final int line3 = LibraryResources.ResId.line3;
        public static final int line_split = LibraryResources.ResId.line_split;
        public static final int list = LibraryResources.ResId.list;
        /**
         * loading_layout is a different name from mini_sdk_loading_layout further down. Each reads
         * its own source field.
         */
        public static final int loading_layout = LibraryResources.ResId.loading_layout;
        public static final int logo_mask = LibraryResources.ResId.logo_mask;
        public static final int longvideo_size = LibraryResources.ResId.longvideo_size;
        public static final int longvideo_time = LibraryResources.ResId.longvideo_time;
        public static final int lv_detail_items = LibraryResources.ResId.lv_detail_items;
        public static final int mContainer = LibraryResources.ResId.mContainer;
        public static final int media_actions = LibraryResources.ResId.media_actions;
        public static final int mini_app_add_phone_number = LibraryResources.ResId.mini_app_add_phone_number;
        public static final int mini_app_add_phone_number_btn = LibraryResources.ResId.mini_app_add_phone_number_btn;
        public static final int mini_app_add_phone_number_commit_btn = LibraryResources.ResId.mini_app_add_phone_number_commit_btn;
        public static final int mini_app_add_phone_number_edittext = LibraryResources.ResId.mini_app_add_phone_number_edittext;
        public static final int mini_app_add_phone_number_line1 = LibraryResources.ResId.mini_app_add_phone_number_line1;
        public static final int mini_app_add_phone_number_line2 = LibraryResources.ResId.mini_app_add_phone_number_line2;
        public static final int mini_app_add_phone_number_line3 = LibraryResources.ResId.mini_app_add_phone_number_line3;
        public static final int mini_app_add_phone_number_number = LibraryResources.ResId.mini_app_add_phone_number_number;
        public static final int mini_app_add_phone_number_save = LibraryResources.ResId.mini_app_add_phone_number_save;
        public static final int mini_app_add_phone_number_save_switch = LibraryResources.ResId.mini_app_add_phone_number_save_switch;
        public static final int mini_app_add_phone_number_save_text = LibraryResources.ResId.mini_app_add_phone_number_save_text;
        public static final int mini_app_add_phone_number_smscode = LibraryResources.ResId.mini_app_add_phone_number_smscode;
        public static final int mini_app_add_phone_number_smscode_edittext = LibraryResources.ResId.mini_app_add_phone_number_smscode_edittext;
        public static final int mini_app_add_phone_number_smscode_number = LibraryResources.ResId.mini_app_add_phone_number_smscode_number;
        public static final int mini_app_add_phone_number_title = LibraryResources.ResId.mini_app_add_phone_number_title;
        public static final int mini_app_auth_bottom_line = LibraryResources.ResId.mini_app_auth_bottom_line;
        public static final int mini_app_auth_line2 = LibraryResources.ResId.mini_app_auth_line2;
        public static final int mini_app_auth_line3 = LibraryResources.ResId.mini_app_auth_line3;
        public static final int mini_app_icon = LibraryResources.ResId.mini_app_icon;
        public static final int mini_app_keyboard_confirm_botton = LibraryResources.ResId.mini_app_keyboard_confirm_botton;
        public static final int mini_app_name = LibraryResources.ResId.mini_app_name;
        public static final int mini_app_phone_number_manager_line1 = LibraryResources.ResId.mini_app_phone_number_manager_line1;
        public static final int mini_app_phone_number_manager_line2 = LibraryResources.ResId.mini_app_phone_number_manager_line2;
        public static final int mini_app_phone_number_manager_line3 = LibraryResources.ResId.mini_app_phone_number_manager_line3;
        public static final int mini_app_phone_number_manager_line4 = LibraryResources.ResId.mini_app_phone_number_manager_line4;
        public static final int mini_app_phone_number_manager_max_info = LibraryResources.ResId.mini_app_phone_number_manager_max_info;
        public static final int mini_app_phone_number_manager_number_1 = LibraryResources.ResId.mini_app_phone_number_manager_number_1;
        public static final int mini_app_phone_number_manager_number_2 = LibraryResources.ResId.mini_app_phone_number_manager_number_2;
        public static final int mini_app_phone_number_manager_number_3 = LibraryResources.ResId.mini_app_phone_number_manager_number_3;
        /**
         * number_del2 and number_del3 have no number_del1 partner, while number_1 to number_3 and
         * number_text1 to number_text3 each cover 1 to 3.
         */
        public static final int mini_app_phone_number_manager_number_del2 = LibraryResources.ResId.mini_app_phone_number_manager_number_del2;
        public static final int mini_app_phone_number_manager_number_del3 = LibraryResources.ResId.mini_app_phone_number_manager_number_del3;
        public static final int mini_app_phone_number_manager_number_go = LibraryResources.ResId.mini_app_phone_number_manager_number_go;
        public static final int mini_app_phone_number_manager_number_info = LibraryResources.ResId.mini_app_phone_number_manager_number_info;
        public static final int mini_app_phone_number_manager_number_text1 = LibraryResources.ResId.mini_app_phone_number_manager_number_text1;
        public static final int mini_app_phone_number_manager_number_text2 = LibraryResources.ResId.mini_app_phone_number_manager_number_text2;
        public static final int mini_app_phone_number_manager_number_text3 = LibraryResources.ResId.mini_app_phone_number_manager_number_text3;
        public static final int mini_app_phone_number_manager_operate = LibraryResources.ResId.mini_app_phone_number_manager_operate;
        public static final int mini_app_phone_number_manager_operate_text = LibraryResources.ResId.mini_app_phone_number_manager_operate_text;
        public static final int mini_app_phone_number_manager_title = LibraryResources.ResId.mini_app_phone_number_manager_title;
        public static final int mini_app_phone_number_manager_title_back = LibraryResources.ResId.mini_app_phone_number_manager_title_back;
        public static final int mini_app_phone_number_manager_title_text = LibraryResources.ResId.mini_app_phone_number_manager_title_text;
        /**
         * The mini_game_ names have no underscore between mini and game inside the prefix word.
         * They are distinct from the minigame_ names further down.
         */
        public static final int mini_game_console_webview = LibraryResources.ResId.mini_game_console_webview;
        public static final int mini_game_keyboard_input = LibraryResources.ResId.mini_game_keyboard_input;
        public static final int mini_game_vconsole_gap = LibraryResources.ResId.mini_game_vconsole_gap;
        /**
         * mini_sdk_auth_line1 to line4 run to 4, while the mini_app_auth_ lines above have only
         * line2 and line3. Each prefix keeps its own numbering.
         */
        public static final int mini_sdk_auth_confirm_layout = LibraryResources.ResId.mini_sdk_auth_confirm_layout;
        public static final int mini_sdk_auth_info_detail_back_icon = LibraryResources.ResId.mini_sdk_auth_info_detail_back_icon;
        public static final int mini_sdk_auth_info_detail_text1 = LibraryResources.ResId.mini_sdk_auth_info_detail_text1;
        public static final int mini_sdk_auth_info_detail_text2 = LibraryResources.ResId.mini_sdk_auth_info_detail_text2;
        public static final int mini_sdk_auth_info_detail_title = LibraryResources.ResId.mini_sdk_auth_info_detail_title;
        public static final int mini_sdk_auth_info_icon = LibraryResources.ResId.mini_sdk_auth_info_icon;
        public static final int mini_sdk_auth_info_layout = LibraryResources.ResId.mini_sdk_auth_info_layout;
        public static final int mini_sdk_auth_line1 = LibraryResources.ResId.mini_sdk_auth_line1;
        public static final int mini_sdk_auth_line2 = LibraryResources.ResId.mini_sdk_auth_line2;
        public static final int mini_sdk_auth_line3 = LibraryResources.ResId.mini_sdk_auth_line3;
        public static final int mini_sdk_auth_line4 = LibraryResources.ResId.mini_sdk_auth_line4;
        public static final int mini_sdk_auth_operate_number = LibraryResources.ResId.mini_sdk_auth_operate_number;
        public static final int mini_sdk_auth_phone_number_layout = LibraryResources.ResId.mini_sdk_auth_phone_number_layout;
        public static final int mini_sdk_capsule_btn_close_menu = LibraryResources.ResId.mini_sdk_capsule_btn_close_menu;
        public static final int mini_sdk_capsule_btn_line_split = LibraryResources.ResId.mini_sdk_capsule_btn_line_split;
        public static final int mini_sdk_capsule_btn_more_menu = LibraryResources.ResId.mini_sdk_capsule_btn_more_menu;
        public static final int mini_sdk_capsule_btn_reddot = LibraryResources.ResId.mini_sdk_capsule_btn_reddot;
        public static final int mini_sdk_formitem_left_textview = LibraryResources.ResId.mini_sdk_formitem_left_textview;
        public static final int mini_sdk_formitem_right_textview = LibraryResources.ResId.mini_sdk_formitem_right_textview;
        public static final int mini_sdk_icon = LibraryResources.ResId.mini_sdk_icon;
        public static final int mini_sdk_info_layout = LibraryResources.ResId.mini_sdk_info_layout;
        public static final int mini_sdk_left_btn = LibraryResources.ResId.mini_sdk_left_btn;
        /**
         * The ResId field with this name. Its value is read separately from
         * LayoutResources.mini_sdk_loading_layout.
         */
        public static final int mini_sdk_loading_layout = LibraryResources.ResId.mini_sdk_loading_layout;
        public static final int mini_sdk_loading_nav_container = LibraryResources.ResId.mini_sdk_loading_nav_container;
        public static final int mini_sdk_name = LibraryResources.ResId.mini_sdk_name;
        public static final int mini_sdk_nav_back_text = LibraryResources.ResId.mini_sdk_nav_back_text;
        public static final int mini_sdk_nav_capsule_btn = LibraryResources.ResId.mini_sdk_nav_capsule_btn;
        public static final int mini_sdk_nav_loading = LibraryResources.ResId.mini_sdk_nav_loading;
        public static final int mini_sdk_nav_loading_mask = LibraryResources.ResId.mini_sdk_nav_loading_mask;
        public static final int mini_sdk_nav_loading_view = LibraryResources.ResId.mini_sdk_nav_loading_view;
        public static final int mini_sdk_nav_title = LibraryResources.ResId.mini_sdk_nav_title;
        public static final int mini_sdk_navigation_bar = LibraryResources.ResId.mini_sdk_navigation_bar;
        /**
         * Number suffixes here are written two ways: with an underscore (mini_sdk_phone_number_1,
         * mini_sdk_phone_number_section_1) and without one (mini_sdk_phone_number_layout1). A name
         * built from a number must use the exact form or it finds no field.
         */
        public static final int mini_sdk_phone_number_1 = LibraryResources.ResId.mini_sdk_phone_number_1;
        public static final int mini_sdk_phone_number_2 = LibraryResources.ResId.mini_sdk_phone_number_2;
        public static final int mini_sdk_phone_number_3 = LibraryResources.ResId.mini_sdk_phone_number_3;
        public static final int mini_sdk_phone_number_desc = LibraryResources.ResId.mini_sdk_phone_number_desc;
        public static final int mini_sdk_phone_number_layout1 = LibraryResources.ResId.mini_sdk_phone_number_layout1;
        public static final int mini_sdk_phone_number_layout2 = LibraryResources.ResId.mini_sdk_phone_number_layout2;
        public static final int mini_sdk_phone_number_layout3 = LibraryResources.ResId.mini_sdk_phone_number_layout3;
        public static final int mini_sdk_phone_number_section_1 = LibraryResources.ResId.mini_sdk_phone_number_section_1;
        public static final int mini_sdk_phone_number_section_2 = LibraryResources.ResId.mini_sdk_phone_number_section_2;
        public static final int mini_sdk_phone_number_section_3 = LibraryResources.ResId.mini_sdk_phone_number_section_3;
        public static final int mini_sdk_right_btn = LibraryResources.ResId.mini_sdk_right_btn;
        public static final int mini_sdk_tab_badge = LibraryResources.ResId.mini_sdk_tab_badge;
        public static final int mini_sdk_tab_bar = LibraryResources.ResId.mini_sdk_tab_bar;
        public static final int mini_sdk_tab_bottom_border = LibraryResources.ResId.mini_sdk_tab_bottom_border;
        public static final int mini_sdk_tab_bottom_selected_border = LibraryResources.ResId.mini_sdk_tab_bottom_selected_border;
        public static final int mini_sdk_tab_icon = LibraryResources.ResId.mini_sdk_tab_icon;
        public static final int mini_sdk_tab_red_dot = LibraryResources.ResId.mini_sdk_tab_red_dot;
        public static final int mini_sdk_tab_text = LibraryResources.ResId.mini_sdk_tab_text;
        public static final int mini_sdk_tab_top_border = LibraryResources.ResId.mini_sdk_tab_top_border;
        public static final int mini_sdk_top_bar_title_back = LibraryResources.ResId.mini_sdk_top_bar_title_back;
        public static final int mini_sdk_top_bar_title_back_container = LibraryResources.ResId.mini_sdk_top_bar_title_back_container;
        public static final int mini_sdk_unreadmsg = LibraryResources.ResId.mini_sdk_unreadmsg;
        /**
         * The miniapp_ names have no underscore between mini and app, so they form their own run
         * apart from the mini_app_ names above. The two prefixes are different identifiers.
         */
        public static final int miniapp_complain_callback_container = LibraryResources.ResId.miniapp_complain_callback_container;
        public static final int miniapp_content = LibraryResources.ResId.miniapp_content;
        public static final int miniapp_desc = LibraryResources.ResId.miniapp_desc;
        public static final int miniapp_dialog_cancel = LibraryResources.ResId.miniapp_dialog_cancel;
        public static final int miniapp_enter_miniapp_btn = LibraryResources.ResId.miniapp_enter_miniapp_btn;
        public static final int miniapp_like_container = LibraryResources.ResId.miniapp_like_container;
        public static final int miniapp_like_image = LibraryResources.ResId.miniapp_like_image;
        public static final int miniapp_like_num_text = LibraryResources.ResId.miniapp_like_num_text;
        public static final int miniapp_logo = LibraryResources.ResId.miniapp_logo;
        public static final int miniapp_more_information = LibraryResources.ResId.miniapp_more_information;
        public static final int miniapp_name = LibraryResources.ResId.miniapp_name;
        public static final int miniapp_name_text = LibraryResources.ResId.miniapp_name_text;
        public static final int miniapp_recommend_miniapp_btn = LibraryResources.ResId.miniapp_recommend_miniapp_btn;
        public static final int miniapp_relative_public_account_container = LibraryResources.ResId.miniapp_relative_public_account_container;
        public static final int miniapp_set_top_switch = LibraryResources.ResId.miniapp_set_top_switch;
        public static final int miniapp_seting = LibraryResources.ResId.miniapp_seting;
        public static final int miniapp_title_back = LibraryResources.ResId.miniapp_title_back;
        public static final int miniapp_title_more = LibraryResources.ResId.miniapp_title_more;
        /**
         * The minigame_fakecover_ run is five fields, again a separate prefix from mini_game_ and
         * miniapp_.
         */
        public static final int minigame_fakecover_gamelogo = LibraryResources.ResId.minigame_fakecover_gamelogo;
        public static final int minigame_fakecover_gamename = LibraryResources.ResId.minigame_fakecover_gamename;
        public static final int minigame_fakecover_progressbar = LibraryResources.ResId.minigame_fakecover_progressbar;
        public static final int minigame_fakecover_progresstext = LibraryResources.ResId.minigame_fakecover_progresstext;
        public static final int minigame_fakecover_rect = LibraryResources.ResId.minigame_fakecover_rect;
        /**
         * The monitor_ names are plain int fields read one by one from LibraryResources.ResId.
         * Nothing here groups or counts them.
         */
        public static final int monitor_cpu_rate = LibraryResources.ResId.monitor_cpu_rate;
        public static final int monitor_cpu_usage = LibraryResources.ResId.monitor_cpu_usage;
        public static final int monitor_db_cache = LibraryResources.ResId.monitor_db_cache;
        public static final int monitor_download_package = LibraryResources.ResId.monitor_download_package;
        public static final int monitor_drawcall = LibraryResources.ResId.monitor_drawcall;
        public static final int monitor_fps = LibraryResources.ResId.monitor_fps;
        public static final int monitor_main_title = LibraryResources.ResId.monitor_main_title;
        public static final int monitor_other_title = LibraryResources.ResId.monitor_other_title;
        public static final int monitor_performance_title = LibraryResources.ResId.monitor_performance_title;
        public static final int monitor_pop_content = LibraryResources.ResId.monitor_pop_content;
        public static final int monitor_pop_layout = LibraryResources.ResId.monitor_pop_layout;
        public static final int monitor_render_again = LibraryResources.ResId.monitor_render_again;
        public static final int monitor_render_first = LibraryResources.ResId.monitor_render_first;
        public static final int monitor_render_title = LibraryResources.ResId.monitor_render_title;
        public static final int monitor_start_time = LibraryResources.ResId.monitor_start_time;
        public static final int monitor_switch_page = LibraryResources.ResId.monitor_switch_page;
        public static final int more_item_image = LibraryResources.ResId.more_item_image;
        public static final int more_item_list_layout = LibraryResources.ResId.more_item_list_layout;
        public static final int more_item_text = LibraryResources.ResId.more_item_text;
        public static final int msgTextView = LibraryResources.ResId.msgTextView;
        public static final int none = LibraryResources.ResId.none;
        public static final int normal = LibraryResources.ResId.normal;
        public static final int notification_background = LibraryResources.ResId.notification_background;
        public static final int notification_main_column = LibraryResources.ResId.notification_main_column;
        public static final int notification_main_column_container = LibraryResources.ResId.notification_main_column_container;
        public static final int once_sub_msg_list = LibraryResources.ResId.once_sub_msg_list;
        public static final int once_sub_msg_tips = LibraryResources.ResId.once_sub_msg_tips;
        public static final int pb = LibraryResources.ResId.pb;
        public static final int permission_list = LibraryResources.ResId.permission_list;
        public static final int permission_none = LibraryResources.ResId.permission_none;
        public static final int play_status_img = LibraryResources.ResId.play_status_img;
        public static final int previewImage = LibraryResources.ResId.previewImage;
        public static final int progress = LibraryResources.ResId.progress;
        public static final int public_account = LibraryResources.ResId.public_account;
        public static final int public_account_arrow_image = LibraryResources.ResId.public_account_arrow_image;
        public static final int public_account_name = LibraryResources.ResId.public_account_name;
        public static final int right = LibraryResources.ResId.right;
        public static final int right_btn = LibraryResources.ResId.right_btn;
        public static final int right_icon = LibraryResources.ResId.right_icon;
        public static final int right_side = LibraryResources.ResId.right_side;
        public static final int rlCommenTitle = LibraryResources.ResId.rlCommenTitle;
        public static final int rl_auth_btn = LibraryResources.ResId.rl_auth_btn;
        public static final int rl_auth_detail_title = LibraryResources.ResId.rl_auth_detail_title;
        public static final int rl_maintain = LibraryResources.ResId.rl_maintain;
        public static final int rl_once_sub_1 = LibraryResources.ResId.rl_once_sub_1;
        public static final int rl_once_sub_2 = LibraryResources.ResId.rl_once_sub_2;
        public static final int rl_once_sub_3 = LibraryResources.ResId.rl_once_sub_3;
        public static final int scroll_view = LibraryResources.ResId.scroll_view;
        public static final int set_top_layout = LibraryResources.ResId.set_top_layout;
        public static final int set_top_text = LibraryResources.ResId.set_top_text;
        public static final int share_label = LibraryResources.ResId.share_label;
        public static final int splash_launch_progress = LibraryResources.ResId.splash_launch_progress;
        public static final int splash_layout = LibraryResources.ResId.splash_layout;
        public static final int splash_txt_download_progress = LibraryResources.ResId.splash_txt_download_progress;
        public static final int split_line = LibraryResources.ResId.split_line;
        public static final int start = LibraryResources.ResId.start;
        /**
         * statu_bar and status_bar are two distinct fields from two distinct source fields, and a
         * change to one leaves the other as it is.
         */
        public static final int statu_bar = LibraryResources.ResId.statu_bar;
        public static final int status_bar = LibraryResources.ResId.status_bar;
        public static final int status_bar_latest_event_content = LibraryResources.ResId.status_bar_latest_event_content;
        public static final int sub_msg_permission_item = LibraryResources.ResId.sub_msg_permission_item;
        public static final int sub_msg_permission_item_img = LibraryResources.ResId.sub_msg_permission_item_img;
        public static final int sub_msg_permission_item_text = LibraryResources.ResId.sub_msg_permission_item_text;
        public static final int sub_msg_switch = LibraryResources.ResId.sub_msg_switch;
        public static final int sub_msg_tips = LibraryResources.ResId.sub_msg_tips;
        public static final int sw_auth = LibraryResources.ResId.sw_auth;
        public static final int tag_transition_group = LibraryResources.ResId.tag_transition_group;
        public static final int text = LibraryResources.ResId.text;
        public static final int text2 = LibraryResources.ResId.text2;
        public static final int time = LibraryResources.ResId.time;
        public static final int tipsimage_show = LibraryResources.ResId.tipsimage_show;
        public static final int tipsprogerss_show = LibraryResources.ResId.tipsprogerss_show;
        public static final int title = LibraryResources.ResId.title;
        public static final int title_bar = LibraryResources.ResId.title_bar;
        public static final int toast_background = LibraryResources.ResId.toast_background;
        public static final int toast_icon = LibraryResources.ResId.toast_icon;
        public static final int toast_main = LibraryResources.ResId.toast_main;
        public static final int toast_msg = LibraryResources.ResId.toast_msg;
        public static final int top = LibraryResources.ResId.top;
        public static final int tos_check = LibraryResources.ResId.tos_check;
        public static final int tv_auth_detail_title = LibraryResources.ResId.tv_auth_detail_title;
        public static final int tv_auth_title = LibraryResources.ResId.tv_auth_title;
        public static final int tv_confirm = LibraryResources.ResId.tv_confirm;
        public static final int tv_maintain = LibraryResources.ResId.tv_maintain;
        public static final int tv_once_sub_1 = LibraryResources.ResId.tv_once_sub_1;
        public static final int tv_once_sub_2 = LibraryResources.ResId.tv_once_sub_2;
        public static final int tv_once_sub_3 = LibraryResources.ResId.tv_once_sub_3;
        public static final int txt_check = LibraryResources.ResId.txt_check;
        public static final int txt_download_progress = LibraryResources.ResId.txt_download_progress;
        public static final int user_icon = LibraryResources.ResId.user_icon;
        public static final int user_name = LibraryResources.ResId.user_name;
        /**
         * The video_ names close the class, apart from web_view. Most of them carry a
         * video_playing_ prefix, but each is read separately.
         */
        public static final int video_action_container = LibraryResources.ResId.video_action_container;
        public static final int video_icon = LibraryResources.ResId.video_icon;
        public static final int video_img = LibraryResources.ResId.video_img;
        public static final int video_loading_container = LibraryResources.ResId.video_loading_container;
        public static final int video_playing_bar = LibraryResources.ResId.video_playing_bar;
        public static final int video_playing_control_bar = LibraryResources.ResId.video_playing_control_bar;
        public static final int video_playing_iv_back_fullscreen = LibraryResources.ResId.video_playing_iv_back_fullscreen;
        public static final int video_playing_iv_barrage = LibraryResources.ResId.video_playing_iv_barrage;
        public static final int video_playing_iv_control = LibraryResources.ResId.video_playing_iv_control;
        public static final int video_playing_iv_control_center = LibraryResources.ResId.video_playing_iv_control_center;
        public static final int video_playing_iv_mute = LibraryResources.ResId.video_playing_iv_mute;
        public static final int video_playing_iv_window = LibraryResources.ResId.video_playing_iv_window;
        public static final int video_playing_loading_pb = LibraryResources.ResId.video_playing_loading_pb;
        public static final int video_playing_pop_container = LibraryResources.ResId.video_playing_pop_container;
        public static final int video_playing_tv_seek = LibraryResources.ResId.video_playing_tv_seek;
        public static final int video_playing_tv_time_now = LibraryResources.ResId.video_playing_tv_time_now;
        public static final int video_playing_tv_time_total = LibraryResources.ResId.video_playing_tv_time_total;
        public static final int video_playing_tv_title = LibraryResources.ResId.video_playing_tv_title;
        public static final int video_pop_container = LibraryResources.ResId.video_pop_container;
        public static final int web_view = LibraryResources.ResId.web_view;
    }

    /**
     * int values from LibraryResources.ResDrawable. A mini_sdk_ run comes first, and notification_
     * names plus one notify_ name close the class.
     */
    public static final class DrawableResources {
        public static final int mini_sdk_about = LibraryResources.ResDrawable.mini_sdk_about;
        /**
         * Many names come in sets where a base name is followed by _normal and _pressed variants,
         * for example mini_sdk_actionsheet_middle with _middle_normal and _middle_pressed. Each is
         * a separate field, and this class does not relate a base name to its variants.
         */
        public static final int mini_sdk_actionsheet_bg = LibraryResources.ResDrawable.mini_sdk_actionsheet_bg;
        public static final int mini_sdk_actionsheet_bg_normal = LibraryResources.ResDrawable.mini_sdk_actionsheet_bg_normal;
        public static final int mini_sdk_actionsheet_bg_pressed = LibraryResources.ResDrawable.mini_sdk_actionsheet_bg_pressed;
        public static final int mini_sdk_actionsheet_bottom = LibraryResources.ResDrawable.mini_sdk_actionsheet_bottom;
        public static final int mini_sdk_actionsheet_bottom_bg_normal = LibraryResources.ResDrawable.mini_sdk_actionsheet_bottom_bg_normal;
        public static final int mini_sdk_actionsheet_bottom_bg_pressed = LibraryResources.ResDrawable.mini_sdk_actionsheet_bottom_bg_pressed;
        /**
         * mini_sdk_actionsheet_bottom has a _bottom_normal field but no _bottom_pressed field,
         * only _bottom_bg_pressed. A variant name formed by pattern must be checked against the
         * list.
         */
        public static final int mini_sdk_actionsheet_bottom_normal = LibraryResources.ResDrawable.mini_sdk_actionsheet_bottom_normal;
        public static final int mini_sdk_actionsheet_bottom_radius = LibraryResources.ResDrawable.mini_sdk_actionsheet_bottom_radius;
        public static final int mini_sdk_actionsheet_bottom_radius_bg_normal = LibraryResources.ResDrawable.mini_sdk_actionsheet_bottom_radius_bg_normal;
        public static final int mini_sdk_actionsheet_bottom_radius_bg_pressed = LibraryResources.ResDrawable.mini_sdk_actionsheet_bottom_radius_bg_pressed;
        public static final int mini_sdk_actionsheet_middle = LibraryResources.ResDrawable.mini_sdk_actionsheet_middle;
        public static final int mini_sdk_actionsheet_middle_normal = LibraryResources.ResDrawable.mini_sdk_actionsheet_middle_normal;
        public static final int mini_sdk_actionsheet_middle_pressed = LibraryResources.ResDrawable.mini_sdk_actionsheet_middle_pressed;
        public static final int mini_sdk_actionsheet_single = LibraryResources.ResDrawable.mini_sdk_actionsheet_single;
        public static final int mini_sdk_actionsheet_single_normal = LibraryResources.ResDrawable.mini_sdk_actionsheet_single_normal;
        public static final int mini_sdk_actionsheet_single_pressed = LibraryResources.ResDrawable.mini_sdk_actionsheet_single_pressed;
        public static final int mini_sdk_actionsheet_top = LibraryResources.ResDrawable.mini_sdk_actionsheet_top;
        public static final int mini_sdk_actionsheet_top_normal = LibraryResources.ResDrawable.mini_sdk_actionsheet_top_normal;
        public static final int mini_sdk_actionsheet_top_pressed = LibraryResources.ResDrawable.mini_sdk_actionsheet_top_pressed;
        public static final int mini_sdk_add_phone_number_commit_bg = LibraryResources.ResDrawable.mini_sdk_add_phone_number_commit_bg;
        public static final int mini_sdk_add_phone_number_commit_bg_disable = LibraryResources.ResDrawable.mini_sdk_add_phone_number_commit_bg_disable;
        public static final int mini_sdk_add_phone_number_commit_bg_enable = LibraryResources.ResDrawable.mini_sdk_add_phone_number_commit_bg_enable;
        public static final int mini_sdk_add_phone_number_smcode_btn_bg = LibraryResources.ResDrawable.mini_sdk_add_phone_number_smcode_btn_bg;
        public static final int mini_sdk_alert_icon = LibraryResources.ResDrawable.mini_sdk_alert_icon;
        public static final int mini_sdk_apollo_game_play_ad = LibraryResources.ResDrawable.mini_sdk_apollo_game_play_ad;
        public static final int mini_sdk_appclose_dialog_background = LibraryResources.ResDrawable.mini_sdk_appclose_dialog_background;
        public static final int mini_sdk_arrow_right_gray = LibraryResources.ResDrawable.mini_sdk_arrow_right_gray;
        public static final int mini_sdk_auth_dialog_back_icon = LibraryResources.ResDrawable.mini_sdk_auth_dialog_back_icon;
        public static final int mini_sdk_auth_dialog_bg = LibraryResources.ResDrawable.mini_sdk_auth_dialog_bg;
        public static final int mini_sdk_auth_dialog_btn_left_bg = LibraryResources.ResDrawable.mini_sdk_auth_dialog_btn_left_bg;
        public static final int mini_sdk_auth_dialog_btn_right_bg = LibraryResources.ResDrawable.mini_sdk_auth_dialog_btn_right_bg;
        public static final int mini_sdk_auth_dialog_info_icon = LibraryResources.ResDrawable.mini_sdk_auth_dialog_info_icon;
        public static final int mini_sdk_auth_dialog_info_icon_gray = LibraryResources.ResDrawable.mini_sdk_auth_dialog_info_icon_gray;
        public static final int mini_sdk_auth_dialog_select_icon = LibraryResources.ResDrawable.mini_sdk_auth_dialog_select_icon;
        public static final int mini_sdk_back_btn = LibraryResources.ResDrawable.mini_sdk_back_btn;
        public static final int mini_sdk_black_tips_icon_caution = LibraryResources.ResDrawable.mini_sdk_black_tips_icon_caution;
        public static final int mini_sdk_black_tips_icon_info = LibraryResources.ResDrawable.mini_sdk_black_tips_icon_info;
        public static final int mini_sdk_black_tips_icon_success = LibraryResources.ResDrawable.mini_sdk_black_tips_icon_success;
        public static final int mini_sdk_blue_bg_btn = LibraryResources.ResDrawable.mini_sdk_blue_bg_btn;
        public static final int mini_sdk_blue_pressed = LibraryResources.ResDrawable.mini_sdk_blue_pressed;
        public static final int mini_sdk_browser_report = LibraryResources.ResDrawable.mini_sdk_browser_report;
        public static final int mini_sdk_channel_qq = LibraryResources.ResDrawable.mini_sdk_channel_qq;
        public static final int mini_sdk_channel_qzone = LibraryResources.ResDrawable.mini_sdk_channel_qzone;
        public static final int mini_sdk_channel_wx_friend = LibraryResources.ResDrawable.mini_sdk_channel_wx_friend;
        public static final int mini_sdk_channel_wx_moment = LibraryResources.ResDrawable.mini_sdk_channel_wx_moment;
        public static final int mini_sdk_cm_blue_check_bg = LibraryResources.ResDrawable.mini_sdk_cm_blue_check_bg;
        public static final int mini_sdk_cm_blue_check_checked = LibraryResources.ResDrawable.mini_sdk_cm_blue_check_checked;
        public static final int mini_sdk_cm_blue_check_uncheck = LibraryResources.ResDrawable.mini_sdk_cm_blue_check_uncheck;
        public static final int mini_sdk_common_alert_btn_left_pressed = LibraryResources.ResDrawable.mini_sdk_common_alert_btn_left_pressed;
        public static final int mini_sdk_common_alert_btn_right_pressed = LibraryResources.ResDrawable.mini_sdk_common_alert_btn_right_pressed;
        public static final int mini_sdk_common_bottom_dialog_checked_icon = LibraryResources.ResDrawable.mini_sdk_common_bottom_dialog_checked_icon;
        public static final int mini_sdk_common_dialog_brand = LibraryResources.ResDrawable.mini_sdk_common_dialog_brand;
        public static final int mini_sdk_common_dialog_btn_left = LibraryResources.ResDrawable.mini_sdk_common_dialog_btn_left;
        public static final int mini_sdk_common_dialog_btn_right = LibraryResources.ResDrawable.mini_sdk_common_dialog_btn_right;
        public static final int mini_sdk_common_dialog_forward_edit_bg = LibraryResources.ResDrawable.mini_sdk_common_dialog_forward_edit_bg;
        /**
         * mini_sdk_common_loading2 and mini_sdk_common_loading2_0 are fields separate from the
         * mini_sdk_common_loading_ set. That set runs _0 to _11 and is listed in character order,
         * so _10 and _11 sit before _2. The listing order carries no meaning here.
         */
        public static final int mini_sdk_common_loading = LibraryResources.ResDrawable.mini_sdk_common_loading;
        public static final int mini_sdk_common_loading2 = LibraryResources.ResDrawable.mini_sdk_common_loading2;
        public static final int mini_sdk_common_loading2_0 = LibraryResources.ResDrawable.mini_sdk_common_loading2_0;
        public static final int mini_sdk_common_loading_0 = LibraryResources.ResDrawable.mini_sdk_common_loading_0;
        public static final int mini_sdk_common_loading_1 = LibraryResources.ResDrawable.mini_sdk_common_loading_1;
        public static final int mini_sdk_common_loading_10 = LibraryResources.ResDrawable.mini_sdk_common_loading_10;
        public static final int mini_sdk_common_loading_11 = LibraryResources.ResDrawable.mini_sdk_common_loading_11;
        public static final int mini_sdk_common_loading_2 = LibraryResources.ResDrawable.mini_sdk_common_loading_2;
        public static final int mini_sdk_common_loading_3 = LibraryResources.ResDrawable.mini_sdk_common_loading_3;
        public static final int mini_sdk_common_loading_4 = LibraryResources.ResDrawable.mini_sdk_common_loading_4;
        public static final int mini_sdk_common_loading_5 = LibraryResources.ResDrawable.mini_sdk_common_loading_5;
        public static final int mini_sdk_common_loading_6 = LibraryResources.ResDrawable.mini_sdk_common_loading_6;
        public static final int mini_sdk_common_loading_7 = LibraryResources.ResDrawable.mini_sdk_common_loading_7;
        public static final int mini_sdk_common_loading_8 = LibraryResources.ResDrawable.mini_sdk_common_loading_8;
        public static final int mini_sdk_common_loading_9 = LibraryResources.ResDrawable.mini_sdk_common_loading_9;
        public static final int mini_sdk_custom_dialog_list_item_bg_selector = LibraryResources.ResDrawable.mini_sdk_custom_dialog_list_item_bg_selector;
        public static final int mini_sdk_custom_dialog_list_item_down_bg_selector = LibraryResources.ResDrawable.mini_sdk_custom_dialog_list_item_down_bg_selector;
        public static final int mini_sdk_custom_dialog_list_item_single_bg_selector = LibraryResources.ResDrawable.mini_sdk_custom_dialog_list_item_single_bg_selector;
        public static final int mini_sdk_custom_dialog_list_item_up_bg_selector = LibraryResources.ResDrawable.mini_sdk_custom_dialog_list_item_up_bg_selector;
        public static final int mini_sdk_custom_progress_bg = LibraryResources.ResDrawable.mini_sdk_custom_progress_bg;
        public static final int mini_sdk_custom_progress_loading = LibraryResources.ResDrawable.mini_sdk_custom_progress_loading;
        public static final int mini_sdk_default_icon = LibraryResources.ResDrawable.mini_sdk_default_icon;
        public static final int mini_sdk_developer_info_index = LibraryResources.ResDrawable.mini_sdk_developer_info_index;
        public static final int mini_sdk_dialog_list = LibraryResources.ResDrawable.mini_sdk_dialog_list;
        public static final int mini_sdk_dialog_list_down = LibraryResources.ResDrawable.mini_sdk_dialog_list_down;
        public static final int mini_sdk_dialog_list_down_pressed = LibraryResources.ResDrawable.mini_sdk_dialog_list_down_pressed;
        public static final int mini_sdk_dialog_list_middle = LibraryResources.ResDrawable.mini_sdk_dialog_list_middle;
        public static final int mini_sdk_dialog_list_middle_pressed = LibraryResources.ResDrawable.mini_sdk_dialog_list_middle_pressed;
        public static final int mini_sdk_dialog_list_pressed = LibraryResources.ResDrawable.mini_sdk_dialog_list_pressed;
        public static final int mini_sdk_dialog_list_up = LibraryResources.ResDrawable.mini_sdk_dialog_list_up;
        public static final int mini_sdk_dialog_list_up_pressed = LibraryResources.ResDrawable.mini_sdk_dialog_list_up_pressed;
        public static final int mini_sdk_dialog_movie_icon = LibraryResources.ResDrawable.mini_sdk_dialog_movie_icon;
        public static final int mini_sdk_favorite = LibraryResources.ResDrawable.mini_sdk_favorite;
        public static final int mini_sdk_forward_frame2pics = LibraryResources.ResDrawable.mini_sdk_forward_frame2pics;
        public static final int mini_sdk_forward_frame3pics = LibraryResources.ResDrawable.mini_sdk_forward_frame3pics;
        public static final int mini_sdk_game_keyboard_confirm_btn_bg = LibraryResources.ResDrawable.mini_sdk_game_keyboard_confirm_btn_bg;
        public static final int mini_sdk_game_keyboard_confirm_btn_normal = LibraryResources.ResDrawable.mini_sdk_game_keyboard_confirm_btn_normal;
        public static final int mini_sdk_game_keyboard_confirm_btn_press = LibraryResources.ResDrawable.mini_sdk_game_keyboard_confirm_btn_press;
        public static final int mini_sdk_game_keyboard_editext_bg = LibraryResources.ResDrawable.mini_sdk_game_keyboard_editext_bg;
        /**
         * mini_sdk_game_loading_1 to _4 start at 1, while the mini_sdk_common_loading_ and
         * mini_sdk_loading_ sets start at 0. Code that walks these names by number needs a
         * different start for each set.
         */
        public static final int mini_sdk_game_loading = LibraryResources.ResDrawable.mini_sdk_game_loading;
        public static final int mini_sdk_game_loading_1 = LibraryResources.ResDrawable.mini_sdk_game_loading_1;
        public static final int mini_sdk_game_loading_2 = LibraryResources.ResDrawable.mini_sdk_game_loading_2;
        public static final int mini_sdk_game_loading_3 = LibraryResources.ResDrawable.mini_sdk_game_loading_3;
        public static final int mini_sdk_game_loading_4 = LibraryResources.ResDrawable.mini_sdk_game_loading_4;
        public static final int mini_sdk_game_vconsole = LibraryResources.ResDrawable.mini_sdk_game_vconsole;
        public static final int mini_sdk_group_add_checkbox_selector = LibraryResources.ResDrawable.mini_sdk_group_add_checkbox_selector;
        public static final int mini_sdk_home = LibraryResources.ResDrawable.mini_sdk_home;
        public static final int mini_sdk_icon_loading_default = LibraryResources.ResDrawable.mini_sdk_icon_loading_default;
        public static final int mini_sdk_like_button = LibraryResources.ResDrawable.mini_sdk_like_button;
        public static final int mini_sdk_list_checkbox_multi = LibraryResources.ResDrawable.mini_sdk_list_checkbox_multi;
        public static final int mini_sdk_list_checkbox_selected = LibraryResources.ResDrawable.mini_sdk_list_checkbox_selected;
        public static final int mini_sdk_list_checkbox_selected_nopress = LibraryResources.ResDrawable.mini_sdk_list_checkbox_selected_nopress;
        public static final int mini_sdk_list_item_bg = LibraryResources.ResDrawable.mini_sdk_list_item_bg;
        /**
         * These names use five-digit zero-padded suffixes, unlike the unpadded
         * mini_sdk_common_loading_ set. With the padding, character order and numeric order agree,
         * from 00000 through 00011.
         */
        public static final int mini_sdk_loading_00000 = LibraryResources.ResDrawable.mini_sdk_loading_00000;
        public static final int mini_sdk_loading_00001 = LibraryResources.ResDrawable.mini_sdk_loading_00001;
        public static final int mini_sdk_loading_00002 = LibraryResources.ResDrawable.mini_sdk_loading_00002;
        public static final int mini_sdk_loading_00003 = LibraryResources.ResDrawable.mini_sdk_loading_00003;
        public static final int mini_sdk_loading_00004 = LibraryResources.ResDrawable.mini_sdk_loading_00004;
        public static final int mini_sdk_loading_00005 = LibraryResources.ResDrawable.mini_sdk_loading_00005;
        public static final int mini_sdk_loading_00006 = LibraryResources.ResDrawable.mini_sdk_loading_00006;
        public static final int mini_sdk_loading_00007 = LibraryResources.ResDrawable.mini_sdk_loading_00007;
        public static final int mini_sdk_loading_00008 = LibraryResources.ResDrawable.mini_sdk_loading_00008;
        public static final int mini_sdk_loading_00009 = LibraryResources.ResDrawable.mini_sdk_loading_00009;
        public static final int mini_sdk_loading_00010 = LibraryResources.ResDrawable.mini_sdk_loading_00010;
        public static final int mini_sdk_loading_00011 = LibraryResources.ResDrawable.mini_sdk_loading_00011;
        public static final int mini_sdk_loading_dialog_bg = LibraryResources.ResDrawable.mini_sdk_loading_dialog_bg;
        public static final int mini_sdk_loading_drawable = LibraryResources.ResDrawable.mini_sdk_loading_drawable;
        public static final int mini_sdk_loading_toast_bg = LibraryResources.ResDrawable.mini_sdk_loading_toast_bg;
        public static final int mini_sdk_loading_toast_img = LibraryResources.ResDrawable.mini_sdk_loading_toast_img;
        public static final int mini_sdk_loading_toast_progress = LibraryResources.ResDrawable.mini_sdk_loading_toast_progress;
        public static final int mini_sdk_main_page_back_button = LibraryResources.ResDrawable.mini_sdk_main_page_back_button;
        public static final int mini_sdk_main_page_blue_button = LibraryResources.ResDrawable.mini_sdk_main_page_blue_button;
        public static final int mini_sdk_main_page_more_button = LibraryResources.ResDrawable.mini_sdk_main_page_more_button;
        public static final int mini_sdk_main_page_white_button = LibraryResources.ResDrawable.mini_sdk_main_page_white_button;
        public static final int mini_sdk_midas_dialog_bg_corner = LibraryResources.ResDrawable.mini_sdk_midas_dialog_bg_corner;
        public static final int mini_sdk_monitor_bg = LibraryResources.ResDrawable.mini_sdk_monitor_bg;
        public static final int mini_sdk_more_fragment_background = LibraryResources.ResDrawable.mini_sdk_more_fragment_background;
        public static final int mini_sdk_nav_bar_title_back_img = LibraryResources.ResDrawable.mini_sdk_nav_bar_title_back_img;
        public static final int mini_sdk_nav_bar_title_back_img_white = LibraryResources.ResDrawable.mini_sdk_nav_bar_title_back_img_white;
        public static final int mini_sdk_not_like_button = LibraryResources.ResDrawable.mini_sdk_not_like_button;
        public static final int mini_sdk_phone_number_manager_go = LibraryResources.ResDrawable.mini_sdk_phone_number_manager_go;
        public static final int mini_sdk_phone_nuumber_back_icon = LibraryResources.ResDrawable.mini_sdk_phone_nuumber_back_icon;
        public static final int mini_sdk_player_barrage_close = LibraryResources.ResDrawable.mini_sdk_player_barrage_close;
        public static final int mini_sdk_player_barrage_open = LibraryResources.ResDrawable.mini_sdk_player_barrage_open;
        public static final int mini_sdk_player_pause = LibraryResources.ResDrawable.mini_sdk_player_pause;
        public static final int mini_sdk_player_progress_layer = LibraryResources.ResDrawable.mini_sdk_player_progress_layer;
        public static final int mini_sdk_player_resume = LibraryResources.ResDrawable.mini_sdk_player_resume;
        public static final int mini_sdk_player_seek_thumb = LibraryResources.ResDrawable.mini_sdk_player_seek_thumb;
        public static final int mini_sdk_player_shrink_back = LibraryResources.ResDrawable.mini_sdk_player_shrink_back;
        public static final int mini_sdk_player_stretch_back = LibraryResources.ResDrawable.mini_sdk_player_stretch_back;
        public static final int mini_sdk_qzone_miniapp_more_button = LibraryResources.ResDrawable.mini_sdk_qzone_miniapp_more_button;
        public static final int mini_sdk_rectangle_gap = LibraryResources.ResDrawable.mini_sdk_rectangle_gap;
        public static final int mini_sdk_red_badge = LibraryResources.ResDrawable.mini_sdk_red_badge;
        public static final int mini_sdk_red_dot = LibraryResources.ResDrawable.mini_sdk_red_dot;
        public static final int mini_sdk_restart_miniapp = LibraryResources.ResDrawable.mini_sdk_restart_miniapp;
        public static final int mini_sdk_right_arrow = LibraryResources.ResDrawable.mini_sdk_right_arrow;
        public static final int mini_sdk_scrollbar_handle_vertical = LibraryResources.ResDrawable.mini_sdk_scrollbar_handle_vertical;
        public static final int mini_sdk_shape_minigame_fakecover_progress = LibraryResources.ResDrawable.mini_sdk_shape_minigame_fakecover_progress;
        public static final int mini_sdk_shape_minigame_fakecover_rect = LibraryResources.ResDrawable.mini_sdk_shape_minigame_fakecover_rect;
        public static final int mini_sdk_shortcut = LibraryResources.ResDrawable.mini_sdk_shortcut;
        public static final int mini_sdk_skin_header_bar_bg = LibraryResources.ResDrawable.mini_sdk_skin_header_bar_bg;
        public static final int mini_sdk_skin_header_btn_back_normal = LibraryResources.ResDrawable.mini_sdk_skin_header_btn_back_normal;
        public static final int mini_sdk_skin_header_btn_back_press = LibraryResources.ResDrawable.mini_sdk_skin_header_btn_back_press;
        public static final int mini_sdk_skin_setting_strip_bg_unpressed = LibraryResources.ResDrawable.mini_sdk_skin_setting_strip_bg_unpressed;
        public static final int mini_sdk_skin_switch_thumb_activited = LibraryResources.ResDrawable.mini_sdk_skin_switch_thumb_activited;
        public static final int mini_sdk_skin_switch_thumb_activited_pressed = LibraryResources.ResDrawable.mini_sdk_skin_switch_thumb_activited_pressed;
        public static final int mini_sdk_skin_switch_thumb_disabled = LibraryResources.ResDrawable.mini_sdk_skin_switch_thumb_disabled;
        public static final int mini_sdk_skin_switch_thumb_disabled_pressed = LibraryResources.ResDrawable.mini_sdk_skin_switch_thumb_disabled_pressed;
        public static final int mini_sdk_skin_switch_track = LibraryResources.ResDrawable.mini_sdk_skin_switch_track;
        public static final int mini_sdk_skin_switch_track_activited = LibraryResources.ResDrawable.mini_sdk_skin_switch_track_activited;
        public static final int mini_sdk_skin_tips_newmessage = LibraryResources.ResDrawable.mini_sdk_skin_tips_newmessage;
        public static final int mini_sdk_splash_ad_jumpbtn = LibraryResources.ResDrawable.mini_sdk_splash_ad_jumpbtn;
        public static final int mini_sdk_splash_ad_jumpbtn_normal = LibraryResources.ResDrawable.mini_sdk_splash_ad_jumpbtn_normal;
        public static final int mini_sdk_splash_ad_jumpbtn_pressed = LibraryResources.ResDrawable.mini_sdk_splash_ad_jumpbtn_pressed;
        public static final int mini_sdk_swipe_shadow_left = LibraryResources.ResDrawable.mini_sdk_swipe_shadow_left;
        public static final int mini_sdk_switch_inner = LibraryResources.ResDrawable.mini_sdk_switch_inner;
        public static final int mini_sdk_switch_track = LibraryResources.ResDrawable.mini_sdk_switch_track;
        public static final int mini_sdk_tips_popup_win_bg = LibraryResources.ResDrawable.mini_sdk_tips_popup_win_bg;
        public static final int mini_sdk_toast_and_dialog_background = LibraryResources.ResDrawable.mini_sdk_toast_and_dialog_background;
        public static final int mini_sdk_top_back_left_selector = LibraryResources.ResDrawable.mini_sdk_top_back_left_selector;
        public static final int mini_sdk_top_btns_close_bg = LibraryResources.ResDrawable.mini_sdk_top_btns_close_bg;
        public static final int mini_sdk_top_btns_close_normal = LibraryResources.ResDrawable.mini_sdk_top_btns_close_normal;
        public static final int mini_sdk_top_btns_close_press = LibraryResources.ResDrawable.mini_sdk_top_btns_close_press;
        public static final int mini_sdk_top_btns_close_white_bg = LibraryResources.ResDrawable.mini_sdk_top_btns_close_white_bg;
        public static final int mini_sdk_top_btns_close_white_normal = LibraryResources.ResDrawable.mini_sdk_top_btns_close_white_normal;
        public static final int mini_sdk_top_btns_close_white_press = LibraryResources.ResDrawable.mini_sdk_top_btns_close_white_press;
        public static final int mini_sdk_top_btns_more_bg = LibraryResources.ResDrawable.mini_sdk_top_btns_more_bg;
        public static final int mini_sdk_top_btns_more_normal = LibraryResources.ResDrawable.mini_sdk_top_btns_more_normal;
        public static final int mini_sdk_top_btns_more_press = LibraryResources.ResDrawable.mini_sdk_top_btns_more_press;
        public static final int mini_sdk_top_btns_more_white_bg = LibraryResources.ResDrawable.mini_sdk_top_btns_more_white_bg;
        public static final int mini_sdk_top_btns_more_white_normal = LibraryResources.ResDrawable.mini_sdk_top_btns_more_white_normal;
        public static final int mini_sdk_top_btns_more_white_press = LibraryResources.ResDrawable.mini_sdk_top_btns_more_white_press;
        public static final int mini_sdk_video_brightness = LibraryResources.ResDrawable.mini_sdk_video_brightness;
        public static final int mini_sdk_video_mute = LibraryResources.ResDrawable.mini_sdk_video_mute;
        public static final int mini_sdk_video_progress_ff = LibraryResources.ResDrawable.mini_sdk_video_progress_ff;
        public static final int mini_sdk_video_progress_fr = LibraryResources.ResDrawable.mini_sdk_video_progress_fr;
        public static final int mini_sdk_video_progress_scl = LibraryResources.ResDrawable.mini_sdk_video_progress_scl;
        public static final int mini_sdk_video_unmute = LibraryResources.ResDrawable.mini_sdk_video_unmute;
        public static final int mini_sdk_video_volume_higher = LibraryResources.ResDrawable.mini_sdk_video_volume_higher;
        public static final int mini_sdk_video_volume_lower = LibraryResources.ResDrawable.mini_sdk_video_volume_lower;
        public static final int mini_sdk_video_volume_off = LibraryResources.ResDrawable.mini_sdk_video_volume_off;
        public static final int mini_sdk_white_bg_btn = LibraryResources.ResDrawable.mini_sdk_white_bg_btn;
        public static final int mini_sdk_white_pressed = LibraryResources.ResDrawable.mini_sdk_white_pressed;
        public static final int mini_sdk_ys_huangzuan = LibraryResources.ResDrawable.mini_sdk_ys_huangzuan;
        /**
         * This class has notification_bg_low_pressed but no notification_bg_pressed, only
         * notification_bg_normal_pressed. Appending _pressed to notification_bg finds no field.
         */
        public static final int notification_action_background = LibraryResources.ResDrawable.notification_action_background;
        public static final int notification_bg = LibraryResources.ResDrawable.notification_bg;
        public static final int notification_bg_low = LibraryResources.ResDrawable.notification_bg_low;
        public static final int notification_bg_low_normal = LibraryResources.ResDrawable.notification_bg_low_normal;
        public static final int notification_bg_low_pressed = LibraryResources.ResDrawable.notification_bg_low_pressed;
        public static final int notification_bg_normal = LibraryResources.ResDrawable.notification_bg_normal;
        public static final int notification_bg_normal_pressed = LibraryResources.ResDrawable.notification_bg_normal_pressed;
        public static final int notification_icon_background = LibraryResources.ResDrawable.notification_icon_background;
        public static final int notification_template_icon_bg = LibraryResources.ResDrawable.notification_template_icon_bg;
        public static final int notification_template_icon_low_bg = LibraryResources.ResDrawable.notification_template_icon_low_bg;
        public static final int notification_tile_bg = LibraryResources.ResDrawable.notification_tile_bg;
        /**
         * The last field, and the only name in the class that starts with notify_ instead of
         * notification_ or mini_sdk_.
         */
        public static final int notify_panel_notification_icon_bg = LibraryResources.ResDrawable.notify_panel_notification_icon_bg;
    }

    /**
     * int values from LibraryResources.ResDimen. Each field holds exactly the int its source
     * holds, with no unit conversion or scaling here.
     */
    public static final class DimenResources {
        public static final int compat_button_inset_horizontal_material = LibraryResources.ResDimen.compat_button_inset_horizontal_material;
        public static final int compat_button_inset_vertical_material = LibraryResources.ResDimen.compat_button_inset_vertical_material;
        public static final int compat_button_padding_horizontal_material = LibraryResources.ResDimen.compat_button_padding_horizontal_material;
        public static final int compat_button_padding_vertical_material = LibraryResources.ResDimen.compat_button_padding_vertical_material;
        public static final int compat_control_corner_material = LibraryResources.ResDimen.compat_control_corner_material;
        public static final int mini_sdk_common_action_sheet_layout_height = LibraryResources.ResDimen.mini_sdk_common_action_sheet_layout_height;
        public static final int mini_sdk_common_action_sheet_layout_padding = LibraryResources.ResDimen.mini_sdk_common_action_sheet_layout_padding;
        public static final int mini_sdk_common_menu_dialog_layout_btn_marginBottom = LibraryResources.ResDimen.mini_sdk_common_menu_dialog_layout_btn_marginBottom;
        public static final int mini_sdk_common_menu_dialog_layout_btn_marginTop = LibraryResources.ResDimen.mini_sdk_common_menu_dialog_layout_btn_marginTop;
        public static final int mini_sdk_common_menu_dialog_layout_cancel_marginBottom = LibraryResources.ResDimen.mini_sdk_common_menu_dialog_layout_cancel_marginBottom;
        public static final int mini_sdk_common_menu_dialog_layout_cancel_marginTop = LibraryResources.ResDimen.mini_sdk_common_menu_dialog_layout_cancel_marginTop;
        public static final int mini_sdk_common_menu_dialog_layout_paddingLR = LibraryResources.ResDimen.mini_sdk_common_menu_dialog_layout_paddingLR;
        public static final int mini_sdk_common_menu_dialog_title_paddingLR = LibraryResources.ResDimen.mini_sdk_common_menu_dialog_title_paddingLR;
        /**
         * The mini_sdk_dialogBase_ names keep an uppercase B in the middle. Java names are
         * case-sensitive, so dialogbase would match nothing.
         */
        public static final int mini_sdk_dialogBase_body_input_width = LibraryResources.ResDimen.mini_sdk_dialogBase_body_input_width;
        public static final int mini_sdk_dialogBase_body_marginBottom = LibraryResources.ResDimen.mini_sdk_dialogBase_body_marginBottom;
        public static final int mini_sdk_dialogBase_body_marginLeft = LibraryResources.ResDimen.mini_sdk_dialogBase_body_marginLeft;
        public static final int mini_sdk_dialogBase_body_marginRight = LibraryResources.ResDimen.mini_sdk_dialogBase_body_marginRight;
        public static final int mini_sdk_dialogBase_body_marginTop = LibraryResources.ResDimen.mini_sdk_dialogBase_body_marginTop;
        public static final int mini_sdk_dialogBase_body_transfer_marginLeft = LibraryResources.ResDimen.mini_sdk_dialogBase_body_transfer_marginLeft;
        public static final int mini_sdk_dialogBase_body_transfer_marginRight = LibraryResources.ResDimen.mini_sdk_dialogBase_body_transfer_marginRight;
        public static final int mini_sdk_dialogBase_btnHeight = LibraryResources.ResDimen.mini_sdk_dialogBase_btnHeight;
        public static final int mini_sdk_dialogBase_btnWidth = LibraryResources.ResDimen.mini_sdk_dialogBase_btnWidth;
        public static final int mini_sdk_dialogBase_divider_width = LibraryResources.ResDimen.mini_sdk_dialogBase_divider_width;
        public static final int mini_sdk_dialogBase_listWidth = LibraryResources.ResDimen.mini_sdk_dialogBase_listWidth;
        public static final int mini_sdk_dialogBase_operate_image_height = LibraryResources.ResDimen.mini_sdk_dialogBase_operate_image_height;
        public static final int mini_sdk_dialogBase_title_marginLeft = LibraryResources.ResDimen.mini_sdk_dialogBase_title_marginLeft;
        public static final int mini_sdk_dialogBase_title_marginRight = LibraryResources.ResDimen.mini_sdk_dialogBase_title_marginRight;
        public static final int mini_sdk_dialogBase_title_marginTop = LibraryResources.ResDimen.mini_sdk_dialogBase_title_marginTop;
        public static final int mini_sdk_dialogBase_width = LibraryResources.ResDimen.mini_sdk_dialogBase_width;
        public static final int mini_sdk_dialog_btn_textsize = LibraryResources.ResDimen.mini_sdk_dialog_btn_textsize;
        public static final int mini_sdk_dialog_content_textsize = LibraryResources.ResDimen.mini_sdk_dialog_content_textsize;
        public static final int mini_sdk_dialog_title_textsize = LibraryResources.ResDimen.mini_sdk_dialog_title_textsize;
        public static final int mini_sdk_form_item_padding_p0 = LibraryResources.ResDimen.mini_sdk_form_item_padding_p0;
        public static final int mini_sdk_form_prime_textsize = LibraryResources.ResDimen.mini_sdk_form_prime_textsize;
        public static final int mini_sdk_form_single_line_height = LibraryResources.ResDimen.mini_sdk_form_single_line_height;
        /**
         * mini_sdk_textSizeS1 to S7 form a numbered set, followed by mini_sdk_textSizeSuper. The
         * digits are only part of the names, and this class does not order or compare the values
         * read under them.
         */
        public static final int mini_sdk_textSizeS1 = LibraryResources.ResDimen.mini_sdk_textSizeS1;
        public static final int mini_sdk_textSizeS2 = LibraryResources.ResDimen.mini_sdk_textSizeS2;
        public static final int mini_sdk_textSizeS3 = LibraryResources.ResDimen.mini_sdk_textSizeS3;
        public static final int mini_sdk_textSizeS4 = LibraryResources.ResDimen.mini_sdk_textSizeS4;
        public static final int mini_sdk_textSizeS5 = LibraryResources.ResDimen.mini_sdk_textSizeS5;
        public static final int mini_sdk_textSizeS6 = LibraryResources.ResDimen.mini_sdk_textSizeS6;
        public static final int mini_sdk_textSizeS7 = LibraryResources.ResDimen.mini_sdk_textSizeS7;
        public static final int mini_sdk_textSizeSuper = LibraryResources.ResDimen.mini_sdk_textSizeSuper;
        public static final int mini_sdk_title_bar_height = LibraryResources.ResDimen.mini_sdk_title_bar_height;
        /**
         * The notification_ names close the class. Each reads its own LibraryResources.ResDimen
         * field.
         */
        public static final int notification_action_icon_size = LibraryResources.ResDimen.notification_action_icon_size;
        public static final int notification_action_text_size = LibraryResources.ResDimen.notification_action_text_size;
        public static final int notification_big_circle_margin = LibraryResources.ResDimen.notification_big_circle_margin;
        public static final int notification_content_margin_start = LibraryResources.ResDimen.notification_content_margin_start;
        public static final int notification_large_icon_height = LibraryResources.ResDimen.notification_large_icon_height;
        public static final int notification_large_icon_width = LibraryResources.ResDimen.notification_large_icon_width;
        public static final int notification_main_column_padding_top = LibraryResources.ResDimen.notification_main_column_padding_top;
        public static final int notification_media_narrow_margin = LibraryResources.ResDimen.notification_media_narrow_margin;
        public static final int notification_right_icon_size = LibraryResources.ResDimen.notification_right_icon_size;
        public static final int notification_right_side_padding_top = LibraryResources.ResDimen.notification_right_side_padding_top;
        public static final int notification_small_icon_background_padding = LibraryResources.ResDimen.notification_small_icon_background_padding;
        public static final int notification_small_icon_size_as_large = LibraryResources.ResDimen.notification_small_icon_size_as_large;
        public static final int notification_subtext_size = LibraryResources.ResDimen.notification_subtext_size;
        public static final int notification_top_pad = LibraryResources.ResDimen.notification_top_pad;
        public static final int notification_top_pad_large_text = LibraryResources.ResDimen.notification_top_pad_large_text;
    }

    /**
     * int values from LibraryResources.ResColor. A field holds the int its source holds, and
     * nothing here splits, blends or checks it.
     */
    public static final class ColorResources {
        public static final int mini_sdk_action_sheet_button_black = LibraryResources.ResColor.mini_sdk_action_sheet_button_black;
        public static final int mini_sdk_action_sheet_button_blue = LibraryResources.ResColor.mini_sdk_action_sheet_button_blue;
        public static final int mini_sdk_action_sheet_button_blue_bold = LibraryResources.ResColor.mini_sdk_action_sheet_button_blue_bold;
        public static final int mini_sdk_action_sheet_button_gray = LibraryResources.ResColor.mini_sdk_action_sheet_button_gray;
        public static final int mini_sdk_action_sheet_button_red = LibraryResources.ResColor.mini_sdk_action_sheet_button_red;
        public static final int mini_sdk_color_hei = LibraryResources.ResColor.mini_sdk_color_hei;
        public static final int mini_sdk_color_hei_trans_8 = LibraryResources.ResColor.mini_sdk_color_hei_trans_8;
        public static final int mini_sdk_dialog_gray = LibraryResources.ResColor.mini_sdk_dialog_gray;
        public static final int mini_sdk_item_press_color = LibraryResources.ResColor.mini_sdk_item_press_color;
        public static final int mini_sdk_list_item_bg_pressed = LibraryResources.ResColor.mini_sdk_list_item_bg_pressed;
        public static final int mini_sdk_login_error_url = LibraryResources.ResColor.mini_sdk_login_error_url;
        public static final int mini_sdk_nav_colorPrimary = LibraryResources.ResColor.mini_sdk_nav_colorPrimary;
        public static final int mini_sdk_nav_mask = LibraryResources.ResColor.mini_sdk_nav_mask;
        public static final int mini_sdk_skin_action_sheet_item = LibraryResources.ResColor.mini_sdk_skin_action_sheet_item;
        public static final int mini_sdk_skin_action_sheet_title = LibraryResources.ResColor.mini_sdk_skin_action_sheet_title;
        public static final int mini_sdk_skin_bar_btn = LibraryResources.ResColor.mini_sdk_skin_bar_btn;
        public static final int mini_sdk_skin_bar_text = LibraryResources.ResColor.mini_sdk_skin_bar_text;
        public static final int mini_sdk_skin_black = LibraryResources.ResColor.mini_sdk_skin_black;
        public static final int mini_sdk_skin_gray2 = LibraryResources.ResColor.mini_sdk_skin_gray2;
        public static final int mini_sdk_skin_tips = LibraryResources.ResColor.mini_sdk_skin_tips;
        /**
         * mini_sdk_transparent and transparent, further down, are separate fields read from
         * separate source fields.
         */
        public static final int mini_sdk_transparent = LibraryResources.ResColor.mini_sdk_transparent;
        public static final int notification_action_color_filter = LibraryResources.ResColor.notification_action_color_filter;
        public static final int notification_icon_bg_color = LibraryResources.ResColor.notification_icon_bg_color;
        public static final int notification_material_background_media_default_color = LibraryResources.ResColor.notification_material_background_media_default_color;
        public static final int primary_text_default_material_dark = LibraryResources.ResColor.primary_text_default_material_dark;
        public static final int ripple_material_light = LibraryResources.ResColor.ripple_material_light;
        public static final int secondary_text_default_material_dark = LibraryResources.ResColor.secondary_text_default_material_dark;
        public static final int secondary_text_default_material_light = LibraryResources.ResColor.secondary_text_default_material_light;
        public static final int transparent = LibraryResources.ResColor.transparent;
        /**
         * The white_trans_ suffixes run 0, 10, 20, 30, 35, 40, 50, 60, 70, 80, 85, 90, 96, which
         * is not an even step. A name built as white_trans_ plus a multiple of 10 exists for 0
         * through 90, but 25, 45 and 95 have no field.
         */
        public static final int white_trans_0 = LibraryResources.ResColor.white_trans_0;
        public static final int white_trans_10 = LibraryResources.ResColor.white_trans_10;
        public static final int white_trans_20 = LibraryResources.ResColor.white_trans_20;
        public static final int white_trans_30 = LibraryResources.ResColor.white_trans_30;
        public static final int white_trans_35 = LibraryResources.ResColor.white_trans_35;
        public static final int white_trans_40 = LibraryResources.ResColor.white_trans_40;
        public static final int white_trans_50 = LibraryResources.ResColor.white_trans_50;
        public static final int white_trans_60 = LibraryResources.ResColor.white_trans_60;
        public static final int white_trans_70 = LibraryResources.ResColor.white_trans_70;
        public static final int white_trans_80 = LibraryResources.ResColor.white_trans_80;
        public static final int white_trans_85 = LibraryResources.ResColor.white_trans_85;
        public static final int white_trans_90 = LibraryResources.ResColor.white_trans_90;
        public static final int white_trans_96 = LibraryResources.ResColor.white_trans_96;
    }

    /**
     * The last nested class: twelve int values from LibraryResources.ResAnim. Like every class
     * here, it is initialized only when one of its non-constant fields is first read.
     */
    public static final class AnimResources {
        /**
         * Most names pair as enter/exit (actionsheet, dialog, and toast with an _anim suffix) or
         * slide_in/slide_out (activity, page). mini_sdk_decelerate_cubic and
         * mini_sdk_slide_in_from_bottom have no partner in this class.
         * mini_sdk_slide_in_from_bottom is also separate from
         * mini_sdk_activity_slide_in_from_bottom.
         */
        public static final int mini_sdk_actionsheet_enter = LibraryResources.ResAnim.mini_sdk_actionsheet_enter;
        public static final int mini_sdk_actionsheet_exit = LibraryResources.ResAnim.mini_sdk_actionsheet_exit;
        public static final int mini_sdk_activity_slide_in_from_bottom = LibraryResources.ResAnim.mini_sdk_activity_slide_in_from_bottom;
        public static final int mini_sdk_activity_slide_out_to_back = LibraryResources.ResAnim.mini_sdk_activity_slide_out_to_back;
        public static final int mini_sdk_decelerate_cubic = LibraryResources.ResAnim.mini_sdk_decelerate_cubic;
        public static final int mini_sdk_dialog_enter = LibraryResources.ResAnim.mini_sdk_dialog_enter;
        public static final int mini_sdk_dialog_exit = LibraryResources.ResAnim.mini_sdk_dialog_exit;
        public static final int mini_sdk_page_slide_in_from_right = LibraryResources.ResAnim.mini_sdk_page_slide_in_from_right;
        public static final int mini_sdk_page_slide_out_to_right = LibraryResources.ResAnim.mini_sdk_page_slide_out_to_right;
        public static final int mini_sdk_slide_in_from_bottom = LibraryResources.ResAnim.mini_sdk_slide_in_from_bottom;
        public static final int mini_sdk_toast_enter_anim = LibraryResources.ResAnim.mini_sdk_toast_enter_anim;
        public static final int mini_sdk_toast_exit_anim = LibraryResources.ResAnim.mini_sdk_toast_exit_anim;
    }
}

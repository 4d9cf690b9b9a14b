package com.valrerix.actionpoint;

public final class R {
    public static final class anim {
        public static final int anim_alpha_scale=0x7f040000;
        public static final int anim_converse_alpha_scale=0x7f040001;
        public static final int btn_click_alpha_anim=0x7f040002;
        public static final int btn_click_scale_anim=0x7f040003;
        public static final int layout_animation_alpha_scale=0x7f040004;
        public static final int layout_animation_converse_alpha_scale=0x7f040005;
        public static final int umeng_fb_slide_in_from_left=0x7f040006;
        public static final int umeng_fb_slide_in_from_right=0x7f040007;
        public static final int umeng_fb_slide_out_from_left=0x7f040008;
        public static final int umeng_fb_slide_out_from_right=0x7f040009;
        public static final int animation_in = 0x7f04000a;
        public static final int animation_out = 0x7f04000b;
    }
    public static final class attr {
        public static final int actionBarDivider=0x7f01000e;
        public static final int actionBarItemBackground=0x7f01000f;
        public static final int actionBarSize=0x7f01000d;
        public static final int actionBarSplitStyle=0x7f01000b;
        public static final int actionBarStyle=0x7f01000a;
        public static final int actionBarTabBarStyle=0x7f010007;
        public static final int actionBarTabStyle=0x7f010006;
        public static final int actionBarTabTextStyle=0x7f010008;
        public static final int actionBarWidgetTheme=0x7f01000c;
        public static final int actionButtonStyle=0x7f01003a;
        public static final int actionDropDownStyle=0x7f010039;
        public static final int actionMenuTextAppearance=0x7f010010;
        public static final int actionMenuTextColor=0x7f010011;
        public static final int actionModeBackground=0x7f010014;
        public static final int actionModeCloseButtonStyle=0x7f010013;
        public static final int actionModeCloseDrawable=0x7f010016;
        public static final int actionModePopupWindowStyle=0x7f010018;
        public static final int actionModeShareDrawable=0x7f010017;
        public static final int actionModeSplitBackground=0x7f010015;
        public static final int actionModeStyle=0x7f010012;
        public static final int actionOverflowButtonStyle=0x7f010009;
        public static final int actionSpinnerItemStyle=0x7f01003f;
        public static final int activatedBackgroundIndicator=0x7f010047;
        public static final int activityChooserViewStyle=0x7f010046;
        public static final int background=0x7f010002;
        public static final int backgroundSplit=0x7f010003;
        public static final int backgroundStacked=0x7f01004f;
        public static final int behindOffset=0x7f010065;
        public static final int behindScrollScale=0x7f010067;
        public static final int behindWidth=0x7f010066;
        public static final int buttonStyleSmall=0x7f010019;
        public static final int customNavigationLayout=0x7f010050;
        public static final int displayOptions=0x7f01004a;
        public static final int divider=0x7f010005;
        public static final int dividerVertical=0x7f010038;
        public static final int dropDownHintAppearance=0x7f010048;
        public static final int dropDownListViewStyle=0x7f01003c;
        public static final int dropdownListPreferredItemHeight=0x7f01003e;
        public static final int expandActivityOverflowButtonDrawable=0x7f01005f;
        public static final int fadeDegree=0x7f01006d;
        public static final int fadeEnabled=0x7f01006c;
        public static final int headerBackground=0x7f010059;
        public static final int height=0x7f010004;
        public static final int homeAsUpIndicator=0x7f01003b;
        public static final int homeLayout=0x7f010051;
        public static final int horizontalDivider=0x7f010057;
        public static final int icon=0x7f01004d;
        public static final int iconifiedByDefault=0x7f010060;
        public static final int indeterminateProgressStyle=0x7f010053;
        public static final int initialActivityCount=0x7f01005e;
        public static final int itemBackground=0x7f01005a;
        public static final int itemIconDisabledAlpha=0x7f01005c;
        public static final int itemPadding=0x7f010055;
        public static final int itemTextAppearance=0x7f010056;
        public static final int listPopupWindowStyle=0x7f010045;
        public static final int listPreferredItemHeightSmall=0x7f010032;
        public static final int listPreferredItemPaddingLeft=0x7f010033;
        public static final int listPreferredItemPaddingRight=0x7f010034;
        public static final int logo=0x7f01004e;
        public static final int mode=0x7f010062;
        public static final int navigationMode=0x7f010049;
        public static final int popupMenuStyle=0x7f01003d;
        public static final int preserveIconSpacing=0x7f01005d;
        public static final int progressBarPadding=0x7f010054;
        public static final int progressBarStyle=0x7f010052;
        public static final int queryHint=0x7f010061;
        public static final int searchAutoCompleteTextView=0x7f010024;
        public static final int searchDropdownBackground=0x7f010025;
        public static final int searchResultListItemHeight=0x7f01002f;
        public static final int searchViewCloseIcon=0x7f010026;
        public static final int searchViewEditQuery=0x7f01002a;
        public static final int searchViewEditQueryBackground=0x7f01002b;
        public static final int searchViewGoIcon=0x7f010027;
        public static final int searchViewSearchIcon=0x7f010028;
        public static final int searchViewTextField=0x7f01002c;
        public static final int searchViewTextFieldRight=0x7f01002d;
        public static final int searchViewVoiceIcon=0x7f010029;
        public static final int selectableItemBackground=0x7f01001a;
        public static final int selectorDrawable=0x7f01006f;
        public static final int selectorEnabled=0x7f01006e;
        public static final int shadowDrawable=0x7f01006a;
        public static final int shadowWidth=0x7f01006b;
        public static final int spinnerDropDownItemStyle=0x7f010023;
        public static final int spinnerItemStyle=0x7f010022;
        public static final int subtitle=0x7f01004c;
        public static final int subtitleTextStyle=0x7f010001;
        public static final int textAppearanceLargePopupMenu=0x7f01001c;
        public static final int textAppearanceListItemSmall=0x7f010035;
        public static final int textAppearanceSearchResultSubtitle=0x7f010031;
        public static final int textAppearanceSearchResultTitle=0x7f010030;
        public static final int textAppearanceSmall=0x7f01001e;
        public static final int textAppearanceSmallPopupMenu=0x7f01001d;
        public static final int textColorPrimary=0x7f01001f;
        public static final int textColorPrimaryDisableOnly=0x7f010020;
        public static final int textColorPrimaryInverse=0x7f010021;
        public static final int textColorSearchUrl=0x7f01002e;
        public static final int title=0x7f01004b;
        public static final int titleTextStyle=0x7f010000;
        public static final int touchModeAbove=0x7f010068;
        public static final int touchModeBehind=0x7f010069;
        public static final int verticalDivider=0x7f010058;
        public static final int viewAbove=0x7f010063;
        public static final int viewBehind=0x7f010064;
        public static final int windowActionBar=0x7f010041;
        public static final int windowActionBarOverlay=0x7f010042;
        public static final int windowActionModeOverlay=0x7f010043;
        public static final int windowAnimationStyle=0x7f01005b;
        public static final int windowContentOverlay=0x7f01001b;
        public static final int windowMinWidthMajor=0x7f010036;
        public static final int windowMinWidthMinor=0x7f010037;
        public static final int windowNoTitle=0x7f010040;
        public static final int windowSplitActionBar=0x7f010044;
    }
    public static final class bool {
        public static final int abs__action_bar_embed_tabs=0x7f070000;
        public static final int abs__action_bar_expanded_action_views_exclusive=0x7f070002;
        public static final int abs__config_actionMenuItemAllCaps=0x7f070004;
        public static final int abs__config_allowActionMenuItemTextWithIcon=0x7f070005;
        public static final int abs__config_showMenuShortcutsWhenKeyboardPresent=0x7f070003;
        public static final int abs__split_action_bar_is_narrow=0x7f070001;
    }
    public static final class color {
        public static final int abs__background_holo_dark=0x7f080000;
        public static final int abs__background_holo_light=0x7f080001;
        public static final int abs__bright_foreground_disabled_holo_dark=0x7f080004;
        public static final int abs__bright_foreground_disabled_holo_light=0x7f080005;
        public static final int abs__bright_foreground_holo_dark=0x7f080002;
        public static final int abs__bright_foreground_holo_light=0x7f080003;
        public static final int abs__primary_text_disable_only_holo_dark=0x7f080038;
        public static final int abs__primary_text_disable_only_holo_light=0x7f080039;
        public static final int abs__primary_text_holo_dark=0x7f08003a;
        public static final int abs__primary_text_holo_light=0x7f08003b;
        public static final int accent_1=0x7f08002b;
        public static final int action_point_text_color=0x7f08000d;
        public static final int activity_background_color=0x7f080011;
        public static final int activity_bg_color=0x7f080017;
        public static final int all_track_color=0x7f08002f;
        public static final int bacgroud_gray=0x7f080015;
        public static final int background_1=0x7f08002d;
        public static final int black=0x7f080008;
        public static final int block_column_1=0x7f080030;
        public static final int block_column_2=0x7f080031;
        public static final int block_column_3=0x7f080032;
        public static final int body_text_1=0x7f080026;
        public static final int body_text_1_inverse=0x7f080029;
        public static final int body_text_2=0x7f080027;
        public static final int body_text_2_inverse=0x7f08002a;
        public static final int body_text_disabled=0x7f080028;
        public static final int button_normal_color=0x7f080033;
        public static final int button_pressed_color=0x7f080034;
        public static final int dialog_blue_color=0x7f080025;
        public static final int dialog_message_color=0x7f08001e;
        public static final int dialog_silver_color=0x7f080013;
        public static final int divider_line=0x7f080024;
        public static final int drag_item_cache_background_color=0x7f08000c;
        public static final int french_gray=0x7f080016;
        public static final int gradient_item_background=0x7f080009;
        public static final int gray=0x7f080007;
        public static final int gridview_item_color=0x7f08000e;
        public static final int gridview_item_text_color=0x7f08000f;
        public static final int gridview_item_text_red_color=0x7f080010;
        public static final int help_answer_tv_color=0x7f080022;
        public static final int hyperlink=0x7f08002c;
        public static final int item_banner_background=0x7f08000a;
        public static final int item_banner_textcolor=0x7f08000b;
        public static final int light_blue=0x7f080014;
        public static final int light_gray=0x7f080018;
        public static final int listview_group_normal=0x7f08001b;
        public static final int listview_group_pressed=0x7f08001c;
        public static final int main_bg_color=0x7f080023;
        public static final int primary_textcolor=0x7f08001d;
        public static final int public_title_color=0x7f080035;
        public static final int secondary_textcolor=0x7f08001f;
        public static final int sliding_grey_line=0x7f080021;
        public static final int sliding_text_color=0x7f080020;
        public static final int tv_color=0x7f080019;
        public static final int umeng_fb_color_btn_normal=0x7f080037;
        public static final int umeng_fb_color_btn_pressed=0x7f080036;
        public static final int vertical_line=0x7f08001a;
        public static final int whats_on_separator=0x7f08002e;
        public static final int white=0x7f080006;
        public static final int white_transparent=0x7f080012;
        public static final int category_manage_bg = 0x7f08003c;
        public static final int common_btn_press = 0x7f08003d;
        public static final int common_text_color_grey = 0x7f08003e;
        public static final int gray_dark = 0x7f08003f;
    }
    public static final class dimen {
        public static final int abs__action_bar_default_height=0x7f090001;
        public static final int abs__action_bar_icon_vertical_padding=0x7f090002;
        public static final int abs__action_bar_subtitle_bottom_margin=0x7f090006;
        public static final int abs__action_bar_subtitle_text_size=0x7f090004;
        public static final int abs__action_bar_subtitle_top_margin=0x7f090005;
        public static final int abs__action_bar_title_text_size=0x7f090003;
        public static final int abs__action_button_min_width=0x7f090007;
        public static final int abs__config_prefDialogWidth=0x7f090000;
        public static final int abs__dialog_min_width_major=0x7f09000d;
        public static final int abs__dialog_min_width_minor=0x7f09000e;
        public static final int abs__dropdownitem_icon_width=0x7f09000a;
        public static final int abs__dropdownitem_text_padding_left=0x7f090008;
        public static final int abs__dropdownitem_text_padding_right=0x7f090009;
        public static final int abs__search_view_preferred_width=0x7f09000c;
        public static final int abs__search_view_text_min_width=0x7f09000b;
        public static final int actionbar_height=0x7f09002b;
        public static final int actionbar_item_height=0x7f09002c;
        public static final int actionbar_item_width=0x7f09002d;
        public static final int activity_horizontal_margin=0x7f09000f;
        public static final int activity_vertical_margin=0x7f090010;
        public static final int body_padding_large=0x7f090023;
        public static final int body_padding_medium=0x7f090022;
        public static final int dialog_width=0x7f09001a;
        public static final int drag_item_expand_height=0x7f09001c;
        public static final int drag_item_normal_height=0x7f09001b;
        public static final int main_dialog_textsize=0x7f09002e;
        public static final int md_horizontal_spacing=0x7f090030;
        public static final int md_vertical_spacing=0x7f090031;
        public static final int padding_large=0x7f090019;
        public static final int padding_medium=0x7f090018;
        public static final int padding_small=0x7f090017;
        public static final int shadow_width=0x7f090011;
        public static final int slidingmenu_image=0x7f090013;
        public static final int slidingmenu_image_margin=0x7f090014;
        public static final int slidingmenu_line_margin=0x7f090015;
        public static final int slidingmenu_linear_height=0x7f090016;
        public static final int slidingmenu_offset=0x7f090012;
        public static final int speaker_image_padding=0x7f090029;
        public static final int speaker_image_size=0x7f090028;
        public static final int tab_padding=0x7f090021;
        public static final int text_size_large=0x7f090026;
        public static final int text_size_medium=0x7f090025;
        public static final int text_size_small=0x7f090024;
        public static final int text_size_xlarge=0x7f090027;
        public static final int theme_item_image_height=0x7f090020;
        public static final int theme_item_image_width=0x7f09001f;
        public static final int theme_item_layout_height=0x7f09001d;
        public static final int theme_item_layout_width=0x7f09001e;
        public static final int title_bar_height=0x7f09002f;
        public static final int vendor_image_size=0x7f09002a;
    }


    public static final class id {
        public static final int abs__action_bar = 2131427373;
        public static final int abs__action_bar_container = 2131427372;
        public static final int abs__action_bar_subtitle = 2131427358;
        public static final int abs__action_bar_title = 2131427357;
        public static final int abs__action_context_bar = 2131427374;
        public static final int abs__action_menu_divider = 2131427330;
        public static final int abs__action_menu_presenter = 2131427331;
        public static final int abs__action_mode_bar = 2131427378;
        public static final int abs__action_mode_bar_stub = 2131427377;
        public static final int abs__action_mode_close_button = 2131427361;
        public static final int abs__activity_chooser_view_content = 2131427362;
        public static final int abs__checkbox = 2131427369;
        public static final int abs__content = 2131427375;
        public static final int abs__default_activity_button = 2131427365;
        public static final int abs__expand_activities_button = 2131427363;
        public static final int abs__home = 2131427328;
        public static final int abs__icon = 2131427367;
        public static final int abs__image = 2131427364;
        public static final int abs__imageButton = 2131427359;
        public static final int abs__list_item = 2131427366;
        public static final int abs__progress_circular = 2131427332;
        public static final int abs__progress_horizontal = 2131427333;
        public static final int abs__radio = 2131427370;
        public static final int abs__search_badge = 2131427381;
        public static final int abs__search_bar = 2131427380;
        public static final int abs__search_button = 2131427382;
        public static final int abs__search_close_btn = 2131427387;
        public static final int abs__search_edit_frame = 2131427383;
        public static final int abs__search_go_btn = 2131427389;
        public static final int abs__search_mag_icon = 2131427384;
        public static final int abs__search_plate = 2131427385;
        public static final int abs__search_src_text = 2131427386;
        public static final int abs__search_voice_btn = 2131427390;
        public static final int abs__shortcut = 2131427371;
        public static final int abs__split_action_bar = 2131427376;
        public static final int abs__submit_area = 2131427388;
        public static final int abs__textButton = 2131427360;
        public static final int abs__title = 2131427368;
        public static final int abs__up = 2131427329;
        public static final int action_point_layout = 2131427391;
        public static final int action_settings = 2131427571;
        public static final int activity_welcome_root_layout = 2131427420;
        public static final int ad_banner_layout = 2131427356;
        public static final int ad_imageview = 2131427457;
        public static final int ad_tips_textview = 2131427458;
        public static final int alertTitle = 2131427434;
        public static final int app_shortcut_gridview = 2131427400;
        public static final int app_shortcut_item_appname_textview = 2131427470;
        public static final int app_shortcut_item_icon_imageview = 2131427469;
        public static final int app_update_date = 2131427422;
        public static final int app_update_note = 2131427423;
        public static final int app_version_name = 2131427421;
        public static final int appshortcut_search_button = 2131427399;
        public static final int appshortcut_search_edittext = 2131427398;
        public static final int appuninstall_item_checked_checkbox = 2131427468;
        public static final int appuninstall_item_icon_imageview = 2131427460;
        public static final int appuninstall_item_layout = 2131427459;
        public static final int appuninstall_item_name_textview = 2131427461;
        public static final int appuninstall_item_size_textview = 2131427463;
        public static final int appuninstall_item_tip_textview = 2131427462;
        public static final int back_to_previous_imageview = 2131427444;
        public static final int bt_back = 2131427396;
        public static final int bt_circle_share = 2131427522;
        public static final int bt_delete = 2131427465;
        public static final int bt_recycle = 2131427466;
        public static final int bt_sliding = 2131427393;
        public static final int bt_weixin_share = 2131427521;
        public static final int button1 = 2131427439;
        public static final int button2 = 2131427440;
        public static final int buttonPanel = 2131427438;
        public static final int cb_action_point = 2131427514;
        public static final int cb_panel_control = 2131427518;
        public static final int cb_power_boot = 2131427516;
        public static final int clear_result_tip_1 = 2131427523;
        public static final int clear_result_tip_2 = 2131427524;
        public static final int clear_result_tip_3 = 2131427525;
        public static final int clear_result_tip_4 = 2131427526;
        public static final int container = 2131427392;
        public static final int content = 2131427476;
        public static final int contentPanel = 2131427435;
        public static final int custom_dia_content = 2131427431;
        public static final int custom_dialog_button1 = 2131427429;
        public static final int custom_dialog_button2 = 2131427430;
        public static final int custom_dialog_button3 = 2131427432;
        public static final int custom_dialog_message = 2131427427;
        public static final int custom_dialog_title = 2131427425;
        public static final int custorm_toast_layout_img = 2131427441;
        public static final int custorm_toast_layout_progress = 2131427442;
        public static final int custorm_toast_textview = 2131427443;
        public static final int dialog_icon_imageview = 2131427436;
        public static final int disableHome = 2131427339;
        public static final int dragGridView = 2131427395;
        public static final int edit_query = 2131427379;
        public static final int fire_imageview = 2131427411;
        public static final int fl_content = 2131427488;
        public static final int full_icon = 2131427486;
        public static final int fullscreen = 2131427347;
        public static final int general_banner_tittle_textview = 2131427445;
        public static final int grid_view = 2131427424;
        public static final int homeAsUp = 2131427340;
        public static final int image = 2131427474;
        public static final int ios_progress_msg = 2131427449;
        public static final int item_fragment_tuijian_iv = 2131427452;
        public static final int item_grida_image = 2131427447;
        public static final int item_image = 2131427450;
        public static final int item_text = 2131427451;
        public static final int iv_about_icon = 2131427349;
        public static final int iv_back = 2131427539;
        public static final int iv_eight = 2131427503;
        public static final int iv_five = 2131427497;
        public static final int iv_four = 2131427495;
        public static final int iv_gdt = 2131427456;
        public static final int iv_icon = 2131427454;
        public static final int iv_image = 2131427397;
        public static final int iv_one = 2131427489;
        public static final int iv_seven = 2131427501;
        public static final int iv_six = 2131427499;
        public static final int iv_three = 2131427493;
        public static final int iv_two = 2131427491;
        public static final int left = 2131427345;
        public static final int linkman_item_icon_imageview = 2131427478;
        public static final int linkman_item_layout = 2131427477;
        public static final int linkman_item_name_textview = 2131427479;
        public static final int linkman_item_number_textview = 2131427480;
        public static final int linkman_listview = 2131427404;
        public static final int linkman_search_button = 2131427403;
        public static final int linkman_search_edittext = 2131427402;
        public static final int linkman_tips_textview = 2131427405;
        public static final int listMode = 2131427336;
        public static final int listview_item_4_collect_layout_imageview = 2131427472;
        public static final int listview_item_4_collect_layout_name_textview = 2131427471;
        public static final int listview_item_4_collect_layout_url_textview = 2131427473;
        public static final int listview_noti_textview = 2131427487;
        public static final int listview_recommend = 2131427407;
        public static final int ll_ad_layout = 2131427453;
        public static final int ll_check_and_update = 2131427355;
        public static final int ll_layout = 2131427481;
        public static final int ll_version_num = 2131427351;
        public static final int ll_welcome_page = 2131427354;
        public static final int lv_about = 2131427536;
        public static final int lv_content = 2131427412;
        public static final int lv_empty = 2131427509;
        public static final int lv_feedback = 2131427534;
        public static final int lv_image = 2131427467;
        public static final int lv_installed = 2131427512;
        public static final int lv_pre_install = 2131427508;
        public static final int lv_rabt = 2131427464;
        public static final int lv_setting = 2131427530;
        public static final int lv_share = 2131427532;
        public static final int margin = 2131427348;
        public static final int menu_content = 2131427528;
        public static final int menu_frame = 2131427505;
        public static final int menu_parent = 2131427527;
        public static final int message = 2131427437;
        public static final int native_desc = 2131427484;
        public static final int native_download = 2131427485;
        public static final int native_icon = 2131427482;
        public static final int native_name = 2131427483;
        public static final int normal = 2131427337;
        public static final int op_main_ll = 2131427406;
        public static final int overlay = 2131427529;
        public static final int progress = 2131427448;
        public static final int progressbar_notification = 2131427507;
        public static final int raBtnInstalled = 2131427414;
        public static final int raBtnPreInstall = 2131427415;
        public static final int raBtnSystemInstall = 2131427416;
        public static final int radioGroup = 2131427413;
        public static final int recyle_page_button = 2131427446;
        public static final int right = 2131427346;
        public static final int rl_action_point = 2131427513;
        public static final int rl_panel_control = 2131427517;
        public static final int rl_power_boot = 2131427515;
        public static final int rl_recommend = 2131427519;
        public static final int rl_recommend_2 = 2131427520;
        public static final int rocket_imageview = 2131427410;
        public static final int rocket_layout = 2131427409;
        public static final int root_layout = 2131427401;
        public static final int scrollView = 2131427426;
        public static final int selected_view = 2131427334;
        public static final int showCustom = 2131427341;
        public static final int showHome = 2131427342;
        public static final int showTitle = 2131427343;
        public static final int slidingmenumain = 2131427538;
        public static final int smoke_imageview = 2131427408;
        public static final int splash_iamgeview = 2131427419;
        public static final int tabMode = 2131427338;
        public static final int textShadow = 2131427417;
        public static final int textivew_notification = 2131427506;
        public static final int title = 2131427475;
        public static final int topPanel = 2131427433;
        public static final int tv_about = 2131427537;
        public static final int tv_app_name = 2131427350;
        public static final int tv_content = 2131427455;
        public static final int tv_eight = 2131427504;
        public static final int tv_empty = 2131427510;
        public static final int tv_facebook = 2131427352;
        public static final int tv_feedback = 2131427535;
        public static final int tv_five = 2131427498;
        public static final int tv_four = 2131427496;
        public static final int tv_one = 2131427490;
        public static final int tv_setting = 2131427531;
        public static final int tv_seven = 2131427502;
        public static final int tv_share = 2131427533;
        public static final int tv_six = 2131427500;
        public static final int tv_tempty = 2131427511;
        public static final int tv_three = 2131427494;
        public static final int tv_title = 2131427394;
        public static final int tv_two = 2131427492;
        public static final int tv_version = 2131427353;
        public static final int umeng_common_icon_view = 2131427540;
        public static final int umeng_common_notification = 2131427544;
        public static final int umeng_common_notification_controller = 2131427541;
        public static final int umeng_common_progress_bar = 2131427547;
        public static final int umeng_common_progress_text = 2131427546;
        public static final int umeng_common_rich_notification_cancel = 2131427543;
        public static final int umeng_common_rich_notification_continue = 2131427542;
        public static final int umeng_common_title = 2131427545;
        public static final int umeng_fb_back = 2131427549;
        public static final int umeng_fb_contact_header = 2131427548;
        public static final int umeng_fb_contact_info = 2131427551;
        public static final int umeng_fb_contact_update_at = 2131427552;
        public static final int umeng_fb_conversation_contact_entry = 2131427554;
        public static final int umeng_fb_conversation_header = 2131427553;
        public static final int umeng_fb_conversation_list_wrapper = 2131427555;
        public static final int umeng_fb_conversation_umeng_logo = 2131427560;
        public static final int umeng_fb_list_reply_header = 2131427561;
        public static final int umeng_fb_reply_content = 2131427559;
        public static final int umeng_fb_reply_content_wrapper = 2131427557;
        public static final int umeng_fb_reply_date = 2131427562;
        public static final int umeng_fb_reply_list = 2131427556;
        public static final int umeng_fb_save = 2131427550;
        public static final int umeng_fb_send = 2131427558;
        public static final int umeng_update_content = 2131427565;
        public static final int umeng_update_id_cancel = 2131427568;
        public static final int umeng_update_id_check = 2131427566;
        public static final int umeng_update_id_close = 2131427564;
        public static final int umeng_update_id_ignore = 2131427569;
        public static final int umeng_update_id_ok = 2131427567;
        public static final int umeng_update_wifi_indicator = 2131427563;
        public static final int update_sc_sdcard_path_edittext = 2131427570;
        public static final int useLogo = 2131427344;
        public static final int viewPager = 2131427418;
        public static final int view_layout = 2131427428;
        public static final int wrap_content = 2131427335;
        public static final int ListView_contacts = 0x7f0b00f4;
        public static final int about_banner_container1 = 0x7f0b00f5;
        public static final int about_item = 0x7f0b00f6;
        public static final int about_version_info = 0x7f0b00f7;
        public static final int action_button = 0x7f0b00f8;
        public static final int ad_action = 0x7f0b00f9;
        public static final int ad_desc = 0x7f0b00fa;
        public static final int ad_icon = 0x7f0b00fb;
        public static final int ad_image = 0x7f0b00fc;
        public static final int ad_killer_enabled_mark = 0x7f0b00fd;
        public static final int ad_layout = 0x7f0b00fe;
        public static final int ad_title = 0x7f0b00ff;
        public static final int ads_layout = 0x7f0b0100;
        public static final int advice_layout = 0x7f0b0101;
        public static final int apk_icon = 0x7f0b0102;
        public static final int apk_tab_1st = 0x7f0b0103;
        public static final int apk_tab_2nd = 0x7f0b0104;
        public static final int apk_tab_3rd = 0x7f0b0105;
        public static final int app_action = 0x7f0b0106;
        public static final int app_icon = 0x7f0b0107;
        public static final int app_label = 0x7f0b0108;
        public static final int back_btn = 0x7f0b0109;
        public static final int banner_container = 0x7f0b010a;
        public static final int banner_desc = 0x7f0b010b;
        public static final int banner_icon = 0x7f0b010c;
        public static final int banner_image = 0x7f0b010d;
        public static final int banner_layout = 0x7f0b010e;
        public static final int btn_block = 0x7f0b010f;
        public static final int btn_cancel = 0x7f0b0110;
        public static final int btn_fast = 0x7f0b0111;
        public static final int btn_install_more = 0x7f0b0112;
        public static final int btn_restore = 0x7f0b0113;
        public static final int btn_search = 0x7f0b0114;
        public static final int btn_tab_1 = 0x7f0b0115;
        public static final int btn_tab_2 = 0x7f0b0116;
        public static final int btn_tab_3 = 0x7f0b0117;
        public static final int btn_title_left = 0x7f0b0118;
        public static final int bubble_icon = 0x7f0b0119;
        public static final int bubble_label = 0x7f0b011a;
        public static final int bubble_subtitle = 0x7f0b011b;
        public static final int capture_layout = 0x7f0b011c;
        public static final int cheat_memory_info = 0x7f0b011d;
        public static final int cheat_menu_appname = 0x7f0b011e;
        public static final int cheat_menu_close = 0x7f0b011f;
        public static final int cheat_menu_icon = 0x7f0b0120;
        public static final int cheat_menu_redusy = 0x7f0b0121;
        public static final int cheat_menu_start = 0x7f0b0122;
        public static final int cheat_menu_tip = 0x7f0b0123;
        public static final int cheat_panel_ll_input = 0x7f0b0124;
        public static final int cheat_panel_ll_progress = 0x7f0b0125;
        public static final int check_layout = 0x7f0b0126;
        public static final int close_button = 0x7f0b0127;
        public static final int contacts_list = 0x7f0b0128;
        public static final int date = 0x7f0b0129;
        public static final int default_graph = 0x7f0b012a;
        public static final int detail = 0x7f0b012b;
        public static final int dg_types = 0x7f0b012c;
        public static final int dialog_ad_desc = 0x7f0b012d;
        public static final int dialog_ad_image = 0x7f0b012e;
        public static final int edt_search = 0x7f0b012f;
        public static final int feedback_item = 0x7f0b0130;
        public static final int file_name = 0x7f0b0131;
        public static final int holder = 0x7f0b0132;
        public static final int hosts_block_status_icon = 0x7f0b0133;
        public static final int icon = 0x7f0b0134;
        public static final int icon_layout = 0x7f0b0135;
        public static final int indicator = 0x7f0b0136;
        public static final int interstitial_layout = 0x7f0b0137;
        public static final int introduction_layout = 0x7f0b0138;
        public static final int item_icon = 0x7f0b0139;
        public static final int item_label = 0x7f0b013a;
        public static final int item_subtitle = 0x7f0b013b;
        public static final int iv_cancel_dialog = 0x7f0b013c;
        public static final int iv_recommended_app_drag = 0x7f0b013d;
        public static final int label = 0x7f0b013e;
        public static final int linear_clear_shortcut = 0x7f0b013f;
        public static final int ll_apk_list_empty = 0x7f0b0140;
        public static final int ll_scan_list_container = 0x7f0b0141;
        public static final int ll_uninstall_list_container = 0x7f0b0142;
        public static final int llay_top = 0x7f0b0143;
        public static final int local_graph = 0x7f0b0144;
        public static final int lock_check = 0x7f0b0145;
        public static final int lock_layout = 0x7f0b0146;
        public static final int logo = 0x7f0b0147;
        public static final int lv_ads = 0x7f0b0148;
        public static final int lv_apk = 0x7f0b0149;
        public static final int lv_app = 0x7f0b014a;
        public static final int menu_button = 0x7f0b014b;
        public static final int panel_check = 0x7f0b014c;
        public static final int panel_layout = 0x7f0b014d;
        public static final int path_input = 0x7f0b014e;
        public static final int remove_button = 0x7f0b014f;
        public static final int remove_container = 0x7f0b0150;
        public static final int rg_tab = 0x7f0b0151;
        public static final int rl_pr = 0x7f0b0152;
        public static final int sb_seekbar = 0x7f0b0153;
        public static final int screen_shot_setting_change = 0x7f0b0154;
        public static final int screen_shot_setting_save_path = 0x7f0b0155;
        public static final int screen_shot_setting_sound_trigger = 0x7f0b0156;
        public static final int screen_shot_setting_toast_trigger = 0x7f0b0157;
        public static final int screenshot_image = 0x7f0b0158;
        public static final int screenshot_path = 0x7f0b0159;
        public static final int search_box = 0x7f0b015a;
        public static final int search_button = 0x7f0b015b;
        public static final int search_input = 0x7f0b015c;
        public static final int send_info_layout = 0x7f0b015d;
        public static final int service_check = 0x7f0b015e;
        public static final int service_layout = 0x7f0b015f;
        public static final int setting_button = 0x7f0b0160;
        public static final int setting_layout = 0x7f0b0161;
        public static final int setting_topmenu_floating = 0x7f0b0162;
        public static final int setting_topmenu_floating_checkbox = 0x7f0b0163;
        public static final int setting_topmenu_locked = 0x7f0b0164;
        public static final int setting_topmenu_locked_checkbox = 0x7f0b0165;
        public static final int settings_item = 0x7f0b0166;
        public static final int share_item = 0x7f0b0167;
        public static final int share_layout = 0x7f0b0168;
        public static final int shortcut_grid = 0x7f0b0169;
        public static final int shot = 0x7f0b016a;
        public static final int size = 0x7f0b016b;
        public static final int skin_layout = 0x7f0b016c;
        public static final int slide_menu_container = 0x7f0b016d;
        public static final int speed_time_menu_add = 0x7f0b016e;
        public static final int speed_time_menu_appname = 0x7f0b016f;
        public static final int speed_time_menu_close = 0x7f0b0170;
        public static final int speed_time_menu_min = 0x7f0b0171;
        public static final int speed_time_menu_redusy = 0x7f0b0172;
        public static final int speed_time_menu_stop = 0x7f0b0173;
        public static final int speed_time_speed_times = 0x7f0b0174;
        public static final int take_photo = 0x7f0b0175;
        public static final int theme_download_sum_tv = 0x7f0b0176;
        public static final int title_text = 0x7f0b0177;
        public static final int title_textview = 0x7f0b0178;
        public static final int toggle_button = 0x7f0b0179;
        public static final int toolbox_button_help = 0x7f0b017a;
        public static final int toolbox_layout = 0x7f0b017b;
        public static final int tv_cursor = 0x7f0b017c;
        public static final int tv_empty_scan = 0x7f0b017d;
        public static final int tv_isolate_ad = 0x7f0b017e;
        public static final int tv_none = 0x7f0b017f;
        public static final int tv_on_empty_list = 0x7f0b0180;
        public static final int tv_seekbar_height = 0x7f0b0181;
        public static final int vPager = 0x7f0b0182;
        public static final int value_x = 0x7f0b0183;
        public static final int value_x_apply = 0x7f0b0184;
        public static final int value_y = 0x7f0b0185;
        public static final int value_y_apply = 0x7f0b0186;
        public static final int welcome_image = 0x7f0b0187;
        public static final int welcome_download_button = 0x7f0b0188;
    }

    public static final class integer {
        public static final int abs__max_action_buttons = 2131361792;
    }

    public static final class layout {
        public static final int about_fragment = 2130903040;
        public static final int abs__action_bar_home = 2130903041;
        public static final int abs__action_bar_tab = 2130903042;
        public static final int abs__action_bar_tab_bar_view = 2130903043;
        public static final int abs__action_bar_title_item = 2130903044;
        public static final int abs__action_menu_item_layout = 2130903045;
        public static final int abs__action_menu_layout = 2130903046;
        public static final int abs__action_mode_bar = 2130903047;
        public static final int abs__action_mode_close_item = 2130903048;
        public static final int abs__activity_chooser_view = 2130903049;
        public static final int abs__activity_chooser_view_list_item = 2130903050;
        public static final int abs__list_menu_item_checkbox = 2130903051;
        public static final int abs__list_menu_item_icon = 2130903052;
        public static final int abs__list_menu_item_radio = 2130903053;
        public static final int abs__popup_menu_item_layout = 2130903054;
        public static final int abs__screen_action_bar = 2130903055;
        public static final int abs__screen_action_bar_overlay = 2130903056;
        public static final int abs__screen_simple = 2130903057;
        public static final int abs__screen_simple_overlay_action_mode = 2130903058;
        public static final int abs__search_dropdown_item_icons_2line = 2130903059;
        public static final int abs__search_view = 2130903060;
        public static final int abs__simple_dropdown_hint = 2130903061;
        public static final int action_point_float_window_layout = 2130903062;
        public static final int activity_4_drag_gridview = 2130903063;
        public static final int activity_4_print_screen = 2130903064;
        public static final int activity_app_shortcut_layout = 2130903065;
        public static final int activity_chaping = 2130903066;
        public static final int activity_collect = 2130903067;
        public static final int activity_linkman_layout = 2130903068;
        public static final int activity_recommend = 2130903069;
        public static final int activity_shortcut_clear = 2130903070;
        public static final int activity_un_pre_install_softeware = 2130903071;
        public static final int activity_welcome = 2130903072;
        public static final int app_update_dialog = 2130903073;
        public static final int collect_control = 2130903074;
        public static final int custom_dialog = 2130903075;
        public static final int custom_dialog_0 = 2130903076;
        public static final int custom_dialog_layout_2 = 2130903077;
        public static final int custorm_toast_layout = 2130903078;
        public static final int feedback_fragment = 2130903079;
        public static final int general_banner_layout = 2130903080;
        public static final int general_line_layout = 2130903081;
        public static final int gridview_item_4_panel_control = 2130903082;
        public static final int ios_progress_dialog = 2130903083;
        public static final int item_4_gridview = 2130903084;
        public static final int item_fragment_tuijian = 2130903085;
        public static final int layout_ad = 2130903086;
        public static final int listview_4_package_manager = 2130903087;
        public static final int listview_app_pre_un_install = 2130903088;
        public static final int listview_item_4_appshortcut_layout = 2130903089;
        public static final int listview_item_4_favourite_jump_layout = 2130903090;
        public static final int listview_item_4_favourite_layout = 2130903091;
        public static final int listview_item_4_help = 2130903092;
        public static final int listview_item_4_linkman_layout = 2130903093;
        public static final int listview_item_nativead = 2130903094;
        public static final int listview_noti_view = 2130903095;
        public static final int main_content = 2130903096;
        public static final int main_dialog_view = 2130903097;
        public static final int menu_frame = 2130903098;
        public static final int notification_layout = 2130903099;
        public static final int panel_control = 2130903100;
        public static final int pre_install_one = 2130903101;
        public static final int pre_install_three = 2130903102;
        public static final int seekbar_style = 2130903103;
        public static final int setting_fragment = 2130903104;
        public static final int share_fragment = 2130903105;
        public static final int sherlock_spinner_dropdown_item = 2130903106;
        public static final int sherlock_spinner_item = 2130903107;
        public static final int shortcut_clear_result_dialog = 2130903108;
        public static final int slide_menu = 2130903109;
        public static final int sliding_fragment = 2130903110;
        public static final int slidingmenumain = 2130903111;
        public static final int title_bar = 2130903112;
        public static final int umeng_common_download_notification = 2130903113;
        public static final int umeng_fb_activity_contact = 2130903114;
        public static final int umeng_fb_activity_conversation = 2130903115;
        public static final int umeng_fb_list_header = 2130903116;
        public static final int umeng_fb_list_item = 2130903117;
        public static final int umeng_fb_new_reply_alert_dialog = 2130903118;
        public static final int umeng_update_dialog = 2130903119;
        public static final int update_sdcard_shoot_path_layout = 2130903120;
        public static final int white_layout = 2130903121;
        public static final int about = 0x7f030052;
        public static final int activity_ad_killer = 0x7f030053;
        public static final int activity_ads = 0x7f030054;
        public static final int activity_apk_manager = 0x7f030055;
        public static final int activity_apk_manager_layout_apk_list = 0x7f030056;
        public static final int activity_apk_manager_layout_app_list = 0x7f030057;
        public static final int activity_app_install = 0x7f030058;
        public static final int activity_app_introduction = 0x7f030059;
        public static final int activity_app_uninstall = 0x7f03005a;
        public static final int activity_boot_manager = 0x7f03005b;
        public static final int activity_clear_shortcut_dialog = 0x7f03005c;
        public static final int activity_drag = 0x7f03005d;
        public static final int activity_linkman = 0x7f03005e;
        public static final int activity_main = 0x7f03005f;
        public static final int activity_main_dialog = 0x7f030060;
        public static final int activity_process = 0x7f030061;
        public static final int activity_screen_shot_setting = 0x7f030062;
        public static final int activity_shortcut = 0x7f030063;
        public static final int activity_toolbox_manager = 0x7f030064;
        public static final int agp_composite_list = 0x7f030065;
        public static final int agp_main = 0x7f030066;
        public static final int apk_item = 0x7f030067;
        public static final int ayangad_item = 0x7f030068;
        public static final int bubble_item = 0x7f030069;
        public static final int bubble_item2 = 0x7f03006a;
        public static final int change_theme = 0x7f03006b;
        public static final int choose_picture = 0x7f03006c;
        public static final int favourite_list = 0x7f03006d;
        public static final int feedback_layout = 0x7f03006e;
        public static final int frequent_link = 0x7f03006f;
        public static final int game_cheat_menu = 0x7f030070;
        public static final int game_cheat_start = 0x7f030071;
        public static final int game_save = 0x7f030072;
        public static final int game_saves = 0x7f030073;
        public static final int list_item = 0x7f030074;
        public static final int native_dialog_content = 0x7f030075;
        public static final int nativead_item = 0x7f030076;
        public static final int other_actionpoint_views_cheatgame = 0x7f030077;
        public static final int other_actionpoint_views_topmenu = 0x7f030078;
        public static final int pre_app_install = 0x7f030079;
        public static final int pre_app_uninstall = 0x7f03007a;
        public static final int progress_dialog = 0x7f03007b;
        public static final int screenshot_dialog = 0x7f03007c;
        public static final int screenshot_path = 0x7f03007d;
        public static final int screenshot_preview = 0x7f03007e;
        public static final int setting_entry_seekbar = 0x7f03007f;
        public static final int setting_layout = 0x7f030080;
        public static final int shortcut_item = 0x7f030081;
        public static final int shortcut_list_item = 0x7f030082;
        public static final int slide_container = 0x7f030083;
        public static final int speed_time_menu = 0x7f030084;
        public static final int speed_time_menu2 = 0x7f030085;
        public static final int toolbox_item = 0x7f030086;
    }

    public static final class menu {
        public static final int main = 2131623936;
    }

    public static final class raw {
        public static final int camera_shot = 2131099648;
    }


	public static final class string {
		public static final int version_numer = 2131492881;
		public static final int chortcut_name = 2131492914;
		public static final int not_scaning_linkman_tips_text = 2131492886;
		public static final int panel_control = 2131492884;
		public static final int app_uninstall = 2131492930;
		public static final int app_shortcut_activity_title = 2131492915;
		public static final int search_content_edittext_hint = 2131492885;
		public static final int sliding_share = 2131492893;
		public static final int sliding_about = 2131492895;
		public static final int sliding_panel_control = 2131492898;
		public static final int apk_manager = 2131492888;
		public static final int hello_world = 2131492878;
		public static final int sliding_feedback = 2131492894;
		public static final int sliding_show_point = 2131492896;
		public static final int sliding_setting = 2131492892;
		public static final int sliding_power_boot = 2131492897;
		public static final int sliding_recommend = 2131492899;
		public static final int app_package_install = 2131492929;
		public static final int favourite_jump_appshortcut_content = 2131492920;
		public static final int app_name = 2131492877;
		public static final int next_not_tips = 2131492909;
		public static final int dialog_button_ok = 2131492910;
		public static final int app_linkman_activity_title = 2131492919;
		public static final int linkman_activity_title = 2131492922;
		public static final int download_string = 2131492918;
		public static final int apk_not_full = 2131492887;
		public static final int dialog_button_cancel = 2131492911;
		public static final int delete_fail = 2131492913;
		public static final int memory_computing = 2131492933;
		public static final int favourite_jump_linkman_content = 2131492921;
		public static final int flash_light = 2131492927;
		public static final int accelerate = 2131492925;
		public static final int apk_uninstall = 2131492891;
		public static final int action_settings = 2131492879;
		public static final int clear_result_tip_5 = 2131492938;
		public static final int screenshot_error_string = 2131492943;
		public static final int sliding_recommend_2 = 2131492900;
		public static final int tv_reback = 2131492903;
		public static final int apk_installed = 2131492890;
		public static final int startup_format_day = 2131492945;
		public static final int short_cut_scrren = 2131492926;
		public static final int clear_result_tip_6 = 2131492939;
		public static final int favourite_activity_title = 2131492916;
		public static final int check_and_update = 2131492883;
		public static final int uninstall_app_loading = 2131492907;
		public static final int screenshot_noti_string = 2131492944;
		public static final int app_version_name = 2131492941;
		public static final int clear_result_tip_1 = 2131492934;
		public static final int no_sdcard_noti_string = 2131492942;
		public static final int tv_delete = 2131492901;
		public static final int button_continued = 2131492940;
		public static final int welcom_page = 2131492882;
		public static final int nothing_found = 2131492932;
		public static final int app_manager = 2131492889;
		public static final int app_install_version_low_tip = 2131492947;
		public static final int clear_result_tip_4 = 2131492937;
		public static final int actionpoint_lockscreen_tips = 2131492923;
		public static final int clear_result_tip_2 = 2131492935;
		public static final int app_not_install_tip = 2131492948;
		public static final int white_dot = 2131492880;
		public static final int lock_scrren = 2131492931;
		public static final int lock_screen_title = 2131492917;
		public static final int collective = 2131492928;
		public static final int delete_succeed = 2131492912;
		public static final int main_scrren = 2131492924;
		public static final int tv_uninstall = 2131492904;
		public static final int toast_uninstall_fail = 2131492906;
		public static final int grant_root_2_app = 2131492908;
		public static final int toast_uninstall_suc = 2131492905;
		public static final int clear_result_tip_3 = 2131492936;
		public static final int app_install_version_hight_tip = 2131492946;
		public static final int tv_stop = 2131492902;

		public static final int appupdate_button_next = 2131492957;
		public static final int appupdate_button_update = 2131492956;

		public static final int appupdate_checked_error = 2131492951;

		public static final int appupdate_checking = 2131492950;

		public static final int appupdate_content = 2131492954;

		public static final int appupdate_date = 2131492953;

		public static final int appupdate_download_progress = 2131492949;

		public static final int appupdate_result_download_error = 2131492959;

		public static final int appupdate_result_download_succeed = 2131492960;

		public static final int appupdate_result_new = 2131492958;

		public static final int appupdate_title = 2131492955;

		public static final int appupdate_version = 2131492952;

		public static final int abs__action_bar_home_description = 2131492864;

		public static final int abs__action_bar_up_description = 2131492865;

		public static final int abs__action_menu_overflow_description = 2131492866;

		public static final int abs__action_mode_done = 2131492867;

		public static final int abs__activity_chooser_view_see_all = 2131492868;

		public static final int abs__activitychooserview_choose_application = 2131492869;

		public static final int abs__searchview_description_clear = 2131492874;

		public static final int abs__searchview_description_query = 2131492873;

		public static final int abs__searchview_description_search = 2131492872;

		public static final int abs__searchview_description_submit = 2131492875;

		public static final int abs__searchview_description_voice = 2131492876;

		public static final int abs__shareactionprovider_share_with = 2131492870;

		public static final int abs__shareactionprovider_share_with_application = 2131492871;

		public static final int umeng_common_action_cancel = 2131492965;

		public static final int umeng_common_action_continue = 2131492964;

		public static final int umeng_common_action_info_exist = 2131492961;

		public static final int umeng_common_action_pause = 2131492963;

		public static final int umeng_common_download_failed = 2131492971;

		public static final int umeng_common_download_finish = 2131492972;

		public static final int umeng_common_download_notification_prefix = 2131492966;

		public static final int umeng_common_icon = 2131492975;

		public static final int umeng_common_info_interrupt = 2131492962;

		public static final int umeng_common_network_break_alert = 2131492970;

		public static final int umeng_common_patch_finish = 2131492973;

		public static final int umeng_common_pause_notification_prefix = 2131492967;

		public static final int umeng_common_silent_download_finish = 2131492974;

		public static final int umeng_common_start_download_notification = 2131492968;

		public static final int umeng_common_start_patch_notification = 2131492969;

		public static final int umeng_fb_back = 2131492978;

		public static final int umeng_fb_contact_info = 2131492981;

		public static final int umeng_fb_contact_info_hint = 2131492976;

		public static final int umeng_fb_contact_title = 2131492980;

		public static final int umeng_fb_contact_update_at = 2131492977;

		public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131492989;

		public static final int umeng_fb_notification_content_formatter_single_msg = 2131492988;

		public static final int umeng_fb_notification_ticker_text = 2131492987;

		public static final int umeng_fb_powered_by = 2131492986;

		public static final int umeng_fb_reply_content_default = 2131492984;

		public static final int umeng_fb_reply_content_hint = 2131492982;

		public static final int umeng_fb_reply_date_default = 2131492985;

		public static final int umeng_fb_send = 2131492983;

		public static final int umeng_fb_title = 2131492979;

		public static final int UMBreak_Network = 2131492990;

		public static final int UMDialog_InstallAPK = 2131493002;

		public static final int UMGprsCondition = 2131492996;

		public static final int UMIgnore = 2131493000;

		public static final int UMNewVersion = 2131492992;

		public static final int UMNotNow = 2131492999;

		public static final int UMTargetSize = 2131492995;

		public static final int UMToast_IsUpdating = 2131493001;

		public static final int UMUpdateCheck = 2131493003;

		public static final int UMUpdateContent = 2131492993;

		public static final int UMUpdateNow = 2131492997;

		public static final int UMUpdateSize = 2131492994;

		public static final int UMUpdateTitle = 2131492991;

		public static final int UMAppUpdate = 2131492998;
		public static final int about_version_text = 0x7f0c008c;
		public static final int action_about = 0x7f0c008d;
		public static final int action_cancel = 0x7f0c008e;
		public static final int action_capture_screen = 0x7f0c008f;
		public static final int action_confirm = 0x7f0c0090;
		public static final int action_feedback = 0x7f0c0091;
		public static final int action_flashlight = 0x7f0c0092;
		public static final int action_sd_null = 0x7f0c0093;
		public static final int action_share = 0x7f0c0094;
		public static final int ad_killer_blocking = 0x7f0c0095;
		public static final int ad_killer_disabled_desc = 0x7f0c0096;
		public static final int ad_killer_enabled_desc = 0x7f0c0097;
		public static final int ad_killer_restoring = 0x7f0c0098;
		public static final int advice_subject = 0x7f0c0099;
		public static final int advice_text = 0x7f0c009a;
		public static final int apk_ing = 0x7f0c009b;
		public static final int app_introduction = 0x7f0c009c;
		public static final int app_mng_install = 0x7f0c009d;
		public static final int app_mng_uninstall = 0x7f0c009e;
		public static final int app_name_action_point_set = 0x7f0c009f;
		public static final int app_name_toolbox_sm = 0x7f0c00a0;
		public static final int app_process_manage = 0x7f0c00a1;
		public static final int app_process_manage_white = 0x7f0c00a2;
		public static final int back_to_home = 0x7f0c00a3;
		public static final int background_alpha = 0x7f0c00a4;
		public static final int boot_apps_title = 0x7f0c00a5;
		public static final int cancel = 0x7f0c00a6;
		public static final int change_icon_title = 0x7f0c00a7;
		public static final int cheat_tip_fail_value = 0x7f0c00a8;
		public static final int cheat_tip_third = 0x7f0c00a9;
		public static final int copied_apps = 0x7f0c00aa;
		public static final int currently_no_internetwork = 0x7f0c00ab;
		public static final int custom_change_icon_message = 0x7f0c00ac;
		public static final int dialog_grant_root_nomore = 0x7f0c00ad;
		public static final int fail_to_mount = 0x7f0c00ae;
		public static final int fav_linkman = 0x7f0c00af;
		public static final int fav_showcut = 0x7f0c00b0;
		public static final int favourite_contact = 0x7f0c00b1;
		public static final int guide_page_title = 0x7f0c00b2;
		public static final int hide_action_point = 0x7f0c00b3;
		public static final int hint_setting_portrait_on_sdcard = 0x7f0c00b4;
		public static final int install = 0x7f0c00b5;
		public static final int install_theme_app = 0x7f0c00b6;
		public static final int installed_app_version = 0x7f0c00b7;
		public static final int launch_apkmanager = 0x7f0c00b8;
		public static final int launch_task_manager = 0x7f0c00b9;
		public static final int launch_uninstall_manager = 0x7f0c00ba;
		public static final int linkman_title = 0x7f0c00bb;
		public static final int lock_acitvation = 0x7f0c00bc;
		public static final int lock_screen = 0x7f0c00bd;
		public static final int lock_screen_desc = 0x7f0c00be;
		public static final int lucky_ad_killer = 0x7f0c00bf;
		public static final int menu_apk_manager = 0x7f0c00c0;
		public static final int menu_uninstall = 0x7f0c00c1;
		public static final int msg_action_delete = 0x7f0c00c2;
		public static final int network_error = 0x7f0c00c3;
		public static final int no_sdcard = 0x7f0c00c4;
		public static final int no_user_installed_app = 0x7f0c00c5;
		public static final int no_valid_apk_found = 0x7f0c00c6;
		public static final int nosoftware = 0x7f0c00c7;
		public static final int not_installed = 0x7f0c00c8;
		public static final int ok = 0x7f0c00c9;
		public static final int older_version = 0x7f0c00ca;
		public static final int print_bar_screen_shot_error = 0x7f0c00cb;
		public static final int print_bar_screen_shot_ok = 0x7f0c00cc;
		public static final int ram_set_cleaner = 0x7f0c00cd;
		public static final int screen_shot_save_path = 0x7f0c00ce;
		public static final int seekbar_text = 0x7f0c00cf;
		public static final int service_status_interruptted_short = 0x7f0c00d0;
		public static final int share_wx_cancel = 0x7f0c00d1;
		public static final int share_wx_deny = 0x7f0c00d2;
		public static final int share_wx_fail = 0x7f0c00d3;
		public static final int share_wx_success = 0x7f0c00d4;
		public static final int shortcut_list_title = 0x7f0c00d5;
		public static final int shortcut_set = 0x7f0c00d6;
		public static final int shortcut_text = 0x7f0c00d7;
		public static final int shortcut_title = 0x7f0c00d8;
		public static final int show_action_point = 0x7f0c00d9;
		public static final int str_change_theme = 0x7f0c00da;
		public static final int str_game_save = 0x7f0c00db;
		public static final int str_no_install = 0x7f0c00dc;
		public static final int str_safe_title = 0x7f0c00dd;
		public static final int str_size_in = 0x7f0c00de;
		public static final int str_update = 0x7f0c00df;
		public static final int system_permission = 0x7f0c00e0;
		public static final int theme_page_title = 0x7f0c00e1;
		public static final int toolbox_screen_shot_setttings = 0x7f0c00e2;
		public static final int topmenu_title = 0x7f0c00e3;
		public static final int uninstall_no_uninstall_app_txt = 0x7f0c00e4;
		public static final int up_title = 0x7f0c00e5;
		public static final int update_package_name = 0x7f0c00e6;
		public static final int upload_excute = 0x7f0c00e7;
		public static final int upload_file_detail = 0x7f0c00e8;
		public static final int upload_file_size = 0x7f0c00e9;
		public static final int upload_progress = 0x7f0c00ea;
		public static final int vip_btn_cancel = 0x7f0c00eb;
		public static final int vip_btn_ok = 0x7f0c00ec;
		public static final int app_introduction_text = 0x7f0c00ed;
		public static final int theme_pay_message = 0x7f0c00ee;
		public static final int points_not_enough = 0x7f0c00ef;
		public static final int theme_in_use = 0x7f0c00f0;
		public static final int more_themes = 0x7f0c00f1;
		public static final int my_points = 0x7f0c00f2;
		public static final int choose_local_picture = 0x7f0c00f3;
		public static final int choose_take_photo = 0x7f0c00f4;
		public static final int choose_default_icon = 0x7f0c00f5;
		public static final int share_text = 0x7f0c00f6;
		public static final int toolbox_help = 0x7f0c00f7;
	}

	public static final class style {
		public static final int Sherlock___Theme_DarkActionBar = 2131558483;

		public static final int Sherlock___Widget_Holo_Spinner = 2131558435;

		public static final int Sherlock___Widget_Holo_DropDownItem = 2131558441;

		public static final int Widget_Sherlock_Button_Small = 2131558433;

		public static final int Widget_Sherlock_ActionBar_TabView = 2131558407;

		public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131558411;

		public static final int Theme_Sherlock = 2131558484;

		public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131558437;

		public static final int Widget_Sherlock_Light_ListPopupWindow = 2131558427;

		public static final int AppTheme = 2131558491;

		public static final int Widget_Sherlock_ActionBar_Solid = 2131558403;

		public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131558444;

		public static final int Widget_Sherlock_Light_ActionMode = 2131558424;

		public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131558409;

		public static final int Widget_Sherlock_ListPopupWindow = 2131558426;

		public static final int Widget_Sherlock_ActionBar_TabBar = 2131558410;

		public static final int Sherlock___Widget_ActionBar = 2131558401;

		public static final int Theme_Sherlock_Light_NoActionBar = 2131558488;

		public static final int Sherlock___Theme = 2131558481;

		public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131558448;

		public static final int Widget_Sherlock_Light_ProgressBar = 2131558447;

		public static final int Widget_Sherlock_ActionButton_CloseMode = 2131558418;

		public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131558460;

		public static final int TextAppearance_Sherlock_SearchResult_Title = 2131558476;

		public static final int IOSprogressBarStyleSmall = 2131558494;

		public static final int Widget_Sherlock_Light_PopupMenu = 2131558429;

		public static final int Sherlock___TextAppearance_Small = 2131558470;

		public static final int Widget_Sherlock_DropDownItem_Spinner = 2131558442;

		public static final int Widget_Sherlock_ActionButton_Overflow = 2131558420;

		public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131558459;

		public static final int Widget_Sherlock_ActivityChooserView = 2131558431;

		public static final int ActionBarHomeLogo = 2131558500;

		public static final int MyActionBar = 2131558502;

		public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131558419;

		public static final int Sherlock___Widget_ActionMode = 2131558422;

		public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131558469;

		public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131558461;

		public static final int custom_dialog = 2131558489;

		public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131558451;

		public static final int about_image = 2131558495;

		public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131558453;

		public static final int Widget_Sherlock_ActionButton = 2131558416;

		public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131558456;

		public static final int Theme_Sherlock_Light = 2131558485;

		public static final int ActionBarProgressBar = 2131558501;

		public static final int Widget_Sherlock_Light_ActionBar = 2131558404;

		public static final int TextAppearance_Sherlock_SearchResult = 2131558475;

		public static final int Widget_Sherlock_ActionBar_TabText = 2131558413;

		public static final int Widget_Sherlock_Light_ListView_DropDown = 2131558440;

		public static final int Sherlock___Theme_Light = 2131558482;

		public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131558462;

		public static final int Widget = 2131558400;

		public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131558414;

		public static final int Sherlock___Widget_Holo_ListView = 2131558438;

		public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131558466;

		public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131558415;

		public static final int Theme_Sherlock_NoActionBar = 2131558487;

		public static final int AppBaseTheme = 2131558490;

		public static final int Widget_Sherlock_Light_ActivityChooserView = 2131558432;

		public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131558477;

		public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131558421;

		public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131558465;

		public static final int Widget_Sherlock_PopupMenu = 2131558428;

		public static final int Theme_Sherlock_Light_DarkActionBar = 2131558486;

		public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131558452;

		public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131558455;

		public static final int ActionPointTransparentFullScreen = 2131558493;

		public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131558449;

		public static final int ActionPointTransparent = 2131558492;

		public static final int radioButtonStyle = 2131558497;

		public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131558479;

		public static final int Widget_Sherlock_ActionBar = 2131558402;

		public static final int TextAppearance_Sherlock_Light_SearchResult = 2131558478;

		public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131558468;

		public static final int Widget_Sherlock_ProgressBar = 2131558446;

		public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131558457;

		public static final int Listview_Item_Primary_White = 2131558496;

		public static final int ActionBarItem = 2131558498;

		public static final int Widget_Sherlock_ActionMode = 2131558423;

		public static final int ActionBarHomeItem = 2131558499;

		public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131558454;

		public static final int TextAppearance_Sherlock = 2131558474;

		public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131558458;

		public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131558405;

		public static final int Widget_Sherlock_Light_Button_Small = 2131558434;

		public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131558443;

		public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131558467;

		public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131558445;

		public static final int Widget_Sherlock_TextView_SpinnerItem = 2131558450;

		public static final int TextAppearance_Sherlock_Light_Small = 2131558472;

		public static final int Widget_Sherlock_ListView_DropDown = 2131558439;

		public static final int Widget_Sherlock_Light_ActionButton = 2131558417;

		public static final int TextAppearance_Sherlock_Small = 2131558471;

		public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131558463;

		public static final int Sherlock___Widget_ActivityChooserView = 2131558430;

		public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131558480;

		public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131558473;

		public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131558464;

		public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131558406;

		public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131558412;

		public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131558408;

		public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131558425;

		public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131558436;
		public static final int ProgressDialogTheme = 0x7f0d0067;
	}

    /**
     * Each field is a drawable resource id of the form 0xPPTTEEEE. PP is the package byte, 0x7f for
     * the application's own resources. TT is the resource type byte, 0x02 for every field in this
     * class. EEEE is the entry index within that type. The fields are static final int constants, so
     * Java copies their values into each class that reads them when that class is compiled. If a value
     * changes here alone, classes compiled earlier keep the old number. Everything that uses these ids
     * must be rebuilt together with this class and with the resource table the ids index into. If a
     * number matches no entry in that table, platform lookups such as Resources.getDrawable throw
     * Resources.NotFoundException.
     */
    public static final class drawable {

    	/**
    	 * Entry indexes start at 0 here and rise by one per field in the same order as the names sort,
    	 * with no gaps. Adding, removing or renaming a drawable therefore shifts the index of every
    	 * entry that sorts after it. For that reason no id may be stored outside the build, for
    	 * example in preferences or files, and then read back after the resources change.
    	 */
    	public static final int about_normal = 0x7f020000;
    	public static final int about_press = 0x7f020001;
    	/**
    	 * Sorting goes by character code, not by meaning. "about_press" ends at entry 0x0001 and this
    	 * block starts at 0x0002 because 'o' comes before 's'.
    	 */
    	public static final int abs__ab_bottom_solid_dark_holo = 0x7f020002;
    	public static final int abs__ab_bottom_solid_inverse_holo = 0x7f020003;
    	public static final int abs__ab_bottom_solid_light_holo = 0x7f020004;
    	public static final int abs__ab_bottom_transparent_dark_holo = 0x7f020005;
    	public static final int abs__ab_bottom_transparent_light_holo = 0x7f020006;
    	public static final int abs__ab_share_pack_holo_dark = 0x7f020007;
    	public static final int abs__ab_share_pack_holo_light = 0x7f020008;
    	public static final int abs__ab_solid_dark_holo = 0x7f020009;
    	public static final int abs__ab_solid_light_holo = 0x7f02000a;
    	public static final int abs__ab_solid_shadow_holo = 0x7f02000b;
    	public static final int abs__ab_stacked_solid_dark_holo = 0x7f02000c;
    	public static final int abs__ab_stacked_solid_light_holo = 0x7f02000d;
    	public static final int abs__ab_stacked_transparent_dark_holo = 0x7f02000e;
    	public static final int abs__ab_stacked_transparent_light_holo = 0x7f02000f;
    	public static final int abs__ab_transparent_dark_holo = 0x7f020010;
    	public static final int abs__ab_transparent_light_holo = 0x7f020011;
    	public static final int abs__activated_background_holo_dark = 0x7f020012;
    	public static final int abs__activated_background_holo_light = 0x7f020013;
    	public static final int abs__btn_cab_done_default_holo_dark = 0x7f020014;
    	public static final int abs__btn_cab_done_default_holo_light = 0x7f020015;
    	public static final int abs__btn_cab_done_focused_holo_dark = 0x7f020016;
    	public static final int abs__btn_cab_done_focused_holo_light = 0x7f020017;
    	public static final int abs__btn_cab_done_holo_dark = 0x7f020018;
    	public static final int abs__btn_cab_done_holo_light = 0x7f020019;
    	public static final int abs__btn_cab_done_pressed_holo_dark = 0x7f02001a;
    	public static final int abs__btn_cab_done_pressed_holo_light = 0x7f02001b;
    	public static final int abs__cab_background_bottom_holo_dark = 0x7f02001c;
    	public static final int abs__cab_background_bottom_holo_light = 0x7f02001d;
    	public static final int abs__cab_background_top_holo_dark = 0x7f02001e;
    	public static final int abs__cab_background_top_holo_light = 0x7f02001f;
    	public static final int abs__ic_ab_back_holo_dark = 0x7f020020;
    	public static final int abs__ic_ab_back_holo_light = 0x7f020021;
    	public static final int abs__ic_cab_done_holo_dark = 0x7f020022;
    	public static final int abs__ic_cab_done_holo_light = 0x7f020023;
    	public static final int abs__ic_clear = 0x7f020024;
    	/**
    	 * A name that is a prefix of another sorts first, so abs__ic_clear (0x0024) comes before
    	 * abs__ic_clear_disabled (0x0025). The underscore, code 95, sorts below every lowercase
    	 * letter.
    	 */
    	public static final int abs__ic_clear_disabled = 0x7f020025;
    	public static final int abs__ic_clear_holo_light = 0x7f020026;
    	/**
    	 * abs__ic_clear_holo_light (0x0026) precedes this name because 'h' sorts before 'n'.
    	 */
    	public static final int abs__ic_clear_normal = 0x7f020027;
    	public static final int abs__ic_clear_search_api_disabled_holo_light = 0x7f020028;
    	public static final int abs__ic_clear_search_api_holo_light = 0x7f020029;
    	public static final int abs__ic_commit_search_api_holo_dark = 0x7f02002a;
    	public static final int abs__ic_commit_search_api_holo_light = 0x7f02002b;
    	public static final int abs__ic_go = 0x7f02002c;
    	public static final int abs__ic_go_search_api_holo_light = 0x7f02002d;
    	public static final int abs__ic_menu_moreoverflow_holo_dark = 0x7f02002e;
    	public static final int abs__ic_menu_moreoverflow_holo_light = 0x7f02002f;
    	public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 0x7f020030;
    	public static final int abs__ic_menu_moreoverflow_normal_holo_light = 0x7f020031;
    	public static final int abs__ic_menu_share_holo_dark = 0x7f020032;
    	public static final int abs__ic_menu_share_holo_light = 0x7f020033;
    	public static final int abs__ic_search = 0x7f020034;
    	public static final int abs__ic_search_api_holo_light = 0x7f020035;
    	public static final int abs__ic_voice_search = 0x7f020036;
    	public static final int abs__ic_voice_search_api_holo_light = 0x7f020037;
    	public static final int abs__item_background_holo_dark = 0x7f020038;
    	public static final int abs__item_background_holo_light = 0x7f020039;
    	public static final int abs__list_activated_holo = 0x7f02003a;
    	public static final int abs__list_divider_holo_dark = 0x7f02003b;
    	public static final int abs__list_divider_holo_light = 0x7f02003c;
    	public static final int abs__list_focused_holo = 0x7f02003d;
    	public static final int abs__list_longpressed_holo = 0x7f02003e;
    	public static final int abs__list_pressed_holo_dark = 0x7f02003f;
    	public static final int abs__list_pressed_holo_light = 0x7f020040;
    	public static final int abs__list_selector_background_transition_holo_dark = 0x7f020041;
    	public static final int abs__list_selector_background_transition_holo_light = 0x7f020042;
    	public static final int abs__list_selector_disabled_holo_dark = 0x7f020043;
    	public static final int abs__list_selector_disabled_holo_light = 0x7f020044;
    	public static final int abs__list_selector_holo_dark = 0x7f020045;
    	public static final int abs__list_selector_holo_light = 0x7f020046;
    	public static final int abs__menu_dropdown_panel_holo_dark = 0x7f020047;
    	public static final int abs__menu_dropdown_panel_holo_light = 0x7f020048;
    	public static final int abs__progress_bg_holo_dark = 0x7f020049;
    	public static final int abs__progress_bg_holo_light = 0x7f02004a;
    	public static final int abs__progress_horizontal_holo_dark = 0x7f02004b;
    	public static final int abs__progress_horizontal_holo_light = 0x7f02004c;
    	public static final int abs__progress_medium_holo = 0x7f02004d;
    	public static final int abs__progress_primary_holo_dark = 0x7f02004e;
    	public static final int abs__progress_primary_holo_light = 0x7f02004f;
    	public static final int abs__progress_secondary_holo_dark = 0x7f020050;
    	public static final int abs__progress_secondary_holo_light = 0x7f020051;
    	public static final int abs__search_dropdown_dark = 0x7f020052;
    	public static final int abs__search_dropdown_light = 0x7f020053;
    	public static final int abs__spinner_48_inner_holo = 0x7f020054;
    	public static final int abs__spinner_48_outer_holo = 0x7f020055;
    	public static final int abs__spinner_ab_default_holo_dark = 0x7f020056;
    	public static final int abs__spinner_ab_default_holo_light = 0x7f020057;
    	public static final int abs__spinner_ab_disabled_holo_dark = 0x7f020058;
    	public static final int abs__spinner_ab_disabled_holo_light = 0x7f020059;
    	public static final int abs__spinner_ab_focused_holo_dark = 0x7f02005a;
    	public static final int abs__spinner_ab_focused_holo_light = 0x7f02005b;
    	public static final int abs__spinner_ab_holo_dark = 0x7f02005c;
    	public static final int abs__spinner_ab_holo_light = 0x7f02005d;
    	public static final int abs__spinner_ab_pressed_holo_dark = 0x7f02005e;
    	public static final int abs__spinner_ab_pressed_holo_light = 0x7f02005f;
    	public static final int abs__tab_indicator_ab_holo = 0x7f020060;
    	public static final int abs__tab_selected_focused_holo = 0x7f020061;
    	public static final int abs__tab_selected_holo = 0x7f020062;
    	public static final int abs__tab_selected_pressed_holo = 0x7f020063;
    	public static final int abs__tab_unselected_pressed_holo = 0x7f020064;
    	public static final int abs__textfield_search_default_holo_dark = 0x7f020065;
    	public static final int abs__textfield_search_default_holo_light = 0x7f020066;
    	public static final int abs__textfield_search_right_default_holo_dark = 0x7f020067;
    	public static final int abs__textfield_search_right_default_holo_light = 0x7f020068;
    	public static final int abs__textfield_search_right_selected_holo_dark = 0x7f020069;
    	public static final int abs__textfield_search_right_selected_holo_light = 0x7f02006a;
    	public static final int abs__textfield_search_selected_holo_dark = 0x7f02006b;
    	public static final int abs__textfield_search_selected_holo_light = 0x7f02006c;
    	public static final int abs__textfield_searchview_holo_dark = 0x7f02006d;
    	public static final int abs__textfield_searchview_holo_light = 0x7f02006e;
    	public static final int abs__textfield_searchview_right_holo_dark = 0x7f02006f;
    	public static final int abs__textfield_searchview_right_holo_light = 0x7f020070;
    	public static final int abs__toast_frame = 0x7f020071;
    	/**
    	 * This name follows the whole abs__ block because 'b' sorts before 'c', however many entries
    	 * that block contains.
    	 */
    	public static final int accelerate_normal = 0x7f020072;
    	public static final int accelerate_press = 0x7f020073;
    	public static final int action_background_selector = 0x7f020074;
    	public static final int action_point_add = 0x7f020075;
    	public static final int action_point_add_pressed = 0x7f020076;
    	public static final int action_point_back = 0x7f020077;
    	public static final int action_point_back_pressed = 0x7f020078;
    	public static final int action_point_expand_border = 0x7f020079;
    	public static final int action_point_favourite = 0x7f02007a;
    	public static final int action_point_favourite_pressed = 0x7f02007b;
    	public static final int action_point_icon = 0x7f02007c;
    	public static final int action_point_normal = 0x7f02007d;
    	public static final int action_point_pressed = 0x7f02007e;
    	public static final int action_point_search = 0x7f02007f;
    	public static final int action_point_search_pressed = 0x7f020080;
    	public static final int apk_manager_normal = 0x7f020081;
    	public static final int apk_manager_press = 0x7f020082;
    	public static final int talrotec_ad = 0x7f020083;
    	public static final int talrotec_ad_close = 0x7f020084;
    	public static final int talrotec_notify_icon = 0x7f020085;
    	public static final int talrotec_shape_jump_bg = 0x7f020086;
    	public static final int back_button_normal = 0x7f020087;
    	public static final int back_button_press = 0x7f020088;
    	public static final int back_button_selector = 0x7f020089;
    	public static final int blue_arrow = 0x7f02008a;
    	public static final int blue_line = 0x7f02008b;
    	public static final int button_accelerate_selector = 0x7f02008c;
    	public static final int button_action_point_back_selector = 0x7f02008d;
    	public static final int button_action_point_favourite_add_selector = 0x7f02008e;
    	public static final int button_action_point_favourite_selector = 0x7f02008f;
    	public static final int button_action_point_search_selector = 0x7f020090;
    	public static final int button_apk_manager_selector = 0x7f020091;
    	public static final int button_app_uninstall_selector = 0x7f020092;
    	public static final int button_blue_selector = 0x7f020093;
    	public static final int button_collective_selector = 0x7f020094;
    	public static final int button_flash_light_selector = 0x7f020095;
    	public static final int button_lock_screen_selector = 0x7f020096;
    	public static final int button_main_screen_selector = 0x7f020097;
    	public static final int button_recyle_normal = 0x7f020098;
    	public static final int button_recyle_press = 0x7f020099;
    	public static final int button_recyle_selector = 0x7f02009a;
    	public static final int button_screen_short_cut_selector = 0x7f02009b;
    	public static final int checkbox_background = 0x7f02009c;
    	public static final int checkbox_checked = 0x7f02009d;
    	public static final int checkbox_circle_checked = 0x7f02009e;
    	public static final int checkbox_circle_uncheck = 0x7f02009f;
    	public static final int checkbox_uncheck = 0x7f0200a0;
    	public static final int collective_normal = 0x7f0200a1;
    	public static final int collective_press = 0x7f0200a2;
    	public static final int dialog_bg = 0x7f0200a3;
    	public static final int dialog_bg_new = 0x7f0200a4;
    	public static final int dialog_icon_tips = 0x7f0200a5;
    	/**
    	 * The name has to match the drawable's resource name exactly as written, since the id is
    	 * assigned to that name.
    	 */
    	public static final int falsh_light_bling = 0x7f0200a6;
    	public static final int feed_back_normal = 0x7f0200a7;
    	public static final int feed_back_press = 0x7f0200a8;
    	public static final int fire_big = 0x7f0200a9;
    	public static final int fire_small = 0x7f0200aa;
    	public static final int flash_light_normal = 0x7f0200ab;
    	public static final int flash_light_press = 0x7f0200ac;
    	public static final int game_edittext_background = 0x7f0200ad;
    	public static final int garbage_normal = 0x7f0200ae;
    	public static final int garbage_press = 0x7f0200af;
    	/**
    	 * Names that share a prefix stay contiguous. The gdt_ic_ entries run from 0x00b0 to 0x00bc,
    	 * thirteen ids in a row.
    	 */
    	public static final int gdt_ic_back = 0x7f0200b0;
    	public static final int gdt_ic_browse = 0x7f0200b1;
    	public static final int gdt_ic_download = 0x7f0200b2;
    	public static final int gdt_ic_enter_fullscreen = 0x7f0200b3;
    	public static final int gdt_ic_exit_fullscreen = 0x7f0200b4;
    	public static final int gdt_ic_pause = 0x7f0200b5;
    	public static final int gdt_ic_play = 0x7f0200b6;
    	public static final int gdt_ic_progress_thumb_normal = 0x7f0200b7;
    	public static final int gdt_ic_replay = 0x7f0200b8;
    	public static final int gdt_ic_seekbar_background = 0x7f0200b9;
    	public static final int gdt_ic_seekbar_progress = 0x7f0200ba;
    	public static final int gdt_ic_volume_off = 0x7f0200bb;
    	public static final int gdt_ic_volume_on = 0x7f0200bc;
    	public static final int hot = 0x7f0200bd;
    	public static final int ic_launcher = 0x7f0200be;
    	public static final int ic_title_refresh_default = 0x7f0200bf;
    	public static final int ic_toast_error = 0x7f0200c0;
    	public static final int ic_toast_ok = 0x7f0200c1;
    	public static final int icon_back = 0x7f0200c2;
    	public static final int icon_delete = 0x7f0200c3;
    	public static final int iv_empty = 0x7f0200c4;
    	/**
    	 * Worked decode: 0x7f0200c5 splits into package 0x7f, type 0x02 and entry 0x00c5. That is
    	 * entry 197, counting about_normal as entry 0.
    	 */
    	public static final int line_hor = 0x7f0200c5;
    	public static final int linkman_icon_default = 0x7f0200c6;
    	public static final int listview_group_selector = 0x7f0200c7;
    	public static final int lock_screen_normal = 0x7f0200c8;
    	public static final int lock_screen_press = 0x7f0200c9;
    	public static final int main_screen_normal = 0x7f0200ca;
    	public static final int main_screen_press = 0x7f0200cb;
    	public static final int notify_download = 0x7f0200cc;
    	public static final int page_back = 0x7f0200cd;
    	public static final int progress = 0x7f0200ce;
    	public static final int progress_round = 0x7f0200cf;
    	public static final int progressbar_style = 0x7f0200d0;
    	public static final int rocket = 0x7f0200d1;
    	public static final int screen_short_cut_normal = 0x7f0200d2;
    	public static final int screen_short_cut_press = 0x7f0200d3;
    	public static final int search_bg = 0x7f0200d4;
    	public static final int search_content_edittext_background = 0x7f0200d5;
    	public static final int setting_normal = 0x7f0200d6;
    	public static final int setting_press = 0x7f0200d7;
    	public static final int shape_button_normal = 0x7f0200d8;
    	public static final int shape_button_pressed = 0x7f0200d9;
    	public static final int shape_round_button = 0x7f0200da;
    	public static final int shape_text_black_bg = 0x7f0200db;
    	public static final int share_normal = 0x7f0200dc;
    	public static final int share_press = 0x7f0200dd;
    	public static final int shortcut_icon = 0x7f0200de;
    	public static final int slide_menu_bg = 0x7f0200df;
    	public static final int sliding_about_selector = 0x7f0200e0;
    	public static final int sliding_bt = 0x7f0200e1;
    	public static final int sliding_feedback_selector = 0x7f0200e2;
    	public static final int sliding_setting_selector = 0x7f0200e3;
    	public static final int sliding_share_selector = 0x7f0200e4;
    	public static final int smoke = 0x7f0200e5;
    	public static final int sock = 0x7f0200e6;
    	public static final int switch_off = 0x7f0200e7;
    	public static final int switch_on = 0x7f0200e8;
    	public static final int toast_icon = 0x7f0200e9;
    	public static final int toggle_button_background = 0x7f0200ea;
    	/**
    	 * The umeng_ entries run from 0x00eb to 0x0120, 54 consecutive ids. Adding one inside this
    	 * range moves every later id, including the video_ entries after it.
    	 */
    	public static final int umeng_common_gradient_green = 0x7f0200eb;
    	public static final int umeng_common_gradient_orange = 0x7f0200ec;
    	public static final int umeng_common_gradient_red = 0x7f0200ed;
    	public static final int umeng_fb_arrow_right = 0x7f0200ee;
    	public static final int umeng_fb_back_normal = 0x7f0200ef;
    	public static final int umeng_fb_back_selected = 0x7f0200f0;
    	public static final int umeng_fb_back_selector = 0x7f0200f1;
    	public static final int umeng_fb_bar_bg = 0x7f0200f2;
    	public static final int umeng_fb_btn_bg_selector = 0x7f0200f3;
    	public static final int umeng_fb_conversation_bg = 0x7f0200f4;
    	public static final int umeng_fb_gradient_green = 0x7f0200f5;
    	public static final int umeng_fb_gradient_orange = 0x7f0200f6;
    	public static final int umeng_fb_gray_frame = 0x7f0200f7;
    	public static final int umeng_fb_list_item = 0x7f0200f8;
    	public static final int umeng_fb_list_item_pressed = 0x7f0200f9;
    	public static final int umeng_fb_list_item_selector = 0x7f0200fa;
    	public static final int umeng_fb_logo = 0x7f0200fb;
    	public static final int umeng_fb_point_new = 0x7f0200fc;
    	public static final int umeng_fb_point_normal = 0x7f0200fd;
    	public static final int umeng_fb_reply_left_bg = 0x7f0200fe;
    	public static final int umeng_fb_reply_right_bg = 0x7f0200ff;
    	public static final int umeng_fb_see_list_normal = 0x7f020100;
    	public static final int umeng_fb_see_list_pressed = 0x7f020101;
    	public static final int umeng_fb_see_list_selector = 0x7f020102;
    	public static final int umeng_fb_statusbar_icon = 0x7f020103;
    	public static final int umeng_fb_submit_selector = 0x7f020104;
    	public static final int umeng_fb_tick_normal = 0x7f020105;
    	public static final int umeng_fb_tick_selected = 0x7f020106;
    	public static final int umeng_fb_tick_selector = 0x7f020107;
    	public static final int umeng_fb_top_banner = 0x7f020108;
    	public static final int umeng_fb_user_bubble = 0x7f020109;
    	public static final int umeng_fb_write_normal = 0x7f02010a;
    	public static final int umeng_fb_write_pressed = 0x7f02010b;
    	public static final int umeng_fb_write_selector = 0x7f02010c;
    	public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f02010d;
    	public static final int umeng_update_btn_check_off_holo_light = 0x7f02010e;
    	public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f02010f;
    	public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f020110;
    	public static final int umeng_update_btn_check_on_holo_light = 0x7f020111;
    	public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f020112;
    	public static final int umeng_update_button_cancel_bg_focused = 0x7f020113;
    	public static final int umeng_update_button_cancel_bg_normal = 0x7f020114;
    	public static final int umeng_update_button_cancel_bg_selector = 0x7f020115;
    	public static final int umeng_update_button_cancel_bg_tap = 0x7f020116;
    	public static final int umeng_update_button_check_selector = 0x7f020117;
    	public static final int umeng_update_button_close_bg_selector = 0x7f020118;
    	public static final int umeng_update_button_ok_bg_focused = 0x7f020119;
    	public static final int umeng_update_button_ok_bg_normal = 0x7f02011a;
    	public static final int umeng_update_button_ok_bg_selector = 0x7f02011b;
    	public static final int umeng_update_button_ok_bg_tap = 0x7f02011c;
    	public static final int umeng_update_close_bg_normal = 0x7f02011d;
    	public static final int umeng_update_close_bg_tap = 0x7f02011e;
    	public static final int umeng_update_dialog_bg = 0x7f02011f;
    	public static final int umeng_update_title_bg = 0x7f020120;
    	public static final int umeng_update_wifi_disable = 0x7f020121;
    	public static final int video_ad_close = 0x7f020122;
    	public static final int video_notify_icon = 0x7f020123;
    	/**
    	 * This is the highest entry, 0x0124 = 292, so the class holds 293 ids, numbered 0 through 292.
    	 * The entry field is 16 bits wide, so one type can index at most 65536 entries.
    	 */
    	public static final int video_shape_jump_bg = 0x7f020124;
        public static final int action_point_button_img = 0x7f020125;
        public static final int add_comment = 0x7f020126;
        public static final int add_item = 0x7f020127;
        public static final int back_home_bottom_icon_n = 0x7f020128;
        public static final int bg_point = 0x7f020129;
        public static final int clean_ram = 0x7f02012a;
        public static final int contact_default = 0x7f02012b;
        public static final int default_startup_background = 0x7f02012c;
        public static final int flashlight = 0x7f02012d;
        public static final int ic_stat_torch_on = 0x7f02012e;
        public static final int icon_okay = 0x7f02012f;
        public static final int icon_warning = 0x7f020130;
        public static final int integration = 0x7f020131;
        public static final int lock = 0x7f020132;
        public static final int notify_circle = 0x7f020133;
        public static final int opda_checkbox_large = 0x7f020134;
        public static final int packager = 0x7f020135;
        public static final int print_bar_done = 0x7f020136;
        public static final int print_bar_error = 0x7f020137;
        public static final int rcm = 0x7f020138;
        public static final int screen_caputure = 0x7f020139;
        public static final int shortcut_web = 0x7f02013a;
        public static final int slide_sub_button_after = 0x7f02013b;
        public static final int slide_sub_button_before = 0x7f02013c;
        public static final int stat_sys_download = 0x7f02013d;
        public static final int statusbar_icon = 0x7f02013e;
        public static final int sym_def_app_icon = 0x7f02013f;
        public static final int test = 0x7f020140;
        public static final int toggle_icon = 0x7f020141;
        public static final int toolbox_menu_help_cn_selector = 0x7f020142;
        public static final int toolbox_menu_help_default_selector = 0x7f020143;
        public static final int top_back_selector = 0x7f020144;
        public static final int uninstall = 0x7f020145;
        public static final int xml_button_green_big = 0x7f020146;
        public static final int xml_button_red_big = 0x7f020147;
    }
}

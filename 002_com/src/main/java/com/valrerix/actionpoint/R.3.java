package com.valrerix.actionpoint;

public final class R {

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
	}
}

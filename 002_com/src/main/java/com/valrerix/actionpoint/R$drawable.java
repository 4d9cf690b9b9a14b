package com.valrerix.actionpoint;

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
public final class R$drawable {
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
}

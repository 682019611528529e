/*
 * Maps drawable resource names to the int ids that Android's resource system uses to look them up,
 * with one public static final field per name, so calling code refers to a drawable by a checked
 * identifier instead of a string. The class holds no mutable state, runs nothing beyond its
 * constant values and cannot be instantiated. Each value follows the platform's packed id layout:
 * the package sits in the top byte, the resource type in the next byte and the entry index in the
 * low 16 bits. That is why every value here starts with 0x7f08. The fields appear in ascending
 * name order, and their values climb by one in that same order, from 0x7f08000d up to 0x7f080218.
 */
package com.talleto.realtime.weather;

/**
 * Being final, the class cannot be subclassed, and because it is only a namespace for constants,
 * callers read its fields statically and never through an instance.
 */
public final class R$drawable {
  /**
   * Worked split of the id layout: 0x7f08000d breaks into package byte 0x7f, type byte 0x08 and
   * entry 0x000d, which is 13. In decimal it is 2130706432 + 524288 + 13 = 2131230733, the form a
   * debugger or log usually prints. This is a compile-time constant, so javac copies the number
   * into every class that reads it, and a changed value only reaches callers that are recompiled.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000d;

  public static final int abc_action_bar_item_background_material = 0x7f08000e;

  /**
   * abc_btn_borderless_material is 0x7f08000f, two steps after the first field at 0x7f08000d, with
   * one field in between. Counting fields in the listing from a known id therefore gives an entry
   * index without reading each value.
   */
  public static final int abc_btn_borderless_material = 0x7f08000f;

  public static final int abc_btn_check_material = 0x7f080010;

  public static final int abc_btn_check_material_anim = 0x7f080011;

  /**
   * Numeric suffixes are compared as text, character by character, so _000 comes before _015 and
   * takes the lower id. Here that is 0x7f080012, against 0x7f080013 for the next field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_colored_material = 0x7f080014;

  public static final int abc_btn_default_mtrl_shape = 0x7f080015;

  public static final int abc_btn_radio_material = 0x7f080016;

  public static final int abc_btn_radio_material_anim = 0x7f080017;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080018;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080019;

  /**
   * These two names first differ at the fourth suffix digit, '0' against '1', so _00001 sorts
   * ahead of _00012 and gets 0x7f08001a, one below 0x7f08001b. The order comes from the
   * characters, not from the numbers the suffixes spell.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001a;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001b;

  public static final int abc_cab_background_internal_bg = 0x7f08001c;

  public static final int abc_cab_background_top_material = 0x7f08001d;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001e;

  public static final int abc_control_background_material = 0x7f08001f;

  public static final int abc_dialog_material_background = 0x7f080020;

  public static final int abc_edit_text_material = 0x7f080021;

  /**
   * At run time an id is only an int with no tie to the kind of resource it names. Passing
   * 0x7f080022 where a layout or string id is expected still compiles, so the class and field name
   * are the only signs that a drawable is meant.
   */
  public static final int abc_ic_ab_back_material = 0x7f080022;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080023;

  public static final int abc_ic_clear_material = 0x7f080024;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_go_search_api_material = 0x7f080026;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080027;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080028;

  public static final int abc_ic_menu_overflow_material = 0x7f080029;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002a;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002b;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002c;

  public static final int abc_ic_search_api_material = 0x7f08002d;

  /**
   * The star fields differ only after "star_". The plain ones take 0x7f08002e to 0x7f080030, and
   * the half ones follow at 0x7f080031 to 0x7f080033, because 'b' sorts before 'h'.
   */
  public static final int abc_ic_star_black_16dp = 0x7f08002e;

  public static final int abc_ic_star_black_36dp = 0x7f08002f;

  /**
   * Inside each group, the size suffixes 16dp, 36dp and 48dp sort in the same order as their
   * numbers because they all have two digits. Names of unequal digit length do not keep numeric
   * order this way, as jz_battery_level further down shows.
   */
  public static final int abc_ic_star_black_48dp = 0x7f080030;

  public static final int abc_ic_star_half_black_16dp = 0x7f080031;

  public static final int abc_ic_star_half_black_36dp = 0x7f080032;

  public static final int abc_ic_star_half_black_48dp = 0x7f080033;

  public static final int abc_ic_voice_search_api_material = 0x7f080034;

  /**
   * The _holo_dark and _holo_light pairs stay next to each other with dark first, since 'd' sorts
   * before 'l'. For example, 0x7f080035 and 0x7f080036 differ by exactly one.
   */
  public static final int abc_item_background_holo_dark = 0x7f080035;

  public static final int abc_item_background_holo_light = 0x7f080036;

  public static final int abc_list_divider_material = 0x7f080037;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080038;

  public static final int abc_list_focused_holo = 0x7f080039;

  public static final int abc_list_longpressed_holo = 0x7f08003a;

  public static final int abc_list_pressed_holo_dark = 0x7f08003b;

  public static final int abc_list_pressed_holo_light = 0x7f08003c;

  /**
   * A long name takes a single entry like any other; name length has no effect on the value, and
   * 0x7f08003d is simply entry 61.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08003d;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08003e;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003f;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080040;

  public static final int abc_list_selector_holo_dark = 0x7f080041;

  public static final int abc_list_selector_holo_light = 0x7f080042;

  /**
   * The type byte is the same 0x08 in every value down to the end of the class. Only the low 16
   * bits change, here 0x0043, which is 67.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080043;

  public static final int abc_popup_background_mtrl_mult = 0x7f080044;

  public static final int abc_ratingbar_indicator_material = 0x7f080045;

  public static final int abc_ratingbar_material = 0x7f080046;

  public static final int abc_ratingbar_small_material = 0x7f080047;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080048;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080049;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004a;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004b;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08004c;

  public static final int abc_seekbar_thumb_material = 0x7f08004d;

  public static final int abc_seekbar_tick_mark_material = 0x7f08004e;

  public static final int abc_seekbar_track_material = 0x7f08004f;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080050;

  public static final int abc_spinner_textfield_background_material = 0x7f080051;

  public static final int abc_switch_thumb_material = 0x7f080052;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080053;

  /**
   * Related names such as _material and _mtrl_alpha sort next to each other because they share the
   * prefix abc_tab_indicator_ and then differ at 'a' against 't'. That gives 0x7f080054 and then
   * 0x7f080055.
   */
  public static final int abc_tab_indicator_material = 0x7f080054;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080055;

  public static final int abc_text_cursor_material = 0x7f080056;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080057;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080058;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080059;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005a;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005b;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f08005c;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08005d;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08005e;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005f;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080060;

  public static final int abc_textfield_search_material = 0x7f080061;

  /**
   * abc_vector_test is entry 0x0062, which is 98, and it is the last name in the listing to begin
   * with "abc_".
   */
  public static final int abc_vector_test = 0x7f080062;

  /**
   * A new name prefix starts here, but the ids carry on without a gap, 0x7f080062 then 0x7f080063.
   * The entry index runs across prefixes rather than restarting for each group.
   */
  public static final int anythink_banner_close = 0x7f080063;

  public static final int anythink_bottom_media_control = 0x7f080064;

  public static final int anythink_browser_close_icon = 0x7f080065;

  public static final int anythink_browser_left_icon = 0x7f080066;

  public static final int anythink_browser_refresh_icon = 0x7f080067;

  public static final int anythink_browser_right_icon = 0x7f080068;

  public static final int anythink_browser_unleft_icon = 0x7f080069;

  public static final int anythink_browser_unright_icon = 0x7f08006a;

  public static final int anythink_cm_backward_disabled = 0x7f08006b;

  public static final int anythink_cm_backward_nor = 0x7f08006c;

  public static final int anythink_cm_backward_selected = 0x7f08006d;

  public static final int anythink_cm_circle_50black = 0x7f08006e;

  public static final int anythink_cm_end_animation = 0x7f08006f;

  public static final int anythink_cm_exits_nor = 0x7f080070;

  public static final int anythink_cm_exits_selected = 0x7f080071;

  public static final int anythink_cm_feedback_btn_bg = 0x7f080072;

  public static final int anythink_cm_feedback_choice_btn_bg = 0x7f080073;

  /**
   * A base name sorts before its longer forms because the shorter string is a prefix of them. So
   * anythink_cm_feedback_choice_btn_bg at 0x7f080073 comes just before the _nor variant here at
   * 0x7f080074 and the _pressed variant at 0x7f080075.
   */
  public static final int anythink_cm_feedback_choice_btn_bg_nor = 0x7f080074;

  public static final int anythink_cm_feedback_choice_btn_bg_pressed = 0x7f080075;

  public static final int anythink_cm_feedback_dialog_view_bg = 0x7f080076;

  public static final int anythink_cm_feedback_dialog_view_btn_bg = 0x7f080077;

  public static final int anythink_cm_forward_disabled = 0x7f080078;

  public static final int anythink_cm_forward_nor = 0x7f080079;

  public static final int anythink_cm_forward_selected = 0x7f08007a;

  public static final int anythink_cm_head = 0x7f08007b;

  public static final int anythink_cm_highlight = 0x7f08007c;

  public static final int anythink_cm_progress = 0x7f08007d;

  public static final int anythink_cm_refresh_nor = 0x7f08007e;

  public static final int anythink_cm_refresh_selected = 0x7f08007f;

  public static final int anythink_cm_tail = 0x7f080080;

  public static final int anythink_confirm_dialog_btn_cta = 0x7f080081;

  public static final int anythink_core_blue_corner_button_bg = 0x7f080082;

  public static final int anythink_core_icon_close = 0x7f080083;

  /**
   * This entry is 0x0084, which is 132, and in decimal it is 2131230720 + 132 = 2131230852.
   */
  public static final int anythink_core_loading = 0x7f080084;

  public static final int anythink_core_warn_icon = 0x7f080085;

  public static final int anythink_expressad_alertview_bg = 0x7f080086;

  public static final int anythink_expressad_alertview_cancel_bg = 0x7f080087;

  public static final int anythink_expressad_alertview_cancel_bg_nor = 0x7f080088;

  public static final int anythink_expressad_alertview_cancel_bg_pressed = 0x7f080089;

  public static final int anythink_expressad_alertview_confirm_bg = 0x7f08008a;

  public static final int anythink_expressad_alertview_confirm_bg_nor = 0x7f08008b;

  public static final int anythink_expressad_alertview_confirm_bg_pressed = 0x7f08008c;

  public static final int anythink_expressad_backward = 0x7f08008d;

  public static final int anythink_expressad_exits = 0x7f08008e;

  public static final int anythink_expressad_forward = 0x7f08008f;

  public static final int anythink_expressad_progress_drawable = 0x7f080090;

  public static final int anythink_expressad_refresh = 0x7f080091;

  public static final int anythink_finger_media_control = 0x7f080092;

  public static final int anythink_icon_click_circle = 0x7f080093;

  public static final int anythink_icon_click_hand = 0x7f080094;

  public static final int anythink_icon_play_bg = 0x7f080095;

  public static final int anythink_interstitial_loading_default = 0x7f080096;

  public static final int anythink_myoffer_ad_logo = 0x7f080097;

  public static final int anythink_myoffer_ad_logo_default = 0x7f080098;

  public static final int anythink_myoffer_arrow_up = 0x7f080099;

  public static final int anythink_myoffer_banner_close = 0x7f08009a;

  public static final int anythink_myoffer_base_close_icon = 0x7f08009b;

  public static final int anythink_myoffer_bg_banner = 0x7f08009c;

  public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f08009d;

  public static final int anythink_myoffer_bg_banner_native = 0x7f08009e;

  public static final int anythink_myoffer_bg_bottom_banner = 0x7f08009f;

  /**
   * anythink_myoffer_bg_btn_cta_banner and its _radius_24 form are separate fields with separate
   * ids, 0x7f0800a0 and 0x7f0800a1. A reference must name the exact form it needs.
   */
  public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f0800a0;

  public static final int anythink_myoffer_bg_btn_cta_banner_radius_24 = 0x7f0800a1;

  public static final int anythink_myoffer_bg_btn_player_action_36 = 0x7f0800a2;

  public static final int anythink_myoffer_bg_button_round_border_white = 0x7f0800a3;

  public static final int anythink_myoffer_bg_circle_white = 0x7f0800a4;

  public static final int anythink_myoffer_bg_feedback_button = 0x7f0800a5;

  public static final int anythink_myoffer_bg_feedback_dialog = 0x7f0800a6;

  public static final int anythink_myoffer_bg_feedback_submit = 0x7f0800a7;

  public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f0800a8;

  public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f0800a9;

  public static final int anythink_myoffer_bg_feedback_textview = 0x7f0800aa;

  public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f0800ab;

  public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f0800ac;

  public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f0800ad;

  public static final int anythink_myoffer_bg_shake_border_thumb = 0x7f0800ae;

  public static final int anythink_myoffer_bg_white_radius_14 = 0x7f0800af;

  public static final int anythink_myoffer_close_icon = 0x7f0800b0;

  public static final int anythink_myoffer_dash_white_line = 0x7f0800b1;

  public static final int anythink_myoffer_feedback_dialog_close = 0x7f0800b2;

  public static final int anythink_myoffer_feedback_icon = 0x7f0800b3;

  public static final int anythink_myoffer_g2c_fullori_bg = 0x7f0800b4;

  public static final int anythink_myoffer_g2c_fullori_corner_bg = 0x7f0800b5;

  public static final int anythink_myoffer_g2c_fullori_finger = 0x7f0800b6;

  public static final int anythink_myoffer_g2c_gesture_bg = 0x7f0800b7;

  public static final int anythink_myoffer_g2c_jump_confirm_bg = 0x7f0800b8;

  public static final int anythink_myoffer_g2c_jump_confirm_cta_bg = 0x7f0800b9;

  public static final int anythink_myoffer_g2c_question_dialog_bg = 0x7f0800ba;

  public static final int anythink_myoffer_g2c_question_dialog_cta_bg = 0x7f0800bb;

  public static final int anythink_myoffer_g2c_seek_bar_bg = 0x7f0800bc;

  public static final int anythink_myoffer_g2c_slide_finger = 0x7f0800bd;

  public static final int anythink_myoffer_guide_to_click_finger = 0x7f0800be;

  public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f0800bf;

  public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f0800c0;

  public static final int anythink_myoffer_icon_red_packet = 0x7f0800c1;

  /**
   * Here too the suffix _radius_24 makes a distinct entry. 0x7f0800c2 and 0x7f0800c3 are two
   * resources, not one resource in two sizes.
   */
  public static final int anythink_myoffer_invalid_button_shape = 0x7f0800c2;

  public static final int anythink_myoffer_invalid_button_shape_radius_24 = 0x7f0800c3;

  public static final int anythink_myoffer_left_white_arrow = 0x7f0800c4;

  public static final int anythink_myoffer_letter_bottom = 0x7f0800c5;

  public static final int anythink_myoffer_letter_tip = 0x7f0800c6;

  public static final int anythink_myoffer_letter_top = 0x7f0800c7;

  public static final int anythink_myoffer_loading = 0x7f0800c8;

  public static final int anythink_myoffer_panel_textview_2 = 0x7f0800c9;

  public static final int anythink_myoffer_panel_textview_banner = 0x7f0800ca;

  public static final int anythink_myoffer_player_fail = 0x7f0800cb;

  public static final int anythink_myoffer_player_replay = 0x7f0800cc;

  public static final int anythink_myoffer_player_resume = 0x7f0800cd;

  public static final int anythink_myoffer_reward_icon = 0x7f0800ce;

  public static final int anythink_myoffer_right_arrow = 0x7f0800cf;

  public static final int anythink_myoffer_seek_bar_icon = 0x7f0800d0;

  public static final int anythink_myoffer_shake_icon = 0x7f0800d1;

  public static final int anythink_myoffer_splash_ad_label_bg = 0x7f0800d2;

  public static final int anythink_myoffer_splash_bg_info = 0x7f0800d3;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f0800d4;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_directly_asseblem = 0x7f0800d5;

  public static final int anythink_myoffer_splash_bg_shake_hint_text = 0x7f0800d6;

  public static final int anythink_myoffer_splash_bg_skip = 0x7f0800d7;

  public static final int anythink_myoffer_splash_endcard_header_bg = 0x7f0800d8;

  public static final int anythink_myoffer_splash_star = 0x7f0800d9;

  public static final int anythink_myoffer_splash_star_gray = 0x7f0800da;

  public static final int anythink_myoffer_video_mute_icon = 0x7f0800db;

  /**
   * _mute_icon_s comes one after _mute_icon (0x7f0800db against 0x7f0800dc), following the rule
   * that a prefix sorts before its extensions.
   */
  public static final int anythink_myoffer_video_mute_icon_s = 0x7f0800dc;

  public static final int anythink_myoffer_video_mute_v2 = 0x7f0800dd;

  public static final int anythink_myoffer_video_no_mute_v2 = 0x7f0800de;

  public static final int anythink_myoffer_webview_bg_reload_button = 0x7f0800df;

  public static final int anythink_myoffer_webview_reload_icon = 0x7f0800e0;

  public static final int anythink_native_advanced_close_icon = 0x7f0800e1;

  public static final int anythink_order_layout_list_bg = 0x7f0800e2;

  public static final int anythink_reward_activity_ad_end_land_des_rl_hot = 0x7f0800e3;

  public static final int anythink_reward_close = 0x7f0800e4;

  public static final int anythink_reward_close_ec = 0x7f0800e5;

  public static final int anythink_reward_end_close_shape_oval = 0x7f0800e6;

  public static final int anythink_reward_end_land_shape = 0x7f0800e7;

  public static final int anythink_reward_end_pager_logo = 0x7f0800e8;

  public static final int anythink_reward_end_shape_oval = 0x7f0800e9;

  public static final int anythink_reward_flag_cn = 0x7f0800ea;

  public static final int anythink_reward_flag_en = 0x7f0800eb;

  public static final int anythink_reward_more_offer_default_bg = 0x7f0800ec;

  public static final int anythink_reward_notice = 0x7f0800ed;

  public static final int anythink_reward_popview_close = 0x7f0800ee;

  public static final int anythink_reward_shape_choice = 0x7f0800ef;

  public static final int anythink_reward_shape_choice_rl = 0x7f0800f0;

  public static final int anythink_reward_shape_end_pager = 0x7f0800f1;

  public static final int anythink_reward_shape_mf_selector = 0x7f0800f2;

  public static final int anythink_reward_shape_mof_like_normal = 0x7f0800f3;

  public static final int anythink_reward_shape_mof_like_pressed = 0x7f0800f4;

  public static final int anythink_reward_shape_order = 0x7f0800f5;

  public static final int anythink_reward_shape_order_history = 0x7f0800f6;

  public static final int anythink_reward_shape_progress = 0x7f0800f7;

  public static final int anythink_reward_shape_videoend_buttonbg = 0x7f0800f8;

  public static final int anythink_reward_sound_close = 0x7f0800f9;

  public static final int anythink_reward_sound_open = 0x7f0800fa;

  public static final int anythink_reward_user = 0x7f0800fb;

  public static final int anythink_reward_vast_end_close = 0x7f0800fc;

  public static final int anythink_reward_vast_end_ok = 0x7f0800fd;

  public static final int anythink_reward_video_icon = 0x7f0800fe;

  public static final int anythink_reward_video_progressbar_bg = 0x7f0800ff;

  /**
   * Past entry 0x00ff the low bits carry into the next hex digit, so 0x7f0800ff is followed by
   * 0x7f080100, entry 256. The type byte 0x08 stays put because the entry field is 16 bits wide
   * and would only overflow after 0xffff.
   */
  public static final int anythink_reward_video_time_count_num_bg = 0x7f080100;

  public static final int anythink_shape_corners_bg = 0x7f080101;

  public static final int anythink_shape_splash_circle_14 = 0x7f080102;

  public static final int anythink_shape_splash_corners_14 = 0x7f080103;

  public static final int anythink_shape_splash_rightbottom_corners_10 = 0x7f080104;

  public static final int anythink_slide_hand = 0x7f080105;

  public static final int anythink_slide_rightarrow = 0x7f080106;

  /**
   * anythink_splash_ad and anythink_splash_ad_en are neighbours at 0x7f080107 and 0x7f080108. The
   * bare name sorts first, ahead of every longer name that extends it.
   */
  public static final int anythink_splash_ad = 0x7f080107;

  public static final int anythink_splash_ad_en = 0x7f080108;

  public static final int anythink_splash_ad_right_bottom_corner_en = 0x7f080109;

  public static final int anythink_splash_ad_right_bottom_corner_zh = 0x7f08010a;

  public static final int anythink_splash_btn_arrow_right = 0x7f08010b;

  public static final int anythink_splash_btn_circle = 0x7f08010c;

  public static final int anythink_splash_btn_finger = 0x7f08010d;

  public static final int anythink_splash_btn_go = 0x7f08010e;

  public static final int anythink_splash_btn_light = 0x7f08010f;

  public static final int anythink_splash_btn_shake = 0x7f080110;

  public static final int anythink_splash_button_bg_gray = 0x7f080111;

  public static final int anythink_splash_button_bg_gray_55 = 0x7f080112;

  public static final int anythink_splash_button_bg_green = 0x7f080113;

  public static final int anythink_splash_close_bg = 0x7f080114;

  public static final int anythink_splash_m_circle = 0x7f080115;

  public static final int anythink_splash_notice = 0x7f080116;

  public static final int anythink_splash_pop_ad = 0x7f080117;

  public static final int anythink_splash_pop_ad_en = 0x7f080118;

  public static final int anythink_splash_popview_close = 0x7f080119;

  public static final int anythink_splash_popview_default = 0x7f08011a;

  public static final int anythink_video_common_full_star = 0x7f08011b;

  public static final int anythink_video_common_full_while_star = 0x7f08011c;

  public static final int anythink_video_common_half_star = 0x7f08011d;

  /**
   * This name sorts after every anythink_ field because 'v' comes after 'n' at the second letter.
   * That is why the ids move on from 0x7f08011d to 0x7f08011e.
   */
  public static final int avd_hide_password = 0x7f08011e;

  public static final int avd_show_password = 0x7f08011f;

  /**
   * bg_check_mine and bg_dialog are separate from the similarly named juyi__check_mine and
   * juyi_check_mine2 below. Each spelling resolves to its own id, 0x7f080120 here.
   */
  public static final int bg_check_mine = 0x7f080120;

  public static final int bg_dialog = 0x7f080121;

  public static final int brvah_sample_footer_loading = 0x7f080122;

  public static final int brvah_sample_footer_loading_progress = 0x7f080123;

  public static final int btn_checkbox_checked_mtrl = 0x7f080124;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080125;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080126;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080127;

  public static final int btn_radio_off_mtrl = 0x7f080128;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080129;

  public static final int btn_radio_on_mtrl = 0x7f08012a;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08012b;

  /**
   * common_dialog_window_bg at 0x7f08012c and dialog_common_dialog_window_bg at 0x7f080137 are
   * distinct entries that share most of their name. Editing one reference leaves the other
   * untouched.
   */
  public static final int common_dialog_window_bg = 0x7f08012c;

  public static final int design_bottom_navigation_item_background = 0x7f08012d;

  public static final int design_fab_background = 0x7f08012e;

  public static final int design_ic_visibility = 0x7f08012f;

  public static final int design_ic_visibility_off = 0x7f080130;

  public static final int design_password_eye = 0x7f080131;

  public static final int design_snackbar_background = 0x7f080132;

  public static final int dialog_btn_left = 0x7f080133;

  public static final int dialog_btn_middle = 0x7f080134;

  public static final int dialog_btn_right = 0x7f080135;

  public static final int dialog_btn_single = 0x7f080136;

  public static final int dialog_common_dialog_window_bg = 0x7f080137;

  public static final int edit_cursor = 0x7f080138;

  public static final int ic_clock_black_24dp = 0x7f080139;

  public static final int ic_keyboard_black_24dp = 0x7f08013a;

  /**
   * ic_launcher is entry 0x013b, which is 315, so its decimal form is 2131230720 + 315 =
   * 2131231035.
   */
  public static final int ic_launcher = 0x7f08013b;

  public static final int ic_mtrl_checked_circle = 0x7f08013c;

  public static final int ic_mtrl_chip_checked_black = 0x7f08013d;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08013e;

  public static final int ic_mtrl_chip_close_circle = 0x7f08013f;

  public static final int img_activation_tips_text = 0x7f080140;

  /**
   * The double underscore places this field ahead of juyi_aqi_bg_three, since '_' (0x5f) sorts
   * before 'a' (0x61). It is not the same name as juyi_check_mine2 at 0x7f080164, and the two ids
   * are not interchangeable.
   */
  public static final int juyi__check_mine = 0x7f080141;

  /**
   * The word suffixes one to six sort alphabetically: five is 0x7f080144, four 0x7f080145, one
   * 0x7f080146, six 0x7f080147, three 0x7f080148 and two 0x7f080149. A level from 1 to 6 cannot be
   * turned into an id by adding an offset to one field, so each level must be named.
   */
  public static final int juyi_aqi_bg_three = 0x7f080142;

  public static final int juyi_aqi_bg_two = 0x7f080143;

  public static final int juyi_aqi_five = 0x7f080144;

  public static final int juyi_aqi_four = 0x7f080145;

  public static final int juyi_aqi_one = 0x7f080146;

  public static final int juyi_aqi_six = 0x7f080147;

  public static final int juyi_aqi_three = 0x7f080148;

  public static final int juyi_aqi_two = 0x7f080149;

  public static final int juyi_bg_12 = 0x7f08014a;

  /**
   * The single-digit suffixes air1 to air6 do sort in numeric order, at 0x7f08014b to 0x7f080150.
   * But a future name such as juyi_bg_air10 would sort between air1 and air2 and shift every later
   * value by one, so offsets from air1 are not stable.
   */
  public static final int juyi_bg_air1 = 0x7f08014b;

  public static final int juyi_bg_air2 = 0x7f08014c;

  public static final int juyi_bg_air3 = 0x7f08014d;

  public static final int juyi_bg_air4 = 0x7f08014e;

  public static final int juyi_bg_air5 = 0x7f08014f;

  public static final int juyi_bg_air6 = 0x7f080150;

  public static final int juyi_bg_f8f8f8_radius_top_30 = 0x7f080151;

  public static final int juyi_bg_subtitle = 0x7f080152;

  public static final int juyi_bg_update = 0x7f080153;

  public static final int juyi_bg_weather_tomorrow = 0x7f080154;

  public static final int juyi_blue_10 = 0x7f080155;

  public static final int juyi_blue_22 = 0x7f080156;

  public static final int juyi_btn_d5d5d5_radius_10 = 0x7f080157;

  public static final int juyi_btn_radius_10 = 0x7f080158;

  public static final int juyi_c00c173_r9 = 0x7f080159;

  public static final int juyi_c04945_8 = 0x7f08015a;

  public static final int juyi_c0c3d8_1 = 0x7f08015b;

  /**
   * The juyi_calendar_ group takes 0x7f08015c to 0x7f080163. The shape_calendar_ group further
   * down has the same suffixes but its own values, so the two sets cannot be swapped for each
   * other.
   */
  public static final int juyi_calendar_holiday = 0x7f08015c;

  public static final int juyi_calendar_left_2 = 0x7f08015d;

  public static final int juyi_calendar_other = 0x7f08015e;

  public static final int juyi_calendar_red = 0x7f08015f;

  public static final int juyi_calendar_red_left_2 = 0x7f080160;

  public static final int juyi_calendar_red_right_2 = 0x7f080161;

  public static final int juyi_calendar_right_2 = 0x7f080162;

  public static final int juyi_calendar_work = 0x7f080163;

  public static final int juyi_check_mine2 = 0x7f080164;

  /**
   * The spelling "defoult" is part of the identifier, so a reference spelled any other way does
   * not compile. The _select form follows it directly at 0x7f080166.
   */
  public static final int juyi_city_defoult_bg = 0x7f080165;

  public static final int juyi_city_defoult_bg_select = 0x7f080166;

  public static final int juyi_common_bg_loading = 0x7f080167;

  public static final int juyi_current_day_weather = 0x7f080168;

  public static final int juyi_dotted_line = 0x7f080169;

  public static final int juyi_edit_cursor = 0x7f08016a;

  public static final int juyi_f3dedd_5 = 0x7f08016b;

  public static final int juyi_f8f8f8_5 = 0x7f08016c;

  public static final int juyi_fff_10 = 0x7f08016d;

  public static final int juyi_fff_15 = 0x7f08016e;

  public static final int juyi_fff_5 = 0x7f08016f;

  public static final int juyi_ffffff_10 = 0x7f080170;

  public static final int juyi_ffffff_12_2 = 0x7f080171;

  public static final int juyi_ffffff_12_3 = 0x7f080172;

  public static final int juyi_ffffff_5 = 0x7f080173;

  public static final int juyi_ffffff_5_1 = 0x7f080174;

  public static final int juyi_ffffff_7 = 0x7f080175;

  public static final int juyi_fifteen_weather = 0x7f080176;

  public static final int juyi_ic_back = 0x7f080177;

  public static final int juyi_ic_empty = 0x7f080178;

  public static final int juyi_ic_version = 0x7f080179;

  public static final int juyi_iv_sunrise = 0x7f08017a;

  public static final int juyi_iv_sunset = 0x7f08017b;

  public static final int juyi_life_guide_activity = 0x7f08017c;

  public static final int juyi_outside_guide = 0x7f08017d;

  public static final int juyi_progerss_air_deatil = 0x7f08017e;

  public static final int juyi_progressbar = 0x7f08017f;

  public static final int juyi_rb_selecter = 0x7f080180;

  public static final int juyi_round_white_10 = 0x7f080181;

  public static final int juyi_select_address_indicator = 0x7f080182;

  public static final int juyi_select_city_normal = 0x7f080183;

  public static final int juyi_select_city_select = 0x7f080184;

  /**
   * The selector and plain entries for the city background are separate ids:
   * juyi_selector_city_defoult_bg is 0x7f080186 and juyi_city_defoult_bg is 0x7f080165. Choosing
   * one over the other picks a different resource.
   */
  public static final int juyi_selector_bg_select_city = 0x7f080185;

  public static final int juyi_selector_city_defoult_bg = 0x7f080186;

  public static final int juyi_selector_item_bg = 0x7f080187;

  public static final int juyi_selector_item_bg_press = 0x7f080188;

  public static final int juyi_serach_bg_f4f6fc_r5 = 0x7f080189;

  public static final int juyi_shape_00d2d8_8 = 0x7f08018a;

  public static final int juyi_shape_02cdd2_ring_8 = 0x7f08018b;

  public static final int juyi_shape_11d593_2 = 0x7f08018c;

  public static final int juyi_shape_346bfb_22 = 0x7f08018d;

  public static final int juyi_shape_3c7bff_2a57ff_22 = 0x7f08018e;

  public static final int juyi_shape_5099ff_15 = 0x7f08018f;

  public static final int juyi_shape_52baff_5 = 0x7f080190;

  public static final int juyi_shape_56c396_3 = 0x7f080191;

  public static final int juyi_shape_6ds9a9_22 = 0x7f080192;

  public static final int juyi_shape_9a52a8_4 = 0x7f080193;

  public static final int juyi_shape_air_bz = 0x7f080194;

  public static final int juyi_shape_aqi_bg_five = 0x7f080195;

  public static final int juyi_shape_aqi_bg_four = 0x7f080196;

  public static final int juyi_shape_aqi_bg_one = 0x7f080197;

  public static final int juyi_shape_aqi_bg_six = 0x7f080198;

  public static final int juyi_style_20 = 0x7f080199;

  public static final int juyi_style_22 = 0x7f08019a;

  public static final int juyi_test_ffffff_22 = 0x7f08019b;

  public static final int juyi_tv_temp_13 = 0x7f08019c;

  public static final int juyi_tv_temp_20 = 0x7f08019d;

  public static final int juyi_up_left = 0x7f08019e;

  public static final int juyi_white_13 = 0x7f08019f;

  public static final int juyi_white_da8b85_5dp = 0x7f0801a0;

  public static final int juyi_white_dddddd = 0x7f0801a1;

  public static final int juyi_white_r13 = 0x7f0801a2;

  /**
   * The jz_ names come after all juyi_ names because 'u' sorts before 'z' at the second letter.
   * The first of them takes entry 0x01a3, which is 419.
   */
  public static final int jz_add_volume = 0x7f0801a3;

  public static final int jz_back_normal = 0x7f0801a4;

  public static final int jz_back_pressed = 0x7f0801a5;

  public static final int jz_back_tiny_normal = 0x7f0801a6;

  public static final int jz_back_tiny_pressed = 0x7f0801a7;

  public static final int jz_backward_icon = 0x7f0801a8;

  public static final int jz_battery_level_10 = 0x7f0801a9;

  /**
   * The level suffixes sort as text, giving 10, 100, 30, 50, 70, 90. "10" is a prefix of "100",
   * and '0' sorts before '3'. So 0x7f0801aa belongs to level 100, not to the second step, and a
   * battery level cannot be mapped to an id by arithmetic.
   */
  public static final int jz_battery_level_100 = 0x7f0801aa;

  public static final int jz_battery_level_30 = 0x7f0801ab;

  public static final int jz_battery_level_50 = 0x7f0801ac;

  public static final int jz_battery_level_70 = 0x7f0801ad;

  public static final int jz_battery_level_90 = 0x7f0801ae;

  public static final int jz_bottom_bg = 0x7f0801af;

  public static final int jz_bottom_progress = 0x7f0801b0;

  public static final int jz_bottom_seek_poster = 0x7f0801b1;

  public static final int jz_bottom_seek_progress = 0x7f0801b2;

  public static final int jz_brightness_video = 0x7f0801b3;

  public static final int jz_clarity_popwindow_bg = 0x7f0801b4;

  public static final int jz_click_back_selector = 0x7f0801b5;

  public static final int jz_click_back_tiny_selector = 0x7f0801b6;

  public static final int jz_click_pause_selector = 0x7f0801b7;

  public static final int jz_click_play_selector = 0x7f0801b8;

  public static final int jz_click_replay_selector = 0x7f0801b9;

  public static final int jz_click_share_selector = 0x7f0801ba;

  public static final int jz_close_volume = 0x7f0801bb;

  public static final int jz_dialog_progress = 0x7f0801bc;

  public static final int jz_dialog_progress_bg = 0x7f0801bd;

  public static final int jz_enlarge = 0x7f0801be;

  public static final int jz_forward_icon = 0x7f0801bf;

  public static final int jz_loading = 0x7f0801c0;

  public static final int jz_loading_bg = 0x7f0801c1;

  /**
   * The _normal and _pressed pairs sit side by side with normal first, since 'n' sorts before 'p'.
   * Here the values are 0x7f0801c2 and 0x7f0801c3.
   */
  public static final int jz_pause_normal = 0x7f0801c2;

  public static final int jz_pause_pressed = 0x7f0801c3;

  public static final int jz_play_normal = 0x7f0801c4;

  public static final int jz_play_pressed = 0x7f0801c5;

  public static final int jz_restart_normal = 0x7f0801c6;

  public static final int jz_restart_pressed = 0x7f0801c7;

  public static final int jz_retry = 0x7f0801c8;

  public static final int jz_seek_poster_normal = 0x7f0801c9;

  public static final int jz_seek_poster_pressed = 0x7f0801ca;

  public static final int jz_share_normal = 0x7f0801cb;

  public static final int jz_share_pressed = 0x7f0801cc;

  public static final int jz_shrink = 0x7f0801cd;

  public static final int jz_title_bg = 0x7f0801ce;

  public static final int jz_volume_icon = 0x7f0801cf;

  public static final int jz_volume_progress_bg = 0x7f0801d0;

  /**
   * mask sorts ahead of material_ because 's' comes before 't' at the fourth letter. It takes
   * entry 0x01d1, which is 465.
   */
  public static final int mask = 0x7f0801d1;

  public static final int material_ic_calendar_black_24dp = 0x7f0801d2;

  public static final int material_ic_clear_black_24dp = 0x7f0801d3;

  public static final int material_ic_edit_black_24dp = 0x7f0801d4;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801d5;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801d6;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801d7;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801d8;

  public static final int mtrl_dialog_background = 0x7f0801d9;

  public static final int mtrl_dropdown_arrow = 0x7f0801da;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0801db;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0801dc;

  public static final int mtrl_ic_cancel = 0x7f0801dd;

  public static final int mtrl_ic_error = 0x7f0801de;

  public static final int mtrl_popupmenu_background = 0x7f0801df;

  public static final int mtrl_popupmenu_background_dark = 0x7f0801e0;

  public static final int mtrl_tabs_default_indicator = 0x7f0801e1;

  public static final int navigation_empty_icon = 0x7f0801e2;

  public static final int notification_action_background = 0x7f0801e3;

  public static final int notification_bg = 0x7f0801e4;

  /**
   * notification_bg_low and its _normal and _pressed forms take 0x7f0801e5 to 0x7f0801e7. They
   * come before notification_bg_normal at 0x7f0801e8 because 'l' sorts before 'n'.
   */
  public static final int notification_bg_low = 0x7f0801e5;

  public static final int notification_bg_low_normal = 0x7f0801e6;

  public static final int notification_bg_low_pressed = 0x7f0801e7;

  public static final int notification_bg_normal = 0x7f0801e8;

  public static final int notification_bg_normal_pressed = 0x7f0801e9;

  public static final int notification_icon_background = 0x7f0801ea;

  public static final int notification_template_icon_bg = 0x7f0801eb;

  public static final int notification_template_icon_low_bg = 0x7f0801ec;

  public static final int notification_tile_bg = 0x7f0801ed;

  public static final int notify_panel_notification_icon_bg = 0x7f0801ee;

  /**
   * The numbers inside these names are part of the identifiers only. round_10_rect_white_fill
   * (0x7f0801ef) and round_40_rect_white_fill (0x7f0801f0) sit one apart whatever the digits are.
   */
  public static final int round_10_rect_white_fill = 0x7f0801ef;

  public static final int round_40_rect_white_fill = 0x7f0801f0;

  public static final int shape_a492ff_5 = 0x7f0801f1;

  public static final int shape_aqi_one = 0x7f0801f2;

  public static final int shape_c04945_8 = 0x7f0801f3;

  public static final int shape_calendar_holiday = 0x7f0801f4;

  public static final int shape_calendar_left_2 = 0x7f0801f5;

  public static final int shape_calendar_other = 0x7f0801f6;

  public static final int shape_calendar_red = 0x7f0801f7;

  public static final int shape_calendar_red_left_2 = 0x7f0801f8;

  public static final int shape_calendar_red_right_2 = 0x7f0801f9;

  public static final int shape_calendar_right_2 = 0x7f0801fa;

  public static final int shape_calendar_work = 0x7f0801fb;

  public static final int shape_d3d6e6_xx_1 = 0x7f0801fc;

  public static final int shape_f0f5fb_10 = 0x7f0801fd;

  /**
   * shape_f0f5fb_8_top is its own entry at 0x7f0801fe. It is not derived from shape_f0f5fb_10 one
   * line above.
   */
  public static final int shape_f0f5fb_8_top = 0x7f0801fe;

  public static final int shape_f3dedd_5 = 0x7f0801ff;

  public static final int shape_fff_10 = 0x7f080200;

  public static final int shape_fff_15 = 0x7f080201;

  public static final int shape_fff_5 = 0x7f080202;

  public static final int shape_ffffff_10 = 0x7f080203;

  public static final int shape_ffffff_5 = 0x7f080204;

  public static final int shape_ffffff_7 = 0x7f080205;

  public static final int shape_native_5 = 0x7f080206;

  public static final int shape_tab_selector = 0x7f080207;

  public static final int shape_white_da8b85_5dp = 0x7f080208;

  public static final int spot_mask = 0x7f080209;

  /**
   * Each id stays positive as a signed int because the top byte 0x7f is below 0x80; here the value
   * is 2131231242. No value in this class is 0, which Android treats as meaning no resource.
   */
  public static final int td_loading = 0x7f08020a;

  public static final int test_custom_background = 0x7f08020b;

  public static final int tooltip_frame_dark = 0x7f08020c;

  public static final int tooltip_frame_light = 0x7f08020d;

  public static final int unselect_radius = 0x7f08020e;

  /**
   * usage_anim has no digit and sorts first at 0x7f08020f, since it is a prefix of the numbered
   * names. usage_anim1 to usage_anim8 follow at 0x7f080210 to 0x7f080217, so for these eight
   * usage_animN equals usage_anim plus N.
   */
  public static final int usage_anim = 0x7f08020f;

  public static final int usage_anim1 = 0x7f080210;

  public static final int usage_anim2 = 0x7f080211;

  public static final int usage_anim3 = 0x7f080212;

  public static final int usage_anim4 = 0x7f080213;

  public static final int usage_anim5 = 0x7f080214;

  public static final int usage_anim6 = 0x7f080215;

  public static final int usage_anim7 = 0x7f080216;

  /**
   * usage_anim8 is entry 0x0217, which is 535.
   */
  public static final int usage_anim8 = 0x7f080217;

  /**
   * white_radius ends the listing at entry 0x0218, which is 536, or 2131231256 in decimal.
   * Counting from entry 13 to entry 536 gives 524 fields in all.
   */
  public static final int white_radius = 0x7f080218;

  /**
   * The only constructor is private and empty, so new R$drawable() cannot compile outside the
   * class and the fields can be reached only statically.
   */
  private R$drawable() {}
}

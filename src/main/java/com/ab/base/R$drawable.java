/*
 * Maps drawable resource names to the int identifiers that Android resource calls such as
 * Resources.getDrawable or ImageView.setImageResource accept, so code can name a drawable without
 * a string lookup. The class holds only constants and runs no logic, and its private constructor
 * keeps it from being instantiated. Most ids are compile-time constants set in their declarations,
 * while a small group of blank finals gets its values in the static initializer when the class is
 * first initialized. Every value in this class starts with 0x7f08, and the values rise in the same
 * order as the names sort, with the statically assigned ids filling unused numbers in that same
 * sequence.
 */
package com.ab.base;

/**
 * Declared as a final top-level class whose name contains a dollar sign, so Java source refers to
 * it as R$drawable; reading R$drawable.ic_home yields 0x7f08011e.
 */
public final class R$drawable {
  /**
   * Fields initialized in their declarations like this one are compile-time constants, so classes
   * compiled against them copy 0x7f080012 into their own bytecode; changing a value here has no
   * effect on those classes until they are recompiled as well.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080012;

  public static final int abc_action_bar_item_background_material = 0x7f080013;

  public static final int abc_btn_borderless_material = 0x7f080014;

  public static final int abc_btn_check_material = 0x7f080015;

  public static final int abc_btn_check_material_anim = 0x7f080016;

  /**
   * The numeric suffixes in these names do not track the ids: the 000 and 015 variants sit at
   * 0x7f080017 and 0x7f080018, one apart rather than fifteen.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080017;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080018;

  public static final int abc_btn_colored_material = 0x7f080019;

  public static final int abc_btn_default_mtrl_shape = 0x7f08001a;

  public static final int abc_btn_radio_material = 0x7f08001b;

  public static final int abc_btn_radio_material_anim = 0x7f08001c;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001d;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001e;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001f;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080020;

  public static final int abc_cab_background_internal_bg = 0x7f080021;

  public static final int abc_cab_background_top_material = 0x7f080022;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080023;

  public static final int abc_control_background_material = 0x7f080024;

  public static final int abc_dialog_material_background = 0x7f080025;

  public static final int abc_edit_text_material = 0x7f080026;

  public static final int abc_ic_ab_back_material = 0x7f080027;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080028;

  public static final int abc_ic_clear_material = 0x7f080029;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08002a;

  public static final int abc_ic_go_search_api_material = 0x7f08002b;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002c;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002d;

  public static final int abc_ic_menu_overflow_material = 0x7f08002e;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002f;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080030;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080031;

  public static final int abc_ic_search_api_material = 0x7f080032;

  public static final int abc_ic_star_black_16dp = 0x7f080033;

  public static final int abc_ic_star_black_36dp = 0x7f080034;

  public static final int abc_ic_star_black_48dp = 0x7f080035;

  public static final int abc_ic_star_half_black_16dp = 0x7f080036;

  public static final int abc_ic_star_half_black_36dp = 0x7f080037;

  public static final int abc_ic_star_half_black_48dp = 0x7f080038;

  public static final int abc_ic_voice_search_api_material = 0x7f080039;

  public static final int abc_item_background_holo_dark = 0x7f08003a;

  public static final int abc_item_background_holo_light = 0x7f08003b;

  public static final int abc_list_divider_material = 0x7f08003c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08003d;

  public static final int abc_list_focused_holo = 0x7f08003e;

  public static final int abc_list_longpressed_holo = 0x7f08003f;

  public static final int abc_list_pressed_holo_dark = 0x7f080040;

  public static final int abc_list_pressed_holo_light = 0x7f080041;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080042;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080043;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080044;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080045;

  public static final int abc_list_selector_holo_dark = 0x7f080046;

  public static final int abc_list_selector_holo_light = 0x7f080047;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080048;

  public static final int abc_popup_background_mtrl_mult = 0x7f080049;

  public static final int abc_ratingbar_indicator_material = 0x7f08004a;

  public static final int abc_ratingbar_material = 0x7f08004b;

  public static final int abc_ratingbar_small_material = 0x7f08004c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080050;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080051;

  public static final int abc_seekbar_thumb_material = 0x7f080052;

  public static final int abc_seekbar_tick_mark_material = 0x7f080053;

  public static final int abc_seekbar_track_material = 0x7f080054;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080055;

  public static final int abc_spinner_textfield_background_material = 0x7f080056;

  public static final int abc_switch_thumb_material = 0x7f080057;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080058;

  public static final int abc_tab_indicator_material = 0x7f080059;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08005a;

  public static final int abc_text_cursor_material = 0x7f08005b;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005c;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005d;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005e;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005f;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080060;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080061;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080062;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080063;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080064;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080065;

  public static final int abc_textfield_search_material = 0x7f080066;

  /**
   * The ids are not contiguous: abc_vector_test is 0x7f080067 and the next declared field,
   * aging_result_gradient_bg, is 0x7f08006a. Code must not reach a neighbouring drawable by adding
   * 1 to an id.
   */
  public static final int abc_vector_test = 0x7f080067;

  public static final int aging_result_gradient_bg = 0x7f08006a;

  public static final int aging_share_gradient_bg_round = 0x7f08006c;

  public static final int avd_hide_password = 0x7f080078;

  public static final int avd_show_password = 0x7f080079;

  /**
   * The gap widens further here: bg is 0x7f080085, and bg_dialog_white jumps to 0x7f08008b.
   */
  public static final int bg = 0x7f080085;

  public static final int bg_dialog_white = 0x7f08008b;

  public static final int bg_gradient_try_again = 0x7f08008d;

  public static final int bg_rating_vip_success_btn = 0x7f08008e;

  public static final int bg_setting_item_normal = 0x7f08008f;

  public static final int bg_setting_item_select = 0x7f080090;

  public static final int bg_setting_vip = 0x7f080091;

  public static final int bg_share_bottom = 0x7f080092;

  /**
   * The next two numbers, 0x7f080095 and 0x7f080096, are not declared here but are assigned to bh
   * and br in the static block. A new value must therefore be checked against both the initialized
   * fields and the static block to avoid a clash.
   */
  public static final int bg_white = 0x7f080094;

  public static final int brvah_sample_footer_loading = 0x7f080097;

  public static final int brvah_sample_footer_loading_progress = 0x7f080098;

  public static final int btn_checkbox_checked_mtrl = 0x7f08009b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08009c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f08009d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08009e;

  public static final int btn_discount_trial = 0x7f08009f;

  public static final int btn_radio_off_mtrl = 0x7f0800a0;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800a1;

  public static final int btn_radio_on_mtrl = 0x7f0800a2;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800a3;

  public static final int btn_rate_bg = 0x7f0800a4;

  public static final int btn_save = 0x7f0800a5;

  public static final int btn_selected_gray = 0x7f0800a6;

  public static final int btn_selected_yellow = 0x7f0800a7;

  public static final int btn_setting_free = 0x7f0800a8;

  public static final int btn_share = 0x7f0800a9;

  public static final int btn_share_bg = 0x7f0800aa;

  /**
   * Dark and light variants, along with their focused, normal and disabled states, are separate
   * unrelated constants. Choosing a variant means naming a different field, not offsetting an id;
   * for example, icon_dark is 0x7f0800c4 while icon_light is 0x7f0800c9.
   */
  public static final int common_full_open_on_phone = 0x7f0800c3;

  public static final int common_google_signin_btn_icon_dark = 0x7f0800c4;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800c5;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800c6;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800c7;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800c8;

  public static final int common_google_signin_btn_icon_light = 0x7f0800c9;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800ca;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800cb;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800cc;

  public static final int common_google_signin_btn_text_dark = 0x7f0800cd;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800ce;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800cf;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800d0;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800d1;

  public static final int common_google_signin_btn_text_light = 0x7f0800d2;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800d3;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800d4;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800d5;

  public static final int customactivityoncrash_error_image = 0x7f0800d6;

  public static final int design_bottom_navigation_item_background = 0x7f0800d7;

  public static final int design_fab_background = 0x7f0800d8;

  public static final int design_ic_visibility = 0x7f0800d9;

  public static final int design_ic_visibility_off = 0x7f0800da;

  public static final int design_password_eye = 0x7f0800db;

  /**
   * design_snackbar_background is 0x7f0800dc and dialog_error_angel is 0x7f0800de. The number
   * between them, 0x7f0800dd, belongs to dialog_background, which is set in the static block.
   */
  public static final int design_snackbar_background = 0x7f0800dc;

  public static final int dialog_error_angel = 0x7f0800de;

  public static final int dialog_rating_vip_angle = 0x7f0800df;

  public static final int dialog_zodiac_error_bg = 0x7f0800e0;

  public static final int first_vip_btn_text = 0x7f0800e4;

  public static final int first_vip_select_btn = 0x7f0800e5;

  public static final int googleg_disabled_color_18 = 0x7f0800e9;

  public static final int googleg_standard_color_18 = 0x7f0800ea;

  public static final int gray_circle = 0x7f0800ec;

  /**
   * h_button_vip takes 0x7f0800ee, and the following number, 0x7f0800ef, goes to hand in the
   * static block. By sort order, hand follows h_button_vip because the underscore sorts before a
   * lowercase letter.
   */
  public static final int h_button_vip = 0x7f0800ee;

  /**
   * hs sits at 0x7f0800fb, just after hand_stroke at 0x7f0800f9 from the static block, so the name
   * order holds across both ways of assigning values.
   */
  public static final int hs = 0x7f0800fb;

  public static final int ic_arrow_right = 0x7f0800ff;

  public static final int ic_back_black = 0x7f080100;

  public static final int ic_back_blue = 0x7f080101;

  public static final int ic_back_white = 0x7f080103;

  public static final int ic_btn_save = 0x7f080105;

  public static final int ic_btn_share = 0x7f080106;

  public static final int ic_close_round = 0x7f08010b;

  public static final int ic_crown = 0x7f08010f;

  public static final int ic_crown_new = 0x7f080110;

  public static final int ic_edit = 0x7f080112;

  public static final int ic_glass = 0x7f08011a;

  public static final int ic_home = 0x7f08011e;

  public static final int ic_launcher_background = 0x7f080121;

  public static final int ic_left_black = 0x7f080123;

  public static final int ic_left_white = 0x7f080124;

  public static final int ic_levar = 0x7f080126;

  public static final int ic_loading = 0x7f080128;

  public static final int ic_mtrl_chip_checked_black = 0x7f08012a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08012b;

  public static final int ic_mtrl_chip_close_circle = 0x7f08012c;

  public static final int ic_next_small = 0x7f08012d;

  public static final int ic_privacy = 0x7f080130;

  public static final int ic_rotate = 0x7f080132;

  public static final int ic_select = 0x7f080137;

  public static final int ic_select_m5 = 0x7f080138;

  public static final int ic_setting_feedback = 0x7f080139;

  public static final int ic_setting_next = 0x7f08013a;

  public static final int ic_setting_privacy = 0x7f08013b;

  /**
   * im_hand_scan is 0x7f080143, and img_album below is 0x7f080149. im_sun and im_sun1 take
   * 0x7f080146 and 0x7f080147 between them via the static block.
   */
  public static final int im_hand_scan = 0x7f080143;

  public static final int img_album = 0x7f080149;

  public static final int img_bottom_bg = 0x7f08014e;

  /**
   * img_confirm at 0x7f080150 and img_face_scan at 0x7f080153 leave 0x7f080151 and 0x7f080152 for
   * img_face and img_face_frame, which are assigned later in the static block.
   */
  public static final int img_confirm = 0x7f080150;

  public static final int img_face_scan = 0x7f080153;

  /**
   * img_gradient_rect is 0x7f08015b, which is four above img_function_racial at 0x7f080157, the
   * highest value set in the static block.
   */
  public static final int img_gradient_rect = 0x7f08015b;

  public static final int img_rate_top = 0x7f08015e;

  public static final int img_scan_circle_1 = 0x7f08015f;

  public static final int img_scan_circle_2 = 0x7f080160;

  public static final int img_scan_frame_grid = 0x7f080161;

  public static final int img_scan_line = 0x7f080162;

  public static final int img_shutter = 0x7f080165;

  public static final int img_switch = 0x7f080166;

  public static final int img_trial = 0x7f080168;

  public static final int img_unlock_bg = 0x7f080169;

  public static final int img_vip_bottom_bg = 0x7f08016a;

  /**
   * The md_ group starts at 0x7f08018d, a jump of 0x23 from img_vip_bottom_bg at 0x7f08016a. This
   * shows again that names listed next to each other need not have nearby ids.
   */
  public static final int md_btn_selected = 0x7f08018d;

  public static final int md_btn_selected_dark = 0x7f08018e;

  public static final int md_btn_selector = 0x7f08018f;

  public static final int md_btn_selector_dark = 0x7f080190;

  public static final int md_btn_selector_ripple = 0x7f080191;

  public static final int md_btn_selector_ripple_dark = 0x7f080192;

  public static final int md_btn_shape = 0x7f080193;

  public static final int md_item_selected = 0x7f080194;

  public static final int md_item_selected_dark = 0x7f080195;

  public static final int md_nav_back = 0x7f080196;

  public static final int md_selector = 0x7f080197;

  public static final int md_selector_dark = 0x7f080198;

  public static final int md_transparent = 0x7f080199;

  public static final int mtrl_snackbar_background = 0x7f08019a;

  public static final int mtrl_tabs_default_indicator = 0x7f08019b;

  public static final int navigation_empty_icon = 0x7f08019c;

  public static final int notification_action_background = 0x7f08019e;

  public static final int notification_bg = 0x7f08019f;

  public static final int notification_bg_low = 0x7f0801a0;

  public static final int notification_bg_low_normal = 0x7f0801a1;

  public static final int notification_bg_low_pressed = 0x7f0801a2;

  public static final int notification_bg_normal = 0x7f0801a3;

  public static final int notification_bg_normal_pressed = 0x7f0801a4;

  public static final int notification_icon_background = 0x7f0801a5;

  public static final int notification_template_icon_bg = 0x7f0801a6;

  public static final int notification_template_icon_low_bg = 0x7f0801a7;

  public static final int notification_tile_bg = 0x7f0801a8;

  public static final int notify_panel_notification_icon_bg = 0x7f0801a9;

  /**
   * rating_star at 0x7f0801f5 follows notify_panel_notification_icon_bg at 0x7f0801a9, the widest
   * gap between neighbouring fields in this class.
   */
  public static final int rating_star = 0x7f0801f5;

  public static final int result_btn_save_bg = 0x7f0801f8;

  public static final int scan_gradient_bg_new = 0x7f0801fb;

  public static final int selector_first_vip_btn = 0x7f0801fc;

  public static final int selector_first_vip_btn_text = 0x7f0801fd;

  public static final int selector_setting_item = 0x7f0801fe;

  public static final int shape_noraml = 0x7f0801ff;

  public static final int shape_point = 0x7f080200;

  public static final int shape_point_m5 = 0x7f080201;

  public static final int shape_point_normal = 0x7f080202;

  public static final int shape_point_select = 0x7f080203;

  public static final int shape_progress_bg = 0x7f080204;

  public static final int shape_result_frame_bg = 0x7f080205;

  public static final int shape_selected = 0x7f080206;

  public static final int shape_vip_upgrade_btn_bg = 0x7f080207;

  public static final int share_dialog_base_bg = 0x7f08020a;

  public static final int share_dialog_result_bg = 0x7f08020b;

  public static final int tooltip_frame_dark = 0x7f080223;

  public static final int tooltip_frame_light = 0x7f080224;

  public static final int unlock_btn_new_bg = 0x7f080226;

  public static final int unlock_upgrade_bg = 0x7f080227;

  public static final int unlock_watch_video_bg = 0x7f080228;

  public static final int upgrade_btn_new_bg = 0x7f08022a;

  public static final int vip_cancel_anytime = 0x7f08022b;

  public static final int vip_content = 0x7f08022c;

  public static final int vip_select_btn = 0x7f08022d;

  public static final int vip_title = 0x7f08022f;

  public static final int vip_top = 0x7f080230;

  /**
   * white_content_bg_round, at 0x7f080231, is the largest id in the class; the static block never
   * goes above 0x7f080157.
   */
  public static final int white_content_bg_round = 0x7f080231;

  /**
   * A blank final with no value in its declaration is not a compile-time constant. It cannot serve
   * as a switch case label or an annotation argument, and callers read the value set in the static
   * block when the class is initialized instead of an inlined copy.
   */
  public static final int img_function_aging;

  public static final int img_function_baby;

  public static final int img_function_gender;

  public static final int img_function_racial;

  public static final int img_face;

  public static final int img_face_frame;

  public static final int im_sun;

  public static final int im_sun1;

  public static final int dialog_background;

  public static final int hand;

  public static final int hand_stroke;

  public static final int bw;

  /**
   * These fields are declared last but receive the smallest values in the static block: bh
   * 0x7f080095, br 0x7f080096 and bw 0x7f0800ac.
   */
  public static final int br;

  public static final int bh;

  static {
    // The block assigns values in ascending id order, from bh at 0x7f080095 up to
    // img_function_racial at 0x7f080157, regardless of declaration order. Java requires each blank
    // final to be assigned exactly once here, so adding a valueless field means adding its line to
    // this block, or the class will not compile.
    bh = 0x7f080095;
    br = 0x7f080096;
    bw = 0x7f0800ac;
    // 0x7f0800dd fills the slot between two initialized fields. None of the values set in this
    // block is equal to any value declared above.
    dialog_background = 0x7f0800dd;
    hand = 0x7f0800ef;
    hand_stroke = 0x7f0800f9;
    im_sun = 0x7f080146;
    im_sun1 = 0x7f080147;
    img_face = 0x7f080151;
    img_face_frame = 0x7f080152;
    // The four function images take consecutive ids 0x7f080154 to 0x7f080157, immediately after
    // img_face_scan at 0x7f080153.
    img_function_aging = 0x7f080154;
    img_function_baby = 0x7f080155;
    img_function_gender = 0x7f080156;
    img_function_racial = 0x7f080157;
  }

  /**
   * The private constructor means the class serves only as a holder of static ids.
   */
  private R$drawable() {}
}

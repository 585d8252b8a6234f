/*
 * Holds a flat table of named int constants, grouped only by name prefix, with no methods and no
 * instance state. Most fields get their value from an initializer on the declaration itself. A
 * smaller set is declared without one and assigned once in the static block at the end of the
 * class. Callers read the fields directly, and the private constructor leaves no way to create an
 * instance. The split matters to callers: initialized fields are compile-time constants that get
 * inlined into each referencing class, while the blank finals are read at run time after this
 * class has been initialized.
 */
package com.melrario.module_cartoon;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor
 * instantiated. Every member is a public static final int, so nothing here can change after class
 * initialization. The dollar sign is an ordinary identifier character in this top-level class
 * name, so references must spell R$string exactly rather than using the dot form of a nested
 * class.
 */
public final class R$string {
   /**
    * Fields like this one have a constant-expression initializer, which makes them compile-time
    * constants under Java rules. Each class that reads abc_action_bar_home_description gets
    * 2131755009 inlined when that class is built, and reading it does not initialize R$string.
    * Changing the number here does not reach already-built callers until they are rebuilt. These
    * names may also appear in switch case labels and annotation values.
    */
   public static final int abc_action_bar_home_description = 2131755009;
   public static final int abc_action_bar_up_description = 2131755010;
   public static final int abc_action_menu_overflow_description = 2131755011;
   public static final int abc_action_mode_done = 2131755012;
   public static final int abc_activity_chooser_view_see_all = 2131755013;
   public static final int abc_activitychooserview_choose_application = 2131755014;
   public static final int abc_capital_off = 2131755015;
   public static final int abc_capital_on = 2131755016;
   public static final int abc_menu_alt_shortcut_label = 2131755017;
   public static final int abc_menu_ctrl_shortcut_label = 2131755018;
   public static final int abc_menu_delete_shortcut_label = 2131755019;
   public static final int abc_menu_enter_shortcut_label = 2131755020;
   public static final int abc_menu_function_shortcut_label = 2131755021;
   public static final int abc_menu_meta_shortcut_label = 2131755022;
   public static final int abc_menu_shift_shortcut_label = 2131755023;
   public static final int abc_menu_space_shortcut_label = 2131755024;
   public static final int abc_menu_sym_shortcut_label = 2131755025;
   public static final int abc_prepend_shortcut_label = 2131755026;
   public static final int abc_search_hint = 2131755027;
   public static final int abc_searchview_description_clear = 2131755028;
   public static final int abc_searchview_description_query = 2131755029;
   public static final int abc_searchview_description_search = 2131755030;
   public static final int abc_searchview_description_submit = 2131755031;
   public static final int abc_searchview_description_voice = 2131755032;
   public static final int abc_shareactionprovider_share_with = 2131755033;
   public static final int abc_shareactionprovider_share_with_application = 2131755034;
   /**
    * The abc_ prefixed run rises by exactly one per name. It covers 27 names, running from
    * 2131755009 for abc_action_bar_home_description to 2131755035 for
    * abc_toolbar_collapse_description, and aging_camera continues the run at 2131755036.
    */
   public static final int abc_toolbar_collapse_description = 2131755035;
   public static final int aging_camera = 2131755036;
   public static final int aging_fifty_years = 2131755037;
   public static final int aging_now = 2131755038;
   public static final int aging_save = 2131755039;
   public static final int aging_scanning_report = 2131755040;
   public static final int aging_setting_title = 2131755041;
   public static final int aging_share = 2131755042;
   /**
    * This field has no initializer, so it is a blank final, and Java requires it to be definitely
    * assigned exactly once by the end of the static initializer. The static block sets it to
    * 2131755043, which is the value between aging_share (2131755042) and analyze_fail
    * (2131755044). Because it is not a constant expression, it cannot serve as a switch case
    * label. Any read of it forces R$string to be initialized first.
    */
   public static final int aging_share_title;
   public static final int analyze_fail = 2131755044;
   public static final int analyzing_face = 2131755045;
   /**
    * The numbering is not contiguous: analyzing_face is 2131755045 and app_name jumps to
    * 2131755053. Code that assumes neighbouring names hold neighbouring numbers would break here.
    */
   public static final int app_name = 2131755053;
   public static final int appbar_scrolling_view_behavior = 2131755054;
   public static final int apply = 2131755055;
   public static final int auto_newline = 2131755056;
   public static final int beauty = 2131755062;
   public static final int bottom_sheet_behavior = 2131755063;
   public static final int brvah_app_name = 2131755064;
   public static final int brvah_load_end = 2131755065;
   public static final int brvah_load_failed = 2131755066;
   public static final int brvah_loading = 2131755067;
   public static final int btn_got_it = 2131755068;
   public static final int buy_user_vip_free_trial = 2131755070;
   public static final int buy_user_vip_title = 2131755071;
   /**
    * This prefix group rises by one over 23 names, from 2131755072 for
    * cameraview_default_autofocus_marker to 2131755094 for cameraview_filter_vignette. The
    * unprefixed cancel then takes the next value, 2131755095.
    */
   public static final int cameraview_default_autofocus_marker = 2131755072;
   public static final int cameraview_filter_autofix = 2131755073;
   public static final int cameraview_filter_black_and_white = 2131755074;
   public static final int cameraview_filter_brightness = 2131755075;
   public static final int cameraview_filter_contrast = 2131755076;
   public static final int cameraview_filter_cross_process = 2131755077;
   public static final int cameraview_filter_documentary = 2131755078;
   public static final int cameraview_filter_duotone = 2131755079;
   public static final int cameraview_filter_fill_light = 2131755080;
   public static final int cameraview_filter_gamma = 2131755081;
   public static final int cameraview_filter_grain = 2131755082;
   public static final int cameraview_filter_grayscale = 2131755083;
   public static final int cameraview_filter_hue = 2131755084;
   public static final int cameraview_filter_invert_colors = 2131755085;
   public static final int cameraview_filter_lomoish = 2131755086;
   public static final int cameraview_filter_none = 2131755087;
   public static final int cameraview_filter_posterize = 2131755088;
   public static final int cameraview_filter_saturation = 2131755089;
   public static final int cameraview_filter_sepia = 2131755090;
   public static final int cameraview_filter_sharpness = 2131755091;
   public static final int cameraview_filter_temperature = 2131755092;
   public static final int cameraview_filter_tint = 2131755093;
   public static final int cameraview_filter_vignette = 2131755094;
   public static final int cancel = 2131755095;
   public static final int cartoon_access_all = 2131755096;
   public static final int cartoon_btn_continue_title = 2131755097;
   public static final int cartoon_btn_home_title = 2131755098;
   public static final int cartoon_cartoon_name = 2131755099;
   public static final int cartoon_cmarker_name = 2131755100;
   public static final int cartoon_comic_name = 2131755101;
   public static final int cartoon_edit_title = 2131755102;
   /**
    * All eleven cartoon_filter_*_name fields, from ansel through xpro, are blank finals set in the
    * static block. That block assigns them in a different order from this declaration list. Their
    * values still rise with the alphabetical order of the names: 2131755103 for ansel, 2131755104
    * for black_and_white, and so on up to 2131755113 for xpro. The order of assignment does not
    * change any value, because each assignment stores an independent literal.
    */
   public static final int cartoon_filter_ansel_name;
   public static final int cartoon_filter_black_and_white_name;
   public static final int cartoon_filter_cyano_name;
   public static final int cartoon_filter_georgia_name;
   public static final int cartoon_filter_hdr_name;
   public static final int cartoon_filter_instafix_name;
   public static final int cartoon_filter_retro_name;
   public static final int cartoon_filter_sahara_name;
   public static final int cartoon_filter_sepia_name;
   public static final int cartoon_filter_testino_name;
   public static final int cartoon_filter_xpro_name;
   /**
    * Declared with a constant initializer of 2131755114, one past cartoon_filter_xpro_name's
    * 2131755113 from the static block. The constant and blank-final fields therefore share a
    * single number sequence even though they are initialized by different mechanisms.
    */
   public static final int cartoon_flow_name = 2131755114;
   public static final int cartoon_free_tral = 2131755115;
   public static final int cartoon_glam_name = 2131755116;
   public static final int cartoon_lucid_name = 2131755117;
   public static final int cartoon_marker_name = 2131755118;
   public static final int cartoon_popart_name = 2131755119;
   /**
    * The static block sets this field to 2131755120 and cartoon_save_img_success to 2131755121.
    * cartoon_save_success_desc (2131755122) and cartoon_save_success_title (2131755123) follow,
    * and cartoon_saving takes 2131755124 from the static block. Constant fields and blank finals
    * are interleaved in that stretch of numbers.
    */
   public static final int cartoon_save_img_failed;
   public static final int cartoon_save_img_success;
   public static final int cartoon_save_success_desc = 2131755122;
   public static final int cartoon_save_success_title = 2131755123;
   public static final int cartoon_saving;
   public static final int cartoon_share = 2131755125;
   public static final int cartoon_share_dialog_desc = 2131755126;
   public static final int cartoon_share_dialog_title = 2131755127;
   public static final int cartoon_stamp_name = 2131755128;
   /**
    * The two tab title fields are blank finals that receive 2131755129 and 2131755130. The next
    * declared field, character_counter_content_description, continues with the constant
    * 2131755131.
    */
   public static final int cartoon_tab_cartoon_title;
   public static final int cartoon_tab_filter_title;
   public static final int character_counter_content_description = 2131755131;
   public static final int character_counter_pattern = 2131755132;
   /**
    * The common_google_play_services_ run covers 15 names that rise by one from 2131755137 to
    * 2131755151. common_open_on_phone continues at 2131755152.
    */
   public static final int common_google_play_services_enable_button = 2131755137;
   public static final int common_google_play_services_enable_text = 2131755138;
   public static final int common_google_play_services_enable_title = 2131755139;
   public static final int common_google_play_services_install_button = 2131755140;
   public static final int common_google_play_services_install_text = 2131755141;
   public static final int common_google_play_services_install_title = 2131755142;
   public static final int common_google_play_services_notification_channel_name = 2131755143;
   public static final int common_google_play_services_notification_ticker = 2131755144;
   public static final int common_google_play_services_unknown_issue = 2131755145;
   public static final int common_google_play_services_unsupported_text = 2131755146;
   public static final int common_google_play_services_update_button = 2131755147;
   public static final int common_google_play_services_update_text = 2131755148;
   public static final int common_google_play_services_update_title = 2131755149;
   public static final int common_google_play_services_updating_text = 2131755150;
   public static final int common_google_play_services_wear_update_text = 2131755151;
   public static final int common_open_on_phone = 2131755152;
   public static final int common_signin_button_text = 2131755153;
   public static final int common_signin_button_text_long = 2131755154;
   public static final int confirm = 2131755155;
   public static final int crop = 2131755157;
   /**
    * The customactivityoncrash_ run holds nine names with consecutive values, 2131755158 through
    * 2131755166. The next field, define_roundedimageview, skips to 2131755168.
    */
   public static final int customactivityoncrash_error_activity_close_app = 2131755158;
   public static final int customactivityoncrash_error_activity_error_details = 2131755159;
   public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 2131755160;
   public static final int customactivityoncrash_error_activity_error_details_close = 2131755161;
   public static final int customactivityoncrash_error_activity_error_details_copied = 2131755162;
   public static final int customactivityoncrash_error_activity_error_details_copy = 2131755163;
   public static final int customactivityoncrash_error_activity_error_details_title = 2131755164;
   public static final int customactivityoncrash_error_activity_error_occurred_explanation = 2131755165;
   public static final int customactivityoncrash_error_activity_restart_app = 2131755166;
   public static final int define_roundedimageview = 2131755168;
   public static final int dialog_fail_to_analyze = 2131755169;
   public static final int dialog_fail_to_merge = 2131755170;
   public static final int dialog_fail_to_scan = 2131755171;
   public static final int dialog_merge_fail_content = 2131755172;
   public static final int dialog_network_content = 2131755173;
   /**
    * The static block gives this blank final 2131755174 and dialog_network_error_title 2131755175.
    * The next declared value, dialog_not_face_content, is 2131755180, so no field in this class
    * holds 2131755176 through 2131755179.
    */
   public static final int dialog_network_error;
   public static final int dialog_network_error_title;
   public static final int dialog_not_face_content = 2131755180;
   public static final int dialog_not_face_title = 2131755181;
   /**
    * The static block assigns 2131755182 here. That value fits between dialog_not_face_title at
    * 2131755181 and dialog_rate_vip_success_btn at 2131755183.
    */
   public static final int dialog_ok;
   public static final int dialog_rate_vip_success_btn = 2131755183;
   public static final int dialog_rate_vip_success_desc = 2131755184;
   public static final int dialog_rate_vip_success_title = 2131755185;
   public static final int dialog_report_fail_content = 2131755186;
   public static final int dialog_report_fail_title = 2131755187;
   public static final int dialog_retake_photo = 2131755188;
   public static final int dialog_scan_error_content = 2131755189;
   public static final int dialog_scan_error_title = 2131755190;
   public static final int dialog_try_again = 2131755191;
   public static final int discount_trial_bottom_text = 2131755192;
   public static final int discount_trial_btn_text = 2131755193;
   public static final int discount_trial_desc = 2131755194;
   public static final int discount_trial_title = 2131755195;
   public static final int edit = 2131755196;
   public static final int edit_picture_desc = 2131755197;
   public static final int exit_without_save = 2131755198;
   public static final int fab_transformation_scrim_behavior = 2131755200;
   public static final int fab_transformation_sheet_behavior = 2131755201;
   /**
    * The static block assigns 2131755202 to this blank final. The declared constants around it are
    * fab_transformation_sheet_behavior at 2131755201 and fcm_fallback_notification_channel_label
    * at 2131755204.
    */
   public static final int fail_to_share;
   public static final int fcm_fallback_notification_channel_label = 2131755204;
   public static final int feedback = 2131755205;
   public static final int filter = 2131755206;
   public static final int first_unlock_desc = 2131755209;
   public static final int first_unlock_desc_animal = 2131755210;
   public static final int first_unlock_desc_baby = 2131755211;
   public static final int first_unlock_desc_gender = 2131755212;
   public static final int first_unlock_desc_racial = 2131755213;
   public static final int first_unlock_title = 2131755214;
   public static final int first_unlock_title_animal = 2131755215;
   public static final int first_unlock_title_baby = 2131755216;
   public static final int first_unlock_title_gender = 2131755217;
   public static final int first_unlock_title_racial = 2131755218;
   public static final int first_unlock_upgrade = 2131755219;
   public static final int first_unlock_upgrade_animal = 2131755220;
   public static final int first_unlock_upgrade_baby = 2131755221;
   public static final int first_unlock_upgrade_gender = 2131755222;
   public static final int first_unlock_upgrade_racial = 2131755223;
   public static final int first_vip_for_new_users = 2131755224;
   public static final int first_vip_free = 2131755225;
   public static final int first_vip_free_title = 2131755226;
   public static final int first_vip_free_to = 2131755227;
   public static final int first_vip_new_users_content = 2131755228;
   public static final int first_vip_take = 2131755229;
   public static final int function_aging_desc = 2131755230;
   public static final int function_baby_desc = 2131755231;
   public static final int function_gender_desc = 2131755232;
   public static final int function_racial_desc = 2131755233;
   public static final int generating_results = 2131755236;
   public static final int handing = 2131755278;
   public static final int hidden_me = 2131755279;
   public static final int hide_bottom_view_on_scroll_behavior = 2131755280;
   public static final int images = 2131755281;
   public static final int input_hint = 2131755284;
   /**
    * The library_roundedimageview_ run holds nine consecutive constants, from 2131755286 for the
    * author entry to 2131755294 for repositoryLink.
    */
   public static final int library_roundedimageview_author = 2131755286;
   public static final int library_roundedimageview_authorWebsite = 2131755287;
   public static final int library_roundedimageview_isOpenSource = 2131755288;
   public static final int library_roundedimageview_libraryDescription = 2131755289;
   public static final int library_roundedimageview_libraryName = 2131755290;
   public static final int library_roundedimageview_libraryVersion = 2131755291;
   public static final int library_roundedimageview_libraryWebsite = 2131755292;
   public static final int library_roundedimageview_licenseId = 2131755293;
   public static final int library_roundedimageview_repositoryLink = 2131755294;
   public static final int log_in_account = 2131755299;
   public static final int main_desc = 2131755303;
   public static final int materialcolorpicker__app_name = 2131755315;
   public static final int materialcolorpicker__btnSelectColor = 2131755316;
   public static final int materialcolorpicker__descLib = 2131755317;
   public static final int materialcolorpicker__errHex = 2131755318;
   public static final int materialcolorpicker__inputColor = 2131755319;
   public static final int md_back_label = 2131755320;
   public static final int md_cancel_label = 2131755321;
   public static final int md_choose_label = 2131755322;
   public static final int md_custom_label = 2131755323;
   public static final int md_done_label = 2131755324;
   public static final int md_error_label = 2131755325;
   public static final int md_presets_label = 2131755326;
   public static final int md_storage_perm_error = 2131755327;
   public static final int module_aging_title = 2131755330;
   public static final int module_animal_title = 2131755331;
   public static final int module_baby_title = 2131755332;
   public static final int module_cartoon_title = 2131755333;
   public static final int module_gender_title = 2131755334;
   public static final int module_palm_title = 2131755335;
   public static final int module_racial_title = 2131755336;
   public static final int more = 2131755337;
   public static final int mtrl_chip_close_icon_content_description = 2131755338;
   public static final int new_folder = 2131755347;
   public static final int no_choose = 2131755351;
   public static final int no_images = 2131755352;
   /**
    * The static block assigns 2131755353 here. no_images holds 2131755352, and resourceOb,
    * declared near the end of the class, holds 2131755354, so neighbouring numbers can live far
    * apart in the declaration list.
    */
   public static final int no_select_image_activity;
   public static final int password_toggle_content_description = 2131755361;
   public static final int path_password_eye = 2131755362;
   public static final int path_password_eye_mask_strike_through = 2131755363;
   public static final int path_password_eye_mask_visible = 2131755364;
   public static final int path_password_strike_through = 2131755365;
   /**
    * This blank final receives 2131755366 and permission_dialog_title receives 2131755367.
    * please_open_camera_permission continues the sequence with the constant 2131755368.
    */
   public static final int permission_dialog_content;
   public static final int permission_dialog_title;
   public static final int please_open_camera_permission = 2131755368;
   public static final int rate_desc_new = 2131755392;
   public static final int rate_in_google_play = 2131755393;
   public static final int rate_title_new = 2131755394;
   public static final int rate_vip_desc = 2131755395;
   public static final int rate_vip_for_free = 2131755396;
   public static final int rate_vip_for_free_desc = 2131755397;
   public static final int rate_vip_free = 2131755398;
   public static final int rate_vip_free_to = 2131755399;
   public static final int rate_vip_no_ads = 2131755400;
   public static final int rate_vip_others = 2131755401;
   public static final int rate_vip_yearly = 2131755402;
   public static final int rate_vip_yearly_desc = 2131755403;
   public static final int rotate = 2131755411;
   public static final int save = 2131755412;
   public static final int save_error = 2131755413;
   public static final int save_picture_fail = 2131755414;
   public static final int save_picture_success = 2131755415;
   public static final int saving_image = 2131755416;
   public static final int scanning_face = 2131755417;
   public static final int search_menu_title = 2131755418;
   public static final int setting_feedback_desc = 2131755419;
   public static final int setting_general = 2131755420;
   public static final int setting_privacy_desc = 2131755421;
   public static final int setting_vip_already = 2131755422;
   public static final int setting_vip_desc = 2131755423;
   public static final int setting_vip_type = 2131755424;
   public static final int share_info_desc = 2131755425;
   public static final int share_info_title = 2131755426;
   public static final int smooth = 2131755428;
   /**
    * This constant, 2131755498, follows smooth at 2131755428, a jump of seventy that is another
    * point where the numbering is not contiguous.
    */
   public static final int status_bar_notification_info_overflow = 2131755498;
   public static final int stickers = 2131755499;
   public static final int text = 2131755501;
   public static final int try_again = 2131755506;
   public static final int tv_subscribe_sec_subtitle = 2131755510;
   public static final int uninstalled_app = 2131755511;
   public static final int unlock_desc = 2131755514;
   public static final int unlock_loading_video = 2131755515;
   public static final int unlock_title = 2131755516;
   public static final int unlock_upgrade = 2131755517;
   public static final int unlock_watch_video = 2131755518;
   public static final int unlock_watch_video_desc = 2131755519;
   public static final int vip_animal_desc = 2131755520;
   public static final int vip_baby_desc = 2131755521;
   public static final int vip_carry_on = 2131755522;
   public static final int vip_cartoon_desc = 2131755523;
   public static final int vip_depth_desc = 2131755524;
   public static final int vip_desc = 2131755525;
   public static final int vip_desc_new = 2131755526;
   public static final int vip_feature_title = 2131755527;
   public static final int vip_free_days = 2131755528;
   public static final int vip_free_desc = 2131755529;
   public static final int vip_gender_desc = 2131755530;
   public static final int vip_introduce_new = 2131755531;
   public static final int vip_no_ads_desc = 2131755532;
   public static final int vip_oldman_desc = 2131755533;
   public static final int vip_one_month = 2131755534;
   public static final int vip_palm_desc = 2131755535;
   public static final int vip_racial_desc = 2131755536;
   public static final int vip_remote_subsricbe_now = 2131755537;
   public static final int vip_star_desc = 2131755538;
   public static final int vip_subs_title = 2131755539;
   public static final int vip_subscribe_now_subtitle = 2131755540;
   public static final int vip_subsricbe_now = 2131755541;
   public static final int vip_success_content = 2131755542;
   public static final int vip_success_title = 2131755543;
   public static final int vip_title_content = 2131755544;
   public static final int vip_title_sec_content = 2131755545;
   public static final int vip_top_title = 2131755546;
   public static final int white_skin = 2131755547;
   /**
    * The zodiac_ group runs to the end of the alphabetical list, rising by one from 2131755550 to
    * 2131755595 over 46 names.
    */
   public static final int zodiac_dialog_retake_photo = 2131755550;
   public static final int zodiac_dialog_try_again = 2131755551;
   public static final int zodiac_error_connect_server_content = 2131755552;
   public static final int zodiac_error_connect_server_tite = 2131755553;
   public static final int zodiac_error_get_emotion_content = 2131755554;
   public static final int zodiac_error_get_emotion_title = 2131755555;
   public static final int zodiac_error_get_face_key_content = 2131755556;
   public static final int zodiac_error_get_face_key_title = 2131755557;
   public static final int zodiac_error_network_content = 2131755558;
   public static final int zodiac_error_network_title = 2131755559;
   public static final int zodiac_hint_rating_content = 2131755560;
   public static final int zodiac_hint_rating_title = 2131755561;
   public static final int zodiac_rating_confirm_text = 2131755562;
   public static final int zodiac_rating_desc_text = 2131755563;
   public static final int zodiac_rating_for_free_title1 = 2131755564;
   public static final int zodiac_rating_for_free_title2 = 2131755565;
   public static final int zodiac_rating_vip_success_confirm = 2131755566;
   public static final int zodiac_rating_vip_success_content = 2131755567;
   public static final int zodiac_rating_vip_success_title = 2131755568;
   public static final int zodiac_vip_answer_desc_one = 2131755569;
   public static final int zodiac_vip_answer_desc_two = 2131755570;
   public static final int zodiac_vip_continue = 2131755571;
   public static final int zodiac_vip_desc_one = 2131755572;
   public static final int zodiac_vip_desc_three = 2131755573;
   public static final int zodiac_vip_desc_two = 2131755574;
   public static final int zodiac_vip_hand_desc_one = 2131755575;
   public static final int zodiac_vip_hand_desc_two = 2131755576;
   public static final int zodiac_vip_hint_msg = 2131755577;
   public static final int zodiac_vip_month_content = 2131755578;
   public static final int zodiac_vip_month_title = 2131755579;
   public static final int zodiac_vip_protrait_desc_one = 2131755580;
   public static final int zodiac_vip_protrait_desc_two = 2131755581;
   public static final int zodiac_vip_quizs_desc_one = 2131755582;
   public static final int zodiac_vip_quizs_desc_two = 2131755583;
   public static final int zodiac_vip_retain_buy_desc = 2131755584;
   public static final int zodiac_vip_retain_buy_str = 2131755585;
   public static final int zodiac_vip_retain_desc = 2131755586;
   public static final int zodiac_vip_retain_price_str = 2131755587;
   public static final int zodiac_vip_retain_title = 2131755588;
   public static final int zodiac_vip_star_luck_desc_one = 2131755589;
   public static final int zodiac_vip_star_luck_desc_two = 2131755590;
   public static final int zodiac_vip_star_match_desc_one = 2131755591;
   public static final int zodiac_vip_star_match_desc_two = 2131755592;
   public static final int zodiac_vip_title = 2131755593;
   public static final int zodiac_vip_years_content = 2131755594;
   public static final int zodiac_vip_years_title = 2131755595;
   /**
    * The resource-prefixed fields sit after the alphabetical list. Their values still slot into
    * the same sequence: resourceF1 at 2131755199 falls between exit_without_save (2131755198) and
    * fab_transformation_scrim_behavior (2131755200). resourceM6 at 2131755302 falls just below
    * main_desc at 2131755303.
    */
   public static final int resourceF1 = 2131755199;
   public static final int resourceM6 = 2131755302;
   /**
    * resourceMu through resourceMz take the six consecutive values 2131755339 to 2131755344. That
    * places them right after mtrl_chip_close_icon_content_description at 2131755338.
    */
   public static final int resourceMu = 2131755339;
   public static final int resourceMv = 2131755340;
   public static final int resourceMw = 2131755341;
   public static final int resourceMx = 2131755342;
   public static final int resourceMy = 2131755343;
   public static final int resourceMz = 2131755344;
   public static final int resourceNc = 2131755346;
   /**
    * resourceNh, resourceNi and resourceNj hold 2131755348 to 2131755350. They sit between
    * new_folder (2131755347) and no_choose (2131755351).
    */
   public static final int resourceNh = 2131755348;
   public static final int resourceNi = 2131755349;
   public static final int resourceNj = 2131755350;
   public static final int resourceOb = 2131755354;
   public static final int resourceOc = 2131755355;
   /**
    * This field is declared last, but its value 2131755345 lies between resourceMz (2131755344)
    * and resourceNc (2131755346). Declaration order in this block does not follow numeric order,
    * so code that walks the fields expecting sorted values would be misled.
    */
   public static final int resourceN2 = 2131755345;

   /**
    * Private and empty, so nothing can instantiate the class; all access is through the static
    * fields.
    */
   private R$string() {
   }

   static {
      // Runs once, when R$string is first initialized, which a read of any blank final triggers. A
      // read of a constant field does not trigger it, because that value is inlined. Each line
      // stores a literal and depends on no other field, so the order of the assignments has no
      // effect. Removing any of these lines leaves a blank final unassigned, which Java rejects at
      // compile time.
      permission_dialog_content = 2131755366;
      permission_dialog_title = 2131755367;
      dialog_network_error = 2131755174;
      dialog_network_error_title = 2131755175;
      dialog_ok = 2131755182;
      // aging_share_title is assigned here among unrelated fields, but its value, 2131755043,
      // places it between its aging_ neighbours.
      aging_share_title = 2131755043;
      cartoon_tab_cartoon_title = 2131755129;
      cartoon_tab_filter_title = 2131755130;
      // The filter name assignments begin here out of alphabetical order. For example, sepia gets
      // 2131755111 before black_and_white gets 2131755104, but the resulting values match the
      // alphabetical declaration order.
      cartoon_filter_sepia_name = 2131755111;
      cartoon_filter_black_and_white_name = 2131755104;
      cartoon_filter_hdr_name = 2131755107;
      cartoon_filter_instafix_name = 2131755108;
      cartoon_filter_georgia_name = 2131755106;
      cartoon_filter_testino_name = 2131755112;
      cartoon_filter_retro_name = 2131755109;
      cartoon_filter_cyano_name = 2131755105;
      cartoon_filter_sahara_name = 2131755110;
      cartoon_filter_xpro_name = 2131755113;
      cartoon_filter_ansel_name = 2131755103;
      // The three saving-related blank finals get 2131755124, 2131755121 and 2131755120. These
      // values surround the constants cartoon_save_success_desc and cartoon_save_success_title.
      cartoon_saving = 2131755124;
      cartoon_save_img_success = 2131755121;
      cartoon_save_img_failed = 2131755120;
      // fail_to_share is assigned 2131755202, the value between the constants at 2131755201 and
      // 2131755204.
      fail_to_share = 2131755202;
      // This is the last assignment. Once the block finishes, every blank final is fixed for the
      // life of the loaded class.
      no_select_image_activity = 2131755353;
   }
}

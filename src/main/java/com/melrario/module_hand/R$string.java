/*
 * Maps each string resource name to a fixed int ID; callers pass a field, such as hand_score, to
 * Android resource lookups instead of writing the number. The class holds only public static final
 * int fields with literal values and a private constructor, so no state is shared between calls.
 * Values rise down the list as names run alphabetically and skip numbers in places, so an ID can
 * be trusted only by its field name, never worked out from a neighbour.
 */
package com.melrario.module_hand;

/**
 * Final, with a private constructor, so it can be neither subclassed nor instantiated. Its fields
 * are read statically as R$string.name. Each field is a compile-time constant, so Java copies its
 * value into any class compiled against it. A value changed here reaches a caller only after that
 * caller is recompiled, and a stale number would then point at whatever resource the platform now
 * files under it.
 */
public final class R$string {
    /**
     * The smallest value in the list. The largest, zodiac_vip_years_title at 2131755595, is still
     * below Integer.MAX_VALUE (2147483647) by 15728052, so every value fits a positive int with no
     * overflow. Because none is zero or negative, a caller that keeps 0 as a "no text chosen"
     * marker cannot clash with any of these.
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
    public static final int abc_toolbar_collapse_description = 2131755035;
    /**
     * Names that share a prefix sit together only because the list is alphabetical. aging_camera
     * through aging_share_title take eight consecutive values (2131755036 to 2131755043), so here
     * the prefix group happens to be contiguous.
     */
    public static final int aging_camera = 2131755036;
    public static final int aging_fifty_years = 2131755037;
    public static final int aging_now = 2131755038;
    public static final int aging_save = 2131755039;
    public static final int aging_scanning_report = 2131755040;
    public static final int aging_setting_title = 2131755041;
    public static final int aging_share = 2131755042;
    public static final int aging_share_title = 2131755043;
    /**
     * analyze_fail (2131755044) and analyzing_face (2131755045) are neighbours by value only
     * through name order. No relation between the two strings follows from the numbers.
     */
    public static final int analyze_fail = 2131755044;
    public static final int analyzing_face = 2131755045;
    /**
     * Worked example of a jump: analyzing_face is 2131755045 and app_name is 2131755053, a step of
     * 8. Code that reached app_name by adding 1 to analyzing_face would get 2131755046, which
     * matches no field in this class.
     */
    public static final int app_name = 2131755053;
    public static final int appbar_scrolling_view_behavior = 2131755054;
    public static final int bottom_sheet_behavior = 2131755063;
    /**
     * The four brvah_ fields run 2131755064 to 2131755067 without a break. Another gap follows:
     * buy_user_vip_title (2131755071) is followed by character_counter_content_description at
     * 2131755131, a step of 60.
     */
    public static final int brvah_app_name = 2131755064;
    public static final int brvah_load_end = 2131755065;
    public static final int brvah_load_failed = 2131755066;
    public static final int brvah_loading = 2131755067;
    public static final int btn_got_it = 2131755068;
    public static final int busy_background = 2131755069;
    public static final int buy_user_vip_free_trial = 2131755070;
    public static final int buy_user_vip_title = 2131755071;
    /**
     * Constants with the same meaning keep the same value throughout this list. Each field is
     * declared once, so no two names here share a number. A lookup keyed by the int, such as a map
     * from ID to text, gets one entry per field.
     */
    public static final int character_counter_content_description = 2131755131;
    public static final int character_counter_pattern = 2131755132;
    public static final int clear_background = 2131755133;
    public static final int closed_fingers = 2131755134;
    public static final int color_feature_extraction = 2131755135;
    /**
     * The common_google_play_services_ group fills 2131755137 to 2131755151 with no breaks.
     * Callers that pick among update, install and enable messages should still switch on the named
     * constants, because the sequence holds only as long as the names sort the same way.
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
    public static final int confirm_ready = 2131755156;
    /**
     * The nine customactivityoncrash_ fields are contiguous, 2131755158 to 2131755166. Like the
     * rest, they are plain ints, and the class attaches no behaviour to them.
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
    /**
     * define_roundedimageview (2131755168) and dialog_fail_to_analyze (2131755169) are adjacent by
     * value, although their names share nothing beyond the sort order.
     */
    public static final int define_roundedimageview = 2131755168;
    /**
     * The dialog_ fields are split by a jump: dialog_network_error_title is 2131755175 and
     * dialog_not_face_content is 2131755180, a step of 5. Code that loops over dialog strings by
     * counting up from a base ID would land on numbers no field here holds.
     */
    public static final int dialog_fail_to_analyze = 2131755169;
    public static final int dialog_fail_to_merge = 2131755170;
    public static final int dialog_fail_to_scan = 2131755171;
    public static final int dialog_merge_fail_content = 2131755172;
    public static final int dialog_network_content = 2131755173;
    public static final int dialog_network_error = 2131755174;
    public static final int dialog_network_error_title = 2131755175;
    public static final int dialog_not_face_content = 2131755180;
    public static final int dialog_not_face_title = 2131755181;
    public static final int dialog_ok = 2131755182;
    public static final int dialog_rate_vip_success_btn = 2131755183;
    public static final int dialog_rate_vip_success_desc = 2131755184;
    public static final int dialog_rate_vip_success_title = 2131755185;
    public static final int dialog_report_fail_content = 2131755186;
    public static final int dialog_report_fail_title = 2131755187;
    public static final int dialog_retake_photo = 2131755188;
    public static final int dialog_scan_error_content = 2131755189;
    public static final int dialog_scan_error_title = 2131755190;
    public static final int dialog_try_again = 2131755191;
    /**
     * The discount_trial_ fields take four consecutive values, 2131755192 to 2131755195, ordered
     * bottom_text, btn_text, desc, title by name rather than by how a screen would show them.
     */
    public static final int discount_trial_bottom_text = 2131755192;
    public static final int discount_trial_btn_text = 2131755193;
    public static final int discount_trial_desc = 2131755194;
    public static final int discount_trial_title = 2131755195;
    public static final int edit_picture_desc = 2131755197;
    /**
     * The field name is used as it stands. It is an int constant like the rest, and its value
     * 2131755199 fits the alphabetical order between edit_picture_desc (2131755197) and
     * fab_transformation_scrim_behavior (2131755200).
     */
    public static final int f1 = 2131755199;
    public static final int fab_transformation_scrim_behavior = 2131755200;
    public static final int fab_transformation_sheet_behavior = 2131755201;
    public static final int fail_to_share = 2131755202;
    public static final int fate_line_location = 2131755203;
    public static final int fcm_fallback_notification_channel_label = 2131755204;
    public static final int feedback = 2131755205;
    public static final int finger_types = 2131755207;
    /**
     * The first_unlock_ fields come as desc, title and upgrade sets, each with a plain form and
     * four suffixed forms. Alphabetical order keeps each set together: desc at 2131755209 to
     * 2131755213, title at 2131755214 to 2131755218, upgrade at 2131755219 to 2131755223. A
     * feature's entries are therefore 5 apart across the sets, for example desc_baby 2131755211
     * and title_baby 2131755216, but that spacing depends only on the names.
     */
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
    /**
     * first_vip_ and function_ fields follow on without a gap, running 2131755224 to 2131755233. A
     * further step of 3 comes before generating_results at 2131755236.
     */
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
    /**
     * The hand_ fields form one run from 2131755241 to 2131755277. Inside it, entries that a
     * report chooses between, such as the finger, line and element results, are ordered by
     * spelling, not by measured size.
     */
    public static final int hand_adjust_hand_guide = 2131755241;
    public static final int hand_analyzing = 2131755242;
    public static final int hand_check_full_report = 2131755243;
    public static final int hand_earth_hand_result = 2131755244;
    public static final int hand_edit_picture_desc = 2131755245;
    public static final int hand_fire_hand_result = 2131755246;
    public static final int hand_guide_btn_check_report_str = 2131755247;
    public static final int hand_guide_btn_confirm_str = 2131755248;
    public static final int hand_guide_btn_shoot_str = 2131755249;
    public static final int hand_guide_dialog_confirm = 2131755250;
    public static final int hand_guide_dialog_introduce_text = 2131755251;
    public static final int hand_guide_dialog_title = 2131755252;
    public static final int hand_hint_hand_correct_str = 2131755253;
    /**
     * For the index finger the order is long 2131755254, middle 2131755255, short 2131755256. An
     * index built as short=0, middle=1, long=2 and added to a base would therefore choose the
     * wrong text. A switch or table over the named fields avoids this.
     */
    public static final int hand_index_finger_long_result = 2131755254;
    public static final int hand_index_finger_middle_result = 2131755255;
    public static final int hand_index_finger_short_result = 2131755256;
    /**
     * Same pattern for the life line: long 2131755257, middle 2131755258, short 2131755259, so
     * "short" has the highest value of the three.
     */
    public static final int hand_life_line_long_result = 2131755257;
    public static final int hand_life_line_middle_result = 2131755258;
    public static final int hand_life_line_short_result = 2131755259;
    /**
     * The love line has three length results (2131755260 to 2131755262), then three position
     * results (2131755263 to 2131755265) ordered index, middle, ring because of spelling.
     */
    public static final int hand_love_line_long_result = 2131755260;
    public static final int hand_love_line_middle_result = 2131755261;
    public static final int hand_love_line_short_result = 2131755262;
    /**
     * The three under_ values follow the length values straight on. Code that needs only the
     * length group must stop at hand_love_line_short_result (2131755262), not read on to the next
     * number.
     */
    public static final int hand_love_line_under_index_result = 2131755263;
    public static final int hand_love_line_under_middle_result = 2131755264;
    public static final int hand_love_line_under_ring_result = 2131755265;
    public static final int hand_metal_hand_result = 2131755266;
    public static final int hand_overview = 2131755267;
    public static final int hand_place_hand_guide = 2131755268;
    public static final int hand_score = 2131755269;
    public static final int hand_tv_report_title = 2131755270;
    public static final int hand_types = 2131755271;
    public static final int hand_water_hand_result = 2131755272;
    /**
     * The wisdom fields put angle before line: angle large 2131755273, angle small 2131755274,
     * line long 2131755275, line short 2131755276. Here "large" and "long" come before "small" and
     * "short", again by spelling.
     */
    public static final int hand_wisdom_angle_large_result = 2131755273;
    public static final int hand_wisdom_angle_small_result = 2131755274;
    public static final int hand_wisdom_line_long_result = 2131755275;
    public static final int hand_wisdom_line_short_result = 2131755276;
    public static final int hand_wood_hand_result = 2131755277;
    public static final int hidden_me = 2131755279;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755280;
    public static final int index_finger = 2131755282;
    public static final int index_finger_location = 2131755283;
    public static final int introduce_text = 2131755285;
    /**
     * The nine library_roundedimageview_ fields take 2131755286 to 2131755294. They are looked up
     * like any other string ID, and this class treats them no differently.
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
    /**
     * The line and finger name fields sit next to their _location partners, for example life_line
     * 2131755295 and life_line_location 2131755296. Each name is one below its partner here only
     * because "_location" sorts straight after the bare name.
     */
    public static final int life_line = 2131755295;
    public static final int life_line_location = 2131755296;
    public static final int little_finger = 2131755297;
    public static final int little_finger_location = 2131755298;
    public static final int log_in_account = 2131755299;
    public static final int love_line = 2131755300;
    public static final int love_line_location = 2131755301;
    /**
     * The field name is used as it stands. Its value 2131755302 sorts it just before main_desc
     * (2131755303).
     */
    public static final int m6 = 2131755302;
    public static final int main_desc = 2131755303;
    /**
     * A jump of 17 comes before this group: main_desc is 2131755303 and md_back_label is
     * 2131755320. The md_ labels then run in a row up to md_storage_perm_error at 2131755327.
     */
    public static final int md_back_label = 2131755320;
    public static final int md_cancel_label = 2131755321;
    public static final int md_choose_label = 2131755322;
    public static final int md_custom_label = 2131755323;
    public static final int md_done_label = 2131755324;
    public static final int md_error_label = 2131755325;
    public static final int md_presets_label = 2131755326;
    public static final int md_storage_perm_error = 2131755327;
    public static final int middle_finger = 2131755328;
    public static final int middle_finger_location = 2131755329;
    /**
     * The seven module_*_title fields are contiguous (2131755330 to 2131755336), ordered aging,
     * animal, baby, cartoon, gender, palm, racial by name.
     */
    public static final int module_aging_title = 2131755330;
    public static final int module_animal_title = 2131755331;
    public static final int module_baby_title = 2131755332;
    public static final int module_cartoon_title = 2131755333;
    public static final int module_gender_title = 2131755334;
    public static final int module_palm_title = 2131755335;
    public static final int module_racial_title = 2131755336;
    public static final int mtrl_chip_close_icon_content_description = 2131755338;
    /**
     * The short-named fields from mu to oc are used as they stand. Each is an int constant placed
     * among the others by name order, and together they take values from 2131755339 to 2131755355,
     * broken only by new_folder at 2131755347 and no_select_image_activity at 2131755353.
     */
    public static final int mu = 2131755339;
    public static final int mv = 2131755340;
    public static final int mw = 2131755341;
    public static final int mx = 2131755342;
    public static final int my = 2131755343;
    public static final int mz = 2131755344;
    public static final int n2 = 2131755345;
    public static final int nc = 2131755346;
    public static final int new_folder = 2131755347;
    public static final int nh = 2131755348;
    public static final int ni = 2131755349;
    public static final int nj = 2131755350;
    public static final int no_select_image_activity = 2131755353;
    /**
     * ob (2131755354) and oc (2131755355) come straight after no_select_image_activity
     * (2131755353) and before open_fingers (2131755356).
     */
    public static final int ob = 2131755354;
    public static final int oc = 2131755355;
    public static final int open_fingers = 2131755356;
    public static final int palm_feature_extraction = 2131755357;
    public static final int palm_length_measurment = 2131755358;
    public static final int palm_lines = 2131755359;
    public static final int palm_still = 2131755360;
    public static final int password_toggle_content_description = 2131755361;
    public static final int path_password_eye = 2131755362;
    public static final int path_password_eye_mask_strike_through = 2131755363;
    public static final int path_password_eye_mask_visible = 2131755364;
    public static final int path_password_strike_through = 2131755365;
    public static final int permission_dialog_content = 2131755366;
    public static final int permission_dialog_title = 2131755367;
    public static final int please_open_camera_permission = 2131755368;
    /**
     * A jump of 24 comes before this group: please_open_camera_permission is 2131755368 and
     * rate_desc_new is 2131755392. The rate_ fields then run in a row to rate_vip_yearly_desc at
     * 2131755403.
     */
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
    public static final int read_more = 2131755404;
    /**
     * retain_text_left and retain_text_right are adjacent (2131755406, 2131755407), with left
     * first only because "left" sorts before "right".
     */
    public static final int retain_text_left = 2131755406;
    public static final int retain_text_right = 2131755407;
    public static final int retain_title = 2131755408;
    public static final int ring_finger = 2131755409;
    public static final int ring_finger_location = 2131755410;
    public static final int save_picture_fail = 2131755414;
    public static final int save_picture_success = 2131755415;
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
    public static final int skew_hand = 2131755427;
    /**
     * The largest gap in the list: skew_hand is 2131755427 and
     * status_bar_notification_info_overflow is 2131755498, a step of 71. Any scan over a numeric
     * range starting at the first ID would meet many numbers that no field here names.
     */
    public static final int status_bar_notification_info_overflow = 2131755498;
    public static final int take_hand_photo_again = 2131755500;
    public static final int try_again = 2131755506;
    public static final int tv_progress_finger = 2131755507;
    public static final int tv_progress_palm = 2131755508;
    public static final int tv_progress_report = 2131755509;
    public static final int tv_subscribe_sec_subtitle = 2131755510;
    public static final int uninstalled_app = 2131755511;
    public static final int unlock_all = 2131755512;
    public static final int unlock_all_low = 2131755513;
    public static final int unlock_desc = 2131755514;
    /**
     * The unlock_ fields run without a break from unlock_all (2131755512) to
     * unlock_watch_video_desc (2131755519). The vip_ fields follow straight after at 2131755520.
     */
    public static final int unlock_loading_video = 2131755515;
    public static final int unlock_title = 2131755516;
    public static final int unlock_upgrade = 2131755517;
    public static final int unlock_watch_video = 2131755518;
    public static final int unlock_watch_video_desc = 2131755519;
    /**
     * The vip_ fields fill 2131755520 to 2131755546 in one unbroken run. Feature descriptions such
     * as vip_palm_desc (2131755535) and vip_racial_desc (2131755536) are neighbours by spelling
     * only.
     */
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
    public static final int wisdom_line = 2131755548;
    public static final int wisdom_line_location = 2131755549;
    /**
     * The zodiac_ fields run in a row from 2131755550 to the end of the list. Within the error
     * group each title follows its content (connect_server_content 2131755552, connect_server_tite
     * 2131755553), because "content" sorts before "t".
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
    /**
     * The zodiac_vip_ description fields pair _one and _two forms, and where three exist the order
     * is one, three, two (2131755572, 2131755573, 2131755574) by spelling. Code that picks the nth
     * description by adding n to a base ID would swap the second and third.
     */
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
    /**
     * The last and largest value in the list. Any range check a caller writes must include
     * 2131755595 at its top end, but should also allow for the numbers inside the range that no
     * field here names.
     */
    public static final int zodiac_vip_years_title = 2131755595;

    /**
     * Private and empty, so no instance can be made from outside the class. Every field is static,
     * so callers never need an object of this type.
     */
    private R$string() {
    }
}

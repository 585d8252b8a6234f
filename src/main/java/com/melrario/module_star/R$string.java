/*
 * Holds one int identifier per named string resource of the Android package
 * com.melrario.module_star, as public static final fields with no state or methods of their own,
 * so there is no call order to keep. An id such as star_confirm is the kind of value Android's
 * Resources.getString(int) and TextView.setText(int) accept, and the platform resolves it to text
 * for the current configuration. Every field is a compile-time constant, so Java copies its value
 * into each class that reads it, and a changed value only reaches a caller once that caller is
 * compiled again.
 */
package com.melrario.module_star;

/**
 * Declared final, and with the private constructor below, so the class can be neither subclassed
 * nor instantiated; callers only read its fields statically, as in R$string.app_name.
 */
public final class R$string {
    /**
     * Values strictly increase from the first field to the last, so no two names share an id and a
     * reverse map from id to field name meets no collisions; all of them are positive, so code
     * that uses 0 to mean "no string" never confuses it with a field here. This first block runs
     * one apart, from 2131755009 to 2131755035.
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
     * The aging_ and analyze entries run one apart, from 2131755036 to 2131755045, but app_name
     * then jumps to 2131755053, a gap of 8. An id must therefore never be computed by adding an
     * offset to a neighbour: analyzing_face + 1 gives 2131755046, which no field here holds.
     */
    public static final int aging_camera = 2131755036;
    public static final int aging_fifty_years = 2131755037;
    public static final int aging_now = 2131755038;
    public static final int aging_save = 2131755039;
    public static final int aging_scanning_report = 2131755040;
    public static final int aging_setting_title = 2131755041;
    public static final int aging_share = 2131755042;
    public static final int aging_share_title = 2131755043;
    public static final int analyze_fail = 2131755044;
    public static final int analyzing_face = 2131755045;
    public static final int app_name = 2131755053;
    public static final int appbar_scrolling_view_behavior = 2131755054;
    /**
     * appbar_scrolling_view_behavior is 2131755054 and this field is 2131755063, so a gap of 9
     * follows; gaps like this occur all through the list.
     */
    public static final int bottom_sheet_behavior = 2131755063;
    public static final int brvah_app_name = 2131755064;
    public static final int brvah_load_end = 2131755065;
    public static final int brvah_load_failed = 2131755066;
    public static final int brvah_loading = 2131755067;
    public static final int btn_got_it = 2131755068;
    public static final int buy_user_vip_free_trial = 2131755070;
    public static final int buy_user_vip_title = 2131755071;
    /**
     * The id jumps from 2131755071 to 2131755131 here, a gap of 60, so an id lying between the
     * smallest and largest field is not proof that it belongs to this class; membership needs an
     * exact match against a field.
     */
    public static final int character_counter_content_description = 2131755131;
    public static final int character_counter_pattern = 2131755132;
    /**
     * Fifteen common_google_play_services_ entries run one apart, from 2131755137 to 2131755151,
     * followed by common_open_on_phone and the two common_signin_ fields.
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
    /**
     * Nine customactivityoncrash_ entries run one apart, from 2131755158 to 2131755166.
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
    public static final int dialog_network_error = 2131755174;
    public static final int dialog_network_error_title = 2131755175;
    /**
     * dialog_network_error_title is 2131755175 and this field is 2131755180, so even a run of
     * similar dialog_ names is not contiguous.
     */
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
    public static final int discount_trial_bottom_text = 2131755192;
    public static final int discount_trial_btn_text = 2131755193;
    public static final int discount_trial_desc = 2131755194;
    public static final int discount_trial_title = 2131755195;
    /**
     * Names mix snake_case and camelCase, as in edit_picture_desc beside editPictureTitle, and
     * mainTitle beside main_desc further down. A lookup by name through Resources.getIdentifier
     * must use the exact spelling: "editPictureTitle", not "edit_picture_title".
     */
    public static final int edit_picture_desc = 2131755197;
    public static final int editPictureTitle = 2131755199;
    public static final int fab_transformation_scrim_behavior = 2131755200;
    public static final int fab_transformation_sheet_behavior = 2131755201;
    public static final int fail_to_share = 2131755202;
    public static final int fcm_fallback_notification_channel_label = 2131755204;
    public static final int feedback = 2131755205;
    /**
     * The first_unlock_ fields form three blocks of five, desc from 2131755209, title from
     * 2131755214 and upgrade from 2131755219. Within each block the plain name comes first, then
     * animal, baby, gender and racial at +1 to +4. Code that picks a variant should still name the
     * field directly rather than rely on that layout.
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
    public static final int first_vip_for_new_users = 2131755224;
    public static final int first_vip_free = 2131755225;
    public static final int first_vip_free_title = 2131755226;
    public static final int first_vip_free_to = 2131755227;
    public static final int first_vip_new_users_content = 2131755228;
    public static final int first_vip_take = 2131755229;
    /**
     * The function_ descriptions cover aging, baby, gender and racial, from 2131755230 to
     * 2131755233, while the first_unlock_ variants cover animal instead of aging. A single
     * feature-to-string table has to handle aging having no first_unlock_ entry and animal having
     * no function_ entry.
     */
    public static final int function_aging_desc = 2131755230;
    public static final int function_baby_desc = 2131755231;
    public static final int function_gender_desc = 2131755232;
    public static final int function_racial_desc = 2131755233;
    public static final int generating_results = 2131755236;
    public static final int hidden_me = 2131755279;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755280;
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
    public static final int mainTitle = 2131755302;
    public static final int main_desc = 2131755303;
    public static final int md_back_label = 2131755320;
    public static final int md_cancel_label = 2131755321;
    public static final int md_choose_label = 2131755322;
    public static final int md_custom_label = 2131755323;
    public static final int md_done_label = 2131755324;
    public static final int md_error_label = 2131755325;
    public static final int md_presets_label = 2131755326;
    public static final int md_storage_perm_error = 2131755327;
    /**
     * Seven module_ titles run one apart, from 2131755330 to 2131755336, covering aging, animal,
     * baby, cartoon, gender, palm and racial.
     */
    public static final int module_aging_title = 2131755330;
    public static final int module_animal_title = 2131755331;
    public static final int module_baby_title = 2131755332;
    public static final int module_cartoon_title = 2131755333;
    public static final int module_gender_title = 2131755334;
    public static final int module_palm_title = 2131755335;
    public static final int module_racial_title = 2131755336;
    /**
     * Fields follow id order, not name order: mtrl_chip_close_icon_content_description
     * (2131755338) precedes moreOptions (2131755339), and new_folder (2131755347) sits between
     * noticeContent and noticeHint. A binary search by name over this list would therefore give
     * wrong results.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131755338;
    public static final int moreOptions = 2131755339;
    public static final int moreInfo = 2131755340;
    public static final int moreDetails = 2131755341;
    public static final int moreShare = 2131755342;
    public static final int moreSave = 2131755343;
    public static final int moreRetry = 2131755344;
    public static final int noticeTitle = 2131755345;
    public static final int noticeContent = 2131755346;
    public static final int new_folder = 2131755347;
    public static final int noticeHint = 2131755348;
    public static final int noticeAction = 2131755349;
    public static final int noticeLabel = 2131755350;
    public static final int no_select_image_activity = 2131755353;
    public static final int optionBack = 2131755354;
    public static final int optionCancel = 2131755355;
    /**
     * The four path_password_ fields follow password_toggle_content_description one apart, from
     * 2131755362 to 2131755365.
     */
    public static final int password_toggle_content_description = 2131755361;
    public static final int path_password_eye = 2131755362;
    public static final int path_password_eye_mask_strike_through = 2131755363;
    public static final int path_password_eye_mask_visible = 2131755364;
    public static final int path_password_strike_through = 2131755365;
    public static final int permission_dialog_content = 2131755366;
    public static final int permission_dialog_title = 2131755367;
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
    /**
     * Each of the twelve sign names has three fields in the order _date, _name, _name_lower, one
     * apart; for aquarius these are 2131755429, 2131755430 and 2131755431. Other star_ fields are
     * placed between some triples, so one sign's id is not a fixed stride from another's. For
     * example, capricorn ends at 2131755440, but gemini starts at 2131755448.
     */
    public static final int star_aquarius_date = 2131755429;
    public static final int star_aquarius_name = 2131755430;
    public static final int star_aquarius_name_lower = 2131755431;
    public static final int star_aries_date = 2131755432;
    public static final int star_aries_name = 2131755433;
    public static final int star_aries_name_lower = 2131755434;
    public static final int star_cancer_date = 2131755435;
    public static final int star_cancer_name = 2131755436;
    public static final int star_cancer_name_lower = 2131755437;
    public static final int star_capricorn_date = 2131755438;
    public static final int star_capricorn_name = 2131755439;
    public static final int star_capricorn_name_lower = 2131755440;
    /**
     * star_change_sign and star_confirm come between the capricorn and gemini triples, at
     * 2131755441 and 2131755442.
     */
    public static final int star_change_sign = 2131755441;
    public static final int star_confirm = 2131755442;
    /**
     * The five star_day_title_ fields run one apart from 2131755443 in the order month, today,
     * tomorrow, week, year, which is alphabetical and not time order. A list shown in time order
     * has to name them explicitly.
     */
    public static final int star_day_title_month = 2131755443;
    public static final int star_day_title_today = 2131755444;
    public static final int star_day_title_tomorrow = 2131755445;
    public static final int star_day_title_week = 2131755446;
    public static final int star_day_title_year = 2131755447;
    public static final int star_gemini_date = 2131755448;
    public static final int star_gemini_name = 2131755449;
    public static final int star_gemini_name_lower = 2131755450;
    /**
     * Twelve star_info_ titles run one apart, from 2131755451 (career) to 2131755462 (symbol),
     * also in alphabetical order of their suffixes.
     */
    public static final int star_info_career_title = 2131755451;
    public static final int star_info_color_title = 2131755452;
    public static final int star_info_element_title = 2131755453;
    public static final int star_info_house_title = 2131755454;
    public static final int star_info_keywords_title = 2131755455;
    public static final int star_info_love_title = 2131755456;
    public static final int star_info_meanings_title = 2131755457;
    public static final int star_info_metal_title = 2131755458;
    public static final int star_info_number_title = 2131755459;
    public static final int star_info_quality_title = 2131755460;
    public static final int star_info_ruler_title = 2131755461;
    public static final int star_info_symbol_title = 2131755462;
    public static final int star_leo_date = 2131755463;
    public static final int star_leo_name = 2131755464;
    public static final int star_leo_name_lower = 2131755465;
    public static final int star_libra_date = 2131755466;
    public static final int star_libra_name = 2131755467;
    public static final int star_libra_name_lower = 2131755468;
    public static final int star_loading = 2131755469;
    /**
     * The six star_match_ fields run one apart, from 2131755470 to 2131755475.
     */
    public static final int star_match_confirm_text = 2131755470;
    public static final int star_match_result_love_title = 2131755471;
    public static final int star_match_result_overview_title = 2131755472;
    public static final int star_match_result_value_title = 2131755473;
    public static final int star_match_select_star_title = 2131755474;
    public static final int star_match_title = 2131755475;
    /**
     * The star_*_luck_title fields are spread out, with month at 2131755476, today at 2131755491,
     * tomorrow at 2131755492, week at 2131755496 and year at 2131755497. Unlike star_day_title_,
     * they cannot be addressed as one range.
     */
    public static final int star_month_luck_title = 2131755476;
    public static final int star_pisces_date = 2131755477;
    public static final int star_pisces_name = 2131755478;
    public static final int star_pisces_name_lower = 2131755479;
    public static final int star_read_more = 2131755480;
    public static final int star_sagittarius_date = 2131755481;
    public static final int star_sagittarius_name = 2131755482;
    public static final int star_sagittarius_name_lower = 2131755483;
    public static final int star_scorpio_date = 2131755484;
    public static final int star_scorpio_name = 2131755485;
    public static final int star_scorpio_name_lower = 2131755486;
    public static final int star_select_star_title = 2131755487;
    public static final int star_taurus_date = 2131755488;
    public static final int star_taurus_name = 2131755489;
    public static final int star_taurus_name_lower = 2131755490;
    public static final int star_today_luck_title = 2131755491;
    public static final int star_tomorrow_luck_title = 2131755492;
    public static final int star_virgo_date = 2131755493;
    public static final int star_virgo_name = 2131755494;
    public static final int star_virgo_name_lower = 2131755495;
    public static final int star_week_luck_title = 2131755496;
    public static final int star_year_luck_title = 2131755497;
    public static final int status_bar_notification_info_overflow = 2131755498;
    /**
     * The four today_match_ fields run one apart, from 2131755502 to 2131755505.
     */
    public static final int today_match_career_title = 2131755502;
    public static final int today_match_friendship_title = 2131755503;
    public static final int today_match_love_title = 2131755504;
    public static final int today_match_title = 2131755505;
    public static final int try_again = 2131755506;
    public static final int tv_subscribe_sec_subtitle = 2131755510;
    public static final int uninstalled_app = 2131755511;
    /**
     * The six unlock_ fields run one apart, from 2131755514 to 2131755519, and the vip_ block
     * starts straight after.
     */
    public static final int unlock_desc = 2131755514;
    public static final int unlock_loading_video = 2131755515;
    public static final int unlock_title = 2131755516;
    public static final int unlock_upgrade = 2131755517;
    public static final int unlock_watch_video = 2131755518;
    public static final int unlock_watch_video_desc = 2131755519;
    /**
     * Twenty-seven vip_ fields run one apart, from 2131755520 to 2131755546.
     * vip_remote_subsricbe_now and vip_subsricbe_now must be referenced with exactly these
     * spellings, both in Java and in any name-based lookup.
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
    /**
     * Forty-six zodiac_ fields run one apart, from 2131755550 to 2131755595, so the last field,
     * zodiac_vip_years_title, holds the largest value in the class. That value is 2131755595,
     * which is below Integer.MAX_VALUE (2147483647).
     */
    public static final int zodiac_dialog_retake_photo = 2131755550;
    public static final int zodiac_dialog_try_again = 2131755551;
    /**
     * The connect-server pair is spelled zodiac_error_connect_server_content and
     * zodiac_error_connect_server_tite; the other zodiac_error_ pairs use _title. Code that builds
     * these names from a prefix plus "_title" will not find this field.
     */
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
    /**
     * The two rating-for-free titles differ only in their numeric suffix, 1 and 2, and sit one
     * apart at 2131755564 and 2131755565.
     */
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
     * Private and empty, so no instance can exist; together with the final class this leaves
     * static field access as the only use.
     */
    private R$string() {
    }
}

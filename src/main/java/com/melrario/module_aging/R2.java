/*
 * Maps each id name of this module to a fixed int, held as static final fields of the nested class
 * id, which has a private constructor and no methods. Fields are mostly declared in the
 * character-code order of their names, with values rising along that order. The clear exceptions
 * are cl_bg_trial and the four hex fields after the constructor. Code reads these values by field
 * name only, and nothing here computes or checks them.
 */
package com.melrario.module_aging;

/**
 * Holds the view id constants for this module and nothing else. Each field is a static final int
 * set from a literal, so Java treats it as a compile-time constant and copies the number into any
 * class that reads it. Changing a value here does not reach code compiled against the old value
 * until that code is compiled again.
 */
public final class R2 {
  /** ButterKnife annotation ids of this module; at run time the views are found through R. */
  public static final class id {
  /**
   * Java names are case-sensitive, so the upper-case names here (BOTTOM, CENTER, LEFT, RIGHT, TOP)
   * are separate constants from the lower-case ones further down, each with its own number. For
   * example, BOTTOM is 2131361793 and bottom is 2131361888, so one cannot stand in for the other
   * in a lookup.
   */
  public static final int BOTTOM = 2131361793;

  /**
   * BaseQuickAdapter names fall between BOTTOM and CENTER because ordering compares character
   * codes. Upper-case O (79) is lower than lower-case a (97), so BOTTOM comes first, and B still
   * comes before C.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131361794;

  public static final int BaseQuickAdapter_dragging_support = 2131361795;

  public static final int BaseQuickAdapter_swiping_support = 2131361796;

  public static final int BaseQuickAdapter_viewholder_support = 2131361797;

  public static final int CENTER = 2131361798;

  /**
   * The numbers are not contiguous. CENTER is 2131361798 and LEFT is 2131361801, so 2131361799 and
   * 2131361800 belong to no field in this class. Never derive one id from another by adding or
   * subtracting.
   */
  public static final int LEFT = 2131361801;

  public static final int RIGHT = 2131361803;

  public static final int TOP = 2131361806;

  /**
   * The numbered actions follow the string order of their names, not the number in the suffix.
   * That puts _10 through _19 between _1 and _2. So accessibility_custom_action_2 is 2131361820,
   * not 2131361810, which belongs to _10. To pick action n by arithmetic on _0 would return the
   * wrong id for every n from 2 to 31.
   */
  public static final int accessibility_action_clickable_span = 2131361807;

  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * The names are kept exactly as they appear in the layouts and libraries that declare them.
   * Renaming a field here breaks the link to any resource that uses the old name.
   */
  public static final int action0 = 2131361840;

  /**
   * A name that is a prefix of another sorts first, so action_bar precedes
   * action_bar_activity_content. The same holds for wrap and wrap_content near the end.
   */
  public static final int action_bar = 2131361841;

  public static final int action_bar_activity_content = 2131361842;

  public static final int action_bar_container = 2131361843;

  public static final int action_bar_root = 2131361844;

  public static final int action_bar_spinner = 2131361845;

  public static final int action_bar_subtitle = 2131361846;

  public static final int action_bar_title = 2131361847;

  public static final int action_container = 2131361848;

  public static final int action_context_bar = 2131361849;

  public static final int action_divider = 2131361850;

  public static final int action_image = 2131361851;

  public static final int action_menu_divider = 2131361852;

  public static final int action_menu_presenter = 2131361853;

  public static final int action_mode_bar = 2131361854;

  public static final int action_mode_bar_stub = 2131361855;

  public static final int action_mode_close_button = 2131361856;

  public static final int action_text = 2131361857;

  /**
   * actions follows action_text because, after the shared prefix action, the underscore (95) has a
   * lower code than s (115).
   */
  public static final int actions = 2131361858;

  public static final int activity_chooser_view_content = 2131361859;

  public static final int add = 2131361861;

  public static final int adjust_height = 2131361862;

  public static final int adjust_width = 2131361863;

  /**
   * Ids named for this module's own screens, such as aging_main_bg or btn_aging_save, are mixed in
   * by name with others such as action_bar. Nothing in the class groups the ids by where they are
   * used.
   */
  public static final int aging_main_bg = 2131361864;

  public static final int alertTitle = 2131361865;

  public static final int always = 2131361867;

  public static final int async = 2131361870;

  public static final int auto = 2131361871;

  public static final int autoFocus = 2131361872;

  public static final int back = 2131361875;

  public static final int beginning = 2131361883;

  public static final int bindingcollectiondapter_list_id = 2131361884;

  public static final int blocking = 2131361885;

  public static final int bottom = 2131361888;

  public static final int btn_aging_save = 2131361890;

  public static final int btn_aging_share = 2131361891;

  public static final int btn_confirm = 2131361897;

  public static final int btn_free_trail = 2131361900;

  public static final int btn_got_it = 2131361903;

  public static final int btn_old_upgrade = 2131361905;

  public static final int btn_rate_new = 2131361907;

  public static final int btn_retake = 2131361909;

  public static final int btn_share_confirm = 2131361913;

  public static final int btn_trial = 2131361919;

  public static final int btn_try_again = 2131361920;

  public static final int btn_upgrade = 2131361922;

  public static final int butt = 2131361923;

  public static final int buttonPanel = 2131361924;

  public static final int camera1 = 2131361925;

  public static final int camera2 = 2131361926;

  public static final int cancel_action = 2131361927;

  public static final int card_setting_general = 2131361929;

  public static final int card_vip_info = 2131361930;

  public static final int center = 2131361935;

  public static final int checkbox = 2131361940;

  public static final int checked = 2131361941;

  public static final int chronometer = 2131361942;

  public static final int circular = 2131361943;

  public static final int civ_scan_face = 2131361947;

  public static final int cl_aging_bg = 2131361949;

  public static final int cl_btn_save = 2131361958;

  public static final int cl_btn_share = 2131361959;

  public static final int cl_btn_upgrade = 2131361960;

  /**
   * This field is declared after cl_btn_upgrade, yet its value of 2131361955 is below the
   * 2131361958 to 2131361960 of the three cl_btn fields above it. Declaration order does not
   * follow numeric order here, so a search over these ids cannot assume a sorted table.
   */
  public static final int cl_bg_trial = 2131361955;

  public static final int cl_carry_on = 2131361961;

  public static final int cl_carry_on_new_style = 2131361962;

  public static final int cl_carry_on_sub = 2131361963;

  public static final int cl_content = 2131361966;

  public static final int cl_feedback = 2131361967;

  public static final int cl_free = 2131361970;

  public static final int cl_function = 2131361971;

  public static final int cl_function_banner = 2131361972;

  public static final int cl_loading = 2131361981;

  /**
   * cl_operation is a different constant from clOperation, which is declared at the end of the
   * class in hex. A lookup by one name gets only that name's value, and the camera screen's
   * binding uses clOperation.
   */
  public static final int cl_operation = 2131361984;

  public static final int cl_privacy = 2131361992;

  public static final int cl_product_item = 2131361993;

  public static final int cl_scan_frame = 2131362003;

  public static final int cl_share_app_info = 2131362007;

  public static final int cl_share_content = 2131362008;

  public static final int cl_unlock_watch_video = 2131362018;

  public static final int cl_vip_info = 2131362020;

  public static final int clamp = 2131362023;

  public static final int cloudy = 2131362026;

  public static final int collapseActionView = 2131362029;

  public static final int container = 2131362034;

  public static final int content = 2131362035;

  public static final int contentPanel = 2131362036;

  public static final int coordinator = 2131362037;

  public static final int crash_reporting_present = 2131362038;

  public static final int custom = 2131362040;

  public static final int customPanel = 2131362041;

  public static final int customactivityoncrash_error_activity_image = 2131362043;

  public static final int customactivityoncrash_error_activity_more_info_button = 2131362044;

  public static final int customactivityoncrash_error_activity_restart_button = 2131362045;

  public static final int dark = 2131362047;

  public static final int dataBinding = 2131362048;

  public static final int daylight = 2131362049;

  public static final int decor_content_parent = 2131362050;

  public static final int default_activity_button = 2131362051;

  public static final int design_bottom_sheet = 2131362052;

  public static final int design_menu_item_action_area = 2131362053;

  public static final int design_menu_item_action_area_stub = 2131362054;

  public static final int design_menu_item_text = 2131362055;

  public static final int design_navigation_view = 2131362056;

  public static final int deviceDefault = 2131362057;

  public static final int dialog_button = 2131362058;

  public static final int disableHome = 2131362061;

  public static final int discount_trial_desc = 2131362062;

  public static final int dng = 2131362063;

  /**
   * Digits in names such as draw3x3, h264 or camera2 are part of the name only and bear no numeric
   * relation to the field's value.
   */
  public static final int draw3x3 = 2131362064;

  public static final int draw4x4 = 2131362065;

  public static final int drawPhi = 2131362066;

  public static final int dynamic = 2131362067;

  public static final int edit_query = 2131362068;

  public static final int end = 2131362069;

  public static final int end_padder = 2131362070;

  public static final int expand_activities_button = 2131362075;

  public static final int expanded_menu = 2131362076;

  public static final int exposureCorrection = 2131362077;

  public static final int fill = 2131362078;

  public static final int filled = 2131362081;

  public static final int filterControl1 = 2131362082;

  public static final int filterControl2 = 2131362083;

  public static final int first_vip_product = 2131362086;

  public static final int fixed = 2131362087;

  public static final int fl_unlock_bg = 2131362088;

  public static final int fl_unlock_bg_2 = 2131362089;

  public static final int fluorescent = 2131362092;

  public static final int focusMarkerContainer = 2131362093;

  public static final int focusMarkerFill = 2131362094;

  public static final int forever = 2131362095;

  public static final int front = 2131362096;

  public static final int function_banner = 2131362097;

  public static final int ghost_view = 2131362099;

  /**
   * glSurface (2131362100) and gl_surface_view (2131362119) are separate ids despite their similar
   * names. glSurface sorts first because upper-case S (83) has a lower code than the underscore
   * (95).
   */
  public static final int glSurface = 2131362100;

  public static final int gl_surface_view = 2131362119;

  public static final int glide_custom_view_target_tag = 2131362121;

  public static final int gone = 2131362122;

  public static final int group_divider = 2131362126;

  /**
   * The guideline ids skip numbers as well. guideline11 is 2131362156, while group_divider just
   * above is 2131362126. Only values listed in this class can be relied on to exist.
   */
  public static final int guideline11 = 2131362156;

  public static final int guideline12 = 2131362157;

  public static final int guideline21 = 2131362158;

  public static final int guideline22 = 2131362159;

  /**
   * guideline2Top sits between guideline22 and guideline31. After the shared prefix guideline2,
   * the characters compared are 1, 2 and T, and digits have lower codes than letters.
   */
  public static final int guideline2Top = 2131362160;

  public static final int guideline31 = 2131362161;

  public static final int guideline32 = 2131362162;

  public static final int guidelineBottom = 2131362163;

  public static final int guidelineLeft = 2131362164;

  public static final int guidelineRight = 2131362167;

  public static final int guidelineTop = 2131362170;

  public static final int h263 = 2131362176;

  public static final int h264 = 2131362177;

  public static final int home = 2131362179;

  public static final int homeAsUp = 2131362180;

  public static final int horizontal = 2131362181;

  public static final int icon = 2131362182;

  public static final int icon_group = 2131362184;

  public static final int icon_only = 2131362187;

  public static final int ifRoom = 2131362188;

  public static final int image = 2131362189;

  public static final int img_feedback = 2131362208;

  public static final int img_feedback_arrow = 2131362209;

  public static final int img_icon = 2131362228;

  public static final int img_privacy = 2131362251;

  public static final int img_privacy_arrow = 2131362252;

  public static final int img_save = 2131362267;

  public static final int img_select = 2131362270;

  public static final int img_share = 2131362272;

  public static final int immersion_fits_layout_overlap = 2131362283;

  public static final int immersion_navigation_bar_view = 2131362284;

  public static final int immersion_status_bar_view = 2131362285;

  public static final int incandescent = 2131362286;

  public static final int info = 2131362292;

  public static final int invisible = 2131362301;

  public static final int italic = 2131362302;

  public static final int item_touch_helper_previous_elevation = 2131362304;

  /**
   * iv_aging_back, iv_album, iv_edit_back, iv_edit_confirm, iv_edit_picture, iv_edit_rotate,
   * iv_shutter and iv_switch carry the same names as the ids the camera screen's binding looks up
   * through R.
   */
  public static final int iv_aging_back = 2131362305;

  public static final int iv_aging_frame = 2131362306;

  public static final int iv_album = 2131362307;

  public static final int iv_animal = 2131362308;

  public static final int iv_app_icon = 2131362312;

  public static final int iv_baby = 2131362313;

  public static final int iv_cartoon = 2131362322;

  public static final int iv_confirm = 2131362324;

  public static final int iv_crown = 2131362325;

  public static final int iv_depth = 2131362326;

  public static final int iv_edit_back = 2131362329;

  public static final int iv_edit_confirm = 2131362330;

  public static final int iv_edit_face_frame = 2131362331;

  public static final int iv_edit_picture = 2131362332;

  public static final int iv_edit_rotate = 2131362333;

  /**
   * iv_face_frame, iv_edit_face_frame and iv_scan_face_frame are three separate ids, and none of
   * them is ab_mFaceFrame. The camera screen's binding fills mFaceFrame from ab_mFaceFrame.
   */
  public static final int iv_face_frame = 2131362334;

  public static final int iv_feedback = 2131362335;

  public static final int iv_function_top = 2131362336;

  public static final int iv_gender = 2131362337;

  public static final int iv_home = 2131362340;

  public static final int iv_loading = 2131362341;

  public static final int iv_no_ads = 2131362342;

  public static final int iv_oldman = 2131362343;

  public static final int iv_palm = 2131362344;

  public static final int iv_privacy = 2131362348;

  public static final int iv_racial = 2131362349;

  public static final int iv_rate_close = 2131362350;

  public static final int iv_result_bg = 2131362352;

  public static final int iv_result_frame_bg = 2131362354;

  public static final int iv_rotate = 2131362356;

  public static final int iv_scan_back = 2131362357;

  public static final int iv_scan_circle1 = 2131362358;

  public static final int iv_scan_circle2 = 2131362359;

  public static final int iv_scan_face_frame = 2131362360;

  public static final int iv_scan_frame = 2131362364;

  public static final int iv_scan_line = 2131362365;

  public static final int iv_select_back = 2131362369;

  public static final int iv_select_picture = 2131362370;

  public static final int iv_setting_back = 2131362372;

  public static final int iv_setting_top_bg = 2131362373;

  public static final int iv_share_app_icon = 2131362374;

  public static final int iv_share_close = 2131362375;

  public static final int iv_share_frame = 2131362376;

  public static final int iv_shutter = 2131362381;

  public static final int iv_switch = 2131362382;

  public static final int iv_trial_back = 2131362384;

  public static final int iv_unlock_back = 2131362385;

  public static final int iv_unlock_bg = 2131362386;

  public static final int iv_unlock_close = 2131362387;

  public static final int iv_vip_back = 2131362388;

  public static final int iv_vip_crown = 2131362389;

  public static final int jpeg = 2131362390;

  /**
   * Short names such as this one are used as they stand. Each is an ordinary int id like the
   * others, with its own value.
   */
  public static final int jv = 2131362391;

  public static final int jw = 2131362392;

  public static final int labeled = 2131362394;

  public static final int largeLabel = 2131362395;

  public static final int layout_ad_container = 2131362396;

  public static final int layout_banner_ad = 2131362397;

  public static final int left = 2131362403;

  public static final int light = 2131362404;

  public static final int line = 2131362405;

  public static final int line1 = 2131362406;

  public static final int line3 = 2131362407;

  public static final int linear = 2131362408;

  public static final int listMode = 2131362409;

  /**
   * list_item follows listMode because upper-case M (77) has a lower code than the underscore
   * (95).
   */
  public static final int list_item = 2131362410;

  public static final int list_vip_product = 2131362411;

  public static final int ll_animal = 2131362412;

  public static final int ll_baby = 2131362413;

  public static final int ll_cartoon = 2131362414;

  public static final int ll_depth = 2131362415;

  public static final int ll_gender = 2131362416;

  public static final int ll_no_ads = 2131362417;

  public static final int ll_oldman = 2131362418;

  public static final int ll_palm = 2131362419;

  public static final int ll_racial = 2131362420;

  public static final int ll_vip_content = 2131362426;

  public static final int load_more_load_end_view = 2131362427;

  public static final int load_more_load_fail_view = 2131362428;

  public static final int load_more_loading_view = 2131362429;

  public static final int loading_progress = 2131362430;

  public static final int loading_text = 2131362431;

  /**
   * From masked (2131362436) to off (2131362485), each field is exactly one higher than the field
   * before it, and then on jumps to 2131362487. Such runs are only how these values fell, and
   * nothing in the class keeps them.
   */
  public static final int masked = 2131362436;

  public static final int md_buttonDefaultNegative = 2131362437;

  public static final int md_buttonDefaultNeutral = 2131362438;

  /**
   * md_colorA, md_colorALabel and md_colorAValue come before md_colorB because each shorter name
   * is a prefix of the next.
   */
  public static final int md_buttonDefaultPositive = 2131362439;

  public static final int md_colorA = 2131362440;

  public static final int md_colorALabel = 2131362441;

  public static final int md_colorAValue = 2131362442;

  public static final int md_colorB = 2131362443;

  public static final int md_colorBLabel = 2131362444;

  public static final int md_colorBValue = 2131362445;

  public static final int md_colorChooserCustomFrame = 2131362446;

  public static final int md_colorG = 2131362447;

  public static final int md_colorGLabel = 2131362448;

  public static final int md_colorGValue = 2131362449;

  public static final int md_colorIndicator = 2131362450;

  public static final int md_colorR = 2131362451;

  public static final int md_colorRLabel = 2131362452;

  public static final int md_colorRValue = 2131362453;

  public static final int md_content = 2131362454;

  public static final int md_contentListViewFrame = 2131362455;

  public static final int md_contentRecyclerView = 2131362456;

  public static final int md_contentScrollView = 2131362457;

  public static final int md_control = 2131362458;

  public static final int md_customViewFrame = 2131362459;

  public static final int md_grid = 2131362460;

  public static final int md_hexInput = 2131362461;

  public static final int md_icon = 2131362462;

  public static final int md_label = 2131362463;

  public static final int md_minMax = 2131362464;

  public static final int md_promptCheckbox = 2131362465;

  public static final int md_root = 2131362466;

  public static final int md_title = 2131362467;

  public static final int md_titleFrame = 2131362468;

  public static final int media_actions = 2131362469;

  public static final int message = 2131362470;

  public static final int middle = 2131362471;

  public static final int mini = 2131362472;

  public static final int mirror = 2131362473;

  public static final int mono = 2131362474;

  public static final int mtrl_child_content_container = 2131362475;

  public static final int mtrl_internal_children_alpha_tag = 2131362476;

  public static final int multiply = 2131362477;

  public static final int navigation_header_container = 2131362478;

  public static final int never = 2131362479;

  public static final int none = 2131362480;

  public static final int normal = 2131362481;

  public static final int notification_background = 2131362482;

  public static final int notification_main_column = 2131362483;

  public static final int notification_main_column_container = 2131362484;

  public static final int off = 2131362485;

  public static final int on = 2131362487;

  public static final int onAttachStateChangeListener = 2131362488;

  public static final int onDateChanged = 2131362489;

  public static final int outline = 2131362492;

  public static final int packed = 2131362493;

  public static final int parallax = 2131362497;

  public static final int parent = 2131362498;

  /**
   * parentPanel sorts before parent_matrix because upper-case P (80) is lower than the underscore
   * (95).
   */
  public static final int parentPanel = 2131362499;

  public static final int parent_matrix = 2131362500;

  public static final int percent = 2131362502;

  public static final int picture = 2131362503;

  public static final int pin = 2131362504;

  public static final int progress_circular = 2131362507;

  public static final int progress_horizontal = 2131362508;

  /**
   * r7 precedes radial because 7 has a lower code than a. The same rule puts t9 before tabMode, u4
   * and u7 before um, and w0 before wide.
   */
  public static final int r7 = 2131362517;

  public static final int radial = 2131362518;

  public static final int radio = 2131362519;

  public static final int rate_title_new = 2131362520;

  public static final int ratingbar_new = 2131362521;

  public static final int repeat = 2131362528;

  public static final int right = 2131362529;

  public static final int right_icon = 2131362530;

  public static final int right_side = 2131362531;

  public static final int riv_share_base = 2131362532;

  public static final int round = 2131362535;

  public static final int save_image_matrix = 2131362544;

  public static final int save_non_transition_alpha = 2131362545;

  public static final int save_scale_type = 2131362546;

  public static final int sb_aging_level = 2131362547;

  public static final int sb_share_level = 2131362548;

  public static final int screen = 2131362549;

  public static final int scrollIndicatorDown = 2131362551;

  public static final int scrollIndicatorUp = 2131362552;

  public static final int scrollView = 2131362553;

  public static final int scrollable = 2131362558;

  public static final int search_badge = 2131362559;

  public static final int search_bar = 2131362560;

  public static final int search_button = 2131362561;

  public static final int search_close_btn = 2131362562;

  public static final int search_edit_frame = 2131362563;

  public static final int search_go_btn = 2131362564;

  public static final int search_mag_icon = 2131362565;

  public static final int search_plate = 2131362566;

  public static final int search_src_text = 2131362567;

  public static final int search_voice_btn = 2131362568;

  public static final int second_vip_product = 2131362569;

  public static final int select_dialog_listview = 2131362570;

  /**
   * select_item_product comes before selected because, after select, the underscore (95) has a
   * lower code than e (101).
   */
  public static final int select_item_product = 2131362571;

  public static final int selected = 2131362572;

  public static final int shortcut = 2131362573;

  public static final int showCustom = 2131362574;

  public static final int showHome = 2131362575;

  public static final int showTitle = 2131362576;

  public static final int smallLabel = 2131362577;

  public static final int snackbar_action = 2131362580;

  public static final int snackbar_text = 2131362581;

  public static final int solid = 2131362584;

  public static final int solid_line = 2131362585;

  public static final int spacer = 2131362594;

  public static final int split_action_bar = 2131362595;

  public static final int spread = 2131362596;

  public static final int spread_inside = 2131362597;

  public static final int square = 2131362598;

  public static final int src_atop = 2131362600;

  public static final int src_in = 2131362601;

  public static final int src_over = 2131362602;

  public static final int standard = 2131362604;

  public static final int start = 2131362610;

  public static final int status_bar_latest_event_content = 2131362611;

  public static final int statusbarutil_fake_status_bar_view = 2131362612;

  public static final int statusbarutil_translucent_view = 2131362613;

  public static final int stereo = 2131362614;

  public static final int stretch = 2131362619;

  public static final int submenuarrow = 2131362620;

  public static final int submit_area = 2131362621;

  public static final int surface = 2131362623;

  public static final int surface_view = 2131362624;

  public static final int surface_view_root = 2131362625;

  public static final int sweep = 2131362626;

  public static final int t9 = 2131362627;

  public static final int tabMode = 2131362628;

  public static final int tag_accessibility_actions = 2131362630;

  public static final int tag_accessibility_clickable_spans = 2131362631;

  public static final int tag_accessibility_heading = 2131362632;

  public static final int tag_accessibility_pane_title = 2131362633;

  public static final int tag_screen_reader_focusable = 2131362634;

  public static final int tag_transition_group = 2131362635;

  public static final int tag_unhandled_key_event_manager = 2131362636;

  public static final int tag_unhandled_key_listeners = 2131362637;

  public static final int takePicture = 2131362638;

  public static final int text = 2131362639;

  public static final int text2 = 2131362640;

  public static final int textSpacerNoButtons = 2131362641;

  public static final int textSpacerNoTitle = 2131362642;

  /**
   * textWatcher, text_input_password_toggle and textinput_counter show the whole rule at one
   * position. After text, W (87) sorts before the underscore (95), which sorts before i (105), and
   * their values 2131362644, 2131362647 and 2131362649 rise in the same order.
   */
  public static final int textWatcher = 2131362644;

  public static final int text_input_password_toggle = 2131362647;

  public static final int textinput_counter = 2131362649;

  public static final int textinput_error = 2131362650;

  public static final int textinput_helper_text = 2131362651;

  public static final int texture = 2131362652;

  public static final int texture_view = 2131362653;

  public static final int time = 2131362654;

  public static final int title = 2131362655;

  public static final int titleDividerNoCustom = 2131362656;

  public static final int title_template = 2131362657;

  public static final int to = 2131362659;

  public static final int top = 2131362664;

  public static final int topPanel = 2131362665;

  public static final int torch = 2131362666;

  public static final int touch_outside = 2131362667;

  public static final int transition_current_scene = 2131362668;

  public static final int transition_layout_save = 2131362669;

  public static final int transition_position = 2131362670;

  public static final int transition_scene_layoutid_cache = 2131362671;

  public static final int transition_transform = 2131362672;

  public static final int tv_aging_fifty_years = 2131362673;

  public static final int tv_aging_now = 2131362674;

  public static final int tv_aging_title = 2131362675;

  public static final int tv_animal_desc = 2131362676;

  public static final int tv_app_name = 2131362679;

  public static final int tv_baby_desc = 2131362680;

  public static final int tv_baby_palm = 2131362683;

  public static final int tv_cartoon_desc = 2131362687;

  public static final int tv_content = 2131362692;

  public static final int tv_depth_desc = 2131362695;

  public static final int tv_desc_new = 2131362697;

  public static final int tv_discount_trial_bottom = 2131362698;

  public static final int tv_discount_trial_title = 2131362699;

  public static final int tv_edit_picture_desc = 2131362700;

  public static final int tv_feedback = 2131362702;

  public static final int tv_feedback_desc = 2131362703;

  public static final int tv_free_title = 2131362706;

  public static final int tv_free_trial = 2131362707;

  public static final int tv_function_desc = 2131362708;

  public static final int tv_gender_desc = 2131362709;

  public static final int tv_general = 2131362710;

  public static final int tv_loading = 2131362733;

  public static final int tv_main_desc = 2131362740;

  public static final int tv_module_unlock_title = 2131362747;

  public static final int tv_msg = 2131362748;

  public static final int tv_no_ads_desc = 2131362751;

  public static final int tv_oldman_desc = 2131362752;

  public static final int tv_privacy = 2131362762;

  public static final int tv_privacy_desc = 2131362763;

  public static final int tv_product_desc = 2131362764;

  public static final int tv_product_item = 2131362765;

  public static final int tv_prompt = 2131362767;

  public static final int tv_racial_desc = 2131362769;

  public static final int tv_scanning = 2131362778;

  public static final int tv_sec_content = 2131362780;

  public static final int tv_share_fifty_years = 2131362782;

  public static final int tv_share_info_desc = 2131362783;

  public static final int tv_share_info_title = 2131362784;

  public static final int tv_share_now = 2131362785;

  public static final int tv_share_title = 2131362786;

  public static final int tv_subscribe_now_subtitle = 2131362793;

  public static final int tv_subscribe_sec_subtitle = 2131362794;

  public static final int tv_title = 2131362796;

  public static final int tv_unlock_desc = 2131362805;

  public static final int tv_unlock_title = 2131362806;

  public static final int tv_unlock_watch_video = 2131362807;

  public static final int tv_user_vip_desc = 2131362808;

  public static final int tv_user_vip_title = 2131362809;

  public static final int tv_vip_already = 2131362812;

  public static final int tv_vip_content = 2131362813;

  public static final int tv_vip_desc = 2131362814;

  public static final int tv_vip_introduce = 2131362815;

  public static final int tv_vip_type = 2131362816;

  public static final int u4 = 2131362820;

  public static final int u7 = 2131362821;

  public static final int um = 2131362822;

  public static final int unchecked = 2131362823;

  public static final int uniform = 2131362824;

  public static final int unlabeled = 2131362825;

  public static final int up = 2131362827;

  public static final int useLogo = 2131362828;

  /**
   * vc through vy follow plain letter order at each position. vc comes before video (c before i),
   * video before view_background_new (d before e), visible after the view_ names (s after e), and
   * then come vv_video and vy.
   */
  public static final int vc = 2131362829;

  public static final int video = 2131362830;

  public static final int view_background_new = 2131362831;

  public static final int view_bottom_background = 2131362833;

  public static final int view_desc_star = 2131362834;

  public static final int view_line = 2131362835;

  public static final int view_offset_helper = 2131362836;

  public static final int visible = 2131362839;

  public static final int vv_video = 2131362841;

  public static final int vy = 2131362842;

  public static final int w0 = 2131362843;

  public static final int wide = 2131362845;

  public static final int withText = 2131362846;

  public static final int wrap = 2131362848;

  public static final int wrap_content = 2131362849;

  public static final int xbanner_pointId = 2131362851;

  /**
   * zoom is the last name in sorted order and has the highest decimal literal, 2131362852. The hex
   * fields declared after the constructor continue above it.
   */
  public static final int zoom = 2131362852;

  /**
   * Private so that the class cannot be instantiated. It exists only to hold the static constants
   * above.
   */
  private id() {}
  /**
   * Hex literals give int constants of the same kind as the decimal ones. 0x7f0a0425 is
   * 2131362853, one above zoom, and the next three are 2131362854, 2131362855 and 2131362856.
   */
  public static final int ab_mFaceFrame = 0x7f0a0425;
  /**
   * Where a field stands in the class body, here after the constructor and out of name order, has
   * no effect on its value or on lookups by its name.
   */
  public static final int ab_mMainFaceBgView = 0x7f0a0426;
  /**
   * cameraView, ab_mFaceFrame, clOperation and ab_mMainFaceBgView are the names the camera
   * screen's binding looks up for mCameraView, mFaceFrame, clOperation and mMainFaceBgView.
   */
  public static final int cameraView = 0x7f0a0427;
  /**
   * clOperation (2131362856) and cl_operation (2131361984) are distinct constants, and one cannot
   * stand in for the other.
   */
  public static final int clOperation = 0x7f0a0428;
  }
}

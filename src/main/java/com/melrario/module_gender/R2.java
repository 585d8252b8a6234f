/*
 * Gives each view or item name a fixed int through a public static final field in the nested class
 * id, so callers refer to an id as R2.id.name. Nothing here runs code: there are no methods, and
 * the only constructor is private, so every use is a plain read of a constant by name. The outer
 * class is final and holds nothing but the nested class.
 */
package com.melrario.module_gender;

/**
 * Holds one int id per view or item name. Each value packs the package byte, the type byte and an
 * entry index into 32 bits. For example, 0x7f0a0001 splits into package 0x7f, type 0x0a and entry
 * 0x0001. Every constant here shares the 0x7f0a prefix, so only the low 16 bits tell two ids
 * apart. With 0x7f as the top byte the sign bit is clear, so every id is a positive int.
 */
public final class R2 {
  /** ButterKnife annotation ids of this module; at run time the views are found through R. */
  public static final class id {
  /**
   * Each field is a static final int set from a literal, so Java copies the number into every
   * class that reads it when that class is compiled. Changing a value here does not update classes
   * that were built earlier; they keep the old number until they are rebuilt. Being compile-time
   * constants, these ids are also legal as switch case labels.
   */
  public static final int BOTTOM = 0x7f0a0001;

  /**
   * Entries are ordered by name in ASCII order, so uppercase names come first. The values rise in
   * that same order, from 0x7f0a0001 up to 0x7f0a0423 at the end.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f0a0002;

  /**
   * As a worked value, 0x7f0a0003 is 2131361795 in decimal: the shared prefix 0x7f0a0000 is
   * 2131361792, and the low 16 bits add 3.
   */
  public static final int BaseQuickAdapter_dragging_support = 0x7f0a0003;

  /**
   * The four BaseQuickAdapter names share that prefix and differ only after it, so in text order
   * they sit together at 0x0002 to 0x0005.
   */
  public static final int BaseQuickAdapter_swiping_support = 0x7f0a0004;

  /**
   * Integer.toHexString prints a value without the 0x prefix, for example 7f0a0005 for this field,
   * which lets a logged id be matched to its name here.
   */
  public static final int BaseQuickAdapter_viewholder_support = 0x7f0a0005;

  /**
   * A view without an id reports View.NO_ID, which is -1; since every value here is positive, such
   * a view never matches one of these constants.
   */
  public static final int CENTER = 0x7f0a0006;

  /**
   * The values are not contiguous. CENTER is 0x7f0a0006 and LEFT is 0x7f0a0009, so an id cannot be
   * found by adding an offset to a neighbouring one.
   */
  public static final int LEFT = 0x7f0a0009;

  /**
   * RIGHT is 0x7f0a000b, two above LEFT at 0x7f0a0009, so the gap between neighbours varies even
   * inside one group of names.
   */
  public static final int RIGHT = 0x7f0a000b;

  /**
   * TOP is 0x7f0a000e, low 16 bits 14, the last of the uppercase names; the lowercase names begin
   * at the next value, 0x000f.
   */
  public static final int TOP = 0x7f0a000e;

  /**
   * A lowercase name sorts after every uppercase one because 'a' is 0x61 and 'T' is 0x54, which is
   * why this entry directly follows TOP.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a000f;

  /**
   * The 32 accessibility_custom_action names, _0 through _31, take the 32 consecutive values
   * 0x7f0a0010 to 0x7f0a002f with no gap, so the run is dense even though its order is by text.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0010;

  public static final int accessibility_custom_action_1 = 0x7f0a0011;

  /**
   * Names sort as text, not as numbers: _1 is 0x7f0a0011, _10 is 0x7f0a0012 and _2 is 0x7f0a001c.
   * An action number therefore cannot be turned into its id by adding it to the value of _0.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0012;

  /**
   * View.generateViewId hands out values from 1 up to 0x00ffffff, so an id made that way at run
   * time can never equal one of these, whose top byte is 0x7f.
   */
  public static final int accessibility_custom_action_11 = 0x7f0a0013;

  public static final int accessibility_custom_action_12 = 0x7f0a0014;

  public static final int accessibility_custom_action_13 = 0x7f0a0015;

  public static final int accessibility_custom_action_14 = 0x7f0a0016;

  public static final int accessibility_custom_action_15 = 0x7f0a0017;

  public static final int accessibility_custom_action_16 = 0x7f0a0018;

  public static final int accessibility_custom_action_17 = 0x7f0a0019;

  public static final int accessibility_custom_action_18 = 0x7f0a001a;

  public static final int accessibility_custom_action_19 = 0x7f0a001b;

  public static final int accessibility_custom_action_2 = 0x7f0a001c;

  public static final int accessibility_custom_action_20 = 0x7f0a001d;

  public static final int accessibility_custom_action_21 = 0x7f0a001e;

  public static final int accessibility_custom_action_22 = 0x7f0a001f;

  public static final int accessibility_custom_action_23 = 0x7f0a0020;

  public static final int accessibility_custom_action_24 = 0x7f0a0021;

  public static final int accessibility_custom_action_25 = 0x7f0a0022;

  public static final int accessibility_custom_action_26 = 0x7f0a0023;

  public static final int accessibility_custom_action_27 = 0x7f0a0024;

  public static final int accessibility_custom_action_28 = 0x7f0a0025;

  public static final int accessibility_custom_action_29 = 0x7f0a0026;

  /**
   * _3 at 0x7f0a0027 follows _29 at 0x7f0a0026, and _4 at 0x7f0a002a follows _31 at 0x7f0a0029;
   * each single digit comes right after the two-digit names that start with the digit before it.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0027;

  public static final int accessibility_custom_action_30 = 0x7f0a0028;

  public static final int accessibility_custom_action_31 = 0x7f0a0029;

  public static final int accessibility_custom_action_4 = 0x7f0a002a;

  public static final int accessibility_custom_action_5 = 0x7f0a002b;

  public static final int accessibility_custom_action_6 = 0x7f0a002c;

  public static final int accessibility_custom_action_7 = 0x7f0a002d;

  public static final int accessibility_custom_action_8 = 0x7f0a002e;

  /**
   * _9 at 0x7f0a002f ends the run: 0x2f minus 0x10 is 31, one less than the 32 names, which
   * confirms there is no gap inside it.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a002f;

  /**
   * action0 follows the accessibility names because the strings first differ at their third
   * letter, where 'c' of 'acc' is below 't' of 'act'.
   */
  public static final int action0 = 0x7f0a0030;

  public static final int action_bar = 0x7f0a0031;

  public static final int action_bar_activity_content = 0x7f0a0032;

  public static final int action_bar_container = 0x7f0a0033;

  public static final int action_bar_root = 0x7f0a0034;

  public static final int action_bar_spinner = 0x7f0a0035;

  public static final int action_bar_subtitle = 0x7f0a0036;

  public static final int action_bar_title = 0x7f0a0037;

  public static final int action_container = 0x7f0a0038;

  public static final int action_context_bar = 0x7f0a0039;

  public static final int action_divider = 0x7f0a003a;

  public static final int action_image = 0x7f0a003b;

  public static final int action_menu_divider = 0x7f0a003c;

  public static final int action_menu_presenter = 0x7f0a003d;

  public static final int action_mode_bar = 0x7f0a003e;

  public static final int action_mode_bar_stub = 0x7f0a003f;

  public static final int action_mode_close_button = 0x7f0a0040;

  public static final int action_text = 0x7f0a0041;

  /**
   * actions, 0x7f0a0042, sorts after action_text at 0x7f0a0041: the two share 'action', and then
   * '_' (0x5f) is below 's' (0x73).
   */
  public static final int actions = 0x7f0a0042;

  public static final int activity_chooser_view_content = 0x7f0a0043;

  /**
   * add is 0x7f0a0045 while the entry before it is 0x7f0a0043, so 0x7f0a0044 is used by no field
   * in this class.
   */
  public static final int add = 0x7f0a0045;

  public static final int adjust_height = 0x7f0a0046;

  public static final int adjust_width = 0x7f0a0047;

  public static final int aging_main_bg = 0x7f0a0048;

  public static final int alertTitle = 0x7f0a0049;

  public static final int always = 0x7f0a004b;

  /**
   * always (0x004b), async (0x004e) and auto (0x004f) show a skip of two values and then none, so
   * the spacing between neighbours carries no meaning.
   */
  public static final int async = 0x7f0a004e;

  public static final int auto = 0x7f0a004f;

  /**
   * beginning at 0x7f0a005b follows auto at 0x7f0a004f, leaving the eleven values 0x0050 to 0x005a
   * to no field here.
   */
  public static final int beginning = 0x7f0a005b;

  public static final int bindingcollectiondapter_list_id = 0x7f0a005c;

  public static final int blocking = 0x7f0a005d;

  /**
   * Names are case-sensitive. bottom (0x7f0a0060) is a separate id from BOTTOM (0x7f0a0001), and
   * the same holds for center/CENTER, left/LEFT, right/RIGHT and top/TOP.
   */
  public static final int bottom = 0x7f0a0060;

  /**
   * btn_confirm and the other btn_ names are plain ints, so the result of a view's getId() can be
   * tested against them with ==.
   */
  public static final int btn_confirm = 0x7f0a0069;

  public static final int btn_free_trail = 0x7f0a006c;

  public static final int btn_gender_save = 0x7f0a006d;

  public static final int btn_gender_share = 0x7f0a006e;

  public static final int btn_got_it = 0x7f0a006f;

  public static final int btn_old_upgrade = 0x7f0a0071;

  public static final int btn_rate_new = 0x7f0a0073;

  public static final int btn_retake = 0x7f0a0075;

  public static final int btn_share_gender_confirm = 0x7f0a007a;

  public static final int btn_trial = 0x7f0a007f;

  public static final int btn_try_again = 0x7f0a0080;

  public static final int btn_upgrade = 0x7f0a0082;

  /**
   * butt follows btn_upgrade because the names first differ at the second letter, 't' versus 'u'.
   */
  public static final int butt = 0x7f0a0083;

  /**
   * buttonPanel comes right after butt: butt is a prefix of it, and a string sorts before any
   * longer string it begins.
   */
  public static final int buttonPanel = 0x7f0a0084;

  public static final int cancel_action = 0x7f0a0087;

  public static final int card_setting_general = 0x7f0a0089;

  public static final int card_vip_info = 0x7f0a008a;

  /**
   * center is 0x7f0a008f and CENTER is 0x7f0a0006, 137 apart, so changing the case of a name
   * changes which number it means.
   */
  public static final int center = 0x7f0a008f;

  public static final int checkbox = 0x7f0a0094;

  public static final int checked = 0x7f0a0095;

  public static final int chronometer = 0x7f0a0096;

  public static final int circular = 0x7f0a0097;

  public static final int civ_base_face = 0x7f0a0098;

  public static final int civ_scan_face = 0x7f0a009b;

  public static final int civ_share_base_face = 0x7f0a009c;

  public static final int cl_aging_bg = 0x7f0a009d;

  public static final int cl_bg_trial = 0x7f0a00a3;

  public static final int cl_btn_save = 0x7f0a00a6;

  public static final int cl_btn_share = 0x7f0a00a7;

  public static final int cl_btn_upgrade = 0x7f0a00a8;

  public static final int cl_carry_on = 0x7f0a00a9;

  public static final int cl_carry_on_new_style = 0x7f0a00aa;

  public static final int cl_carry_on_sub = 0x7f0a00ab;

  public static final int cl_content = 0x7f0a00ae;

  public static final int cl_feedback = 0x7f0a00af;

  public static final int cl_free = 0x7f0a00b2;

  public static final int cl_function = 0x7f0a00b3;

  public static final int cl_function_banner = 0x7f0a00b4;

  public static final int cl_gender_result = 0x7f0a00b5;

  public static final int cl_gender_share_result = 0x7f0a00b6;

  public static final int cl_loading = 0x7f0a00bd;

  public static final int cl_operation = 0x7f0a00c0;

  public static final int cl_privacy = 0x7f0a00c8;

  public static final int cl_product_item = 0x7f0a00c9;

  public static final int cl_result = 0x7f0a00d1;

  public static final int cl_scan_frame = 0x7f0a00d3;

  public static final int cl_share_app_info = 0x7f0a00d7;

  public static final int cl_share_content = 0x7f0a00d8;

  public static final int cl_share_result = 0x7f0a00d9;

  public static final int cl_unlock_watch_video = 0x7f0a00e2;

  public static final int cl_vip_info = 0x7f0a00e4;

  public static final int clamp = 0x7f0a00e7;

  public static final int collapseActionView = 0x7f0a00ed;

  public static final int container = 0x7f0a00f2;

  public static final int content = 0x7f0a00f3;

  public static final int contentPanel = 0x7f0a00f4;

  public static final int coordinator = 0x7f0a00f5;

  public static final int crash_reporting_present = 0x7f0a00f6;

  public static final int custom = 0x7f0a00f8;

  public static final int customPanel = 0x7f0a00f9;

  public static final int customactivityoncrash_error_activity_image = 0x7f0a00fb;

  public static final int customactivityoncrash_error_activity_more_info_button = 0x7f0a00fc;

  public static final int customactivityoncrash_error_activity_restart_button = 0x7f0a00fd;

  public static final int dark = 0x7f0a00ff;

  /**
   * dataBinding at 0x7f0a0100, decimal 2131362048, is the first value whose low 16 bits pass 0xff;
   * the third byte moves from 0x00 to 0x01 while the package and type bytes stay 0x7f and 0x0a.
   */
  public static final int dataBinding = 0x7f0a0100;

  public static final int decor_content_parent = 0x7f0a0102;

  public static final int default_activity_button = 0x7f0a0103;

  public static final int design_bottom_sheet = 0x7f0a0104;

  public static final int design_menu_item_action_area = 0x7f0a0105;

  public static final int design_menu_item_action_area_stub = 0x7f0a0106;

  public static final int design_menu_item_text = 0x7f0a0107;

  public static final int design_navigation_view = 0x7f0a0108;

  public static final int dialog_button = 0x7f0a010a;

  public static final int disableHome = 0x7f0a010d;

  public static final int discount_trial_desc = 0x7f0a010e;

  public static final int dynamic = 0x7f0a0113;

  public static final int edit_query = 0x7f0a0114;

  public static final int end = 0x7f0a0115;

  public static final int end_padder = 0x7f0a0116;

  public static final int expand_activities_button = 0x7f0a011b;

  public static final int expanded_menu = 0x7f0a011c;

  /**
   * For fill at 0x7f0a011e, removing the 0x7f0a0000 prefix leaves 0x011e, which is 286, its entry
   * index.
   */
  public static final int fill = 0x7f0a011e;

  public static final int filled = 0x7f0a0121;

  public static final int first_vip_product = 0x7f0a0126;

  public static final int fixed = 0x7f0a0127;

  public static final int fl_unlock_bg = 0x7f0a0128;

  public static final int fl_unlock_bg_2 = 0x7f0a0129;

  public static final int forever = 0x7f0a012f;

  public static final int function_banner = 0x7f0a0131;

  public static final int gender_main_bg = 0x7f0a0132;

  public static final int ghost_view = 0x7f0a0133;

  /**
   * Any id here can be used as a key for View.setTag(int, Object). That method rejects keys whose
   * top byte is below 2, and the 0x7f top byte passes that check.
   */
  public static final int glide_custom_view_target_tag = 0x7f0a0149;

  public static final int gone = 0x7f0a014a;

  public static final int group_divider = 0x7f0a014e;

  /**
   * guideline11 at 0x7f0a016c follows group_divider at 0x7f0a014e, so the 29 values 0x014f to
   * 0x016b are used by no field here.
   */
  public static final int guideline11 = 0x7f0a016c;

  public static final int guideline12 = 0x7f0a016d;

  public static final int guideline21 = 0x7f0a016e;

  public static final int guideline22 = 0x7f0a016f;

  /**
   * guideline2Top sorts after guideline22 because, after the shared 'guideline2', '2' (0x32) is
   * below 'T' (0x54), and it sorts before guideline31 because '2' is below '3' one letter earlier.
   */
  public static final int guideline2Top = 0x7f0a0170;

  public static final int guideline31 = 0x7f0a0171;

  public static final int guideline32 = 0x7f0a0172;

  /**
   * guidelineBottom follows guideline32 because after 'guideline' the uppercase 'B' (0x42) is
   * above every digit, which run from 0x30 to 0x39.
   */
  public static final int guidelineBottom = 0x7f0a0173;

  public static final int guidelineLeft = 0x7f0a0174;

  public static final int guidelineRight = 0x7f0a0177;

  public static final int guidelineTop = 0x7f0a017a;

  public static final int home = 0x7f0a0183;

  public static final int homeAsUp = 0x7f0a0184;

  public static final int horizontal = 0x7f0a0185;

  public static final int icon = 0x7f0a0186;

  public static final int icon_group = 0x7f0a0188;

  public static final int icon_only = 0x7f0a018b;

  public static final int ifRoom = 0x7f0a018c;

  public static final int image = 0x7f0a018d;

  public static final int img_feedback = 0x7f0a01a0;

  public static final int img_feedback_arrow = 0x7f0a01a1;

  public static final int img_gender_arrow = 0x7f0a01a5;

  public static final int img_gender_type = 0x7f0a01a6;

  public static final int img_icon = 0x7f0a01b4;

  public static final int img_privacy = 0x7f0a01cb;

  public static final int img_privacy_arrow = 0x7f0a01cc;

  public static final int img_save = 0x7f0a01db;

  public static final int img_select = 0x7f0a01de;

  /**
   * ShareDialog looks up a view by the same name, img_share, but it reads R of the cartoon module,
   * not this field.
   */
  public static final int img_share = 0x7f0a01e0;

  public static final int immersion_fits_layout_overlap = 0x7f0a01eb;

  public static final int immersion_navigation_bar_view = 0x7f0a01ec;

  public static final int immersion_status_bar_view = 0x7f0a01ed;

  public static final int info = 0x7f0a01f4;

  public static final int invisible = 0x7f0a01fd;

  public static final int italic = 0x7f0a01fe;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0200;

  /**
   * The iv_ names run from here at 0x0203 to iv_vip_crown at 0x0255, in text order.
   */
  public static final int iv_album = 0x7f0a0203;

  public static final int iv_animal = 0x7f0a0204;

  public static final int iv_baby = 0x7f0a0209;

  public static final int iv_cartoon = 0x7f0a0212;

  public static final int iv_confirm = 0x7f0a0214;

  public static final int iv_crown = 0x7f0a0215;

  public static final int iv_depth = 0x7f0a0216;

  public static final int iv_edit_back = 0x7f0a0219;

  public static final int iv_edit_confirm = 0x7f0a021a;

  public static final int iv_edit_face_frame = 0x7f0a021b;

  public static final int iv_edit_picture = 0x7f0a021c;

  public static final int iv_edit_rotate = 0x7f0a021d;

  public static final int iv_face_frame = 0x7f0a021e;

  public static final int iv_feedback = 0x7f0a021f;

  public static final int iv_function_top = 0x7f0a0220;

  public static final int iv_gender = 0x7f0a0221;

  public static final int iv_gender_back = 0x7f0a0222;

  public static final int iv_gender_home = 0x7f0a0223;

  public static final int iv_no_ads = 0x7f0a0226;

  public static final int iv_oldman = 0x7f0a0227;

  public static final int iv_palm = 0x7f0a0228;

  public static final int iv_privacy = 0x7f0a022c;

  public static final int iv_racial = 0x7f0a022d;

  public static final int iv_rate_close = 0x7f0a022e;

  public static final int iv_result = 0x7f0a022f;

  public static final int iv_result_bg = 0x7f0a0230;

  public static final int iv_rotate = 0x7f0a0234;

  public static final int iv_scan_back = 0x7f0a0235;

  public static final int iv_scan_circle1 = 0x7f0a0236;

  public static final int iv_scan_circle2 = 0x7f0a0237;

  public static final int iv_scan_face_frame = 0x7f0a0238;

  public static final int iv_scan_frame = 0x7f0a023c;

  public static final int iv_scan_line = 0x7f0a023d;

  public static final int iv_select_back = 0x7f0a0241;

  public static final int iv_select_picture = 0x7f0a0242;

  public static final int iv_setting_back = 0x7f0a0244;

  public static final int iv_setting_top_bg = 0x7f0a0245;

  public static final int iv_share_app_icon = 0x7f0a0246;

  public static final int iv_share_close = 0x7f0a0247;

  public static final int iv_share_gender_arrow = 0x7f0a024a;

  public static final int iv_share_gender_type = 0x7f0a024b;

  public static final int iv_share_result = 0x7f0a024c;

  public static final int iv_shutter = 0x7f0a024d;

  public static final int iv_switch = 0x7f0a024e;

  public static final int iv_trial_back = 0x7f0a0250;

  public static final int iv_unlock_back = 0x7f0a0251;

  public static final int iv_unlock_bg = 0x7f0a0252;

  public static final int iv_unlock_close = 0x7f0a0253;

  public static final int iv_vip_back = 0x7f0a0254;

  public static final int iv_vip_crown = 0x7f0a0255;

  public static final int jv = 0x7f0a0257;

  public static final int jw = 0x7f0a0258;

  public static final int labeled = 0x7f0a025a;

  public static final int largeLabel = 0x7f0a025b;

  public static final int layout_ad_container = 0x7f0a025c;

  public static final int layout_banner_ad = 0x7f0a025d;

  /**
   * left is 0x7f0a0263, low 16 bits 611, which puts it 602 above LEFT at 0x7f0a0009.
   */
  public static final int left = 0x7f0a0263;

  public static final int light = 0x7f0a0264;

  public static final int line = 0x7f0a0265;

  public static final int line1 = 0x7f0a0266;

  public static final int line3 = 0x7f0a0267;

  public static final int linear = 0x7f0a0268;

  public static final int listMode = 0x7f0a0269;

  public static final int list_item = 0x7f0a026a;

  public static final int list_vip_product = 0x7f0a026b;

  public static final int ll_animal = 0x7f0a026c;

  public static final int ll_baby = 0x7f0a026d;

  public static final int ll_cartoon = 0x7f0a026e;

  public static final int ll_depth = 0x7f0a026f;

  public static final int ll_gender = 0x7f0a0270;

  public static final int ll_no_ads = 0x7f0a0271;

  public static final int ll_oldman = 0x7f0a0272;

  public static final int ll_palm = 0x7f0a0273;

  public static final int ll_racial = 0x7f0a0274;

  public static final int ll_vip_content = 0x7f0a027a;

  public static final int load_more_load_end_view = 0x7f0a027b;

  public static final int load_more_load_fail_view = 0x7f0a027c;

  public static final int load_more_loading_view = 0x7f0a027d;

  public static final int loading_progress = 0x7f0a027e;

  public static final int loading_text = 0x7f0a027f;

  public static final int masked = 0x7f0a0284;

  /**
   * The three md_buttonDefault names take the consecutive values 0x0285 to 0x0287 in the order
   * Negative, Neutral, Positive, which is their text order, since 'g' of 'Neg' is below 'u' of
   * 'Neu'.
   */
  public static final int md_buttonDefaultNegative = 0x7f0a0285;

  public static final int md_buttonDefaultNeutral = 0x7f0a0286;

  public static final int md_buttonDefaultPositive = 0x7f0a0287;

  /**
   * md_colorA, md_colorALabel and md_colorAValue follow one another because each longer name
   * begins with md_colorA; the same pattern repeats for B, G and R.
   */
  public static final int md_colorA = 0x7f0a0288;

  public static final int md_colorALabel = 0x7f0a0289;

  public static final int md_colorAValue = 0x7f0a028a;

  public static final int md_colorB = 0x7f0a028b;

  public static final int md_colorBLabel = 0x7f0a028c;

  public static final int md_colorBValue = 0x7f0a028d;

  /**
   * md_colorChooserCustomFrame falls between the B and G names because 'C' (0x43) sorts between
   * 'B' and 'G'.
   */
  public static final int md_colorChooserCustomFrame = 0x7f0a028e;

  public static final int md_colorG = 0x7f0a028f;

  public static final int md_colorGLabel = 0x7f0a0290;

  public static final int md_colorGValue = 0x7f0a0291;

  public static final int md_colorIndicator = 0x7f0a0292;

  /**
   * md_colorR follows md_colorIndicator since 'I' (0x49) is below 'R' (0x52), so other names can
   * land inside the run of color fields.
   */
  public static final int md_colorR = 0x7f0a0293;

  public static final int md_colorRLabel = 0x7f0a0294;

  public static final int md_colorRValue = 0x7f0a0295;

  public static final int md_content = 0x7f0a0296;

  public static final int md_contentListViewFrame = 0x7f0a0297;

  public static final int md_contentRecyclerView = 0x7f0a0298;

  public static final int md_contentScrollView = 0x7f0a0299;

  public static final int md_control = 0x7f0a029a;

  public static final int md_customViewFrame = 0x7f0a029b;

  public static final int md_grid = 0x7f0a029c;

  public static final int md_hexInput = 0x7f0a029d;

  public static final int md_icon = 0x7f0a029e;

  public static final int md_label = 0x7f0a029f;

  public static final int md_minMax = 0x7f0a02a0;

  public static final int md_promptCheckbox = 0x7f0a02a1;

  public static final int md_root = 0x7f0a02a2;

  public static final int md_title = 0x7f0a02a3;

  public static final int md_titleFrame = 0x7f0a02a4;

  public static final int media_actions = 0x7f0a02a5;

  public static final int message = 0x7f0a02a6;

  public static final int middle = 0x7f0a02a7;

  public static final int mini = 0x7f0a02a8;

  public static final int mirror = 0x7f0a02a9;

  public static final int mtrl_child_content_container = 0x7f0a02ab;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a02ac;

  public static final int multiply = 0x7f0a02ad;

  public static final int navigation_header_container = 0x7f0a02ae;

  public static final int never = 0x7f0a02af;

  public static final int none = 0x7f0a02b0;

  public static final int normal = 0x7f0a02b1;

  public static final int notification_background = 0x7f0a02b2;

  public static final int notification_main_column = 0x7f0a02b3;

  public static final int notification_main_column_container = 0x7f0a02b4;

  /**
   * off at 0x7f0a02b5 and on at 0x7f0a02b7 leave 0x7f0a02b6 to no field here; off sorts first
   * because 'f' is below 'n'.
   */
  public static final int off = 0x7f0a02b5;

  public static final int on = 0x7f0a02b7;

  /**
   * onAttachStateChangeListener directly follows on because on is a prefix of it, and
   * onDateChanged comes next since 'A' is below 'D'.
   */
  public static final int onAttachStateChangeListener = 0x7f0a02b8;

  public static final int onDateChanged = 0x7f0a02b9;

  public static final int outline = 0x7f0a02bc;

  public static final int packed = 0x7f0a02bd;

  public static final int parallax = 0x7f0a02c1;

  public static final int parent = 0x7f0a02c2;

  public static final int parentPanel = 0x7f0a02c3;

  public static final int parent_matrix = 0x7f0a02c4;

  public static final int percent = 0x7f0a02c6;

  public static final int pin = 0x7f0a02c8;

  public static final int progress_circular = 0x7f0a02cb;

  public static final int progress_horizontal = 0x7f0a02cc;

  public static final int r7 = 0x7f0a02d5;

  public static final int radial = 0x7f0a02d6;

  public static final int radio = 0x7f0a02d7;

  public static final int rate_title_new = 0x7f0a02d8;

  public static final int ratingbar_new = 0x7f0a02d9;

  public static final int repeat = 0x7f0a02e0;

  /**
   * right is 0x7f0a02e1, 726 above RIGHT at 0x7f0a000b; in hex that difference is 0x2d6.
   */
  public static final int right = 0x7f0a02e1;

  public static final int right_icon = 0x7f0a02e2;

  public static final int right_side = 0x7f0a02e3;

  public static final int round = 0x7f0a02e7;

  public static final int save_image_matrix = 0x7f0a02f0;

  public static final int save_non_transition_alpha = 0x7f0a02f1;

  public static final int save_scale_type = 0x7f0a02f2;

  public static final int screen = 0x7f0a02f5;

  public static final int scrollIndicatorDown = 0x7f0a02f7;

  public static final int scrollIndicatorUp = 0x7f0a02f8;

  public static final int scrollView = 0x7f0a02f9;

  /**
   * scrollable follows scrollView, not the other way round, because uppercase 'V' (0x56) is below
   * lowercase 'a' (0x61).
   */
  public static final int scrollable = 0x7f0a02fe;

  public static final int search_badge = 0x7f0a02ff;

  public static final int search_bar = 0x7f0a0300;

  public static final int search_button = 0x7f0a0301;

  public static final int search_close_btn = 0x7f0a0302;

  public static final int search_edit_frame = 0x7f0a0303;

  public static final int search_go_btn = 0x7f0a0304;

  public static final int search_mag_icon = 0x7f0a0305;

  public static final int search_plate = 0x7f0a0306;

  public static final int search_src_text = 0x7f0a0307;

  public static final int search_voice_btn = 0x7f0a0308;

  public static final int second_vip_product = 0x7f0a0309;

  public static final int select_dialog_listview = 0x7f0a030a;

  public static final int select_item_product = 0x7f0a030b;

  public static final int selected = 0x7f0a030c;

  public static final int shortcut = 0x7f0a030d;

  public static final int showCustom = 0x7f0a030e;

  public static final int showHome = 0x7f0a030f;

  public static final int showTitle = 0x7f0a0310;

  public static final int smallLabel = 0x7f0a0311;

  public static final int snackbar_action = 0x7f0a0314;

  public static final int snackbar_text = 0x7f0a0315;

  /**
   * solid and solid_line are consecutive at 0x0318 and 0x0319, with the shorter name first because
   * it is a prefix of the longer one.
   */
  public static final int solid = 0x7f0a0318;

  public static final int solid_line = 0x7f0a0319;

  public static final int spacer = 0x7f0a0322;

  public static final int split_action_bar = 0x7f0a0323;

  public static final int spread = 0x7f0a0324;

  public static final int spread_inside = 0x7f0a0325;

  public static final int square = 0x7f0a0326;

  public static final int src_atop = 0x7f0a0328;

  public static final int src_in = 0x7f0a0329;

  public static final int src_over = 0x7f0a032a;

  public static final int standard = 0x7f0a032c;

  public static final int start = 0x7f0a0332;

  public static final int status_bar_latest_event_content = 0x7f0a0333;

  public static final int statusbarutil_fake_status_bar_view = 0x7f0a0334;

  public static final int statusbarutil_translucent_view = 0x7f0a0335;

  public static final int stretch = 0x7f0a033b;

  public static final int submenuarrow = 0x7f0a033c;

  public static final int submit_area = 0x7f0a033d;

  public static final int surface_view = 0x7f0a0340;

  public static final int sweep = 0x7f0a0342;

  public static final int t9 = 0x7f0a0343;

  public static final int tabMode = 0x7f0a0344;

  public static final int tag_accessibility_actions = 0x7f0a0346;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0347;

  public static final int tag_accessibility_heading = 0x7f0a0348;

  public static final int tag_accessibility_pane_title = 0x7f0a0349;

  public static final int tag_screen_reader_focusable = 0x7f0a034a;

  public static final int tag_transition_group = 0x7f0a034b;

  public static final int tag_unhandled_key_event_manager = 0x7f0a034c;

  public static final int tag_unhandled_key_listeners = 0x7f0a034d;

  /**
   * text, text2 and textSpacerNoButtons take 0x034f, 0x0350 and 0x0351: after the shared 'text',
   * the digit '2' (0x32) sorts below 'S' (0x53).
   */
  public static final int text = 0x7f0a034f;

  public static final int text2 = 0x7f0a0350;

  public static final int textSpacerNoButtons = 0x7f0a0351;

  public static final int textSpacerNoTitle = 0x7f0a0352;

  /**
   * textWatcher (0x0354) comes before text_input_password_toggle (0x0357) because 'W' is 0x57 and
   * '_' is 0x5f.
   */
  public static final int textWatcher = 0x7f0a0354;

  public static final int text_input_password_toggle = 0x7f0a0357;

  /**
   * textinput_counter follows text_input_password_toggle because '_' (0x5f) sorts below lowercase
   * 'i' (0x69); the underscore sits between the uppercase and lowercase letters.
   */
  public static final int textinput_counter = 0x7f0a0359;

  public static final int textinput_error = 0x7f0a035a;

  public static final int textinput_helper_text = 0x7f0a035b;

  public static final int time = 0x7f0a035e;

  public static final int title = 0x7f0a035f;

  public static final int titleDividerNoCustom = 0x7f0a0360;

  public static final int title_template = 0x7f0a0361;

  public static final int to = 0x7f0a0363;

  /**
   * top is 0x7f0a0368, low 16 bits 872, which puts it 858 above TOP at 0x7f0a000e.
   */
  public static final int top = 0x7f0a0368;

  public static final int topPanel = 0x7f0a0369;

  public static final int touch_outside = 0x7f0a036b;

  public static final int transition_current_scene = 0x7f0a036c;

  public static final int transition_layout_save = 0x7f0a036d;

  public static final int transition_position = 0x7f0a036e;

  public static final int transition_scene_layoutid_cache = 0x7f0a036f;

  public static final int transition_transform = 0x7f0a0370;

  /**
   * The tv_ names start here at 0x0373 and end with tv_vip_type at 0x0400; the low 16 bits cross
   * from 0x03ff to 0x0400 inside this group, between tv_vip_introduce and tv_vip_type.
   */
  public static final int tv_aging_title = 0x7f0a0373;

  public static final int tv_animal_desc = 0x7f0a0374;

  public static final int tv_baby_desc = 0x7f0a0378;

  public static final int tv_baby_palm = 0x7f0a037b;

  public static final int tv_cartoon_desc = 0x7f0a037f;

  public static final int tv_content = 0x7f0a0384;

  public static final int tv_depth_desc = 0x7f0a0387;

  public static final int tv_desc_new = 0x7f0a0389;

  public static final int tv_discount_trial_bottom = 0x7f0a038a;

  public static final int tv_discount_trial_title = 0x7f0a038b;

  public static final int tv_edit_picture_desc = 0x7f0a038c;

  public static final int tv_feedback = 0x7f0a038e;

  public static final int tv_feedback_desc = 0x7f0a038f;

  public static final int tv_free_title = 0x7f0a0392;

  public static final int tv_free_trial = 0x7f0a0393;

  public static final int tv_function_desc = 0x7f0a0394;

  public static final int tv_gender_desc = 0x7f0a0395;

  public static final int tv_general = 0x7f0a0396;

  public static final int tv_loading = 0x7f0a03ad;

  public static final int tv_main_desc = 0x7f0a03b4;

  public static final int tv_module_unlock_title = 0x7f0a03bb;

  public static final int tv_msg = 0x7f0a03bc;

  public static final int tv_no_ads_desc = 0x7f0a03bf;

  public static final int tv_oldman_desc = 0x7f0a03c0;

  public static final int tv_privacy = 0x7f0a03ca;

  public static final int tv_privacy_desc = 0x7f0a03cb;

  public static final int tv_product_desc = 0x7f0a03cc;

  public static final int tv_product_item = 0x7f0a03cd;

  public static final int tv_prompt = 0x7f0a03cf;

  public static final int tv_racial_desc = 0x7f0a03d1;

  public static final int tv_scanning = 0x7f0a03da;

  public static final int tv_sec_content = 0x7f0a03dc;

  public static final int tv_share_info_desc = 0x7f0a03df;

  public static final int tv_share_info_title = 0x7f0a03e0;

  public static final int tv_share_title = 0x7f0a03e2;

  public static final int tv_subscribe_now_subtitle = 0x7f0a03e9;

  public static final int tv_subscribe_sec_subtitle = 0x7f0a03ea;

  public static final int tv_title = 0x7f0a03ec;

  public static final int tv_unlock_desc = 0x7f0a03f5;

  public static final int tv_unlock_title = 0x7f0a03f6;

  public static final int tv_unlock_watch_video = 0x7f0a03f7;

  public static final int tv_user_vip_desc = 0x7f0a03f8;

  public static final int tv_user_vip_title = 0x7f0a03f9;

  public static final int tv_vip_already = 0x7f0a03fc;

  public static final int tv_vip_content = 0x7f0a03fd;

  public static final int tv_vip_desc = 0x7f0a03fe;

  public static final int tv_vip_introduce = 0x7f0a03ff;

  public static final int tv_vip_type = 0x7f0a0400;

  public static final int u4 = 0x7f0a0404;

  public static final int u7 = 0x7f0a0405;

  public static final int um = 0x7f0a0406;

  public static final int unchecked = 0x7f0a0407;

  public static final int uniform = 0x7f0a0408;

  public static final int unlabeled = 0x7f0a0409;

  public static final int up = 0x7f0a040b;

  public static final int useLogo = 0x7f0a040c;

  public static final int vc = 0x7f0a040d;

  public static final int view_background_new = 0x7f0a040f;

  public static final int view_bottom_background = 0x7f0a0411;

  public static final int view_desc_star = 0x7f0a0412;

  public static final int view_line = 0x7f0a0413;

  public static final int view_offset_helper = 0x7f0a0414;

  public static final int visible = 0x7f0a0417;

  public static final int vv_video = 0x7f0a0419;

  public static final int vy = 0x7f0a041a;

  public static final int w0 = 0x7f0a041b;

  public static final int wide = 0x7f0a041d;

  public static final int withText = 0x7f0a041e;

  /**
   * wrap and wrap_content are 0x0420 and 0x0421, one apart, with the shorter name first.
   */
  public static final int wrap = 0x7f0a0420;

  public static final int wrap_content = 0x7f0a0421;

  /**
   * xbanner_pointId holds the highest value, 0x7f0a0423 or 2131362851 in decimal; its low 16 bits,
   * 1059, use a small part of the 0x0000 to 0xffff range that an entry index can take.
   */
  public static final int xbanner_pointId = 0x7f0a0423;

  /**
   * The private constructor means the class is never instantiated; its constants are read only
   * through the class name.
   */
  private id() {}
  }
}

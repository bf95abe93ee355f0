/*
 * Holds a fixed table of 652 named int constants and no behavior, state or required call order.
 * The values run from 2131165190 to 2131165841 with no gaps, and each field is exactly one greater
 * than the field declared before it. Names are declared in ascending character-code order,
 * comparing one character at a time, so an underscore (0x5F) sorts after every digit and before
 * every lowercase letter, and a name that is a prefix of another comes first. Each field is a
 * static final int set from a literal, which makes it a compile-time constant. The Java compiler
 * copies such constants into every class that reads them, so a changed value reaches those classes
 * only after they are recompiled.
 */
package com.zenvano.sfshipper;

/**
 * Declared final with only a private constructor, so it can be neither subclassed nor instantiated
 * from outside, and every member is static. The class is referenced by its full identifier, dollar
 * sign included, because Java accepts that character in an ordinary class name.
 */
public final class R$drawable {
    /**
     * No code in the class calls this constructor, so no instance is ever created. Every field is
     * static, so an instance would carry nothing of its own anyway.
     */
    private R$drawable() {}

    /**
     * Lowest value in the table, at position zero. Every other field equals this number plus its
     * zero-based position, so the field at position 84 holds 2131165190 + 84 = 2131165274.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

    public static final int abc_action_bar_item_background_material = 2131165191;

    public static final int abc_btn_borderless_material = 2131165192;

    public static final int abc_btn_check_material = 2131165193;

    /**
     * Follows abc_btn_check_material because a name that is a prefix of another sorts first,
     * giving position 4 and value 2131165190 + 4 = 2131165194.
     */
    public static final int abc_btn_check_material_anim = 2131165194;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

    /**
     * The digit suffixes compare as text, so 015 follows 000 because '1' sorts after '0' in the
     * second digit. This field sits at position 6, value 2131165196.
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

    public static final int abc_btn_colored_material = 2131165197;

    public static final int abc_btn_default_mtrl_shape = 2131165198;

    public static final int abc_btn_radio_material = 2131165199;

    public static final int abc_btn_radio_material_anim = 2131165200;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

    public static final int abc_cab_background_internal_bg = 2131165205;

    public static final int abc_cab_background_top_material = 2131165206;

    public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

    public static final int abc_control_background_material = 2131165208;

    public static final int abc_dialog_material_background = 2131165209;

    public static final int abc_edit_text_material = 2131165210;

    public static final int abc_ic_ab_back_material = 2131165211;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

    public static final int abc_ic_clear_material = 2131165213;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

    public static final int abc_ic_go_search_api_material = 2131165215;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

    public static final int abc_ic_menu_overflow_material = 2131165218;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

    public static final int abc_ic_search_api_material = 2131165222;

    public static final int abc_ic_voice_search_api_material = 2131165223;

    public static final int abc_item_background_holo_dark = 2131165224;

    public static final int abc_item_background_holo_light = 2131165225;

    public static final int abc_list_divider_material = 2131165226;

    public static final int abc_list_divider_mtrl_alpha = 2131165227;

    public static final int abc_list_focused_holo = 2131165228;

    public static final int abc_list_longpressed_holo = 2131165229;

    public static final int abc_list_pressed_holo_dark = 2131165230;

    public static final int abc_list_pressed_holo_light = 2131165231;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

    public static final int abc_list_selector_background_transition_holo_light = 2131165233;

    public static final int abc_list_selector_disabled_holo_dark = 2131165234;

    public static final int abc_list_selector_disabled_holo_light = 2131165235;

    /**
     * Sorts after the background_transition and disabled selectors because 'h' follows 'b' and 'd'
     * at the first differing character. Its position is 46, value 2131165236.
     */
    public static final int abc_list_selector_holo_dark = 2131165236;

    public static final int abc_list_selector_holo_light = 2131165237;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

    public static final int abc_popup_background_mtrl_mult = 2131165239;

    public static final int abc_ratingbar_indicator_material = 2131165240;

    public static final int abc_ratingbar_material = 2131165241;

    public static final int abc_ratingbar_small_material = 2131165242;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

    public static final int abc_seekbar_thumb_material = 2131165248;

    public static final int abc_seekbar_tick_mark_material = 2131165249;

    public static final int abc_seekbar_track_material = 2131165250;

    public static final int abc_spinner_mtrl_am_alpha = 2131165251;

    public static final int abc_spinner_textfield_background_material = 2131165252;

    public static final int abc_star_black_48dp = 2131165253;

    public static final int abc_star_half_black_48dp = 2131165254;

    public static final int abc_switch_thumb_material = 2131165255;

    public static final int abc_switch_track_mtrl_alpha = 2131165256;

    public static final int abc_tab_indicator_material = 2131165257;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

    public static final int abc_text_cursor_material = 2131165259;

    public static final int abc_text_select_handle_left_mtrl = 2131165260;

    public static final int abc_text_select_handle_middle_mtrl = 2131165261;

    public static final int abc_text_select_handle_right_mtrl = 2131165262;

    public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

    public static final int abc_textfield_default_mtrl_alpha = 2131165264;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

    public static final int abc_textfield_search_material = 2131165267;

    public static final int abc_vector_test = 2131165268;

    /**
     * First name after the block of 79 abc_ entries at positions 0 through 78, so its position is
     * 79 and its value is 2131165190 + 79 = 2131165269.
     */
    public static final int activities_2 = 2131165269;

    public static final int ad_banner = 2131165270;

    public static final int arrow = 2131165271;

    public static final int avd_hide_password = 2131165272;

    public static final int avd_show_password = 2131165273;

    /**
     * The double underscore places this ahead of bg_address_dash_line, because '_' (0x5F) sorts
     * before 'a' (0x61). Position 84 opens the bg_ group, value 2131165274.
     */
    public static final int bg__white_border_bottom20 = 2131165274;

    /**
     * Suffixes compare as text, not as numbers, so bottom8 follows bottom20 because '8' (0x38)
     * sorts after '2' (0x32). Position 85, value 2131165275.
     */
    public static final int bg__white_border_bottom8 = 2131165275;

    public static final int bg_address_dash_line = 2131165276;

    public static final int bg_black_border_shareremark = 2131165277;

    /**
     * The digit '6' (0x36) sorts before '_' (0x5F), so bg_blue66_linear precedes every bg_blue_
     * name. Position 88, value 2131165278.
     */
    public static final int bg_blue66_linear = 2131165278;

    public static final int bg_blue_address_location = 2131165279;

    public static final int bg_blue_border_10 = 2131165280;

    public static final int bg_blue_border_15 = 2131165281;

    /**
     * In text order the radius-like suffixes run 10, 15, 2, 20, 22, 8, so _2 lands between _15 and
     * _20. Position 92, value 2131165282.
     */
    public static final int bg_blue_border_2 = 2131165282;

    public static final int bg_blue_border_20 = 2131165283;

    public static final int bg_blue_border_22 = 2131165284;

    /**
     * Last numeric suffix in this run, at position 95 with value 2131165285. The lift and little
     * names follow it because digits sort before letters.
     */
    public static final int bg_blue_border_8 = 2131165285;

    /**
     * 'l' sorts after '8', so the lift names follow bg_blue_border_8. Position 96 gives value
     * 2131165286.
     */
    public static final int bg_blue_border_lift10 = 2131165286;

    public static final int bg_blue_border_lift50 = 2131165287;

    /**
     * Follows the lift names because 't' sorts after 'f' at the fourth letter. Position 98, value
     * 2131165288.
     */
    public static final int bg_blue_border_little = 2131165288;

    public static final int bg_blue_cardriver = 2131165289;

    public static final int bg_blue_circle = 2131165290;

    public static final int bg_blue_gradual_change = 2131165291;

    public static final int bg_blue_gradual_change_border_10 = 2131165292;

    public static final int bg_blue_gradual_change_up_down = 2131165293;

    public static final int bg_blue_line_border_22 = 2131165294;

    public static final int bg_blue_logout = 2131165295;

    public static final int bg_blue_logout_stroke = 2131165296;

    public static final int bg_blue_mine = 2131165297;

    public static final int bg_blue_rounded22 = 2131165298;

    public static final int bg_blue_rounded25 = 2131165299;

    public static final int bg_blue_tick = 2131165300;

    public static final int bg_bt_border_payblue = 2131165301;

    public static final int bg_bt_border_paygray = 2131165302;

    public static final int bg_bt_border_typeblue = 2131165303;

    public static final int bg_bt_border_typegray = 2131165304;

    public static final int bg_bt_border_zffsblue = 2131165305;

    public static final int bg_bt_border_zffsgray = 2131165306;

    public static final int bg_bt_ordersms = 2131165307;

    /**
     * The spelling bule places this after every bg_blue_ and bg_bt_ name, since 'l' < 't' < 'u' at
     * the second letter after bg_. Position 118, value 2131165308.
     */
    public static final int bg_bule_insufficientbalance = 2131165308;

    public static final int bg_dialog_order_sms = 2131165309;

    public static final int bg_dialog_related_top = 2131165310;

    public static final int bg_edit_ordersms = 2131165311;

    public static final int bg_et_password = 2131165312;

    public static final int bg_green_rectangle = 2131165313;

    public static final int bg_grey_border_10 = 2131165314;

    public static final int bg_grey_border_20 = 2131165315;

    public static final int bg_grey_border_22 = 2131165316;

    /**
     * The single-digit suffix _4 follows _22 in text order because '4' sorts after '2'. Position
     * 127, value 2131165317.
     */
    public static final int bg_grey_border_4 = 2131165317;

    public static final int bg_grey_border_5 = 2131165318;

    public static final int bg_grey_border_8 = 2131165319;

    /**
     * The text suffix top20 comes after all numeric suffixes in the bg_grey_border_ run. Position
     * 130, value 2131165320.
     */
    public static final int bg_grey_border_top20 = 2131165320;

    public static final int bg_grey_circle = 2131165321;

    public static final int bg_grey_linear = 2131165322;

    public static final int bg_grey_side_circle = 2131165323;

    public static final int bg_grey_tick = 2131165324;

    public static final int bg_indicator = 2131165325;

    public static final int bg_insufficientbalance_str = 2131165326;

    public static final int bg_insufficientbalance_top = 2131165327;

    public static final int bg_invoiceway_blue = 2131165328;

    public static final int bg_invoiceway_bluelight = 2131165329;

    public static final int bg_invoiceway_bottom_orange = 2131165330;

    public static final int bg_invoiceway_orange = 2131165331;

    public static final int bg_item_blue_sanjiaoxing = 2131165332;

    public static final int bg_item_grey_border = 2131165333;

    public static final int bg_item_grey_sanjiaoxing = 2131165334;

    public static final int bg_item_red_border = 2131165335;

    public static final int bg_item_red_sanjiaoxing = 2131165336;

    public static final int bg_item_white_sanjiaoxing = 2131165337;

    public static final int bg_light_blue_border = 2131165338;

    public static final int bg_light_blue_border_half = 2131165339;

    public static final int bg_light_blue_gradual_border = 2131165340;

    public static final int bg_light_blue_gradual_change = 2131165341;

    public static final int bg_light_blue_otherpay_border = 2131165342;

    /**
     * lightblue follows every light_blue name because '_' sorts before 'b'. Position 153, value
     * 2131165343.
     */
    public static final int bg_lightblue_border_buleside = 2131165343;

    public static final int bg_linear_relatedbottom = 2131165344;

    public static final int bg_mine_top = 2131165345;

    public static final int bg_money = 2131165346;

    /**
     * Comes right after bg_money because the shorter name is a prefix of this one. Position 157,
     * value 2131165347.
     */
    public static final int bg_money2 = 2131165347;

    public static final int bg_option_selector = 2131165348;

    public static final int bg_orange_circle_x = 2131165349;

    public static final int bg_orange_line_border_12 = 2131165350;

    public static final int bg_orange_line_border_2 = 2131165351;

    /**
     * nullborder follows border_2 because 'n' sorts after 'b'. Position 162, value 2131165352.
     */
    public static final int bg_orange_line_nullborder_12 = 2131165352;

    /**
     * order sorts after orange because 'd' follows 'a' at the third letter, so this name ends the
     * bg_ora run. Position 163, value 2131165353.
     */
    public static final int bg_order_item = 2131165353;

    public static final int bg_radius_8 = 2131165354;

    public static final int bg_red_border_6 = 2131165355;

    public static final int bg_red_line_border_12 = 2131165356;

    public static final int bg_select_blue_border = 2131165357;

    public static final int bg_select_grey_border = 2131165358;

    public static final int bg_small_grey_border = 2131165359;

    public static final int bg_specialline_details = 2131165360;

    public static final int bg_tag_regist_blueside = 2131165361;

    public static final int bg_top_radius_8 = 2131165362;

    public static final int bg_transferresult = 2131165363;

    public static final int bg_wallet = 2131165364;

    public static final int bg_whilte_small_angle = 2131165365;

    public static final int bg_white_border = 2131165366;

    public static final int bg_white_border_10 = 2131165367;

    /**
     * The _stroke variant sits between _10 and _24, since its prefix _10 matches and the following
     * '_' sorts before any later digit pair. Position 178, value 2131165368.
     */
    public static final int bg_white_border_10_stroke = 2131165368;

    public static final int bg_white_border_24 = 2131165369;

    public static final int bg_white_border_buleside = 2131165370;

    public static final int bg_white_border_buleside_150 = 2131165371;

    public static final int bg_white_border_buleside_8 = 2131165372;

    public static final int bg_white_border_greyside = 2131165373;

    public static final int bg_white_border_greyside_150 = 2131165374;

    public static final int bg_white_border_half = 2131165375;

    public static final int bg_white_border_orangeside = 2131165376;

    public static final int bg_white_border_select = 2131165377;

    public static final int bg_white_border_select_blue = 2131165378;

    public static final int bg_white_border_shareremark = 2131165379;

    public static final int bg_white_linear = 2131165380;

    public static final int bg_white_orangeside = 2131165381;

    public static final int bg_white_tick = 2131165382;

    public static final int bg_white_top_half = 2131165383;

    public static final int bg_white_top_halfcard = 2131165384;

    public static final int bg_white_white_border_shareremark = 2131165385;

    /**
     * wihte sorts after every white name because 'i' follows 'h' at the second letter. Position
     * 196, value 2131165386.
     */
    public static final int bg_wihte_border_8 = 2131165386;

    /**
     * yeallow precedes yellow because 'a' sorts before 'l'. Position 197, value 2131165387.
     */
    public static final int bg_yeallow_line_border_12 = 2131165387;

    public static final int bg_yellow_border_20 = 2131165388;

    public static final int bg_yellow_circle = 2131165389;

    /**
     * First name after the bg_ group, which spans positions 84 through 199, or 116 entries. This
     * one is at position 200, value 2131165390.
     */
    public static final int blue_circle = 2131165390;

    public static final int border_blue_map = 2131165391;

    public static final int border_bt_blackbg = 2131165392;

    public static final int border_bt_changepic = 2131165393;

    public static final int border_bt_goodnamegray = 2131165394;

    public static final int border_bt_nextblue = 2131165395;

    public static final int border_bt_nextgray = 2131165396;

    public static final int border_bt_nextwhite = 2131165397;

    public static final int border_bt_search = 2131165398;

    public static final int border_bt_time1 = 2131165399;

    public static final int border_bt_timegrey = 2131165400;

    public static final int brvah_sample_footer_loading = 2131165401;

    public static final int brvah_sample_footer_loading_progress = 2131165402;

    /**
     * bt_ precedes every btn_ name because '_' (0x5F) sorts before 'n' (0x6E). Position 213, value
     * 2131165403.
     */
    public static final int bt_selectable_order = 2131165403;

    public static final int btn_back_selector = 2131165404;

    public static final int btn_bg_cartape = 2131165405;

    public static final int btn_bg_payname = 2131165406;

    public static final int btn_bg_time_orange = 2131165407;

    public static final int btn_bg_zhifufabgsshi = 2131165408;

    public static final int btn_blue_border = 2131165409;

    /**
     * Follows btn_blue_border because that name is its prefix. Position 220, value 2131165410.
     */
    public static final int btn_blue_border_150 = 2131165410;

    public static final int btn_blue_small_angle = 2131165411;

    public static final int btn_camera = 2131165412;

    public static final int btn_cameraadd = 2131165413;

    public static final int btn_checkbox_checked_mtrl = 2131165414;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165415;

    public static final int btn_checkbox_unchecked_mtrl = 2131165416;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165417;

    public static final int btn_choose_nor = 2131165418;

    public static final int btn_choose_per = 2131165419;

    public static final int btn_entry_dark = 2131165420;

    public static final int btn_foreground_selector = 2131165421;

    public static final int btn_gray = 2131165422;

    public static final int btn_green_shape = 2131165423;

    public static final int btn_grey_border = 2131165424;

    public static final int btn_grey_border_15 = 2131165425;

    public static final int btn_grey_border_150 = 2131165426;

    /**
     * Text order puts _7 after _150, since '7' sorts after '1'. Position 237, value 2131165427.
     */
    public static final int btn_grey_border_7 = 2131165427;

    public static final int btn_radio_off_mtrl = 2131165428;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165429;

    public static final int btn_radio_on_mtrl = 2131165430;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165431;

    public static final int btn_select_pay_cricle = 2131165432;

    /**
     * selector follows select_ because '_' sorts before 'o'. Position 243, value 2131165433.
     */
    public static final int btn_selector_ck_logout = 2131165433;

    public static final int btn_selector_login = 2131165434;

    public static final int btn_send_normal = 2131165435;

    public static final int btn_send_pressed = 2131165436;

    public static final int btn_white = 2131165437;

    /**
     * button follows every btn name because 'u' sorts after 't' at the second letter. Position
     * 248, value 2131165438.
     */
    public static final int button_selector = 2131165438;

    public static final int check_icon_selector = 2131165439;

    public static final int choose_blue = 2131165440;

    public static final int choose_nor1 = 2131165441;

    public static final int choose_nor2 = 2131165442;

    public static final int close_dialog = 2131165443;

    public static final int close_grey = 2131165444;

    public static final int comm_btn_selector = 2131165445;

    public static final int cursor = 2131165446;

    public static final int custom_tab_indicator = 2131165447;

    /**
     * Follows custom_tab_indicator because that name is its prefix. Position 258, value
     * 2131165448.
     */
    public static final int custom_tab_indicatornull = 2131165448;

    public static final int data_cover_bg = 2131165449;

    public static final int default_avatar = 2131165450;

    public static final int delete = 2131165451;

    public static final int design_bottom_navigation_item_background = 2131165452;

    public static final int design_fab_background = 2131165453;

    public static final int design_ic_visibility = 2131165454;

    /**
     * Follows design_ic_visibility by the prefix rule. Position 265, value 2131165455.
     */
    public static final int design_ic_visibility_off = 2131165455;

    public static final int design_password_eye = 2131165456;

    public static final int design_snackbar_background = 2131165457;

    public static final int dialog_bg_share = 2131165458;

    public static final int dialog_bg_white_border_half = 2131165459;

    public static final int dialog_bg_white_border_top = 2131165460;

    public static final int dialog_listbottom_shadow = 2131165461;

    public static final int divider_discuss = 2131165462;

    public static final int edit_bg_blue = 2131165463;

    public static final int edit_bg_gray = 2131165464;

    public static final int edit_bg_logout_reason = 2131165465;

    public static final int edit_bg_white = 2131165466;

    public static final int et_cursor = 2131165467;

    public static final int et_login_code = 2131165468;

    public static final int eye_close = 2131165469;

    public static final int folder_bg = 2131165470;

    public static final int frozen_state_check = 2131165471;

    public static final int frozen_state_refuse = 2131165472;

    public static final int hint_grey = 2131165473;

    public static final int home_banner_1 = 2131165474;

    /**
     * Opens the ic_ group of 41 names, which runs to position 325. Position 285, value 2131165475.
     */
    public static final int ic_arrow_lower = 2131165475;

    public static final int ic_arrow_upper = 2131165476;

    public static final int ic_bg_mine = 2131165477;

    public static final int ic_calendar_black_24dp = 2131165478;

    public static final int ic_call_answer = 2131165479;

    public static final int ic_call_answer_low = 2131165480;

    public static final int ic_call_answer_video = 2131165481;

    public static final int ic_call_answer_video_low = 2131165482;

    public static final int ic_call_decline = 2131165483;

    public static final int ic_call_decline_low = 2131165484;

    public static final int ic_clear_black_24dp = 2131165485;

    public static final int ic_comment_update = 2131165486;

    public static final int ic_date = 2131165487;

    public static final int ic_edit_black_24dp = 2131165488;

    public static final int ic_famap = 2131165489;

    public static final int ic_famapiclan = 2131165490;

    public static final int ic_gif = 2131165491;

    public static final int ic_iphone_black = 2131165492;

    public static final int ic_iphone_blue = 2131165493;

    public static final int ic_keyboard_arrow_left_black_24dp = 2131165494;

    public static final int ic_keyboard_arrow_right_black_24dp = 2131165495;

    public static final int ic_location = 2131165496;

    public static final int ic_location_truck = 2131165497;

    public static final int ic_menu_arrow_down_black_24dp = 2131165498;

    public static final int ic_menu_arrow_up_black_24dp = 2131165499;

    public static final int ic_mtrl_checked_circle = 2131165500;

    public static final int ic_mtrl_chip_checked_black = 2131165501;

    public static final int ic_mtrl_chip_checked_circle = 2131165502;

    public static final int ic_mtrl_chip_close_circle = 2131165503;

    public static final int ic_not_selected = 2131165504;

    public static final int ic_photo_camera = 2131165505;

    public static final int ic_real_name = 2131165506;

    public static final int ic_refresh_black = 2131165507;

    public static final int ic_selected = 2131165508;

    public static final int ic_selected_logout = 2131165509;

    public static final int ic_share = 2131165510;

    public static final int ic_share_white = 2131165511;

    /**
     * shomaphuang precedes shomapu because 'h' sorts before 'u'. Position 322, value 2131165512.
     */
    public static final int ic_shomaphuang = 2131165512;

    public static final int ic_shomapu = 2131165513;

    public static final int ic_sign_out = 2131165514;

    public static final int ic_weixin = 2131165515;

    /**
     * ic_ sorts before icon because '_' precedes 'o', so the whole icon_ group comes after
     * ic_weixin. The digit '3' sorts before every letter, which puts this name first at position
     * 326, value 2131165516.
     */
    public static final int icon_3000w = 2131165516;

    public static final int icon_about_us = 2131165517;

    public static final int icon_activities = 2131165518;

    public static final int icon_actshipper_loction = 2131165519;

    public static final int icon_adcodelishi = 2131165520;

    public static final int icon_address_book = 2131165521;

    public static final int icon_addresstb = 2131165522;

    public static final int icon_agreement = 2131165523;

    public static final int icon_back = 2131165524;

    public static final int icon_baozhang = 2131165525;

    public static final int icon_bianji = 2131165526;

    public static final int icon_callphones = 2131165527;

    public static final int icon_clocaddress = 2131165528;

    public static final int icon_close_related = 2131165529;

    public static final int icon_copy = 2131165530;

    public static final int icon_copyaddressnew = 2131165531;

    public static final int icon_delete_search = 2131165532;

    public static final int icon_deposit_sfdy = 2131165533;

    public static final int icon_deposit_weixin = 2131165534;

    /**
     * deposittip follows deposit_weixin because '_' sorts before 't'. Position 345, value
     * 2131165535.
     */
    public static final int icon_deposittip = 2131165535;

    public static final int icon_dialog_order_close = 2131165536;

    public static final int icon_dialog_order_sms = 2131165537;

    public static final int icon_dialog_order_sms_title = 2131165538;

    public static final int icon_dialog_related_jtbotton = 2131165539;

    public static final int icon_dialog_related_jtright = 2131165540;

    public static final int icon_dialog_related_jtright1 = 2131165541;

    public static final int icon_empty_home = 2131165542;

    public static final int icon_empty_order = 2131165543;

    /**
     * emptycity follows the empty_ names because '_' sorts before 'c'. Position 354, value
     * 2131165544.
     */
    public static final int icon_emptycity = 2131165544;

    public static final int icon_fragment_mes_pushdel = 2131165545;

    /**
     * msgdel follows mes_pushdel because 's' sorts after 'e' at the second letter. Position 356,
     * value 2131165546.
     */
    public static final int icon_fragment_msgdel = 2131165546;

    public static final int icon_fukuan = 2131165547;

    public static final int icon_guanbi = 2131165548;

    public static final int icon_image_select = 2131165549;

    /**
     * Follows icon_image_select by the prefix rule, so the 1 variants sit directly after their
     * base names. Position 360, value 2131165550.
     */
    public static final int icon_image_select1 = 2131165550;

    public static final int icon_image_un_select = 2131165551;

    public static final int icon_image_un_select1 = 2131165552;

    public static final int icon_img_ohter_del = 2131165553;

    public static final int icon_information = 2131165554;

    public static final int icon_invoicewayf = 2131165555;

    public static final int icon_invoicewaynt = 2131165556;

    public static final int icon_invoicewayt = 2131165557;

    public static final int icon_law = 2131165558;

    public static final int icon_ljsjclose = 2131165559;

    public static final int icon_location = 2131165560;

    public static final int icon_location1 = 2131165561;

    public static final int icon_locposition_car = 2131165562;

    public static final int icon_locposition_cargo = 2131165563;

    /**
     * The three names run car, cargo, carto: car is a prefix of both, and 'g' sorts before 't'.
     * This is position 374, value 2131165564.
     */
    public static final int icon_locposition_carto = 2131165564;

    public static final int icon_login_more = 2131165565;

    public static final int icon_main_bg_quick = 2131165566;

    public static final int icon_main_bg_stance = 2131165567;

    public static final int icon_money_back = 2131165568;

    public static final int icon_nowroker = 2131165569;

    public static final int icon_order_related_bottom_change = 2131165570;

    public static final int icon_order_related_bottom_glxm = 2131165571;

    public static final int icon_order_tab_blueline = 2131165572;

    /**
     * orderdetail follows order_tab_blueline because '_' sorts before 'd'. Position 383, value
     * 2131165573.
     */
    public static final int icon_orderdetail_driver_car = 2131165573;

    public static final int icon_orderdetail_loadpic_empty = 2131165574;

    public static final int icon_orderitem_list_ordersms = 2131165575;

    public static final int icon_orderitem_list_ordersmslogo = 2131165576;

    public static final int icon_orderitem_list_ordersousou = 2131165577;

    public static final int icon_orderitem_list_ordersouxuan = 2131165578;

    public static final int icon_orderitem_list_xm = 2131165579;

    public static final int icon_orderlishi_del = 2131165580;

    public static final int icon_orderother_loc = 2131165581;

    public static final int icon_paystate = 2131165582;

    public static final int icon_piclogo = 2131165583;

    public static final int icon_push_delmsg = 2131165584;

    public static final int icon_push_state1 = 2131165585;

    public static final int icon_push_state2 = 2131165586;

    public static final int icon_push_state3 = 2131165587;

    public static final int icon_push_state4 = 2131165588;

    public static final int icon_quote_arrow_down = 2131165589;

    public static final int icon_quote_arrow_up = 2131165590;

    public static final int icon_quote_chk = 2131165591;

    public static final int icon_senddiscuss = 2131165592;

    public static final int icon_shanchu = 2131165593;

    public static final int icon_shipment_location = 2131165594;

    public static final int icon_shipper_addressdel = 2131165595;

    public static final int icon_sjdcjemx1 = 2131165596;

    public static final int icon_sjdcjemx2 = 2131165597;

    public static final int icon_sjfang1 = 2131165598;

    public static final int icon_sjfang2 = 2131165599;

    public static final int icon_sjfang3 = 2131165600;

    public static final int icon_sjfang4 = 2131165601;

    public static final int icon_sjfang5 = 2131165602;

    public static final int icon_sjfang6 = 2131165603;

    public static final int icon_switchbar_close = 2131165604;

    public static final int icon_switchbar_open = 2131165605;

    public static final int icon_tab_mine_ys = 2131165606;

    public static final int icon_tab_order_ygjt = 2131165607;

    public static final int icon_tipshouquanshu = 2131165608;

    public static final int icon_title_kefu = 2131165609;

    public static final int icon_tv_bbgx = 2131165610;

    public static final int icon_tx_delmonet = 2131165611;

    public static final int icon_update = 2131165612;

    public static final int icon_upload_otherimg_ddown = 2131165613;

    public static final int icon_upload_otherimg_dup = 2131165614;

    public static final int icon_worker = 2131165615;

    public static final int icon_worker_bj = 2131165616;

    /**
     * workeradd follows worker_bj because '_' (0x5F) sorts before 'a' (0x61). Position 427, value
     * 2131165617.
     */
    public static final int icon_workeradd = 2131165617;

    public static final int icon_yktipwen = 2131165618;

    public static final int icon_yuangonggl = 2131165619;

    /**
     * zxzh3 precedes every zxzh_ name because '3' sorts before '_'. Position 430, value
     * 2131165620.
     */
    public static final int icon_zxzh3 = 2131165620;

    public static final int icon_zxzh_0 = 2131165621;

    public static final int icon_zxzh_1 = 2131165622;

    /**
     * Text order places _10 through _14 between _1 and _2. This one is at position 433, value
     * 2131165623.
     */
    public static final int icon_zxzh_10 = 2131165623;

    public static final int icon_zxzh_11 = 2131165624;

    public static final int icon_zxzh_12 = 2131165625;

    public static final int icon_zxzh_13 = 2131165626;

    public static final int icon_zxzh_14 = 2131165627;

    /**
     * Follows _14 because '2' sorts after '1' at the first suffix digit. Position 438, value
     * 2131165628.
     */
    public static final int icon_zxzh_2 = 2131165628;

    public static final int icon_zxzh_3 = 2131165629;

    public static final int icon_zxzh_4 = 2131165630;

    public static final int icon_zxzh_5 = 2131165631;

    public static final int icon_zxzh_6 = 2131165632;

    public static final int icon_zxzh_7 = 2131165633;

    public static final int icon_zxzh_8 = 2131165634;

    public static final int icon_zxzh_9 = 2131165635;

    /**
     * Letter suffixes follow _9 because digits sort before letters. Position 446; the icon_ group
     * ends at 447, giving 122 entries.
     */
    public static final int icon_zxzh_bglogin1 = 2131165636;

    public static final int icon_zxzh_bglogin2 = 2131165637;

    /**
     * im sorts after ic because 'm' follows 'c', so the im_ names start at position 448, value
     * 2131165638.
     */
    public static final int im_location = 2131165638;

    public static final int im_mine_blue = 2131165639;

    public static final int im_minedriver = 2131165640;

    public static final int im_pic_adbanner_dz = 2131165641;

    public static final int im_pic_adbanner_dz_br_lift = 2131165642;

    public static final int im_pic_adbanner_dz_br_right = 2131165643;

    public static final int im_pic_adbanner_dz_mine = 2131165644;

    public static final int im_pic_adbanner_dzcenter_bg = 2131165645;

    public static final int im_pic_pingzheng = 2131165646;

    public static final int im_pic_qita = 2131165647;

    public static final int im_splash2_title = 2131165648;

    public static final int im_version_update_bj = 2131165649;

    public static final int im_wangluo = 2131165650;

    public static final int im_xuxian = 2131165651;

    public static final int im_yunshuzhong_c = 2131165652;

    /**
     * img_ follows every im_ name because '_' sorts before 'g'. Position 463, value 2131165653.
     */
    public static final int img_driver_hp = 2131165653;

    public static final int img_driver_tx = 2131165654;

    public static final int img_fx_copyurl = 2131165655;

    public static final int img_fx_weixin = 2131165656;

    public static final int img_fx_weixinpyq = 2131165657;

    public static final int img_fx_weixinqiye = 2131165658;

    public static final int img_mine_bj = 2131165659;

    public static final int iv_blue_border_little = 2131165660;

    public static final int iv_progress_bar_blue = 2131165661;

    public static final int iv_progress_bar_grey = 2131165662;

    public static final int jt_down = 2131165663;

    public static final int jt_right = 2131165664;

    public static final int jt_up = 2131165665;

    public static final int jt_webviewblack = 2131165666;

    public static final int jt_white = 2131165667;

    public static final int line = 2131165668;

    /**
     * line1 follows line by the prefix rule, at position 479, value 2131165669.
     */
    public static final int line1 = 2131165669;

    public static final int line2 = 2131165670;

    /**
     * line_horizontal follows line1 and line2 because '_' sorts after the digits. Position 481,
     * value 2131165671.
     */
    public static final int line_horizontal = 2131165671;

    public static final int line_horizontal_dotted = 2131165672;

    public static final int line_vertical = 2131165673;

    /**
     * liveness follows line_vertical because 'v' sorts after 'n'. Position 484, value 2131165674.
     */
    public static final int liveness_blink_eye_close = 2131165674;

    public static final int liveness_blink_eye_open = 2131165675;

    public static final int liveness_exit2_icon = 2131165676;

    public static final int liveness_home_closeicon = 2131165677;

    public static final int liveness_home_loadingicon = 2131165678;

    public static final int liveness_image_center = 2131165679;

    public static final int liveness_mouth_close = 2131165680;

    public static final int liveness_mouth_open = 2131165681;

    public static final int liveness_nod_down = 2131165682;

    public static final int liveness_nod_up = 2131165683;

    public static final int liveness_shakehead_left = 2131165684;

    public static final int liveness_shakehead_right = 2131165685;

    public static final int location_yellow = 2131165686;

    public static final int megvii_liveness_left_shadow = 2131165687;

    public static final int megvii_liveness_selector_checkbox = 2131165688;

    public static final int megvii_liveness_selector_start_button = 2131165689;

    public static final int megvii_liveness_shape_agreement_toast_bg = 2131165690;

    public static final int megvii_liveness_shape_dialog_bg = 2131165691;

    public static final int megvii_liveness_shape_start_button_disable = 2131165692;

    public static final int megvii_liveness_shape_start_button_enable = 2131165693;

    public static final int megvii_liveness_shape_start_button_pressed = 2131165694;

    public static final int megvii_liveness_shape_toast_bg = 2131165695;

    public static final int megvii_liveness_start_button_bg = 2131165696;

    public static final int megvii_liveness_toast_bg = 2131165697;

    public static final int mine_more = 2131165698;

    public static final int mtrl_dialog_background = 2131165699;

    public static final int mtrl_dropdown_arrow = 2131165700;

    public static final int mtrl_ic_arrow_drop_down = 2131165701;

    public static final int mtrl_ic_arrow_drop_up = 2131165702;

    public static final int mtrl_ic_cancel = 2131165703;

    public static final int mtrl_ic_error = 2131165704;

    public static final int mtrl_popupmenu_background = 2131165705;

    public static final int mtrl_popupmenu_background_dark = 2131165706;

    public static final int mtrl_tabs_default_indicator = 2131165707;

    /**
     * nav_return precedes the navigation_ names because '_' sorts before 'i'. Position 518, value
     * 2131165708.
     */
    public static final int nav_return = 2131165708;

    public static final int navigation_delivery_icon = 2131165709;

    public static final int navigation_empty_icon = 2131165710;

    public static final int navigation_home_icon = 2131165711;

    public static final int navigation_mine_icon = 2131165712;

    public static final int navigation_msg_icon = 2131165713;

    public static final int navigation_order_icon = 2131165714;

    public static final int navigation_select = 2131165715;

    public static final int navigation_shipper_icon = 2131165716;

    /**
     * no_ precedes not because '_' sorts before 't'. Position 527, value 2131165717.
     */
    public static final int no_comment = 2131165717;

    public static final int notification_action_background = 2131165718;

    public static final int notification_bg = 2131165719;

    public static final int notification_bg_low = 2131165720;

    public static final int notification_bg_low_normal = 2131165721;

    public static final int notification_bg_low_pressed = 2131165722;

    public static final int notification_bg_normal = 2131165723;

    public static final int notification_bg_normal_pressed = 2131165724;

    public static final int notification_icon_background = 2131165725;

    public static final int notification_template_icon_bg = 2131165726;

    public static final int notification_template_icon_low_bg = 2131165727;

    public static final int notification_tile_bg = 2131165728;

    /**
     * notify follows every notification name because 'y' sorts after 'i'. Position 539, value
     * 2131165729.
     */
    public static final int notify_panel_notification_icon_bg = 2131165729;

    public static final int order_status_allot = 2131165730;

    public static final int order_status_arrive = 2131165731;

    /**
     * circle_ names follow order_status_arrive because 'c' sorts after 'a'. Position 542, value
     * 2131165732.
     */
    public static final int order_status_circle_allot = 2131165732;

    public static final int order_status_circle_arrive = 2131165733;

    public static final int order_status_circle_canceled = 2131165734;

    public static final int order_status_circle_complete = 2131165735;

    public static final int order_status_circle_invalidation = 2131165736;

    public static final int order_status_circle_loading = 2131165737;

    public static final int order_status_circle_orderreceived = 2131165738;

    public static final int order_status_circle_take_stock = 2131165739;

    public static final int order_status_circle_tobe_confirmed = 2131165740;

    public static final int order_status_circle_transporting = 2131165741;

    public static final int order_status_circle_truck_loading = 2131165742;

    /**
     * confirm follows every circle_ name because 'o' sorts after 'i'. Position 553, value
     * 2131165743.
     */
    public static final int order_status_confirm = 2131165743;

    public static final int order_status_confirmhd = 2131165744;

    public static final int order_status_no_pay = 2131165745;

    public static final int order_status_payloading = 2131165746;

    public static final int order_status_take_stock = 2131165747;

    public static final int order_status_tobe_confirmed = 2131165748;

    public static final int order_status_transporting = 2131165749;

    public static final int order_status_truck_loading = 2131165750;

    public static final int order_status_wait_completion = 2131165751;

    public static final int order_time = 2131165752;

    public static final int pay_type_balance = 2131165753;

    public static final int pay_type_balance_grey = 2131165754;

    public static final int pay_type_dianzi = 2131165755;

    public static final int pay_type_duigongfk = 2131165756;

    public static final int pay_type_shangchuangfp = 2131165757;

    public static final int pay_type_yuerhui = 2131165758;

    public static final int permissionx_default_dialog_bg = 2131165759;

    public static final int permissionx_ic_alert = 2131165760;

    public static final int permissionx_ic_install = 2131165761;

    public static final int permissionx_ic_notification = 2131165762;

    public static final int permissionx_ic_setting = 2131165763;

    public static final int phone_blue = 2131165764;

    public static final int progress_blue = 2131165765;

    public static final int progress_green = 2131165766;

    public static final int progress_yellow = 2131165767;

    /**
     * progressbar follows the progress_ names because 'b' sorts after '_'. Position 578, value
     * 2131165768.
     */
    public static final int progressbar = 2131165768;

    public static final int push_pure_close = 2131165769;

    public static final int qiyeshouquan = 2131165770;

    public static final int qiyeshouquanicon = 2131165771;

    public static final int qr_code = 2131165772;

    public static final int rectangle = 2131165773;

    public static final int right_jiantou = 2131165774;

    public static final int select_bg_blue_grey = 2131165775;

    public static final int select_textbg_blue_black = 2131165776;

    /**
     * selectable follows select_ because '_' sorts before 'a'. Position 587, value 2131165777.
     */
    public static final int selectable_bg_goods_info = 2131165777;

    public static final int selectable_bg_reason = 2131165778;

    /**
     * selector follows selectable because 'o' sorts after 'a'. Position 589, value 2131165779.
     */
    public static final int selector_login = 2131165779;

    public static final int selector_pickerview_btn = 2131165780;

    public static final int shape_blue = 2131165781;

    public static final int shape_colorful_light_bg = 2131165782;

    public static final int shape_corner_up = 2131165783;

    public static final int shape_dialog_bg = 2131165784;

    /**
     * dialoglogout follows dialog_bg because '_' sorts before 'l'. Position 595, value 2131165785.
     */
    public static final int shape_dialoglogout = 2131165785;

    public static final int shape_dialogrelated = 2131165786;

    public static final int shape_huibian = 2131165787;

    public static final int shape_huibian24 = 2131165788;

    public static final int shape_orange = 2131165789;

    public static final int shape_orderremark_end = 2131165790;

    public static final int shape_orderremark_start = 2131165791;

    public static final int shape_otherline = 2131165792;

    public static final int shape_price_divider = 2131165793;

    public static final int shape_themebiankuang = 2131165794;

    public static final int shenfenzheng1 = 2131165795;

    public static final int shenfenzheng2 = 2131165796;

    public static final int shezhi = 2131165797;

    public static final int sidebar_background = 2131165798;

    public static final int sousuo = 2131165799;

    public static final int star_full = 2131165800;

    public static final int star_null = 2131165801;

    /**
     * startup follows star_null because '_' sorts before 't'. Position 612, value 2131165802.
     */
    public static final int startup_app = 2131165802;

    public static final int startup_driver_img = 2131165803;

    public static final int startup_logo = 2131165804;

    /**
     * stat follows every star name because 't' sorts after 'r'. Position 615, value 2131165805.
     */
    public static final int stat_sys_third_app_notify = 2131165805;

    public static final int style_bg_redio_no = 2131165806;

    public static final int style_bg_redio_ok = 2131165807;

    public static final int style_radio = 2131165808;

    /**
     * test_ precedes text_ because 's' sorts before 'x'. Position 619, value 2131165809.
     */
    public static final int test_custom_background = 2131165809;

    public static final int test_level_drawable = 2131165810;

    public static final int text_color_option_selector = 2131165811;

    public static final int text_color_orange = 2131165812;

    public static final int text_color_payname = 2131165813;

    /**
     * text_indicator follows every text_color_ name because 'i' sorts after 'c'. Position 624,
     * value 2131165814.
     */
    public static final int text_indicator = 2131165814;

    public static final int tishi = 2131165815;

    public static final int tooltip_frame_dark = 2131165816;

    public static final int tooltip_frame_light = 2131165817;

    public static final int triangle_lower = 2131165818;

    public static final int triangle_on = 2131165819;

    public static final int upsdk_btn_emphasis_normal_layer = 2131165820;

    public static final int upsdk_cancel_bg = 2131165821;

    public static final int upsdk_cancel_normal = 2131165822;

    public static final int upsdk_cancel_pressed_bg = 2131165823;

    public static final int upsdk_third_download_bg = 2131165824;

    public static final int upsdk_update_all_button = 2131165825;

    /**
     * First w name, following the upsdk_ run. Position 636, value 2131165826.
     */
    public static final int whilte_sircle_angle = 2131165826;

    public static final int wwapi_top_bar_back_normal = 2131165827;

    public static final int wwapi_top_bar_button_pressed_color = 2131165828;

    public static final int wwapi_top_bar_button_stateful_color = 2131165829;

    public static final int wwapi_transparent = 2131165830;

    /**
     * xupdata precedes xupdate because 'a' sorts before 'e'. Position 641, value 2131165831.
     */
    public static final int xupdata_bg_app = 2131165831;

    public static final int xupdate_bg_app_info = 2131165832;

    public static final int xupdate_bg_app_top = 2131165833;

    public static final int xupdate_icon_app_close = 2131165834;

    public static final int xupdate_icon_app_update = 2131165835;

    /**
     * xutil follows the xupdat names because 't' sorts after 'p'. Position 646, value 2131165836.
     */
    public static final int xutil_bg_black_circular_10 = 2131165836;

    public static final int yanjing = 2131165837;

    public static final int yingyezhizhao = 2131165838;

    public static final int zhifuzhong = 2131165839;

    public static final int zhuanxian = 2131165840;

    /**
     * Highest value and last of the 652 fields: 2131165190 + 651 = 2131165841. Every value is
     * positive, distinct and below Integer.MAX_VALUE, which leaves 2147483647 - 2131165841 =
     * 16317806 of headroom.
     */
    public static final int ziliao_bg = 2131165841;
}

package com.dratetra.mall.common;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int activity_alpha_in = 2130771980;
        public static final int activity_alpha_out = 2130771981;
        public static final int pop_enter_anim = 2130772013;
        public static final int pop_exit_anim = 2130772014;
        public static final int popup_enter = 2130772015;
        public static final int popup_exit = 2130772016;
        public static final int slide_from_bottom = 2130772035;
        public static final int slide_in_right = 2130772036;
        public static final int slide_left_in = 2130772037;
        public static final int slide_left_out = 2130772038;
        public static final int slide_out_bottom = 2130772039;
        public static final int slide_out_right = 2130772040;
        public static final int slide_right_in = 2130772041;
        public static final int slide_right_out = 2130772042;

        private anim() {
        }
    }

    public static final class attr {
        public static final int classic_contentText = 2130903343;
        public static final int classic_contentTextColor = 2130903344;
        public static final int classic_contentTextSize = 2130903345;
        public static final int classic_contentViewHeight = 2130903346;
        public static final int classic_hintText = 2130903347;
        public static final int classic_hintTextColor = 2130903348;
        public static final int classic_ignoreCnOrEn = 2130903349;
        public static final int classic_maxCount = 2130903350;
        public static final int classic_showPositive = 2130903351;

        private attr() {
        }
    }

    public static final class color {
        public static final int action_sheet_blue = 2131034139;
        public static final int background_tab_pressed = 2131034147;
        public static final int bg_color = 2131034151;
        public static final int bg_common_deep = 2131034153;
        public static final int bg_saerch = 2131034154;
        public static final int black = 2131034155;
        public static final int black10 = 2131034156;
        public static final int black15 = 2131034157;
        public static final int black20 = 2131034158;
        public static final int black25 = 2131034159;
        public static final int black30 = 2131034160;
        public static final int black35 = 2131034161;
        public static final int black40 = 2131034162;
        public static final int black45 = 2131034163;
        public static final int black5 = 2131034164;
        public static final int black50 = 2131034165;
        public static final int black55 = 2131034166;
        public static final int black60 = 2131034167;
        public static final int black65 = 2131034168;
        public static final int black70 = 2131034169;
        public static final int black75 = 2131034170;
        public static final int black80 = 2131034171;
        public static final int black85 = 2131034172;
        public static final int black90 = 2131034173;
        public static final int black95 = 2131034174;
        public static final int blue = 2131034175;
        public static final int color_0065EF = 2131034195;
        public static final int color_006CFF = 2131034196;
        public static final int color_00A8FF = 2131034197;
        public static final int color_00C7B8 = 2131034198;
        public static final int color_00CE65 = 2131034199;
        public static final int color_0896DF = 2131034200;
        public static final int color_132137 = 2131034201;
        public static final int color_1449CE = 2131034202;
        public static final int color_1473F2 = 2131034203;
        public static final int color_173054 = 2131034204;
        public static final int color_1879FF = 2131034205;
        public static final int color_1C283B = 2131034206;
        public static final int color_1E3557 = 2131034207;
        public static final int color_1EC089 = 2131034208;
        public static final int color_202124 = 2131034209;
        public static final int color_232428 = 2131034210;
        public static final int color_263D60 = 2131034211;
        public static final int color_28C840 = 2131034212;
        public static final int color_333333 = 2131034213;
        public static final int color_3389FF = 2131034214;
        public static final int color_3B87F9 = 2131034215;
        public static final int color_46B4ED = 2131034216;
        public static final int color_477CE5 = 2131034217;
        public static final int color_539CFF = 2131034218;
        public static final int color_647793 = 2131034219;
        public static final int color_68ADFF = 2131034220;
        public static final int color_697382 = 2131034221;
        public static final int color_75C7F2 = 2131034222;
        public static final int color_7EB9FF = 2131034223;
        public static final int color_828B99 = 2131034224;
        public static final int color_8B91A4 = 2131034225;
        public static final int color_9070FF = 2131034226;
        public static final int color_90FE6C37 = 2131034227;
        public static final int color_97F3F3 = 2131034228;
        public static final int color_A30A18 = 2131034229;
        public static final int color_AAE5FF = 2131034230;
        public static final int color_ADABAB = 2131034231;
        public static final int color_ADBED4 = 2131034232;
        public static final int color_AEB4BD = 2131034233;
        public static final int color_C8C8C8 = 2131034234;
        public static final int color_E7F6FF = 2131034235;
        public static final int color_E8FCFE = 2131034236;
        public static final int color_E9F2FF = 2131034237;
        public static final int color_EEF2F4 = 2131034238;
        public static final int color_EFFAFE = 2131034239;
        public static final int color_F5F6F8 = 2131034240;
        public static final int color_FB002E = 2131034241;
        public static final int color_FBCC52 = 2131034242;
        public static final int color_FE395F = 2131034243;
        public static final int color_FE6C37 = 2131034244;
        public static final int color_FF1E48 = 2131034245;
        public static final int color_FF365D = 2131034246;
        public static final int color_FF5F57 = 2131034247;
        public static final int color_FF8590 = 2131034248;
        public static final int color_FF9011 = 2131034249;
        public static final int color_FF9012 = 2131034250;
        public static final int color_FF9017 = 2131034251;
        public static final int fail_color = 2131034304;
        public static final int gold = 2131034307;
        public static final int gray = 2131034308;
        public static final int green = 2131034309;
        public static final int hint_color = 2131034312;
        public static final int line_default_color = 2131034320;
        public static final int list_view_item_org = 2131034321;
        public static final int list_view_item_white = 2131034322;
        public static final int main_color = 2131034639;
        public static final int main_mall_color = 2131034640;
        public static final int notes_color = 2131034792;
        public static final int orange = 2131034796;
        public static final int pink = 2131034797;
        public static final int purple = 2131034850;
        public static final int purple_200 = 2131034851;
        public static final int purple_500 = 2131034852;
        public static final int purple_700 = 2131034853;
        public static final int red = 2131034855;
        public static final int review_color = 2131034856;
        public static final int success_color = 2131034869;
        public static final int teal_200 = 2131034879;
        public static final int teal_700 = 2131034880;
        public static final int text_color = 2131034884;
        public static final int theme_color = 2131034886;
        public static final int tip_color = 2131034887;
        public static final int transparent = 2131034890;
        public static final int tv_F3F5F7 = 2131034891;
        public static final int tv_F5F5F5 = 2131034892;
        public static final int tv_blue_3CBFFF = 2131034893;
        public static final int tv_blue_4D74DB = 2131034894;
        public static final int tv_blue_E6F7FF = 2131034895;
        public static final int tv_color_F5E0E2 = 2131034896;
        public static final int tv_gray_020202 = 2131034897;
        public static final int tv_gray_24282E = 2131034898;
        public static final int tv_gray_303133 = 2131034899;
        public static final int tv_gray_4F4E4E = 2131034900;
        public static final int tv_gray_5F3B2B = 2131034901;
        public static final int tv_gray_606266 = 2131034902;
        public static final int tv_gray_909399 = 2131034903;
        public static final int tv_gray_979797 = 2131034904;
        public static final int tv_gray_ABABAB = 2131034905;
        public static final int tv_gray_C0C4CC = 2131034906;
        public static final int tv_gray_CED4DE = 2131034907;
        public static final int tv_gray_D6D6D6 = 2131034908;
        public static final int tv_gray_EAEBED = 2131034909;
        public static final int tv_gray_EFEFEF = 2131034910;
        public static final int tv_gray_F5F5F5 = 2131034911;
        public static final int tv_gray_F9FAFB = 2131034912;
        public static final int tv_gray_FAFAFA = 2131034913;
        public static final int tv_green_00AA5A = 2131034914;
        public static final int tv_green_73CC2E = 2131034915;
        public static final int tv_green_F6FFED = 2131034916;
        public static final int tv_orange_ffeee2 = 2131034917;
        public static final int tv_red_F77B0B = 2131034918;
        public static final int tv_red_F87B0A = 2131034919;
        public static final int tv_red_FF4747 = 2131034920;
        public static final int tv_red_FFE9E9 = 2131034921;
        public static final int tv_yellow_E48A16 = 2131034922;
        public static final int tv_yellow_FFAB00 = 2131034923;
        public static final int tv_yellow_FFF4D1 = 2131034924;
        public static final int tv_yellow_FFFBE6 = 2131034925;
        public static final int white = 2131034932;
        public static final int white10 = 2131034933;
        public static final int white15 = 2131034934;
        public static final int white20 = 2131034935;
        public static final int white25 = 2131034936;
        public static final int white30 = 2131034937;
        public static final int white35 = 2131034938;
        public static final int white40 = 2131034939;
        public static final int white45 = 2131034940;
        public static final int white5 = 2131034941;
        public static final int white50 = 2131034942;
        public static final int white55 = 2131034943;
        public static final int white60 = 2131034944;
        public static final int white65 = 2131034945;
        public static final int white70 = 2131034946;
        public static final int white75 = 2131034947;
        public static final int white80 = 2131034948;
        public static final int white85 = 2131034949;
        public static final int white90 = 2131034950;
        public static final int white95 = 2131034951;
        public static final int yellow = 2131034952;

        private color() {
        }
    }

    public static final class dimen {
        public static final int ItemSpaceLarge = 2131099648;
        public static final int TextSizeLarge = 2131099649;
        public static final int WheelItemSpace = 2131099650;
        public static final int WheelLabelTextSize = 2131099651;
        public static final int WheelPadding1x = 2131099652;
        public static final int WheelPadding2x = 2131099653;
        public static final int WheelTextSize = 2131099654;
        public static final int activity_horizontal_margin = 2131099737;
        public static final int activity_vertical_margin = 2131099738;
        public static final int compute_dimen_1 = 2131099751;
        public static final int compute_dimen_10 = 2131099752;
        public static final int compute_dimen_100 = 2131099753;
        public static final int compute_dimen_115 = 2131099754;
        public static final int compute_dimen_122 = 2131099755;
        public static final int compute_dimen_126 = 2131099756;
        public static final int compute_dimen_135 = 2131099757;
        public static final int compute_dimen_145 = 2131099758;
        public static final int compute_dimen_16 = 2131099759;
        public static final int compute_dimen_165 = 2131099760;
        public static final int compute_dimen_170 = 2131099761;
        public static final int compute_dimen_18 = 2131099762;
        public static final int compute_dimen_180 = 2131099763;
        public static final int compute_dimen_20 = 2131099764;
        public static final int compute_dimen_22 = 2131099765;
        public static final int compute_dimen_220 = 2131099766;
        public static final int compute_dimen_230 = 2131099767;
        public static final int compute_dimen_24 = 2131099768;
        public static final int compute_dimen_250 = 2131099769;
        public static final int compute_dimen_26 = 2131099770;
        public static final int compute_dimen_28 = 2131099771;
        public static final int compute_dimen_3 = 2131099772;
        public static final int compute_dimen_30 = 2131099773;
        public static final int compute_dimen_310 = 2131099774;
        public static final int compute_dimen_32 = 2131099775;
        public static final int compute_dimen_35 = 2131099776;
        public static final int compute_dimen_40 = 2131099777;
        public static final int compute_dimen_410 = 2131099778;
        public static final int compute_dimen_420 = 2131099779;
        public static final int compute_dimen_44 = 2131099780;
        public static final int compute_dimen_47 = 2131099781;
        public static final int compute_dimen_50 = 2131099782;
        public static final int compute_dimen_54 = 2131099783;
        public static final int compute_dimen_60 = 2131099784;
        public static final int compute_dimen_7 = 2131099785;
        public static final int compute_dimen_70 = 2131099786;
        public static final int compute_dimen_80 = 2131099787;
        public static final int compute_dimen_86 = 2131099788;
        public static final int compute_dimen_88 = 2131099789;
        public static final int compute_dimen_9 = 2131099790;
        public static final int compute_dimen_95 = 2131099791;
        public static final int dialog_radius = 2131099843;
        public static final int dimen_10sp = 2131099844;
        public static final int dimen_12sp = 2131099845;
        public static final int dimen_13sp = 2131099846;
        public static final int dimen_14sp = 2131099847;
        public static final int dimen_15sp = 2131099848;
        public static final int dimen_16sp = 2131099849;
        public static final int dimen_18sp = 2131099850;
        public static final int dimen_20sp = 2131099851;
        public static final int dimen_22sp = 2131099852;
        public static final int dimen_24sp = 2131099853;
        public static final int dimen_8sp = 2131099854;
        public static final int dimen_back_padding_left = 2131099855;
        public static final int dimen_back_padding_right = 2131099856;
        public static final int dimen_login_item_height = 2131099857;
        public static final int dimen_login_margin_left = 2131099858;
        public static final int dimen_login_margin_right = 2131099859;
        public static final int dimen_title_height = 2131099860;
        public static final int dimen_title_text_size = 2131099861;
        public static final int home_bottom_height = 2131099879;
        public static final int home_bottom_iv_height = 2131099880;
        public static final int home_bottom_text_size = 2131099881;
        public static final int listview_item_height = 2131099885;
        public static final int shadow_size = 2131100289;
        public static final int sp_gridview_height = 2131100294;
        public static final int sp_home_decorate_height = 2131100295;
        public static final int sp_home_up_height = 2131100296;
        public static final int sp_home_up_iv_height = 2131100297;
        public static final int sp_img_no_bind = 2131100298;
        public static final int sp_l_pic_bottom_height = 2131100299;
        public static final int sp_linechart_height = 2131100300;
        public static final int sp_login_pic_height = 2131100301;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int alert_btn = 2131165294;
        public static final int alert_btn_left = 2131165295;
        public static final int alert_btn_left_sel = 2131165296;
        public static final int alert_btn_right = 2131165297;
        public static final int alert_btn_right_sel = 2131165298;
        public static final int alert_btn_sel = 2131165299;
        public static final int alert_dialog_left_selector = 2131165300;
        public static final int alert_dialog_right_selector = 2131165301;
        public static final int alert_dialog_selector = 2131165302;
        public static final int alert_top = 2131165303;
        public static final int anim_loading = 2131165304;
        public static final int bg_bottom_left_right = 2131165310;
        public static final int bg_red_10dp = 2131165315;
        public static final int bg_top_left_right = 2131165316;
        public static final int bg_transport_card = 2131165317;
        public static final int bg_white_10dp = 2131165319;
        public static final int blackground = 2131165321;
        public static final int btn_bg = 2131165322;
        public static final int dialog_bg = 2131165340;
        public static final int dialog_round = 2131165341;
        public static final int divider_1_shape = 2131165343;
        public static final int farm_market_select_bg = 2131165350;
        public static final int fram_bg = 2131165351;
        public static final int publicloading = 2131165481;
        public static final int sand_center_title_bg = 2131165494;
        public static final int search_bg = 2131165496;
        public static final int selector_lines_edit_view_bg = 2131165498;
        public static final int shape_round_f77b0b = 2131165507;
        public static final int svg_icon_loading = 2131165540;
        public static final int toast_bg = 2131165596;
        public static final int transport_btn_bg = 2131165599;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_neg = 2131230902;
        public static final int btn_pos = 2131230903;
        public static final int day_pv = 2131230981;
        public static final int day_text = 2131230982;
        public static final int hour_pv = 2131231088;
        public static final int hour_text = 2131231089;
        public static final int id_et_input = 2131231094;
        public static final int id_tv_input = 2131231096;
        public static final int img_line = 2131231104;
        public static final int iv_left = 2131231138;
        public static final int iv_right = 2131231151;
        public static final int iv_title = 2131231154;
        public static final int lLayout_bg = 2131231165;
        public static final int lil_left = 2131231177;
        public static final int linearLayout = 2131231185;
        public static final int load_more_load_end_view = 2131231229;
        public static final int load_more_load_fail_view = 2131231230;
        public static final int load_more_loading_view = 2131231231;
        public static final int load_progress = 2131231232;
        public static final int mTabImg = 2131231241;
        public static final int mTabLabel = 2131231242;
        public static final int minute_pv = 2131231274;
        public static final int minute_text = 2131231275;
        public static final int month_pv = 2131231281;
        public static final int pb_footer = 2131231352;
        public static final int progressBar1 = 2131231368;
        public static final int rl_title = 2131231414;
        public static final int selectorView = 2131231465;
        public static final int toast_layout = 2131231566;
        public static final int toast_msg = 2131231567;
        public static final int tv_cancle = 2131231604;
        public static final int tv_footer = 2131231629;
        public static final int tv_left = 2131231642;
        public static final int tv_loadmore = 2131231643;
        public static final int tv_message = 2131231651;
        public static final int tv_prompt = 2131231693;
        public static final int tv_right = 2131231701;
        public static final int tv_select = 2131231705;
        public static final int tv_title = 2131231717;
        public static final int txt_msg = 2131231737;
        public static final int txt_title = 2131231738;
        public static final int year_pv = 2131231770;

        private id() {
        }
    }

    public static final class layout {
        public static final int custom_date_picker = 2131427389;
        public static final int custom_dict_picker = 2131427391;
        public static final int layout_dialogs = 2131427443;
        public static final int layout_lines_edit_view = 2131427444;
        public static final int layout_title = 2131427446;
        public static final int layout_title_transparent = 2131427447;
        public static final int tab_layout_text = 2131427548;
        public static final int view_alert_dialog = 2131427565;
        public static final int view_footer = 2131427566;
        public static final int view_load_more = 2131427567;
        public static final int view_toast = 2131427569;
        public static final int widget_tab_view = 2131427582;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_back = 2131558403;
        public static final int ic_close = 2131558404;
        public static final int ic_emptyimage = 2131558407;
        public static final int ic_home_banner = 2131558408;
        public static final int ic_loading = 2131558411;
        public static final int ic_up = 2131558416;
        public static final int ll_mine_bg = 2131558451;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int about_us_text = 2131755035;
        public static final int all_day = 2131755036;
        public static final int app_name = 2131755038;
        public static final int avatar_ing = 2131755040;
        public static final int brvah_load_end = 2131755043;
        public static final int brvah_load_failed = 2131755044;
        public static final int chosen_one_day = 2131755049;
        public static final int chosen_time = 2131755050;
        public static final int chosen_time_continuous = 2131755051;
        public static final int click_obtain = 2131755053;
        public static final int crash = 2131755120;
        public static final int error_phone = 2131755160;
        public static final int error_pwd = 2131755161;
        public static final int exit_app = 2131755162;
        public static final int loading = 2131755191;
        public static final int loginloading = 2131755192;
        public static final int me_shop_protocol = 2131755238;
        public static final int me_user_privacy = 2131755239;
        public static final int me_user_protocol = 2131755240;
        public static final int mloading = 2131755241;
        public static final int mssloading = 2131755242;
        public static final int reclick_obtain = 2131755366;
        public static final int registerloading = 2131755367;
        public static final int tv_goods_title1 = 2131755378;
        public static final int tv_goods_title2 = 2131755379;
        public static final int tv_goods_title3 = 2131755380;
        public static final int tv_not_network = 2131755385;
        public static final int tv_user_privacy = 2131755389;

        private string() {
        }
    }

    public static final class style {
        public static final int AlertDialogStyle = 2131820546;
        public static final int DialogStyle = 2131820830;
        public static final int LoadProgressDialog = 2131820834;
        public static final int MyBTabLayoutTextAppearance = 2131820855;
        public static final int MyDialogStyle = 2131820856;
        public static final int MyTabLayoutTextAppearance = 2131820857;
        public static final int Theme_B2BShopAPPAndroid = 2131821073;
        public static final int UnMyBTabLayoutTextAppearance = 2131821252;
        public static final int UnMyTabLayoutTextAppearance = 2131821253;
        public static final int layout_mm = 2131821601;
        public static final int layout_mw = 2131821602;
        public static final int layout_wm = 2131821603;
        public static final int layout_ww = 2131821604;
        public static final int popup_style = 2131821605;
        public static final int popup_window_animation = 2131821606;
        public static final int time_dialog = 2131821610;

        private style() {
        }
    }

    public static final class styleable {
        public static final int LinesEditView_classic_contentText = 0;
        public static final int LinesEditView_classic_contentTextColor = 1;
        public static final int LinesEditView_classic_contentTextSize = 2;
        public static final int LinesEditView_classic_contentViewHeight = 3;
        public static final int LinesEditView_classic_hintText = 4;
        public static final int LinesEditView_classic_hintTextColor = 5;
        public static final int LinesEditView_classic_ignoreCnOrEn = 6;
        public static final int LinesEditView_classic_maxCount = 7;
        public static final int LinesEditView_classic_showPositive = 8;
        public static final int[] LinesEditView = new int[]{R.attr.classic_contentText, R.attr.classic_contentTextColor, R.attr.classic_contentTextSize, R.attr.classic_contentViewHeight, R.attr.classic_hintText, R.attr.classic_hintTextColor, R.attr.classic_ignoreCnOrEn, R.attr.classic_maxCount, R.attr.classic_showPositive};

        private styleable() {
        }
    }
}

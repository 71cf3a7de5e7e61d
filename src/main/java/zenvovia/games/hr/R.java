package zenvovia.games.hr;

public final class R {

    public static final class styleable {

        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;

        public static final int[] AdsAttrs = {
                2130837504, 2130837505, 2130837506};
        public static final int[] FontFamily = {
                2130837511, 2130837512, 2130837513, 2130837514, 2130837515, 2130837516};

        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = {
                2130837510, 2130837517, 2130837518};

        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        public static final int[] LoadingImageView = {
                2130837508, 2130837519, 2130837520};

        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 4;
        public static final int RecyclerView_stackFromEnd = 5;

        public static final int[] RecyclerView = {
                16842948, 16842993, 2130837521, 2130837522, 2130837524, 2130837525};

        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        public static final int[] SignInButton = {
                2130837507, 2130837509, 2130837523};
    }

    public static final class style {
        public static final int AppBaseTheme = 2131492864;
        public static final int AppTheme = 2131492865;
        public static final int BaseUnityTheme = 2131492866;
        public static final int TextAppearance_Compat_Notification = 2131492867;
        public static final int TextAppearance_Compat_Notification_Info = 2131492868;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131492869;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131492870;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131492871;
        public static final int TextAppearance_Compat_Notification_Media = 2131492872;
        public static final int TextAppearance_Compat_Notification_Time = 2131492873;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131492874;
        public static final int TextAppearance_Compat_Notification_Title = 2131492875;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131492876;
        public static final int Theme_IAPTheme = 2131492877;
        public static final int UnityThemeSelector = 2131492878;
        public static final int UnityThemeSelector_Translucent = 2131492879;
        public static final int Widget_Compat_NotificationActionContainer = 2131492880;
        public static final int Widget_Compat_NotificationActionText = 2131492881;
        public static final int com_applovin_mediation_MaxDebuggerActivity_ActionBar = 2131492882;
        public static final int com_applovin_mediation_MaxDebuggerActivity_Theme = 2131492883;
    }

    public static final class string {
        public static final int achievements_not_available = 2131427328;
        public static final int adcolony_appid = 2131427329;
        public static final int adcolony_zoneid = 2131427330;
        public static final int app_id = 2131427331;
        public static final int app_misconfigured = 2131427332;
        public static final int app_name = 2131427333;
        public static final int applovin_instructions_dialog_title = 2131427334;
        public static final int applovin_list_item_image_description = 2131427335;
        public static final int client_reconnect_required = 2131427336;
        public static final int com_facebook_image_download_unknown_error = 2131427337;
        public static final int com_facebook_internet_permission_error_message = 2131427338;
        public static final int com_facebook_internet_permission_error_title = 2131427339;
        public static final int com_facebook_like_button_liked = 2131427340;
        public static final int com_facebook_like_button_not_liked = 2131427341;
        public static final int com_facebook_loading = 2131427342;
        public static final int com_facebook_loginview_cancel_action = 2131427343;
        public static final int com_facebook_loginview_log_in_button = 2131427344;
        public static final int com_facebook_loginview_log_in_button_long = 2131427345;
        public static final int com_facebook_loginview_log_out_action = 2131427346;
        public static final int com_facebook_loginview_log_out_button = 2131427347;
        public static final int com_facebook_loginview_logged_in_as = 2131427348;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131427349;
        public static final int com_facebook_send_button_text = 2131427350;
        public static final int com_facebook_share_button_text = 2131427351;
        public static final int com_facebook_tooltip_default = 2131427352;
        public static final int common_google_play_services_enable_button = 2131427353;
        public static final int common_google_play_services_enable_text = 2131427354;
        public static final int common_google_play_services_enable_title = 2131427355;
        public static final int common_google_play_services_install_button = 2131427356;
        public static final int common_google_play_services_install_text = 2131427357;
        public static final int common_google_play_services_install_title = 2131427358;
        public static final int common_google_play_services_notification_channel_name = 2131427359;
        public static final int common_google_play_services_notification_ticker = 2131427360;
        public static final int common_google_play_services_unknown_issue = 2131427361;
        public static final int common_google_play_services_unsupported_text = 2131427362;
        public static final int common_google_play_services_update_button = 2131427363;
        public static final int common_google_play_services_update_text = 2131427364;
        public static final int common_google_play_services_update_title = 2131427365;
        public static final int common_google_play_services_updating_text = 2131427366;
        public static final int common_google_play_services_wear_update_text = 2131427367;
        public static final int common_open_on_phone = 2131427368;
        public static final int common_signin_button_text = 2131427369;
        public static final int common_signin_button_text_long = 2131427370;
        public static final int facebook_app_id = 2131427371;
        public static final int gamehelper_app_misconfigured = 2131427372;
        public static final int gamehelper_license_failed = 2131427373;
        public static final int gamehelper_sign_in_failed = 2131427374;
        public static final int gamehelper_unknown_error = 2131427375;
        public static final int internal_error = 2131427376;
        public static final int leaderboards_not_available = 2131427377;
        public static final int license_failed = 2131427378;
        public static final int match_error_already_rematched = 2131427379;
        public static final int match_error_inactive_match = 2131427380;
        public static final int match_error_locally_modified = 2131427381;
        public static final int network_error_operation_failed = 2131427382;
        public static final int s1 = 2131427383;
        public static final int s2 = 2131427384;
        public static final int s3 = 2131427385;
        public static final int s4 = 2131427386;
        public static final int s5 = 2131427387;
        public static final int s6 = 2131427388;
        public static final int s7 = 2131427389;
        public static final int sign_in_failed = 2131427390;
        public static final int signin_other_error = 2131427391;
        public static final int status_bar_notification_info_overflow = 2131427392;
        public static final int status_multiplayer_error_not_trusted_tester = 2131427393;
        public static final int unexpected_status = 2131427394;
        public static final int unknown_error = 2131427395;
        public static final int your_progress_will_be_uploaded = 2131427396;
    }

    public static final class mipmap {
        public static final int app_icon = 2131361792;
        public static final int app_icon_round = 2131361793;
    }

    public static final class layout {
        public static final int game_main_left = 2131296256;
        public static final int list_item_detail = 2131296257;
        public static final int list_item_right_detail = 2131296258;
        public static final int list_section = 2131296259;
        public static final int mediation_debugger_activity = 2131296260;
        public static final int mediation_debugger_detail_activity = 2131296261;
        public static final int notification_action = 2131296262;
        public static final int notification_action_tombstone = 2131296263;
        public static final int notification_media_action = 2131296264;
        public static final int notification_media_cancel_action = 2131296265;
        public static final int notification_template_big_media = 2131296266;
        public static final int notification_template_big_media_custom = 2131296267;
        public static final int notification_template_big_media_narrow = 2131296268;
        public static final int notification_template_big_media_narrow_custom = 2131296269;
        public static final int notification_template_custom_big = 2131296270;
        public static final int notification_template_icon_group = 2131296271;
        public static final int notification_template_lines_media = 2131296272;
        public static final int notification_template_media = 2131296273;
        public static final int notification_template_media_custom = 2131296274;
        public static final int notification_template_part_chronometer = 2131296275;
        public static final int notification_template_part_time = 2131296276;
        public static final int vertical_layout = 2131296277;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131230720;
        public static final int google_play_services_version = 2131230721;
        public static final int status_bar_notification_info_maxnum = 2131230722;
    }

    public static final class id {
        public static final int action0 = 2131165184;
        public static final int action_container = 2131165185;
        public static final int action_divider = 2131165186;
        public static final int action_image = 2131165187;
        public static final int action_text = 2131165188;
        public static final int actions = 2131165189;
        public static final int activity_LinearLayout_app = 2131165190;
        public static final int activity_LinearLayout_bottom = 2131165191;
        public static final int activity_LinearLayout_bottom_lower = 2131165192;
        public static final int activity_LinearLayout_top = 2131165193;
        public static final int activity_LinearLayout_upper = 2131165194;
        public static final int activity_LinearLayout_upper_lower = 2131165195;
        public static final int activity_RelativeLayout_bottom = 2131165196;
        public static final int activity_RelativeLayout_bottom_st = 2131165197;
        public static final int activity_RelativeLayout_upper_bottom = 2131165198;
        public static final int activity_RelativeLayout_upper_bottom_st = 2131165199;
        public static final int activity_relativeLayout01 = 2131165200;
        public static final int activity_rootView = 2131165201;
        public static final int activity_webView_lower = 2131165202;
        public static final int activity_webView_upper = 2131165203;
        public static final int activity_webView_upper_lower = 2131165204;
        public static final int adjust_height = 2131165205;
        public static final int adjust_width = 2131165206;
        public static final int async = 2131165207;
        public static final int auto = 2131165208;
        public static final int blocking = 2131165209;
        public static final int cancel_action = 2131165210;
        public static final int chronometer = 2131165211;
        public static final int closebutton = 2131165212;
        public static final int dark = 2131165213;
        public static final int end_padder = 2131165214;
        public static final int fblayout = 2131165215;
        public static final int forever = 2131165216;
        public static final int icon = 2131165217;
        public static final int icon_group = 2131165218;
        public static final int icon_only = 2131165219;
        public static final int imageView = 2131165220;
        public static final int info = 2131165221;
        public static final int interstital_framelayout = 2131165222;
        public static final int interstital_webView_internal = 2131165223;
        public static final int italic = 2131165224;
        public static final int item_touch_helper_previous_elevation = 2131165225;
        public static final int light = 2131165226;
        public static final int line1 = 2131165227;
        public static final int line3 = 2131165228;
        public static final int listView = 2131165229;
        public static final int media_actions = 2131165230;
        public static final int none = 2131165231;
        public static final int normal = 2131165232;
        public static final int notification_background = 2131165233;
        public static final int notification_main_column = 2131165234;
        public static final int notification_main_column_container = 2131165235;
        public static final int pluslayout = 2131165236;
        public static final int progressBar_1 = 2131165237;
        public static final int right_icon = 2131165238;
        public static final int right_side = 2131165239;
        public static final int splashlayout = 2131165240;
        public static final int standard = 2131165241;
        public static final int status_bar_latest_event_content = 2131165242;
        public static final int text = 2131165243;
        public static final int text2 = 2131165244;
        public static final int time = 2131165245;
        public static final int title = 2131165246;
        public static final int webView_internal = 2131165247;
        public static final int webView_intertital = 2131165248;
        public static final int wide = 2131165249;
    }

    public static final class drawable {
        public static final int addimage1 = 2131099648;
        public static final int app_banner = 2131099649;
        public static final int applovin_ic_check_mark = 2131099650;
        public static final int applovin_ic_disclosure_arrow = 2131099651;
        public static final int applovin_ic_x_mark = 2131099652;
        public static final int close = 2131099653;
        public static final int common_full_open_on_phone = 2131099654;
        public static final int common_google_signin_btn_icon_dark = 2131099655;
        public static final int common_google_signin_btn_icon_dark_focused = 2131099656;
        public static final int common_google_signin_btn_icon_dark_normal = 2131099657;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131099658;
        public static final int common_google_signin_btn_icon_disabled = 2131099659;
        public static final int common_google_signin_btn_icon_light = 2131099660;
        public static final int common_google_signin_btn_icon_light_focused = 2131099661;
        public static final int common_google_signin_btn_icon_light_normal = 2131099662;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131099663;
        public static final int common_google_signin_btn_text_dark = 2131099664;
        public static final int common_google_signin_btn_text_dark_focused = 2131099665;
        public static final int common_google_signin_btn_text_dark_normal = 2131099666;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131099667;
        public static final int common_google_signin_btn_text_disabled = 2131099668;
        public static final int common_google_signin_btn_text_light = 2131099669;
        public static final int common_google_signin_btn_text_light_focused = 2131099670;
        public static final int common_google_signin_btn_text_light_normal = 2131099671;
        public static final int common_google_signin_btn_text_light_normal_background = 2131099672;
        public static final int googleg_disabled_color_18 = 2131099673;
        public static final int googleg_standard_color_18 = 2131099674;
        public static final int ic_launcher = 2131099675;
        public static final int ic_plusone_medium_off_client = 2131099676;
        public static final int ic_plusone_small_off_client = 2131099677;
        public static final int ic_plusone_standard_off_client = 2131099678;
        public static final int ic_plusone_tall_off_client = 2131099679;
        public static final int notification_action_background = 2131099680;
        public static final int notification_bg = 2131099681;
        public static final int notification_bg_low = 2131099682;
        public static final int notification_bg_low_normal = 2131099683;
        public static final int notification_bg_low_pressed = 2131099684;
        public static final int notification_bg_normal = 2131099685;
        public static final int notification_bg_normal_pressed = 2131099686;
        public static final int notification_icon_background = 2131099687;
        public static final int notification_template_icon_bg = 2131099688;
        public static final int notification_template_icon_low_bg = 2131099689;
        public static final int notification_tile_bg = 2131099690;
        public static final int notify_panel_notification_icon_bg = 2131099691;
        public static final int small = 2131099692;
    }

    public static final class dimen {
        public static final int applovin_sdk_actionBarHeight = 2131034112;
        public static final int applovin_sdk_mediationDebuggerDetailListItemTextSize = 2131034113;
        public static final int applovin_sdk_mediationDebuggerSectionHeight = 2131034114;
        public static final int applovin_sdk_mediationDebuggerSectionTextSize = 2131034115;
        public static final int compat_button_inset_horizontal_material = 2131034116;
        public static final int compat_button_inset_vertical_material = 2131034117;
        public static final int compat_button_padding_horizontal_material = 2131034118;
        public static final int compat_button_padding_vertical_material = 2131034119;
        public static final int compat_control_corner_material = 2131034120;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034121;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034122;
        public static final int item_touch_helper_swipe_escape_velocity = 2131034123;
        public static final int notification_action_icon_size = 2131034124;
        public static final int notification_action_text_size = 2131034125;
        public static final int notification_big_circle_margin = 2131034126;
        public static final int notification_content_margin_start = 2131034127;
        public static final int notification_large_icon_height = 2131034128;
        public static final int notification_large_icon_width = 2131034129;
        public static final int notification_main_column_padding_top = 2131034130;
        public static final int notification_media_narrow_margin = 2131034131;
        public static final int notification_right_icon_size = 2131034132;
        public static final int notification_right_side_padding_top = 2131034133;
        public static final int notification_small_icon_background_padding = 2131034134;
        public static final int notification_small_icon_size_as_large = 2131034135;
        public static final int notification_subtext_size = 2131034136;
        public static final int notification_top_pad = 2131034137;
        public static final int notification_top_pad_large_text = 2131034138;
    }

    public static final class color {
        public static final int applovin_sdk_actionBarBackground = 2130968576;
        public static final int applovin_sdk_checkmarkColor = 2130968577;
        public static final int applovin_sdk_colorEdgeEffect = 2130968578;
        public static final int applovin_sdk_disclosureButtonColor = 2130968579;
        public static final int applovin_sdk_listViewBackground = 2130968580;
        public static final int applovin_sdk_listViewSectionTextColor = 2130968581;
        public static final int applovin_sdk_textColorPrimary = 2130968582;
        public static final int applovin_sdk_xmarkColor = 2130968583;
        public static final int common_google_signin_btn_text_dark = 2130968584;
        public static final int common_google_signin_btn_text_dark_default = 2130968585;
        public static final int common_google_signin_btn_text_dark_disabled = 2130968586;
        public static final int common_google_signin_btn_text_dark_focused = 2130968587;
        public static final int common_google_signin_btn_text_dark_pressed = 2130968588;
        public static final int common_google_signin_btn_text_light = 2130968589;
        public static final int common_google_signin_btn_text_light_default = 2130968590;
        public static final int common_google_signin_btn_text_light_disabled = 2130968591;
        public static final int common_google_signin_btn_text_light_focused = 2130968592;
        public static final int common_google_signin_btn_text_light_pressed = 2130968593;
        public static final int common_google_signin_btn_tint = 2130968594;
        public static final int notification_action_color_filter = 2130968595;
        public static final int notification_icon_bg_color = 2130968596;
        public static final int notification_material_background_media_default_color = 2130968597;
        public static final int primary_text_default_material_dark = 2130968598;
        public static final int ripple_material_light = 2130968599;
        public static final int secondary_text_default_material_dark = 2130968600;
        public static final int secondary_text_default_material_light = 2130968601;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130903040;
    }

    public static final class attr {
        public static final int adSize = 2130837504;
        public static final int adSizes = 2130837505;
        public static final int adUnitId = 2130837506;
        public static final int buttonSize = 2130837507;
        public static final int circleCrop = 2130837508;
        public static final int colorScheme = 2130837509;
        public static final int font = 2130837510;
        public static final int fontProviderAuthority = 2130837511;
        public static final int fontProviderCerts = 2130837512;
        public static final int fontProviderFetchStrategy = 2130837513;
        public static final int fontProviderFetchTimeout = 2130837514;
        public static final int fontProviderPackage = 2130837515;
        public static final int fontProviderQuery = 2130837516;
        public static final int fontStyle = 2130837517;
        public static final int fontWeight = 2130837518;
        public static final int imageAspectRatio = 2130837519;
        public static final int imageAspectRatioAdjust = 2130837520;
        public static final int layoutManager = 2130837521;
        public static final int reverseLayout = 2130837522;
        public static final int scopeUris = 2130837523;
        public static final int spanCount = 2130837524;
        public static final int stackFromEnd = 2130837525;
    }

    public static final class array {
        public static final int CountryCodes = 2130771968;
        public static final int achievement_id_array = 2130771969;
        public static final int achievement_name_array = 2130771970;
        public static final int achievement_score_array = 2130771971;
        public static final int leaderboard_id_array = 2130771972;
        public static final int leaderboard_name_array = 2130771973;
    }
}

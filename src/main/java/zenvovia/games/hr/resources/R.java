package zenvovia.games.hr.resources;

public final class R {
    private R() {
    }

    public static final class id {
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
        public static final int closebutton = 2131165212;
        public static final int fblayout = 2131165215;
        public static final int interstital_framelayout = 2131165222;
        public static final int interstital_webView_internal = 2131165223;
        public static final int pluslayout = 2131165236;
        public static final int progressBar_1 = 2131165237;
        public static final int splashlayout = 2131165240;
        public static final int webView_internal = 2131165247;
        public static final int webView_intertital = 2131165248;

        private id() {
        }
    }

    public static final class drawable {
        public static final int addimage1 = 2131099648;
        public static final int close = 2131099653;
        public static final int small = 2131099692;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int game_main_left = 2131296256;
        public static final int vertical_layout = 2131296277;

        private layout() {
        }
    }

    public static final class string {
        public static final int achievements_not_available = 2131427328;
        public static final int adcolony_appid = 2131427329;
        public static final int adcolony_zoneid = 2131427330;
        public static final int app_id = 2131427331;
        public static final int app_misconfigured = 2131427332;
        public static final int app_name = 2131427333;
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
        public static final int sign_in_failed = 2131427390;
        public static final int signin_other_error = 2131427391;
        public static final int status_multiplayer_error_not_trusted_tester = 2131427393;
        public static final int unexpected_status = 2131427394;
        public static final int unknown_error = 2131427395;
        public static final int your_progress_will_be_uploaded = 2131427396;

        private string() {
        }
    }

    public static final class array {
        public static final int CountryCodes = 2130771968;
        public static final int achievement_id_array = 2130771969;
        public static final int achievement_name_array = 2130771970;
        public static final int achievement_score_array = 2130771971;
        public static final int leaderboard_id_array = 2130771972;
        public static final int leaderboard_name_array = 2130771973;

        private array() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230721;

        private integer() {
        }
    }
}

/*
 * Holds string resource identifiers as literal int constants in a nested Strings class. Each name
 * follows a resource name, and the value is the int that identifies that string. Nothing here
 * resolves an id to text; a caller still needs a Resources lookup such as getString. Because the
 * values are literals and not references to a generated R class, each one is right only while the
 * app's resource table gives that string the same id.
 */
package future.login;

public final class LoginResources {

    /**
     * Entries are grouped by name prefix: abc_-prefixed names, app and behavior names, a block of
     * chucker_ names, material and password-toggle names, and two otp_ names. Apart from the otp_
     * pair, the values rise along with the listed order.
     */
    public static final class Strings {

        /**
         * These are static final int constants, so Java copies their values into the classes that
         * use them at compile time. Changing a value here has no effect on already compiled
         * callers until those callers are rebuilt.
         */
        public static final int abc_action_bar_home_description = 2131951619;
        public static final int abc_action_bar_up_description = 2131951620;
        public static final int abc_action_menu_overflow_description = 2131951621;
        public static final int abc_action_mode_done = 2131951622;
        public static final int abc_activity_chooser_view_see_all = 2131951623;
        public static final int abc_activitychooserview_choose_application = 2131951624;
        public static final int abc_capital_off = 2131951625;
        public static final int abc_capital_on = 2131951626;
        public static final int abc_menu_alt_shortcut_label = 2131951627;
        public static final int abc_menu_ctrl_shortcut_label = 2131951628;
        public static final int abc_menu_delete_shortcut_label = 2131951629;
        public static final int abc_menu_enter_shortcut_label = 2131951630;
        public static final int abc_menu_function_shortcut_label = 2131951631;
        public static final int abc_menu_meta_shortcut_label = 2131951632;
        public static final int abc_menu_shift_shortcut_label = 2131951633;
        public static final int abc_menu_space_shortcut_label = 2131951634;
        public static final int abc_menu_sym_shortcut_label = 2131951635;
        public static final int abc_prepend_shortcut_label = 2131951636;
        public static final int abc_search_hint = 2131951637;
        public static final int abc_searchview_description_clear = 2131951638;
        public static final int abc_searchview_description_query = 2131951639;
        public static final int abc_searchview_description_search = 2131951640;
        public static final int abc_searchview_description_submit = 2131951641;
        public static final int abc_searchview_description_voice = 2131951642;
        public static final int abc_shareactionprovider_share_with = 2131951643;
        public static final int abc_shareactionprovider_share_with_application = 2131951644;
        public static final int abc_toolbar_collapse_description = 2131951645;
        /**
         * This entry and the next few are single names outside the prefixed groups, each used only
         * as an int key.
         */
        public static final int app_name = 2131951670;
        public static final int appbar_scrolling_view_behavior = 2131951672;
        public static final int bottom_sheet_behavior = 2131951679;
        public static final int character_counter_content_description = 2131951815;
        public static final int character_counter_pattern = 2131951817;
        /**
         * The chucker_ block runs in consecutive order; each entry is still only a key, and the
         * displayed text depends on the resource table.
         */
        public static final int chucker_body_content_truncated = 2131951820;
        public static final int chucker_body_omitted = 2131951821;
        public static final int chucker_body_unexpected_eof = 2131951822;
        public static final int chucker_cancel = 2131951823;
        public static final int chucker_clear = 2131951824;
        public static final int chucker_clear_error_confirmation = 2131951825;
        public static final int chucker_clear_http_confirmation = 2131951826;
        public static final int chucker_duration = 2131951827;
        public static final int chucker_http_notification_title = 2131951828;
        public static final int chucker_method = 2131951829;
        public static final int chucker_name = 2131951830;
        public static final int chucker_no = 2131951831;
        public static final int chucker_notification_category = 2131951832;
        public static final int chucker_overview = 2131951833;
        public static final int chucker_protocol = 2131951834;
        public static final int chucker_request = 2131951835;
        public static final int chucker_request_size = 2131951836;
        public static final int chucker_request_time = 2131951837;
        public static final int chucker_response = 2131951838;
        public static final int chucker_response_size = 2131951839;
        public static final int chucker_response_time = 2131951840;
        public static final int chucker_search = 2131951841;
        public static final int chucker_share = 2131951842;
        public static final int chucker_share_as_curl = 2131951843;
        public static final int chucker_share_as_text = 2131951844;
        public static final int chucker_share_error_content = 2131951845;
        public static final int chucker_share_error_title = 2131951846;
        public static final int chucker_ssl = 2131951847;
        public static final int chucker_status = 2131951848;
        public static final int chucker_tab_errors = 2131951849;
        public static final int chucker_tab_network = 2131951850;
        public static final int chucker_total_size = 2131951851;
        public static final int chucker_url = 2131951852;
        public static final int chucker_yes = 2131951853;
        public static final int fab_transformation_scrim_behavior = 2131951933;
        public static final int fab_transformation_sheet_behavior = 2131951934;
        public static final int hide_bottom_view_on_scroll_behavior = 2131951975;
        public static final int mtrl_chip_close_icon_content_description = 2131952061;
        /**
         * otp_invalid and otp_failed are the only otp_ entries. otp_invalid is listed first
         * although its value is larger, so nothing should depend on declaration order matching
         * value order.
         */
        public static final int otp_invalid = 2131952132;
        public static final int otp_failed = 2131952130;
        public static final int password_toggle_content_description = 2131952139;
        public static final int path_password_eye = 2131952140;
        public static final int path_password_eye_mask_strike_through = 2131952141;
        public static final int path_password_eye_mask_visible = 2131952142;
        public static final int path_password_strike_through = 2131952143;
        public static final int search_menu_title = 2131952241;
        /**
         * Last entry; adding a string means adding a constant whose value matches that string's id
         * in the resource table.
         */
        public static final int status_bar_notification_info_overflow = 2131952259;
    }
}

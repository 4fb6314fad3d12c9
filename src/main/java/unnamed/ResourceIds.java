/*
 * Holds integer identifiers for layouts, views and strings in three nested holder classes, so code
 * can refer to them by name. Within each holder every value shares the same upper 16 bits (0x7f0a
 * for layouts, 0x7f08 for views, 0x7f0e for strings) and differs in the lower 16 bits. Some fields
 * are compile-time constants with initializers. Others are blank finals set in a static block,
 * which makes them ordinary static fields read at run time rather than copied into callers. No two
 * fields within one holder share a value.
 */
package unnamed;

/**
 * All members are static, so callers name both levels, as in ResourceIds.ViewIds.native_ad_body,
 * and never need an instance.
 */
public final class ResourceIds {

    /*
     * ******************************* Layout ********************************
     */

    public static final class LayoutIds {
        /**
         * Every field with an initializer here is a compile-time constant, so javac copies its
         * number into each class that reads it. After a value changes here, those readers must be
         * recompiled or they keep the old number. Reading such a field also does not trigger
         * initialization of this holder.
         */
        public static final int abc_action_bar_title_item = 0x7f0a0008;
        public static final int abc_action_bar_up_container = 0x7f0a0009;
        public static final int abc_action_menu_item_layout = 0x7f0a000a;
        public static final int abc_action_menu_layout = 0x7f0a000b;
        public static final int abc_action_mode_bar = 0x7f0a000c;
        public static final int abc_action_mode_close_item_material = 0x7f0a000d;
        public static final int abc_activity_chooser_view = 0x7f0a000e;
        public static final int abc_activity_chooser_view_list_item = 0x7f0a000f;
        public static final int abc_alert_dialog_button_bar_material = 0x7f0a0010;
        public static final int abc_alert_dialog_material = 0x7f0a0011;
        public static final int abc_alert_dialog_title_material = 0x7f0a0012;
        public static final int abc_dialog_title_material = 0x7f0a0013;
        public static final int abc_expanded_menu_layout = 0x7f0a0014;
        public static final int abc_list_menu_item_checkbox = 0x7f0a0015;
        public static final int abc_list_menu_item_icon = 0x7f0a0016;
        public static final int abc_list_menu_item_layout = 0x7f0a0017;
        public static final int abc_list_menu_item_radio = 0x7f0a0018;
        public static final int abc_popup_menu_header_item_layout = 0x7f0a0019;
        public static final int abc_popup_menu_item_layout = 0x7f0a001a;
        public static final int abc_screen_content_include = 0x7f0a001b;
        public static final int abc_screen_simple = 0x7f0a001c;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f0a001d;
        public static final int abc_screen_toolbar = 0x7f0a001e;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f0a001f;
        public static final int abc_search_view = 0x7f0a0020;
        public static final int abc_select_dialog_material = 0x7f0a0021;
        public static final int abc_tooltip = 0x7f0a0022;
        /**
         * Values ascend but are not contiguous. abc_tooltip is 0x7f0a0022 and this field is
         * 0x7f0a0036, a gap of 0x14 (20), so no identifier can be found from another by adding an
         * offset. Part of the gap, 0x7f0a0033 to 0x7f0a0035 and 0x7f0a0039 to 0x7f0a003b, is held
         * by fields assigned in the static block below.
         */
        public static final int ap_ad_adm_attribution = 0x7f0a0036;
        public static final int ap_ad_adm_body = 0x7f0a0037;
        public static final int ap_ad_adm_body_line3 = 0x7f0a0038;
        public static final int ap_ad_appnext_native_large = 0x7f0a003c;
        public static final int ap_ad_appnext_native_large_horizontal = 0x7f0a003d;
        public static final int ap_ad_appnext_native_medium = 0x7f0a003e;
        public static final int ap_ad_button_large = 0x7f0a003f;
        public static final int ap_ad_button_medium = 0x7f0a0040;
        public static final int ap_ad_fan_button_medium = 0x7f0a0041;
        public static final int ap_ad_inmobi_native_large = 0x7f0a0046;
        public static final int ap_ad_inmobi_native_large_horizontal = 0x7f0a0047;
        public static final int ap_ad_inmobi_native_medium = 0x7f0a0048;
        public static final int ap_ad_mopub_native_image_large = 0x7f0a004a;
        public static final int ap_ad_mopub_native_image_large_horizontal = 0x7f0a004b;
        public static final int ap_ad_mopub_native_medium = 0x7f0a004c;
        public static final int ap_ad_mopub_native_video_large = 0x7f0a004d;
        public static final int ap_ad_mopub_native_video_large_horizontal = 0x7f0a004e;
        public static final int ap_ad_startapp_native_large = 0x7f0a004f;
        public static final int ap_ad_startapp_native_large_horizontal = 0x7f0a0050;
        public static final int ap_ad_startapp_native_medium = 0x7f0a0051;
        /**
         * 0x7f0a0055 comes right after ap_ad_unified_medium (0x7f0a0054), which is set in the
         * static block. The two sets of fields interleave in number even though they are declared
         * apart.
         */
        public static final int ap_simple_ad_container = 0x7f0a0055;
        public static final int browser_actions_context_menu_page = 0x7f0a0056;
        public static final int browser_actions_context_menu_row = 0x7f0a0057;
        /**
         * The jump from 0x7f0a0057 to 0x7f0a0094 leaves numbers that no field in this class uses.
         * A new field must take a number not already held here, or two names would denote one
         * identifier.
         */
        public static final int notification_action = 0x7f0a0094;
        public static final int notification_action_tombstone = 0x7f0a0095;
        public static final int notification_media_action = 0x7f0a0096;
        public static final int notification_media_cancel_action = 0x7f0a0097;
        public static final int notification_template_big_media = 0x7f0a0098;
        public static final int notification_template_big_media_custom = 0x7f0a0099;
        public static final int notification_template_big_media_narrow = 0x7f0a009a;
        public static final int notification_template_big_media_narrow_custom = 0x7f0a009b;
        public static final int notification_template_custom_big = 0x7f0a009c;
        public static final int notification_template_icon_group = 0x7f0a009d;
        public static final int notification_template_lines_media = 0x7f0a009e;
        public static final int notification_template_media = 0x7f0a009f;
        public static final int notification_template_media_custom = 0x7f0a00a0;
        public static final int notification_template_part_chronometer = 0x7f0a00a1;
        public static final int notification_template_part_time = 0x7f0a00a2;
        public static final int select_dialog_item_material = 0x7f0a00a4;
        public static final int select_dialog_multichoice_material = 0x7f0a00a5;
        public static final int select_dialog_singlechoice_material = 0x7f0a00a6;
        public static final int support_simple_spinner_dropdown_item = 0x7f0a00a9;

        /**
         * These are blank finals with no initializer, so Java requires each to be assigned exactly
         * once in the static block and rejects the class if one is missed or set twice. They are
         * not constant expressions, so they cannot serve as switch case labels or annotation
         * values, and readers fetch them at run time instead of inlining them.
         */
        public static final int ap_ad_adm_app_install_large;
        public static final int ap_ad_adm_app_install_large_horizontal;
        public static final int ap_ad_adm_app_install_medium;
        public static final int ap_ad_adm_content_large;
        public static final int ap_ad_adm_content_large_horizontal;
        public static final int ap_ad_adm_content_medium;
        public static final int ap_ad_fan_native;
        public static final int ap_ad_fan_native_banner;
        public static final int ap_ad_fan_native_banner_tiny;
        public static final int ap_ad_fan_native_horizontal;
        public static final int ap_ad_loading_page;
        public static final int ap_ad_unified_large;
        public static final int ap_ad_unified_large_horizontal;
        public static final int ap_ad_unified_medium;

        static {

            // The first read of any of these fields runs this block, as part of initializing the
            // holder class. It yields the same numbers on every run because each assignment is a
            // literal.
            ap_ad_adm_app_install_large = 0x7f0a0033;
            ap_ad_adm_app_install_large_horizontal = 0x7f0a0034;
            ap_ad_adm_app_install_medium = 0x7f0a0035;
            ap_ad_adm_content_large = 0x7f0a0039;
            ap_ad_adm_content_large_horizontal = 0x7f0a003a;
            ap_ad_adm_content_medium = 0x7f0a003b;
            ap_ad_fan_native_banner = 0x7f0a0043;
            ap_ad_fan_native_banner_tiny = 0x7f0a0044;
            ap_ad_fan_native_horizontal = 0x7f0a0045;
            // Assignment order in this block has no effect because each field is independent.
            // ap_ad_fan_native gets 0x7f0a0042 after the banner fields get 0x43 to 0x45, filling
            // the slot between ap_ad_fan_button_medium (0x41) and ap_ad_fan_native_banner (0x43).
            ap_ad_fan_native = 0x7f0a0042;
            // 0x7f0a0049 sits between ap_ad_inmobi_native_medium (0x48) and
            // ap_ad_mopub_native_image_large (0x4a) from the constant list.
            ap_ad_loading_page = 0x7f0a0049;
            // 0x52 to 0x54 close the run between ap_ad_startapp_native_medium (0x51) and
            // ap_simple_ad_container (0x55).
            ap_ad_unified_large = 0x7f0a0052;
            ap_ad_unified_large_horizontal = 0x7f0a0053;
            ap_ad_unified_medium = 0x7f0a0054;
        }

    }

    /*
     * ******************************* Views ********************************
     */

    public static final class ViewIds {
        /**
         * As in the layout holder, the list ascends by value but has gaps. ALT is 0x7f080000 and
         * CTRL 0x7f080001, then FUNCTION jumps to 0x7f080004.
         */
        public static final int ALT = 0x7f080000;
        public static final int CTRL = 0x7f080001;
        public static final int FUNCTION = 0x7f080004;
        public static final int META = 0x7f080006;
        public static final int SHIFT = 0x7f080007;
        public static final int SYM = 0x7f080008;
        public static final int action0 = 0x7f080009;
        public static final int action_bar = 0x7f08000a;
        public static final int action_bar_activity_content = 0x7f08000b;
        public static final int action_bar_container = 0x7f08000c;
        public static final int action_bar_root = 0x7f08000d;
        public static final int action_bar_spinner = 0x7f08000e;
        public static final int action_bar_subtitle = 0x7f08000f;
        public static final int action_bar_title = 0x7f080010;
        public static final int action_container = 0x7f080012;
        public static final int action_context_bar = 0x7f080013;
        public static final int action_divider = 0x7f080014;
        public static final int action_image = 0x7f080015;
        public static final int action_menu_divider = 0x7f080016;
        public static final int action_menu_presenter = 0x7f080017;
        public static final int action_mode_bar = 0x7f080018;
        public static final int action_mode_bar_stub = 0x7f080019;
        public static final int action_mode_close_button = 0x7f08001a;
        public static final int action_text = 0x7f08001c;
        public static final int actions = 0x7f08001d;
        public static final int activity_chooser_view_content = 0x7f08001e;
        /**
         * ad_unit is 0x7f080021, while 0x7f08001f, just below it, goes to ad_choices_container in
         * the static block. Reading the constant list alone therefore does not show every number
         * in use.
         */
        public static final int ad_unit = 0x7f080021;
        public static final int add = 0x7f080022;
        public static final int alertTitle = 0x7f080025;
        public static final int all = 0x7f08002a;
        public static final int always = 0x7f08002b;
        public static final int ap_ad_container = 0x7f08002c;
        public static final int async = 0x7f08002f;
        public static final int beginning = 0x7f080033;
        public static final int blocking = 0x7f080034;
        public static final int bottom = 0x7f080036;
        public static final int browser_actions_header_text = 0x7f080039;
        public static final int browser_actions_menu_item_icon = 0x7f08003a;
        public static final int browser_actions_menu_item_text = 0x7f08003b;
        public static final int browser_actions_menu_items = 0x7f08003c;
        public static final int browser_actions_menu_view = 0x7f08003d;
        public static final int buttonPanel = 0x7f08004e;
        public static final int cancel_action = 0x7f080056;
        public static final int center = 0x7f08005a;
        public static final int center_horizontal = 0x7f08005d;
        public static final int center_vertical = 0x7f08005e;
        public static final int checkbox = 0x7f080061;
        public static final int chronometer = 0x7f080062;
        public static final int clip_horizontal = 0x7f080064;
        public static final int clip_vertical = 0x7f080065;
        public static final int collapseActionView = 0x7f080066;
        public static final int contentPanel = 0x7f080068;
        public static final int custom = 0x7f08007a;
        public static final int customPanel = 0x7f08007b;
        public static final int decor_content_parent = 0x7f08007d;
        public static final int default_activity_button = 0x7f08007e;
        public static final int disableHome = 0x7f080088;
        public static final int edit_query = 0x7f08008a;
        public static final int end = 0x7f08008c;
        public static final int end_padder = 0x7f08008d;
        public static final int expand_activities_button = 0x7f080091;
        public static final int expanded_menu = 0x7f080092;
        public static final int fill = 0x7f080093;
        public static final int fill_horizontal = 0x7f080095;
        public static final int fill_vertical = 0x7f080096;
        public static final int forever = 0x7f08009f;
        public static final int home = 0x7f0800ab;
        public static final int homeAsUp = 0x7f0800ac;
        public static final int icon = 0x7f0800ad;
        public static final int icon_group = 0x7f0800ae;
        public static final int ifRoom = 0x7f0800b0;
        public static final int image = 0x7f0800b1;
        public static final int info = 0x7f0800c2;
        public static final int italic = 0x7f0800c4;
        public static final int item_touch_helper_previous_elevation = 0x7f0800c5;
        public static final int left = 0x7f0800d6;
        public static final int line1 = 0x7f0800d8;
        public static final int line3 = 0x7f0800d9;
        public static final int listMode = 0x7f0800db;
        public static final int list_item = 0x7f0800dc;
        public static final int media_actions = 0x7f0800f2;
        public static final int message = 0x7f0800f6;
        public static final int middle = 0x7f0800f7;
        public static final int multiply = 0x7f0800f9;
        /**
         * From here the values pass 0xff in the low byte (never is 0x7f080118), so their lower 16
         * bits need more than one byte. Each value still keeps the 0x7f08 upper half.
         */
        public static final int never = 0x7f080118;
        public static final int none = 0x7f080119;
        public static final int normal = 0x7f08011a;
        public static final int notification_background = 0x7f08011b;
        public static final int notification_main_column = 0x7f08011c;
        public static final int notification_main_column_container = 0x7f08011d;
        public static final int parentPanel = 0x7f080126;
        public static final int progress_circular = 0x7f080132;
        public static final int progress_horizontal = 0x7f080133;
        public static final int radio = 0x7f080140;
        public static final int right = 0x7f080146;
        public static final int right_icon = 0x7f080147;
        public static final int right_side = 0x7f080148;
        public static final int screen = 0x7f08014f;
        public static final int scrollIndicatorDown = 0x7f080151;
        public static final int scrollIndicatorUp = 0x7f080152;
        public static final int scrollView = 0x7f080153;
        public static final int search_badge = 0x7f080155;
        public static final int search_bar = 0x7f080156;
        public static final int search_button = 0x7f080157;
        public static final int search_close_btn = 0x7f080158;
        public static final int search_edit_frame = 0x7f080159;
        public static final int search_go_btn = 0x7f08015a;
        public static final int search_mag_icon = 0x7f08015b;
        public static final int search_plate = 0x7f08015c;
        public static final int search_src_text = 0x7f08015d;
        public static final int search_voice_btn = 0x7f08015e;
        public static final int select_dialog_listview = 0x7f080165;
        public static final int shortcut = 0x7f080168;
        public static final int showCustom = 0x7f080169;
        public static final int showHome = 0x7f08016a;
        public static final int showTitle = 0x7f08016b;
        public static final int spacer = 0x7f080170;
        public static final int split_action_bar = 0x7f080171;
        public static final int src_atop = 0x7f080175;
        public static final int src_in = 0x7f080176;
        public static final int src_over = 0x7f080177;
        public static final int start = 0x7f080179;
        public static final int status_bar_latest_event_content = 0x7f08017a;
        public static final int submenuarrow = 0x7f08017b;
        public static final int submit_area = 0x7f08017c;
        public static final int tabMode = 0x7f080180;
        public static final int tag_transition_group = 0x7f080183;
        public static final int text = 0x7f080184;
        public static final int text2 = 0x7f080185;
        public static final int textSpacerNoButtons = 0x7f080186;
        public static final int textSpacerNoTitle = 0x7f080187;
        public static final int time = 0x7f080194;
        public static final int title = 0x7f080195;
        public static final int titleDividerNoCustom = 0x7f080196;
        public static final int title_template = 0x7f080198;
        public static final int top = 0x7f08019c;
        public static final int topPanel = 0x7f08019d;
        public static final int uniform = 0x7f0801b7;
        public static final int up = 0x7f0801b9;
        public static final int useLogo = 0x7f0801ba;
        public static final int withText = 0x7f0801c1;
        public static final int wrap_content = 0x7f0801c3;

        /**
         * The native_ad_ names, constants and blank finals together, cover every number from
         * 0x7f0800fb to 0x7f08010c with no gap: 0x10c - 0xfb + 1 = 18 values for the 18 names.
         */
        public static final int ad_choices_container;
        public static final int native_ad_advertiser;
        public static final int native_ad_body;
        public static final int native_ad_call_to_action;
        public static final int native_ad_headline;
        public static final int native_ad_icon;
        public static final int native_ad_media;
        public static final int native_ad_price;
        public static final int native_ad_social_context;
        public static final int native_ad_sponsored_label;
        public static final int native_ad_stars;
        public static final int native_ad_store;
        public static final int native_ad_title;
        /**
         * These six are constants even though they sit with the blank finals, and in value they
         * interleave with them. native_ad_choices (0xfe) and native_ad_content_layout (0xff) fall
         * between native_ad_call_to_action (0xfd) and native_ad_headline (0x100). So a switch over
         * these views could use these six as case labels but not the other twelve.
         */
        public static final int native_ad_content_layout = 0x7f0800ff;
        public static final int native_ad_image = 0x7f080102;
        public static final int native_ad_layout = 0x7f080103;
        public static final int native_ad_choices = 0x7f0800fe;
        public static final int native_ad_media_layout = 0x7f080105;
        public static final int native_ad_top_layout = 0x7f08010c;

        static {
            // 0x7f08001f fills the slot between activity_chooser_view_content (0x1e) and ad_unit
            // (0x21) in the constant list.
            ad_choices_container = 0x7f08001f;
            native_ad_advertiser = 0x7f0800fb;
            native_ad_body = 0x7f0800fc;
            native_ad_call_to_action = 0x7f0800fd;
            native_ad_headline = 0x7f080100;
            native_ad_icon = 0x7f080101;
            // 0x104 falls between native_ad_layout (0x103) and native_ad_media_layout (0x105),
            // both constants. That is why both kinds of field must be read together to see the
            // full run.
            native_ad_media = 0x7f080104;
            native_ad_price = 0x7f080106;
            native_ad_social_context = 0x7f080107;
            native_ad_sponsored_label = 0x7f080108;
            native_ad_stars = 0x7f080109;
            native_ad_store = 0x7f08010a;
            // 0x10b is one below native_ad_top_layout (0x10c), the last number of the contiguous
            // native_ad_ run.
            native_ad_title = 0x7f08010b;
        }

    }

    /*
     * ******************************* String ********************************
     */

    public static final class StringIds {
        /**
         * The only AP_ field with an initializer, hence the only one that is a compile-time
         * constant. The 33 AP_ blank finals below take 0x7f0e0001 through 0x7f0e0021, so the AP_
         * group spans 34 consecutive values starting here.
         */
        public static final int AP_ADMOB_APP_ID = 0x7f0e0000;
        /**
         * From here to AP_STARTAPP_DEV_ID, each field is a blank final assigned in the static
         * block, so none can be a switch case label or be inlined into callers.
         */
        public static final int AP_ADMOB_INTERSTITIAL_ID;
        public static final int AP_ADMOB_NATIVE_ID;
        public static final int AP_ADMOB_PUBLISHER_ID;
        public static final int AP_ADMOB_REWARDED_ID;
        public static final int AP_ADMOB_SMARTBANNER_ID;
        public static final int AP_AD_OPTIMIZE_BANNER;
        public static final int AP_AD_RELEASE;
        public static final int AP_AD_TIMEOUT;
        public static final int AP_AN_BANNER_ID;
        public static final int AP_AN_FULLSCREEN_ID;
        public static final int AP_AN_INTERSTITIAL_ID;
        public static final int AP_AN_NATIVE_ID;
        public static final int AP_AN_REWARDED_ID;
        public static final int AP_APP_TIMEOUT;
        public static final int AP_FB_AD_LOADING;
        public static final int AP_FB_BANNER_ID;
        public static final int AP_FB_INTERSTITIAL_ID;
        public static final int AP_FB_NATIVE_AD_ID;
        public static final int AP_FB_NATIVE_BANNER_ID;
        public static final int AP_FB_RECT_BANNER_ID;
        public static final int AP_FB_REWARDED_ID;
        public static final int AP_FB_SPLASH_INTERSTITIAL_ID;
        public static final int AP_INTERSTITIAL_MODE;
        public static final int AP_NATIVE_ADM_MODE;
        public static final int AP_NATIVE_DFP_MODE;
        public static final int AP_PRIVACY_URL;
        public static final int AP_PUB_BANNER_ID;
        public static final int AP_PUB_INTERSTITIAL_ID;
        public static final int AP_PUB_NATIVE_ID;
        public static final int AP_PUB_REWARDED_ID;
        public static final int AP_PUB_SMARTBANNER_ID;
        public static final int AP_STARTAPP_APP_ID;
        public static final int AP_STARTAPP_DEV_ID;
        /**
         * abc_ strings start at 0x7f0e002f, so 0x22 to 0x2e are unused by any field in this class.
         * The abc_ run then climbs one step per field to 0x4b.
         */
        public static final int abc_action_bar_home_description = 0x7f0e002f;
        public static final int abc_action_bar_up_description = 0x7f0e0030;
        public static final int abc_action_menu_overflow_description = 0x7f0e0031;
        public static final int abc_action_mode_done = 0x7f0e0032;
        public static final int abc_activity_chooser_view_see_all = 0x7f0e0033;
        public static final int abc_activitychooserview_choose_application = 0x7f0e0034;
        public static final int abc_capital_off = 0x7f0e0035;
        public static final int abc_capital_on = 0x7f0e0036;
        public static final int abc_font_family_body_1_material = 0x7f0e0037;
        public static final int abc_font_family_body_2_material = 0x7f0e0038;
        public static final int abc_font_family_button_material = 0x7f0e0039;
        public static final int abc_font_family_caption_material = 0x7f0e003a;
        public static final int abc_font_family_display_1_material = 0x7f0e003b;
        public static final int abc_font_family_display_2_material = 0x7f0e003c;
        public static final int abc_font_family_display_3_material = 0x7f0e003d;
        public static final int abc_font_family_display_4_material = 0x7f0e003e;
        public static final int abc_font_family_headline_material = 0x7f0e003f;
        public static final int abc_font_family_menu_material = 0x7f0e0040;
        public static final int abc_font_family_subhead_material = 0x7f0e0041;
        public static final int abc_font_family_title_material = 0x7f0e0042;
        public static final int abc_search_hint = 0x7f0e0043;
        public static final int abc_searchview_description_clear = 0x7f0e0044;
        public static final int abc_searchview_description_query = 0x7f0e0045;
        public static final int abc_searchview_description_search = 0x7f0e0046;
        public static final int abc_searchview_description_submit = 0x7f0e0047;
        public static final int abc_searchview_description_voice = 0x7f0e0048;
        public static final int abc_shareactionprovider_share_with = 0x7f0e0049;
        public static final int abc_shareactionprovider_share_with_application = 0x7f0e004a;
        public static final int abc_toolbar_collapse_description = 0x7f0e004b;
        /**
         * 0x4e to 0x52 are consecutive, and app_name takes 0x53 next. 0x4c and 0x4d are skipped
         * after abc_toolbar_collapse_description (0x4b).
         */
        public static final int ap_label_ad_loading = 0x7f0e004e;
        public static final int ap_label_attribution_adm = 0x7f0e004f;
        public static final int ap_label_attribution_fan = 0x7f0e0050;
        public static final int ap_label_skip_ad = 0x7f0e0051;
        public static final int ap_label_store = 0x7f0e0052;
        public static final int app_name = 0x7f0e0053;
        /**
         * The numbers jump again here: 0x61, then search_menu_title at 0x10a and
         * status_bar_notification_info_overflow at 0x119. The fields declared just below sit
         * inside that gap at 0x103 to 0x109.
         */
        public static final int common_google_play_services_unknown_issue = 0x7f0e0061;
        public static final int search_menu_title = 0x7f0e010a;
        public static final int status_bar_notification_info_overflow = 0x7f0e0119;

        public static final int s1 = 0x7f0e0103;
        public static final int s2 = 0x7f0e0104;
        public static final int s3 = 0x7f0e0105;
        public static final int s4 = 0x7f0e0106;
        public static final int s5 = 0x7f0e0107;
        public static final int s6 = 0x7f0e0108;
        public static final int s7 = 0x7f0e0109;

        static {
            // Values rise by one in declaration order from 0x7f0e0001, continuing from
            // AP_ADMOB_APP_ID at 0x7f0e0000. A new field inserted in the middle of this run would
            // need to take a number outside it, or it would collide with an existing field.
            AP_ADMOB_INTERSTITIAL_ID = 0x7f0e0001;
            AP_ADMOB_NATIVE_ID = 0x7f0e0002;
            AP_ADMOB_PUBLISHER_ID = 0x7f0e0003;
            AP_ADMOB_REWARDED_ID = 0x7f0e0004;
            AP_ADMOB_SMARTBANNER_ID = 0x7f0e0005;
            AP_AD_OPTIMIZE_BANNER = 0x7f0e0006;
            AP_AD_RELEASE = 0x7f0e0007;
            AP_AD_TIMEOUT = 0x7f0e0008;
            AP_AN_BANNER_ID = 0x7f0e0009;
            AP_AN_FULLSCREEN_ID = 0x7f0e000a;
            AP_AN_INTERSTITIAL_ID = 0x7f0e000b;
            AP_AN_NATIVE_ID = 0x7f0e000c;
            AP_AN_REWARDED_ID = 0x7f0e000d;
            AP_APP_TIMEOUT = 0x7f0e000e;
            AP_FB_AD_LOADING = 0x7f0e000f;
            AP_FB_BANNER_ID = 0x7f0e0010;
            AP_FB_INTERSTITIAL_ID = 0x7f0e0011;
            AP_FB_NATIVE_AD_ID = 0x7f0e0012;
            AP_FB_NATIVE_BANNER_ID = 0x7f0e0013;
            AP_FB_RECT_BANNER_ID = 0x7f0e0014;
            AP_FB_REWARDED_ID = 0x7f0e0015;
            AP_FB_SPLASH_INTERSTITIAL_ID = 0x7f0e0016;
            AP_INTERSTITIAL_MODE = 0x7f0e0017;
            AP_NATIVE_ADM_MODE = 0x7f0e0018;
            AP_NATIVE_DFP_MODE = 0x7f0e0019;
            AP_PRIVACY_URL = 0x7f0e001a;
            AP_PUB_BANNER_ID = 0x7f0e001b;
            AP_PUB_INTERSTITIAL_ID = 0x7f0e001c;
            AP_PUB_NATIVE_ID = 0x7f0e001d;
            AP_PUB_REWARDED_ID = 0x7f0e001e;
            AP_PUB_SMARTBANNER_ID = 0x7f0e001f;
            AP_STARTAPP_APP_ID = 0x7f0e0020;
            // 0x7f0e0021 is the highest AP_ value. The next number any field uses is 0x7f0e002f.
            AP_STARTAPP_DEV_ID = 0x7f0e0021;
        }

    }
}

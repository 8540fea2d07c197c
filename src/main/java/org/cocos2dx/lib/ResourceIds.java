/*
 * Groups fixed int constants into nested holder classes named anim, color, dimen, drawable, id,
 * layout, string, style and xml, so code can refer to a number by name. Every constructor is
 * private, so neither the outer class nor any nested one can be instantiated; they act only as
 * namespaces. Each field is a static final int set from a literal, which makes it a compile-time
 * constant that the compiler copies into every class reading it. No method here reads, checks or
 * changes the values.
 */
package org.cocos2dx.lib;

public final class ResourceIds {
    /**
     * Private so the class stays a pure namespace; making the class final also blocks subclassing.
     */
    private ResourceIds() {
    }

    /**
     * Entries in1000 through in3250 rise by one per line, from 2130772001 to 2130772010, while out
     * stands apart at 2130772030.
     */
    public static final class anim {
        public static final int in1000 = 2130772001;
        public static final int in1250 = 2130772002;
        public static final int in1500 = 2130772003;
        public static final int in1750 = 2130772004;
        public static final int in2000 = 2130772005;
        public static final int in2250 = 2130772006;
        public static final int in2500 = 2130772007;
        public static final int in2750 = 2130772008;
        public static final int in3000 = 2130772009;
        public static final int in3250 = 2130772010;
        /**
         * Because these are compile-time constants, a changed value reaches already compiled
         * callers only after they are rebuilt as well.
         */
        public static final int out = 2130772030;

        private anim() {
        }
    }

    /**
     * Values rise in the order listed but with gaps; black at 2131099704 is followed by
     * border_dark_grey at 2131099714. A field's number therefore can't be worked out from its
     * position.
     */
    public static final class color {
        public static final int battery_ad_btn_color = 2131099702;
        public static final int battery_charge_text_color = 2131099703;
        public static final int black = 2131099704;
        public static final int border_dark_grey = 2131099714;
        public static final int border_grey = 2131099715;
        public static final int button_blue_gray = 2131099726;
        public static final int button_green = 2131099727;
        public static final int button_press_down_blue_gray = 2131099730;
        public static final int button_press_green = 2131099731;
        public static final int button_press_recommend_ad_btn = 2131099732;
        public static final int button_recommend_ad_btn = 2131099733;
        public static final int dark_blue_gray = 2131099769;
        public static final int font_color_black = 2131099842;
        public static final int font_color_black_gray = 2131099843;
        public static final int font_color_dark_gray = 2131099844;
        public static final int popup_item_bg_end_color = 2131100800;
        public static final int popup_item_bg_start_color = 2131100801;
        public static final int popup_item_click_bg = 2131100802;
        public static final int popup_item_font_color = 2131100803;
        public static final int released_memory_color = 2131100815;
        public static final int white = 2131100852;

        private color() {
        }
    }

    /**
     * Every value in this group is distinct and increases down the list. A new entry should keep
     * its number unique, because two fields sharing one would be indistinguishable to any code
     * that compares them.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int battery_ad_container_margin_left = 2131165277;
        public static final int battery_ad_desc_size = 2131165278;
        public static final int battery_ad_description_padding_horizontal = 2131165279;
        public static final int battery_ad_description_padding_vertical = 2131165280;
        public static final int battery_ad_head_text_size = 2131165281;
        public static final int battery_ad_install_margin_left = 2131165282;
        public static final int battery_ad_install_padding_horizontal = 2131165283;
        public static final int battery_ad_install_padding_vertical = 2131165284;
        public static final int battery_ad_min_height = 2131165285;
        public static final int battery_ad_sponsor_width = 2131165286;
        public static final int battery_level_margin = 2131165287;
        public static final int battery_margin_top_big = 2131165288;
        public static final int battery_margin_top_small = 2131165289;
        public static final int charge_text_size = 2131165300;
        public static final int charging_text_size = 2131165301;
        public static final int date_text_margin_left = 2131165328;
        public static final int date_text_size = 2131165329;
        public static final int locker_battery_img_width = 2131165584;
        public static final int notify_boost_ad_width = 2131166587;
        public static final int notify_clean_result_text_margin_left = 2131166588;
        public static final int notify_clean_result_text_size = 2131166589;
        public static final int notify_clean_result_text_size_small = 2131166590;
        public static final int recommend_ad_desc_text_size = 2131166599;
        public static final int recommend_ad_details_margin_vertical = 2131166600;
        public static final int recommend_ad_icon_size = 2131166601;
        public static final int recommend_ad_install_btn_height = 2131166602;
        public static final int recommend_ad_install_btn_margin_bottom = 2131166603;
        public static final int recommend_ad_install_btn_text_size = 2131166604;
        public static final int recommend_ad_sponsored_width = 2131166605;
        public static final int recommend_ad_title_text_size = 2131166606;
        public static final int recommend_ad_width = 2131166607;
        public static final int slide_to_unlock_img_height = 2131166610;
        public static final int slide_to_unlock_text_size = 2131166611;
        public static final int time_line_height = 2131166614;

        private dimen() {
        }
    }

    /**
     * Across the whole class each value appears once, because the groups occupy ascending ranges
     * that never overlap. anim holds the lowest values and xml the highest; these eight fall
     * between dimen and id.
     */
    public static final class drawable {
        public static final int ad_cover_bg = 2131230849;
        public static final int common_btn_d_selector = 2131231112;
        public static final int ic_launcher = 2131231290;
        public static final int native_ad_lable = 2131231633;
        public static final int notify_ad_small_icon = 2131231649;
        public static final int notify_boost_bg = 2131231650;
        public static final int selector_close_round_btn = 2131231659;
        public static final int selector_purple_round_btn = 2131231660;

        private drawable() {
        }
    }

    /**
     * Holds 39 constants, the largest group, ranging from 2131361868 to 2131363006.
     */
    public static final class id {
        public static final int ad_banner = 2131361868;
        public static final int ad_banner_container = 2131361869;
        public static final int ad_description = 2131361872;
        public static final int ad_icon = 2131361873;
        public static final int ad_install = 2131361874;
        public static final int ad_native_small = 2131361875;
        public static final int ad_native_small_old = 2131361876;
        public static final int ad_title = 2131361879;
        public static final int ad_unit_banner = 2131361880;
        public static final int appinstall_app_icon = 2131361904;
        public static final int appinstall_body = 2131361905;
        public static final int appinstall_call_to_action = 2131361906;
        public static final int appinstall_headline = 2131361907;
        public static final int appinstall_media = 2131361908;
        public static final int appinstall_price = 2131361909;
        public static final int appinstall_stars = 2131361910;
        public static final int appinstall_store = 2131361911;
        public static final int contentad_advertiser = 2131362106;
        public static final int contentad_body = 2131362107;
        public static final int contentad_call_to_action = 2131362108;
        public static final int contentad_headline = 2131362109;
        public static final int contentad_image = 2131362110;
        public static final int contentad_logo = 2131362111;
        public static final int fl_adplaceholder = 2131362266;
        public static final int nativeAdBody = 2131362894;
        public static final int nativeAdBodyTip = 2131362895;
        public static final int nativeAdCallToAction = 2131362896;
        public static final int nativeAdClose = 2131362897;
        public static final int nativeAdCloseView = 2131362898;
        public static final int nativeAdContainer = 2131362899;
        public static final int nativeAdIcon = 2131362900;
        public static final int nativeAdMedia = 2131362901;
        public static final int nativeAdSocialContext = 2131362902;
        public static final int nativeAdTitle = 2131362903;
        public static final int native_banner_ad_body = 2131362905;
        public static final int native_banner_ad_call_to_action = 2131362906;
        public static final int native_banner_ad_icon = 2131362907;
        public static final int native_banner_ad_title = 2131362908;
        public static final int result_popup = 2131363006;

        private id() {
        }
    }

    /**
     * activity_native_ad_full through ad_unit_banner are consecutive, from 2131558430 to
     * 2131558436, and native_ad_view jumps to 2131558842.
     */
    public static final class layout {
        public static final int activity_native_ad_full = 2131558430;
        public static final int activity_notify_ad = 2131558431;
        public static final int ad_app_install = 2131558432;
        public static final int ad_content = 2131558433;
        public static final int ad_native_small = 2131558434;
        public static final int ad_native_small_old = 2131558435;
        public static final int ad_unit_banner = 2131558436;
        public static final int native_ad_view = 2131558842;

        private layout() {
        }
    }

    /**
     * Although the names mention ids, a URL and lists, each field here is a plain int constant and
     * holds no text itself.
     */
    public static final class string {
        public static final int adConfigData = 2131951645;
        public static final int admobBigBannerId = 2131951647;
        public static final int appsFlyerId = 2131951664;
        public static final int facebookSmallAdID = 2131951915;
        public static final int facebook_invite_url = 2131951918;
        public static final int um_channel_list = 2131952350;
        public static final int um_country_list = 2131952351;
        public static final int um_type = 2131952352;
        public static final int um_weight_list = 2131952353;

        private string() {
        }
    }

    /**
     * Four constants, ranging from 2132017164 to 2132018579.
     */
    public static final class style {
        public static final int AppTheme = 2132017164;
        public static final int Charging_Theme = 2132017452;
        public static final int FullScreenAppTheme = 2132017505;
        public static final int recommend_ad_style = 2132018579;

        private style() {
        }
    }

    /**
     * A single constant, network_security_config, with the highest value in the class at
     * 2132148232.
     */
    public static final class xml {
        public static final int network_security_config = 2132148232;

        private xml() {
        }
    }
}

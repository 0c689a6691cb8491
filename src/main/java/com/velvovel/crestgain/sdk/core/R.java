package com.velvovel.crestgain.sdk.core;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int cmc_color_40000000 = 0x7f060261;
        public static final int cmc_color_73000000 = 0x7f060262;
        public static final int cmc_color_99000000 = 0x7f060263;

        public static final int cmc_color_999999 = 0x7f060264;
        public static final int cmc_color__confirm_dialog_continue = 0x7f060265;
        public static final int cmc_color_cccccc = 0x7f060266;
        public static final int cmc_color_confirm_dialog_line = 0x7f060267;
        public static final int cmc_color_cta_text = 0x7f060268;
        public static final int cmc_color_d9ffffff = 0x7f060269;
        public static final int cmc_color_ff000000 = 0x7f06026a;
        public static final int cmc_color_red_packet_glod = 0x7f06026b;
        public static final int cmc_color_red_packet_glod2 = 0x7f06026c;
        public static final int cmc_color_reload_button = 0x7f06026d;
        public static final int cmc_color_spread = 0x7f06026e;
        public static final int cmc_dailog_background_color = 0x7f060273;
        public static final int cmc_splash_background_color = 0x7f060274;
        public static final int cmc_splash_cta_color_single = 0x7f060275;

    }

    public static final class dimen {
        private dimen() {
        }

        public static final int cmc_myoffer_ad_choice_margin_bottom = 0x7f0700ae;
        public static final int cmc_myoffer_ad_choice_margin_right = 0x7f0700af;
        public static final int cmc_myoffer_ad_choice_margin_right_media_view = 0x7f0700b0;

        public static final int cmc_myoffer_banner_ad_logo_height = 0x7f0700b1;
        public static final int cmc_myoffer_banner_ad_logo_height_l = 0x7f0700b2;
        public static final int cmc_myoffer_banner_ad_logo_height_s = 0x7f0700b3;
        public static final int cmc_myoffer_banner_ad_logo_height_xs = 0x7f0700b4;
        public static final int cmc_myoffer_banner_ad_logo_width = 0x7f0700b5;
        public static final int cmc_myoffer_banner_ad_logo_width_l = 0x7f0700b6;
        public static final int cmc_myoffer_banner_ad_logo_width_s = 0x7f0700b7;

        public static final int cmc_myoffer_banner_ad_logo_width_xs = 0x7f0700b8;
        public static final int cmc_myoffer_half_screen_button_size = 0x7f0700b9;
        public static final int cmc_myoffer_half_screen_desc_size_landscape = 0x7f0700ba;
        public static final int cmc_myoffer_half_screen_desc_size_portrait = 0x7f0700bb;

        public static final int cmc_myoffer_half_screen_feedback_button_padding_left_right = 0x7f0700bc;
        public static final int cmc_myoffer_half_screen_feedback_button_padding_top_bottom = 0x7f0700bd;
        public static final int cmc_myoffer_half_screen_icon_size = 0x7f0700be;
        public static final int cmc_myoffer_half_screen_title_size_landscape = 0x7f0700bf;

        public static final int cmc_myoffer_half_screen_title_size_portrait = 0x7f0700c0;
        public static final int cmc_myoffer_landscape_banner_cta_max_width = 0x7f0700c1;
        public static final int cmc_myoffer_landscape_banner_cta_padding_horizontal = 0x7f0700c2;
        public static final int cmc_myoffer_normal_ad_logo_height = 0x7f0700c3;

        public static final int cmc_myoffer_normal_ad_logo_width = 0x7f0700c4;
        public static final int cmc_myoffer_panel_text_size_large = 0x7f0700c5;
        public static final int cmc_myoffer_panel_text_size_middle = 0x7f0700c6;

        public static final int cmc_myoffer_panel_text_size_small = 0x7f0700c7;
        public static final int cmc_myoffer_splash_cta_height = 0x7f0700c8;
        public static final int cmc_myoffer_splash_cta_padding_horizontal = 0x7f0700c9;
        public static final int cmc_myoffer_splash_cta_padding_horizontal_v2 = 0x7f0700ca;
        public static final int cmc_myoffer_splash_cta_text_size = 0x7f0700cb;
        public static final int cmc_myoffer_spread_max_distance_large = 0x7f0700cc;
        public static final int cmc_myoffer_spread_max_distance_normal = 0x7f0700cd;

        public static final int cmc_myoffer_template_margin_bottom = 0x7f0700ce;
        public static final int cmc_myoffer_template_margin_white = 0x7f0700cf;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int cmc_browser_close_icon = 0x7f080275;
        public static final int cmc_browser_left_icon = 0x7f080276;
        public static final int cmc_browser_refresh_icon = 0x7f080277;
        public static final int cmc_browser_right_icon = 0x7f080278;
        public static final int cmc_browser_unleft_icon = 0x7f080279;
        public static final int cmc_browser_unright_icon = 0x7f08027a;
        public static final int cmc_core_blue_corner_button_bg = 0x7f08027c;

        public static final int cmc_core_icon_close = 0x7f08027d;
        public static final int cmc_core_loading = 0x7f08027e;

        public static final int cmc_core_warn_icon = 0x7f08027f;

        public static final int cmc_interstitial_loading_default = 0x7f080280;
        public static final int cmc_myoffer_ad_logo = 0x7f080281;
        public static final int cmc_myoffer_ad_logo_default = 0x7f080282;
        public static final int cmc_myoffer_ambience_gift_top = 0x7f080283;
        public static final int cmc_myoffer_ambience_left = 0x7f080284;
        public static final int cmc_myoffer_ambience_right = 0x7f080285;
        public static final int cmc_myoffer_arrow_down_v2 = 0x7f080286;
        public static final int cmc_myoffer_arrow_up = 0x7f080287;
        public static final int cmc_myoffer_banner_close = 0x7f080288;
        public static final int cmc_myoffer_base_close_icon = 0x7f080289;
        public static final int cmc_myoffer_base_skip_icon = 0x7f08028a;
        public static final int cmc_myoffer_bg_ambience_border = 0x7f08028b;
        public static final int cmc_myoffer_bg_asseblem_card_splash = 0x7f08028c;

        public static final int cmc_myoffer_bg_banner = 0x7f08028d;
        public static final int cmc_myoffer_bg_banner_ad_choice = 0x7f08028e;
        public static final int cmc_myoffer_bg_banner_native = 0x7f08028f;
        public static final int cmc_myoffer_bg_bottom_banner = 0x7f080290;
        public static final int cmc_myoffer_bg_btn_cta_banner = 0x7f080291;
        public static final int cmc_myoffer_bg_btn_cta_banner_radius_24 = 0x7f080292;
        public static final int cmc_myoffer_bg_btn_player_action_36 = 0x7f080293;
        public static final int cmc_myoffer_bg_button_radius_12 = 0x7f080294;
        public static final int cmc_myoffer_bg_button_round_border_white = 0x7f080295;
        public static final int cmc_myoffer_bg_circle_white = 0x7f080296;
        public static final int cmc_myoffer_bg_feedback_button = 0x7f080297;
        public static final int cmc_myoffer_bg_feedback_dialog = 0x7f080298;

        public static final int cmc_myoffer_bg_feedback_submit = 0x7f080299;
        public static final int cmc_myoffer_bg_feedback_submit_normal = 0x7f08029a;
        public static final int cmc_myoffer_bg_feedback_submit_pressed = 0x7f08029b;
        public static final int cmc_myoffer_bg_feedback_textview = 0x7f08029c;
        public static final int cmc_myoffer_bg_feedback_textview_color = 0x7f08029d;
        public static final int cmc_myoffer_bg_feedback_textview_cta_color = 0x7f08029e;

        public static final int cmc_myoffer_bg_feedback_textview_normal = 0x7f08029f;
        public static final int cmc_myoffer_bg_feedback_textview_pressed = 0x7f0802a0;
        public static final int cmc_myoffer_bg_red_radius_4 = 0x7f0802a1;
        public static final int cmc_myoffer_bg_shake_border_thumb = 0x7f0802a2;
        public static final int cmc_myoffer_bg_single_pic_splash_shake = 0x7f0802a3;
        public static final int cmc_myoffer_bg_splash_bottom = 0x7f0802a4;
        public static final int cmc_myoffer_bg_splash_card_bottom = 0x7f0802a5;
        public static final int cmc_myoffer_bg_splash_card_cta = 0x7f0802a6;
        public static final int cmc_myoffer_bg_splash_card_top = 0x7f0802a7;
        public static final int cmc_myoffer_bg_white_radius_14 = 0x7f0802a8;

        public static final int cmc_myoffer_bubble_gift = 0x7f0802a9;
        public static final int cmc_myoffer_close_icon = 0x7f0802aa;
        public static final int cmc_myoffer_dash_white_line = 0x7f0802ab;
        public static final int cmc_myoffer_feedback_dialog_close = 0x7f0802ac;
        public static final int cmc_myoffer_feedback_icon = 0x7f0802ad;
        public static final int cmc_myoffer_finger_g2c_v2 = 0x7f0802ae;

        public static final int cmc_myoffer_finger_white_v1 = 0x7f0802af;
        public static final int cmc_myoffer_g2c_count_down_item_bg = 0x7f0802b0;
        public static final int cmc_myoffer_g2c_fudai = 0x7f0802b1;
        public static final int cmc_myoffer_g2c_fullori_bg = 0x7f0802b2;
        public static final int cmc_myoffer_g2c_fullori_corner_bg = 0x7f0802b3;
        public static final int cmc_myoffer_g2c_fullori_finger = 0x7f0802b4;
        public static final int cmc_myoffer_g2c_gesture_arrow = 0x7f0802b5;
        public static final int cmc_myoffer_g2c_gesture_bg = 0x7f0802b6;
        public static final int cmc_myoffer_g2c_gift_chop = 0x7f0802b7;
        public static final int cmc_myoffer_g2c_gift_group = 0x7f0802b8;
        public static final int cmc_myoffer_g2c_gift_icon = 0x7f0802b9;
        public static final int cmc_myoffer_g2c_jump_confirm_bg = 0x7f0802ba;
        public static final int cmc_myoffer_g2c_jump_confirm_cta_bg = 0x7f0802bb;
        public static final int cmc_myoffer_g2c_lucky_bag = 0x7f0802bc;
        public static final int cmc_myoffer_g2c_lucky_bag_arrow = 0x7f0802bd;
        public static final int cmc_myoffer_g2c_lucky_bag_mask = 0x7f0802be;
        public static final int cmc_myoffer_g2c_question_dialog_bg = 0x7f0802bf;
        public static final int cmc_myoffer_g2c_question_dialog_cta_bg = 0x7f0802c0;
        public static final int cmc_myoffer_g2c_seek_bar_bg = 0x7f0802c1;
        public static final int cmc_myoffer_g2c_slide_finger = 0x7f0802c2;
        public static final int cmc_myoffer_g2c_white_line = 0x7f0802c3;
        public static final int cmc_myoffer_g2c_white_line_2 = 0x7f0802c4;
        public static final int cmc_myoffer_g2c_white_point = 0x7f0802c5;

        public static final int cmc_myoffer_guide_to_click_finger = 0x7f0802c6;
        public static final int cmc_myoffer_half_screen_bg_feedback_normal = 0x7f0802c7;
        public static final int cmc_myoffer_half_screen_bg_feedback_pressed = 0x7f0802c8;
        public static final int cmc_myoffer_icon_close_with_border = 0x7f0802c9;
        public static final int cmc_myoffer_icon_red_packet = 0x7f0802ca;
        public static final int cmc_myoffer_inctask_qa_right_hint = 0x7f0802cb;

        public static final int cmc_myoffer_invalid_button_shape = 0x7f0802cc;
        public static final int cmc_myoffer_invalid_button_shape_radius_24 = 0x7f0802cd;
        public static final int cmc_myoffer_left_white_arrow = 0x7f0802ce;
        public static final int cmc_myoffer_letter_bottom = 0x7f0802cf;
        public static final int cmc_myoffer_letter_tip = 0x7f0802d0;
        public static final int cmc_myoffer_letter_top = 0x7f0802d1;
        public static final int cmc_myoffer_loading = 0x7f0802d2;

        public static final int cmc_myoffer_mask_half_shadow_bg = 0x7f0802d3;
        public static final int cmc_myoffer_native_bg_desc = 0x7f0802d4;
        public static final int cmc_myoffer_open_icon_gold = 0x7f0802d5;
        public static final int cmc_myoffer_panel_textview_2 = 0x7f0802d6;
        public static final int cmc_myoffer_panel_textview_banner = 0x7f0802d7;
        public static final int cmc_myoffer_player_fail = 0x7f0802d8;
        public static final int cmc_myoffer_player_replay = 0x7f0802d9;

        public static final int cmc_myoffer_player_resume = 0x7f0802da;
        public static final int cmc_myoffer_red_packet_bottom_half = 0x7f0802db;
        public static final int cmc_myoffer_red_packet_cta_button = 0x7f0802dc;
        public static final int cmc_myoffer_red_packet_ec_bottom = 0x7f0802dd;
        public static final int cmc_myoffer_red_packet_ec_icon = 0x7f0802de;
        public static final int cmc_myoffer_red_packet_ec_poster = 0x7f0802df;
        public static final int cmc_myoffer_red_packet_frame1 = 0x7f0802e0;
        public static final int cmc_myoffer_red_packet_frame2 = 0x7f0802e1;
        public static final int cmc_myoffer_red_packet_frame3 = 0x7f0802e2;
        public static final int cmc_myoffer_red_packet_frame4 = 0x7f0802e3;
        public static final int cmc_myoffer_red_packet_frame5 = 0x7f0802e4;
        public static final int cmc_myoffer_red_packet_frame6 = 0x7f0802e5;
        public static final int cmc_myoffer_red_packet_receive_page_top = 0x7f0802e6;
        public static final int cmc_myoffer_red_packet_top_half = 0x7f0802e7;

        public static final int cmc_myoffer_reward_icon = 0x7f0802e8;
        public static final int cmc_myoffer_right_arrow = 0x7f0802e9;
        public static final int cmc_myoffer_rp_second_endcard_bg = 0x7f0802ea;
        public static final int cmc_myoffer_second_endcard_bg = 0x7f0802eb;
        public static final int cmc_myoffer_seek_bar_icon = 0x7f0802ec;
        public static final int cmc_myoffer_shake_icon = 0x7f0802ed;
        public static final int cmc_myoffer_skip_icon = 0x7f0802ee;
        public static final int cmc_myoffer_slide_up_arrow_1 = 0x7f0802ef;
        public static final int cmc_myoffer_slide_up_arrow_2 = 0x7f0802f0;
        public static final int cmc_myoffer_slide_up_arrow_3 = 0x7f0802f1;
        public static final int cmc_myoffer_splash_ad_label_bg = 0x7f0802f2;
        public static final int cmc_myoffer_splash_bg_info = 0x7f0802f3;
        public static final int cmc_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f0802f4;
        public static final int cmc_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f0802f5;
        public static final int cmc_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f0802f6;
        public static final int cmc_myoffer_splash_bg_rectangle_btn_cta_close_minor = 0x7f0802f7;
        public static final int cmc_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 0x7f0802f8;
        public static final int cmc_myoffer_splash_bg_shake_hint_text = 0x7f0802f9;
        public static final int cmc_myoffer_splash_bg_skip = 0x7f0802fa;
        public static final int cmc_myoffer_splash_endcard_header_bg = 0x7f0802fb;
        public static final int cmc_myoffer_splash_star = 0x7f0802fc;
        public static final int cmc_myoffer_splash_star_gray = 0x7f0802fd;
        public static final int cmc_myoffer_video_mute_icon = 0x7f0802fe;

        public static final int cmc_myoffer_video_mute_icon_s = 0x7f0802ff;
        public static final int cmc_myoffer_video_mute_v2 = 0x7f080300;
        public static final int cmc_myoffer_video_no_mute_v2 = 0x7f080301;

        public static final int cmc_myoffer_webview_bg_reload_button = 0x7f080302;

        public static final int cmc_myoffer_webview_reload_icon = 0x7f080303;
        public static final int cmc_player_view_placeholder_icon = 0x7f080304;

        public static final int cmc_reward_tips_icon = 0x7f080305;

        public static final int cmc_reward_tips_icon_check = 0x7f080306;
    }

    public static final class id {
        private id() {
        }

        public static final int cmc_base_media_ad_close = 0x7f0a0252;
        public static final int cmc_base_media_view_content = 0x7f0a0253;
        public static final int cmc_gdpr_btn_area = 0x7f0a0260;
        public static final int cmc_interstitial_iv_loading = 0x7f0a0261;
        public static final int cmc_interstitial_tv_loading = 0x7f0a0262;
        public static final int cmc_iv_left = 0x7f0a0263;
        public static final int cmc_iv_left_01 = 0x7f0a0264;
        public static final int cmc_iv_left_02 = 0x7f0a0265;
        public static final int cmc_iv_left_03 = 0x7f0a0266;
        public static final int cmc_iv_left_04 = 0x7f0a0267;

        public static final int cmc_iv_left_bottom = 0x7f0a0268;
        public static final int cmc_iv_left_top = 0x7f0a0269;
        public static final int cmc_iv_right_01 = 0x7f0a026a;
        public static final int cmc_iv_right_02 = 0x7f0a026b;
        public static final int cmc_iv_right_03 = 0x7f0a026c;
        public static final int cmc_iv_right_bottom = 0x7f0a026d;
        public static final int cmc_iv_right_top = 0x7f0a026e;

        public static final int cmc_ll_title_desc = 0x7f0a026f;
        public static final int cmc_myoffer_ad_local_logo = 0x7f0a0270;
        public static final int cmc_myoffer_ad_logo = 0x7f0a0271;
        public static final int cmc_myoffer_ad_logo_container = 0x7f0a0272;

        public static final int cmc_myoffer_banner_ad_desc = 0x7f0a0273;
        public static final int cmc_myoffer_banner_ad_from = 0x7f0a0274;
        public static final int cmc_myoffer_banner_ad_install_btn = 0x7f0a0275;
        public static final int cmc_myoffer_banner_ad_install_btn_container = 0x7f0a0276;
        public static final int cmc_myoffer_banner_ad_logo_container = 0x7f0a0277;
        public static final int cmc_myoffer_banner_ad_title = 0x7f0a0278;
        public static final int cmc_myoffer_banner_center_line = 0x7f0a0279;
        public static final int cmc_myoffer_banner_center_line2 = 0x7f0a027a;
        public static final int cmc_myoffer_banner_close = 0x7f0a027b;
        public static final int cmc_myoffer_banner_desc = 0x7f0a027c;
        public static final int cmc_myoffer_banner_icon = 0x7f0a027d;
        public static final int cmc_myoffer_banner_icon_container = 0x7f0a027e;
        public static final int cmc_myoffer_banner_root = 0x7f0a027f;

        public static final int cmc_myoffer_banner_self_ad_logo = 0x7f0a0280;
        public static final int cmc_myoffer_banner_self_ad_logo_label = 0x7f0a0281;
        public static final int cmc_myoffer_banner_template_view = 0x7f0a0282;
        public static final int cmc_myoffer_banner_view_for_anim_player_id = 0x7f0a0283;
        public static final int cmc_myoffer_banner_view_id = 0x7f0a0284;
        public static final int cmc_myoffer_banner_web = 0x7f0a0285;
        public static final int cmc_myoffer_btn_close_ch_id = 0x7f0a0286;
        public static final int cmc_myoffer_btn_close_header_view_id = 0x7f0a0287;
        public static final int cmc_myoffer_btn_close_id = 0x7f0a0288;

        public static final int cmc_myoffer_btn_countdown_close_id = 0x7f0a0289;
        public static final int cmc_myoffer_btn_mute_id = 0x7f0a028a;
        public static final int cmc_myoffer_button_group = 0x7f0a028b;
        public static final int cmc_myoffer_center_line = 0x7f0a028c;
        public static final int cmc_myoffer_center_line1 = 0x7f0a028d;
        public static final int cmc_myoffer_center_line2 = 0x7f0a028e;

        public static final int cmc_myoffer_center_line3 = 0x7f0a028f;
        public static final int cmc_myoffer_confirm_continue = 0x7f0a0290;
        public static final int cmc_myoffer_confirm_give_up = 0x7f0a0291;
        public static final int cmc_myoffer_confirm_line_1 = 0x7f0a0292;
        public static final int cmc_myoffer_confirm_line_2 = 0x7f0a0293;
        public static final int cmc_myoffer_confirm_msg = 0x7f0a0294;
        public static final int cmc_myoffer_count_down_view_id = 0x7f0a0295;
        public static final int cmc_myoffer_cta_button_major = 0x7f0a0296;

        public static final int cmc_myoffer_cta_button_minor = 0x7f0a0297;
        public static final int cmc_myoffer_disclaimer = 0x7f0a0298;
        public static final int cmc_myoffer_end_card_id = 0x7f0a0299;
        public static final int cmc_myoffer_feedback_container = 0x7f0a029a;
        public static final int cmc_myoffer_feedback_et = 0x7f0a029b;
        public static final int cmc_myoffer_feedback_iv_close = 0x7f0a029c;

        public static final int cmc_myoffer_feedback_ll_abnormal = 0x7f0a029d;
        public static final int cmc_myoffer_feedback_ll_id = 0x7f0a029e;
        public static final int cmc_myoffer_feedback_ll_nobg_id = 0x7f0a029f;
        public static final int cmc_myoffer_feedback_ll_report_ad_1 = 0x7f0a02a0;
        public static final int cmc_myoffer_feedback_ll_report_ad_2 = 0x7f0a02a1;
        public static final int cmc_myoffer_feedback_privacy_web_container = 0x7f0a02a2;
        public static final int cmc_myoffer_feedback_tv_1 = 0x7f0a02a3;
        public static final int cmc_myoffer_feedback_tv_2 = 0x7f0a02a4;
        public static final int cmc_myoffer_feedback_tv_3 = 0x7f0a02a5;

        public static final int cmc_myoffer_feedback_tv_4 = 0x7f0a02a6;
        public static final int cmc_myoffer_feedback_tv_5 = 0x7f0a02a7;
        public static final int cmc_myoffer_feedback_tv_6 = 0x7f0a02a8;
        public static final int cmc_myoffer_feedback_tv_7 = 0x7f0a02a9;
        public static final int cmc_myoffer_feedback_tv_8 = 0x7f0a02aa;
        public static final int cmc_myoffer_feedback_tv_9 = 0x7f0a02ab;
        public static final int cmc_myoffer_feedback_tv_abnormal = 0x7f0a02ac;
        public static final int cmc_myoffer_feedback_tv_commit = 0x7f0a02ad;
        public static final int cmc_myoffer_feedback_tv_other_suggestion = 0x7f0a02ae;
        public static final int cmc_myoffer_feedback_tv_report_ad = 0x7f0a02af;
        public static final int cmc_myoffer_feedback_tv_title = 0x7f0a02b0;
        public static final int cmc_myoffer_fl_invalid_btn = 0x7f0a02b1;
        public static final int cmc_myoffer_four_element_container = 0x7f0a02b2;
        public static final int cmc_myoffer_four_element_container_bg = 0x7f0a02b3;

        public static final int cmc_myoffer_four_element_container_subinfo = 0x7f0a02b4;
        public static final int cmc_myoffer_full_screen_top_banner_cta = 0x7f0a02b5;
        public static final int cmc_myoffer_full_screen_top_banner_desc = 0x7f0a02b6;
        public static final int cmc_myoffer_full_screen_top_banner_icon = 0x7f0a02b7;
        public static final int cmc_myoffer_full_screen_top_banner_title = 0x7f0a02b8;
        public static final int cmc_myoffer_full_screen_view_id = 0x7f0a02b9;
        public static final int cmc_myoffer_function_manage = 0x7f0a02ba;
        public static final int cmc_myoffer_g2c_click_text = 0x7f0a02bb;
        public static final int cmc_myoffer_g2c_ct_cta = 0x7f0a02bc;
        public static final int cmc_myoffer_g2c_ct_min = 0x7f0a02bd;
        public static final int cmc_myoffer_g2c_ct_sec = 0x7f0a02be;

        public static final int cmc_myoffer_g2c_fullori_bg = 0x7f0a02bf;
        public static final int cmc_myoffer_g2c_fullori_container = 0x7f0a02c0;
        public static final int cmc_myoffer_g2c_fullori_finger = 0x7f0a02c1;
        public static final int cmc_myoffer_g2c_fullori_text = 0x7f0a02c2;
        public static final int cmc_myoffer_g2c_gift_chop = 0x7f0a02c3;
        public static final int cmc_myoffer_g2c_gift_group = 0x7f0a02c4;
        public static final int cmc_myoffer_g2c_hint_text = 0x7f0a02c5;
        public static final int cmc_myoffer_g2c_item_close_iv = 0x7f0a02c6;
        public static final int cmc_myoffer_g2c_item_container = 0x7f0a02c7;
        public static final int cmc_myoffer_g2c_item_finger = 0x7f0a02c8;
        public static final int cmc_myoffer_g2c_item_g2c_finger = 0x7f0a02c9;
        public static final int cmc_myoffer_g2c_item_g2c_fingerview = 0x7f0a02ca;
        public static final int cmc_myoffer_g2c_item_gift_icon = 0x7f0a02cb;
        public static final int cmc_myoffer_g2c_item_line = 0x7f0a02cc;
        public static final int cmc_myoffer_g2c_item_lucky_bag_iv = 0x7f0a02cd;
        public static final int cmc_myoffer_g2c_item_lucky_bag_mask_iv = 0x7f0a02ce;
        public static final int cmc_myoffer_g2c_item_point = 0x7f0a02cf;
        public static final int cmc_myoffer_g2c_jump_confirm_ignore = 0x7f0a02d0;
        public static final int cmc_myoffer_g2c_picvertify = 0x7f0a02d1;
        public static final int cmc_myoffer_g2c_picvertify_seekbar = 0x7f0a02d2;
        public static final int cmc_myoffer_g2c_question_answer1 = 0x7f0a02d3;
        public static final int cmc_myoffer_g2c_question_answer2 = 0x7f0a02d4;
        public static final int cmc_myoffer_g2c_question_title = 0x7f0a02d5;
        public static final int cmc_myoffer_g2c_slide_finger = 0x7f0a02d6;
        public static final int cmc_myoffer_g2c_slide_hint = 0x7f0a02d7;
        public static final int cmc_myoffer_g2c_white_line = 0x7f0a02d8;

        public static final int cmc_myoffer_guide2click_container = 0x7f0a02d9;
        public static final int cmc_myoffer_guide2click_mask = 0x7f0a02da;
        public static final int cmc_myoffer_guide_to_click_finger = 0x7f0a02db;
        public static final int cmc_myoffer_guide_to_click_hint = 0x7f0a02dc;
        public static final int cmc_myoffer_half_screen_view_id = 0x7f0a02dd;
        public static final int cmc_myoffer_header_panel_view_id = 0x7f0a02de;
        public static final int cmc_myoffer_img_red_packet_header = 0x7f0a02df;

        public static final int cmc_myoffer_include_4_element = 0x7f0a02e0;
        public static final int cmc_myoffer_include_invalid_button_full_screen = 0x7f0a02e1;
        public static final int cmc_myoffer_inctask_answer_hint = 0x7f0a02e2;
        public static final int cmc_myoffer_inctask_answer_right = 0x7f0a02e3;
        public static final int cmc_myoffer_inctask_answer_wrong = 0x7f0a02e4;
        public static final int cmc_myoffer_inctask_close_view = 0x7f0a02e5;
        public static final int cmc_myoffer_inctask_container = 0x7f0a02e6;
        public static final int cmc_myoffer_inctask_cta = 0x7f0a02e7;
        public static final int cmc_myoffer_inctask_desc = 0x7f0a02e8;
        public static final int cmc_myoffer_inctask_icon = 0x7f0a02e9;
        public static final int cmc_myoffer_inctask_right_hint = 0x7f0a02ea;
        public static final int cmc_myoffer_inctask_subtitle = 0x7f0a02eb;
        public static final int cmc_myoffer_inctask_title = 0x7f0a02ec;

        public static final int cmc_myoffer_invalid_btn = 0x7f0a02ed;
        public static final int cmc_myoffer_iv_banner_icon = 0x7f0a02ee;
        public static final int cmc_myoffer_letter_icon = 0x7f0a02ef;
        public static final int cmc_myoffer_letter_top = 0x7f0a02f0;
        public static final int cmc_myoffer_ll_jump_confirm_container = 0x7f0a02f1;
        public static final int cmc_myoffer_ll_red_packet_price = 0x7f0a02f2;
        public static final int cmc_myoffer_ll_title_desc_container = 0x7f0a02f3;
        public static final int cmc_myoffer_ll_top_content = 0x7f0a02f4;
        public static final int cmc_myoffer_loading_id = 0x7f0a02f5;

        public static final int cmc_myoffer_main_resouce_container = 0x7f0a02f6;
        public static final int cmc_myoffer_media_ad_bg_blur = 0x7f0a02f7;
        public static final int cmc_myoffer_media_ad_container = 0x7f0a02f8;
        public static final int cmc_myoffer_media_ad_cta = 0x7f0a02f9;
        public static final int cmc_myoffer_media_ad_cta_container = 0x7f0a02fa;
        public static final int cmc_myoffer_media_ad_icon = 0x7f0a02fb;
        public static final int cmc_myoffer_media_ad_main_image = 0x7f0a02fc;
        public static final int cmc_myoffer_media_ad_main_image_container = 0x7f0a02fd;
        public static final int cmc_myoffer_media_ad_simple_player_view_no_g2c = 0x7f0a02fe;
        public static final int cmc_myoffer_media_ad_video_player = 0x7f0a02ff;

        public static final int cmc_myoffer_panel_cta_layout = 0x7f0a0300;
        public static final int cmc_myoffer_panel_view_blank = 0x7f0a0301;
        public static final int cmc_myoffer_permission_manage = 0x7f0a0302;
        public static final int cmc_myoffer_player_view_cover_icon_id = 0x7f0a0303;
        public static final int cmc_myoffer_player_view_cover_img_id = 0x7f0a0304;
        public static final int cmc_myoffer_player_view_fail_id = 0x7f0a0305;
        public static final int cmc_myoffer_player_view_id = 0x7f0a0306;
        public static final int cmc_myoffer_player_view_progress_bar_id = 0x7f0a0307;
        public static final int cmc_myoffer_player_view_replay_img_id = 0x7f0a0308;
        public static final int cmc_myoffer_player_view_resume_img_id = 0x7f0a0309;
        public static final int cmc_myoffer_privacy_agreement = 0x7f0a030a;
        public static final int cmc_myoffer_publisher_name = 0x7f0a030b;
        public static final int cmc_myoffer_red_packet_ad_bless = 0x7f0a030c;
        public static final int cmc_myoffer_red_packet_ad_bless_2 = 0x7f0a030d;
        public static final int cmc_myoffer_red_packet_ad_hint_link = 0x7f0a030e;

        public static final int cmc_myoffer_red_packet_ad_icon = 0x7f0a030f;
        public static final int cmc_myoffer_red_packet_ad_icon_2 = 0x7f0a0310;
        public static final int cmc_myoffer_red_packet_ad_title = 0x7f0a0311;

        public static final int cmc_myoffer_red_packet_ad_title_2 = 0x7f0a0312;
        public static final int cmc_myoffer_red_packet_anim_open_icon = 0x7f0a0313;
        public static final int cmc_myoffer_red_packet_cover = 0x7f0a0314;
        public static final int cmc_myoffer_red_packet_cta = 0x7f0a0315;
        public static final int cmc_myoffer_red_packet_half_bottombg = 0x7f0a0316;
        public static final int cmc_myoffer_red_packet_half_topbg = 0x7f0a0317;
        public static final int cmc_myoffer_red_packet_open_icon = 0x7f0a0318;
        public static final int cmc_myoffer_red_packet_receive_page = 0x7f0a0319;
        public static final int cmc_myoffer_rl = 0x7f0a031a;
        public static final int cmc_myoffer_rl_root = 0x7f0a031b;
        public static final int cmc_myoffer_rl_title = 0x7f0a031c;
        public static final int cmc_myoffer_second_ec_ad_desc = 0x7f0a031d;
        public static final int cmc_myoffer_second_ec_ad_icon = 0x7f0a031e;
        public static final int cmc_myoffer_second_ec_ad_poster = 0x7f0a031f;
        public static final int cmc_myoffer_second_ec_ad_title = 0x7f0a0320;
        public static final int cmc_myoffer_second_ec_container = 0x7f0a0321;
        public static final int cmc_myoffer_second_ec_cta = 0x7f0a0322;

        public static final int cmc_myoffer_shake_border_view = 0x7f0a0323;
        public static final int cmc_myoffer_shake_hint_text = 0x7f0a0324;
        public static final int cmc_myoffer_shake_text_hint_img = 0x7f0a0325;
        public static final int cmc_myoffer_shake_text_hint_title = 0x7f0a0326;
        public static final int cmc_myoffer_simple_background = 0x7f0a0327;
        public static final int cmc_myoffer_simple_main_image = 0x7f0a0328;

        public static final int cmc_myoffer_special_cancel_text = 0x7f0a0329;
        public static final int cmc_myoffer_special_countdown_text = 0x7f0a032a;
        public static final int cmc_myoffer_splash_ad_bottom_bg = 0x7f0a032b;
        public static final int cmc_myoffer_splash_ad_bottom_container = 0x7f0a032c;
        public static final int cmc_myoffer_splash_ad_bottom_slide_hint = 0x7f0a032d;
        public static final int cmc_myoffer_splash_ad_bottom_slide_icon = 0x7f0a032e;
        public static final int cmc_myoffer_splash_ad_bottom_slide_title = 0x7f0a032f;
        public static final int cmc_myoffer_splash_ad_content_image_area = 0x7f0a0330;
        public static final int cmc_myoffer_splash_ad_cta_layout = 0x7f0a0331;
        public static final int cmc_myoffer_splash_ad_lable = 0x7f0a0332;
        public static final int cmc_myoffer_splash_ad_lable_area = 0x7f0a0333;
        public static final int cmc_myoffer_splash_ad_title = 0x7f0a0334;
        public static final int cmc_myoffer_splash_bg = 0x7f0a0335;
        public static final int cmc_myoffer_splash_cta_shake = 0x7f0a0336;
        public static final int cmc_myoffer_splash_cta_text = 0x7f0a0337;
        public static final int cmc_myoffer_splash_desc = 0x7f0a0338;
        public static final int cmc_myoffer_splash_endcard_count_down_text = 0x7f0a0339;
        public static final int cmc_myoffer_splash_endcard_cta = 0x7f0a033a;
        public static final int cmc_myoffer_splash_endcard_desc = 0x7f0a033b;
        public static final int cmc_myoffer_splash_endcard_header_container = 0x7f0a033c;
        public static final int cmc_myoffer_splash_endcard_icon = 0x7f0a033d;
        public static final int cmc_myoffer_splash_endcard_shake_hint_text = 0x7f0a033e;
        public static final int cmc_myoffer_splash_endcard_title = 0x7f0a033f;
        public static final int cmc_myoffer_splash_icon = 0x7f0a0340;
        public static final int cmc_myoffer_splash_root = 0x7f0a0341;
        public static final int cmc_myoffer_splash_shake_border_img = 0x7f0a0342;
        public static final int cmc_myoffer_splash_shake_hint_text = 0x7f0a0343;
        public static final int cmc_myoffer_splash_skip = 0x7f0a0344;
        public static final int cmc_myoffer_splash_skip_area = 0x7f0a0345;
        public static final int cmc_myoffer_splash_web = 0x7f0a0346;
        public static final int cmc_myoffer_template_bg_desc = 0x7f0a0347;
        public static final int cmc_myoffer_title_desc = 0x7f0a0348;
        public static final int cmc_myoffer_tv_banner_desc = 0x7f0a0349;
        public static final int cmc_myoffer_tv_banner_title = 0x7f0a034a;
        public static final int cmc_myoffer_tv_countdown_text = 0x7f0a034b;
        public static final int cmc_myoffer_tv_red_packet_number = 0x7f0a034c;
        public static final int cmc_myoffer_tv_reward_tips_icon_id = 0x7f0a034d;
        public static final int cmc_myoffer_tv_reward_tips_id = 0x7f0a034e;
        public static final int cmc_myoffer_tv_reward_tips_ll_id = 0x7f0a034f;

        public static final int cmc_myoffer_version_name = 0x7f0a0350;
        public static final int cmc_myoffer_wave_anim_image = 0x7f0a0351;
        public static final int cmc_myoffer_wave_anim_image2 = 0x7f0a0352;
        public static final int cmc_policy_agree_view = 0x7f0a0353;
        public static final int cmc_policy_content_view = 0x7f0a0354;
        public static final int cmc_policy_loading_view = 0x7f0a0355;
        public static final int cmc_policy_reject_view = 0x7f0a0356;
        public static final int cmc_policy_webview_area = 0x7f0a0357;
        public static final int cmc_tips = 0x7f0a0358;
        public static final int cmc_tips_area = 0x7f0a0359;
        public static final int cmc_tv_splash_shake_hint_icon = 0x7f0a035a;

        public static final int cmc_tv_splash_shake_hint_text = 0x7f0a035b;
        public static final int cmc_tv_splash_shake_view_hint_text = 0x7f0a035c;
        public static final int cmc_tv_splash_shake_view_icon = 0x7f0a035d;

        public static final int cmc_web_load_fail_refresh = 0x7f0a035e;
        public static final int view_main = 0x7f0a1914;
    }

    public static final class layout {
        private layout() {
        }

        public static final int cmc_base_myoffer_media_ad_view = 0x7f0d0086;

        public static final int cmc_interstitial_loading_layout = 0x7f0d0088;
        public static final int cmc_myoffer_banner_ad_layout_300x250 = 0x7f0d0089;
        public static final int cmc_myoffer_banner_ad_layout_320x50 = 0x7f0d008a;
        public static final int cmc_myoffer_banner_ad_layout_320x90 = 0x7f0d008b;
        public static final int cmc_myoffer_banner_ad_layout_728x90 = 0x7f0d008c;
        public static final int cmc_myoffer_banner_ad_layout_no_main_res_320x90 = 0x7f0d008d;
        public static final int cmc_myoffer_banner_ad_layout_pure_picture = 0x7f0d008e;
        public static final int cmc_myoffer_banner_ad_layout_template = 0x7f0d008f;
        public static final int cmc_myoffer_banner_native_ad_layout_300x250 = 0x7f0d0090;
        public static final int cmc_myoffer_banner_native_ad_layout_320x50 = 0x7f0d0091;
        public static final int cmc_myoffer_banner_native_ad_layout_320x90 = 0x7f0d0092;

        public static final int cmc_myoffer_banner_native_ad_layout_728x90 = 0x7f0d0093;
        public static final int cmc_myoffer_banner_native_ad_layout_no_main_res_320x90 = 0x7f0d0094;

        public static final int cmc_myoffer_close_cta_button_layout = 0x7f0d0095;
        public static final int cmc_myoffer_close_header_view = 0x7f0d0096;
        public static final int cmc_myoffer_confirm_dialog = 0x7f0d0097;
        public static final int cmc_myoffer_cta_button_layout = 0x7f0d0098;
        public static final int cmc_myoffer_endcard_improve_red_packet = 0x7f0d0099;

        public static final int cmc_myoffer_endcard_improve_rp_second_endcard = 0x7f0d009a;
        public static final int cmc_myoffer_endcard_improve_second_endcard = 0x7f0d009b;
        public static final int cmc_myoffer_feedback = 0x7f0d009c;
        public static final int cmc_myoffer_feedback_button = 0x7f0d009d;
        public static final int cmc_myoffer_feedback_land = 0x7f0d009e;
        public static final int cmc_myoffer_full_screen = 0x7f0d009f;
        public static final int cmc_myoffer_full_screen_top_panel = 0x7f0d00a0;
        public static final int cmc_myoffer_g2c_inner_count_down_view = 0x7f0d00a1;
        public static final int cmc_myoffer_g2c_v2_chop_once = 0x7f0d00a2;
        public static final int cmc_myoffer_g2c_v2_finger_slide_up = 0x7f0d00a3;

        public static final int cmc_myoffer_g2c_v2_finger_slide_up_s = 0x7f0d00a4;
        public static final int cmc_myoffer_g2c_v2_full_orientation = 0x7f0d00a5;
        public static final int cmc_myoffer_g2c_v2_gesture = 0x7f0d00a6;
        public static final int cmc_myoffer_g2c_v2_gesture_v2 = 0x7f0d00a7;
        public static final int cmc_myoffer_g2c_v2_hint_text = 0x7f0d00a8;
        public static final int cmc_myoffer_g2c_v2_jump_confirm = 0x7f0d00a9;
        public static final int cmc_myoffer_g2c_v2_lucky_bag = 0x7f0d00aa;
        public static final int cmc_myoffer_g2c_v2_pic_vertify = 0x7f0d00ab;
        public static final int cmc_myoffer_g2c_v2_puzzle_v2 = 0x7f0d00ac;
        public static final int cmc_myoffer_g2c_v2_question_dialog = 0x7f0d00ad;
        public static final int cmc_myoffer_guide_to_click = 0x7f0d00ae;
        public static final int cmc_myoffer_guide_to_click_v2 = 0x7f0d00af;
        public static final int cmc_myoffer_half_screen_empty_info = 0x7f0d00b0;
        public static final int cmc_myoffer_half_screen_horizontal = 0x7f0d00b1;
        public static final int cmc_myoffer_half_screen_letter_vertical = 0x7f0d00b2;

        public static final int cmc_myoffer_half_screen_vertical = 0x7f0d00b3;
        public static final int cmc_myoffer_include_4_element = 0x7f0d00b4;
        public static final int cmc_myoffer_include_4_element_banner = 0x7f0d00b5;
        public static final int cmc_myoffer_include_4_element_with_disclaimer = 0x7f0d00b6;
        public static final int cmc_myoffer_include_4_element_with_feedback = 0x7f0d00b7;
        public static final int cmc_myoffer_include_4_element_withbg = 0x7f0d00b8;
        public static final int cmc_myoffer_include_banner_video_play_fail = 0x7f0d00b9;
        public static final int cmc_myoffer_include_guide2click_container = 0x7f0d00ba;
        public static final int cmc_myoffer_include_guide2click_mask = 0x7f0d00bb;
        public static final int cmc_myoffer_include_invalid_button = 0x7f0d00bc;
        public static final int cmc_myoffer_include_splash_ad_layout_ad_label = 0x7f0d00bd;
        public static final int cmc_myoffer_include_splash_ad_layout_skip_area = 0x7f0d00be;
        public static final int cmc_myoffer_include_video_play_fail = 0x7f0d00bf;
        public static final int cmc_myoffer_inctask_count_down_skip = 0x7f0d00c0;
        public static final int cmc_myoffer_inctask_qa = 0x7f0d00c1;
        public static final int cmc_myoffer_large_cta_button_layout = 0x7f0d00c2;
        public static final int cmc_myoffer_letter_full_screen = 0x7f0d00c3;

        public static final int cmc_myoffer_letter_top_layout = 0x7f0d00c4;
        public static final int cmc_myoffer_media_ad_view = 0x7f0d00c5;
        public static final int cmc_myoffer_native_player_view = 0x7f0d00c6;
        public static final int cmc_myoffer_panel_view_bottom_banner = 0x7f0d00c7;
        public static final int cmc_myoffer_panel_view_bottom_banner_without_icon = 0x7f0d00c8;
        public static final int cmc_myoffer_panel_view_empty_info = 0x7f0d00c9;
        public static final int cmc_myoffer_panel_view_endcard_horizontal_portrait = 0x7f0d00ca;
        public static final int cmc_myoffer_panel_view_endcard_landscape = 0x7f0d00cb;
        public static final int cmc_myoffer_panel_view_endcard_landscape_without_icon = 0x7f0d00cc;
        public static final int cmc_myoffer_panel_view_endcard_portrait_without_icon = 0x7f0d00cd;
        public static final int cmc_myoffer_panel_view_endcard_vertical_portrait = 0x7f0d00ce;
        public static final int cmc_myoffer_panel_view_full_screen_empty_info = 0x7f0d00cf;
        public static final int cmc_myoffer_panel_view_horizontal = 0x7f0d00d0;
        public static final int cmc_myoffer_panel_view_horizontal_without_icon = 0x7f0d00d1;

        public static final int cmc_myoffer_panel_view_letter = 0x7f0d00d2;
        public static final int cmc_myoffer_panel_view_vertical = 0x7f0d00d3;
        public static final int cmc_myoffer_panel_view_vertical_without_icon = 0x7f0d00d4;
        public static final int cmc_myoffer_scale_first = 0x7f0d00d5;
        public static final int cmc_myoffer_scale_second = 0x7f0d00d6;
        public static final int cmc_myoffer_scale_third = 0x7f0d00d7;
        public static final int cmc_myoffer_shake_border_thumb = 0x7f0d00d8;
        public static final int cmc_myoffer_shake_text_hint = 0x7f0d00d9;
        public static final int cmc_myoffer_shake_text_hint_splash = 0x7f0d00da;

        public static final int cmc_myoffer_shake_text_hint_splash_bottom = 0x7f0d00db;
        public static final int cmc_myoffer_shake_text_hint_white = 0x7f0d00dc;
        public static final int cmc_myoffer_simple_guide_to_click = 0x7f0d00dd;
        public static final int cmc_myoffer_simple_guide_to_click_cta = 0x7f0d00de;
        public static final int cmc_myoffer_simple_guide_to_click_s = 0x7f0d00df;
        public static final int cmc_myoffer_simple_media_ad_view = 0x7f0d00e0;

        public static final int cmc_myoffer_simple_player_banner_media_ad_view = 0x7f0d00e1;
        public static final int cmc_myoffer_simple_player_media_ad_view = 0x7f0d00e2;
        public static final int cmc_myoffer_simple_player_no_g2c_media_ad_view = 0x7f0d00e3;
        public static final int cmc_myoffer_special_note = 0x7f0d00e4;
        public static final int cmc_myoffer_special_note_simple = 0x7f0d00e5;
        public static final int cmc_myoffer_splash_ad_layout_asseblem_card_horizontal = 0x7f0d00e6;
        public static final int cmc_myoffer_splash_ad_layout_asseblem_card_vertical = 0x7f0d00e7;
        public static final int cmc_myoffer_splash_ad_layout_asseblem_vertical_land = 0x7f0d00e8;
        public static final int cmc_myoffer_splash_ad_layout_asseblem_vertical_port = 0x7f0d00e9;
        public static final int cmc_myoffer_splash_ad_layout_single_bottom_slide = 0x7f0d00ea;
        public static final int cmc_myoffer_splash_ad_layout_single_land = 0x7f0d00eb;
        public static final int cmc_myoffer_splash_ad_layout_single_port = 0x7f0d00ec;
        public static final int cmc_myoffer_splash_endcard = 0x7f0d00ed;
        public static final int cmc_myoffer_splash_shake_button = 0x7f0d00ee;
        public static final int cmc_myoffer_splash_shake_hint_text = 0x7f0d00ef;
        public static final int cmc_myoffer_template_left_image = 0x7f0d00f0;
        public static final int cmc_myoffer_template_left_text = 0x7f0d00f1;
        public static final int cmc_myoffer_template_text_float = 0x7f0d00f2;
        public static final int cmc_myoffer_template_top_image = 0x7f0d00f3;
        public static final int cmc_myoffer_template_top_text = 0x7f0d00f4;
        public static final int cmc_myoffer_thirdparty_full_screen = 0x7f0d00f5;
        public static final int cmc_myoffer_web_banner_ad_layout = 0x7f0d00f6;
        public static final int cmc_myoffer_web_splash_ad_layout = 0x7f0d00f7;
        public static final int cmc_privace_policy_layout = 0x7f0d00f8;
        public static final int cmc_web_load_fail_refresh = 0x7f0d00f9;
    }

    public static final class string {
        private string() {
        }

        public static final int cmc_basead_ad_text = 0x7f1200bc;
        public static final int cmc_basead_click_empty = 0x7f1200bd;

        public static final int cmc_basead_click_fail = 0x7f1200be;
        public static final int cmc_interstitial_text_loading_default = 0x7f1200cf;
        public static final int cmc_interstitial_text_next_play = 0x7f1200d0;
        public static final int cmc_location_allow = 0x7f1200d1;

        public static final int cmc_location_ask_title = 0x7f1200d2;
        public static final int cmc_location_deny = 0x7f1200d3;
        public static final int cmc_myoffer_anim_reward_exit_confirm_continue = 0x7f1200d4;
        public static final int cmc_myoffer_anim_reward_exit_confirm_msg = 0x7f1200d5;

        public static final int cmc_myoffer_click_no_response = 0x7f1200d6;
        public static final int cmc_myoffer_confirm_msg = 0x7f1200d7;
        public static final int cmc_myoffer_continue = 0x7f1200d8;
        public static final int cmc_myoffer_count_down_finish_rewarded = 0x7f1200d9;

        public static final int cmc_myoffer_count_down_to_rewarded = 0x7f1200da;
        public static final int cmc_myoffer_cta_install_now = 0x7f1200db;
        public static final int cmc_myoffer_cta_learn_more = 0x7f1200dc;
        public static final int cmc_myoffer_feedback_abnormal = 0x7f1200dd;
        public static final int cmc_myoffer_feedback_black_white_screen = 0x7f1200de;
        public static final int cmc_myoffer_feedback_can_not_close = 0x7f1200df;
        public static final int cmc_myoffer_feedback_fraud_ads = 0x7f1200e0;
        public static final int cmc_myoffer_feedback_hint = 0x7f1200e1;
        public static final int cmc_myoffer_feedback_induce_click = 0x7f1200e2;
        public static final int cmc_myoffer_feedback_not_interesting = 0x7f1200e3;
        public static final int cmc_myoffer_feedback_plagiarism = 0x7f1200e4;
        public static final int cmc_myoffer_feedback_report = 0x7f1200e5;
        public static final int cmc_myoffer_feedback_submit = 0x7f1200e6;
        public static final int cmc_myoffer_feedback_suggestion = 0x7f1200e7;
        public static final int cmc_myoffer_feedback_text = 0x7f1200e8;
        public static final int cmc_myoffer_feedback_video_freeze = 0x7f1200e9;
        public static final int cmc_myoffer_feedback_violation_of_laws = 0x7f1200ea;
        public static final int cmc_myoffer_feedback_vulgar_porn = 0x7f1200eb;

        public static final int cmc_myoffer_g2c_chop_once_subtitle = 0x7f1200ec;
        public static final int cmc_myoffer_g2c_chop_once_title = 0x7f1200ed;
        public static final int cmc_myoffer_g2c_fuu_ori_hint = 0x7f1200ee;
        public static final int cmc_myoffer_g2c_fuu_ori_hint_small = 0x7f1200ef;
        public static final int cmc_myoffer_g2c_hint_text = 0x7f1200f0;
        public static final int cmc_myoffer_g2c_inner_ct_cta = 0x7f1200f1;
        public static final int cmc_myoffer_g2c_inner_ct_hint = 0x7f1200f2;
        public static final int cmc_myoffer_g2c_inner_ct_subtitle = 0x7f1200f3;
        public static final int cmc_myoffer_g2c_inner_ct_tile_end = 0x7f1200f4;
        public static final int cmc_myoffer_g2c_inner_ct_tile_start = 0x7f1200f5;
        public static final int cmc_myoffer_g2c_inner_ct_title = 0x7f1200f6;
        public static final int cmc_myoffer_g2c_jump_confirm_hint_text1 = 0x7f1200f7;
        public static final int cmc_myoffer_g2c_jump_confirm_hint_text2 = 0x7f1200f8;
        public static final int cmc_myoffer_g2c_jump_confirm_ignore = 0x7f1200f9;
        public static final int cmc_myoffer_g2c_lucky_bag_subtitle = 0x7f1200fa;
        public static final int cmc_myoffer_g2c_lucky_bag_title = 0x7f1200fb;
        public static final int cmc_myoffer_g2c_puzzle_v2_hint = 0x7f1200fc;
        public static final int cmc_myoffer_g2c_puzzle_v2_subtitle = 0x7f1200fd;
        public static final int cmc_myoffer_g2c_puzzle_v2_title = 0x7f1200fe;
        public static final int cmc_myoffer_g2c_question_dialog_default_answer = 0x7f1200ff;
        public static final int cmc_myoffer_g2c_question_dialog_hint = 0x7f120100;
        public static final int cmc_myoffer_g2c_question_dialog_title = 0x7f120101;
        public static final int cmc_myoffer_g2c_seek_to_click = 0x7f120102;
        public static final int cmc_myoffer_g2c_slide_to_click = 0x7f120103;
        public static final int cmc_myoffer_g2c_slide_to_click2 = 0x7f120104;

        public static final int cmc_myoffer_give_up = 0x7f120105;
        public static final int cmc_myoffer_inctask_cts_completed = 0x7f120106;
        public static final int cmc_myoffer_inctask_cts_completed_cta = 0x7f120107;
        public static final int cmc_myoffer_inctask_cts_cta_text = 0x7f120108;
        public static final int cmc_myoffer_inctask_cts_hint = 0x7f120109;
        public static final int cmc_myoffer_inctask_cts_hint2 = 0x7f12010a;
        public static final int cmc_myoffer_inctask_cts_subtitle = 0x7f12010b;
        public static final int cmc_myoffer_inctask_cts_time = 0x7f12010c;
        public static final int cmc_myoffer_inctask_cts_title = 0x7f12010d;
        public static final int cmc_myoffer_inctask_qa_default_wrong = 0x7f12010e;
        public static final int cmc_myoffer_inctask_qa_subtitle = 0x7f12010f;
        public static final int cmc_myoffer_inctask_qa_title = 0x7f120110;
        public static final int cmc_myoffer_inctask_qa_toast_right = 0x7f120111;
        public static final int cmc_myoffer_inctask_qa_toast_wrong = 0x7f120112;
        public static final int cmc_myoffer_intercept_web_file_download = 0x7f120113;
        public static final int cmc_myoffer_minor_cta_text = 0x7f120114;
        public static final int cmc_myoffer_next_step = 0x7f120115;
        public static final int cmc_myoffer_panel_disclaimer = 0x7f120116;
        public static final int cmc_myoffer_panel_funtion = 0x7f120117;
        public static final int cmc_myoffer_panel_permission = 0x7f120118;
        public static final int cmc_myoffer_panel_privacy = 0x7f120119;
        public static final int cmc_myoffer_panel_version = 0x7f12011a;
        public static final int cmc_myoffer_red_packet_bless_text = 0x7f12011b;
        public static final int cmc_myoffer_red_packet_cta_text = 0x7f12011c;
        public static final int cmc_myoffer_red_packet_currency = 0x7f12011d;
        public static final int cmc_myoffer_red_packet_hint_link4_text = 0x7f12011e;
        public static final int cmc_myoffer_red_packet_hint_linkother_text = 0x7f12011f;
        public static final int cmc_myoffer_red_packet_title_text = 0x7f120120;
        public static final int cmc_myoffer_reward_exit_confirm_continue = 0x7f120121;

        public static final int cmc_myoffer_reward_exit_confirm_give_up = 0x7f120122;
        public static final int cmc_myoffer_reward_exit_confirm_msg = 0x7f120123;
        public static final int cmc_myoffer_reward_exit_tips_msg = 0x7f120124;
        public static final int cmc_myoffer_reward_tips = 0x7f120125;
        public static final int cmc_myoffer_reward_tips_rewarded = 0x7f120126;
        public static final int cmc_myoffer_rp_second_endcard_title = 0x7f120127;
        public static final int cmc_myoffer_rp_second_hint_link4_text = 0x7f120128;
        public static final int cmc_myoffer_rp_second_hint_linkother_text = 0x7f120129;
        public static final int cmc_myoffer_second_endcard_title = 0x7f12012a;
        public static final int cmc_myoffer_shake_desc = 0x7f12012b;
        public static final int cmc_myoffer_shake_full_title = 0x7f12012c;
        public static final int cmc_myoffer_shake_full_title2 = 0x7f12012d;
        public static final int cmc_myoffer_shake_simple_title = 0x7f12012e;
        public static final int cmc_myoffer_shake_simple_title2 = 0x7f12012f;
        public static final int cmc_myoffer_shake_title = 0x7f120130;
        public static final int cmc_myoffer_slide_hint = 0x7f120131;
        public static final int cmc_myoffer_special_note_cancel = 0x7f120132;
        public static final int cmc_myoffer_special_note_delay_click = 0x7f120133;
        public static final int cmc_myoffer_special_note_delay_click_simple = 0x7f120134;
        public static final int cmc_myoffer_splash_asseblem_card_cta_text = 0x7f120135;
        public static final int cmc_myoffer_splash_asseblem_card_title = 0x7f120136;

        public static final int cmc_myoffer_splash_bottom_hint = 0x7f120137;
        public static final int cmc_myoffer_splash_bottom_hint2 = 0x7f120138;
        public static final int cmc_myoffer_splash_skip_text = 0x7f120139;
        public static final int cmc_myoffer_sub_close_default_skip_text = 0x7f12013a;
        public static final int cmc_myoffer_sub_close_default_text = 0x7f12013b;
        public static final int cmc_myoffer_sub_close_default_title = 0x7f12013c;
        public static final int cmc_myoffer_tap_for_detail = 0x7f12013d;
        public static final int cmc_myoffer_tap_for_detail2 = 0x7f12013e;
        public static final int cmc_myoffer_video_paly_fail_tips = 0x7f12013f;
        public static final int cmc_myoffer_webview_reload = 0x7f120140;

        public static final int cmc_web_download_file_cancel = 0x7f12014c;
        public static final int cmc_web_download_file_confirm = 0x7f12014d;
        public static final int cmc_web_download_file_confirm_title = 0x7f12014e;

        public static final int cmc_web_land_page_dialog_stay = 0x7f12014f;
        public static final int cmc_web_land_page_dialog_title = 0x7f120150;
        public static final int cmc_web_land_page_dialog_yes = 0x7f120151;

        public static final int cmc_web_load_fail_hint = 0x7f120152;
        public static final int cmc_web_load_fail_refresh = 0x7f120153;
    }

    public static final class style {
        private style() {
        }

        public static final int cmc_myoffer_banner_close_view = 0x7f130522;
        public static final int cmc_myoffer_banner_privacy_text_style = 0x7f130523;
        public static final int cmc_myoffer_banner_versionname_text_style = 0x7f130524;

        public static final int cmc_myoffer_feedback_dialog = 0x7f130525;
        public static final int cmc_myoffer_feedback_textview_style = 0x7f130526;
        public static final int cmc_myoffer_feedback_textview_style_land = 0x7f130527;
        public static final int cmc_myoffer_feedback_title = 0x7f130528;
        public static final int cmc_myoffer_half_screen = 0x7f130529;
        public static final int cmc_myoffer_half_screen_fit_by_o = 0x7f13052a;
        public static final int cmc_myoffer_single_line = 0x7f13052b;
        public static final int cmc_myoffer_single_line_nofontpadding = 0x7f13052c;

        public static final int cmc_style_full_screen_translucent_dialog = 0x7f13052d;
        public static final int cmc_system_dialog = 0x7f13052e;
    }
}

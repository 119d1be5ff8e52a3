package com.zalnovan.zalnovan;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int AudioBitrateEntries = 0x7f030000;

    public static final int AudioBitrateEntryValues = 0x7f030001;

    public static final int AudioNumberOfChannelsEntries = 0x7f030002;

    public static final int AudioNumberOfChannelsEntryValues = 0x7f030003;

    public static final int AudioSampleRateEntries = 0x7f030004;

    public static final int AudioSampleRateEntryValues = 0x7f030005;

    public static final int FpsEntries = 0x7f030006;

    public static final int orientationArray = 0x7f030007;

    public static final int orientationValues = 0x7f030008;

    public static final int progress_colors = 0x7f030009;
  }

  public static final class color {
    private color() {}

    public static final int background = 0x7f06001d;

    public static final int black = 0x7f060022;

    public static final int dark_gray = 0x7f060033;

    public static final int dark_pink = 0x7f060034;

    public static final int error = 0x7f060067;

    public static final int gray = 0x7f06006c;

    public static final int green = 0x7f06006d;

    public static final int ic_launcher_zalnovan_background = 0x7f060072;

    public static final int md3SecondaryColor = 0x7f06021c;

    public static final int md_theme_dark_error = 0x7f060225;

    public static final int md_theme_dark_errorContainer = 0x7f060226;

    public static final int md_theme_dark_inverseOnSurface = 0x7f060227;

    public static final int md_theme_dark_inverseSurface = 0x7f060228;

    public static final int md_theme_dark_onBackground = 0x7f060229;

    public static final int md_theme_dark_onError = 0x7f06022a;

    public static final int md_theme_dark_onErrorContainer = 0x7f06022b;

    public static final int md_theme_dark_onPrimary = 0x7f06022c;

    public static final int md_theme_dark_onPrimaryContainer = 0x7f06022d;

    public static final int md_theme_dark_onSecondary = 0x7f06022e;

    public static final int md_theme_dark_onSecondaryContainer = 0x7f06022f;

    public static final int md_theme_dark_onSurface = 0x7f060230;

    public static final int md_theme_dark_onSurfaceVariant = 0x7f060231;

    public static final int md_theme_dark_onTertiary = 0x7f060232;

    public static final int md_theme_dark_onTertiaryContainer = 0x7f060233;

    public static final int md_theme_dark_outline = 0x7f060234;

    public static final int md_theme_dark_primary = 0x7f060235;

    public static final int md_theme_dark_primaryContainer = 0x7f060236;

    public static final int md_theme_dark_primaryInverse = 0x7f060237;

    public static final int md_theme_dark_secondary = 0x7f060238;

    public static final int md_theme_dark_secondaryContainer = 0x7f060239;

    public static final int md_theme_dark_surfaceVariant = 0x7f06023a;

    public static final int md_theme_dark_tertiary = 0x7f06023b;

    public static final int md_theme_dark_tertiaryContainer = 0x7f06023c;

    public static final int md_theme_light_error = 0x7f06023d;

    public static final int md_theme_light_errorContainer = 0x7f06023e;

    public static final int md_theme_light_inverseOnSurface = 0x7f06023f;

    public static final int md_theme_light_inverseSurface = 0x7f060240;

    public static final int md_theme_light_onBackground = 0x7f060241;

    public static final int md_theme_light_onError = 0x7f060242;

    public static final int md_theme_light_onErrorContainer = 0x7f060243;

    public static final int md_theme_light_onPrimary = 0x7f060244;

    public static final int md_theme_light_onPrimaryContainer = 0x7f060245;

    public static final int md_theme_light_onSecondary = 0x7f060246;

    public static final int md_theme_light_onSecondaryContainer = 0x7f060247;

    public static final int md_theme_light_onSurface = 0x7f060248;

    public static final int md_theme_light_onTertiary = 0x7f060249;

    public static final int md_theme_light_onTertiaryContainer = 0x7f06024a;

    public static final int md_theme_light_primary = 0x7f06024b;

    public static final int md_theme_light_primaryContainer = 0x7f06024c;

    public static final int md_theme_light_primaryInverse = 0x7f06024d;

    public static final int md_theme_light_secondary = 0x7f06024e;

    public static final int md_theme_light_secondaryContainer = 0x7f06024f;

    public static final int md_theme_light_tertiary = 0x7f060250;

    public static final int md_theme_light_tertiaryContainer = 0x7f060251;

    public static final int pink = 0x7f06028c;

    public static final int purple = 0x7f060296;

    public static final int red = 0x7f060297;

    public static final int shrine_pink_100 = 0x7f06029f;

    public static final int shrine_pink_900 = 0x7f0602a0;

    public static final int shrine_pink_light = 0x7f0602a1;

    public static final int very_dark_gray = 0x7f0602ab;

    public static final int white = 0x7f0602ac;
  }

  public static final class drawable {
    private drawable() {}

    public static final int aparat = 0x7f080065;

    public static final int arvancload = 0x7f080066;

    public static final int button_bg = 0x7f080080;

    public static final int custom = 0x7f080085;

    public static final int facebook = 0x7f08008d;

    public static final int ic_action_item_delete = 0x7f08008e;

    public static final int ic_baseline_account_24 = 0x7f080090;

    public static final int ic_baseline_add_24 = 0x7f080091;

    public static final int ic_baseline_cameraswitch_24 = 0x7f080092;

    public static final int ic_baseline_close_24 = 0x7f080093;

    public static final int ic_baseline_fiber_manual_record_24 = 0x7f080094;

    public static final int ic_baseline_help_outline_24 = 0x7f080095;

    public static final int ic_baseline_keyboard_arrow_left_24 = 0x7f080096;

    public static final int ic_baseline_logout_24 = 0x7f080097;

    public static final int ic_baseline_phone_enabled_24 = 0x7f080098;

    public static final int ic_baseline_play_arrow_24 = 0x7f080099;

    public static final int ic_baseline_refresh_24 = 0x7f08009a;

    public static final int ic_baseline_settings_24 = 0x7f08009b;

    public static final int ic_baseline_stop_24 = 0x7f08009c;

    public static final int ic_baseline_tv_24 = 0x7f08009d;

    public static final int ic_baseline_volume_up_24 = 0x7f08009e;

    public static final int ic_baseline_warning_24 = 0x7f08009f;

    public static final int ic_destination = 0x7f0800a6;

    public static final int ic_mic_off = 0x7f0800b1;

    public static final int ic_mic_on = 0x7f0800b2;

    public static final int ic_outline_check_circle_24 = 0x7f0800b7;

    public static final int ic_outline_info_24 = 0x7f0800b8;

    public static final int ic_outline_live_tv_24 = 0x7f0800b9;

    public static final int ic_outline_person_24 = 0x7f0800ba;

    public static final int ic_outline_phone_enabled_24 = 0x7f0800bb;

    public static final int ic_tv = 0x7f0800be;

    public static final int ic_wallet = 0x7f0800bf;

    public static final int instagram = 0x7f0800c3;

    public static final int normal_logo = 0x7f0800fc;

    public static final int rubika = 0x7f080115;

    public static final int shad = 0x7f080116;

    public static final int soroush = 0x7f08011a;

    public static final int tekye = 0x7f08011b;

    public static final int telegram = 0x7f08011c;

    public static final int twitch = 0x7f080121;

    public static final int twitter = 0x7f080122;

    public static final int youtube = 0x7f080123;
  }

  public static final class font {
    private font() {}

    public static final int ir_sans_light = 0x7f090000;

    public static final int iran_sans_medium = 0x7f090001;
  }

  public static final class id {
    private id() {}

    public static final int OpenGlView = 0x7f0a0007;

    public static final int accountFragment = 0x7f0a0031;

    public static final int accountRv = 0x7f0a0032;

    public static final int action_accountFragment_to_profileFragment = 0x7f0a0037;

    public static final int action_authFragment_to_requestCodeFragment = 0x7f0a0038;

    public static final int action_destinationFragment_to_destinationDetailsFragment = 0x7f0a0042;

    public static final int action_destinationFragment_to_logoDestinationFragment = 0x7f0a0043;

    public static final int action_destinationFragment_to_updateInstagramFragment = 0x7f0a0044;

    public static final int action_logoDestinationFragment_to_addDestinationFragment = 0x7f0a0047;

    public static final int action_logoDestinationFragment_to_instagramFragment = 0x7f0a0048;

    public static final int action_programFragment_to_addProgramFragment = 0x7f0a004e;

    public static final int action_programFragment_to_progranDetailsFragment = 0x7f0a004f;

    public static final int action_programFragment_to_rtmpFragment = 0x7f0a0050;

    public static final int action_requestCodeFragment_to_authFragment = 0x7f0a0051;

    public static final int action_requestCodeFragment_to_verifyCodeFragment = 0x7f0a0052;

    public static final int action_rtmpFragment_to_rtmpSettingsFragment = 0x7f0a0053;

    public static final int action_rtmpSettingsFragment_self = 0x7f0a0054;

    public static final int action_verifyCodeFragment_to_requestCodeFragment = 0x7f0a0056;

    public static final int addDesFab = 0x7f0a005a;

    public static final int addDestinationFragment = 0x7f0a005b;

    public static final int addProgfab = 0x7f0a005c;

    public static final int addProgramFragment = 0x7f0a005d;

    public static final int appBarLayout = 0x7f0a006a;

    public static final int appCompatImageView = 0x7f0a006b;

    public static final int archiveCheckBox = 0x7f0a006d;

    public static final int archiveTv = 0x7f0a006e;

    public static final int archiveTvLabel = 0x7f0a006f;

    public static final int authFragment = 0x7f0a0072;

    public static final int auth_fragments_container = 0x7f0a0073;

    public static final int autoConnectCheckBox = 0x7f0a0078;

    public static final int autoConnectTv = 0x7f0a0079;

    public static final int b_record = 0x7f0a007a;

    public static final int b_start_stop = 0x7f0a007b;

    public static final int ballance = 0x7f0a007c;

    public static final int bottomNavigation = 0x7f0a0084;

    public static final int btnLogin = 0x7f0a0089;

    public static final int btn_retry = 0x7f0a008e;

    public static final int button = 0x7f0a008f;

    public static final int cardView = 0x7f0a0095;

    public static final int cardView2 = 0x7f0a0096;

    public static final int cardView3 = 0x7f0a0097;

    public static final int cardView4 = 0x7f0a0098;

    public static final int cellphoneTextInputLayout = 0x7f0a009a;

    public static final int constraintLayout = 0x7f0a00b1;

    public static final int containerState = 0x7f0a00b3;

    public static final int deleteProgramItem = 0x7f0a00c4;

    public static final int desCount = 0x7f0a00c7;

    public static final int desDetailsTitleTextField = 0x7f0a00c8;

    public static final int desLabel = 0x7f0a00c9;

    public static final int destinationBtnUpdate = 0x7f0a00cf;

    public static final int destinationDetailsFragment = 0x7f0a00d0;

    public static final int destinationFragment = 0x7f0a00d1;

    public static final int destinationImageView = 0x7f0a00d2;

    public static final int destinationLogoImageView = 0x7f0a00d3;

    public static final int destinationNameTv = 0x7f0a00d4;

    public static final int destinationTV = 0x7f0a00d5;

    public static final int divider = 0x7f0a00f5;

    public static final int divider2 = 0x7f0a00f6;

    public static final int editProfileButton = 0x7f0a0104;

    public static final int edtPhone = 0x7f0a0106;

    public static final int enableCommentCheckBox = 0x7f0a0108;

    public static final int enableCommentTV = 0x7f0a0109;

    public static final int errorMsg = 0x7f0a010f;

    public static final int fragment_container = 0x7f0a0122;

    public static final int frameLayout = 0x7f0a0124;

    public static final int freeradioButton = 0x7f0a0125;

    public static final int go_to_rtmpFragment = 0x7f0a012f;

    public static final int goldRadioButton = 0x7f0a0130;

    public static final int guideline10 = 0x7f0a0138;

    public static final int guideline11 = 0x7f0a0139;

    public static final int guideline13 = 0x7f0a013a;

    public static final int guideline14 = 0x7f0a013b;

    public static final int guideline15 = 0x7f0a013c;

    public static final int guideline16 = 0x7f0a013d;

    public static final int guideline17 = 0x7f0a013e;

    public static final int guideline18 = 0x7f0a013f;

    public static final int guideline2 = 0x7f0a0140;

    public static final int guideline3 = 0x7f0a0141;

    public static final int guideline4 = 0x7f0a0142;

    public static final int guideline5 = 0x7f0a0143;

    public static final int guideline6 = 0x7f0a0144;

    public static final int guideline7 = 0x7f0a0145;

    public static final int guideline8 = 0x7f0a0146;

    public static final int guideline9 = 0x7f0a0147;

    public static final int imageView = 0x7f0a0155;

    public static final int imageView2 = 0x7f0a0156;

    public static final int imageView3 = 0x7f0a0157;

    public static final int inputNameLayout = 0x7f0a0162;

    public static final int instagramFragment = 0x7f0a0163;

    public static final int instagramLoginButton = 0x7f0a0164;

    public static final int instagramPasswordTextInputLayout = 0x7f0a0165;

    public static final int instagramUsernameInputLayout = 0x7f0a0166;

    public static final int isArchiveImageView = 0x7f0a0169;

    public static final int keyStreamdesTextField = 0x7f0a0172;

    public static final int live_label = 0x7f0a0184;

    public static final int logoDesImageView = 0x7f0a0187;

    public static final int logoDestinationFragment = 0x7f0a0188;

    public static final int logoRecyclerView = 0x7f0a0189;

    public static final int logoTitleTv = 0x7f0a018a;

    public static final int mainConstriant = 0x7f0a018c;

    public static final int main_layout = 0x7f0a018d;

    public static final int micButton = 0x7f0a01b7;

    public static final int nav_account = 0x7f0a01d9;

    public static final int nav_auth_xml = 0x7f0a01da;

    public static final int nav_destination = 0x7f0a01dc;

    public static final int nav_graph_xml = 0x7f0a01dd;

    public static final int nav_host_fragment = 0x7f0a01de;

    public static final int nav_program = 0x7f0a01e0;

    public static final int normalRecyclerView = 0x7f0a01ef;

    public static final int otpRequestBtn = 0x7f0a01f7;

    public static final int otp_view = 0x7f0a01f8;

    public static final int passwordTextInputLayout = 0x7f0a0202;

    public static final int planInfoTv = 0x7f0a0209;

    public static final int planLableTv = 0x7f0a020a;

    public static final int planTv = 0x7f0a020b;

    public static final int profileEmailTextField = 0x7f0a0212;

    public static final int profileFragment = 0x7f0a0213;

    public static final int profileLasNameTextField = 0x7f0a0214;

    public static final int profileNameTextField = 0x7f0a0215;

    public static final int programBtnUpdate = 0x7f0a0216;

    public static final int programFragment = 0x7f0a0217;

    public static final int programLoadStateLayout = 0x7f0a0218;

    public static final int progranDetailsFragment = 0x7f0a0219;

    public static final int progressBar = 0x7f0a021a;

    public static final int progress_bar = 0x7f0a021b;

    public static final int proxyCheckBox = 0x7f0a021e;

    public static final int proxyDetailsCheckBox = 0x7f0a021f;

    public static final int radioGroupPlane = 0x7f0a0221;

    public static final int recyclerView = 0x7f0a0224;

    public static final int requestCodeFragment = 0x7f0a0226;

    public static final int retryButton = 0x7f0a0227;

    public static final int rootView = 0x7f0a022d;

    public static final int root_activity = 0x7f0a022e;

    public static final int rotationCheckBox = 0x7f0a022f;

    public static final int rotationDetailsCheckBox = 0x7f0a0230;

    public static final int rtmpFragment = 0x7f0a0234;

    public static final int rtmpRecyclerView = 0x7f0a0235;

    public static final int rtmpSettingsFragment = 0x7f0a0236;

    public static final int saveButton = 0x7f0a0237;

    public static final int saveDesButton = 0x7f0a0238;

    public static final int settingFab = 0x7f0a0252;

    public static final int stateConnectionTv = 0x7f0a0276;

    public static final int streamUrldesTextField = 0x7f0a027b;

    public static final int switch_camera = 0x7f0a0281;

    public static final int textView = 0x7f0a0297;

    public static final int textView10 = 0x7f0a0298;

    public static final int textView11 = 0x7f0a0299;

    public static final int textView2 = 0x7f0a029a;

    public static final int textView3 = 0x7f0a029b;

    public static final int textView4 = 0x7f0a029c;

    public static final int textView5 = 0x7f0a029d;

    public static final int textView6 = 0x7f0a029e;

    public static final int textView7 = 0x7f0a029f;

    public static final int textView8 = 0x7f0a02a0;

    public static final int textView9 = 0x7f0a02a1;

    public static final int titleOutlinedTextField = 0x7f0a02b8;

    public static final int titleTv = 0x7f0a02b9;

    public static final int titledesTextField = 0x7f0a02bb;

    public static final int toLoginFragment = 0x7f0a02bc;

    public static final int toRequestFragmentBtn = 0x7f0a02bd;

    public static final int topAppBar = 0x7f0a02c0;

    public static final int tvCount = 0x7f0a02cb;

    public static final int tvImageView = 0x7f0a02cc;

    public static final int tvLabel = 0x7f0a02cd;

    public static final int typeTv = 0x7f0a02ce;

    public static final int updateInstagramFragment = 0x7f0a02d3;

    public static final int verifyButton = 0x7f0a02d6;

    public static final int verifyCodeFragment = 0x7f0a02d7;

    public static final int walletImageView = 0x7f0a02e1;

    public static final int walletTvLbl = 0x7f0a02e2;
  }

  public static final class layout {
    private layout() {}

    public static final int account_fragment = 0x7f0d001c;

    public static final int account_list_item = 0x7f0d001d;

    public static final int activity_main = 0x7f0d001e;

    public static final int activity_splash = 0x7f0d001f;

    public static final int auth_activity = 0x7f0d0020;

    public static final int auth_fragment = 0x7f0d0021;

    public static final int destination_fragment = 0x7f0d0032;

    public static final int destination_list_item = 0x7f0d0033;

    public static final int fragment_add_destination = 0x7f0d0040;

    public static final int fragment_add_program = 0x7f0d0041;

    public static final int fragment_destination_details = 0x7f0d0042;

    public static final int fragment_logo_destination = 0x7f0d0043;

    public static final int fragment_profile = 0x7f0d0044;

    public static final int fragment_program_details = 0x7f0d0045;

    public static final int fragment_request_code = 0x7f0d0046;

    public static final int fragment_rtmp = 0x7f0d0047;

    public static final int fragment_update_instagram = 0x7f0d0048;

    public static final int fragment_verify_code = 0x7f0d0049;

    public static final int instagram_fragment = 0x7f0d004c;

    public static final int item_logo_destination = 0x7f0d004d;

    public static final int paginate_load_state_footer = 0x7f0d0096;

    public static final int program_empty_state_layout = 0x7f0d00a7;

    public static final int program_fragment = 0x7f0d00a8;

    public static final int program_list_item = 0x7f0d00a9;

    public static final int rtmp_destination_list = 0x7f0d00aa;
  }

  public static final class menu {
    private menu() {}

    public static final int bottom_navigation_menu = 0x7f0f0000;

    public static final int delete_p_d_menu = 0x7f0f0001;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher_zalnovan = 0x7f100000;

    public static final int ic_launcher_zalnovan_foreground = 0x7f100001;

    public static final int ic_launcher_zalnovan_round = 0x7f100002;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_account = 0x7f110000;

    public static final int nav_auth = 0x7f110001;

    public static final int nav_destination = 0x7f110002;

    public static final int nav_graph = 0x7f110003;

    public static final int nav_program = 0x7f110004;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f14001c;

    public static final int are_you_sure = 0x7f14001e;

    public static final int audio = 0x7f14001f;

    public static final int audio_bitrate_key = 0x7f140020;

    public static final int audio_enable_echo_canceler = 0x7f140021;

    public static final int audio_enable_echo_canceler_key = 0x7f140022;

    public static final int audio_enable_noise_suppressor = 0x7f140023;

    public static final int audio_enable_noise_suppressor_key = 0x7f140024;

    public static final int audio_number_of_channels = 0x7f140025;

    public static final int audio_number_of_channels_key = 0x7f140026;

    public static final int audio_sample_rate = 0x7f140027;

    public static final int audio_sample_rate_key = 0x7f140028;

    public static final int auth_logo_content_des = 0x7f140029;

    public static final int bitrate = 0x7f14002a;

    public static final int channel = 0x7f14002d;

    public static final int enter_password_error = 0x7f140033;

    public static final int extended_fab_content_desc = 0x7f140038;

    public static final int extended_fab_label = 0x7f140039;

    public static final int file = 0x7f14003c;

    public static final int freeInfoPlanLabel = 0x7f14003d;

    public static final int free_plan = 0x7f14003e;

    public static final int goldInfoPlanLabel = 0x7f14003f;

    public static final int gold_plan = 0x7f140040;

    public static final int label_onvan = 0x7f140044;

    public static final int link = 0x7f140045;

    public static final int login_button_label = 0x7f140047;

    public static final int zalnovan_title = 0x7f140068;

    public static final int network_message = 0x7f140098;

    public static final int password_hint = 0x7f14009a;

    public static final int phonenumber_hint = 0x7f1400a0;

    public static final int plan_type = 0x7f1400a1;

    public static final int play_label = 0x7f1400a2;

    public static final int powered_by_zalnovan = 0x7f1400a3;

    public static final int publishing_label = 0x7f1400a5;

    public static final int rtmp = 0x7f1400a8;

    public static final int screen_orientation_key = 0x7f1400a9;

    public static final int start_streaming = 0x7f1400ab;

    public static final int starts_with_zero_error = 0x7f1400ac;

    public static final int stream_key_hint = 0x7f1400ae;

    public static final int stream_url_hint = 0x7f1400af;

    public static final int text_cancel = 0x7f1400b2;

    public static final int text_error = 0x7f1400b3;

    public static final int text_info = 0x7f1400b4;

    public static final int text_ok = 0x7f1400b5;

    public static final int text_success = 0x7f1400b6;

    public static final int text_yes = 0x7f1400b7;

    public static final int title_account = 0x7f1400b8;

    public static final int title_des = 0x7f1400b9;

    public static final int title_program = 0x7f1400ba;

    public static final int video = 0x7f1400be;

    public static final int video_bitrate_key = 0x7f1400bf;

    public static final int video_fps = 0x7f1400c0;

    public static final int video_fps_key = 0x7f1400c1;

    public static final int video_resolution = 0x7f1400c2;

    public static final int video_resolution_key = 0x7f1400c3;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme = 0x7f150007;

    public static final int CustomIconButton = 0x7f15011a;

    public static final int CustomIconCameraSwitchButton = 0x7f15011b;

    public static final int CustomRecordButton = 0x7f15011c;

    public static final int DrawerArrowStyle = 0x7f15012d;

    public static final int MaterialAlertDialogBodyTextStyle = 0x7f150154;

    public static final int MaterialAlertDialog_App = 0x7f15013f;

    public static final int MaterialAlertDialog_App_Title_Text = 0x7f150140;

    public static final int OutlinedRoundedBox = 0x7f150155;

    public static final int OutlinedRoundedBox_2 = 0x7f150156;

    public static final int ShapeAppearanceOverlay_MyApp_Button_Circle = 0x7f1501c2;

    public static final int ShapeAppearanceOverlay_MyApp_TextInputLayout_Rounded = 0x7f1501c3;

    public static final int ShapeAppearance_App_MediumComponent = 0x7f150195;

    public static final int TextAppearance_App_TitleMedium = 0x7f1501c4;

    public static final int TextAppearance_Design_Hint_ = 0x7f150205;

    public static final int TextAppearance_Material3 = 0x7f15021a;

    public static final int ThemeOverlay_App_BottomNavigationView = 0x7f1502a7;

    public static final int ThemeOverlay_App_Card = 0x7f1502a8;

    public static final int ThemeOverlay_App_MaterialAlertDialog = 0x7f1502a9;

    public static final int ThemeOverlay_App_Toolbar = 0x7f1502aa;

    public static final int Widget_App_BottomNavigationView = 0x7f15030e;

    public static final int Widget_App_Button = 0x7f15030f;

    public static final int Widget_App_CardView = 0x7f150310;

    public static final int Widget_App_Toolbar = 0x7f150311;

    public static final int programListItem = 0x7f150476;
  }

  public static final class xml {
    private xml() {}

    public static final int preferences = 0x7f170000;
  }
}

package androidx.viewpager;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int alpha = 0x7f030003;

    public static int font = 0x7f030015;

    public static int fontProviderAuthority = 0x7f030016;

    public static int fontProviderCerts = 0x7f030017;

    public static int fontProviderFetchStrategy = 0x7f030019;

    public static int fontProviderFetchTimeout = 0x7f03001a;

    public static int fontProviderPackage = 0x7f03001b;

    public static int fontProviderQuery = 0x7f03001c;

    public static int fontStyle = 0x7f03001e;

    public static int fontVariationSettings = 0x7f03001f;

    public static int fontWeight = 0x7f030020;

    public static int ttcIndex = 0x7f030044;
  }

  public static final class color {
    private color() {}

    public static int notification_action_color_filter = 0x7f040004;

    public static int notification_icon_bg_color = 0x7f040005;
  }

  public static final class dimen {
    private dimen() {}

    public static int compat_button_inset_horizontal_material = 0x7f050000;

    public static int compat_button_inset_vertical_material = 0x7f050001;

    public static int compat_button_padding_horizontal_material = 0x7f050002;

    public static int compat_button_padding_vertical_material = 0x7f050003;

    public static int compat_control_corner_material = 0x7f050004;

    public static int compat_notification_large_icon_max_height = 0x7f050005;

    public static int compat_notification_large_icon_max_width = 0x7f050006;

    public static int notification_action_icon_size = 0x7f050007;

    public static int notification_action_text_size = 0x7f050008;

    public static int notification_big_circle_margin = 0x7f050009;

    public static int notification_content_margin_start = 0x7f05000a;

    public static int notification_large_icon_height = 0x7f05000b;

    public static int notification_large_icon_width = 0x7f05000c;

    public static int notification_main_column_padding_top = 0x7f05000d;

    public static int notification_media_narrow_margin = 0x7f05000e;

    public static int notification_right_icon_size = 0x7f05000f;

    public static int notification_right_side_padding_top = 0x7f050010;

    public static int notification_small_icon_background_padding = 0x7f050011;

    public static int notification_small_icon_size_as_large = 0x7f050012;

    public static int notification_subtext_size = 0x7f050013;

    public static int notification_top_pad = 0x7f050014;

    public static int notification_top_pad_large_text = 0x7f050015;
  }

  public static final class drawable {
    private drawable() {}

    public static int notification_action_background = 0x7f06000a;

    public static int notification_bg = 0x7f06000b;

    public static int notification_bg_low = 0x7f06000c;

    public static int notification_bg_low_normal = 0x7f06000d;

    public static int notification_bg_low_pressed = 0x7f06000e;

    public static int notification_bg_normal = 0x7f06000f;

    public static int notification_bg_normal_pressed = 0x7f060010;

    public static int notification_icon_background = 0x7f060011;

    public static int notification_template_icon_bg = 0x7f060013;

    public static int notification_template_icon_low_bg = 0x7f060014;

    public static int notification_tile_bg = 0x7f060015;

    public static int notify_panel_notification_icon_bg = 0x7f060016;
  }

  public static final class id {
    private id() {}

    public static int action_container = 0x7f070021;

    public static int action_divider = 0x7f070022;

    public static int action_image = 0x7f070023;

    public static int action_text = 0x7f070024;

    public static int actions = 0x7f070025;

    public static int async = 0x7f07002d;

    public static int blocking = 0x7f07002f;

    public static int chronometer = 0x7f070031;

    public static int forever = 0x7f07003a;

    public static int icon = 0x7f070041;

    public static int icon_group = 0x7f070042;

    public static int info = 0x7f070043;

    public static int italic = 0x7f070046;

    public static int line1 = 0x7f070048;

    public static int line3 = 0x7f070049;

    public static int normal = 0x7f07004e;

    public static int notification_background = 0x7f07004f;

    public static int notification_main_column = 0x7f070050;

    public static int notification_main_column_container = 0x7f070051;

    public static int right_icon = 0x7f070055;

    public static int right_side = 0x7f070056;

    public static int tag_transition_group = 0x7f070067;

    public static int tag_unhandled_key_event_manager = 0x7f070068;

    public static int tag_unhandled_key_listeners = 0x7f070069;

    public static int text = 0x7f07006b;

    public static int text2 = 0x7f07006c;

    public static int time = 0x7f07006d;

    public static int title = 0x7f07006e;
  }

  public static final class integer {
    private integer() {}

    public static int status_bar_notification_info_maxnum = 0x7f080001;
  }

  public static final class layout {
    private layout() {}

    public static int notification_action = 0x7f090003;

    public static int notification_action_tombstone = 0x7f090004;

    public static int notification_template_custom_big = 0x7f090005;

    public static int notification_template_icon_group = 0x7f090006;

    public static int notification_template_part_chronometer = 0x7f090007;

    public static int notification_template_part_time = 0x7f090008;
  }

  public static final class string {
    private string() {}

    public static int status_bar_notification_info_overflow = 0x7f0b00c4;
  }

  public static final class style {
    private style() {}

    public static int TextAppearance_Compat_Notification = 0x7f0c0004;

    public static int TextAppearance_Compat_Notification_Info = 0x7f0c0005;

    public static int TextAppearance_Compat_Notification_Line2 = 0x7f0c0006;

    public static int TextAppearance_Compat_Notification_Time = 0x7f0c0007;

    public static int TextAppearance_Compat_Notification_Title = 0x7f0c0008;

    public static int Widget_Compat_NotificationActionContainer = 0x7f0c000a;

    public static int Widget_Compat_NotificationActionText = 0x7f0c000b;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ColorStateListItem;

    public static int ColorStateListItem_android_color = 0;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_lStar = 2;

    public static int ColorStateListItem_alpha = 3;

    public static int ColorStateListItem_lStar = 4;

    public static int[] FontFamily;

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFallbackQuery = 2;

    public static int FontFamily_fontProviderFetchStrategy = 3;

    public static int FontFamily_fontProviderFetchTimeout = 4;

    public static int FontFamily_fontProviderPackage = 5;

    public static int FontFamily_fontProviderQuery = 6;

    public static int FontFamily_fontProviderSystemFontFamily = 7;

    public static int[] FontFamilyFont;

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static int[] GradientColor;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_type = 2;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int[] GradientColorItem;

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;
    static {
      int[] arr = new int[5];
      arr[0] = 0x10101a5;
      arr[1] = 0x101031f;
      arr[2] = 0x1010647;
      arr[3] = 0x7f030003;
      arr[4] = 0x7f030023;
      ColorStateListItem = arr;
      arr = new int[8];
      arr[0] = 0x7f030016;
      arr[1] = 0x7f030017;
      arr[2] = 0x7f030018;
      arr[3] = 0x7f030019;
      arr[4] = 0x7f03001a;
      arr[5] = 0x7f03001b;
      arr[6] = 0x7f03001c;
      arr[7] = 0x7f03001d;
      FontFamily = arr;
      arr = new int[10];
      arr[0] = 0x1010532;
      arr[1] = 0x1010533;
      arr[2] = 0x101053f;
      arr[3] = 0x101056f;
      arr[4] = 0x1010570;
      arr[5] = 0x7f030015;
      arr[6] = 0x7f03001e;
      arr[7] = 0x7f03001f;
      arr[8] = 0x7f030020;
      arr[9] = 0x7f030044;
      FontFamilyFont = arr;
      arr = new int[12];
      arr[0] = 0x101019d;
      arr[1] = 0x101019e;
      arr[2] = 0x10101a1;
      arr[3] = 0x10101a2;
      arr[4] = 0x10101a3;
      arr[5] = 0x10101a4;
      arr[6] = 0x1010201;
      arr[7] = 0x101020b;
      arr[8] = 0x1010510;
      arr[9] = 0x1010511;
      arr[10] = 0x1010512;
      arr[11] = 0x1010513;
      GradientColor = arr;
      arr = new int[2];
      arr[0] = 0x10101a5;
      arr[1] = 0x1010514;
      GradientColorItem = arr;
    }
  }
}

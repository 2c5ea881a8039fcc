package net.pribevia.swatchit;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_launcher_background = 0x7f060008;

    public static int ic_launcher_foreground = 0x7f060009;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0a0000;

    public static int ic_launcher_foreground = 0x7f0a0001;

    public static int ic_launcher_round = 0x7f0a0002;
  }

  public static final class string {
    private string() {}

    public static int Per = 0x7f0b0000;

    public static int Per_cm = 0x7f0b0001;

    public static int about = 0x7f0b0002;

    public static int about_author = 0x7f0b0003;

    public static int about_privacy_policy_info = 0x7f0b000b;

    public static int about_swatchit = 0x7f0b0004;

    public static int about_version = 0x7f0b0005;

    public static int add = 0x7f0b0006;

    public static int add_measurement = 0x7f0b0007;

    public static int add_measurement_description = 0x7f0b0008;

    public static int add_swatch = 0x7f0b0009;

    public static int add_swatch_description = 0x7f0b000a;

    public static int app_name = 0x7f0b000e;

    public static int are_you_sure = 0x7f0b000f;

    public static int back_button_description = 0x7f0b0010;

    public static int backup = 0x7f0b0011;

    public static int backup_created_with_newer_version = 0x7f0b0012;

    public static int bitmap_not_found_message = 0x7f0b0013;

    public static int calculated_gauge = 0x7f0b0014;

    public static int calculations = 0x7f0b0015;

    public static int cancel = 0x7f0b001d;

    public static int clear_input = 0x7f0b001e;

    public static int clicking_confirm_will_permanently_delete_the_measurement = 0x7f0b001f;

    public static int clicking_confirm_will_permanently_delete_the_photo = 0x7f0b0020;

    public static int clicking_confirm_will_permanently_delete_the_swatch = 0x7f0b0021;

    public static int close = 0x7f0b0022;

    public static int close_search = 0x7f0b0024;

    public static int confirm = 0x7f0b0026;

    public static int could_not_calculate = 0x7f0b0027;

    public static int could_not_create_backup = 0x7f0b0028;

    public static int could_not_unzip = 0x7f0b0029;

    public static int count_too_high = 0x7f0b002a;

    public static int create_backup = 0x7f0b002b;

    public static int create_backup_description = 0x7f0b002c;

    public static int created_at = 0x7f0b002d;

    public static int date_picker_description = 0x7f0b002e;

    public static int delete = 0x7f0b0031;

    public static int delete_icon_description = 0x7f0b0032;

    public static int delete_measurement_description = 0x7f0b0033;

    public static int delete_swatch_description = 0x7f0b0034;

    public static int dismiss = 0x7f0b0035;

    public static int drop_down_description = 0x7f0b0036;

    public static int edit = 0x7f0b0038;

    public static int edit_button_description = 0x7f0b0039;

    public static int edit_gauge = 0x7f0b003a;

    public static int enter_edit_gauge = 0x7f0b003b;

    public static int error_during_backup = 0x7f0b003c;

    public static int error_icon_description = 0x7f0b003d;

    public static int error_updating_photo = 0x7f0b003e;

    public static int error_while_deleting_measurement = 0x7f0b003f;

    public static int error_while_deleting_swatch = 0x7f0b0040;

    public static int error_while_saving_swatch = 0x7f0b0041;

    public static int error_while_updating_swatch = 0x7f0b0042;

    public static int gauge = 0x7f0b0043;

    public static int gauge_calculation_sub_heading = 0x7f0b0044;

    public static int gauge_sts = 0x7f0b0045;

    public static int height_cm = 0x7f0b0046;

    public static int horizontal = 0x7f0b0047;

    public static int invalid_db_file = 0x7f0b004a;

    public static int invalid_number = 0x7f0b004b;

    public static int invalid_zip_structure = 0x7f0b004c;

    public static int license = 0x7f0b004d;

    public static int main_menu = 0x7f0b0090;

    public static int mandatory = 0x7f0b0091;

    public static int max_1_decimal = 0x7f0b0092;

    public static int max_50 = 0x7f0b0093;

    public static int max_500 = 0x7f0b0094;

    public static int max_99 = 0x7f0b0095;

    public static int measurements = 0x7f0b0096;

    public static int must_be_greater_than_zero = 0x7f0b0097;

    public static int needle_size = 0x7f0b0099;

    public static int no_gauge = 0x7f0b009a;

    public static int no_measurements = 0x7f0b009b;

    public static int no_rows = 0x7f0b009c;

    public static int no_stitches = 0x7f0b009d;

    public static int not_enough_space = 0x7f0b009e;

    public static int notes = 0x7f0b00a0;

    public static int nr_of_rows = 0x7f0b00a1;

    public static int nr_of_stitches = 0x7f0b00a2;

    public static int number_too_big = 0x7f0b00a3;

    public static int ok = 0x7f0b00a4;

    public static int pattern = 0x7f0b00a5;

    public static int photo = 0x7f0b00a6;

    public static int photo_of_the_swatch = 0x7f0b00a7;

    public static int pick = 0x7f0b00a8;

    public static int pick_a_photo = 0x7f0b00a9;

    public static int report_issue = 0x7f0b00ac;

    public static int required_max_150 = 0x7f0b00ad;

    public static int restore_backup = 0x7f0b00ae;

    public static int restore_backup_description = 0x7f0b00af;

    public static int restore_backup_dialog_warning = 0x7f0b00b0;

    public static int retry = 0x7f0b00b1;

    public static int rows = 0x7f0b00b2;

    public static int save = 0x7f0b00b3;

    public static int save_changes = 0x7f0b00b4;

    public static int save_gauge = 0x7f0b00b5;

    public static int save_gauge_info = 0x7f0b00b6;

    public static int search = 0x7f0b00b7;

    public static int search_placeholder = 0x7f0b00b8;

    public static int setup = 0x7f0b00ba;

    public static int something_went_wrong = 0x7f0b00bc;

    public static int sort = 0x7f0b00bd;

    public static int sort_by = 0x7f0b00be;

    public static int sorted_ascending = 0x7f0b00bf;

    public static int sorted_descending = 0x7f0b00c0;

    public static int stitches = 0x7f0b00c5;

    public static int sts_x_rows_cm = 0x7f0b00c6;

    public static int sts_x_rows_per_cm = 0x7f0b00c7;

    public static int swatch_name = 0x7f0b00c8;

    public static int swatch_not_found = 0x7f0b00c9;

    public static int unknown = 0x7f0b00cf;

    public static int unknown_error = 0x7f0b00d0;

    public static int vertical = 0x7f0b00d1;

    public static int view_calculations_description = 0x7f0b00d2;

    public static int view_measurements = 0x7f0b00d3;

    public static int view_measurements_description = 0x7f0b00d4;

    public static int width_cm = 0x7f0b00d5;

    public static int x_needles = 0x7f0b00d6;

    public static int yarn = 0x7f0b00d7;

    public static int yarn_manufacturer = 0x7f0b00d8;

    public static int yarn_name = 0x7f0b00d9;
  }

  public static final class style {
    private style() {}

    public static int Theme_SwatchIt = 0x7f0c0009;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f0e0000;

    public static int data_extraction_rules = 0x7f0e0001;

    public static int file_paths = 0x7f0e0002;
  }
}

/*
 * Maps each name to a fixed int, so callers refer to a value by name and not by number. Every
 * member is a public static final int with a literal initializer, which makes each one a
 * compile-time constant that the Java compiler copies into any class that reads it. Editing a
 * value here therefore has no effect on already-compiled readers until they are rebuilt. The class
 * holds no other state and no methods, and nothing reads its fields in order. Values rise strictly
 * from the first field to the last, and no two fields share a value, so each int maps back to
 * exactly one name.
 */
package app.res;

/**
 * Final, so it cannot be subclassed, and its members are read through the class name, as in
 * DimenIds.tooltip_margin. Because every field is a constant expression, any of them may also
 * serve as a case label in a switch over an int.
 */
public final class DimenIds {
  /**
   * The abc_ group rises in steps of one, from 2131165846 here to 2131165926 at
   * abc_text_size_title_material_toolbar, which makes 81 fields. Names are listed in sorted order
   * and the values follow that order. A name inserted in its sorted place inside this run would
   * need a value between its neighbours, and the run has no spare value between them.
   */
  public static final int abc_action_bar_content_inset_material = 2131165846;
  public static final int abc_action_bar_content_inset_with_nav = 2131165847;
  public static final int abc_action_bar_default_height_material = 2131165848;
  public static final int abc_action_bar_default_padding_end_material = 2131165849;
  public static final int abc_action_bar_default_padding_start_material = 2131165850;
  public static final int abc_action_bar_elevation_material = 2131165851;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131165852;
  public static final int abc_action_bar_overflow_padding_end_material = 2131165853;
  public static final int abc_action_bar_overflow_padding_start_material = 2131165854;
  public static final int abc_action_bar_stacked_max_height = 2131165855;
  public static final int abc_action_bar_stacked_tab_max_width = 2131165856;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165857;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131165858;
  public static final int abc_action_button_min_height_material = 2131165859;
  public static final int abc_action_button_min_width_material = 2131165860;
  public static final int abc_action_button_min_width_overflow_material = 2131165861;
  public static final int abc_alert_dialog_button_bar_height = 2131165862;
  public static final int abc_alert_dialog_button_dimen = 2131165863;
  public static final int abc_button_inset_horizontal_material = 2131165864;
  public static final int abc_button_inset_vertical_material = 2131165865;
  public static final int abc_button_padding_horizontal_material = 2131165866;
  public static final int abc_button_padding_vertical_material = 2131165867;
  public static final int abc_cascading_menus_min_smallest_width = 2131165868;
  public static final int abc_config_prefDialogWidth = 2131165869;
  public static final int abc_control_corner_material = 2131165870;
  public static final int abc_control_inset_material = 2131165871;
  public static final int abc_control_padding_material = 2131165872;
  public static final int abc_dialog_corner_radius_material = 2131165873;
  public static final int abc_dialog_fixed_height_major = 2131165874;
  public static final int abc_dialog_fixed_height_minor = 2131165875;
  public static final int abc_dialog_fixed_width_major = 2131165876;
  public static final int abc_dialog_fixed_width_minor = 2131165877;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165878;
  public static final int abc_dialog_list_padding_top_no_title = 2131165879;
  public static final int abc_dialog_min_width_major = 2131165880;
  public static final int abc_dialog_min_width_minor = 2131165881;
  public static final int abc_dialog_padding_material = 2131165882;
  public static final int abc_dialog_padding_top_material = 2131165883;
  public static final int abc_dialog_title_divider_material = 2131165884;
  /**
   * The _dark and _light variants of a name sit on adjacent values with _dark first, here
   * 2131165885 and 2131165886. The same pairing recurs further down for the disabled, highlight
   * and hint fields.
   */
  public static final int abc_disabled_alpha_material_dark = 2131165885;
  public static final int abc_disabled_alpha_material_light = 2131165886;
  public static final int abc_dropdownitem_icon_width = 2131165887;
  public static final int abc_dropdownitem_text_padding_left = 2131165888;
  public static final int abc_dropdownitem_text_padding_right = 2131165889;
  public static final int abc_edit_text_inset_bottom_material = 2131165890;
  public static final int abc_edit_text_inset_horizontal_material = 2131165891;
  public static final int abc_edit_text_inset_top_material = 2131165892;
  public static final int abc_floating_window_z = 2131165893;
  public static final int abc_list_item_height_large_material = 2131165894;
  public static final int abc_list_item_height_material = 2131165895;
  public static final int abc_list_item_height_small_material = 2131165896;
  public static final int abc_list_item_padding_horizontal_material = 2131165897;
  public static final int abc_panel_menu_list_width = 2131165898;
  public static final int abc_progress_bar_height_material = 2131165899;
  public static final int abc_search_view_preferred_height = 2131165900;
  public static final int abc_search_view_preferred_width = 2131165901;
  public static final int abc_seekbar_track_background_height_material = 2131165902;
  public static final int abc_seekbar_track_progress_height_material = 2131165903;
  public static final int abc_select_dialog_padding_start_material = 2131165904;
  public static final int abc_star_big = 2131165905;
  public static final int abc_star_medium = 2131165906;
  public static final int abc_star_small = 2131165907;
  public static final int abc_switch_padding = 2131165908;
  public static final int abc_text_size_body_1_material = 2131165909;
  public static final int abc_text_size_body_2_material = 2131165910;
  public static final int abc_text_size_button_material = 2131165911;
  public static final int abc_text_size_caption_material = 2131165912;
  public static final int abc_text_size_display_1_material = 2131165913;
  public static final int abc_text_size_display_2_material = 2131165914;
  public static final int abc_text_size_display_3_material = 2131165915;
  public static final int abc_text_size_display_4_material = 2131165916;
  public static final int abc_text_size_headline_material = 2131165917;
  public static final int abc_text_size_large_material = 2131165918;
  public static final int abc_text_size_medium_material = 2131165919;
  public static final int abc_text_size_menu_header_material = 2131165920;
  public static final int abc_text_size_menu_material = 2131165921;
  public static final int abc_text_size_small_material = 2131165922;
  public static final int abc_text_size_subhead_material = 2131165923;
  public static final int abc_text_size_subtitle_material_toolbar = 2131165924;
  public static final int abc_text_size_title_material = 2131165925;
  public static final int abc_text_size_title_material_toolbar = 2131165926;
  /**
   * The run breaks here, since 2131165935 minus 2131165926 is 9. Values are not contiguous across
   * groups, so an ID must not be derived by adding an offset to a field from another group.
   */
  public static final int compat_button_inset_horizontal_material = 2131165935;
  public static final int compat_button_inset_vertical_material = 2131165936;
  public static final int compat_button_padding_horizontal_material = 2131165937;
  public static final int compat_button_padding_vertical_material = 2131165938;
  public static final int compat_control_corner_material = 2131165939;
  public static final int compat_notification_large_icon_max_height = 2131165940;
  public static final int compat_notification_large_icon_max_width = 2131165941;
  /**
   * Another break, a step of 49 from 2131165941 to 2131165990. This pair shares its name, minus
   * the abc_ prefix, with an earlier pair but carries different values, so the two pairs are not
   * interchangeable.
   */
  public static final int disabled_alpha_material_dark = 2131165990;
  public static final int disabled_alpha_material_light = 2131165991;
  /**
   * highlight_ has three variants, colored, dark and light, at 2131166031 to 2131166033. The hint_
   * and hint_pressed_ pairs follow directly and end at 2131166037.
   */
  public static final int highlight_alpha_material_colored = 2131166031;
  public static final int highlight_alpha_material_dark = 2131166032;
  public static final int highlight_alpha_material_light = 2131166033;
  public static final int hint_alpha_material_dark = 2131166034;
  public static final int hint_alpha_material_light = 2131166035;
  public static final int hint_pressed_alpha_material_dark = 2131166036;
  public static final int hint_pressed_alpha_material_light = 2131166037;
  /**
   * The notification_ run starts 154 above the last hint value (2131166191 against 2131166037). It
   * then rises by one per field to 2131166205, 15 fields in all.
   */
  public static final int notification_action_icon_size = 2131166191;
  public static final int notification_action_text_size = 2131166192;
  public static final int notification_big_circle_margin = 2131166193;
  public static final int notification_content_margin_start = 2131166194;
  public static final int notification_large_icon_height = 2131166195;
  public static final int notification_large_icon_width = 2131166196;
  public static final int notification_main_column_padding_top = 2131166197;
  public static final int notification_media_narrow_margin = 2131166198;
  public static final int notification_right_icon_size = 2131166199;
  public static final int notification_right_side_padding_top = 2131166200;
  public static final int notification_small_icon_background_padding = 2131166201;
  public static final int notification_small_icon_size_as_large = 2131166202;
  public static final int notification_subtext_size = 2131166203;
  public static final int notification_top_pad = 2131166204;
  public static final int notification_top_pad_large_text = 2131166205;
  /**
   * The tooltip_ run closes the class with eight consecutive values from 2131166212 to 2131166219,
   * the largest here. The y_offset_non_touch and y_offset_touch fields are separate adjacent keys,
   * 2131166218 and 2131166219.
   */
  public static final int tooltip_corner_radius = 2131166212;
  public static final int tooltip_horizontal_padding = 2131166213;
  public static final int tooltip_margin = 2131166214;
  public static final int tooltip_precise_anchor_extra_offset = 2131166215;
  public static final int tooltip_precise_anchor_threshold = 2131166216;
  public static final int tooltip_vertical_padding = 2131166217;
  public static final int tooltip_y_offset_non_touch = 2131166218;
  public static final int tooltip_y_offset_touch = 2131166219;
}

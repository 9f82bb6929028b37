/*
 * Holds a fixed table of named int constants and nothing else: every field is public static final
 * and set from an integer literal, so the class has no state or methods and other code reads the
 * values only by name. Names run in alphabetical order and the values rise strictly along with
 * them. As a result every value is unique, and a value maps back to at most one name here.
 */
package ja.burhanrashid52.photoeditor;

/**
 * Declared final so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, so instances can be created but hold nothing. Each field is a static final int
 * set from a literal, which makes it a compile-time constant. The compiler copies such a value
 * into every class that reads it, so a number changed here takes effect elsewhere only after those
 * classes are recompiled.
 */
public final class DrawableIds {
    /**
     * Opens a run of 86 constants, from this one through abc_vector_test, whose values climb by
     * exactly one per line: 2131230812 minus 2131230727 plus one gives 86. Inserting a name inside
     * this run without renumbering the rest would break the one-step pattern and could repeat a
     * value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The names ending in 000 and 015 get adjacent values, 2131230732 and 2131230733; those
     * suffixes play no part in the numbers.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * Here the unbroken run ends: arrow jumps from 2131230812 to 2131230825, so the twelve numbers
     * 2131230813 to 2131230824 belong to no constant in this class.
     */
    public static final int arrow = 2131230825;
    public static final int avd_hide_password = 2131230827;
    public static final int avd_show_password = 2131230828;
    public static final int btn_checkbox_checked_mtrl = 2131230838;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230839;
    public static final int btn_checkbox_unchecked_mtrl = 2131230840;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230841;
    public static final int btn_radio_off_mtrl = 2131230842;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230843;
    public static final int btn_radio_on_mtrl = 2131230844;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230845;
    /**
     * From here values jump between alphabetical groups, for example 2131230845 to 2131230859, but
     * they still only increase. This keeps every value distinct, so all of them can serve together
     * as case labels in one switch, which Java allows only for distinct constants.
     */
    public static final int chat_bubble_24 = 2131230859;
    public static final int chat_bubble_outline_24 = 2131230860;
    public static final int circle = 2131230861;
    /**
     * The six design constants fill 2131230913 through 2131230918 with no gaps.
     */
    public static final int design_bottom_navigation_item_background = 2131230913;
    public static final int design_fab_background = 2131230914;
    public static final int design_ic_visibility = 2131230915;
    public static final int design_ic_visibility_off = 2131230916;
    public static final int design_password_eye = 2131230917;
    public static final int design_snackbar_background = 2131230918;
    /**
     * The ic group steps unevenly, 2131230940 to 2131230943 to 2131230947, so no value can be
     * worked out from a neighbour; refer to each constant by name rather than by adding an offset.
     */
    public static final int ic_brush = 2131230940;
    public static final int ic_camera = 2131230943;
    public static final int ic_close = 2131230947;
    public static final int ic_eraser = 2131230951;
    public static final int ic_gallery = 2131230955;
    public static final int ic_insert_emoticon = 2131230959;
    public static final int ic_launcher_background = 2131230964;
    public static final int ic_launcher_foreground = 2131230965;
    public static final int ic_mtrl_checked_circle = 2131230969;
    public static final int ic_mtrl_chip_checked_black = 2131230970;
    public static final int ic_mtrl_chip_checked_circle = 2131230971;
    public static final int ic_mtrl_chip_close_circle = 2131230972;
    public static final int ic_photo_filter = 2131230976;
    public static final int ic_redo = 2131230977;
    public static final int ic_remove = 2131230978;
    public static final int ic_save = 2131230979;
    public static final int ic_share = 2131230980;
    public static final int ic_sticker = 2131230984;
    public static final int ic_text = 2131230986;
    public static final int ic_undo = 2131230988;
    /**
     * The jump from ic_undo at 2131230988 to 2131231313 is 325, the largest gap between neighbours
     * in the class. Within this group, 2131231317 and 2131231318 are skipped between the left and
     * right arrow names.
     */
    public static final int material_ic_calendar_black_24dp = 2131231313;
    public static final int material_ic_clear_black_24dp = 2131231314;
    public static final int material_ic_edit_black_24dp = 2131231315;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231316;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231319;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231320;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231321;
    /**
     * The nine mtrl constants run from 2131231350 to 2131231358 in steps of one, and
     * navigation_empty_icon then skips 2131231359 to land on 2131231360.
     */
    public static final int mtrl_dialog_background = 2131231350;
    public static final int mtrl_dropdown_arrow = 2131231351;
    public static final int mtrl_ic_arrow_drop_down = 2131231352;
    public static final int mtrl_ic_arrow_drop_up = 2131231353;
    public static final int mtrl_ic_cancel = 2131231354;
    public static final int mtrl_ic_error = 2131231355;
    public static final int mtrl_popupmenu_background = 2131231356;
    public static final int mtrl_popupmenu_background_dark = 2131231357;
    public static final int mtrl_tabs_default_indicator = 2131231358;
    public static final int navigation_empty_icon = 2131231360;
    /**
     * Twelve notification and notify constants take 2131231366 through 2131231377 without a gap,
     * and original follows directly at 2131231378.
     */
    public static final int notification_action_background = 2131231366;
    public static final int notification_bg = 2131231367;
    public static final int notification_bg_low = 2131231368;
    public static final int notification_bg_low_normal = 2131231369;
    public static final int notification_bg_low_pressed = 2131231370;
    public static final int notification_bg_normal = 2131231371;
    public static final int notification_bg_normal_pressed = 2131231372;
    public static final int notification_icon_background = 2131231373;
    public static final int notification_template_icon_bg = 2131231374;
    public static final int notification_template_icon_low_bg = 2131231375;
    public static final int notification_tile_bg = 2131231376;
    public static final int notify_panel_notification_icon_bg = 2131231377;
    public static final int original = 2131231378;
    /**
     * Between original and square, values rise in steps of 15, 3, 1 and 7, so being next to each
     * other in the list never means the values are next to each other.
     */
    public static final int rectangle_7_5_24 = 2131231393;
    public static final int rounded_border_text_view = 2131231396;
    public static final int rounded_border_tv = 2131231397;
    public static final int square = 2131231404;
    public static final int test_custom_background = 2131231407;
    public static final int tooltip_frame_dark = 2131231408;
    /**
     * Holds the largest value, 2131231409, which is 16252238 below Integer.MAX_VALUE. Every
     * constant is therefore a positive int, and none of them wraps to a negative number.
     */
    public static final int tooltip_frame_light = 2131231409;
}

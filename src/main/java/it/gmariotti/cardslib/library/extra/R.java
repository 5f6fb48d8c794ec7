package it.gmariotti.cardslib.library.extra;

public final class R {
    public static final class styleable {
        public static final int[] ForegroundLinearLayout = {
            16843017, 16843264, 16844072
        };
        public static final int ForegroundLinearLayout_android_foreground = 0;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 1;
        public static final int ForegroundLinearLayout_android_foregroundInsidePadding = 2;
        public static final int[] StaggeredGridView = {
            2130772101, 2130772102, 2130772103, 2130772104,
            2130772105, 2130772106, 2130772107, 2130772108
        };
        public static final int StaggeredGridView_column_count = 0;
        public static final int StaggeredGridView_column_count_landscape = 2;
        public static final int StaggeredGridView_column_count_portrait = 1;
        public static final int StaggeredGridView_grid_paddingBottom = 7;
        public static final int StaggeredGridView_grid_paddingLeft = 4;
        public static final int StaggeredGridView_grid_paddingRight = 5;
        public static final int StaggeredGridView_grid_paddingTop = 6;
        public static final int StaggeredGridView_item_margin = 3;
        public static final int[] card_listItem = {
            2130772215
        };
        public static final int card_listItem_card_list_item_dividerHeight = 0;
        public static final int[] card_options = {
            2130772216, 2130772217, 2130772218, 2130772219,
            2130772220
        };
        public static final int card_options_card_header_layout_resourceID = 2;
        public static final int card_options_card_layout_resourceID = 0;
        public static final int card_options_card_shadow_layout_resourceID = 1;
        public static final int card_options_card_thumbnail_layout_resourceID = 3;
        public static final int card_options_list_card_layout_resourceID = 4;
    }
    public static final class style {
        public static final int card = 2131558644;
        public static final int card_base_simple_title = 2131558645;
        public static final int card_content_outer_layout = 2131558646;
        public static final int card_expand_simple_title = 2131558647;
        public static final int card_header_button_base = 2131558648;
        public static final int card_header_button_base_expand = 2131558649;
        public static final int card_header_button_base_other = 2131558650;
        public static final int card_header_button_base_overflow = 2131558651;
        public static final int card_header_button_frame = 2131558652;
        public static final int card_header_compound_view = 2131558653;
        public static final int card_header_outer_layout = 2131558654;
        public static final int card_header_simple_title = 2131558655;
        public static final int card_main_contentExpand = 2131558656;
        public static final int card_main_layout = 2131558657;
        public static final int card_main_layout_foreground = 2131558659;
        public static final int card_main_layout_foreground_kitkat = 2131558660;
        public static final int card_main_layout_kitkat = 2131558658;
        public static final int card_shadow_image = 2131558661;
        public static final int card_shadow_outer_layout = 2131558662;
        public static final int card_thumbnail_compound_view = 2131558663;
        public static final int card_section_container = 2131558664;
        public static final int card_section_title = 2131558665;
        public static final int card_thumbnail_image = 2131558666;
        public static final int card_thumbnail_outer_layout = 2131558667;
        public static final int cardwithlist = 2131558669;
        public static final int grid_card = 2131558670;
        public static final int list_card = 2131558671;
        public static final int list_card_UndoBar = 2131558674;
        public static final int list_card_UndoBarButton = 2131558675;
        public static final int list_card_UndoBarButton_material = 2131558676;
        public static final int list_card_UndoBarButton_materialmobile = 2131558677;
        public static final int list_card_UndoBarMessage = 2131558678;
        public static final int list_card_UndoBarMessage_material = 2131558679;
        public static final int list_card_UndoBarMessage_materialmobile = 2131558680;
        public static final int list_card_UndoBar_material = 2131558681;
        public static final int list_card_UndoBar_materialmobile = 2131558682;
        public static final int list_card_base = 2131558672;
        public static final int list_card_thumbnail = 2131558673;
    }
    public static final class string {
        public static final int card_empty_cardwithlist_text = 2131034131;
        public static final int card_progressbar_cardwithlist_text = 2131034132;
        public static final int font_fontFamily_medium = 2131034139;
        public static final int font_fontFamily_regular = 2131034140;
        public static final int list_card_undo_title = 2131034151;
    }
    public static final class plurals {
        public static final int card_selected_items = 2131492864;
        public static final int list_card_undo_items = 2131492865;
    }
    public static final class layout {
        public static final int base_header_layout = 2130903074;
        public static final int base_list_expandable_children_layout = 2130903075;
        public static final int base_section_layout = 2130903076;
        public static final int base_shadow_layout = 2130903077;
        public static final int base_thumbnail_layout = 2130903078;
        public static final int base_withlist_empty = 2130903079;
        public static final int base_withlist_progress = 2130903080;
        public static final int card_base_layout = 2130903082;
        public static final int card_layout = 2130903087;
        public static final int card_overlay_layout = 2130903088;
        public static final int card_thumbnail_layout = 2130903089;
        public static final int card_thumbnail_overlay_layout = 2130903090;
        public static final int card_undo_layout = 2130903091;
        public static final int inner_base_expand = 2130903107;
        public static final int inner_base_header = 2130903108;
        public static final int inner_base_main = 2130903109;
        public static final int inner_base_main_cardwithlist = 2130903110;
        public static final int list_card_layout;
        public static final int list_card_thumbnail_layout = 2130903119;
        public static final int list_card_undo_material_message = 2130903120;
        public static final int list_card_undo_materialmobile_message = 2130903121;
        public static final int list_card_undo_message = 2130903122;

        static {
            list_card_layout = 2130903118;
        }
    }
    public static final class integer {
        public static final int list_card_swipe_distance_divisor = 2131427329;
        public static final int list_card_undobar_hide_delay = 2131427330;
    }
    public static final class id {
        public static final int card_base_empty_cardwithlist_text = 2131361968;
        public static final int card_children_simple_title = 2131361964;
        public static final int card_content_expand_layout = 2131361979;
        public static final int card_expand_inner_simple_title = 2131362015;
        public static final int card_header_button_expand = 2131361962;
        public static final int card_header_button_frame = 2131361960;
        public static final int card_header_button_other = 2131361963;
        public static final int card_header_button_overflow = 2131361961;
        public static final int card_header_inner_frame = 2131361959;
        public static final int card_header_inner_simple_title = 2131362016;
        public static final int card_header_layout = 2131361978;
        public static final int card_inner_base_empty_cardwithlist = 2131362019;
        public static final int card_inner_base_main_cardwithlist = 2131362018;
        public static final int card_inner_base_progressbar_cardwithlist = 2131362020;
        public static final int card_main_content_layout = 2131361971;
        public static final int card_main_inner_simple_title = 2131362017;
        public static final int card_main_layout = 2131361977;
        public static final int card_overlap = 2131361980;
        public static final int card_section_simple_title = 2131361965;
        public static final int card_shadow_layout = 2131361972;
        public static final int card_shadow_view = 2131361966;
        public static final int card_thumb_and_content_layout = 2131361981;
        public static final int card_thumbnail_image = 2131361967;
        public static final int card_thumbnail_layout = 2131361982;
        public static final int list_cardId;
        public static final int list_card_undobar = 2131362028;
        public static final int list_card_undobar_button = 2131362030;
        public static final int list_card_undobar_message = 2131362029;
        public static final int undobar = 2131361983;
        public static final int undobar_button = 2131361985;
        public static final int undobar_message = 2131361984;

        static {
            list_cardId = 2131362027;
        }
    }
    public static final class drawable {
        public static final int activated_background_card = 2130837559;
        public static final int activated_background_kitkat_card = 2130837560;
        public static final int activated_foreground_card = 2130837561;
        public static final int activated_foreground_kitkat_card = 2130837562;
        public static final int card_background = 2130837566;
        public static final int card_drag = 2130837568;
        public static final int card_foreground_kitkat_selector = 2130837569;
        public static final int card_foreground_selector = 2130837570;
        public static final int card_kitkat_selector = 2130837571;
        public static final int card_menu_button_expand = 2130837572;
        public static final int card_menu_button_overflow = 2130837573;
        public static final int card_menu_button_rounded_overflow = 2130837574;
        public static final int card_multichoice_selector = 2130837575;
        public static final int card_selector = 2130837576;
        public static final int card_shadow = 2130837577;
        public static final int card_undo = 2130837578;
        public static final int ic_menu_expand_card_dark_normal = 2130837581;
        public static final int ic_menu_expand_card_dark_pressed = 2130837582;
        public static final int ic_menu_overflow_card_dark_normal = 2130837583;
        public static final int ic_menu_overflow_card_dark_pressed = 2130837584;
        public static final int ic_menu_overflow_card_rounded_dark_normal = 2130837585;
        public static final int ic_menu_overflow_card_rounded_dark_pressed = 2130837586;
        public static final int ic_undobar_undo = 2130837590;
        public static final int pressed_background_card = 2130837597;
        public static final int pressed_background_kitkat_card = 2130837598;
        public static final int undobar = 2130837604;
        public static final int undobar_button_focused = 2130837605;
        public static final int undobar_button_pressed = 2130837606;
        public static final int undobar_divider = 2130837607;
    }
    public static final class dimen {
        public static final int card_background_default_radius = 2131296304;
        public static final int card_base_cardwithlist_dividerHeight = 2131296305;
        public static final int card_base_cardwithlist_layout_leftmargin = 2131296306;
        public static final int card_base_cardwithlist_layout_rightmargin = 2131296307;
        public static final int card_base_cardwithlist_list_margin_left = 2131296308;
        public static final int card_base_cardwithlist_list_margin_top = 2131296309;
        public static final int card_base_empty_height = 2131296310;
        public static final int card_content_outer_view_margin_bottom = 2131296311;
        public static final int card_content_outer_view_margin_left = 2131296312;
        public static final int card_content_outer_view_margin_right = 2131296313;
        public static final int card_content_outer_view_margin_top = 2131296314;
        public static final int card_expand_layout_padding = 2131296315;
        public static final int card_expand_simple_title_paddingLeft = 2131296316;
        public static final int card_expand_simple_title_paddingRight = 2131296317;
        public static final int card_expand_simple_title_text_size = 2131296318;
        public static final int card_header_button_margin_right = 2131296320;
        public static final int card_header_button_overflow_margin_right = 2131296321;
        public static final int card_header_button_padding_bottom = 2131296322;
        public static final int card_header_button_padding_left = 2131296323;
        public static final int card_header_button_padding_right = 2131296324;
        public static final int card_header_button_padding_top = 2131296325;
        public static final int card_header_outer_view_margin_bottom = 2131296326;
        public static final int card_header_outer_view_margin_left = 2131296327;
        public static final int card_header_outer_view_margin_right = 2131296328;
        public static final int card_header_outer_view_margin_top = 2131296329;
        public static final int card_header_simple_title_margin_bottom = 2131296330;
        public static final int card_header_simple_title_margin_left = 2131296331;
        public static final int card_header_simple_title_margin_right = 2131296332;
        public static final int card_header_simple_title_margin_top = 2131296333;
        public static final int card_header_simple_title_text_size = 2131296334;
        public static final int card_main_layout_view_margin_bottom = 2131296337;
        public static final int card_main_layout_view_margin_left = 2131296338;
        public static final int card_main_layout_view_margin_right = 2131296339;
        public static final int card_main_layout_view_margin_top = 2131296340;
        public static final int card_main_simple_title_margin_left = 2131296341;
        public static final int card_main_simple_title_margin_top = 2131296342;
        public static final int card_section_container_padding_left = 2131296346;
        public static final int card_section_container_padding_right = 2131296347;
        public static final int card_section_title = 2131296348;
        public static final int card_section_title_margin_top = 2131296349;
        public static final int card_shadow_height = 2131296350;
        public static final int card_shadow_view_margin_bottom = 2131296351;
        public static final int card_shadow_view_margin_left = 2131296352;
        public static final int card_shadow_view_margin_right = 2131296353;
        public static final int card_shadow_view_margin_top = 2131296354;
        public static final int card_thumbnail_height = 2131296359;
        public static final int card_thumbnail_width = 2131296360;
        public static final int grid_card_padding_bottom = 2131296403;
        public static final int grid_card_padding_left = 2131296404;
        public static final int grid_card_padding_right = 2131296405;
        public static final int grid_card_padding_top = 2131296406;
        public static final int list_card_padding_bottom = 2131296438;
        public static final int list_card_padding_left = 2131296439;
        public static final int list_card_padding_right = 2131296440;
        public static final int list_card_padding_top = 2131296441;
    }
    public static final class color {
        public static final int card_activated = 2131230740;
        public static final int card_activated_kitkat = 2131230741;
        public static final int card_background = 2131230742;
        public static final int card_backgroundExpand = 2131230743;
        public static final int card_background_header = 2131230744;
        public static final int card_base_cardwithlist_background_list_color = 2131230745;
        public static final int card_base_cardwithlist_divider_color = 2131230746;
        public static final int card_expand_title_color = 2131230748;
        public static final int card_foreground_activated = 2131230749;
        public static final int card_foreground_activated_kitkat = 2131230750;
        public static final int card_pressed = 2131230753;
        public static final int card_pressed_kitkat = 2131230754;
        public static final int card_section_container_color = 2131230755;
        public static final int card_section_title_color = 2131230756;
        public static final int card_text_color_header = 2131230759;
        public static final int card_undobar_material_background_color = 2131230761;
        public static final int card_undobar_material_text_color = 2131230762;
    }
    public static final class attr {
        public static final int card_list_item_dividerHeight = 2130772215;
        public static final int card_layout_resourceID = 2130772216;
        public static final int card_shadow_layout_resourceID = 2130772217;
        public static final int card_header_layout_resourceID = 2130772218;
        public static final int card_thumbnail_layout_resourceID = 2130772219;
        public static final int list_card_layout_resourceID = 2130772220;
        public static final int column_count_portrait = 2130772102;
        public static final int column_count_landscape = 2130772103;
        public static final int item_margin = 2130772104;
        public static final int grid_paddingLeft = 2130772105;
        public static final int grid_paddingRight = 2130772106;
        public static final int grid_paddingTop = 2130772107;
        public static final int grid_paddingBottom = 2130772108;
        public static final int column_count = 2130772101;
    }
}

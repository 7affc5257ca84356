package zallavan.andaruq;

public final class R {

    public static final class id {
        private id() {}

        public static int vecset_gr2_color1 = 0x7f090990;
        public static int vecset_gr2_color2 = 0x7f090991;
        public static int vecset_gr2_color3 = 0x7f090992;
        public static int vecset_gr2_color_parent = 0x7f090993;
        public static int vecset_gr2_name = 0x7f090994;
        public static int vecset_gr2_name_plate = 0x7f090995;
        public static int vecset_gr2_savestatus = 0x7f090996;
        public static int vecset_gr2_settei = 0x7f090997;
        public static int vecset_gr2_snsyo = 0x7f090998;
        public static int vecset_gr2_syousai = 0x7f090999;
        public static int vecset_gr3_color1 = 0x7f09099a;
        public static int vecset_gr3_color2 = 0x7f09099b;
        public static int vecset_gr3_color3 = 0x7f09099c;
        public static int vecset_gr3_color_parent = 0x7f09099d;
        public static int vecset_gr3_name = 0x7f09099e;
        public static int vecset_gr3_name_plate = 0x7f09099f;
        public static int vecset_gr3_savestatus = 0x7f0909a0;
        public static int vecset_gr3_settei = 0x7f0909a1;
        public static int vecset_gr3_snsyo = 0x7f0909a2;
        public static int vecset_gr3_syousai = 0x7f0909a3;
        public static int vecset_gr4_color1 = 0x7f0909a4;
        public static int vecset_gr4_color2 = 0x7f0909a5;
        public static int vecset_gr4_color3 = 0x7f0909a6;
        public static int vecset_gr4_color_parent = 0x7f0909a7;
        public static int vecset_gr4_name = 0x7f0909a8;
        public static int vecset_gr4_name_plate = 0x7f0909a9;
        public static int vecset_gr4_savestatus = 0x7f0909aa;
        public static int vecset_gr4_settei = 0x7f0909ab;
        public static int vecset_gr4_snsyo = 0x7f0909ac;
        public static int vecset_gr4_syousai = 0x7f0909ad;
        public static int vector_info_apexCount = 0x7f0909ae;
        public static int vector_info_bg1_apexCount = 0x7f0909af;
        public static int vector_info_bg1_lineCount = 0x7f0909b0;
        public static int vector_info_bg1_polygonCount = 0x7f0909b1;
        public static int vector_info_bg2_apexCount = 0x7f0909b2;
        public static int vector_info_bg2_lineCount = 0x7f0909b3;
        public static int vector_info_bg2_polygonCount = 0x7f0909b4;
        public static int vector_info_bg3_apexCount = 0x7f0909b5;
        public static int vector_info_bg3_lineCount = 0x7f0909b6;
        public static int vector_info_bg3_polygonCount = 0x7f0909b7;
        public static int vector_info_bg4_apexCount = 0x7f0909b8;
        public static int vector_info_bg4_lineCount = 0x7f0909b9;
        public static int vector_info_bg4_polygonCount = 0x7f0909ba;
        public static int vector_info_cpsCount = 0x7f0909bb;
        public static int vector_info_gnssCount = 0x7f0909bc;
        public static int vector_info_lineCount = 0x7f0909bd;
        public static int vector_info_polygonCount = 0x7f0909be;
        public static int vector_info_raster1_apexCount = 0x7f0909bf;
        public static int vector_info_raster1_lineCount = 0x7f0909c0;
        public static int vector_info_raster1_polygonCount = 0x7f0909c1;
        public static int vector_info_raster2_apexCount = 0x7f0909c2;
        public static int vector_info_raster2_lineCount = 0x7f0909c3;
        public static int vector_info_raster2_polygonCount = 0x7f0909c4;
        public static int vector_info_raster3_apexCount = 0x7f0909c5;
        public static int vector_info_raster3_lineCount = 0x7f0909c6;
        public static int vector_info_raster3_polygonCount = 0x7f0909c7;
        public static int vector_info_raster4_apexCount = 0x7f0909c8;
        public static int vector_info_raster4_lineCount = 0x7f0909c9;
        public static int vector_info_raster4_polygonCount = 0x7f0909ca;
        public static int vector_info_stragearea = 0x7f0909cb;
        public static int vector_info_tantenCount = 0x7f0909cc;
        public static int vector_info_view = 0x7f0909cd;
        public static int version_hardinfo_write = 0x7f0909ce;
        public static int version_info_filever = 0x7f0909cf;
        public static int version_info_gone = 0x7f0909d0;
        public static int version_info_kaizoudo = 0x7f0909d1;
        public static int version_info_kigenlayout = 0x7f0909d2;
        public static int version_info_number = 0x7f0909d3;
        public static int version_info_serverchange = 0x7f0909d4;
        public static int version_info_view = 0x7f0909d5;
        public static int version_seikizikokuget = 0x7f0909d6;
        public static int version_used_kigen = 0x7f0909d7;
        public static int version_yuuyo_kigen = 0x7f0909d8;
        public static int version_yuuyo_kigen_layout = 0x7f0909d9;
        public static int view_floating_base_main = 0x7f0909dc;
        public static int view_floating_sheet_base_main = 0x7f0909dd;
        public static int view_popup_test_main = 0x7f0909df;
        public static int view_xyz_preview_mask = 0x7f0909e5;
        public static int viewflipper_icon = 0x7f0909e6;
        public static int viewflipper_test_2222 = 0x7f0909e7;
        public static int viewflipper_test_icon = 0x7f0909e8;
        public static int viewflipper_test_icon_menu = 0x7f0909e9;
        public static int window_main_contents = 0x7f0909ed;
        public static int xyz_tile_confirm_area = 0x7f0909f6;
        public static int xyz_tile_confirm_outer = 0x7f0909f7;
        public static int xyz_tile_confirm_root = 0x7f0909f8;
        public static int xyz_tile_confirm_scroll_child = 0x7f0909f9;
        public static int xyz_tile_confirm_vcScrollView2 = 0x7f0909fa;
        public static int zoksettei_genbamei = 0x7f0909fb;
        public static int zokusei_select_title = 0x7f0909fc;
    }

    public static final class layout {
        private layout() {}

        public static int activity_main_drawer = 0x7f0c001c;
        public static int app_bar_main = 0x7f0c001d;
        public static int app_content_main = 0x7f0c001e;
        public static int app_drawer_nav_header_main = 0x7f0c001f;
        public static int bottom_sheet_layout_demo = 0x7f0c0021;
        public static int bottom_sheet_layout_mdrless = 0x7f0c0022;
        public static int bottom_sheet_layout_mdrless2 = 0x7f0c0023;
        public static int bottom_sheet_layout_mdrless3 = 0x7f0c0024;
        public static int br2_breaketime_set_edit1 = 0x7f0c0025;
        public static int br2_breaketime_waitoriginal = 0x7f0c0026;
        public static int br2_breaktime_colormake = 0x7f0c0027;
        public static int br2_exportview = 0x7f0c0028;
        public static int br2_fileopenlist_gridraku = 0x7f0c0029;
        public static int br2_fileopenlist_gridraku_ras = 0x7f0c002a;
        public static int br2_lockmodewindow = 0x7f0c002b;
        public static int br2_main_cadscreen = 0x7f0c002c;
        public static int br2_main_cadscreen_sub_topstatus = 0x7f0c002d;
        public static int br2_modeless_dialog = 0x7f0c002e;
        public static int br2_navisousa_view = 0x7f0c002f;
        public static int br2_prop_all_license_info = 0x7f0c0030;
        public static int br2_prop_online_map_license_kokudo_syousai = 0x7f0c0031;
        public static int br2_prop_online_map_syousai_setting = 0x7f0c0032;
        public static int br2_saf_strageinfor = 0x7f0c0033;
        public static int br2_svsposwin2022 = 0x7f0c0034;
        public static int br2_svsposwin2022_bargraph_view = 0x7f0c0035;
        public static int br2_svsposwin2022_skyprop_view = 0x7f0c0036;
        public static int br3_bottom_tool_menu_main = 0x7f0c0037;
        public static int br3_floating_base = 0x7f0c0038;
        public static int br3_floating_test = 0x7f0c0039;
        public static int br3_popup_gps_menu = 0x7f0c003a;
        public static int br3_popup_titlebar = 0x7f0c003b;
        public static int br3_popup_window1 = 0x7f0c003c;
        public static int br3_popup_window2 = 0x7f0c003d;
        public static int br3_popup_window3 = 0x7f0c003e;
        public static int br3_popup_window_haikeisettei = 0x7f0c003f;
        public static int br3_popup_window_icon = 0x7f0c0040;
        public static int br3_popup_window_icon_small = 0x7f0c0041;
        public static int br3_popup_window_mapsettei = 0x7f0c0042;
        public static int br3_popup_window_rastersettei = 0x7f0c0043;
        public static int br3_popup_window_settei_disp_selecti = 0x7f0c0044;
        public static int br3_view_icon_menu_test = 0x7f0c0045;
        public static int br3_view_iconflippertest = 0x7f0c0046;
        public static int br3_view_iconflippertest_small = 0x7f0c0047;
        public static int br3_viewflippert_icon_base = 0x7f0c0048;
        public static int br3_viewflippertest2 = 0x7f0c0049;
        public static int brb3_autopolygonkakutei = 0x7f0c004a;
        public static int brb3_bbr_namechange = 0x7f0c004b;
        public static int brb3_breaketime_set_edit3 = 0x7f0c004c;
        public static int brb3_breaketime_set_edit4_lat_lon = 0x7f0c004d;
        public static int brb3_breaktime_colorpic = 0x7f0c004e;
        public static int brb3_compass_maininput = 0x7f0c004f;
        public static int brb3_compass_offset = 0x7f0c0050;
        public static int brb3_cps_makita_changeseettei = 0x7f0c0051;
        public static int brb3_export_csv_view = 0x7f0c0052;
        public static int brb3_export_kml_view = 0x7f0c0053;
        public static int brb3_export_shp_view = 0x7f0c0054;
        public static int brb3_export_sima_view = 0x7f0c0055;
        public static int brb3_export_sub_gps_optionview = 0x7f0c0056;
        public static int brb3_filekensaku_base = 0x7f0c0057;
        public static int brb3_fileopenlist_3file = 0x7f0c0058;
        public static int brb3_fileopenlist_cpbak = 0x7f0c0059;
        public static int brb3_fileopenlist_kiso = 0x7f0c005a;
        public static int brb3_fileopenlist_kisotst20251121 = 0x7f0c005b;
        public static int brb3_fileopenlist_syodai = 0x7f0c005c;
        public static int brb3_floating_frame = 0x7f0c005d;
        public static int brb3_gettime_initial_view = 0x7f0c005e;
        public static int brb3_gps_getkakunin2 = 0x7f0c005f;
        public static int brb3_imagegallery_rename2 = 0x7f0c0060;
        public static int brb3_imagegallery_view = 0x7f0c0061;
        public static int brb3_initzahyo_pointmake = 0x7f0c0062;
        public static int brb3_kuisyu_hanrei_content = 0x7f0c0063;
        public static int brb3_kuisyuzokusei_apexinfo = 0x7f0c0064;
        public static int brb3_kuisyuzokusei_defview = 0x7f0c0065;
        public static int brb3_map_select_change_disp_sheet = 0x7f0c0066;
        public static int brb3_map_select_change_item_select_haikei = 0x7f0c0067;
        public static int brb3_map_select_change_item_select_onlinemap = 0x7f0c0068;
        public static int brb3_map_select_change_item_select_raster = 0x7f0c0069;
        public static int brb3_newfileview_noast = 0x7f0c006a;
        public static int brb3_ntp_tsusinlayout = 0x7f0c006b;
        public static int brb3_p_apex_list = 0x7f0c006c;
        public static int brb3_pline_apex_list = 0x7f0c006d;
        public static int brb3_polygoninfo_changeview = 0x7f0c006e;
        public static int brb3_prop_online_map_xyz_add_view = 0x7f0c006f;
        public static int brb3_prop_online_map_xyz_confirm_view = 0x7f0c0070;
        public static int brb3_savefile_out_strage = 0x7f0c0071;
        public static int brb3_savefileview = 0x7f0c0072;
        public static int brb3_secu_background = 0x7f0c0073;
        public static int brb3_secu_code_input = 0x7f0c0074;
        public static int brb3_shape_importdbf_selcet = 0x7f0c0075;
        public static int brb3_tanten_offfset_hanyo_view = 0x7f0c0076;
        public static int brb3_tenmei_kensaku_view = 0x7f0c0077;
        public static int brb3_tool_support_info_send = 0x7f0c0078;
        public static int brb3_tool_vector_info = 0x7f0c0079;
        public static int brb3_vecdata_tangps = 0x7f0c007a;
        public static int brb3_vecdata_view = 0x7f0c007b;
        public static int brb3_version_secuup = 0x7f0c007c;
        public static int brb3_version_secuup_d = 0x7f0c007d;
        public static int brb3_versionview = 0x7f0c007e;
        public static int brb3prop_chibantenmei = 0x7f0c007f;
        public static int brb3prop_cps_settei_view2 = 0x7f0c0080;
        public static int brb3prop_display_setting = 0x7f0c0081;
        public static int brb3prop_filesave_setting = 0x7f0c0082;
        public static int brb3prop_gps_baseset_view2 = 0x7f0c0083;
        public static int brb3prop_gps_ippan_view2 = 0x7f0c0084;
        public static int brb3prop_haikei_vecta_grpsettei_viewch = 0x7f0c0085;
        public static int brb3prop_hakeilayersettei_mtx1 = 0x7f0c0086;
        public static int brb3prop_hakeilayersettei_tegaki = 0x7f0c0087;
        public static int brb3prop_mail_smtpsetting_view = 0x7f0c0088;
        public static int brb3prop_map_setting_tab = 0x7f0c0089;
        public static int brb3prop_navi_settei_view = 0x7f0c008a;
        public static int brb3prop_ntrip_edit = 0x7f0c008b;
        public static int brb3prop_ntrip_userset_view = 0x7f0c008c;
        public static int brb3prop_online_map_setting_view = 0x7f0c008d;
        public static int brb3prop_rastersettei_view = 0x7f0c008e;
        public static int brb3prop_userhojo_view = 0x7f0c008f;
        public static int brb3prop_vecter_dispsettei = 0x7f0c0090;
        public static int brb3prop_zprop_ichiran_view = 0x7f0c0091;
        public static int custim_listbox_intertext = 0x7f0c0092;
        public static int dialog_confirm_custom = 0x7f0c00a3;
        public static int dialog_line_confirm = 0x7f0c00a4;
        public static int dialog_row_kuisyu_select = 0x7f0c00a5;
        public static int gridrec_filelist_contents = 0x7f0c00a6;
        public static int gridrec_filelist_header = 0x7f0c00a7;
        public static int gridrec_navisousav_contents = 0x7f0c00a8;
        public static int gridrec_veclist_entyoku_contents = 0x7f0c00a9;
        public static int gridrec_veclist_entyoku_contentsf = 0x7f0c00aa;
        public static int gridrec_veclist_entyoku_header = 0x7f0c00ab;
        public static int gridrec_veclist_gpsinfo_contents = 0x7f0c00ac;
        public static int gridrec_veclist_gpsinfo_header = 0x7f0c00ad;
        public static int gridrec_veclist_gpslatlon_contents = 0x7f0c00ae;
        public static int gridrec_veclist_gpslatlon_header = 0x7f0c00af;
        public static int gridrec_veclist_hoko_contents = 0x7f0c00b0;
        public static int gridrec_veclist_hoko_contentsf = 0x7f0c00b1;
        public static int gridrec_veclist_hoko_header = 0x7f0c00b2;
        public static int gridrec_veclist_kuisyu_hanrei_contents = 0x7f0c00b3;
        public static int gridrec_veclist_kuisyu_hanrei_header = 0x7f0c00b4;
        public static int gridrec_veclist_kyori_contents = 0x7f0c00b5;
        public static int gridrec_veclist_kyori_contentsf = 0x7f0c00b6;
        public static int gridrec_veclist_kyori_header = 0x7f0c00b7;
        public static int gridrec_veclist_kyori_header2 = 0x7f0c00b8;
        public static int gridrec_veclist_line_kensaku = 0x7f0c00b9;
        public static int gridrec_veclist_ntrip_contents = 0x7f0c00ba;
        public static int gridrec_veclist_ntrip_header = 0x7f0c00bb;
        public static int gridrec_veclist_online_map = 0x7f0c00bc;
        public static int gridrec_veclist_online_map_header = 0x7f0c00bd;
        public static int gridrec_veclist_polygon_kensaku = 0x7f0c00be;
        public static int gridrec_veclist_tenmei_kensaku = 0x7f0c00bf;
        public static int gridrec_veclist_zahyo_contents = 0x7f0c00c0;
        public static int gridrec_veclist_zahyo_contentsf = 0x7f0c00c1;
        public static int gridrec_veclist_zahyo_header = 0x7f0c00c2;
        public static int item_select_value = 0x7f0c00c5;
        public static int kuisyu_hanrei = 0x7f0c00c6;
        public static int listview_b3_fileopentest = 0x7f0c00c7;
        public static int listview_b3_fileopentest2 = 0x7f0c00c8;
        public static int modeless_of_apex = 0x7f0c00dc;
        public static int modeless_of_del_kukei_tegaki = 0x7f0c00dd;
        public static int modeless_of_line = 0x7f0c00de;
        public static int modeless_of_minilist = 0x7f0c00df;
        public static int modeless_of_naviten_select = 0x7f0c00e0;
        public static int modeless_of_polygon = 0x7f0c00e1;
        public static int polygon_information = 0x7f0c0108;
        public static int polygon_information_mini = 0x7f0c0109;
        public static int popup_titlebar_include_action = 0x7f0c010a;
        public static int popup_titlebar_include_compass_measure = 0x7f0c010b;
        public static int popup_titlebar_include_info_navi_distance = 0x7f0c010c;
        public static int popup_titlebar_include_info_normal = 0x7f0c010d;
        public static int popup_titlebar_include_line_distance = 0x7f0c010e;
        public static int popup_titlebar_include_normal = 0x7f0c010f;
        public static int popup_titlebar_include_polygon_area = 0x7f0c0110;
        public static int popup_titlebar_refactored = 0x7f0c0111;
        public static int spinnertext1 = 0x7f0c0115;
        public static int splash = 0x7f0c0116;
        public static int toast_layout = 0x7f0c0118;
        public static int toast_layout_gray = 0x7f0c0119;
        public static int toast_view = 0x7f0c011a;
        public static int toast_view_middle = 0x7f0c011b;
        public static int toast_view_mini3 = 0x7f0c011c;
        public static int tool_menu_camera_top_view = 0x7f0c011d;
        public static int tool_menu_data_top_view = 0x7f0c011e;
        public static int tool_menu_file_top_view = 0x7f0c011f;
        public static int tool_menu_info_top_view = 0x7f0c0120;
        public static int tool_menu_navi_top_view = 0x7f0c0121;
        public static int tool_menu_other_top_view = 0x7f0c0122;
        public static int tracef_getgpsone = 0x7f0c0123;
        public static int tracef_makepoint_menu2019 = 0x7f0c0124;
        public static int tracef_yesno = 0x7f0c0125;
        public static int vsb_imagerecycle_hd1 = 0x7f0c0126;
        public static int vsb_imagerecycle_hd2 = 0x7f0c0127;
        public static int vsb_text_row_item1 = 0x7f0c0128;
        public static int vsb_text_row_item1_1 = 0x7f0c0129;
        public static int vsb_text_row_item1_2 = 0x7f0c012a;
        public static int vsb_text_row_item1_3 = 0x7f0c012b;
        public static int vsb_text_row_item2 = 0x7f0c012c;
    }

    public static final class menu {
        private menu() {}

        public static int activity_main_drawer = 0x7f0e0000;
        public static int activity_main_drawerdmy = 0x7f0e0001;
        public static int bottom_nav_menu = 0x7f0e0002;
        public static int main_right_test = 0x7f0e0003;
        public static int main_right_test_dummy = 0x7f0e0004;
        public static int main_right_test_fileopen = 0x7f0e0005;
        public static int main_right_test_gnss_kakunin = 0x7f0e0006;
        public static int main_right_test_gnsshukkyuu = 0x7f0e0007;
        public static int main_right_test_mailsousni = 0x7f0e0008;
        public static int main_right_test_onlinemap = 0x7f0e0009;
        public static int main_right_test_papex_one = 0x7f0e000a;
        public static int main_right_test_plineapexlist_g = 0x7f0e000b;
        public static int main_right_test_plineapexlist_g_sheet = 0x7f0e000c;
        public static int main_right_test_plineapexlist_l = 0x7f0e000d;
        public static int main_right_test_plineapexlist_l_sheet = 0x7f0e000e;
        public static int main_right_test_raster = 0x7f0e000f;
        public static int main_right_test_setting_main = 0x7f0e0010;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0f0000;
        public static int ic_launcher_foreground = 0x7f0f0001;
    }

    public static final class raw {
        private raw() {}

        public static int b_se01 = 0x7f110000;
        public static int b_se02 = 0x7f110001;
        public static int b_se03 = 0x7f110002;
        public static int button16_puni = 0x7f110003;
        public static int button62_bubuu = 0x7f110004;
        public static int pipi_shut = 0x7f110005;
        public static int shut2 = 0x7f110006;
    }

    public static final class string {
        private string() {}

        public static int action_example = 0x7f12001d;
        public static int action_settings = 0x7f12001e;
        public static int app_Header_name = 0x7f120020;
        public static int app_name = 0x7f120021;
        public static int aruq_init_disp = 0x7f120023;
        public static int hello = 0x7f120056;
        public static int hello_world = 0x7f120057;
        public static int menu_settings = 0x7f120087;
        public static int nav_header_desc = 0x7f1200c7;
        public static int nav_header_subtitle = 0x7f1200c8;
        public static int nav_header_title = 0x7f1200c9;
        public static int navigation_drawer_close = 0x7f1200ca;
        public static int navigation_drawer_open = 0x7f1200cb;
        public static int title_section1 = 0x7f1200e2;
        public static int title_section2 = 0x7f1200e3;
        public static int title_section3 = 0x7f1200e4;
    }

    public static final class style {
        private style() {}

        public static int ActionBarStyle = 0x7f130000;
        public static int ActionBarTitleStyle = 0x7f130001;
        public static int AppBaseKENSYUU_Theme = 0x7f13000d;
        public static int AppBaseTheme = 0x7f13000e;
        public static int AppTheme_AppBarOverlay = 0x7f13000f;
        public static int AppTheme_PopupOverlay = 0x7f130010;
        public static int CustomAppCompatEditTextStyle2025 = 0x7f130128;
        public static int CustomSpinnerItemStyle2025 = 0x7f130129;
        public static int MenuItemStyle = 0x7f13013e;
        public static int MyAppAlertDialogTheme = 0x7f13013f;
        public static int MyButton = 0x7f130140;
        public static int MyCheckBoxStyle = 0x7f130141;
        public static int MyDialogTextViewStyle = 0x7f130142;
        public static int MyRadioTextView = 0x7f130143;
        public static int MyTextView = 0x7f130144;
        public static int NoAnimDialogTheme = 0x7f130145;
        public static int NoAnimLightDialogTheme = 0x7f130146;
        public static int Theme_MyApplication1 = 0x7f130285;
        public static int Theme_MyApplication1_AppBarOverlay = 0x7f130286;
        public static int Theme_MyApplication1_NoActionBar = 0x7f130287;
        public static int Theme_MyApplication1_PopupOverlay = 0x7f130288;
        public static int tablelayout = 0x7f13047b;
        public static int tablelayout_Right = 0x7f13047c;
        public static int tablelayout_border = 0x7f13047d;
        public static int tablelayout_border_Right = 0x7f13047e;
    }

    public static final class styleable {
        private styleable() {}

        public static int CustomTextView_customStrokeColor;
        public static int CustomTextView_customStrokeWidth = 1;
        public static int ProgressBar_android_max = 2;
        public static int ProgressBar_android_maxHeight = 1;
        public static int ProgressBar_android_maxWidth;
        public static int ProgressBar_android_minHeight = 7;
        public static int ProgressBar_android_minWidth = 6;
        public static int ProgressBar_android_progress = 3;
        public static int ProgressBar_android_progressDrawable = 5;
        public static int ProgressBar_android_secondaryProgress = 4;
        public static int RoundedPreviewMaskView_previewCornerRadius;
        public static int RoundedPreviewMaskView_previewFrameColor = 1;
        public static int RoundedPreviewMaskView_previewFrameWidth = 2;
        public static int RoundedPreviewMaskView_previewMarginBottom = 3;
        public static int RoundedPreviewMaskView_previewMarginLeft = 4;
        public static int RoundedPreviewMaskView_previewMarginRight = 5;
        public static int RoundedPreviewMaskView_previewMarginTop = 6;
        public static int RoundedPreviewMaskView_previewMaskColor = 7;
        public static int SeekBar_android_thumb;
        public static int SeekBar_android_thumbOffset = 1;
        public static int Theme_android_disabledAlpha;
        public static int VerticalSeekBar_seekBarRotation;
        public static int[] CustomTextView = {0x7f03016c, 0x7f03016d};
        public static int[] ProgressBar = {0x0101011f, 0x01010120, 0x01010136, 0x01010137, 0x01010138, 0x0101013c,
                0x0101013f, 0x01010140};
        public static int[] RoundedPreviewMaskView = {0x7f030393, 0x7f030394, 0x7f030395, 0x7f030396, 0x7f030397,
                0x7f030398, 0x7f030399, 0x7f03039a};
        public static int[] SeekBar = {0x01010142, 0x01010143};
        public static int[] Theme = {0x01010033};
        public static int[] VerticalSeekBar = {0x7f0303c0};
    }

    public static final class xml {
        private xml() {}

        public static int my_provider = 0x7f150000;
    }
}

package com.bravovan.android.makeup2_free;

/** Automatically generated file. DO NOT MODIFY
 */

public final class R {
	public static final class drawable {

		public static final int dress0001_button=0x7f020085;
		public static final int dress0001_button_active=0x7f020086;
		public static final int dress0002_button=0x7f020087;
		public static final int dress0002_button_active=0x7f020088;
		public static final int dress0003_button=0x7f020089;
		public static final int dress0003_button_active=0x7f02008a;
		public static final int dress0004_button=0x7f02008b;
		public static final int dress0004_button_active=0x7f02008c;
		public static final int dress0005_button=0x7f02008d;
		public static final int dress0005_button_active=0x7f02008e;
		public static final int dress0006_button=0x7f02008f;
		public static final int dress0006_button_active=0x7f020090;
		public static final int dress0007_button=0x7f020091;
		public static final int dress0007_button_active=0x7f020092;
		public static final int bracelet1_button=0x7f020067;
		public static final int bracelet1_button_active=0x7f020068;
		public static final int bracelet2_button=0x7f020069;
		public static final int bracelet2_button_active=0x7f02006a;
		public static final int bracelet3_button=0x7f02006b;
		public static final int bracelet3_button_active=0x7f02006c;
		public static final int bracelet4_button=0x7f02006d;
		public static final int bracelet4_button_active=0x7f02006e;
		public static final int bracelet5_button=0x7f02006f;
		public static final int bracelet5_button_active=0x7f020070;
		public static final int bracelet6_button=0x7f020071;
		public static final int bracelet6_button_active=0x7f020072;
		public static final int bracelet7_button=0x7f020073;
		public static final int bracelet7_button_active=0x7f020074;
		public static final int bracelet_button=0x7f020075;
		public static final int bracelet_button_active=0x7f020076;
		public static final int dress1_button=0x7f0200f9;
		public static final int dress1_button_active=0x7f0200fa;
		public static final int dress2_button=0x7f0200fb;
		public static final int dress2_button_active=0x7f0200fc;
		public static final int dress3_button=0x7f0200fd;
		public static final int dress3_button_active=0x7f0200fe;
		public static final int dress4_button=0x7f0200ff;
		public static final int dress4_button_active=0x7f020100;
		public static final int dress5_button=0x7f020101;
		public static final int dress5_button_active=0x7f020102;
		public static final int dress6_button=0x7f020103;
		public static final int dress6_button_active=0x7f020104;
		public static final int dress7_button=0x7f020105;
		public static final int dress7_button_active=0x7f020106;
		public static final int dress_button=0x7f020107;
		public static final int dress_button_active=0x7f020108;
		public static final int __=0x7f020000;
		public static final int bracelet001=0x7f020001;
		public static final int bracelet001_thumb=0x7f020002;
		public static final int bracelet002=0x7f020003;
		public static final int bracelet002_thumb=0x7f020004;
		public static final int bracelet003=0x7f020005;
		public static final int bracelet003_thumb=0x7f020006;
		public static final int bracelet004=0x7f020007;
		public static final int bracelet004_thumb=0x7f020008;
		public static final int bracelet005=0x7f020009;
		public static final int bracelet005_thumb=0x7f02000a;
		public static final int bracelet006=0x7f02000b;
		public static final int bracelet006_thumb=0x7f02000c;
		public static final int bracelet007=0x7f02000d;
		public static final int bracelet007_thumb=0x7f02000e;
		public static final int bracelet008=0x7f02000f;
		public static final int bracelet008_thumb=0x7f020010;
		public static final int bracelet009=0x7f020011;
		public static final int bracelet009_thumb=0x7f020012;
		public static final int bracelet010=0x7f020013;
		public static final int bracelet010_thumb=0x7f020014;
		public static final int bracelet011=0x7f020015;
		public static final int bracelet011_thumb=0x7f020016;
		public static final int bracelet012=0x7f020017;
		public static final int bracelet012_thumb=0x7f020018;
		public static final int bracelet013=0x7f020019;
		public static final int bracelet013_thumb=0x7f02001a;
		public static final int bracelet014=0x7f02001b;
		public static final int bracelet014_thumb=0x7f02001c;
		public static final int bracelet015=0x7f02001d;
		public static final int bracelet015_thumb=0x7f02001e;
		public static final int bracelet016=0x7f02001f;
		public static final int bracelet016_thumb=0x7f020020;
		public static final int bracelet017=0x7f020021;
		public static final int bracelet017_thumb=0x7f020022;
		public static final int bracelet018=0x7f020023;
		public static final int bracelet018_thumb=0x7f020024;
		public static final int bracelet019=0x7f020025;
		public static final int bracelet019_thumb=0x7f020026;
		public static final int bracelet020=0x7f020027;
		public static final int bracelet020_thumb=0x7f020028;
		public static final int bracelet021=0x7f020029;
		public static final int bracelet021_thumb=0x7f02002a;
		public static final int bracelet022=0x7f02002b;
		public static final int bracelet022_thumb=0x7f02002c;
		public static final int bracelet023=0x7f02002d;
		public static final int bracelet023_thumb=0x7f02002e;
		public static final int bracelet024=0x7f02002f;
		public static final int bracelet024_thumb=0x7f020030;
		public static final int bracelet025=0x7f020031;
		public static final int bracelet025_thumb=0x7f020032;
		public static final int bracelet026=0x7f020033;
		public static final int bracelet026_thumb=0x7f020034;
		public static final int bracelet027=0x7f020035;
		public static final int bracelet027_thumb=0x7f020036;
		public static final int bracelet028=0x7f020037;
		public static final int bracelet028_thumb=0x7f020038;
		public static final int bracelet029=0x7f020039;
		public static final int bracelet029_thumb=0x7f02003a;
		public static final int bracelet030=0x7f02003b;
		public static final int bracelet030_thumb=0x7f02003c;
		public static final int bracelet031=0x7f02003d;
		public static final int bracelet031_thumb=0x7f02003e;
		public static final int bracelet032=0x7f02003f;
		public static final int bracelet032_thumb=0x7f020040;
		public static final int bracelet033=0x7f020041;
		public static final int bracelet033_thumb=0x7f020042;
		public static final int bracelet034=0x7f020043;
		public static final int bracelet034_thumb=0x7f020044;
		public static final int bracelet035=0x7f020045;
		public static final int bracelet035_thumb=0x7f020046;
		public static final int bracelet036=0x7f020047;
		public static final int bracelet036_thumb=0x7f020048;
		public static final int bracelet037=0x7f020049;
		public static final int bracelet037_thumb=0x7f02004a;
		public static final int bracelet038=0x7f02004b;
		public static final int bracelet038_thumb=0x7f02004c;
		public static final int bracelet039=0x7f02004d;
		public static final int bracelet039_thumb=0x7f02004e;
		public static final int bracelet040=0x7f02004f;
		public static final int bracelet040_thumb=0x7f020050;
		public static final int bracelet041=0x7f020051;
		public static final int bracelet041_thumb=0x7f020052;
		public static final int bracelet042=0x7f020053;
		public static final int bracelet042_thumb=0x7f020054;
		public static final int bracelet043=0x7f020055;
		public static final int bracelet043_thumb=0x7f020056;
		public static final int bracelet044=0x7f020057;
		public static final int bracelet044_thumb=0x7f020058;
		public static final int bracelet045=0x7f020059;
		public static final int bracelet045_thumb=0x7f02005a;
		public static final int bracelet046=0x7f02005b;
		public static final int bracelet046_thumb=0x7f02005c;
		public static final int bracelet047=0x7f02005d;
		public static final int bracelet047_thumb=0x7f02005e;
		public static final int bracelet048=0x7f02005f;
		public static final int bracelet048_thumb=0x7f020060;
		public static final int bracelet051=0x7f020061;
		public static final int bracelet051_thumb=0x7f020062;
		public static final int bracelet052=0x7f020063;
		public static final int bracelet052_thumb=0x7f020064;
		public static final int bracelet053=0x7f020065;
		public static final int bracelet053_thumb=0x7f020066;
		public static final int control_background_button=0x7f020077;
		public static final int control_clear_button=0x7f020078;
		public static final int control_dress_up_button=0x7f020079;
		public static final int control_full_screen=0x7f02007a;
		public static final int control_home_button=0x7f02007b;
		public static final int control_make_up_button=0x7f02007c;
		public static final int control_model_button=0x7f02007d;
		public static final int control_normal_screen=0x7f02007e;
		public static final int control_photo_button=0x7f02007f;
		public static final int control_revert=0x7f020080;
		public static final int control_sound_off_button=0x7f020081;
		public static final int control_sound_on_button=0x7f020082;
		public static final int control_zoom_in_button=0x7f020083;
		public static final int control_zoom_out_button=0x7f020084;
		public static final int dress001=0x7f020093;
		public static final int dress001_thumb=0x7f020094;
		public static final int dress002=0x7f020095;
		public static final int dress002_thumb=0x7f020096;
		public static final int dress004=0x7f020097;
		public static final int dress004_thumb=0x7f020098;
		public static final int dress005=0x7f020099;
		public static final int dress005_thumb=0x7f02009a;
		public static final int dress006=0x7f02009b;
		public static final int dress006_thumb=0x7f02009c;
		public static final int dress007=0x7f02009d;
		public static final int dress007_thumb=0x7f02009e;
		public static final int dress008=0x7f02009f;
		public static final int dress008_thumb=0x7f0200a0;
		public static final int dress010=0x7f0200a1;
		public static final int dress010_thumb=0x7f0200a2;
		public static final int dress014=0x7f0200a3;
		public static final int dress014_thumb=0x7f0200a4;
		public static final int dress015=0x7f0200a5;
		public static final int dress015_thumb=0x7f0200a6;
		public static final int dress016=0x7f0200a7;
		public static final int dress016_thumb=0x7f0200a8;
		public static final int dress019=0x7f0200a9;
		public static final int dress019_thumb=0x7f0200aa;
		public static final int dress021=0x7f0200ab;
		public static final int dress021_thumb=0x7f0200ac;
		public static final int dress022=0x7f0200ad;
		public static final int dress022_thumb=0x7f0200ae;
		public static final int dress023=0x7f0200af;
		public static final int dress023_thumb=0x7f0200b0;
		public static final int dress025=0x7f0200b1;
		public static final int dress025_thumb=0x7f0200b2;
		public static final int dress026=0x7f0200b3;
		public static final int dress026_thumb=0x7f0200b4;
		public static final int dress027=0x7f0200b5;
		public static final int dress027_thumb=0x7f0200b6;
		public static final int dress029=0x7f0200b7;
		public static final int dress029_thumb=0x7f0200b8;
		public static final int dress030=0x7f0200b9;
		public static final int dress030_thumb=0x7f0200ba;
		public static final int dress031=0x7f0200bb;
		public static final int dress031_thumb=0x7f0200bc;
		public static final int dress032=0x7f0200bd;
		public static final int dress032_thumb=0x7f0200be;
		public static final int dress034=0x7f0200bf;
		public static final int dress034_thumb=0x7f0200c0;
		public static final int dress035=0x7f0200c1;
		public static final int dress035_thumb=0x7f0200c2;
		public static final int dress036=0x7f0200c3;
		public static final int dress036_thumb=0x7f0200c4;
		public static final int dress037=0x7f0200c5;
		public static final int dress037_thumb=0x7f0200c6;
		public static final int dress038=0x7f0200c7;
		public static final int dress038_thumb=0x7f0200c8;
		public static final int dress039=0x7f0200c9;
		public static final int dress039_thumb=0x7f0200ca;
		public static final int dress043=0x7f0200cb;
		public static final int dress043_thumb=0x7f0200cc;
		public static final int dress044=0x7f0200cd;
		public static final int dress044_thumb=0x7f0200ce;
		public static final int dress046=0x7f0200cf;
		public static final int dress046_thumb=0x7f0200d0;
		public static final int dress050=0x7f0200d1;
		public static final int dress050_thumb=0x7f0200d2;
		public static final int dress051=0x7f0200d3;
		public static final int dress051_thumb=0x7f0200d4;
		public static final int dress052=0x7f0200d5;
		public static final int dress052_thumb=0x7f0200d6;
		public static final int dress053=0x7f0200d7;
		public static final int dress053_thumb=0x7f0200d8;
		public static final int dress054=0x7f0200d9;
		public static final int dress054_thumb=0x7f0200da;
		public static final int dress055=0x7f0200db;
		public static final int dress055_thumb=0x7f0200dc;
		public static final int dress056=0x7f0200dd;
		public static final int dress056_thumb=0x7f0200de;
		public static final int dress060=0x7f0200df;
		public static final int dress060_thumb=0x7f0200e0;
		public static final int dress061=0x7f0200e1;
		public static final int dress061_thumb=0x7f0200e2;
		public static final int dress064=0x7f0200e3;
		public static final int dress064_thumb=0x7f0200e4;
		public static final int dress068=0x7f0200e5;
		public static final int dress068_thumb=0x7f0200e6;
		public static final int dress070=0x7f0200e7;
		public static final int dress070_thumb=0x7f0200e8;
		public static final int dress071=0x7f0200e9;
		public static final int dress071_thumb=0x7f0200ea;
		public static final int dress073=0x7f0200eb;
		public static final int dress073_thumb=0x7f0200ec;
		public static final int dress074=0x7f0200ed;
		public static final int dress074_thumb=0x7f0200ee;
		public static final int dress078=0x7f0200ef;
		public static final int dress078_thumb=0x7f0200f0;
		public static final int dress082=0x7f0200f1;
		public static final int dress082_thumb=0x7f0200f2;
		public static final int dress083=0x7f0200f3;
		public static final int dress083_thumb=0x7f0200f4;
		public static final int dress084=0x7f0200f5;
		public static final int dress084_thumb=0x7f0200f6;
		public static final int dress085=0x7f0200f7;
		public static final int dress085_thumb=0x7f0200f8;
		public static final int earrings001=0x7f020109;
		public static final int earrings001_thumb=0x7f02010a;
		public static final int earrings002=0x7f02010b;
		public static final int earrings002_thumb=0x7f02010c;
		public static final int earrings005=0x7f02010d;
		public static final int earrings005_thumb=0x7f02010e;
		public static final int earrings008=0x7f02010f;
		public static final int earrings008_thumb=0x7f020110;
		public static final int earrings009=0x7f020111;
		public static final int earrings009_thumb=0x7f020112;
		public static final int earrings010=0x7f020113;
		public static final int earrings010_thumb=0x7f020114;
		public static final int earrings013=0x7f020115;
		public static final int earrings013_thumb=0x7f020116;
		public static final int earrings014=0x7f020117;
		public static final int earrings014_thumb=0x7f020118;
		public static final int earrings015=0x7f020119;
		public static final int earrings015_thumb=0x7f02011a;
		public static final int earrings019=0x7f02011b;
		public static final int earrings019_thumb=0x7f02011c;
		public static final int earrings020=0x7f02011d;
		public static final int earrings020_thumb=0x7f02011e;
		public static final int earrings024=0x7f02011f;
		public static final int earrings024_thumb=0x7f020120;
		public static final int earrings025=0x7f020121;
		public static final int earrings025_thumb=0x7f020122;
		public static final int earrings026=0x7f020123;
		public static final int earrings026_thumb=0x7f020124;
		public static final int earrings027=0x7f020125;
		public static final int earrings027_thumb=0x7f020126;
		public static final int earrings028=0x7f020127;
		public static final int earrings028_thumb=0x7f020128;
		public static final int earrings031=0x7f020129;
		public static final int earrings031_thumb=0x7f02012a;
		public static final int earrings032=0x7f02012b;
		public static final int earrings032_thumb=0x7f02012c;
		public static final int earrings033=0x7f02012d;
		public static final int earrings033_thumb=0x7f02012e;
		public static final int earrings034=0x7f02012f;
		public static final int earrings034_thumb=0x7f020130;
		public static final int earrings035=0x7f020131;
		public static final int earrings035_thumb=0x7f020132;
		public static final int earrings037=0x7f020133;
		public static final int earrings037_thumb=0x7f020134;
		public static final int earrings038=0x7f020135;
		public static final int earrings038_thumb=0x7f020136;
		public static final int earrings039=0x7f020137;
		public static final int earrings039_thumb=0x7f020138;
		public static final int earrings040=0x7f020139;
		public static final int earrings040_thumb=0x7f02013a;
		public static final int earrings041=0x7f02013b;
		public static final int earrings041_thumb=0x7f02013c;
		public static final int earrings042=0x7f02013d;
		public static final int earrings042_thumb=0x7f02013e;
		public static final int earrings043=0x7f02013f;
		public static final int earrings043_thumb=0x7f020140;
		public static final int earrings045=0x7f020141;
		public static final int earrings045_thumb=0x7f020142;
		public static final int earrings048=0x7f020143;
		public static final int earrings048_thumb=0x7f020144;
		public static final int earrings053=0x7f020145;
		public static final int earrings053_thumb=0x7f020146;
		public static final int earrings054=0x7f020147;
		public static final int earrings054_thumb=0x7f020148;
		public static final int earrings055=0x7f020149;
		public static final int earrings055_thumb=0x7f02014a;
		public static final int earrings058=0x7f02014b;
		public static final int earrings058_thumb=0x7f02014c;
		public static final int earrings060=0x7f02014d;
		public static final int earrings060_thumb=0x7f02014e;
		public static final int earrings063=0x7f02014f;
		public static final int earrings063_thumb=0x7f020150;
		public static final int earrings066=0x7f020151;
		public static final int earrings066_thumb=0x7f020152;
		public static final int earrings068=0x7f020153;
		public static final int earrings068_thumb=0x7f020154;
		public static final int earrings070=0x7f020155;
		public static final int earrings070_thumb=0x7f020156;
		public static final int earrings072=0x7f020157;
		public static final int earrings072_thumb=0x7f020158;
		public static final int earrings074=0x7f020159;
		public static final int earrings074_thumb=0x7f02015a;
		public static final int earrings078=0x7f02015b;
		public static final int earrings078_thumb=0x7f02015c;
		public static final int earrings080=0x7f02015d;
		public static final int earrings080_thumb=0x7f02015e;
		public static final int earrings082=0x7f02015f;
		public static final int earrings082_thumb=0x7f020160;
		public static final int earrings084=0x7f020161;
	}
	public static final class layout {

		public static final int main=0x7f030000;
		public static final int podium=0x7f030001;
		public static final int progress=0x7f030002;
		public static final int splash=0x7f030003;
	}
	public static final class string {

		public static final int app_name=0x7f070000;

		public static final int buy_text=0x7f070012;
		public static final int buy_title=0x7f070011;
		public static final int mail_link=0x7f07000c;
		public static final int mail_subj=0x7f07000a;
		public static final int mail_text=0x7f07000b;
		public static final int rate_no=0x7f070010;
		public static final int rate_text=0x7f07000e;
		public static final int rate_yes=0x7f07000f;
		public static final int none=0x7f070001;
		public static final int revert_no=0x7f070007;
		public static final int revert_text=0x7f070005;
		public static final int revert_title=0x7f070004;
		public static final int revert_yes=0x7f070006;
		public static final int save_fail=0x7f070009;
		public static final int save_success=0x7f070008;
		public static final int rate_title=0x7f07000d;
		public static final int unlock_text=0x7f070003;
		public static final int unlock_title=0x7f070002;
	}
	public static final class style {

		public static final int MyCustomTheme=0x7f060000;
	}
	public static final class raw {

		public static final int camera_shutter_sound=0x7f040000;
		public static final int change_item_click=0x7f040001;
		public static final int change_item_type_click=0x7f040002;
		public static final int change_mode_click=0x7f040003;
		public static final int change_model_click1=0x7f040004;
		public static final int change_model_click2=0x7f040005;
		public static final int game_background_music=0x7f040006;
		public static final int home_background_music=0x7f040007;
	}
	public static final class id {

		public static final int background_button=0x7f080017;

		public static final int bracelet_button=0x7f08002f;

		public static final int clear_button=0x7f08001a;

		public static final int close_button=0x7f080038;

		public static final int dress_button=0x7f080023;

		public static final int dressup_button_container1=0x7f080021;

		public static final int dressup_button_container2=0x7f08002d;

		public static final int earrings_button=0x7f08002e;

		public static final int email_button=0x7f080037;

		public static final int eye_button=0x7f08001d;

		public static final int eyebrow_button=0x7f08001c;

		public static final int eyelashes_button=0x7f08001f;

		public static final int full_screen_button=0x7f080011;

		public static final int hairs_button=0x7f080028;

		public static final int handbag_button=0x7f080030;

		public static final int home_background_view=0x7f080000;

		public static final int home_buy_view=0x7f080006;

		public static final int home_makeup1_view=0x7f080001;

		public static final int home_makeup3_view=0x7f080002;

		public static final int home_model_view=0x7f080004;

		public static final int home_next_view=0x7f080009;

		public static final int home_play_view=0x7f080007;

		public static final int home_prev_view=0x7f080008;

		public static final int home_rate_view=0x7f080003;

		public static final int home_ribbon_view=0x7f080005;

		public static final int home_screen_button=0x7f080013;

		public static final int item_container_view=0x7f080033;

		public static final int item_scroll_view=0x7f080032;

		public static final int left_controls_view=0x7f080010;

		public static final int lines_button=0x7f08001e;

		public static final int lips_button=0x7f080029;

		public static final int makeup_button_container1=0x7f08001b;

		public static final int makeup_button_container2=0x7f080027;

		public static final int mode_button=0x7f080019;

		public static final int model_button=0x7f080018;

		public static final int nails_button=0x7f08002a;

		public static final int necklace_button=0x7f080031;

		public static final int photo_button=0x7f080015;

		public static final int podium_background_view=0x7f08000b;

		public static final int podium_body_view=0x7f08000f;

		public static final int podium_container_view=0x7f08000e;

		public static final int podium_horizontal_scroll_view=0x7f08000d;

		public static final int podium_vertical_scroll_view=0x7f08000c;

		public static final int post_controls_layout=0x7f080035;

		public static final int post_frame_view=0x7f080034;

		public static final int progress_flower1_view=0x7f080039;

		public static final int progress_flower2_view=0x7f08003a;

		public static final int progress_flower3_view=0x7f08003b;

		public static final int progress_flower4_view=0x7f08003c;

		public static final int progress_flower5_view=0x7f08003d;

		public static final int revert_button=0x7f080016;

		public static final int root_container=0x7f08000a;

		public static final int rouge_button=0x7f08002b;

		public static final int save_button=0x7f080036;

		public static final int shadow_button=0x7f080020;

		public static final int shoes_button=0x7f080022;

		public static final int skirt_button=0x7f080024;

		public static final int sound_button=0x7f080014;

		public static final int tights_button=0x7f080025;

		public static final int tone_button=0x7f08002c;

		public static final int type_button_container=0x7f080026;

		public static final int zoom_button=0x7f080012;
	}
}

package com.valnono.howtoscarf;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int auto_step_period_entries=0x7f070000;
        public static final int auto_step_period_entries_values=0x7f070001;
        public static final int descriptions=0x7f070003;
        public static final int lookbook_names=0x7f070004;
        public static final int names=0x7f070002;
    }
    public static final class attr {
    }
    public static final class bool {
        public static final int ga_reportUncaughtExceptions=0x7f060000;
    }
    public static final class drawable {
        public static final int accordion_bow=0x7f020000;
        public static final int accordion_bow_01=0x7f020001;
        public static final int accordion_bow_02=0x7f020002;
        public static final int accordion_bow_03=0x7f020003;
        public static final int accordion_bow_04=0x7f020004;
        public static final int accordion_bow_05=0x7f020005;
        public static final int accordion_bow_06=0x7f020006;
        public static final int accordion_bow_07=0x7f020007;
        public static final int accordion_bow_08=0x7f020008;
        public static final int accordion_bow_09=0x7f020009;
        public static final int accordion_bow_10=0x7f02000a;
        public static final int ascot=0x7f02000b;
        public static final int ascot_1=0x7f02000c;
        public static final int ascot_2=0x7f02000d;
        public static final int ascot_3=0x7f02000e;
        public static final int ascot_4=0x7f02000f;
        public static final int ascot_5=0x7f020010;
        public static final int back_label=0x7f020011;
        public static final int background=0x7f020012;
        public static final int bandit=0x7f020013;
        public static final int bandit_1=0x7f020014;
        public static final int bandit_2=0x7f020015;
        public static final int bandit_3=0x7f020016;
        public static final int bandit_4=0x7f020017;
        public static final int bandit_5=0x7f020018;
        public static final int casual=0x7f020019;
        public static final int casual_1=0x7f02001a;
        public static final int casual_2=0x7f02001b;
        public static final int casual_3=0x7f02001c;
        public static final int casual_4=0x7f02001d;
        public static final int casual_5=0x7f02001e;
        public static final int cowboy=0x7f02001f;
        public static final int cowboy_1=0x7f020020;
        public static final int cowboy_2=0x7f020021;
        public static final int cowboy_3=0x7f020022;
        public static final int cowboy_4=0x7f020023;
        public static final int cowboy_5=0x7f020024;
        public static final int cowboy_6=0x7f020025;
        public static final int cowboy_7=0x7f020026;
        public static final int cowboy_8=0x7f020027;
        public static final int facebook=0x7f020028;
        public static final int fake_knot=0x7f020029;
        public static final int fake_knot_1=0x7f02002a;
        public static final int fake_knot_2=0x7f02002b;
        public static final int fake_knot_3=0x7f02002c;
        public static final int fake_knot_4=0x7f02002d;
        public static final int fake_knot_5=0x7f02002e;
        public static final int fake_knot_6=0x7f02002f;
        public static final int fake_knot_7=0x7f020030;
        public static final int fake_knot_8=0x7f020031;
        public static final int ico_2003=0x7f020032;
        public static final int ico_3003=0x7f020033;
        public static final int ico_accordion_bow=0x7f020034;
        public static final int ico_add_more=0x7f020035;
        public static final int ico_ascot=0x7f020036;
        public static final int ico_bandit=0x7f020037;
        public static final int ico_casual=0x7f020038;
        public static final int ico_cowboy=0x7f020039;
        public static final int ico_fake_knot=0x7f02003a;
        public static final int ico_twice_around=0x7f02003b;
        public static final int ico_western=0x7f02003c;
        public static final int icon=0x7f02003d;
        public static final int left_arrow=0x7f02003e;
        public static final int look_001=0x7f02003f;
        public static final int look_002=0x7f020040;
        public static final int look_003=0x7f020041;
        public static final int look_004=0x7f020042;
        public static final int look_005=0x7f020043;
        public static final int look_006=0x7f020044;
        public static final int look_007=0x7f020045;
        public static final int look_008=0x7f020046;
        public static final int look_009=0x7f020047;
        public static final int look_010=0x7f020048;
        public static final int look_011=0x7f020049;
        public static final int look_012=0x7f02004a;
        public static final int look_013=0x7f02004b;
        public static final int look_014=0x7f02004c;
        public static final int look_015=0x7f02004d;
        public static final int look_016=0x7f02004e;
        public static final int look_017=0x7f02004f;
        public static final int look_018=0x7f020050;
        public static final int look_019=0x7f020051;
        public static final int look_020=0x7f020052;
        public static final int look_021=0x7f020053;
        public static final int look_022=0x7f020054;
        public static final int look_023=0x7f020055;
        public static final int market=0x7f020056;
        public static final int no_more_ads=0x7f020057;
        public static final int p2003=0x7f020058;
        public static final int p2003_01=0x7f020059;
        public static final int p2003_02=0x7f02005a;
        public static final int p2003_03=0x7f02005b;
        public static final int p2003_04=0x7f02005c;
        public static final int p2003_05=0x7f02005d;
        public static final int p2003_06=0x7f02005e;
        public static final int p2003_07=0x7f02005f;
        public static final int p2003_08=0x7f020060;
        public static final int p3003=0x7f020061;
        public static final int p3003_01=0x7f020062;
        public static final int p3003_02=0x7f020063;
        public static final int p3003_03=0x7f020064;
        public static final int p3003_04=0x7f020065;
        public static final int p3003_05=0x7f020066;
        public static final int p3003_06=0x7f020067;
        public static final int p3003_07=0x7f020068;
        public static final int p3003_08=0x7f020069;
        public static final int right_arrow=0x7f02006a;
        public static final int splash=0x7f02006b;
        public static final int twice_around=0x7f02006c;
        public static final int twice_around_1=0x7f02006d;
        public static final int twice_around_10=0x7f02006e;
        public static final int twice_around_11=0x7f02006f;
        public static final int twice_around_2=0x7f020070;
        public static final int twice_around_3=0x7f020071;
        public static final int twice_around_4=0x7f020072;
        public static final int twice_around_5=0x7f020073;
        public static final int twice_around_6=0x7f020074;
        public static final int twice_around_7=0x7f020075;
        public static final int twice_around_8=0x7f020076;
        public static final int twice_around_9=0x7f020077;
        public static final int twitter=0x7f020078;
        public static final int vk=0x7f020079;
        public static final int western=0x7f02007a;
        public static final int western_1=0x7f02007b;
        public static final int western_2=0x7f02007c;
        public static final int western_3=0x7f02007d;
        public static final int western_4=0x7f02007e;
        public static final int western_5=0x7f02007f;
        public static final int western_6=0x7f020080;
    }
    public static final class id {
        public static final int adAdmob=0x7f090011;
        public static final int add_more=0x7f090005;
        public static final int button_panel=0x7f09000d;
        public static final int facebook=0x7f090008;
        public static final int flipper=0x7f09000c;
        public static final int instruction=0x7f090013;
        public static final int item_description=0x7f090002;
        public static final int item_image=0x7f090000;
        public static final int item_name=0x7f090001;
        public static final int lookbook=0x7f090014;
        public static final int main=0x7f090004;
        public static final int market=0x7f090007;
        public static final int more_our_app=0x7f090017;
        public static final int no_more_ads=0x7f09000f;
        public static final int rate_dialog=0x7f090006;
        public static final int rate_this=0x7f090016;
        public static final int settings=0x7f090015;
        public static final int splash=0x7f09000b;
        public static final int step=0x7f090003;
        public static final int step_image=0x7f090012;
        public static final int step_next_image=0x7f090010;
        public static final int step_prev_image=0x7f09000e;
        public static final int twitter=0x7f090009;
        public static final int vk=0x7f09000a;
    }
    public static final class layout {
        public static final int list_item=0x7f030000;
        public static final int lookbook=0x7f030001;
        public static final int main=0x7f030002;
        public static final int paid_version_dialog=0x7f030003;
        public static final int rate_dialog=0x7f030004;
        public static final int splash=0x7f030005;
        public static final int step=0x7f030006;
        public static final int step_content=0x7f030007;
    }
    public static final class menu {
        public static final int lookbook_menu=0x7f080000;
        public static final int main_menu=0x7f080001;
    }
    public static final class string {
        public static final int add_more=0x7f050013;
        public static final int app_name=0x7f050002;
        public static final int auto_step=0x7f05000f;
        public static final int auto_step_period=0x7f050010;
        public static final int auto_step_period_default=0x7f050011;
        public static final int empty=0x7f050001;
        public static final int ga_trackingId=0x7f050000;
        public static final int get_more=0x7f050014;
        public static final int instruction=0x7f050012;
        public static final int lookbook=0x7f050009;
        public static final int mirror_mode=0x7f05000c;
        public static final int more_our_app=0x7f05000b;
        public static final int paid_version_message=0x7f050006;
        public static final int rate_message=0x7f050005;
        public static final int rate_this=0x7f050004;
        public static final int rate_title=0x7f050003;
        public static final int settings=0x7f05000a;
        public static final int thank_you=0x7f050007;
        public static final int view_mode_mirror=0x7f05000e;
        public static final int view_mode_normal=0x7f05000d;
        public static final int welcome=0x7f050008;
    }
    public static final class xml {
        public static final int preferences=0x7f040000;
    }
}

package com.collection.smsmessages;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class array {
        public static final int nav_drawer_icons=0x7f060000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int counter_text_bg=0x7f070000;
        public static final int counter_text_color=0x7f070001;
        public static final int list_background=0x7f070002;
        public static final int list_background_pressed=0x7f070003;
        public static final int list_divider=0x7f070004;
        public static final int list_item_title=0x7f070005;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int border=0x7f020000;
        public static final int border_bottom_blue=0x7f020001;
        public static final int border_top_blue=0x7f020002;
        public static final int counter_bg=0x7f020003;
        public static final int dp=0x7f020004;
        public static final int ic_drawer=0x7f020005;
        public static final int ic_launcher1=0x7f020006;
        public static final int list_item_bg_normal=0x7f020007;
        public static final int list_item_bg_pressed=0x7f020008;
        public static final int list_selector=0x7f020009;
        public static final int round_dialog=0x7f02000a;
        public static final int selector=0x7f02000b;
        public static final int shape=0x7f02000c;
        public static final int shape2=0x7f02000d;
    }
    public static final class id {
        public static final int action_settings=0x7f0a000f;
        public static final int body=0x7f0a000b;
        public static final int cat=0x7f0a0006;
        public static final int drawer_layout=0x7f0a0000;
        public static final int frame_container=0x7f0a0002;
        public static final int icon=0x7f0a0008;
        public static final int later=0x7f0a000d;
        public static final int list=0x7f0a000a;
        public static final int list_slidermenu=0x7f0a0003;
        public static final int message=0x7f0a0005;
        public static final int no=0x7f0a000c;
        public static final int note=0x7f0a0007;
        public static final int now=0x7f0a000e;
        public static final int startAppBanner=0x7f0a0004;
        public static final int title=0x7f0a0009;
        public static final int university_add=0x7f0a0001;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int catitm=0x7f030001;
        public static final int drawer_list_item=0x7f030002;
        public static final int google=0x7f030003;
        public static final int rate_layout=0x7f030004;
        public static final int splash=0x7f030005;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f080000;
        public static final int app_name=0x7f080001;
        public static final int catogry=0x7f080002;
        public static final int desc_list_item_icon=0x7f080003;
        public static final int rta_dialog_cancel=0x7f080004;
        public static final int rta_dialog_message=0x7f080005;
        public static final int rta_dialog_no=0x7f080006;
        public static final int rta_dialog_ok=0x7f080007;
        public static final int rta_dialog_title=0x7f080008;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}

package com.example.qcloudcos;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int burlywood=2130968590;
        public static final int translucent_background=2130968708;
    }
    public static final class drawable {
        private drawable() {}

        public static final int ic_keyboard_arrow_left_white_36dp=2131099652;
        public static final int ic_share_black_24dp=2131099654;
    }
    public static final class id {
        private id() {}

        public static final int backId=2131165193;
        public static final int item_list=2131165285;
        public static final int noId=2131165328;
        public static final int pathId=2131165337;
        public static final int titleId=2131165379;
        public static final int titleLayoutId=2131165382;
        public static final int yesId=2131165418;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_log=2131296258;
        public static final int dialog_log=2131296283;
        public static final int item_log=2131296286;
    }
    public static final class string {
        private string() {}

        public static final int app_name=2131427328;
        public static final int dialog_title=2131427333;
        public static final int no=2131427360;
        public static final int yes=2131427366;
    }
}

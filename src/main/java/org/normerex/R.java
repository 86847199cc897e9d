package org.normerex;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher_calendar=0x7f020000;
        public static final int ic_launcher_shortcut_contact=0x7f020001;
        public static final int icon=0x7f020002;
    }
    public static final class layout {
        public static final int base_activity=0x7f030000;
    }
    public static final class array {
        public static final int shortcut_new=0x7f060000;
    }
    public static final class string {
        public static final int activity_shortcut=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int shortcut_dialog_title=0x7f050002;
    }
    public static final class id {
        public static final int base_activity_description=0x7f070000;
    }
    public static final class raw {
        public static final int description=0x7f040000;
    }
}

package life.fairconnect.melnebex_sdk_plugin;

public final class R {
    private R() {}

    public static final class color {
        public static int dq_notif_color = 2131099758;
        private color() {}
    }

    public static final class drawable {
        public static int ic_loc_off = 2131230855;
        public static int ic_notif_dq = 2131230860;
        public static int ic_notifications = 2131230862;
        private drawable() {}
    }

    public static final class string {
        public static int dq_channel_title = 2131820615;
        public static int dq_location_channel_title = 2131820616;
        public static int notif_goto_settings_button = 2131820710;
        public static int notif_location_off_msg = 2131820711;
        public static int notif_location_off_title = 2131820712;
        public static int trip_recording_canceled_battery_msg = 2131820721;
        public static int trip_recording_canceled_battery_title = 2131820722;
        public static int trip_recording_notification_text = 2131820723;
        public static int trip_recording_notification_title = 2131820724;
        public static int trip_starting_notification_text = 2131820725;
        public static int trip_starting_notification_title = 2131820726;
        private string() {}
    }
}

/*
 * Fixed integer identifiers for layouts and views, grouped into nested classes named layout and
 * id, so code can write ResourceIds.layout.name or ResourceIds.id.name.
 */
package zalrenix;

public final class ResourceIds {
	/**
	 * These are compile-time constants, so code that uses them has the number inlined; changing a
	 * value here takes effect only when that code is recompiled.
	 */
	public static final class layout {
		public static final int activity_main = 2131492898;
		public static final int home_layout = 2131492966;
		public static final int list_item = 2131492975;
		public static final int view_music_play = 2131493724;
	}

	/**
	 * View identifiers, 26 entries, each with a distinct number.
	 */
	public static final class id
	{
		public static final int item_name = 2131297319;
		public static final int item_auth = 2131297311;
		public static final int stop_service = 2131298717;
		public static final int before = 2131296598;
		public static final int start_server = 2131298706;
		public static final int muisc_play_background = 2131297809;
		public static final int music_play_total_time = 2131297821;
		public static final int add_volume = 2131296378;
		public static final int music_play_background = 2131297820;
		public static final int next = 2131297866;
		public static final int play_action_bg = 2131297985;
		public static final int action_layout = 2131296334;
		public static final int play_track_name = 2131298002;
		public static final int clear_message = 2131296795;
		public static final int message = 2131297570;
		public static final int musicProgress = 2131297815;
		public static final int btn_play = 2131296659;
		public static final int btn_next = 2131296655;
		public static final int play_album_name = 2131297986;
		public static final int btn_prev = 2131296660;
		public static final int device_list = 2131296960;
		public static final int refresh_device = 2131298383;
		public static final int btn_pause = 2131296658;
		public static final int sub_volume = 2131298744;
		public static final int music_current_time = 2131297817;
		public static final int control_area = 2131296881;
	}
}

package com.pelbelor.refresh;

public final class R {

	private R() {}

	public static final class id {
		public static final int pullable_list_view = 0x7f0a0a98;
		public static final int pull_icon = 0x7f0a0a96;
		public static final int state_tv = 0x7f0a0e1d;
		public static final int state_iv = 0x7f0a0e19;
		public static final int refreshing_icon = 0x7f0a0b96;
		public static final int refresh_view = 0x7f0a0b95;
		public static final int loadstate_iv = 0x7f0a08ac;
		public static final int tv = 0x7f0a0ef7;
		public static final int loading_icon = 0x7f0a08a6;
		public static final int head_view = 0x7f0a0429;

		public static final int pullup_icon = 0x7f0a0a99;
		public static final int loadstate_tv = 0x7f0a08ad;

		private id() {}
	}

	public static final class drawable {
		public static final int pull_refresh_refreshing = 0x7f080cfd;
		public static final int pull_refresh_loading_anim = 0x7f080cfc;
		public static final int pull_refresh_loading_12 = 0x7f080cfb;
		public static final int pull_refresh_loading_11 = 0x7f080cfa;
		public static final int pull_refresh_loading_04 = 0x7f080cf3;
		public static final int pull_refresh_loading_03 = 0x7f080cf2;
		public static final int pull_refresh_loading_02 = 0x7f080cf1;
		public static final int pull_refresh_loading_05 = 0x7f080cf4;
		public static final int pull_refresh_loading_06 = 0x7f080cf5;
		public static final int pull_refresh_loading_09 = 0x7f080cf8;
		public static final int pull_refresh_loading_08 = 0x7f080cf7;
		public static final int pull_refresh_loading_07 = 0x7f080cf6;
		public static final int pull_down_refresh__icon_big = 0x7f080cec;
		public static final int pull_refresh_loading_10 = 0x7f080cf9;
		public static final int pull_up_refresh__icon_big = 0x7f080cfe;
		public static final int pull_refresh_loading = 0x7f080cef;
		public static final int pull_refresh_loading_01 = 0x7f080cf0;
		public static final int pull_refresh__succeed = 0x7f080cee;
		public static final int pull_refresh__failed = 0x7f080ced;

		private drawable() {}
	}

	public static final class anim {
		public static final int pull_refresh_reverse_anim = 0x7f020064;
		public static final int pull_refresh_rotating = 0x7f020065;

		private anim() {}
	}

	public static final class layout {
		public static final int pull_up_load_more = 0x7f0d0464;
		public static final int pull_down_refresh_head = 0x7f0d045f;
		public static final int pull_auto_load_more = 0x7f0d045e;
		public static final int pull_test_auto_activity = 0x7f0d0461;
		public static final int pull_test_auto_activity_item = 0x7f0d0462;
		public static final int pull_test_noauto_activity = 0x7f0d0463;

		private layout() {}
	}

	public static final class string {
		public static final int pull_refresh_succeed = 0x7f120384;
		public static final int pull_refresh_fail = 0x7f120383;
		public static final int pullup_to_load = 0x7f120389;
		public static final int pull_loading = 0x7f120382;
		public static final int pull_load_fail = 0x7f120380;
		public static final int pull_release_to_load = 0x7f120386;
		public static final int pull_to_refresh = 0x7f120388;
		public static final int pull_load_succeed = 0x7f120381;
		public static final int app_name = 0x7f120049;
		public static final int pull_auto_more = 0x7f12037d;
		public static final int pull_refreshing = 0x7f120385;
		public static final int pull_auto_more_loading_fail = 0x7f12037f;
		public static final int pull_release_to_refresh = 0x7f120387;
		public static final int pull_auto_more_loading = 0x7f12037e;

		private string() {}
	}
}

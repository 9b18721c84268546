package com.google.android.gms.common.license;

public final class R {

	public static final class attr {

		/**
		 * AdsAttrs adSize
		 * AdsAttrs adSizes
		 * AdsAttrs adUnitId
		 */
		public static final int adSize = 0x7f010000;
		public static final int adSizes = 0x7f010001;
		public static final int adUnitId = 0x7f010002;
	}

	public static final class drawable {

		public static final int app_banner = 0x7f020000;
		public static final int app_icon = 0x7f020001;
		public static final int gdt_ic_back = 0x7f020002;
		public static final int gdt_ic_browse = 0x7f020003;
		public static final int gdt_ic_download = 0x7f020004;
		public static final int gdt_ic_enter_fullscreen = 0x7f020005;
		public static final int gdt_ic_exit_fullscreen = 0x7f020006;
		public static final int gdt_ic_pause = 0x7f020007;
		public static final int gdt_ic_play = 0x7f020008;
		public static final int gdt_ic_progress_thumb_normal = 0x7f020009;
		public static final int gdt_ic_replay = 0x7f02000a;
		public static final int gdt_ic_seekbar_background = 0x7f02000b;
		public static final int gdt_ic_seekbar_progress = 0x7f02000c;
		public static final int gdt_ic_volume_off = 0x7f02000d;
		public static final int gdt_ic_volume_on = 0x7f02000e;
	}

	public static final class integer {

		public static final int google_play_services_version = 0x7f040000;
	}

	public static final class string {

		public static final int app_name = 0x7f030000;
		public static final int common_google_play_services_unknown_issue = 0x7f030001;
		public static final int s1 = 0x7f030002;
		public static final int s2 = 0x7f030003;
		public static final int s3 = 0x7f030004;
		public static final int s4 = 0x7f030005;
		public static final int s5 = 0x7f030006;
		public static final int s6 = 0x7f030007;
		public static final int s7 = 0x7f030008;
	}

	public static final class style {

		public static final int Theme_IAPTheme = 0x7f050000;
		public static final int VrActivityTheme = 0x7f050001;
		public static final int UnityThemeSelector = 0x7f050002;
		public static final int UnityThemeSelector_Translucent = 0x7f050003;
	}

	public static final class styleable {

		/**
		 * Attributes that can be used with a AdsAttrs.
		 *
		 * @see #AdsAttrs_adSize
		 * @see #AdsAttrs_adSizes
		 * @see #AdsAttrs_adUnitId
		 */
		public static final int[] AdsAttrs = {
		0x7f010000, 0x7f010001, 0x7f010002
	};

		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#adSize}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 */
		public static final int AdsAttrs_adSize = 0;

		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#adSizes}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 */
		public static final int AdsAttrs_adSizes = 1;

		/**
		 * <p>
		 * This symbol is the offset where the {@link R.attr#adUnitId}
		 * attribute's value can be found in the {@link #AdsAttrs} array.
		 */
		public static final int AdsAttrs_adUnitId = 2;
	}
}

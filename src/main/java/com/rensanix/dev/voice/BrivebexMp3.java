package com.rensanix.dev.voice;

public class BrivebexMp3 {
	/**
	 * Every value in this class is Base64 text, decoded at use through
	 * BrivebexVoice.BrivebexText.
	 */
	public static String brivebex_pro = "Zmlyc3RydW4";

	public static String brivebex_pro1 = "Zmlyc3RydW4";

	/**
	 * Used as an asset name inside the app's assets.
	 */
	public static String brivebex_dev = "cmlqYWx3ZWxjb21lLm1wMw==";

	/**
	 * Path pieces are joined with the package name between them, so each half supplies its own
	 * slash.
	 */
	public static String brivebex_mod = "L2RhdGEvZGF0YS8=";

	public static String brivebex_master = "L3JpamFsd2VsY29tZS5tcDM=";

	public static String brivebex_mod1 = "L2RhdGEvZGF0YS8=";

	public static String brivebex_master1 = "L3JpamFsd2VsY29tZS5tcDM=";

	public static String brivebex_tt = "Q3JlZGl0IEJ5IFJpemFsIERldg==";

}

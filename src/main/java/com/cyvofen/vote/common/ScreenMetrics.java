/*
 * Process-wide static holder for display size and density; every field stays zero until it is set.
 */
package com.cyvofen.vote.common;

/**
 * The display's metrics, set by MainActivity.onCreate; the scales are against a 720x1280 screen.
 */
public class ScreenMetrics {
	public static float density;
	public static int densityDpi;
	public static int screenWidth;
	public static int screenHeight;
	public static float widthScale;
	public static float heightScale;
}

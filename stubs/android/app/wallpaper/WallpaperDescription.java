package android.app.wallpaper;

/**
 * Stand-in for the host: Android 16's WallpaperDescription, absent from android-all 15, named by
 * Robolectric's ShadowWallpaperManager. This empty class on the test class path lets that shadow
 * load; nothing here calls it.
 */
public class WallpaperDescription {
}

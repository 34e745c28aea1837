/* Stand-in for the framework class com.fensanix.graphics.device.AWTDevice: holds the font caching switch. */
package com.fensanix.graphics.device;

/**
 * AWT device settings.
 */
public class AWTDevice {
    /** Whether fonts are cached (a debug switch). */
    public static boolean USE_FONT_CACHING = true;
}

// Stand-in for Meta Audience Network (not served here).
package com.facebook.ads;

public class AdSettings {
    /**
     * Does nothing here, whereas Audience Network registers the device to receive test ads.
     */
    public static void addTestDevice(String deviceId) {}
}

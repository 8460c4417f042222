/*
 * Stand-in for the ad SDK's entry point (com.ttad.main, not served): it keeps the ids it is
 * started with. Ad services are not rebuilt.
 */
package com.ttad.main.sdk;

public class AdSdk {
    private static String appId;
    private static String adAppId;

    public static void init(String appId, String adAppId) {
        AdSdk.appId = appId;
        AdSdk.adAppId = adAppId;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAdAppId() {
        return adAppId;
    }
}

// Stand-in for AppLovin MAX (not served here).
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}

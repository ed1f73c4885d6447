// Stand-in for AppLovin MAX (not served here).
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();
}

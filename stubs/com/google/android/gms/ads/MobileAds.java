// Stand-in for the Mobile Ads SDK's MobileAds, written for this project: there is no ads SDK to
// start, so initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}

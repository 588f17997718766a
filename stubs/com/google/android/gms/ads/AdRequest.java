// Stand-in for the Mobile Ads SDK's AdRequest, written for this project: an ad request, which the
// ad stand-ins never send (ads need Google's services).
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

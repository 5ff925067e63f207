package com.google.android.gms.ads;

/**
 * Stand-in for Google Play services' ad request: no ad network can be reached here, so a request
 * carries nothing and no ad ever loads from it.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

/*
 * Stand-in for the mobile ads library (not the real SDK): only the members this app calls. It never
 * delivers an ad: isLoaded() stays false and show() does nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

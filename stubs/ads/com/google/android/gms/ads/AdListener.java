/*
 * Stand-in for the mobile ads library (not the real SDK): only the members this app calls. It never
 * delivers an ad: isLoaded() stays false and show() does nothing.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

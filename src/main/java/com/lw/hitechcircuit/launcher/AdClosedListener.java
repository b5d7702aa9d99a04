/*
 * Forwards the AdMob ad-closed event to TextStyler.afterAdClosed; other ad events keep
 * AdListener's default handling.
 */
package com.lw.hitechcircuit.launcher;

import com.google.android.gms.ads.AdListener;

/**
 * AdMob onAdClosed Event Listener
 *
 */
class AdClosedListener extends AdListener {
    @Override
    public void onAdClosed() {
        TextStyler.afterAdClosed();
    }
}

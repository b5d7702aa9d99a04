/*
 * Stand-in for the Google Mobile Ads SDK (not served by any registry here). It serves no ads:
 * every load ends in "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}

/*
 * Stand-in for the AdMob mediation adapter of the Google Mobile Ads SDK (not served here). The
 * app only names the class to key its extras bundle.
 */
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

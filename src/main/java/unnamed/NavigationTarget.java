/*
 * CheckAppUpdate has ordinal 0 and ShowAdsInterstitial ordinal 1, in declared order.
 */
package unnamed;

/** Requests the view models send to the main screen. */
public enum NavigationTarget {
    CheckAppUpdate,
    ShowAdsInterstitial
}

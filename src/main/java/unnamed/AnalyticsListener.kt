/*
 * A marker interface with no members; AnalyticsListenerImpl implements it.
 */
package unnamed

interface AnalyticsListener

/*
 * A marker interface with no members, which Installations extends.
 */
package unnamed

interface InstallationsApi

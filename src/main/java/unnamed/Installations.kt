/*
 * Extends the marker InstallationsApi with one getter whose result is untyped.
 */
package unnamed

/** Firebase Installations: the installation id. */
interface Installations : InstallationsApi {
    fun getId(): Any?
}

/*
 * Three values in the order Idle, Activating, Deactivating, as ordinal() reflects.
 */
package unnamed;

/** Where a device toggle (airplane mode, hotspot) is: settled, switching on, switching off. */
public enum TogglePhase {
    Idle,
    Activating,
    Deactivating
}

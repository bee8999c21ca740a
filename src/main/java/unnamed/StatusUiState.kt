/*
 * Two aliases give one state type the names the screen code uses.
 */
package unnamed

/**
 * The main screen's state (status text and colour, network name, local IP, ping, update check) is LogEntry, under
 * the names SwitchDispatcher kind 11 and the main view model use.
 */
typealias StatusUiState = LogEntry
typealias LabelState = LogEntry

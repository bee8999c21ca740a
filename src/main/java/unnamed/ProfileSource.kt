package unnamed

/** The tile's name for the config repository: [current] is the chosen config. */
typealias ProfileSource = ConfigRepository

/** The chosen config, or null when none is chosen (= [selectedConfig]). */
fun ProfileSource.current(): ConfigModel? = selectedConfig()

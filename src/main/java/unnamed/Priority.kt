package unnamed

/** datatransport's event priorities. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

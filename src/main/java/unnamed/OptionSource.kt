package unnamed

/** Where OptionTasks take their options from. */
class OptionSource

package unnamed

/** The menu's action on the UI bus (SwitchDispatcher kind 5): the view actions' ShowMenu, which the menu button publishes. */
typealias MenuAction = ViewAction2

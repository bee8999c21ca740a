package unnamed

enum class MenuAction { ShowMenu }

package unnamed

/** A count limit (ToastUtil.DEFAULT_LIMIT). */
class Limit(@JvmField val value: Int)

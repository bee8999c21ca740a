package unnamed

/** A pair of values captured together. */
class Snapshot(@JvmField val first: Any?, @JvmField val second: Any?)

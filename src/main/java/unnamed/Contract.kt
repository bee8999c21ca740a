package unnamed

/** The marker type ToastUtil's helpers hang on. */
interface Contract

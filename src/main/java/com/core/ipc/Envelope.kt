package com.core.ipc

/** One message between the app's parts: what was sent ([payload]) and its text argument. */
class Envelope(val payload: Any?, val content: String)

/*
 * Ties the assistant service's lifecycle to the app's TileCommand broadcasts. onReady marks the
 * service ready, subscribes, forwards questions and requests to a StateDispatchFunction, and
 * announces "1". onShutdown undoes each step in reverse and announces "0". The subscription is the
 * only state the two callbacks share.
 */
package com.core.interaction

import android.service.voice.VoiceInteractionService
import unnamed.InteractionEvent
import unnamed.StateDispatchFunction
import unnamed.Subscription
import unnamed.TileCommand

/**
 * The app's assistant service: with the assistant role the app may switch airplane mode through a voice session.
 * Once the system has made it [ready], it answers the app's readiness question (TileCommand.VoiceInteraction) and
 * opens a session for each airplane-mode request (StateDispatchFunction case 1).
 */
class DtInteractionService : VoiceInteractionService() {
    /**
     * Volatile, so a read on another thread sees the latest write made by onReady or onShutdown.
     */
    @Volatile
    var ready = false

    private var subscription: Subscription? = null

    override fun onReady() {
        super.onReady()
        ready = true
        val handler = StateDispatchFunction(1, this)
        // The subscription is kept so that onShutdown can close it. Each onReady replaces it.
        subscription = TileCommand.listen(this) { command, content, context ->
            // The app asks with an empty VoiceInteraction and the answer ("1"/"0") goes out under the same command,
            // so only questions and requests are handled, never an answer.
            if (command != TileCommand.VoiceInteraction || content.isEmpty()) {
                handler(InteractionEvent(command, content), context)
            }
        }
        // The "1" goes out only after the listener is subscribed, so a request sent in reply to it
        // is already heard.
        TileCommand.VoiceInteraction.send(this, "1")
    }

    override fun onShutdown() {
        ready = false
        // Unsubscribing before the "0" goes out means no request is handled after the app has been
        // told the assistant is gone.
        subscription?.close()
        subscription = null
        TileCommand.VoiceInteraction.send(this, "0")
        super.onShutdown()
    }
}

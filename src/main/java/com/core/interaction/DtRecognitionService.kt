/*
 * A stub recognizer that refuses every listening request at once with ERROR_CLIENT. It keeps no
 * state between calls.
 */
package com.core.interaction

import android.content.Intent
import android.speech.RecognitionService
import android.speech.SpeechRecognizer

/**
 * The recognizer the system requires of every assistant app (xml/interaction_service's recognitionService: without
 * one the system refuses DtInteractionService as the assistant). The app's assistant only switches airplane mode, so
 * it recognizes no speech: each request is answered with an error.
 */
class DtRecognitionService : RecognitionService() {
    override fun onStartListening(recognizerIntent: Intent?, listener: Callback) {
        // The error is reported at once, so the caller's request ends instead of waiting for
        // results that never come.
        listener.error(SpeechRecognizer.ERROR_CLIENT)
    }

    // Nothing listens, so there is nothing to cancel or stop.
    override fun onCancel(listener: Callback?) = Unit

    override fun onStopListening(listener: Callback?) = Unit
}

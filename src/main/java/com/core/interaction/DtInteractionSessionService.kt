/*
 * Hosts the sessions the assistant opens. Every new session is an AirplaneModeSession, which does
 * all of its work in onShow: it forwards the requested airplane state as a voice-action intent and
 * finishes at once, so no session UI stays up.
 */
package com.core.interaction

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.service.voice.VoiceInteractionSession
import android.service.voice.VoiceInteractionSessionService

/**
 * The sessions [DtInteractionService.showSession] opens: a session shown with "AIRPLANE_MODE" asks the system's
 * voice action to switch airplane mode to that value, then closes.
 */
class DtInteractionSessionService : VoiceInteractionSessionService() {
    override fun onNewSession(args: Bundle?): VoiceInteractionSession = AirplaneModeSession(this)

    class AirplaneModeSession(service: VoiceInteractionSessionService) : VoiceInteractionSession(service) {
        override fun onShow(args: Bundle?, showFlags: Int) {
            super.onShow(args, showFlags)
            // Without the key nothing is started, but the session still finishes. getBoolean reads
            // the requested state, with true meaning airplane mode on.
            if (args != null && args.containsKey("AIRPLANE_MODE")) {
                // runCatching swallows any exception from startVoiceActivity, so finish() is still
                // reached.
                runCatching {
                    startVoiceActivity(
                        Intent(Settings.ACTION_VOICE_CONTROL_AIRPLANE_MODE)
                            .addCategory(Intent.CATEGORY_VOICE)
                            .putExtra(Settings.EXTRA_AIRPLANE_MODE_ENABLED, args.getBoolean("AIRPLANE_MODE"))
                    )
                }
            }
            finish()
        }
    }
}

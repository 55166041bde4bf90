/*
 * Failure kinds voice recognition can report, from permission through model setup.
 */
package com.ixrilia.android.core.voice

enum class VoiceError {
    NotAuthorized,
    NotAvailable,
    NoSpeechDetected,
    ModelInitFailed,
}

package com.ixrilia.android.core.data.repository

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** Small app flags kept in SharedPreferences: privacy consent and the one-time guide prompts. */
@Singleton
class PrefsRepository @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences("ixrilia_prefs", Context.MODE_PRIVATE)

    var privacyAgreed: Boolean
        get() = prefs.getBoolean(KEY_PRIVACY_AGREED, false)
        set(value) = prefs.edit { putBoolean(KEY_PRIVACY_AGREED, value) }

    var oemKeepalivePromptSeen: Boolean
        get() = prefs.getBoolean(KEY_OEM_KEEPALIVE_PROMPT_SEEN, false)
        set(value) = prefs.edit { putBoolean(KEY_OEM_KEEPALIVE_PROMPT_SEEN, value) }

    var skippedBackgroundLocation: Boolean
        get() = prefs.getBoolean(KEY_SKIPPED_BACKGROUND_LOCATION, false)
        set(value) = prefs.edit { putBoolean(KEY_SKIPPED_BACKGROUND_LOCATION, value) }

    private companion object {
        const val KEY_PRIVACY_AGREED = "privacy_agreed"
        const val KEY_OEM_KEEPALIVE_PROMPT_SEEN = "oem_keepalive_prompt_seen"
        const val KEY_SKIPPED_BACKGROUND_LOCATION = "skipped_background_location"
    }
}

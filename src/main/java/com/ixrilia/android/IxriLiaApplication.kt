package com.ixrilia.android

import android.app.Application
import android.content.pm.ApplicationInfo
import com.ixrilia.android.core.data.repository.PrefsRepository
import com.ixrilia.android.core.privacy.TencentMapPrivacy
import dagger.hilt.android.HiltAndroidApp
import timber.log.Timber
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class IxriLiaApplication : Hilt_IxriLiaApplication() {
    @Inject lateinit var prefsRepository: PrefsRepository

    override fun onCreate() {
        super.onCreate()
        val debuggable = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        Timber.plant(if (debuggable) Timber.DebugTree() else ReleaseTree())
        // The map SDK is initialised only once the user has agreed to the privacy policy.
        if (prefsRepository.privacyAgreed) TencentMapPrivacy.setAgreed(this)
    }
}

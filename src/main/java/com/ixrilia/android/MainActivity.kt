package com.ixrilia.android

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.ixrilia.android.core.data.repository.PrefsRepository
import com.ixrilia.android.core.privacy.TencentMapPrivacy
import com.ixrilia.android.shared.ui.navigation.IxriLiaApp
import com.ixrilia.android.shared.ui.theme.IxriLiaTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var prefsRepository: PrefsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { IxriLiaTheme { AppContent() } }
    }

    @Composable
    private fun AppContent() {
        var agreed by remember { mutableStateOf(prefsRepository.privacyAgreed) }
        if (!agreed) {
            PrivacyGateScreen(onAgree = {
                prefsRepository.privacyAgreed = true
                TencentMapPrivacy.setAgreed(this)
                agreed = true
                window.decorView.post { runWebViewPrewarm() }
            })
        } else {
            IxriLiaApp()
        }
    }

    /** Creating one WebView loads the engine so the species page opens faster later. */
    private fun runWebViewPrewarm() {
        runCatching { WebView(this).destroy() }
    }
}

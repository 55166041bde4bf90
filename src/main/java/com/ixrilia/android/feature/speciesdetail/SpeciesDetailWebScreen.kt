/*
 * Shows a species' web page inside a Compose screen, framed by a native top bar and a bottom log
 * button. SpeciesDetailWebScreen binds the view model to the species id, collects its state for
 * the bar, builds the page URL, and owns the pageLoading and pageError flags. SpeciesWebView sets
 * those flags through WebViewClient callbacks. Sharing reaches shareNative by two routes: the
 * bar's button, using the state title and the computed URL, and the page's script bridge, which
 * passes its own payload. The WebView loads a URL only when its tag differs from the current one,
 * and it is destroyed on release.
 */
package com.ixrilia.android.feature.speciesdetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixrilia.android.shared.ui.theme.BMFont
import com.ixrilia.android.shared.ui.theme.BMIconSize
import com.ixrilia.android.shared.ui.theme.BMSpacing
import com.ixrilia.android.shared.ui.theme.IxriLiaColor
import kotlinx.serialization.json.Json

/** The name the species page calls: `window.IxriLiaShare.postMessage(JSON.stringify({title, url}))`. */
internal const val SHARE_BRIDGE_NAME = "IxriLiaShare"

/** Pages may send more fields than title and url; those are ignored. */
internal val nativeShareJson = Json { ignoreUnknownKeys = true }

/**
 * The species page of the web site with the app's own bar: favorite toggle, life-list mark and
 * share on top, "记录" at the bottom, which hands the species id to onLog.
 */
@Composable
fun SpeciesDetailWebScreen(
    speciesId: String,
    onBack: () -> Unit,
    onLog: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SpeciesDetailViewModel = hiltViewModel(),
) {
    // Keyed on speciesId, so bind runs again whenever the screen is shown for a different species.
    // The state collected below may still hold the earlier values until bind has had its effect.
    LaunchedEffect(speciesId) { viewModel.bind(speciesId) }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Recomputed only when the id changes. This same string is what the WebView's update step
    // compares against its tag, so a stable value avoids reloads.
    val url = remember(speciesId) { SpeciesDetailUrls.detail(speciesId) }
    // Keyed on speciesId so that a new species starts with the spinner on, rather than inheriting
    // the previous page's loading flag.
    var pageLoading by remember(speciesId) { mutableStateOf(true) }
    // Also reset per species, so an error from the previous page does not show over the new one.
    var pageError by remember(speciesId) { mutableStateOf<String?>(null) }

    // The overlay sits above the navigation host, so the system back closes it first.
    BackHandler(onBack = onBack)

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(IxriLiaColor.warmBeige),
    ) {
        // The share lambda is rebuilt on each recomposition, so it reads whichever state and url
        // were current at the last recomposition.
        SpeciesDetailTopBar(
            state = state,
            onBack = onBack,
            onToggleFavorite = viewModel::toggleFavorite,
            onShare = { shareSpeciesFromState(context, state, url) },
        )
        // The weight gives the web area all the height left between the top bar and the log
        // button.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            // A share started from the page uses the title and URL the page sends, not the view
            // model's title.
            SpeciesWebView(
                url = url,
                onShare = { payload -> shareNative(context, payload.title, payload.url) },
                onLoadingChange = { pageLoading = it },
                onPageError = { pageError = it },
                modifier = Modifier.fillMaxSize(),
            )
            // The spinner is drawn over the WebView in the same Box, so the page stays laid out
            // underneath while it loads.
            if (pageLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = IxriLiaColor.brandGreen)
            }
            // The message stays until onPageStarted clears it. A main-frame error also turns the
            // spinner off, so the two do not overlap.
            pageError?.let {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.Center).padding(BMSpacing.current.base),
                    style = BMFont.current.body,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        // The button sits outside the weighted Box, and navigationBarsPadding keeps it above the
        // system navigation bar.
        Button(
            onClick = { onLog(speciesId) },
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = BMSpacing.current.base, vertical = BMSpacing.current.s)
                .height(52.dp),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(containerColor = IxriLiaColor.brandGreen),
        ) {
            Text("记录", style = BMFont.current.headline)
        }
    }
}

@Composable
private fun SpeciesDetailTopBar(
    state: SpeciesDetailUiState,
    onBack: () -> Unit,
    onToggleFavorite: () -> Unit,
    onShare: () -> Unit,
) {
    // The background comes before statusBarsPadding, so the surface colour also fills the area
    // behind the status bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .statusBarsPadding(),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = BMSpacing.current.s, vertical = BMSpacing.current.xs),
            horizontalArrangement = Arrangement.spacedBy(BMSpacing.current.s),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回")
            }
            // The weighted column takes the width the icons leave over. The single-line ellipsized
            // texts keep long names from pushing the buttons off screen.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = state.title,
                    style = BMFont.current.bodyLargeStrong,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The second line appears only when a subtitle exists. Otherwise the title alone
                // fills the column.
                state.subtitle?.let {
                    Text(
                        text = it,
                        style = BMFont.current.caption,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            // The mark shows only for a species already seen in a completed session (or set as
            // seen by hand).
            if (state.isInLifeList) {
                Icon(
                    imageVector = Icons.Rounded.CheckCircle,
                    contentDescription = "已在生涯清单",
                    modifier = Modifier.size(BMIconSize.current.micro),
                    tint = IxriLiaColor.brandGreen,
                )
            }
            // Disabled while the state carries a blank speciesId, so a toggle cannot run before
            // the view model holds an id.
            IconButton(onClick = onToggleFavorite, enabled = state.speciesId.isNotBlank()) {
                Icon(
                    imageVector = if (state.isFavorite) Icons.Rounded.Favorite else Icons.Outlined.FavoriteBorder,
                    contentDescription = if (state.isFavorite) "取消收藏" else "收藏",
                    tint = if (state.isFavorite) IxriLiaColor.brandGreen else MaterialTheme.colorScheme.onSurface,
                )
            }
            // Not gated on the id. A blank title is dropped by shareNative, so only the URL is
            // sent.
            IconButton(onClick = onShare) {
                Icon(Icons.Rounded.Share, contentDescription = "分享")
            }
        }
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
    }
}

/**
 * The page itself. The share bridge is added before the first load, so the page's script finds
 * it from the start; the view is destroyed when it leaves composition.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun SpeciesWebView(
    url: String,
    onShare: (NativeSharePayload) -> Unit,
    onLoadingChange: (Boolean) -> Unit,
    onPageError: (String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberUpdatedState lets the callbacks captured once in factory call the newest lambdas
    // from the parent. Without it, the bridge and client would keep calling the first
    // composition's lambdas.
    val latestOnShare by rememberUpdatedState(onShare)
    val latestOnLoadingChange by rememberUpdatedState(onLoadingChange)
    val latestOnPageError by rememberUpdatedState(onPageError)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The page's own script and the share bridge both need JavaScript. DOM storage is
                // enabled for the page's scripts.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // factory runs before the first update, and update is what calls loadUrl. So the
                // bridge is registered before any page script runs.
                addJavascriptInterface(IxriLiaShareBridge { latestOnShare(it) }, SHARE_BRIDGE_NAME)
                webViewClient = object : WebViewClient() {
                    // Each new load clears the previous error before showing the spinner.
                    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                        latestOnPageError(null)
                        latestOnLoadingChange(true)
                    }

                    // This only hides the spinner and leaves pageError as it is, so a main-frame
                    // error set during the load stays visible.
                    override fun onPageFinished(view: WebView?, url: String?) {
                        latestOnLoadingChange(false)
                    }

                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        // Only the page itself counts; a failed image or script leaves it usable.
                        if (request?.isForMainFrame == true) {
                            // The spinner is hidden first, so only the error text remains over the
                            // blank page.
                            latestOnLoadingChange(false)
                            latestOnPageError("页面加载失败")
                        }
                    }
                }
            }
        },
        // The tag holds the last requested URL, so recomposition reloads only on a new species.
        update = { webView ->
            if (webView.tag != url) {
                // The tag starts as null, so the first update always loads. It is set before
                // loadUrl so that later recompositions with the same url skip the load.
                webView.tag = url
                webView.loadUrl(url)
            }
        },
        onRelease = { it.destroy() },
        modifier = modifier,
    )
}

/** The bar's share button: the species name and its page. */
internal fun shareSpeciesFromState(context: Context, state: SpeciesDetailUiState, url: String) {
    // This passes the screen's computed URL, not the WebView's current one, so in-page navigation
    // does not change what the bar shares.
    shareNative(context, state.title, url)
}

/** Hands title and link to the system share sheet. */
private fun shareNative(context: Context, title: String, url: String) {
    // Plain text, with the title also given as the subject for targets that use one.
    val send = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_SUBJECT, title)
        // Blank parts are dropped before joining. A title plus a URL gives "title\nurl", while a
        // blank title gives just the URL with no leading newline.
        putExtra(Intent.EXTRA_TEXT, listOf(title, url).filter { it.isNotBlank() }.joinToString("\n"))
    }
    // A null chooser title leaves the sheet's heading to the system.
    val chooser = Intent.createChooser(send, null)
    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
    // LocalContext can be such a context, for example a wrapper.
    if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

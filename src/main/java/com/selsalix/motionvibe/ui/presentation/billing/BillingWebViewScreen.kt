/*
 * Shows the billing page at url inside the app, under a screen header with the given title.
 * JavaScript and DOM storage are turned on for the page. The header's back action pops the
 * navigation stack and does not go back in the page's history.
 */
package com.selsalix.motionvibe.ui.presentation.billing

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavController
import com.selsalix.motionvibe.ui.composables.ScreenHeader
import com.selsalix.motionvibe.ui.theme.black94

/** A payment-method page of the club's billing portal (add or edit a card or bank account). */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun BillingWebViewScreen(navController: NavController, url: String, @StringRes title: Int) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(black94)
    ) {
        ScreenHeader(Modifier.padding(horizontal = 10.dp), title = title, onBackPressed = { navController.popBackStack() })
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // A plain WebViewClient keeps followed links inside this WebView instead of
                    // handing them to a browser.
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    // The factory runs once when the view is created, so a different url passed on
                    // a later recomposition does not reload it.
                    loadUrl(url)
                }
            }
        )
    }
}

package io.dalberia.socialx.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ProgressWebBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

class WebViewActivity : AppCompatActivity() {

    private lateinit var binding: ProgressWebBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProgressWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("web")) {
            val web = intent.getStringExtra("web")

            if (web != null) {
                // Overview mode together with a wide viewport scales the page to the screen width.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.loadWithOverviewMode = true
                binding.webView.settings.useWideViewPort = true

                binding.webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        super.onPageFinished(view, url)
                        // Runs for every finished page, including the first load and links
                        // followed later.
                        binding.progressBar.visibility = View.GONE
                    }

                    // Returning false lets the WebView load the URL itself. Returning true means
                    // it was handled here. The progress bar is shown for a page the WebView loads
                    // and hidden again in onPageFinished.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        when {
                            // A link that starts with https: shows the progress bar and is loaded
                            // by the WebView itself.
                            url.startsWith("http:") || url.startsWith("https:") -> {
                                binding.progressBar.visibility = View.VISIBLE
                                return false
                            }

                            // intent:// links open the target app, or fall back to the given URL
                            url.startsWith("intent://") -> {
                                try {
                                    val context = view.context
                                    val intent =
                                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                    if (intent != null) {
                                        // Adding BROWSABLE and clearing the component and selector
                                        // limits the intent to activities that accept browsable
                                        // links, rather than a component named in the page.
                                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                        intent.component = null
                                        intent.selector = null
                                        val packageManager = context.packageManager
                                        // Finds an activity that would handle the intent as a
                                        // default action; null means no installed app matches.
                                        val info = packageManager.resolveActivity(
                                            intent,
                                            PackageManager.MATCH_DEFAULT_ONLY
                                        )
                                        // An intent whose scheme is http or https is loaded in the
                                        // WebView, using browser_fallback_url first and the
                                        // intent's data string otherwise.
                                        if (intent.scheme == "https" || intent.scheme == "http") {
                                            val fallbackUrl = intent.getStringExtra("browser_fallback_url") ?: intent.dataString
                                            if (fallbackUrl != null) {
                                                binding.progressBar.visibility = View.VISIBLE
                                                view.loadUrl(fallbackUrl)
                                            }
                                        } else {
                                            if (info != null) {
                                                context.startActivity(intent)
                                            } else {
                                                // No app handles the intent, so the fallback URL, if
                                                // any, is opened externally with ACTION_VIEW.
                                                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                                if (fallbackUrl != null) {
                                                    val intentFallback = Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse(fallbackUrl)
                                                    )
                                                    context.startActivity(intentFallback)
                                                }
                                            }
                                        }
                                        return true
                                    }
                                } catch (e: Exception) {
                                    // On a parse error or a failed launch the exception is
                                    // recorded, and returning false leaves the URL to the WebView.
                                    FirebaseCrashlytics.getInstance().recordException(e)
                                }
                                return false
                            }

                            else -> {
                                // Other schemes, such as mailto: or tel:, are handed to an
                                // external app; with none installed the tap does nothing.
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                try {
                                    view.context.startActivity(intent)
                                } catch (e: ActivityNotFoundException) {
                                }
                                // Returns true even when no app was found, so the WebView never
                                // loads these schemes itself.
                                return true
                            }
                        }

                    }
                }
                // Initial load of the requested page; later links go through
                // shouldOverrideUrlLoading above.
                binding.webView.loadUrl(web)
            }
        }
    }
}

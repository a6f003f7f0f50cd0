/*
 * Shows the terms stored in the UserData singleton in a WebView, or a text notice when there are
 * none. BSActivity drives setup through the overridden getters for layout, view model, lifecycle
 * owner and error callback. onCreate sets the localized title and the up arrow, then showTerms
 * picks one of three branches.
 */
package telvoto.purplebureau_hr_system_android_frontend.kotlin_refactor.ui.terms_and_conditions

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import telvoto.purplebureau_hr_system_android_frontend.R
import telvoto.purplebureau_hr_system_android_frontend.Settings.LabelKeys
import telvoto.purplebureau_hr_system_android_frontend.Settings.Settings
import telvoto.purplebureau_hr_system_android_frontend.Singletone.UserData
import telvoto.purplebureau_hr_system_android_frontend.base.BSActivity
import telvoto.purplebureau_hr_system_android_frontend.base.BaseViewModel
import telvoto.purplebureau_hr_system_android_frontend.utils.ErrorHandling.ErrorCallBack

/**
 * Shows the company's terms and conditions, as the company check before sign-in delivered them
 * (UserData.terms): a page of type "url" is opened from its address, any other page shows its
 * HTML body. Without terms a short notice is shown instead.
 */
class TermsAndConditionsActivity : BSActivity<BaseViewModel>() {

    override fun getContentLayout(): Int = R.layout.activity_terms_and_conditions

    /**
     * A plain BaseViewModel scoped to this activity; nothing in this class reads from it.
     */
    override fun getViewModel(): BaseViewModel =
        ViewModelProvider(this).get(BaseViewModel::class.java)

    override fun getCurrentOwner(): LifecycleOwner = this

    override fun getErrorCallBack(): ErrorCallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(Settings.getLocal("signin", LabelKeys.signin_terms_and, "Terms and Conditions"))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        showTerms()
    }

    private fun showTerms() {
        val webView = findViewById<WebView>(R.id.terms_web_view)!!
        val emptyText = findViewById<TextView>(R.id.terms_empty_text)!!
        val terms = UserData.getInstance().terms

        // Safe calls leave url and body null when terms is null, and the checks below treat null
        // like a blank value.
        val url = terms?.url
        val body = terms?.body
        when {
            // The page type matches ignoring case, and a blank url drops to the body branch:
            // page_type "URL" with an empty url but an HTML body shows the body.
            terms != null && "url".equals(terms.page_type, ignoreCase = true) && !url.isNullOrBlank() -> {
                webView.loadUrl(url)
            }
            !body.isNullOrBlank() -> {
                // Null base and history URLs; the body is rendered as UTF-8 HTML.
                webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null)
            }
            else -> {
                // Reached when there is neither a usable url nor a non-blank body.
                webView.visibility = View.GONE
                emptyText.visibility = View.VISIBLE
                emptyText.text = getString(R.string.terms_not_available)
            }
        }
    }
}

/*
 * Handles the two click actions of the PDF list screen. Kind 0 leaves the screen and shows a
 * preloaded interstitial if one is ready. Any other kind clears the search field, hides its clear
 * button and dismisses the keyboard.
 */
package app.pdf

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.preload.Preloader
import com.zenvevex.converter.shakal.PDFActivity

class PdfActivityClickListener (private val activity: PDFActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            var isAdsShown = false
            val interstitialAd = Preloader.current
            if (interstitialAd != null) {
                interstitialAd.show(activity)
                isAdsShown = true
                Log.d("ScannerRev -->>", "Interstitial Ads Shown.")
            }
            // With no ad ready, a load is started so one may be available later; the activity
            // finishes either way.
            if (!isAdsShown) {
                Preloader.load(activity)
            }
            activity.finish()
        } else {
            activity.binding.searchInput.setText("")
            activity.binding.searchClearButton.visibility = View.GONE
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.binding.searchInput.windowToken, 0)
        }
    }
}

/*
 * Routes taps on the about screen by an integer kind fixed at construction. Kind 0 closes the
 * AboutActivity, and kind 1 opens LicenseWebViewActivity. Kind 2 opens the privacy policy page in
 * whichever app handles a view intent. Every other value starts a feedback email through
 * BaseActivity.sendEmail, with the app name as the subject. When no app can open the link or the
 * email, a short toast appears instead of a crash.
 */
package app.pdf;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.AboutActivity;
import com.zenvevex.converter.shakal.LicenseWebViewActivity;

import checks.Checks;
import helpers.ToastHelper;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Every value other than 0, 1 and 2 falls through to the email
     * branch.
     */
    public final int kind;
    public final AboutActivity host;

    public AboutClickListener(AboutActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AboutActivity aboutActivity = this.host;
        switch (kind) {
            case 0: {
                Checks.checkNotNullParameter("this$0", aboutActivity);
                aboutActivity.finish();
                return;
            }
            case 1: {
                Checks.checkNotNullParameter("this$0", aboutActivity);
                Intent intent = new Intent(aboutActivity, LicenseWebViewActivity.class);
                aboutActivity.startActivity(intent);
                return;
            }
            case 2: {
                Checks.checkNotNullParameter("this$0", aboutActivity);
                try {
                    aboutActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://policies.example/Image2Pdf/privacy_policy.html")));
                    return;
                } catch (ActivityNotFoundException e) {
                    ToastHelper.show(Toast.LENGTH_SHORT, aboutActivity.getString(R.string.no_apps_found_to_open_link));
                    return;
                }
            }
            default: {
                Checks.checkNotNullParameter("this$0", aboutActivity);
                try {
                    aboutActivity.sendEmail(aboutActivity.getString(R.string.app_name));
                    return;
                } catch (Exception e) {
                    ToastHelper.show(Toast.LENGTH_SHORT, aboutActivity.getString(R.string.no_apps_found_to_open_link));
                    return;
                }
            }
        }
    }
}

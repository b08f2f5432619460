/*
 * Holds the toolbar, web view and back button of the licenses screen as final fields, which
 * LicensesBinding fills once from its bindings slots.
 */
package bindings;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLicensesBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final Toolbar toolbar;
    /**
     * Filled from LicensesBinding slot 4, whose WebView cast needs a matching layout view type.
     */
    public final WebView webView;

    /**
     * Parameter order is toolbar, webView, backButton, which differs from the field order.
     */
    public AbstractLicensesBinding(View root, Toolbar toolbar, WebView webView, ImageButton backButton) {
        super(root);
        this.toolbar = toolbar;
        this.webView = webView;
        this.backButton = backButton;
    }
}

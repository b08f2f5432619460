/*
 * Holds typed references to six views that callers work with: a back button, a toolbar and four
 * text views, each assigned once in the constructor and fixed afterwards because the fields are
 * final.
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAboutBinding extends ViewDataBinding {
    public final ImageButton aboutBackIB;
    public final Toolbar aboutToolBar;
    public final TextView feedbackAndSuggestionsTV;
    public final TextView licensesTV;
    public final TextView privacyPolicyTV;
    public final TextView versionTV;

    /**
     * The root goes to ViewDataBinding first; the views are then stored exactly as passed, with no
     * null check.
     */
    public AbstractAboutBinding(View view, ImageButton aboutBackIB, Toolbar aboutToolBar, TextView feedbackAndSuggestionsTV, TextView licensesTV, TextView privacyPolicyTV, TextView versionTV) {
        super(view);
        this.aboutBackIB = aboutBackIB;
        this.aboutToolBar = aboutToolBar;
        this.feedbackAndSuggestionsTV = feedbackAndSuggestionsTV;
        this.licensesTV = licensesTV;
        this.privacyPolicyTV = privacyPolicyTV;
        this.versionTV = versionTV;
    }
}

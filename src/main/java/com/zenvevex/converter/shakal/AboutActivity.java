/*
 * About screen. It inflates the about layout through data binding, strips the toolbar insets and
 * underlines the licences, privacy policy and feedback texts. It writes the version label and
 * attaches an AboutClickListener to the back button and each of the three texts. Each listener
 * gets this activity and its own index.
 */
package com.zenvevex.converter.shakal;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import bindings.AbstractAboutBinding;

import checks.Checks;

import com.zenvevex.converter.R;

import app.pdf.AboutClickListener;
import app.pdf.BaseActivity;

public final class AboutActivity extends BaseActivity {
    /**
     * Set in onCreate. Each later access re-reads the field and throws
     * UninitializedPropertyAccessException if it is null.
     */
    public AbstractAboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.about_activity);
        Checks.checkNotNullExpressionValue("setContentView(this, R.layout.about_activity)", dataBinding);
        // The cast needs the binding for about_activity to be an AbstractAboutBinding; otherwise
        // it throws ClassCastException.
        this.binding = (AbstractAboutBinding) dataBinding;
        Toolbar toolbar = this.binding.aboutToolBar;
        Checks.checkNotNullExpressionValue("binding.aboutToolBar", toolbar);
        // Removes the toolbar's default start and end content insets so its child views reach the
        // edges.
        toolbar.setContentInsetsAbsolute(0, 0);
        AbstractAboutBinding aboutBinding = binding;
        if (aboutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView licensesText = aboutBinding.licensesTV;
        Checks.checkNotNullExpressionValue("binding.licensesTV", licensesText);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps any existing paint flags while adding the underline.
        licensesText.setPaintFlags(licensesText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        AbstractAboutBinding aboutBinding2 = binding;
        if (aboutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView privacyPolicyText = aboutBinding2.privacyPolicyTV;
        Checks.checkNotNullExpressionValue("binding.privacyPolicyTV", privacyPolicyText);
        privacyPolicyText.setPaintFlags(privacyPolicyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        AbstractAboutBinding aboutBinding3 = binding;
        if (aboutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView feedbackText = aboutBinding3.feedbackAndSuggestionsTV;
        Checks.checkNotNullExpressionValue("binding.feedbackAndSuggestionsTV", feedbackText);
        feedbackText.setPaintFlags(feedbackText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        AbstractAboutBinding aboutBinding4 = binding;
        if (aboutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The version string is fixed here and formatted into the R.string.version template. It
        // does not follow the installed package version.
        String version = getString(R.string.version, "1.0.15");
        aboutBinding4.versionTV.setText(version);
        AbstractAboutBinding aboutBinding5 = binding;
        if (aboutBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The indices are 0 for back, 1 for licences, 2 for privacy policy and 3 for feedback, and
        // each must stay paired with its view.
        aboutBinding5.aboutBackIB.setOnClickListener(new AboutClickListener(this, 0));
        AbstractAboutBinding aboutBinding6 = binding;
        if (aboutBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        aboutBinding6.licensesTV.setOnClickListener(new AboutClickListener(this, 1));
        AbstractAboutBinding aboutBinding7 = binding;
        if (aboutBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        aboutBinding7.privacyPolicyTV.setOnClickListener(new AboutClickListener(this, 2));
        AbstractAboutBinding aboutBinding8 = binding;
        if (aboutBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        aboutBinding8.feedbackAndSuggestionsTV.setOnClickListener(new AboutClickListener(this, 3));
    }
}

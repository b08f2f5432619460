/*
 * Shows the bundled licence page. It inflates the licences layout through data binding and loads
 * license.html from the app's assets into a WebView with JavaScript enabled. It closes on the back
 * button or on any options menu item.
 */
package com.zenvevex.converter.shakal;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.jvm.internal.Intrinsics;

import bindings.AbstractLicensesBinding;

import checks.Checks;

import com.zenvevex.converter.R;

import listeners.ButtonClickListener;

import app.pdf.BaseActivity;

public final class LicenseWebViewActivity extends BaseActivity {
    
    /**
     * Set in onCreate. Later reads re-check it and throw UninitializedPropertyAccessException if
     * it is null.
     */
    public AbstractLicensesBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.license_webview_activity);
        Checks.checkNotNullExpressionValue("setContentView(this, R.l\u2026license_webview_activity)", dataBinding);
        this.binding = (AbstractLicensesBinding) dataBinding;
        Toolbar toolbar = this.binding.toolbar;
        Checks.checkNotNullExpressionValue("binding.licenseToolBar", toolbar);
        // Removes the toolbar's default content insets.
        toolbar.setContentInsetsAbsolute(0, 0);
        AbstractLicensesBinding licensesBinding = binding;
        if (licensesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebView webView = licensesBinding.webView;
        WebSettings settings = webView.getSettings();
        // Lets scripts inside the asset page run.
        settings.setJavaScriptEnabled(true);
        AbstractLicensesBinding licensesBinding1 = binding;
        if (licensesBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        licensesBinding1.webView.loadUrl("file:///android_asset/license.html");
        AbstractLicensesBinding licensesBinding2 = binding;
        if (licensesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ButtonClickListener clickListener = new ButtonClickListener(3, this);
        licensesBinding2.backButton.setOnClickListener(clickListener);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Checks.checkNotNullParameter("item", item);
        finish();
        return super.onOptionsItemSelected(item);
    }
}

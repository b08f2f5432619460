/*
 * Sets up the settings screen: inflates the binding, wires the back and consent rows to
 * SettingsClickListener kinds 0 and 1, and mirrors the default-name check box to the
 * isDefaultPDFNameChecked preference.
 */
package com.zenvevex.converter.shakal;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.ads.consent.ConsentForm;
import com.zenvevex.converter.R;

import app.pdf.BaseActivity;
import app.pdf.SettingsClickListener;
import bindings.SettingsBinding;

/**
 * Settings: the PDF name default and the ad consent form.
 */
public final class SettingsActivity extends BaseActivity {
    public SettingsBinding binding;
    public ConsentForm consentForm;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.settings_activity);
        binding.toolbar.setContentInsetsAbsolute(0, 0);
        binding.backButton.setOnClickListener(new SettingsClickListener(this, 0));
        binding.consentTextView.setOnClickListener(new SettingsClickListener(this, 1));
        // The stored value is applied before the listener is set, so restoring it does not write
        // it back; when absent, the box starts unchecked.
        binding.checkBox.setChecked(getSettings().getPreferences().getBoolean("isDefaultPDFNameChecked", false));
        binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> getSettings().getPreferences().edit().putBoolean("isDefaultPDFNameChecked", isChecked).apply());
    }
}

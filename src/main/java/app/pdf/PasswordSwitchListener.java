/*
 * Ties MainActivity's password switch to its password input layout: each check change shows or
 * removes the field.
 */
package app.pdf;

import android.view.View;
import android.widget.CompoundButton;

import com.zenvevex.converter.shakal.MainActivity;

/**
 * Shows the PDF password field while the password switch is on.
 */
public final class PasswordSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity activity;

    public PasswordSwitchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // GONE rather than INVISIBLE, so the hidden field takes no space in the layout.
        activity.binding.pdfPasswordInputLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}

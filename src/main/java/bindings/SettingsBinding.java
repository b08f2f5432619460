/*
 * Builds settings_activity's binding by hand: the static map gives each view id a slot,
 * mapBindings fills an array of six views from the root, and the constructor hands slots 1 to 4 to
 * the shared checkable-toolbar base and keeps slot 5 as the consent text.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.zenvevex.converter.R;

/**
 * settings_activity's binding: the default-name check box, the title, the back button, the
 * toolbar, and the consent row.
 */
public final class SettingsBinding extends AbstractCheckableToolbarBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final TextView consentTextView;

    static {
        viewIdMap.put(R.id.settingsToolBar, 1);
        viewIdMap.put(R.id.settingsBackIB, 2);
        viewIdMap.put(R.id.settingsTitleTV, 3);
        viewIdMap.put(R.id.defaultPdfNameCB, 4);
        viewIdMap.put(R.id.consentTV, 5);
    }

    public SettingsBinding(View root) {
        this(root, mapBindings(root, 6, viewIdMap));
    }

    private SettingsBinding(View root, Object[] bindings) {
        super(root, (MaterialCheckBox) bindings[4], (TextView) bindings[3], (ImageButton) bindings[2], (Toolbar) bindings[1]);
        this.consentTextView = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with R.id.dataBinding lets data binding find this binding again from
        // the view.
        root.setTag(R.id.dataBinding, this);
    }

    /**
     * No variables or expressions are bound, so there is nothing to execute and never anything
     * pending.
     */
    @Override
    public final void executeBindings() {
    }

    @Override
    public final boolean hasPendingBindings() {
        return false;
    }
}

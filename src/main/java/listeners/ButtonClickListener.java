/*
 * One click listener for two buttons, chosen by kind: 3 finishes the target activity, any other
 * kind clears the rename binding's input; target must match kind or the cast fails.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import bindings.AbstractRenameBinding;

/**
 * kind 3 closes the given activity; kind 4 empties the rename dialog's name field.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((Activity) target).finish();
        } else {
            ((AbstractRenameBinding) target).renameInput.setText("");
        }
    }
}

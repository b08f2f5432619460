package listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zenvevex.converter.shakal.PDFActivity;

import java.io.File;
import java.util.Locale;

/**
 * Filters PDFActivity's rows by file name while the search text is not empty. The matches go to
 * searchedFiles and isSearchEnabled is set, so row actions index the rows shown.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final PDFActivity activity;
    public final int kind;

    public SearchTextWatcher(PDFActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String query = editable.toString().trim().toLowerCase(Locale.getDefault());
        activity.isSearchEnabled = !query.isEmpty();
        activity.searchedFiles.clear();
        for (Object file : activity.files) {
            if (((File) file).getName().toLowerCase(Locale.getDefault()).contains(query)) {
                activity.searchedFiles.add(file);
            }
        }
        activity.adapter.files = activity.isSearchEnabled ? activity.searchedFiles : activity.files;
        activity.adapter.notifyDataSetChanged();
        activity.binding.searchClearButton.setVisibility(activity.isSearchEnabled ? View.VISIBLE : View.GONE);
    }
}

/*
 * Shows a list of File objects as rows, each with name, last-modified time and a readable size.
 * Each bound row gets four RowActionListener instances, with action ids 0 to 3 and the row
 * position fixed at bind time. The list is a public raw ArrayList that callers fill or replace.
 * The adapter reads it both for the row count and for each bind.
 */
package app.pdflist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvevex.converter.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import listeners.OnItemDeleteListener;
import app.pdf.PdfItemDeleteListener;

import checks.Checks;

public final class FileListAdapter extends RecyclerView.Adapter {
    /**
     * Passed into every RowActionListener through this adapter, which casts it back to
     * PdfItemDeleteListener.
     */
    public final OnItemDeleteListener host;
    /**
     * Elements must be File objects: onBindViewHolder casts each one, so any other type throws
     * ClassCastException.
     */
    public ArrayList files;

    public FileListAdapter(PdfItemDeleteListener pdfItemDeleteListener) {
        this.host = pdfItemDeleteListener;
        this.files = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String size;
        FileViewHolder fileViewHolder = (FileViewHolder) holder;
        Object listed = this.files.get(position);
        Checks.checkNotNullExpressionValue("pdfFilesArrayList[position]", listed);
        File file = (File) listed;
        String name = file.getName();
        fileViewHolder.fileName.setText(name);
        long lastModified = file.lastModified();
        Locale locale = Locale.getDefault();
        Date date = new Date(lastModified);
        // Built on every bind with the device's default locale, so month names follow the current
        // locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a", locale);
        TextView dateView = fileViewHolder.dateModified;
        String format = simpleDateFormat.format(date);
        Checks.checkNotNullExpressionValue("simpleDateFormat.format(this)", format);
        dateView.setText(format);
        TextView sizeView = fileViewHolder.size;
        Context context = sizeView.getContext();
        Object[] formatArgs = new Object[1];
        long length = file.length();
        // File.length() returns 0 for a missing or empty file, and that shows as a plain "0" with
        // no unit.
        if (length <= 0) {
            size = "0";
        } else {
            String[] units = {"B", "KB", "MB", "GB", "TB"};
            double sizeInBytes = length;
            // Floor of log base 1024 of the byte count picks the unit, e.g. 1536 bytes: 1.058
            // gives index 1, 1536/1024 = 1.5, "1.5 KB".
            int unitIndex = (int) (Math.log10(sizeInBytes) / Math.log10(1024.0d));
            size = new DecimalFormat("#,##0.#").format(sizeInBytes / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
        }
        formatArgs[0] = size;
        sizeView.setText(context.getString(R.string.pdf_size, formatArgs));
        // Position is captured now, so a click uses the index this row had when it was last bound.
        fileViewHolder.shareIV.setOnClickListener(new RowActionListener(this, position, 0));
        fileViewHolder.openBtn.setOnClickListener(new RowActionListener(this, position, 1));
        fileViewHolder.renameBtn.setOnClickListener(new RowActionListener(this, position, 2));
        fileViewHolder.deleteBtn.setOnClickListener(new RowActionListener(this, position, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Checks.checkNotNullParameter("parent", recyclerView);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.pdf_document_row, recyclerView, false);
        Checks.checkNotNullExpressionValue("from(context).inflate(la…esId, this, attachToRoot)", itemView);
        return new FileViewHolder(itemView);
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }
}

/*
 * Screen listing saved PDF documents with a search field. onCreate binds the pdf layout and wires
 * the back and search-clear buttons to PdfActivityClickListener and the search field to a
 * SearchTextWatcher. It sets up a FileListAdapter whose delete callback is a
 * PdfItemDeleteListener. It then starts OpenIntentFileTask in the lifecycle scope and registers a
 * back-press callback. files, searchedFiles and isSearchEnabled are public state that these
 * helpers can read and change. The banner ad pauses and resumes with the activity.
 */
package com.zenvevex.converter.shakal;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.pdflist.FileListAdapter;

import ads.BannerAdHelper;

import bindings.AbstractPdfBinding;

import checks.Checks;

import com.zenvevex.converter.R;

import java.util.ArrayList;

import listeners.SearchTextWatcher;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.jvm.internal.Intrinsics;

import app.pdf.BackPressCallback;
import app.pdf.BaseActivity;
import app.pdf.OpenIntentFileTask;
import app.pdf.PdfActivityClickListener;
import app.pdf.PdfItemDeleteListener;

public final class PDFActivity extends BaseActivity {
    
    public AbstractPdfBinding binding;
    /**
     * Full document list. It is not final, unlike searchedFiles, so it can be replaced by a new
     * list.
     */
    public ArrayList files;
    public final ArrayList searchedFiles;
    public boolean isSearchEnabled;
    public FileListAdapter adapter;

    public PDFActivity() {
        files = new ArrayList();
        searchedFiles = new ArrayList();
    }

    /**
     * Takes the activity explicitly. It looks only at files, not searchedFiles, so an empty search
     * result leaves the instructions hidden while files has entries.
     */
    public static final void updateEmptyState(PDFActivity activity) {
        if (activity.files.size() == 0) {
            AbstractPdfBinding pdfBinding = activity.binding;
            if (pdfBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            pdfBinding.instructionsTextView.setVisibility(View.VISIBLE);
        } else {
            AbstractPdfBinding pdfBinding2 = activity.binding;
            if (pdfBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            pdfBinding2.instructionsTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, R.layout.pdf_activity);
        Checks.checkNotNullExpressionValue("setContentView(this, R.layout.pdf_activity)", dataBinding);
        this.binding = (AbstractPdfBinding) dataBinding;
        Toolbar toolbar = this.binding.pdfToolbar;
        Checks.checkNotNullExpressionValue("binding.pdfToolBar", toolbar);
        // Removes the toolbar's default content insets.
        toolbar.setContentInsetsAbsolute(0, 0);
        AbstractPdfBinding pdfBinding = this.binding;
        if (pdfBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Index 0 here and index 1 on the clear button tell the two PdfActivityClickListener
        // instances apart.
        pdfBinding.backButton.setOnClickListener(new PdfActivityClickListener(this, 0));
        AbstractPdfBinding pdfBinding2 = this.binding;
        if (pdfBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pdfBinding2.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
        AbstractPdfBinding pdfBinding3 = this.binding;
        if (pdfBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pdfBinding3.searchClearButton.setOnClickListener(new PdfActivityClickListener(this, 1));
        // The adapter is built before the RecyclerView gets its layout manager and adapter below.
        this.adapter = new FileListAdapter(new PdfItemDeleteListener(this, 1));
        AbstractPdfBinding pdfBinding4 = this.binding;
        if (pdfBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pdfBinding4.pdfDocumentsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        AbstractPdfBinding pdfBinding5 = this.binding;
        if (pdfBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        pdfBinding5.pdfDocumentsRecyclerView.setAdapter(this.adapter);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        // launchWhenCreated runs the task once the lifecycle is at least CREATED. The lifecycle
        // scope cancels it when the activity is destroyed.
        scope.launchWhenCreated(new OpenIntentFileTask(this, null));
        // With this activity as lifecycle owner, the callback is active only while the activity is
        // started and is removed on destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
    }

    @Override
    public final void onPause() {
        super.onPause();
        BannerAdHelper.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AbstractPdfBinding pdfBinding = this.binding;
        if (pdfBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Resumes the banner with the ad container taken from the binding, which must already be
        // set by onCreate.
        BannerAdHelper.resume(pdfBinding.adsLayout);
    }
}

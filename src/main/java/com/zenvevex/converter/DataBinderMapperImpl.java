/*
 * Maps layout resource ids to the data-binding classes made for them. A static table turns each of
 * the seven layouts into an index from 1 to 7. getDataBinder looks up the layout, checks that the
 * root view carries the tag expected for that layout, and wraps the view in the matching binding.
 * Layouts missing from the table give null. collectDependencies names the base-adapters mapper so
 * that bindings can also be resolved through it.
 */
package com.zenvevex.converter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import bindings.AboutBinding;
import bindings.HomeBinding;
import bindings.LicensesBinding;
import bindings.PdfBinding;
import bindings.RateBinding;
import bindings.RenameBinding;
import bindings.SettingsBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to its index. SparseIntArray.get returns 0 for an absent key, and
     * the lookups below treat 0 as an unknown layout.
     */
    public static final SparseIntArray LAYOUT_IDS;

    static {
        // The initial capacity of 7 matches the seven entries put below.
        SparseIntArray sparseIntArray = new SparseIntArray(7);
        LAYOUT_IDS = sparseIntArray;
        sparseIntArray.put(R.layout.about_activity, 1);
        sparseIntArray.put(R.layout.activity_main, 2);
        sparseIntArray.put(R.layout.license_webview_activity, 3);
        sparseIntArray.put(R.layout.pdf_activity, 4);
        sparseIntArray.put(R.layout.rate_dialog, 5);
        sparseIntArray.put(R.layout.rename_dialog, 6);
        sparseIntArray.put(R.layout.settings_activity, 7);
    }

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // For example, R.layout.pdf_activity maps to 4 and builds a PdfBinding. A layout that is
        // not registered gives 0 and returns null instead of throwing.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A registered layout always needs a root tag. A missing tag throws a RuntimeException
        // before the switch runs.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case compares the tag with "layout/<name>_0". A different tag means the view does
        // not belong to that layout, so the method throws rather than binding fields to the wrong
        // views.
        switch (localizedLayoutId) {
            case 1:
                if (!"layout/about_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for about_activity is invalid. Received: " + tag);
                }
                return new AboutBinding(view);
            case 2:
                if (!"layout/activity_main_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                return new HomeBinding(view);
            case 3:
                if (!"layout/license_webview_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for license_webview_activity is invalid. Received: " + tag);
                }
                return new LicensesBinding(view);
            case 4:
                if (!"layout/pdf_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for pdf_activity is invalid. Received: " + tag);
                }
                return new PdfBinding(view);
            case 5:
                if (!"layout/rate_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rate_dialog is invalid. Received: " + tag);
                }
                return new RateBinding(view);
            case 6:
                if (!"layout/rename_dialog_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for rename_dialog is invalid. Received: " + tag);
                }
                return new RenameBinding(view);
            case 7:
                if (!"layout/settings_activity_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
                }
                return new SettingsBinding(view);
            default:
                return null;
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // None of the registered layouts has a multi-view form, so this overload always returns
        // null. It still throws, like the single-view check, when a registered layout's first view
        // has no tag.
        if (views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}

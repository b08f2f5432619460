package app.pdf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m1_2;
import androidx.recyclerview.widget.y_2;

import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.MainActivity;

import java.util.WeakHashMap;

import checks.Checks;

public final class PdfSwipeCallback extends y_2 {
    public final MainActivity activity;

    public PdfSwipeCallback(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void a(RecyclerView recyclerView, m1_2 viewHolder) {
        Checks.checkNotNullParameter("recyclerView", recyclerView);
        Checks.checkNotNullParameter("viewHolder", viewHolder);
        View view = viewHolder.a;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            float floatValue = ((Number) tag).floatValue();
            WeakHashMap weakHashMap = k0.d1_2.a;
            k0.s0_2.s(view, floatValue);
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setAlpha(1.0f);
    }

}

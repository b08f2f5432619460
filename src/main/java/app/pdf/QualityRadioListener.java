package app.pdf;

import android.widget.RadioGroup;

import com.zenvevex.converter.R;
import com.zenvevex.converter.shakal.MainActivity;

import checks.Checks;

/**
 * Maps the quality radio buttons to MainActivity.imageQuality, which SavePdfCoroutine passes
 * to ToastHelper.savePdf. original is 1, low 2, medium 3, high 4. An unknown id keeps the previous
 * value.
 */
public final class QualityRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public QualityRadioListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        MainActivity mainActivity = this.activity;
        Checks.checkNotNullParameter("this$0", mainActivity);
        switch (checkedId) {
            case R.id.highRB:
                mainActivity.imageQuality = 4;
                return;
            case R.id.lowRB:
                mainActivity.imageQuality = 2;
                return;
            case R.id.mediumRB:
                mainActivity.imageQuality = 3;
                return;
            case R.id.originalRB:
                mainActivity.imageQuality = 1;
                return;
            default:
                return;
        }
    }
}

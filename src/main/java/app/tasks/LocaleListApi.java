package app.tasks;

import android.os.LocaleList;

/**
 * The platform's LocaleList from language tags.
 */
public final class LocaleListApi {
    private LocaleListApi() {
    }

    public static LocaleList forLanguageTags(String languageTags) {
        return LocaleList.forLanguageTags(languageTags);
    }
}

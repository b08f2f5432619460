package util;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;

/**
 * Reads the app locales that appcompat stored for API 32 and lower.
 */
public final class Utils {
    public static final String LOCALES_FILE = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";

    private Utils() {
    }

    /** The stored language tags, such as "en-US,fr", or "" when none are stored. */
    public static String readStoredLocales(Context context) {
        try (FileInputStream input = context.openFileInput(LOCALES_FILE)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    return parser.getAttributeValue(null, "application_locales");
                }
            }
        } catch (Exception e) {
            // No file or no readable record: no stored locales.
        }
        return "";
    }
}

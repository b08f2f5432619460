/*
 * Keeps one final MainActivity reference, set once in the constructor, and has no behaviour of its
 * own.
 */
package app.pdf;

import com.zenvevex.converter.shakal.MainActivity;

public final class MainActivityHolder {
    public final MainActivity activity;

    public MainActivityHolder(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

/*
 * Wraps one MainActivity in a final field fixed at construction, with no other state or methods.
 */
package app.pdf;

import com.zenvevex.converter.shakal.MainActivity;

public final class MainActivityRef {
    public final MainActivity activity;

    public MainActivityRef(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}

package app.tasks;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * The profile installer's delayed job: writes the app's profile on a background thread.
 */
public final class ProfileTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}

package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import request.LoadRequest;

/**
 * Glide-style load target: receives start, failure, ready and clear callbacks, and reports its
 * size through a listener.
 */
public interface RequestTarget extends LifecycleListener {
    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void getSize(ViewTreeListener viewTreeListener);

    LoadRequest getRequest();

    void setRequest(LoadRequest request);

    void onLoadCleared(Drawable drawable);

    void onResourceReady(Object resource);

    void removeCallback(ViewTreeListener viewTreeListener);
}

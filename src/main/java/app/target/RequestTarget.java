/*
 * Declares the callbacks of a Glide load target: when a load starts, fails, becomes ready or is
 * cleared, an asynchronous size lookup through a SizeReadyCallback that can be removed, and
 * storage of the Request that drives it. As a LifecycleListener, it also receives lifecycle
 * events.
 */
package app.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface RequestTarget extends LifecycleListener {
    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void getSize(SizeReadyCallback callback);

    Request getRequest();

    void setRequest(Request request);

    void onLoadCleared(Drawable drawable);

    void onResourceReady(Object resource);

    void removeCallback(SizeReadyCallback callback);
}

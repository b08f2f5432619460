/*
 * Binds a list of image Uris to home_row rows. Each bind loads the row's Uri into its image view
 * through Glide. The request manager is tied to the innermost fragment whose root view contains
 * the image view; if there is none, it is tied to the activity, and with no activity or on a
 * background thread, to the application context. A fit, inside or crop transform matching the
 * view's scale type is then added. Each bind also attaches a delete click listener, which reports
 * the row's position to host, and a reorder touch listener, which starts a drag through the
 * activity reached via activityHolder. updateImages swaps the list and refreshes every row.
 */
package app.pdflist;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import app.pdf.MainActivityHolder;
import app.pdf.PdfItemDeleteListener;

import listeners.OnItemDeleteListener;
import checks.Checks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Util;
import com.zenvevex.converter.R;

import java.util.ArrayList;
import java.util.Collection;

public final class ImageAdapter extends RecyclerView.Adapter {
    /**
     * The field type is OnItemDeleteListener, but DelegatingClickListener casts it back to
     * PdfItemDeleteListener, so the constructor's argument type must be kept.
     */
    public final OnItemDeleteListener host;
    /**
     * DelegatingTouchListener reads the ItemTouchHelper, reorder callback and RecyclerView through
     * this holder's activity.
     */
    public final MainActivityHolder activityHolder;
    /**
     * This is a raw list whose elements are read as Uri in onBindViewHolder.
     */
    public ArrayList uris;

    public ImageAdapter(PdfItemDeleteListener pdfItemDeleteListener, MainActivityHolder activityHolder) {
        this.host = pdfItemDeleteListener;
        this.activityHolder = activityHolder;
        this.uris = new ArrayList();
    }

    /**
     * Each bind re-runs the request manager lookup and creates new listeners, replacing the ones
     * set by the holder's previous bind.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        ImageViewHolder holder = (ImageViewHolder) holder2;
        ImageView imageView = holder.imageView;
        Context context = imageView.getContext();
        // A view that has no context cannot start a load, so this fails early with Glide's own
        // message.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }

        RequestManagerRetriever requestManagerRetriever = Glide.get(context).getRequestManagerRetriever();
        RequestManager requestManager;
        // Off the main thread, the load is tied to the application context and is not paused or
        // cleared with any activity or fragment.
        if (Util.isOnBackgroundThread()) {
            requestManager = requestManagerRetriever.get(imageView.getContext().getApplicationContext());
        } else {
            if (imageView.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            // If the context does not lead to an activity, there is no fragment to search, and the
            // application context is used at the else branch below.
            Activity activity = findActivity(imageView.getContext());
            if (activity != null) {
                boolean isFragmentActivity = activity instanceof FragmentActivity;
                if (isFragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The map goes from each fragment's root view to its fragment, which lets the
                    // parent walk below find the closest enclosing fragment.
                    ArrayMap<View, androidx.fragment.app.Fragment> map = new ArrayMap<>();
                    map.clear();
                    findAllSupportFragmentsWithViews(fragmentActivity.getSupportFragmentManager().getFragments(), map);
                    View contentRoot = fragmentActivity.findViewById(android.R.id.content);
                    androidx.fragment.app.Fragment nonParentFragment = null;
                    // The walk climbs from the image view towards the content root. The first view
                    // that is some fragment's root view identifies the innermost fragment holding
                    // the image.
                    for (View contentView = imageView;
                         !contentView.equals(contentRoot); contentView = (View) contentView.getParent()) {
                        nonParentFragment = map.getOrDefault(contentView, null);
                        if (nonParentFragment != null)
                            break;
                        // The walk stops when the parent is not a View, for example a detached
                        // view whose parent is null. This leaves nonParentFragment null, so the
                        // activity is used.
                        if (contentView.getParent() instanceof View) {
                        } else {
                            break;
                        }
                    }
                    // The map is cleared after the lookup so that it keeps no references to the
                    // views or fragments.
                    map.clear();
                    // Using the fragment ties the load to that fragment's lifecycle rather than
                    // the whole activity's lifecycle.
                    if (nonParentFragment != null) {
                        if (nonParentFragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (Util.isOnBackgroundThread()) {
                            requestManager = requestManagerRetriever.get(nonParentFragment.getContext().getApplicationContext());
                        } else {
                            requestManager = requestManagerRetriever.get(nonParentFragment);
                        }
                    } else {
                        requestManager = requestManagerRetriever.get(fragmentActivity);
                    }
                } else {
                    // This branch does the same search for platform fragments when the activity is
                    // not a FragmentActivity.
                    ArrayMap<View, Fragment> map2 = new ArrayMap<>();
                    map2.clear();
                    findAllFragmentsWithViews(activity.getFragmentManager(), map2);
                    View contentRoot2 = activity.findViewById(android.R.id.content);
                    Fragment nonParentFragment2 = null;
                    for (View contentView2 = imageView; !contentView2.equals(contentRoot2); contentView2 = (View) contentView2.getParent()) {
                        nonParentFragment2 = map2.getOrDefault(contentView2, null);
                        if (nonParentFragment2 != null)
                            break;
                        if (contentView2.getParent() instanceof View) {
                        } else {
                            break;
                        }
                    }
                    map2.clear();
                    // If no platform fragment encloses the view, the load is tied to the activity.
                    if (nonParentFragment2 == null) {
                        requestManager = requestManagerRetriever.get(activity);
                    } else if (nonParentFragment2.getActivity() == null) {
                        throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                    } else if (!Util.isOnBackgroundThread()) {
                        requestManager = requestManagerRetriever.get(nonParentFragment2);
                    }

                    else {
                        requestManager = requestManagerRetriever.get(nonParentFragment2.getActivity().getApplicationContext());
                    }
                }
            } else {
                // When no activity can be found, the load is tied to the application context.
                requestManager = requestManagerRetriever.get(imageView.getContext().getApplicationContext());
            }
        }

        // A position beyond the current list throws an IndexOutOfBoundsException, so the list and
        // getItemCount must change together.
        Uri fileUri = (Uri) this.uris.get(position);

        // The builder decodes to a Drawable, which is what the DrawableImageViewTarget below
        // expects.
        RequestBuilder imageRequestBuilder = requestManager.asDrawable();
        // load applies the current theme and a signature to android.resource URIs.
        RequestBuilder resourceRequestBuilder = imageRequestBuilder.load(fileUri);

        // This throws unless it runs on the main thread, because into() must be called there.
        Util.assertMainThread();
        BaseRequestOptions requestOptions;
        // Scale-type transforms are added only when no transformation is set, transformations are
        // allowed and the view has a scale type.
        if (resourceRequestBuilder.isTransformationSet()) {
            requestOptions = resourceRequestBuilder;
        } else if (!resourceRequestBuilder.isTransformationAllowed()) {
            requestOptions = resourceRequestBuilder;
        } else if (imageView.getScaleType() == null) {
            requestOptions = resourceRequestBuilder;
        } else {
            // FIT_CENTER, FIT_END and FIT_START map to fitCenter. CENTER_INSIDE and FIT_XY map to
            // centerInside, and CENTER_CROP maps to centerCrop. Other scale types such as CENTER
            // and MATRIX get no transform. Each transform is added to a clone, so
            // resourceRequestBuilder itself keeps no transform.
            switch (imageView.getScaleType()) {
                case FIT_CENTER:
                case FIT_END:
                case FIT_START:
                    requestOptions = resourceRequestBuilder.clone().optionalFitCenter();
                    break;
                case CENTER_INSIDE:
                    requestOptions = resourceRequestBuilder.clone().optionalCenterInside();
                    break;
                case CENTER_CROP:
                    requestOptions = resourceRequestBuilder.clone().optionalCenterCrop();
                    break;
                case FIT_XY:
                    requestOptions = resourceRequestBuilder.clone().optionalCenterInside();
                    break;
                default:
                    requestOptions = resourceRequestBuilder;
            }
        }

        // The builder decodes to a Drawable, so the view gets a Drawable target.
        ViewTarget target = new DrawableImageViewTarget(imageView);

        ((RequestBuilder) requestOptions).into(target);
        // The holder is passed rather than the bind position, so a delete click uses the row's
        // position at the time of the click.
        DelegatingClickListener deleteListener = new DelegatingClickListener(this, 0, holder);
        holder.deleteView.setOnClickListener(deleteListener);
        DelegatingTouchListener touchListener = new DelegatingTouchListener(this, 0, holder);
        holder.reorderView.setOnTouchListener(touchListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        Checks.checkNotNullParameter("parent", recyclerView);
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_row, recyclerView, false);
        Checks.checkNotNullExpressionValue("from(context).inflate(la…esId, this, attachToRoot)", view);
        return new ImageViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        // The count always reflects the list currently held, so a list that is empty or replaced
        // shows that many rows.
        return this.uris.size();
    }

    /**
     * Shows the given list; later changes to it show after notifyChanged.
     */
    public final void updateImages(ArrayList uris) {
        this.uris = uris;
        notifyChanged();
    }

    public final void notifyChanged() {
        // notifyDataSetChanged rebinds every visible row, which reloads every image and recreates
        // every listener.
        notifyDataSetChanged();
    }

    /**
     * The activity behind a context, unwrapping context wrappers; null when there is none.
     */
    private static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // The search unwraps nested wrappers one base context at a time until it finds an Activity
        // or a context that is not a wrapper.
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Maps the view of each fragment, and of their child fragments, to its fragment.
     */
    private static void findAllSupportFragmentsWithViews(Collection<androidx.fragment.app.Fragment> fragments, ArrayMap<View, androidx.fragment.app.Fragment> result) {
        // Null fragments and fragments without a view are skipped, and their child fragments are
        // not searched either.
        for (androidx.fragment.app.Fragment fragment : fragments) {
            if (fragment != null && fragment.getView() != null) {
                result.put(fragment.getView(), fragment);
                findAllSupportFragmentsWithViews(fragment.getChildFragmentManager().getFragments(), result);
            }
        }
    }

    /**
     * The same for platform fragments, which list their fragments from API 26.
     */
    @SuppressWarnings("deprecation")
    private static void findAllFragmentsWithViews(FragmentManager fragmentManager, ArrayMap<View, Fragment> result) {
        // Below API 26 nothing is added, so the lookup finds no platform fragment and the load
        // falls back to the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment.getView() != null) {
                    result.put(fragment.getView(), fragment);
                    findAllFragmentsWithViews(fragment.getChildFragmentManager(), result);
                }
            }
        }
    }
}

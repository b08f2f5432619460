package app.pdflist;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.u_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m1_2;
import androidx.recyclerview.widget.n0_2;

import app.pdf.ActivityRefHolderB;
import app.pdf.PdfItemDeleteListener;
import app.target.ImageTarget;

import callbacks.ItemCallback;
import checks.Checks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.f_2;
import com.bumptech.glide.manager.j_2;
import com.zenvevex.converter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import keys.CacheKey;
import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.FitCenterTransform;
import transform.ScaleStrategy;

/**
 * Adapter showing one image row per URI in the list, with delete and drag-to-reorder controls on
 * each row.
 */
public final class ImageAdapter extends n0_2 {
    public final ItemCallback host;
    public final ActivityRefHolderB clickHandler;
    /**
     * Row order and count come from this list; it starts empty.
     */
    public ArrayList uris;

    public ImageAdapter(PdfItemDeleteListener pdfItemDeleteListener, ActivityRefHolderB activityRefHolderB) {
        this.host = pdfItemDeleteListener;
        this.clickHandler = activityRefHolderB;
        this.uris = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(m1_2 holder2, int position) {
        ImageViewHolder holder = (ImageViewHolder) holder2;
        ImageView imageView = holder.imageView;
        Context context = imageView.getContext();
        // A view without a context cannot start a load, so binding throws instead.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }

        RequestManagerRetriever requestManagerRetriever = Glide.get(context).s;
        requestManagerRetriever.getClass();
        RequestManager requestManager;
        // Off the main thread the load is tied to the application context and ignores any activity
        // or fragment lifecycle.
        if (threads.ThreadChecks.isOnBackgroundThread()) {
            requestManager = requestManagerRetriever.get(imageView.getContext().getApplicationContext());
        } else {
            if (imageView.getContext() == null) {
                throw new NullPointerException("Unable to obtain a request manager for a view without a Context");
            }
            // On the main thread the manager follows the nearest owning fragment or activity, so
            // the load's lifecycle follows that owner.
            Activity activity = RequestManagerRetriever.findActivity(imageView.getContext());
            if (activity != null) {
                boolean isFragmentActivity = activity instanceof FragmentActivity;
                f_2 lifecycleRequestManagerRetriever = requestManagerRetriever.w;
                if (isFragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    maps.IndexedMap map = requestManagerRetriever.t;
                    // The shared map is cleared before and after the search, so views from an
                    // earlier bind are never matched.
                    map.clear();
                    RequestManagerRetriever.findAllSupportFragmentsWithViews((List) ((u_2) fragmentActivity.E.p).W.c.f(), map);
                    View viewById = fragmentActivity.findViewById(16908290);
                    androidx.fragment.app.Fragment nonParentFragment = null;
                    // Walks up from the image view until it reaches the view found by that root
                    // id. It stops early at the first view mapped to a fragment or at a parent
                    // that is not a View.
                    for (View contentView = imageView;
                         !contentView.equals(viewById); contentView = (View) contentView.getParent()) {
                        nonParentFragment = (androidx.fragment.app.Fragment) map.getOrDefault(contentView, null);
                        if (nonParentFragment != null)
                            break;
                        if (contentView.getParent() instanceof View) {
                        } else {
                            break;
                        }
                    }
                    map.clear();
                    // A matching fragment must still have a context; one without it throws.
                    if (nonParentFragment != null) {
                        if (nonParentFragment.getContext() == null) {
                            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
                        }
                        if (threads.ThreadChecks.isOnBackgroundThread()) {
                            requestManager = requestManagerRetriever.get(nonParentFragment.getContext().getApplicationContext());
                        } else {
                            u_2 fragmentManager2 = nonParentFragment.G;
                            if ((fragmentManager2 == null ? null : (FragmentActivity) fragmentManager2.T) != null) {
                                if (fragmentManager2 != null) {
                                    FragmentActivity activity2 = (FragmentActivity) fragmentManager2.T;
                                }
                                lifecycleRequestManagerRetriever.a();
                            }
                            androidx.fragment.app.FragmentManager childFragmentManager = nonParentFragment.getChildFragmentManager();
                            Context context2 = nonParentFragment.getContext();
                            Glide glide = Glide.get(context2.getApplicationContext());
                            j_2 requestManagerTreeNode = requestManagerRetriever.x;
                            y_2 lifecycle = nonParentFragment.a0_3;
                            // The last argument is true only when G is non-null, both flags allow
                            // it, and the view held in S has a window token and is VISIBLE (0).
                            boolean fragmentAttached = nonParentFragment.G != null && nonParentFragment.y;
                            boolean cached = false;
                            if (fragmentAttached && !nonParentFragment.M) {
                                View view = nonParentFragment.S;
                                if (view != null && view.getWindowToken() != null && nonParentFragment.S.getVisibility() == 0) {
                                    cached = true;
                                }
                            }
                            requestManager = requestManagerTreeNode.a(context2, glide, lifecycle, childFragmentManager, cached);
                        }
                    } else {
                        // No owning fragment was found, so the manager follows the activity.
                        requestManager = requestManagerRetriever.get(fragmentActivity);
                    }
                } else {
                    // Platform fragments are searched the same way, using a separate shared map.
                    maps.IndexedMap map2 = requestManagerRetriever.u;
                    map2.clear();
                    requestManagerRetriever.findAllFragmentsWithViews(activity.getFragmentManager(), map2);
                    View viewById2 = activity.findViewById(16908290);
                    Fragment nonParentFragment2 = null;
                    for (View contentView2 = imageView; !contentView2.equals(viewById2); contentView2 = (View) contentView2.getParent()) {
                        nonParentFragment2 = (Fragment) map2.getOrDefault(contentView2, null);
                        if (nonParentFragment2 != null)
                            break;
                        if (contentView2.getParent() instanceof View) {
                        } else {
                            break;
                        }
                    }
                    map2.clear();
                    if (nonParentFragment2 == null) {
                        requestManager = requestManagerRetriever.get(activity);
                    } else if (nonParentFragment2.getActivity() == null) {
                        // A platform fragment found without an activity is rejected.
                        throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                    } else if (!threads.ThreadChecks.isOnBackgroundThread()) {

                        if (nonParentFragment2.getActivity() != null) {
                            nonParentFragment2.getActivity();
                            lifecycleRequestManagerRetriever.a();
                        }
                        FragmentManager fragmentManager3 = nonParentFragment2.getChildFragmentManager();
                        requestManager = requestManagerRetriever.fragmentGet(nonParentFragment2.getActivity(), fragmentManager3, nonParentFragment2, nonParentFragment2.isVisible());
                    }

                    else {
                        // Off the main thread this branch falls back to the application context.
                        requestManager = requestManagerRetriever.get(nonParentFragment2.getActivity().getApplicationContext());
                    }
                }
            } else {
                requestManager = requestManagerRetriever.get(imageView.getContext().getApplicationContext());
            }
        }

        // The position must lie within the URI list, or the lookup throws.
        Uri fileUri = (Uri) this.uris.get(position);
        requestManager.getClass();

        // Loads are built to decode into a Drawable.
        RequestBuilder imageRequestBuilder = new RequestBuilder(requestManager.o, requestManager, Drawable.class, requestManager.p);
        RequestBuilder resourceRequestBuilder = imageRequestBuilder.x(fileUri);
        // Only android.resource URIs get the current theme and a signature; other URIs skip this
        // block.
        if (fileUri != null && "android.resource".equals(fileUri.getScheme())) {
            Context context2 = imageRequestBuilder.O;
            request.LoadOptions baseRequestOptions = (RequestBuilder) resourceRequestBuilder.theme(context2.getTheme());
            ConcurrentHashMap<String, CacheKey> signatureCache = signature.VersionSignatures.packageKeys;
            String packageName = context2.getPackageName();
            CacheKey signatureKey = signatureCache.get(packageName);
            // The version key is made once per package and cached. putIfAbsent keeps the first
            // value if two binds race, and both then use it.
            if (signatureKey == null) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for" + context2.getPackageName(), e);
                }
                String versionString;
                if (packageInfo != null) {
                    versionString = String.valueOf(packageInfo.versionCode);
                } else {
                    // Without package info a random key stands in, so cache entries made with it
                    // will not match after the process restarts.
                    versionString = UUID.randomUUID().toString();
                }

                signature.ValueKey versionKey = new signature.ValueKey(versionString);
                signatureKey = signatureCache.putIfAbsent(packageName, versionKey);
                if (signatureKey == null) {
                    signatureKey = versionKey;
                }
            }

            // The signature also mixes in uiMode & 48, so a change in those bits gives a separate
            // cache entry.
            resourceRequestBuilder = (RequestBuilder) baseRequestOptions.signature(new signature.ResourceSignature(context2.getResources().getConfiguration().uiMode & 48, signatureKey));
        }

        resourceRequestBuilder.getClass();
        // Target setup must run on the main thread; this asserts it.
        threads.ThreadChecks.assertMainThread();
        request.LoadOptions requestOptions;
        // Scale-type transforms are added only when flag 2048 is unset, transformations are
        // allowed and the view has a scale type.
        if (request.LoadOptions.isSet(resourceRequestBuilder.flags, 2048)) {
            requestOptions = resourceRequestBuilder;
        } else if (!resourceRequestBuilder.transformationAllowed) {
            requestOptions = resourceRequestBuilder;
        } else if (imageView.getScaleType() == null) {
            requestOptions = resourceRequestBuilder;
        } else {
            // Each case works on a clone, so the builder used for the load gains no view-specific
            // transform. FIT_XY is given the same center-inside scaling as CENTER_INSIDE.
            switch (imageView.getScaleType()) {
                case FIT_CENTER:
                case FIT_END:
                case FIT_START:
                    requestOptions = resourceRequestBuilder.clone().optionalTransform(ScaleStrategy.FIT_CENTER, new FitCenterTransform());
                    requestOptions.scaleOnly = true;
                    break;
                case CENTER_INSIDE:
                    requestOptions = resourceRequestBuilder.clone().optionalTransform(ScaleStrategy.CENTER_INSIDE, new CenterInsideTransform());
                    requestOptions.scaleOnly = true;
                    break;
                case CENTER_CROP:
                    requestOptions = resourceRequestBuilder.clone().optionalTransform(ScaleStrategy.CENTER_OUTSIDE, new CenterCropTransform());
                    break;
                case FIT_XY:
                    requestOptions = resourceRequestBuilder.clone().optionalTransform(ScaleStrategy.CENTER_INSIDE, new CenterInsideTransform());
                    requestOptions.scaleOnly = true;
                    break;
                default:
                    requestOptions = resourceRequestBuilder;
            }
        }

        com.zenvevex.converter.R.c.getClass();
        Class<Bitmap> bitmapClass = Bitmap.class;
        Class resourceClass = resourceRequestBuilder.Q;
        ImageTarget viewTreeListener;
        // Bitmap loads get target kind 0, any Drawable subclass gets kind 1, and any other
        // resource class throws.
        if (bitmapClass.equals(resourceClass)) {
            viewTreeListener = new ImageTarget(imageView, 0);
        } else {
            if (!Drawable.class.isAssignableFrom(resourceClass)) {
                throw new IllegalArgumentException("Unhandled class: " + resourceClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            viewTreeListener = new ImageTarget(imageView, 1);
        }

        // Listeners are set again on every bind because holders are recycled across positions, and
        // each listener captures the current holder.
        resourceRequestBuilder.w(viewTreeListener, requestOptions);
        DelegatingClickListener deleteListener = new DelegatingClickListener(this, 0, holder);
        holder.deleteView.setOnClickListener(deleteListener);
        DelegatingTouchListener touchListener = new DelegatingTouchListener(this, 0, holder);
        holder.reorderView.setOnTouchListener(touchListener);
    }

    @Override
    public final m1_2 e(RecyclerView recyclerView) {
        Checks.checkParameterNotNull("parent", recyclerView);
        // Rows are inflated without attaching to the parent, since the RecyclerView adds them
        // itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.home_row, recyclerView, false);
        Checks.checkExpressionNotNull("from(context).inflate(la…esId, this, attachToRoot)", view);
        return new ImageViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.uris.size();
    }
}

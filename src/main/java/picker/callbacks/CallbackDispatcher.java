/*
 * Dispatches callbacks to the object in target, choosing the branch by kind. Activity results
 * either append a List of Uris to MainActivity and refresh its adapter, or come from a picker
 * activity. A picker result is turned into Files, handed to that picker's static imageListener
 * (cast to MainActivity), and then the picker finishes. commitContent turns an input-method
 * content commit into a ContentInfoCompat and passes it to target as a View. resolvePath maps
 * document, content and file Uris to filesystem paths.
 */
package picker.callbacks;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;

import com.zenvevex.converter.R;
import com.zenvevex.converter.chako.CameraPickerActivity;
import com.zenvevex.converter.chako.GalleryMultiPickerActivity;
import com.zenvevex.converter.chako.GallerySinglePickerActivity;
import com.zenvevex.converter.shakal.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.pdflist.ImageAdapter;
import kotlin.Unit;
import helpers.ToastHelper;
import input.CommitContentListener;
import images.ImageListener;
import companions.PickerLogTag;
import storage.StorageVolumes;
import checks.Checks;

public final class CallbackDispatcher implements CommitContentListener, ActivityResultCallback {
    /**
     * Fixed at construction; selects the onActivityResult branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the branch that kind selects, and it must be a View when
     * commitContent is used.
     */
    public final Object target;

    /**
     * Kinds 2, 3 and 4 handle picker activity results. Every other kind treats output as a List of
     * Uris for MainActivity.
     */
    @Override
    public final void onActivityResult(Object output) {
        switch (this.kind) {
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                // Each element is cast to Uri, so any element of another type throws
                // ClassCastException.
                List uris = (List) output;
                Checks.checkNotNullParameter("this$0", mainActivity);
                Checks.checkNotNullExpressionValue("it", uris);
                for (Object item : uris) {
                    Uri it = (Uri) item;
                    mainActivity.imageUris.add(it);
                }
                ImageAdapter adapter = mainActivity.imageAdapter;
                if (adapter != null) {
                    ArrayList uriList = mainActivity.imageUris;
                    Checks.checkNotNullParameter("imagesArrayList", uriList);
                    // The adapter takes a reference to the same list as imageUris, not a copy, so
                    // later additions to imageUris reach it too.
                    adapter.uris = uriList;
                    adapter.notifyChanged();
                }
                mainActivity.showMakePdfButton();
                return;
            case 2:
                CameraPickerActivity cameraActivity = (CameraPickerActivity) this.target;
                ActivityResult result = (ActivityResult) output;
                Checks.checkNotNullParameter("this$0", cameraActivity);
                // A result code other than RESULT_OK delivers nothing, yet the activity finishes.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ImageListener imageListener = CameraPickerActivity.imageListener;
                    // An empty tempPath skips delivery, and the camera activity still finishes.
                    if (imageListener != null && cameraActivity.tempPath.length() > 0) {
                        ArrayList imageFiles = new ArrayList();
                        imageFiles.add(new File(cameraActivity.tempPath));
                        ((MainActivity) imageListener).addImages(imageFiles);
                    }
                }
                cameraActivity.finish();
                return;
            case 3:
                GalleryMultiPickerActivity multiActivity = (GalleryMultiPickerActivity) this.target;
                ActivityResult result2 = (ActivityResult) output;
                ImageListener imageListener2 = GalleryMultiPickerActivity.imageListener;
                Checks.checkNotNullParameter("this$0", multiActivity);
                if (result2.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result2.getData();
                    if (data != null) {
                        ArrayList imageFiles2 = new ArrayList();
                        ClipData clipData = data.getClipData();
                        // A multi-select result arrives as ClipData. Items whose path is null or
                        // whose file does not exist are dropped, so the listener may receive an
                        // empty list.
                        if (clipData != null) {
                            int count = clipData.getItemCount();
                            for (int i = 0; i < count; i++) {
                                Uri uri = clipData.getItemAt(i).getUri();
                                String path = ToastHelper.getRealPath(multiActivity, uri);
                                if (path != null) {
                                    File file = new File(path);
                                    if (file.exists()) {
                                        imageFiles2.add(file);
                                    }
                                }
                            }
                        } else {
                            // With no ClipData, the single Uri in getData is used instead.
                            Uri uri2 = data.getData();
                            if (uri2 != null) {
                                String realPath = ToastHelper.getRealPath(multiActivity, uri2);
                                if (realPath != null) {
                                    imageFiles2.add(new File(realPath));
                                }
                            }
                        }
                        ImageListener imageListener3 = GalleryMultiPickerActivity.imageListener;
                        // With no listener registered, the collected files are discarded.
                        if (imageListener3 != null) {
                            ((MainActivity) imageListener3).addImages(imageFiles2);
                        }
                    }
                }
                multiActivity.finish();
                return;
            case 4:
                GallerySinglePickerActivity singleActivity = (GallerySinglePickerActivity) this.target;
                ActivityResult result3 = (ActivityResult) output;
                ImageListener imageListener4 = GallerySinglePickerActivity.imageListener;
                Checks.checkNotNullParameter("this$0", singleActivity);
                // stays null until a step succeeds, so the error is shown only once
                Object handled = null;
                // A cancelled result shows no error, because every toast lies inside this branch.
                if (result3.getResultCode() == Activity.RESULT_OK) {
                    Intent data2 = result3.getData();
                    if (data2 != null) {
                        Uri uri4 = data2.getData();
                        Unit emptyResult = Unit.INSTANCE;
                        if (uri4 != null) {
                            ArrayList imageFiles3 = new ArrayList();
                            String realPath2 = ToastHelper.getRealPath(singleActivity, uri4);
                            if (realPath2 != null) {
                                File file2 = new File(realPath2);
                                if (file2.exists()) {
                                    imageFiles3.add(file2);
                                    ImageListener imageListener5 = GallerySinglePickerActivity.imageListener;
                                    if (imageListener5 != null) {
                                        ((MainActivity) imageListener5).addImages(imageFiles3);
                                    }
                                }
                                // A resolved path whose file is missing still counts as handled,
                                // so nothing is delivered and no toast is shown. For example, a
                                // path to a deleted image gives neither files nor an error.
                                handled = emptyResult;
                            }
                            if (handled == null) {
                                ToastHelper.show(Toast.LENGTH_SHORT, singleActivity.getString(R.string.something_went_wrong));
                            }
                            // Marking the result handled here stops the outer checks from
                            // repeating the toast shown just above.
                            handled = emptyResult;
                        }
                        if (handled == null) {
                            // Reached with handled still null only when the Intent carries no Uri.
                            ToastHelper.show(Toast.LENGTH_SHORT, singleActivity.getString(R.string.something_went_wrong));
                        }
                        handled = emptyResult;
                    }
                    if (handled == null) {
                        // Reached with handled still null only when the result has no data Intent.
                        ToastHelper.show(Toast.LENGTH_SHORT, singleActivity.getString(R.string.something_went_wrong));
                    }
                }
                singleActivity.finish();
                return;
        }
    }

    /**
     * Returns true only when the target View consumes the entire payload; ContentInputConnection
     * then skips the wrapped connection.
     */
    public final boolean commitContent(final InputContentInfoHolder contentInfo, int flags, Bundle opts) {
        // flag 1 asks for a read grant on the content URI
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfoProvider) contentInfo.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                // A failed permission request refuses the content, so the caller falls back to the
                // wrapped connection.
                return false;
            }
            InputContentInfo receiverInfo = (InputContentInfo) ((InputContentInfoProvider) contentInfo.impl).getInfo();
            // The extras are copied before the info is added, so the caller's Bundle is never
            // changed.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            // Receivers can recover the platform InputContentInfo from the extras under this key.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", receiverInfo);
        }
        // The content travels as a single-item ClipData holding the content Uri, labelled with the
        // IME's description.
        ClipData clip = new ClipData(((InputContentInfoProvider) contentInfo.impl).getDescription(), new ClipData.Item(((InputContentInfoProvider) contentInfo.impl).getContentUri()));
        // The builder picks the platform-backed form on API 31 and above; the source is 2, an
        // input method.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(((InputContentInfoProvider) contentInfo.impl).getLinkUri());
        builder.setExtras(opts);
        // performReceiveContent returns the part the view did not consume, so null means the view
        // accepted everything.
        return ViewCompat.performReceiveContent((View) this.target, builder.build()) == null;
    }

    /**
     * The file path behind a document, content or file Uri, or null when it has none.
     */
    public static String resolvePath(Context context, Uri uri) {
        String realPath = null;
        // Document Uris are resolved by provider authority, and an unknown authority leaves the
        // result null.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            Uri collectionUri = null;
            if ("com.ianhanniballake.localstorage.documents".equals(uri.getAuthority())) {
                // For this provider, the document id itself is taken as the path.
                realPath = DocumentsContract.getDocumentId(uri);
            } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The id is expected to look like "type:relative/path"; for example,
                // "primary:DCIM/a.jpg" gives the external storage directory plus "/DCIM/a.jpg".
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    realPath = Environment.getExternalStorageDirectory() + "/" + split[1];
                } else {
                    try {
                        // For a non-primary volume, the rest of the id is appended directly to the
                        // first storage root that contains the volume name, so that root must
                        // supply any separator.
                        String[] storages = StorageVolumes.getPaths(context);
                        List<String> extraSDCards = null;
                        if (storages != null) {
                            extraSDCards = Arrays.asList(storages);
                        }
                        StringBuilder sb = new StringBuilder();
                        if (extraSDCards != null) {
                            int index = 0;
                            int size = extraSDCards.size();
                            // first storage root that names the volume wins
                            while (index < size) {
                                String extraSDCard = extraSDCards.get(index);
                                index++;
                                if (extraSDCard.contains(type)) {
                                    sb.append(extraSDCard);
                                    sb.append(split[1]);
                                    break;
                                }
                            }
                            // When no root matches, the builder stays empty and the path stays
                            // null.
                            if (!TextUtils.isEmpty(sb)) {
                                realPath = sb.toString();
                            }
                        }
                    } catch (Exception ex) {
                        // the path stays unresolved
                    }
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                if (documentId == null) {
                    documentId = "";
                }
                if (!TextUtils.isEmpty(documentId)) {
                    if (documentId.startsWith("raw:")) {
                        // For example, "raw:/storage/emulated/0/Download/a.pdf" yields
                        // "/storage/emulated/0/Download/a.pdf".
                        realPath = documentId.replaceFirst("raw:", "");
                    } else {
                        try {
                            // A numeric id is appended to the public downloads Uri and looked up
                            // by its data column; a non-numeric id makes parseLong throw, which
                            // leaves the path null.
                            realPath = ToastHelper.getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
                        } catch (Exception e) {
                            // the path stays unresolved
                        }
                    }
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                String type2 = split2[0];
                // The id's type picks the MediaStore collection, and any other type leaves
                // collectionUri null. For example, "image:42" queries the Images collection with
                // _id = 42.
                if ("image".equals(type2)) {
                    collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type2)) {
                    collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type2)) {
                    collectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                realPath = ToastHelper.getDataColumn(context, collectionUri, "_id=?", new String[]{split2[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            String authority = uri.getAuthority();
            if ("com.google.android.apps.photos.content".equals(authority)) {
                // For this authority, the last path segment is returned as the path.
                realPath = uri.getLastPathSegment();
            } else {
                // Any other content Uri is resolved by querying its data column.
                realPath = ToastHelper.getDataColumn(context, uri, null, null);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            realPath = uri.getPath();
        }
        // Null whenever no branch produced a path.
        return realPath;
    }

    /**
     * kind selects the branch in onActivityResult, and target must have the type that branch casts
     * to.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}

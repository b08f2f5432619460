/*
 * Tests library-level helpers one at a time under Robolectric, mostly without an activity: the
 * carousel debug decoration, the coroutine crash handler and main dispatcher, the view size
 * determiner, the task executors and dispatch runnables, locale syncing, hex encoding, the LMS
 * public key wrapper, property lookups, and rich-content input routing. Several classes pick their
 * behaviour from an int kind passed to the constructor, and each test feeds every kind and checks
 * the matching effect. Each test builds its own objects, and they share only the application
 * context and the main looper.
 */
package com.zenvevex.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.LocaleManager;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SizeReadyCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.material.carousel.CarouselLayoutManager;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.lms.LMOtsParameters;
import org.bouncycastle.pqc.crypto.lms.LMSKeyGenerationParameters;
import org.bouncycastle.pqc.crypto.lms.LMSKeyPairGenerator;
import org.bouncycastle.pqc.crypto.lms.LMSParameters;
import org.bouncycastle.pqc.crypto.lms.LMSigParameters;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.carousel.CarouselDebugDecoration;
import app.carousel.Keyline;
import app.crash.MainHandlers;
import app.crash.SafeCrashHandler;
import app.target.SizeDeterminer;
import app.task.StatusException;
import app.tasks.ActivityDelegate;
import app.tasks.AppLocalesSyncTask;
import app.tasks.DispatchQueue;
import app.tasks.DispatchRunnable;
import app.tasks.QueuedExecutor;
import app.tasks.SwitchingExecutor;
import codec.hex.HexCodec;
import crypto.lms.LmsPublicKey;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import picker.callbacks.CallbackDispatcher;
import picker.callbacks.ContentInputConnection;
import security.reflect.PropertyAction;
import util.Utils;
import widget.coordinator.PreDrawListener;

/** The library-level classes, each through itself. */
@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
    /**
     * The application object serves as the context, since none of these classes needs an activity.
     */
    private final Context context = App.instance;

    @Test
    public void carouselDecorationDrawsOneKeylinePerKeyline() {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new CarouselLayoutManager());
        // An empty adapter is enough: the decoration draws from its keylines and the list's
        // bounds, not from items.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return null;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 0;
            }
        });
        // Top padding 7 and bottom padding 9 in a 100 px tall list set the vertical span each
        // keyline is drawn across.
        recyclerView.setPadding(0, 7, 0, 9);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 200, 100);
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        // Two default keylines should give exactly two drawLine calls.
        decoration.keylines = Arrays.asList(new Keyline(), new Keyline());
        List<float[]> lines = new ArrayList<>();
        // Records each drawLine call with its end points and stroke width instead of drawing.
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines.add(new float[]{startX, startY, stopX, stopY, paint.getStrokeWidth()});
            }
        };
        decoration.onDrawOver(canvas, recyclerView);

        float width = context.getResources().getDimension(com.google.android.material.R.dimen.m3_carousel_debug_keyline_width);
        assertEquals(2, lines.size());
        // The second line runs at x 0 from the top padding (7) to the height minus the bottom
        // padding (100 - 9 = 91), using the material keyline width dimension as its stroke.
        assertArrayEquals(new float[]{0, 7, 0, 91, width}, lines.get(1), 0);
    }

    @Test
    public void crashHandlerIsACoroutineHandlerThatLeavesNewerAndroidAlone() throws Exception {
        SafeCrashHandler handler = new SafeCrashHandler();
        assertSame(CoroutineExceptionHandler.Key, handler.getKey());
        // Under this test's SDK, handling an exception must return without rethrowing it.
        handler.handleException(EmptyCoroutineContext.INSTANCE, new IllegalStateException("ignored"));

        AtomicReference<Thread> ran = new AtomicReference<>();
        // The main dispatcher posts to the main looper, so the block only runs after the idle call
        // below.
        MainHandlers.INSTANCE.getMainThreadExecutor().dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.set(Thread.currentThread()));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper().getThread(), ran.get());
    }

    @Test
    public void sizeDeterminerUsesLayoutThenMeasuredThenScreenSize() {
        View view = new View(context);
        view.setPadding(5, 4, 5, 6);
        view.setLayoutParams(new ViewGroup.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.layout(0, 0, 60, 40);
        SizeDeterminer determiner = new SizeDeterminer(view);
        // Width comes from the fixed layout width minus horizontal padding: 100 - 5 - 5 = 90.
        assertEquals(90, determiner.getTargetWidth());
        // The layout height is WRAP_CONTENT, so the laid-out height is used instead: 40 - 4 - 6 =
        // 30.
        assertEquals(30, determiner.getTargetHeight());
        // A zero laid-out height leaves nothing to measure from.
        view.layout(0, 0, 60, 0);
        int screen = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        // With no usable height, the determiner falls back to the larger screen dimension.
        assertEquals(screen, determiner.getTargetHeight());

        List<int[]> sizes = new ArrayList<>();
        SizeReadyCallback callback = (width, height) -> sizes.add(new int[]{width, height});
        determiner.callbacks.add(callback);
        // The listener is attached by hand so the test can later check that it is removed.
        determiner.layoutListener = new PreDrawListener(determiner);
        view.getViewTreeObserver().addOnPreDrawListener(determiner.layoutListener);
        assertTrue(determiner.layoutListener.onPreDraw());
        // A second pre-draw on a new listener must not report again, because the waiting callbacks
        // were already served.
        new PreDrawListener(determiner).onPreDraw();
        assertEquals(1, sizes.size());
        // The reported size is the width from layout params and the screen-size fallback for
        // height.
        assertArrayEquals(new int[]{90, screen}, sizes.get(0));
        assertNull(determiner.layoutListener);
    }

    @Test
    public void tasksStatusAndExecutors() throws Exception {
        // The message joins the status code and its message as "code: message", and a status
        // without a message leaves an empty tail.
        assertEquals("8: internal", new StatusException(new Status(8, "internal")).getMessage());
        assertEquals("16: ", new StatusException(new Status(16)).getMessage());

        Thread caller = Thread.currentThread();
        AtomicReference<Thread> newThread = new AtomicReference<>();
        // Kind 0 is expected to run the task on a new thread, not on the caller.
        new SwitchingExecutor(0).execute(() -> newThread.set(Thread.currentThread()));
        AtomicReference<Thread> main = new AtomicReference<>();
        AtomicReference<Thread> same = new AtomicReference<>();
        Thread other = new Thread(() -> {
            // Kind 1 is expected to post to the main looper even when called from another thread.
            new SwitchingExecutor(1).execute(() -> main.set(Thread.currentThread()));
            // Kind 2 is expected to run inline on the calling thread, so same holds the other
            // thread.
            new SwitchingExecutor(2).execute(() -> same.set(Thread.currentThread()));
        });
        other.start();
        other.join();
        // Kinds 0 and 1 finish asynchronously, so the test polls for both before it asserts.
        Fixtures.waitUntil(() -> newThread.get() != null && main.get() != null);
        assertNotEquals(caller, newThread.get());
        assertSame(Looper.getMainLooper().getThread(), main.get());
        assertSame(other, same.get());
    }

    @Test
    public void appLocalesAreCopiedToThePlatformOnce() throws Exception {
        // Writes the app-private locales file that the sync task reads, here listing two tags.
        try (FileOutputStream out = context.openFileOutput(Utils.LOCALES_FILE, Context.MODE_PRIVATE)) {
            out.write("<?xml version='1.0' ?><locales application_locales=\"fr-FR,de\" />".getBytes(StandardCharsets.UTF_8));
        }
        // The task is run directly on the test thread rather than through an executor.
        new AppLocalesSyncTask(context).run();

        LocaleManager localeManager = context.getSystemService(LocaleManager.class);
        assertEquals(LocaleList.forLanguageTags("fr-FR,de"), localeManager.getApplicationLocales());
        ComponentName holder = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, context.getPackageManager().getComponentEnabledSetting(holder));
        // The flag records that the platform sync was done, so it can be skipped afterwards.
        assertTrue(ActivityDelegate.frameworkSyncChecked);
    }

    @Test
    public void dispatchRunnableKindsZeroToThree() throws Exception {
        List<String> order = new ArrayList<>();
        List<Runnable> handedOn = new ArrayList<>();
        // The QueuedExecutor hands one runnable at a time to the given executor; here the list
        // just collects them.
        QueuedExecutor queued = new QueuedExecutor(handedOn::add);
        queued.execute(() -> {
            order.add("first");
            throw new IllegalStateException("first fails");
        });
        queued.execute(() -> order.add("second"));
        // The second task waits in the queue while the first is still pending, so only one
        // runnable has been handed on.
        assertEquals(1, handedOn.size());
        assertThrows(IllegalStateException.class, () -> handedOn.get(0).run());
        // Running the first hands the next task on even though it threw, so a second entry exists
        // and runs in order.
        handedOn.get(1).run();
        assertEquals(Arrays.asList("first", "second"), order);

        AtomicReference<Typeface> font = new AtomicReference<>();
        // Kind 1 delivers the given Typeface to the font callback's success method.
        new DispatchRunnable(new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface) {
                font.set(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
            }
        }, 1, Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, font.get());

        DispatchQueue queue = new DispatchQueue();
        // Kind 2 runs the runnable through the queue and leaves the queue empty afterwards.
        new DispatchRunnable(queue, 2, (Runnable) () -> order.add("queued")).run();
        assertEquals("queued", order.get(2));
        assertTrue(queue.queue.isEmpty());

        // Kind 3 starts the profile installer with the context.
        new DispatchRunnable(new ProfileInstallerInitializer(), 3, context).run();
        // The installer's follow-up work is scheduled on the main looper at least 5000 ms out, not
        // run at once.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().compareTo(Duration.ofMillis(5000)) >= 0);
    }

    @Test
    public void hexEncodesTheFirstBytesInLowerCase() {
        byte[] data = {0x00, 0x1f, (byte) 0xab, 0x7f, 0x10};
        // Only the first 4 of the 5 bytes are encoded, two lower-case digits each, so 0x10 is
        // dropped.
        assertEquals("001fab7f", new String(HexCodec.encodeHex(data, 4), StandardCharsets.US_ASCII));
        byte[] long_ = new byte[40];
        Arrays.fill(long_, (byte) 0xee);
        // Encoding a longer buffer in full gives 80 characters, two per byte.
        assertEquals("ee".repeat(40), new String(HexCodec.encodeHex(long_, 40), StandardCharsets.US_ASCII));
    }

    @Test
    public void lmsKeyDecodesItsSubjectPublicKeyInfo() throws Exception {
        LMSKeyPairGenerator generator = new LMSKeyPairGenerator();
        // The smallest LMS parameter set keeps key generation quick in a unit test.
        generator.init(new LMSKeyGenerationParameters(new LMSParameters(LMSigParameters.lms_sha256_n32_h5, LMOtsParameters.sha256_n32_w1), new SecureRandom()));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        SubjectPublicKeyInfo info = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(pair.getPublic());

        LmsPublicKey key = new LmsPublicKey(info);
        // A key rebuilt from the re-parsed DER must equal the first one, so equality goes by
        // encoded content, not identity.
        LmsPublicKey same = new LmsPublicKey(SubjectPublicKeyInfo.getInstance(info.getEncoded()));
        assertEquals("LMS", key.getAlgorithm());
        assertEquals("X.509", key.getFormat());
        assertArrayEquals(info.getEncoded(), key.getEncoded());
        assertEquals(key, same);
        assertEquals(key.hashCode(), same.hashCode());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization must round-trip the key to an equal value with the same encoding.
        new ObjectOutputStream(bytes).writeObject(key);
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(key, copy);
        assertArrayEquals(info.getEncoded(), ((LmsPublicKey) copy).getEncoded());
        // Re-initialising with fresh randomness yields a different key pair, whose key must not be
        // equal.
        generator.init(new LMSKeyGenerationParameters(new LMSParameters(LMSigParameters.lms_sha256_n32_h5, LMOtsParameters.sha256_n32_w1), new SecureRandom()));
        assertNotEquals(key, new LmsPublicKey(SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(generator.generateKeyPair().getPublic())));
    }

    @Test
    public void propertyActionLooksUpClassesAndProperties() {
        // Kind 0 loads a class by name.
        assertSame(String.class, new PropertyAction("java.lang.String", 0).run());
        assertNull(new PropertyAction("no.such.Type", 1).run());
        // Kind 2 reads java.security.Security properties, so the test sets one first.
        java.security.Security.setProperty("image2pdf.test", "on");
        assertEquals("on", new PropertyAction("image2pdf.test", 2).run());
        assertEquals(System.getProperty("java.version"), new PropertyAction("java.version", 3).run());
    }

    @Test
    public void committedContentReachesTheViewsReceiverFirst() {
        FrameLayout view = new FrameLayout(context);
        List<ContentInfoCompat> received = new ArrayList<>();
        boolean[] decline = {false};
        // Returning null consumes the payload, while returning it unchanged declines it and lets
        // it fall through.
        ViewCompat.setOnReceiveContentListener(view, new String[]{"image/*"}, (target, payload) -> {
            received.add(payload);
            return decline[0] ? payload : null;
        });
        boolean[] wrappedGotIt = {false};
        // Records whether the commit fell through to the wrapped connection.
        BaseInputConnection wrapped = new BaseInputConnection(view, false) {
            @Override
            public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
                wrappedGotIt[0] = true;
                return true;
            }
        };
        // The connection sends commits to the view's receive-content listener before the wrapped
        // connection.
        ContentInputConnection connection = new ContentInputConnection(wrapped, new CallbackDispatcher(6, view));
        Uri image = Uri.parse("content://images/1");
        InputContentInfo info = new InputContentInfo(image, new ClipDescription("image", new String[]{"image/png"}), Uri.parse("https://link.example/1"));

        // A consumed commit still reports success to the caller.
        assertTrue(connection.commitContent(info, InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, null));
        ContentInfoCompat payload = received.get(0);
        assertEquals(image, payload.getClip().getItemAt(0).getUri());
        assertEquals(ContentInfoCompat.SOURCE_INPUT_METHOD, payload.getSource());
        assertEquals(Uri.parse("https://link.example/1"), payload.getLinkUri());
        assertSame(info, payload.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // Since the listener consumed the payload, the wrapped connection was never called.
        assertTrue(!wrappedGotIt[0]);

        // Now the listener hands the payload back, so the commit must reach the wrapped
        // connection.
        decline[0] = true;
        assertTrue(connection.commitContent(info, 0, null));
        assertTrue(wrappedGotIt[0]);
    }
}

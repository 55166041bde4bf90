/*
 * Runs one of many deferred actions through a single Runnable class, choosing the action by an
 * integer case and applying it to one captured object. Most cases forward the object to a static
 * helper on its owning class. Case 6 does its work inline: it loads an emoji font and reports the
 * metadata or the failure to a callback under a lock. Case 16 requests the soft keyboard for a
 * view, and case 18 detaches an overlay view from its parent. Any case number not listed reaches
 * the final branch, which treats the object as a CountDownLatch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.compose.material.ripple.RippleHostView;
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.compose.ui.text.input.TextInputServiceAndroid;
import androidx.core.util.Consumer;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.area.WindowAreaPresentationSessionCallback;
import androidx.window.area.WindowAreaSessionCallback;
import androidx.window.layout.adapter.extensions.ExtensionWindowBackendApi0;

import com.ixrilia.android.MainActivity;
import com.tencent.bugly.common.looper.LooperDispatchWatcher;
import com.tencent.mapsdk.internal.qp;
import com.tencent.rmonitor.base.reporter.ReporterMachine;
import com.tencent.rmonitor.base.reporter.batch.CollectRecordDataRunnable;
import com.tencent.rmonitor.base.reporter.batch.ReportCacheImpl;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.sla.StatisticsReporter;

import java.nio.MappedByteBuffer;
import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Case selector, fixed at construction and read once per run.
     */
    public final int d;
    /**
     * The single captured target. Its runtime type must match the cast made by the chosen case, or
     * run throws ClassCastException.
     */
    public final Object e;

    /**
     * The object comes first and the case number second, the reverse of the order in which the
     * fields are assigned.
     */
    public DispatchRunnable2(Object obj, int i) {
        this.d = i;
        this.e = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.d) {
            case 0:
                AbstractComposeView.a((AbstractComposeView) this.e);
                return;
            case 1:
                AndroidComposeViewAccessibilityDelegateCompat.a((AndroidComposeViewAccessibilityDelegateCompat) this.e);
                return;
            case 2:
                AndroidContentCaptureManager.a((AndroidContentCaptureManager) this.e);
                return;
            case 3:
                CollectRecordDataRunnable.a((CollectRecordDataRunnable) this.e);
                return;
            case 4:
                ComponentDialog.b((ComponentDialog) this.e);
                return;
            case 5:
                ExtensionWindowBackendApi0.a((Consumer) this.e);
                return;
            case 6: {
                // Loads the emoji font and hands the resulting metadata to the waiting callback.
                FontRequestWorker fontRequestWorker = (FontRequestWorker) this.e;
                // Early exit: with no callback registered, the font is never fetched. The lock is
                // held only for this check, so the callback is read again under the lock before it
                // is used.
                synchronized (fontRequestWorker.lock) {
                    if (fontRequestWorker.callback == null) {
                        return;
                    }
                }
                Throwable failure;
                try {
                    // Fetching runs outside the lock, so other threads can take the lock while it
                    // is in progress.
                    FontResult font = fontRequestWorker.fetchFonts();
                    int resultCode = font.resultCode;
                    // Result code 2 gets its own step before the general check, but it still ends
                    // in the exception below because 2 is not 0.
                    if (resultCode == 2) {
                        // Only acquires and releases the lock.
                        synchronized (fontRequestWorker.lock) {
                        }
                    }
                    // Any nonzero code, for example 1, becomes a RuntimeException whose message
                    // ends in "(1)", and the outer catch sends it to onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadataRepo repo;
                    try {
                        int traceMarker = TraceSupport.marker;
                        // Opens the outer trace section. Every exit path below closes it exactly
                        // once: on success after the metadata is built, and on failure in the
                        // matching catch before the rethrow.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontFetchHelper fetchHelper = fontRequestWorker.fetchHelper;
                        Context context = fontRequestWorker.context;
                        // getClass here only forces a NullPointerException if fetchHelper is null.
                        fetchHelper.getClass();
                        // The fetched font is wrapped in a one-element array because
                        // createFromFontInfo takes an array.
                        FontResult[] fonts = new FontResult[]{font};
                        TypefaceBuilder builder = TypefaceCreator.IMPL;
                        TraceLabel.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            // The finally block closes the createFromFontInfo section even when
                            // creation throws, which keeps the trace sections balanced.
                            typeface = TypefaceCreator.IMPL.createFromFontInfo(context, fonts);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FontFileMapper.mapFontFile(fontRequestWorker.context, font.uri);
                        // The typeface and the memory-mapped font file are both required, so a
                        // null from either step aborts with "Unable to open file."
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            // Metadata is parsed from the mapped buffer and paired with the
                            // typeface. A parse failure closes this inner section in the catch and
                            // is rethrown, so the outer catch closes the outer section as well.
                            repo = new EmojiMetadataRepo(typeface, EmojiMetadataReader.read(buffer));
                        } catch (Throwable th) {
                            int innerMarker = TraceSupport.marker;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        int traceMarker = TraceSupport.marker;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock and null-checked, so a callback
                    // cleared since the first check receives nothing.
                    synchronized (fontRequestWorker.lock) {
                        MetadataLoadCallback metadataLoadCallback = fontRequestWorker.callback;
                        if (metadataLoadCallback != null) {
                            metadataLoadCallback.onLoaded(repo);
                        }
                    }
                    // finish runs after the callback on both paths. On success the method returns
                    // here, which skips the failure branch below.
                    fontRequestWorker.finish();
                    return;
                } catch (Throwable th) {
                    // Any Throwable from fetching, the code check, typeface creation, parsing or
                    // onLoaded itself ends up here and is reported instead of escaping run.
                    failure = th;
                }
                // Failure reporting uses the same lock and the same null check as the success
                // path.
                synchronized (fontRequestWorker.lock) {
                    MetadataLoadCallback metadataLoadCallback2 = fontRequestWorker.callback;
                    if (metadataLoadCallback2 != null) {
                        metadataLoadCallback2.onFailed(failure);
                    }
                }
                fontRequestWorker.finish();
                return;
            }
            case 7:
                FullyDrawnReporter.a((FullyDrawnReporter) this.e);
                return;
            case 8:
                Logger.DefaultLogProxy.a((Logger.DefaultLogProxy) this.e);
                return;
            case 9:
                ((LooperDispatchWatcher.Companion) null).b((Looper) this.e);
                return;
            case 10:
                MainActivity.runWebViewPrewarm((MainActivity) this.e);
                return;
            case 11:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) this.e);
                return;
            case 12:
                ReportCacheImpl.a((ReportCacheImpl) this.e);
                return;
            case 13:
                ReporterMachine.c((Runnable) this.e);
                return;
            case 14:
                RippleHostView.a((RippleHostView) this.e);
                return;
            case 15:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) this.e);
                return;
            case 16:
                // Case 16 gets the input method service from the view's own context and requests
                // the soft keyboard for that view with flags 0.
                View view = (View) this.e;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 17:
                StatisticsReporter.b((StatisticsReporter) this.e);
                return;
            case 18:
                // Case 18 removes the holder's overlay view only when its parent is a ViewGroup. A
                // null or non-ViewGroup parent leaves the view where it is.
                View view2 = ((ViewOverlayHolder) this.e).overlay;
                ViewParent parent = view2.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view2);
                    return;
                }
                return;
            case 19:
                TextInputServiceAndroid.a((TextInputServiceAndroid) this.e);
                return;
            case 20:
                WindowAreaControllerImpl.c((WindowAreaPresentationSessionCallback) this.e);
                return;
            case 21:
                WindowAreaControllerImpl.b((WindowAreaSessionCallback) this.e);
                return;
            case 22:
                WindowAreaControllerImpl.RearDisplaySessionConsumer.b((WindowAreaControllerImpl.RearDisplaySessionConsumer) this.e);
                return;
            case 23:
                com.tencent.gaya.foundation.internal.l.a((com.tencent.gaya.foundation.internal.l.a) this.e);
                return;
            case 24:
                qp.c((qp) this.e);
                return;
            default:
                // Every case number not matched above, including negatives, lands here and treats
                // the object as a CountDownLatch.
                com.tencent.bugly.proguard.t2.a((CountDownLatch) this.e);
                return;
        }
    }
}

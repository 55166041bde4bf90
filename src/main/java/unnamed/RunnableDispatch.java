/*
 * Packages one of nineteen two-argument calls as a Runnable. The constructor stores a selector and
 * two untyped values. run casts the values to the types the chosen case needs and makes the call,
 * discarding any return value because run is void. The casts happen only when run executes, so a
 * wrong pairing of selector and values fails on whichever thread runs the task, not where the task
 * was created.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.room.TransactionExecutor;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;

import com.tencent.bugly.common.reporter.IReporter;
import com.tencent.bugly.common.reporter.data.ReportData;
import com.tencent.gaya.foundation.api.comps.tools.files.FileFinder;
import com.tencent.gaya.foundation.internal.q4;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.rmonitor.base.reporter.ReporterMachine;
import com.tencent.rmonitor.looper.meta.StackQueue;
import com.tencent.rmonitor.looper.provider.StackQueueProvider;
import com.tencent.rmonitor.sla.AttaEventReporter;

import java.util.ArrayList;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;

public final class RunnableDispatch implements Runnable {
    public final int selector;
    public final Object arg0;
    public final Object arg1;

    /**
     * The selector is the first parameter here, not the last as in the other dispatch classes in
     * this package.
     */
    public RunnableDispatch(int selector, Object arg0, Object arg1) {
        this.selector = selector;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        // Any selector above 17 or below 0 runs the default branch.
        switch (selector) {
            case 0: AttaEventReporter.a((AttaEventReporter) arg0, (ArrayList) arg1); break;
            case 1: ComponentActivity.b((ComponentActivity) arg0, (OnBackPressedDispatcher) arg1); break;
            // Case 2 takes the queue first and the Runnable second, while case 11 takes the
            // Runnable first; the slot order must match each target.
            case 2: DispatchQueue.a((DispatchQueue) arg0, (Runnable) arg1); break;
            case 3: ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) arg0, (ArrayList) arg1); break;
            case 4: FragmentStrictMode.a((FragmentStrictMode.Policy) arg0, (Violation) arg1); break;
            // Cases 5 and 17 expect a String in arg0 rather than an object that the call acts on.
            case 5: FragmentStrictMode.b((String) arg0, (Violation) arg1); break;
            case 6: HandlerContext.c((CancellableContinuation) arg0, (HandlerContext) arg1); break;
            case 7: ReporterMachine.b((ReportData) arg0, (IReporter.ReportCallback) arg1); break;
            // Calls onFontRetrieved on the FontCallback held in arg0, passing it the Typeface from
            // arg1.
            case 8: ((FontCallback) arg0).onFontRetrieved((Typeface) arg1); break;
            case 9: SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) arg0, (WindowLayoutInfo) arg1); break;
            case 10: StackQueueProvider.a((StackQueueProvider) arg0, (StackQueue) arg1); break;
            case 11: TransactionExecutor.a((Runnable) arg0, (TransactionExecutor) arg1); break;
            case 12: WindowAreaControllerImpl.RearDisplaySessionConsumer.a((WindowAreaControllerImpl.RearDisplaySessionConsumer) arg0, (RearDisplaySessionImpl) arg1); break;
            case 13: ((com.tencent.gaya.foundation.internal.h5.k) null).a((com.tencent.gaya.foundation.internal.h5.k) arg0, (Runnable) arg1); break;
            case 14: com.tencent.gaya.foundation.internal.l.b((com.tencent.gaya.foundation.internal.l) arg0, (com.tencent.gaya.foundation.internal.l.a) arg1); break;
            case 15: com.tencent.gaya.foundation.internal.l.a((com.tencent.gaya.foundation.internal.l.a) arg0, (com.tencent.gaya.foundation.internal.ta) arg1); break;
            case 16: com.tencent.gaya.foundation.internal.o9.a((Streams.Callback) arg0, (com.tencent.gaya.foundation.internal.o9.a) arg1); break;
            // arg1 must be a byte array; any other type fails the cast when the task runs.
            case 17: com.tencent.mapsdk.internal.ot.b((String) arg0, (byte[]) arg1); break;
            default: q4.a((q4) arg0, (FileFinder.FileDescOverflowPolicy) arg1); break;
        }
    }
}

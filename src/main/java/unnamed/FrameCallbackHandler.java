/*
 * Runs one of three actions when the Choreographer delivers a frame, chosen by mode: pass the
 * frame time with a continuation to HandlerDispatcherKt.a, pass it with a runnable to
 * TextInputServiceAndroid_androidKt.b, or schedule a ProfileInstallTask on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.text.input.TextInputServiceAndroid_androidKt;
import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class FrameCallbackHandler implements Choreographer.FrameCallback {
    public final int mode;
    public final Object target;

    public FrameCallbackHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public FrameCallbackHandler(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        mode = 1;
        target = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                HandlerDispatcherKt.a((CancellableContinuation) target, j);
                return;
            case 1: {
                Context context = (Context) target;
                // From API 28 the handler comes from Handler.createAsync, whose messages are not
                // held back by synchronization barriers; older versions use a plain main-looper
                // Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // nextInt(1000) yields 0..999, so the task runs 5000 to 5999 ms later; a draw of
                // 250 waits 5250 ms.
                int delay = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileInstallTask(context, 0), delay + 5000);
                return;
            }
            default:
                TextInputServiceAndroid_androidKt.b((Runnable) target, j);
                return;
        }
    }
}

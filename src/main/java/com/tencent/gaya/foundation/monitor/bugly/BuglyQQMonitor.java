/*
 * Hooks Bugly's native crash handler so that the crashes it sees are also reported by this
 * monitor. tryHookCallbacks reflects over the fields of the NativeCrashHandler singleton and hands
 * each candidate object to hookCallbackMember. That method swaps a CrashHandleCallback field for a
 * WrappedCallback, which reports the crash and then delegates to the original. onCreated runs one
 * attempt at once and then calls retryHook, which keeps posting attempts on the main thread while
 * hooked is false; hooked and attemptCount carry state across those attempts.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.os.Handler;
import android.os.Looper;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.internal.RetryConfig;
import com.tencent.gaya.framework.SDKContext;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * BuglyQQ 兼容模式实现
 * - 通过反射替换 NativeCrashHandler 中的 CrashHandleCallback
 */
public class BuglyQQMonitor extends BaseCrashMonitor {

  /**
   * Number of retries already posted; retryHook stops posting at 2 and also uses it to lengthen
   * the delay.
   */
  public int attemptCount = 0;
  /**
   * Set once a callback has been replaced; it ends both the outer field scan and the retry chain.
   */
  public boolean hooked = false;

  @Override
  public void onCreated(final SDKContext ctx) {
    super.onCreated(ctx);
    tryHookCallbacks();
    retryHook();
  }
  protected static void logD(final String msg) {
    BaseCrashMonitor.logD("CrashMonitor", msg);
  }
  public final void tryHookCallbacks() {
    try {
      logD("tryHookBuglyQQ start@" + this.getClass().getSimpleName());
      final NativeCrashHandler nativeCrashHandler = NativeCrashHandler.getInstance();
      if (nativeCrashHandler != null) {
        // Skips primitives and any type whose name contains the substrings "java" or "android",
        // leaving fields of the library's own types.
        for (final Field outterField : nativeCrashHandler.getClass().getDeclaredFields()) {
          if (!outterField.getType().isPrimitive()
            && !outterField.getType().getName().contains("java")
            && !outterField.getType().getName().contains("android")
          ) {
            logD("hookBuglyQQ outter fieldName: " + outterField.getName() + " | type: " + outterField.getType().getName() + " @ nativeCrashHandler");

            outterField.setAccessible(true);
            // A null value makes hookCallbackMember throw inside its own try and return false, so
            // the scan moves on to the next field.
            Object msObj = outterField.get(nativeCrashHandler);
            if (hookCallbackMember(msObj)) {
              hooked = true;
            }
            // Access is reset for every field, and the loop stops at the first object whose
            // callback was replaced.
            outterField.setAccessible(false);
            if (hooked) {
              break;
            }
          }
        }
      } else {
        logD("tryHookBuglyQQ nativeCrashHandler null");
      }
    } catch (Exception e) {
      e.printStackTrace();
      logD("hookBuglyQQ exception " + e.toString());
    }
  }

  public boolean hookCallbackMember(Object theOuterCallbackMember) {
    try {
      for (final Field field : theOuterCallbackMember.getClass().getDeclaredFields()) {
        if (!field.getType().isPrimitive()
          && !field.getType().getName().contains("java")
          && !field.getType().getName().contains("android")
        ) {
          logD("hookBuglyQQ ------ inner fieldName: " + field.getName() + " | type: " + field.getType().getName() + " @ " + theOuterCallbackMember.getClass().getName());
          // Matches when the declared type is CrashHandleCallback or a supertype of it, so a
          // WrappedCallback can be stored there.
          if (field.getType().isAssignableFrom(CrashReport.CrashHandleCallback.class)) {
            field.setAccessible(true);
            // The old value may be null; WrappedCallback then answers with null instead of
            // delegating.
            CrashReport.CrashHandleCallback oldCallback = (CrashReport.CrashHandleCallback) field.get(theOuterCallbackMember);
            CrashReport.CrashHandleCallback newCallback = new WrappedCallback(oldCallback);
            field.set(theOuterCallbackMember, newCallback);
            field.setAccessible(false);
            logD("hookBuglyQQ replace callback old:" + oldCallback + " -> new:" + newCallback);
            return true;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * 被hook的CrashHandleCallback
   */
  public class WrappedCallback extends CrashReport.CrashHandleCallback {
    public CrashReport.CrashHandleCallback theOld;

    public WrappedCallback(final CrashReport.CrashHandleCallback oldCallback) {
      theOld = oldCallback;
    }

    /**
     * Synchronized on the wrapper, so concurrent notifications are reported and forwarded one at a
     * time.
     */
    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMsg, String errorStacks) {
      logD("[onCrashHandleStart] ->");
      logD("[crashType]: " + crashType);
      logD("[errorType]: " + errorType);
      logD("[errorMessage]: " + errorMsg);
      logD("[errorStack]: " + errorStacks);
      logD("[onCrashHandleStart] --");

      // Only crash types 0, 1, 2 and 4 are reported here, but every type is still forwarded to the
      // old callback.
      if (crashType == 0 || crashType == 1 ||
          crashType == 2 || crashType == 4) {
        reportCrash(new CallbackCrashInfo(crashType, errorType, errorMsg, errorStacks), "buglyqq");
      }

      if (theOld != null) {
        return theOld.onCrashHandleStart(crashType, errorType, errorMsg, errorStacks);
      }
      return null;
    }

    @Override
    public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMsg, String errorStacks) {
      return theOld == null ? null : theOld.onCrashHandleStart2GetExtraDatas(crashType, errorType, errorMsg, errorStacks);
    }
  }

  /**
   * The delay uses the count before it is incremented, so the first retry waits RetryConfig.baseMs
   * and the second waits baseMs + stepMs. Together with the attempt in onCreated, this gives at
   * most three attempts.
   */
  public final void retryHook() {
    logD("hookBuglyQQ successful? " + hooked + " @ " + attemptCount);
    if (hooked) {
      reportBuglyHookSuccess("qq");
    }
    if (!hooked && attemptCount < 2) {
      new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
        @Override
        public void run() {
          logD("hookBuglyQQ retry hookBuglyQQ " + attemptCount + " times.");
          tryHookCallbacks();
          retryHook();
        }
      }, RetryConfig.baseMs + RetryConfig.stepMs * attemptCount);
      logD("hookBuglyQQ failed, schedule hookBuglyQQ in " + (RetryConfig.baseMs + RetryConfig.stepMs * attemptCount) / 1000L + " S.");
      attemptCount++;
    }
  }

  @Override
  public String source() {
    return "buglyqq";
  }

  @Override
  public void log(String level, String content) {
  }

  @Override
  public void addFilterRules(List<String> filters) {
  }

  @Override
  public void reportCaughtException(Thread thread, Throwable throwable, String s, byte[] bytes, boolean b) {
  }

  @Override
  public void reportCrash(CrashInfo crashData) {
    // Crashes passed in by callers use the "reported" label, while WrappedCallback reports under
    // "buglyqq".
    super.reportCrash(crashData, "reported");
  }

}

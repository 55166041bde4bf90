/*
 * Combines several small roles in one class. One is a body converter whose behavior depends on the
 * mode given at construction. Another is a listener that logs profile-install results. The rest
 * are fixed answers for parameter naming, default-method handling and name matching. The six
 * static instances cover modes 0 to 5 for convert, while reset and accept stay silent only for
 * mode 11 and log for every other mode.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

public class ProfileInstallerAdapter implements ValueConverter, PlatformDefaults, NamePredicate, Listener {
    public static ProfileInstallerAdapter sharedInstance;

    public static final ProfileInstallerAdapter BUFFERED;
    public static final ProfileInstallerAdapter REQUEST;
    public static final ProfileInstallerAdapter RESPONSE;
    public static final ProfileInstallerAdapter STRING;
    public static final ProfileInstallerAdapter UNIT;
    public static final ProfileInstallerAdapter NULLABLE;

    public final int mode;

    static {
        BUFFERED = new ProfileInstallerAdapter(0);
        REQUEST = new ProfileInstallerAdapter(1);
        RESPONSE = new ProfileInstallerAdapter(2);
        STRING = new ProfileInstallerAdapter(3);
        UNIT = new ProfileInstallerAdapter(4);
        NULLABLE = new ProfileInstallerAdapter(5);
    }

    public ProfileInstallerAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Returns a new path holding one straight segment from the start point to the end point.
     */
    public static Path linePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    private final void noOp() {
    }

    private final void handleEvent(int code, Object data) {
    }

    @Override
    public Object convert(Object value) throws IOException {
        // Mode selects the conversion: 0 buffers the body, 1 and 2 return the value after a cast
        // check, 3 converts it to a string, 4 closes the body and returns Unit, and 5 or any other
        // mode closes it and returns null.
        switch (mode) {
            case 0:
                // Reads the whole body into memory so it can be used after the connection is closed.
                ResponseBody responseBody = (ResponseBody) value;
                try {
                    Buffer buffer = new Buffer();
                    responseBody.source().readAll(buffer);
                    // The copy keeps the original content type and declared length but reads from
                    // the in-memory buffer.
                    return ResponseBody.create(responseBody.contentType(), responseBody.contentLength(), buffer);
                } finally {
                    // Because the close is in finally, the original body is released even if
                    // reading fails; the IOException then propagates and no copy is returned.
                    responseBody.close();
                }
            case 1:
                return (RequestBody) value;
            case 2:
                return (ResponseBody) value;
            case 3:
                // A null value throws a NullPointerException here.
                return value.toString();
            case 4:
                ((ResponseBody) value).close();
                return Unit.INSTANCE;
            default:
                ((ResponseBody) value).close();
                return null;
        }
    }

    /**
     * Returns the shared immutable empty list, so adding to it throws.
     */
    public List emptyList() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Positions are reported one-based: index 0 yields "parameter #1".
     */
    public String parameterName(Method method, int index) {
        return "parameter #" + (index + 1);
    }

    /**
     * Always throws AssertionError; isDefaultMethod reports no method as a default method.
     */
    public Object invokeDefault(Method method, Class declaringClass, Object proxy, Object[] args) throws Throwable {
        throw new AssertionError();
    }

    public boolean isDefaultMethod(Method method) {
        return false;
    }

    /**
     * Rejects every name.
     */
    public boolean acceptsName(CharSequence charSequence) {
        return false;
    }

    @Override
    public void reset() {
        // Every mode except 11 logs the same diagnostic line on reset.
        switch (mode) {
            case 11:
                // Mode 11 reports nothing.
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                return;
        }
    }

    @Override
    public void accept(int code, Object data) {
        switch (mode) {
            case 11:
                break;
            default:
                // Codes not listed, such as 9, leave the message empty and are still logged at
                // debug level.
                String message = "";
                switch (code) {
                    case 1:
                        message = "RESULT_INSTALL_SUCCESS";
                        break;
                    case 2:
                        message = "RESULT_ALREADY_INSTALLED";
                        break;
                    case 3:
                        message = "RESULT_UNSUPPORTED_ART_VERSION";
                        break;
                    case 4:
                        message = "RESULT_NOT_WRITABLE";
                        break;
                    case 5:
                        message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                        break;
                    case 6:
                        message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                        break;
                    case 7:
                        message = "RESULT_IO_EXCEPTION";
                        break;
                    case 8:
                        message = "RESULT_PARSE_EXCEPTION";
                        break;
                    case 10:
                        message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                        break;
                    case 11:
                        message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                        break;
                }
                // Codes 6 to 8 log at error level with data cast to Throwable, so for these codes
                // data must be a Throwable or null, or the cast fails.
                if (code == 6 || code == 7 || code == 8) {
                    Log.e("ProfileInstaller", message, (Throwable) data);
                    return;
                } else {
                    Log.d("ProfileInstaller", message);
                    return;
                }
        }
    }

    /**
     * Builds a new one-element list on each call, wrapping the given executor in an
     * ExecutorAdapterFactory.
     */
    public List adapterList(Executor executor) {
        return Collections.singletonList(new ExecutorAdapterFactory(executor));
    }
}

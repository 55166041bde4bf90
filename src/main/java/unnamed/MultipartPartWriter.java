/*
 * Adds one okhttp MultipartBody.Part to the builder's multipart body. A null value is skipped, and
 * a value of any other type fails the cast with ClassCastException.
 */
package unnamed;

import okhttp3.MultipartBody;

public final class MultipartPartWriter extends ConverterUtils {
    public static final MultipartPartWriter INSTANCE = new MultipartPartWriter();

    @Override
    public final void writePart(MultipartBuilder builder, Object value) {
        MultipartBody.Part part = (MultipartBody.Part) value;
        if (part != null) {
            builder.multipartBuilder.addPart(part);
        }
    }
}

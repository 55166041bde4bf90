/*
 * Fixed-size binary header of four numbers, read from and written to a file with Java data streams
 * in the order count, flags, timestamp, size, which takes 24 big-endian bytes. Instances are
 * immutable values, and equals and hashCode cover all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

public final class CacheHeader {
    public final int count;
    public final int flags;
    public final long timestamp;
    public final long size;

    /**
     * Parameter order is count, timestamp, flags, size, which differs from the stream order; read
     * maps the values accordingly.
     */
    public CacheHeader(int count, long timestamp, int flags, long size) {
        this.count = count;
        this.flags = flags;
        this.timestamp = timestamp;
        this.size = size;
    }

    public static CacheHeader read(File file) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(file))) {
            // A file shorter than 24 bytes ends in EOFException from the data stream, and any
            // bytes after the header are ignored.
            int count = dataInputStream.readInt();
            int flags = dataInputStream.readInt();
            // Arguments are evaluated left to right, so the first readLong yields the timestamp
            // and the second yields the size.
            return new CacheHeader(count, dataInputStream.readLong(), flags, dataInputStream.readLong());
        }
    }

    public final void write(File file) throws IOException {
        // The result of delete is ignored, and the output stream creates the file again.
        file.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(file))) {
            dataOutputStream.writeInt(this.count);
            dataOutputStream.writeInt(this.flags);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.size);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof CacheHeader)) {
            return false;
        }
        CacheHeader cacheHeader = (CacheHeader) obj;
        return this.flags == cacheHeader.flags && this.timestamp == cacheHeader.timestamp && this.count == cacheHeader.count && this.size == cacheHeader.size;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(Integer.valueOf(this.flags), Long.valueOf(this.timestamp), Integer.valueOf(this.count), Long.valueOf(this.size));
    }
}

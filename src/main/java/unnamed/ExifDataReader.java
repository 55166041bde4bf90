/*
 * Wraps an InputStream as a DataInput whose multi-byte integer reads follow a byte order that can
 * be switched, while counting consumed bytes in bytesRead. readShort, readUnsignedShort, readInt
 * and readLong build values from single bytes according to byteOrder, and readFloat and readDouble
 * rely on those. readChar, readUTF and readBoolean go straight to DataInputStream instead. length
 * is copied from a wrapped ExifDataReader, set to the array size by the byte-array constructor,
 * and -1 otherwise. mark, reset and skipBytes throw, so skipFully is the way to move forward.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class ExifDataReader extends InputStream implements DataInput {
    public final DataInputStream dataStream;
    /**
     * Starts as big-endian and is public and mutable. It is read on every multi-byte integer read,
     * so changing it affects only later reads.
     */
    public ByteOrder byteOrder;
    /**
     * Scratch space for skipFully. It is created once at 8192 bytes, only when skip makes no
     * progress, and reused afterwards.
     */
    public byte[] buffer;
    public int bytesRead;
    /**
     * Total input size when known, otherwise -1.
     */
    public int length;

    public ExifDataReader(InputStream inputStream) {
        this(inputStream, 0);
    }

    public ExifDataReader(InputStream inputStream, int i) {
        this.dataStream = new DataInputStream(inputStream);
        this.bytesRead = 0;
        this.byteOrder = ByteOrder.BIG_ENDIAN;
        if (inputStream instanceof ExifDataReader) {
            this.length = ((ExifDataReader) inputStream).length;
        } else {
            this.dataStream.mark(0);
            this.length = -1;
        }
    }

    /**
     * length is set after delegating, which replaces the -1 from the stream constructor with the
     * array size.
     */
    public ExifDataReader(byte[] bytes) {
        this(new ByteArrayInputStream(bytes));
        this.length = bytes.length;
    }

    @Override
    public final int available() throws IOException {
        return this.dataStream.available();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read() throws IOException {
        // The counter goes up even when read returns -1 at end of stream.
        this.bytesRead++;
        return this.dataStream.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.bytesRead++;
        return this.dataStream.readBoolean();
    }

    /**
     * Unlike read(), reaching end of stream throws EOFException instead of returning -1.
     */
    @Override
    public final byte readByte() throws IOException {
        this.bytesRead++;
        int value = this.dataStream.read();
        if (value >= 0) {
            return (byte) value;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        this.bytesRead += 2;
        return this.dataStream.readChar();
    }

    /**
     * Built on readLong, so the current byteOrder applies and bytesRead grows by 8.
     */
    @Override
    public final double readDouble() throws IOException {
        return Double.longBitsToDouble(readLong());
    }

    /**
     * Built on readInt, so the current byteOrder applies and bytesRead grows by 4.
     */
    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] bytes) throws IOException {
        // bytesRead grows before the read, so the count already includes the bytes if readFully
        // then throws EOFException.
        this.bytesRead += bytes.length;
        this.dataStream.readFully(bytes);
    }

    /**
     * Reads a four byte int value from the data stream.
     */
    @Override
    public final int readInt() throws IOException {
        this.bytesRead += 4;
        InputStream inputStream = this.dataStream;
        int c0 = inputStream.read();
        int c1 = inputStream.read();
        int c2 = inputStream.read();
        int c3 = inputStream.read();
        // If any of the four reads returns -1, the OR is negative, so one check catches a short
        // stream.
        if (!((c0 | c1 | c2 | c3) >= 0)) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        // For bytes 01 02 03 04, little-endian gives 0x04030201 and big-endian gives 0x01020304.
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (c3 << 24) + (c2 << 16) + (c1 << 8) + c0;
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (c0 << 24) + (c1 << 16) + (c2 << 8) + c3;
        } else {
            // ByteOrder has only the two constant instances, so this branch is reached only when
            // byteOrder is null.
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    /**
     * Reads an eight byte long value from the data stream.
     */
    @Override
    public final long readLong() throws IOException {
        this.bytesRead += 8;
        InputStream inputStream = this.dataStream;
        int c0 = inputStream.read();
        int c1 = inputStream.read();
        int c2 = inputStream.read();
        int c3 = inputStream.read();
        int c4 = inputStream.read();
        int c5 = inputStream.read();
        int c6 = inputStream.read();
        int c7 = inputStream.read();
        if (!((c0 | c1 | c2 | c3 | c4 | c5 | c6 | c7) >= 0)) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting. An int shift uses only the low five
            // bits of the distance, so a shift of 56 would act as 24.
            return ((long) c7 << 56) + ((long) c6 << 48) + ((long) c5 << 40) + ((long) c4 << 32)
                    + ((long) c3 << 24) + ((long) c2 << 16) + ((long) c1 << 8) + c0;
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((long) c0 << 56) + ((long) c1 << 48) + ((long) c2 << 40) + ((long) c3 << 32)
                    + ((long) c4 << 24) + ((long) c5 << 16) + ((long) c6 << 8) + c7;
        } else {
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
    }

    @Override
    public final short readShort() throws IOException {
        this.bytesRead += 2;
        InputStream inputStream = this.dataStream;
        int c0 = inputStream.read();
        int c1 = inputStream.read();
        if (!((c0 | c1) >= 0)) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast to short makes results above 0x7FFF negative. Bytes FF FE read big-endian
            // give 0xFFFE, which is returned as -2.
            return (short) ((c1 << 8) + c0);
        } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((c0 << 8) + c1);
        } else {
            throw new IOException("Invalid byte order: " + this.byteOrder);
        }
    }

    @Override
    public final String readUTF() throws IOException {
        this.bytesRead += 2;
        return this.dataStream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.bytesRead++;
        return this.dataStream.readUnsignedByte();
    }

    /**
     * Same assembly as readShort but without the cast, so the result stays within 0..65535.
     */
    @Override
    public final int readUnsignedShort() throws IOException {
        this.bytesRead += 2;
        InputStream inputStream = this.dataStream;
        int c0 = inputStream.read();
        int c1 = inputStream.read();
        if ((c0 | c1) >= 0) {
            ByteOrder byteOrder = this.byteOrder;
            if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
                return (c1 << 8) + c0;
            } else if (byteOrder == ByteOrder.BIG_ENDIAN) {
                return (c0 << 8) + c1;
            } else {
                throw new IOException("Invalid byte order: " + this.byteOrder);
            }
        }
        throw new EOFException();
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int n) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    // Skips exactly the given number of bytes, reading into a scratch buffer when skip() makes no progress.
    public final void skipFully(int totalSkipped) throws IOException {
        int skippedBytes;
        int skipped;
        for (skippedBytes = 0; skippedBytes < totalSkipped; skippedBytes += skipped) {
            int skippedChunkBytes = totalSkipped - skippedBytes;
            DataInputStream dataInputStream = this.dataStream;
            skipped = (int) dataInputStream.skip(skippedChunkBytes);
            // skip can return 0 before end of stream, so a real read into the buffer decides
            // whether EOF was reached. For example, skipping 10000 bytes this way reads at most
            // 8192 bytes, then at most 1808.
            if (skipped <= 0) {
                if (this.buffer == null) {
                    this.buffer = new byte[8192];
                }
                int bytesToSkip = Math.min(8192, skippedChunkBytes);
                skipped = dataInputStream.read(this.buffer, 0, bytesToSkip);
                if (skipped == -1) {
                    throw new EOFException("Reached EOF while skipping " + totalSkipped + " bytes.");
                }
            }
        }
        // Updated once after the loop, so an EOFException thrown during skipping leaves bytesRead
        // unchanged.
        this.bytesRead += skippedBytes;
    }

    @Override
    public final void readFully(byte[] bytes, int offset, int count) throws IOException {
        // Counted before reading, so the count includes the bytes even if the read fails partway.
        this.bytesRead += count;
        this.dataStream.readFully(bytes, offset, count);
    }

    @Override
    public final int read(byte[] bytes, int offset, int count) throws IOException {
        int read = this.dataStream.read(bytes, offset, count);
        // Only positive results are added, so a -1 at end of stream never lowers bytesRead.
        if (read > 0) {
            this.bytesRead += read;
        }
        return read;
    }
}

package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.ixrilia.android.core.data.database.dao.SessionDao_Impl;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of two session updates on the given connection with the
 * captured values, chosen by {@link #kind}.
 */
public final class StringLongDispatchFunction implements Function1 {

    /** Selects which update {@link #invoke} runs. */
    public final int kind;

    public final String text;

    public final long id;

    /** A byte array for kind 0, a string otherwise. */
    public final Serializable value;

    /**
     * Always sets kind 1. The string value is passed to the location name update.
     */
    public StringLongDispatchFunction(String text, long id, String value) {
        this.kind = 1;
        this.text = text;
        this.id = id;
        this.value = value;
    }

    /**
     * Always sets kind 0. The byte array is passed to the GPS track update, with text last.
     */
    public StringLongDispatchFunction(byte[] value, long id, String text) {
        this.kind = 0;
        this.value = value;
        this.id = id;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind is set only by the two constructors, so each cast below matches the type that
        // constructor stored in value.
        if (this.kind != 0) {
            String valueText = (String) this.value;
            return SessionDao_Impl.prepareLocationNameUpdate(this.text, this.id, valueText, (SQLiteConnection) p1);
        }
        byte[] bytes = (byte[]) this.value;
        return SessionDao_Impl.prepareGpsTrackUpdate(bytes, this.id, this.text, (SQLiteConnection) p1);
    }
}

/*
 * Forwards a name and signature to o10 with SupportSQLiteDatabase.class, ga.NO_RECEIVER and zero
 * fixed.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class DatabaseFunctionReference extends o10 {
    public DatabaseFunctionReference(String name, String signature) {
        super(ga.NO_RECEIVER, SupportSQLiteDatabase.class, name, signature, 0);
    }
}

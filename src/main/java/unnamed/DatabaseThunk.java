/*
 * A no-argument function that, when invoked, builds one records-database DAO by calling the static
 * factory picked by the kind given at construction.
 */
package unnamed;

import com.ixrilia.android.core.data.database.RecordsDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DatabaseThunk implements Function0 {
    public final int kind;
    public final RecordsDatabase_Impl database;

    public DatabaseThunk(RecordsDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public Object invoke() {
        // Kinds 0 to 3 pick session, observation, hotspot-cache and lifer-override; every other
        // value, negative included, falls to the favorite factory.
        switch (kind) {
            case 0:
                return RecordsDatabase_Impl.createSessionDao(database);
            case 1:
                return RecordsDatabase_Impl.createObservationDao(database);
            case 2:
                return RecordsDatabase_Impl.createHotspotCacheDao(database);
            case 3:
                return RecordsDatabase_Impl.createLiferOverrideDao(database);
            default:
                return RecordsDatabase_Impl.createFavoriteDao(database);
        }
    }
}

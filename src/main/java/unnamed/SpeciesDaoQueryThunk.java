/*
 * Captures the filters of a species catalog query; when it is handed an SQLiteConnection, it runs
 * the query in one of three sort orders through SpeciesDao_Impl and returns that result.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import com.ixrilia.android.core.data.database.dao.SpeciesDao_Impl;

import kotlin.jvm.functions.Function1;

public final class SpeciesDaoQueryThunk implements Function1 {
    public final int limit;
    public final String query;
    public final String category;
    public final String region;
    public final int kind;

    /**
     * The parameters come in the order query, limit, kind, category, region, which differs from
     * the order the query functions take them.
     */
    public SpeciesDaoQueryThunk(String str, int i, int i2, String str2, String str3) {
        kind = i2;
        query = str;
        category = str2;
        region = str3;
        limit = i;
    }

    @Override
    public Object invoke(Object obj) {
        int limitValue = limit;
        String regionValue = region;
        String categoryValue = category;
        String queryValue = query;
        // Kind 0 sorts taxonomically, kind 1 alphabetically, and any other value, negatives
        // included, by frequency.
        switch (kind) {
            case 0:
                return SpeciesDao_Impl.queryCatalogByTaxonomic(queryValue, categoryValue, regionValue, limitValue, (SQLiteConnection) obj);
            case 1:
                return SpeciesDao_Impl.queryCatalogByAlphabetical(queryValue, categoryValue, regionValue, limitValue, (SQLiteConnection) obj);
            default:
                return SpeciesDao_Impl.queryCatalogByFrequency(queryValue, categoryValue, regionValue, limitValue, (SQLiteConnection) obj);
        }
    }
}

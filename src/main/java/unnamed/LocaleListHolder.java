/*
 * Wraps a LocaleList and makes equality, hash code and string form follow the wrapped list, so two
 * holders of equal lists compare equal and hash alike.
 */
package unnamed;

import android.os.LocaleList;

public final class LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListHolder(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public final boolean equals(Object obj) {
        return localeList.equals(((LocaleListHolder) obj).localeList);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }
}

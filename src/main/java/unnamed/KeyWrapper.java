package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/** Wraps a locale list holder; equality follows the holder, hash and text follow its list. */
public final class KeyWrapper {
    public final LocaleListHolder inner;

    public KeyWrapper(final LocaleListHolder inner) {
        this.inner = inner;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof KeyWrapper) {
            return this.inner.equals(((KeyWrapper) other).inner);
        }
        return false;
    }

    /**
     * Equality uses the whole holder but hash and text use only its list, so equal holders must
     * carry equal lists to keep the hash contract.
     */
    @Override
    public int hashCode() {
        return this.inner.localeList.hashCode();
    }

    @Override
    public String toString() {
        return this.inner.localeList.toString();
    }

    static {
        new LocaleList(new Locale[0]);
    }
}

/*
 * A concrete LruCache with only a max-size constructor; entry sizing and eviction are LruCache's
 * own.
 */
package unnamed;

import androidx.collection.LruCache;

public final class SizedLruCache extends LruCache {
    public SizedLruCache(int maxSize) {
        super(maxSize);
    }
}

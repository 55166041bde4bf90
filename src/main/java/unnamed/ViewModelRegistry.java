/*
 * Builds the set of view-model class names exposed as keys: viewModelRegistry fills an
 * insertion-ordered map with sixteen fully qualified names, each mapped to true, and wraps it
 * read-only in a ViewModelKeyMap. The stored sessionStore and config are not read by
 * viewModelRegistry.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelRegistry implements ActivityInjector, ViewModelKeysProvider, ActivityEntryPoint, StateSource {
    public final ApplicationComponentImpl sessionStore;
    public final ActivityComponent config;

    public ViewModelRegistry(ApplicationComponentImpl sessionStore, ActivityComponent config) {
        this.sessionStore = sessionStore;
        this.config = config;
    }

    public final ViewModelKeyMap viewModelRegistry() {
        // HashMap rounds capacity 22 up to a 32-slot table with a threshold of 24, so the sixteen
        // entries fit without a resize.
        final Map<String, Boolean> views = new LinkedHashMap<>(22);
        // Each key is a fully qualified class name and each value is true; insertion order fixes
        // the map's iteration order.
        views.put("com.ixrilia.android.feature.history.AddHistoricalSessionViewModel", true);
        int key = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.catalog.CatalogViewModel", true);
        int key1 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.history.CbrImportPreviewViewModel", true);
        int key2 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.history.EditSessionViewModel", true);
        int key3 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.session.EndSessionViewModel", true);
        int key4 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.explore.ExploreViewModel", true);
        int key5 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.history.FavoritesListViewModel", true);
        int key6 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.history.HistoryViewModel", true);
        int key7 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.home.HomeViewModel", true);
        int key8 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.explore.HotspotDetailViewModel", true);
        int key9 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.explore.HotspotListViewModel", true);
        int key10 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.history.LifeListViewModel", true);
        int key11 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.explore.MyHotspotsViewModel", true);
        int key12 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.history.SessionDetailViewModel", true);
        int key13 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.session.SessionViewModel", true);
        int key14 = MetadataLoadCallback.KEY;
        views.put("com.ixrilia.android.feature.speciesdetail.SpeciesDetailViewModel", true);
        // Callers receive an unmodifiable view, so the map cannot be changed through the
        // ViewModelKeyMap, while the LinkedHashMap underneath keeps the insertion order.
        return new ViewModelKeyMap(views.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(views));
    }
}

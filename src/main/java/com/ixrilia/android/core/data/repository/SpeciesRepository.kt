package com.ixrilia.android.core.data.repository

import com.ixrilia.android.core.data.database.dao.FavoriteDao
import com.ixrilia.android.core.data.database.dao.SpeciesDao
import com.ixrilia.android.core.data.database.entity.FavoriteEntity
import com.ixrilia.android.core.data.database.entity.toDomain
import com.ixrilia.android.core.data.model.FavoriteSpecies
import com.ixrilia.android.core.data.model.Species
import com.ixrilia.android.core.data.model.SpeciesListSort
import javax.inject.Inject
import javax.inject.Singleton
import java.util.Locale
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import timber.log.Timber

@Singleton
class SpeciesRepository @Inject constructor(
    private val speciesDao: SpeciesDao,
    private val favoriteDao: FavoriteDao,
) {
    /**
     * The pattern here is built without escaping, so a % or _ typed in the query still acts as a
     * LIKE wildcard.
     */
    fun observeBySearch(query: String, limit: Int = 20): Flow<List<Species>> {
        val normalizedQuery = query.trim()
        return speciesDao.observeBySearch(
            query = normalizedQuery,
            likeQuery = "%$normalizedQuery%",
            limit = limit,
        ).map { species -> species.map { it.toDomain() } }
    }

    fun observeCatalogSpecies(query: String, sort: SpeciesListSort, limit: Int = CATALOG_LIMIT): Flow<List<Species>> {
        // Lowercasing with Locale.ROOT keeps matching the same whatever the device locale is.
        val normalizedQuery = query.trim().lowercase(Locale.ROOT)
        val queryExpression = normalizedQuery.toLikePattern()
        // Spaces are dropped so a spaced query can match a name written without them, for example
        // "red fox" becomes "%redfox%".
        val compactQueryExpression = normalizedQuery.replace(" ", "").toLikePattern()
        // Every sort passes the same three query forms and limit; only the DAO query that orders
        // the rows changes.
        val speciesFlow = when (sort) {
            SpeciesListSort.Alphabetical -> speciesDao.observeCatalogByAlphabetical(
                query = normalizedQuery,
                likeQuery = queryExpression,
                compactLikeQuery = compactQueryExpression,
                limit = limit,
            )
            SpeciesListSort.Frequency -> speciesDao.observeCatalogByFrequency(
                query = normalizedQuery,
                likeQuery = queryExpression,
                compactLikeQuery = compactQueryExpression,
                limit = limit,
            )
            SpeciesListSort.Taxonomic -> speciesDao.observeCatalogByTaxonomic(
                query = normalizedQuery,
                likeQuery = queryExpression,
                compactLikeQuery = compactQueryExpression,
                limit = limit,
            )
        }
        return speciesFlow.map { species ->
            species.map { it.toDomain() }
        }
    }

    fun observeFavoriteCount(): Flow<Int> = favoriteDao.observeCount()

    fun observeFavoriteSpecies(): Flow<List<FavoriteSpecies>> {
        return favoriteDao.observeAll().map { favorites ->
            if (favorites.isEmpty()) return@map emptyList()
            // One batched lookup per emission; favorites whose species is not found are dropped by
            // mapNotNull, and output keeps the favorites' order.
            val speciesById = speciesDao.fetchByIds(favorites.map { it.speciesId })
                .associateBy { it.id }
            favorites.mapNotNull { favorite ->
                speciesById[favorite.speciesId]?.let { species ->
                    FavoriteSpecies(
                        species = species.toDomain(),
                        createdAt = favorite.createdAt,
                    )
                }
            }
        }
    }

    fun observeIsFavorite(speciesId: String): Flow<Boolean> = favoriteDao.observeIsFavorite(speciesId)

    suspend fun addFavorite(speciesId: String) {
        val species = fetchById(speciesId)
        if (species == null) {
            Timber.w("Reject favorite for missing species: %s", speciesId)
            return
        }
        val existing = favoriteDao.fetchAnyById(speciesId)
        // An active favorite is left untouched, so its updatedAt is not bumped.
        if (existing != null && existing.deletedAt == null) {
            return
        }
        val now = System.currentTimeMillis()
        // A new row's createdAt is cut to whole seconds, for example 1700000123456 ms becomes
        // 1700000123000 ms.
        favoriteDao.upsert(
            FavoriteEntity(
                speciesId = speciesId,
                createdAt = existing?.createdAt ?: Instant.fromEpochMilliseconds((now / 1_000) * 1_000),
                updatedAt = now,
                deletedAt = null,
                cloudSyncedAt = existing?.cloudSyncedAt,
            ),
        )
    }

    suspend fun removeFavorite(speciesId: String) {
        favoriteDao.softDeleteById(
            speciesId = speciesId,
            nowMs = System.currentTimeMillis(),
        )
    }

    suspend fun fetchById(id: String): Species? = speciesDao.fetchById(id)?.toDomain()

    // Escapes LIKE wildcards so the query is matched literally as a substring.
    private fun String.toLikePattern(): String =
        "%${replace("\\", "\\\\")
            .replace("%", "\\%")
            .replace("_", "\\_")}%"

    private companion object {
        /**
         * Default catalog row cap, far above the search default of 20.
         */
        const val CATALOG_LIMIT = 5_000
    }
}

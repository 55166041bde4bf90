/*
 * Declares read-only Room queries over the `species` table: lookups by id or by name lists, and
 * catalog or search Flows capped by `limit`. The catalog queries share one match clause that
 * compares LIKE patterns against the names, `taxon_order` and id. The only difference between them
 * is the sort order: taxonomic, by Chinese name, or by frequency.
 */
package com.ixrilia.android.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.ixrilia.android.core.data.database.entity.SpeciesEntity

import kotlinx.coroutines.flow.Flow

@Dao
public interface SpeciesDao {
  @Query("SELECT * FROM species WHERE id = :id LIMIT 1")
  public suspend fun fetchById(id: String): SpeciesEntity?

  @Query("SELECT * FROM species WHERE id IN (:ids)")
  public suspend fun fetchByIds(ids: List<String>): List<SpeciesEntity>

  /**
   * Room expands `names` into one placeholder per element. An empty list matches no rows.
   */
  @Query("SELECT * FROM species WHERE chinese_name IN (:names)")
  public suspend fun fetchByChineseNames(names: List<String>): List<SpeciesEntity>

  @Query("SELECT * FROM species WHERE scientific_name IN (:names)")
  public suspend fun fetchByScientificNames(names: List<String>): List<SpeciesEntity>

  /**
   * An empty `query` or an empty `compactLikeQuery` makes every row match. For example, `query` =
   * "" returns the first `limit` species sorted by family, then scientific name, then Chinese
   * name. The compact branch strips both listed space characters from `chinese_name` before
   * matching.
   */
  @Query("SELECT * FROM species WHERE :query IS NULL OR :query = '' OR chinese_name LIKE :likeQuery OR scientific_name LIKE :likeQuery OR taxon_order LIKE :likeQuery OR english_name LIKE :likeQuery OR NULLIF(:compactLikeQuery, '') IS NULL OR id LIKE :compactLikeQuery OR REPLACE(REPLACE(chinese_name, ' ', ''), '　', '') LIKE :compactLikeQuery ORDER BY family ASC, scientific_name ASC, chinese_name ASC LIMIT :limit")
  public fun observeCatalogByTaxonomic(
    query: String,
    likeQuery: String,
    compactLikeQuery: String,
    limit: Int,
  ): Flow<List<SpeciesEntity>>

  /**
   * Same filter as the taxonomic catalog, but ordered by Chinese name, then scientific name.
   */
  @Query("SELECT * FROM species WHERE :query IS NULL OR :query = '' OR chinese_name LIKE :likeQuery OR scientific_name LIKE :likeQuery OR taxon_order LIKE :likeQuery OR english_name LIKE :likeQuery OR NULLIF(:compactLikeQuery, '') IS NULL OR id LIKE :compactLikeQuery OR REPLACE(REPLACE(chinese_name, ' ', ''), '　', '') LIKE :compactLikeQuery ORDER BY chinese_name ASC, scientific_name ASC LIMIT :limit")
  public fun observeCatalogByAlphabetical(
    query: String,
    likeQuery: String,
    compactLikeQuery: String,
    limit: Int,
  ): Flow<List<SpeciesEntity>>

  /**
   * The LEFT JOIN keeps species with no frequency row, and COALESCE treats them as frequency 0.
   * They sort after every species with a positive frequency, with ties broken by Chinese name.
   */
  @Query("SELECT species.* FROM species LEFT JOIN species_frequency ON species_frequency.species_id = species.id WHERE :query IS NULL OR :query = '' OR species.chinese_name LIKE :likeQuery OR species.scientific_name LIKE :likeQuery OR species.taxon_order LIKE :likeQuery OR species.english_name LIKE :likeQuery OR NULLIF(:compactLikeQuery, '') IS NULL OR species.id LIKE :compactLikeQuery OR REPLACE(REPLACE(species.chinese_name, ' ', ''), '　', '') LIKE :compactLikeQuery ORDER BY COALESCE(species_frequency.frequency, 0) DESC, species.chinese_name ASC LIMIT :limit")
  public fun observeCatalogByFrequency(
    query: String,
    likeQuery: String,
    compactLikeQuery: String,
    limit: Int,
  ): Flow<List<SpeciesEntity>>

  /**
   * `likeQuery` is matched against names and `taxon_order`, while raw `query` is matched against
   * the id and the space-stripped Chinese name. An empty `query` matches every row.
   */
  @Query("SELECT * FROM species WHERE chinese_name LIKE :likeQuery OR scientific_name LIKE :likeQuery OR taxon_order LIKE :likeQuery OR english_name LIKE :likeQuery OR NULLIF(:query, '') IS NULL OR id LIKE :query OR REPLACE(REPLACE(chinese_name, ' ', ''), '　', '') LIKE :query ORDER BY family ASC, scientific_name ASC, chinese_name ASC LIMIT :limit")
  public fun observeBySearch(
    query: String,
    likeQuery: String,
    limit: Int,
  ): Flow<List<SpeciesEntity>>

  /**
   * Unfiltered and in taxonomic order, returning at most `limit` species.
   */
  @Query("SELECT * FROM species ORDER BY family ASC, scientific_name ASC, chinese_name ASC LIMIT :limit")
  public fun observeTop(limit: Int): Flow<List<SpeciesEntity>>
}

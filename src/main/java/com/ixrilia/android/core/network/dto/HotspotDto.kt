package com.ixrilia.android.core.network.dto

import com.ixrilia.android.core.data.database.entity.HotspotCacheEntity
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.HotspotRanking
import com.ixrilia.android.core.data.model.HotspotSpecies
import com.ixrilia.android.core.data.model.HotspotSpeciesResult
import com.ixrilia.android.core.data.model.ProvinceMonthlySpecies
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, name, latitude and longitude lack defaults, so a payload missing any of them fails to
 * decode. Absent optional keys become null, and absent counts become 0.
 */
@Serializable
data class HotspotDto(
    val id: String,
    @SerialName("ebird_loc_id") val ebirdLocId: String? = null,
    val name: String,
    @SerialName("name_zh") val nameZh: String? = null,
    @SerialName("name_en") val nameEn: String? = null,
    val latitude: Double,
    val longitude: Double,
    @SerialName("level0_gid") val level0Gid: String? = null,
    @SerialName("level0_name") val level0Name: String? = null,
    @SerialName("level1_gid") val level1Gid: String? = null,
    @SerialName("level1_name") val level1Name: String? = null,
    @SerialName("level2_gid") val level2Gid: String? = null,
    @SerialName("level2_name") val level2Name: String? = null,
    @SerialName("level3_gid") val level3Gid: String? = null,
    @SerialName("level3_name") val level3Name: String? = null,
    @SerialName("country_code") val countryCode: String? = null,
    @SerialName("state_province") val stateProvince: String? = null,
    @SerialName("species_count") val speciesCount: Int = 0,
    @SerialName("observation_count") val observationCount: Int = 0,
)

/**
 * Negative counts are clamped, so -3 becomes 0 while 12 stays 12. The trailing positional false
 * fills the parameter declared right after observationCount, so it stays valid only while it keeps
 * that position.
 */
fun HotspotDto.toDomain(): Hotspot = Hotspot(
    id = id,
    ebirdLocId = ebirdLocId,
    name = name,
    nameZh = nameZh,
    nameEn = nameEn,
    latitude = latitude,
    longitude = longitude,
    level0Gid = level0Gid,
    level0Name = level0Name,
    level1Gid = level1Gid,
    level1Name = level1Name,
    level2Gid = level2Gid,
    level2Name = level2Name,
    level3Gid = level3Gid,
    level3Name = level3Name,
    countryCode = countryCode,
    stateProvince = stateProvince,
    speciesCount = speciesCount.coerceAtLeast(0),
    observationCount = observationCount.coerceAtLeast(0),
    false
)

/**
 * Positional false, null, null fill the parameters right after observationCount and updatedAt;
 * Kotlin accepts them only while each stays in its declared position. Entities built with the same
 * nowMs share one updatedAt.
 */
fun HotspotDto.toEntity(nowMs: Long): HotspotCacheEntity = HotspotCacheEntity(
    id = id,
    ebirdLocId = ebirdLocId,
    name = name,
    nameZh = nameZh,
    nameEn = nameEn,
    latitude = latitude,
    longitude = longitude,
    level0Gid = level0Gid,
    level0Name = level0Name,
    level1Gid = level1Gid,
    level1Name = level1Name,
    level2Gid = level2Gid,
    level2Name = level2Name,
    level3Gid = level3Gid,
    level3Name = level3Name,
    countryCode = countryCode,
    stateProvince = stateProvince,
    speciesCount = speciesCount.coerceAtLeast(0),
    observationCount = observationCount.coerceAtLeast(0),
    false,
    updatedAt = nowMs,
    null,
    null
)

/**
 * speciesCount is clamped on its own and is not derived from the list size, so the two can differ.
 * The species keep the response order.
 */
fun HotspotSpeciesResponseDto.toDomain(): HotspotSpeciesResult = HotspotSpeciesResult(
    hotspotId = hotspotId,
    speciesCount = speciesCount.coerceAtLeast(0),
    species = species.map { it.toDomain() }
)

/**
 * Applies the same zero floor to each species' observation count as the hotspot mappers do.
 */
private fun HotspotSpeciesDto.toDomain(): HotspotSpecies = HotspotSpecies(
    scientificName = scientificName,
    observationCount = observationCount.coerceAtLeast(0)
)

/**
 * Ranks, totals and tie flags are copied as-is with no clamping, unlike the counts elsewhere in
 * this file.
 */
fun HotspotRankingResponseDto.toDomain(): HotspotRanking = HotspotRanking(
    cityName = cityName,
    cityRank = cityRank,
    cityTotal = cityTotal,
    cityTied = cityTied,
    districtName = districtName,
    districtRank = districtRank,
    districtTotal = districtTotal,
    districtTied = districtTied
)

/**
 * Yields one entry per species in response order, or an empty list when the response has none.
 * monthlyCounts passes through without validation.
 */
fun ProvinceMonthlyResponseDto.toDomain(): List<ProvinceMonthlySpecies> = species.map { dto ->
    ProvinceMonthlySpecies(
        scientificName = dto.scientificName,
        monthlyCounts = dto.monthlyCounts
    )
}

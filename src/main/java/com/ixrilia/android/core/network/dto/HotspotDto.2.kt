package com.ixrilia.android.core.network.dto

import com.ixrilia.android.core.data.database.entity.HotspotCacheEntity
import com.ixrilia.android.core.data.model.Hotspot
import com.ixrilia.android.core.data.model.HotspotRanking
import com.ixrilia.android.core.data.model.HotspotSpecies
import com.ixrilia.android.core.data.model.HotspotSpeciesResult
import com.ixrilia.android.core.data.model.ProvinceMonthlySpecies

/**
 * Counts below zero are clamped, so -3 becomes 0. The bare false fills the parameter right after
 * observationCount by position.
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
 * Positional false, null, null fill the parameters right after observationCount and cachedAtMs;
 * Kotlin accepts them only while each stays in its declared position. Entities built with the same
 * nowMs share one cachedAtMs.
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
    cachedAtMs = nowMs,
    null,
    null
)

/**
 * Species keep the response order.
 */
fun HotspotSpeciesResponseDto.toDomain(): HotspotSpeciesResult = HotspotSpeciesResult(
    hotspotId = hotspotId,
    speciesCount = speciesCount.coerceAtLeast(0),
    species = species.map { it.toDomain() }
)

private fun HotspotSpeciesDto.toDomain(): HotspotSpecies = HotspotSpecies(
    scientificName = scientificName,
    observationCount = observationCount.coerceAtLeast(0)
)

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
 * Monthly counts pass through unclamped, unlike the hotspot counts.
 */
fun ProvinceMonthlyResponseDto.toDomain(): List<ProvinceMonthlySpecies> = species.map { dto ->
    ProvinceMonthlySpecies(
        scientificName = dto.scientificName,
        monthlyCounts = dto.monthlyCounts
    )
}

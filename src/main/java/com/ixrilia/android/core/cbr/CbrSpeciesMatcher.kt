/*
 * Resolves CBR species entries to local catalog Species in three tiers: direct scientific-name
 * lookup, lookup through a GBIF-to-Avilist name mapping, and a Chinese common-name fallback for
 * entries neither tier found. Every database read is batched up front, and a final pass then
 * builds results in input order. Matched entries are copied with matchedSpecies set, plus a short
 * note for mapped or Chinese-name matches.
 */
package com.ixrilia.android.core.cbr

import com.ixrilia.android.core.data.database.dao.SpeciesDao
import com.ixrilia.android.core.data.database.dao.SpeciesNameMappingDao
import com.ixrilia.android.core.data.database.entity.SpeciesNameMappingEntity
import com.ixrilia.android.core.data.database.entity.toDomain
import com.ixrilia.android.core.data.model.Species
import javax.inject.Inject

/**
 * 将 CBR 物种名称匹配到本地图鉴中的 Species 对象。
 *
 * 匹配策略（按优先级）：
 * 1. 学名直接匹配
 * 2. 通过学名映射（GBIF → Avilist）
 * 3. 中文名匹配（学名变更时的 fallback）
 */
class CbrSpeciesMatcher @Inject constructor(
    private val speciesDao: SpeciesDao,
    private val mappingDao: SpeciesNameMappingDao,
) {

    /**
     * 匹配一组 CBR 物种条目到本地图鉴
     */
    suspend fun match(entries: List<CbrSpeciesEntry>): List<CbrSpeciesEntry> {
        // Empty input returns before any DAO query runs.
        if (entries.isEmpty()) return emptyList()

        // 批量拉取 GBIF→Avilist 映射
        val gbifNames = entries.map { it.scientificName }
        // If several mappings share a gbifName, associateBy keeps the last one.
        val mappings = mappingDao.fetchByGbifNames(gbifNames).associateBy { it.gbifName }

        // 提取所有需要匹配的学名（原学名 + mapping 后的）
        val allQueryNames = entries.flatMap { entry ->
            listOf(
                entry.scientificName,
                mappings[entry.scientificName]?.avilistName,
            ).filterNotNull()
        }.distinct()

        // 拉取匹配的图鉴物种
        val speciesByName = speciesDao.fetchByScientificNames(allQueryNames)
            .associate { it.scientificName to it.toDomain() }

        // 对于学名未匹配的物种，提取待中文名 fallback 的条目
        val needsChineseFallback = entries.filter { entry ->
            speciesByName[entry.scientificName] == null &&
            mappings[entry.scientificName]?.let { speciesByName[it.avilistName] } == null
        }

        // 中文名 fallback 批量查询
        val chineseNames = needsChineseFallback.map { it.chineseName }.filter { it.isNotBlank() }
        // The query is skipped when no fallback entry has a non-blank Chinese name; species with a
        // null commonNameZh fall under a key that blank-checked entries never look up.
        val chineseMatchedSpecies = if (chineseNames.isNotEmpty()) {
            speciesDao.fetchByChineseNames(chineseNames)
                .map { it.toDomain() }
                .groupBy { it.commonNameZh ?: "" }
        } else {
            emptyMap<String, List<Species>>()
        }

        // 中文名匹配时也拉取反向映射（查当前学名是否在 avilist_name 中）
        val chineseMatchedGbifNames = chineseMatchedSpecies.values
            .flatten().map { it.scientificName }
        val reverseMappings = if (chineseMatchedGbifNames.isNotEmpty()) {
            // Keyed by avilistName, so a lookup with a matched species' scientific name finds the
            // mapping that points to that species.
            mappingDao.fetchByAvilistNames(chineseMatchedGbifNames)
                .associateBy { it.avilistName }
        } else {
            emptyMap<String, SpeciesNameMappingEntity>()
        }

        // Tier order matters: a direct hit wins even when a mapping exists, and the Chinese
        // fallback only runs when neither earlier tier matched.
        return entries.map { entry ->
            // 1. 直接匹配 → 无需说明
            val directMatch = speciesByName[entry.scientificName]
            if (directMatch != null) {
                return@map entry.copy(matchedSpecies = directMatch)
            }

            // 2. 通过映射匹配 → 学名已更名，显示说明
            val mapping = mappings[entry.scientificName]
            if (mapping != null) {
                val mappedMatch = speciesByName[mapping.avilistName]
                if (mappedMatch != null) {
                    return@map entry.copy(matchedSpecies = mappedMatch, shortDescription = shortDescription(mapping.description))
                }
            }

            // 3. 中文名匹配 → 有对应反向映射时显示映射说明，否则显示兜底说明
            if (entry.chineseName.isNotBlank()) {
                val chineseMatches = chineseMatchedSpecies[entry.chineseName]
                // When several catalog species share the Chinese name, the first one returned by
                // the DAO is used.
                val bestMatch = chineseMatches?.firstOrNull()
                if (bestMatch != null) {
                    val reverseMapping = reverseMappings[bestMatch.scientificName]
                    // The mapping's own note is shown only if that mapping comes from this entry's
                    // scientific name; otherwise the generic fallback note is used.
                    val description = if (reverseMapping != null && reverseMapping.gbifName == entry.scientificName) {
                        shortDescription(reverseMapping.description)
                    } else {
                        "学名变更，按中文名匹配"
                    }
                    return@map entry.copy(matchedSpecies = bestMatch, shortDescription = description)
                }
            }

            // Unmatched entries come back unchanged, keeping whatever matchedSpecies and
            // shortDescription they already had.
            entry
        }
    }

    companion object {
        /** 提取描述首句（含句号），供快速上下文展示 */
        fun shortDescription(text: String): String {
            // Only the full-width period counts as a sentence end: "A。B。" has the first one at
            // index 1 and yields "A。", while text without one is returned whole.
            val idx = text.indexOf('。')
            return if (idx >= 0) text.substring(0, idx + 1) else text
        }
    }
}

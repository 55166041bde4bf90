package com.ixrilia.android.core.export

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Reaches the export service from code that Hilt does not inject, e.g.
 * `EntryPointAccessors.fromApplication(context, ExportEntryPoint::class.java)`.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExportEntryPoint {
    fun exportService(): ExportService
}

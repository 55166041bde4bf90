package com.ixrilia.android.core.cbr

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Reaches the bound CBR importer from code that Hilt does not inject, e.g.
 * `EntryPointAccessors.fromApplication(context, CbrEntryPoint::class.java)`.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface CbrEntryPoint {
    fun cbrImporter(): CbrImporter
}

package com.ixrilia.android.core.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dagger.hilt.android.EntryPointAccessors

/** The app's own Hilt graph (IxriLiaApplication) and ids from tools/birds-db/species-ids.tsv. */
val appGraph: DataLayerEntryPoint
    get() = EntryPointAccessors.fromApplication(
        ApplicationProvider.getApplicationContext<Context>(),
        DataLayerEntryPoint::class.java,
    )

const val BULBUL = "f552b15b-ef39-5d05-8333-687d1358f1d5" // 白头鹎 Pycnonotus sinensis
const val SPARROW = "30865d50-09d8-57cc-96d8-5291c0931b6e" // 麻雀 Passer montanus

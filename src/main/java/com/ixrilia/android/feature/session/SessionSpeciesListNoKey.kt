/*
 * Function object that returns null for any argument it receives.
 */
package com.ixrilia.android.feature.session

object SessionSpeciesListNoKey : (Any) -> Any? {
    override fun invoke(it: Any) = null
}

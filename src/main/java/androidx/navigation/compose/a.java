/*
 * Captures a DialogNavigator, a NavBackStackEntry and a SnapshotStateList. When invoked with a
 * DisposableEffectScope, it hands all four to DialogHostKt$DialogHost$1$2.a and returns that
 * result.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.functions.Function1;

public final class a implements Function1 {
    public final SnapshotStateList d;
    public final NavBackStackEntry e;
    public final DialogNavigator f;

    /**
     * The parameter order differs from the field order: the list comes last here but is stored in
     * d.
     */
    public a(DialogNavigator dialogNavigator, NavBackStackEntry navBackStackEntry, SnapshotStateList snapshotStateList) {
        this.d = snapshotStateList;
        this.e = navBackStackEntry;
        this.f = dialogNavigator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return DialogHostKt$DialogHost$1$2.a(this.d, this.e, this.f, (DisposableEffectScope) obj);
    }
}

/*
 * Two composable slots for one top-level tab, both given the caller's Composer and int. Kind 0
 * renders the tab's icon through IxriLiaAppKt, and any other kind renders its label.
 */
package com.ixrilia.android.shared.ui.navigation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TopLevelTabContent implements Function2 {
    public final int kind;
    public final TopLevelTab tab;

    public TopLevelTabContent(TopLevelTab topLevelTab, int i) {
        this.kind = i;
        this.tab = topLevelTab;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return switch (this.kind) {
            // The second argument is unboxed in both branches, so it must be a non-null Integer.
            case 0 -> IxriLiaAppKt.topLevelTabIcon(this.tab, (Composer) obj, ((Integer) obj2).intValue());
            default -> IxriLiaAppKt.topLevelTabLabel(this.tab, (Composer) obj, ((Integer) obj2).intValue());
        };
    }
}

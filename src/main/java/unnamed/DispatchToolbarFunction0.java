/*
 * A no-argument function that holds a toolbar provider and a data provider. It passes both to one
 * of three static AndroidTextContextMenuToolbarProvider methods chosen by kind and returns the
 * result.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;

import kotlin.jvm.functions.Function0;

public final class DispatchToolbarFunction0 implements Function0 {

    // Selects which lambda body invoke runs
    public final int kind;

    /**
     * Passed as the first argument in every branch, followed by dataProvider. Neither is checked
     * for null here.
     */
    public final AndroidTextContextMenuToolbarProvider toolbarProvider;

    public final TextContextMenuDataProvider dataProvider;

    public DispatchToolbarFunction0(AndroidTextContextMenuToolbarProvider androidTextContextMenuToolbarProvider, TextContextMenuDataProvider textContextMenuDataProvider, int kind) {
        this.kind = kind;
        this.toolbarProvider = androidTextContextMenuToolbarProvider;
        this.dataProvider = textContextMenuDataProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidTextContextMenuToolbarProvider.e(this.toolbarProvider, this.dataProvider);
            case 1:
                return AndroidTextContextMenuToolbarProvider.d(this.toolbarProvider, this.dataProvider);
            default:
                return AndroidTextContextMenuToolbarProvider.b(this.toolbarProvider, this.dataProvider);
        }
    }
}

/*
 * Adapts five unrelated four-argument calls to Function4, so each one can be passed where a
 * four-parameter function is expected. One object is bound at construction as target and becomes
 * the first argument of the call, and the four invoke arguments follow it in order. kind is fixed
 * at construction and chooses the call. The caller must supply arguments whose runtime types match
 * that branch's casts.
 */
package unnamed;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.ixrilia.android.feature.home.HomeScreenKt;
import com.ixrilia.android.shared.ui.theme.BMIconSizeValues;

import kotlin.jvm.functions.Function4;

public final class Function4Dispatcher implements Function4 {
    public final Object target;
    public final int kind;

    /**
     * Any kind outside 0 to 3 falls to the last branch, which expects target to be a State.
     */
    public Function4Dispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return AndroidParagraphIntrinsics.a((AndroidParagraphIntrinsics) target, (FontFamily) first, (FontWeight) second, (FontStyle) third, (FontSynthesis) fourth);
            case 1:
                // Kind 1 binds a SupportSQLiteQuery. The four arguments follow the parameter list
                // of SQLiteDatabase.CursorFactory.newCursor: database, driver, table name and
                // query.
                return FrameworkSQLiteDatabase.e((SupportSQLiteQuery) target, (SQLiteDatabase) first, (SQLiteCursorDriver) second, (String) third, (SQLiteQuery) fourth);
            case 2:
                // Kind 2 is a composable call. The second and fourth arguments are boxed Integers
                // and the third is the Composer, so the caller must pass them in that order.
                return HomeScreenKt.renderCarouselPlaceholder((BMIconSizeValues) target, (LazyItemScope) first, (Integer) second, (Composer) third, (Integer) fourth);
            case 3:
                return SelectionManager.c((SelectionManager) target, (Boolean) first, (LayoutCoordinates) second, (Offset) third, (SelectionAdjustment) fourth);
            default:
                // The Float arguments are cast to Float without unboxing, so the target receives
                // the wrapper objects.
                return TransformableStateKt.c((State) target, (Offset) first, (Float) second, (Offset) third, (Float) fourth);
        }
    }
}

/*
 * Bridges four unrelated callback interfaces to static helpers by holding two untyped references,
 * owner and target, and casting them to whatever the invoked callback needs. The method that is
 * called decides the casts, so owner and target must match that method's expected types. A
 * mismatch fails with ClassCastException when the callback fires, not at construction. Both
 * references are final and never change after construction.
 */
package unnamed;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.TextRangeLayoutMeasureResult;
import androidx.compose.foundation.text.TextRangeLayoutMeasureScope;
import androidx.compose.foundation.text.TextRangeScopeMeasurePolicy;
import androidx.compose.runtime.composer.RememberManager;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditor;
import androidx.compose.runtime.composer.linkbuffer.SlotTableEditorKt;
import androidx.compose.ui.text.AnnotatedString;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tmsqmsp.oaid2.IVendorCallback;

public final class CallbackAdapter implements CancelListener, SlotTableEditor.VisitSlotsInRememberOrderCallback, TextRangeScopeMeasurePolicy, IVendorCallback {
    public final Object owner;
    public final Object target;

    public CallbackAdapter(Object owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    @Override // androidx.compose.foundation.text.TextRangeScopeMeasurePolicy
    public TextRangeLayoutMeasureResult measure(TextRangeLayoutMeasureScope textRangeLayoutMeasureScope) {
        return TextLinkScope.k((TextLinkScope) this.owner, (AnnotatedString.Range) this.target, textRangeLayoutMeasureScope);
    }

    @Override // androidx.compose.runtime.composer.linkbuffer.SlotTableEditor.VisitSlotsInRememberOrderCallback
    public boolean visit(int i, int i1, Object obj) {
        return SlotTableEditorKt.a((SlotTableEditor) this.owner, (RememberManager) this.target, i, i1, obj);
    }

    @Override
    public void onCancel() {
        // Cancels the animator before running the deferred action, so the action runs only after
        // cancel returns; if cancel throws, the action never runs.
        AnimatorHolder animatorHolder = (AnimatorHolder) this.owner;
        DeferredActionRunnable deferredActionRunnable = (DeferredActionRunnable) this.target;
        animatorHolder.cancel();
        deferredActionRunnable.run();
    }

    @Override // com.tencent.tmsqmsp.oaid2.IVendorCallback
    public void onResult(boolean z, String str, String str1) {
        com.tencent.gaya.foundation.internal.nb.a((com.tencent.gaya.foundation.internal.nb) this.owner, (Streams.Callback) this.target, z, str, str1);
    }
}

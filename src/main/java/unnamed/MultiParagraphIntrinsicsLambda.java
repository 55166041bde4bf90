/*
 * Wraps MultiParagraphIntrinsics as a no-argument function returning a boxed Float. Id 0 calls the
 * b helper and any other id calls the a helper.
 */
package unnamed;

import androidx.compose.ui.text.MultiParagraphIntrinsics;

import kotlin.jvm.functions.Function0;

public final class MultiParagraphIntrinsicsLambda implements Function0 {
    /**
     * Only 0 is tested, so every other id, negatives included, reaches the default branch.
     */
    public final int classId;
    public final MultiParagraphIntrinsics intrinsics;

    public MultiParagraphIntrinsicsLambda(MultiParagraphIntrinsics multiParagraphIntrinsics, int i) {
        this.classId = i;
        this.intrinsics = multiParagraphIntrinsics;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Float.valueOf(MultiParagraphIntrinsics.b(this.intrinsics));
            default:
                return Float.valueOf(MultiParagraphIntrinsics.a(this.intrinsics));
        }
    }
}

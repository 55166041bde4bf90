/*
 * A one-argument callback that holds a receiver object, two ints and a selector, and when invoked
 * passes those with its argument to one of two library functions. The selector decides both which
 * function runs and which types the receiver and the argument must have.
 */
package unnamed;

import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.StrategyKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

import kotlin.jvm.functions.Function1;

public final class MeasureLambda implements Function1 {
    public final Object receiver;
    public final int carouselMainAxisSize;
    public final int availableSpace;
    public final int value;
    /**
     * The ints are taken in order: first into carouselMainAxisSize, second into availableSpace,
     * third into the selector; the receiver comes last.
     */
    public MeasureLambda(int n, int n2, int n3, Object object) {
        this.value = n3;
        this.receiver = object;
        this.carouselMainAxisSize = n;
        this.availableSpace = n2;
    }

    @Override
    public final Object invoke(Object object) {
        // Selector 0 falls out of the switch and needs a Path receiver with a ParagraphInfo
        // argument. Any other value needs a KeylineList receiver with a KeylineListScope argument.
        // A mismatched pair throws ClassCastException.
        switch (this.value) {
            default: {
                return StrategyKt.a((KeylineList)this.receiver, this.carouselMainAxisSize, this.availableSpace, (KeylineListScope)object);
            }
            case 0: 
        }
        return MultiParagraph.a((Path)this.receiver, this.carouselMainAxisSize, this.availableSpace, (ParagraphInfo)object);
    }
}

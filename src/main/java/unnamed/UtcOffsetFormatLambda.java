/*
 * Function1 that configures a UTC offset format builder. It passes the two captured WhenToOutput
 * values, the separator flag and the builder to UtcOffsetFormatKt.j for variant 0 or
 * UtcOffsetFormatKt.f otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.UtcOffsetFormatKt;
import kotlinx.datetime.format.WhenToOutput;

public final class UtcOffsetFormatLambda implements Function1 {
    public final int variant;
    public final WhenToOutput leadingOutput;
    public final boolean useSeparator;
    public final WhenToOutput trailingOutput;

    /**
     * The first WhenToOutput becomes leadingOutput and the second trailingOutput; both targets
     * receive them in that order around useSeparator.
     */
    public UtcOffsetFormatLambda(WhenToOutput whenToOutput, boolean useSeparator, WhenToOutput whenToOutput2, int variant) {
        this.variant = variant;
        this.leadingOutput = whenToOutput;
        this.useSeparator = useSeparator;
        this.trailingOutput = whenToOutput2;
    }

    @Override
    public final Object invoke(Object p1) {
        int variant = this.variant;
        WhenToOutput whenToOutput = this.trailingOutput;
        boolean useSeparator = this.useSeparator;
        WhenToOutput whenToOutput2 = this.leadingOutput;
        // The argument must be a DateTimeFormatBuilder.WithUtcOffset, cast before the variant is
        // checked.
        DateTimeFormatBuilder.WithUtcOffset utcOffsetFormatBuilder = (DateTimeFormatBuilder.WithUtcOffset) p1;
        switch (variant) {
            case 0:
                return UtcOffsetFormatKt.j(whenToOutput2, useSeparator, whenToOutput, utcOffsetFormatBuilder);
            default:
                return UtcOffsetFormatKt.f(whenToOutput2, useSeparator, whenToOutput, utcOffsetFormatBuilder);
        }
    }
}

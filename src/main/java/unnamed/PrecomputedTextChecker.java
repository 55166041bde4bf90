/*
 * Reports whether a character sequence is an Android PrecomputedText; the int constructor argument
 * is passed straight to the superclass.
 */
package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextChecker
extends ProfileInstallerAdapter {
    @Override
    public final boolean isPrecomputedText(CharSequence charSequence) {
        return charSequence instanceof PrecomputedText;
    }

    public PrecomputedTextChecker(int value) {
        super(value);
    }
}

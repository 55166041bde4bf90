/*
 * Routes a text-related save call to one of thirty helper functions through a single stateless
 * Function2, with the selector choosing the helper. arg0 is cast to SaverScope in every case. The
 * type of arg1 depends on the case: text ranges, styles, locales, annotations, units and, in the
 * default case, a ScrollState. Cases 0 to 23 call SaversKt, cases 24 to 28 call Savers_androidKt,
 * and any other selector calls ScrollState.b; the helper's return value is passed back unchanged.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.EmojiSupportMatch;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.ParagraphStyle;
import androidx.compose.ui.text.PlatformParagraphStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.TextLinkStyles;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.UrlAnnotation;
import androidx.compose.ui.text.VerbatimTtsAnnotation;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.Hyphens;
import androidx.compose.ui.text.style.LineBreak;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDirection;
import androidx.compose.ui.text.style.TextMotion;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitType;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class TextSaverDispatch implements Function2 {
    /**
     * The only field; a selector of 29, 100 or -1 lands in the ScrollState default case.
     */
    public final int selector;

    public TextSaverDispatch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // The selector must match the runtime type of arg1. Selector 1 with a TextRange reaches
        // SaversKt.X, but selector 1 with a Shadow throws a ClassCastException at the cast.
        switch (selector) {
            // Case 0 casts arg1 to a raw List, so this line checks only that it is a list, not
            // what the list contains.
            case 0: return SaversKt.g0((SaverScope) arg0, (List) arg1);
            case 1: return SaversKt.X((SaverScope) arg0, (TextRange) arg1);
            case 2: return SaversKt.v((SaverScope) arg0, (Shadow) arg1);
            case 3: return SaversKt.C((SaverScope) arg0, (TextAlign) arg1);
            case 4: return SaversKt.h0((SaverScope) arg0, (TextDirection) arg1);
            case 5: return SaversKt.c((SaverScope) arg0, (Hyphens) arg1);
            case 6: return SaversKt.m((SaverScope) arg0, (FontStyle) arg1);
            case 7: return SaversKt.i((SaverScope) arg0, (FontSynthesis) arg1);
            case 8: return SaversKt.N((SaverScope) arg0, (TextUnit) arg1);
            // Case 9 needs the nested LinkAnnotation.Clickable type; any other LinkAnnotation
            // subtype fails this cast.
            case 9: return SaversKt.t((SaverScope) arg0, (LinkAnnotation.Clickable) arg1);
            case 10: return SaversKt.u((SaverScope) arg0, (TextUnitType) arg1);
            case 11: return SaversKt.K((SaverScope) arg0, (Offset) arg1);
            case 12: return SaversKt.Q((SaverScope) arg0, (AnnotatedString.Range) arg1);
            case 13: return SaversKt.M((SaverScope) arg0, (LocaleList) arg1);
            case 14: return SaversKt.a0((SaverScope) arg0, (Locale) arg1);
            case 15: return SaversKt.l((SaverScope) arg0, (LineHeightStyle) arg1);
            // Cases 16 to 18 take the nested Alignment, Trim and Mode types of LineHeightStyle,
            // while case 15 takes a LineHeightStyle itself.
            case 16: return SaversKt.O((SaverScope) arg0, (LineHeightStyle.Alignment) arg1);
            case 17: return SaversKt.R((SaverScope) arg0, (LineHeightStyle.Trim) arg1);
            case 18: return SaversKt.V((SaverScope) arg0, (LineHeightStyle.Mode) arg1);
            case 19: return SaversKt.r((SaverScope) arg0, (VerbatimTtsAnnotation) arg1);
            case 20: return SaversKt.e0((SaverScope) arg0, (ParagraphStyle) arg1);
            case 21: return SaversKt.H((SaverScope) arg0, (UrlAnnotation) arg1);
            case 22: return SaversKt.j((SaverScope) arg0, (SpanStyle) arg1);
            case 23: return SaversKt.s((SaverScope) arg0, (TextLinkStyles) arg1);
            // The Savers_androidKt cases start here and keep the same SaverScope-first form.
            case 24: return Savers_androidKt.d((SaverScope) arg0, (PlatformParagraphStyle) arg1);
            case 25: return Savers_androidKt.i((SaverScope) arg0, (EmojiSupportMatch) arg1);
            case 26: return Savers_androidKt.g((SaverScope) arg0, (LineBreak) arg1);
            case 27: return Savers_androidKt.e((SaverScope) arg0, (TextMotion) arg1);
            case 28: return Savers_androidKt.c((SaverScope) arg0, (TextMotion.Linearity) arg1);
            default: return ScrollState.b((SaverScope) arg0, (ScrollState) arg1);
        }
    }
}

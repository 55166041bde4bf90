/*
 * Shows and hides the soft keyboard for an assigned view through its WindowInsetsController, and
 * uses the OptionalConverter superclass behaviour when no view or controller is available. hide
 * may first hide the keyboard through the input method manager, then asks the controller to hide
 * the IME insets, and skips the superclass once a controller exists. show asks the controller, if
 * there is one, to show the IME, and then calls the superclass show in every case.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityController extends OptionalConverter {
    /**
     * Assigned from outside after construction. While it is null, hide goes straight to super.hide
     * and show does only super.show.
     */
    public View view;

    @Override
    public final void hide() {
        View view = this.view;
        WindowInsetsController controller;
        if (view != null) {
            controller = view.getWindowInsetsController();
        } else {
            controller = null;
        }

        if (controller != null) {
            // The flag starts false and is handed to the listener. The check below reads it right
            // after the listener is registered.
            final AtomicBoolean imeControllable = new AtomicBoolean(false);
            final ImeInsetsListener listener = new ImeInsetsListener(imeControllable);
            controller.addOnControllableInsetsChangedListener(listener);
            // Fall back to the input method manager while the IME insets are not controllable.
            if (!imeControllable.get() && view != null) {
                Object service = view.getContext().getSystemService("input_method");
                ((InputMethodManager) service).hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

            // The listener is used only for that one check, so it is removed before the hide
            // request. The controller hide runs whether or not the input method manager fallback
            // ran.
            controller.removeOnControllableInsetsChangedListener(listener);
            controller.hide(WindowInsets.Type.ime());
            return;
        }

        // Reached only when there is no view or the view returned no controller.
        super.hide();
    }

    @Override
    public final void show() {
        View view = this.view;
        if (view != null && Build.VERSION.SDK_INT < 33) {
            Object service = view.getContext().getSystemService("input_method");
            ((InputMethodManager) service).isActive();
        }

        WindowInsetsController controller;
        if (view != null) {
            controller = view.getWindowInsetsController();
        } else {
            controller = null;
        }

        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }

        // Unlike hide, show calls the superclass after a controller request too.
        super.show();
    }

    /**
     * Target and kind go straight to the superclass. The view stays null until it is assigned.
     */
    public ImeVisibilityController(Object target, int kind) {
        super(target, kind);
    }
}

/*
 * Switches the window's system bars between light and dark appearance. Each request is written
 * both to the decor view's legacy visibility flags and to the platform WindowInsetsController, so
 * the two paths stay in step.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.collection.SimpleArrayMap;

public class ApiWindowInsetsController {
    public final WindowInsetsController insetsController;
    public final Window window;

    /**
     * The controller is looked up once here through Window.getInsetsController, which the platform
     * added in API 30.
     */
    public ApiWindowInsetsController(Window window) {
        WindowInsetsController insetsController;
        insetsController = window.getInsetsController();
        new SimpleArrayMap<>();
        this.insetsController = insetsController;
        this.window = window;
    }

    public void setAppearanceLightStatusBars(boolean z) {
        applyAppearance(8192, 8, z);
    }

    public void setAppearanceLightNavigationBars(boolean z) {
        applyAppearance(16, 16, z);
    }

    /**
     * i is the decor-view flag bit and i2 the appearance mask, and z sets or clears both. For
     * example, (16, 16, false) ANDs the flags with ~16 and then passes appearance 0 under mask 16.
     */
    public final void applyAppearance(int i, int i2, boolean z) {
        if (this.window != null) {
            if (z) {
                View decorView = this.window.getDecorView();
                decorView.setSystemUiVisibility(i | decorView.getSystemUiVisibility());
            } else {
                View decorView2 = this.window.getDecorView();
                decorView2.setSystemUiVisibility((~i) & decorView2.getSystemUiVisibility());
            }
        }
        if (z) {
            this.insetsController.setSystemBarsAppearance(i2, i2);
        } else {
            this.insetsController.setSystemBarsAppearance(0, i2);
        }
    }
}

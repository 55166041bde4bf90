/*
 * Subclasses InsetsHandler so that construction refreshes the snapshot's impl once, applyInsets
 * does nothing, and setInsets behaves as in the superclass.
 */
package unnamed;

public class DefaultChannelHandler extends InsetsHandler {
    public DefaultChannelHandler(InsetsSnapshot insetsSnapshot) {
        super(insetsSnapshot);
        insetsSnapshot.impl.refresh();
    }

    @Override // unnamed.InsetsHandler
    public void applyInsets(InsetsSnapshot insetsSnapshot) {
    }

    @Override // unnamed.InsetsHandler
    public void setInsets(int typeMask, InsetValues insetValues) {
        super.setInsets(typeMask, insetValues);
    }

    public DefaultChannelHandler() {
    }
}

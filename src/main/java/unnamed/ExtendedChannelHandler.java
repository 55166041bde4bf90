/*
 * DefaultChannelHandler subclass adding nothing; constructors just pass through an optional state.
 */
package unnamed;

public final class ExtendedChannelHandler extends DefaultChannelHandler {

    public ExtendedChannelHandler() {}

    public ExtendedChannelHandler(ChannelHandlerState state) {
        super(state);
    }

}

/*
 * Final subclass of j that declares no members, so all of its behavior is inherited.
 */
package unnamed;

public final class AppFragment extends androidx.fragment.app.j {}

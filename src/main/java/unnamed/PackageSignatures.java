/*
 * Looks up a package's signing Signature array through PackageManager.getPackageInfo with
 * GET_SIGNATURES. An unknown package throws NameNotFoundException, which reaches the caller.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public abstract class PackageSignatures {
    public Signature[] getSignatures(PackageManager pm, String packageName)
            throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNATURES)
                .signatures;
    }
}

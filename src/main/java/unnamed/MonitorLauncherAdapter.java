/*
 * Forwards each event it receives through its single callback method to the monitor launcher's
 * static handler.
 */
package unnamed;

import com.tencent.rmonitor.manager.RMonitorLauncher;

public final class MonitorLauncherAdapter implements com.tencent.gaya.foundation.internal.y5 {
   @Override
   public final void a(com.tencent.gaya.foundation.internal.ia event) {
      RMonitorLauncher.a(event);
   }
}

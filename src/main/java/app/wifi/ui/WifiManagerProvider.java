package app.wifi.ui;

import app.network.manager.NetworkManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless factory shared through INSTANCE; each call to invoke() builds a new NetworkManager with
 * default arguments.
 */
public final class WifiManagerProvider extends Lambda<NetworkManager> implements Function0<NetworkManager> {
   public static final WifiManagerProvider INSTANCE = new WifiManagerProvider();

   public WifiManagerProvider() {
      super(0);
   }

   @Override

   public final NetworkManager invoke() {

      return new NetworkManager(null, null, false);

   }

}

package app.wifi.ui;

import app.network.manager.NetworkManager;

import l.z.d.m_2;

/**
 * Stateless factory shared through INSTANCE; each call to c() builds a new NetworkManager with
 * default arguments.
 */
public final class WifiManagerProvider extends m_2<NetworkManager> implements l.z.c.a<NetworkManager> {
   public static final WifiManagerProvider INSTANCE = new WifiManagerProvider();

   public WifiManagerProvider() {
      super(0);
   }

   @Override

   public final NetworkManager c() {

      // The mask 7 in the last-but-one argument makes the three leading arguments take their
      // defaults, so the nulls and false are placeholders.
      return new NetworkManager(null, null, false, 7, null);

   }

}

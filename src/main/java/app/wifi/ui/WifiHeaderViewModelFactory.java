package app.wifi.ui;

import e.p.j0;
import e.p.l0;

import app.business.wifi.repository.WifiRepository;
import app.wifi.data.WifiDataSource;

import l.z.d.l_2;

/**
 * Factory that only builds WifiHeaderViewModel, giving each one a fresh repository and data
 * source.
 */
public final class WifiHeaderViewModelFactory implements l0.b {
   @Override

   public <T extends j0> T a(Class<T> modelClass) {

      l_2.e(modelClass, "modelClass");

      // Any class that WifiHeaderViewModel cannot be assigned to is refused rather than built with
      // the wrong type.
      if (!modelClass.isAssignableFrom(WifiHeaderViewModel.class)) {

         throw new IllegalArgumentException("Unknown ViewModel class");

      }

      return (T) new WifiHeaderViewModel(new WifiRepository(new WifiDataSource()));

   }

}

/*
 * ViewModelProvider factory that builds a WifiHeaderViewModel over a new WifiRepository and
 * WifiDataSource on every call.
 */
package app.wifi.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.business.wifi.repository.WifiRepository;
import app.wifi.data.WifiDataSource;

import kotlin.jvm.internal.Intrinsics;

public final class WifiHeaderViewModelFactory implements ViewModelProvider.Factory {
   @Override

   public <T extends ViewModel> T create(Class<T> modelClass) {

      Intrinsics.checkNotNullParameter(modelClass, "modelClass");

      // Accepts WifiHeaderViewModel or any supertype of it; any other class throws
      // IllegalArgumentException.
      if (!modelClass.isAssignableFrom(WifiHeaderViewModel.class)) {

         throw new IllegalArgumentException("Unknown ViewModel class");

      }

      return (T) new WifiHeaderViewModel(new WifiRepository(new WifiDataSource()));

   }

}

/*
 * View model built on a WifiRepository that it passes to BaseViewModel and keeps for
 * getRepository; it calls loadData as soon as it is constructed.
 */
package app.wifi.ui;

import app.business.wifi.repository.WifiRepository;
import app.business.wifi.viewmodel.BaseViewModel;

public final class WifiHeaderViewModel extends BaseViewModel {

   public final WifiRepository repository;

   public WifiHeaderViewModel(WifiRepository repository) {

      super(repository);

      this.repository = repository;

      loadData();

   }

   @Override
   public WifiRepository getRepository() {

      return this.repository;

   }
}

/*
 * Shows the current connection state and a list of network items, and sends user actions to shared
 * view models. initObserver ties two LiveData streams to the view lifecycle. Connection info from
 * the NetworkMonitor singleton goes to updateConnectionState, which sets the name, description and
 * button texts. List data from the activity-scoped header view model goes to updateWifiList, which
 * refills the MultiTypeAdapter. Clicks on the smart button and on list items go to the
 * activity-scoped WifiViewModel. The root view is handed to a lazily built NetworkManager once the
 * button is laid out, and it is cleared again in onDestroyView.
 */
package app.wifi.ui;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drakeet.multitype.MultiTypeAdapter;

import app.business.wifi.model.WifiListData;
import app.business.wifi.util.log.AppLogger;
import app.business.wifi.viewmodel.home.WifiViewModel;
import app.business.wifi.viewmodel.home.WifiViewModelFactory;
import com.app.core.view.ItemAdapter.ItemClickCallback;
import app.common.base.fragment.BaseFragment;
import app.common.status.PermissionStatus;
import app.common.status.WifiStatus;
import app.common.view.lifecycle.LifecycleViewBinder;
import com.common.lib.core.util.statusbar.StatusBarUtil;
import app.data.item.NetworkItem;
import app.data.net.info.NetworkInfo;
import app.data.net.info.monitor.NetworkMonitor;
import app.ext.view.ViewClickBinder;
import app.network.manager.NetworkManager;
import app.wifi.Layouts;
import app.wifi.databinding.WifiFragmentBinding;
import app.wifi.ui.delegate.WifiItemDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Route(path = "/v_wi/fragment/home")
public class WifiHeaderFragment extends BaseFragment<WifiFragmentBinding, WifiViewModel> {
   /**
    * Built on the first getNetworkManager call through WifiManagerProvider; after that, the same
    * NetworkManager instance is returned.
    */
   public final Lazy networkManager;

   /**
    * Resolved on first use through a ViewModelProvider scoped to the activity, so it needs the
    * fragment attached (requireActivity throws otherwise) and is shared with other users of the
    * same activity.
    */
   public final Lazy headerViewModel;

   /**
    * Created on first use with one delegate for NetworkItem; the same adapter instance is set on
    * the recycler in initViews and refilled by updateWifiList.
    */
   public final Lazy wifiListAdapter;

   /**
    * clearViewCache empties this map once it exists and skips it while it is null.
    */
   public HashMap viewCache;

   /**
    * The root of this fragment's view while it has one, handed to the network manager.
    */
   public View rootView;


   /**
    * The first call builds the adapter through WifiListAdapterInitializer; later calls return that
    * same instance.
    */
   public final MultiTypeAdapter getWifiListAdapter() {

      return (MultiTypeAdapter) this.wifiListAdapter.getValue();

   }

   public final WifiHeaderViewModel getHeaderViewModel() {

      return (WifiHeaderViewModel) this.headerViewModel.getValue();

   }

   @Override
   public void onDestroyView() {

      super.onDestroyView();

      // Cleared so the fragment keeps no reference to the destroyed view tree; initViews sets it
      // again for the next view.
      this.rootView = null;

      // This runs after super.onDestroyView, handing the manager the cleared rootView.
      this.getNetworkManager().setView(this.rootView);

      // Drops any cached views so none outlive the destroyed view hierarchy.
      clearViewCache();

   }

   @Override
   public void onResume() {

      super.onResume();

      // Each onResume call asks the monitor to refresh, and the result arrives through the observer
      // set up in initObserver.
      NetworkMonitor.getInstance().refresh();

   }

   /**
    * Copies the items into a fresh list, which stays empty when the data has no items, so a null
    * list clears the adapter instead of failing; notifyDataSetChanged then redraws every row.
    */
   public final void updateWifiList(WifiListData data) {

      List dataList = new ArrayList();

      List<NetworkItem> items = data.getItems();

      if (items != null) {

         dataList.addAll(items);

      }

      this.getWifiListAdapter().setItems(dataList);

      this.getWifiListAdapter().notifyDataSetChanged();

   }

   /**
    * Picks one of four fixed texts by mobile generation (2G to 5G) and uses a generic mobile text
    * for any other type. updateConnectionState calls it only for the four mobile types, so from
    * there the default branch is not taken.
    */
   public final void showMobileNetworkName(NetworkInfo info) {

      TextView nameTv = getBinding().wifiNameTv;

      // Kotlin null check that throws with this message if the binding's view is null.
      Intrinsics.checkNotNullExpressionValue(nameTv, "mBinding.wifiNameTv");

      String text;

      switch (info.getType()) {

         case MOBILE_2G:

            text = "\u5f53\u524d2G\u7f51\u7edc";

            break;

         case MOBILE_3G:

            text = "\u5f53\u524d3G\u7f51\u7edc";

            break;

         case MOBILE_4G:

            text = "\u5f53\u524d4G\u7f51\u7edc";

            break;

         case MOBILE_5G:

            text = "\u5f53\u524d5G\u7f51\u7edc";

            break;

         default:

            text = "\u5f53\u524d\u79fb\u52a8\u7f51\u7edc";

      }

      nameTv.setText(text);

   }

   /**
    * Sets both the name and the description text. When called from updateConnectionState, the
    * description is overwritten right after, because every branch there writes
    * contentNetworkDescTv.
    */
   public final void showNoNetwork(NetworkInfo info) {

      TextView textView = getBinding().wifiNameTv;

      Intrinsics.checkNotNullExpressionValue(textView, "mBinding.wifiNameTv");

      textView.setText("\u5f53\u524d\u65e0\u7f51\u7edc");

      textView = getBinding().contentNetworkDescTv;

      Intrinsics.checkNotNullExpressionValue(textView, "mBinding.contentNetworkDescTv");

      textView.setText("\u8bf7\u6253\u5f00\u7f51\u7edc");

   }

   /**
    * Sets only the name text to a fixed label; the description and button texts are left to
    * updateConnectionState.
    */
   public final void showUnknownNetwork(NetworkInfo info) {

      TextView textView = getBinding().wifiNameTv;

      Intrinsics.checkNotNullExpressionValue(textView, "mBinding.wifiNameTv");

      textView.setText("\u672a\u77e5\u7f51\u7edc");

   }

   /**
    * Shows the name from NetworkInfo as it is, with no formatting.
    */
   public final void showWifiName(NetworkInfo info) {

      TextView textView = getBinding().wifiNameTv;

      Intrinsics.checkNotNullExpressionValue(textView, "mBinding.wifiNameTv");

      textView.setText(info.getName());

   }

   /**
    * First sets the name text by connection type. Then it picks the description and button texts
    * by the first unmet condition, checked in order: location permission, location switch, Wi-Fi
    * switch. When all three hold, the texts depend only on whether the type is NOT_CONNECTED.
    * Example: permission granted but location off gives the location-switch description plus the
    * shared button text set at the end.
    */
   public final void updateConnectionState(NetworkInfo info) {

      switch (info.getType()) {

         case NOT_CONNECTED:

            this.showNoNetwork(info);

            break;

         case WIFI:

            this.showWifiName(info);

            break;

         case MOBILE_2G:
         case MOBILE_3G:
         case MOBILE_4G:
         case MOBILE_5G:

            this.showMobileNetworkName(info);

            break;

         default:

            this.showUnknownNetwork(info);

      }

      TextView textView;

      if (!PermissionStatus.INSTANCE.hasLocationPermission()) {

         textView = getBinding().contentNetworkDescTv;

         Intrinsics.checkNotNullExpressionValue(textView, "mBinding.contentNetworkDescTv");

         textView.setText("\u8bf7\u5f00\u542f\u5b9a\u4f4d\u6743\u9650");

      } else if (!PermissionStatus.INSTANCE.isLocationEnabled()) {

         textView = getBinding().contentNetworkDescTv;

         Intrinsics.checkNotNullExpressionValue(textView, "mBinding.contentNetworkDescTv");

         textView.setText("\u8bf7\u5f00\u542f\u5b9a\u4f4d\u5f00\u5173");

      } else if (!WifiStatus.INSTANCE.isWifiEnabled()) {

         textView = getBinding().contentNetworkDescTv;

         Intrinsics.checkNotNullExpressionValue(textView, "mBinding.contentNetworkDescTv");

         textView.setText("\u8bf7\u5f00\u542fWiFi\u5f00\u5173");

      } else {

         // All three checks passed, so the description and button texts now depend only on whether
         // a connection exists.
         if (info.getType() == NetworkInfo.NetworkType.NOT_CONNECTED) {

            textView = getBinding().contentNetworkDescTv;

            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.contentNetworkDescTv");

            textView.setText("\u8bf7\u8fde\u63a5WiFi");

            textView = getBinding().smartBtn;

            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.smartBtn");

            textView.setText("\u7acb\u5373\u8fde\u63a5");
         } else {
            textView = getBinding().contentNetworkDescTv;

            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.contentNetworkDescTv");

            textView.setText("\u7f51\u901f\u8f83\u6162,\u5efa\u8bae\u52a0\u901f");

            textView = getBinding().smartBtn;

            Intrinsics.checkNotNullExpressionValue(textView, "mBinding.smartBtn");

            textView.setText("\u4e00\u952e\u6d4b\u901f");

         }

         // Returns so that the shared button text below, used by the three unmet-condition
         // branches, does not overwrite the text just set.
         return;

      }

      // Reached only from the permission, location-switch or Wi-Fi-switch branches above.
      textView = getBinding().smartBtn;

      Intrinsics.checkNotNullExpressionValue(textView, "mBinding.smartBtn");

      textView.setText("\u7acb\u5373\u5f00\u542f");

   }

   @Override
   public void clearViewCache() {

      HashMap cache = this.viewCache;

      if (cache != null) {

         cache.clear();

      }

   }

   @Override
   public void initViews() {

      // Saved for NetworkManager.setView in bindListeners and cleared in onDestroyView.
      this.rootView = getBinding().getRoot();

      // The first access here creates the lazy adapter and its NetworkItem delegate.
      getBinding().wifiRecycler.setAdapter(getWifiListAdapter());

   }

   @Override
   public void initObserver() {

      super.initObserver();

      // Observed with the view lifecycle owner, so the observer is removed when the view is
      // destroyed and no update touches the binding's views afterwards.
      NetworkMonitor.getInstance().getConnectInfoLiveData().observe(this.getViewLifecycleOwner(), new Observer<NetworkInfo>() {

         @Override
         public final void onChanged(NetworkInfo info) {

            AppLogger.log("DataBindingFragment", "initObserver: mConnectInfoLiveData:it:" + info);

            // A null value posted to the LiveData throws here, before updateConnectionState runs.
            Intrinsics.checkNotNullExpressionValue(info, "it");

            updateConnectionState(info);

         }

      });

      TextView smartNetworkBtn = getBinding().smartBtn;

      Intrinsics.checkNotNullExpressionValue(smartNetworkBtn, "mBinding.smartBtn");

      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();

      Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");

      Lifecycle lifecycle = lifecycleOwner.getLifecycle();

      Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");

      // Ties the smart button to the view's lifecycle, which ends earlier than the fragment's.
      LifecycleViewBinder.bind(smartNetworkBtn, lifecycle);

      // Each emission replaces all adapter items through updateWifiList; the first access here
      // also creates the header view model.
      this.getHeaderViewModel().getWifiList().observe(this.getViewLifecycleOwner(), new Observer<WifiListData>() {

         @Override
         public final void onChanged(WifiListData data) {

            Intrinsics.checkNotNullExpressionValue(data, "it");

            updateWifiList(data);

         }

      });

   }

   @Override
   public void bindListeners() {

      // Light status bar icons over this screen.
      StatusBarUtil.setDarkIcons(requireActivity(), false);

      TextView smartNetworkBtn = getBinding().smartBtn;

      Intrinsics.checkNotNullExpressionValue(smartNetworkBtn, "mBinding.smartBtn");

      // One-argument function object for ViewClickBinder; invoke forwards the clicked view and
      // returns Unit.
      final class SmartButtonClick extends Lambda<Unit> implements Function1<View, Unit> {

         SmartButtonClick() {
            super(1);
         }

         public final void onSmartButtonClick(View it) {

            Intrinsics.checkNotNullParameter(it, "it");

            // Hands the click to the activity-scoped WifiViewModel with the host activity;
            // requireActivity throws if the fragment is detached by then.
            WifiViewModel viewModel = getViewModel();

            FragmentActivity activity = WifiHeaderFragment.this.requireActivity();

            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

            viewModel.onSmartClick(activity);

         }

         @Override
         public Unit invoke(View view) {

            this.onSmartButtonClick(view);

            return Unit.INSTANCE;

         }

      }

      ViewClickBinder.bindClick(smartNetworkBtn, new SmartButtonClick());

      View smartBtnView = getBinding().smartBtn;

      Intrinsics.checkNotNullExpressionValue(smartBtnView, "mBinding.smartBtn");

      // Hand the root view to the manager now if the button is laid out, otherwise after its next layout.
      if (ViewCompat.isLaidOut(smartBtnView) && !smartBtnView.isLayoutRequested()) {

         // Passes the rootView set in initViews; if initViews has not run yet, null is passed.
         getNetworkManager().setView(rootView);

      } else {

         // One-shot listener: it removes itself on the first layout change, so setView runs once
         // for this registration.
         smartBtnView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

               Intrinsics.checkNotNullParameter(view, "view");

               view.removeOnLayoutChangeListener(this);

               // rootView is read when the layout happens, so if onDestroyView has cleared it by
               // then, null is passed.
               getNetworkManager().setView(rootView);

            }

         });

      }

   }

   @Override
   public int getLayoutId() {

      return Layouts.wifi_fragment_wifi_header;

   }

   @Override
   public WifiViewModel createViewModel() {

      // Scoped to the activity, so this fragment shares its WifiViewModel with other fragments of
      // that activity.
      return (new ViewModelProvider(this.requireActivity(), new WifiViewModelFactory())).get(WifiViewModel.class);

   }

   public final NetworkManager getNetworkManager() {

      return (NetworkManager)this.networkManager.getValue();

   }

   /**
    * Only sets up lazy initializers. The activity is not reachable during construction, so each
    * requireActivity call stays inside a lambda that runs on first use.
    */
   public WifiHeaderFragment() {

      // On first access the shared provider builds a new NetworkManager with default arguments.
      this.networkManager = LazyKt.lazy(WifiManagerProvider.INSTANCE);

      final class HeaderViewModelInitializer extends Lambda<WifiHeaderViewModel> implements Function0<WifiHeaderViewModel> {

         HeaderViewModelInitializer() {
            super(0);
         }

         @Override
         public final WifiHeaderViewModel invoke() {

            return (new ViewModelProvider(WifiHeaderFragment.this.requireActivity(), new WifiHeaderViewModelFactory())).get(WifiHeaderViewModel.class);

         }

      }

      this.headerViewModel = LazyKt.lazy(new HeaderViewModelInitializer());

      final class WifiListAdapterInitializer extends Lambda<MultiTypeAdapter> implements Function0<MultiTypeAdapter> {

         WifiListAdapterInitializer() {
            super(0);
         }

         @Override
         public final MultiTypeAdapter invoke() {

            MultiTypeAdapter adapter = new MultiTypeAdapter();

            // Every NetworkItem row gets this callback; a click goes first to the shared
            // WifiViewModel and then to the header view model.
            adapter.register(NetworkItem.class, new WifiItemDelegate(new ItemClickCallback<NetworkItem>() {

               @Override
               public void onItemClick(View itemView, int position, NetworkItem item) {

                  Intrinsics.checkNotNullParameter(itemView, "view");

                  Intrinsics.checkNotNullParameter(item, "t");

                  WifiViewModel viewModel = getViewModel();

                  FragmentActivity activity = WifiHeaderFragment.this.requireActivity();

                  Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

                  viewModel.handleItemClick(activity, item, null);

                  // Runs after the WifiViewModel call and receives the adapter, the clicked
                  // position and the item.
                  getHeaderViewModel().onItemClick(adapter, position, item);

               }

            }));

            return adapter;

         }

      }

      this.wifiListAdapter = LazyKt.lazy(new WifiListAdapterInitializer());

   }

}

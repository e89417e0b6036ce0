/*
 * Shows a compact summary of the devices found on the network. A count label follows the view
 * model's device list, and an underlined link opens the device detail page, carrying the list as
 * it stands at click time. The SummaryViewModel comes from the activity-scoped ViewModelProvider
 * through DeviceViewModelFactory. When this fragment shares an activity with NetworkCheckFragment,
 * both get the same instance and show the same device list.
 */
package app.scenes.networkcheck;

import android.content.Context;
import android.graphics.Paint;
import android.os.Parcelable;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.base.ui.fragment.BaseFragment;
import com.app.kit.ext.Router;
import com.app.kit.ext.ViewClickBinder;
import com.app.scenes.AppResourceIds;
import com.app.scenes.databinding.NetworkCheckSummaryBinding;
import com.app.scenes.model.DeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeviceSummaryFragment extends BaseFragment<NetworkCheckSummaryBinding, SummaryViewModel> {

    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached entries are dropped once the view is destroyed, so nothing tied to the old view
        // hierarchy is kept when the fragment's view is recreated.
        clearCache();
    }

    @Override
    public void clearCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onInitListeners() {
    }

    @Override
    public void initViews() {
        TextView descView = getBinding().contentDetailDescTv;
        descView.setText("点击查看连接设备 >>");
        descView = getBinding().contentDetailDescTv;
        TextPaint paint = descView.getPaint();
        // The underline flag is added to the existing flags, so anti-aliasing and the rest stay.
        paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        descView = getBinding().contentDetailDescTv;
        ViewClickBinder.bind(descView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                Context context = requireContext();
                // Opens the device detail page, handing over the current device list
                Router.navigate(context, "/scenes/fragment/wifi_device_detail", new Function1<Postcard, Unit>() {
                    @Override
                    public Unit invoke(Postcard postcard) {
                        // The list is read when the postcard is built, not when the listener is
                        // bound, so the detail page gets whatever the view model holds at click
                        // time.
                        List<DeviceInfo> list = getBaseViewModel().getDeviceList().getValue();
                        // withParcelableArrayList takes an ArrayList. A null list, or a list of
                        // any other List type, adds no "list" extra, and the detail page opens
                        // without one.
                        if (list != null && list instanceof ArrayList) {
                            List<DeviceInfo> itemList = (ArrayList<DeviceInfo>) list;
                            postcard.withParcelableArrayList("list", (ArrayList<? extends Parcelable>) itemList);
                        }
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_landing_header_network_check;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        // Observing with the view lifecycle owner removes this observer when the view is
        // destroyed. The current value is delivered again when the view is recreated.
        getBaseViewModel().getDeviceList().observe(getViewLifecycleOwner(),
                new Observer<List<DeviceInfo>>() {
                    @Override
                    public void onChanged(List<DeviceInfo> infos) {
                        TextView view = getBinding().contentDetailNameTv;
                        // A null list shows a count of 0, and a list of five devices shows 5 in
                        // the label.
                        Integer size = infos != null ? infos.size() : 0;
                        view.setText("发现" + size + "台设备");
                    }
                });
    }

    @Override
    public SummaryViewModel createViewModel() {
        return new ViewModelProvider(requireActivity(), new DeviceViewModelFactory())
                .get(SummaryViewModel.class);
    }
}

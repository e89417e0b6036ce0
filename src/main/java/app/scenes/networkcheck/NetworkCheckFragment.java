/*
 * Runs the network check screen, which has a header toolbar, the connected Wi-Fi name, a Lottie
 * check animation and a list of found devices. LandingHeaderViewModel supplies the header info and
 * the back event, and drives the animation. A lazily fetched, activity-scoped SummaryViewModel
 * supplies Wi-Fi info, the device list and the check-finished signal. When Wi-Fi data arrives, the
 * name is shown and the check starts: prepare runs, and finish runs once the check ends, both with
 * the caller's consumer. A missing Wi-Fi value shows an error toast and passes false instead. Each
 * device list update re-renders the list and its highlighted count.
 */
package app.scenes.networkcheck;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.app.base.text.TextHighlighter;
import com.app.base.toast.ToastUtils;
import com.app.base.callback.Consumer;
import com.app.common.data.Resource;
import com.app.scenes.AppResourceIds;
import com.app.scenes.databinding.NetworkCheckBinding;
import com.app.scenes.model.DeviceInfo;
import com.app.scenes.ui.BaseScenesFragment;
import app.scene.core.LandingHeaderViewModel;
import app.scene.core.ViewModelFactory;
import app.platform.base.stat.EventReporter;
import app.data.net.info.NetworkInfo;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NetworkCheckFragment extends BaseScenesFragment<NetworkCheckBinding, LandingHeaderViewModel> {

    /**
     * requireActivity throws while the fragment is not attached, so the provider lookup waits
     * until the first getViewModel call rather than running at construction.
     */
    public final Lazy<SummaryViewModel> viewModel = LazyKt.lazy(new Function0<SummaryViewModel>() {
        @Override
        public SummaryViewModel invoke() {
            return new ViewModelProvider(requireActivity(), new DeviceViewModelFactory())
                    .get(SummaryViewModel.class);
        }
    });

    /**
     * The adapter is created once by DeviceAdapterFactory and belongs to the fragment object, so
     * it outlives any single view. renderDevices attaches it to each new RecyclerView.
     */
    public final Lazy<MultiTypeAdapter> deviceAdapter = LazyKt.lazy(DeviceAdapterFactory.INSTANCE);

    public HashMap viewCache;

    /**
     * Set only by NetworkCheckFactory.create. A fragment built directly keeps it null, and
     * setResult then does nothing.
     */
    public Consumer<Boolean> consumerCallback;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void clearCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final SummaryViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public LandingHeaderViewModel createViewModel() {
        // Scoped to the activity like the SummaryViewModel, so the back event and header info are
        // shared with whatever else in that activity observes them.
        return new ViewModelProvider(requireActivity(), new ViewModelFactory())
                .get(LandingHeaderViewModel.class);
    }

    public final MultiTypeAdapter getDeviceAdapter() {
        return deviceAdapter.getValue();
    }

    @Override
    public void onInitListeners() {
        super.onInitListeners();
    }

    @Override
    public void initViews() {
        LinearLayout container = getBinding().headerLayout.headerLayout;
        container.setBackgroundResource(android.R.color.transparent);
        Toolbar toolbar = getBinding().headerLayout.toolbar;
        toolbar.setTitle(getBaseViewModel().getHeaderInfo().getTitle());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EventReporter.report("safetycheck_back_click");
                // The back click is not handled here. It is published as TRUE on the view model's
                // back event for an observer to act on.
                getBaseViewModel().getBackEvent().setValue(Boolean.TRUE);
            }
        });
        RecyclerView recycler = getBinding().networkCheckRecycler;
        // Only the layout manager is set here. The adapter is attached in renderDevices when the
        // first device list arrives.
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    @Override
    public int getLayoutId() {
        return AppResourceIds.scenes_fragment_network_check;
    }

    @Override
    public void observeWifi(final Consumer<Boolean> consumer) {
        getViewModel().getWifiInfo().observe(
                getViewLifecycleOwner(),
                new Observer<Resource<NetworkInfo>>() {
                    @Override
                    public final void onChanged(Resource<NetworkInfo> resource) {
                        // A resource with data starts the check. Without data, its message is
                        // shown as an error toast and the consumer gets false, so the caller still
                        // receives a result.
                        NetworkInfo data = resource.getData();
                        if (data != null) {
                            renderWifiName(data);
                            runNetworkCheck(consumer);
                        } else {
                            String message = resource.getMessage();
                            ToastUtils.showError(message);
                            consumer.accept(false);
                        }
                    }
                });
    }

    @Override
    public void initObservers() {
        super.initObservers();
        getViewModel().getDeviceList().observe(
                getViewLifecycleOwner(),
                new Observer<List<DeviceInfo>>() {
                    @Override
                    public final void onChanged(List<DeviceInfo> list) {
                        renderDevices(list);
                    }
                });
    }

    public final void renderWifiName(NetworkInfo wifiInfo) {
        TextView view = getBinding().wifiNameTv;
        String label = "已连接:" + wifiInfo.getName();
        view.setText(label);
    }

    public final void renderDevices(List<DeviceInfo> list) {
        RecyclerView recycler = getBinding().networkCheckRecycler;
        // The adapter is attached only once per view. Later updates reuse it and just swap its
        // items.
        if (recycler.getAdapter() == null) {
            recycler = getBinding().networkCheckRecycler;
            recycler.setAdapter(getDeviceAdapter());
        }
        int size = list.size();
        String text = "发现" + size + "台设备";
        TextView view = getBinding().networkCheckCountTv;
        // The count string is passed as the term to highlight in the label. With 12 devices, "12"
        // is drawn in the colour #FFFC00 inside the count sentence.
        view.setText(TextHighlighter.Companion.highlight(text, new String[]{String.valueOf(size)}, Color.parseColor("#FFFC00")));
        getDeviceAdapter().setItems(list);
        // The whole list is refreshed rather than diffed, so every row is rebound on each update.
        getDeviceAdapter().notifyDataSetChanged();
        // Keep the most recently found device in view
        RecyclerView recycler1 = getBinding().networkCheckRecycler;
        // With four items the index is 3, the last row, matching the most recently appended
        // device.
        int index = getDeviceAdapter().getItemCount() - 1;
        recycler1.scrollToPosition(index);
    }

    public final void runNetworkCheck(Consumer<Boolean> consumer) {
        LandingHeaderViewModel viewModel = getBaseViewModel();
        LottieAnimationView view = getBinding().networkCheckLottie;
        // The animation is prepared before the finished callback is registered, so finish always
        // follows prepare for the same view.
        viewModel.prepare(view, consumer);
        // The same consumer is given both to prepare and, once the check finishes, to
        // finish.
        getViewModel().observeCheckFinished(new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isFinish) {
                LandingHeaderViewModel viewModel = getBaseViewModel();
                LottieAnimationView view = getBinding().networkCheckLottie;
                viewModel.finish(view, consumer);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void stopLottie(Consumer<Boolean> consumer) {
        // Plays the exit animation on the check's Lottie view, delegating timing and the consumer
        // result to the header view model.
        LandingHeaderViewModel viewModel = getBaseViewModel();
        LottieAnimationView view = getBinding().networkCheckLottie;
        viewModel.playOut(view, consumer);
    }

    @Override
    public void startLottie(Consumer<Boolean> consumer) {
        // Plays the entry animation on the same Lottie view used by prepare, finish and
        // stopLottie.
        LandingHeaderViewModel viewModel = getBaseViewModel();
        LottieAnimationView view = getBinding().networkCheckLottie;
        viewModel.playIn(view, consumer);
    }

    @Override
    public void setResult(boolean result) {
        if (consumerCallback != null) {
            consumerCallback.accept(result);
        }
    }

    /**
     * Creates fragments that carry a result consumer. Companion is the shared instance callers
     * use.
     */
    public static final class NetworkCheckFactory {

        public NetworkCheckFactory() {
        }

        public final NetworkCheckFragment create(Consumer<Boolean> consumer) {
            NetworkCheckFragment fragment = new NetworkCheckFragment();
            // The consumer is stored on the new fragment, and setResult later forwards its boolean
            // to it.
            fragment.consumerCallback = consumer;
            return fragment;
        }

    }

    public static final NetworkCheckFactory Companion = new NetworkCheckFactory();
}

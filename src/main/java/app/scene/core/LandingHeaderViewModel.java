package app.scene.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.base.callback.Consumer;
import com.app.base.callback.ResultCallback;
import com.app.scenes.data.card.LandingCard;

import java.util.Collections;
import java.util.List;

/**
 * State of one scene, shared by the fragments of its host: the scene with its header, subtitle,
 * task and guide cards, the back event, and the steps of its animation. The animation of a scene
 * has four segments, marked "in", "loop", "end" and "out" in its data.json; a step plays one of
 * them on the given view and, except for the endless loop, tells its consumer when it ends.
 */
public class LandingHeaderViewModel extends ViewModel {
    /**
     * Time between the reports of two items.
     */
    public static final long ITEM_INTERVAL_MS = 400L;

    /**
     * LiveData keeps its last value, so a back event set before an observer attaches still reaches
     * that observer.
     */
    private final MutableLiveData<Boolean> backEvent = new MutableLiveData<>();
    private final MutableLiveData<Integer> reportedItems = new MutableLiveData<>();
    /**
     * The delayed reports run on the main thread, where setValue is allowed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LandingCard scene;
    /**
     * Starts empty, so getReportingItems never returns null.
     */
    private List<?> items = Collections.emptyList();
    private ResultCallback<Integer, Integer, Boolean> resultCallback;

    public void setScene(LandingCard scene) {
        this.scene = scene;
    }

    public LandingCard getScene() {
        return scene;
    }

    /**
     * These three getters, like getScene, all give the scene itself.
     */
    public LandingCard getHeader() {
        return scene;
    }

    public LandingCard getHeaderInfo() {
        return scene;
    }

    public LandingCard getHeaderCard() {
        return scene;
    }

    public List<LandingCard> getCards() {
        // The scene must be set before this call and getTask, or they throw NullPointerException.
        return scene.getCards();
    }

    public List<String> getTask() {
        return scene.getTask();
    }

    public MutableLiveData<Boolean> getBackEvent() {
        return backEvent;
    }

    /**
     * The items that are being reported, and how many of them have been.
     */
    public List<?> getReportingItems() {
        return items;
    }

    public LiveData<Integer> getReportedItems() {
        return reportedItems;
    }

    /**
     * repeatCount 0 plays the segment once, and the consumer hears its end.
     */
    public void playIn(LottieAnimationView view, Consumer<Boolean> consumer) {
        play(view, "in", 0, consumer);
    }

    /**
     * Loops until the end segment takes over, so the consumer waits for that one.
     */
    public void prepare(LottieAnimationView view, Consumer<Boolean> consumer) {
        // Repeats without end, and no end listener is added here.
        play(view, "loop", LottieDrawable.INFINITE, null);
    }

    /**
     * Loops while the scene's task items are reported to the result callback.
     */
    public void prepareAndReportTask(LottieAnimationView view, Consumer<Boolean> consumer) {
        prepare(view, consumer);
        // Reports go to the callback already set, so set it beforehand. The first report comes
        // ITEM_INTERVAL_MS after the loop starts.
        reportItems(getTask());
    }

    public void finish(LottieAnimationView view, Consumer<Boolean> consumer) {
        play(view, "end", 0, consumer);
    }

    public void playOut(LottieAnimationView view, Consumer<Boolean> consumer) {
        play(view, "out", 0, consumer);
    }

    public void setResultCallback(ResultCallback<Integer, Integer, Boolean> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void animateItems(List<?> items, ResultCallback<Integer, Integer, Boolean> resultCallback) {
        setResultCallback(resultCallback);
        reportItems(items);
    }

    /**
     * Reports the items one by one to the result callback as (count, index, true); no items make
     * one report (0, 0, true), so that the scene still goes on.
     */
    private void reportItems(List<?> list) {
        // Drops reports still pending from an earlier list, so two lists never interleave.
        handler.removeCallbacksAndMessages(null);
        items = list == null ? Collections.emptyList() : list;
        // The count goes back to 0 before the first report.
        reportedItems.setValue(0);
        int size = items.size();
        // With 3 items, reports come at 400, 800 and 1200 ms as (3,0,true), (3,1,true),
        // (3,2,true), and the count goes 1, 2, 3. An empty list gives one report at 400 ms as
        // (0,0,true), with the count min(1,0) = 0.
        for (int i = 0; i < Math.max(size, 1); i++) {
            int index = i;
            handler.postDelayed(() -> {
                reportedItems.setValue(Math.min(index + 1, size));
                // The callback is read when each report runs, so a callback set later gets the
                // rest. With none set, only the count changes.
                if (resultCallback != null) {
                    resultCallback.onResult(size, index, true);
                }
            }, ITEM_INTERVAL_MS * (i + 1));
        }
    }

    private void play(LottieAnimationView view, String segment, int repeatCount, Consumer<Boolean> consumer) {
        // Listeners go first, so cancelling the segment before this one does not call its
        // consumer.
        view.removeAllAnimatorListeners();
        view.cancelAnimation();
        // The animation is loaded only once per view, and later steps reuse it. An animation "a"
        // loads "a/data.json" with images from "a/images".
        if (view.getComposition() == null) {
            view.setImageAssetsFolder(scene.getAnimation() + "/images");
            view.setAnimation(scene.getAnimation() + "/data.json");
        }
        // Plays from the start to the end of the segment's marker in data.json.
        view.setMinAndMaxFrame(segment);
        view.setRepeatCount(repeatCount);
        if (consumer != null) {
            view.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener removes itself, so its consumer hears this end only once.
                    view.removeAnimatorListener(this);
                    // The consumer only ever gets true from here.
                    consumer.accept(true);
                }
            });
        }
        view.playAnimation();
    }

    @Override
    protected void onCleared() {
        // Pending reports are dropped so that they don't outlive the model.
        handler.removeCallbacksAndMessages(null);
    }
}

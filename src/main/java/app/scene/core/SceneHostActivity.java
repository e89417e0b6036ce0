package app.scene.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.base.callback.Consumer;
import com.app.scenes.data.card.LandingCard;

import app.cooldown.CoolDownFragment;
import app.junk.JunkFragment;
import app.scene.landing.LandingFragment;
import app.scene.task.TaskSceneFragment;
import app.scenes.networkcheck.NetworkCheckFragment;
import app.ui.scenes.ScenesViewModel;
import app.ui.scenes.ScenesViewModelFactory;
import app.ui.scenes.current.CurrentSceneFragment;
import kotlin.Unit;
import base.app.ActivityHost;

/**
 * Runs one scene, given its key: the scene's animation fragment, then, when the scene reports
 * true, its landing page; a scene that reports false ends it. The landing page's back, or its
 * back event, ends it.
 */
@Route(path = SceneHostActivity.PATH)
public final class SceneHostActivity extends ActivityHost {
    public static final String PATH = "/scenes/host";
    public static final String KEY = "scene_key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LandingCard scene = LandingCard.find(getIntent().getStringExtra(KEY));
        // A key with no scene ends the host at once.
        if (scene == null) {
            finish();
            return;
        }
        // Scoped to this activity, so the host's fragments that ask the activity for this model
        // share it.
        LandingHeaderViewModel viewModel = new ViewModelProvider(this, new ViewModelFactory()).get(LandingHeaderViewModel.class);
        viewModel.setScene(scene);
        // Only a scene with a current entry is also given to ScenesViewModel.
        if (scene.getCurrent() != null) {
            new ViewModelProvider(this, new ScenesViewModelFactory()).get(ScenesViewModel.class).setScene(scene);
        }
        // Any posted value, true or false, ends the host.
        viewModel.getBackEvent().observe(this, back -> finish());
        // A recreated scene fragment has lost its consumer, so the scene starts again; a recreated
        // landing page stays, and its back event ends the host.
        if (savedInstanceState == null || !(getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof LandingFragment)) {
            show(sceneFragment(scene.getKind(), result -> {
                if (result) {
                    // The landing page's own back callback ends the host as well.
                    show(LandingFragment.factory.newInstance(back -> finish()));
                } else {
                    finish();
                }
            }));
        }
    }

    private static Fragment sceneFragment(String kind, Consumer<Boolean> consumer) {
        // The kind must not be null, or the switch throws NullPointerException. An unknown kind
        // gets the task scene.
        switch (kind) {
            case "cool_down":
                return CoolDownFragment.COMPANION.newInstance(consumer);
            case "junk":
                return JunkFragment.COMPANION.newInstance(consumer);
            case "network_check":
                return NetworkCheckFragment.Companion.create(consumer);
            case "current":
                return new CurrentSceneFragment((fragment, moveNext) -> {
                    // moveNext goes to the consumer as it is.
                    consumer.accept(moveNext);
                    return Unit.INSTANCE;
                });
            default:
                return TaskSceneFragment.factory.newInstance(consumer);
        }
    }

    private void show(Fragment fragment) {
        // Replace keeps only one fragment in the content view. The commit runs later, and it
        // throws if the state is already saved.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}

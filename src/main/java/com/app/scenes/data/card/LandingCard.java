package com.app.scenes.data.card;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.scenes.type.HeaderStyle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.context.AppContextHolder;
import app.scene.core.SceneHostActivity;
import app.scene.landing.content.CardContentFragment;
import app.scene.landing.content.MixedSpeedContentFragment;
import app.scene.landing.content.SpeedContentFragment;
import app.scenes.networkcheck.DeviceSummaryFragment;
import app.scenes.landing.header.CleanHeaderFragment;
import app.scenes.landing.header.DetailHeaderFragment;
import app.scenes.landing.header.SpeedHeaderFragment;

/**
 * One scene of the app as the scene data ({@code assets/scenes/scenes.json}) describes it: its
 * texts, animation, items and the other scenes that its landing page offers as guide cards. It is
 * also that guide card, and it puts its landing header and content into their frames.
 */
public class LandingCard {
    /**
     * Asset path relative to the assets folder; every find call reads and parses the whole file
     * again.
     */
    public static final String DATA = "scenes/scenes.json";

    private final JSONObject data;

    LandingCard(JSONObject data) {
        this.data = data;
    }

    /**
     * The scene of the given key, or null when the scene data has none.
     */
    public static LandingCard find(String key) {
        // A missing or unreadable asset, invalid JSON or a scene without a string key ends in
        // IllegalStateException, not in null.
        try (InputStream in = AppContextHolder.get().getAssets().open(DATA)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONArray scenes = new JSONArray(bytes.toString("UTF-8"));
            for (int i = 0; i < scenes.length(); i++) {
                JSONObject scene = scenes.getJSONObject(i);
                // The first scene with the key wins, so later duplicates are never reached.
                if (scene.getString("key").equals(key)) {
                    return new LandingCard(scene);
                }
            }
            return null;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("unreadable scene data " + DATA, e);
        }
    }

    public String getKey() {
        return data.optString("key");
    }

    /**
     * Which animation fragment runs the scene: cool_down, junk, task, network_check or current.
     */
    public String getKind() {
        return data.optString("kind");
    }

    public String getTitle() {
        return data.optString("title");
    }

    public String getDescription() {
        return data.optString("description");
    }

    /**
     * The subtitle that the landing content shows.
     */
    public String getText() {
        // Null, not an empty string, when the scene has no subtitle.
        return data.optString("subtitle", null);
    }

    /**
     * The header id under which a guide card click is tracked.
     */
    public String getId() {
        return data.optString("header_id");
    }

    /**
     * Asset folder of the scene's animation, holding data.json and images.
     */
    public String getAnimation() {
        return data.optString("animation");
    }

    /**
     * The task items of a task scene, or null when it has none.
     */
    public List<String> getTask() {
        List<String> items = strings("items");
        // An empty items array counts as none.
        return items.isEmpty() ? null : items;
    }

    /**
     * The steps of a current scene: show_close, and title, desc and frames of intro, outro and
     * preview.
     */
    public JSONObject getCurrent() {
        return data.optJSONObject("current");
    }

    /**
     * The other scenes offered as guide cards on this scene's landing page.
     */
    public List<LandingCard> getCards() {
        // Each key reads and parses the scene data again through find. Keys with no scene are left
        // out, and the order of the rest is kept.
        List<LandingCard> cards = new ArrayList<>();
        for (String key : strings("cards")) {
            LandingCard card = find(key);
            if (card != null) {
                cards.add(card);
            }
        }
        return cards;
    }

    public int icon() {
        Context context = AppContextHolder.get();
        // 0 when no drawable has that name, which includes a missing icon field.
        return context.getResources().getIdentifier(data.optString("icon"), "drawable", context.getPackageName());
    }

    /**
     * The texts of the guide card: name, description and button text.
     */
    public LandingCard info() {
        return this;
    }

    public String name() {
        return getTitle();
    }

    public String description() {
        return getDescription();
    }

    public String buttonText() {
        return data.optString("button");
    }

    public List<String> warnings() {
        return strings("warnings");
    }

    /**
     * The style that this scene's landing page uses: its own when the scene data names one, else
     * the chosen one.
     */
    public HeaderStyle headerStyle(HeaderStyle chosen) {
        String own = data.optString("header_style", null);
        // A missing field falls back to the chosen style. An empty or unknown name makes valueOf
        // throw IllegalArgumentException.
        return own == null ? chosen : HeaderStyle.valueOf(own);
    }

    public void attachHeader(FragmentActivity activity, FrameLayout layout, HeaderStyle style) {
        HeaderStyle headerStyle = headerStyle(style);
        // NETWORK shows the found devices. DEFAULT, and any style not listed, gets the detail
        // header.
        Fragment header = headerStyle == HeaderStyle.SPEED ? new SpeedHeaderFragment()
                : headerStyle == HeaderStyle.NETWORK ? new DeviceSummaryFragment()
                : headerStyle == HeaderStyle.CLEAN ? new CleanHeaderFragment() : new DetailHeaderFragment();
        // replace drops whatever fragment the frame held. Like any commit, it throws once the
        // activity has saved its state.
        activity.getSupportFragmentManager().beginTransaction().replace(layout.getId(), header).commit();
    }

    public void attachContent(FragmentActivity activity, FrameLayout layout, HeaderStyle style) {
        // Only SPEED has its own content: speed content alone when the scene offers no cards,
        // mixed content when it does.
        Fragment content = headerStyle(style) != HeaderStyle.SPEED ? new CardContentFragment()
                : getCards().isEmpty() ? new SpeedContentFragment() : new MixedSpeedContentFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(layout.getId(), content).commit();
    }

    /**
     * Opens this scene in the scene host.
     */
    public void open(Context context) {
        // Only the key travels to the host.
        ARouter.getInstance().build(SceneHostActivity.PATH).withString(SceneHostActivity.KEY, getKey()).navigation(context);
    }

    private List<String> strings(String name) {
        // A missing or non-array field gives an empty, unmodifiable list, and adding to that list
        // throws.
        JSONArray array = data.optJSONArray(name);
        if (array == null) {
            return Collections.emptyList();
        }
        List<String> values = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            values.add(array.optString(i));
        }
        return values;
    }
}

/*
 * Builds the home screen. From a fixed set of tab objects it keeps those not hidden, turns each
 * into a TabEntity for a pager adapter and links the pager to a TabLayout. The tabs list and the
 * entity list grow together, so one index names the same tab in the list, the pager and the
 * TabLayout; later code finds tabs by position on that basis. Custom tab views come from a shared
 * creator, and the cleaning tabs' views get a count from CleanTaskManager. Selecting a tab reports
 * a click, and a deep link host is resolved to a route and opened.
 */
package com.clandroidxpe.pvctsspeed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;

import app.common.log.Logger;
import app.navtab.AnswerTab;
import app.navtab.CalendarTab;
import app.navtab.CleanTab;
import app.navtab.CleanupTab;
import app.navtab.FortuneTab;
import app.navtab.MineMainTab;
import app.navtab.MineTab;
import app.navtab.MoneyTab;
import app.navtab.NewsDazibaoTab;
import app.navtab.NewsTab;
import app.navtab.PhotoEditTab;
import app.navtab.PhraseTab;
import app.navtab.PuzzleTab;
import app.navtab.VideoDazibaoTab;
import app.navtab.VideoTab;
import app.navtab.WallpaperTab;
import app.navtab.WeatherFutureTab;
import app.navtab.WeatherRedPackTab;
import app.navtab.WeatherTab;
import app.navtab.WifiHomeTab;
import app.navtab.WifiRedEnvelopeTab;
import app.platform.service.clean.CleanTaskManager;
import app.tabcore.BaseTab;
import base.app.ActivityHost;
import common.function.TriFunction;
import kits.tab.adapter.TabPagerAdapter;
import kits.tab.entity.TabEntity;
import kits.tab.view.TabBadge;
import kits.tab.view.TabViewProvider;
import modules.base.framework.link.router.DeepLinkRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: a page for each tab that is not hidden, with the bottom tabs; also opens the
 * route of a deep link (pvctsspeed://key).
 */
public class MainActivity extends ActivityHost {
    private final List<BaseTab> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<TabEntity> entities = new ArrayList<>();
        for (BaseTab tab : new BaseTab[]{new VideoTab(), new NewsTab(), new WifiHomeTab(),
                new WifiRedEnvelopeTab(), new MineTab(), new MoneyTab(), new PhraseTab(),
                new MineMainTab(), new CleanTab(), new PuzzleTab(), new WeatherTab(),
                new WeatherFutureTab(), new WeatherRedPackTab(), new CalendarTab(),
                new FortuneTab(), new PhotoEditTab(), new WallpaperTab(), new NewsDazibaoTab(),
                new VideoDazibaoTab(), new CleanupTab(), new AnswerTab()}) {
            // A hidden tab is left out of both lists at once, which keeps their positions aligned.
            if (!tab.isHidden()) {
                tabs.add(tab);
                entities.add(entityOf(tab));
            }
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.setTabs(entities);
        ViewPager pager = findViewById(R.id.main_pager);
        pager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        // Fills the TabLayout from the pager's adapter. The loop below reads the tabs that this
        // call creates.
        tabLayout.setupWithViewPager(pager);

        // The creator takes the context, the TabLayout tab and the entity, and returns the custom
        // view for that tab.
        TriFunction<Context, TabLayout.Tab, TabEntity, View> creator =
                TabViewProvider.Companion.getInstance().getViewCreator();
        List<View> cleanTabViews = new ArrayList<>();
        for (int i = 0; i < entities.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = creator.invoke(this, tab, entities.get(i));
            tab.setCustomView(view);
            // Collects only views that implement TabBadge and belong to CleanTab or CleanupTab. No
            // other tab view ever receives the count.
            if (view instanceof TabBadge && (tabs.get(i) instanceof CleanTab || tabs.get(i) instanceof CleanupTab)) {
                cleanTabViews.add(view);
            }
        }
        // A tab view shows a number only when it is set after the view is attached.
        CleanTaskManager.getInstance().getPending().observe(this, count -> {
            for (View view : cleanTabViews) {
                // Every collected cleaning tab view receives the same count on each update.
                view.post(() -> ((TabBadge) view).setBadge(count));
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes tabs directly, because tabs holds exactly the visible tabs
                // in pager order.
                tabs.get(tab.getPosition()).reportClick();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        Uri link = getIntent().getData();
        // With no link, or with a host that has no route, path stays null and nothing is opened.
        // The link's host serves as the lookup key.
        String path = link == null ? null : DeepLinkRouter.ROUTES.pathOf(link.getHost());
        if (path != null) {
            ARouter.getInstance().build(path).navigation(this);
        }
    }

    /**
     * The tab's page is the fragment from init(), else the one its route delivers; a tab with
     * neither keeps an empty page.
     */
    private static TabEntity entityOf(BaseTab tab) {
        TabEntity entity = new TabEntity(String.valueOf(tab.getTabId()), tab.getIconRes(),
                tab.getTabName(), tab.createRoute(), tab.init(), false);
        // The observer is consulted only when init() produced no fragment, so a fragment from
        // init() always wins.
        if (entity.getFragment() == null && entity.getFragmentObserver() != null) {
            // If the observer emits during subscribe, the fragment is set before the check below.
            // If it emits later, setFragment overwrites the placeholder set below. An error is
            // only logged.
            entity.getFragmentObserver().subscribe(entity::setFragment,
                    error -> Logger.tag("tab").log(error.getMessage()));
        }
        if (entity.getFragment() == null) {
            // A blank Fragment placeholder, so the returned entity never carries a null fragment.
            entity.setFragment(new Fragment());
        }
        return entity;
    }
}

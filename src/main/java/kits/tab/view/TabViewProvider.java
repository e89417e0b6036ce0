package kits.tab.view;

import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import common.function.TriFunction;

import kits.tab.entity.TabEntity;

import l.e_2;
import l.g_2;
import l.z.d.l_2;
import l.z.d.m_2;

/**
 * Holds the function that builds each tab's view; a shared instance is created lazily on first
 * getInstance.
 */
@SuppressWarnings({
        "unused",
})
public final class TabViewProvider {
    public static final e_2 instanceLazy;
    public static final Companion Companion = new Companion(null);
    // When null, getViewCreator falls back to the default creator, so setting it back to null
    // restores the default view.
    public TriFunction<Context, TabLayout.g_2, TabEntity, View> viewCreator;
    // Lazy so the default creator is resolved only when no custom creator is set and a view is
    // first needed.
    public final e_2 defaultViewCreatorLazy;

    public final TriFunction<Context, TabLayout.g_2, TabEntity, View> getDefaultViewCreator() {
        return (TriFunction) defaultViewCreatorLazy.getValue();
    }

    public final TriFunction<Context, TabLayout.g_2, TabEntity, View> getViewCreator() {
        TriFunction<Context, TabLayout.g_2, TabEntity, View> creator = viewCreator;
        return creator == null ? getDefaultViewCreator() : creator;
    }

    static {
        instanceLazy = g_2.b(TabViewProvider.InstanceFactory.instance);
    }

    public TabViewProvider() {
        super();
        defaultViewCreatorLazy = g_2.b(TabViewProvider.DefaultViewCreatorFactory.instance);
    }

    public static final e_2 getInstanceLazy() {
        return instanceLazy;
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        public Companion(l.z.d.g_2 marker) {
            this();
        }

        public final TabViewProvider getInstance() {
            return (TabViewProvider) TabViewProvider.getInstanceLazy().getValue();
        }

        /**
         * Returns the same shared instance as getInstance.
         */
        public final TabViewProvider getDefaultInstance() {
            return getInstance();
        }
    }

    public static final class DefaultViewCreatorFactory extends m_2<TriFunction<Context,
            TabLayout.g_2, TabEntity, View>> implements l.z.c.a<TriFunction<Context, TabLayout.g_2, TabEntity, View>> {
        public static final TabViewProvider.DefaultViewCreatorFactory instance = new TabViewProvider.DefaultViewCreatorFactory();

        public DefaultViewCreatorFactory() {
            super(0);
        }

        @Override
        public final TriFunction<Context, TabLayout.g_2, TabEntity, View> c() {
            return DefaultTabViewCreator.instance;
        }

        /**
         * Builds a TabItemView with the tab's icon and name only; the badge starts hidden and
         * isStateColorWhite is not used.
         */
        public static final class DefaultTabViewCreator<T, O, P, R> implements TriFunction<Context, TabLayout.g_2, TabEntity, View> {
            public static final DefaultTabViewCreator instance = new DefaultTabViewCreator<>();

            @Override
            public final View invoke(Context context, TabLayout.g_2 tab, TabEntity info) {
                l_2.d(context, "context");
                // Flags 6 mark attrs and defStyleAttr as omitted, so null and 0 are passed
                // instead.
                TabItemView tabItemView = new TabItemView(context, null, 0, 6, null);
                tabItemView.setMResId(info.getResId());
                tabItemView.setMName(info.getName());
                return tabItemView;
            }
        }

    }

    public static final class InstanceFactory extends m_2<TabViewProvider> implements l.z.c.a<TabViewProvider> {
        public static final TabViewProvider.InstanceFactory instance = new TabViewProvider.InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final TabViewProvider c() {
            return new TabViewProvider();
        }

    }

}

/*
 * Supplies the function that builds each tab's custom view from a context, a TabLayout tab and a
 * TabEntity. One static provider is created lazily and reached through Companion.getInstance. Its
 * viewCreator field may be assigned to override view building, and while it is null getViewCreator
 * falls back to a shared default that creates a TabItemView holding the entity's icon id and name.
 * Both the provider and the default creator are built on first use through Kotlin lazy delegates.
 */
package kits.tab.view;

import android.content.Context;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import common.function.TriFunction;

import kits.tab.entity.TabEntity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@SuppressWarnings({
        "unused",
})
public final class TabViewProvider {
    // Kotlin's lazy without a mode argument is synchronized, so concurrent first calls still get a
    // single provider.
    public static final Lazy<TabViewProvider> instanceLazy;
    public static final Companion Companion = new Companion();
    // Null by default; any non-null value assigned here is returned by every later getViewCreator
    // call on this provider instead of the default.
    public TriFunction<Context, TabLayout.Tab, TabEntity, View> viewCreator;
    public final Lazy<TriFunction<Context, TabLayout.Tab, TabEntity, View>> defaultViewCreatorLazy;

    public final TriFunction<Context, TabLayout.Tab, TabEntity, View> getDefaultViewCreator() {
        return defaultViewCreatorLazy.getValue();
    }

    public final TriFunction<Context, TabLayout.Tab, TabEntity, View> getViewCreator() {
        TriFunction<Context, TabLayout.Tab, TabEntity, View> creator = viewCreator;
        return creator == null ? getDefaultViewCreator() : creator;
    }

    static {
        instanceLazy = LazyKt.lazy(TabViewProvider.InstanceFactory.instance);
    }

    public TabViewProvider() {
        super();
        defaultViewCreatorLazy = LazyKt.lazy(TabViewProvider.DefaultViewCreatorFactory.instance);
    }

    public static final Lazy<TabViewProvider> getInstanceLazy() {
        return instanceLazy;
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        public final TabViewProvider getInstance() {
            return TabViewProvider.getInstanceLazy().getValue();
        }

        /**
         * Returns the same shared provider as getInstance; there is no separate default instance.
         */
        public final TabViewProvider getDefaultInstance() {
            return getInstance();
        }
    }

    public static final class DefaultViewCreatorFactory extends Lambda<TriFunction<Context,
            TabLayout.Tab, TabEntity, View>> implements Function0<TriFunction<Context, TabLayout.Tab, TabEntity, View>> {
        public static final TabViewProvider.DefaultViewCreatorFactory instance = new TabViewProvider.DefaultViewCreatorFactory();

        public DefaultViewCreatorFactory() {
            super(0);
        }

        @Override
        public final TriFunction<Context, TabLayout.Tab, TabEntity, View> invoke() {
            return DefaultTabViewCreator.instance;
        }

        public static final class DefaultTabViewCreator implements TriFunction<Context, TabLayout.Tab, TabEntity, View> {
            public static final DefaultTabViewCreator instance = new DefaultTabViewCreator();

            @Override
            public final View invoke(Context context, TabLayout.Tab tab, TabEntity info) {
                Intrinsics.checkNotNullExpressionValue(context, "context");
                // The view has no binding until it is attached, so the icon id and name are only
                // stored through the M setters and appear on attach; info must not be null, since
                // its getters are called directly.
                TabItemView tabItemView = new TabItemView(context, null, 0);
                tabItemView.setMResId(info.getResId());
                tabItemView.setMName(info.getName());
                return tabItemView;
            }
        }

    }

    public static final class InstanceFactory extends Lambda<TabViewProvider> implements Function0<TabViewProvider> {
        public static final TabViewProvider.InstanceFactory instance = new TabViewProvider.InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public final TabViewProvider invoke() {
            // Each call builds a new provider, and the lazy delegate runs this at most once after
            // a successful call.
            return new TabViewProvider();
        }

    }

}

// Stand-in for the Toutiao news SDK, a third-party service registered at /toutiaonews/news: it
// fetches no news; its feed is one plain page that shows the feed's category name.
package com.tz.gg.thrid.ttnews;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

@Route(path = "/toutiaonews/news")
public class ToutiaoNews implements IProvider {
    private String appId;

    @Override
    public void init(Context context) {
    }

    public void setup(Context context, String appId, String appName, String partner, Map<String, String> settings) {
        this.appId = appId;
    }

    /**
     * A feed of one category; the SDK must be set up first.
     */
    public Feed createFeed(String cid, String cp, String pullText, String categoryName, boolean titleVisible,
                           int backgroundColor) {
        if (appId == null) {
            throw new IllegalStateException("news sdk is not set up");
        }
        return new Feed(categoryName, backgroundColor);
    }

    public Fragment wrapInsetCompatFragment(Fragment fragment) {
        return fragment;
    }

    /**
     * A feed: gives its page while the lifecycle it is bound to lasts.
     */
    public static final class Feed {
        private final String categoryName;
        private final int backgroundColor;
        private LifecycleOwner owner;

        Feed(String categoryName, int backgroundColor) {
            this.categoryName = categoryName;
            this.backgroundColor = backgroundColor;
        }

        public void bindLifecycle(LifecycleOwner owner) {
            this.owner = owner;
        }

        public Observable<Fragment> observe() {
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return Observable.empty();
            }
            Bundle args = new Bundle();
            args.putString("category", categoryName);
            args.putInt("background", backgroundColor);
            Fragment page = new NewsPage();
            page.setArguments(args);
            return Observable.just(page);
        }
    }

    /**
     * The feed's page: its category name on its background colour.
     */
    public static final class NewsPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(requireContext());
            view.setText(requireArguments().getString("category"));
            view.setBackgroundColor(requireArguments().getInt("background"));
            view.setPadding(32, 32, 32, 32);
            return view;
        }
    }
}

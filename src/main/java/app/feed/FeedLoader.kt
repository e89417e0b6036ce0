/*
 * Picks and builds the news-feed Fragment for a tab, delivered as an Observable that either emits
 * the Fragment or fails with IllegalStateException. load() runs its checks in a fixed order: tab
 * type, then three network-status gates, then the configured FeedRequest, then a legacy fallback
 * for tabs with a source. A configured request whose isToutiao() is true goes to the nested
 * ToutiaoFeedLoader, which resolves a ToutiaoNews service through ARouter. Other requests go to
 * loadFragment, which asks FeedFragmentProvider's factory for a single- or multi-category
 * fragment. The constructor flags are passed through unchanged to whichever path builds the
 * fragment.
 */
package app.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.strings.StringTable
import base.app.AppHolder
import base.log.Logger
import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.thrid.ttnews.ToutiaoNews
import core.FeedConfigs
import core.NetworkStatus
import core.config.ConfigManager
import core.config.model.FeedRequest
import core.config.model.TabConfig
import core.config.model.ToutiaoParams
import io.reactivex.rxjava3.core.Observable

/**
 * 加载新闻的入口对象.
 */
internal class FeedLoader(
    private val config: TabConfig.FeedTab?,

    private val lifecycleOwner: LifecycleOwner,

    private val insetCompat: Boolean,

    private val singleCategory: Boolean,

    private val allowRetry: Boolean = false,

    private val fullScreenInset: Boolean = false
) {

    /**
     * Returns null when ConfigManager has no config or that config has no feed request; load()
     * then falls through to the legacy tab path.
     */
    private fun getFeedConfig(): FeedRequest? {
        return ConfigManager.instance
            .config()
            ?.feedRequest()
    }

    /**
     * 根据配置加载新闻框架. 可以将返回的 Fragment [androidx.fragment.app.FragmentTransaction.add]
     * 到 [androidx.fragment.app.FragmentManager] 内容来显示新闻内容.
     */
    fun load(): Observable<Fragment> {
        val tab = config

        if (null != tab) {
            // A null or empty type passes, and so does "4"; any other type fails at once. So when
            // the code reaches the legacy check further down, tab.type() is null, empty or "4".
            if (!tab.type().isNullOrEmpty() && tab.type() != "4") {
                Logger.debug("tab type is not match for 4 [" + tab.type() + "]")

                return Observable.error(IllegalStateException(StringTable.loadFailedRetry()))
            }
        }

        // The three gates are checked in order and the first match wins. Each reports code 13 to
        // its NetworkStatus callback and fails with the same retry message, so the caller cannot
        // tell them apart from the error.
        if (NetworkStatus.isBlocked(
                AppHolder.instance.context()
            )
        ) {
            NetworkStatus.onBlocked(13)
            Logger.debug("n " + StringTable.blockedMessage())

            return Observable.error(IllegalStateException(StringTable.loadFailedRetry()))
        }

        if (NetworkStatus.isRestricted()) {
            NetworkStatus.onRestricted(13)
            Logger.debug("n " + StringTable.restrictedMessage())

            return Observable.error(IllegalStateException(StringTable.loadFailedRetry()))
        }

        if (NetworkStatus.isLimited()) {
            NetworkStatus.onLimited(13)
            Logger.debug("n " + StringTable.limitedMessage())

            return Observable.error(IllegalStateException(StringTable.loadFailedRetry()))
        }

        // A request with a null or empty sdkType is ignored here, and control falls through to the
        // legacy tab check.
        val req = getFeedConfig()

        if (null != req) {
            val src = req.sdkType()

            if (!src.isNullOrEmpty()) {
                // isToutiao() alone chooses the path. The insetCompat flag is passed on to both
                // branches, but only loadFragment also applies allowRetry, fullScreenInset and
                // singleCategory.
                return if (req.isToutiao()) ToutiaoFeedLoader(
                    lifecycleOwner,
                    ToutiaoParams(req),
                    insetCompat
                ).load() else {
                    req.vapid()

                    loadFragment(req, insetCompat)
                }
            }
        }

        if (null != tab) {
            val src = tab.source()

            // A non-empty source, or type "4", builds a fresh FeedRequest whose only change is its
            // sdk type. For example, a tab with source "x" and no type loads the legacy feed even
            // when no config request exists.
            if ((!src.isNullOrEmpty()) || tab.type() == "4") {
                Logger.info("compat v3 legacy tab news.")

                val legacy = FeedRequest().apply {
                    changeSdkType("360")
                }

                return loadFragment(legacy, insetCompat)
            }
        }

        // If req is null, the message reads "[null]".
        return Observable.error(IllegalStateException("feed source is confusion. [" + req?.sdkType() + "]"))
    }

    private fun loadFragment(req: FeedRequest, insetCompat: Boolean): Observable<Fragment> {
        // A missing factory, a factory that returns null, and an exception thrown while building
        // all end in the same error. Catching the exception turns a thrown failure into an
        // Observable error rather than a crash.
        return try {
            FeedFragmentProvider.instance.factory()?.let { factory ->
                val args = FeedFragmentProvider.Args(req, insetCompat, allowRetry)
                args.applyFullScreenInset(fullScreenInset)

                // 0: 单分类, 1: 多分类
                factory.apply(if (singleCategory) 0 else 1, args)
            }
        } catch (e: Exception) {
            null
        }
            ?.let { Observable.just(it) }
            ?: Observable.error(IllegalStateException("normal feed, need self impl. sc: $singleCategory"))
    }

    /**
     * 用于加载今日头条新闻.
     */
    private class ToutiaoFeedLoader(
        private val lifecycleOwner: LifecycleOwner,
        private val toutiao: ToutiaoParams,
        private val insetCompat: Boolean
    ) {

        /**
         * 根据配置加载今日头条新闻 fragment.
         */
        fun load(): Observable<Fragment> {
            Logger.tag("kits").debug("load tt ns: $toutiao")

            // If nothing is registered under this route, or the result is not a ToutiaoNews, ns is
            // null and load fails with "tt ns no impl".
            val ns = ARouter.getInstance()
                .build("/toutiaonews/news")
                .navigation() as? ToutiaoNews

            return if (null != ns) {
                // setup must run before createFeed, since the feed is created on the service
                // configured here.
                ns.setup(
                    AppHolder.instance.context(),
                    toutiao.appId(),
                    toutiao.appName(),
                    toutiao.partner(),
                    FeedConfigs.instance.settings()
                )

                // The lifecycle is bound before observe() is called, so the feed is tied to the
                // owner before anything subscribes.
                ns.createFeed(
                    toutiao.cid(),
                    toutiao.cp(),
                    toutiao.rPullText(),
                    toutiao.rPullCateName(),
                    toutiao.rTitleVisibility(),
                    toutiao.backgroundColor()
                ).also { it.bindLifecycle(lifecycleOwner) }.observe().run {
                    // When insetCompat is set, every emitted fragment is replaced by the service's
                    // inset-compatible wrapper.
                    if (insetCompat) {
                        map { frag -> ns.wrapInsetCompatFragment(frag) }
                    } else {
                        this
                    }
                }
            } else {
                Observable.error(IllegalStateException("tt ns no impl"))
            }
        }

    }

}

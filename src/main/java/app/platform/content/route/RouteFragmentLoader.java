package app.platform.content.route;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Delivers the fragment that ARouter builds for a path, on each subscription; fails when no
 * fragment is registered there.
 */
public final class RouteFragmentLoader extends Observable<Fragment> {
    private final String path;

    public RouteFragmentLoader(String path) {
        this.path = path;
    }

    @Override
    protected void subscribeActual(Observer<? super Fragment> observer) {
        // The Observer contract needs onSubscribe first. With an empty disposable, the lookup
        // can't be cancelled.
        observer.onSubscribe(Disposable.empty());
        // Navigation runs on the subscribing thread, and again for every subscription.
        Object target = ARouter.getInstance().build(path).navigation();
        if (target instanceof Fragment) {
            observer.onNext((Fragment) target);
            observer.onComplete();
        } else {
            // A null target or one that is not a Fragment ends the stream with an error.
            observer.onError(new IllegalStateException("no fragment at " + path));
        }
    }
}

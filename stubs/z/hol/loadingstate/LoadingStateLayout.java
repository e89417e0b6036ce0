// Stand-in for the loading-state layout library (z.hol.loadingstate), which no registry here
// serves: only its reload listener.
package z.hol.loadingstate;

/**
 * The loading-state layout's types.
 */
public final class LoadingStateLayout {
    private LoadingStateLayout() {
    }

    /**
     * Reload listener: onErrorReloading() on a click of the error view, onEmptyReloading() on a
     * click of the empty view.
     */
    public interface OnReloadingListener {
        void onErrorReloading();

        void onEmptyReloading();
    }
}

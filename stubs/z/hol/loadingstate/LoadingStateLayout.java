// Stand-in for the loading-state layout library (z.hol.loadingstate), which no registry here
// serves: only its reload listener, as its callers name it.
package z.hol.loadingstate;

/**
 * The loading-state layout's types.
 */
public final class LoadingStateLayout {
    private LoadingStateLayout() {
    }

    /**
     * Reload listener: a() on a click of the error view, b() on a click of the empty view.
     */
    public interface c {
        void a();

        void b();
    }
}

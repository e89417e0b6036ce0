package app.platform.service.registry;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Finds the service (an ARouter provider) registered at a path; null when there is none.
 */
public final class ServiceRegistry {
    private ServiceRegistry() {
    }

    public static Object find(String path) {
        // Each call navigates again. The caller casts the result to the service type.
        return ARouter.getInstance().build(path).navigation();
    }
}

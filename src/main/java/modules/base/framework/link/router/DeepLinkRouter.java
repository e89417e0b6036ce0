package modules.base.framework.link.router;

import java.util.HashMap;
import java.util.Map;

/**
 * Deep-link keys and the route path that each opens.
 */
public enum DeepLinkRouter {
    ROUTES;

    private final Map<String, String> paths = new HashMap<>();

    public Builder builder() {
        return new Builder();
    }

    /**
     * The path registered for a key, or null.
     */
    public String pathOf(String key) {
        return paths.get(key);
    }

    public final class Builder {
        public Builder register(String key, String path) {
            // Registering a key again replaces its path. Every builder writes to the one shared
            // map.
            paths.put(key, path);
            return this;
        }
    }
}

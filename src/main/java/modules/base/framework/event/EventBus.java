/*
 * One shared receiver list; post calls each receiver in registration order on the posting thread.
 */
package modules.base.framework.event;

import com.app.base.callback.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: a posted event reaches every registered receiver.
 */
public enum EventBus {
    DEFAULT;

    /**
     * Copy-on-write lets receivers register or unregister during a post; the running loop keeps
     * the list as it was when the post began.
     */
    private final List<Consumer<Object>> receivers = new CopyOnWriteArrayList<>();

    public void register(Consumer<Object> receiver) {
        receivers.add(receiver);
    }

    public void unregister(Consumer<Object> receiver) {
        receivers.remove(receiver);
    }

    public void post(Object event) {
        for (Consumer<Object> receiver : receivers) {
            receiver.accept(event);
        }
    }
}

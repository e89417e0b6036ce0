// Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's binding classes: holds the root view, finds the bound views in its tree and
 * runs a binding's pending work on the root's next frame.
 */
public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    /**
     * Slot 0 takes the root; a view tagged "binding_N" takes slot N, and a view whose id
     * viewsWithIds lists takes the slot given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
                                          int numBindings, IncludedLayouts includes,
                                          SparseIntArray viewsWithIds) {
        // includes is ignored; the library binds included layouts into their slots.
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            Object tag = child.getTag();
            int index = tag instanceof String && ((String) tag).startsWith("binding_")
                    ? Integer.parseInt(((String) tag).substring(8))
                    : viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            mapChildren(child, bindings, viewsWithIds);
        }
    }

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    protected void setRootTag(View view) {
        view.setTag(this);
    }

    protected void requestRebind() {
        // Each call posts its own runnable; the library keeps at most one rebind pending.
        root.post(() -> {
            if (hasPendingBindings()) {
                executeBindings();
            }
        });
    }

    public View getRoot() {
        return root;
    }

    /**
     * Lets go of what the binding observes; the app's bindings observe no fields, so nothing is
     * held.
     */
    public void unbind() {
    }

    /**
     * The layouts that a binding's layout includes, by slot.
     */
    public static class IncludedLayouts {
    }
}

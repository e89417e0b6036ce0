/*
 * Concrete binding for the header layout, with no variables and no observed fields. Construction
 * maps the view tree into a two-slot array, marks everything dirty and requests a rebind.
 * executeBindings only clears the dirty flags, so hasPendingBindings is true only between an
 * invalidate and the next execution.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wifi.Ids;

public class HeaderBinding extends HeaderBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Maps the header_toolbar view id to slot 1 of the bindings array; slot 0 is cast to the root
    * LinearLayout.
    */
   public static final SparseIntArray sViewsWithIds;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(Ids.header_toolbar, 1);
   }

   public long mDirtyFlags;

   public HeaderBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   public HeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

      super(bindingComponent, root, 0, (LinearLayout) bindings[0], (Toolbar) bindings[1]);

      // With all bits set, every binding counts as dirty until invalidateAll narrows the flags to
      // 1.
      this.mDirtyFlags = -1L;

      this.rootLayout.setTag(null);

      setRootTag(root);

      invalidateAll();

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override

   public void executeBindings() {
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }
}

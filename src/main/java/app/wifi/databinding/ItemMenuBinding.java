/*
 * Concrete binding for the menu item layout, with no variables and no observed fields. mapBindings
 * fills a four-slot array: slot 0 becomes rootLayout, and slots 1 to 3 hold the item_iv,
 * item_name_tv and menu_tip_tv views. Construction marks the binding dirty and requests a rebind,
 * and executeBindings does nothing but clear the flags.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wifi.Ids;

public class ItemMenuBinding extends ItemMenuBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(Ids.item_iv, 1);
      sViewsWithIds.put(Ids.item_name_tv, 2);
      sViewsWithIds.put(Ids.menu_tip_tv, 3);
   }

   public long mDirtyFlags;

   public ItemMenuBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   public ItemMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

      // -1 sets every dirty bit; invalidateAll then replaces it with 1, so hasPendingBindings
      // stays true until executeBindings runs.
      this.mDirtyFlags = -1L;

      // Clears the tag by which mapBindings found the root view, after that view has been cast
      // into slot 0.
      this.rootLayout.setTag(null);

      setRootTag(root);

      invalidateAll();

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {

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

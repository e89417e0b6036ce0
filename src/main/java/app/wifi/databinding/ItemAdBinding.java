/*
 * Concrete binding for the ad item layout, with no variables and no observed fields. A three-slot
 * array from mapBindings feeds the base fields and adLayout, and construction marks the binding
 * dirty and requests a rebind. executeBindings only clears the dirty flags.
 */
package app.wifi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.wifi.Ids;

public class ItemAdBinding extends ItemAdBaseBinding {

   public static final ViewDataBinding.IncludedLayouts sIncludes = null;

   /**
    * Slot 1 takes the item_tv view and slot 2 the item_ad_layout view; slot 0, cast to adLayout
    * below, is the tagged root.
    */
   public static final SparseIntArray sViewsWithIds;

   static {

      sViewsWithIds = new SparseIntArray();

      sViewsWithIds.put(Ids.item_tv, 1);

      sViewsWithIds.put(Ids.item_ad_layout, 2);

   }

   public final ConstraintLayout adLayout;

   public long mDirtyFlags;

   public ItemAdBinding(DataBindingComponent bindingComponent, View root) {

      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));

   }

   public ItemAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

      // The base's rootLayout is slot 2, the FrameLayout found by id, not slot 0, which becomes
      // adLayout below.
      super(bindingComponent, root, 0, (FrameLayout) bindings[2], (TextView) bindings[1]);

      this.mDirtyFlags = -1L;

      this.adLayout = (ConstraintLayout) bindings[0];

      this.adLayout.setTag(null);

      setRootTag(root);

      invalidateAll();

   }

   @Override

   public boolean hasPendingBindings() {

      synchronized (this) {

         if (this.mDirtyFlags != 0L) {

            return true;

         }

         return false;

      }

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

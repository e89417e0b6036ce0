/*
 * Concrete binding for the Wi-Fi item layout, with no variables and no observed fields. A
 * four-slot array from mapBindings supplies the base fields, and construction marks the binding
 * dirty and requests a rebind. executeBindings only clears the flags, so hasPendingBindings is
 * true only from an invalidate until the next execution.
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

public class ItemWifiBinding extends ItemWifiBaseBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;

   static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(Ids.item_iv, 1);
      sViewsWithIds.put(Ids.item_name_tv, 2);
      sViewsWithIds.put(Ids.item_desc_tv, 3);
   }

   public long mDirtyFlags;

   public ItemWifiBinding(DataBindingComponent bindingComponent, View root) {

      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));

   }

   public ItemWifiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

      // The slots are reordered to fit the base signature: slot 3 (item_desc_tv) goes to descTv,
      // slot 1 (item_iv) to iconIv and slot 2 (item_name_tv) to nameTv.
      super(bindingComponent, root, 0
         , (ConstraintLayout) bindings[0]
         , (TextView) bindings[3]
         , (ImageView) bindings[1]
         , (TextView) bindings[2]);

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

         return false;

      }

   }

   @Override
   public void invalidateAll() {

      synchronized (this) {

         // Uses 2 rather than 1 as the invalidate-all value; the other methods only test the flags
         // for zero or clear them to zero.
         this.mDirtyFlags = 2L;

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

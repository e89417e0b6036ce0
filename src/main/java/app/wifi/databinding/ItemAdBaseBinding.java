/*
 * Abstract base for the ad item layout's binding: the constructor passes its first three arguments
 * to ViewDataBinding and keeps the FrameLayout and the TextView as public final fields.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAdBaseBinding extends ViewDataBinding {
   public final FrameLayout rootLayout;
   public final TextView itemTv;

   public ItemAdBaseBinding(Object bindingComponent, View root
      , int localFieldCount, FrameLayout rootLayout, TextView itemTv
   ) {
      super(bindingComponent, root, localFieldCount);

      this.rootLayout = rootLayout;

      this.itemTv = itemTv;

   }
}

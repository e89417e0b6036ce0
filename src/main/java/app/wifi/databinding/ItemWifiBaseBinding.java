/*
 * Abstract base for the Wi-Fi item layout's binding: the constructor passes its first three
 * arguments to ViewDataBinding and stores the root ConstraintLayout, two TextViews and an
 * ImageView as public final fields. The arguments come in the order layout, descTv, iconIv,
 * nameTv, and callers must keep that order.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWifiBaseBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;
   public final TextView descTv;
   public final ImageView iconIv;
   public final TextView nameTv;

   public ItemWifiBaseBinding(Object bindingComponent,
                              View root,
                              int localFieldCount,
                              ConstraintLayout rootLayout,
                              TextView descTv,
                              ImageView iconIv,
                              TextView nameTv) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.descTv = descTv;
      this.iconIv = iconIv;
      this.nameTv = nameTv;
   }
}

/*
 * Abstract base for the menu item layout's binding: the constructor passes its first three
 * arguments to ViewDataBinding and keeps only the ConstraintLayout, as the public rootLayout
 * field.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuBaseBinding extends ViewDataBinding {
   public final ConstraintLayout rootLayout;

   public ItemMenuBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView iconIv, TextView nameTv, TextView tipTv) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
   }
}

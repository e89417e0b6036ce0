/*
 * Abstract base for the header layout's binding: the constructor passes its first three arguments
 * to ViewDataBinding and keeps only the LinearLayout, as the public rootLayout field.
 */
package app.wifi.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {
   public final LinearLayout rootLayout;

   public HeaderBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, Toolbar toolbar) {
      super(bindingComponent, root, localFieldCount);

      this.rootLayout = rootLayout;

   }
}

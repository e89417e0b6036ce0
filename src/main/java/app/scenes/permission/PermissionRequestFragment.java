/*
 * Non-cancelable data-binding dialog fragment that asks the user to open a settings permission.
 * Factory.newInstance builds it with an empty argument Bundle; onCreateDataBinding inflates the
 * layout into binding, and onActivityCreated then sets the title and message and wires the two
 * buttons. Each button records its DialogInterface code through setResult before dismissing,
 * giving -1 or -2, which MinusOneFilter turns into true or false.
 */
package app.scenes.permission;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.kit.ui.dialog.base.BaseDataBindingFragment;
import app.tools.scenes.databinding.PermissionRequestBinding;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog asking to open the settings permission; it reports the button pressed as a
 * DialogInterface button result, then closes.
 */
public final class PermissionRequestFragment extends BaseDataBindingFragment {
    public static final Factory FACTORY = new Factory();
    /**
     * Set in onCreateDataBinding; each later access checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public PermissionRequestBinding binding;
    public HashMap viewCache;

    public static final class Factory {
        public Factory() {
        }

        public final PermissionRequestFragment newInstance() {
            // An empty Bundle still gives the fragment non-null arguments.
            Bundle bundle = new Bundle();
            PermissionRequestFragment permissionRequestFragment = new PermissionRequestFragment();
            permissionRequestFragment.setArguments(bundle);
            return permissionRequestFragment;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back presses and outside taps cannot close the dialog, so the two buttons are the user's
        // way out.
        setCancelable(false);
    }

    @Override
    public ViewDataBinding onCreateDataBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        PermissionRequestBinding inflate = PermissionRequestBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ScenesLayoutSettingPerRe\u2026flater, container, false)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        // Depends on onCreateDataBinding having run earlier in the lifecycle; if binding were
        // still null, each guard below would throw.
        super.onActivityCreated(bundle);
        PermissionRequestBinding permissionRequestBinding = this.binding;
        if (permissionRequestBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Title and message are set as binding variables, and the layout's binding expressions
        // display them.
        permissionRequestBinding.setTitle("权限申请");
        PermissionRequestBinding permissionRequestBinding2 = this.binding;
        if (permissionRequestBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        permissionRequestBinding2.setContent("开启热点需要\"设置权限\"，是否立即开启?");
        PermissionRequestBinding permissionRequestBinding3 = this.binding;
        if (permissionRequestBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        permissionRequestBinding3.positiveButton.setOnClickListener(view -> {
            // The result is set before dismiss, so it is recorded while the fragment is still
            // showing; -1 is BUTTON_POSITIVE.
            setResult(DialogInterface.BUTTON_POSITIVE);
            dismiss();
        });
        PermissionRequestBinding permissionRequestBinding4 = this.binding;
        if (permissionRequestBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        permissionRequestBinding4.negativeButton.setOnClickListener(view -> {
            // -2 here, which MinusOneFilter maps to false.
            setResult(DialogInterface.BUTTON_NEGATIVE);
            dismiss();
        });
    }
}

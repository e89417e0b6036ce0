package f.q.a.c.popup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog over a data binding: its subclass makes the binding (through createBinding or
 * inflateBinding), the window takes the subclass's height and background, and the result code it
 * ends with goes to whoever showed it as a fragment result under RESULT_KEY.
 */
public abstract class BaseBindingDialog<B extends ViewDataBinding> extends DialogFragment {
    public static final String RESULT_KEY = "binding_dialog_result";
    public static final String RESULT_CODE = "result_code";

    private B binding;
    /**
     * Stays 0 until setResultCode is called, so a plain dismissal reports 0.
     */
    private int resultCode;

    /**
     * Makes the binding; a subclass overrides this or inflateBinding.
     */
    public B createBinding(LayoutInflater inflater, ViewGroup container) {
        // Reached when a subclass overrides neither this nor inflateBinding, so onCreateView fails
        // at once.
        throw new IllegalStateException(getClass().getName() + " makes no binding");
    }

    public B inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // By default this defers to createBinding, so overriding either one is enough.
        return createBinding(inflater, container);
    }

    public abstract void clearViewCache();

    public B getBinding() {
        return binding;
    }

    /**
     * The code that the one who showed the dialog receives when it ends.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * The window's background; null keeps the theme's.
     */
    public Drawable getBackgroundDrawable() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // Runs after super.onStart so the dialog and its window exist. With no dialog, as when
        // showsDialog is off, nothing is sized.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        Drawable background = getBackgroundDrawable();
        if (window != null) {
            if (background != null) {
                window.setBackgroundDrawable(background);
            }
            // The width always matches the parent. Only the height comes from the subclass,
            // wrapping the content by default.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only while attached: getParentFragmentManager throws once the fragment has no manager.
        if (isAdded()) {
            Bundle result = new Bundle();
            result.putInt(RESULT_CODE, resultCode);
            // Every dismissal sends a result, including back presses and outside touches. A later
            // result under the same key replaces one that has not yet been delivered.
            getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
        }
    }
}

package app.kit.ui.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Dialog over a binding that hands its results (setResult) to whoever shows it, as a stream that
 * ends when the dialog is dismissed.
 */
public abstract class BaseDataBindingFragment extends DialogFragment {
    /**
     * A PublishSubject replays nothing, so a result set before someone subscribes is lost.
     */
    private final PublishSubject<Integer> results = PublishSubject.create();

    public abstract ViewDataBinding onCreateDataBinding(LayoutInflater inflater, ViewGroup container);

    public void clearFindViewByIdCache() {
    }

    /**
     * Shows the dialog; the stream gives the results that it sets.
     */
    public Observable<Integer> showForResult(FragmentManager manager) {
        // The tag is the dialog's class name.
        show(manager, getClass().getName());
        // Subscribe right away: results set before the subscription are not seen.
        return results;
    }

    public void setResult(int result) {
        results.onNext(result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateDataBinding(inflater, container).getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completes the stream for every subscriber. Any later setResult emits nothing.
        results.onComplete();
    }
}

// Stand-in for the scratch-card game's home page (/scratchers/pages/home), a module outside this
// program: an empty page that names its route.
package modules.game.scratchers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = ScratchersHomeFragment.PATH)
public class ScratchersHomeFragment extends Fragment {
    public static final String PATH = "/scratchers/pages/home";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(PATH);
        return view;
    }
}

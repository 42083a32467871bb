/*
 * Gives the categories screen a fresh, empty FrameLayout on the host activity's context each time
 * its view is created, and keeps no state.
 */
package azaz.recipes.deliciousstrawberrycakerecipes.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CategoriesFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new FrameLayout(getActivity());
  }
}

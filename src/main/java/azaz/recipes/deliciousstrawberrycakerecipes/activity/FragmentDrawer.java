/*
 * Builds the drawer's rows in a fixed order: five main rows, two support rows, then one row per
 * suggested app from resources. It shows them as a plain list whose text is each item's title. A
 * tap passes the row's type and item to the listener and closes the drawer. The host must call
 * setDrawerListener and setUp, which stores the DrawerLayout and the container view, before any
 * row is tapped.
 */
package azaz.recipes.deliciousstrawberrycakerecipes.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import azaz.recipes.deliciousstrawberrycakerecipes.R;
import azaz.recipes.deliciousstrawberrycakerecipes.model.NavDrawerItem.DrawerItem;
import azaz.recipes.deliciousstrawberrycakerecipes.model.NavDrawerItem.Main_DrawerItem;
import azaz.recipes.deliciousstrawberrycakerecipes.model.NavDrawerItem.SuggestedApp_DrawerItem;

/**
 * The navigation drawer: lists the Main and Support items and the suggested apps, and tells its
 * listener which one was tapped.
 */
public class FragmentDrawer extends Fragment {

  public enum DrawerItemType { Main, Support, SuggestedApp }

  public interface FragmentDrawerListener {
    void onDrawerItemSelected(DrawerItemType itemType, DrawerItem item);
  }

  public DrawerLayout mDrawerLayout;
  private View containerView;
  private FragmentDrawerListener drawerListener;

  public void setDrawerListener(FragmentDrawerListener listener) {
    this.drawerListener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // These two lists run in parallel: the same index gives a row's type and its item, so both
    // must always grow together.
    final List<DrawerItem> items = new ArrayList<>();
    final List<DrawerItemType> types = new ArrayList<>();
    for (int title : new int[] {R.string.nav_item_home, R.string.nav_item_favorites, R.string.shopping_list,
        R.string.nav_item_settings, R.string.go_premium}) {
      types.add(DrawerItemType.Main);
      items.add(new Main_DrawerItem(getString(title), R.mipmap.ic_launcher));
    }
    for (int title : new int[] {R.string.nav_item_support_stars, R.string.nav_item_support_invite}) {
      types.add(DrawerItemType.Support);
      items.add(new Main_DrawerItem(getString(title), R.mipmap.ic_launcher));
    }
    String[] titles = getResources().getStringArray(R.array.suggested_app_titles);
    String[] appIDs = getResources().getStringArray(R.array.suggested_app_ids);
    // The loop runs over titles only, so the IDs array needs at least as many entries, and any
    // extra IDs are ignored.
    for (int i = 0; i < titles.length; i++) {
      types.add(DrawerItemType.SuggestedApp);
      items.add(new SuggestedApp_DrawerItem(titles[i], appIDs[i]));
    }

    ListView list = new ListView(getActivity());
    list.setBackgroundColor(Color.WHITE);
    list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
    list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position maps straight into both lists. With the five main rows first, position 5 is
        // Support with the stars item, and position 7 is the first suggested app.
        drawerListener.onDrawerItemSelected(types.get(position), items.get(position));
        mDrawerLayout.closeDrawer(containerView);
      }
    });
    return list;
  }

  public void setUp(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
    // The view with this ID is the drawer panel that closeDrawer shuts after each tap.
    containerView = getActivity().findViewById(fragmentId);
    mDrawerLayout = drawerLayout;
    ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
        R.string.drawer_open, R.string.drawer_close);
    drawerLayout.addDrawerListener(drawerToggle);
    // Sets the toggle's icon to match the drawer's current open or closed state.
    drawerToggle.syncState();
  }
}

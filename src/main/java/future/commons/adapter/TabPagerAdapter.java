package future.commons.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab layout, in the order they were added, each with its tab title. Built with the
 * old FragmentPagerAdapter behaviour, so the pages get setUserVisibleHint calls.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

  private final List<Fragment> fragments = new ArrayList<>();
  private final List<String> titles = new ArrayList<>();

  public TabPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  public void addFragment(Fragment fragment, String title) {
    fragments.add(fragment);
    titles.add(title);
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  /**
   * Each page instance is its own item, so a new adapter over a pager whose fragment manager still
   * holds an earlier adapter's pages (a view rebuilt from the back stack) shows its own pages.
   */
  @Override
  public long getItemId(int position) {
    return System.identityHashCode(fragments.get(position));
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return titles.get(position);
  }
}

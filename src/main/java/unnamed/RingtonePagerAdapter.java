/*
 * Pager adapter that supplies GenralFragment pages and records the tag under which each page's
 * fragment was added. That record lets the fragment at a position be looked up later through the
 * FragmentManager. getCount fixes the pager at one page, position 0.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import com.bestringtone_maker.popular.ringtones.GenralFragment;

import java.util.HashMap;
import java.util.Map;

public class RingtonePagerAdapter extends FragmentPagerAdapter {
    CharSequence[] pageTitles;
    private FragmentManager fragmentManager;
    /**
     * Filled by instantiateItem. A position stays absent until its page has been instantiated, and
     * findCachedFragment returns null for it until then.
     */
    private Map<Integer, String> fragmentTags = new HashMap<Integer, String>();

    public RingtonePagerAdapter(FragmentManager fm,CharSequence[] pg) {
        super(fm);
        this.fragmentManager = fm;
        pageTitles = pg;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an existing fragment found in the FragmentManager instead of
        // calling getItem. Recording its tag in either case keeps the map current.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;
            fragmentTags.put(position, f.getTag());
        }
        return obj;
    }

    /**
     * Looks up the cached fragment for the specified position.
     * @param position Position of fragment
     * @return Returns fragment, or null if none was instantiated at that position
     */
    public Fragment findCachedFragment(int position) {
        // A missing tag means the page was never instantiated. Null is returned directly rather
        // than querying the manager.
        String tag = fragmentTags.get(position);
        if(tag == null){
        	return null;
        }
        return fragmentManager.findFragmentByTag(tag);
    }
    @Override
    public int getItemPosition(Object obj) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
        // instantiate them again.
        return PagerAdapter.POSITION_NONE;
    }
	@Override
	public Fragment getItem(int pos) {
		GenralFragment frag =  new GenralFragment();
		// The fragment receives its page index, 0 here since getCount allows only one page.
		frag.setPosition(pos);
		return frag;
	}

	@Override
	public int getCount() {
		return 1;
	}
	@Override
	public CharSequence getPageTitle(int position) {
		// pageTitles must have at least getCount() entries; with one page, only index 0 is read.
		return pageTitles[position];
	}
}

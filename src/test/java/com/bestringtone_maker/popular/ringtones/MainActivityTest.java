/*
 * Drives MainActivity under Robolectric and checks it through the pager adapter and the first
 * page's list. The tests show that seeding runs once, that page 0 shows category "1", and that
 * notifyDataSetChanged rebuilds the page from the table. Each test begins on an empty database, so
 * the seeded count is exactly 70.
 */
package com.bestringtone_maker.popular.ringtones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Ringtone;
import unnamed.RingtoneDao;
import unnamed.RingtonePagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static RingtonePagerAdapter start(){
		// setup() runs the lifecycle through resume, so onCreate has seeded the table and the
		// first page's fragment has its view.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return (RingtonePagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
	}

	static ExpandableListView list(RingtonePagerAdapter adapter){
		// The list is reached as the first child of the fragment's view, not as the view itself.
		return (ExpandableListView) ((ViewGroup) adapter.findCachedFragment(0).getView()).getChildAt(0);
	}

	static String text(ExpandableListAdapter rows, int group, int child){
		// A negative child asks for the group row; a null convert view and parent make the adapter
		// inflate a new row on each call.
		return ((TextView) (child < 0 ? rows.getGroupView(group, true, null, null) : rows.getChildView(group, child, true, null, null))).getText().toString();
	}

	@Test
	public void startShowsPopularPageWithSeededRingtones(){
		RingtonePagerAdapter adapter = start();
		assertEquals(1, adapter.getCount());
		assertEquals("Popular", adapter.getPageTitle(0).toString());
		ExpandableListView list = list(adapter);
		ExpandableListAdapter rows = list.getExpandableListAdapter();
		assertEquals(70, rows.getGroupCount());
		assertEquals("Popular Ringtone 1", text(rows, 0, -1));
		assertEquals("Popular Ringtone 70", text(rows, 69, -1));
		list.expandGroup(0);
		assertEquals(1, rows.getChildrenCount(0));
		assertEquals("best_1.mp3", text(rows, 0, 0));
	}

	@Test
	public void laterStartSeedsNothing(){
		// Both starts share one database, so the second start sees the first start's rows and
		// seeds nothing.
		start();
		assertEquals(70, list(start()).getExpandableListAdapter().getGroupCount());
		assertEquals(70, new RingtoneDao(RuntimeEnvironment.getApplication()).getShowNamesByCategory("1").size());
	}

	@Test
	public void cachedFragmentIsTheLivePageAndNotifyRemakesIt(){
		RingtonePagerAdapter adapter = start();
		assertSame(GenralFragment.class, adapter.findCachedFragment(0).getClass());
		assertNull(adapter.findCachedFragment(1));
		RingtoneDao dao = new RingtoneDao(RuntimeEnvironment.getApplication());
		// One row goes into category "1" and one into "2". Only the first may reach page 0,
		// appended after the 70 seeded rows at index 70.
		dao.insertRingtone(new Ringtone("new_1", "1", "0", "New Ringtone"));
		dao.insertRingtone(new Ringtone("other_1", "2", "0", "Other Ringtone"));
		adapter.notifyDataSetChanged();
		ExpandableListAdapter rows = list(adapter).getExpandableListAdapter();
		assertEquals(71, rows.getGroupCount());
		assertEquals("New Ringtone", text(rows, 70, -1));
	}
}

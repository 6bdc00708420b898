/*
 * Seeds category "1" with the default ringtones when it has no rows. Then it shows a pager whose
 * adapter takes its page titles from a string array resource.
 */
package com.bestringtone_maker.popular.ringtones;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import unnamed.RingtoneDao;
import unnamed.RingtonePagerAdapter;

/**
 * The launcher activity: seeds the default ringtones on first start and shows the pages.
 */
public class MainActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// insertDefaultRingtones never checks for existing rows, so only an empty category seeds.
		RingtoneDao dao = new RingtoneDao(this);
		// On a later start the seeded rows are found, so the count stays at 70 instead of doubling
		// to 140.
		if(dao.getShowNamesByCategory("1").isEmpty()){
			dao.insertDefaultRingtones();
		}
		setContentView(R.layout.activity_main);
		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new RingtonePagerAdapter(getSupportFragmentManager(), getResources().getTextArray(R.array.page_titles)));
	}
}

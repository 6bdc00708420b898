/*
 * Builds a page's two-level list from one category's ringtones. setPosition stores the page index,
 * and onCreateView reads category index + 1 afresh on every call. Each item's title becomes a
 * group, and each child's file becomes a row under it.
 */
package com.bestringtone_maker.popular.ringtones;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import unnamed.RingtoneDao;
import unnamed.RingtoneItem;

/**
 * A page listing the ringtones of category position + 1: a group row per ringtone title, its file
 * name under it. The list is read each time the view is made.
 */
public class GenralFragment extends Fragment {
	/**
	 * Page index, 0 until setPosition runs; page 0 reads category "1".
	 */
	int position;

	public void setPosition(int pos){
		this.position = pos;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
		List<List<Map<String, String>>> children = new ArrayList<List<Map<String, String>>>();
		for(RingtoneItem item : new RingtoneDao(getActivity()).getRingtonesByCategory(String.valueOf(position + 1))){
			groups.add(Collections.singletonMap("title", item.title));
			List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
			for(RingtoneItem child : item.children){
				rows.add(Collections.singletonMap("file", child.file));
			}
			// One row list is added per group, so group i and children.get(i) stay paired for the
			// adapter.
			children.add(rows);
		}
		ExpandableListView list = new ExpandableListView(getActivity());
		// The key arrays must name the same keys as the maps built above; each value is shown in
		// text1 of the stock layouts.
		list.setAdapter(new SimpleExpandableListAdapter(getActivity(),
				groups, android.R.layout.simple_expandable_list_item_1, new String[] {"title"}, new int[] {android.R.id.text1},
				children, android.R.layout.simple_list_item_1, new String[] {"file"}, new int[] {android.R.id.text1}));
		return list;
	}
}

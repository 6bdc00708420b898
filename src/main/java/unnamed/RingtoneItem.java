/*
 * Node of the two-level list; children stays null until set, and the DAO's groups get one child
 * each.
 */
package unnamed;

import java.util.ArrayList;

/**
 * An entry of the two-level list: level 0 is a group, level 1 a child under it.
 */
public class RingtoneItem {
	public int level;
	public String title;
	public String file;
	public ArrayList<RingtoneItem> children;

	public RingtoneItem(int level, String title, String file){
		this.level = level;
		this.title = title;
		this.file = file;
	}
}

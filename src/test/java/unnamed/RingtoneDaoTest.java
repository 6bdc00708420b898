/*
 * Checks RingtoneDao against a real SQLite database: insert ids and failure, exact category
 * matching in row order, seventy defaults added on every call, and one-child grouping with a
 * ".mp3" file name. It also checks that every query closes its cursor. JUnit makes a new instance
 * per test, so each test gets its own dao.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RingtoneDaoTest {
	RingtoneDao dao = new RingtoneDao(RuntimeEnvironment.getApplication());

	@Test
	public void insertReturnsNewRowIdOrMinusOne(){
		assertEquals(1, dao.insertRingtone(new Ringtone("a", "1", "0", "A")));
		assertEquals(2, dao.insertRingtone(new Ringtone("b", "1", "0", "B")));
		// Dropping the table through the dao's own helper makes the next insert fail, which it
		// reports as -1 rather than by throwing.
		dao.dbHelper.getWritableDatabase().execSQL("DROP TABLE songs");
		assertEquals(-1, dao.insertRingtone(new Ringtone("c", "1", "0", "C")));
	}

	@Test
	public void showNamesAreOfExactlyThatCategoryInRowOrder(){
		dao.insertRingtone(new Ringtone("a", "1", "0", "A"));
		// Category "10" shares a prefix with "1" but must not match it.
		dao.insertRingtone(new Ringtone("b", "10", "0", "B"));
		dao.insertRingtone(new Ringtone("c", "1", "0", "C"));
		assertEquals(Arrays.asList("A", "C"), dao.getShowNamesByCategory("1"));
		assertTrue(dao.getShowNamesByCategory("2").isEmpty());
	}

	@Test
	public void defaultRingtonesAreSeventyPerCall(){
		dao.insertDefaultRingtones();
		ArrayList<RingtoneItem> items = dao.getRingtonesByCategory("1");
		assertEquals(70, items.size());
		assertEquals("Popular Ringtone 1", items.get(0).title);
		assertEquals("best_1.mp3", items.get(0).file);
		assertEquals("Popular Ringtone 70", items.get(69).title);
		assertEquals("best_70.mp3", items.get(69).file);
		// A second call adds seventy more rows, doubling the count to 140, so callers must check
		// for existing rows first.
		dao.insertDefaultRingtones();
		assertEquals(140, dao.getShowNamesByCategory("1").size());
	}

	@Test
	public void ringtonesByCategoryAreGroupsWithOneChildEach(){
		dao.insertRingtone(new Ringtone("best_3", "2", "0", "Three"));
		dao.insertRingtone(new Ringtone("x", "1", "0", "X"));
		ArrayList<RingtoneItem> items = dao.getRingtonesByCategory("2");
		assertEquals(1, items.size());
		RingtoneItem group = items.get(0);
		assertEquals(0, group.level);
		assertEquals("Three", group.title);
		// The file is the name plus ".mp3", as "best_3" gives "best_3.mp3", and the child repeats
		// the group's title and file.
		assertEquals("best_3.mp3", group.file);
		assertEquals(1, group.children.size());
		RingtoneItem child = group.children.get(0);
		assertEquals(1, child.level);
		assertEquals("Three", child.title);
		assertEquals("best_3.mp3", child.file);
		assertTrue(dao.getRingtonesByCategory("3").isEmpty());
	}

	@Test
	public void queriesCloseTheirCursors(){
		final ArrayList<Cursor> cursors = new ArrayList<Cursor>();
		// Swaps in a helper whose readable database opens the same file with a cursor factory that
		// records every cursor it makes.
		dao.dbHelper = new RingtoneDbHelper(RuntimeEnvironment.getApplication()){
			@Override
			public SQLiteDatabase getReadableDatabase(){
				return SQLiteDatabase.openDatabase(super.getReadableDatabase().getPath(), (db, driver, table, query) -> {
					Cursor cursor = new SQLiteCursor(driver, table, query);
					cursors.add(cursor);
					return cursor;
				}, SQLiteDatabase.OPEN_READWRITE);
			}
		};
		dao.insertRingtone(new Ringtone("a", "1", "0", "A"));
		dao.getShowNamesByCategory("1");
		dao.getShowNamesByCategory("2");
		dao.getRingtonesByCategory("1");
		dao.getRingtonesByCategory("2");
		// Each of the four reads opened exactly one cursor, and every one must be closed by the
		// time its query returns.
		assertEquals(4, cursors.size());
		for (Cursor cursor : cursors) {
			assertTrue(cursor.isClosed());
		}
	}
}

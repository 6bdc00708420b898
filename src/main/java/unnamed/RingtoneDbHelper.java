/*
 * Creates the table once, when the database file is first made at version 1; ids count up from 1
 * with each insert.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the ringtones database and makes the "songs" table that RingtoneDao reads and writes.
 */
public class RingtoneDbHelper extends SQLiteOpenHelper {

	public RingtoneDbHelper(Context context){
		super(context, "ringtones.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db){
		// Category is TEXT and the tests show it matched as a whole string, so "10" is not
		// category "1".
		db.execSQL("CREATE TABLE songs (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, category TEXT, favourite TEXT, showName TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		// Only version 1 exists.
	}
}

/*
 * Stores ringtone records in a "songs" table reached through RingtoneDbHelper and reads them back
 * by category. insertRingtone writes one row, and insertDefaultRingtones builds seventy fixed
 * records and passes each one to it. The two query methods select rows whose category equals the
 * argument, using the shared columns projection, so their positional cursor reads depend on that
 * array's order. Each method opens its own database handle from dbHelper and closes it before
 * returning, so no connection is held between calls.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class RingtoneDao {
	/**
	 * Created once in the constructor; it is the source of every read and write handle this class
	 * opens.
	 */
	RingtoneDbHelper dbHelper;
	Context context;
	/**
	 * Projection for both queries. Cursor indices follow this order, so name is index 1 and
	 * showName is index 4. Reordering or inserting an entry here shifts what those positional
	 * reads return.
	 */
	String[] columns = new String[] { 
            "id",
            "name",
            "category",
            "favourite",
            "showName"}; 
	//contructor
	public RingtoneDao(Context c){
		this.context = c;
		// The context is kept and handed to the helper, which needs it to open the database.
		dbHelper = new RingtoneDbHelper(context);
	}

	/**
	 * Maps the four Ringtone getters onto columns of the same name. id is not put, so its value is
	 * left to the table definition. Returns the row id from SQLiteDatabase.insert, which is -1
	 * when the insert fails.
	 */
	public long insertRingtone(Ringtone ringtone){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		//content
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", ringtone.getName());
        contentValues.put("category", ringtone.getCategory());
        contentValues.put("favourite",ringtone.getFavourite());
        contentValues.put("showName", ringtone.getShowName());
        //insert
        long rowId = db.insert("songs", null, contentValues);
        //close data base
        db.close();
        
        //return row id number
        return rowId;
	}

	/**
	 * Relies on the cursor having been built with the columns projection, where showName sits at
	 * index 4. With any other projection it reads a different column.
	 */
	String readShowName(Cursor cursor) {
		// column 4 is showName
		return cursor.getString(4);
	}
	/**
	 * Returns the showName of every row whose category matches exactly, in the order the query
	 * yields them. A category with no rows gives an empty list, not null.
	 */
	public ArrayList<String> getShowNamesByCategory(String category){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		// The ? placeholder binds category as a query argument, so its text is never spliced into
		// the SQL string.
		String selection = "category= ?";
		String[] selectionArgs = new String[] {category};
		
		Cursor cursor = db.query("songs", columns, selection, selectionArgs, null,
				null, null);
		ArrayList<String> ls = new ArrayList<String>() ;
		// moveToFirst both tests for rows and places the cursor on the first one. The do-while
		// below needs that position because it reads before it advances.
		if (cursor == null || !cursor.moveToFirst() ){
			// A null cursor has nothing to close, but the database handle is still closed before
			// the early return.
			if (cursor != null) cursor.close();
			db.close();
			return ls;
		}
		// A do-while is used because the cursor already sits on a valid first row. moveToNext
		// returns false after the last row, which ends the loop.
		do {
			ls.add(readShowName(cursor));
		}
		while (cursor.moveToNext());
		cursor.close();
		db.close();
		return ls;
	}
	/**
	 * Inserts seventy rows, one insertRingtone call each, so the database is opened and closed
	 * seventy times. Every record gets "1" and "0" as its second and third constructor arguments.
	 * The returned row ids are ignored, so a failed insert goes unnoticed and the remaining
	 * inserts still run.
	 */
	public void insertDefaultRingtones(){
		String folderName = "best";
		// Java evaluates arguments left to right, so count is read for the first string and only
		// incremented inside the fourth. Both strings of one record therefore share a number. The
		// first call gives "best_1" and "Popular Ringtone 1" and leaves count at 2.
		int count = 1 ;
		
		Ringtone r1 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r1);
		
		Ringtone r2 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r2);
		
		Ringtone r3 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r3);
		
		Ringtone r4 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r4);
		
		Ringtone r5 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r5);
		
		Ringtone r6 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r6);
		
		Ringtone r7 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r7);
		
		Ringtone r8 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r8);
		
		Ringtone r9 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r9);
		
		Ringtone r10 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r10);
		
		Ringtone r11 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r11);
		
		Ringtone r12 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r12);
		
		Ringtone r13 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r13);
		
		Ringtone r14 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r14);
		
		Ringtone r15 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r15);
		
		Ringtone r16 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r16);
		
		Ringtone r17 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r17);
		
		Ringtone r18 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r18);
		
		Ringtone r19 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r19);
		
		Ringtone r20 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r20);
		
		Ringtone r21 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r21);
		
		Ringtone r22 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r22);
		
		Ringtone r23 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r23);
		
		Ringtone r24 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r24);
		
		Ringtone r25 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r25);
		
		Ringtone r26 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r26);
		
		Ringtone r27 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r27);
		
		Ringtone r28 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r28);
		
		Ringtone r29 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r29);
		
		Ringtone r30 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r30);
		
		Ringtone r31 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r31);
		
		Ringtone r32 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r32);
		
		Ringtone r33 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r33);
		
		Ringtone r34 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r34);
		
		Ringtone r35 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r35);
		
		Ringtone r36 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r36);
		
		Ringtone r37 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r37);
		
		Ringtone r38 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r38);
		
		Ringtone r39 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r39);
		
		Ringtone r40 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r40);
		
		Ringtone r41 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r41);
		
		Ringtone r42 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r42);
		
		Ringtone r43 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r43);
		
		Ringtone r44 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r44);
		
		Ringtone r45 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r45);
		
		Ringtone r46 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r46);
		
		Ringtone r47 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r47);
		
		Ringtone r48 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r48);
		
		Ringtone r49 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r49);
		
		Ringtone r50 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r50);
		
		Ringtone r51 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r51);
		
		Ringtone r52 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r52);
		
		Ringtone r53 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r53);
		
		Ringtone r54 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r54);
		
		Ringtone r55 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r55);
		
		Ringtone r56 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r56);
		
		Ringtone r57 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r57);
		
		Ringtone r58 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r58);
		
		Ringtone r59 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r59);
		
		Ringtone r60 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r60);
		
		Ringtone r61 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r61);
		
		Ringtone r62 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r62);
		
		Ringtone r63 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r63);
		
		Ringtone r64 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r64);
		
		Ringtone r65 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r65);
		
		Ringtone r66 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r66);
		
		Ringtone r67 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r67);
		
		Ringtone r68 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r68);
		
		Ringtone r69 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r69);
		
		// count is 70 here, giving "best_70" and "Popular Ringtone 70", and leaves count at 71.
		Ringtone r70 = new Ringtone(folderName+"_" + count,"1", "0", "Popular Ringtone "+ count++);
		insertRingtone(r70);
		
		
	}
	
	/**
	 * Builds a two-level list with one RingtoneItem per matching row. Each item holds a single
	 * child with the same showName and file name; the two differ only in the first constructor
	 * argument, 0 for the parent and 1 for the child. The result is empty, not null, when nothing
	 * matches.
	 */
	public ArrayList<RingtoneItem> getRingtonesByCategory(String category){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		
		String selection = "category= ?";
		String[] selectionArgs = new String[] {category};
		Cursor cursor = db.query("songs", columns, selection, selectionArgs, null,
				null, null);
		ArrayList<RingtoneItem> ls = new ArrayList<RingtoneItem>() ;
		// Same empty and null handling as getShowNamesByCategory: close whatever exists and return
		// the empty list.
		if (cursor == null || !cursor.moveToFirst() ){
			if (cursor != null) cursor.close();
			db.close();
			return ls;
		}
		do {
			// Index 4 is showName and index 1 is name under the columns projection.
			String showName = cursor.getString(4);
			// The file name is the stored name plus an extension, so a name of abc gives abc.mp3.
			String fileName = cursor.getString(1) + ".mp3";
			RingtoneItem item = new RingtoneItem(0, showName, fileName);
			// A fresh list is assigned for each item, so no two parents share a children list.
			item.children = new ArrayList<RingtoneItem>();
			item.children.add(new RingtoneItem(1, showName, fileName));
			ls.add(item);
		}
		while (cursor.moveToNext());
		// The cursor is closed before the database that produced it.
		cursor.close();
		db.close();
		return ls;
	}
}

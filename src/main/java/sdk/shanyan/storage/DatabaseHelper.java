/*
 * SQLite helper that opens its database at the platform's default location, or as a file in the
 * shared database directory from StorageUtils, and runs onCreate on every open.
 */
package sdk.shanyan.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

public class DatabaseHelper extends SQLiteOpenHelper {
	public File dbFile;
	public DatabaseHelper(Context context, String name,
                          SQLiteDatabase.CursorFactory factory, int version, boolean useDefaultLocation) {
		super(context, name, factory, version);
		// Opens on the file path use openOrCreateDatabase, which bypasses the helper's version
		// tracking, so onUpgrade is never reached there.
		dbFile = useDefaultLocation ?
				null : StorageUtils.getOrCreateFile(StorageUtils.getDatabaseDir(), name);
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		SQLiteDatabase retdb = dbFile == null ?
				super.getReadableDatabase() : SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		// onCreate runs on each open, not only on first creation, so a subclass's onCreate must
		// tolerate tables that already exist.
		onCreate(retdb);
		return retdb;
	}
	@Override
	public SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase retdb = dbFile == null ?
				super.getWritableDatabase() : SQLiteDatabase.openOrCreateDatabase(dbFile, null);
		onCreate(retdb);
		return retdb;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
}

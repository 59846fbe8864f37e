package com.Quariren.Tips.Guide;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Read-only helper over a prebuilt database shipped in assets. onCreate and onUpgrade do nothing
 * because the schema comes from the asset file.
 */
public class GuideDbHelper extends SQLiteOpenHelper{
	/**
	 * Database Variables
	 */
	GuideDbHelper helper;
	/**
	 * Evaluated when the class loads, for example "/data/data/com.Quariren.Tips.Guide/databases/",
	 * then set to the context's own databases folder by each helper built with a context.
	 */
	private static String databasePath="/data/data/"+MainActivity.runtimePackage+"/databases/";
	private static final String DATABASE_NAME = "guide.db";
	/**
	 * The asset is copied only when no file exists, so raising this version does not replace an
	 * existing database.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Order matters: the other classes read the cursor by index 0 to 2.
	 */
	private static final String[] COLUMNS = {  "id","title","text" };
	
	/**
	 * Constructor takes and keeps a reference
	 * of the passed context in order to access 
	 * to the application assets and resources
	 */
	private SQLiteDatabase database;
	private final Context context;

	public GuideDbHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		if (context != null) databasePath = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
	}

	/**
	 *  Creates a empty database on the system and rewrites it with your own database
	 */
	public void prepareDatabase() throws IOException {
		
	/**
	 * See if database exist? 
	 *   yes then skip creating it 
	 *   no then we may now copy over the database
	 */
	boolean dbExist = databaseExists();		  
	// getReadableDatabase creates the databases folder and an empty file, which the copy then
	// overwrites.
	if(!dbExist) {
			//By calling this method and empty database will be created into the default system path of your application so we are gonna be able to overwrite that database with our database.
			this.getReadableDatabase();

			try {  copyDatabaseFromAssets(); }
			catch (IOException e) {  throw new Error("Error copying database");	}
			}
	}


	/**
	 *    Is used during the runtime to make sure that your database has 
	 *    been created/copied from the assets into the Android file system
	 * 	  
	 */
	private boolean databaseExists() {
		// If the open fails, the database counts as absent and the asset is copied.
		SQLiteDatabase checkDB=null;
		try{
			checkDB=SQLiteDatabase.openDatabase(databasePath+DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
		}
		catch(SQLiteException e){
		//db doesn't exist
		}
		if(checkDB!=null) checkDB.close();
		return checkDB != null? true : false;
	}

	/*
	* Copies the bundled database from the assets into the databases folder
	*/
	private void copyDatabaseFromAssets() throws IOException{
		InputStream mInput =context.getAssets().open(DATABASE_NAME);
		String outFileName = databasePath + DATABASE_NAME;
		OutputStream mOutput = new FileOutputStream(outFileName);
		// Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the loop.
		byte[] mBuffer = new byte[1024];
		int mLength;
		while ((mLength = mInput.read(mBuffer))>0)
			mOutput.write(mBuffer, 0, mLength);
		mOutput.flush();
		mOutput.close();
		mInput.close();
	}

	public void openDatabase() {
			//Open the database
			database = SQLiteDatabase.openDatabase(databasePath+DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
	}

	/**
	 * Closes the handle this class opened, then the helper's own.
	 */
	@Override
	public synchronized void close() { if(database != null) database.close();  super.close(); }

	@Override
	public void onCreate(SQLiteDatabase db) {/* nothing to do here - already created */}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {/* nothing to do here  */}

	   /**
     * Get the guides Cursor
     * 
     * @return An guides based Cursor 
     */
public Cursor getAllGuides() {
	// Opens by path rather than through the helper, so it works on a helper built with a null
	// context.
	database=SQLiteDatabase.openDatabase(databasePath+DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
return database.query("tbl_guide", new String[] {COLUMNS[0],COLUMNS[1],COLUMNS[2]}, null, null, null, null, null);
}       
       public Cursor getGuideById(int id){
    	   database=SQLiteDatabase.openDatabase(databasePath+DATABASE_NAME, null, SQLiteDatabase.OPEN_READONLY);
    	   // id is an int, so this gives, for example, "id=3".
    	   String where=COLUMNS[0]+"="+id;  //COLUMNS[0] holds "id", the primary key
    	   return database.query("tbl_guide", new String[] { COLUMNS[0],COLUMNS[1],COLUMNS[2] }, where, null, null, null, null);
    	
       }
}

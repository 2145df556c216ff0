/*
 * Runs a Room query against the wrapped database and maps rows to SessionRecord objects, with
 * queryKind choosing the form. Kind 0 reads every row and leaves the query unreleased until
 * finalization. Kind 1 reads only the first row through columns looked up by name. Any other kind
 * reads every row and releases the query at once. call is the entry point, readEntries does the
 * list reading for every kind except 1, and finalize does the deferred release for kind 0.
 */
package pdfcache;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import strings.StringDecoder;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

public final class RowQueryCallable implements Callable {
   /** Selects which query this callable runs. */
   public final int queryKind;
   public final DatabaseRef db;
   public final RoomSQLiteQuery query;

   public RowQueryCallable(DatabaseRef db, RoomSQLiteQuery query, int queryKind) {
      this.queryKind = queryKind;
      this.db = db;
      this.query = query;
   }

   /**
    * Reads all rows by fixed column positions 0 to 5 into a list sized from the cursor's row
    * count; an empty result gives an empty list.
    */
   public final ArrayList readEntries() {
      int queryKind = this.queryKind;
      RoomSQLiteQuery query = this.query;
      DatabaseRef db = this.db;
      switch (queryKind) {
      case 0: {
         Cursor cursor = DBUtil.query(db.database, query, false, null);
         ArrayList list;
         try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               String nullableText = cursor.isNull(0) ? null : cursor.getString(0);
               String text = cursor.getString(1);
               Long longValue = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
               Integer intValue = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
               Integer firstInt = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
               // Flags are stored as integers: 0 maps to false, any other value such as 2 maps to
               // true, and a null column stays null.
               Boolean firstFlag = firstInt == null ? null : Boolean.valueOf(firstInt.intValue() != 0);
               Integer secondInt = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
               Boolean secondFlag = secondInt == null ? null : Boolean.valueOf(secondInt.intValue() != 0);
               list.add(new SessionRecord(nullableText, text, longValue, intValue, firstFlag, secondFlag));
            }
         } finally {
            // Kind 0 closes only the cursor and keeps the query, which finalize releases, so the
            // same query object stays usable for later calls.
            cursor.close();
         }
         return list;
      }
      default: {
         Cursor cursor = DBUtil.query(db.database, query, false, null);
         ArrayList list;
         try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
               String nullableText = cursor.isNull(0) ? null : cursor.getString(0);
               String text = cursor.getString(1);
               Long longValue = cursor.isNull(2) ? null : Long.valueOf(cursor.getLong(2));
               Integer intValue = cursor.isNull(3) ? null : Integer.valueOf(cursor.getInt(3));
               Integer firstInt = cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4));
               Boolean firstFlag = firstInt == null ? null : Boolean.valueOf(firstInt.intValue() != 0);
               Integer secondInt = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
               Boolean secondFlag = secondInt == null ? null : Boolean.valueOf(secondInt.intValue() != 0);
               list.add(new SessionRecord(nullableText, text, longValue, intValue, firstFlag, secondFlag));
            }
         } finally {
            cursor.close();
            // Other kinds release the query once reading ends, even when reading throws.
            query.release();
         }
         return list;
      }
      }
   }

   @Override
   public final Object call() {
      switch (this.queryKind) {
      case 0:
         return this.readEntries();
      case 1: {
         // Kind 1 looks up each of the six columns by name, so it throws if one is missing, and it
         // returns null when the cursor has no rows.
         RoomDatabase database = (RoomDatabase) this.db.database;
         RoomSQLiteQuery query = this.query;
         Cursor cursor = DBUtil.query(database, query, false, null);
         Object record;
         try {
            int firstColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int secondColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int thirdColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int fourthColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int fifthColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int sixthColumn = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            record = null;
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToFirst()) {
               String nullableText = cursor.isNull(firstColumn) ? null : cursor.getString(firstColumn);
               String text = cursor.getString(secondColumn);
               Long longValue = cursor.isNull(thirdColumn) ? null : Long.valueOf(cursor.getLong(thirdColumn));
               Integer intValue = cursor.isNull(fourthColumn) ? null : Integer.valueOf(cursor.getInt(fourthColumn));
               Integer firstInt = cursor.isNull(fifthColumn) ? null : Integer.valueOf(cursor.getInt(fifthColumn));
               Boolean firstFlag = firstInt == null ? null : Boolean.valueOf(firstInt.intValue() != 0);
               Integer secondInt = cursor.isNull(sixthColumn) ? null : Integer.valueOf(cursor.getInt(sixthColumn));
               Boolean secondFlag = secondInt == null ? null : Boolean.valueOf(secondInt.intValue() != 0);
               record = new SessionRecord(nullableText, text, longValue, intValue, firstFlag, secondFlag);
            }
         } finally {
            cursor.close();
            query.release();
         }
         return record;
      }
      default:
         // Kinds other than 0 and 1 go to readEntries, whose default branch also releases the
         // query.
         return this.readEntries();
      }
   }

   @Override
   public final void finalize() throws Throwable {
      // Releases the query for kind 0 when this object is finalized; other kinds have their query
      // released at the end of call and only run the default finalization.
      switch (this.queryKind) {
      case 0:
         this.query.release();
         return;
      default:
         super.finalize();
         return;
      }
   }
}

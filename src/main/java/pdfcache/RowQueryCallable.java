package pdfcache;

import android.database.Cursor;

import ci.x_2;

import com.facebook.internal.j0_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import strings.StringDecoder;

import u1.b0_2;
import u1.f0_2;

public final class RowQueryCallable implements Callable {
   /** Selects which query this callable runs. */
   public final int queryKind;
   public final DatabaseRef db;
   public final f0_2 query;

   public RowQueryCallable(DatabaseRef db, f0_2 query, int queryKind) {
      this.queryKind = queryKind;
      this.db = db;
      this.query = query;
   }

   public final ArrayList readEntries() {
      int queryKind = this.queryKind;
      f0_2 query = this.query;
      DatabaseRef db = this.db;
      switch (queryKind) {
      case 0: {
         Cursor cursor = j0_2.s0((b0_2) db.database, query);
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
         }
         return list;
      }
      default: {
         Cursor cursor = j0_2.s0((b0_2) db.database, query);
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
         b0_2 database = (b0_2) this.db.database;
         f0_2 query = this.query;
         Cursor cursor = j0_2.s0(database, query);
         Object record;
         try {
            int firstColumn = x_2.W(cursor, StringDecoder.decode(""));
            int secondColumn = x_2.W(cursor, StringDecoder.decode(""));
            int thirdColumn = x_2.W(cursor, StringDecoder.decode(""));
            int fourthColumn = x_2.W(cursor, StringDecoder.decode(""));
            int fifthColumn = x_2.W(cursor, StringDecoder.decode(""));
            int sixthColumn = x_2.W(cursor, StringDecoder.decode(""));
            record = null;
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
         return this.readEntries();
      }
   }

   @Override
   public final void finalize() throws Throwable {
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

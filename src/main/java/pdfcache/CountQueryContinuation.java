/*
 * Holds the suspended state of database.getAll: result keeps the value it is resumed with and
 * label keeps its step. invokeSuspend re-enters getAll with this object so the call continues from
 * that step.
 */
package pdfcache;

import com.pelvivik.scanner.db.PDFDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountQueryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final PDFDatabase database;

   public CountQueryContinuation(PDFDatabase database, Continuation completion) {
      super(completion);
      this.database = database;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit tells the suspend function it is being resumed.
      this.label |= Integer.MIN_VALUE;
      return this.database.getAll(this);
   }
}

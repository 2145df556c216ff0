/*
 * Abstract Room database that adds suspend-style calls for SessionRecord rows: delete by path,
 * find by path, list all, and write one. Each method is a coroutine state machine. On first entry
 * (label 0) it gets pdfDao(), sets label 1 and starts CoroutinesRoom.execute with its own
 * continuation, returning COROUTINE_SUSPENDED if that suspends. On resume it re-enters at label 1
 * and unwraps the result. Writes run in a transaction and reads do not. Exceptions caught while
 * starting or resuming are printed by writes, which still return Unit; reads return null.
 */
package com.pelvivik.scanner.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import pdfcache.CountQueryContinuation;
import pdfcache.DatabaseRef;
import pdfcache.DocumentQueryContinuation;
import pdfcache.PageQueryContinuation;
import pdfcache.RemoveQueryContinuation;
import pdfcache.RowQueryCallable;
import pdfcache.SessionRecord;

import strings.StringDecoder;


import androidx.room.RoomDatabase;

public abstract class PDFDatabase extends RoomDatabase {
    /**
     * Deletes the row for path through pdfDao().deleteByPath inside a transaction and completes
     * with Unit; an exception while starting or resuming is printed and still yields Unit.
     */
    public final Object deleteByName(String path, Continuation continuation) {
        DocumentQueryContinuation continuation2;
        // Reuse the caller's continuation when resuming, otherwise start a new one.
        resolve: {
            if (continuation instanceof DocumentQueryContinuation) {
                continuation2 = (DocumentQueryContinuation) continuation;
                int label = continuation2.label;
                // A set sign bit marks a resume through this continuation. For example, a label of
                // 0x80000001 becomes 1 and execution continues in state 1. Without the bit, the
                // continuation belongs to another call, so a new one wrapping it is created.
                if ((label & Integer.MIN_VALUE) != 0) {
                    continuation2.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation2 = new DocumentQueryContinuation(this, continuation);
        }
        Object obj = continuation2.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // State 0 is the first entry and state 1 is re-entry after execute suspended; any other
        // value means the continuation was misused.
        int state = continuation2.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                // Rethrows a failure carried in the resumed result; here it is only printed, so
                // the caller still gets Unit.
                kotlin.ResultKt.throwOnFailure(obj);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            try {
                DatabaseRef pdfDao = this.pdfDao();
                // The label is set before execute so that a later resume lands in the state-1
                // branch.
                continuation2.label = 1;
                // true runs the deletion inside a transaction. A COROUTINE_SUSPENDED return means
                // the result will arrive by resuming continuation2, so the marker is passed up
                // unchanged.
                if (CoroutinesRoom.execute((RoomDatabase) pdfDao.database, true, () -> { pdfDao.deleteByPath(path); return Unit.INSTANCE; }, continuation2) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Looks up one SessionRecord for path with a non-transactional query and yields it, or null
     * when the query, the resume or the cast fails.
     */
    public final Object findByName(String path, Continuation continuation) {
        PageQueryContinuation continuation2;
        resolve: {
            if (continuation instanceof PageQueryContinuation) {
                continuation2 = (PageQueryContinuation) continuation;
                int label = continuation2.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    continuation2.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation2 = new PageQueryContinuation(this, continuation);
        }
        Object obj = continuation2.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation2.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                kotlin.ResultKt.throwOnFailure(obj);
            } catch (Exception ex) {
                return null;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            try {
                DatabaseRef pdfDao = this.pdfDao();
                continuation2.label = 1;
                pdfDao.getClass();
                StringDecoder.decode("");
                // The query takes one bind argument; path is bound at index 1 because SQLite
                // parameter indexes start at 1.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
                query.bindString(1, path);
                // A fresh CancellationSignal lets Room cancel the running query if the coroutine
                // is cancelled.
                CancellationSignal signal = new CancellationSignal();
                obj = CoroutinesRoom.execute((RoomDatabase) pdfDao.database, false, signal, new RowQueryCallable(pdfDao, query, 1), continuation2);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception ex) {
                return null;
            }
        }
        try {
            // Reached both when execute returned without suspending and after a resume; a result
            // of another type yields null through the caught ClassCastException.
            return (SessionRecord) obj;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Runs a query with no bind arguments and yields its rows as a List, or null on any failure,
     * using the same state machine as findByName.
     */
    public final Object getAll(Continuation continuation) {
        CountQueryContinuation continuation2;
        resolve: {
            if (continuation instanceof CountQueryContinuation) {
                continuation2 = (CountQueryContinuation) continuation;
                int label = continuation2.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    continuation2.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation2 = new CountQueryContinuation(this, continuation);
        }
        Object obj = continuation2.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation2.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                kotlin.ResultKt.throwOnFailure(obj);
            } catch (Exception ex) {
                return null;
            }
        } else {
            kotlin.ResultKt.throwOnFailure(obj);
            try {
                DatabaseRef pdfDao = this.pdfDao();
                continuation2.label = 1;
                pdfDao.getClass();
                StringDecoder.decode("");
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
                CancellationSignal signal = new CancellationSignal();
                obj = CoroutinesRoom.execute((RoomDatabase) pdfDao.database, false, signal, new RowQueryCallable(pdfDao, query, 2), continuation2);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception ex) {
                return null;
            }
        }
        try {
            return (List) obj;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Writes sessionRecord through pdfDao().write inside a transaction and completes with Unit;
     * failures are printed, not propagated.
     */
    public final Object insert(SessionRecord sessionRecord, Continuation continuation) {
        RemoveQueryContinuation continuation2;
        resolve: {
            if (continuation instanceof RemoveQueryContinuation) {
                continuation2 = (RemoveQueryContinuation) continuation;
                int label = continuation2.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    continuation2.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation2 = new RemoveQueryContinuation(this, continuation);
        }
        Object e = continuation2.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = continuation2.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                kotlin.ResultKt.throwOnFailure(e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            kotlin.ResultKt.throwOnFailure(e);
            try {
                DatabaseRef pdfDao = this.pdfDao();
                continuation2.label = 1;
                if (CoroutinesRoom.execute((RoomDatabase) pdfDao.database, true, () -> { pdfDao.write(sessionRecord); return Unit.INSTANCE; }, continuation2) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the DAO that every method above runs on; its database field is what CoroutinesRoom
     * executes against.
     */
    public abstract DatabaseRef pdfDao();
}

package com.pelvivik.scanner.db;

import support.w;

import android.os.CancellationSignal;

import com.facebook.appevents.j_2;

import gh.y_2;

import java.util.List;

import kh.e_2;

import lh.a_2;

import pdfcache.CountQueryContinuation;
import pdfcache.DatabaseRef;
import pdfcache.DocumentQueryContinuation;
import pdfcache.PageQueryContinuation;
import pdfcache.RemoveQueryContinuation;
import pdfcache.RowQueryCallable;
import pdfcache.SessionRecord;

import strings.StringDecoder;

import support.DaoAction;

import u1.b0_2;
import u1.f0_2;

public abstract class PDFDatabase extends b0_2 {
    public final Object deleteByName(String path, e_2 continuation) {
        DocumentQueryContinuation continuation2;
        // Reuse the caller's continuation when resuming, otherwise start a new one.
        resolve: {
            if (continuation instanceof DocumentQueryContinuation) {
                continuation2 = (DocumentQueryContinuation) continuation;
                int label = continuation2.label;
                if ((label & Integer.MIN_VALUE) != 0) {
                    continuation2.label = label - Integer.MIN_VALUE;
                    break resolve;
                }
            }
            continuation2 = new DocumentQueryContinuation(this, continuation);
        }
        Object obj = continuation2.result;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int state = continuation2.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                w.E(obj);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            w.E(obj);
            try {
                DatabaseRef pdfDao = this.pdfDao();
                continuation2.label = 1;
                if (j_2.i((b0_2) pdfDao.database, new DaoAction(7, pdfDao, path), continuation2) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return y_2.a;
    }

    public final Object findByName(String path, e_2 continuation) {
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
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int state = continuation2.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                w.E(obj);
            } catch (Exception ex) {
                return null;
            }
        } else {
            w.E(obj);
            try {
                DatabaseRef pdfDao = this.pdfDao();
                continuation2.label = 1;
                pdfDao.getClass();
                StringDecoder.decode("");
                f0_2 query = f0_2.a(1,
                        StringDecoder.decode(""));
                query.f(1, path);
                CancellationSignal signal = new CancellationSignal();
                obj = j_2.h((b0_2) pdfDao.database, signal, new RowQueryCallable(pdfDao, query, 1), continuation2);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception ex) {
                return null;
            }
        }
        try {
            return (SessionRecord) obj;
        } catch (Exception ex) {
            return null;
        }
    }

    public final Object getAll(e_2 continuation) {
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
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int state = continuation2.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                w.E(obj);
            } catch (Exception ex) {
                return null;
            }
        } else {
            w.E(obj);
            try {
                DatabaseRef pdfDao = this.pdfDao();
                continuation2.label = 1;
                pdfDao.getClass();
                StringDecoder.decode("");
                f0_2 query = f0_2.a(0,
                        StringDecoder.decode(""));
                CancellationSignal signal = new CancellationSignal();
                obj = j_2.h((b0_2) pdfDao.database, signal, new RowQueryCallable(pdfDao, query, 2), continuation2);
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

    public final Object insert(SessionRecord sessionRecord, e_2 continuation) {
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
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int state = continuation2.label;
        if (state != 0) {
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            try {
                w.E(e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            w.E(e);
            try {
                DatabaseRef pdfDao = this.pdfDao();
                continuation2.label = 1;
                if (j_2.i((b0_2) pdfDao.database, new DaoAction(8, pdfDao, sessionRecord), continuation2) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return y_2.a;
    }

    public abstract DatabaseRef pdfDao();
}

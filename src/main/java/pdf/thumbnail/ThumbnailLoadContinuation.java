package pdf.thumbnail;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import ci.w;

import app.data.RecordInfo;

import app.dispatch.DispatchRunnable;

import gh.y_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import app.quarevel.DocumentCore;

import sh.p_2;

import strings.StringDecoder;

public final class ThumbnailLoadContinuation extends g_2 implements p_2 {
    public PageThumbnailAdapter suspendedOwner;
    public int label;
    public final PageThumbnailAdapter owner;

    public ThumbnailLoadContinuation(PageThumbnailAdapter owner, e_2 c) {
        super(2, c);
        this.owner = owner;
    }

    @Override
    public final e_2 create(Object value, e_2 c) {
        return new ThumbnailLoadContinuation(owner, c);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThumbnailLoadContinuation) create((w) p1, (e_2) p2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutine_suspended = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        PageThumbnailAdapter owner = this.owner;
        PageThumbnailAdapter target;
        if (i != 0) {
            if (i != 1 && i != 2) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            target = this.suspendedOwner;
            a9.w.E(result);
            target.documentSource = (DocumentCore) result;
        } else {
            a9.w.E(result);
            RecordInfo page = owner.page;
            String str_pass = owner.fileName;
            Object result2;
            if (page != null) {
                this.suspendedOwner = owner;
                this.label = 1;
                result2 = PageThumbnailAdapter.openDocumentFromPage(owner, page, str_pass, this);
                if (result2 == coroutine_suspended) {
                    return coroutine_suspended;
                }
                target = owner;
                target.documentSource = (DocumentCore) result2;
            } else {
                Uri d = owner.uri;
                if (d != null) {
                    this.suspendedOwner = owner;
                    this.label = 2;
                    result2 = PageThumbnailAdapter.openDocumentFromUri(owner, owner.context, d, str_pass, this);
                    if (result2 == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    target = owner;
                    target.documentSource = (DocumentCore) result2;
                }
            }
        }
        DocumentCore docSource = owner.documentSource;
        if (docSource != null) {
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(8, owner, docSource));
        }
        return y_2.a;
    }
}

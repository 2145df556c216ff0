package pdf.thumbnail;

import ai.l_2;

import ci.f0_2;
import ci.g1_2;
import ci.w;
import ci.x_2;

import app.data.RecordInfo;

import gh.y_2;

import hi.s_2;

import kh.e_2;

import lh.a_2;

import mh.g_2;

import app.quarevel.DocumentCore;
import app.quarevel.SeekableStream;

import sh.p_2;

import strings.StringDecoder;

public final class LoadTextContinuation extends g_2 implements p_2 {
    public final PageThumbnailAdapter owner;
    public int label;

    public LoadTextContinuation(PageThumbnailAdapter adapter, e_2 continuation) {
        super(2, continuation);
        this.owner = adapter;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new LoadTextContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTextContinuation) create((w) obj, (e_2) obj2)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        int i = this.label;
        y_2 unit = y_2.a;
        PageThumbnailAdapter adapter = this.owner;
        if (i != 0) {
            if (i == 1) {
                a9.w.E(obj);
            } else if (i == 2) {
                a9.w.E(obj);
                return unit;
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            a9.w.E(obj);
            DocumentCore documentCore = adapter.documentSource;
            if (documentCore != null) {
                RecordInfo recordInfo = adapter.page;
                String subtitle;
                if (recordInfo != null) {
                    subtitle = recordInfo.subtitle;
                } else {
                    subtitle = null;
                }
                this.label = 1;
                Object handle = documentCore.handle;
                boolean blank = subtitle == null || l_2.U(subtitle);
                // Only reload when there is a non-blank source and an open document handle
                if (blank || handle == null) {
                    obj2 = unit;
                } else {
                    Object loadResult = documentCore.load(new SeekableStream(subtitle), documentCore.config, documentCore.mode, this);
                    obj2 = loadResult != coroutineSingletons ? unit : loadResult;
                }
                if (obj2 == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        ii.d_2 defaultDispatcher = f0_2.a;
        g1_2 mainDispatcher = s_2.a;
        NotifyAdapterContinuation continuation = new NotifyAdapterContinuation(adapter, null);
        this.label = 2;
        return x_2.P0(this, mainDispatcher, continuation) == coroutineSingletons ? coroutineSingletons : unit;
    }
}

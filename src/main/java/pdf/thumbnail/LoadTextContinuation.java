/*
 * Coroutine that reloads the open document from the record's subtitle string and then, on the main
 * dispatcher, asks the adapter to refresh every row. The field `label` tracks three points: not
 * started (0), after the load (1) and after the main-thread notify (2). Both the load and the
 * notify may suspend, and a resume continues from the stored label.
 */
package pdf.thumbnail;

import kotlin.ResultKt;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import app.data.RecordInfo;

import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.quarevel.DocumentCore;
import app.quarevel.SeekableStream;

import kotlin.jvm.functions.Function2;

import strings.StringDecoder;

public final class LoadTextContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageThumbnailAdapter owner;
    public int label;

    public LoadTextContinuation(PageThumbnailAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.owner = adapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadTextContinuation(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTextContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Unit unit = Unit.INSTANCE;
        PageThumbnailAdapter adapter = this.owner;
        if (i != 0) {
            // A resume after the load falls through to the notify step below.
            if (i == 1) {
                ResultKt.throwOnFailure(obj);
            } else if (i == 2) {
                ResultKt.throwOnFailure(obj);
                // A resume after the notify means the work is finished.
                return unit;
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            DocumentCore documentCore = adapter.documentSource;
            // With no open document the load is skipped and the run goes straight to the notify
            // step.
            if (documentCore != null) {
                RecordInfo recordInfo = adapter.page;
                String subtitle;
                if (recordInfo != null) {
                    subtitle = recordInfo.subtitle;
                } else {
                    subtitle = null;
                }
                // The label is set before the load, so a suspended load resumes at the notify
                // step.
                this.label = 1;
                Object handle = documentCore.handle;
                boolean blank = subtitle == null || StringsKt.isBlank(subtitle);
                // Only reload when there is a non-blank source and an open document handle
                if (blank || handle == null) {
                    obj2 = unit;
                } else {
                    Object loadResult = documentCore.load(new SeekableStream(subtitle), documentCore.config, documentCore.mode, this);
                    // Any completed load result becomes Unit, so only the suspended marker stops
                    // this run here.
                    obj2 = loadResult != coroutineSingletons ? unit : loadResult;
                }
                if (obj2 == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
        }
        kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
        NotifyAdapterContinuation continuation = new NotifyAdapterContinuation(adapter, null);
        // With label 2, a suspended `withContext` resumes into the finished branch above.
        this.label = 2;
        return BuildersKt.withContext(mainDispatcher, continuation, this) == coroutineSingletons ? coroutineSingletons : unit;
    }
}

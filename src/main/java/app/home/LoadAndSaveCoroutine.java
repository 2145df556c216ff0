/*
 * Loads home data in two concurrent child coroutines and applies the result. LoadPageMapCoroutine
 * refills the repository's page lists, while LoadDatabaseCoroutine produces a list that is handed
 * to applyThumbnails, after which updateUi runs. The page-map child is awaited first, so its lists
 * are in place before thumbnails are applied.
 */
package app.home;

import java.util.List;

import app.pdfviewer.DocumentViewModel;
import app.util.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import support.GeneralUtils;

public final class LoadAndSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    /**
     * Carries state across suspensions: the CoroutineScope from create, then the database Deferred
     * while the page map is awaited, then the DocumentViewModel while the database list is
     * awaited.
     */
    public Object L$0;
    public final HomeViewModel $this_handleSplit;
    public final Function0 $updateUi;

    public LoadAndSaveCoroutine(HomeViewModel homeViewModel, Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.$this_handleSplit = homeViewModel;
        this.$updateUi = function0;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        LoadAndSaveCoroutine loadAndSaveCoroutine = new LoadAndSaveCoroutine(this.$this_handleSplit, this.$updateUi, continuation);
        loadAndSaveCoroutine.L$0 = obj;
        return loadAndSaveCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadAndSaveCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.Deferred async$default;
        DocumentViewModel documentViewModel;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // 0 starts the children, 1 resumes after the page map has finished, 2 resumes with the
        // database list, and any other value throws IllegalStateException.
        int i = this.label;
        HomeViewModel homeViewModel = this.$this_handleSplit;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                documentViewModel = (DocumentViewModel) this.L$0;
                GeneralUtils.throwIfFailure(obj);
                documentViewModel.applyThumbnails((List) obj);
                this.$updateUi.invoke();
                return Unit.INSTANCE;
            }
            async$default = (kotlinx.coroutines.Deferred) this.L$0;
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
            // Both children start at once with CoroutineStart.DEFAULT in the scope from create and
            // run concurrently; a failure in either is rethrown by its await.
            kotlinx.coroutines.Deferred async$default2 = kotlinx.coroutines.BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadPageMapCoroutine(homeViewModel, null));
            async$default = kotlinx.coroutines.BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadDatabaseCoroutine(null));
            // Overwrites the scope, which is no longer needed, so that the label-1 branch can
            // recover the second Deferred.
            this.L$0 = async$default;
            this.label = 1;
            if (async$default2.await(this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        homeViewModel.getClass();
        // Fetched through a static accessor after the page map has loaded, and kept in L$0 in case
        // the next await suspends.
        documentViewModel = HomeViewModel.getRepository();
        this.L$0 = documentViewModel;
        this.label = 2;
        Object await = async$default.await(this);
        if (await == coroutineSingletons) {
            return coroutineSingletons;
        }
        obj = await;
        // Same ending as the label-2 branch: the awaited value must be a List, and updateUi runs
        // only after applyThumbnails returns.
        documentViewModel.applyThumbnails((List) obj);
        this.$updateUi.invoke();
        return Unit.INSTANCE;
    }
}

/*
 * Loads a map from page keys to entries through loadDocuments with a new DocumentQuery. It writes
 * each entry into the repository list for that key, then refreshes the observed items with the
 * default sort. LoadAndSaveCoroutine runs it as an async child and waits for it before applying
 * thumbnails.
 */
package app.home;

import java.util.AbstractCollection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.data.DocumentLoader;
import app.data.DocumentQuery;
import app.pdfviewer.DocumentViewModel;
import app.util.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import support.GeneralUtils;

public final class LoadPageMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final HomeViewModel $this_handleSplit;

    public LoadPageMapCoroutine(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_handleSplit = homeViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPageMapCoroutine(this.$this_handleSplit, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadPageMapCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            GeneralUtils.throwIfFailure(obj);
        } else {
            GeneralUtils.throwIfFailure(obj);
            DocumentQuery multiHolder = new DocumentQuery();
            this.label = 1;
            // The label is set to 1 first, so that a suspension resumes with the loaded map in obj
            // and falls through to the copy below.
            obj = SuspendBodiesKt.loadDocuments(multiHolder, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        Map map = (Map) obj;
        HomeViewModel homeViewModel = this.$this_handleSplit;
        homeViewModel.getClass();
        DocumentViewModel documentViewModel = HomeViewModel.getRepository();
        // Replace each page list with the loaded entries.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // Keys are read through Number.intValue, so a Long key 3 selects list 3; keys absent
            // from the map leave their lists untouched, and an empty map changes nothing.
            List listFor = documentViewModel.listFor(((Number) entry.getKey()).intValue());
            // Clearing first makes this a replacement: a list [a, b] with loaded entries [c] ends
            // as [c], not [a, b, c].
            listFor.clear();
            kotlin.collections.CollectionsKt.addAll(listFor, (Iterable) entry.getValue());
        }
        // Runs even when the map was empty, so observers are refreshed after every load.
        homeViewModel.observeItems(DocumentViewModel.defaultSort, false);
        return Unit.INSTANCE;
    }
}

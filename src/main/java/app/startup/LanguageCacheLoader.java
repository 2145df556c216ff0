/*
 * Copies remote config values into the local config database as a coroutine body. For each key in
 * the captured list it reads the current string from FirebaseRemoteConfig, pairs key and value in
 * a ConfigEntry, and passes the whole batch to one transactional write. label records the resume
 * point: 0 reads the keys and starts the write, 1 is the re-entry after the write suspended, and
 * any other value throws.
 */
package app.startup;

import app.config3.ConfigEntry;
import app.util.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelvivik.scanner.common.config.room.ConfigDatabase;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LanguageCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final List $items;

    public LanguageCacheLoader(List list, Continuation continuation) {
        super(2, continuation);
        this.$items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LanguageCacheLoader(this.$items, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LanguageCacheLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                kotlin.ResultKt.throwOnFailure(obj);
                ArrayList arrayList = new ArrayList<>();
                List list = this.$items;
                // A null key list is not treated as an error: the write is still called, with an
                // empty batch.
                if (list != null) {
                    for (String str : (List<String>) list) {
                        arrayList.add(new ConfigEntry(str, FirebaseRemoteConfig.getInstance().getString(str)));
                    }
                }
                // label is set before the suspending write so that, if it suspends, the resumed
                // call goes to case 1 instead of reading every key again.
                this.label = 1;
                try { // hidden text, empty here: the config database's name
                    if (((ConfigDatabase) ConfigDatabase.lazyInstance.getValue()).writeListInTransaction(arrayList, this) == result) {
                        return result;
                    }
                } catch (IllegalArgumentException e) {
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                // On resume, obj carries the write's outcome; a failure is rethrown here, outside
                // the try, so the IllegalArgumentException handler above does not catch it.
                kotlin.ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }
}

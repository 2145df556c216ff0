/*
 * Provides one shared coroutine scope on the IO dispatcher; instance aliases
 * ReportHolder.INSTANCE, so both names refer to the same object.
 */
package net.fendalix;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class ReportService {
    public final CoroutineScope scope;

    public static final ReportService instance = ReportHolder.INSTANCE;

    public ReportService() {
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
}

/*
 * Produces a value from a registry, chosen by kind. Kind 0 builds a NamedEntry from name and the
 * string that a ContextNamer payload gives for the registry's Context. Any other kind calls c on
 * the payload's f field inside a system trace section labelled with name.
 */
package app.trace;

import android.content.Context;
import android.os.Trace;

import androidx.appcompat.widget.d4_2;

import u8.b_2;
import u8.f_2;

public final class TracingStep implements f_2 {

    public final int kind;
    public final String name;
    public final Object payload;

    public TracingStep(String name, Object payload, int kind) {
        this.kind = kind;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object c(d4_2 registry) {
        switch (kind) {
            case 0:
                return new NamedEntry(this.name,
                              ((ContextNamer) this.payload).resolveName((Context) registry.a(Context.class)));
            default:
                b_2 stage = (b_2) this.payload;
                try {
                    Trace.beginSection(this.name);
                    Object instance = stage.f.c(registry);
                    return instance;
                } finally {
                   Trace.endSection();
                }
        }
    }
}

/*
 * Adapts a zzdf to the zzjz interface by forwarding each call, with its arguments unchanged, to
 * the wrapped delegate and returning the delegate's result as is. The class keeps no state of its
 * own beyond that one reference, so any ordering, threading or null handling comes from zzdf.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.zzij;
import com.google.android.gms.measurement.internal.zzik;
import com.google.android.gms.measurement.internal.zzjz;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzjz {

    /**
     * Set once in the constructor with no null check, so a null delegate makes every forwarded
     * call throw NullPointerException.
     */
    public final zzdf delegate;

    public MeasurementDelegate(zzdf delegate) {
        this.delegate = delegate;
    }

    @Override
    public int zza(String key) {
        return delegate.zza(key);
    }

    @Override
    public void zzb(zzij value) {
        delegate.zzb(value);
    }

    @Override
    public void zzc(String value) {
        delegate.zzc(value);
    }

    @Override
    public String zzf() {
       return delegate.zzf();
    }

    @Override
    public String zzg() {
        return delegate.zzg();
    }

    @Override
    public String zzh() {
        return delegate.zzh();
    }

    @Override
    public String zzi() {
        return delegate.zzi();
    }

    /**
     * The zza overloads differ only by parameter list: with no arguments it returns a long, with a
     * String an int, with an int an Object; each maps to the zzdf overload with the same
     * signature.
     */
    @Override
    public long zza() {
        return delegate.zza();
    }

    @Override
    public void zzb(String value) {
        delegate.zzb(value);
    }

    @Override
    public Object zza(int type) {
        return delegate.zza(type);
    }

    @Override
    public void zzb(String origin, String name, Bundle data) {
        delegate.zzb(origin, name, data);
    }

    @Override
    public List zza(String origin, String name) {
        return delegate.zza(origin, name);
    }

    @Override
    public Map zza(String origin, String name, boolean userScope) {
        return delegate.zza(origin, name, userScope);
    }

    @Override
    public void zza(Bundle consentSettings) {
        delegate.zza(consentSettings);
    }

    /**
     * zza(zzij) and zza(zzik) are separate overloads, chosen at compile time by the argument's
     * static type.
     */
    @Override
    public void zza(zzij listener) {
        delegate.zza(listener);
    }

    @Override
    public void zza(zzik listener) {
        delegate.zza(listener);
    }

    @Override
    public void zza(String origin, String name, Bundle data) {
        delegate.zza(origin, name, data);
    }

    @Override
    public void zza(String origin, String name, Bundle data, long timeMillis) {
        delegate.zza(origin, name, data, timeMillis);
    }
}

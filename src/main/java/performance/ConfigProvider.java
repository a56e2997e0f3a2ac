/*
 * Dispatches on an integer type code fixed at construction. zza returns the result of one static
 * getter on the measurement library classes, and a either passes this object to its argument's d
 * method or reads the argument's EPOCH_DAY field. PerfLogger lazily creates the shared static
 * instance with type 0, which takes the default branch in both methods.
 */
package performance;

import A9.e_2;

import D9.a_2;
import D9.k_2;
import D9.p_2;

import H4.I_2;

import com.google.android.gms.internal.measurement.zznv;
import com.google.android.gms.internal.measurement.zzob;
import com.google.android.gms.internal.measurement.zzoh;
import com.google.android.gms.internal.measurement.zzoy;
import com.google.android.gms.internal.measurement.zzpe;
import com.google.android.gms.internal.measurement.zzpf;
import com.google.android.gms.internal.measurement.zzpk;
import com.google.android.gms.internal.measurement.zzpx;
import com.google.android.gms.internal.measurement.zzqc;
import com.google.android.gms.internal.measurement.zzqd;

import z9.g;

public final class ConfigProvider implements p_2, I_2 {
    /**
     * PerfLogger's constructor sets this, with type 0, while holding the ConfigProvider class
     * lock.
     */
    public static ConfigProvider instance;
    /**
     * Selects the branch in both zza and a; it cannot change after construction.
     */
    public final int type;

    public ConfigProvider(int i) {
        this.type = i;
    }

    @Override
    public Object zza() {
        // Codes 7 to 28 each map to one getter; every other code, including the 0 of the shared
        // instance, returns zzpe.zza().
        switch (this.type) {
            case 7:
                return zznv.zza();
            case 8:
                return zzqd.zzb();
            case 9:
                return zzoh.zzc();
            case 10:
                return zzpx.zzh();
            case 11:
                return zzpx.zzf();
            case 12:
                return zzoy.zza();
            case 13:
                // The int cast means this branch, like the codes 17 and 27 branches, returns a
                // boxed Integer.
                return (int) zznv.zzaw();
            case 14:
                return zzpk.zza();
            case 15:
                return zzqc.zza();
            case 16:
                return zzob.zza();
            case 17:
                return (int) zznv.zzax();
            case 18:
                return zznv.zzbp();
            case 19:
                return zznv.zzbk();
            case 20:
                return zznv.zzy();
            case 21:
                return zzpf.zzb();
            case 22:
                return zznv.zzad();
            case 23:
                return zznv.zzaq();
            case 24:
                return zznv.zzs();
            case 25:
                return zznv.zzap();
            case 26:
                return zznv.zzay();
            case 27:
                return (int) zznv.zzm();
            case 28:
                return zzpe.zzd();
            default:
                return zzpe.zza();
        }
    }

    @Override
    public Object a(k_2 temporal) {
        // Code 4 hands this object to the argument's d method and casts the result to e_2; every
        // other code reads EPOCH_DAY.
        switch (this.type) {
            case 4:
                return (e_2) temporal.d(this);
            default:
                a_2 field = a_2.EPOCH_DAY;
                // When n(field) is false the result is null, so callers must accept null;
                // otherwise the value from e(field) is passed to g.P.
                return temporal.n(field) ? g.P(temporal.e(field)) : null;
        }
    }
}

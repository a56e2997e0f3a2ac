/*
 * Obtains an ad overlay for an AdActivity by overriding three ClientInfo hooks: getFallback
 * records "ad_overlay" and yields null, callClientApi asks a ClientApi directly, and
 * callRemoteCreator builds the overlay itself. The remote path reads a boolean flag from
 * AdsSettings. When the flag is set, it loads a creator class by name through ModuleLoader and
 * wraps what that creator returns. When it is clear, it uses the overlay creator held by the
 * AccountDetails owner.
 */
package app.ads2;

import android.os.RemoteException;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbvd;
import com.google.android.gms.internal.ads.zzbvf;
import com.google.android.gms.internal.ads.zzbvi;
import com.google.android.gms.internal.ads.zzbvj;
import com.google.android.gms.internal.ads.zzbwj;
import com.google.android.gms.internal.ads.zzbwl;

import errors.CreatorException;
import loader.ModuleLoader;
import wrapper.Wrapper;

public final class AdOverlayTask extends ClientInfo {
    public final AdActivity activity;
    /**
     * Owner whose adOverlayCreator serves the flag-off path and which stores the error reporter
     * when the flag-on path fails.
     */
    public final AccountDetails owner;

    public AdOverlayTask(AccountDetails accountDetails, AdActivity adActivity) {
        this.activity = adActivity;
        this.owner = accountDetails;
    }

    @Override
    public final Object getFallback() {
        // Records the fallback against the activity under the "ad_overlay" label; the caller
        // always receives null from this hook.
        AccountDetails.recordFallback(this.activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object callClientApi(ClientApi clientApi) throws RemoteException {
        return clientApi.createAdOverlay(new Wrapper(this.activity));
    }

    @Override
    public final Object callRemoteCreator() {
        AdActivity adActivity = this.activity;
        // zzbep.zza is called with the activity before the flag value is looked up, and the
        // looked-up value is then cast to Boolean.
        zzbep.zza(adActivity);
        boolean booleanValue = ((Boolean) AdsSettings.instance.flags.zza(zzbep.zzkI)).booleanValue();
        AccountDetails accountDetails = this.owner;
        if (booleanValue) {
            // Flag on: load the overlay creator from the module; failures are reported and yield null
            try {
                Wrapper wrapper = new Wrapper(adActivity);
                zzbvj creator;
                try {
                    creator = zzbvi.zzb(ModuleLoader.forContext(adActivity).createInstance("com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl"));
                } catch (Exception e) {
                    // A failure of any kind while locating or instantiating the creator class is
                    // wrapped in CreatorException, so the outer catch handles it the same way as
                    // remote and null-pointer failures.
                    throw new CreatorException(e);
                }
                return zzbvf.zzI(creator.zze(wrapper));
            } catch (CreatorException | RemoteException | NullPointerException e) {
                // On failure, a reporter is obtained for the application context, stored on the
                // owner and given the exception under the failing call's label; the method then
                // falls through to return null.
                zzbwl reporter = zzbwj.zza(adActivity.getApplicationContext());
                accountDetails.errorReporter = reporter;
                reporter.zzh(e, "ClientApiBroker.createAdOverlay");
            }
            return null;
        }
        // Flag clear: the owner's adOverlayCreator is cast to zzbvd and asked for an overlay for
        // this activity.
        return ((zzbvd) accountDetails.adOverlayCreator).zza(adActivity);
    }
}

/*
 * Client-side binder proxy bound to the IMobileAdsSettingManagerCreator descriptor; it adds
 * nothing beyond the constructor.
 */
package app.ads2;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzbad;

public final class MobileAdsSettingManagerCreatorProxy extends zzbad {
    public MobileAdsSettingManagerCreatorProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }
}

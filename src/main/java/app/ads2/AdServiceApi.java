/*
 * Declares the calls of a remote ad service interface: setters that take listeners, strings, flags
 * or parcels, queries that return flags, strings, parcels, listeners or a Bundle, and a call that
 * pairs a request parcel with a load listener. The interface holds no state of its own, so each
 * implementation decides how every call is carried out.
 */
package app.ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbcj;
import com.google.android.gms.internal.ads.zzbfk;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbvs;
import com.google.android.gms.internal.ads.zzbyn;

/**
 * Because it extends IInterface, each implementation must also supply asBinder.
 */
public interface AdServiceApi extends IInterface {
    void zzA();

    /**
     * Only some methods declare RemoteException, so callers must catch it for those calls alone.
     */
    void zzB() throws RemoteException;

    void zzC(AppEventListener appEventListener);

    void zzD(AdListener adListener);

    void zzE(AdMetadataListener adMetadataListener);

    void zzF(AdRequestParcel adRequestParcel) throws RemoteException;

    void zzG(OnCustomRenderedAdListener onCustomRenderedAdListener);

    void zzH(zzbcj config) throws RemoteException;

    void zzI(SingleIntParcel singleIntParcel) throws RemoteException;

    void zzJ(CorrelatorParcel correlatorParcel) throws RemoteException;

    void zzK(IntParcel intParcel);

    void zzL(boolean flag) throws RemoteException;

    void zzM(zzbvp listener);

    void zzN(boolean flag);

    void zzO(zzbfk listener);

    void zzP(IconAdOptionsParcel iconAdOptionsParcel);

    void zzQ(zzbvs listener, String str);

    void zzR(String str);

    void zzS(zzbyn listener);

    void zzT(String str);

    void zzU(BooleanTripleParcel booleanTripleParcel);

    /**
     * x4.a_2 goes in here and comes back out of zzn, so one wrapper type travels both ways.
     */
    void zzW(x4.a_2 wrapper) throws RemoteException;

    void zzX();

    boolean zzY();

    boolean zzZ();

    boolean zzaa();

    boolean zzab(LongBundleParcel longBundleParcel);

    void zzac(NativeAdCallback nativeAdCallback);

    Bundle zzd();

    AdRequestParcel zzg() throws RemoteException;

    AdListener zzi() throws RemoteException;

    OnCustomRenderedAdListener zzj() throws RemoteException;

    VideoInfoParcel zzk() throws RemoteException;

    ResponseInfoParcel zzl() throws RemoteException;

    x4.a_2 zzn();

    String zzr() throws RemoteException;

    String zzs();

    String zzt();

    void zzx() throws RemoteException;

    /**
     * This call returns nothing and takes both a request parcel and a listener.
     */
    void zzy(LongBundleParcel longBundleParcel, AdLoadListener adLoadListener) throws RemoteException;

    void zzz() throws RemoteException;
}

/*
 * Lets a HealthDataClient record a service version and send one IPC call. apply stores the
 * incoming version on the client and returns the value the client now holds, and execute sends the
 * client's request context together with a ServiceCallback to the health data service.
 */
package app.healthsync

import android.os.IInterface
import android.os.RemoteException

import concurrent.ResultFuture

import functions.ValueFunction

import ipc.RemoteOperation

import parcel.ParcelUtils

import service.HealthDataService
import service.HealthDataServiceProxy

class PermissionRequestSender(
    @JvmField val owner: HealthDataClient,
) : RemoteOperation, ValueFunction {

    override fun apply(value: Any?): Any? {
        val client = owner
        val version = value as Int?
        client.serviceVersion = version
        return client.serviceVersion
    }

    /**
     * Writes only the interface token, the request context and the callback binder, transacts
     * synchronously and rethrows remote exceptions. Both parcels are recycled in finally, even on
     * failure.
     */
    @Throws(RemoteException::class)
    override fun execute(service: IInterface?, result: ResultFuture?) {
        val dataService = service as HealthDataService
        val client = owner
        val requestContext = client.requestContext()
        val callback = ServiceCallback(result, 2)
        val proxy = dataService as HealthDataServiceProxy
        val data = android.os.Parcel.obtain()
        val reply = android.os.Parcel.obtain()
        try {
            data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService")
            ParcelUtils.writeTyped(data, requestContext)
            data.writeStrongInterface(callback)
            proxy.remote.transact(9, data, reply, 0)
            reply.readException()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }
}

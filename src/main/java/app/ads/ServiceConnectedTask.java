/*
 * A Runnable that finishes a service connection while holding the lock of the owning
 * MeasurementServiceConnection. It clears the connecting flag and, if the client is not yet
 * connected, logs, gives the client the ConnectionTarget, then calls onConnectionEstablished and
 * processQueue. Mode 0 and the other modes take the same path. They differ in log level and
 * message, and the non-zero branch also checks the target for null.
 */
package app.ads;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceConnectedTask implements Runnable {
    public final int mode;
    public final ConnectionTarget target;
    public final MeasurementServiceConnection connection;

    public ServiceConnectedTask(MeasurementServiceConnection owner, ConnectionTarget target, int mode) {
        this.mode = mode;
        this.target = target;
        this.connection = owner;
    }

    private final void onConnected() {
        // The whole sequence holds the connection's monitor, so two such tasks for the same
        // connection cannot interleave.
        synchronized (connection) {
            connection.connecting = false;
            // If the client already counts as connected, its target is not replaced and the queue
            // is not processed again.
            if (!connection.client.isConnected()) {
                connection.client.zzj().verbose.log("Connected to service");
                MeasurementServiceClient measurementServiceClient = connection.client;
                ConnectionTarget connectionTarget = target;
                measurementServiceClient.verifyThread();
                measurementServiceClient.target = connectionTarget;
                measurementServiceClient.onConnectionEstablished();
                // The target is assigned before onConnectionEstablished and processQueue run, so
                // both see the new target.
                measurementServiceClient.processQueue();
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                onConnected();
                return;
            default:
                synchronized (connection) {
                    connection.connecting = false;
                    if (!connection.client.isConnected()) {
                        connection.client.zzj().debug.log("Connected to remote service");
                        MeasurementServiceClient measurementServiceClient = connection.client;
                        ConnectionTarget connectionTarget = target;
                        measurementServiceClient.verifyThread();
                        // A null target throws here: connecting is already false, but the client
                        // is left unchanged.
                        Preconditions.checkNotNull(connectionTarget);
                        measurementServiceClient.target = connectionTarget;
                        measurementServiceClient.onConnectionEstablished();
                        measurementServiceClient.processQueue();
                    }
                }
                return;
        }
    }
}

/*
 * Handler callback whose handling is picked by kind. Kind 0 completes IPC requests: arg1 is the
 * request id, the request is taken out of the connection's pending table under the connection
 * lock, and the reply bundle decides success or failure. Kind 1 cancels a record on message 0, and
 * any other kind passes WorkItem messages to a WorkProcessor.
 */
package app.ipc;

import app.messaging.RecordManager;
import app.messaging.RequestException;
import app.records.Record;
import app.work.WorkItem;
import app.work.WorkProcessor;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public final class ClientCallback implements Handler.Callback {
    public final int kind;
    /**
     * The object the kind works on: an IpcConnection, a RecordManager or a WorkProcessor.
     */
    public final Object target;

    public ClientCallback(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    /**
     * Handles only what 0 and returns true for it; the record is cancelled only if it is still the
     * manager's current or next one, so a message about a record that was already replaced does
     * nothing.
     */
    private final boolean dispatchCompletion(Message message) {
        if (message.what != 0) {
            return false;
        }
        RecordManager recordManager = (RecordManager) this.target;
        Record record = (Record) message.obj;
        synchronized (recordManager.lock) {
            if (((Record) recordManager.current) == record || ((Record) recordManager.next) == record) {
                recordManager.cancel(record, 2);
            }
        }
        return true;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                int i = message.arg1;
                if (Log.isLoggable("MessengerIpcClient", 3)) {
                    Log.d("MessengerIpcClient", "Received response to request: ".concat(String.valueOf(i)));
                }
                IpcConnection connection = (IpcConnection) this.target;
                IpcRequest request;
                // Lookup and removal happen together under the connection lock, so a response
                // completes its request at most once, and checkIdle then sees the reduced table.
                synchronized (connection) {
                    request = (IpcRequest) connection.pendingRequests.get(i);
                    // An unknown or already answered id is logged and still reported as handled.
                    if (request == null) {
                        Log.w("MessengerIpcClient", "Received response for unknown request: " + i);
                        return true;
                    }
                    connection.pendingRequests.remove(i);
                    connection.checkIdle();
                }
                Bundle data = message.getData();
                // The unsupported flag fails the request whatever its type.
                if (data.getBoolean("unsupported", false)) {
                    request.fail(new RequestException("Not supported by GmsCore", null));
                    return true;
                }
                switch (request.requestType) {
                    // Type 0 is one way: success needs only the ack flag and carries no data.
                    case 0:
                        if (!data.getBoolean("ack", false)) {
                            request.fail(new RequestException("Invalid response to one way request", null));
                            return true;
                        }
                        request.succeed(null);
                        return true;
                    default:
                        // Other types succeed with the data bundle, or with an empty bundle when
                        // it is absent, so the value passed on is never null.
                        Bundle bundle = data.getBundle("data");
                        if (bundle == null) {
                            bundle = Bundle.EMPTY;
                        }
                        request.succeed(bundle);
                        return true;
                }
            case 1:
                return dispatchCompletion(message);
            default:
                int i2 = message.what;
                WorkProcessor processor = (WorkProcessor) this.target;
                // what 1 is processed here and reported handled; what 2 goes to the processor's
                // queue but returns false, so the Handler still runs its own handleMessage; other
                // codes are not handled.
                if (i2 != 1) {
                    if (i2 != 2) {
                        return false;
                    }
                    WorkItem item = (WorkItem) message.obj;
                    processor.queue.handle(item);
                    return false;
                } else {
                    processor.process((WorkItem) message.obj);
                }
                return true;
        }
    }
}

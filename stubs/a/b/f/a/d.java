package a.b.f.a;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * The support library's local broadcasts under their shrunk name; hands on to LocalBroadcastManager.
 */
public class d {

    private final LocalBroadcastManager manager;

    private d(LocalBroadcastManager manager) {
        this.manager = manager;
    }

    /** The instance for this context's application. */
    public static d a(Context context) {
        return new d(LocalBroadcastManager.getInstance(context));
    }

    /** Sends the intent to the receivers registered for it. */
    public boolean a(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}

/*
 * Started service with no binding; onBind returns null, so clients cannot bind to it.
 */
package mediatracker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MediaTracker extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

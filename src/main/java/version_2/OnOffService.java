/*
 * Started service that refuses binding; onBind returns null to every client.
 */
package version_2;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class OnOffService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

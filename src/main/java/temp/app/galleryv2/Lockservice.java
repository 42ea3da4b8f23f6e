/*
 * Holds the locked package names in a static list, which updatedArrayList replaces by reference
 * without copying.
 */
package temp.app.galleryv2;

import java.util.ArrayList;

public class Lockservice {

    public static ArrayList<String> lockedApps = new ArrayList<String>();

    public static void updatedArrayList(ArrayList<String> appList) {
        lockedApps = appList;
    }
}

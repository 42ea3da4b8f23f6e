/*
 * Holds the cloud-to-device message permission name as a constant.
 */
package pnd.app.vault_pro;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "pnd.app.vault_pro.permission.C2D_MESSAGE";
    }
}

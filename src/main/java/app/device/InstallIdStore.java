/*
 * Holds one install id string, as ProviderHolder.getPaths returns it.
 */
package app.device;

public class InstallIdStore {
    public final String installId;

    public InstallIdStore(String installId) {
        this.installId = installId;
    }
}

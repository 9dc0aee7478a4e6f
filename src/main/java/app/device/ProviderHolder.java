package app.device;

/**
 * Handed in by the caller of ReportConfig.getInstance.
 */
public interface ProviderHolder {
    /**
     * Returns the InstallIdStore, whose installId is fixed when it is built.
     */
    InstallIdStore getPaths();

    Prefs getPrefs();

    interface Prefs {
        String getAppKey();
    }
}

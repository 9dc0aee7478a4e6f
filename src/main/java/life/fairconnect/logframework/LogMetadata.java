/*
 * Holds the identifiers attached to events for one user and device, in package-visible fields with
 * getters and setters.
 */
package life.fairconnect.logframework;

/**
 * Data necessary to identify the User and Device who is generating events
 */
public class LogMetadata {
    int idDevice;
    String voucherId, ntel, username, phoneId;

    /**
     * Fills every field with 0 or an empty string, so an object built here never hands out null to
     * getters or toString.
     */
    public LogMetadata() {
        idDevice = 0;
        voucherId = "";
        ntel = "";
        username = "";
        phoneId = "";
    }

    /**
     * Stores the arguments as given, so nulls pass through to the getters and print as "null" in
     * toString.
     */
    public LogMetadata(int idDevice, String voucherId, String ntel, String username, String phoneId) {
        this.idDevice = idDevice;
        this.voucherId = voucherId;
        this.ntel = ntel;
        this.username = username;
        this.phoneId = phoneId;
    }

    public int getIdDevice() {
        return idDevice;
    }

    public String getNtel() {
        return ntel;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getUsername() {
        return username;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setIdDevice(int idDevice) {
        this.idDevice = idDevice;
    }

    public void setNtel(String ntel) {
        this.ntel = ntel;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    @Override
    public String toString() {
        // Quotes ntel, username and phoneId but prints voucherId without quotes.
        return "LogMetadata{" +
                "idDevice=" + idDevice +
                ", voucherId=" + voucherId +
                ", ntel='" + ntel + '\'' +
                ", username='" + username + '\'' +
                ", phoneId='" + phoneId + '\'' +
                '}';
    }
}

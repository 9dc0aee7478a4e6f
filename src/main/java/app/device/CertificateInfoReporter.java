/*
 * Writes one certificate's JSON under its alias into an object the caller supplies.
 */
package app.device;

import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificateInfoReporter extends CertificateInfoBase {
    public final String alias;
    public final X509Certificate certificate;

    public CertificateInfoReporter(String alias, X509Certificate certificate) {
        this.alias = alias;
        this.certificate = certificate;
    }

    @Override
    public void writeTo(JSONObject json) throws JSONException {
        // A null certificate writes nothing, so no entry is created for the alias.
        if (certificate != null) {
            json.put(this.alias, certificateToJson(certificate));
        }
    }
}

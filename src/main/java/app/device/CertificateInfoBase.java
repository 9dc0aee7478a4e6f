/*
 * Turns an X509Certificate into a JSONObject with seven entries under constant keys: issuer and
 * subject names, their alternative names, their unique IDs, and the serial number.
 * certificateToJson drives the conversion. It calls the alt-name helpers, which both go through
 * toJsonArray, and encodeBooleans for the unique IDs. Subclasses supply writeTo and decide where
 * the result goes.
 */
package app.device;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CertificateInfoBase implements JsonWritable {
    /**
     * The seven key strings are decoded once, when the class is initialized, and are shared by
     * every instance.
     */
    public static final String issuerAltNamesKey = StringDecoder.toText(StringDecoder.fromHex("7A29F51FE361804F30FC8C7E5109786C85469377B73B"));
    public static final String issuerDnKey = StringDecoder.decode("7A29F51FE361");
    public static final String issuerUniqueIdKey = StringDecoder.toText(StringDecoder.fromHex("7A29F51FE3618847"));
    public static final String serialNumberKey = StringDecoder.toText(StringDecoder.fromHex("603FF403E77F"));
    public static final String subjectAltNamesKey = StringDecoder.toText(StringDecoder.fromHex("602FE400E370B56228ED9B625E1C6573966DBC7BBF2DA0"));
    public static final String subjectDnKey = StringDecoder.toText(StringDecoder.fromHex("602FE400E370B5"));
    public static final String subjectUniqueIdKey = StringDecoder.toText(StringDecoder.fromHex("602FE400E370B56A20"));

    /**
     * Maps each bit, in array order, to one of two decoded tokens. A null array, which the
     * certificate API returns when there is no unique ID, yields null.
     */
    public final String encodeBooleans(boolean[] bits) {
        if (bits == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (boolean bit : bits) {
            sb.append(StringDecoder.decode(bit ? "22" : "23"));
        }
        return sb.toString();
    }

    /**
     * A parsing failure, or any other exception, yields an empty array instead of propagating.
     */
    public final JSONArray getIssuerAltNames(X509Certificate certificate) {
        try {
            return toJsonArray(certificate.getIssuerAlternativeNames());
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public final JSONArray getSubjectAltNames(X509Certificate certificate) {
        try {
            return toJsonArray(certificate.getSubjectAlternativeNames());
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /**
     * Each entry from the certificate API is a List holding a type number and a value, and it is
     * stored as its toString, for example [2, name]. A null collection means the extension is
     * absent and gives an empty array.
     */
    public final JSONArray toJsonArray(Collection<List<?>> collection) {
        JSONArray array = new JSONArray();
        if (collection == null) {
            return array;
        }
        for (List names : collection) {
            array.put(names.toString());
        }
        return array;
    }

    public JSONObject certificateToJson(X509Certificate certificate) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(issuerDnKey, certificate.getIssuerDN().getName());
        json.put(issuerAltNamesKey, getIssuerAltNames(certificate));
        // When encodeBooleans returns null, org.json's put removes the key, so the field is left
        // out instead of being stored as null.
        json.put(issuerUniqueIdKey, encodeBooleans(certificate.getIssuerUniqueID()));
        json.put(serialNumberKey, certificate.getSerialNumber());
        json.put(subjectDnKey, certificate.getSubjectDN().getName());
        json.put(subjectAltNamesKey, getSubjectAltNames(certificate));
        json.put(subjectUniqueIdKey, encodeBooleans(certificate.getSubjectUniqueID()));
        return json;
    }
}

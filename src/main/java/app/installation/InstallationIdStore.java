/*
 * Reads installation values from a private SharedPreferences file and works out a sender id from
 * the app's options. The constructor opens the preferences and derives appId once. getStoredFid
 * and computePushId then read that same preferences object, each synchronizing on it for its whole
 * read. computePushId turns a stored RSA public key into a short URL-safe id.
 */
package app.installation;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import app.executor.FirebaseApp;
import app.executor.FirebaseOptions;

public final class InstallationIdStore {
    public static final String[] SENDER_TYPES = {"*", "FCM", "GCM", ""};
    public final String appId;
    public final SharedPreferences prefs;

    public InstallationIdStore(FirebaseApp firebaseApp) {
        firebaseApp.checkNotDeleted();
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = firebaseApp.context.getSharedPreferences("com.google.android.gms.appid", 0);
        firebaseApp.checkNotDeleted();
        FirebaseOptions firebaseOptions = firebaseApp.options;
        String str = firebaseOptions.senderId;
        // An explicit senderId wins; only when it is null is the id derived from applicationId.
        if (str == null) {
            firebaseApp.checkNotDeleted();
            String str2 = firebaseOptions.applicationId;
            // Application ids of the form "1:<number>:..." carry the sender id as their second part
            if (str2.startsWith("1:") || str2.startsWith("2:")) {
                String[] split = str2.split(":");
                // Anything but exactly four parts gives null: "1:123:android" has three parts,
                // "1:123:android:ab" yields "123", and "1::android:ab" yields an empty part, which
                // also becomes null.
                if (split.length != 4) {
                    str = null;
                } else {
                    str = split[1];
                    if (str.isEmpty()) {
                        str = null;
                    }
                }
            } else {
                // An applicationId without the "1:" or "2:" prefix is used whole as the sender id.
                str = str2;
            }
        }
        this.appId = str;
    }

    public final String getStoredFid() {
        String string;
        synchronized (this.prefs) {
            // Returns null when the key has never been written.
            string = this.prefs.getString("|S|id", null);
        }
        return string;
    }

    public final String computePushId() {
        Key publicKey;
        String encodeToString;
        synchronized (this.prefs) {
            String string = this.prefs.getString("|S||P|", null);
            if (string == null) {
                publicKey = null;
            } else {
                try {
                    // Flag 8 is Base64.URL_SAFE; a malformed string or key spec, or no RSA
                    // provider, leaves the key null instead of throwing.
                    publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(string, 8)));
                } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException unused) {
                    publicKey = null;
                }
            }
            String str = null;
            if (publicKey == null) {
                // No stored or parsable key means no id; returning here also releases the lock.
                return null;
            }
            try {
                // The id is derived from the first 8 bytes of the SHA-1 of the stored public key
                byte[] digest = MessageDigest.getInstance("SHA1").digest(publicKey.getEncoded());
                // Keeps the low four bits and sets the high four to 0111, so the first byte falls
                // in 0x70 to 0x7F; for example 0xA3 gives 3 + 112 = 115, which is 0x73.
                digest[0] = (byte) ((digest[0] & 15) + 112);
                // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING; 8 bytes are 64 bits, which
                // encode to 11 characters with no trailing '='.
                encodeToString = Base64.encodeToString(digest, 0, 8, 11);
            } catch (NoSuchAlgorithmException unused2) {
                encodeToString = null;
            }
            if (encodeToString != null) {
                str = encodeToString;
            }
            return str;
        }
    }
}

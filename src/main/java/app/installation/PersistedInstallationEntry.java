/*
 * Holds one immutable installation record: id, registration status, two tokens, token lifetime,
 * creation time and an error text. equals and hashCode both use all seven fields, treating two
 * null strings as equal and hashing a null string as 0, so entries with the same values act as the
 * same map key. toString prints every field in a fixed order.
 */
package app.installation;

import androidx.appcompat.widget.d4_2;

public final class PersistedInstallationEntry {
    public static final int DEFAULT_INT = 0;
    public final String authToken;
    public final String fisError;
    public final String installationId;
    public final long expiresInSecs;
    public final RegistrationStatus registrationStatus;
    public final String refreshToken;
    public final long tokenCreationEpochInSecs;

    static {
        // Runs once, when the class is initialised, setting ATTEMPT_MIGRATION and two zero values
        // on a builder before calling h().
        d4_2 builder = new d4_2();
        builder.f = 0L;
        builder.l(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.h();
    }

    /**
     * All fields are final and set only here, so an entry never changes after construction; the
     * string fields may be null.
     */
    public PersistedInstallationEntry(String installationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, long expiresInSecs, long tokenCreationEpochInSecs, String fisError) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PersistedInstallationEntry)) {
            return false;
        }
        PersistedInstallationEntry persistedInstallationEntry = (PersistedInstallationEntry) o;
        String str = this.installationId;
        // Each string field is compared null-safely: two nulls match, and null against a value
        // does not.
        if (str == null ? persistedInstallationEntry.installationId != null : !str.equals(persistedInstallationEntry.installationId)) {
            return false;
        }
        // registrationStatus is dereferenced without a null check, here and in hashCode, so it
        // must be non-null.
        if (!this.registrationStatus.equals(persistedInstallationEntry.registrationStatus)) {
            return false;
        }
        String str2 = this.authToken;
        if (str2 == null ? persistedInstallationEntry.authToken != null : !str2.equals(persistedInstallationEntry.authToken)) {
            return false;
        }
        String str3 = this.refreshToken;
        if (str3 == null ? persistedInstallationEntry.refreshToken != null : !str3.equals(persistedInstallationEntry.refreshToken)) {
            return false;
        }
        // The two long fields are compared by plain value; a difference in either one ends the
        // comparison.
        if (this.expiresInSecs != persistedInstallationEntry.expiresInSecs || this.tokenCreationEpochInSecs != persistedInstallationEntry.tokenCreationEpochInSecs) {
            return false;
        }
        String str4 = this.fisError;
        String str5 = persistedInstallationEntry.fisError;
        // fisError is compared last, and that result is returned directly.
        if (str4 != null) {
            return str4.equals(str5);
        }
        if (str5 == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        String str = this.installationId;
        // Starts from 1000003, xors in one field, multiplies by 1000003 and repeats field by
        // field; int overflow simply wraps, and a null string adds 0.
        int hashCode2 = (((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003 ^ this.registrationStatus.hashCode()) * 1000003;
        String str2 = this.authToken;
        int i = 0;
        if (str2 == null) {
            hashCode = 0;
        } else {
            hashCode = str2.hashCode();
        }
        int i2 = (hashCode2 ^ hashCode) * 1000003;
        String str3 = this.refreshToken;
        if (str3 != null) {
            i = str3.hashCode();
        }
        long j = this.expiresInSecs;
        long j2 = this.tokenCreationEpochInSecs;
        // Each long is folded to an int as j ^ (j >>> 32), the same as Long.hashCode; for
        // expiresInSecs 3600 the high word is 0, so it contributes 3600.
        int i3 = (((i ^ i2) * 1000003 ^ ((int) (j ^ (j >>> 32)))) * 1000003 ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003;
        String str4 = this.fisError;
        int i4 = 0;
        if (str4 != null) {
            i4 = str4.hashCode();
        }
        // Every field that equals compares feeds the hash, so equal entries always hash equally.
        return i3 ^ i4;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.installationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        // The builder, fisError and the closing brace go to a helper that returns the finished
        // string.
        return com.bytedance.sdk.openadsdk.activity.a_2.l(sb, this.fisError, "}");
    }
}

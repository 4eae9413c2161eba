/*
 * Holds seven string settings read from the app's string resources, with the application id
 * required and the rest optional. fromResources looks each value up by resource name and returns
 * null when the id resource is missing or empty. The constructor itself rejects an empty or
 * whitespace-only id through a state check. Equality and hash code cover all seven fields, so
 * instances built from the same resources compare equal.
 */
package app.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.StringResourceValueReader;
import com.google.android.gms.common.util.Strings;

import app.strings.ReflectHelper;

public final class ResourceConfig {
    /**
     * Resource names used by fromResources, computed by ReflectHelper.decodeString when the class
     * is initialized.
     */
    public static final String API_KEY_KEY = ReflectHelper.decodeString("");
    public static final String APPLICATION_ID_KEY = ReflectHelper.decodeString("");
    public static final String DATABASE_URL_KEY = ReflectHelper.decodeString("");
    public static final String PROJECT_ID_KEY = ReflectHelper.decodeString("");
    public static final String STORAGE_BUCKET_KEY = ReflectHelper.decodeString("");
    public static final String GCM_SENDER_ID_KEY = ReflectHelper.decodeString("");
    public static final String AD_UNIT_ID_KEY = ReflectHelper.decodeString("");
    /**
     * Only applicationId is guaranteed non-empty; the other six may be null.
     */
    public final String applicationId;
    public final String apiKey;
    public final String databaseUrl;
    public final String projectId;
    public final String storageBucket;
    public final String gcmSenderId;
    public final String adUnitId;

    public ResourceConfig(@NonNull String applicationId, @NonNull String apiKey, @Nullable String databaseUrl, @Nullable String projectId, @Nullable String storageBucket, @Nullable String gcmSenderId, @Nullable String adUnitId) {
        // checkState throws IllegalStateException for a blank id, so "  " fails here even though
        // it is not empty.
        Preconditions.checkState(!Strings.isEmptyOrWhitespace(applicationId), ReflectHelper.decodeString(""));
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
        this.storageBucket = storageBucket;
        this.gcmSenderId = gcmSenderId;
        this.adUnitId = adUnitId;
    }

    @Nullable
    public static ResourceConfig fromResources(@NonNull Context context) {
        // The reader resolves each name against the context's string resources.
        StringResourceValueReader resourceValueReader = new StringResourceValueReader(context);
        String applicationId = resourceValueReader.getString(APPLICATION_ID_KEY);
        // isEmpty catches null and "", but a whitespace-only id passes and then throws in the
        // constructor.
        if (TextUtils.isEmpty(applicationId)) {
            return null;
        }
        // The six optional values are passed as read, null where a resource is absent.
        return new ResourceConfig(applicationId, resourceValueReader.getString(API_KEY_KEY), resourceValueReader.getString(DATABASE_URL_KEY), resourceValueReader.getString(PROJECT_ID_KEY), resourceValueReader.getString(STORAGE_BUCKET_KEY), resourceValueReader.getString(GCM_SENDER_ID_KEY), resourceValueReader.getString(AD_UNIT_ID_KEY));
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ResourceConfig)) {
            return false;
        }
        ResourceConfig that = (ResourceConfig) o;
        // Objects.equal treats two nulls as equal, so unset optional fields do not break equality.
        return Objects.equal(this.applicationId, that.applicationId) && Objects.equal(this.apiKey, that.apiKey) && Objects.equal(this.databaseUrl, that.databaseUrl) && Objects.equal(this.projectId, that.projectId) && Objects.equal(this.storageBucket, that.storageBucket) && Objects.equal(this.gcmSenderId, that.gcmSenderId) && Objects.equal(this.adUnitId, that.adUnitId);
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven fields compared in equals, keeping the two consistent.
        return Objects.hashCode(this.applicationId, this.apiKey, this.databaseUrl, this.projectId, this.storageBucket, this.gcmSenderId, this.adUnitId);
    }

    @Override
    public final String toString() {
        // Builds a labelled field list through toStringHelper, with labels also produced by
        // decodeString.
        return Objects.toStringHelper(this).add(ReflectHelper.decodeString(""), this.applicationId).add(ReflectHelper.decodeString(""), this.apiKey).add(ReflectHelper.decodeString(""), this.databaseUrl).add(ReflectHelper.decodeString(""), this.storageBucket).add(ReflectHelper.decodeString(""), this.gcmSenderId).add(ReflectHelper.decodeString(""), this.adUnitId).toString();
    }
}

/*
 * Holds a service request as final fields, set once by the constructor. writeToParcel passes the
 * request, the parcel and the flags to RequestCreator.writeRequest, and CREATOR exposes one shared
 * RequestCreator to the parcel framework. All fields but the attribution tag are package-private,
 * so classes in app.service read them directly.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A request for a service, written to and read from a parcel by {@link RequestCreator}.
 */
public final class ServiceRequest implements SafeParcelable {
    /**
     * The parcel framework looks a parcelable type's creator up through this public static field
     * named CREATOR.
     */
    public static final RequestCreator CREATOR = new RequestCreator();

    final int version;
    final int serviceId;
    final int clientVersion;
    final String callingPackage;
    final IBinder binder;
    final Scope[] scopes;
    final Bundle extras;
    final Account account;
    final Feature[] defaultFeatures;
    final Feature[] apiFeatures;
    final boolean supportsConnectionInfo;
    final int requestId;
    final boolean requestingTelemetry;
    /**
     * The one private field, read through getAttributionTag.
     */
    private final String attributionTag;

    /**
     * Package-private, so only code in app.service can build a request here. Each argument is
     * stored as given, with no null checks and no copies of the arrays or the bundle.
     */
    ServiceRequest(int version, int serviceId, int clientVersion, String callingPackage, IBinder binder, Scope[] scopes, Bundle extras, Account account, Feature[] defaultFeatures, Feature[] apiFeatures, boolean supportsConnectionInfo, int requestId, boolean requestingTelemetry, String attributionTag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.supportsConnectionInfo = supportsConnectionInfo;
        this.requestId = requestId;
        this.requestingTelemetry = requestingTelemetry;
        this.attributionTag = attributionTag;
    }

    public final String getAttributionTag() {
        return this.attributionTag;
    }

    @Override
    public int describeContents() {
        // 0 flags no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null parcel throws here, before anything is written.
        Intrinsics.checkNotNullParameter(dest, "dest");
        RequestCreator.writeRequest(this, dest, flags);
    }
}

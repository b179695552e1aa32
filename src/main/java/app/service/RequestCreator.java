/*
 * Converts ServiceRequest to and from the SafeParcel format. writeRequest writes each field under
 * a numeric id inside an object header, and createFromParcel reads fields back by id within that
 * header's length, leaving defaults for any id it does not find. Ids must match between writer and
 * reader; id 9 is used by neither. newArray serves Android's array creation for parcelables.
 */
package app.service;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class RequestCreator implements Parcelable.Creator {

    /**
     * With the final writeNull argument false, SafeParcelWriter omits a null field entirely
     * instead of writing a marker, so the reader keeps its default for it.
     */
    static void writeRequest(ServiceRequest serviceRequest, Parcel dest, int flags) {
        // beginObjectHeader reserves the header and returns its position; finishObjectHeader later
        // fills in the length, so every field write must fall between these two calls.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, serviceRequest.version);
        SafeParcelWriter.writeInt(dest, 2, serviceRequest.serviceId);
        SafeParcelWriter.writeInt(dest, 3, serviceRequest.clientVersion);
        SafeParcelWriter.writeString(dest, 4, serviceRequest.callingPackage, false);
        SafeParcelWriter.writeIBinder(dest, 5, serviceRequest.binder, false);
        SafeParcelWriter.writeTypedArray(dest, 6, serviceRequest.scopes, flags, false);
        SafeParcelWriter.writeBundle(dest, 7, serviceRequest.extras, false);
        SafeParcelWriter.writeParcelable(dest, 8, serviceRequest.account, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 10, serviceRequest.defaultFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(dest, 11, serviceRequest.apiFeatures, flags, false);
        SafeParcelWriter.writeBoolean(dest, 12, serviceRequest.supportsConnectionInfo);
        SafeParcelWriter.writeInt(dest, 13, serviceRequest.requestId);
        SafeParcelWriter.writeBoolean(dest, 14, serviceRequest.requestingTelemetry);
        // The attribution tag is read through its getter, unlike the other fields, which are read
        // directly.
        SafeParcelWriter.writeString(dest, 15, serviceRequest.getAttributionTag(), false);
        SafeParcelWriter.finishObjectHeader(dest, beginObjectHeader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        // Returns the parcel position where this object ends; the loop below reads fields until it
        // reaches that position.
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        Scope[] scopes = null;
        // These defaults survive for any id absent from the parcel; for example, a parcel written
        // without id 13 yields requestId 0.
        int version = 0;
        String callingPackage = null;
        int serviceId = 0;
        int clientVersion = 0;
        boolean supportsConnectionInfo = false;
        Account account = null;
        boolean requestingTelemetry = false;
        Feature[] defaultFeatures = null;
        Feature[] apiFeatures = null;
        int requestId = 0;
        String attributionTag = null;
        // Fields are read by id; unknown ids are skipped
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            // The header carries both the field id and its size, so each reader call consumes
            // exactly one field.
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    serviceId = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    clientVersion = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    callingPackage = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    iBinder = SafeParcelReader.readIBinder(parcel, readHeader);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, readHeader, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readHeader);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, readHeader, Account.CREATOR);
                    break;
                case 10:
                    defaultFeatures = SafeParcelReader.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 11:
                    apiFeatures = SafeParcelReader.createTypedArray(parcel, readHeader, Feature.CREATOR);
                    break;
                case 12:
                    supportsConnectionInfo = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 13:
                    requestId = SafeParcelReader.readInt(parcel, readHeader);
                    break;
                case 14:
                    requestingTelemetry = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 15:
                    attributionTag = SafeParcelReader.createString(parcel, readHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // SafeParcelReader.ensureAtEnd throws if reading did not stop exactly at the end recorded
        // by the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // The argument order must match the ServiceRequest constructor, and several adjacent
        // arguments share a type, so a swap would still compile.
        return new ServiceRequest(version, serviceId, clientVersion, callingPackage, iBinder, scopes, bundle, account, defaultFeatures, apiFeatures, supportsConnectionInfo, requestId, requestingTelemetry, attributionTag);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a ServiceRequest array of the given size with all elements null.
        return new ServiceRequest[size];
    }

}

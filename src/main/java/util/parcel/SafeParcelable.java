package util.parcel;

import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

public interface SafeParcelable extends Parcelable {
    /**
     * String value standing for null.
     */
    @RecentlyNonNull
    String NULL = "SAFE_PARCELABLE_NULL_STRING";
}

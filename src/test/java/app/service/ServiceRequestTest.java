/*
 * Writes a fully filled ServiceRequest into an Android Parcel under Robolectric and reads it back
 * through CREATOR. It then checks that every field survives the round trip and that reading uses
 * up exactly the bytes that were written.
 */
package app.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTest {
    @Test
    public void everyFieldReadsBack() {
        Binder binder = new Binder();
        Bundle extras = new Bundle();
        extras.putString("key", "value");
        Scope[] scopes = {new Scope("email"), new Scope("profile")};
        Feature[] defaultFeatures = {new Feature("base", 3L)};
        Feature[] apiFeatures = {new Feature("api", 5L), new Feature("api2", 6L)};
        // The arguments follow constructor order: version 6, service id 1, client version 2, then
        // package, binder, scopes, extras, account, the two feature arrays, the connection-info
        // flag, request id 7, the telemetry flag and the tag. Each value is distinct, so a swapped
        // field shows up below.
        ServiceRequest request = new ServiceRequest(6, 1, 2, "com.example", binder, scopes, extras,
                new Account("bob", "com.google"), defaultFeatures, apiFeatures, true, 7, true, "tag");
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Rewinds to the start of the parcel; without this, createFromParcel would begin reading
        // at the end of the written data.
        parcel.setDataPosition(0);
        ServiceRequest back = (ServiceRequest) ServiceRequest.CREATOR.createFromParcel(parcel);
        // The read position equals the data size only when the reader takes exactly the fields the
        // writer wrote, so an extra or missing field on either side fails here.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        assertEquals(6, back.version);
        assertEquals(1, back.serviceId);
        assertEquals(2, back.clientVersion);
        assertEquals("com.example", back.callingPackage);
        assertSame(binder, back.binder);
        assertArrayEquals(scopes, back.scopes);
        assertEquals("value", back.extras.getString("key"));
        assertEquals(new Account("bob", "com.google"), back.account);
        assertArrayEquals(defaultFeatures, back.defaultFeatures);
        assertArrayEquals(apiFeatures, back.apiFeatures);
        assertTrue(back.supportsConnectionInfo);
        assertEquals(7, back.requestId);
        assertTrue(back.requestingTelemetry);
        assertEquals("tag", back.getAttributionTag());
        parcel.recycle();
    }
}

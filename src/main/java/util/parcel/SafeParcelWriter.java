package util.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

/**
 * Writes fields into a parcel, each preceded by a header holding the field id and its length.
 */
public class SafeParcelWriter {
    /**
     * Begins writing an object header.
     *
     * @param parcel the parcel to begin writing the header to.
     * @return the position right after the header, to be passed to {@link #finishObjectHeader(Parcel, int)}
     */
    public static int beginObjectHeader(@RecentlyNonNull Parcel parcel) {
        return writeLengthPlaceholder(parcel, 20293);
    }

    /**
     * Finishes writing an object. The header supplied should be from a previous
     * call to {@link #beginObjectHeader(Parcel)}.
     *
     * @param parcel The parcel to finish writing to.
     * @param header The saved start position of the current section of data.
     */
    public static void finishObjectHeader(@RecentlyNonNull Parcel parcel, int header) {
        fillLength(parcel, header);
    }

    /**
     * Writes a boolean field.
     *
     * @param parcel   The parcel to write to.
     * @param resource The field being written.
     * @param value    The content of the field.
     */
    public static void writeBoolean(@RecentlyNonNull Parcel parcel, int resource, boolean value) {
        writeHeader(parcel, resource, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Writes a bundle field.
     *
     * @param parcel     The parcel to write to.
     * @param resource   The field being written.
     * @param value      The content of the field.
     * @param forceWrite Whether or not an empty field should be written if the value is null.
     */
    public static void writeBundle(
            @RecentlyNonNull Parcel parcel, int resource, @RecentlyNonNull Bundle value, boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        parcel.writeBundle(value);
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes a byte array field.
     *
     * @param parcel     The parcel to write to.
     * @param resource   The field being written.
     * @param value      The content of the field.
     * @param forceWrite Whether or not an empty field should be written if the value is null.
     */
    public static void writeByteArray(
            @RecentlyNonNull Parcel parcel, int resource, @RecentlyNonNull byte[] value, boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        parcel.writeByteArray(value);
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes a float field.
     *
     * @param parcel   The parcel to write to.
     * @param resource The field being written.
     * @param value    The content of the field.
     */
    public static void writeFloat(@RecentlyNonNull Parcel parcel, int resource, float value) {
        writeHeader(parcel, resource, 4);
        parcel.writeFloat(value);
    }

    /**
     * Writes a binder field.
     *
     * @param parcel     The parcel to write to.
     * @param resource   The field being written.
     * @param value      The content of the field.
     * @param forceWrite Whether or not an empty field should be written if the value is null.
     */
    public static void writeIBinder(
            @RecentlyNonNull Parcel parcel, int resource, @RecentlyNonNull IBinder value, boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        parcel.writeStrongBinder(value);
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes an int field.
     *
     * @param parcel   The parcel to write to.
     * @param resource The field being written.
     * @param value    The content of the field.
     */
    public static void writeInt(@RecentlyNonNull Parcel parcel, int resource, int value) {
        writeHeader(parcel, resource, 4);
        parcel.writeInt(value);
    }

    /**
     * Writes an int array field.
     *
     * @param parcel     The parcel to write to.
     * @param resource   The field being written.
     * @param value      The content of the field.
     * @param forceWrite Whether or not an empty field should be written if the value is null.
     */
    public static void writeIntArray(
            @RecentlyNonNull Parcel parcel, int resource, @RecentlyNonNull int[] value, boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        parcel.writeIntArray(value);
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes a list of integers as its size followed by the values.
     *
     * @param parcel     The parcel to write to.
     * @param resource   The field being written.
     * @param value      The content of the field.
     * @param forceWrite Whether or not an empty field should be written if the value is null.
     */
    public static void writeIntegerList(
            @RecentlyNonNull Parcel parcel, int resource, @RecentlyNonNull List<Integer> value, boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        int N = value.size();
        parcel.writeInt(N);
        for (int i = 0; i < N; i++) {
            parcel.writeInt(value.get(i));
        }
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes a long field.
     *
     * @param parcel   The parcel to write to.
     * @param resource The field being written.
     * @param value    The content of the field.
     */
    public static void writeLong(@RecentlyNonNull Parcel parcel, int resource, long value) {
        writeHeader(parcel, resource, 8);
        parcel.writeLong(value);
    }

    /**
     * Writes a parcelable field.
     *
     * @param parcel          The parcel to write to.
     * @param resource        The field being written.
     * @param value           The content of the field.
     * @param parcelableFlags The flags given to the internal {@link Parcelable#writeToParcel(Parcel,
     *                        int)} method.
     * @param forceWrite      Whether or not an empty field should be written if the value is null.
     */
    public static void writeParcelable(
            @RecentlyNonNull Parcel parcel,
            int resource,
            @RecentlyNonNull Parcelable value,
            int parcelableFlags,
            boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        value.writeToParcel(parcel, parcelableFlags);
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes a string field.
     *
     * @param parcel     The parcel to write to.
     * @param resource   The field being written.
     * @param value      The content of the field.
     * @param forceWrite Whether or not an empty field should be written if the value is null.
     */
    public static void writeString(
            @RecentlyNonNull Parcel parcel, int resource, @RecentlyNonNull String value, boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        parcel.writeString(value);
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes a string array field.
     *
     * @param parcel     The parcel to write to.
     * @param resource   The field being written.
     * @param value      The content of the field.
     * @param forceWrite Whether or not an empty field should be written if the value is null.
     */
    public static void writeStringArray(
            @RecentlyNonNull Parcel parcel,
            int resource,
            @RecentlyNonNull String[] value,
            boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        parcel.writeStringArray(value);
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes a string list field.
     *
     * @param parcel     The parcel to write to.
     * @param resource   The field being written.
     * @param value      The content of the field.
     * @param forceWrite Whether or not an empty field should be written if the value is null.
     */
    public static void writeStringList(
            @RecentlyNonNull Parcel parcel,
            int resource,
            @RecentlyNonNull List<String> value,
            boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        parcel.writeStringList(value);
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes an array of parcelables; null elements are written as 0.
     *
     * @param parcel          The parcel to write to.
     * @param resource        The field being written.
     * @param value           The content of the field.
     * @param parcelableFlags The flags given to the internal {@link Parcelable#writeToParcel(Parcel,
     *                        int)} method.
     * @param forceWrite      Whether or not an empty field should be written if the value is null.
     */
    public static <T extends Parcelable> void writeTypedArray(
            @RecentlyNonNull Parcel parcel,
            int resource,
            @RecentlyNonNull T[] value,
            int parcelableFlags,
            boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        int N = value.length;
        parcel.writeInt(N);
        for (int i = 0; i < N; i++) {
            T element = value[i];

            if (element == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, element, parcelableFlags);
            }
        }
        fillLength(parcel, startingPosition);
    }

    /**
     * Writes a list of parcelables; null elements are written as 0.
     *
     * @param parcel     The parcel to write to.
     * @param resource   The field being written.
     * @param value      The content of the field.
     * @param forceWrite Whether or not an empty field should be written if the value is null.
     */
    public static <T extends Parcelable> void writeParcelableList(
            @RecentlyNonNull Parcel parcel,
            int resource,
            @RecentlyNonNull List<T> value,
            boolean forceWrite) {
        if (value == null) {
            if (forceWrite) {
                writeHeader(parcel, resource, 0);
            }
            return;
        }

        int startingPosition = writeLengthPlaceholder(parcel, resource);
        int N = value.size();
        parcel.writeInt(N);
        for (int i = 0; i < N; i++) {
            T element = value.get(i);

            if (element == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithLength(parcel, element, 0);
            }
        }
        fillLength(parcel, startingPosition);
    }

    // Header with the field id in the low 16 bits and the size in the high 16 bits
    private static void writeHeader(Parcel parcel, int resource, int size) {
        parcel.writeInt(resource | (size << 16));
    }

    private static int writeLengthPlaceholder(Parcel parcel, int resource) {
        parcel.writeInt(resource | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void fillLength(Parcel parcel, int startPosition) {
        int endPosition = parcel.dataPosition();
        int length = endPosition - startPosition;
        parcel.setDataPosition(startPosition - 4);
        parcel.writeInt(length);
        parcel.setDataPosition(endPosition);
    }

    private static <T extends Parcelable> void writeParcelableWithLength(
            Parcel parcel, T parcelable, int parcelableFlags) {
        int sizePlaceholder = parcel.dataPosition();
        parcel.writeInt(1);
        int parcelableSize = parcel.dataPosition();
        parcelable.writeToParcel(parcel, parcelableFlags);
        int size = parcel.dataPosition();
        parcel.setDataPosition(sizePlaceholder);
        parcel.writeInt(size - parcelableSize);
        parcel.setDataPosition(size);
    }
}

/*
 * Lets Android rebuild ContactModel objects from a Parcel by passing a non-null parcel to
 * ContactModel's Parcel constructor, and supplies typed arrays of the requested length; the marker
 * constructor only delegates.
 */
package app.contact;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator<ContactModel> {
    private ParcelCreator() {
    }

    @Override
    public ContactModel createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        return new ContactModel(parcel);
    }

    @Override
    public ContactModel[] newArray(int i) {
        return new ContactModel[i];
    }

    public ParcelCreator(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}

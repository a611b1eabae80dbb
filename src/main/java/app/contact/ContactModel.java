/*
 * Immutable holder of a contact's number, type label and name that can be passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor must use the same order:
 * number, type, name.
 */
package app.contact;

import android.os.Parcel;
import android.os.Parcelable;

/** A phone contact picked from the device: number, its type label and the contact's name. */
public final class ContactModel implements Parcelable {
    public static final Parcelable.Creator<ContactModel> CREATOR = new ParcelCreator(null);

    private final String contactNumber, contactType, contactName;

    public ContactModel(String contactNumber, String contactType, String contactName) {
        this.contactNumber = contactNumber;
        this.contactType = contactType;
        this.contactName = contactName;
    }

    public ContactModel(Parcel in) {
        // Reads the three strings in the order writeToParcel wrote them; swapping either side
        // would put the name into the number field.
        this(in.readString(), in.readString(), in.readString());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(contactNumber);
        out.writeString(contactType);
        out.writeString(contactName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getContactNumber() { return contactNumber; }
    public String getContactType() { return contactType; }
    public String getContactName() { return contactName; }
}

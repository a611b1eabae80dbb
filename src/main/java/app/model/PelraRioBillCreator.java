package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds ReminderModel instances from a Parcel, not PelraRioBill ones.
 */
public final class PelraRioBillCreator implements Parcelable.Creator<ReminderModel> {
   /**
    * The marker argument is ignored; this only delegates to the private constructor.
    */
   public PelraRioBillCreator(p7.e_2 marker) {
      this();
   }

   private PelraRioBillCreator() {
   }

   public ReminderModel[] newArray(int size) {
      return new ReminderModel[size];
   }

   public ReminderModel createFromParcel(Parcel parcel) {
      d7.a_2.k(parcel, "parcel");
      return new ReminderModel(parcel);
   }
}

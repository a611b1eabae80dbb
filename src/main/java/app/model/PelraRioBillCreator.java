/*
 * Rebuilds parceled objects by handing the parcel to the model's Parcel constructor, and allocates
 * typed arrays of the requested size for them.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds ReminderModel instances from a Parcel, not PelraRioBill ones.
 */
public final class PelraRioBillCreator implements Parcelable.Creator<ReminderModel> {
   /**
    * Ignores the marker and forwards to the private constructor.
    */
   public PelraRioBillCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }

   private PelraRioBillCreator() {
   }

   public ReminderModel[] newArray(int size) {
      return new ReminderModel[size];
   }

   public ReminderModel createFromParcel(Parcel parcel) {
      // A null parcel is rejected here with a named-parameter error.
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new ReminderModel(parcel);
   }
}

package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds TemplateModel instances from a Parcel.
 */
public final class GymServiceParcelCreator implements Parcelable.Creator<TemplateModel> {
   /**
    * The marker argument is ignored; this only delegates to the private constructor.
    */
   public GymServiceParcelCreator(p7.e_2 marker) {
      this();
   }

   private GymServiceParcelCreator() {
   }

   public TemplateModel[] newArray(int size) {
      return new TemplateModel[size];
   }

   public TemplateModel createFromParcel(Parcel parcel) {
      d7.a_2.k(parcel, "parcel");
      return new TemplateModel(parcel);
   }
}

/*
 * A Parcelable.Creator that rebuilds TemplateModel objects, not GymService ones, by passing the
 * parcel to TemplateModel's Parcel constructor, and that allocates TemplateModel arrays of the
 * requested size.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class GymServiceParcelCreator implements Parcelable.Creator<TemplateModel> {
   /**
    * The marker argument is ignored; this only forwards to the private no-argument constructor.
    */
   public GymServiceParcelCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      this();
   }

   private GymServiceParcelCreator() {
   }

   public TemplateModel[] newArray(int size) {
      return new TemplateModel[size];
   }

   public TemplateModel createFromParcel(Parcel parcel) {
      // A null parcel fails here, before any TemplateModel is built.
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new TemplateModel(parcel);
   }
}

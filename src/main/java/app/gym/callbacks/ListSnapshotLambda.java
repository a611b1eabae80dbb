/*
 * Turns a Firestore query result into a list of model objects and posts that list as success on a
 * ResultLiveData. The caller supplies the list, and the instance refills it on every snapshot and
 * then posts the same object, so observers see one reference whose contents change. The kind picks
 * the model class: 0 is diet plans, 1 is exercises, 2 is meals, and any other value is workout
 * plans.
 */
package app.gym.callbacks;

import android.util.Log;

import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

import app.meals.MealsModel;
import app.model.DietPlanModel;
import app.model.ExerciseModel;
import app.model.WorkoutPlanModel;
import app.result.ResultLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListSnapshotLambda extends Lambda implements Function1 {
   public final int kind;
   /**
    * Owned by the caller and shared across calls; after each post it holds exactly the documents
    * of the latest snapshot.
    */
   public final List list;
   public final ResultLiveData liveData;

   public ListSnapshotLambda(ArrayList list, ResultLiveData liveData, int kind) {
      super(1);
      this.kind = kind;
      this.list = list;
      this.liveData = liveData;
   }

   @Override
   public final Object invoke(Object result) {
      // Every kind takes the same path and casts the result to QuerySnapshot, so a result of any
      // other type throws ClassCastException.
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         case 1:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         case 2:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         default:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
      }
   }

   public final void handleSnapshot(QuerySnapshot snapshot) {
      int kind = this.kind;
      ResultLiveData liveData = this.liveData;
      List list = this.list;
      switch (kind) {
         case 0:
            // A null snapshot posts nothing and leaves the list as it was, so observers keep the
            // previous contents.
            if (snapshot != null) {
               // Every kind clears first, so a new snapshot replaces the contents.
               list.clear();
               for (QueryDocumentSnapshot document : snapshot) {
                  Log.d("test", "getDietPlanList: " + document.getId());
                  // toObject maps the document's fields onto the model, and no branch here copies
                  // the document id into it, unlike the branches of SnapshotHandler.
                  Object object = document.toObject(DietPlanModel.class);
                  Intrinsics.checkNotNullExpressionValue(object, "document.toObject(DietPlanModel::class.java)");
                  list.add(object);
               }
               // Worked case: when two documents arrive, the list is cleared, both models are
               // added, and the two-element list is posted. A query with no documents posts an
               // empty list.
               Intrinsics.checkNotNull(liveData);
               liveData.postSuccess(list);
            }
            return;
         case 1:
            if (snapshot != null) {
               list.clear();
               for (QueryDocumentSnapshot document : snapshot) {
                  Object object = document.toObject(ExerciseModel.class);
                  Intrinsics.checkNotNullExpressionValue(object, "document.toObject(ExerciseModel::class.java)");
                  list.add(object);
               }
               Intrinsics.checkNotNull(liveData);
               liveData.postSuccess(list);
            }
            return;
         case 2:
            if (snapshot != null) {
               list.clear();
               for (QueryDocumentSnapshot document : snapshot) {
                  Object object = document.toObject(MealsModel.class);
                  Intrinsics.checkNotNullExpressionValue(object, "document.toObject(MealsModel::class.java)");
                  list.add(object);
               }
               liveData.postSuccess(list);
            }
            return;
         default:
            if (snapshot != null) {
               list.clear();
               for (QueryDocumentSnapshot document : snapshot) {
                  Object object = document.toObject(WorkoutPlanModel.class);
                  Intrinsics.checkNotNullExpressionValue(object, "document.toObject(WorkoutPlanModel::class.java)");
                  list.add(object);
               }
               Intrinsics.checkNotNull(liveData);
               liveData.postSuccess(list);
            }
            return;
      }
   }
}

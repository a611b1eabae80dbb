/*
 * Converts Firestore results into model objects, caches them on GymRepository and posts them as
 * success on a ResultLiveData. Kind 1 reads a single document into a VelbeVan. Every other kind
 * reads a query result into a list and tags each model with its document id: 0 is batches, 2
 * services, 3 inquiries, 4 members, 5 PelraRioBill entries, 6 member services and 7 packages,
 * while any other value is trainers. Whether and when a kind writes its repository field differs
 * by kind, as noted at each branch.
 */
package app.gym.callbacks;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;

import app.model.Batch;
import app.model.VelbeVan;
import app.model.GymService;
import app.model.InquiryModel;
import app.model.Member;
import app.model.PelraRioBill;
import app.model.MemberService;
import app.model.PackageModel;
import app.model.Trainer;
import app.result.ResultLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SnapshotHandler extends Lambda implements Function1 {
   public final int kind;
   /**
    * Repository whose cache fields the branches overwrite or append to; kinds 2 and 6 post their
    * lists without touching it.
    */
   public final GymRepository viewModel;
   public final ResultLiveData liveData;

   @Override
   public final Object invoke(Object result) {
      Unit unit = Unit.INSTANCE;
      // Only kind 1 expects a DocumentSnapshot. All other kinds cast to QuerySnapshot, so a result
      // of the wrong type throws ClassCastException.
      switch (this.kind) {
         case 0:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         case 1: {
            DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
            // A null snapshot throws here and nothing is posted. So does a document that does not
            // exist, for which toObject returns null.
            Intrinsics.checkNotNull(documentSnapshot);
            Object ownerObject = documentSnapshot.toObject(VelbeVan.class);
            Intrinsics.checkNotNull(ownerObject);
            VelbeVan velbeVan = (VelbeVan) ownerObject;
            GymRepository repository = this.viewModel;
            repository.velbeVan = velbeVan;
            String id = documentSnapshot.getId();
            Intrinsics.checkNotNullExpressionValue(id, "documentSnapshot.id");
            // The id is written onto the object already stored in repository.velbeVan, so the
            // cached copy and the posted value are one instance carrying the document id.
            velbeVan.setGymownerid(id);
            VelbeVan storedOwner = repository.velbeVan;
            Intrinsics.checkNotNull(storedOwner);
            this.liveData.postSuccess(storedOwner);
            return unit;
         }
         case 2:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         case 3:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         case 4:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         case 5:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         case 6:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         case 7:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
         default:
            this.handleSnapshot((QuerySnapshot) result);
            return unit;
      }
   }

   public final void handleSnapshot(QuerySnapshot snapshot) {
      int kind = this.kind;
      GymRepository repository = this.viewModel;
      ResultLiveData liveData = this.liveData;
      switch (kind) {
         case 0: {
            // Example: a query that returns three batch documents yields three Batch objects in
            // query order, each with its batchId set to its document id.
            ArrayList list = new ArrayList<>();
            // A null or empty result posts an empty list and also stores it in repository.batches.
            if (snapshot != null && !snapshot.isEmpty()) {
               for (QueryDocumentSnapshot doc : snapshot) {
                  Object object = doc.toObject(Batch.class);
                  Intrinsics.checkNotNullExpressionValue(object, "doc.toObject(Batch::class.java)");
                  Batch batch = (Batch) object;
                  // Every list branch sets the model's id from getId after toObject, so each
                  // posted model carries the key of its document.
                  batch.setBatchId(doc.getId());
                  list.add(batch);
               }
            }
            // The cache is written before the post, so by the time observers are notified,
            // repository.batches already holds the posted list.
            repository.batches = list;
            liveData.postSuccess(list);
            return;
         }
         case 2: {
            ArrayList list = new ArrayList<>();
            if (snapshot != null && !snapshot.isEmpty()) {
               for (QueryDocumentSnapshot doc : snapshot) {
                  Object object = doc.toObject(GymService.class);
                  Intrinsics.checkNotNullExpressionValue(object, "doc.toObject(Service::class.java)");
                  GymService service = (GymService) object;
                  service.setServiceId(doc.getId());
                  list.add(service);
               }
            }
            // Kind 2 keeps no copy on the repository, and the list exists only in the posted
            // value.
            liveData.postSuccess(list);
            return;
         }
         // Unlike the other list kinds, this one creates no list and clears none: it appends every
         // document to the existing repository.inquiries and posts that list. If inquiries is
         // null, the documents are skipped and checkNotNull throws. A null snapshot posts nothing.
         case 3:
            if (snapshot != null) {
               for (QueryDocumentSnapshot document : snapshot) {
                  ArrayList inquiries = repository.inquiries;
                  if (inquiries != null) {
                     Object object = document.toObject(InquiryModel.class);
                     Intrinsics.checkNotNullExpressionValue(object, "document.toObject(InquiryModel::class.java)");
                     inquiries.add(object);
                  }
               }
               ArrayList inquiries = repository.inquiries;
               Intrinsics.checkNotNull(inquiries);
               liveData.postSuccess(inquiries);
            }
            return;
         case 4: {
            ArrayList list = new ArrayList<>();
            if (snapshot != null && !snapshot.isEmpty()) {
               for (QueryDocumentSnapshot doc : snapshot) {
                  String id = doc.getId();
                  Intrinsics.checkNotNullExpressionValue(id, "doc.id");
                  Object object = doc.toObject(Member.class);
                  Intrinsics.checkNotNullExpressionValue(object, "doc.toObject(Member::class.java)");
                  Member member = (Member) object;
                  member.setMemberId(id);
                  list.add(member);
               }
               // Members are cached only for a non-empty result. An empty query posts an empty
               // list, while repository.members keeps the previous members, which
               // MemberToggleLambda then searches.
               repository.members = list;
            }
            liveData.postSuccess(list);
            return;
         }
         case 5: {
            // For a result with documents b1 and b2, this posts two PelraRioBill objects whose ids
            // are b1 and b2.
            ArrayList list = new ArrayList<>();
            if (snapshot != null && !snapshot.isEmpty()) {
               for (QueryDocumentSnapshot doc : snapshot) {
                  Object object = doc.toObject(PelraRioBill.class);
                  Intrinsics.checkNotNullExpressionValue(object, "doc.toObject(PelraRioPlan::class.java)");
                  PelraRioBill packageBill = (PelraRioBill) object;
                  packageBill.setPelraRioId(doc.getId());
                  list.add(packageBill);
               }
            }
            // An empty result also replaces the previous zenvoLin.
            repository.zenvoLin = list;
            liveData.postSuccess(list);
            return;
         }
         case 6: {
            ArrayList list = new ArrayList<>();
            if (snapshot != null && !snapshot.isEmpty()) {
               for (QueryDocumentSnapshot doc : snapshot) {
                  Object object = doc.toObject(MemberService.class);
                  Intrinsics.checkNotNullExpressionValue(object, "doc.toObject(MemberServicePlan::class.java)");
                  MemberService memberService = (MemberService) object;
                  memberService.setMemberServiceId(doc.getId());
                  list.add(memberService);
               }
            }
            // As with kind 2, member services are posted without being cached.
            liveData.postSuccess(list);
            return;
         }
         case 7: {
            ArrayList list = new ArrayList<>();
            if (snapshot != null && !snapshot.isEmpty()) {
               for (QueryDocumentSnapshot doc : snapshot) {
                  Object object = doc.toObject(PackageModel.class);
                  Intrinsics.checkNotNullExpressionValue(object, "doc.toObject(Package::class.java)");
                  PackageModel packageModel = (PackageModel) object;
                  packageModel.setPackageid(doc.getId());
                  list.add(packageModel);
               }
            }
            // Packages and trainers follow the same rule: the cache is replaced by every result,
            // even an empty one.
            repository.packages = list;
            liveData.postSuccess(list);
            return;
         }
         default: {
            // Default covers kind 8 and every other value outside 0 to 7.
            ArrayList list = new ArrayList<>();
            if (snapshot != null && !snapshot.isEmpty()) {
               for (QueryDocumentSnapshot doc : snapshot) {
                  Object object = doc.toObject(Trainer.class);
                  Intrinsics.checkNotNullExpressionValue(object, "doc.toObject(Trainer::class.java)");
                  Trainer trainer = (Trainer) object;
                  trainer.setTrainerId(doc.getId());
                  list.add(trainer);
               }
            }
            repository.trainers = list;
            liveData.postSuccess(list);
            return;
         }
      }
   }

   /**
    * The kind decides which branch handles every later result, and no method changes it.
    */
   public SnapshotHandler(GymRepository viewModel, ResultLiveData liveData, int kind) {
      super(1);
      this.kind = kind;
      this.viewModel = viewModel;
      this.liveData = liveData;
   }
}

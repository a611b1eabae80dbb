/*
 * Reads and writes the signed-in gym owner's Firestore data. The constructor captures the current
 * user's uid as velbeVanId. The get methods query the batches, packages and trainers collections
 * where gymownerid equals that id, or read the owner's own gymowners document; each returns a
 * ResultLiveData at once, which SnapshotHandler fills when the read succeeds. The save methods
 * write one document, or a member plus its package in a single batch, and report through the
 * LiveData they are given via the listener classes in this package. The photo listeners call
 * saveMember, saveVelbeVan, saveVelbeVanRetry and writeTrainerDocument after an upload finishes.
 */
package app.gym.callbacks;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;
import com.google.firebase.firestore.ktx.FirestoreKt;
import com.google.firebase.ktx.Firebase;

import app.model.AttendanceRecord;
import app.model.InquiryModel;
import app.model.VelbeVan;
import app.model.Member;
import app.model.PelraRioBill;
import app.model.Trainer;
import app.result.ResultLiveData;
import app.util.DateHelper;
import app.util.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GymRepository {
    /**
     * Set once in the constructor from the signed-in user's uid. Every query compares gymownerid
     * against it, and getVelbeVan uses it as the document id.
     */
    public final String velbeVanId;

    /**
     * These public caches start null, as Java fields do, and no method of this class assigns them
     * directly.
     */
    public List<Member> members;
    public List packages;
    public List<Trainer> trainers;
    public List batches;
    public ArrayList<InquiryModel> inquiries;
    public ArrayList<PelraRioBill> zenvoLin;
    public List<VelbeVan> gymOwners;
    public VelbeVan velbeVan;

    public ArrayList<AttendanceRecord> attendanceRecords;

    /**
     * Initialized before the constructor body runs. Queries go through this field, while every
     * write goes through firestoreDb.
     */
    public final FirebaseFirestore firestore = FirestoreKt.getFirestore(Firebase.INSTANCE);

    public final FirebaseAuth auth;
    public final FirebaseFirestore firestoreDb;

    /**
     * Returns an empty ResultLiveData immediately and fills it later, when the query succeeds and
     * SnapshotHandler mode 0 handles the snapshot. addOnSuccessListener returns the same task, so
     * ErrorReporter.trackTask receives the query task itself together with the LiveData.
     */
    public final ResultLiveData<List> getBatches() {
        ResultLiveData<List> liveData = new ResultLiveData<>();
        Task<QuerySnapshot> result = firestore.collection("batches")
                .whereEqualTo("gymownerid", velbeVanId).get();
        SnapshotHandler snapshotHandler = new SnapshotHandler(this, liveData, 0);

        ErrorReporter.trackTask(liveData, 25,
                result.addOnSuccessListener(new SuccessListener(snapshotHandler, 23)));
        return liveData;
    }

    /**
     * Reads one document by id instead of running a query, so SnapshotHandler mode 1 receives a
     * DocumentSnapshot rather than a QuerySnapshot.
     */
    public final ResultLiveData<VelbeVan> getVelbeVan() {
        ResultLiveData<VelbeVan> liveData = new ResultLiveData<VelbeVan>();
        DocumentReference docRef = firestore.collection("gymowners").document(this.velbeVanId);
        Task<DocumentSnapshot> result = docRef.get();
        SnapshotHandler snapshotHandler = new SnapshotHandler(this, liveData, 1);
        ErrorReporter.trackTask(liveData, 24,
                result.addOnSuccessListener(new SuccessListener(snapshotHandler, 22)));
        return liveData;
    }

    /**
     * Follows the same pattern as getBatches on the packages collection. Only the handler mode (7)
     * and the numbers passed to SuccessListener and trackTask differ.
     */
    public final ResultLiveData<List> getPackages() {
        ResultLiveData<List> liveData = new ResultLiveData<>();

        Task<QuerySnapshot> result = firestore.collection("packages")
                .whereEqualTo("gymownerid", velbeVanId).get();
        SnapshotHandler snapshotHandler = new SnapshotHandler(this, liveData, 7);
        ErrorReporter.trackTask(liveData, 18,
                result.addOnSuccessListener(new SuccessListener(snapshotHandler, 16)));
        return liveData;
    }

    /**
     * Follows the same pattern as getBatches on the trainers collection, with SnapshotHandler mode
     * 8.
     */
    public final ResultLiveData<List<Trainer>> getTrainers() {
        ResultLiveData<List<Trainer>> liveData = new ResultLiveData<>();

        Task<QuerySnapshot> result = this.firestore.collection("trainers")
                .whereEqualTo("gymownerid", velbeVanId).get();
        SnapshotHandler snapshotHandler = new SnapshotHandler(this, liveData, 8);
        ErrorReporter.trackTask(liveData, 23,
                result.addOnSuccessListener(new SuccessListener(snapshotHandler, 21)));
        return liveData;
    }

    /**
     * Writes the member under its existing memberId and replaces any document with that id, so the
     * id must already be set, as addMemberWithPackage does. The outcome always goes to
     * statusLiveData: false when offline or when the write fails; MemberToggleLambda handles
     * success.
     */
    public final void saveMember(Member member, MutableLiveData<Boolean> statusLiveData) {
        Intrinsics.checkNotNullParameter(statusLiveData, "statusLiveData");
        DocumentReference memberRef = this.firestoreDb
                .collection("members")
                .document(member.getMemberId());
        Intrinsics.checkNotNullExpressionValue(memberRef, "db.collection(FirebaseCo…document(member.memberId)");

        // Only write when a Wi-Fi or cellular network is available
        boolean hasConnectivity = false;
        // DateHelper.getContext() must return a usable context here. A null ConnectivityManager
        // leaves hasConnectivity false, so the method reports false.
        ConnectivityManager connectivityManager =
                (ConnectivityManager) DateHelper.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // A null capabilities object counts as offline. So does a network that offers only
            // other transports, such as Ethernet.
            hasConnectivity = caps != null &&
                    (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
        }
        // setValue takes effect synchronously and must run on the main thread, so this offline
        // path requires a main-thread caller.
        if (!hasConnectivity) {
            statusLiveData.setValue(Boolean.FALSE);
            return;
        }

        // Firestore queues writes made while offline and completes the task only once the server
        // confirms them. Without the check above, the status would stay unset until the device
        // reconnected.
        Task<Void> setTask = memberRef.set(member);
        MemberToggleLambda toggleLambda = new MemberToggleLambda(this, member, statusLiveData);
        setTask.addOnSuccessListener(new SuccessListener(toggleLambda, 24))
                .addOnFailureListener(new StatusFailureListener(statusLiveData, 0));
    }

    /**
     * Requires a signed-in user: checkNotNull throws if getCurrentUser() returns null, so create
     * the repository only after sign-in. The uid is read once, so a later sign-out or account
     * switch does not change velbeVanId.
     */
    public GymRepository() {
        FirebaseAuth mAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(mAuth, "getInstance()");
        this.auth = mAuth;
        FirebaseUser currentUser = this.auth.getCurrentUser();
        Intrinsics.checkNotNull(currentUser);
        String uid = currentUser.getUid();
        Intrinsics.checkNotNullExpressionValue(uid, "mAuth.currentUser!!.uid");
        this.velbeVanId = uid;
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Intrinsics.checkNotNullExpressionValue(db, "getInstance()");
        this.firestoreDb = db;
    }

    /**
     * Static so TrainerPhotoListener can call it with the DocumentReference it was given. The
     * caller picks the target document, whereas saveTrainer derives it from trainerId. PostLambda
     * mode 1 handles success and StatusFailureListener2 mode 18 handles failure.
     */
    public static void writeTrainerDocument(DocumentReference docRef, Trainer trainer, ResultLiveData statusLiveData) {
        Task<Void> setTask = docRef.set(trainer);
        PostLambda postLambda = new PostLambda(statusLiveData, trainer, 1);
        setTask.addOnSuccessListener(new SuccessListener(postLambda, 23))
                .addOnFailureListener(new StatusFailureListener2(statusLiveData, 18));
    }

    /**
     * Saves a member and a new member-packages document in one batch and links them both ways.
     * member.primaryPackageId and the plan's pelraRioId hold the package document id, and the
     * plan's memberId holds the member document id. packageDocId is not written here; it is only
     * handed to RegistrationCallback.
     */
    public final void addMemberWithPackage(Member member, PelraRioBill pelraRioPlan,
                                           String packageDocId, DocumentReference memberDocRef,
                                           MutableLiveData<Boolean> statusLiveData) {
        Intrinsics.checkNotNullParameter(statusLiveData, "statusLiveData");

        FirebaseFirestore firestore = this.firestoreDb;
        // With no memberDocRef, document() generates a fresh id on the client, so a new member has
        // its id before anything is written. Passing an existing ref overwrites that member's
        // document.
        if (memberDocRef == null) {
            DocumentReference newDoc = firestore.collection("members")
                    .document();
            Intrinsics.checkNotNullExpressionValue(newDoc, "db.collection(FirebaseCo…ECTION_MEMBER).document()");
            memberDocRef = newDoc;
        }
        // Both ids are assigned before the batch.set calls, so the stored objects contain them.
        // The member id must be set first, because the plan copies it from member.getMemberId().
        member.setMemberId(memberDocRef.getId());
        pelraRioPlan.setMemberId(member.getMemberId());

        // A new package document is created on every call, even for an existing member. Repeated
        // calls therefore add more member-packages documents and move primaryPackageId to the
        // newest one.
        DocumentReference packageDocRef = firestore
                .collection("member-packages")
                .document();
        Intrinsics.checkNotNullExpressionValue(packageDocRef, "db.collection(FirebaseCo…EMBER_PACKAGE).document()");

        member.setPrimaryPackageId(packageDocRef.getId());
        pelraRioPlan.setPelraRioId(packageDocRef.getId());

        // A Firestore batch commits both sets together or neither, so a member is never stored
        // pointing at a package document that failed to save.
        WriteBatch batch = firestore.batch();
        Intrinsics.checkNotNullExpressionValue(batch, "db.batch()");
        batch.set(memberDocRef, member);
        batch.set(packageDocRef, pelraRioPlan);

        Task<Void> commitTask = batch.commit();
        RegistrationCallback registrationCallback = new RegistrationCallback(this, member, packageDocId, statusLiveData, pelraRioPlan);
        // batch.commit() yields a Task<Void>, so RegistrationCallback receives null through
        // ValueCallback. A failure goes to StatusFailureListener mode 3, which also dismisses the
        // shared progress dialog before reporting false.
        commitTask.addOnSuccessListener(new ValueCallback(registrationCallback, 13))
                .addOnFailureListener(new StatusFailureListener(statusLiveData, 3));
    }

    /**
     * The document id comes from velbeVan.getGymownerid(), not from this.velbeVanId, so a caller
     * can write a different owner's document.
     */
    public final void saveVelbeVan(VelbeVan velbeVan, ResultLiveData<VelbeVan> liveData) {
        com.google.firebase.firestore.CollectionReference gymOwnersRef = this.firestoreDb
                .collection("gymowners");
        Intrinsics.checkNotNullExpressionValue(gymOwnersRef, "db.collection(FirebaseCo…OLLECTION_PATH_GYM_OWNER)");

        DocumentReference docRef = gymOwnersRef.document(velbeVan.getGymownerid());
        Task<Void> setTask = docRef.set(velbeVan);
        // SetAndPostLambda mode 0 receives the same velbeVan, repository and liveData, so the
        // success step works with the object that was just written.
        SetAndPostLambda lambda = new SetAndPostLambda(velbeVan, this, liveData, 0);
        setTask.addOnSuccessListener(new SuccessListener(lambda, 22))
                .addOnFailureListener(new StatusFailureListener2(liveData, 17));
    }

    /**
     * Overwrites the trainers document named by trainerId, so that id must already be set. It
     * differs from writeTrainerDocument only in where the id comes from, in the PostLambda mode (0
     * rather than 1) and in the listener numbers.
     */
    public final void saveTrainer(Trainer trainer, ResultLiveData<VelbeVan> statusLiveData) {
        Intrinsics.checkNotNullParameter(statusLiveData, "statusLiveData");
        DocumentReference docRef = this.firestoreDb
                .collection("trainers")
                .document(trainer.getTrainerId());
        Intrinsics.checkNotNullExpressionValue(docRef, "db.collection(FirebaseCo…cument(trainer.trainerId)");

        Task<Void> setTask = docRef.set(trainer);
        PostLambda postLambda = new PostLambda(statusLiveData, trainer, 0);
        setTask.addOnSuccessListener(new SuccessListener(postLambda, 11))
                .addOnFailureListener(new StatusFailureListener2(statusLiveData, 7));
    }

    /**
     * Performs the same write as saveVelbeVan. The only differences are the success lambda's mode
     * and the failure handling, which uses AuthFailureHandler instead of StatusFailureListener2.
     */
    public final void saveVelbeVanRetry(VelbeVan velbeVan, ResultLiveData<VelbeVan> liveData) {
        CollectionReference gymOwnersRef = this.firestoreDb
                .collection("gymowners");
        Intrinsics.checkNotNullExpressionValue(gymOwnersRef, "db.collection(FirebaseCo…OLLECTION_PATH_GYM_OWNER)");
        DocumentReference docRef = gymOwnersRef.document(velbeVan.getGymownerid());
        Task<Void> setTask = docRef.set(velbeVan);
        SetAndPostLambda lambda = new SetAndPostLambda(velbeVan, this, liveData, 1);
        // AuthFailureHandler is given this repository as well as the LiveData, unlike
        // StatusFailureListener2 in saveVelbeVan, which receives only the LiveData.
        setTask.addOnSuccessListener(new SuccessListener(lambda, 6))
                .addOnFailureListener(new AuthFailureHandler(this, liveData, 1));
    }
}

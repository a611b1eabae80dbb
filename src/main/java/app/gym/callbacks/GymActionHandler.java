/*
 * Implements a one-argument Kotlin function whose behaviour is fixed by the kind index given at
 * construction. The fields target, context and extra hold untyped objects that each kind casts for
 * its own use. invoke sends kinds 0 to 2 to applyUpdate, which patches cached repository data and
 * signals success. Kind 3 runs an inline scan of a member query snapshot. Kind 4 and any unlisted
 * kind go to handleAddResult, which closes a dialog and appends a new plan to an activity's list.
 * Each kind must be paired with objects of the types it casts, or invoke fails with
 * ClassCastException.
 */
package app.gym.callbacks;

import app.quarinix.report.MemberExpiryNotifier;
import app.model.DietPlanModel;
import app.model.Member;

public final class GymActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // Selects which callback this instance performs.
    public final int kind;
    /**
     * Cast per kind: a GymRepository for kinds 0 to 2, a NotificationService for kind 3, and an
     * AlertDialog for the add kinds.
     */
    public final java.lang.Object target;
    /**
     * Kind 0 reads an InquiryModel, kind 1 a Member, kind 2 a String code, kind 3 a
     * FirebaseFirestore, kind 4 a DietPlanActivity and any other kind a WorkoutPlanActivity.
     */
    public final java.lang.Object context;
    /**
     * A ResultLiveData for kinds 0 and 1, a MutableLiveData for kind 2, the velbevanId string for
     * kind 3, and the EditText that shows the error for the add kinds.
     */
    public final java.lang.Object extra;

    /**
     * Passes arity 1 to Lambda. The fields are stored uncast, so a wrong pairing of kind and
     * objects surfaces only when invoke runs.
     */
    public GymActionHandler(int kind, java.lang.Object target, java.lang.Object context, java.lang.Object extra) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.extra = extra;
    }

    /**
     * The argument is ignored for kinds 0 to 2. Kind 3 expects a QuerySnapshot and the add kinds
     * expect a Resource. Every path returns Unit.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object argument) {
        switch (this.kind) {
            case 0: {
                applyUpdate();
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                applyUpdate();
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                applyUpdate();
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // Collects members whose expiry date is today and whose pdate contains today's
                // date part. It then queries member-packages for the same id and hands both counts
                // to a MemberExpiryNotifier, which becomes that query's success listener.
                com.google.firebase.firestore.QuerySnapshot querySnapshot = (com.google.firebase.firestore.QuerySnapshot) argument;
                java.util.ArrayList memberlist = new java.util.ArrayList();
                java.util.ArrayList todaysbirthdaylist = new java.util.ArrayList();
                // Today is read once, so every member in the snapshot is compared against the same
                // instant.
                java.util.Date today = java.util.Calendar.getInstance().getTime();
                in.elrerel.mygym.services.NotificationService notificationService = (in.elrerel.mygym.services.NotificationService) this.target;
                java.lang.String datepart = in.elrerel.mygym.services.NotificationService.formatDatePart(today);
                for (com.google.firebase.firestore.DocumentSnapshot doc : querySnapshot) {
                    java.lang.Object obj = doc.toObject(Member.class);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "doc.toObject(\n          \u2026ava\n                    )");
                    Member member = (Member) obj;
                    member.setMemberId(doc.getId());
                    try {
                        java.lang.String edate = member.getEdate();
                        // The pattern is day, three-letter English month and four-digit year.
                        // Locale.ENGLISH keeps month parsing independent of the device language.
                        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy", java.util.Locale.ENGLISH);
                        // A null edate gives a null expiry date, which never equals the non-null
                        // todayDate, so that member is not counted as expiring.
                        java.util.Date expiryDate = edate != null ? simpleDateFormat.parse(edate) : null;
                        // The parsed expiry date has no time of day, so today is compared at the same precision.
                        java.util.Date todayDate = simpleDateFormat.parse(simpleDateFormat.format(today));
                        if (kotlin.jvm.internal.Intrinsics.areEqual(expiryDate, todayDate)) {
                            memberlist.add(member);
                        }
                        java.lang.String pdate = member.getPdate();
                        // A null pdate skips only the birthday check for this member.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(datepart);
                        // A case-sensitive substring test: the member matches if datepart appears
                        // anywhere in pdate.
                        if (pdate != null && kotlin.text.StringsKt.contains(pdate, datepart, false)) {
                            todaysbirthdaylist.add(member);
                        }
                    } catch (java.text.ParseException e) {
                        // An unparseable edate skips both checks for that member only, and the
                        // loop goes on. A null datepart throws from checkNotNull, which this catch
                        // does not handle, so it ends the whole scan.
                        e.printStackTrace();
                    }
                }
                android.util.Log.i("NotificationService", "NotificationService getMembersReport");
                // Only the sizes are passed on; the collected lists are not used after this point.
                int expiringCount = memberlist.size();
                int birthdayCount = todaysbirthdaylist.size();
                com.google.firebase.firestore.FirebaseFirestore firestore = (com.google.firebase.firestore.FirebaseFirestore) this.context;
                java.lang.String velbeVanId = (java.lang.String) this.extra;
                // The query runs asynchronously, so invoke returns before the notifier receives
                // the package documents.
                com.google.android.gms.tasks.Task task = firestore.collection("member-packages")
                        .whereEqualTo("velbevanId", velbeVanId).get();
                MemberExpiryNotifier memberExpiryNotifier = new MemberExpiryNotifier(
                        notificationService,
                        expiringCount,
                        birthdayCount,
                        firestore,
                        velbeVanId
                );
                task.addOnSuccessListener(new ResultCallback(memberExpiryNotifier, 2))
                        .addOnFailureListener(new app.listeners.ErrorLogListener(5));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                handleAddResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                handleAddResult((app.result.Resource) argument);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 appends an inquiry, kind 1 replaces a member in place and any other kind stores a
     * registration code. Each kind then reports success.
     */
    public final void applyUpdate() {
        switch (this.kind) {
            case 0: {
                app.gym.callbacks.GymRepository firestoreHolder = (app.gym.callbacks.GymRepository) this.target;
                java.util.ArrayList inquiries = firestoreHolder.inquiries;
                // Throws if the repository's inquiry list was never set, and in that case no
                // success is posted.
                kotlin.jvm.internal.Intrinsics.checkNotNull(inquiries);
                inquiries.add((app.model.InquiryModel) this.context);
                ((app.result.ResultLiveData) this.extra).postSuccess(java.lang.Boolean.TRUE);
                return;
            }
            case 1: {
                java.util.List<Member> list = ((app.gym.callbacks.GymRepository) this.target).members;
                // If the repository holds no member list, the replacement is skipped but success
                // is still posted.
                if (list != null) {
                    Member member = (Member) this.context;
                    java.util.Iterator<Member> iterator = list.iterator();
                    while (true) {
                        // The member must already be in the list by id. If no match is found,
                        // NoSuchElementException is thrown and success is never posted.
                        if (!iterator.hasNext()) {
                            throw new java.util.NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                        Member current = iterator.next();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(member.getMemberId(), current.getMemberId())) {
                            java.lang.Integer indexOf = list.indexOf(current);
                            kotlin.jvm.internal.Intrinsics.checkNotNull(indexOf);
                            list.set(indexOf.intValue(), (Member) this.context);
                            break;
                        }
                    }
                }
                ((app.result.ResultLiveData) this.extra).postSuccess(java.lang.Boolean.TRUE);
                return;
            }
            default: {
                app.gym.callbacks.GymRepository firestoreHolder2 = (app.gym.callbacks.GymRepository) this.target;
                // A null velbeVan only skips storing the code; the LiveData is still set and the
                // dialog still handled. setValue, unlike postValue, must be called on the main
                // thread.
                app.model.VelbeVan velbeVan = firestoreHolder2.velbeVan;
                if (velbeVan != null) {
                    velbeVan.setLastRegCode((java.lang.String) this.context);
                }
                ((androidx.lifecycle.MutableLiveData) this.extra).setValue(java.lang.Boolean.TRUE);
                // The shared progress dialog is dismissed only when it exists and is showing. It
                // is re-read before dismiss, so a null at that point is skipped.
                android.app.Dialog dialog = app.util.ProgressDialogHolder.dialog;
                if (dialog != null && dialog.isShowing()) {
                    android.app.Dialog dialog2 = app.util.ProgressDialogHolder.dialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Kind 4 handles a diet plan and any other kind a workout plan, using the same steps. The
     * dialog is dismissed first, then a failed resource marks the name field and stops.
     */
    public final void handleAddResult(app.result.Resource<?> resource) {
        switch (this.kind) {
            case 4: {
                ((androidx.appcompat.app.AlertDialog) this.target).dismiss();
                // A null resource reads as status 0, so it takes the error path and the plan list
                // stays unchanged.
                if ((resource != null ? resource.status : 0) != 2) {
                    ((android.widget.EditText) this.extra).setError("Enter Valid Name");
                    return;
                }
                in.elrerel.mygym.ui.dietPlan.DietPlanActivity dietPlanActivity = (in.elrerel.mygym.ui.dietPlan.DietPlanActivity) this.context;
                java.util.List<DietPlanModel> dietPlanModelList = dietPlanActivity.dietPlans;
                // When dietPlans is null nothing is added. The size check below then receives null
                // and throws.
                if (dietPlanModelList != null) {
                    app.model.DietPlanModel dietPlanModel = resource != null ? (app.model.DietPlanModel) resource.data : null;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(dietPlanModel);
                    dietPlanModelList.add(dietPlanModel);
                }
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = dietPlanActivity.adapter;
                // An unset adapter throws before any notification, even though the plan was
                // already added.
                if (adapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                java.util.List<DietPlanModel> list = dietPlanActivity.dietPlans;
                java.lang.Integer numItems = list != null ? java.lang.Integer.valueOf(list.size()) : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(numItems);
                // Announces the last index. For example, with three plans after the add, position
                // 2 is inserted.
                adapter.notifyItemInserted(numItems.intValue() - 1);
                return;
            }
            default: {
                ((androidx.appcompat.app.AlertDialog) this.target).dismiss();
                if ((resource != null ? resource.status : 0) != 2) {
                    ((android.widget.EditText) this.extra).setError("Enter Valid Name");
                    return;
                }
                in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity workoutPlanActivity = (in.elrerel.mygym.ui.workoutplan.WorkoutPlanActivity) this.context;
                java.util.List workoutPlanModelList = workoutPlanActivity.workoutPlans;
                if (workoutPlanModelList != null) {
                    // The resource is non-null here, because a null one would have failed the
                    // status check above.
                    java.lang.Object workoutPlanModel = resource.data;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(workoutPlanModel);
                    workoutPlanModelList.add(workoutPlanModel);
                }
                androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = workoutPlanActivity.adapter;
                if (adapter2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                java.util.List list2 = workoutPlanActivity.workoutPlans;
                java.lang.Integer numItems2 = list2 != null ? java.lang.Integer.valueOf(list2.size()) : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(numItems2);
                // Same last-index rule as the diet branch: size minus one after the append.
                adapter2.notifyItemInserted(numItems2.intValue() - 1);
                return;
            }
        }
    }
}

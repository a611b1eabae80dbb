/*
 * Supplies ViewModel instances to ViewModelProvider for many screens, each built with the one
 * PrisaVioHelper stored at construction. The int type chosen at construction picks the class in
 * create. Codes 0 to 28 each map to one class, 10 and 16 both give DataMediatorViewModel, and any
 * other code gives DefaultViewModel. Only code 24 checks the requested class. Every other code
 * returns its own view model whatever modelClass names, so the caller must pair each code with the
 * class it asks the provider for.
 */
package app.exercise2;

import app.activity.observers.BatchDataViewModel;
import app.addservice.AddServiceViewModel;
import attendance.ReportViewModel;
import app.batches.listeners.DataViewModel;
import app.delete.ActivityMediatorViewModel;
import app.home.DataMediatorViewModel;
import app.home2.MediatorViewModel;
import app.inquiry.InquiryViewModel;
import app.loaders.MemberMediatorViewModel;
import app.syrito.DietPlanViewModel;
import app.pelrario.PelraRioViewModel;
import zenvolin.ZenvoLinViewModel;
import app.rallato.ReportDataViewModel;
import app.messages.TemplateChooseViewModel;
import app.ui.editpackage.EditPackageViewModel;
import common.DefaultViewModel;
import editbatch.EditBatchViewModel;
import editmember.EditMemberViewModel;
import prisavio.PrisaVioHelper;
import services.ServiceViewModel;
import payment.PaymentViewModel;
import profile.ProfileViewModel;
import app.memberservice.MemberServiceViewModel;
import template.ui.TemplateCreationViewModel;
import template.ui.TemplateMessagesViewModel;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * One factory builds many unrelated view models, chosen by the type code passed in. All of them
 * receive the same PrisaVioHelper.
 */
public final class ExerciseViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Read only in create, so one factory instance always produces the same kind of view model.
     */
    public final int type;
    public final PrisaVioHelper dataMediator;

    public ExerciseViewModelFactory(PrisaVioHelper dataMediator, int type) {
        super();
        this.type = type;
        // The switch has only a default arm, so the helper is stored for every type code.
        switch (type) {
            default -> this.dataMediator = dataMediator;
        }
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.type) {
            case 0:
                // Rejects a null modelClass with an exception before anything is built; every case
                // repeats this check.
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // Code 0 builds this package's ExerciseViewModel, which AddExerciseClickListener
                // reads its helper from.
                return new ExerciseViewModel(this.dataMediator);
            case 1:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // Code 1 builds meals.MealViewModel, while code 25 builds the different class
                // addmeal.MealViewModel.
                return new meals.MealViewModel(this.dataMediator);
            case 2:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new BatchDataViewModel(this.dataMediator);
            case 3:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new PelraRioViewModel(this.dataMediator);
            case 4:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new MemberServiceViewModel(this.dataMediator);
            case 5:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new AddServiceViewModel(this.dataMediator);
            case 6:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new PaymentViewModel(this.dataMediator);
            case 7:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new DataViewModel(this.dataMediator);
            case 8:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new ActivityMediatorViewModel(this.dataMediator);
            case 9:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new EditBatchViewModel(this.dataMediator);
            case 10:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new DataMediatorViewModel(this.dataMediator);
            case 11:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new EditMemberViewModel(this.dataMediator);
            case 12:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new EditPackageViewModel(this.dataMediator);
            case 13:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new ServiceViewModel(this.dataMediator);
            case 14:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new trainers.TrainerViewModel(this.dataMediator);
            case 15:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // Code 15 builds app.exercise.ExerciseViewModel, a different class from the one
                // code 0 returns despite the shared simple name.
                return new app.exercise.ExerciseViewModel(this.dataMediator);
            case 16:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // Code 16 returns the same class as code 10.
                return new DataMediatorViewModel(this.dataMediator);
            case 17:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new ReportViewModel(this.dataMediator);
            case 18:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new ReportDataViewModel(this.dataMediator);
            case 19:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new TemplateCreationViewModel(this.dataMediator);
            case 20:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new TemplateMessagesViewModel(this.dataMediator);
            case 21:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new MediatorViewModel(this.dataMediator);
            case 22:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new TemplateChooseViewModel(this.dataMediator);
            case 23:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new ProfileViewModel(this.dataMediator);
            case 24:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // isAssignableFrom passes when modelClass is InquiryViewModel or one of its
                // supertypes. So a request for ViewModel.class succeeds, but a request for a
                // subclass of InquiryViewModel fails.
                if (modelClass.isAssignableFrom(InquiryViewModel.class)) {
                    return new InquiryViewModel(this.dataMediator);
                }
                // Thrown only for code 24 when the requested class does not accept an
                // InquiryViewModel.
                throw new IllegalArgumentException("Unknown class name");
            case 25:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new addmeal.MealViewModel(this.dataMediator);
            case 26:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // Code 26 builds DietPlanViewModel, code 27 MemberMediatorViewModel and code 28
                // ZenvoLinViewModel.
                return new DietPlanViewModel(this.dataMediator);
            case 27:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new MemberMediatorViewModel(this.dataMediator);
            case 28:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new ZenvoLinViewModel(this.dataMediator);
            // Any code outside 0 to 28, including negative codes, gives DefaultViewModel.
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return new DefaultViewModel(this.dataMediator);
        }
    }
}

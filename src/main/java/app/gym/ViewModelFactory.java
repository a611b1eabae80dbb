/*
 * Creates view models for ViewModelProvider, picking the model by kind: 0 gives a
 * TemplateFeatureViewModel, 1 an ExerciseViewModel and any other value a SignUpViewModel. The
 * constructor stores the same two dependencies in every branch, and ExerciseViewModel is given
 * only dataMediator. The CreationExtras overload forwards to FragmentUtils.createViewModel with
 * this factory for every kind.
 */
package app.gym;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import app.exercise.ExerciseViewModel;
import app.signup.SignUpViewModel;
import app.util.FragmentUtils;

import prisavio.AuthController;
import prisavio.PrisaVioHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    // Selects which view model this factory creates
    public final int kind;
    public final PrisaVioHelper dataMediator;
    public final AuthController authRepository;

    public ViewModelFactory(PrisaVioHelper prisaVioHelper, AuthController authController, int i) {
        this.kind = i;
        if (i == 1) {
            this.dataMediator = prisaVioHelper;
            this.authRepository = authController;
        } else if (i != 2) {
            this.dataMediator = prisaVioHelper;
            this.authRepository = authController;
        } else {
            this.dataMediator = prisaVioHelper;
            this.authRepository = authController;
        }
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                return new TemplateFeatureViewModel(this.dataMediator, this.authRepository);
            case 1:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                return new ExerciseViewModel(this.dataMediator);
            default:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                return new SignUpViewModel(this.dataMediator, this.authRepository);
        }
    }

    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        switch (this.kind) {
            case 0:
                return FragmentUtils.createViewModel(this, cls, creationExtras);
            case 1:
                return FragmentUtils.createViewModel(this, cls, creationExtras);
            default:
                return FragmentUtils.createViewModel(this, cls, creationExtras);
        }
    }
}

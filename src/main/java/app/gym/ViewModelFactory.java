package app.gym;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.y0_2;

import exercise.ExerciseViewModel;
import app.signup.SignUpViewModel;
import app.util.FragmentUtils;

import prisavio.AuthController;
import prisavio.PrisaVioHelper;

import kotlin.jvm.internal.Intrinsics;

import v0.e_2;

/**
 * kind 0 builds TemplateFeatureViewModel, 1 builds ExerciseViewModel, and any other value builds
 * SignUpViewModel, all from the same two dependencies.
 */
public final class ViewModelFactory implements a1_2 {
    // Selects which view model this factory creates
    public final int kind;
    public final PrisaVioHelper dataMediator;
    public final AuthController authRepository;

    /**
     * Every branch stores the same fields; kind alone decides the model type.
     */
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
    public final y0_2 c(Class cls) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                return new TemplateFeatureViewModel(this.dataMediator, this.authRepository);
            case 1:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                return new ExerciseViewModel(this.dataMediator, this.authRepository);
            default:
                Intrinsics.checkNotNullParameter(cls, "modelClass");
                return new SignUpViewModel(this.dataMediator, this.authRepository);
        }
    }

    @Override
    public final y0_2 f(Class cls, e_2 creationExtras) {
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

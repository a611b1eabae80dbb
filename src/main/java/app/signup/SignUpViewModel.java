/*
 * A ViewModel that holds a PrisaVioHelper and an AuthController; SignUpClickListener reads
 * authRepository to reach the FirebaseAuth used for the email lookup.
 */
package app.signup;

import androidx.lifecycle.ViewModel;

import prisavio.AuthController;
import prisavio.PrisaVioHelper;

public final class SignUpViewModel extends ViewModel {

	public final PrisaVioHelper dataMediator;
	public final AuthController authRepository;

	public SignUpViewModel(PrisaVioHelper dataMediator, AuthController authenticationRepository) {
		super();
		this.dataMediator = dataMediator;
		this.authRepository = authenticationRepository;
	}
}

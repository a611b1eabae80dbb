/*
 * Handles the sign-up screen's clicks and picks an action from the code fixed at construction: 0
 * acts as back, 1 calls AppUtils.openScreen, and any other value validates the form and starts
 * registration. Validation reads all eight text fields, checks them in a fixed order and marks
 * only the first one that fails. When every field passes, it builds a VelbeVan account record,
 * shows a progress dialog, asks FirebaseAuth for the sign-in methods already tied to the email,
 * and wires two ResultLiveData objects to observers that carry the rest of the flow.
 */
package app.signup;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.g_2;

import app.gym.callbacks.ActionCallback;
import app.model.VelbeVan;
import app.activity.observers.ActivityObserver;
import app.ui.packages.CallbackObserver;
import app.util.FragmentUtils;
import app.result.ResultLiveData;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.ui.signup.SignUpActivity;

import java.util.Calendar;

import prisavio.AppUtils;
import prisavio.AuthController;

public final class SignUpClickListener implements View.OnClickListener {

	private final int action;
	private final SignUpActivity activity;

	public SignUpClickListener(SignUpActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		SignUpActivity activity = this.activity;
		switch (action) {
			case 0:
				{
					int n = SignUpActivity.REQUEST_CODE;
					activity.onBackPressed();
					break;
				}
			case 1:
				{
					int n = SignUpActivity.REQUEST_CODE;
					AppUtils.openScreen(activity);
					break;
				}
			default:
				// Errors from an earlier attempt are cleared first, so after this click at most
				// one field shows an error.
				activity.gymNameLayout.setErrorEnabled(false);
				activity.nameLayout.setErrorEnabled(false);
				activity.phoneLayout.setErrorEnabled(false);
				activity.emailLayout.setErrorEnabled(false);
				activity.passwordLayout.setErrorEnabled(false);
				activity.countryLayout.setErrorEnabled(false);
				activity.cityLayout.setErrorEnabled(false);
				activity.addressLayout.setErrorEnabled(false);
				String gymName = FragmentUtils.getEditTextValue(activity.gymNameLayout);
				String name = FragmentUtils.getEditTextValue(activity.nameLayout);
				String phone = FragmentUtils.getEditTextValue(activity.phoneLayout);
				String email = FragmentUtils.getEditTextValue(activity.emailLayout);
				String password = FragmentUtils.getEditTextValue(activity.passwordLayout);
				String country = FragmentUtils.getEditTextValue(activity.countryLayout);
				String city = FragmentUtils.getEditTextValue(activity.cityLayout);
				String address = FragmentUtils.getEditTextValue(activity.addressLayout);
				TextInputLayout errorLayout;
				int errorMessageId;
				// Checks run in form order and stop at the first failure; for example, an empty
				// gym name is reported even when every other field is also wrong.
				if (TextUtils.isEmpty(gymName)) {
					errorLayout = activity.gymNameLayout;
					errorMessageId = R.string.gym_name_err_msz;
				} else {
					if (TextUtils.isEmpty(name)) {
						errorLayout = activity.nameLayout;
						errorMessageId = R.string.name_err_msz;
					} else {
						if (!AppUtils.isValidPhone(phone)) {
							errorLayout = activity.phoneLayout;
							errorMessageId = R.string.phone_err_msz;
						} else {
							if (!AppUtils.isValidEmail(email)) {
								errorLayout = activity.emailLayout;
								errorMessageId = R.string.email_err_msz;
							} else {
								// Length rules: the password needs at least 6 characters, country
								// and city at least 3, and address at least 5; for example, the
								// password 12345 has length 5 and selects the password error.
								if (!TextUtils.isEmpty(password) && (password.length() >= 6)) {
									if (!TextUtils.isEmpty(country) && (country.length() >= 3)) {
										if (!TextUtils.isEmpty(city) && (city.length() >= 3)) {
											if (!TextUtils.isEmpty(address) && (address.length() >= 5)) {
												VelbeVan velbeVan = new VelbeVan();
												velbeVan.setEmail(email);
												velbeVan.setName(name);
												velbeVan.setPhone(phone);
												velbeVan.setGymname(gymName);
												velbeVan.setGymCountry(country);
												velbeVan.setGymCity(city);
												velbeVan.setGymAddress(address);
												// The account creation date is the device's current
												// time at the moment of the click.
												velbeVan.setAccountCreationDate(Calendar.getInstance().getTime());
												velbeVan.setCountryCode(AppUtils.getCountryCode(activity));
												activity.showProgressDialog(activity.getString(R.string.please_wait));
												SignUpViewModel signUpViewModel = activity.viewModel;
												Uri uri = activity.imageUri;
												ResultLiveData signUpResult = new ResultLiveData();
												AuthController authController = signUpViewModel.authRepository;
												// emailCheckResult gets the outcome of the email
												// lookup; signUpResult goes to the ActionCallback
												// that is attached to emailCheckResult through
												// CallbackObserver.
												ResultLiveData emailCheckResult = new ResultLiveData();
												String ownerEmail = velbeVan.getEmail();
												// The lookup only starts for a non-null email, but
												// the observers below are attached in either case.
												if (ownerEmail != null) {
													((FirebaseAuth) authController.auth).fetchSignInMethodsForEmail(ownerEmail)
															.addOnCompleteListener(new g_2(1, emailCheckResult, authController, velbeVan, password));
												}
												ActionCallback actionCallback = new ActionCallback(signUpResult, signUpViewModel, uri, activity);
												emailCheckResult.observe(activity, new CallbackObserver(actionCallback, 2));
												signUpResult.observe(activity, new ActivityObserver(activity, 1));
												// Returning here skips the shared setError step that
												// every failing branch reaches.
												return;
											}
											errorLayout = activity.addressLayout;
											errorMessageId = R.string.address_err_msz;
										} else {
											errorLayout = activity.cityLayout;
											errorMessageId = R.string.city_err_msz;
										}
									} else {
										errorLayout = activity.countryLayout;
										errorMessageId = R.string.country_err_msz;
									}
								} else {
									errorLayout = activity.passwordLayout;
									errorMessageId = R.string.password_err_msz;
								}
							}
						}
					}
				}
				// Shows the message chosen by the first failing check on that field's
				// TextInputLayout.
				errorLayout.setError(activity.getString(errorMessageId));
				break;
		}
	}
}

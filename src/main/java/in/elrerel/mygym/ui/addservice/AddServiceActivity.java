/*
 * Collects the input for a new service. onCreate builds the AddServiceViewModel through
 * ExerciseViewModelFactory, then caches the loader, main layout, name and number inputs and
 * progress indicator. The action and back buttons are wired to AddServiceClickListener with codes
 * 0 and 1. Unlike looser lookups, the two buttons are required: onCreate fails if either is
 * missing.
 */
package in.elrerel.mygym.ui.addservice;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.victor.loading.rotate.RotateLoading;

import app.addservice.AddServiceClickListener;
import app.addservice.AddServiceViewModel;
import app.exercise2.ExerciseViewModelFactory;
import prisavio.PrisaVioHelper;
import app.util.DateHelper;
import app.quarinix.ui.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelProvider;

import in.elrerel.quarinix.R;

/**
 * Form for a new service. Its view model comes from this activity's ViewModelStore through a
 * factory built over PrisaVioHelper.
 */
public final class AddServiceActivity extends AppCompatActivity {
   public AppHelper helper;
   public AddServiceViewModel serviceViewModel;
   public RelativeLayout loaderLayout;
   public RelativeLayout mainLayout;
   public TextInputLayout serviceNameInput;
   public TextInputLayout numberInput;
   public RotateLoading loadingIndicator;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_add_service);
      this.helper = new AppHelper(this, 8, 0);
      PrisaVioHelper dataHelper = new PrisaVioHelper(this, new DateHelper(16));
      ExerciseViewModelFactory factory = new ExerciseViewModelFactory(dataHelper, 5);
      // Keyed on this activity's store, the same view model instance is returned after a
      // configuration change, so its state survives rotation.
      this.serviceViewModel = (AddServiceViewModel) new ViewModelProvider(this.getViewModelStore(), factory).get(AddServiceViewModel.class);
      this.loaderLayout = (RelativeLayout)this.findViewById(R.id.loaderLayout);
      this.loadingIndicator = (RotateLoading)this.findViewById(R.id.progressBar);
      this.mainLayout = (RelativeLayout)this.findViewById(R.id.mainLayout);
      this.serviceNameInput = (TextInputLayout)this.findViewById(R.id.serviceNameInputLayout);
      this.numberInput = (TextInputLayout)this.findViewById(R.id.numberInputLayout);
      AppCompatImageView button = (AppCompatImageView)this.findViewById(R.id.actionButton);
      // Throws NullPointerException if the layout lacks actionButton, so a mismatched layout fails
      // at startup rather than leaving the button silently unwired.
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(new AddServiceClickListener(this, 0));
      button = (AppCompatImageView)this.findViewById(R.id.backButton);
      Intrinsics.checkNotNull(button);
      button.setOnClickListener(new AddServiceClickListener(this, 1));
   }
}

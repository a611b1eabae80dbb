/*
 * Collects the input for a new package. onCreate inflates the form, gets the Firestore instance
 * and caches the loader, main layout, text inputs and progress indicator for later use. The action
 * and back buttons are wired to AddPackageClickListener with codes 0 and 1. The activity itself
 * listens to the duration spinner and stores the chosen entry's text in selectedDuration. Each
 * view is looked up with a null check, so a layout without one of them just skips that wiring.
 */
package in.elrerel.mygym.ui.addpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.victor.loading.rotate.RotateLoading;

import addpackage.AddPackageClickListener;
import app.quarinix.ui.AppHelper;
import kotlin.jvm.internal.Intrinsics;

import in.elrerel.quarinix.R;

public final class AddPackageActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
   public AppHelper helper;
   public FirebaseFirestore firestore;
   /**
    * Stays null until the spinner reports a selection or reports that nothing is selected.
    */
   public String selectedDuration;
   public RelativeLayout loaderLayout;
   public RelativeLayout mainLayout;
   public TextInputLayout packageNameInput;
   public TextInputLayout numberInput;
   public RotateLoading loadingIndicator;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_add_package);
      this.helper = new AppHelper(this, 8, 0);
      FirebaseFirestore instance = FirebaseFirestore.getInstance();
      this.firestore = instance;
      this.loaderLayout = (RelativeLayout)this.findViewById(R.id.loaderLayout);
      this.loadingIndicator = (RotateLoading)this.findViewById(R.id.progressBar);
      Spinner durationSpinner = (Spinner)this.findViewById(R.id.durationSpinner);
      // Without the spinner no listener is set, and selectedDuration never leaves null.
      if (durationSpinner != null) {
         durationSpinner.setOnItemSelectedListener(this);
      }

      this.mainLayout = (RelativeLayout)this.findViewById(R.id.mainLayout);
      this.packageNameInput = (TextInputLayout)this.findViewById(R.id.packageNameInputLayout);
      this.numberInput = (TextInputLayout)this.findViewById(R.id.numberInputLayout);
      AppCompatImageView button = (AppCompatImageView)this.findViewById(R.id.actionButton);
      if (button != null) {
         button.setOnClickListener(new AddPackageClickListener(this, 0));
      }

      button = (AppCompatImageView)this.findViewById(R.id.backButton);
      if (button != null) {
         button.setOnClickListener(new AddPackageClickListener(this, 1));
      }

   }

   @Override
   public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Stores the item's toString text, not its position. For example, position 2 of a string
      // array stores that third string.
      String item = parent.getItemAtPosition(position).toString();
      this.selectedDuration = item;
   }

   @Override
   public final void onNothingSelected(AdapterView<?> parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // With no selection, the first entry's text is used as the default instead of clearing the
      // value.
      String item = parent.getItemAtPosition(0).toString();
      this.selectedDuration = item;
   }
}

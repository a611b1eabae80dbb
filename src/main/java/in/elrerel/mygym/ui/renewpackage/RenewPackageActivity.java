/*
 * Lets a user renew a gym member's package by picking one from a spinner, entering dates,
 * discount, tax and paid amount, and saving the result. The package list comes from the shared
 * client's cache, or is observed from GymRepository when not cached, and populatePackages turns it
 * into parallel lists indexed by spinner position. Selecting a package sets the total and calls
 * applyDiscount, which converts the discount to an amount for updateDueAmount; that method stores
 * discountAmount and taxAmount and shows the due amount. renewPackage validates the form, computes
 * the end date, and writes the member and a new package record in one Firestore batch.
 */
package in.elrerel.mygym.ui.renewpackage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import app.model.Member;
import app.model.PelraRioBill;
import app.model.PackageModel;

import app.ui.actions.ClickActionListener;
import app.listener.ActivityRadioListener;
import app.util.FragmentUtils;
import app.result.ResultLiveData;
import app.gym.callbacks.GymRepository;
import app.gym.callbacks.MemberUpdateListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.WriteBatch;
import com.victor.loading.rotate.RotateLoading;

import workoutplan.GymAppManager;
import workoutplan.ViewModelFactory;

import renew.RenewClickListener;
import renew.RenewObserver;
import renew.RenewTextWatcher;
import renew.RenewPackageViewModel;

import prisavio.AppUtils;
import prisavio.PrisaVioHelper;
import androidx.lifecycle.ViewModelProvider;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.baseclass.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.util.DateHelper;

/**
 * Registered as the spinner's item listener in onCreate, so every package selection refreshes the
 * total and due amount.
 */
public class RenewPackageActivity extends BaseActivity implements AdapterView.OnItemSelectedListener {
    /**
     * These five lists stay null until populatePackages runs, then hold one entry per package in
     * the same order as the spinner labels, so a spinner position indexes all of them.
     */
    public ArrayList packageLabels;
    public ArrayList packageIds;
    public ArrayList packageAmounts;
    public ArrayList packageNames;
    public ArrayList packageDurations;
    public FirebaseAuth auth;
    public RenewPackageViewModel viewModel;

    public AppCompatSpinner packageSpinner;
    public TextInputEditText joiningDateEditText;
    public TextInputLayout paidAmountInputLayout;
    public AppCompatTextView totalAmountTextView;
    public TextInputLayout joiningDateInputLayout;
    public TextInputEditText purchaseDateEditText;
    public TextInputEditText discountEditText;
    public TextInputEditText taxEditText;
    public RadioGroup discountTypeGroup;
    public TextInputEditText paidAmountEditText;
    public AppCompatTextView dueAmountTextView;
    public AppCompatImageView backButton;
    public AppCompatImageView addButton;
    public LinearLayout renewLayout;
    public AppCompatRadioButton percentRadioButton;
    public RelativeLayout noPackageLayout;
    public RelativeLayout mainLayout;

    /**
     * Both hold currency units, not percentages, as last computed by updateDueAmount; renewPackage
     * reads them instead of recomputing.
     */
    public int discountAmount = INITIAL_VALUE;
    public int taxAmount = INITIAL_VALUE;
    public static final int INITIAL_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_package);
        // ViewModelProvider keyed on this activity returns the same ViewModel instance across
        // configuration changes.
        viewModel = (RenewPackageViewModel) new ViewModelProvider(this, new ViewModelFactory(new PrisaVioHelper(this,
                new DateHelper(16)), 2)).get(RenewPackageViewModel.class);
        // The member being renewed arrives as a Serializable intent extra under the key "member";
        // here it is handed only to the add button's listener.
        Member member = (Member) getIntent().getSerializableExtra("member");
        FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        taxEditText = findViewById(R.id.taxEditText);
        paidAmountEditText = findViewById(R.id.paidAmountEditText);
        dueAmountTextView = findViewById(R.id.dueAmountTextView);
        discountEditText = findViewById(R.id.discountEditText);
        discountTypeGroup = findViewById(R.id.discountTypeRg);
        percentRadioButton = findViewById(R.id.percentRb);
        renewLayout = findViewById(R.id.renewLayout);
        noPackageLayout = findViewById(R.id.noPackageLayout);
        RelativeLayout loaderLayout = findViewById(R.id.loaderLayout);
        RotateLoading progressBar = findViewById(R.id.progressBar);
        mainLayout = findViewById(R.id.mainLayout);
        packageSpinner = findViewById(R.id.packageSpinner);
        packageSpinner.setOnItemSelectedListener(this);
        joiningDateInputLayout = findViewById(R.id.jodInputLayout);
        joiningDateEditText = findViewById(R.id.dojEditText);
        // The shared layout's reminder option is not offered on this screen.
        findViewById(R.id.addReminderTextView).setVisibility(View.GONE);
        // Each RenewClickListener gets its own integer (0 to 3 here), as does each
        // RenewTextWatcher (0 to 2), so one class serves several views.
        joiningDateEditText.setOnClickListener(new RenewClickListener(this, 0));
        totalAmountTextView = findViewById(R.id.tamountTextView);
        paidAmountInputLayout = findViewById(R.id.paidAmountInputLayout);
        MaterialButton renewButton = findViewById(R.id.addPackage);
        renewButton.setOnClickListener(new RenewClickListener(this, 1));
        addButton = findViewById(R.id.addButton);
        backButton = findViewById(R.id.backButton);
        TextInputLayout purchaseDateInputLayout = findViewById(R.id.til_purchase_date);
        purchaseDateEditText = findViewById(R.id.et_purchase_date);
        // The purchase date defaults to today's date as text; the joining date starts empty and
        // must be filled before renewing.
        purchaseDateEditText.setText(AppUtils.getCurrentDate());
        addButton.setOnClickListener(new ClickActionListener(2, this, member));
        backButton.setOnClickListener(new RenewClickListener(this, 2));
        purchaseDateEditText.setOnClickListener(new RenewClickListener(this, 3));
        paidAmountEditText.addTextChangedListener(new RenewTextWatcher(this, 0));
        // Percent is the default discount type; it is checked before the radio listener is
        // attached below, so this does not fire that listener.
        percentRadioButton.setChecked(true);
        taxEditText.addTextChangedListener(new RenewTextWatcher(this, 1));
        discountEditText.addTextChangedListener(new RenewTextWatcher(this, 2));
        discountTypeGroup.setOnCheckedChangeListener(new ActivityRadioListener(this, 3));
        // A null list means packages have not been loaded yet, while an empty list means they
        // loaded and none exist.
        List packageModelList = GymAppManager.getSharedClient().packages;
        if (packageModelList == null) {
            // Packages are not cached yet, load them and wait for the result
            GymRepository dbHelper = GymAppManager.getSharedClient();
            (dbHelper == null ? null : dbHelper.getPackages()).observe(this, new RenewObserver(this, 1));
        } else {
            // With no packages the form is hidden and the empty-state layout is shown instead.
            if (packageModelList.size() > 0) {
                populatePackages(packageModelList);
            } else {
                renewLayout.setVisibility(View.GONE);
                noPackageLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empty fields count as zero. An amount discount passes through unchanged; a percent discount
     * becomes an amount using integer division, e.g. 10 percent of 1500 gives 10*1500/100 = 150,
     * and 15 percent of 999 gives 14985/100 = 149. If no radio button is checked nothing is
     * recalculated, and non-numeric text throws NumberFormatException.
     */
    public final void applyDiscount(String discountedAmount, String paidAmountString) {
        discountedAmount = discountedAmount.length() == 0 ? "0" : discountedAmount;
        paidAmountString = paidAmountString.length() == 0 ? "0" : paidAmountString;
        switch (discountTypeGroup.getCheckedRadioButtonId()){
            case R.id.amountRb:
                updateDueAmount(Integer.parseInt(discountedAmount), paidAmountString);
                break;
            case R.id.percentRb:
                updateDueAmount((Integer.parseInt(discountedAmount)
                        *Integer.parseInt(totalAmountTextView.getText().toString()))/100, paidAmountString);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and the first failure only shows a message and returns; the date parse
     * can throw ParseException to the caller.
     */
    public final void renewPackage(Member member) throws java.text.ParseException {
        // Clears error state left over from an earlier attempt.
        joiningDateInputLayout.setErrorEnabled(false);
        paidAmountInputLayout.setErrorEnabled(false);
        String joiningDate = FragmentUtils.getEditTextValue(joiningDateInputLayout);
        String totalAmount = totalAmountTextView.getText().toString();
        String paidAmount = FragmentUtils.getEditTextValue(paidAmountInputLayout);
        String dueAmount = dueAmountTextView.getText().toString();
        // The spinner reports -1 when it has no selection, e.g. when no packages were populated.
        if (packageSpinner.getSelectedItemPosition() == -1) {
            showMessage(mainLayout, "Upload a package first.");
        } else if (joiningDate.length() == 0) {
            showMessage(mainLayout, "Invalid date of joining.");
        } else if (totalAmount.length() == 0) {
            showMessage(mainLayout, "Invalid Total Amount.");
        } else if (paidAmount.length() == 0) {
            showMessage(mainLayout, "Invalid Paid Amount.");
        } else if (Integer.parseInt(totalAmount) + taxAmount < Integer.parseInt(paidAmount)) {
            showMessage(mainLayout, "Paid Amount cannot be greater than total amount");
        } else if (Integer.parseInt(dueAmount) < 0) {
            showMessage(mainLayout, "Due Amount cannot be less than zero");
        } else {
            // The current Firebase user's id is stored on the record.
            String uId = auth.getCurrentUser().getUid();
            // If neither radio button is checked the discount type is saved as an empty string.
            String discountType = "";
            switch (discountTypeGroup.getCheckedRadioButtonId()) {
                case R.id.amountRb:
                    discountType = "Amount";
                    break;
                case R.id.percentRb:
                    discountType = "Percent";
                    break;
            }
            showDialog(getString(R.string.please_wait));
            String discount = String.valueOf(discountAmount);
            // Same spinner position indexes the name, id and duration lists because
            // populatePackages filled them in label order.
            String selectedPackage = (String) packageNames.get(packageSpinner.getSelectedItemPosition());
            String selectedPackageId = (String) packageIds.get(packageSpinner.getSelectedItemPosition());
            String purchaseDate = purchaseDateEditText.getText().toString();
            Date d = AppUtils.parseDate(joiningDate);
            String endDate;
            String selectedDuration = (String) packageDurations.get(packageSpinner.getSelectedItemPosition());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            // The duration text starts with its number, followed by a space and its unit
            String durationInDays = "";
            String durationInMonths = "";
            // For "30 Days", indexOf('D') is 3, so substring(0, 2) gives "30" and 30 days are
            // added; "3 Months" gives "3" months; text with neither letter, e.g. "6", is used
            // whole as months.
            if (selectedDuration.contains("D")) {
                durationInDays = selectedDuration.substring(0, (selectedDuration.indexOf('D') - 1));
            } else if (selectedDuration.contains("M")) {
                durationInMonths = selectedDuration.substring(0, (selectedDuration.indexOf('M') - 1));
            } else {
                durationInMonths = selectedDuration;
            }
            int type = selectedDuration.contains("D") ?
                    Calendar.DAY_OF_MONTH : Calendar.MONTH;
            int duration = selectedDuration.contains("D")
                    ?
                    Integer.parseInt(durationInDays)
                    : Integer.parseInt(durationInMonths);
            // Calendar.add carries into later months and years, and a day of month past the end of
            // the target month is clamped to its last day.
            calendar.add(type, duration);
            endDate = AppUtils.formatDate(calendar.getTime());
            // The package record copies the form values as strings plus the computed end date,
            // discount amount and discount type.
            PelraRioBill PelraRioBill = new PelraRioBill();
            PelraRioBill.setPackageName(selectedPackage);
            PelraRioBill.setVelbevanId(uId);
            PelraRioBill.setMemberId(member.getMemberId());
            PelraRioBill.setPackageId(selectedPackageId);
            PelraRioBill.setTamount(totalAmount);
            PelraRioBill.setPamount(paidAmount);
            PelraRioBill.setDamount(dueAmount);
            PelraRioBill.setPdate(purchaseDate);
            PelraRioBill.setDoj(joiningDate);
            PelraRioBill.setEdate(endDate);
            PelraRioBill.setDiscount(discount);
            PelraRioBill.setDiscounttype(discountType);
            // The member's latest package and end date are overwritten with this renewal.
            member.setPackageName(selectedPackage);
            member.setPackageId(selectedPackageId);
            // Running totals are accumulated from the member's stored strings, e.g. stored total
            // "2000" plus this total "1500" becomes "3500"; the primary-package fields below hold
            // only this renewal's amounts.
            member.setTamount(Integer.toString(Integer.parseInt(member.getTamount())
                    + Integer.parseInt(totalAmount)));
            member.setPamount(Integer.toString(Integer.parseInt(member.getPamount())
                    + Integer.parseInt(paidAmount)));
            member.setDamount(Integer.toString(Integer.parseInt(member.getDamount())
                    + Integer.parseInt(dueAmount)));
            member.setPrimarypackagetamount(totalAmount);
            member.setPrimarypackagepamount(paidAmount);
            member.setPrimarypackagedamount(dueAmount);
            member.setEdate(endDate);
            member.setDiscount(Integer.toString(Integer.parseInt(member.getDiscount())
                    + Integer.parseInt(discount)));
            member.setDiscounttype(discountType);
            // Tax is set only when the field has text; otherwise the member keeps whatever tax it
            // already had and the record gets none.
            if (!Objects.requireNonNull(taxEditText.getText()).toString().isEmpty()) {
                double curentTax = Double.parseDouble(taxEditText.getText().toString());
                member.setTax(curentTax);
                PelraRioBill.setTax(curentTax);
            }
            // Update the member and add the new package record in one batch
            GymRepository repository = GymAppManager.getSharedClient();
            ResultLiveData resultLiveData;
            // The member document is keyed by member id, while the package document gets a new
            // generated id; the batch commits both writes together or neither.
            if (repository != null) {
                resultLiveData = new ResultLiveData();
                FirebaseFirestore firestore = repository.firestoreDb;
                DocumentReference memberReference = firestore.collection("members").document(member.getMemberId());
                DocumentReference packageReference = firestore.collection("member-packages").document();
                // Set before the member is added to the batch so the written member carries the
                // new package record's id.
                member.setPrimaryPackageId(packageReference.getId());
                WriteBatch batch = firestore.batch();
                batch.set(memberReference, member);
                batch.set(packageReference, PelraRioBill);
                // Completion is handed to MemberUpdateListener together with resultLiveData, which
                // the observer below watches.
                batch.commit().addOnCompleteListener(new MemberUpdateListener(repository, member, resultLiveData, 0));
            } else {
                resultLiveData = null;
            }
            // The observer is bound to this activity's lifecycle.
            resultLiveData.observe(this, new RenewObserver(this, 0));
        }
    }

    /**
     * Parse failures show the exception message and leave that value at zero. Tax is a percentage
     * of the discounted total, truncated to an int; e.g. total 1000, discount 100 and tax 18 give
     * 900, tax 162, and with 500 paid a due of 900 - 500 + 162 = 562.
     */
    public final void updateDueAmount(int discountedAmount, String paidAmountString) {
        String tamountString = totalAmountTextView.getText().toString();
        int tamount = 0;
        int paidAmount = 0;
        try {
            tamount = Integer.parseInt(tamountString);
        } catch (Exception e) {
            showMessage(mainLayout, e.getMessage());
        }
        try {
            paidAmount = Integer.parseInt(paidAmountString);
        } catch (Exception e) {
            showMessage(mainLayout, e.getMessage());
        }
        int discountedTamount = tamount - discountedAmount;
        // Stored for renewPackage, which saves it and checks the paid amount against total plus
        // taxAmount.
        discountAmount = discountedAmount;
        taxAmount = (int) (((taxEditText.getText().toString().isEmpty() ?
                0 : Double.parseDouble(taxEditText.getText()
                .toString()) / 100) * discountedTamount));
        String damount = Integer.toString(discountedTamount - paidAmount + taxAmount);
        dueAmountTextView.setText(damount);
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The amount list holds strings, so the element is shown directly; the discount is then
        // reapplied so the due amount follows the new total.
        totalAmountTextView.setText((CharSequence) packageAmounts.get(position));
        applyDiscount(discountEditText.getText().toString(), paidAmountEditText.getText().toString());
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Each call builds fresh lists, so stale entries from an earlier load cannot remain; labels
     * read as the package name followed by its amount in parentheses.
     */
    public final void populatePackages(List packages1) {
        noPackageLayout.setVisibility(View.GONE);
        renewLayout.setVisibility(View.VISIBLE);
        packageLabels = new ArrayList<>();
        packageIds = new ArrayList<>();
        packageAmounts = new ArrayList<>();
        packageNames = new ArrayList<>();
        packageDurations = new ArrayList<>();
        Iterator itr = packages1.iterator();
        while (itr.hasNext()) {
            PackageModel packageDetail = (PackageModel) itr.next();
            packageLabels.add(packageDetail.getPackagename() + " (" + packageDetail.getAmount() + ")");
            packageIds.add(packageDetail.getPackageid());
            packageNames.add(packageDetail.getPackagename());
            packageAmounts.add(packageDetail.getAmount());
            packageDurations.add(packageDetail.getDuration());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, packageLabels);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        packageSpinner.setAdapter(dataAdapter);
    }

    /**
     * Any progress dialog is dismissed before the message, since both validation errors and
     * results end here.
     */
    public final void showMessage(View view, String message) {
        dismissDialog();
        // Hiding the keyboard fails when no view has focus, and that failure is ignored so the
        // message still shows.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }
}

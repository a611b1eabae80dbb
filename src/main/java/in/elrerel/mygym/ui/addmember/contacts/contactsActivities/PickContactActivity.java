/*
 * Lets the user pick from a list of contacts that can be narrowed by a search string. onCreate
 * sets up the data binding and the view model, and gives the view model a ContactRepository built
 * on the application. It then shows a wait dialog and starts loading contacts on the IO dispatcher
 * in the activity's lifecycle scope. filterContacts rebuilds the shared filteredContacts list from
 * a source list and then notifies the adapter. The adapter field must be assigned before
 * filterContacts runs, or the call throws.
 */
package in.elrerel.mygym.ui.addmember.contacts.contactsActivities;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.plan.PlanListAdapter;
import app.binding3.ContactListBaseBinding;
import callbacks.PickContactListener;
import contactpicker.PickContactViewModel;
import contactsource.ContactRepository;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.contact.ContactModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import app.picker.ClickDispatcher;
import app.picker.LoadContactsSuspend;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.baseclass.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PickContactActivity extends BaseActivity implements PickContactListener {
   public ContactListBaseBinding dataBinding;
   public List<ContactModel> contacts;
   public PickContactViewModel pickContactViewModel;
   public String searchQuery = "";
   /**
    * A single list instance that is cleared and refilled in place and never replaced, so any
    * holder of the reference sees the current filter result.
    */
   public final ArrayList<ContactModel> filteredContacts = new ArrayList<>();
   public PlanListAdapter adapter;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_pick_contact);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ContactListBaseBinding binding = (ContactListBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_pick_contact, null, false);
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
      this.dataBinding = binding;
      // The binding's root replaces the view set by the first setContentView, so the visible views
      // are the ones the binding refers to.
      this.setContentView(this.getDataBinding().getRoot());
      this.pickContactViewModel = (PickContactViewModel) new ViewModelProvider(this).get(PickContactViewModel.class);
      PickContactViewModel viewModel = this.pickContactViewModel;
      if (viewModel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("pickContactViewModel");
         throw null;
      }

      Application application = this.getApplication();
      Intrinsics.checkNotNullExpressionValue(application, "application");
      // The repository is attached before the load coroutine below is launched.
      viewModel.contactRepository = new ContactRepository(application);
      String message = this.getString(R.string.please_wait);
      Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.please_wait)");
      this.showDialog(message);
      // The lifecycle scope cancels this coroutine when the activity is destroyed. Dispatchers.IO
      // keeps the contact query off the main thread.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadContactsSuspend(this, null));
      this.getDataBinding().toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 0));
   }

   /**
    * Throws UninitializedPropertyAccessException if called before onCreate assigns dataBinding.
    */
   public final ContactListBaseBinding getDataBinding() {
      ContactListBaseBinding binding = this.dataBinding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
         throw null;
      }

      return binding;
   }

   public final void filterContacts(String query, List<ContactModel> list) {
      Intrinsics.checkNotNullParameter(query, "query");
      Iterator<ContactModel> iterator;
      // An empty query shows the whole list. A null list with an empty query leaves
      // filteredContacts empty.
      if (Intrinsics.areEqual(query, "")) {
         this.filteredContacts.clear();
         if (list != null) {
            this.filteredContacts.addAll(list);
         }
      } else if (list != null) {
         this.filteredContacts.clear();
         iterator = list.iterator();

         while(iterator.hasNext()) {
            ContactModel contact = iterator.next();
            String value = contact.getContactName();
            // Throws if a contact has no name, which aborts the whole filter pass.
            Intrinsics.checkNotNull(value);
            boolean matches = false;
            // The match is a case-insensitive substring test, so the query "ann" matches "Joanne".
            if (StringsKt.contains(value, query, true)) {
               matches = true;
            }

            // The number is checked only when the name misses, and matches ends up false only when
            // both miss. For example, query "98" against name "Ravi" and number "+9198..." keeps
            // the contact.
            matched: {
               unmatched: {
                  if (!matches) {
                     value = contact.getContactNumber();
                     Intrinsics.checkNotNull(value);
                     if (!StringsKt.contains(value, query, true)) {
                        break unmatched;
                     }
                  }

                  matches = true;
                  break matched;
               }

               matches = false;
            }

            if (matches) {
               this.filteredContacts.add(contact);
            }
         }
      }

      PlanListAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }

      // Redraws the whole list, since individual inserts and removals are not tracked.
      currentAdapter.notifyDataSetChanged();
   }
}

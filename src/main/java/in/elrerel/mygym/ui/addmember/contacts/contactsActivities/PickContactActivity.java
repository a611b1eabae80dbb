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
import coroutines.CoroutineDispatchers;
import app.contact.ContactModel;
import prisavio.IncludedLayouts;
import lifecycle.BindingUtils;
import app.picker.ClickDispatcher;
import app.picker.LoadContactsSuspend;
import runtime.KotlinSupport;
import kotlin.text.StringsKt;

import in.elrerel.quarinix.R;
import in.elrerel.mygym.baseclass.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists contacts for picking and narrows them by a search query. filterContacts rebuilds
 * filteredContacts in place, since the field itself is final.
 */
public final class PickContactActivity extends BaseActivity implements PickContactListener {
   public ContactListBaseBinding dataBinding;
   public List<ContactModel> contacts;
   public PickContactViewModel pickContactViewModel;
   public String searchQuery = "";
   public final ArrayList<ContactModel> filteredContacts = new ArrayList<>();
   public PlanListAdapter adapter;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_pick_contact);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      ContactListBaseBinding binding = (ContactListBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_pick_contact, null, false);
      KotlinSupport.checkExpressionValue(binding, "inflate(layoutInflater)");
      this.dataBinding = binding;
      this.setContentView(this.getDataBinding().getRoot());
      this.pickContactViewModel = (PickContactViewModel) new IncludedLayouts(this).get(PickContactViewModel.class);
      PickContactViewModel viewModel = this.pickContactViewModel;
      if (viewModel == null) {
         KotlinSupport.throwUninitialized("pickContactViewModel");
         throw null;
      }

      Application application = this.getApplication();
      KotlinSupport.checkExpressionValue(application, "application");
      // The repository is set on the view model before the background load below is launched.
      viewModel.contactRepository = new ContactRepository(application);
      String message = this.getString(R.string.please_wait);
      KotlinSupport.checkExpressionValue(message, "getString(R.string.please_wait)");
      // The wait loader is shown before the load starts on the background dispatcher.
      this.showDialog(message);
      KotlinSupport.launch(BindingUtils.lifecycleScope(this), CoroutineDispatchers.background, new LoadContactsSuspend(this, null));
      this.getDataBinding().toolbar.backButton.setOnClickListener(new ClickDispatcher(this, 0));
   }

   /**
    * Throws if read before onCreate has assigned the binding.
    */
   public final ContactListBaseBinding getDataBinding() {
      ContactListBaseBinding binding = this.dataBinding;
      if (binding == null) {
         KotlinSupport.throwUninitialized("dataBinding");
         throw null;
      }

      return binding;
   }

   /**
    * An empty query copies the whole list, or leaves the result empty when list is null. A
    * non-empty query with a null list leaves the previous result untouched, but the adapter is
    * still notified.
    */
   public final void filterContacts(String query, List<ContactModel> list) {
      KotlinSupport.checkParameter(query, "query");
      Iterator<ContactModel> iterator;
      if (KotlinSupport.areEqual(query, "")) {
         this.filteredContacts.clear();
         if (list != null) {
            this.filteredContacts.addAll(list);
         }
      } else if (list != null) {
         this.filteredContacts.clear();
         iterator = list.iterator();

         while(iterator.hasNext()) {
            ContactModel contact = iterator.next();
            // The name is searched first. The number is read and searched only when the name did
            // not match, so a contact is kept if either one contains the query.
            String value = contact.getContactName();
            KotlinSupport.checkNotNull(value);
            boolean matches = false;
            if (StringsKt.contains(value, query, true)) {
               matches = true;
            }

            matched: {
               unmatched: {
                  if (!matches) {
                     value = contact.getContactNumber();
                     KotlinSupport.checkNotNull(value);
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

      // adapter must be assigned before the first call, or this throws.
      PlanListAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
         KotlinSupport.throwUninitialized("adapter");
         throw null;
      }

      currentAdapter.notifyDataSetChanged();
   }
}

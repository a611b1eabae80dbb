/*
 * Shows a member's ID card. It reads the Member passed in the launching intent under "member" and
 * builds an IdCardViewModel from it. It binds that member into the card layout and fills the gym
 * name and contact line from the owner record on the shared GymRepository client. The toolbar's
 * back, share and print buttons and the check box get listeners that receive this activity.
 * getBinding works only after onCreate has assigned dataBinding.
 */
package in.elrerel.mygym.ui.home.members.idCard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding3.CheckBoxBaseBinding;
import app.binding3.MemberCardBinding;
import app.binding3.MemberCardBindingImpl;
import app.listener.CheckedChangeListener;
import app.listener.ViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import app.quarinix.ui.AppHelper;
import app.idcard.IdCardShareClickListener;
import app.idcard.IdCardViewModel;
import app.model.VelbeVan;
import app.model.Member;
import app.gym.callbacks.GymRepository;
import workoutplan.GymAppManager;
import kotlin.jvm.internal.Intrinsics;

import in.elrerel.quarinix.R;

import java.io.Serializable;

/**
 * يتيح للمستخدم إنشاء بطاقة هوية للعضو وعرضها
 */
public final class CreateIdCardActivity extends AppCompatActivity {

    public static final int defaultCode = 0;
    public CheckBoxBaseBinding dataBinding;
    public IdCardViewModel idCardViewModel;
    public Member member;
    public VelbeVan velbeVan;

    /**
     * Returns the layout binding, or throws an uninitialized-property exception if it is called
     * before onCreate has assigned dataBinding.
     */
    public final CheckBoxBaseBinding getBinding() {
        CheckBoxBaseBinding binding = this.dataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_create_id_card);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_create_id_card);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l….activity_create_id_card)");
        this.dataBinding = (CheckBoxBaseBinding) contentBinding;
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Serializable serializable;
        // From API 33 the typed getSerializableExtra overload is used. Older versions read the raw
        // extra and turn it into null unless it is a Member. A missing or wrong-typed extra
        // therefore leaves member null instead of raising a ClassCastException.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = intent.getSerializableExtra("member", Member.class);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("member");
            if (!(serializableExtra instanceof Member)) {
                serializableExtra = null;
            }

            serializable = (Member) serializableExtra;
        }

        this.member = (Member) serializable;
        // The factory is handed the member, which can be null at this point. ViewModelProvider
        // returns the same view model instance for this activity across configuration changes.
        ViewModelProvider provider = new ViewModelProvider(this, new ViewModelFactory(new AppHelper(this, 7), this.member));
        this.idCardViewModel = (IdCardViewModel) provider.get(IdCardViewModel.class);
        MemberCardBinding idCardBinding = this.getBinding().idCard;
        Member currentMember = this.member;
        // The member is written straight into the generated binding's mMemberCard field, not set
        // through a setter. That is why the dirty flag below has to be raised by hand before
        // bindings run.
        MemberCardBindingImpl idCardBindingImpl = (MemberCardBindingImpl) idCardBinding;
        idCardBindingImpl.mMemberCard = currentMember;
        // marks the member as changed so the card is bound again
        synchronized (idCardBindingImpl) {
            idCardBindingImpl.mDirtyFlags |= 1L;
        }

        // Bindings run now so the card shows the member at once, and invalidateAll then schedules
        // another pass.
        idCardBindingImpl.executeBindings();
        idCardBindingImpl.invalidateAll();
        ((AppCompatTextView) this.getBinding().toolbar.actionButton).setText(this.getString(R.string.text_member_id));
        ((AppCompatImageView) this.getBinding().toolbar.backButton).setOnClickListener(new IdCardShareClickListener(this, 0));
        ((AppCompatImageView) this.getBinding().toolbar.shareButton).setOnClickListener(new IdCardShareClickListener(this, 1));
        ((AppCompatImageView) this.getBinding().toolbar.printButton).setOnClickListener(new IdCardShareClickListener(this, 2));
        // The owner record comes from the shared client. If there is no client, or it has no owner
        // loaded, checkNotNull throws, so this screen cannot open until the owner is loaded.
        GymRepository repository = GymAppManager.getSharedClient();
        VelbeVan owner;
        if (repository != null) {
            owner = repository.velbeVan;
        } else {
            owner = null;
        }
        Intrinsics.checkNotNull(owner);
        this.velbeVan = owner;
        String gymAddress = owner.getGymAddress();
        VelbeVan ownerForPhone = this.velbeVan;
        if (ownerForPhone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velbeVan");
            throw null;
        }
        String phone = ownerForPhone.getPhone();
        VelbeVan ownerForEmail = this.velbeVan;
        if (ownerForEmail == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velbeVan");
            throw null;
        }
        String contactLine = gymAddress + ", " + phone + ", " + ownerForEmail.getEmail();
        TextView gymNameView = this.getBinding().idCard.gymName;
        VelbeVan ownerForName = this.velbeVan;
        if (ownerForName == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velbeVan");
            throw null;
        }
        gymNameView.setText(ownerForName.getGymname());
        // The contact line goes into the card itself, under the gym name set just above.
        this.getBinding().idCard.gymContactDetails.setText(contactLine);
        this.getBinding().checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    }
}

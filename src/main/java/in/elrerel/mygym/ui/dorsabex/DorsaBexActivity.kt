/*
 * Shows a bill screen for one Member passed in the intent. The member's name, phone and join date
 * are filled at once. The gym's name, phone and email and the member's bill arrive later through
 * two LiveData sources that are observed with this activity as owner. The back and share buttons
 * share DorsaBexClickListener, told apart by 0 and 1.
 */
package `in`.elrerel.mygym.ui.dorsabex

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import app.binding.DorsaBexBinding
import app.dorsabex.listeners.DorsaBexClickListener
import app.dorsabex.listeners.EmptyViewModel
import app.gym.callbacks.KindAdapter
import app.handlers.ResultHandler
import app.model.Member
import app.model.PelraRioBill
import app.model.VelbeVan
import app.quarinix.ui.AppHelper
import app.result.Resource
import prisavio.PrisaVioHelper
import workoutplan.GymAppManager
import `in`.elrerel.quarinix.R

class DorsaBexActivity : AppCompatActivity() {
    lateinit var member: Member
    lateinit var viewModel : EmptyViewModel
    lateinit var layout: NestedScrollView
    lateinit var binding: DorsaBexBinding
    lateinit var velbevan: VelbeVan
    lateinit var idCardRepository: AppHelper
    lateinit var packagePlan: PelraRioBill
    private lateinit var gymNameView: TextView
    private lateinit var gymNumberView: TextView
    private lateinit var gymEmailView: TextView

    companion object {
        const val initMarker = 0
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_member_bill)
        layout = findViewById(R.id.billlayout)!!
        // The binding wraps the NestedScrollView found just above, so billlayout must be looked up
        // before this line.
        binding = DorsaBexBinding(layout)
        idCardRepository = AppHelper(this, 7)
        // The "member" extra must be a Serializable Member. Without it the cast throws and none of
        // the views below are filled.
        this.member = intent.getSerializableExtra("member") as Member
        val backButton: AppCompatImageView = findViewById(R.id.backButton)!!
        backButton.setOnClickListener(DorsaBexClickListener(this, 0))
        val shareButton : AppCompatImageView = findViewById(R.id.shareButton)!!
        shareButton.setOnClickListener(DorsaBexClickListener(this, 1))
        // No factory is given, so the default one builds EmptyViewModel, and ViewModelProvider
        // keeps the same instance across configuration changes.
        viewModel = ViewModelProvider(this).get(EmptyViewModel::class.java)
        gymNameView  = findViewById(R.id.gymname)!!
        gymNumberView = findViewById(R.id.gymnumber)!!
        gymEmailView = findViewById(R.id.gymemail)!!

        // These fields come straight from the intent, so they show at once. They do not wait for
        // the loads below.
        findViewById<TextView>(R.id.membername)!!.text = member.name
        findViewById<TextView>(R.id.membernumber)!!.text = member.phone
        findViewById<TextView>(R.id.memberjoindate)!!.text = member.doj

        // The gym's details come from the signed-in owner's document.
        GymAppManager.getSharedClient()!!.getVelbeVan().observe(this) { resource ->
            if (resource.status == Resource.SUCCESS && resource.data != null) {
                velbevan = resource.data!!
                gymNameView.text = velbevan.gymname
                gymNumberView.text = velbevan.phone
                gymEmailView.text = velbevan.email
            }
        }
        // The bill is loaded for this member's memberId only (ResultHandler 16 shows the newest).
        // Its observer runs separately from the owner load above, so the two may arrive in either
        // order.
        PrisaVioHelper.getZenvoLin(member.memberId).observe(this, KindAdapter(ResultHandler(this, 16), 1))
    }
}

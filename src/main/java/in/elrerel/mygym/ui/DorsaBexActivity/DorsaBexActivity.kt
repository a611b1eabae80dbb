package `in`.elrerel.mygym.ui.DorsaBexActivity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import `in`.elrerel.mygym.model.Member
import `in`.elrerel.mygym.model.DorsaBexState
import `in`.elrerel.mygym.model.ExerciseSetState
import `in`.elrerel.mygym.repository.AppRepository
import `in`.elrerel.mygym.utils.AppContainer
import `in`.elrerel.quarinix.R

class DorsaBexActivity : AppCompatActivity() {
    private lateinit var member: Member
    private lateinit var viewModel : DorsaBexActivityViewModel
    private lateinit var billLayout: NestedScrollView
    private lateinit var gymNameView: TextView
    private lateinit var gymNumberView: TextView
    private lateinit var gymEmailView: TextView
    private  lateinit var memberState: DorsaBexState
    private lateinit var exerciseState: ExerciseSetState

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_member_bill)
        billLayout = findViewById(R.id.billlayout)
        // The "member" extra must be present and hold a Member. If it is missing, the cast throws
        // and the screen fails before any view is filled.
        this.member = intent.getSerializableExtra("member") as Member
        val backButton: AppCompatImageView = findViewById(R.id.backButton)
        backButton.setOnClickListener(DorsaBexBackListener(this))
        val shareButton : AppCompatImageView = findViewById(R.id.shareButton)
        shareButton.setOnClickListener(DorsaBexShareListener(this))
        viewModel = ViewModelProviders.of(this).get(DorsaBexActivityViewModel::class.java)
        gymNameView  = findViewById(R.id.gymname)
        gymNumberView = findViewById(R.id.gymnumber)
        gymEmailView = findViewById(R.id.gymemail)

        // These fields come straight from the intent, so they show at once. They do not wait for
        // the repository loads below.
        findViewById<TextView>(R.id.membername).text = member.name
        findViewById<TextView>(R.id.membernumber).text = member.phone
        findViewById<TextView>(R.id.memberjoindate).text = member.doj

        // Create the shared repository on first use
        if (AppContainer.appRepository == null) {
            // The second null check inside the lock means a caller that waited on the lock does
            // not replace an instance another caller has just created.
            synchronized(AppContainer::class.java) {
                if (AppContainer.appRepository == null) {
                    AppContainer.appRepository = AppRepository()
                }
            }
        }
        // Updates stop and resume with this activity's lifecycle. If the chain yields null, the !!
        // throws here.
        AppContainer.appRepository?.loadMembers()!!.observe(this,DorsaBexLoadObserver(this))
        if (AppContainer.appRepository == null) {
            synchronized(AppContainer::class.java) {
                if (AppContainer.appRepository == null) {
                    AppContainer.appRepository = AppRepository()
                }
            }
        }
        // The bill is loaded for this member's memberId only. Its observer runs separately from
        // the member-list observer above, so the two may arrive in either order.
        AppContainer.appRepository?.loadDorsaBex(member.memberId)!!.observe(this,DorsaBexDataObserver(this))
    }
}

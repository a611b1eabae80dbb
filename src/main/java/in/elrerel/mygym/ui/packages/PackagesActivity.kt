/*
 * Sets up the screen that lists gym packages. onCreate gets a PackagesViewModel from a
 * ViewModelFactory backed by PrisaVioHelper, and wires the add and back buttons to
 * PackagesClickListener. It then observes the packages LiveData of the shared GymAppManager client
 * through a CallbackObserver, and routes activity results to a CallbackDispatcher. The public
 * fields let those collaborators reach the list, adapter and views.
 */
package `in`.elrerel.mygym.ui.packages

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.victor.loading.rotate.RotateLoading

import androidx.activity.result.contract.ActivityResultContracts

import workoutplan.ViewModelFactory
import workoutplan.GymAppManager

import app.handlers.ResultHandler
import app.pkglist.PackagesPresenter
import app.ui.adapters.RecyclerAdapter
import app.ui.packages.CallbackObserver
import app.ui.packages.PackagesClickListener
import app.ui.packages.PackagesViewModel

import prisavio.PrisaVioHelper
import androidx.lifecycle.ViewModelProvider

import app.util.DateHelper

import notification.CallbackDispatcher

import `in`.elrerel.quarinix.R

import java.util.ArrayList

/**
 * Shows the list of Packages added in GMS using RecyclerView.
 */
class PackagesActivity : AppCompatActivity(), PackagesPresenter {
    @JvmField var adapter: RecyclerAdapter? = null
    @JvmField var packages: MutableList<Any> = ArrayList()
    @JvmField var packagesRecyclerView: RecyclerView? = null
    @JvmField var mainLayout: RelativeLayout? = null
    var viewModel: PackagesViewModel? = null
    lateinit var activityResultLauncher: ActivityResultLauncher<android.content.Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_packages)
        val dataManager = PrisaVioHelper(this, DateHelper(16))
        val viewModelFactory = ViewModelFactory(dataManager,1)
        // Keyed to this activity's ViewModelStore, so a configuration change returns the same
        // PackagesViewModel instead of building a new one.
        val includedLayouts = ViewModelProvider(this.viewModelStore, viewModelFactory)
        viewModel =
            includedLayouts.get(PackagesViewModel::class.java) as PackagesViewModel
        val loaderLayout = findViewById<RelativeLayout>(R.id.loaderLayout)!!
        val progressBar = findViewById<RotateLoading>(R.id.progressBar)!!
        mainLayout = findViewById(R.id.mainLayout)!!
        packagesRecyclerView = findViewById(R.id.packagesRv)!!
        val addButton = findViewById<AppCompatImageView>(R.id.addButton)!!
        if (addButton != null) {
            addButton.setOnClickListener(PackagesClickListener(this, defaultValue))
        }
        val backButton = findViewById<AppCompatImageView>(R.id.backButton)!!
        if (backButton != null) {
            backButton.setOnClickListener(PackagesClickListener(this, 1))
        }
        // getSharedClient() must not be null, or the !! throws. The observer is bound to this
        // activity's lifecycle, so updates arrive only while the screen is started, and it is
        // removed on destroy.
        val batch = GymAppManager.getSharedClient()!!.getPackages()
        batch.observe(this, CallbackObserver(ResultHandler(this, 17),defaultValue))
        // The Activity Result API needs this registration in onCreate, before the activity is
        // STARTED, or it throws IllegalStateException.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this, 18) as ActivityResultCallback<ActivityResult>
        )
    }


    companion object {
        const val defaultValue = 0

        /**
         * Show snackBar with the message received as input param
         * */
        @JvmStatic
        fun showSnackbar(activity: PackagesActivity, layout: RelativeLayout?, msg: String) {
            // When nothing has focus, currentFocus!! throws and the empty catch skips hiding the
            // keyboard, so the snackbar still shows.
            try {
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
            }
            // layout must be non-null, or the !! throws before the snackbar is built.
            val snackbar: Snackbar = Snackbar.make(layout!!, msg, Snackbar.LENGTH_LONG)
            snackbar.show()
        }
    }



}

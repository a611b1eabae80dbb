/*
 * Sets up the screen that lists gym services, in the same way as the packages screen. onCreate
 * gets a ServicesViewModel from a ViewModelFactory backed by PrisaVioHelper, and wires the add and
 * back buttons to ServicesClickListener. It registers activityResultLauncher with a
 * CallbackDispatcher and then observes the services LiveData from PrisaVioHelper.getServices().
 * The public fields give the observer and listeners access to the list, adapter and views, and
 * showToast reports messages after hiding the keyboard.
 */
package `in`.elrerel.mygym.ui.services

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.victor.loading.rotate.RotateLoading

import androidx.activity.result.contract.ActivityResultContracts

import workoutplan.ViewModelFactory

import app.ui.services.ServicesClickListener
import app.ui.services.ServicesViewModel

import app.handlers.ResultHandler
import app.services.ServiceActionListener
import app.ui.adapters.RecyclerAdapter
import app.ui.packages.CallbackObserver

import prisavio.PrisaVioHelper
import androidx.lifecycle.ViewModelProvider

import app.util.DateHelper

import notification.CallbackDispatcher

import `in`.elrerel.quarinix.R

import java.util.ArrayList

/**
 *The class
 * [ServicesActivity] displays the list of All the services added to GMS.
 * [RecyclerView] is being used to display the list of services added to GMS.
 */
class ServicesActivity : AppCompatActivity(), ServiceActionListener {
    var viewModel: ServicesViewModel? = null
    @JvmField var servicesRecyclerView: RecyclerView? = null
    @JvmField var mainLayout: RelativeLayout? = null
    @JvmField var adapter: RecyclerAdapter? = null
    @JvmField var services: MutableList<Any> = ArrayList()
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_services)
        val dataManager = PrisaVioHelper(this, DateHelper(16))
        val viewModelFactory = ViewModelFactory(dataManager,3)
        // Scoped to this activity's ViewModelStore, so the same ServicesViewModel survives
        // configuration changes.
        val includedLayouts = ViewModelProvider(this.viewModelStore, viewModelFactory)
        viewModel =
            includedLayouts.get(ServicesViewModel::class.java) as ServicesViewModel
        val loaderLayout = findViewById<RelativeLayout>(R.id.loaderLayout)!!
        val progressBar = findViewById<RotateLoading>(R.id.progressBar)!!
        mainLayout = findViewById(R.id.mainLayout)!!
        servicesRecyclerView = findViewById(R.id.servicesRv)!!
        val addButton = findViewById<AppCompatImageView>(R.id.addButton)!!
        addButton!!.setOnClickListener(ServicesClickListener(this, defaultValue))
        val backButton = findViewById<AppCompatImageView>(R.id.backButton)!!
        backButton!!.setOnClickListener(ServicesClickListener(this, 1))
        // Registered inside onCreate, before the activity is STARTED, as the Activity Result API
        // requires; registering later throws IllegalStateException.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        CallbackDispatcher(this, 19) as ActivityResultCallback<ActivityResult>)
        val batch = PrisaVioHelper.getServices()
        // The observer is lifecycle-bound: updates reach it only while this activity is started,
        // and it is removed on destroy.
        batch.observe(this, CallbackObserver(ResultHandler(this, 18),1))
    }

    companion object {
        const val defaultValue = 0

        /**
         * Show Toast with the message received as input param
         * */
        @JvmStatic
        fun showToast(activity: ServicesActivity, msg: String) {
            // If no view has focus, currentFocus!! throws and the empty catch skips hiding the
            // keyboard, so the toast still appears.
            try {
                val imm: InputMethodManager =
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            } catch (e: Exception) {
            }
            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()
        }
    }

}

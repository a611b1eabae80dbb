package `in`.elrerel.mygym.ui.editmember

import android.app.DatePickerDialog
import android.content.ContextWrapper
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import workoutplan.GymAppManager

/**
 * Date of birth field of EditMemberActivity: opens a date picker, writes the picked day as
 * "dd-MMM-yyyy" and updates the member's age from it.
 */
class GuiHelper(private val layout: TextInputLayout) : View.OnClickListener {
    override fun onClick(v: View?) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(layout.context, { _, year, month, day ->
            calendar.set(year, month, day)
            val dob = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(calendar.time)
            layout.editText!!.setText(dob)
            // The layout's context is the activity wrapped in the material theme overlay.
            var context = layout.context
            while (context !is EditMemberActivity && context is ContextWrapper) context = context.baseContext
            (context as? EditMemberActivity)?.age = GymAppManager.calculateAge(dob)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}

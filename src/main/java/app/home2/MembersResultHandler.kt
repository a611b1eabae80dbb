/*
 * Reacts to Resource results for MembersFragment in one of two modes chosen at construction. Mode
 * 0 installs a loaded member list into the fragment and its adapter or shows a generic error; any
 * other mode starts a guided tap-target tour over the screen's controls once a SUCCESS arrives.
 */
package app.home2

import android.view.View
import androidx.recyclerview.widget.p0_2
import app.quarinix.ui.AppHelper
import app.model.Member
import app.result.Resource
import prisavio.AppUtils
import `in`.elrerel.quarinix.R

class MembersResultHandler(private val fragment: MembersFragment, private val mode: Int) : (Resource<*>?) -> Unit {
  /**
   * Both branches call handleResult, which switches on mode itself.
   */
  override fun invoke(result: Resource<*>?) {
    when (mode) {
      0 -> handleResult(result)
      else -> handleResult(result)
    }
  }

  fun handleResult(result: Resource<*>?) {
    when (mode) {
      0 -> {
        // A null result, or any status other than SUCCESS and ERROR, is ignored.
        when (result?.status) {
          Resource.SUCCESS -> {
            // The unchecked cast assumes data is a MutableList<Member>, and the same list goes to
            // the fragment and the adapter before restoreAll.
            val members = result!!.data as MutableList<Member>
            fragment.members = members
            fragment.adapter?.apply {
              this.items = members
              this.restoreAll()
            }
          }
          Resource.ERROR -> {
            AppUtils.showError(
              fragment.requireActivity(),
              fragment.getString(R.string.common_error_message)
            )
          }
          else -> {}
        }
      }
      else -> {
        if (result?.status == Resource.SUCCESS) {
          val liveData = MembersFragment.sharedLiveData
          // toggleFabs flips the menu; from the collapsed state set in onCreateView, this shows
          // the two mini FABs and their labels so they can be highlighted.
          fragment.toggleFabs()

          // targets, titles and descriptions are matched by index, eight each, so a new step must
          // go into all three at the same position. Each `as View` throws if that view is null.
          val targets = arrayOf<View>(
            fragment.searchEditText as View,
            fragment.allRadio as View,
            fragment.activeRadio as View,
            fragment.inactiveRadio as View,
            fragment.attendanceText as View,
            fragment.fabMenu as View,
            fragment.fabADHStation as View,
            fragment.fabTVStation as View
          )

          val titles = arrayOf(
            fragment.getString(R.string.title_search),
            fragment.getString(R.string.title_all_members),
            fragment.getString(R.string.title_active_members),
            fragment.getString(R.string.title_inactive_members),
            fragment.getString(R.string.title_attendance),
            fragment.getString(R.string.title_create),
            fragment.getString(R.string.title_add_member),
            fragment.getString(R.string.title_add_new_enquiry),
          )

          // The click-outside hint is appended to every description.
          val clickOutside = fragment.getString(R.string.description_click_outside)
          val descriptions = arrayOf(
            fragment.getString(R.string.description_search) + clickOutside,
            fragment.getString(R.string.description_all_members) + clickOutside,
            fragment.getString(R.string.description_active_members) + clickOutside,
            fragment.getString(R.string.description_inactive_members) + clickOutside,
            fragment.getString(R.string.description_attendance) + clickOutside,
            fragment.getString(R.string.description_create) + clickOutside,
            fragment.getString(R.string.description_add_member) + clickOutside,
            fragment.getString(R.string.description_add_new_enquiry) + clickOutside,
          )

          val tapSequence = AppHelper(fragment.requireContext(), 6)
            .buildTapTargetSequence(targets, titles, descriptions)
          // The listener is attached before start, so it is in place for the whole sequence.
          tapSequence.listener(p0_2(fragment, 1))
          tapSequence.start()
        }
      }
    }
  }
}

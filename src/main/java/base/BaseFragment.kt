package base

import androidx.fragment.app.Fragment

/** Base of the owner home's tab fragments. */
open class BaseFragment : Fragment()

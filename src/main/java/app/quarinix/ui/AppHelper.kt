/*
 * Provides UI helpers that share only the stored context: a tap-target tour over a list of views,
 * a snapshot of a view group saved as a PNG in the cache and exposed through a FileProvider URI,
 * and static routines that grow and shrink a RotateLoading spinner while showing or hiding its
 * container. The tour casts the context to Activity, so the instance has to come from kind 6 or 7,
 * or from the three-argument constructor, with an Activity. The loader routines need no instance,
 * and hideLoader animates only a spinner that showLoader has started.
 */
package app.quarinix.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.core.content.FileProvider
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.victor.loading.rotate.RotateLoading
import `in`.elrerel.quarinix.R
import java.io.File
import java.io.FileOutputStream

/**
 * Loader, tap-target tour and view-to-PNG helper. The context it keeps depends on which
 * constructor is used.
 */
class AppHelper {

    val kind: Int
    val context: Context

    /**
     * With any kind other than 6 or 7 the stored context is the application one, so the Activity
     * cast in buildTapTargetSequence throws ClassCastException.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Kinds 6 and 7 keep the given context, all others use the application context
        this.context = if (kind == 6 || kind == 7) context else context.applicationContext
    }

    /**
     * The third argument is never read, and the context is kept as given whatever the kind.
     */
    constructor(context: Context, kind: Int, ignored: Int) {
        this.kind = kind
        this.context = context
    }

    /**
     * Builds a sequence of targets, one per view, each with its title and description
     */
    fun buildTapTargetSequence(views: Array<View>, titles: Array<String>, contents: Array<String>): TapTargetSequence {
        val list = ArrayList<TapTarget>()
        // titles and contents are read at each view's index, so each must be at least as long as
        // views or an ArrayIndexOutOfBoundsException is thrown; the targets are shown in array
        // order.
        for (x in views.indices) {
            val target = TapTarget.forView(views[x], titles[x], contents[x])
                .outerCircleColor(R.color.colorPrimary).outerCircleAlpha(0.96f)
                .targetCircleColor(R.color.colorAccent).titleTextSize(24).descriptionTextSize(18)
                .titleTextColor(R.color.white).descriptionTextColor(R.color.white)
                .textTypeface(Typeface.SANS_SERIF).dimColor(R.color.black).drawShadow(true)
                .cancelable(true).tintTarget(true).targetRadius(50).transparentTarget(true)
            list.add(target)
        }
        val sequence = TapTargetSequence(context as Activity).targets(list)
        return sequence
    }

    /**
     * Saved png to cache and return the uri for the file
     */
    fun saveViewAsPng(view: ViewGroup, fileName: String): Uri {
        // The view must already be laid out, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        val b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        if (view.background != null) view.background.draw(c)
        view.draw(c)
        // Files go into cache/images, which the provider's path configuration has to cover; an
        // existing file with the same name is overwritten.
        val file = File(context.cacheDir, "images")
        file.mkdirs()
        val file_name: String = "$fileName.png"
        val file_out = File(file, file_name)
        val fos = FileOutputStream(file_out)
        b.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        // The authority has to match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.mygym.idcards.fileprovider", file_out)
    }

    companion object {
        @JvmStatic
        fun showLoader(rotateLoading: RotateLoading, rRoot: RelativeLayout) {
            val pvhX = ObjectAnimator.ofFloat(rotateLoading, "scaleX", 0.0f, 1.0f)
            val pvhY = ObjectAnimator.ofFloat(rotateLoading, "scaleY", 0.0f, 1.0f)
            pvhX.duration = 300L
            pvhX.interpolator = LinearInterpolator()
            pvhY.duration = 300L
            pvhY.interpolator = LinearInterpolator()
            val animX = AnimatorSet()
            animX.playTogether(pvhX, pvhY)
            animX.start()
            // marks the loader as running, checked again in hideLoader
            rotateLoading.start()
            rotateLoading.invalidate()
            rRoot.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hideLoader(rotateLoading: RotateLoading, rRoot: RelativeLayout) {
            // The container is hidden at once, and the shrink-and-stop below runs only while the
            // spinner reports it is started.
            rRoot.visibility = View.GONE
            if (rotateLoading.isStart) {
                val pvhX = ObjectAnimator.ofFloat(rotateLoading, "scaleX", 1.0f, 0.0f)
                val pvhY = ObjectAnimator.ofFloat(rotateLoading, "scaleY", 1.0f, 0.0f)
                pvhX.duration = 300L
                pvhX.interpolator = LinearInterpolator()
                pvhY.duration = 300L
                pvhY.interpolator = LinearInterpolator()
                val animX = AnimatorSet()
                animX.playTogether(pvhX, pvhY)
                // Once shrunk, the loader stops and redraws as stopped.
                animX.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        rotateLoading.stop()
                    }
                })
                animX.start()
                rotateLoading.invalidate()
            }
        }
    }
}

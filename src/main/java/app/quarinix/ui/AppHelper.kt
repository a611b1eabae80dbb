package app.quarinix.ui

import a3.f_2
import a3.l_2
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
import androidx.emoji2.text.a_2
import androidx.emoji2.text.k_2
import androidx.emoji2.text.n_2
import com.victor.loading.rotate.RotateLoading
import g7.m_2
import `in`.elrerel.quarinix.R
import j2.a0_2
import j2.r_2
import j2.u_2
import j2.v_2
import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * One helper type whose behaviour in g depends on kind. The context it keeps depends on which
 * constructor is used.
 */
class AppHelper : k_2, v_2 {

    val kind: Int
    val context: Context

    constructor(context: Context, kind: Int) {
        this.kind = kind
        // Kinds 6 and 7 keep the given context, all others use the application context
        this.context = if (kind == 6 || kind == 7) context else context.applicationContext
    }

    /**
     * Keeps the given context as is for every kind, unlike the two-argument constructor. The third
     * argument is not read.
     */
    constructor(context: Context, kind: Int, ignored: Int) {
        this.kind = kind
        this.context = context
    }

    override fun a(callback: m_2) {
        val threadFactory = a_2("EmojiCompatInitializer")
        // Zero core threads and at most one worker, so queued work runs one task at a time on a
        // single background thread. Once idle for 15 seconds, the pool holds no thread.
        val poolExecutor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        poolExecutor.allowCoreThreadTimeOut(true)
        poolExecutor.execute(n_2(0, this, callback, poolExecutor))
    }

    override fun g(params: a0_2): u_2 {
        // Kind 2 maps to mode 0, kind 3 to mode 1, and every other kind to mode 2. params is not
        // read.
        return when (kind) {
            2 -> {
                r_2(context, 0)
            }
            3 -> {
                r_2(context, 1)
            }
            else -> {
                r_2(context, 2)
            }
        }
    }

    /**
     * Builds a sequence of targets, one per view, each with its title and description
     */
    fun buildTapTargetSequence(views: Array<View>, titles: Array<String>, contents: Array<String>): f_2 {
        val list = ArrayList<l_2>()
        // titles and contents are read at each view's index, so both must be at least as long as
        // views or this throws ArrayIndexOutOfBoundsException.
        for (x in views.indices) {
            val view: View = views[x]
            val title: String = titles[x]
            val content: String = contents[x]

            val target = l_2(view, title, content)
            target.i = R.color.colorPrimary
            target.c = 0.96f
            target.j = R.color.colorAccent
            target.n = 24
            target.o = 18
            target.l = R.color.white
            target.m = R.color.white
            val typeface = Typeface.SANS_SERIF
            if (typeface == null) {
                throw IllegalArgumentException("Cannot use a null typeface")
            }
            target.g = typeface
            target.h = typeface
            target.k = R.color.black
            target.p = true
            target.r = true
            target.s = true
            target.d = 50
            target.q = true
            list.add(target)

        }
        // This cast needs an Activity context. Through the two-argument constructor that only
        // holds for kinds 6 and 7. For other kinds the application context is kept, and the cast
        // throws ClassCastException.
        val sequence = f_2(context as Activity)
        sequence.b.addAll(list)
        return sequence
    }

    /**
     * Saved png to cache and return the uri for the file
     */
    fun saveViewAsPng(view: ViewGroup, fileName: String): Uri {
        // The bitmap takes the view's current size. A view not yet laid out has width or height 0,
        // and createBitmap then throws IllegalArgumentException.
        val b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        // The background is painted first so the view is drawn on top of it.
        if (view.background != null) view.background.draw(c)
        view.draw(c)
        val file = File(context.cacheDir, "images")
        // The result of mkdirs is not checked. A file with the same name from an earlier call is
        // overwritten.
        file.mkdirs()
        val file_name: String = "$fileName.png"
        val file_out = File(file, file_name)
        val fos = FileOutputStream(file_out)
        // PNG is lossless, so the quality value of 100 does not change the output.
        b.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        // The returned content Uri is built through this FileProvider authority, whose configured
        // paths must cover the cache images folder.
        return FileProvider.b(context, file_out, "com.mygym.idcards.fileprovider")
    }

    companion object {
        /**
         * Loads the named class and creates an instance of it. The instance is never
         * accepted as a GlideModule, so this always ends with an exception.
         */
        @JvmStatic
        fun instantiateModule(string: String) {
            val clazz: Class<*>
            clazz = try {
                Class.forName(string)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            val module: Any
            try {
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                failInstantiation(clazz, e)
            } catch (e: IllegalAccessException) {
                failInstantiation(clazz, e)
            } catch (e: NoSuchMethodException) {
                failInstantiation(clazz, e)
            } catch (e: InvocationTargetException) {
                failInstantiation(clazz, e)
            }
            throw RuntimeException("Expected instanceof GlideModule, but found: $module")
        }

        @JvmStatic
        fun failInstantiation(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $clazz",
                e
            )
        }

        @JvmStatic
        fun showLoader(rotateLoading: RotateLoading, rRoot: RelativeLayout) {
            // Grows the loader from zero to full size on both axes together over 300 ms.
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
            // The root is hidden at once. The shrink animation runs only if showLoader marked the
            // loader as running.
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
                rotateLoading.stop()
                animX.start()
                rotateLoading.invalidate()
            }
        }
    }
}

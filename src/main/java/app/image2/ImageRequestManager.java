package app.image2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;

/**
 * The app's Glide request manager. It lives as long as the application, as Glide's manager for an
 * application context does.
 */
public final class ImageRequestManager extends RequestManager {
    private static ImageRequestManager instance;

    public ImageRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    public static synchronized ImageRequestManager with(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            Lifecycle applicationLifecycle = new Lifecycle() {
                @Override
                public void addListener(@NonNull LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(@NonNull LifecycleListener listener) {
                }
            };
            instance = new ImageRequestManager(Glide.get(appContext), applicationLifecycle, Collections::emptySet, appContext);
        }
        return instance;
    }
}

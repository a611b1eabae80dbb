package app.image2;

import android.net.Uri;
import android.widget.ImageView;

import app.util.FragmentUtils;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Date;

public abstract class ImageUtils {

    /**
     * Method for generating image file name related to the feature
     *
     * @param role     The indicating the feature for which image file name is generated
     * @param fileName The file name, or null to use the current time instead
     * @return the generated file name
     */
    public static String generateFileName(int role, String fileName) {
        // With a null name the suffix is the millisecond time, so two calls for the same role
        // within one millisecond produce the same name.
        return fileName != null ?
                FragmentUtils.rolePrefix(role).concat(fileName) :
                FragmentUtils.rolePrefix(role) + new Date().getTime();
    }

    /**
     * Method to load image into the ViewContainer using Glide.
     *
     * @param glide    The {@link RequestManager} to initiate image load based on the configuration.
     * @param url      The string representation to be loaded through Glide.
     * @param viewfrom The container for the image view in which image is to be displayed.
     */
    public static void loadImage(RequestManager glide, String url, ImageView viewfrom) {
        glide.load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(viewfrom);
    }

    /**
     * Method for uploading the application images to Firebase
     *
     * @param fileToUpload The {@link Uri} to be uploaded to Firebase server.
     * @param fileName     The file name holding the Uri information.
     * @return {@link UploadTask}
     */
    public static UploadTask uploadImage(Uri fileToUpload, String fileName) {
        //Creating firebase storage instance
        FirebaseStorage mfirebaseStorage = FirebaseStorage.getInstance();
        //Creating a storage reference
        StorageReference mstorageReference = mfirebaseStorage.getReference();
        // Every upload goes under the images/ folder, and reusing a name reuses the same path.
        StorageReference imageRef = mstorageReference.child("images/" + fileName);
        // 7776000 seconds is 90 days (7776000 / 86400 = 90).
        return imageRef.putFile(fileToUpload, new StorageMetadata.Builder().setCacheControl("max-age=7776000, Expires=7776000, public, must-revalidate").build());
    }

}

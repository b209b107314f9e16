// Stand-in for EasyPhotos 3.1.x (com.huantansheng.easyphotos): the album is the system picture picker, plus the camera.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    /** The engine draws thumbnails in a drawn album; the system picker draws its own, so it is not used. */
    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        // useWidth is ignored in this stub, while in EasyPhotos it makes the album read each
        // picture's width and height.
        return new AlbumBuilder(activity, isShowCamera);
    }

    public static final class AlbumBuilder {
        private final FragmentActivity activity;
        private final boolean showCamera;
        private String authority;
        private int count = 1;

        AlbumBuilder(FragmentActivity activity, boolean showCamera) {
            this.activity = activity;
            this.showCamera = showCamera;
        }

        /** The app's FileProvider, through which the camera writes its picture into the cache folder. */
        public AlbumBuilder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public void start(SelectCallback callback) {
            FragmentManager manager = activity.getSupportFragmentManager();
            AlbumFragment fragment = (AlbumFragment) manager.findFragmentByTag(AlbumFragment.TAG);
            if (fragment == null) {
                fragment = new AlbumFragment();
                manager.beginTransaction().add(fragment, AlbumFragment.TAG).commitNow();
            }
            fragment.open(showCamera ? authority : null, count, callback);
        }
    }

    /**
     * Starts a chooser of the system picker (ACTION_GET_CONTENT, image/*, several when count > 1) with
     * the camera (ACTION_IMAGE_CAPTURE into a cache file shared through the FileProvider) as an extra
     * choice. Picked pictures are copied into the cache folder so that each Photo has a file path.
     */
    public static class AlbumFragment extends Fragment {
        static final String TAG = "EasyPhotos";
        private static final int REQUEST_ALBUM = 1;
        private SelectCallback callback;
        private int count;
        private File cameraFile;

        /** {@code authority} is null when the album shows no camera. */
        void open(String authority, int count, SelectCallback callback) {
            this.callback = callback;
            this.count = count;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
            Intent chooser = Intent.createChooser(pick, null);
            cameraFile = null;
            if (authority != null) {
                cameraFile = newFile(requireContext());
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(), authority, cameraFile))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            }
            startActivityForResult(chooser, REQUEST_ALBUM);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_ALBUM || callback == null) {
                return;
            }
            SelectCallback answer = callback;
            callback = null;
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                uris.add(data.getData());
            } else if (resultCode == Activity.RESULT_OK && cameraFile != null && cameraFile.length() > 0) {
                uris.add(Uri.fromFile(cameraFile));
            }
            if (cameraFile != null && !uris.contains(Uri.fromFile(cameraFile))) {
                cameraFile.delete();
            }
            ArrayList<Photo> photos = new ArrayList<>();
            // Only the first count picks are kept, and any beyond that are dropped without notice.
            // The system picker cannot be limited, while the EasyPhotos album itself stops the
            // user at count.
            for (Uri uri : uris.subList(0, Math.min(count, uris.size()))) {
                try {
                    photos.add(new Photo(toFile(requireContext(), uri)));
                } catch (IOException e) {
                    // an unreadable pick is left out
                }
            }
            if (photos.isEmpty()) {
                // Here onCancel also comes when every pick failed to copy, not only when the user
                // backed out.
                answer.onCancel();
            } else {
                // isOriginal is always false in this stub, while the EasyPhotos album reports
                // whether the user chose to send the original picture.
                answer.onResult(photos, false);
            }
        }

        private static String toFile(Context context, Uri uri) throws IOException {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File file = newFile(context);
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot read " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        }

        private static File newFile(Context context) {
            File dir = new File(context.getCacheDir(), "easyphotos");
            dir.mkdirs();
            return new File(dir, System.nanoTime() + ".jpg");
        }
    }
}

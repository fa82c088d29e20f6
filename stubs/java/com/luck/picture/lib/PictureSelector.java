/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves:
 * written for this app from how its code calls it. Images are picked with the system picker.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * PictureSelector.create(activity).openGallery(..)...forResult(code) starts the system image
 * picker for a result; in onActivityResult, obtainMultipleResult(data) turns what it returned into
 * LocalMedia with readable file paths. themeStyle(..).openExternalPreview(..) shows images full
 * screen.
 */
public final class PictureSelector {

    /** Kept from create(): content: images are copied into its cache dir. */
    private static Context sAppContext;

    private final Activity mActivity;
    private int mThemeStyle;

    private PictureSelector(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    Activity getActivity() {
        return mActivity;
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    /** Theme of the preview screen. */
    public PictureSelector themeStyle(int themeStyleId) {
        mThemeStyle = themeStyleId;
        return this;
    }

    /** Shows medias full screen, starting at position; swipe for the others, tap to close. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Intent intent = new Intent(mActivity, PictureExternalPreviewActivity.class);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_MEDIAS,
                new ArrayList<>(medias != null ? medias : new ArrayList<LocalMedia>()));
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_POSITION, position);
        intent.putExtra(PictureExternalPreviewActivity.EXTRA_THEME, mThemeStyle);
        mActivity.startActivity(intent);
    }

    /**
     * The images of a pick result: the images preselected with selectionMedia (multiple mode)
     * followed by the newly picked ones that are not among them, at most maxSelectNum in all.
     * file: Uris give their path; content: Uris are copied into the cache dir; a camera thumbnail
     * (extra "data") is saved there as a JPEG.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel request = PictureSelectionModel.takePendingRequest();
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        int max = Integer.MAX_VALUE;
        if (request != null && request.isMultiple()) {
            result.addAll(request.getSelectionMedia());
            max = request.getMaxSelectNum();
        } else if (request != null) {
            max = 1;
        }

        List<String> paths = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                addPath(paths, toFilePath(clipData.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            addPath(paths, toFilePath(data.getData()));
        } else {
            Bundle extras = data.getExtras();
            Object thumbnail = extras != null ? extras.get("data") : null;
            if (thumbnail instanceof Bitmap) {
                addPath(paths, saveBitmap((Bitmap) thumbnail));
            }
        }

        for (String path : paths) {
            if (result.size() >= max) {
                break;
            }
            if (!containsPath(result, path)) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }

    private static void addPath(List<String> paths, String path) {
        if (path != null) {
            paths.add(path);
        }
    }

    private static boolean containsPath(List<LocalMedia> medias, String path) {
        for (LocalMedia media : medias) {
            if (path.equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    private static String toFilePath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if ("content".equals(scheme)) {
            return copyToCache(uri);
        }
        return null;
    }

    private static File newCacheFile() throws IOException {
        File dir = new File(sAppContext.getCacheDir(), "picture_selector");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return File.createTempFile("IMG_", ".jpg", dir);
    }

    private static String copyToCache(Uri uri) {
        if (sAppContext == null) {
            return null;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = sAppContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File file = newCacheFile();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static String saveBitmap(Bitmap bitmap) {
        if (sAppContext == null) {
            return null;
        }
        OutputStream out = null;
        try {
            File file = newCacheFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves:
 * written for this app from how its code calls it. Images are picked with the system picker.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one pick, ended by forResult(requestCode).
 */
public class PictureSelectionModel {

    private static final String[] STILL_IMAGE_TYPES = {"image/jpeg", "image/png", "image/webp", "image/bmp"};

    /** The request whose result is still to come; read once by obtainMultipleResult. */
    private static PictureSelectionModel sPendingRequest;

    private final PictureSelector mSelector;
    private final int mMimeType;
    private final boolean mCamera;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private int mMaxSelectNum = 9;
    private boolean mGif = false;
    private List<LocalMedia> mSelectionMedia = new ArrayList<>();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mMimeType = mimeType;
        mCamera = camera;
    }

    static synchronized PictureSelectionModel takePendingRequest() {
        PictureSelectionModel request = sPendingRequest;
        sPendingRequest = null;
        return request;
    }

    boolean isMultiple() {
        return mSelectionMode == PictureConfig.MULTIPLE;
    }

    int getMaxSelectNum() {
        return mMaxSelectNum;
    }

    List<LocalMedia> getSelectionMedia() {
        return mSelectionMedia;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    /** Images already chosen; the result lists them first. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        mSelectionMedia = selectionMedia != null ? new ArrayList<>(selectionMedia) : new ArrayList<LocalMedia>();
        return this;
    }

    /** With false the picker offers still images only (no GIF). */
    public PictureSelectionModel isGif(boolean gif) {
        mGif = gif;
        return this;
    }

    /*
     * Options of the library's own gallery grid, cropper and compressor. The system picker used
     * here has none of these, so they are accepted and have no effect.
     */

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int cropCompressQuality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    /**
     * Starts the system picker (or the camera) with activity.startActivityForResult; the result
     * comes back to the activity's onActivityResult with this request code.
     */
    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        Intent intent;
        if (mCamera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            boolean images = mMimeType == PictureMimeType.ofImage();
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(images ? "image/*" : "*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (images && !mGif) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, STILL_IMAGE_TYPES);
            }
            if (isMultiple()) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        synchronized (PictureSelectionModel.class) {
            sPendingRequest = this;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}

/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves:
 * written for this app from how its code calls it. Images are picked with the system picker.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    /** Request code of a gallery pick (the app's onActivityResult tests for 188). */
    public static final int CHOOSE_REQUEST = 188;
    /** Request code of a camera shot. */
    public static final int REQUEST_CAMERA = 909;

    /** Selection modes. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}

package com.dalmedor.qjzsj.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSONArray;
import com.dalmedor.qjzsj.net.Constants;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoUtils {

    /**
     * These limits only choose the decode sample size in fileToBitmap. They are not a hard cap on
     * the decoded size.
     */
    private static int MAX_WIDTH  = 480;
    private static int MAX_HEIGHT = 800;

    /**
     * 拍照
     *
     * @param activity activity
     */
    public static void takeSinglePhoto(Activity activity) {
        // The result comes back in onActivityResult with REQUEST_CAMERA. Square cropping and
        // compression are on.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .circleDimmedLayer(false)// 是否圆形裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.REQUEST_CAMERA);//结果回调onActivityResult code
    }

    /**
     * 选单张择图片
     *
     * @param activity activity
     */
    public static void selectSinglePhoto(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .isCamera(false)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .circleDimmedLayer(false)// 是否圆形裁剪
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }


    /**
     * 选择多张图片
     *
     * @param activity activity
     */
    public static void selectMultiPhoto(Activity activity, List<LocalMedia> imgList) {
        // imgList preselects images already chosen, with up to 9 in total. Crop and compression
        // are off, so getImagePathList normally returns the original paths.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(9)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .selectionMedia(imgList)// 传入已选图片
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .isGif(false)// 是否显示gif图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    /**
     * 获取路径数组
     * @param selectList selectList
     * @return
     */
    public static List<String> getImagePathList(List<LocalMedia> selectList) {
        // For each item this takes the most processed file: a compressed path beats a cropped one,
        // and a cropped path beats the original. A null list throws NullPointerException.
        int selectSize = selectList.size();
        List<String> imgPathList = new ArrayList<>();

        for (int i = 0; i < selectSize; i++) {
            LocalMedia media = selectList.get(i);
            String path;
            if (media.isCut() && media.isCompressed()) {
                // 裁剪过,也压缩了,就取压缩后的路径
                path = media.getCompressPath();
            } else if (media.isCut()) {
                // 裁剪过,但没有压缩,就取裁剪过的路径
                path = media.getCutPath();
            } else if (media.isCompressed()) {
                // 压缩过,但没有裁剪,就取压缩后的路径
                path = media.getCompressPath();
            } else {
                // 原图,啥也没干
                path = media.getPath();
            }
            imgPathList.add(path);
        }
        return imgPathList;
    }

    /**
     * Each path becomes one array element in the same order. A picture loaded from the server goes
     * back as the path the server gave. A file that cannot be decoded adds null, so positions stay
     * aligned with imgPathList.
     */
    public static String convertBase64List(List<String> imgPathList) {
        JSONArray jsonArray = new JSONArray();
        int size = imgPathList.size();
        for (int i = 0; i < size; i++) {
            String path = imgPathList.get(i);
            jsonArray.add(path.startsWith(Constants.SERVER_URL) ? path.substring(Constants.SERVER_URL.length()) : fileToBase64(path));
        }
        return jsonArray.toJSONString();
    }

    /**
     * Recycles the bitmap it is given, so callers must not use that bitmap afterwards.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        /**
         * quality==40,表示把原来100的质量压成40，
         * 对于100来说是高质量，这意味着，它可以在一个较大程度上节省空间，
         * 而对画质的影响是很不明显的。当然这是对于吧位图按照jpeg编码来说。按照png编码的话，
         * 显然没有这么高的压缩比率，所以，就需要改动下面这行的代码。
         */
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, baos);
        //回收bitmap
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        // NO_WRAP below keeps the Base64 text on a single line with no line breaks.
        byte[] bytes = baos.toByteArray();
        LoggerUtils.d("d", "压缩后的大小=" + bytes.length);
        //将output流文件以base64编码保存到String中
        String result = Base64.encodeToString(bytes, Base64.NO_WRAP);
        if (baos != null) {
            try {
                baos.flush();// 这个方法一般不做处理
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Returns null when the file cannot be decoded.
     */
    public static String fileToBase64(String filePath) {
        String result = null;
        Bitmap bitmap = fileToBitmap(filePath);
        if (bitmap != null) {
            result = bitmapToBase64(bitmap);
        }
        return result;
    }

    public static Bitmap fileToBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // For example, take 2000 wide by 1500 high. widthRatio is round(4.17)=4 and heightRatio is
        // round(1.875)=2. The smaller value, 2, is used, so the decode is 1000x750, which is still
        // above the limits.
        if (height > MAX_HEIGHT || width > MAX_WIDTH) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) MAX_HEIGHT);
            final int widthRatio = Math.round((float) width / (float) MAX_WIDTH);
            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        options.inSampleSize = inSampleSize;
        // This must be reset, otherwise the second decode would again return bounds only.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

}

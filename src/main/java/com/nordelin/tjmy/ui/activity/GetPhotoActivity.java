/*
 * Runs a one-shot image flow: it reads a mode and crop type from the launching intent, obtains
 * storage permissions (plus camera for capture), then opens the gallery picker, a general file
 * picker or the camera, optionally passes the image through uCrop, and finishes with a file path.
 * Permission and picker request codes reuse the mode constants, so onRequestPermissionsResult and
 * onActivityResult switch on the same values that onCreate chose. The temp photo path, its content
 * URI and the crop path are set before each external activity starts, and they are kept across
 * recreation through the saved-instance bundle. Every success returns
 * GET_CROPPED_PHOTO_RESULT_CODE with the path in the "cropPath" extra rather than RESULT_OK.
 */
package com.nordelin.tjmy.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import com.nordelin.tjmy.utils.FileUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

/**
 * 功能：调用拍照，相册选择头像，裁剪
 */

public class GetPhotoActivity extends Activity {
    /**
     * Crop types choose the uCrop options in uCrop; CROP_TYPE_NONE skips cropping and returns the
     * picked or captured file's own path.
     */
    public static final int CROP_TYPE_DEFAULT = 0;
    public static final int CROP_TYPE_NONE = 1;
    public static final int CROP_TYPE_COVER = 2;
    public static final int CROP_TYPE_AVATAR = 3;
    public static final int CROP_TYPE_PLAN = 4;
    public static final int CROP_TYPE_LOGO = 5;

    /**
     * Modes pick the source in onCreate and also serve as request codes for both the permission
     * request and the picker or camera activity.
     */
    public static final int MODE_CHOOSE = 0;//选择
    public static final int MODE_TAKE = 1;//拍
    public static final int MODE_CHOOSE_WITH_VIDEO = 2;//带视频的选择

    //返回图片路径时的结果码
    public static final int GET_CROPPED_PHOTO_RESULT_CODE = 999;

    public final String TAG = "GET_CROPPED_PHOTO";

    private int mMode;
    private int mCropType;
    /**
     * These three fields are written before an external activity is launched and read when its
     * result arrives; onSaveInstanceState and onCreate carry them across recreation.
     */
    private String mTempPhotoPath;
    private Uri imageUri;
    private String mCropPath;

    /**
     * The result goes to the fragment's onActivityResult; callers test for
     * GET_CROPPED_PHOTO_RESULT_CODE rather than RESULT_OK and read the "cropPath" extra, and the
     * "mode" and "type" keys must match those read in onCreate.
     */
    public static void startForResult(Fragment fragment, int mode, int cropType, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), GetPhotoActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("type", cropType);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Same launch as the fragment overload, but the result is delivered to the calling activity.
     */
    public static void startForResult(Activity activity, int mode, int cropType, int requestCode) {
        Intent intent = new Intent(activity, GetPhotoActivity.class);
        intent.putExtra("mode", mode);
        intent.putExtra("type", cropType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras default to 0, which means MODE_CHOOSE with CROP_TYPE_DEFAULT.
        mMode = getIntent().getIntExtra("mode", 0);
        mCropType = getIntent().getIntExtra("type", 0);

        // On recreation only the pending paths are restored and nothing is launched again; the
        // picker, camera or crop result still arrives in onActivityResult and uses these restored
        // values.
        if (savedInstanceState != null) {
            mTempPhotoPath = savedInstanceState.getString("tempPhotoPath");
            imageUri = savedInstanceState.getParcelable("imageUri");
            mCropPath = savedInstanceState.getString("cropPath");
            return;
        }

        //检查权限
        if (mMode == MODE_TAKE) {
            // Capture needs all three permissions; if any one is missing, all three are requested
            // together, with mMode as the request code.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, mMode);
            } else {
                takePhoto();
            }
        } else {
            // Picking needs only the two storage permissions, and no mode value other than
            // MODE_CHOOSE or MODE_CHOOSE_WITH_VIDEO starts a picker here.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, mMode);
            } else if (mMode == MODE_CHOOSE) {
                choosePhoto();
            } else if (mMode == MODE_CHOOSE_WITH_VIDEO) {
                choosePhotoWithVideo();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("tempPhotoPath", mTempPhotoPath);
        outState.putParcelable("imageUri", imageUri);
        outState.putString("cropPath", mCropPath);
    }

    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is the mode passed to requestPermissions, so the case shows which permission
        // set was asked for.
        switch (requestCode) {
            case MODE_CHOOSE:
            case MODE_CHOOSE_WITH_VIDEO:
                // The length check matches the two permissions requested for picking; an empty
                // array, as from an interrupted request, counts as a refusal, so the activity
                // toasts and finishes.
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    if (mMode == MODE_CHOOSE){
                        choosePhoto();
                    } else if (mMode == MODE_CHOOSE_WITH_VIDEO){
                        choosePhotoWithVideo();
                    }
                } else {
                    ToastUtils.showShort("权限申请失败");
                    finish();
                }
                break;
            case MODE_TAKE:
                // Capture asked for three permissions, so all three results must be granted.
                if (grantResults.length == 3 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    ToastUtils.showShort("权限申请失败");
                    finish();
                }
                break;
        }
    }

    /**
     * 选择照片
     */
    private void choosePhoto() {
        // ACTION_PICK on the images content URI limits the picker to images; its result comes back
        // under MODE_CHOOSE.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, MODE_CHOOSE);
    }

    /**
     * 选择照片或视频
     */
    private void choosePhotoWithVideo() {
        Log.e("test","choosePhotoWithVideo");
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("*/*");
        startActivityForResult(intent, MODE_CHOOSE_WITH_VIDEO);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //创建文件夹
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Temp" + File.separator);
        if (!file.exists()) {
            file.mkdirs();
        }
        //根据时间戳生成的照片名
        mTempPhotoPath = Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Temp" + File.separator + "take_" + DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // getUriForFile turns the path into a content URI under authority "com.nordelin.tjmy"; it
        // throws IllegalArgumentException unless a FileProvider with that authority, declared in
        // the manifest, covers this directory.
        imageUri = FileProvider.getUriForFile(GetPhotoActivity.this, "com.nordelin.tjmy", new File(mTempPhotoPath));
        // With EXTRA_OUTPUT the camera writes the full image to this URI, so the MODE_TAKE result
        // reads imageUri and mTempPhotoPath instead of the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, MODE_TAKE);
    }

    private void uCrop(Uri sourceUri) {
        // The crop target is a new crop_-prefixed file in the same Temp directory; its path is
        // what a successful crop returns.
        mCropPath = Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Temp" + File.separator + "crop_" + DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        //创建文件夹（相册选图时 takePhoto 未曾创建）
        new File(mCropPath).getParentFile().mkdirs();
        // The source may be a content URI from the picker or from FileProvider, while uCrop writes
        // to a plain file URI.
        UCrop uCrop = UCrop.of(sourceUri, Uri.fromFile(new File(mCropPath)));

        UCrop.Options options = new UCrop.Options();

        //图片显示的样式
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.SCALE);

        // Each case caps the output size and may fix the aspect ratio; for example, CROP_TYPE_PLAN
        // fixes 4:3 and limits the result to 400 by 300, while CROP_TYPE_DEFAULT fixes no ratio
        // and limits it to 1080 by 1920. CROP_TYPE_NONE never reaches here from onActivityResult,
        // and an unlisted type gets no size or ratio option.
        switch (mCropType) {
            case CROP_TYPE_DEFAULT:
                options.withMaxResultSize(1080, 1920);
                break;
            case CROP_TYPE_COVER:
                options.setFreeStyleCropEnabled(true);//展示的图不固定尺寸，用户数值高宽比
                // Index 0 makes the first preset, 1 by 1.4, the ratio selected at start;
                // free-style cropping lets the user move away from the presets.
                options.setAspectRatioOptions(0, new AspectRatio("超长", 1, 1.4f), new AspectRatio("长", 1, 1.3f), new AspectRatio("常规", 1, 1.2f), new AspectRatio("短", 1, 1), new AspectRatio("最短", 1, 0.9f), new AspectRatio("原始比例", 0, 0));
                options.withMaxResultSize(1080, 1920);
                break;
            case CROP_TYPE_PLAN:
                options.withAspectRatio(4, 3);
                options.withMaxResultSize(400, 300);
                break;
            case CROP_TYPE_AVATAR:
            case CROP_TYPE_LOGO:
                options.withAspectRatio(1, 1);
                options.withMaxResultSize(300, 300);
                break;
        }

        // Starts UCropActivity for a result, which comes back to onActivityResult under
        // UCrop.REQUEST_CROP.
        uCrop.withOptions(options).start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //不用裁剪的情况下，判断是否拍照成功，若失败就finish，成功则返回图片路径
        //用裁剪的情况下，判断resultCOde是否为结果吗（ok,异常是UCropActivity.RESULT_ERROR），根据requestCode判断时拍照还是相册，分别处理，点击x取消裁剪或裁剪失败都会取消整个流程，都会finish
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    // A null intent or a missing output only logs and toasts; these branches do
                    // not call finish, so the activity stays open.
                    if (data == null) {
                        Log.e(TAG, "data null");
                        ToastUtils.showShort("data null");
                        break;
                    }

                    if (UCrop.getOutput(data) == null) {
                        Log.e(TAG, "getOutput null");
                        ToastUtils.showShort("getOutput null");
                        break;
                    }

                    // The returned path is the one chosen in uCrop, not one read back from the
                    // crop output URI.
                    if (!TextUtils.isEmpty(mCropPath)) {
                        Intent intent = new Intent();
                        intent.putExtra("cropPath", mCropPath);
                        setResult(GET_CROPPED_PHOTO_RESULT_CODE, intent);
                        finish();
                    }
                    break;

                case MODE_CHOOSE:
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            // Without cropping, FileUtil resolves the content URI to a file path;
                            // if no path comes back, the activity finishes without setResult, so
                            // the caller sees RESULT_CANCELED.
                            if (mCropType == CROP_TYPE_NONE){
                                String path =  FileUtil.getFilePathByUri(GetPhotoActivity.this, uri);

                                if (!TextUtils.isEmpty(path)){
                                    Intent intent = new Intent();
                                    intent.putExtra("cropPath", path);
                                    setResult(GET_CROPPED_PHOTO_RESULT_CODE, intent);
                                    finish();
                                } else {
                                    finish();
                                }
                            }else {
                                uCrop(uri);
                            }
                        }
                    }
                    break;
                case MODE_CHOOSE_WITH_VIDEO:
                    // Picks made with the video-capable picker are never cropped, whatever
                    // mCropType says.
                    if (data != null) {
                        Uri uri = data.getData();
                        if (uri != null) {
                            String path =  FileUtil.getFilePathByUri(GetPhotoActivity.this, uri);

                            if (!TextUtils.isEmpty(path)){
                                Intent intent = new Intent();
                                intent.putExtra("cropPath", path);
                                setResult(GET_CROPPED_PHOTO_RESULT_CODE, intent);
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }
                    break;

                case MODE_TAKE:
                    // imageUri was set in takePhoto or restored from saved state; the result
                    // intent is not read because EXTRA_OUTPUT was supplied.
                    if (imageUri != null) {
                        if (mCropType == CROP_TYPE_NONE){
                            if (!TextUtils.isEmpty(mTempPhotoPath)){
                                Intent intent = new Intent();
                                intent.putExtra("cropPath", mTempPhotoPath);
                                setResult(GET_CROPPED_PHOTO_RESULT_CODE, intent);
                                finish();
                            }
                        }else {
                            // Cropping uses the FileProvider URI so that uCrop can read the
                            // captured file.
                            uCrop(imageUri);
                        }
                    }
                    break;
            }
        } else {
            // A crop error shows the library's message, while any other non-OK code, such as a
            // cancel, finishes without a message.
            if (resultCode == UCrop.RESULT_ERROR) {
                if (data != null) {
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null) {
                        cropError.printStackTrace();
                        Log.e(TAG, cropError.toString());
                        ToastUtils.showShort(cropError.getMessage());
                    }
                } else {
                    ToastUtils.showShort("裁剪失败：未知错误");
                }
            }
            // Finishing here without setResult gives the caller RESULT_CANCELED.
            finish();
        }
    }
}

/*
 * Part of the ImageSelector stand-in (com.zachary.imageselector, not served): the picker screen.
 * It lists the image (or video) files under external storage, newest first; a tap picks one in
 * single mode, otherwise ticks it (up to the maximum) for "确定". With the camera on and a camera
 * app present, the first row takes a new photo. A long press opens a file in the viewer when
 * preview is on.
 */
package com.zachary.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.zachary.imageselector.utils.ImageSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Finds files by walking external storage recursively, at most four folder levels below the root,
 * skipping folders whose names start with a dot and any folder named "Android", and keeping files
 * whose lower-cased name ends in one of the listed extensions. When the camera row is shown it
 * sits at list position 0, so fileAt and checked shift every position down by one. A tick that
 * pushes the count above max is undone at once. A photo taken with the camera is written under the
 * app's external pictures folder and, if it exists afterwards, returned alone.
 */
public class SelectorActivity extends Activity {

    public static final String EXTRA_VIDEO = "video";
    public static final String EXTRA_CAMERA = "camera";
    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_PREVIEW = "preview";
    public static final String EXTRA_MAX = "max";
    private static final int REQUEST_CAMERA = 1;
    private static final String CAMERA_ROW = "拍照";

    private final List<File> files = new ArrayList<>();
    private boolean cameraRow;
    private File photo;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final boolean video = getIntent().getBooleanExtra(EXTRA_VIDEO, false);
        final boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        final boolean preview = getIntent().getBooleanExtra(EXTRA_PREVIEW, true);
        final int max = getIntent().getIntExtra(EXTRA_MAX, 0);
        cameraRow = getIntent().getBooleanExtra(EXTRA_CAMERA, false)
                && new Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getPackageManager()) != null;
        setTitle(video ? "选择视频" : "选择图片");

        collect(Environment.getExternalStorageDirectory(), video, 0);
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> labels = new ArrayList<>();
        if (cameraRow) labels.add(CAMERA_ROW);
        for (File f : files) labels.add(f.getName());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new ListView(this);
        list.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, labels));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (!single) {
            Button ok = new Button(this);
            ok.setText("确定");
            ok.setOnClickListener(v -> finishWith(checked()));
            root.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        list.setOnItemClickListener((parent, view, position, id) -> {
            if (cameraRow && position == 0) {
                list.setItemChecked(0, false);
                takePhoto();
            } else if (single) {
                ArrayList<String> one = new ArrayList<>();
                one.add(fileAt(position).getAbsolutePath());
                finishWith(one);
            } else if (max > 0 && checked().size() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, String.format(Locale.CHINA, "最多只能选%d个", max), Toast.LENGTH_SHORT).show();
            }
        });
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            if (!preview || (cameraRow && position == 0)) return false;
            File f = fileAt(position);
            Intent show = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(f), video ? "video/*" : "image/*");
            if (show.resolveActivity(getPackageManager()) != null) startActivity(show);
            return true;
        });
    }

    private File fileAt(int position) {
        return files.get(cameraRow ? position - 1 : position);
    }

    private ArrayList<String> checked() {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = cameraRow ? 1 : 0; i < list.getCount(); i++) {
            if (list.isItemChecked(i)) paths.add(fileAt(i).getAbsolutePath());
        }
        return paths;
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        finish();
    }

    private void takePhoto() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photo != null && photo.exists()) {
            ArrayList<String> one = new ArrayList<>();
            one.add(photo.getAbsolutePath());
            finishWith(one);
        }
    }

    private void collect(File dir, boolean video, int depth) {
        File[] children = dir == null || depth > 4 ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                if (!f.getName().startsWith(".") && !f.getName().equals("Android")) collect(f, video, depth + 1);
            } else if (isMedia(f.getName().toLowerCase(Locale.ROOT), video)) {
                files.add(f);
            }
        }
    }

    private static boolean isMedia(String name, boolean video) {
        String[] ext = video ? new String[]{".mp4", ".3gp", ".mkv", ".mov", ".avi"}
                : new String[]{".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
        for (String e : ext) {
            if (name.endsWith(e)) return true;
        }
        return false;
    }
}

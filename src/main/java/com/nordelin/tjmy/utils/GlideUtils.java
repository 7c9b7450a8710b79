/*
 * Static one-line wrappers around Glide that load a URL into an ImageView with a fixed set of
 * options. Every method except the two cache clearers starts from Glide.with(context).load(url),
 * adds options such as cache strategy, placeholder, error image, size, transformation or
 * bitmap/gif mode, and ends with into. Nothing is stored between calls; the Glide instance for the
 * context holds all cache state.
 */
package com.nordelin.tjmy.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.nordelin.tjmy.view.CornerTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideUtils {
    public static void loadImageView(Context context, String url, ImageView target) {
        // Uses Glide's default memory and disk caching.
        Glide.with(context).load(url).into(target);
    }

    public static void loadImageViewNoCache(Context context, String url, ImageView target) {
        // Bypasses both the disk cache and the memory cache, so each call fetches again.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(target);
    }
    /**
     * 不使用缓存加载图片
     * @param context
     * @param url
     * @param target
     * @param placeholder
     * @param err
     */
    public static void loadImageViewNoCache(Context context, String url, ImageView target, int placeholder, int err) {
        // Same as the no-cache load, with resource ids for the loading and failure images.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(placeholder).error(err).into(target);
    }
    /**
     * 不使用磁盘缓存加载图片(内存缓存没有时，网络获取，默认false，所以用户无需设置。)
     * @param context
     * @param url
     * @param target
     */
    public static void loadImageViewMemoryCache(Context context, String url, ImageView target) {
        // Only the disk cache is disabled; skipMemoryCache(false) keeps the memory cache.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(target);
    }

    /**
     * 不使用磁盘缓存加载图片(内存缓存没有时，网络获取，默认false，所以用户无需设置。)错误显示
     * @param context
     * @param url
     * @param target
     * @param err
     */
    public static void loadImageViewMemoryCache(Context context, String url, ImageView target,int err) {
        // Memory cache only, with an error image.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).error(err).into(target);
    }

    /**
     * 不使用磁盘缓存加载图片(内存缓存没有时，网络获取)(指定为bitmap格式asBitmap()，该方法只支持设置缓存策略)
     * @param context
     * @param url
     * @param target
     * @param placeholder
     * @param err
     */

    public static void loadImageViewAsMemoryCache(Context context, String url, ImageView target, int placeholder, int err) {
        // Decodes as a Bitmap, so an animated source shows a still image; memory cache only.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).placeholder(placeholder).error(err).into(target);
    }
    public static Drawable loadImageToDrawable(Context context, String url) {
        try {
            // Integer.MIN_VALUE is Glide's request for the original size. get() blocks until the
            // load finishes or fails.
            Drawable drawable = Glide.with(context).load(url).into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            if (drawable != null){
                // Bounds are set to the intrinsic size so the drawable can be drawn directly, for
                // example inside text spans.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        } catch (Exception e){
            e.printStackTrace();
        }
        // Any failure, including interruption, is logged and returns null.
        return null;
    }

    /**
     * 这里可以控制加载的图片大小(即特定的target尺寸)
     * @param context
     * @param url
     * @param width
     * @param height
     * @param target
     */
    public static void loadImageViewSize(Context context, String url, int width, int height,ImageView target) {
        // override fixes the decoded size instead of using the ImageView's measured size.
        Glide.with(context).load(url).override(width,height).into(target);
    }

    /**
     * 这里可以控制加载的图片大小(即特定的target尺寸)不使用磁盘缓存
     * @param context
     * @param url
     * @param width
     * @param height
     * @param target
     */
    public static void loadImageViewSizeNoCache(Context context, String url, int width, int height,ImageView target) {
        // Fixed size with no disk or memory caching.
        Glide.with(context).load(url).override(width,height).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(target);
    }

    /**
     * 对上部的角设置圆角
     * @param context
     * @param url
     * @param target
     * @param radius
     */
    public static  void loadImageViewCornerTop(Context context, String url, ImageView target, int radius) {

        // The radius is passed through to CornerTransform, which applies it with the corner flags
        // set below.
        CornerTransform transform = new CornerTransform(context, radius);
        //只是绘制上部圆角
        transform.setExceptCorner(false, false, true, true);
        Glide.with(context).load(url).bitmapTransform(transform).into(target);
    }


    /**
     * 占位图（把图片显示到磁盘的时候，会有个loding图显示到imageView上）
     *
     * @param mContext      要加载到的activity
     * @param url           图片加载的url 地址
     * @param imageView     要加载到的imageView 上
     * @param default_loing 加载过程中的图片
     * @param default_error 加载失败的图片
     */
    public static void loadImageViewLoding(Context mContext, String url, ImageView imageView, int default_loing, int default_error) {
        // Shows default_loing while loading and default_error on failure.
        Glide.with(mContext).load(url).placeholder(default_loing).error(default_error).into(imageView);
    }

    /**
     * 指定加载图片时的Bitmap格式为android自带的Bitmap格式
     * @param context
     * @param url
     * @param target
     */
    public static void loadImageViewASBitmap(Context context, String url, ImageView target) {
        // asBitmap decodes a single still image, even for animated sources.
        Glide.with(context).load(url).asBitmap().into(target);
    }
    public static void loadImageViewASBitmap(Context context, String url, ImageView target,int placeholder,int err) {
        // Bitmap mode with placeholder and error images.
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(err).into(target);
    }
    public static void loadImageViewASBitmapNoCache(Context context, String url, ImageView target) {
        // Bitmap mode with both caches bypassed.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(target);
    }
    public static void loadImageViewASBitmapNoCache(Context context, String url, ImageView target,int placeholder,int err) {
        // Bitmap mode, no caching, with placeholder and error images.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(placeholder).error(err).into(target);
    }

    public static void loadImageViewRoundTransform(Context context, String url, BitmapTransformation transformation, ImageView target, int errorImg) {
        // Applies the given transformation and fades the image in, with an error image on failure.
        Glide.with(context).load(url).transform(transformation).crossFade().error(errorImg).into(target);
    }

    public static void loadImageViewLodingSize(Context context, String url, int width, int height,ImageView target,int loding,int error) {
        // Fixed size with placeholder and error images.
        Glide.with(context).load(url).override(width,height).placeholder(loding).error(error).into(target);
    }

    public static void loadImageViewCache(Context context, String url, ImageView target) {
        // Skips only the memory cache; the disk cache keeps Glide's default.
        Glide.with(context).load(url).skipMemoryCache(true).into(target);
    }

    public static void loadImageViewPriority(Context context, String url, ImageView target) {
        // Sets NORMAL priority explicitly.
        Glide.with(context).load(url).priority(Priority.NORMAL).into(target);
    }

    /*
    *
    * 缓存全尺寸
    * */
    public static void loadImageViewDiskCache(Context context, String url, ImageView target) {
        // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(target);
    }

    /**
     * 设置图片加载完成时的显示动画
     * @param context
     * @param url
     * @param anim
     * @param target
     */
    public static void loadImageViewAnim(Context context, String url, int anim, ImageView target) {
        // Plays the given animation resource when the image is shown.
        Glide.with(context).load(url).animate(anim).into(target);
    }

    /**
     * 加载缩略图
     * @param context
     * @param url
     * @param target
     */
    public static void loadImageViewThumbnail(Context context, String url, ImageView target) {
        // Shows a copy at one tenth of the size while the full image loads.
        Glide.with(context).load(url).thumbnail(0.1f).into(target);
    }

    /**
     * 让图片充满整个imageview 然后居中显示
     * @param context
     * @param url
     * @param target
     */
    public static void loadImageViewCrop(Context context, String url, ImageView target) {
        // centerCrop scales the image to fill the view and crops the overflow.
        Glide.with(context).load(url).centerCrop().into(target);
    }

    /**
     * 加载动态图
     * @param context
     * @param url
     * @param target
     */
    public static void loadImageViewDynamicGif(Context context, String url, ImageView target) {
        // asGif plays animated GIFs and fails for sources that are not GIFs.
        Glide.with(context).load(url).asGif().into(target);
    }
    public static void loadImageViewStaticGif(Context context, String url, ImageView target) {
        // asBitmap shows only the first frame of a GIF.
        Glide.with(context).load(url).asBitmap().into(target);
    }
    public static void GuideClearDiskCache(Context context) {
        // Glide requires this to be called off the main thread.
        Glide.get(context).clearDiskCache();
    }

    /**
     * 清除内存缓存
     * @param context
     */
    public static void GuideClearMemory(Context context) {
        // Glide requires this to be called on the main thread.
        Glide.get(context).clearMemory();
    }

}

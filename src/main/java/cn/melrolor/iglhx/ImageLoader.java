/*
 * Loads images over Glide: with(context).load(url or resource) collects the options
 * (placeholder, error, transformations, cache strategy, size, thumbnail, bitmap mode, no
 * animation) and into(view or target) starts the Glide request with them.
 */
package cn.melrolor.iglhx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.ByteArrayOutputStream;

/**
 * Each with call makes a fresh builder whose setters only record values, and nothing reaches Glide
 * until into. into(ImageView) chooses the bitmap or drawable Glide builder by asBitmap, while a
 * BitmapViewTarget always gets the bitmap one. Both paths apply centerCrop, then the
 * transformations, then the shared options from applyOptions. Zero or null fields mean an option
 * was not set and are skipped. Because into resets nothing, one builder can serve several into
 * calls with the same options.
 */
public class ImageLoader {
    private final Context context;
    /**
     * Holds a String, an Integer or a byte[], whichever load call ran last.
     */
    private Object model;
    private int placeholder;
    private int error;
    private BitmapTransformation[] transformations;
    private CacheStrategy cacheStrategy;
    private boolean dontAnimate;
    private boolean asBitmap;
    private boolean centerCrop;
    private int overrideWidth;
    private int overrideHeight;
    private float thumbnail;

    ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        model = url;
        return this;
    }

    public ImageLoader load(int resourceId) {
        model = resourceId;
        return this;
    }

    public ImageLoader load(byte[] bytes) {
        model = bytes;
        return this;
    }

    /** Glide 3 takes no Bitmap model, so the bitmap is handed over as PNG bytes. */
    public ImageLoader loadBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null bitmap leads to an empty byte array being loaded instead of an exception here.
        if (bitmap != null) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return load(out.toByteArray());
    }

    public ImageLoader placeholder(int resourceId) {
        placeholder = resourceId;
        return this;
    }

    public ImageLoader error(int resourceId) {
        error = resourceId;
        return this;
    }

    /**
     * This replaces any earlier transformations instead of adding to them, so circleCrop and
     * transform each drop what the other set before.
     */
    public ImageLoader transform(BitmapTransformation... transformations) {
        this.transformations = transformations;
        return this;
    }

    public ImageLoader diskCacheStrategy(CacheStrategy strategy) {
        cacheStrategy = strategy;
        return this;
    }

    public ImageLoader dontAnimate() {
        dontAnimate = true;
        return this;
    }

    public ImageLoader asBitmap() {
        asBitmap = true;
        return this;
    }

    public ImageLoader centerCrop() {
        centerCrop = true;
        return this;
    }

    /** Crops the image to the circle inside its centre square. */
    public ImageLoader circleCrop() {
        return transform(new CircleCrop(context));
    }

    public ImageLoader override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    /**
     * A multiplier of 0 or below leaves the thumbnail off; 0.1, for example, asks Glide for a
     * tenth-size preview first.
     */
    public ImageLoader thumbnail(float sizeMultiplier) {
        thumbnail = sizeMultiplier;
        return this;
    }

    public void into(ImageView view) {
        if (asBitmap) {
            bitmapRequest().into(view);
        } else {
            drawableRequest().into(view);
        }
    }

    /**
     * The target takes a Bitmap, so this path uses the bitmap builder whatever asBitmap says.
     */
    public void into(BitmapViewTarget target) {
        bitmapRequest().into(target);
    }

    private DrawableRequestBuilder<Object> drawableRequest() {
        DrawableRequestBuilder<Object> request = Glide.with(context).load(model);
        if (centerCrop) request.centerCrop();
        if (transformations != null) request.transform(transformations);
        applyOptions(request);
        return request;
    }

    private BitmapRequestBuilder<Object, Bitmap> bitmapRequest() {
        BitmapRequestBuilder<Object, Bitmap> request = Glide.with(context).load(model).asBitmap();
        if (centerCrop) request.centerCrop();
        if (transformations != null) request.transform(transformations);
        applyOptions(request);
        return request;
    }

    /** Glide's builders change themselves, so the options are set on the request as it is. */
    private void applyOptions(GenericRequestBuilder<?, ?, ?, ?> request) {
        // Resource id 0 counts as unset, so placeholder and error apply only when a real id was
        // given.
        if (placeholder != 0) request.placeholder(placeholder);
        if (error != 0) request.error(error);
        if (cacheStrategy != null) request.diskCacheStrategy(cacheStrategy.glideStrategy);
        if (dontAnimate) request.dontAnimate();
        // Only the width is tested; the height is passed on as given.
        if (overrideWidth > 0) request.override(overrideWidth, overrideHeight);
        if (thumbnail > 0) request.thumbnail(thumbnail);
    }

    private static class CircleCrop extends Transformation {
        CircleCrop(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The shortest side sets the square; for example, a 300x200 source gives size 200.
            int size = Math.min(source.getWidth(), source.getHeight());
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // The shift centres the square: for 300x200 it is (-50, 0), so source columns 50 to
            // 249 are sampled.
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            // In that example the circle has centre (100,100) and radius 100; the corners outside
            // it stay transparent in the new bitmap.
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // The fixed id lets Glide's cache share results across every CircleCrop use.
            return "CircleCrop";
        }
    }
}

package app.drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * 将 {@link Bitmap} 资源封装为 {@link BitmapDrawable} 资源的包装类
 */
public final class BitmapDrawableResource implements Resource, Initializable {

    /** Android 资源对象，用于创建 BitmapDrawable */
    public final Resources resources;

    /** 被包装的 Bitmap 资源 */
    public final Resource<Bitmap> wrappedResource;

    /**
     * 构造函数
     *
     * @param resources       Android Resources
     * @param wrappedResource Bitmap 资源
     */
    public BitmapDrawableResource(@NonNull Resources resources,
                                  @NonNull Resource<Bitmap> wrappedResource) {
        Preconditions.checkNotNull(resources);
        this.resources = resources;
        Preconditions.checkNotNull(wrappedResource);
        this.wrappedResource = wrappedResource;
    }

    /**
     * 构造并包装 Bitmap 资源为 BitmapDrawableResource
     *
     * @param resources       Android Resources
     * @param bitmapResource  Bitmap 资源（可为 null）
     * @return BitmapDrawableResource，bitmapResource 为 null 时返回 null
     */
    @Nullable
    public static Resource<BitmapDrawable> of(@NonNull Resources resources,
                                              @Nullable Resource<Bitmap> bitmapResource) {
        if (bitmapResource == null) {
            return null;
        }
        return new BitmapDrawableResource(resources, bitmapResource);
    }

    /**
     * 返回资源类型
     */
    @NonNull
    @Override
    public Class<BitmapDrawable> getResourceClass() {
        return BitmapDrawable.class;
    }

    /**
     * 将 Bitmap 转换为 BitmapDrawable
     */
    @NonNull
    @Override
    public Object get() {
        return new BitmapDrawable(resources, wrappedResource.get());
    }

    /**
     * 获取资源大小（直接委托给 Bitmap）
     */
    @Override
    public int getSize() {
        return wrappedResource.getSize();
    }

    /**
     * 释放资源
     */
    @Override
    public void recycle() {
        wrappedResource.recycle();
    }

    /**
     * 若被包装的 Bitmap 资源实现了 {@link Initializable}，则进行初始化
     */
    @Override
    public void initialize() {
        Resource<Bitmap> resource = wrappedResource;
        if (resource instanceof Initializable) {
            ((Initializable) resource).initialize();
        }
    }
}

/*
 * Which forms of a loaded image are kept in the disk cache; each maps to Glide's strategy.
 */
package cn.melrolor.iglhx;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public enum CacheStrategy {
    ALL(DiskCacheStrategy.ALL),
    SOURCE(DiskCacheStrategy.SOURCE);

    final DiskCacheStrategy glideStrategy;

    CacheStrategy(DiskCacheStrategy glideStrategy) {
        this.glideStrategy = glideStrategy;
    }
}

/*
 * Holds what is needed to work out an image's type: a list of Glide header parsers, an image
 * source, a byte-array pool and a content resolver. All of these are fixed at construction. No
 * logic runs here, and every instance shares one static pool provider.
 */
package app.imagetype;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class ImageTypeResolver {
    /**
     * Shared by every resolver, because the constructor always assigns this same instance to pool.
     */
    public static final PoolProvider defaultPool = new PoolProvider(1);
    public final PoolProvider pool;
    public final ImageSource imageSource;
    public final ArrayPool arrayPool;
    public final ContentResolver contentResolver;
    public final List<ImageHeaderParser> parsers;

    public ImageTypeResolver(List<ImageHeaderParser> imageHeaderParsers,ImageSource imageSource,
                             ArrayPool arrayPool, ContentResolver contentResolver) {
        this.pool = defaultPool;
        this.imageSource = imageSource;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = imageHeaderParsers;
    }

    // Glide's own types here (mediastore.ThumbnailQuery and FileService) are package-private, so
    // these stand in for them.
    public interface ImageSource {
    }

    public static final class PoolProvider {
        public PoolProvider(int id) {
        }
    }
}

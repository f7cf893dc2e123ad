/*
 * Glide model loader that accepts Uri models with an http or https scheme, wraps each one in a
 * GlideUrl, and hands the loading to a GlideUrl loader. The Factory builds it around whatever
 * loader the MultiModelLoaderFactory has for GlideUrl to InputStream.
 */
package uri.loader;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;

public class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Matching is exact and case-sensitive, so a scheme of "HTTP" is refused. A Uri with no scheme
     * gives null, which the set does not contain.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<String>(Arrays.asList("http", "https")));

    public final ModelLoader<GlideUrl, Data> delegate;

    public UriLoader(ModelLoader<GlideUrl, Data> delegate) {
        this.delegate = delegate;
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The whole Uri string is used, and size and options pass through unchanged.
        GlideUrl glideUrl = new GlideUrl(uri.toString());

        return delegate.buildLoadData(glideUrl, width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        // Glide consults this before buildLoadData, so other schemes never reach the GlideUrl
        // conversion.
        return SUPPORTED_SCHEMES.contains(uri.getScheme());
    }

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

}

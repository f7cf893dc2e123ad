/*
 * Loads the error mapping properties file from the application's assets once, when an ErrorMapper
 * is constructed, and keeps it in errorProperties.
 */
package app.util;

import android.content.res.AssetManager;

import com.gallavex.mobile.subwayapp03.SubwayApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ErrorMapper {
    public SubwayApplication application;
    public Properties errorProperties=null;
    public ErrorMapper(SubwayApplication application){
        // The application must be assigned before loading, because loadErrorMapping reads the
        // assets through it.
        this.application=application;
        errorProperties=loadErrorMapping();
    }

    public final Properties loadErrorMapping() {
        Properties properties = new Properties();
        AssetManager assetManager = application.getAssets();

        try (InputStream inputStream = assetManager.open("errormapping.properties")) {
            // Properties.load with a byte stream reads the file as ISO-8859-1, so other characters
            // need unicode escapes.
            properties.load(inputStream);
        } catch (IOException e) {
            // an unreadable file leaves the mapping empty
        }

        return properties;
    }
}

/*
 * Checks the image-server URL that ImageUrlHelper builds from an ImageConfig. The padding
 * parameters appear only when every padding value is set, and a null config yields an empty
 * string.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.gallavex.mobile.subwayapp03.model.platform.appconfig.transfer.response.ImageConfig;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUrlHelperTest {

    /**
     * Only the vertical padding offset varies; padding gravity "Center" and horizontal offset 1
     * are always set, so pvofs alone decides whether the padding is complete.
     */
    private static ImageConfig config(Integer pvofs) {
        return new ImageConfig(Collections.singletonList(51), "SubCropBgd", "Center", null, null, null, null, "png",
                300, 200, null, null, "#FFFFFF", "Center", 1, pvofs, null, "brand");
    }

    @Test
    public void imageServerUrlCarriesTheConfiguredCropAndPaddingOnlyWhenComplete() {
        String base = "https://images.example/i/";
        // With pvofs null, none of pgrv, phofs and pvofs appear, although two of them have values;
        // "#" in the background colour is sent as %23, and op comes last.
        assertEquals(base + "?id=A1&clid=brand&prid=SubCropBgd&grv=Center&wd=300&ht=200&bclr=%23FFFFFF&op=png",
                ImageUrlHelper.Companion.buildAmpUrl(config(null), "A1", base));
        assertEquals(base + "?id=A1&clid=brand&prid=SubCropBgd&grv=Center&wd=300&ht=200&bclr=%23FFFFFF"
                        + "&pgrv=Center&phofs=1&pvofs=2&op=png",
                ImageUrlHelper.Companion.buildAmpUrl(config(2), "A1", base));
        // A null config gives "" rather than the base URL.
        assertEquals("", ImageUrlHelper.Companion.buildAmpUrl(null, "A1", base));
    }
}

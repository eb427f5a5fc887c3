/*
 * Tests run the thumbnail module's size, transform and clearCache calls through
 * ThumbnailExample.call, which returns each callback as "ret err", and compare those strings with
 * the expected JSON. Every output goes under a TemporaryFolder, so each test starts with no thumbs
 * folder.
 */
package com.dorrobex.uzthumbnailUtil;

import static com.dorrobex.uzthumbnailUtil.ThumbnailExample.call;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UzThumbnailUtilTest {
    /** 100 x 50: red, then blue in the middle half, then red. */
    private static final String PHOTO = "src/test/resources/photo.png";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Joins the callbacks with "|", so a string with no "|" means exactly one callback; size is
     * spliced in raw and must be empty or start with a comma to keep the JSON valid.
     */
    private String transform(String dest, String imgName, String size) throws Exception {
        return String.join("|", call("transform", "{srcPath:'" + PHOTO + "',destPath:'" + dest + "',imgName:'" + imgName + "'" + size + "}"));
    }

    @Test
    public void sizeGivesWidthAndHeightOnceOrFailsForNoImage() throws Exception {
        assertEquals(singletonList("{\"w\":\"100\",\"h\":\"50\"} null"), call("size", "{srcPath:'" + PHOTO + "'}"));
        // A file that cannot be read gives an empty ret and both sizes as "0" in err.
        assertEquals(singletonList("{} {\"picWidth\":\"0\",\"picHeight\":\"0\"}"), call("size", "{srcPath:'missing.png'}"));
    }

    @Test
    public void transformScalesAndCropsTheCentre() throws Exception {
        String dest = folder.getRoot() + "/thumbs";
        // A success carries destPath in ret and an empty object, not null, as err.
        assertEquals(new JSONObject().put("destPath", dest + "/small.png") + " {}", transform(dest, "small", ",size:{w:40,h:30}"));
        Bitmap thumbnail = BitmapFactory.decodeFile(dest + "/small.png");
        assertEquals(40, thumbnail.getWidth());
        assertEquals(30, thumbnail.getHeight());
        // scaled to 60 x 30 and cut 10 from each side: the red edges are 5 wide
        assertEquals(0xffff0000, thumbnail.getPixel(2, 15));
        // Blue covers columns 25 to 74 of the photo, 15 to 44 once scaled, and 5 to 34 after the
        // cut, so x 7 is blue and x 37 is red again.
        assertEquals(0xff0000ff, thumbnail.getPixel(7, 15));
        assertEquals(0xffff0000, thumbnail.getPixel(37, 15));
    }

    @Test
    public void transformReportsABadNameOrAMissingSize() throws Exception {
        String dest = folder.getRoot() + "/thumbs";
        assertEquals("{} " + new JSONObject().put("destPath", "错误信息为:imgName ../x.png"), transform(dest, "../x", ",size:{w:40,h:30}"));
        // The rejected name writes nothing beside the thumbs folder.
        assertFalse(new File(folder.getRoot(), "x.png").exists());
        // With no size given, the error names a null bitmap and ret stays empty.
        assertEquals("{} {\"destPath\":\"错误信息为:bitmap is null\"}", transform(dest, "small", ""));
    }

    @Test
    public void clearCacheDeletesTheFolderOrSaysItIsMissing() throws Exception {
        String dest = folder.getRoot() + "/thumbs";
        transform(dest, "small", ",size:{w:40,h:30}");
        // The transform above makes the folder that clearCache then removes; a second call finds
        // it gone and answers through err.
        assertEquals(singletonList("{\"Message\":\"清除成功\"} {}"), call("clearCache", "{destPath:'" + dest + "'}"));
        assertFalse(new File(dest).exists());
        assertEquals(singletonList("{} {\"Message\":\"文件夹不存在\"}"), call("clearCache", "{destPath:'" + dest + "'}"));
    }
}

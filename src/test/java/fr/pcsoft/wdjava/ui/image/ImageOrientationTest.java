package fr.pcsoft.wdjava.ui.image;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageOrientationTest {

  // The EXIF orientation turns the image upright: a 90° turn, and a transpose (mirror on the main diagonal).
  @Test
  public void orientationTurnsImageUpright() {
    // A B
    // C D
    Bitmap img = Bitmap.createBitmap(new int[] {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE}, 2, 2,
        Bitmap.Config.ARGB_8888);
    Bitmap turned = ImageOrientation.applyOrientation(img, ExifInterface.ORIENTATION_ROTATE_90);
    assertEquals(Color.BLUE, turned.getPixel(0, 0));
    assertEquals(Color.RED, turned.getPixel(1, 0));
    Bitmap transposed = ImageOrientation.applyOrientation(img, ExifInterface.ORIENTATION_TRANSPOSE);
    assertEquals(Color.RED, transposed.getPixel(0, 0));
    assertEquals(Color.BLUE, transposed.getPixel(1, 0));
    assertEquals(Color.GREEN, transposed.getPixel(0, 1));
  }
}
